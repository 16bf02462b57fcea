/*
 * Serializable record of one bank card listing with string details and two boolean flags, isShow
 * and isSelect, each behind its own getter and setter. The string fields, including isDefault, are
 * stored as given, while the two booleans start false and are the only non-String state. Nothing
 * in this class links one instance to another, so keeping a single selected or default card across
 * a list is up to the caller.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

public class BankCardManageModel implements Serializable {
    private String accountId;
    private String bankEntityCard;
    private String bankName;
    private String cardNumber;
    private String createdAt;
    /**
     * isDefault is a String, not a boolean, so callers compare it as text and must handle null
     * when it was never set.
     */
    private String isDefault;
    private boolean isShow;
    private boolean isSelect;
    private String itemId;
    private String name;

    public String getAccountId() {
        return accountId;
    }

    public String getBankEntityCard() {
        return bankEntityCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    /**
     * For JavaBeans introspection, isSelect() with setSelect and isShow() with setShow define
     * properties named select and show, not isSelect and isShow.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBankEntityCard(String bankEntityCard) {
        this.bankEntityCard = bankEntityCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
