/*
 * Holds one row of a waybill list as plain fields with a getter and setter each, storing and
 * returning values unchanged. Every field has a counterpart with the same name and type in
 * OrderDetailModel. The two classes share no supertype and no conversion between them appears
 * here, so a new or renamed list field has to be matched there by hand. Unlike OrderDetailModel,
 * this class does not implement Serializable, so an instance cannot go through Java object
 * serialization as it stands.
 */
package com.alberen.driver.bean.remote;

/**
 * 运单列表项
 */
public class OrderItemModel {

    /**
     * forensicsWay and state are int codes with no range check. Both read 0 until set, which
     * cannot be told apart from a real 0.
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
     * id is an int key held separately from the string itemId and userItemId, and nothing links
     * them.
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
     * loadingWay is a free-form String, as in OrderDetailModel, with no set of allowed values
     * enforced.
     */
    private String loadingWay;
    private String shipper;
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

    /**
     * userItemId is stored as given. Like every String field here it is null until set and accepts
     * null.
     */
    private String userItemId;

    public int getForensicsWay() {
        return forensicsWay;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public String getGoods() {
        return goods;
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

    public String getLoadingAreaC() {
        return loadingAreaC;
    }

    public String getLoadingAreaName() {
        return loadingAreaName;
    }

    public String getLoadingAreaP() {
        return loadingAreaP;
    }

    public String getLoadingWay() {
        return loadingWay;
    }

    public String getShipper() {
        return shipper;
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

    public String getUnloadAreaC() {
        return unloadAreaC;
    }

    public String getUnloadAreaName() {
        return unloadAreaName;
    }

    public String getUnloadAreaP() {
        return unloadAreaP;
    }

    public String getUserItemId() {
        return userItemId;
    }

    /**
     * Setters copy the argument into the field with no checks, so calling them in any order leaves
     * the same final state.
     */
    public void setForensicsWay(int forensicsWay) {
        this.forensicsWay = forensicsWay;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public void setGoods(String goods) {
        this.goods = goods;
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

    public void setLoadingAreaC(String loadingAreaC) {
        this.loadingAreaC = loadingAreaC;
    }

    public void setLoadingAreaName(String loadingAreaName) {
        this.loadingAreaName = loadingAreaName;
    }

    public void setLoadingAreaP(String loadingAreaP) {
        this.loadingAreaP = loadingAreaP;
    }

    public void setLoadingWay(String loadingWay) {
        this.loadingWay = loadingWay;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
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

    public void setUnloadAreaC(String unloadAreaC) {
        this.unloadAreaC = unloadAreaC;
    }

    public void setUnloadAreaName(String unloadAreaName) {
        this.unloadAreaName = unloadAreaName;
    }

    public void setUnloadAreaP(String unloadAreaP) {
        this.unloadAreaP = unloadAreaP;
    }

    public void setUserItemId(String userItemId) {
        this.userItemId = userItemId;
    }
}
