package com.alberen.driver.bean.remote;

/**
 * Track of an order on the map; the reply has the same keys as GpsLineBean.
 */
public class BaiduLineBean extends GpsLineBean {
}
