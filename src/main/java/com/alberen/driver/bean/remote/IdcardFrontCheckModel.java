package com.alberen.driver.bean.remote;

/**
 * Reply of the ID-card front check: whether it was read, and the name and number on it.
 */
public class IdcardFrontCheckModel {
    private boolean success;
    private String name;
    private String num;

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
