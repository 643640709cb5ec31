/*
 * Holds one document line as strings: stock name and number, spec, document and sequence numbers,
 * quantities, dates, memo, source document references, and a few extra values such as HXReason,
 * Price, HXQty, rownum and TrnQty. Callers fill it through the get/set pairs. writeToParcel lets
 * the superclass write first and then appends the strings from StkName through FromSeqno in
 * declaration order. The protected Parcel constructor reads that same run back, and CREATOR routes
 * Android's unparcelling to it. Every value, quantities and dates included, is stored as text,
 * with no parsing or validation in this class.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 单据明细-实体类
 */

public class DWX_ZB extends BaseResultEntity<DWX_ZB> {


    /**
     * Android looks this static CREATOR up by name; createFromParcel goes through the protected
     * Parcel constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<DWX_ZB> CREATOR = new Parcelable.Creator<DWX_ZB>() {
        @Override
        public DWX_ZB createFromParcel(Parcel in) {
            return new DWX_ZB(in);
        }

        @Override
        public DWX_ZB[] newArray(int size) {
            return new DWX_ZB[size];
        }
    };

    /**
     * 属性的key
     */
    public static final String STKNAME = "StkName";

    public static final String SPEC = "Spec";

    public static final String DOCNO = "DocNo";

    public static final String SEQNO = "Seqno";

    public static final String STKNO = "StkNo";

    public static final String QTY = "Qty";

    public static final String USEQTY = "UseQty";

    public static final String MNO = "MNo";

    public static final String ZNO = "ZNo";

    public static final String PDATE = "PDate";

    public static final String DDATE = "DDate";

    public static final String BRPEROD = "BRPerod";

    public static final String IFPJ = "IfPJ";

    public static final String MEMO = "Memo";

    public static final String FROMDOCCODE = "FromDocCode";

    public static final String FROMDOCNO = "FromDocNo";

    public static final String FROMSEQNO = "FromSeqno";
    public static final String HXREASON = "HXReason";
    /**
     * Every key's value matches its field name exactly, case included: this one is lowercase to
     * match the field rownum, and SEQNO is "Seqno", not "SeqNo".
     */
    public static final String ROWNUM = "rownum";
    public static final String TRNQTY = "TrnQty";
    public static final String PRICE = "Price";
    public static final String HXQTY = "HXQty";

    //属性对应的变量
    private String StkName;

    private String Spec;

    private String DocNo;

    private String Seqno;

    private String StkNo;

    private String Qty;

    private String UseQty;

    private String MNo;

    private String ZNo;

    private String PDate;

    private String DDate;

    private String BRPerod;

    private String IfPJ;

    private String Memo;

    private String FromDocCode;

    private String FromDocNo;

    private String FromSeqno;
    /**
     * These five fields are declared after the original run and take no part in the fixed order of
     * the StkName to FromSeqno block used by the Parcel methods.
     */
    private String HXReason;
    private String Price;
    private String HXQty;
    private String rownum;
    private String TrnQty;

    /**
     * Like every accessor in this class, these are direct field reads and writes with no
     * conversion or null check. A field never set returns null.
     */
    public String getHXQty() {
        return HXQty;
    }

    public void setHXQty(String HXQty) {
        this.HXQty = HXQty;
    }

    public String getHXReason() {
        return HXReason;
    }

    public void setHXReason(String HXReason) {
        this.HXReason = HXReason;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getTrnQty() {
        return TrnQty;
    }

    public void setTrnQty(String TrnQty) {
        this.TrnQty = TrnQty;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String value) {
        this.StkName = value;
    }


    public String getSpec() {
        return Spec;
    }

    public void setSpec(String value) {
        this.Spec = value;
    }


    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        this.DocNo = value;
    }


    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String value) {
        this.Seqno = value;
    }


    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String value) {
        this.StkNo = value;
    }


    public String getQty() {
        return Qty;
    }

    public void setQty(String value) {
        this.Qty = value;
    }


    public String getUseQty() {
        return UseQty;
    }

    public void setUseQty(String value) {
        this.UseQty = value;
    }


    public String getMNo() {
        return MNo;
    }

    public void setMNo(String value) {
        this.MNo = value;
    }


    public String getZNo() {
        return ZNo;
    }

    public void setZNo(String value) {
        this.ZNo = value;
    }


    public String getPDate() {
        return PDate;
    }

    public void setPDate(String value) {
        this.PDate = value;
    }


    public String getDDate() {
        return DDate;
    }

    public void setDDate(String value) {
        this.DDate = value;
    }


    public String getBRPerod() {
        return BRPerod;
    }

    public void setBRPerod(String value) {
        this.BRPerod = value;
    }


    public String getIfPJ() {
        return IfPJ;
    }

    public void setIfPJ(String value) {
        this.IfPJ = value;
    }


    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        this.Memo = value;
    }


    public String getFromDocCode() {
        return FromDocCode;
    }

    public void setFromDocCode(String value) {
        this.FromDocCode = value;
    }


    public String getFromDocNo() {
        return FromDocNo;
    }

    public void setFromDocNo(String value) {
        this.FromDocNo = value;
    }


    public String getFromSeqno() {
        return FromSeqno;
    }

    public void setFromSeqno(String value) {
        this.FromSeqno = value;
    }


    /**
     * The no-argument constructor leaves every field null until a setter assigns it.
     */
    public DWX_ZB() {
        super();
    }


    /**
     * Writes seventeen strings, StkName through FromSeqno, after the superclass data. The Parcel
     * constructor reads the same seventeen in the same order. If a string were added here after
     * Spec but not there, the constructor would read it into DocNo, and every later field would
     * shift by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.StkName);
        dest.writeString(this.Spec);
        dest.writeString(this.DocNo);
        dest.writeString(this.Seqno);
        dest.writeString(this.StkNo);
        dest.writeString(this.Qty);
        dest.writeString(this.UseQty);
        dest.writeString(this.MNo);
        dest.writeString(this.ZNo);
        dest.writeString(this.PDate);
        dest.writeString(this.DDate);
        dest.writeString(this.BRPerod);
        dest.writeString(this.IfPJ);
        dest.writeString(this.Memo);
        dest.writeString(this.FromDocCode);
        dest.writeString(this.FromDocNo);
        dest.writeString(this.FromSeqno);

    }

    /**
     * Each readString takes the next string in sequence, so this list must stay in exactly the
     * order writeToParcel uses. A null that was written comes back as null.
     */
    protected DWX_ZB(Parcel in) {
        this.StkName = in.readString();
        this.Spec = in.readString();
        this.DocNo = in.readString();
        this.Seqno = in.readString();
        this.StkNo = in.readString();
        this.Qty = in.readString();
        this.UseQty = in.readString();
        this.MNo = in.readString();
        this.ZNo = in.readString();
        this.PDate = in.readString();
        this.DDate = in.readString();
        this.BRPerod = in.readString();
        this.IfPJ = in.readString();
        this.Memo = in.readString();
        this.FromDocCode = in.readString();
        this.FromDocNo = in.readString();
        this.FromSeqno = in.readString();
    }

    /**
     * Returning 0 declares that no file descriptors or other special objects are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
