/*
 * A result entity that pairs a rows string with a list of BD_YiJi_FenLei1 key/value items. It can
 * be sent through a Parcel: writeToParcel writes the base data, then rows, then the list, and the
 * protected constructor rebuilds the list using the element type's CREATOR.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

public class BD_YiJi_FenLei extends BaseResultEntity<BD_YiJi_FenLei> {
    public static final String ROWS = "rows";
    /**
     * Stored as text, not as a count, so it is not checked against the list size.
     */
    private String rows;
    private ArrayList<BD_YiJi_FenLei1> list;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public ArrayList<BD_YiJi_FenLei1> getList() {
        return list;
    }

    public void setList(ArrayList<BD_YiJi_FenLei1> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rows);
        // writeTypedList writes a count and then each element. A null list is written as -1.
        dest.writeTypedList(this.list);
    }

    public BD_YiJi_FenLei() {
    }

    protected BD_YiJi_FenLei(Parcel in) {
        this.rows = in.readString();
        // Needs BD_YiJi_FenLei1.CREATOR to build each element. A -1 count read back gives a null
        // list rather than an empty one.
        this.list = in.createTypedArrayList(BD_YiJi_FenLei1.CREATOR);
    }

    public static final Parcelable.Creator<BD_YiJi_FenLei> CREATOR = new Parcelable.Creator<BD_YiJi_FenLei>() {
        public BD_YiJi_FenLei createFromParcel(Parcel source) {
            return new BD_YiJi_FenLei(source);
        }

        public BD_YiJi_FenLei[] newArray(int size) {
            return new BD_YiJi_FenLei[size];
        }
    };
}
