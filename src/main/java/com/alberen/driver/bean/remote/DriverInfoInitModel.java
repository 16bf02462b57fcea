/*
 * Holds a driver-information reply as plain data. The outer record carries a message, a step
 * number, a list of strings, an OssBaseInfoModel and a nested AuthInitModel with identity,
 * licence, certificate and signature values. Nothing is computed: each getter returns the field as
 * last set, and each setter overwrites it without checks. Reference fields stay null and int
 * fields stay 0 until set. Callers must therefore handle null, and must tell an unset 0 apart from
 * a real 0 by other means.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

public class DriverInfoInitModel {

    /**
     * Nested record of the driver's details. It is null until set, so callers should check it
     * before reaching into its getters.
     */
    private AuthInitModel user_info;
    private String msg;
    private OssBaseInfoModel authorize;
    /**
     * May be null when never set. The class does not replace a missing list with an empty one.
     */
    private List<String> apply;
    /**
     * Plain int, so an unset step reads as 0, exactly like an explicit 0.
     */
    private int step;

    public List<String> getApply() {
        return apply;
    }

    public OssBaseInfoModel getAuthorize() {
        return authorize;
    }

    public String getMsg() {
        return msg;
    }

    public int getStep() {
        return step;
    }

    public AuthInitModel getUser_info() {
        return user_info;
    }

    /**
     * Stores the caller's list reference itself, not a copy. Later changes to that list show
     * through getApply(), and changes made through getApply() reach the caller's list.
     */
    public void setApply(List<String> apply) {
        this.apply = apply;
    }

    public void setAuthorize(OssBaseInfoModel authorize) {
        this.authorize = authorize;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUser_info(AuthInitModel user_info) {
        this.user_info = user_info;
    }

    /**
     * Static nested class, so it can be created without an outer DriverInfoInitModel. It holds
     * only strings and ints and does no validation, formatting or date handling of its own.
     */
    public static class AuthInitModel {

        private String accountId;
        /**
         * No range check: any int set here is kept as is, and an unset value reads 0.
         */
        private int auditState;
        private String avatar;
        private String drivingAuthority;
        /**
         * Each value and its matching Img field, such as drivingBack and drivingBackImg, are
         * separate strings. Setting one never changes the other, so code that updates a pair must
         * set both itself.
         */
        private String drivingBack;
        private String drivingBackImg;
        /**
         * Start and End values for each document are raw strings. Nothing here parses or compares
         * them, so checks such as start before end belong to callers.
         */
        private String drivingEnd;
        /**
         * The Expire ints are stored apart from the End strings, and this class never derives one
         * from the other. A caller can set them so they disagree.
         */
        private int drivingExpire;
        private String drivingFace;
        private String drivingFaceImg;
        private String drivingStart;
        private String drivingType;
        private String faceImg;
        private String faceImgImg;
        /**
         * Held as a String, so a numeric comparison needs parsing by the caller, which fails on
         * null or non-numeric text.
         */
        private String faceScore;
        private String idCardBack;
        private String idCardBackImg;
        private String idCardEnd;
        private int idCardExpire;
        private String idCardFace;
        private String idCardFaceImg;
        /**
         * Kept exactly as given, with no length or format check.
         */
        private String idCardNumber;
        private String idCardStart;
        private String name;
        private String qualificationCertificate;
        private String qualificationCertificateCode;
        private String qualificationCertificateEnd;
        private int qualificationCertificateExpire;
        private String qualificationCertificateImg;
        private String qualificationCertificateStart;
        private String qualificationCertificateType;
        private String remark;
        /**
         * Plain int like the other state fields: unset reads 0 and any value is accepted.
         */
        private int selfEdit;
        private String signName;
        private String signNameImg;

        public String getAccountId() {
            return accountId;
        }

        public int getAuditState() {
            return auditState;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDrivingAuthority() {
            return drivingAuthority;
        }

        public String getDrivingBack() {
            return drivingBack;
        }

        public String getDrivingBackImg() {
            return drivingBackImg;
        }

        public String getDrivingEnd() {
            return drivingEnd;
        }

        public int getDrivingExpire() {
            return drivingExpire;
        }

        public String getDrivingFace() {
            return drivingFace;
        }

        public String getDrivingFaceImg() {
            return drivingFaceImg;
        }

        public String getDrivingStart() {
            return drivingStart;
        }

        public String getDrivingType() {
            return drivingType;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public String getFaceImgImg() {
            return faceImgImg;
        }

        public String getFaceScore() {
            return faceScore;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public String getIdCardBackImg() {
            return idCardBackImg;
        }

        public String getIdCardEnd() {
            return idCardEnd;
        }

        public int getIdCardExpire() {
            return idCardExpire;
        }

        public String getIdCardFace() {
            return idCardFace;
        }

        public String getIdCardFaceImg() {
            return idCardFaceImg;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public String getIdCardStart() {
            return idCardStart;
        }

        public String getName() {
            return name;
        }

        public String getQualificationCertificate() {
            return qualificationCertificate;
        }

        public String getQualificationCertificateCode() {
            return qualificationCertificateCode;
        }

        public String getQualificationCertificateEnd() {
            return qualificationCertificateEnd;
        }

        public int getQualificationCertificateExpire() {
            return qualificationCertificateExpire;
        }

        public String getQualificationCertificateImg() {
            return qualificationCertificateImg;
        }

        public String getQualificationCertificateStart() {
            return qualificationCertificateStart;
        }

        public String getQualificationCertificateType() {
            return qualificationCertificateType;
        }

        public String getRemark() {
            return remark;
        }

        public int getSelfEdit() {
            return selfEdit;
        }

        public String getSignName() {
            return signName;
        }

        public String getSignNameImg() {
            return signNameImg;
        }

        /**
         * The setters below assign straight to their fields with no null or format checks. A null
         * stored here comes back unchanged from the matching getter.
         */
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDrivingAuthority(String drivingAuthority) {
            this.drivingAuthority = drivingAuthority;
        }

        public void setDrivingBack(String drivingBack) {
            this.drivingBack = drivingBack;
        }

        public void setDrivingBackImg(String drivingBackImg) {
            this.drivingBackImg = drivingBackImg;
        }

        public void setDrivingEnd(String drivingEnd) {
            this.drivingEnd = drivingEnd;
        }

        public void setDrivingExpire(int drivingExpire) {
            this.drivingExpire = drivingExpire;
        }

        public void setDrivingFace(String drivingFace) {
            this.drivingFace = drivingFace;
        }

        public void setDrivingFaceImg(String drivingFaceImg) {
            this.drivingFaceImg = drivingFaceImg;
        }

        public void setDrivingStart(String drivingStart) {
            this.drivingStart = drivingStart;
        }

        public void setDrivingType(String drivingType) {
            this.drivingType = drivingType;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setFaceImgImg(String faceImgImg) {
            this.faceImgImg = faceImgImg;
        }

        public void setFaceScore(String faceScore) {
            this.faceScore = faceScore;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public void setIdCardBackImg(String idCardBackImg) {
            this.idCardBackImg = idCardBackImg;
        }

        public void setIdCardEnd(String idCardEnd) {
            this.idCardEnd = idCardEnd;
        }

        public void setIdCardExpire(int idCardExpire) {
            this.idCardExpire = idCardExpire;
        }

        public void setIdCardFace(String idCardFace) {
            this.idCardFace = idCardFace;
        }

        public void setIdCardFaceImg(String idCardFaceImg) {
            this.idCardFaceImg = idCardFaceImg;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public void setIdCardStart(String idCardStart) {
            this.idCardStart = idCardStart;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQualificationCertificate(String qualificationCertificate) {
            this.qualificationCertificate = qualificationCertificate;
        }

        public void setQualificationCertificateCode(String qualificationCertificateCode) {
            this.qualificationCertificateCode = qualificationCertificateCode;
        }

        public void setQualificationCertificateEnd(String qualificationCertificateEnd) {
            this.qualificationCertificateEnd = qualificationCertificateEnd;
        }

        public void setQualificationCertificateExpire(int qualificationCertificateExpire) {
            this.qualificationCertificateExpire = qualificationCertificateExpire;
        }

        public void setQualificationCertificateImg(String qualificationCertificateImg) {
            this.qualificationCertificateImg = qualificationCertificateImg;
        }

        public void setQualificationCertificateStart(String qualificationCertificateStart) {
            this.qualificationCertificateStart = qualificationCertificateStart;
        }

        public void setQualificationCertificateType(String qualificationCertificateType) {
            this.qualificationCertificateType = qualificationCertificateType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSelfEdit(int selfEdit) {
            this.selfEdit = selfEdit;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public void setSignNameImg(String signNameImg) {
            this.signNameImg = signNameImg;
        }
    }
}
