/*
 * Holds a single int ck with a getter and setter; it reads 0 until set.
 */
package com.alberen.driver.bean.remote;

/**
 * 发送验证码
 */
public class SendVerifyCodeModel {

    private int ck;

    public int getCk() {
        return ck;
    }

    public void setCk(int ck) {
        this.ck = ck;
    }
}
