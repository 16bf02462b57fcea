/*
 * Holds a route reply: loading and unload values with their times, all as strings, plus a list of
 * points.
 */
package com.alberen.driver.bean.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GpsLineBean {

    @SerializedName("loadingLl")
    private String loadingLl;
    @SerializedName("loadingLlTime")
    private String loadingLlTime;
    @SerializedName("unloadLlTime")
    private String unloadLlTime;
    @SerializedName("unloadLl")
    private String unloadLl;
    /**
     * Each inner list is one point stored as strings. Nothing here converts them, so callers must
     * parse the values and handle a null or short inner list.
     */
    @SerializedName("points")
    private List<List<String>> points;

    public String getLoadingLl() {
        return loadingLl;
    }

    public String getLoadingLlTime() {
        return loadingLlTime;
    }

    public List<List<String>> getPoints() {
        return points;
    }

    public String getUnloadLl() {
        return unloadLl;
    }

    public String getUnloadLlTime() {
        return unloadLlTime;
    }

    public void setLoadingLl(String loadingLl) {
        this.loadingLl = loadingLl;
    }

    public void setLoadingLlTime(String loadingLlTime) {
        this.loadingLlTime = loadingLlTime;
    }

    public void setPoints(List<List<String>> points) {
        this.points = points;
    }

    public void setUnloadLl(String unloadLl) {
        this.unloadLl = unloadLl;
    }

    public void setUnloadLlTime(String unloadLlTime) {
        this.unloadLlTime = unloadLlTime;
    }
}
