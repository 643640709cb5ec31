/*
 * Holds six String values, each with a getter and setter, and copies them to and from an Android
 * Parcel. writeToParcel writes the base class data and then the six fields in declaration order.
 * CREATOR.createFromParcel rebuilds the object through the protected constructor, which reads
 * those fields back in the same sequence.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KuCunJiaCangKu extends BaseResultEntity<KuCunJiaCangKu>{

    /**
     * Each value matches its field's spelling exactly, including the "XD" suffix on the first two.
     */
    public static final String KUCUNBIAOHAOXD = "KuCunBiaoHaoXD";
    public static final String CANGKUBIAOHAOXD = "CangKuBiaoHaoXD";
    public static final String SEQNO = "SeqNo";
    public static final String BARCODE = "BarCode";
    public static final String DEPOTNAME = "DepotName";
    public static final String TRNQTY = "TrnQty";

    private String KuCunBiaoHaoXD;
    private String CangKuBiaoHaoXD;
    private String SeqNo;
    private String BarCode;
    private String DepotName;
    /**
     * TrnQty is a String like the other fields, so a quantity is not range-checked, and arithmetic
     * on it needs parsing first.
     */
    private String TrnQty;

    public String getKuCunBiaoHaoXD() {
        return KuCunBiaoHaoXD;
    }

    public void setKuCunBiaoHaoXD(String KuCunBiaoHaoXD) {
        this.KuCunBiaoHaoXD = KuCunBiaoHaoXD;
    }

    public String getCangKuBiaoHaoXD() {
        return CangKuBiaoHaoXD;
    }

    public void setCangKuBiaoHaoXD(String CangKuBiaoHaoXD) {
        this.CangKuBiaoHaoXD = CangKuBiaoHaoXD;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String SeqNo) {
        this.SeqNo = SeqNo;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String BarCode) {
        this.BarCode = BarCode;
    }

    public String getDepotName() {
        return DepotName;
    }

    public void setDepotName(String DepotName) {
        this.DepotName = DepotName;
    }

    public String getTrnQty() {
        return TrnQty;
    }

    public void setTrnQty(String TrnQty) {
        this.TrnQty = TrnQty;
    }


    /**
     * Android locates this public static final CREATOR to unparcel the class. newArray returns a
     * null-filled array of the given size.
     */
    public static final Parcelable.Creator<KuCunJiaCangKu> CREATOR = new Parcelable.Creator<KuCunJiaCangKu>() {
        @Override
        public KuCunJiaCangKu createFromParcel(Parcel source) {
            return new KuCunJiaCangKu(source);
        }

        @Override
        public KuCunJiaCangKu[] newArray(int size) {
            return new KuCunJiaCangKu[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes before SeqNo and the other fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.KuCunBiaoHaoXD);
        dest.writeString(this.CangKuBiaoHaoXD);
        dest.writeString(this.SeqNo);
        dest.writeString(this.BarCode);
        dest.writeString(this.DepotName);
        dest.writeString(this.TrnQty);
    }

    public KuCunJiaCangKu() {
    }

    protected KuCunJiaCangKu(Parcel in) {
        // The six reads must follow the order of the six writes in writeToParcel, or values land
        // in the wrong fields.
        this.KuCunBiaoHaoXD = in.readString();
        this.CangKuBiaoHaoXD = in.readString();
        this.SeqNo = in.readString();
        this.BarCode = in.readString();
        this.DepotName = in.readString();
        this.TrnQty = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
