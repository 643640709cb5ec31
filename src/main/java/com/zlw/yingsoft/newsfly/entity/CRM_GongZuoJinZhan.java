/*
 * Holds four text fields, WorkNo, WorkName, Memo and OrderBy, with accessors, a constant for each
 * field name, and Android Parcel support. writeToParcel writes the superclass's data and then the
 * four strings in declaration order, and the protected Parcel constructor, reached through
 * CREATOR, reads four strings in that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_GongZuoJinZhan extends BaseResultEntity<CRM_GongZuoJinZhan> {
    public static final String WORKNO = "WorkNo";
    public static final String WORKNAME = "WorkName";
    public static final String MEMO = "Memo";
    public static final String ORDERBY = "OrderBy";

    /**
     * 工作进展编号
     */
    private String WorkNo;
    /**
     * 名
     */
    private String WorkName;
    /**
     * 备注
     */
    private String Memo;
    /**
     * 排序
     */
    private String OrderBy;

    /**
     * Android finds this public static CREATOR to rebuild instances from a Parcel or to allocate
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<CRM_GongZuoJinZhan> CREATOR = new Parcelable.Creator<CRM_GongZuoJinZhan>() {
        @Override
        public CRM_GongZuoJinZhan createFromParcel(Parcel source) {
            return new CRM_GongZuoJinZhan(source);
        }

        @Override
        public CRM_GongZuoJinZhan[] newArray(int size) {
            return new CRM_GongZuoJinZhan[size];
        }
    };

    public String getWorkNo() {
        return WorkNo;
    }

    public void setWorkNo(String workNo) {
        WorkNo = workNo;
    }

    public String getWorkName() {
        return WorkName;
    }

    public void setWorkName(String workName) {
        WorkName = workName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    /**
     * OrderBy is text, so sorting on it directly is by characters: "10" comes before "2". It must
     * be parsed to sort numerically.
     */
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
        // The superclass data comes first, then WorkNo, WorkName, Memo and OrderBy, and the
        // constructor below reads in that same sequence.
        super.writeToParcel(dest, flags);
        dest.writeString(this.WorkNo);
        dest.writeString(this.WorkName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    public CRM_GongZuoJinZhan() {
    }

    /**
     * The reads follow writeToParcel's field order; swapping two lines would put, for example,
     * WorkName's text into WorkNo.
     */
    protected CRM_GongZuoJinZhan(Parcel in) {
        this.WorkNo = in.readString();
        this.WorkName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }
}
