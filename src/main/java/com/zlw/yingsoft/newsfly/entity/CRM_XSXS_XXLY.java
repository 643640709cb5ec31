/*
 * Represents a record of four String values as a BaseResultEntity subtype that Android can parcel.
 * Getters and setters expose the fields, and public constants give each one its key text.
 * writeToParcel hands the Parcel to the base class and then writes the four strings. CREATOR
 * routes an incoming Parcel to the protected constructor, which reads the strings back in the same
 * field order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 此类为整体实体类
 */

public class CRM_XSXS_XXLY extends BaseResultEntity<CRM_XSXS_XXLY> {

    /*
        字段名
     */
    public static final String INFONO = "InfoNo"; /* 来源编号*/
    public static final String INFONAME = "InfoName"; /*来源名称*/
    public static final String MEMO = "Memo"; /*备注*/
    public static final String ORDERBY = "OrderBy"; /*排序*/


    /*
        数据项变量
     */
    private String InfoNo;
    private String InfoName;
    private String Memo;
    /**
     * Stored as text; sorting on it without parsing puts "10" ahead of "9".
     */
    private String OrderBy;


    public String getInfoNo() {
        return InfoNo;
    }

    public void setInfoNo(String infoNo) {
        InfoNo = infoNo;
    }

    public String getInfoName() {
        return InfoName;
    }

    public void setInfoName(String infoName) {
        InfoName = infoName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null field is written as a null string by writeString, and readString returns null for
        // it.
        dest.writeString(this.InfoNo);
        dest.writeString(this.InfoName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    public CRM_XSXS_XXLY() {
    }

    protected CRM_XSXS_XXLY(Parcel in) {
        // Each read must match the position of the corresponding write in writeToParcel; moving
        // one line shifts every later value into the wrong field.
        this.InfoNo = in.readString();
        this.InfoName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSXS_XXLY> CREATOR = new Parcelable.Creator<CRM_XSXS_XXLY>() {
        @Override
        public CRM_XSXS_XXLY createFromParcel(Parcel source) {
            return new CRM_XSXS_XXLY(source);
        }

        @Override
        public CRM_XSXS_XXLY[] newArray(int size) {
            // Called by the platform when it unparcels typed arrays; it only allocates, so size 2
            // gives two nulls.
            return new CRM_XSXS_XXLY[size];
        }
    };
}
