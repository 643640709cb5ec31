/*
 * Wraps four String values in a BaseResultEntity subtype that implements Android's Parcelable. The
 * fields are reached through plain getters and setters, and each has a public constant carrying
 * its key text. writeToParcel calls the base class first and then writes the strings one after
 * another. The Parcel constructor, which CREATOR invokes, fills the fields by reading strings in
 * that same sequence.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 此类为整体实体类
 */

public class CRM_XSXS_XSWXYY extends BaseResultEntity<CRM_XSXS_XSWXYY> {

    /*
        字段名
     */
    public static final String RESONNO = "ResonNo"; /* 原因编号*/
    public static final String RESONNAME = "ResonName"; /*原因名称*/
    public static final String MEMO = "Memo"; /*备注*/
    public static final String ORDERBY = "OrderBy"; /*排序*/


    /*
        数据项变量
     */
    private String ResonNo;
    private String ResonName;
    private String Memo;
    /**
     * Text, not a number: ordering on it directly compares characters, so "10" lands before "9".
     */
    private String OrderBy;


    public String getResonNo() {
        return ResonNo;
    }

    public void setResonNo(String resonNo) {
        ResonNo = resonNo;
    }

    public String getResonName() {
        return ResonName;
    }

    public void setResonName(String resonName) {
        ResonName = resonName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        // The setters store the argument as given, with no trimming, length limit or null check.
        Memo = memo;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    @Override
    public int describeContents() {
        // A return of 0 means the parcel holds no file descriptors for this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ResonNo);
        dest.writeString(this.ResonName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    /**
     * Exists because the Parcel constructor would otherwise leave the class without a no-argument
     * constructor; fields begin null.
     */
    public CRM_XSXS_XSWXYY() {
    }

    protected CRM_XSXS_XSWXYY(Parcel in) {
        this.ResonNo = in.readString();
        this.ResonName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    /**
     * The platform locates this field by the name CREATOR to unparcel the class; newArray(3)
     * returns three null slots.
     */
    public static final Parcelable.Creator<CRM_XSXS_XSWXYY> CREATOR = new Parcelable.Creator<CRM_XSXS_XSWXYY>() {
        @Override
        public CRM_XSXS_XSWXYY createFromParcel(Parcel source) {
            return new CRM_XSXS_XSWXYY(source);
        }

        @Override
        public CRM_XSXS_XSWXYY[] newArray(int size) {
            return new CRM_XSXS_XSWXYY[size];
        }
    };
}
