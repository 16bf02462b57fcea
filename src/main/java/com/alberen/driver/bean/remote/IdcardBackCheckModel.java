/*
 * Holds an ID-card back-side check result: the start and end dates and the issue value as raw
 * strings, a request id, and a success flag. There is no parsing or validation.
 */
package com.alberen.driver.bean.remote;

public class IdcardBackCheckModel {
    private String end_date;
    private String issue;
    private String request_id;
    private String start_date;
    /**
     * Primitive boolean that reads false until set. An unset flag is therefore the same as a
     * failed check.
     */
    private boolean success;

    public String getEnd_date() {
        return end_date;
    }

    public String getIssue() {
        return issue;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
