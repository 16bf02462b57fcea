/*
 * Generic envelope for server responses: a status code, a typed result payload, a message, and
 * user-facing error fields, with plain getters and setters.
 */
package com.alberen.driver.base;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    public int status;
    public T result;
    public String message;
    public String error_user_title;
    public String error_user_msg;
    public int error_code;


    /**
     * Builds an envelope whose result is a string, cast unchecked to T. BaseActivity.onErrorCode
     * compares such strings, for example "连接错误".
     */
    public BaseBean(int status, String result) {
        this.status = status;
        this.result = (T) result;
    }

    /**
     * Success means exactly status 200. Any other code, including other 2xx values, counts as
     * failure.
     */
    public boolean requestSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError_user_title() {
        return error_user_title;
    }

    public void setError_user_title(String error_user_title) {
        this.error_user_title = error_user_title;
    }

    public String getError_user_msg() {
        return error_user_msg;
    }

    public void setError_user_msg(String error_user_msg) {
        this.error_user_msg = error_user_msg;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
