/*
 * Holds the same nine object-storage strings as OssBaseInfoModel plus a list of strings named
 * spaces, each with a getter and setter. The two classes share no supertype, so a field added to
 * or renamed in one has to be changed in the other by hand.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

/**
 * 用户获取STS角色令牌
 */
public class OssInfoModel {

    private String AccessKeyId;
    private String AccessKeySecret;
    private String bucket;
    private String callbackBody;
    private String callbackBodyType;
    private String callbackUrl;
    private String endpoint;
    /**
     * Expiration stays a raw string here as well, with no parsing or time comparison.
     */
    private String Expiration;
    private String SecurityToken;

    /**
     * spaces is stored by reference: setSpaces keeps the caller's list and getSpaces returns that
     * same list, so changes made through either are seen by both. It is null until set.
     */
    private List<String> spaces;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCallbackBody() {
        return callbackBody;
    }

    public String getCallbackBodyType() {
        return callbackBodyType;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public List<String> getSpaces() {
        return spaces;
    }

    /**
     * Assigns without "this." for the same reason as in OssBaseInfoModel: the lowercase parameter
     * name does not shadow the capitalized field.
     */
    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setCallbackBody(String callbackBody) {
        this.callbackBody = callbackBody;
    }

    public void setCallbackBodyType(String callbackBodyType) {
        this.callbackBodyType = callbackBodyType;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setSpaces(List<String> spaces) {
        this.spaces = spaces;
    }
}
