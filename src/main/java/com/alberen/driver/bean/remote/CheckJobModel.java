/*
 * Mutable holder of eleven String properties, each with a plain getter and setter pair; nothing is
 * computed, checked or converted, so every value reads back exactly as last set. Until its setter
 * runs, each getter returns null. The setters are independent of each other, so they can be called
 * in any order.
 */
package com.alberen.driver.bean.remote;

public class CheckJobModel {
    private String birthday;
    private String endTime;
    private String firstFecth;
    private String idCardNmber;
    private String issueDartp;
    private String licenceCodeType;
    private String licenceo;
    private String sex;
    /**
     * startTime and endTime stay Strings, so no date format and no ordering between the two is
     * enforced; a caller that compares them must parse them itself.
     */
    private String startTime;
    private String userName;
    private String userPhone;

    public String getBirthday() {
        return this.birthday;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getFirstFecth() {
        return this.firstFecth;
    }

    public String getIdCardNmber() {
        return this.idCardNmber;
    }

    public String getIssueDartp() {
        return this.issueDartp;
    }

    public String getLicenceCodeType() {
        return this.licenceCodeType;
    }

    public String getLicenceo() {
        return this.licenceo;
    }

    public String getSex() {
        return this.sex;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserPhone() {
        return this.userPhone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The spelling firstFecth is kept in both accessors, so JavaBeans introspection exposes the
     * property as firstFecth, and renaming either method changes that property name.
     */
    public void setFirstFecth(String firstFecth) {
        this.firstFecth = firstFecth;
    }

    public void setIdCardNmber(String idCardNmber) {
        this.idCardNmber = idCardNmber;
    }

    public void setIssueDartp(String issueDartp) {
        this.issueDartp = issueDartp;
    }

    public void setLicenceCodeType(String licenceCodeType) {
        this.licenceCodeType = licenceCodeType;
    }

    public void setLicenceo(String licenceo) {
        this.licenceo = licenceo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
