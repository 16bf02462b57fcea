/*
 * Holds another form of transport order detail as a Serializable data holder; unlike
 * TranslateOrderDetailModel, its money values are doubles, it adds an int id and time, a contract
 * URL and validity Strings, and its fines are single Strings instead of nested beans. Each getter
 * returns its field unchanged and each setter overwrites it with no checks or derived values, so
 * unset numbers read as 0 or 0.0 and unset Strings as null.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

/**
 * Like TranslateOrderDetailModel it declares no serialVersionUID, so any field change alters the
 * derived one and copies serialized earlier can no longer be read back.
 */
public class TranslateOrderDetailModelTwo implements Serializable{

    /**
     * Held as a double, so amounts with cents can carry binary rounding, e.g. 0.1 + 0.2 sums to
     * 0.30000000000000004; round or format before showing or comparing totals.
     */
    private double loadingMoney;
    private String loadingAreaPca;
    private String unloadLl;
    /**
     * Stored as plain text; nothing here checks that it is well formed or non-empty.
     */
    private String contractUrl;
    private String unloadAreaCode;
    /**
     * An int with no unit stated in this class; it reads 0 when never set.
     */
    private int time;
    private String receiveValidity;
    private double freightPrice;
    private String createdAt;
    private int state;
    private String loadingLl;
    private String number;
    private String loadingWay;
    private String payStateZh;
    private String loadingContactNumber;
    /**
     * A single String here, where TranslateOrderDetailModel uses a FineRiseInfoBean with four
     * fields, so converting between the two models needs code outside this class; fineDeficit
     * below differs the same way.
     */
    private String fineRise;
    /**
     * Primitive int, so an id of 0 cannot be told apart from one never set.
     */
    private int id;
    private String unloadAreaPca;
    private double goodsPrice;
    private double unloadMoney;
    /**
     * A String while the money fields are doubles, so it needs parsing before any numeric use.
     */
    private String distance;
    private String serialNumber;
    /**
     * Lower-case l in unload, unlike unLoadAreaName in TranslateOrderDetailModel, so copying
     * between the two models by property name would miss it; unloadContactNumber differs the same
     * way.
     */
    private String unloadAreaName;
    private int loadingSign;
    private String unloadedAt;
    private String loadingAreaName;
    private String itemId;
    private String unloadContactNumber;
    /**
     * Named shipper here but shipperName in TranslateOrderDetailModel.
     */
    private String shipper;
    private String shipperItemId;
    private String arriveValidity;
    private String goods;
    private String stateZh;
    private String unit;
    private String fineDeficit;
    private String loadingAreaCode;

    public String getArriveValidity() {
        return arriveValidity;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDistance() {
        return distance;
    }

    public String getFineDeficit() {
        return fineDeficit;
    }

    public String getFineRise() {
        return fineRise;
    }

    /**
     * Returns 0.0 both when the price was never set and when it was set to zero; the type gives no
     * way to tell the two apart.
     */
    public double getFreightPrice() {
        return freightPrice;
    }

    public String getGoods() {
        return goods;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLoadingAreaCode() {
        return loadingAreaCode;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public String getLoadingAreaPca() {
        return loadingAreaPca;
    }

    public String getLoadingContactNumber() {
        return loadingContactNumber;
    }

    public String getLoadingLl() {
        return loadingLl;
    }

    public double getLoadingMoney() {
        return loadingMoney;
    }

    public int getLoadingSign() {
        return loadingSign;
    }

    public String getLoadingWay() {
        return loadingWay;
    }

    public String getNumber() {
        return number;
    }

    public String getPayStateZh() {
        return payStateZh;
    }

    public String getReceiveValidity() {
        return receiveValidity;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getShipper() {
        return shipper;
    }

    public String getShipperItemId() {
        return shipperItemId;
    }

    public int getState() {
        return state;
    }

    public String getStateZh() {
        return stateZh;
    }

    public int getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnloadAreaCode() {
        return unloadAreaCode;
    }

    public String getUnloadAreaName() {
        return unloadAreaName;
    }

    public String getUnloadAreaPca() {
        return unloadAreaPca;
    }

    public String getUnloadContactNumber() {
        return unloadContactNumber;
    }

    public String getUnloadLl() {
        return unloadLl;
    }

    public double getUnloadMoney() {
        return unloadMoney;
    }

    public String getUnloadedAt() {
        return unloadedAt;
    }

    public void setArriveValidity(String arriveValidity) {
        this.arriveValidity = arriveValidity;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFineDeficit(String fineDeficit) {
        this.fineDeficit = fineDeficit;
    }

    public void setFineRise(String fineRise) {
        this.fineRise = fineRise;
    }

    /**
     * Accepts any double, including negative values and NaN, with no check; setLoadingMoney,
     * setGoodsPrice and setUnloadMoney behave the same way.
     */
    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLoadingAreaCode(String loadingAreaCode) {
        this.loadingAreaCode = loadingAreaCode;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public void setLoadingAreaPca(String loadingAreaPca) {
        this.loadingAreaPca = loadingAreaPca;
    }

    public void setLoadingContactNumber(String loadingContactNumber) {
        this.loadingContactNumber = loadingContactNumber;
    }

    public void setLoadingLl(String loadingLl) {
        this.loadingLl = loadingLl;
    }

    public void setLoadingMoney(double loadingMoney) {
        this.loadingMoney = loadingMoney;
    }

    public void setLoadingSign(int loadingSign) {
        this.loadingSign = loadingSign;
    }

    public void setLoadingWay(String loadingWay) {
        this.loadingWay = loadingWay;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayStateZh(String payStateZh) {
        this.payStateZh = payStateZh;
    }

    public void setReceiveValidity(String receiveValidity) {
        this.receiveValidity = receiveValidity;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setShipperItemId(String shipperItemId) {
        this.shipperItemId = shipperItemId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateZh(String stateZh) {
        this.stateZh = stateZh;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnloadAreaCode(String unloadAreaCode) {
        this.unloadAreaCode = unloadAreaCode;
    }

    public void setUnloadAreaName(String unloadAreaName) {
        this.unloadAreaName = unloadAreaName;
    }

    public void setUnloadAreaPca(String unloadAreaPca) {
        this.unloadAreaPca = unloadAreaPca;
    }

    public void setUnloadContactNumber(String unloadContactNumber) {
        this.unloadContactNumber = unloadContactNumber;
    }

    public void setUnloadLl(String unloadLl) {
        this.unloadLl = unloadLl;
    }

    public void setUnloadMoney(double unloadMoney) {
        this.unloadMoney = unloadMoney;
    }

    public void setUnloadedAt(String unloadedAt) {
        this.unloadedAt = unloadedAt;
    }
}
