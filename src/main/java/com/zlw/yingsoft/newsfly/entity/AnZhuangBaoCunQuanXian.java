/*
 * Holds a single string flag, IfSave, in a result entity that can be passed through a Parcel.
 * writeToParcel writes the base entity's data first, then the string. CREATOR rebuilds an instance
 * by calling the protected constructor, which reads the string back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class AnZhuangBaoCunQuanXian extends BaseResultEntity<AnZhuangBaoCunQuanXian> {
    public static final String IFSAVE = "IfSave"; //是否有保存权限
    private String IfSave;

    public String getIfSave() {
        return IfSave;
    }

    public void setIfSave(String ifSave) {
        IfSave = ifSave;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must come before IfSave, because parcel fields are read back by position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.IfSave);
    }

    public AnZhuangBaoCunQuanXian() {
    }

    protected AnZhuangBaoCunQuanXian(Parcel in) {
        this.IfSave = in.readString();
    }

    public static final Parcelable.Creator<AnZhuangBaoCunQuanXian> CREATOR = new Parcelable.Creator<AnZhuangBaoCunQuanXian>() {
        public AnZhuangBaoCunQuanXian createFromParcel(Parcel source) {
            return new AnZhuangBaoCunQuanXian(source);
        }

        public AnZhuangBaoCunQuanXian[] newArray(int size) {
            return new AnZhuangBaoCunQuanXian[size];
        }
    };
}
