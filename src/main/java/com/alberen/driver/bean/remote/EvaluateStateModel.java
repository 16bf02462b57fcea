package com.alberen.driver.bean.remote;

/**
 * Plain record of five int values for an evaluation state, with getters and setters and no checks.
 * Each reads 0 until set, so an absent value cannot be told from an explicit 0.
 */
public class EvaluateStateModel {
    private int interflowSafe;
    /**
     * isRate is an int, not a boolean, so callers must compare it with a number rather than test
     * it as true or false.
     */
    private int isRate;
    private int multiple;
    private int payTransport;
    private int serviceScore;

    public int getInterflowSafe() {
        return interflowSafe;
    }

    public int getIsRate() {
        return isRate;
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

    public void setInterflowSafe(int interflowSafe) {
        this.interflowSafe = interflowSafe;
    }

    public void setIsRate(int isRate) {
        this.isRate = isRate;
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
}
