/*
 * Holds one hotline string, returned exactly as set and null until assigned.
 */
package com.alberen.driver.bean.remote;

public class HotLineModel {

    private String hotLine;

    public String getHotLine() {
        return hotLine;
    }

    public void setHotLine(String hotLine) {
        this.hotLine = hotLine;
    }
}
