package com.alberen.driver.bean.remote;

/**
 * Reply of registering an uploaded object: the id the server gave it.
 */
public class ObsItemIdModel {
    private String item_id;

    public String getItem_id() {
        return item_id;
    }
}
