/*
 * Groups two parts of an initial response: an ApplyBean carrying a list of space strings, and an
 * OssBaseInfoModel held under the name scrip. Both stay null until set, and getSpaces returns the
 * stored list itself.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

public class SuggestInitModel {

    private ApplyBean apply;
    private OssBaseInfoModel scrip;

    public ApplyBean getApply() {
        return apply;
    }

    public OssBaseInfoModel getScrip() {
        return scrip;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public void setScrip(OssBaseInfoModel scrip) {
        this.scrip = scrip;
    }

    public static class ApplyBean {
        private List<String> spaces;

        public List<String> getSpaces() {
            return spaces;
        }

        public void setSpaces(List<String> spaces) {
            this.spaces = spaces;
        }
    }
}
