package com.alberen.driver.bean.remote;

import java.util.List;

/**
 * A province of the region picker (asset city_list.json): its label, code and its cities.
 */
public class ProvinceCityAreaBean extends AreaBean {
    private List<CityBean> children;

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }
}
