/*
 * Holds the fields of one verification result as a mutable bean; every field is a string apart
 * from the success flag, and the snake_case accessors store and return values unchanged.
 */
package com.alberen.driver.bean.remote;

public class VerifyDriviingLicenseFrontModel {

  /**
   * request_id and config_str share their names with fields of VerifyDriviingLicenseBackModel, but
   * the two classes are unrelated types, so neither can be passed where the other is expected.
   */
  private String request_id;
  /**
   * A primitive boolean, so an object whose success was never set reads false.
   */
  private boolean success;
  private String config_str;
  private String model;
  private String plate_num;
  /**
   * register_date and issue_date are raw strings; nothing here parses them or checks their format
   * or order.
   */
  private String register_date;
  private String issue_date;
  /**
   * vin and engine_num are stored as given, with no length or character checks.
   */
  private String vin;
  private String engine_num;
  private String vehicle_type;
  private String addr;
  private String owner;
  private String use_character;

  public String getAddr() {
    return addr;
  }

  public String getConfig_str() {
    return config_str;
  }

  public String getEngine_num() {
    return engine_num;
  }

  public String getIssue_date() {
    return issue_date;
  }

  public String getModel() {
    return model;
  }

  public String getOwner() {
    return owner;
  }

  public String getPlate_num() {
    return plate_num;
  }

  public String getRegister_date() {
    return register_date;
  }

  public String getRequest_id() {
    return request_id;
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

  public void setConfig_str(String config_str) {
    this.config_str = config_str;
  }

  public void setEngine_num(String engine_num) {
    this.engine_num = engine_num;
  }

  public void setIssue_date(String issue_date) {
    this.issue_date = issue_date;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public void setPlate_num(String plate_num) {
    this.plate_num = plate_num;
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
