/*
 * Wraps a list of ZiDingYiBiaoDan_ZiBiao_1 rows together with a rows string, and parcels both so
 * the whole list can be handed between Android components.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

/**
 * 类的简要描述：自定义表单--表头
 */

public class ZiDingYiBiaoDan_ZiBiao extends BaseResultEntity<ZiDingYiBiaoDan_ZiBiao> {

    private String rows;
    /**
     * Null until setList is called; the getter hands out this same list object, so changes made
     * through it show up here.
     */
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> list;

    public static final String ROWS="rows";

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public ArrayList<ZiDingYiBiaoDan_ZiBiao_1> getList() {
        return list;
    }

    public void setList(ArrayList<ZiDingYiBiaoDan_ZiBiao_1> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rows);
        // writeTypedList records the list size and then writes each element through its own
        // writeToParcel; a null list is written as a marker and read back as null.
        dest.writeTypedList(this.list);
    }

    public ZiDingYiBiaoDan_ZiBiao() {
    }

    protected ZiDingYiBiaoDan_ZiBiao(Parcel in) {
        this.rows = in.readString();
        // Passing ZiDingYiBiaoDan_ZiBiao_1.CREATOR lets the parcel rebuild each element as that
        // type.
        this.list = in.createTypedArrayList(ZiDingYiBiaoDan_ZiBiao_1.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ZiDingYiBiaoDan_ZiBiao> CREATOR = new Parcelable.Creator<ZiDingYiBiaoDan_ZiBiao>() {
        @Override
        public ZiDingYiBiaoDan_ZiBiao createFromParcel(Parcel source) {
            return new ZiDingYiBiaoDan_ZiBiao(source);
        }

        @Override
        public ZiDingYiBiaoDan_ZiBiao[] newArray(int size) {
            return new ZiDingYiBiaoDan_ZiBiao[size];
        }
    };
}
