/*
 * Holds one order-pool entry as plain fields, each with a getter and setter. Nothing is derived or
 * validated, and Strings stay null and ints stay 0 until set.
 */
package com.alberen.driver.bean.remote;

/**
 * 订单池
 */
public class OrderPoolModel {

    /**
     * 车牌号
     */
    private String carNum;
    /**
     * startYmd and endYmd are raw strings. Nothing here parses them or checks that the start comes
     * before the end.
     */
    private String endYmd;
    /**
     * freightPrice and unit are separate strings, so the amount and its unit have to be read
     * together to form a price.
     */
    private String freightPrice;
    /**
     * id and waybillId are two separate int fields that can hold different values, and setting one
     * leaves the other unchanged.
     */
    private int id;
    /**
     * 装货地址
     */
    private String loadingAreaName;
    private String number;
    /**
     * phone and number are strings, so leading zeros and formatting characters are kept as given.
     */
    private String phone;
    private String startYmd;
    private String unit;
    /**
     * 卸货地址
     */
    private String unloadAreaName;
    private String username;
    private int waybillId;

    public String getCarNum() {
        return carNum;
    }

    public String getEndYmd() {
        return endYmd;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public int getId() {
        return id;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public String getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartYmd() {
        return startYmd;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnloadAreaName() {
        return unloadAreaName;
    }

    public String getUsername() {
        return username;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setEndYmd(String endYmd) {
        this.endYmd = endYmd;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartYmd(String startYmd) {
        this.startYmd = startYmd;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnloadAreaName(String unloadAreaName) {
        this.unloadAreaName = unloadAreaName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }
}
