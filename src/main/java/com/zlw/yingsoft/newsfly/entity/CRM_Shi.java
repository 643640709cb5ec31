/*
 * Holds a pair of text fields, cityid and city, and parcels them. writeToParcel writes the
 * inherited state and then the id before the name. CREATOR rebuilds an instance through the
 * protected constructor, which reads the id and then the name.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_Shi extends BaseResultEntity<CRM_Shi> {

    public static final String CITYID = "cityid";// 市id
    public static final String CITY = "city";// 市
    private String cityid;
    private String city;

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes cityid then city. The protected constructor must read in the same order, or the
        // two values trade places.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cityid);
        dest.writeString(this.city);
    }

    public CRM_Shi() {
    }

    protected CRM_Shi(Parcel in) {
        this.cityid = in.readString();
        this.city = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<CRM_Shi> CREATOR = new Creator<CRM_Shi>() {
        @Override
        public CRM_Shi createFromParcel(Parcel source) {
            return new CRM_Shi(source);
        }

        @Override
        public CRM_Shi[] newArray(int size) {
            return new CRM_Shi[size];
        }
    };
}
