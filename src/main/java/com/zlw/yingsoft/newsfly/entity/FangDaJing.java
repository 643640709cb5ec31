/*
 * Holds six text fields, StaffNo through ActQty, with getters and setters, and can be passed
 * through an Android Parcel. writeToParcel lets the base class write first and then appends the
 * six strings in declaration order. The protected Parcel constructor, called by CREATOR, assigns
 * six strings back in that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class FangDaJing
        extends BaseResultEntity<FangDaJing> implements Parcelable {
    private String StaffNo;
    private String StaffName;
    private String DeptNo;
    private String GroupName;
    private String MobileTel;
    /**
     * ActQty is a String like the other fields, so a count is neither parsed nor range checked
     * here.
     */
    private String ActQty;
    /**
     * Android requires this exact public static name to recreate FangDaJing objects from a Parcel.
     */
    public final static Creator<FangDaJing> CREATOR = new Creator<FangDaJing>() {
        @Override
        public FangDaJing createFromParcel(Parcel in) {
            return new FangDaJing(in);
        }

        @Override
        public FangDaJing[] newArray(int size) {
            return new FangDaJing[size];
        }
    };


    public final static String STAFFNO = "StaffNo";
    public final static String STAFFNAME = "StaffName";
    public final static String DEPTNO = "DeptNo";
    public final static String GROUPNAME = "GroupName";
    public final static String MOBILETEL = "MobileTel";
    public final static String ACTQTY = "ActQty";

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        StaffNo = value;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        StaffName = value;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String value) {
        DeptNo = value;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String value) {
        GroupName = value;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String value) {
        MobileTel = value;
    }

    public String getActQty() {
        return ActQty;
    }

    public void setActQty(String value) {
        ActQty = value;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Called first, so the six field strings come after the base class's data in the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.DeptNo);
        dest.writeString(this.GroupName);
        dest.writeString(this.MobileTel);
        dest.writeString(this.ActQty);
    }

    public FangDaJing() {
    }

    /**
     * The reads must follow the write order StaffNo, StaffName, DeptNo, GroupName, MobileTel,
     * ActQty; a new field has to be added at the same position in both methods.
     */
    protected FangDaJing(Parcel dest) {
        StaffNo = dest.readString();
        StaffName = dest.readString();
        DeptNo = dest.readString();
        GroupName = dest.readString();
        MobileTel = dest.readString();
        ActQty = dest.readString();
    }
}
