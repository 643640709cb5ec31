/*
 * Holds five String fields (area number and name, a staff number, a phone number and an IfCusVen
 * value) with getters and setters, and makes them Parcelable. writeToParcel writes
 * BaseResultEntity's part and then all five fields, and the Parcel constructor reads them back in
 * the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 区域
 */

public class CRM_QuYu extends BaseResultEntity<CRM_QuYu> {

    public static final String AREANO = "AreaNo";
    public static final String AREANAME = "AreaName";
    public static final String STAFFNO = "StaffNo";
    public static final String TEL = "Tel";
    public static final String IFCUSVEN = "IfCusVen";
    private String AreaNo;
    private String AreaName;
    private String StaffNo;
    private String Tel;
    /**
     * IfCusVen is kept as raw text; no code here restricts which values it may hold or turns it
     * into a boolean.
     */
    private String IfCusVen;

    public String getAreaNo() {
        return AreaNo;
    }

    public void setAreaNo(String areaNo) {
        AreaNo = areaNo;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getIfCusVen() {
        return IfCusVen;
    }

    public void setIfCusVen(String ifCusVen) {
        IfCusVen = ifCusVen;
    }

    public static final Parcelable.Creator<CRM_QuYu> CREATOR = new Parcelable.Creator<CRM_QuYu>() {
        @Override
        public CRM_QuYu createFromParcel(Parcel in) {
            return new CRM_QuYu(in);
        }

        @Override
        public CRM_QuYu[] newArray(int size) {
            return new CRM_QuYu[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The five writes and the five reads below must list the fields in the same order; a field
        // added in only one place shifts every later value into the wrong field.
        dest.writeString(this.AreaNo);
        dest.writeString(this.AreaName);
        dest.writeString(this.StaffNo);
        dest.writeString(this.Tel);
        dest.writeString(this.IfCusVen);
    }

    public CRM_QuYu() {
    }

    protected CRM_QuYu(Parcel in) {
        this.AreaNo = in.readString();
        this.AreaName = in.readString();
        this.StaffNo = in.readString();
        this.Tel = in.readString();
        this.IfCusVen = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
