/*
 * Serializable record of one point with position, coordinate type, an int time and two speeds,
 * actual_speed as a double and limit_speed as an int, each behind a plain getter and setter.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

public class BDSpeedingPointModel implements Serializable {

    private double actual_speed;
    private String coord_type;
    private double latitude;
    /**
     * Comparing the two speeds widens limit_speed to double, so an actual_speed of 82.5 against a
     * limit_speed of 80 compares as 82.5 > 80.0; nothing here performs that comparison.
     */
    private int limit_speed;
    private int loc_time;
    private double longitude;

    public double getActual_speed() {
        return actual_speed;
    }

    public String getCoord_type() {
        return coord_type;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLimit_speed() {
        return limit_speed;
    }

    public int getLoc_time() {
        return loc_time;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setActual_speed(double actual_speed) {
        this.actual_speed = actual_speed;
    }

    public void setCoord_type(String coord_type) {
        this.coord_type = coord_type;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLimit_speed(int limit_speed) {
        this.limit_speed = limit_speed;
    }

    public void setLoc_time(int loc_time) {
        this.loc_time = loc_time;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
