package com.alberen.driver.bean.remote;

/**
 * Reply of the unsettled-money query: freight of finished orders not yet paid.
 */
public class UnsettledMoneyModel {
    private String money;

    public String getMoney() {
        return money;
    }
}
