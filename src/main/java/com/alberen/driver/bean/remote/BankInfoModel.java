package com.alberen.driver.bean.remote;

/**
 * A bank branch: its name and its branch number.
 */
public class BankInfoModel {
    private String branchName;
    private String branchNo;

    public String getBranchName() {
        return branchName;
    }

    public String getBranchNo() {
        return branchNo;
    }
}
