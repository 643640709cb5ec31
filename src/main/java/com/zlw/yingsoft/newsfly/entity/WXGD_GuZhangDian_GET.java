/*
 * Holds an SID1 string and an SName string with accessors and Android Parcel support.
 * writeToParcel writes the base class's data, then SID1, then SName, and the protected constructor
 * reached through CREATOR reads the two strings in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class WXGD_GuZhangDian_GET extends BaseResultEntity<WXGD_GuZhangDian_GET> {
    public static final String SID = "SID";
    public static final String SNAME = "SName";

    private String SID1;
    private String SName;

    public String getSID1() {
        return SID1;
    }

    public void setSID1(String value) {
        this.SID1 = value;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String value) {
        this.SName = value;
    }



    public WXGD_GuZhangDian_GET() {
    }

    /**
     * Order matters here: swapping these two reads would turn a written pair ("x", "y") into SID1
     * "y" and SName "x".
     */
    protected WXGD_GuZhangDian_GET(Parcel in) {
        this.SID1 = in.readString();
        this.SName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(SID1);
        dest.writeString(SName);
    }

    public static final Parcelable.Creator<WXGD_GuZhangDian_GET> CREATOR = new Parcelable.Creator<WXGD_GuZhangDian_GET>() {
        @Override
        public WXGD_GuZhangDian_GET createFromParcel(Parcel source) {
            return new WXGD_GuZhangDian_GET(source);
        }

        @Override
        public WXGD_GuZhangDian_GET[] newArray(int size) {
            return new WXGD_GuZhangDian_GET[size];
        }
    };

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are in the parcel.
        return 0;
    }
}
