/*
 * A result entity that combines a rows string with a list of BaoBiaoXiangQingNeiRong key/value
 * items. It can be passed through a Parcel: writeToParcel writes the base data, then rows, then
 * the typed list, and the protected constructor reads rows and rebuilds the list using the element
 * type's CREATOR.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

public class BaoBiaoXiangQingNeiRong1 extends BaseResultEntity<BaoBiaoXiangQingNeiRong1> {

    public static final String ROWS = "rows";

    /**
     * Kept as text and not tied to the list's length by any code here.
     */
    private String rows;
    private ArrayList<BaoBiaoXiangQingNeiRong> list;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public ArrayList<BaoBiaoXiangQingNeiRong> getList() {
        return list;
    }

    public void setList(ArrayList<BaoBiaoXiangQingNeiRong> list) {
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
        // Writes the element count followed by each item. A null list is recorded as -1.
        dest.writeTypedList(this.list);
    }

    public BaoBiaoXiangQingNeiRong1() {
    }

    protected BaoBiaoXiangQingNeiRong1(Parcel in) {
        this.rows = in.readString();
        // Must come after rows to match the write order. A recorded -1 gives a null list, not an
        // empty one.
        this.list = in.createTypedArrayList(BaoBiaoXiangQingNeiRong.CREATOR);
    }

    public static final Parcelable.Creator<BaoBiaoXiangQingNeiRong1> CREATOR = new Parcelable.Creator<BaoBiaoXiangQingNeiRong1>() {
        public BaoBiaoXiangQingNeiRong1 createFromParcel(Parcel source) {
            return new BaoBiaoXiangQingNeiRong1(source);
        }

        public BaoBiaoXiangQingNeiRong1[] newArray(int size) {
            return new BaoBiaoXiangQingNeiRong1[size];
        }
    };
}
