/*
 * Holds five counts, Count and four others, as Strings with getters and setters, and makes them
 * Parcelable. writeToParcel writes BaseResultEntity's part and then the five counts, and the
 * Parcel constructor reads them back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 客户数量
 */

public class CRM_KeHu_ShuLiang extends BaseResultEntity<CRM_KeHu_ShuLiang> {

    public static final String COUNT = "Count";
    public static final String WCLNUM = "WCLnum";
    public static final String YLXNUM = "YLXnum";
    public static final String YGBNUM = "YGBnum";
    public static final String WGBNUM = "WGBnum";

    /**
     * Counts are stored as text, not numbers, so nothing here checks that a value is numeric or
     * compares it with another count. A caller doing arithmetic must parse each value and handle
     * null, which every field holds after the no-arg constructor.
     */
    private String Count;
    private String WCLnum;
    private String YLXnum;
    private String YGBnum;
    private String WGBnum;

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getWCLnum() {
        return WCLnum;
    }

    public void setWCLnum(String WCLnum) {
        this.WCLnum = WCLnum;
    }

    public String getYLXnum() {
        return YLXnum;
    }

    public void setYLXnum(String YLXnum) {
        this.YLXnum = YLXnum;
    }

    public String getYGBnum() {
        return YGBnum;
    }

    public void setYGBnum(String YGBnum) {
        this.YGBnum = YGBnum;
    }

    public String getWGBnum() {
        return WGBnum;
    }

    public void setWGBnum(String WGBnum) {
        this.WGBnum = WGBnum;
    }

    public static final Parcelable.Creator<CRM_KeHu_ShuLiang> CREATOR = new Parcelable.Creator<CRM_KeHu_ShuLiang>() {
        @Override
        public CRM_KeHu_ShuLiang createFromParcel(Parcel in) {
            return new CRM_KeHu_ShuLiang(in);
        }

        @Override
        public CRM_KeHu_ShuLiang[] newArray(int size) {
            return new CRM_KeHu_ShuLiang[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order Count, WCLnum, YLXnum, YGBnum, WGBnum is matched read for read in the
        // Parcel constructor.
        dest.writeString(this.Count);
        dest.writeString(this.WCLnum);
        dest.writeString(this.YLXnum);
        dest.writeString(this.YGBnum);
        dest.writeString(this.WGBnum);
    }

    public CRM_KeHu_ShuLiang() {
    }

    protected CRM_KeHu_ShuLiang(Parcel in) {
        this.Count = in.readString();
        this.WCLnum = in.readString();
        this.YLXnum = in.readString();
        this.YGBnum = in.readString();
        this.WGBnum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
