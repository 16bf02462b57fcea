/*
 * Holds the detail of one transport order as a Serializable data holder: loading-side and
 * unloading-side fields, amounts such as freightPrice and goodsPrice kept as Strings, a few int
 * codes, and two nested beans that each carry four String fields for a deficit fine and a rise
 * fine. Nothing is computed here; each getter returns its field as last set and each setter
 * overwrites it, so callers own any parsing of the String amounts and any range checks on the int
 * codes.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it, and copies serialized before the change then
 * fail to read back with an InvalidClassException.
 */
public class TranslateOrderDetailModel implements Serializable{

    /**
     * Kept as a String, so no rounding or parsing happens here; a caller doing arithmetic must
     * parse it and handle null or non-numeric text, whereas TranslateOrderDetailModelTwo holds the
     * same-named value as a double.
     */
    private String freightPrice;
    private String unloadedAt;
    private String unLoadContactNumber;
    private String loadingLl;
    private String unit;
    private String serialNumber;
    /**
     * Primitive int, so an order whose state was never set reads as 0 rather than null; stateZh is
     * a separate String and nothing here keeps the two in step.
     */
    private int state;
    private String loadingContact;
    private String loadingWay;
    /**
     * Also an int that reads 0 when unset; setCancel accepts any value with no range check.
     */
    private int cancel;
    private String stateZh;
    private String unloadLl;
    private String eraseZero;
    /**
     * Null until setFineDeficitInfo is called, so callers must null-check it before reading its
     * amounts.
     */
    private FineDeficitInfoBean fineDeficitInfo;
    /**
     * Same shape as fineDeficitInfo but a different type, so a FineDeficitInfoBean cannot be
     * passed to setFineRiseInfo even though their fields match.
     */
    private FineRiseInfoBean fineRiseInfo;
    private String itemId;
    private String smallLoadingAreaName;
    private String unloadAreaCode;
    private String loadingAreaName;
    private String number;
    /**
     * Like loadingSign below, an int with no range enforced here; it reads 0 when never set.
     */
    private int forensicsWay;
    private String loadingAreaCode;
    private String shipperName;
    private String loadingMoney;
    private String goods;
    private String smallUnloadAreaName;
    /**
     * Spelled with a capital L, as are unLoadContact and unLoadContactNumber, while
     * unloadAreaCode, unloadLl and unloadMoney use a lower-case l; anything that maps by property
     * name must use each spelling as it stands.
     */
    private String unLoadAreaName;
    private String goodsPrice;
    private String loadingContactNumber;
    private String unLoadContact;
    private String unloadMoney;
    private int loadingSign;
    /**
     * Stored apart from freightPrice; nothing here derives one from the other, so whoever fills
     * the object must set both.
     */
    private String carrierFreightPrice;

    public int getCancel() {
        return cancel;
    }

    public String getCarrierFreightPrice() {
        return carrierFreightPrice;
    }

    public String getEraseZero() {
        return eraseZero;
    }

    /**
     * Returns the held nested instance itself, so changes made through the returned bean show up
     * in this order.
     */
    public FineDeficitInfoBean getFineDeficitInfo() {
        return fineDeficitInfo;
    }

    public FineRiseInfoBean getFineRiseInfo() {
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

    public String getGoodsPrice() {
        return goodsPrice;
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

    public String getLoadingContact() {
        return loadingContact;
    }

    public String getLoadingContactNumber() {
        return loadingContactNumber;
    }

    public String getLoadingLl() {
        return loadingLl;
    }

    public String getLoadingMoney() {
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

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getSmallLoadingAreaName() {
        return smallLoadingAreaName;
    }

    public String getSmallUnloadAreaName() {
        return smallUnloadAreaName;
    }

    public int getState() {
        return state;
    }

    public String getStateZh() {
        return stateZh;
    }

    public String getUnLoadAreaName() {
        return unLoadAreaName;
    }

    public String getUnLoadContact() {
        return unLoadContact;
    }

    public String getUnLoadContactNumber() {
        return unLoadContactNumber;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnloadAreaCode() {
        return unloadAreaCode;
    }

    public String getUnloadLl() {
        return unloadLl;
    }

    public String getUnloadMoney() {
        return unloadMoney;
    }

    /**
     * Returned as the raw String it was set to; no date parsing or format check is done.
     */
    public String getUnloadedAt() {
        return unloadedAt;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public void setCarrierFreightPrice(String carrierFreightPrice) {
        this.carrierFreightPrice = carrierFreightPrice;
    }

    public void setEraseZero(String eraseZero) {
        this.eraseZero = eraseZero;
    }

    /**
     * Stores the reference as given; passing null clears it, and later changes to the passed bean
     * are visible through this order.
     */
    public void setFineDeficitInfo(FineDeficitInfoBean fineDeficitInfo) {
        this.fineDeficitInfo = fineDeficitInfo;
    }

    public void setFineRiseInfo(FineRiseInfoBean fineRiseInfo) {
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

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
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

    public void setLoadingContact(String loadingContact) {
        this.loadingContact = loadingContact;
    }

    public void setLoadingContactNumber(String loadingContactNumber) {
        this.loadingContactNumber = loadingContactNumber;
    }

    public void setLoadingLl(String loadingLl) {
        this.loadingLl = loadingLl;
    }

    public void setLoadingMoney(String loadingMoney) {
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

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setSmallLoadingAreaName(String smallLoadingAreaName) {
        this.smallLoadingAreaName = smallLoadingAreaName;
    }

    public void setSmallUnloadAreaName(String smallUnloadAreaName) {
        this.smallUnloadAreaName = smallUnloadAreaName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateZh(String stateZh) {
        this.stateZh = stateZh;
    }

    public void setUnLoadAreaName(String unLoadAreaName) {
        this.unLoadAreaName = unLoadAreaName;
    }

    public void setUnLoadContact(String unLoadContact) {
        this.unLoadContact = unLoadContact;
    }

    public void setUnLoadContactNumber(String unLoadContactNumber) {
        this.unLoadContactNumber = unLoadContactNumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnloadAreaCode(String unloadAreaCode) {
        this.unloadAreaCode = unloadAreaCode;
    }

    public void setUnloadLl(String unloadLl) {
        this.unloadLl = unloadLl;
    }

    public void setUnloadMoney(String unloadMoney) {
        this.unloadMoney = unloadMoney;
    }

    public void setUnloadedAt(String unloadedAt) {
        this.unloadedAt = unloadedAt;
    }

    /**
     * Static nested, so it can be created without an outer order; it must implement Serializable
     * because the outer class holds it in a field and Java serialization writes it along with the
     * order whenever it is non-null.
     */
    public static class FineDeficitInfoBean implements Serializable {

        /**
         * All four values are Strings, including money and exemptAmount, so this bean does no
         * arithmetic and any relation between those amounts is left to callers.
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
     * Field for field the same as FineDeficitInfoBean yet a separate class, so a field added to
     * one is not picked up by the other.
     */
    public static class FineRiseInfoBean implements Serializable {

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
