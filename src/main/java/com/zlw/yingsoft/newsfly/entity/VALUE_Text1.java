/*
 * Wraps one Value string with a getter and setter and makes it an Android Parcel type. The base
 * class's data is written first and then Value, and CREATOR rebuilds an instance by reading Value
 * back in the protected constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class VALUE_Text1 extends BaseResultEntity<VALUE_Text1> {
    public static final String VALUE = "Value";

    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }



    public VALUE_Text1() {
    }

    protected VALUE_Text1(Parcel in) {
        this.Value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Value);
    }

    public static final Parcelable.Creator<VALUE_Text1> CREATOR = new Parcelable.Creator<VALUE_Text1>() {
        @Override
        public VALUE_Text1 createFromParcel(Parcel source) {
            return new VALUE_Text1(source);
        }

        @Override
        public VALUE_Text1[] newArray(int size) {
            return new VALUE_Text1[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }
}
