package com.alberen.driver.bean.remote;

/**
 * A feedback reason; select is the list's own mark of the chosen one. id is what a submitted
 * feedback names its reason by (question_type).
 */
public class SuggestReasonItemModel {
    private String id;
    private String name;
    private String content;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
