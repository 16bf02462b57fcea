/*
 * Mutable holder for five int scores, each with its own getter and setter and no value derived
 * from the others.
 */
package com.alberen.driver.bean.remote;

public class AcceptAverageBean {

    /**
     * All five are primitive ints, so an absent value reads as 0 and fractional scores cannot be
     * stored; any rounding must happen before a value is set.
     */
    private int interflowSafe;
    private int multiple;
    private int payTransport;
    private int serviceScore;
    private int time;

    public int getInterflowSafe() {
        return interflowSafe;
    }

    public int getMultiple() {
        return multiple;
    }

    public int getPayTransport() {
        return payTransport;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public int getTime() {
        return time;
    }

    public void setInterflowSafe(int interflowSafe) {
        this.interflowSafe = interflowSafe;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setPayTransport(int payTransport) {
        this.payTransport = payTransport;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
