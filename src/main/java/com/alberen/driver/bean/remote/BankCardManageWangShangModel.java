/*
 * Holds one bank card record as sixteen text properties, each with a plain getter and setter and
 * no validation, conversion or defaulting. Every value, timestamps and frozen_state included, is a
 * String, so a field that was never set reads back as null rather than as zero or an empty string.
 * The accessor names keep the underscores of the fields, so under the JavaBean naming rule
 * getAccount_id and setAccount_id form a property named account_id. Its fields are the twelve text
 * fields of CheckDriverModel.BankCardInfoBean.DriverBean plus bank_entity_id and bank_name, with
 * collection_code and tax_source_id held flat here rather than in a nested AccountBean.
 */
package com.alberen.driver.bean.remote;

public class BankCardManageWangShangModel {
    private String id;
    private String account_id;
    private String bank_entity_id;
    private String type;
    private String item_id;
    private String name;
    private String certificate_type;
    private String certificate_no;
    /**
     * created_at and updated_at are kept as text and nothing here parses them, so ordering or
     * comparing two records needs a conversion by the caller.
     */
    private String created_at;
    private String updated_at;
    /**
     * frozen_state is text here, while CheckDriverModel.DriverInfoBean keeps frozenState as an
     * int, so the two cannot be compared without converting one side.
     */
    private String frozen_state;
    private String bank_name;
    private String unified_social_credit_code;
    private String collection_code;
    private String member_name;
    private String tax_source_id;

    public String getAccount_id() {
        return account_id;
    }

    public String getBank_entity_id() {
        return bank_entity_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public String getCollection_code() {
        return collection_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFrozen_state() {
        return frozen_state;
    }

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getName() {
        return name;
    }

    public String getTax_source_id() {
        return tax_source_id;
    }

    public String getType() {
        return type;
    }

    public String getUnified_social_credit_code() {
        return unified_social_credit_code;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Setters store the argument as given, null included, and overwrite any earlier value; there
     * is no check that the text is non-empty or well formed.
     */
    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setBank_entity_id(String bank_entity_id) {
        this.bank_entity_id = bank_entity_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public void setCollection_code(String collection_code) {
        this.collection_code = collection_code;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFrozen_state(String frozen_state) {
        this.frozen_state = frozen_state;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTax_source_id(String tax_source_id) {
        this.tax_source_id = tax_source_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnified_social_credit_code(String unified_social_credit_code) {
        this.unified_social_credit_code = unified_social_credit_code;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
