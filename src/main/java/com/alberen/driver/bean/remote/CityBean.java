package com.alberen.driver.bean.remote;

import java.util.List;

/**
 * A city of the region picker (asset city_list.json): its label, code and its districts.
 */
public class CityBean extends AreaBean {
    private List<AreaBean> children;

    public List<AreaBean> getChildren() {
        return children;
    }

    public void setChildren(List<AreaBean> children) {
        this.children = children;
    }
}
