/*
 * Holds one page of order entries, a page number, a count and the list of TranslateOrderItemModel
 * items, through plain getters and setters.
 */
package com.alberen.driver.bean.remote;

import java.util.List;

/**
 * Not Serializable, unlike the items it holds, and nothing here ties num to the list size.
 */
public class TranslateOrderModel {

    private int num;
    private int page;
    private List<TranslateOrderItemModel> order;

    public int getNum() {
        return num;
    }

    public int getPage() {
        return page;
    }

    public List<TranslateOrderItemModel> getOrder() {
        return order;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setOrder(List<TranslateOrderItemModel> order) {
        this.order = order;
    }


}
