/*
 * Holds one electronic waybill scan record, all as strings: barcode, creation time, two memo
 * values and EndQty. Each field has a matching string-key constant. Parcel support moves the five
 * values in one fixed order, and CREATOR links the Parcel constructor into Android's parceling.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Describe:电子面单扫描
 */

public class SaoMiao_TM extends BaseResultEntity<SaoMiao_TM> {

    /**
     * Key strings, each spelling the name of its matching field exactly, case included.
     */
    public static final String BARCODE = "BarCode";//条码
    public static final String CREATEDATE = "CreateDate";//创建时间
    public static final String MEMO1 = "Memo1";//订单编号(流水号)
    public static final String MEMO2 = "Memo2";//订单是否应存在,不存在时值为"NO"
    public static final String ENDQTY = "EndQty";//最大多少后为免单



    private String BarCode;//条码

    private String CreateDate;//创建时间
    private String Memo1;//订单编号(流水号)
    private String Memo2;//订单是否应存在,不存在时值为"NO"
    /**
     * A String, so any numeric limit it carries must be parsed by the caller; this class does no
     * parsing.
     */
    private String EndQty;//最大多少后为免单

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMemo1() {
        return Memo1;
    }

    public void setMemo1(String memo1) {
        Memo1 = memo1;
    }

    public String getMemo2() {
        return Memo2;
    }

    public void setMemo2(String memo2) {
        Memo2 = memo2;
    }

    public String getEndQty() {
        return EndQty;
    }

    public void setEndQty(String endQty) {
        EndQty = endQty;
    }

    /**
     * createFromParcel passes the Parcel to the protected constructor; newArray returns a typed
     * array of nulls.
     */
    public static final Parcelable.Creator<SaoMiao_TM> CREATOR = new Parcelable.Creator<SaoMiao_TM>() {
        @Override
        public SaoMiao_TM createFromParcel(Parcel in) {
            return new SaoMiao_TM(in);
        }

        @Override
        public SaoMiao_TM[] newArray(int size) {
            return new SaoMiao_TM[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes BarCode, CreateDate, Memo1, Memo2 and EndQty in that order. The Parcel constructor
     * reads by position in the same order, and null strings pass through as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.BarCode);
        dest.writeString(this.CreateDate);
        dest.writeString(this.Memo1);
        dest.writeString(this.Memo2);
        dest.writeString(this.EndQty);
    }

    public SaoMiao_TM() {
    }

    protected SaoMiao_TM(Parcel in) {
        this.BarCode = in.readString();
        this.CreateDate = in.readString();
        this.Memo1 = in.readString();
        this.Memo2 = in.readString();
        this.EndQty = in.readString();
    }
}
