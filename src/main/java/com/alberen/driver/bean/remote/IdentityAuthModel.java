/*
 * Holds an identity-authorization summary: an int named all, car audit and frozen states, user
 * audit and frozen states, a certificate code, a road number and an overall boolean. Getters and
 * setters pass the fields through without checks.
 */
package com.alberen.driver.bean.remote;

public class IdentityAuthModel {

    /**
     * An int with no range check that reads 0 until set. Nothing here computes it from the other
     * fields.
     */
    private int all;
    /**
     * The car states are Strings but the user states are ints. Callers compare the car states with
     * equals() and must handle null, while the user states are compared with == and default to 0.
     */
    private String carAuditState;  //车辆审核状态
    private String carFrozenState;  //车辆冻结状态
    private String qualificationCertificateCode;
    private String roadNum;
    /**
     * A separate boolean that reads false until set. It is not derived from the audit or frozen
     * states.
     */
    private boolean state;
    private int userAuditState;    //车主审核状态
    private int userFrozenState;   //车主冻结状态

    public int getAll() {
        return all;
    }

    public String getCarAuditState() {
        return carAuditState;
    }

    public String getCarFrozenState() {
        return carFrozenState;
    }

    public String getQualificationCertificateCode() {
        return qualificationCertificateCode;
    }

    public String getRoadNum() {
        return roadNum;
    }

    public int getUserAuditState() {
        return userAuditState;
    }

    public int getUserFrozenState() {
        return userFrozenState;
    }

    public boolean isState() {
        return state;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setCarAuditState(String carAuditState) {
        this.carAuditState = carAuditState;
    }

    public void setCarFrozenState(String carFrozenState) {
        this.carFrozenState = carFrozenState;
    }

    public void setQualificationCertificateCode(String qualificationCertificateCode) {
        this.qualificationCertificateCode = qualificationCertificateCode;
    }

    public void setRoadNum(String roadNum) {
        this.roadNum = roadNum;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setUserAuditState(int userAuditState) {
        this.userAuditState = userAuditState;
    }

    public void setUserFrozenState(int userFrozenState) {
        this.userFrozenState = userFrozenState;
    }
}
