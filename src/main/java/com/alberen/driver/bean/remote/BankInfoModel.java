package com.alberen.driver.bean.remote;

import java.io.Serializable;

/**
 * A bank branch: its name and its branch number.
 */
public class BankInfoModel implements Serializable {
    private String branchName;
    private String branchNo;

    public String getBranchName() {
        return branchName;
    }

    public String getBranchNo() {
        return branchNo;
    }
}
