package com.alberen.driver.bean.remote;

/**
 * Reply of the Beidou and fence checks: whether the check passed, and the position it used.
 */
public class StatusModel {
    private boolean status;
    private boolean insideFence;
    private String latitude;
    private String longitude;
    private String address;

    public boolean isStatus() {
        return status;
    }

    public boolean isInsideFence() {
        return insideFence;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
