/*
 * Holds two strings, vdtTm and roadTransport, as set. Both are null until assigned, and no parsing
 * or checks are done.
 */
package com.alberen.driver.bean.remote;

public class GetRoadLicenseModel {

    private String vdtTm;
    private String roadTransport;

    public String getRoadTransport() {
        return roadTransport;
    }

    public String getVdtTm() {
        return vdtTm;
    }

    public void setRoadTransport(String roadTransport) {
        this.roadTransport = roadTransport;
    }

    public void setVdtTm(String vdtTm) {
        this.vdtTm = vdtTm;
    }
}
