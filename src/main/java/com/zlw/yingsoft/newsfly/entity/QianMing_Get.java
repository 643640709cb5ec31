/*
 * Holds a single signature image path and carries it through an Android Parcel. writeToParcel
 * appends SignaPath after the superclass's data, and the Parcel constructor, reached through
 * CREATOR, reads one string back into it.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 签名图片链接
 */
public class QianMing_Get extends BaseResultEntity<QianMing_Get> {
    public  static  final  String SIGNAPATH = "SignaPath";

    private  String SignaPath;

    public String getSignaPath(){
        return SignaPath;
    }

    public void setSignaPath(String SignaPath){
        this.SignaPath = SignaPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);
        dest.writeString(SignaPath);
    }

    public QianMing_Get(){
        super();
    }

    protected QianMing_Get(Parcel in) {
        // The one read pairs with the single field write in writeToParcel.
        SignaPath = in.readString();
    }

    public static final Parcelable.Creator<QianMing_Get> CREATOR = new Parcelable.Creator<QianMing_Get>() {
        @Override
        public QianMing_Get createFromParcel(Parcel source) {
            return new QianMing_Get(source);
        }

        @Override
        public QianMing_Get[] newArray(int size) {
            return new QianMing_Get[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only a string is written.
        return 0;
    }
}
