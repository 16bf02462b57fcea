/*
 * Holds vehicle licence fields read by OCR, each as a raw String with no parsing, plus a request
 * id and a success flag. Masses, dimensions and dates stay text, so callers must parse them and
 * handle null or malformed values. Getters return the stored field, and setters overwrite it
 * without checks.
 */
package com.alberen.driver.bean.remote;

public class DrivingLicenseOcrModel {

    /**
     * This field and approved_passenger_capacity are two separate fields with their own getters
     * and setters. Setting one leaves the other unchanged, so a caller reading the wrong one gets
     * null.
     */
    private String appproved_passenger_capacity;    //  核定载客
    private String approved_load;                   //  核定载质量
    private String unladen_mass;                    //  整备质量
    /**
     * addr, car_size, people_num and inspection_record carry no inline note. They are plain
     * strings like the rest.
     */
    private String addr;
    private String gross_mass;                      //  总质量
    private String car_num;                         //  车牌号码
    private String file_no;                         //  档案编号
    private String brand;                           //  品牌型号
    private String traction_mass;                   //  准牵引总质量
    private String use_character;                   //  使用性质
    private String vin;                             //  车辆识别代号
    private String issue_date;                      //  发证日期
    private String register_date;                   //  注册日期
    private String energy_type;                     //  能源种类
    private String overall_dimension;               //  外廓尺寸
    private String car_size;
    private String engine_num;                      //  发动机号
    private String people_num;
    /**
     * Stored apart from appproved_passenger_capacity. Neither is copied into the other.
     */
    private String approved_passenger_capacity;
    private String vehicle_type;                    //  车辆类型
    private String inspection_record;
    private String owner;                           //  所有人
    /**
     * Free text, kept as received and never checked or generated here.
     */
    private String request_id;
    /**
     * Primitive boolean, so it reads false until set. A reply without this flag looks the same as
     * a failed one.
     */
    private boolean success;

    public String getAddr() {
        return addr;
    }

    public String getAppproved_passenger_capacity() {
        return appproved_passenger_capacity;
    }

    public String getApproved_load() {
        return approved_load;
    }

    public String getApproved_passenger_capacity() {
        return approved_passenger_capacity;
    }

    public String getBrand() {
        return brand;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCar_size() {
        return car_size;
    }

    public String getEnergy_type() {
        return energy_type;
    }

    public String getEngine_num() {
        return engine_num;
    }

    public String getFile_no() {
        return file_no;
    }

    public String getGross_mass() {
        return gross_mass;
    }

    public String getInspection_record() {
        return inspection_record;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getOverall_dimension() {
        return overall_dimension;
    }

    public String getOwner() {
        return owner;
    }

    public String getPeople_num() {
        return people_num;
    }

    public String getRegister_date() {
        return register_date;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getTraction_mass() {
        return traction_mass;
    }

    public String getUnladen_mass() {
        return unladen_mass;
    }

    public String getUse_character() {
        return use_character;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVin() {
        return vin;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAppproved_passenger_capacity(String appproved_passenger_capacity) {
        this.appproved_passenger_capacity = appproved_passenger_capacity;
    }

    public void setApproved_load(String approved_load) {
        this.approved_load = approved_load;
    }

    public void setApproved_passenger_capacity(String approved_passenger_capacity) {
        this.approved_passenger_capacity = approved_passenger_capacity;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setCar_size(String car_size) {
        this.car_size = car_size;
    }

    public void setEnergy_type(String energy_type) {
        this.energy_type = energy_type;
    }

    public void setEngine_num(String engine_num) {
        this.engine_num = engine_num;
    }

    public void setFile_no(String file_no) {
        this.file_no = file_no;
    }

    public void setGross_mass(String gross_mass) {
        this.gross_mass = gross_mass;
    }

    public void setInspection_record(String inspection_record) {
        this.inspection_record = inspection_record;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setOverall_dimension(String overall_dimension) {
        this.overall_dimension = overall_dimension;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPeople_num(String people_num) {
        this.people_num = people_num;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTraction_mass(String traction_mass) {
        this.traction_mass = traction_mass;
    }

    public void setUnladen_mass(String unladen_mass) {
        this.unladen_mass = unladen_mass;
    }

    public void setUse_character(String use_character) {
        this.use_character = use_character;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
