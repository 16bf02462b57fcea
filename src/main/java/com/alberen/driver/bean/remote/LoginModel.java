/*
 * Carries a token, an expire_in count and a UserInfoModel through plain accessors. expire_in is a
 * primitive int, so it reads 0 until set.
 */
package com.alberen.driver.bean.remote;

public class LoginModel {

    private int expire_in;
    private String token;
    private UserInfoModel userInfo;

    public int getExpire_in() {
        return expire_in;
    }

    public String getToken() {
        return token;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }

    public void setExpire_in(int expire_in) {
        this.expire_in = expire_in;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }
}
