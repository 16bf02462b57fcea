/*
 * Carries one transport list entry between Android components through a Parcel, alongside plain
 * getters and setters. writeToParcel writes the 23 fields in a fixed order, and the Parcel
 * constructor, which CREATOR calls when the system rebuilds an instance, reads them back in
 * exactly that order. A Parcel holds no field names, so these two sequences are the wire format
 * and must change together, field for field and type for type. describeContents reports 0, meaning
 * no file descriptors are carried.
 */
package com.alberen.driver.bean.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class TranSportListModel implements Parcelable {

    private String id;
    private String goods;
    private String loadingWay;
    private String shipper;
    private String contract;
    /**
     * Prices are kept as strings exactly as received, so arithmetic on them needs a parse by the
     * caller.
     */
    private String freightPrice;
    private String goodsPrice;
    private String unit;
    private String loadingAreaName;
    private String loadingAreaP;
    private String loadingAreaC;
    private String loadingAreaA;
    private String unloadAreaName;
    private String unloadAreaP;
    private String unloadAreaC;
    private String unloadAreaA;
    private String itemId;
    private String state;
    private String userItemId;
    private String createdAt;
    /**
     * The only int among the parceled fields. It is written with writeInt and must be read with
     * readInt at the same position, the 21st value.
     */
    private int forensicsWay;
    private String loadingAreaAddress;
    private String unloadAreaAddress;


    /**
     * The only constructor, and it reads from the Parcel's current position, so it must receive a
     * Parcel positioned at the start of data written by writeToParcel. For example, swapping the
     * goods and loadingWay reads here without swapping the writes would put each value into the
     * other's field, and no error would be raised.
     */
    public TranSportListModel(Parcel parcel) {
        // readString returns null for a value written as null, so null fields survive the round
        // trip.
        id = parcel.readString();
        goods = parcel.readString();
        loadingWay = parcel.readString();
        shipper = parcel.readString();
        contract = parcel.readString();
        freightPrice = parcel.readString();
        goodsPrice = parcel.readString();
        unit = parcel.readString();
        loadingAreaName = parcel.readString();
        loadingAreaP = parcel.readString();
        loadingAreaC = parcel.readString();
        loadingAreaA = parcel.readString();
        unloadAreaName = parcel.readString();
        unloadAreaP = parcel.readString();
        unloadAreaC = parcel.readString();
        unloadAreaA = parcel.readString();
        itemId = parcel.readString();
        state = parcel.readString();
        userItemId = parcel.readString();
        createdAt = parcel.readString();
        forensicsWay = parcel.readInt();
        loadingAreaAddress = parcel.readString();
        unloadAreaAddress = parcel.readString();
    }

    /**
     * Required by the Parcelable contract as a public static field named CREATOR. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<TranSportListModel> CREATOR = new Creator<TranSportListModel>() {
        @Override
        public TranSportListModel createFromParcel(Parcel in) {
            return new TranSportListModel(in);
        }

        @Override
        public TranSportListModel[] newArray(int size) {
            // Returns an array of the given size with every slot null, and the caller fills the
            // slots.
            return new TranSportListModel[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance and adds no behaviour over reading the field
     * directly.
     */
    public static Creator<TranSportListModel> getCREATOR() {
        return CREATOR;
    }

    public String getContract() {
        return contract;
    }

    public String getCreatedAt() {
        return createdAt;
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

    public String getId() {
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

    public String getLoadingWay() {
        return loadingWay;
    }

    public String getShipper() {
        return shipper;
    }

    public String getState() {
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

    public String getUserItemId() {
        return userItemId;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public void setId(String id) {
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

    public void setLoadingWay(String loadingWay) {
        this.loadingWay = loadingWay;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public void setState(String state) {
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

    public void setUserItemId(String userItemId) {
        this.userItemId = userItemId;
    }

    @Override
    public int describeContents() {
        // A value of 0 tells the framework that this object holds no file descriptors to hand
        // over.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goods);
        dest.writeString(loadingWay);
        dest.writeString(shipper);
        dest.writeString(contract);
        dest.writeString(freightPrice);
        dest.writeString(goodsPrice);
        dest.writeString(unit);
        dest.writeString(loadingAreaName);
        dest.writeString(loadingAreaP);
        dest.writeString(loadingAreaC);
        dest.writeString(loadingAreaA);
        dest.writeString(unloadAreaName);
        dest.writeString(unloadAreaP);
        dest.writeString(unloadAreaC);
        dest.writeString(unloadAreaA);
        dest.writeString(itemId);
        dest.writeString(state);
        dest.writeString(userItemId);
        dest.writeString(createdAt);
        // Written between createdAt and loadingAreaAddress to mirror the readInt in the
        // constructor. Moving it on one side only would make the reads that follow misinterpret
        // its bytes.
        dest.writeInt(forensicsWay);
        dest.writeString(loadingAreaAddress);
        dest.writeString(unloadAreaAddress);
    }
}
