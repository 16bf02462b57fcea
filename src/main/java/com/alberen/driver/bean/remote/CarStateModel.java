/*
 * Holds an int ck together with two text values, code and gps_buff, through plain accessors; an
 * unset ck reads 0 and unset text reads null. gps_buff is kept as a single String and is neither
 * split nor parsed here.
 */
package com.alberen.driver.bean.remote;

public class CarStateModel {

    private int ck;
    private String code;
    private String gps_buff;

    public int getCk() {
        return ck;
    }

    public String getCode() {
        return code;
    }

    public String getGps_buff() {
        return gps_buff;
    }

    public void setCk(int ck) {
        this.ck = ck;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGps_buff(String gps_buff) {
        this.gps_buff = gps_buff;
    }
}
