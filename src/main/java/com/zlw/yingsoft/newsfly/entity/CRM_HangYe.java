/*
 * Holds a number and a name, IndNo and IndName, as text, with accessors, constants for the two
 * field names, and Android Parcel support. writeToParcel writes the superclass's data and then
 * IndNo and IndName, and the protected constructor, reached through CREATOR, reads them in that
 * order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_HangYe extends BaseResultEntity<CRM_HangYe> {
    public static final String INDNO = "IndNo";
    public static final String INDNAME = "IndName";
    /**
     * 行业编码
     */
    private String IndNo;
    /**
     * 名
     */
    private String IndName;
    public static final Parcelable.Creator<CRM_HangYe> CREATOR = new Parcelable.Creator<CRM_HangYe>() {
        @Override
        public CRM_HangYe createFromParcel(Parcel source) {
            return new CRM_HangYe(source);
        }

        @Override
        public CRM_HangYe[] newArray(int size) {
            return new CRM_HangYe[size];
        }
    };

    public String getIndNo() {
        return IndNo;
    }

    public void setIndNo(String indNo) {
        IndNo = indNo;
    }

    public String getIndName() {
        return IndName;
    }

    public void setIndName(String indName) {
        IndName = indName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, then IndNo before IndName, which is the same order the
        // Parcel constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.IndNo);
        dest.writeString(this.IndName);
    }

    public CRM_HangYe() {
    }

    /**
     * IndNo is read before IndName; reversing these two lines would swap the number and the name.
     */
    protected CRM_HangYe(Parcel in) {
        this.IndNo = in.readString();
        this.IndName = in.readString();
    }
}
