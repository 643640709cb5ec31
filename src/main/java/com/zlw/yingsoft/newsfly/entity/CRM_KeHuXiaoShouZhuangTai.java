/*
 * Holds a status number and a status text as two Strings with getters and setters, and moves them
 * through Android Parcels. writeToParcel writes BaseResultEntity's part and then both fields, and
 * the Parcel constructor reads the two fields back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 客户销售状态
 */

public class CRM_KeHuXiaoShouZhuangTai extends BaseResultEntity<CRM_KeHuXiaoShouZhuangTai> {

    public static final String XXZTNO = "XXZTNo";
    /**
     * The constant XXZT holds "XXZT", while the field it names is XXZT1, reached through getXXZT1
     * and setXXZT1.
     */
    public static final String XXZT = "XXZT";
    private String XXZTNo;
    private String XXZT1;

    public String getXXZTNo() {
        return XXZTNo;
    }

    public void setXXZTNo(String XXZTNo) {
        this.XXZTNo = XXZTNo;
    }

    public String getXXZT1() {
        return XXZT1;
    }

    public void setXXZT1(String xxzt) {
        this.XXZT1 = xxzt;
    }

    public static final Parcelable.Creator<CRM_KeHuXiaoShouZhuangTai> CREATOR = new Parcelable.Creator<CRM_KeHuXiaoShouZhuangTai>() {
        @Override
        public CRM_KeHuXiaoShouZhuangTai createFromParcel(Parcel in) {
            return new CRM_KeHuXiaoShouZhuangTai(in);
        }

        @Override
        public CRM_KeHuXiaoShouZhuangTai[] newArray(int size) {
            return new CRM_KeHuXiaoShouZhuangTai[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // XXZTNo is written before XXZT1 and must be read back in that order.
        dest.writeString(this.XXZTNo);
        dest.writeString(this.XXZT1);
    }

    public CRM_KeHuXiaoShouZhuangTai() {
    }

    protected CRM_KeHuXiaoShouZhuangTai(Parcel in) {
        this.XXZTNo = in.readString();
        this.XXZT1 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
