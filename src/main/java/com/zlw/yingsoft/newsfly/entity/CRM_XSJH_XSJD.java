/*
 * Represents one record of ResultNo, Result, Color, Memo and OrderBy, all stored as strings, and
 * implements Parcelable for it. In writeToParcel the superclass writes first and the five fields
 * follow. The Parcel constructor, called by CREATOR, reads five strings into the fields in
 * declaration order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSJH_XSJD extends BaseResultEntity<CRM_XSJH_XSJD> {
    /**
     * The constants spell the field names exactly.
     */
    public static final String RESULTNO = "ResultNo";
    public static final String RESULT = "Result";
    public static final String COLOR = "Color";
    public static final String MEMO = "Memo";
    public static final String ORDERBY = "OrderBy";

    private String ResultNo;
    private String Result;
    /**
     * Color is kept as raw text with no parsing or checking here, so whatever form the source
     * supplies is what callers get.
     */
    private String Color;
    private String Memo;
    private String OrderBy;

    public String getResultNo() {
        return ResultNo;
    }

    public void setResultNo(String ResultNo) {
        this.ResultNo = ResultNo;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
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
        // Zero: no file descriptors in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Five strings in field order; keep these in step with the reads in the Parcel
        // constructor.
        dest.writeString(this.ResultNo);
        dest.writeString(this.Result);
        dest.writeString(this.Color);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    public CRM_XSJH_XSJD() {
    }

    protected CRM_XSJH_XSJD(Parcel in) {
        this.ResultNo = in.readString();
        this.Result = in.readString();
        this.Color = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSJH_XSJD> CREATOR = new Parcelable.Creator<CRM_XSJH_XSJD>() {
        @Override
        public CRM_XSJH_XSJD createFromParcel(Parcel source) {
            return new CRM_XSJH_XSJD(source);
        }

        @Override
        public CRM_XSJH_XSJD[] newArray(int size) {
            // newArray only allocates; every slot starts null.
            return new CRM_XSJH_XSJD[size];
        }
    };
}
