/*
 * A Key/Value pair of strings that can be passed through a Parcel, used as the element type of
 * BaoBiaoXiangQingNeiRong1's list. writeToParcel writes the base data and then Key and Value. The
 * protected constructor reads the two strings back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoBiaoXiangQingNeiRong extends BaseResultEntity<BaoBiaoXiangQingNeiRong> {

    /**
     * The constants' text matches the field names Key and Value.
     */
    public static final String KEY = "Key";
    public static final String VALUE = "Value";
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order Key then Value is the layout the constructor expects.
        dest.writeString(this.Key);
        dest.writeString(this.Value);
    }

    public BaoBiaoXiangQingNeiRong() {
    }

    protected BaoBiaoXiangQingNeiRong(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
    }

    /**
     * BaoBiaoXiangQingNeiRong1 uses this CREATOR to rebuild each list element.
     */
    public static final Parcelable.Creator<BaoBiaoXiangQingNeiRong> CREATOR = new Parcelable.Creator<BaoBiaoXiangQingNeiRong>() {
        public BaoBiaoXiangQingNeiRong createFromParcel(Parcel source) {
            return new BaoBiaoXiangQingNeiRong(source);
        }

        public BaoBiaoXiangQingNeiRong[] newArray(int size) {
            return new BaoBiaoXiangQingNeiRong[size];
        }
    };
}
