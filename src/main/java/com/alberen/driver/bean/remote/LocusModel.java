/*
 * Bundles a start string, an end string, a list of point records and two further strings, all set
 * and read through plain accessors with no checks. Each point record is a LocusPointModel holding
 * a time, a location and a speed as text.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

public class LocusModel {

    private String end;
    private String log_js;
    /**
     * points and points_js are set independently, so nothing here keeps the list and the string
     * consistent with each other.
     */
    private List<LocusPointModel> points;
    private String points_js;
    /**
     * start and end are separate strings; nothing checks that both are set.
     */
    private String start;

    public String getEnd() {
        return end;
    }

    public String getLog_js() {
        return log_js;
    }

    public List<LocusPointModel> getPoints() {
        return points;
    }

    public String getPoints_js() {
        return points_js;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setLog_js(String log_js) {
        this.log_js = log_js;
    }

    public void setPoints(List<LocusPointModel> points) {
        this.points = points;
    }

    public void setPoints_js(String points_js) {
        this.points_js = points_js;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public static class LocusPointModel {

        private String locatetime;
        private String location;
        /**
         * Speed is stored as text, so callers must parse it before comparing or computing with it.
         */
        private String speed;

        public String getLocatetime() {
            return locatetime;
        }

        public String getLocation() {
            return location;
        }

        public String getSpeed() {
            return speed;
        }

        public void setLocatetime(String locatetime) {
            this.locatetime = locatetime;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }
}
