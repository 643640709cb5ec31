/*
 * Holds one record of four text values, LoseNo, LoseName, Memo and OrderBy, and implements
 * Parcelable so an instance can be flattened into an Android Parcel. writeToParcel first hands the
 * parcel to the superclass and then appends the four strings. CREATOR rebuilds an instance through
 * the Parcel constructor, which reads four strings into the fields in declaration order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSJH_DDYY extends BaseResultEntity<CRM_XSJH_DDYY> {
    /**
     * Each constant spells its field's name exactly, case included.
     */
    public static final String LOSENO = "LoseNo";
    public static final String LOSENAME = "LoseName";
    public static final String MEMO = "Memo";
    public static final String ORDERBY = "OrderBy";

    /**
     * All four values are Strings, OrderBy too, so any ordering must parse it. Null is allowed and
     * survives a parcel round trip because writeString and readString carry null.
     */
    private String LoseNo;
    private String LoseName;
    private String Memo;
    private String OrderBy;

    public String getLoseNo() {
        return LoseNo;
    }

    public void setLoseNo(String LoseNo) {
        this.LoseNo = LoseNo;
    }

    public String getLoseName() {
        return LoseName;
    }

    public void setLoseName(String LoseName) {
        this.LoseName = LoseName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String OrderBy) {
        this.OrderBy = OrderBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.LoseNo);
        dest.writeString(this.LoseName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    public CRM_XSJH_DDYY() {
    }

    protected CRM_XSJH_DDYY(Parcel in) {
        this.LoseNo = in.readString();
        this.LoseName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSJH_DDYY> CREATOR = new Parcelable.Creator<CRM_XSJH_DDYY>() {
        @Override
        public CRM_XSJH_DDYY createFromParcel(Parcel source) {
            return new CRM_XSJH_DDYY(source);
        }

        @Override
        public CRM_XSJH_DDYY[] newArray(int size) {
            return new CRM_XSJH_DDYY[size];
        }
    };
}
