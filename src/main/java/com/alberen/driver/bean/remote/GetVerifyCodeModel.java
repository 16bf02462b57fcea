/*
 * Holds one token string, which stays null until set and is returned unchanged.
 */
package com.alberen.driver.bean.remote;

public class GetVerifyCodeModel {

    private String captcha_token;

    public String getCaptcha_token() {
        return captcha_token;
    }

    public void setCaptcha_token(String captcha_token) {
        this.captcha_token = captcha_token;
    }
}
