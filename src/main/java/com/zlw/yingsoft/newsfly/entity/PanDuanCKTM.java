/*
 * Holds six String values (Seq, StkNo, Depot, DepotName, BarCode and EndQty) with accessors and
 * Parcelable support. writeToParcel writes the base class data, then Depot, DepotName, BarCode and
 * EndQty. The Parcel constructor reads those four back in the same order, and CREATOR routes
 * unparcelling through it.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PanDuanCKTM extends BaseResultEntity<PanDuanCKTM> {

    /**
     * Each constant's value spells the matching field name, e.g. DEPOTNAME is "DepotName".
     */
    public static final String SEQ = "Seq";
    public static final String STKNO = "StkNo";
    public static final String DEPOT = "Depot";
    public static final String DEPOTNAME = "DepotName";
    public static final String BARCODE = "BarCode";
    public static final String ENDQTY = "EndQty";

    private String Seq;
    private String StkNo;
    private String Depot;
    private String DepotName;
    private String BarCode;
    /**
     * EndQty is a String, so any arithmetic on it requires the caller to parse it first.
     */
    private String EndQty;

    public String getSeq() {
        return Seq;
    }

    public void setSeq(String seq) {
        Seq = seq;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    public String getDepot() {
        return Depot;
    }

    public void setDepot(String depot) {
        Depot = depot;
    }

    public String getDepotName() {
        return DepotName;
    }

    public void setDepotName(String depotName) {
        DepotName = depotName;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getEndQty() {
        return EndQty;
    }

    public void setEndQty(String endQty) {
        EndQty = endQty;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel carries Depot, DepotName, BarCode, EndQty in this order, which must match the
        // reads in PanDuanCKTM(Parcel).
        dest.writeString(this.Depot);
        dest.writeString(this.DepotName);
        dest.writeString(this.BarCode);
        dest.writeString(this.EndQty);
    }

    public PanDuanCKTM() {
    }

    /**
     * Reads the four strings in write order; Seq and StkNo keep their default null on an object
     * built here.
     */
    protected PanDuanCKTM(Parcel in) {
        this.Depot = in.readString();
        this.DepotName = in.readString();
        this.BarCode = in.readString();
        this.EndQty = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<PanDuanCKTM> CREATOR = new Parcelable.Creator<PanDuanCKTM>() {
        @Override
        public PanDuanCKTM createFromParcel(Parcel source) {
            return new PanDuanCKTM(source);
        }

        @Override
        public PanDuanCKTM[] newArray(int size) {
            return new PanDuanCKTM[size];
        }
    };
}
