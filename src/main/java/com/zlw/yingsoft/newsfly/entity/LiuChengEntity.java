/*
 * Holds one record of five text values with getters and setters, and lets it be written into an
 * Android Parcel and rebuilt from one. writeToParcel lets the base class write its part first,
 * then appends AuName, StaffName, AuditDate, Memo and AuStaffNo in a fixed order. The Parcel
 * constructor reads them back in that same order, and CREATOR is the hook the platform calls to
 * run that constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Each public constant holds a string spelled exactly like one of the private fields, so renaming
 * a field without its constant breaks that match.
 */
public class LiuChengEntity extends BaseResultEntity<LiuChengEntity> {

    public static final String AUDITDATE = "AuditDate";
    public static final String AUNAME = "AuName";
    public static final String AUSTAFFNO = "AuStaffNo";
    public static final String MEMO = "Memo";
    public static final String STAFFNAME = "StaffName";
    private String AuName;

    public String getAuName() {
        return this.AuName;
    }

    public void setAuName(String auName) {
        this.AuName = auName;
    }

    private String StaffName;

    public String getStaffName() {
        return this.StaffName;
    }

    public void setStaffName(String staffName) {
        this.StaffName = staffName;
    }

    private String AuditDate;

    public String getAuditDate() {
        return this.AuditDate;
    }

    public void setAuditDate(String auditDate) {
        this.AuditDate = auditDate;
    }

    private String Memo;

    public String getMemo() {
        return this.Memo;
    }

    public void setMemo(String memo) {
        this.Memo = memo;
    }

    private String AuStaffNo;

    public String getAuStaffNo() {
        return this.AuStaffNo;
    }

    public void setAuStaffNo(String auStaffNo) {
        this.AuStaffNo = auStaffNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so its data sits in front of these five strings in the
        // parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.AuName);
        dest.writeString(this.StaffName);
        dest.writeString(this.AuditDate);
        dest.writeString(this.Memo);
        dest.writeString(this.AuStaffNo);
    }

    public LiuChengEntity() {
    }

    /**
     * Reads the strings positionally in the exact order writeToParcel appends them; swapping two
     * lines would put each value into the other field without any error.
     */
    protected LiuChengEntity(Parcel in) {
        this.AuName = in.readString();
        this.StaffName = in.readString();
        this.AuditDate = in.readString();
        this.Memo = in.readString();
        this.AuStaffNo = in.readString();
    }

    /**
     * Android looks up this public static field by name to unparcel the type; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<LiuChengEntity> CREATOR = new Parcelable.Creator<LiuChengEntity>() {
        @Override
        public LiuChengEntity createFromParcel(Parcel source) {
            return new LiuChengEntity(source);
        }

        @Override
        public LiuChengEntity[] newArray(int size) {
            return new LiuChengEntity[size];
        }
    };
}
