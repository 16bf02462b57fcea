/*
 * Holds the values of one check result: text values such as name, sex, nation, num and several
 * dates, a request_id, and a success flag. Each value is reached through a plain getter and setter
 * with no checks.
 */
package com.alberen.driver.bean.remote;

/**
 * A mutable holder with an implicit no-argument constructor; every String field is null until set.
 */
public class DriverFrontCheckModel {

    private String addr;
    private String birth_date;
    private int ck;
    /**
     * end_date, start_date, issue_date and birth_date are Strings with no format enforced.
     */
    private String end_date;
    private String issue_date;
    private String name;
    private String nation;
    private String num;
    private String request_id;
    private String sex;
    private String start_date;
    /**
     * This is a primitive boolean, so it reads false until setSuccess(true) is called, and an
     * unset result therefore looks like a failure.
     */
    private boolean success;
    private String url;
    private String vehicle_type;

    public String getAddr() {
        return addr;
    }

    public String getBirth_date() {
        return birth_date;
    }


    public String getEnd_date() {
        return end_date;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNum() {
        return num;
    }


    public String getRequest_id() {
        return request_id;
    }

    public String getSex() {
        return sex;
    }

    public String getStart_date() {
        return start_date;
    }


    public String getVehicle_type() {
        return vehicle_type;
    }

    /**
     * Uses the is prefix, the usual form for a boolean getter, rather than get.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }


    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }


    /**
     * Overwrites the flag only; no other field changes with it.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }


    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }
}
