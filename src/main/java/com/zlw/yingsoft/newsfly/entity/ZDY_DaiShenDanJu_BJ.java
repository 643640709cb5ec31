/*
 * Holds five strings (PanDuan_ID, BianJi_ID, TblName, XL_RQ_PD, XLK_) and moves them through
 * Android Parcels. Each value has its own getter and setter. writeToParcel writes base-class
 * content and then the five strings in declaration order. The Parcel constructor, reached via
 * CREATOR, reads them back in the same order, so adding a field means adding it at the same
 * position in both methods.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ZDY_DaiShenDanJu_BJ extends BaseResultEntity<ZDY_DaiShenDanJu_BJ> {
    public static final String PANDUAN_ID = "PanDuan_ID";
    public static final String BIANJI_ID = "BianJi_ID";
    public static final String TBLNAME = "TblName";
    /**
     * These two constant names end in 1 but their values are the bare field names "XL_RQ_PD" and
     * "XLK_"; any lookup made with these constants uses the values, not the constant names.
     */
    public static final String XL_RQ_PD1 = "XL_RQ_PD";
    public static final String XLK_1 = "XLK_";
    /**
     * All five are nullable Strings that stay null until a setter runs or the object is read from
     * a Parcel.
     */
    private String PanDuan_ID;
    private String BianJi_ID;
    private String TblName;
    private String XL_RQ_PD;
    private String XLK_;

    public String getPanDuan_ID() {
        return PanDuan_ID;
    }

    public void setPanDuan_ID(String panDuan_ID) {
        PanDuan_ID = panDuan_ID;
    }

    public String getBianJi_ID() {
        return BianJi_ID;
    }

    public void setBianJi_ID(String bianJi_ID) {
        BianJi_ID = bianJi_ID;
    }

    public String getTblName() {
        return TblName;
    }

    public void setTblName(String tblName) {
        TblName = tblName;
    }

    public String getXL_RQ_PD() {
        return XL_RQ_PD;
    }

    public void setXL_RQ_PD(String XL_RQ_PD) {
        this.XL_RQ_PD = XL_RQ_PD;
    }

    public String getXLK_() {
        return XLK_;
    }

    public void setXLK_(String XLK_) {
        this.XLK_ = XLK_;
    }

    public static final Creator<ZDY_DaiShenDanJu_BJ> CREATOR = new Creator<ZDY_DaiShenDanJu_BJ>() {
        @Override
        public ZDY_DaiShenDanJu_BJ createFromParcel(Parcel in) {
            return new ZDY_DaiShenDanJu_BJ(in);
        }

        @Override
        public ZDY_DaiShenDanJu_BJ[] newArray(int size) {
            return new ZDY_DaiShenDanJu_BJ[size];
        }
    };

    /**
     * After the base-class content the five strings are written with no names, so their position
     * alone identifies them when read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.PanDuan_ID);
        dest.writeString(this.BianJi_ID);
        dest.writeString(this.TblName);
        dest.writeString(this.XL_RQ_PD);
        dest.writeString(this.XLK_);
    }

    public ZDY_DaiShenDanJu_BJ() {
    }

    /**
     * Must read in the same order writeToParcel writes; for example, reading TblName before
     * BianJi_ID would give each field the other's value.
     */
    protected ZDY_DaiShenDanJu_BJ(Parcel in) {
        this.PanDuan_ID = in.readString();
        this.BianJi_ID = in.readString();
        this.TblName = in.readString();
        this.XL_RQ_PD = in.readString();
        this.XLK_ = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
