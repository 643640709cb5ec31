/*
 * Holds three string values, StkNo, StkName and TrnQty, as a parcelable result entity.
 * writeToParcel first calls the base class's writer and then writes the three strings in that
 * order; the CREATOR passes each incoming Parcel to the protected constructor, which reads three
 * strings in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LYTM_FanHuiShuJu extends BaseResultEntity<LYTM_FanHuiShuJu> {
    public static final String STKNO = "StkNo";
    public static final String STKNAME = "StkName";
    public static final String TRNQTY = "TrnQty";
    private String StkNo;
    private String StkName;
    /**
     * TrnQty is kept as text, so any arithmetic on the quantity needs parsing first.
     */
    private String TrnQty;

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String stkName) {
        StkName = stkName;
    }

    public String getTrnQty() {
        return TrnQty;
    }

    public void setTrnQty(String trnQty) {
        TrnQty = trnQty;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(StkNo);
        dest.writeString(StkName);
        dest.writeString(TrnQty);
    }

    public static final Parcelable.Creator<LYTM_FanHuiShuJu> CREATOR = new Parcelable.Creator<LYTM_FanHuiShuJu>() {
        @Override
        public LYTM_FanHuiShuJu createFromParcel(Parcel source) {
            return new LYTM_FanHuiShuJu(source);
        }

        @Override
        public LYTM_FanHuiShuJu[] newArray(int size) {
            return new LYTM_FanHuiShuJu[size];
        }
    };

    public LYTM_FanHuiShuJu() {}

    protected LYTM_FanHuiShuJu(Parcel source) {
        // Reads must follow the write order: reading the strings "A1", "Bolt" and "5" in turn
        // gives StkNo A1, StkName Bolt and TrnQty 5, while swapping two reads would put "Bolt"
        // into StkNo.
        this.StkNo = source.readString();
        this.StkName = source.readString();
        this.TrnQty = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
