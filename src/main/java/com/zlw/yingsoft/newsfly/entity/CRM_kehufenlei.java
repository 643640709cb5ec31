/*
 * Carries a code and a name as two strings and makes them Parcelable so a record can pass between
 * Android components. writeToParcel and the protected constructor are the two halves of that round
 * trip, and CREATOR links them.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 客户分类
 */

public class CRM_kehufenlei extends BaseResultEntity<CRM_kehufenlei> {
    /**
     * Key names whose values match the field spellings exactly.
     */
    public static final String QUALITYNO = "QualityNo";// 客户分类代码	String
    public static final String QUALITYNAME = "QualityName";//	客户分类名称	String
    private String QualityNo;
    private String QualityName;

    public String getQualityNo() {
        return QualityNo;
    }

    public void setQualityNo(String QualityNo) {
        this.QualityNo = QualityNo;
    }

    public String getQualityName() {
        return QualityName;
    }

    public void setQualityName(String QualityName) {
        this.QualityName = QualityName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.QualityNo);
        dest.writeString(this.QualityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CRM_kehufenlei() {
    }

    /**
     * QualityNo must be read before QualityName because writeToParcel writes them in that order.
     */
    protected CRM_kehufenlei(Parcel in) {
        this.QualityNo = in.readString();
        this.QualityName = in.readString();
    }

    /**
     * Parcel looks up a public static field with exactly the name CREATOR to rebuild objects, so
     * this field can't be renamed. newArray returns an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<CRM_kehufenlei> CREATOR = new Parcelable.Creator<CRM_kehufenlei>() {
        @Override
        public CRM_kehufenlei createFromParcel(Parcel source) {
            return new CRM_kehufenlei(source);
        }

        @Override
        public CRM_kehufenlei[] newArray(int size) {
            return new CRM_kehufenlei[size];
        }
    };
}
