/*
 * Carries a token String and a boolean check result through paired accessors; checkRes starts
 * false, so an unset result reads the same as one explicitly set to false.
 */
package com.alberen.driver.bean.remote;

public class CodeCheckModel {
    private String captcha_access_token;
    private boolean checkRes;

    public String getCaptcha_access_token() {
        return this.captcha_access_token;
    }

    public boolean isCheckRes() {
        return this.checkRes;
    }

    public void setCaptcha_access_token(String captcha_access_token) {
        this.captcha_access_token = captcha_access_token;
    }

    public void setCheckRes(boolean checkRes) {
        this.checkRes = checkRes;
    }
}
