/*
 * A Key/Value pair of strings that can be passed through a Parcel, used as the element type of
 * BD_YiJi_FenLei's list. writeToParcel writes the base data, then Key and Value, and the protected
 * constructor reads the two strings back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BD_YiJi_FenLei1 extends BaseResultEntity<BD_YiJi_FenLei1> {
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
        // Key is written before Value, so the constructor must read them in that order.
        dest.writeString(this.Key);
        dest.writeString(this.Value);
    }

    public BD_YiJi_FenLei1() {
    }

    protected BD_YiJi_FenLei1(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
    }

    /**
     * BD_YiJi_FenLei passes this CREATOR to createTypedArrayList to rebuild its list elements.
     */
    public static final Parcelable.Creator<BD_YiJi_FenLei1> CREATOR = new Parcelable.Creator<BD_YiJi_FenLei1>() {
        public BD_YiJi_FenLei1 createFromParcel(Parcel source) {
            return new BD_YiJi_FenLei1(source);
        }

        public BD_YiJi_FenLei1[] newArray(int size) {
            return new BD_YiJi_FenLei1[size];
        }
    };
}
