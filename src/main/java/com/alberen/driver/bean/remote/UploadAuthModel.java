/*
 * Holds three plain values, a String score, a boolean state read through isState, and a String
 * tip, with no checks or derived values.
 */
package com.alberen.driver.bean.remote;

public class UploadAuthModel {

    /**
     * A String, so any numeric use needs parsing.
     */
    private String score;
    private boolean state;
    private String tip;

    public String getScore() {
        return score;
    }

    public boolean isState() {
        return state;
    }

    public String getTip() {
        return tip;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
