/*
 * Wraps a single StkNo string with accessors and Parcelable support. The base class data is
 * written first, then StkNo, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PanDianShuJu_TM_Get extends BaseResultEntity<PanDianShuJu_TM_Get> {

    /**
     * The key value "StkNo" matches the field name below.
     */
    public static final String STKNO = "StkNo";
    private String StkNo;

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // StkNo is the only value this class adds to the Parcel, so the single readString in the
        // Parcel constructor pairs with this single write.
        dest.writeString(this.StkNo);
    }

    public PanDianShuJu_TM_Get() {
    }

    protected PanDianShuJu_TM_Get(Parcel in) {
        this.StkNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PanDianShuJu_TM_Get> CREATOR = new Parcelable.Creator<PanDianShuJu_TM_Get>() {
        @Override
        public PanDianShuJu_TM_Get createFromParcel(Parcel source) {
            return new PanDianShuJu_TM_Get(source);
        }

        @Override
        public PanDianShuJu_TM_Get[] newArray(int size) {
            return new PanDianShuJu_TM_Get[size];
        }
    };
}
