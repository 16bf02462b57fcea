/*
 * Carries object-storage setup values as nine strings: credentials, a bucket, an endpoint,
 * callback settings and an expiration, each with a getter and setter that store and return them
 * unchanged.
 */
package com.alberen.driver.bean.remote;

/**
 * OSS 初始化公共数据
 */
public class OssBaseInfoModel {

    /**
     * AccessKeyId, AccessKeySecret, Expiration and SecurityToken begin with a capital letter,
     * unlike the other fields here.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String bucket;
    private String callbackBody;
    private String callbackBodyType;
    private String callbackUrl;
    private String endpoint;
    /**
     * Expiration is held as a string. Nothing here parses it or compares it with the current time.
     */
    private String Expiration;
    private String SecurityToken;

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

    /**
     * The setter assigns without "this." because the parameter accessKeyId differs in case from
     * the field AccessKeyId and Java names are case-sensitive. If the field were renamed to
     * lowercase, this same line would assign the parameter to itself and leave the field null.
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
}
