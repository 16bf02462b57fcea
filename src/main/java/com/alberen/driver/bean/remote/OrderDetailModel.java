/*
 * Holds the full record of one waybill as plain fields, each with a getter and a setter, plus two
 * nested value types for the deficit and rise fine details. Nothing is computed or checked. Every
 * setter stores its argument as given and every getter returns the stored value, so int fields
 * read 0 and String and object fields read null until set. The class and both nested types
 * implement Serializable, so one instance can go through Java serialization together with its
 * nested fine objects.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

/**
 * 运单详情
 */
public class OrderDetailModel implements Serializable {

    /**
     * arriveValidity, createdAt, endAt and receiveValidity are all plain strings. No format is
     * enforced or parsed here, so any text the caller supplies is kept as is.
     */
    private String arriveValidity;
    /**
     * attention, autoPay and the other int codes below have no range check and default to 0, so an
     * unset value cannot be told apart from an explicit 0.
     */
    private int attention;
    private int autoPay;
    private String contract;
    private String createdAt;
    /**
     * 公里数
     */
    private String distance;
    private String endAt;
    /**
     * estimate and estimatePrice are separate ints, and setting one never changes the other.
     */
    private int estimate;
    private int estimatePrice;
    /**
     * fineDeficit keeps a string form alongside the structured fineDeficitInfo below. The two are
     * independent fields, so a change to one is not reflected in the other, and the same holds for
     * fineRise and fineRiseInfo.
     */
    private String fineDeficit;
    private FineDeficitInfoDTO fineDeficitInfo;
    private String fineRise;
    private FineRiseInfoDTO fineRiseInfo;
    /**
     * forensicsWay is an int code with no range check; OrderItemModel carries a field with the
     * same name and type.
     */
    private int forensicsWay;
    /**
     * 运费
     */
    private String freightPrice;
    /**
     * 货物信息
     */
    private String goods;
    /**
     * goodsPrice is an int while freightPrice is a String, so code that combines them has to
     * convert one. For example, freightPrice "120.5" must be parsed before it can be added to
     * goodsPrice 300.
     */
    private int goodsPrice;
    /**
     * id is a numeric key kept apart from the string itemId, shipperItemId and userItemId, and the
     * class ties none of them together.
     */
    private int id;
    /**
     * 运单号
     */
    private String itemId;
    /**
     * 装货地区号
     */
    private String loadingAreaA;
    /**
     * loadingAreaAddress is a separate string from loadingAreaName. Nothing keeps the address, the
     * name and the three area codes consistent with each other, and the unload side works the same
     * way.
     */
    private String loadingAreaAddress;
    /**
     * 装货市区号
     */
    private String loadingAreaC;
    /**
     * 装货详细地址
     */
    private String loadingAreaName;
    /**
     * 装货省区号
     */
    private String loadingAreaP;
    /**
     * Contact names and numbers are strings, so leading zeros or a plus sign in a number are kept
     * exactly as given.
     */
    private String loadingContact;
    private String loadingContactNumber;
    /**
     * loadingMoney and unloadMoney are ints, so they hold whole units only and a fractional amount
     * cannot be represented.
     */
    private int loadingMoney;
    /**
     * 装货方式
     */
    private String loadingWay;
    private int poundAmount;
    private int poundUpload;
    private int receiveType;
    private String receiveValidity;
    private int repeatOrder;
    private String shipper;
    /**
     * 货源号
     */
    private String shipperItemId;
    /**
     * 运单状态
     */
    private int state;
    /**
     * 单位
     */
    private String unit;
    /**
     * 卸货地区号
     */
    private String unloadAreaA;
    private String unloadAreaAddress;
    /**
     * 卸货市区号
     */
    private String unloadAreaC;
    /**
     * 卸货详细地址
     */
    private String unloadAreaName;
    /**
     * 卸货省区号
     */
    private String unloadAreaP;
    private String unloadContact;
    private String unloadContactNumber;
    private int unloadMoney;
    /**
     * No serialVersionUID is declared here or in the nested types, so the JVM derives one from the
     * class shape. Adding, removing or retyping a field changes it, and data serialized before
     * such a change then fails to deserialize with InvalidClassException.
     */
    private String userItemId;

    public String getArriveValidity() {
        return arriveValidity;
    }

    public int getAttention() {
        return attention;
    }

    public int getAutoPay() {
        return autoPay;
    }

    public String getContract() {
        return contract;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDistance() {
        return distance;
    }

    public String getEndAt() {
        return endAt;
    }

    public int getEstimate() {
        return estimate;
    }

    public int getEstimatePrice() {
        return estimatePrice;
    }

    public String getFineDeficit() {
        return fineDeficit;
    }

    /**
     * Returns the stored object itself, not a copy, so setting fields on the result changes this
     * record. It is null until setFineDeficitInfo is called.
     */
    public FineDeficitInfoDTO getFineDeficitInfo() {
        return fineDeficitInfo;
    }

    public String getFineRise() {
        return fineRise;
    }

    /**
     * As with getFineDeficitInfo, the returned object is the one held here and is null until set.
     */
    public FineRiseInfoDTO getFineRiseInfo() {
        return fineRiseInfo;
    }

    public int getForensicsWay() {
        return forensicsWay;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getGoods() {
        return goods;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLoadingAreaA() {
        return loadingAreaA;
    }

    public String getLoadingAreaAddress() {
        return loadingAreaAddress;
    }

    public String getLoadingAreaC() {
        return loadingAreaC;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public String getLoadingAreaP() {
        return loadingAreaP;
    }

    public String getLoadingContact() {
        return loadingContact;
    }

    public String getLoadingContactNumber() {
        return loadingContactNumber;
    }

    public int getLoadingMoney() {
        return loadingMoney;
    }

    public String getLoadingWay() {
        return loadingWay;
    }

    public int getPoundAmount() {
        return poundAmount;
    }

    public int getPoundUpload() {
        return poundUpload;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public String getReceiveValidity() {
        return receiveValidity;
    }

    public int getRepeatOrder() {
        return repeatOrder;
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

    public String getUnit() {
        return unit;
    }

    public String getUnloadAreaA() {
        return unloadAreaA;
    }

    public String getUnloadAreaAddress() {
        return unloadAreaAddress;
    }

    public String getUnloadAreaC() {
        return unloadAreaC;
    }

    public String getUnloadAreaName() {
        return unloadAreaName;
    }

    public String getUnloadAreaP() {
        return unloadAreaP;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public String getUnloadContactNumber() {
        return unloadContactNumber;
    }

    public int getUnloadMoney() {
        return unloadMoney;
    }

    public String getUserItemId() {
        return userItemId;
    }

    /**
     * Setters assign without validation or trimming. A null String is accepted and later returned
     * by the matching getter.
     */
    public void setArriveValidity(String arriveValidity) {
        this.arriveValidity = arriveValidity;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setAutoPay(int autoPay) {
        this.autoPay = autoPay;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setEstimate(int estimate) {
        this.estimate = estimate;
    }

    public void setEstimatePrice(int estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public void setFineDeficit(String fineDeficit) {
        this.fineDeficit = fineDeficit;
    }

    /**
     * Stores the reference passed in, so later changes the caller makes to that object show
     * through getFineDeficitInfo; passing null clears the field.
     */
    public void setFineDeficitInfo(FineDeficitInfoDTO fineDeficitInfo) {
        this.fineDeficitInfo = fineDeficitInfo;
    }

    public void setFineRise(String fineRise) {
        this.fineRise = fineRise;
    }

    public void setFineRiseInfo(FineRiseInfoDTO fineRiseInfo) {
        this.fineRiseInfo = fineRiseInfo;
    }

    public void setForensicsWay(int forensicsWay) {
        this.forensicsWay = forensicsWay;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLoadingAreaA(String loadingAreaA) {
        this.loadingAreaA = loadingAreaA;
    }

    public void setLoadingAreaAddress(String loadingAreaAddress) {
        this.loadingAreaAddress = loadingAreaAddress;
    }

    public void setLoadingAreaC(String loadingAreaC) {
        this.loadingAreaC = loadingAreaC;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public void setLoadingAreaP(String loadingAreaP) {
        this.loadingAreaP = loadingAreaP;
    }

    public void setLoadingContact(String loadingContact) {
        this.loadingContact = loadingContact;
    }

    public void setLoadingContactNumber(String loadingContactNumber) {
        this.loadingContactNumber = loadingContactNumber;
    }

    public void setLoadingMoney(int loadingMoney) {
        this.loadingMoney = loadingMoney;
    }

    public void setLoadingWay(String loadingWay) {
        this.loadingWay = loadingWay;
    }

    public void setPoundAmount(int poundAmount) {
        this.poundAmount = poundAmount;
    }

    public void setPoundUpload(int poundUpload) {
        this.poundUpload = poundUpload;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public void setReceiveValidity(String receiveValidity) {
        this.receiveValidity = receiveValidity;
    }

    public void setRepeatOrder(int repeatOrder) {
        this.repeatOrder = repeatOrder;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnloadAreaA(String unloadAreaA) {
        this.unloadAreaA = unloadAreaA;
    }

    public void setUnloadAreaAddress(String unloadAreaAddress) {
        this.unloadAreaAddress = unloadAreaAddress;
    }

    public void setUnloadAreaC(String unloadAreaC) {
        this.unloadAreaC = unloadAreaC;
    }

    public void setUnloadAreaName(String unloadAreaName) {
        this.unloadAreaName = unloadAreaName;
    }

    public void setUnloadAreaP(String unloadAreaP) {
        this.unloadAreaP = unloadAreaP;
    }

    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }

    public void setUnloadContactNumber(String unloadContactNumber) {
        this.unloadContactNumber = unloadContactNumber;
    }

    public void setUnloadMoney(int unloadMoney) {
        this.unloadMoney = unloadMoney;
    }

    public void setUserItemId(String userItemId) {
        this.userItemId = userItemId;
    }

    /**
     * Static nested type, so it can be created without an OrderDetailModel instance. It must stay
     * Serializable, because Java serialization also writes a non-null fineDeficitInfo and throws
     * NotSerializableException on a type that is not serializable.
     */
    public static class FineDeficitInfoDTO implements Serializable {

        /**
         * All four values are strings, so arithmetic needs parsing first. For example, money "50"
         * + exemptAmount "10" gives "5010" by string concatenation unless both are converted to
         * numbers.
         */
        private String exemptAmount;
        private String fineUnit;
        private String money;
        private String type;

        public String getExemptAmount() {
            return exemptAmount;
        }

        public String getFineUnit() {
            return fineUnit;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public void setExemptAmount(String exemptAmount) {
            this.exemptAmount = exemptAmount;
        }

        public void setFineUnit(String fineUnit) {
            this.fineUnit = fineUnit;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Has the same four string fields as FineDeficitInfoDTO but is a distinct type with no shared
     * supertype. An instance of one cannot be passed where the other is expected, and a field
     * change has to be made in both. It must stay Serializable for the same reason.
     */
    public static class FineRiseInfoDTO implements Serializable {
        private String exemptAmount;
        private String fineUnit;
        private String money;
        private String type;

        public String getExemptAmount() {
            return exemptAmount;
        }

        public String getFineUnit() {
            return fineUnit;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public void setExemptAmount(String exemptAmount) {
            this.exemptAmount = exemptAmount;
        }

        public void setFineUnit(String fineUnit) {
            this.fineUnit = fineUnit;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
