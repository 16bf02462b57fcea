package com.alberen.driver.bean.remote;

/**
 * Reply of the order-apply-state query; nothing reads its fields.
 */
public class TranslateApplyStateModel {
}
