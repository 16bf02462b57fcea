/*
 * Data for a three-level picker: each instance is one top-level entry with a name and a list of
 * CityBean, and each CityBean has a name and a list of area strings. The picker library asks
 * getPickerViewText for the text to show at the top level, and it gets name back unchanged. Any
 * list left unset stays null, so code that builds picker columns from city or area must check for
 * null before iterating.
 */
package com.alberen.driver.bean.local;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {


    private String name; //等级一 省
    private List<CityBean> city; //等级二 市 集合

    /**
     * The accessor pair is named cityList but reads and writes the field city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
    //------------  二级列表  ---------------------

    public static class CityBean {
        private String name;//二级列表 市
        private List<String> area;//三级列表 区

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
