/*
 * Holds one record as a plain bean of eleven String fields, each set and read through a matching
 * getter and setter with no checks or conversion. Unset fields are null, and nothing in the class
 * ties fields to each other or parses the date.
 */
package com.alberen.driver.bean.remote;

public class MotorcaddeApplyHisModel {

    private String accountId;
    /**
     * apply_state and user_state are separate free-text states; setting one does not change the
     * other, and any string is accepted, so callers must compare text to branch on them.
     */
    private String apply_state;
    /**
     * captainId and captainName are set independently, so nothing guarantees they belong to the
     * same record.
     */
    private String captainId;
    private String captainName;
    private String car_num;
    /**
     * Kept as text and never parsed here.
     */
    private String date;
    private String driving_type;
    private String itemId;
    private String name;
    private String phone;
    private String user_state;

    public String getAccountId() {
        return accountId;
    }

    public String getApply_state() {
        return apply_state;
    }

    public String getCaptainId() {
        return captainId;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getDate() {
        return date;
    }

    public String getDriving_type() {
        return driving_type;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_state() {
        return user_state;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApply_state(String apply_state) {
        this.apply_state = apply_state;
    }

    public void setCaptainId(String captainId) {
        this.captainId = captainId;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDriving_type(String driving_type) {
        this.driving_type = driving_type;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_state(String user_state) {
        this.user_state = user_state;
    }
}
