package com.alberen.driver.bean.remote;

import java.util.List;

/**
 * A page of a list reply: the items and the number of pages.
 */
public class BaseListModel<T> {
    public List<T> list;
    public int totalPage;

    public List<T> getList() {
        return list;
    }
}
