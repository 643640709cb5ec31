/*
 * Holds one row of eight string values tied to the table named by TABLE_NAME and carries it across
 * Android components as a Parcel. The getters and setters are plain field access. writeToParcel
 * writes the base class's data and then the eight strings in a fixed order, and CREATOR rebuilds a
 * record through the protected Parcel constructor, which reads them back in that order. Quantities
 * such as EndQty and InOutQty are kept as strings, so any arithmetic on them needs parsing by the
 * caller.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SMCK_BiaoSan extends BaseResultEntity<SMCK_BiaoSan> {

    //数据库表名
    public static final String TABLE_NAME = "smsan_information";
    //字段名
    public static final String SEQNO = "SeqNo";
    /**
     * Each key constant holds the exact text of its field's name, so renaming a field without its
     * constant breaks the match between them.
     */
    public static final String INOUTQTY = "InOutQty";
    public static final String ENDQTY = "EndQty";
    public static final String BARCODE = "BarCode";
    public static final String STKNO = "StkNo";
    public static final String CREATEDATE = "CreateDate";
    public static final String MEMO1 = "Memo1";
    public static final String MEMO2 = "Memo2";



    private String BarCode;
    private String CreateDate;
    private String EndQty;
    private String InOutQty;
    private String StkNo;
    private String Memo1;
    private String Memo2;
    private String SeqNo;


    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        this.BarCode = barCode;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        this.CreateDate = createDate;
    }

    public String getEndQty() {
        return EndQty;
    }

    public void setEndQty(String endQty) {
        this.EndQty = endQty;
    }

    public String getInOutQty() {
        return InOutQty;
    }

    public void setInOutQty(String inOutQty) {
        this.InOutQty = inOutQty;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        this.StkNo = stkNo;
    }

    public String getMemo1() {
        return Memo1;
    }

    public void setMemo1(String memo1) {
        this.Memo1 = memo1;
    }

    public String getMemo2() {
        return Memo2;
    }

    public void setMemo2(String memo2) {
        this.Memo2 = memo2;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        this.SeqNo = seqNo;
    }


    /**
     * The write order is BarCode, CreateDate, EndQty, InOutQty, StkNo, Memo1, Memo2, SeqNo, and
     * the Parcel constructor reads in this exact sequence. Adding or moving a field means changing
     * both methods together; otherwise every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(BarCode);
        dest.writeString(CreateDate);
        dest.writeString(EndQty);
        dest.writeString(InOutQty);
        dest.writeString(StkNo);
        dest.writeString(Memo1);
        dest.writeString(Memo2);
        dest.writeString(SeqNo);


    }

    public SMCK_BiaoSan() {
    }



    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SMCK_BiaoSan> CREATOR = new Parcelable.Creator<SMCK_BiaoSan>() {
        @Override
        public SMCK_BiaoSan createFromParcel(Parcel source) {
            return new SMCK_BiaoSan(source);
        }

        @Override
        public SMCK_BiaoSan[] newArray(int size) {
            return new SMCK_BiaoSan[size];
        }
    };

    /**
     * Each readString call takes the next string in the parcel, so these eight assignments follow
     * the writer's order; a null that writeToParcel wrote comes back as null.
     */
    protected SMCK_BiaoSan(Parcel in) {
        BarCode = in.readString();
        CreateDate = in.readString();
        EndQty = in.readString();
        InOutQty = in.readString();
        StkNo = in.readString();
        Memo1 = in.readString();
        Memo2 = in.readString();
        SeqNo = in.readString();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
