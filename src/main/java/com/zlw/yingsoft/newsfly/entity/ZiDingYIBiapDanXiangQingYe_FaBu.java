/*
 * Holds a single NewDocNo string and carries it across Android Parcels. writeToParcel writes
 * base-class content before the string. The Parcel constructor, reached through CREATOR, reads the
 * string back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 实体类
 */
public class ZiDingYIBiapDanXiangQingYe_FaBu extends BaseResultEntity<ZiDingYIBiapDanXiangQingYe_FaBu> {
    public static final String NEWDOCNO = "NewDocNo";

    /**
     * Null until set or read from a Parcel.
     */
    private String NewDocNo;

    public String getNewDocNo() {
        return NewDocNo;
    }

    public void setNewDocNo(String newDocNo) {
        NewDocNo = newDocNo;
    }

    public static final Parcelable.Creator<ZiDingYIBiapDanXiangQingYe_FaBu> CREATOR = new Parcelable.Creator<ZiDingYIBiapDanXiangQingYe_FaBu>() {
        @Override
        public ZiDingYIBiapDanXiangQingYe_FaBu createFromParcel(Parcel in) {
            return new ZiDingYIBiapDanXiangQingYe_FaBu(in);
        }

        @Override
        public ZiDingYIBiapDanXiangQingYe_FaBu[] newArray(int size) {
            return new ZiDingYIBiapDanXiangQingYe_FaBu[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after everything the base class writes.
        dest.writeString(this.NewDocNo);
    }

    public ZiDingYIBiapDanXiangQingYe_FaBu() {
    }

    protected ZiDingYIBiapDanXiangQingYe_FaBu(Parcel in) {
        this.NewDocNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
