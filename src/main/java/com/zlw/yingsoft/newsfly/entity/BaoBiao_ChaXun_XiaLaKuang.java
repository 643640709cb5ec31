/*
 * Holds two strings, each paired with a key constant. The fields carry a 1 suffix, so field names
 * differ from the key text. It can be passed through a Parcel: writeToParcel writes the base data,
 * then 代码1 and 简称1, and the protected constructor reads them back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoBiao_ChaXun_XiaLaKuang extends BaseResultEntity<BaoBiao_ChaXun_XiaLaKuang> {

    /**
     * Each constant's text is its own name, which lacks the 1 suffix used by the fields.
     */
    public static final String 代码 = "代码";
    public static final String 简称 = "简称";
    private String 代码1;
    private String 简称1;

    public String get代码1() {
        return 代码1;
    }

    /**
     * The parameter 代码 hides the static constant of the same name, so this assigns the argument,
     * not the constant.
     */
    public void set代码1(String 代码) {
        this.代码1 = 代码;
    }

    public String get简称1() {
        return 简称1;
    }

    /**
     * Here too the parameter 简称 hides the constant, so the argument is what gets stored.
     */
    public void set简称1(String 简称) {
        this.简称1 = 简称;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // 代码1 goes first, then 简称1. The constructor reads them in the same order.
        dest.writeString(this.代码1);
        dest.writeString(this.简称1);
    }

    public BaoBiao_ChaXun_XiaLaKuang() {
    }

    protected BaoBiao_ChaXun_XiaLaKuang(Parcel in) {
        this.代码1 = in.readString();
        this.简称1 = in.readString();
    }

    public static final Parcelable.Creator<BaoBiao_ChaXun_XiaLaKuang> CREATOR = new Parcelable.Creator<BaoBiao_ChaXun_XiaLaKuang>() {
        public BaoBiao_ChaXun_XiaLaKuang createFromParcel(Parcel source) {
            return new BaoBiao_ChaXun_XiaLaKuang(source);
        }

        public BaoBiao_ChaXun_XiaLaKuang[] newArray(int size) {
            return new BaoBiao_ChaXun_XiaLaKuang[size];
        }
    };
}
