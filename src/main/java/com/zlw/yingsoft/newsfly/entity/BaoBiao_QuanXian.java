/*
 * Carries a single string, data, and moves it through an Android Parcel after the data of
 * BaseResultEntity, with CREATOR rebuilding it through the Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoBiao_QuanXian extends BaseResultEntity<BaoBiao_QuanXian> {
    public static final String DATA = "data:";

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.data);
    }

    public BaoBiao_QuanXian() {
    }

    /**
     * Reads only the one string. If null was written, the field comes back as null.
     */
    protected BaoBiao_QuanXian(Parcel in) {
        this.data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, and newArray gives an array
     * of nulls.
     */
    public static final Parcelable.Creator<BaoBiao_QuanXian> CREATOR = new Parcelable.Creator<BaoBiao_QuanXian>() {
        @Override
        public BaoBiao_QuanXian createFromParcel(Parcel source) {
            return new BaoBiao_QuanXian(source);
        }

        @Override
        public BaoBiao_QuanXian[] newArray(int size) {
            return new BaoBiao_QuanXian[size];
        }
    };
}
