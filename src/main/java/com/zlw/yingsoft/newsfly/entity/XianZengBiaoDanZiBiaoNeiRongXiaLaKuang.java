/*
 * Holds one record of the same four String fields as Xiala_ShuJuHuoQv plus 简称, each with a plain
 * getter and setter and a key constant. It adds Parcelable support: writeToParcel and the Parcel
 * constructor handle the five fields in declaration order, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class XianZengBiaoDanZiBiaoNeiRongXiaLaKuang extends BaseResultEntity<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> {
    /**
     * tblname
     */
    private String TblName;

    /**
     * fldname
     */
    private String FldName;

    /**
     * seqno
     */
    private String Seqno;

    /**
     * selectvalue
     */
    private String SelectValue;

    /**
     * 简称
     */
    private String 简称;

    /**
     * tblname
     */
    public String getTblName() {
        return TblName;
    }

    public void setTblName(String value) {
        TblName = value;
    }

    /**
     * fldname
     */
    public String getFldName() {
        return FldName;
    }

    public void setFldName(String value) {
        FldName = value;
    }

    /**
     * seqno
     */
    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String value) {
        Seqno = value;
    }

    /**
     * Like every accessor here, it returns the stored string as is, null included.
     */
    public String getSelectValue() {
        return SelectValue;
    }

    public void setSelectValue(String value) {
        SelectValue = value;
    }

    public String get简称() {
        return 简称;
    }

    public void set简称(String value) {
        简称 = value;
    }


    public static final String TBLNAME = "TblName";
    public static final String FLDNAME = "FldName";
    public static final String SEQNO = "Seqno";
    public static final String SELECTVALUE = "SelectValue";
    /**
     * A static field may not share the name of the instance field 简称, so the constant carries a 1
     * while its value is the plain field name.
     */
    public static final String 简称1 = "简称";

    public XianZengBiaoDanZiBiaoNeiRongXiaLaKuang() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data is written first, then the five fields in declaration order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.TblName);
        dest.writeString(this.FldName);
        dest.writeString(this.Seqno);
        dest.writeString(this.SelectValue);
        dest.writeString(this.简称);
    }

    /**
     * Reads the five fields in the order writeToParcel writes them; a misplaced read shifts later
     * values into the wrong fields.
     */
    protected XianZengBiaoDanZiBiaoNeiRongXiaLaKuang(Parcel in) {
        this.TblName = in.readString();
        this.FldName = in.readString();
        this.Seqno = in.readString();
        this.SelectValue = in.readString();
        this.简称 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances and arrays of this
     * class.
     */
    public static final Parcelable.Creator<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang> CREATOR = new Parcelable.Creator<XianZengBiaoDanZiBiaoNeiRongXiaLaKuang>() {
        @Override
        public XianZengBiaoDanZiBiaoNeiRongXiaLaKuang createFromParcel(Parcel source) {
            return new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang(source);
        }

        @Override
        public XianZengBiaoDanZiBiaoNeiRongXiaLaKuang[] newArray(int size) {
            return new XianZengBiaoDanZiBiaoNeiRongXiaLaKuang[size];
        }
    };
}
