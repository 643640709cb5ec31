/*
 * Carries four strings, StaffNo, StaffName, DeptNo and TitleNo, and passes them through Android
 * Parcels. Callers set and read each value through plain accessors. writeToParcel writes
 * base-class content and then the four strings in declaration order. The Parcel constructor,
 * reached via CREATOR, reads those four strings in the same order, so the two lists of calls must
 * change together.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 实体类
 */
public class ZiDingYIBiaoDanShenQingRen_HuoQv   extends BaseResultEntity<ZiDingYIBiaoDanShenQingRen_HuoQv> {
    /**
     * Key strings whose values are exactly the field names, including their capitalisation.
     */
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String DEPTNO = "DeptNo";
    public static final String TITLENO = "TitleNo";
    /**
     * All four are nullable Strings with no default, so the no-argument constructor leaves each
     * getter returning null.
     */
    private String StaffNo;
    private String StaffName;
    private String DeptNo;
    private String TitleNo;

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String deptNo) {
        DeptNo = deptNo;
    }

    public String getTitleNo() {
        return TitleNo;
    }

    public void setTitleNo(String titleNo) {
        TitleNo = titleNo;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ZiDingYIBiaoDanShenQingRen_HuoQv> CREATOR = new Parcelable.Creator<ZiDingYIBiaoDanShenQingRen_HuoQv>() {
        @Override
        public ZiDingYIBiaoDanShenQingRen_HuoQv createFromParcel(Parcel in) {
            return new ZiDingYIBiaoDanShenQingRen_HuoQv(in);
        }

        @Override
        public ZiDingYIBiaoDanShenQingRen_HuoQv[] newArray(int size) {
            return new ZiDingYIBiaoDanShenQingRen_HuoQv[size];
        }
    };
    /**
     * The four strings follow the base-class content with no names attached, so their order is the
     * only thing the reader relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.DeptNo);
        dest.writeString(this.TitleNo);
    }

    public ZiDingYIBiaoDanShenQingRen_HuoQv() {
    }

    /**
     * Reads StaffNo, StaffName, DeptNo and TitleNo in the order they were written; because all are
     * Strings, a wrong order would assign values to the wrong fields without any error.
     */
    protected ZiDingYIBiaoDanShenQingRen_HuoQv(Parcel in) {
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.DeptNo = in.readString();
        this.TitleNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
