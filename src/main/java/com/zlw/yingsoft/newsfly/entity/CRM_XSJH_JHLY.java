/*
 * Holds one record of SourceNo, SourceName, Memo and OrderBy as strings and implements Parcelable
 * over them. writeToParcel delegates to the superclass before appending the four fields. CREATOR
 * turns a parcel back into an instance by calling the protected Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSJH_JHLY extends BaseResultEntity<CRM_XSJH_JHLY> {
    /**
     * Key names match the fields letter for letter; renaming a field without its constant leaves
     * the two out of step.
     */
    public static final String SOURCENO = "SourceNo";
    public static final String SOURCENAME = "SourceName";
    public static final String MEMO = "Memo";
    public static final String ORDERBY = "OrderBy";

    private String SourceNo;
    private String SourceName;
    /**
     * Memo and OrderBy are plain text like the rest. As strings, an OrderBy of "10" sorts before
     * "9", so convert it to a number before ordering by it.
     */
    private String Memo;
    private String OrderBy;

    public String getSourceNo() {
        return SourceNo;
    }

    public void setSourceNo(String SourceNo) {
        this.SourceNo = SourceNo;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String SourceName) {
        this.SourceName = SourceName;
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
        dest.writeString(this.SourceNo);
        dest.writeString(this.SourceName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    public CRM_XSJH_JHLY() {
    }

    /**
     * Reads the four strings in declaration order; this order must change in step with the writes
     * in writeToParcel.
     */
    protected CRM_XSJH_JHLY(Parcel in) {
        this.SourceNo = in.readString();
        this.SourceName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSJH_JHLY> CREATOR = new Parcelable.Creator<CRM_XSJH_JHLY>() {
        @Override
        public CRM_XSJH_JHLY createFromParcel(Parcel source) {
            return new CRM_XSJH_JHLY(source);
        }

        @Override
        public CRM_XSJH_JHLY[] newArray(int size) {
            return new CRM_XSJH_JHLY[size];
        }
    };
}
