/*
 * Wraps a single String, TrafficCompany, with accessors, a key constant and Parcelable support.
 * writeToParcel writes the base class's data and then the one string. CREATOR rebuilds an instance
 * whose constructor reads that string back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class YunShuGongSi extends BaseResultEntity<YunShuGongSi> {
    private String TrafficCompany;

    public String getTrafficCompany() {
        return TrafficCompany;
    }

    public void setTrafficCompany(String value) {
        this.TrafficCompany = value;
    }

    public static final Parcelable.Creator<YunShuGongSi> CREATOR = new Parcelable.Creator<YunShuGongSi>() {
        @Override
        public YunShuGongSi createFromParcel(Parcel source) {
            return new YunShuGongSi(source);
        }

        @Override
        public YunShuGongSi[] newArray(int size) {
            return new YunShuGongSi[size];
        }
    };

    public static final String TRAFFICCOMPANY = "TrafficCompany";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only this class's field is written after the base data; a null value is written as a
        // null marker.
        dest.writeString(this.TrafficCompany);
    }

    /**
     * TrafficCompany stays null until set.
     */
    public YunShuGongSi() {
    }

    protected YunShuGongSi(Parcel in) {
        this.TrafficCompany = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
