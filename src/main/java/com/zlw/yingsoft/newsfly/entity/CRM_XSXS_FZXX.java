/*
 * Models one record of six strings, StaffNo, StaffName, DeptNo, deptname, titlename and
 * WorkCardNo, each with a getter and setter, plus Parcelable support. writeToParcel lets the
 * superclass write first and then appends the six strings. CREATOR rebuilds an instance through
 * the protected constructor, which reads six strings in declaration order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSXS_FZXX extends BaseResultEntity<CRM_XSXS_FZXX> {
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String DEPTNO = "DeptNo";
    /**
     * These two keys are lowercase to match their lowercase fields, unlike the others, which start
     * uppercase; any lookup comparing keys with String.equals depends on this exact case.
     */
    public static final String DEPTNAME = "deptname";
    public static final String TITLENAME = "titlename";
    public static final String WORKCARDNO = "WorkCardNo";

    private String StaffNo;
    private String StaffName;
    private String DeptNo;
    private String deptname;
    private String titlename;
    private String WorkCardNo;

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String StaffNo) {
        this.StaffNo = StaffNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String DeptNo) {
        this.DeptNo = DeptNo;
    }

    /**
     * The accessor names capitalize the first letter, as in getDeptname and getTitlename, even
     * though the fields and keys are lowercase.
     */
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

    public String getWorkCardNo() {
        return WorkCardNo;
    }

    public void setWorkCardNo(String WorkCardNo) {
        this.WorkCardNo = WorkCardNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in declaration order after the superclass data.
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.DeptNo);
        dest.writeString(this.deptname);
        dest.writeString(this.titlename);
        dest.writeString(this.WorkCardNo);
    }

    public CRM_XSXS_FZXX() {
    }

    /**
     * The reads mirror the field order of the writes. If either side is reordered the values
     * shift; for example, DeptNo would receive the deptname value.
     */
    protected CRM_XSXS_FZXX(Parcel in) {
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.DeptNo = in.readString();
        this.deptname = in.readString();
        this.titlename = in.readString();
        this.WorkCardNo = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSXS_FZXX> CREATOR = new Parcelable.Creator<CRM_XSXS_FZXX>() {
        @Override
        public CRM_XSXS_FZXX createFromParcel(Parcel source) {
            return new CRM_XSXS_FZXX(source);
        }

        @Override
        public CRM_XSXS_FZXX[] newArray(int size) {
            return new CRM_XSXS_FZXX[size];
        }
    };
}
