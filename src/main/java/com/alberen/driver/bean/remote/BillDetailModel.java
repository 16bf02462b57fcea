/*
 * Carries the figures of one bill as fifteen properties: all are text except state, an int, which
 * has a text stateZh alongside it. Amounts such as freightPrice, subsidy, fineMoney, eraseZero,
 * shouldPayMoney and payMoney are stored and returned exactly as set, and no method here derives
 * one from another or checks that they agree.
 */
package com.alberen.driver.bean.remote;

public class BillDetailModel {

    private String unitAmount;
    private String bankName;
    private String freightPrice;
    /**
     * An int, so a bill whose state was never set reads as 0, which cannot be told apart from an
     * explicit 0; no code here keeps stateZh in step with it.
     */
    private int state;
    private String unit;
    private String number;
    private String cardNumber;
    private String subsidy;
    private String tradeNo;
    /**
     * Money values are held as String, so a sum or comparison has to parse them first; a null or
     * non-numeric value passes through the getter unchanged.
     */
    private String payMoney;
    private String stateZh;
    private String eraseZero;
    private String username;
    private String fineMoney;
    private String shouldPayMoney;

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getEraseZero() {
        return eraseZero;
    }

    public String getFineMoney() {
        return fineMoney;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getNumber() {
        return number;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public int getState() {
        return state;
    }

    public String getStateZh() {
        return stateZh;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitAmount() {
        return unitAmount;
    }

    public String getUsername() {
        return username;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setEraseZero(String eraseZero) {
        this.eraseZero = eraseZero;
    }

    public void setFineMoney(String fineMoney) {
        this.fineMoney = fineMoney;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    /**
     * Only changes state; stateZh keeps whatever it held before, so a caller that changes one has
     * to set the other itself.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setStateZh(String stateZh) {
        this.stateZh = stateZh;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitAmount(String unitAmount) {
        this.unitAmount = unitAmount;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
