/*
 * Pairs an int ck with a text road_num; ck reads 0 and road_num null until their setters are
 * called, and neither accessor does anything beyond reading or assigning.
 */
package com.alberen.driver.bean.remote;

public class CarNumCheckModel {

    private int ck;
    private String road_num;

    public int getCk() {
        return ck;
    }

    public String getRoad_num() {
        return road_num;
    }

    public void setCk(int ck) {
        this.ck = ck;
    }

    public void setRoad_num(String road_num) {
        this.road_num = road_num;
    }
}
