/*
 * Holds an area id and an area name as two Strings with getters and setters, and makes them
 * Parcelable. writeToParcel writes BaseResultEntity's part and then the id before the name, and
 * the Parcel constructor reads them back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 区域
 */

public class CRM_Qu extends BaseResultEntity<CRM_Qu> {

    /**
     * The key values "areaid" and "area" are the same texts held by the matching constants in
     * CRM_JZDS_Liet.
     */
    public static final String AREAID = "areaid";
    public static final String AREA = "area";
    private String areaid;
    private String area;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public static final Parcelable.Creator<CRM_Qu> CREATOR = new Parcelable.Creator<CRM_Qu>() {
        @Override
        public CRM_Qu createFromParcel(Parcel in) {
            return new CRM_Qu(in);
        }

        @Override
        public CRM_Qu[] newArray(int size) {
            return new CRM_Qu[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.areaid);
        dest.writeString(this.area);
    }

    public CRM_Qu() {
    }

    protected CRM_Qu(Parcel in) {
        this.areaid = in.readString();
        this.area = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field is a file descriptor.
        return 0;
    }
}
