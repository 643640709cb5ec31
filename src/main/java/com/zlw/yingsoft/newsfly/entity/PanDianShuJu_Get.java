/*
 * Carries one row of six String values (SeqNo, Depot, StkNo, StkName, EndQty and BarID) with
 * getters, setters and Parcelable support. writeToParcel lets BaseResultEntity write first and
 * then writes the six fields in declaration order. CREATOR rebuilds an object through the
 * protected Parcel constructor, which reads them back in that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PanDianShuJu_Get extends BaseResultEntity<PanDianShuJu_Get> {

    /**
     * Constant values spell the field names exactly, e.g. ENDQTY is "EndQty" and BARID is "BarID".
     */
    public static final String SEQNO = "SeqNo";
    public static final String DEPOT = "Depot";
    public static final String STKNO = "StkNo";
    public static final String STKNAME = "StkName";
    public static final String ENDQTY = "EndQty";
    public static final String BARID = "BarID";

    private String SeqNo;
    private String Depot;
    private String StkNo;
    private String StkName;
    /**
     * EndQty is held as a String, so nothing here checks that it is numeric.
     */
    private String EndQty;
    private String BarID;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getDepot() {
        return Depot;
    }

    public void setDepot(String depot) {
        Depot = depot;
    }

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

    public String getEndQty() {
        return EndQty;
    }

    public void setEndQty(String endQty) {
        EndQty = endQty;
    }

    public String getBarID() {
        return BarID;
    }

    public void setBarID(String barID) {
        BarID = barID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order SeqNo, Depot, StkNo, StkName, EndQty, BarID must match the reads in
        // PanDianShuJu_Get(Parcel), since a Parcel is read back by position.
        dest.writeString(this.SeqNo);
        dest.writeString(this.Depot);
        dest.writeString(this.StkNo);
        dest.writeString(this.StkName);
        dest.writeString(this.EndQty);
        dest.writeString(this.BarID);
    }

    public PanDianShuJu_Get() {
    }

    /**
     * Reads the six strings in write order; a null written for any field comes back as null.
     */
    protected PanDianShuJu_Get(Parcel in) {
        this.SeqNo = in.readString();
        this.Depot = in.readString();
        this.StkNo = in.readString();
        this.StkName = in.readString();
        this.EndQty = in.readString();
        this.BarID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR to unparcel the type; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<PanDianShuJu_Get> CREATOR = new Parcelable.Creator<PanDianShuJu_Get>() {
        @Override
        public PanDianShuJu_Get createFromParcel(Parcel source) {
            return new PanDianShuJu_Get(source);
        }

        @Override
        public PanDianShuJu_Get[] newArray(int size) {
            return new PanDianShuJu_Get[size];
        }
    };
}
