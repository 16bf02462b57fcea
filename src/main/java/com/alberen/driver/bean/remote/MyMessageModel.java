/*
 * Gson fills this message from the server reply. Only readState has a setter, so a list can mark a
 * message read locally.
 */
package com.alberen.driver.bean.remote;

/**
 * A message to the driver; readState 2 means read.
 */
public class MyMessageModel {
    private String itemId;
    private String title;
    private String content;
    private String createdAt;
    /**
     * 2 means read; the other values are not told apart here.
     */
    private int readState;

    public String getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
