/*
 * Groups three values under one object as a plain mutable bean: an InitBean with the order values,
 * an OssBaseInfoModel and a list of strings. No method computes or checks anything. Each setter
 * stores its argument and each getter returns that same reference or value, so callers fill and
 * read the object field by field in any order. Reference fields stay null and int fields stay 0
 * until their setter runs.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

public class LoadUnloadOrderInitModel {

    /**
     * Null until setInit runs, and every order value here is reached through it, so readers must
     * check it before calling its getters.
     */
    private InitBean init;
    private OssBaseInfoModel oss;
    /**
     * Shared with whoever passed it to setSpaces, since no copy is made: later edits by that
     * caller show through getSpaces, and the reverse.
     */
    private List<String> spaces;

    public InitBean getInit() {
        return init;
    }

    public OssBaseInfoModel getOss() {
        return oss;
    }

    public List<String> getSpaces() {
        return spaces;
    }

    public void setInit(InitBean init) {
        this.init = init;
    }

    public void setOss(OssBaseInfoModel oss) {
        this.oss = oss;
    }

    public void setSpaces(List<String> spaces) {
        this.spaces = spaces;
    }

    /**
     * A static nested class, so it can be created on its own and holds no reference to an outer
     * LoadUnloadOrderInitModel.
     */
    public static class InitBean {

        /**
         * Kept as text exactly as stored; nothing in this class parses it as a date or time.
         */
        private String createdAt;
        /**
         * Both price values are Strings, not numbers, so any arithmetic needs the caller to parse
         * them and to handle empty or non-numeric text.
         */
        private String freight_price;
        private String goods;
        private String goods_price;
        private String itemId;
        private String license_plate;
        private String loadingPound;
        private String loadingPvg;
        /**
         * The loading and unloading pound, Pvg and weight fields form two parallel groups of three
         * strings; nothing here links them or checks that both groups are filled.
         */
        private String loadingWeight;
        private String operator;
        /**
         * A primitive int, so an unset value reads as 0, the same as an explicit 0.
         */
        private int poundAmount;
        private String shipper;
        private String shipperItemId;
        /**
         * Also defaults to 0; this class gives its values no meaning and does not limit their
         * range.
         */
        private int state;
        /**
         * unit and unitZh are set separately, so nothing keeps the number and its text form in
         * step.
         */
        private int unit;
        private String unitZh;
        private String unloadPound;
        private String unloadPvg;
        private String unloadWeight;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getFreight_price() {
            return freight_price;
        }

        public String getGoods() {
            return goods;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getItemId() {
            return itemId;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public String getLoadingPound() {
            return loadingPound;
        }

        public String getLoadingPvg() {
            return loadingPvg;
        }

        public String getLoadingWeight() {
            return loadingWeight;
        }

        public String getOperator() {
            return operator;
        }

        public int getPoundAmount() {
            return poundAmount;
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

        public int getUnit() {
            return unit;
        }

        public String getUnitZh() {
            return unitZh;
        }

        public String getUnloadPound() {
            return unloadPound;
        }

        public String getUnloadPvg() {
            return unloadPvg;
        }

        public String getUnloadWeight() {
            return unloadWeight;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFreight_price(String freight_price) {
            this.freight_price = freight_price;
        }

        public void setGoods(String goods) {
            this.goods = goods;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public void setLoadingPound(String loadingPound) {
            this.loadingPound = loadingPound;
        }

        public void setLoadingPvg(String loadingPvg) {
            this.loadingPvg = loadingPvg;
        }

        public void setLoadingWeight(String loadingWeight) {
            this.loadingWeight = loadingWeight;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setPoundAmount(int poundAmount) {
            this.poundAmount = poundAmount;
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

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public void setUnitZh(String unitZh) {
            this.unitZh = unitZh;
        }

        public void setUnloadPound(String unloadPound) {
            this.unloadPound = unloadPound;
        }

        public void setUnloadPvg(String unloadPvg) {
            this.unloadPvg = unloadPvg;
        }

        public void setUnloadWeight(String unloadWeight) {
            this.unloadWeight = unloadWeight;
        }
    }
}
