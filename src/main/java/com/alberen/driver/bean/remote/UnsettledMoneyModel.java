package com.alberen.driver.bean.remote;

/**
 * Reply of the unsettled-money query.
 */
public class UnsettledMoneyModel {
}
