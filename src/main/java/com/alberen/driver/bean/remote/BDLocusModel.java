/*
 * Container for one result's event groups: lists of acceleration, breaking, stay and steering
 * points, plus speeding entries that each group their own points. Speeding has two levels, since
 * each SpeedingModel carries a distance string and its own list of BDSpeedingPointModel, while the
 * other four lists hold point records directly. Every list is null until set, so readers must
 * null-check each group separately.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

public class BDLocusModel {

    /**
     * Unlike the point classes it holds, this class and SpeedingModel do not implement
     * Serializable, so writing a BDLocusModel with Java serialization throws
     * NotSerializableException.
     */
    private List<BDAccelerationPointModel> acceleration;
    private List<BDBreakingPointModel> breaking;
    private List<SpeedingModel> speeding;
    private List<BDStayPointModel> stay;
    private List<BDSteeringPointModel> steering;

    public List<BDAccelerationPointModel> getAcceleration() {
        return acceleration;
    }

    public List<BDBreakingPointModel> getBreaking() {
        return breaking;
    }

    public List<SpeedingModel> getSpeeding() {
        return speeding;
    }

    public List<BDStayPointModel> getStay() {
        return stay;
    }

    public List<BDSteeringPointModel> getSteering() {
        return steering;
    }

    public void setAcceleration(List<BDAccelerationPointModel> acceleration) {
        this.acceleration = acceleration;
    }

    public void setBreaking(List<BDBreakingPointModel> breaking) {
        this.breaking = breaking;
    }

    public void setSpeeding(List<SpeedingModel> speeding) {
        this.speeding = speeding;
    }

    public void setStay(List<BDStayPointModel> stay) {
        this.stay = stay;
    }

    public void setSteering(List<BDSteeringPointModel> steering) {
        this.steering = steering;
    }

    public static class SpeedingModel {

        /**
         * speeding_distance is a String, so any arithmetic on it needs parsing first, and nothing
         * checks it against the points in speeding_points.
         */
        private String speeding_distance;
        private List<BDSpeedingPointModel> speeding_points;

        public String getSpeeding_distance() {
            return speeding_distance;
        }

        public List<BDSpeedingPointModel> getSpeeding_points() {
            return speeding_points;
        }

        public void setSpeeding_distance(String speeding_distance) {
            this.speeding_distance = speeding_distance;
        }

        public void setSpeeding_points(List<BDSpeedingPointModel> speeding_points) {
            this.speeding_points = speeding_points;
        }
    }
}
