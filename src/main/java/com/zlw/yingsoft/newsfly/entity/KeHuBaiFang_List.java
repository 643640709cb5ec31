/*
 * Holds one row of eight string values, rownum through IfTrade, with getters and setters, and
 * carries it through an Android Parcel. writeToParcel writes BaseResultEntity's data and then the
 * eight fields in declaration order. The Parcel constructor, used by CREATOR, reads them in that
 * same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KeHuBaiFang_List extends BaseResultEntity<KeHuBaiFang_List> {

    /**
     * Each constant's value matches one field name exactly, including the lower-case "rownum".
     */
    public static final String ROWNUM="rownum";
    public static final String CUSNO="CusNo";
    public static final String CUSNAME="CusName";
    public static final String AREANO="AreaNo";
    public static final String SALEMAN="SaleMan";
    public static final String AREANAME="AreaName";
    public static final String SALEMANNAME="SaleManName";
    public static final String IFTRADE="IfTrade";



    /**
     * rownum is kept as a String like the others, so comparing two values as text puts "10" before
     * "9".
     */
    private String rownum;
    private String CusNo;
    private String CusName;
    private String AreaNo;
    private String SaleMan;
    private String AreaName;
    private String SaleManName;
    private String IfTrade;

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getAreaNo() {
        return AreaNo;
    }

    public void setAreaNo(String areaNo) {
        AreaNo = areaNo;
    }

    public String getSaleMan() {
        return SaleMan;
    }

    public void setSaleMan(String saleMan) {
        SaleMan = saleMan;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getSaleManName() {
        return SaleManName;
    }

    public void setSaleManName(String saleManName) {
        SaleManName = saleManName;
    }

    public String getIfTrade() {
        return IfTrade;
    }

    public void setIfTrade(String ifTrade) {
        IfTrade = ifTrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here must match the constructor's reads position for position; a new field
        // needs a line at the same place in both.
        dest.writeString(this.rownum);
        dest.writeString(this.CusNo);
        dest.writeString(this.CusName);
        dest.writeString(this.AreaNo);
        dest.writeString(this.SaleMan);
        dest.writeString(this.AreaName);
        dest.writeString(this.SaleManName);
        dest.writeString(this.IfTrade);
    }

    public KeHuBaiFang_List() {
    }

    /**
     * Fills the fields by reading in the order they are written; a field written as null comes
     * back as null.
     */
    protected KeHuBaiFang_List(Parcel in) {
        this.rownum = in.readString();
        this.CusNo = in.readString();
        this.CusName = in.readString();
        this.AreaNo = in.readString();
        this.SaleMan = in.readString();
        this.AreaName = in.readString();
        this.SaleManName = in.readString();
        this.IfTrade = in.readString();
    }

    public static final Parcelable.Creator<KeHuBaiFang_List> CREATOR = new Parcelable.Creator<KeHuBaiFang_List>() {
        @Override
        public KeHuBaiFang_List createFromParcel(Parcel source) {
            return new KeHuBaiFang_List(source);
        }

        @Override
        public KeHuBaiFang_List[] newArray(int size) {
            return new KeHuBaiFang_List[size];
        }
    };
}
