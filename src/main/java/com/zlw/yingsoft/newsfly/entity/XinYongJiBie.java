/*
 * Holds one credit-level entry as three Strings: SeqNo, CusFld_D_2 and AllName. Parcelable support
 * writes the base class part and then these fields in order, and the Parcel constructor, called
 * through CREATOR, restores them in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 信用等级
 */
public class XinYongJiBie extends BaseResultEntity<XinYongJiBie> {
    private String SeqNo;
    private String CusFld_D_2;
    private String AllName;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getCusFld_D_2() {
        return CusFld_D_2;
    }

    /**
     * The setter name and the CUSFLD_D_2 constant keep the underscores of CusFld_D_2.
     */
    public void setCusFld_D_2(String cusFld_D_2) {
        CusFld_D_2 = cusFld_D_2;
    }

    public String getAllName() {
        return AllName;
    }

    public void setAllName(String allName) {
        AllName = allName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.SeqNo);
        dest.writeString(this.CusFld_D_2);
        dest.writeString(this.AllName);
    }

    public XinYongJiBie() {
    }

    /**
     * Reads SeqNo, CusFld_D_2 and AllName in the order they are written. Any null that was written
     * returns as null.
     */
    protected XinYongJiBie(Parcel in) {
        this.SeqNo = in.readString();
        this.CusFld_D_2 = in.readString();
        this.AllName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this field name so that it can recreate instances from a parcel.
     */
    public static final Parcelable.Creator<XinYongJiBie> CREATOR = new Parcelable.Creator<XinYongJiBie>() {
        @Override
        public XinYongJiBie createFromParcel(Parcel source) {
            return new XinYongJiBie(source);
        }

        @Override
        public XinYongJiBie[] newArray(int size) {
            return new XinYongJiBie[size];
        }
    };

    public static final String SEQNO = "SeqNo";
    public static final String CUSFLD_D_2 = "CusFld_D_2";
    public static final String ALLNAME = "AllName";
}
