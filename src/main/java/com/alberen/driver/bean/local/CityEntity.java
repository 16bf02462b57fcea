/*
 * Plain mutable record for one city entry, read and written one field at a time through matching
 * getters and setters, with no logic between them.
 */
package com.alberen.driver.bean.local;

public class CityEntity {

    /**
     * All five fields are Strings that start null and are stored exactly as passed, so nothing
     * keeps name, pinyin and first consistent with one another.
     */
    private String key;
    private String name;
    private String pinyin;
    private String first;
    private String cityCode;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
