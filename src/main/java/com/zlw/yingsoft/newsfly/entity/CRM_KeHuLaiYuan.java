/*
 * Holds a pair of Strings, a source number and a source name, with getters and setters, and makes
 * the pair Parcelable. writeToParcel writes BaseResultEntity's part and then the number before the
 * name, and the Parcel constructor reads the number and the name back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 客户来源
 */

public class CRM_KeHuLaiYuan extends BaseResultEntity<CRM_KeHuLaiYuan> {

    public static final String SOURCENO = "SourceNo";
    public static final String SOURCENAME = "SourceName";
    private String SourceNo;
    private String SourceName;

    public String getSourceNo() {
        return SourceNo;
    }

    public void setSourceNo(String sourceNo) {
        SourceNo = sourceNo;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public static final Parcelable.Creator<CRM_KeHuLaiYuan> CREATOR = new Parcelable.Creator<CRM_KeHuLaiYuan>() {
        @Override
        public CRM_KeHuLaiYuan createFromParcel(Parcel in) {
            return new CRM_KeHuLaiYuan(in);
        }

        @Override
        public CRM_KeHuLaiYuan[] newArray(int size) {
            return new CRM_KeHuLaiYuan[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Number first, then name; swapping these two lines without swapping the reads would
        // return each value in the other field.
        dest.writeString(this.SourceNo);
        dest.writeString(this.SourceName);
    }

    public CRM_KeHuLaiYuan() {
    }

    protected CRM_KeHuLaiYuan(Parcel in) {
        this.SourceNo = in.readString();
        this.SourceName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
