/*
 * Holds an id string (SID1) and a name string (SName) and carries them across Android Parcels.
 * writeToParcel writes base-class content and then SID1 followed by SName. The Parcel constructor,
 * reached through CREATOR, reads SID1 and SName back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ZhaoPanFenLei extends BaseResultEntity<ZhaoPanFenLei> {
    public static final String SID = "SID";
    public static final String SNAME = "SName";

    /**
     * Both values are null until set or read from a Parcel.
     */
    private String SID1;
    private String SName;

    public String getSID1() {
        return SID1;
    }

    public void setSID1(String SID1) {
        this.SID1 = SID1;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String SName) {
        this.SName = SName;
    }

    public static final Creator<ZhaoPanFenLei> CREATOR = new Creator<ZhaoPanFenLei>() {
        @Override
        public ZhaoPanFenLei createFromParcel(Parcel in) {
            return new ZhaoPanFenLei(in);
        }

        @Override
        public ZhaoPanFenLei[] newArray(int size) {
            return new ZhaoPanFenLei[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.SID1);
        dest.writeString(this.SName);
    }

    public ZhaoPanFenLei() {
    }

    protected ZhaoPanFenLei(Parcel in) {
        // The read order mirrors the write order, SID1 then SName.
        this.SID1 = in.readString();
        this.SName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
