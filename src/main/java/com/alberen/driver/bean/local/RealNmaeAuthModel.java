/*
 * Mutable holder for one form's worth of values: thirteen String fields from name to face_ck, six
 * int fields whose names end in _ck, and a token String, each behind its own getter and setter. No
 * method validates, derives or links the values, so whoever fills the object decides what counts
 * as complete. Because the ints are primitives, an unset int reads as 0, while an unset String
 * reads as null.
 */
package com.alberen.driver.bean.local;

public class RealNmaeAuthModel {
    /**
     * The String fields are stored exactly as passed, with no trimming or format checks.
     */
    private String name;
    private String driver;
    private String idcard;
    private String face_pic;
    private String drive_license;
    private String car_num;
    private String car_type;
    private String front_pic;
    private String number_front;
    private String road_url;
    private String road_num;
    private String job_url;
    /**
     * face_ck is a String although every other _ck field is an int, so it is compared as text and
     * reads null, not 0, when unset.
     */
    private String face_ck;
    /**
     * These six ints cannot be told apart from an explicit 0 when never set, since 0 is also their
     * default.
     */
    private int driving_ck;
    private int identity_ck;
    private int vehicle_ck;
    private int name_ck;
    private int number_ck;
    private int head_ck;
    /**
     * token is held like any other field; nothing here clears it after use, so it stays readable
     * for as long as the object lives.
     */
    private String token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getFace_pic() {
        return face_pic;
    }

    public void setFace_pic(String face_pic) {
        this.face_pic = face_pic;
    }

    public String getDrive_license() {
        return drive_license;
    }

    public void setDrive_license(String drive_license) {
        this.drive_license = drive_license;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getFront_pic() {
        return front_pic;
    }

    public void setFront_pic(String front_pic) {
        this.front_pic = front_pic;
    }

    public String getNumber_front() {
        return number_front;
    }

    public void setNumber_front(String number_front) {
        this.number_front = number_front;
    }

    public String getRoad_url() {
        return road_url;
    }

    public void setRoad_url(String road_url) {
        this.road_url = road_url;
    }

    public String getRoad_num() {
        return road_num;
    }

    public void setRoad_num(String road_num) {
        this.road_num = road_num;
    }

    public String getJob_url() {
        return job_url;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
    }

    /**
     * Returns the raw text as set, or null if setFace_ck was never called.
     */
    public String getFace_ck() {
        return face_ck;
    }

    public void setFace_ck(String face_ck) {
        this.face_ck = face_ck;
    }

    public int getDriving_ck() {
        return driving_ck;
    }

    public void setDriving_ck(int driving_ck) {
        this.driving_ck = driving_ck;
    }

    public int getIdentity_ck() {
        return identity_ck;
    }

    public void setIdentity_ck(int identity_ck) {
        this.identity_ck = identity_ck;
    }

    public int getVehicle_ck() {
        return vehicle_ck;
    }

    public void setVehicle_ck(int vehicle_ck) {
        this.vehicle_ck = vehicle_ck;
    }

    public int getName_ck() {
        return name_ck;
    }

    public void setName_ck(int name_ck) {
        this.name_ck = name_ck;
    }

    public int getNumber_ck() {
        return number_ck;
    }

    public void setNumber_ck(int number_ck) {
        this.number_ck = number_ck;
    }

    public int getHead_ck() {
        return head_ck;
    }

    public void setHead_ck(int head_ck) {
        this.head_ck = head_ck;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
