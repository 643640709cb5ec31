/*
 * Holds one record of four String fields (a number, a name, a memo and an ordering key) with
 * getters and setters, and passes it through Android Parcels. writeToParcel lets BaseResultEntity
 * write first and then writes the four fields. The Parcel constructor, reached via CREATOR, reads
 * them back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 客户价值
 */

public class CRM_KeHuJiaZhi extends BaseResultEntity<CRM_KeHuJiaZhi> {

    public static final String IMNO = "ImNo";
    public static final String IMNAME = "ImName";
    public static final String MEMO = "Memo";
    public static final String ORDERBY = "OrderBy";
    private String ImNo;
    private String ImName;
    private String Memo;
    /**
     * OrderBy is kept as text, so if rows are sorted on it as strings, "10" comes before "9"
     * unless the value is parsed first.
     */
    private String OrderBy;

    public String getImNo() {
        return ImNo;
    }

    public void setImNo(String imNo) {
        ImNo = imNo;
    }

    public String getImName() {
        return ImName;
    }

    public void setImName(String imName) {
        ImName = imName;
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

    public static final Parcelable.Creator<CRM_KeHuJiaZhi> CREATOR = new Parcelable.Creator<CRM_KeHuJiaZhi>() {
        @Override
        public CRM_KeHuJiaZhi createFromParcel(Parcel in) {
            return new CRM_KeHuJiaZhi(in);
        }

        @Override
        public CRM_KeHuJiaZhi[] newArray(int size) {
            return new CRM_KeHuJiaZhi[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order ImNo, ImName, Memo, OrderBy must match the read order in the constructor
        // below, field for field.
        dest.writeString(this.ImNo);
        dest.writeString(this.ImName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    public CRM_KeHuJiaZhi() {
    }

    protected CRM_KeHuJiaZhi(Parcel in) {
        this.ImNo = in.readString();
        this.ImName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
