/*
 * Holds one to-do list entry as mutable fields with getters and setters and no logic. The numeric
 * fields are primitive ints, so an entry whose values were never set reads as 0 rather than null.
 * That makes 0 indistinguishable from an absent value, while the String fields stay null instead.
 */
package com.alberen.driver.bean.remote;

public class TodoListItemModel {

    private int id;
    private int state;
    private String name;
    private String des;
    private String userItemId;
    private String updatedAt;
    private String createdAt;
    private int waybillId;
    /**
     * step and state are bare ints with no range check, so any value given to their setters is
     * stored unchanged.
     */
    private int step;
    private String carNum;
    private String button;
    /**
     * orderId, waybillId and id are ints, so a value above 2147483647 cannot be stored here
     * without a type change.
     */
    private int orderId;
    private int forensicsWay;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }

    public String getUserItemId() {
        return userItemId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getWaybillId() {
        return waybillId;
    }

    public int getStep() {
        return step;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getButton() {
        return button;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getForensicsWay() {
        return forensicsWay;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setUserItemId(String userItemId) {
        this.userItemId = userItemId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setWaybillId(int waybillId) {
        this.waybillId = waybillId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setForensicsWay(int forensicsWay) {
        this.forensicsWay = forensicsWay;
    }
}
