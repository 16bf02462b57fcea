/*
 * Pairs a name string with a shipperItemId string. Both are stored and returned unchanged and are
 * null until set.
 */
package com.alberen.driver.bean.remote;

public class ShipperItemBean {

    private String name;
    private String shipperItemId;

    public String getName() {
        return name;
    }

    public String getShipperItemId() {
        return shipperItemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShipperItemId(String shipperItemId) {
        this.shipperItemId = shipperItemId;
    }
}
