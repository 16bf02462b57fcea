/*
 * Holds an int ck and a String job_url, read and written directly with no checks; an unset ck
 * reads as 0.
 */
package com.alberen.driver.bean.remote;

public class UploadJobImgModel {

    private int ck;
    private String job_url;

    public int getCk() {
        return ck;
    }

    public String getJob_url() {
        return job_url;
    }

    public void setCk(int ck) {
        this.ck = ck;
    }

    public void setJob_url(String job_url) {
        this.job_url = job_url;
    }
}
