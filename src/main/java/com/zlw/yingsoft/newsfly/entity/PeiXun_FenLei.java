/*
 * Holds one training category record as five strings (CID1, CataName, CataNo, IfData, ParentID),
 * each with a plain getter and setter, and lets it travel inside an Android Parcel. writeToParcel
 * lets BaseResultEntity write its part first and then appends the five fields in a fixed order.
 * The protected Parcel constructor, reached through CREATOR, reads the five fields back in that
 * same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 培训部门类型
 */
public class PeiXun_FenLei extends BaseResultEntity<PeiXun_FenLei> {
    /**
     * Key strings for the record's fields; the CID key pairs with the field CID1, whose setter
     * takes a parameter named CID.
     */
    public static final String CID = "CID";
    public static final String CATANO = "CataNo";
    public static final String CATANAME = "CataName";
    public static final String IFDATA = "IfData";

    public static final String PARENTID = "ParentID";

    private String CID1;
    private String CataName;
    private String CataNo;


    private String IfData;

    private String ParentID;

    public String getCID1() {
        return CID1;
    }

    public void setCID1(String CID) {
        this.CID1 = CID;
    }

    public String getCataName(){
        return CataName;
    }

    public void setCataName(String CataName){this.CataName = CataName;}

    public String getCataNo(){
        return CataNo;
    }

    public void setCataNo(String CataNo){this.CataNo = CataNo;}

    public String getIfData(){
        return IfData;
    }

    public void setIfData(String IfData){this.IfData = IfData;}
    public String getParentID(){
        return ParentID;
    }

    public void setParentID(String ParentID){this.ParentID = ParentID;}



    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);

        // These writes set the parcel layout for this class; the Parcel constructor must read the
        // same fields in the same order, or each later value lands in the wrong field.
        dest.writeString(CID1);
        dest.writeString(CataName);
        dest.writeString(CataNo);
        dest.writeString(IfData);

        dest.writeString(ParentID);


    }

    public PeiXun_FenLei(){
        super();
    }

    protected PeiXun_FenLei(Parcel in) {

        // Must mirror writeToParcel; if the CataName read were dropped, CataName would receive the
        // CataNo value and each later field the one after it.
        CID1 = in.readString();
        CataName = in.readString();
        CataNo = in.readString();
        IfData = in.readString();

        ParentID = in.readString();


    }

    public static final Parcelable.Creator<PeiXun_FenLei> CREATOR = new Parcelable.Creator<PeiXun_FenLei>() {
        @Override
        public PeiXun_FenLei createFromParcel(Parcel source) {
            return new PeiXun_FenLei(source);
        }

        @Override
        public PeiXun_FenLei[] newArray(int size) {
            return new PeiXun_FenLei[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors, since every field is a plain
        // string.
        return 0;
    }
}
