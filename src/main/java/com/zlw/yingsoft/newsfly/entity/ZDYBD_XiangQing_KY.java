/*
 * Holds one Key and one Value string and carries them through Android Parcels. ZDYBD_XiangQing
 * uses it as the element type of its list, rebuilding each element through this class's CREATOR.
 * Base-class content is written first, then Key, then Value. The Parcel constructor reads Key and
 * then Value, so the two fields must keep the same order in both places.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ZDYBD_XiangQing_KY extends BaseResultEntity<ZDYBD_XiangQing_KY>{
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

    /**
     * ZDYBD_XiangQing's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild
     * each list element.
     */
    public static final Creator<ZDYBD_XiangQing_KY> CREATOR = new Creator<ZDYBD_XiangQing_KY>() {
        @Override
        public ZDYBD_XiangQing_KY createFromParcel(Parcel in) {
            return new ZDYBD_XiangQing_KY(in);
        }

        @Override
        public ZDYBD_XiangQing_KY[] newArray(int size) {
            return new ZDYBD_XiangQing_KY[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Key);
        dest.writeString(this.Value);
    }

    public ZDYBD_XiangQing_KY() {
    }

    /**
     * Reads Key before Value to mirror writeToParcel; reversing the reads would swap the pair
     * without any error.
     */
    protected ZDYBD_XiangQing_KY(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
