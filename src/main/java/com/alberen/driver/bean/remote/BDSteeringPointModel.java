/*
 * Serializable record of one turning point with position, coordinate type, an int time, a speed, a
 * centripetal acceleration value and a turn_type string, each behind a plain getter and setter.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

public class BDSteeringPointModel implements Serializable {

    /**
     * centripetal_acceleration and speed are stored as given; nothing derives one from the other
     * or from the position, so they can disagree.
     */
    private double centripetal_acceleration;
    private String coord_type;
    private double latitude;
    private int loc_time;
    private double longitude;
    private double speed;
    /**
     * turn_type is free text rather than an enum, so any value is accepted and callers must match
     * it by exact string, including case.
     */
    private String turn_type;

    public double getCentripetal_acceleration() {
        return centripetal_acceleration;
    }

    public String getCoord_type() {
        return coord_type;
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

    public double getSpeed() {
        return speed;
    }

    public String getTurn_type() {
        return turn_type;
    }

    public void setCentripetal_acceleration(double centripetal_acceleration) {
        this.centripetal_acceleration = centripetal_acceleration;
    }

    public void setCoord_type(String coord_type) {
        this.coord_type = coord_type;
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

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setTurn_type(String turn_type) {
        this.turn_type = turn_type;
    }
}
