/*
 * Serializable record of one stay, with int start_time, end_time and duration plus a nested
 * StayPointBean for its position, each behind a plain getter and setter.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

public class BDStayPointModel implements Serializable {

    /**
     * duration is stored as given and never recomputed, so with start_time 1000 and end_time 1600
     * it reads 600 only if it was set that way.
     */
    private int duration;
    private int end_time;
    private int start_time;
    private StayPointBean stay_point;

    public int getDuration() {
        return duration;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getStart_time() {
        return start_time;
    }

    public StayPointBean getStay_point() {
        return stay_point;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setStay_point(StayPointBean stay_point) {
        this.stay_point = stay_point;
    }

    /**
     * StayPointBean must stay Serializable too, since BDStayPointModel serializes its stay_point
     * field along with itself.
     */
    public static class StayPointBean implements Serializable {
        /**
         * coord_type is an int here, whereas BDAccelerationPointModel, BDBreakingPointModel,
         * BDSpeedingPointModel and BDSteeringPointModel store it as a String, so code handling
         * both must convert.
         */
        private int coord_type;
        private double latitude;
        private double longitude;

        public int getCoord_type() {
            return coord_type;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setCoord_type(int coord_type) {
            this.coord_type = coord_type;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
