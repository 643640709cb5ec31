/*
 * Wraps one String named data, with a matching DATA key constant, accessors and Parcelable
 * support. writeToParcel writes the base class data and then data. CREATOR rebuilds the object
 * through the Parcel constructor, which reads that one string.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PanDuan_ZDYBD_ShangChuanWenJian extends BaseResultEntity<PanDuan_ZDYBD_ShangChuanWenJian> {

    public static final String DATA = "data";
    /**
     * Kept as an opaque String; nothing in this class parses or checks its contents.
     */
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
        // This single write pairs with the single readString in the Parcel constructor.
        dest.writeString(this.data);
    }

    public PanDuan_ZDYBD_ShangChuanWenJian() {
    }

    protected PanDuan_ZDYBD_ShangChuanWenJian(Parcel in) {
        this.data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PanDuan_ZDYBD_ShangChuanWenJian> CREATOR = new Parcelable.Creator<PanDuan_ZDYBD_ShangChuanWenJian>() {
        @Override
        public PanDuan_ZDYBD_ShangChuanWenJian createFromParcel(Parcel source) {
            return new PanDuan_ZDYBD_ShangChuanWenJian(source);
        }

        @Override
        public PanDuan_ZDYBD_ShangChuanWenJian[] newArray(int size) {
            return new PanDuan_ZDYBD_ShangChuanWenJian[size];
        }
    };
}
