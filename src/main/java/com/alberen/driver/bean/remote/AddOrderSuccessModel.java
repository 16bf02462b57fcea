package com.alberen.driver.bean.remote;

/**
 * Reply of taking a waybill: the id of the order it created.
 */
public class AddOrderSuccessModel {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
