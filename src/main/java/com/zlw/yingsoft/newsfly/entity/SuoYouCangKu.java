/*
 * Wraps one Depot string with a getter and setter and makes it an Android Parcel type.
 * writeToParcel writes the base class's data and then Depot, and CREATOR rebuilds an instance
 * through the protected constructor, which reads Depot back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SuoYouCangKu extends BaseResultEntity<SuoYouCangKu> {
    public static final String DEPOT = "Depot";

    private String Depot;

    public String getDepot() {
        return Depot;
    }

    public void setDepot(String value) {
        this.Depot = value;
    }

    public SuoYouCangKu() {
    }

    protected SuoYouCangKu(Parcel in) {
        this.Depot = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Depot);
    }

    /**
     * Android locates this field by the name CREATOR; newArray returns arrays filled with null.
     */
    public static final Parcelable.Creator<SuoYouCangKu> CREATOR = new Parcelable.Creator<SuoYouCangKu>() {
        @Override
        public SuoYouCangKu createFromParcel(Parcel source) {
            return new SuoYouCangKu(source);
        }

        @Override
        public SuoYouCangKu[] newArray(int size) {
            return new SuoYouCangKu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
