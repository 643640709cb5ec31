/*
 * Carries one string, SignaPath, as a result entity that can be passed through an Android Parcel.
 * writeToParcel writes the base entity's data first and then the string, and CREATOR rebuilds an
 * instance through the protected Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class A_QianMing_Get extends BaseResultEntity<A_QianMing_Get> {
    /**
     * The key string is the same as the field name SignaPath.
     */
    public static final String SIGNAPATH = "SignaPath"; //上一次的签名路径
    private String SignaPath;

    public String getSignaPath() {
        return SignaPath;
    }

    public void setSignaPath(String signaPath) {
        SignaPath = signaPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, so SignaPath comes after it in the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.SignaPath);
    }

    public A_QianMing_Get() {
    }

    /**
     * Reads only SignaPath, at the parcel's current position.
     */
    protected A_QianMing_Get(Parcel in) {
        this.SignaPath = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to unmarshal the type.
     */
    public static final Parcelable.Creator<A_QianMing_Get> CREATOR = new Parcelable.Creator<A_QianMing_Get>() {
        public A_QianMing_Get createFromParcel(Parcel source) {
            return new A_QianMing_Get(source);
        }

        public A_QianMing_Get[] newArray(int size) {
            return new A_QianMing_Get[size];
        }
    };
}
