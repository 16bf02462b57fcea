package com.alberen.driver.bean.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Track of an order on the Baidu map: each point is a [longitude, latitude] pair of numbers.
 */
public class BaiduLineBean {

    @SerializedName("points")
    private List<List<Double>> points;

    public List<List<Double>> getPoints() {
        return points;
    }
}
