/*
 * Wraps a rows string and a list of ZDYBD_XiangQing_KY key/value entries so both can travel in an
 * Android Parcel. writeToParcel writes base-class content, then rows, then the list. The Parcel
 * constructor reads rows first and then rebuilds the list through ZDYBD_XiangQing_KY.CREATOR,
 * matching that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

public class ZDYBD_XiangQing extends BaseResultEntity<ZDYBD_XiangQing>{
    public static final String ROWS = "rows";

    private String rows;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public static final Creator<ZDYBD_XiangQing> CREATOR = new Creator<ZDYBD_XiangQing>() {
        @Override
        public ZDYBD_XiangQing createFromParcel(Parcel in) {
            return new ZDYBD_XiangQing(in);
        }

        @Override
        public ZDYBD_XiangQing[] newArray(int size) {
            return new ZDYBD_XiangQing[size];
        }
    };

    /**
     * Null until set. getList returns this same list instance, so changes a caller makes to it
     * show up in this object.
     */
    private ArrayList<ZDYBD_XiangQing_KY> list;

    public ArrayList<ZDYBD_XiangQing_KY> getList() {
        return list;
    }

    public void setList(ArrayList<ZDYBD_XiangQing_KY> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rows);
        dest.writeTypedList(this.list);
    }

    public ZDYBD_XiangQing() {
    }

    protected ZDYBD_XiangQing(Parcel in) {
        this.rows = in.readString();
        // A list written as null (count -1) comes back as null, not as an empty list.
        this.list = in.createTypedArrayList(ZDYBD_XiangQing_KY.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
