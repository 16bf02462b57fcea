/*
 * Holds four int counters (applying, canceled, completed and total) with getters and setters.
 * total is stored, not computed, so nothing keeps it equal to the sum of the other three, and each
 * counter reads 0 until set.
 */
package com.alberen.driver.bean.remote;

/**
 * 统计
 */
public class StatisticsModel {

    private int applying;
    private int canceled;
    private int completed;
    private int total;

    public int getApplying() {
        return applying;
    }

    public int getCanceled() {
        return canceled;
    }

    public int getCompleted() {
        return completed;
    }

    public int getTotal() {
        return total;
    }

    public void setApplying(int applying) {
        this.applying = applying;
    }

    public void setCanceled(int canceled) {
        this.canceled = canceled;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
