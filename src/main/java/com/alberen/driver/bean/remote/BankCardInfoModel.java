/*
 * Mutable record of one bank card entry with fifteen String fields (id, uid, twelve fields
 * prefixed b_, and type_name) plus ws_bank_id typed as Object. Each field has one getter and one
 * setter, and no method parses, formats or checks a value. Values come back exactly as they were
 * set, and unset fields read as null.
 */
package com.alberen.driver.bean.remote;

public class BankCardInfoModel {
    private String id;
    private String uid;
    /**
     * b_state and b_time are Strings, so comparing states or ordering by time is a string
     * comparison unless the caller parses them first.
     */
    private String b_state;
    private String b_time;
    private String b_bank;
    private String b_name;
    /**
     * b_num and b_cnum are Strings, which keeps a leading zero such as in "0123" and long digit
     * runs intact where a numeric type would drop or overflow them.
     */
    private String b_num;
    /**
     * b_province, b_city and b_area are three independent strings; nothing keeps them consistent
     * with one another or with b_sub_branch.
     */
    private String b_province;
    private String b_city;
    private String b_area;
    private String b_sub_branch;
    private String b_phone;
    private String b_code;
    private String b_cnum;
    private String type_name;
    /**
     * ws_bank_id is typed Object, so its runtime type depends on how it was set; callers must
     * check it with instanceof before casting, and it may be null.
     */
    private Object ws_bank_id;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getB_state() {
        return b_state;
    }

    public String getB_time() {
        return b_time;
    }

    public String getB_bank() {
        return b_bank;
    }

    public String getB_name() {
        return b_name;
    }

    public String getB_num() {
        return b_num;
    }

    public String getB_province() {
        return b_province;
    }

    public String getB_city() {
        return b_city;
    }

    public String getB_area() {
        return b_area;
    }

    public String getB_sub_branch() {
        return b_sub_branch;
    }

    public String getB_phone() {
        return b_phone;
    }

    public String getB_code() {
        return b_code;
    }

    public String getB_cnum() {
        return b_cnum;
    }

    public String getType_name() {
        return type_name;
    }

    public Object getWs_bank_id() {
        return ws_bank_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setB_state(String b_state) {
        this.b_state = b_state;
    }

    public void setB_time(String b_time) {
        this.b_time = b_time;
    }

    public void setB_bank(String b_bank) {
        this.b_bank = b_bank;
    }

    public void setB_name(String b_name) {
        this.b_name = b_name;
    }

    public void setB_num(String b_num) {
        this.b_num = b_num;
    }

    public void setB_province(String b_province) {
        this.b_province = b_province;
    }

    public void setB_city(String b_city) {
        this.b_city = b_city;
    }

    public void setB_area(String b_area) {
        this.b_area = b_area;
    }

    public void setB_sub_branch(String b_sub_branch) {
        this.b_sub_branch = b_sub_branch;
    }

    public void setB_phone(String b_phone) {
        this.b_phone = b_phone;
    }

    public void setB_code(String b_code) {
        this.b_code = b_code;
    }

    public void setB_cnum(String b_cnum) {
        this.b_cnum = b_cnum;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setWs_bank_id(Object ws_bank_id) {
        this.ws_bank_id = ws_bank_id;
    }
}
