/*
 * Wraps a single staff name string that can be written to an Android Parcel and rebuilt from one
 * through CREATOR; STAFFNAME is the key spelled exactly like the field.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 公文详情员工姓名实体
 */
public class GongWen_XQY_w extends BaseResultEntity<GongWen_XQY_w> {

    public static final String STAFFNAME = "StaffName";
    //员工姓名
    private String StaffName;


    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    /**
     * After the superclass's data, the StaffName string is the only value this class adds; null is
     * written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(StaffName);
    }

    public GongWen_XQY_w() {
    }

    /**
     * Reads back just StaffName, the one string writeToParcel adds after the superclass data.
     */
    protected GongWen_XQY_w(Parcel in) {
        StaffName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public, static and named CREATOR so Android can find it; createFromParcel calls the
     * protected constructor.
     */
    public static final Parcelable.Creator<GongWen_XQY_w> CREATOR = new Parcelable.Creator<GongWen_XQY_w>() {
        @Override
        public GongWen_XQY_w createFromParcel(Parcel source) {
            return new GongWen_XQY_w(source);
        }

        @Override
        public GongWen_XQY_w[] newArray(int size) {
            return new GongWen_XQY_w[size];
        }
    };
}
