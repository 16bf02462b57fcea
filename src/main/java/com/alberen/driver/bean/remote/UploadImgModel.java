/*
 * Holds four plain values, an int ck and the Strings reflush, sign and token, read and written
 * through direct getters and setters with no checks.
 */
package com.alberen.driver.bean.remote;

public class UploadImgModel {

    /**
     * A primitive int, so an unset ck reads as 0.
     */
    private int ck;
    private String reflush;
    private String sign;
    private String token;

    public int getCk() {
        return ck;
    }

    public String getReflush() {
        return reflush;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public void setCk(int ck) {
        this.ck = ck;
    }

    public void setReflush(String reflush) {
        this.reflush = reflush;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
