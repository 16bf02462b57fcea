/*
 * Mutable record of one app version entry, with a getter and setter per field and no logic that
 * checks or compares the values.
 */
package com.alberen.driver.bean.remote;

public class AppVersionModel {
    private String appUrl;
    private String date;
    private String description;
    /**
     * isForce and type are plain ints that read 0 when unset; nothing here limits them to
     * particular values, so callers decide what each number means.
     */
    private int isForce;
    private String itemId;
    private int type;
    /**
     * versionCode is an int and compares numerically, whereas versionName is text, where a plain
     * string comparison puts "1.10" before "1.9".
     */
    private int versionCode;
    private String versionName;

    public String getAppUrl() {
        return appUrl;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getItemId() {
        return itemId;
    }

    public int getType() {
        return type;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
