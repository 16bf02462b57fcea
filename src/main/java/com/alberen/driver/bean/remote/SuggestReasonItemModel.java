package com.alberen.driver.bean.remote;

/**
 * A feedback reason; select is the list's own mark of the chosen one.
 */
public class SuggestReasonItemModel {
    private String name;
    private String content;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }
}
