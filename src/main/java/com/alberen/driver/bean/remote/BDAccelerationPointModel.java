/*
 * Serializable record of one point with position, coordinate type, two speeds, an acceleration
 * value and an int time, each behind a plain getter and setter.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

public class BDAccelerationPointModel implements Serializable {

    private double acceleration;
    private String coord_type;
    private double end_speed;
    /**
     * initial_speed is an int while end_speed is a double, so only whole numbers fit the start
     * value; BDBreakingPointModel stores both as doubles.
     */
    private int initial_speed;
    /**
     * latitude and longitude are plain doubles read back as set; coord_type names their system as
     * free text, and nothing here converts between systems.
     */
    private double latitude;
    /**
     * loc_time is a 32-bit int, so it holds at most 2,147,483,647; a larger time value does not
     * fit this field.
     */
    private int loc_time;
    private double longitude;

    public double getAcceleration() {
        return acceleration;
    }

    public String getCoord_type() {
        return coord_type;
    }

    public double getEnd_speed() {
        return end_speed;
    }

    public int getInitial_speed() {
        return initial_speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getLoc_time() {
        return loc_time;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAcceleration(double acceleration) {
        this.acceleration = acceleration;
    }

    public void setCoord_type(String coord_type) {
        this.coord_type = coord_type;
    }

    public void setEnd_speed(double end_speed) {
        this.end_speed = end_speed;
    }

    public void setInitial_speed(int initial_speed) {
        this.initial_speed = initial_speed;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLoc_time(int loc_time) {
        this.loc_time = loc_time;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
