/*
 * Holds one record of six String fields with plain getters and setters and a key constant per
 * field. It is Parcelable: writeToParcel and the Parcel constructor handle the six fields in
 * declaration order, and CREATOR lets the platform rebuild single instances and arrays.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class XZRCRW_CYRYHQ_ER1 extends BaseResultEntity<XZRCRW_CYRYHQ_ER1> {
    /**
     *员工编号
     */
    private String StaffNo;

    /**
     *员工姓名
     */
    private String StaffName;

    /**
     *部门
     */
    private String DeptNo;

    /**
     *部门名称
     */
    private String deptname;

    /**
     * titlename is stored as text with no check, and like deptname it starts in lower case.
     */
    private String titlename;

    /**
     *workcardno
     */
    private String WorkCardNo;

    /**
     *员工
     */
    public String getStaffNo() {
        return StaffNo;
    }
    public void setStaffNo(String value) {
        StaffNo = value;
    }

    /**
     *员工姓名
     */
    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        StaffName = value;
    }

    /**
     *部门
     */
    public String getDeptNo() {
        return DeptNo;
    }
    public void setDeptNo(String value) {
        DeptNo = value;
    }

    /**
     *部门名称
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

    /**
     *WorkCardNo
     */
    public String getWorkCardNo() {
        return WorkCardNo;
    }
    public void setWorkCardNo(String value) {
        WorkCardNo = value;
    }

    /**
     * Key strings equal to the field names with the same case, so DEPTNAME and TITLENAME are the
     * lower-case "deptname" and "titlename".
     */
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String DEPTNO = "DeptNo";
    public static final String DEPTNAME = "deptname";
    public static final String TITLENAME = "titlename";
    public static final String WORKCARDNO = "WorkCardNo";


    public XZRCRW_CYRYHQ_ER1() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data is written first, then the six fields in declaration order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.DeptNo);
        dest.writeString(this.deptname);
        dest.writeString(this.titlename);
        dest.writeString(this.WorkCardNo);
    }

    /**
     * Reads StaffNo, StaffName, DeptNo, deptname, titlename, WorkCardNo, the order writeToParcel
     * uses; changing one side alone puts values into the wrong fields.
     */
    protected XZRCRW_CYRYHQ_ER1(Parcel in) {
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.DeptNo = in.readString();
        this.deptname = in.readString();
        this.titlename = in.readString();
        this.WorkCardNo = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, so the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field to rebuild instances; newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<XZRCRW_CYRYHQ_ER1> CREATOR = new Parcelable.Creator<XZRCRW_CYRYHQ_ER1>() {
        @Override
        public XZRCRW_CYRYHQ_ER1 createFromParcel(Parcel source) {
            return new XZRCRW_CYRYHQ_ER1(source);
        }

        @Override
        public XZRCRW_CYRYHQ_ER1[] newArray(int size) {
            return new XZRCRW_CYRYHQ_ER1[size];
        }
    };
}
