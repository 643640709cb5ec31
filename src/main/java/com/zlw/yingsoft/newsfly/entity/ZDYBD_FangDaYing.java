/*
 * Carries six String values with accessors, key constants and Parcelable support. writeToParcel
 * writes the six fields straight to the Parcel without calling super.writeToParcel. CREATOR hands
 * a Parcel to the protected constructor, which reads the same six strings back. All fields start
 * as null and are never checked.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Staff row, parcelled inside ZDYBD_FangDaYing_Z; rows and userid keep their lower-case names to
 * match the key constants.
 */
public class ZDYBD_FangDaYing extends BaseResultEntity<ZDYBD_FangDaYing> {
    /**
     * rows holds text, not a number, so any numeric use needs parsing and a null check.
     */
    private String rows;
    private String StaffNo;
    private String StaffName;
    private String deptname;
    private String titlename;
    private String userid;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        this.StaffNo = value;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        this.StaffName = value;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Each constant equals its field name exactly; ROWS, DEPTNAME, TITLENAME and USERID hold
     * lower-case values.
     */
    public static final String ROWS = "rows";

    public static final String STAFFNO = "StaffNo";

    public static final String STAFFNAME = "StaffName";

    public static final String DEPTNAME = "deptname";

    public static final String TITLENAME = "titlename";

    public static final String USERID = "userid";

    public ZDYBD_FangDaYing() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only these six strings and nothing from the base class, so this object's part of
        // the stream is exactly the six strings the constructor reads. A null field is written as
        // a null marker and read back as null.
        dest.writeString(this.rows);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.deptname);
        dest.writeString(this.titlename);
        dest.writeString(this.userid);
    }

    /**
     * Field order here must match writeToParcel exactly.
     */
    protected ZDYBD_FangDaYing(Parcel in) {
        this.rows = in.readString();
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.deptname = in.readString();
        this.titlename = in.readString();
        this.userid = in.readString();
    }

    /**
     * Android looks this field up by name when unparcelling, so its name and its public static
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ZDYBD_FangDaYing> CREATOR = new Parcelable.Creator<ZDYBD_FangDaYing>() {
        @Override
        public ZDYBD_FangDaYing createFromParcel(Parcel source) {
            return new ZDYBD_FangDaYing(source);
        }

        @Override
        public ZDYBD_FangDaYing[] newArray(int size) {
            return new ZDYBD_FangDaYing[size];
        }
    };
}
