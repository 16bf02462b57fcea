/*
 * Holds a province, city and area name and can be passed between Android components as a
 * Parcelable.
 */
package com.alberen.driver.bean.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchCityResultBean implements Parcelable {

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<SearchCityResultBean> CREATOR = new Creator<SearchCityResultBean>() {
        @Override
        public SearchCityResultBean createFromParcel(Parcel source) {
            return new SearchCityResultBean(source);
        }

        @Override
        public SearchCityResultBean[] newArray(int size) {
            return new SearchCityResultBean[size];
        }
    };

    private String areaName;
    private String cityName;
    private String proName;

    public SearchCityResultBean() {
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProName() {
        return proName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order proName, cityName, areaName must match the read order in the Parcel
        // constructor; swapping two writes would, for example, put the city name into proName on
        // the reading side. writeString accepts null, and readString then gives null back.
        dest.writeString(this.proName);
        dest.writeString(this.cityName);
        dest.writeString(this.areaName);
    }

    public SearchCityResultBean(Parcel in) {
        this.proName = in.readString();
        this.cityName = in.readString();
        this.areaName = in.readString();
    }
}
