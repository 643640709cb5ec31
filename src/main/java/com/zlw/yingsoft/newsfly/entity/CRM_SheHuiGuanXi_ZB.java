/*
 * Holds one relation record of five text fields and parcels them in a fixed order. writeToParcel
 * writes the inherited state, then RelationNo, RelationName, Memo, Mark and OrderBy. The protected
 * constructor reads those five back in the same order, and CREATOR calls it.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_SheHuiGuanXi_ZB extends BaseResultEntity<CRM_SheHuiGuanXi_ZB> {

    public static final String RELATIONNO = "RelationNo";// 关系编号
    public static final String RELATIONNAME = "RelationName";// 关系
    public static final String MEMO = "Memo";// 备注
    public static final String MARK = "Mark";// 获取属性值
    public static final String ORDERBY = "OrderBy";// 次序

    private String RelationNo;
    private String RelationName;
    private String Memo;
    private String Mark;
    /**
     * OrderBy is text. If it is compared as a String, "10" sorts before "9", so a numeric ordering
     * needs the value parsed first.
     */
    private String OrderBy;

    public String getRelationNo() {
        return RelationNo;
    }

    /**
     * The accessors only return or replace their field, with no checks, so nulls are stored and
     * parcelled as null.
     */
    public void setRelationNo(String relationNo) {
        RelationNo = relationNo;
    }

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationName(String relationName) {
        RelationName = relationName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    /**
     * The field order written here must match the reads in the protected constructor, because the
     * Parcel is read by position only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.RelationNo);
        dest.writeString(this.RelationName);
        dest.writeString(this.Memo);
        dest.writeString(this.Mark);
        dest.writeString(this.OrderBy);
    }

    /**
     * Leaves all five fields null.
     */
    public CRM_SheHuiGuanXi_ZB() {
    }

    protected CRM_SheHuiGuanXi_ZB(Parcel in) {
        this.RelationNo = in.readString();
        this.RelationName = in.readString();
        this.Memo = in.readString();
        this.Mark = in.readString();
        this.OrderBy = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires a public static field named exactly CREATOR. newArray returns an array with
     * null slots.
     */
    public static final Creator<CRM_SheHuiGuanXi_ZB> CREATOR = new Creator<CRM_SheHuiGuanXi_ZB>() {
        @Override
        public CRM_SheHuiGuanXi_ZB createFromParcel(Parcel source) {
            return new CRM_SheHuiGuanXi_ZB(source);
        }

        @Override
        public CRM_SheHuiGuanXi_ZB[] newArray(int size) {
            return new CRM_SheHuiGuanXi_ZB[size];
        }
    };
}
