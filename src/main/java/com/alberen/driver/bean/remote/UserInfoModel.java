/*
 * Holds one user record as a mutable bean. Each private field is read and written only through a
 * matching getter and setter, which store or return the value unchanged with no validation,
 * conversion or derived state. The class keeps no rules between fields, so any mix of values,
 * including nulls and zeros, can be set in any order.
 */
package com.alberen.driver.bean.remote;

public class UserInfoModel {

  private String accountId;
  /**
   * Status-like values such as this one, frozenState and star are plain ints with no range
   * enforced here; a field that was never set reads 0, not a missing value.
   */
  private int auditState;
  private String avatar;
  private String carrierNumber;
  /**
   * Times and dates, including updatedAt and date, are kept as raw strings; nothing here parses
   * them or checks their format.
   */
  private String createdAt;
  private String date;
  private String drivingAuthority;
  private String drivingBack;
  /**
   * drivingEnd and drivingStart are ints, unlike the string timestamps, and nothing here enforces
   * that the start is not after the end.
   */
  private int drivingEnd;
  private String drivingFace;
  private int drivingStart;
  private String drivingType;
  private int frozenState;
  /**
   * The numeric id defaults to 0 until set, while the other identifiers such as accountId and
   * itemId are strings that default to null.
   */
  private int id;
  private String idCardBack;
  private String idCardFace;
  private String idCardNumber;
  /**
   * isFind is an int, not a boolean, so any integer can be stored; this class fixes no meaning for
   * its values.
   */
  private int isFind;
  private String itemId;
  private String name;
  private String orderNumber;
  private String qualificationCertificate;
  private String qualificationCertificateCode;
  private String qualificationCertificateType;
  private String signName;
  private int star;
  private int startNumber;
  private String transAccount;
  private String updatedAt;

  /**
   * Each getter returns the field directly; a String field that was never set returns null, so
   * callers must check before dereferencing it.
   */
  public String getAccountId() {
    return accountId;
  }

  public int getAuditState() {
    return auditState;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getCarrierNumber() {
    return carrierNumber;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getDate() {
    return date;
  }

  public String getDrivingAuthority() {
    return drivingAuthority;
  }

  public String getDrivingBack() {
    return drivingBack;
  }

  public int getDrivingEnd() {
    return drivingEnd;
  }

  public String getDrivingFace() {
    return drivingFace;
  }

  public int getDrivingStart() {
    return drivingStart;
  }

  public String getDrivingType() {
    return drivingType;
  }

  public int getFrozenState() {
    return frozenState;
  }

  public int getId() {
    return id;
  }

  public String getIdCardBack() {
    return idCardBack;
  }

  public String getIdCardFace() {
    return idCardFace;
  }

  public String getIdCardNumber() {
    return idCardNumber;
  }

  public int getIsFind() {
    return isFind;
  }

  public String getItemId() {
    return itemId;
  }

  public String getName() {
    return name;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getQualificationCertificate() {
    return qualificationCertificate;
  }

  public String getQualificationCertificateCode() {
    return qualificationCertificateCode;
  }

  public String getQualificationCertificateType() {
    return qualificationCertificateType;
  }

  public String getSignName() {
    return signName;
  }

  public int getStar() {
    return star;
  }

  public int getStartNumber() {
    return startNumber;
  }

  public String getTransAccount() {
    return transAccount;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  /**
   * Each setter overwrites its field without null or empty checks, so passing null clears a String
   * field and the last call wins.
   */
  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  public void setAuditState(int auditState) {
    this.auditState = auditState;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setCarrierNumber(String carrierNumber) {
    this.carrierNumber = carrierNumber;
  }

  public void setCreatedAt(String createdAt) {
    this.createdAt = createdAt;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setDrivingAuthority(String drivingAuthority) {
    this.drivingAuthority = drivingAuthority;
  }

  public void setDrivingBack(String drivingBack) {
    this.drivingBack = drivingBack;
  }

  public void setDrivingEnd(int drivingEnd) {
    this.drivingEnd = drivingEnd;
  }

  public void setDrivingFace(String drivingFace) {
    this.drivingFace = drivingFace;
  }

  public void setDrivingStart(int drivingStart) {
    this.drivingStart = drivingStart;
  }

  public void setDrivingType(String drivingType) {
    this.drivingType = drivingType;
  }

  public void setFrozenState(int frozenState) {
    this.frozenState = frozenState;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setIdCardBack(String idCardBack) {
    this.idCardBack = idCardBack;
  }

  public void setIdCardFace(String idCardFace) {
    this.idCardFace = idCardFace;
  }

  public void setIdCardNumber(String idCardNumber) {
    this.idCardNumber = idCardNumber;
  }

  public void setIsFind(int isFind) {
    this.isFind = isFind;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }

  public void setQualificationCertificate(String qualificationCertificate) {
    this.qualificationCertificate = qualificationCertificate;
  }

  public void setQualificationCertificateCode(String qualificationCertificateCode) {
    this.qualificationCertificateCode = qualificationCertificateCode;
  }

  public void setQualificationCertificateType(String qualificationCertificateType) {
    this.qualificationCertificateType = qualificationCertificateType;
  }

  public void setSignName(String signName) {
    this.signName = signName;
  }

  public void setStar(int star) {
    this.star = star;
  }

  public void setStartNumber(int startNumber) {
    this.startNumber = startNumber;
  }

  public void setTransAccount(String transAccount) {
    this.transAccount = transAccount;
  }

  public void setUpdatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }
}
