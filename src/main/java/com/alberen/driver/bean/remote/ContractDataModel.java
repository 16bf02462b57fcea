/*
 * Serializable holder of two Strings, contract and notice, both null until set; since it has only
 * String fields, its instances serialize with no extra handling.
 */
package com.alberen.driver.bean.remote;

import java.io.Serializable;

public class ContractDataModel implements Serializable {
    private String contract;
    private String notice;

    public String getContract() {
        return contract;
    }

    public String getNotice() {
        return notice;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
