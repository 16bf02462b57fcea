/*
 * Holds the reply to a file upload: an int status and error_code, a message, and a ResultBean
 * holding one String, oss_item_id.
 */
package com.alberen.driver.bean.remote;

public class UpLoadFileOKModel {

    private int status;
    /**
     * Null if never set, so null-check getResult() before calling getOss_item_id().
     */
    private ResultBean result;
    private String message;
    /**
     * The underscored name carries into its accessors, getError_code and setError_code.
     */
    private int error_code;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getError_code() {
        return error_code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public static class ResultBean {

        private String oss_item_id;

        public String getOss_item_id() {
            return oss_item_id;
        }

        public void setOss_item_id(String oss_item_id) {
            this.oss_item_id = oss_item_id;
        }
    }
}
