/*
 * Pair of string identifiers, car_itemId and caruser_itemId, each with its own getter and setter;
 * both start null and nothing links one to the other.
 */
package com.alberen.driver.bean.remote;

public class AddCarModel {
    private String car_itemId;
    private String caruser_itemId;

    public String getCar_itemId() {
        return car_itemId;
    }

    public String getCaruser_itemId() {
        return caruser_itemId;
    }

    public void setCar_itemId(String car_itemId) {
        this.car_itemId = car_itemId;
    }

    public void setCaruser_itemId(String caruser_itemId) {
        this.caruser_itemId = caruser_itemId;
    }
}
