/*
 * Holds one order entry, the element type of TranslateOrderModel's order list, as a Serializable
 * bean with an optional RateData carrying seven int values. The Gson SerializedName import serves
 * one field: RateData's finalX is mapped to the JSON key "final", since final is a reserved word
 * and cannot name a Java field. Other fields carry no annotation, so under default Gson settings
 * they match JSON keys spelled exactly as the field names.
 */
package com.alberen.driver.bean.remote;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so the type of its rateData field must be Serializable too, which RateData
 * provides.
 */
public class TranslateOrderItemModel implements Serializable {

    private String createdAt;
    private String shipperItemId;
    private String number;
    /**
     * A primitive boolean, so false covers both an explicit false and a value never set; its
     * getter is isWhetherUploadPound rather than a get form.
     */
    private boolean whetherUploadPound;
    /**
     * Null when never set, so callers need a null check before reading any of its scores.
     */
    private RateData rateData;
    private String loadingAreaPca;
    private String loadingAreaName;
    /**
     * A String here, while TranslateOrderDetailModelTwo keeps freightPrice as a double; payMoney
     * below is also a String.
     */
    private String freightPrice;
    private int type;
    private int id;
    private String itemId;
    private String stateZh;
    private String unloadAreaName;
    private String shipper;
    private String unloadAreaPca;
    private String payMoney;
    private String receivedAt;
    private String unloadedAt;
    private int state;
    private String unit;
    /**
     * Its getter and setter sit at the top of the class rather than with the others; like the
     * other timestamps here it is a raw String with no parsing.
     */
    private String canceledAt;


    public String getCanceledAt() {
        return canceledAt;
    }

    public void setCanceledAt(String canceledAt) {
        this.canceledAt = canceledAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getShipperItemId() {
        return shipperItemId;
    }

    public String getNumber() {
        return number;
    }

    public boolean isWhetherUploadPound() {
        return whetherUploadPound;
    }

    public RateData getRateData() {
        return rateData;
    }

    public String getLoadingAreaPca() {
        return loadingAreaPca;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getStateZh() {
        return stateZh;
    }

    public String getUnloadAreaName() {
        return unloadAreaName;
    }

    public String getShipper() {
        return shipper;
    }

    public String getUnloadAreaPca() {
        return unloadAreaPca;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getReceivedAt() {
        return receivedAt;
    }

    public String getUnloadedAt() {
        return unloadedAt;
    }

    public int getState() {
        return state;
    }

    public String getUnit() {
        return unit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setShipperItemId(String shipperItemId) {
        this.shipperItemId = shipperItemId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWhetherUploadPound(boolean whetherUploadPound) {
        this.whetherUploadPound = whetherUploadPound;
    }

    public void setRateData(RateData rateData) {
        this.rateData = rateData;
    }

    public void setLoadingAreaPca(String loadingAreaPca) {
        this.loadingAreaPca = loadingAreaPca;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setStateZh(String stateZh) {
        this.stateZh = stateZh;
    }

    public void setUnloadAreaName(String unloadAreaName) {
        this.unloadAreaName = unloadAreaName;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setUnloadAreaPca(String unloadAreaPca) {
        this.unloadAreaPca = unloadAreaPca;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setReceivedAt(String receivedAt) {
        this.receivedAt = receivedAt;
    }

    public void setUnloadedAt(String unloadedAt) {
        this.unloadedAt = unloadedAt;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Unlike the nested beans in the other models, RateData is an inner, non-static class, so each
     * instance is tied to an enclosing TranslateOrderItemModel and outside code cannot create one
     * with a plain new RateData() without an outer instance.
     */
    public class RateData implements Serializable {

        private int payTransport;
        /**
         * An int like the rest, read through getIsRate; unset values read as 0.
         */
        private int isRate;
        private int serviceScore;
        private int interflowSafe;
        private int danger;
        private int multiple;
        /**
         * Renaming finalX is harmless while this annotation stays, but removing it makes Gson look
         * for a key named finalX and leaves the value at 0.
         */
        @SerializedName("final")
        private int finalX;

        public int getPayTransport() {
            return payTransport;
        }

        public int getIsRate() {
            return isRate;
        }

        public int getServiceScore() {
            return serviceScore;
        }

        public int getInterflowSafe() {
            return interflowSafe;
        }

        public int getDanger() {
            return danger;
        }

        public int getMultiple() {
            return multiple;
        }

        public int getFinalX() {
            return finalX;
        }

        public void setPayTransport(int payTransport) {
            this.payTransport = payTransport;
        }

        public void setIsRate(int isRate) {
            this.isRate = isRate;
        }

        public void setServiceScore(int serviceScore) {
            this.serviceScore = serviceScore;
        }

        public void setInterflowSafe(int interflowSafe) {
            this.interflowSafe = interflowSafe;
        }

        public void setDanger(int danger) {
            this.danger = danger;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }

        public void setFinalX(int finalX) {
            this.finalX = finalX;
        }
    }
}
