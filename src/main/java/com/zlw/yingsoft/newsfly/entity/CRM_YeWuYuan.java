/*
 * Holds one staff record as five strings and moves it between Android components through a Parcel.
 * An instance is built either with the no-argument constructor and setters, or by CREATOR, which
 * calls the protected Parcel constructor. writeToParcel does the reverse step. The public string
 * constants use the same spellings as the fields, so other code can name a key without retyping
 * it.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 业务员
 */

public class CRM_YeWuYuan extends BaseResultEntity<CRM_YeWuYuan> {
    /**
     * Each constant's value equals the name of the field it sits beside; for example STAFFNO is
     * "StaffNo" for the StaffNo field.
     */
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String IFPURCHASER = "IfPurchaser";
    public static final String IFSALEMAN = "IfSaleman";
    public static final String DEPTNO = "DeptNo";
    private String StaffNo;//	员工号	String
    private String StaffName;//	员工姓名	String
    /**
     * Flags are held as text rather than boolean, so the setter stores whatever string it is given
     * without parsing it.
     */
    private String IfPurchaser;//	是否采购员	String
    private String IfSaleman;// 是否销售人员	String
    private String DeptNo;//	员工所属部门编号	String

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

    public String getIfPurchaser() {
        return IfPurchaser;
    }

    public void setIfPurchaser(String IfPurchaser) {
        this.IfPurchaser = IfPurchaser;
    }

    public String getIfSaleman() {
        return IfSaleman;
    }

    public void setIfSaleman(String IfSaleman) {
        this.IfSaleman = IfSaleman;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String DeptNo) {
        this.DeptNo = DeptNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's writeToParcel runs first, and then the five own fields are appended in a
        // fixed order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.IfPurchaser);
        dest.writeString(this.IfSaleman);
        dest.writeString(this.DeptNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CRM_YeWuYuan() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them, StaffNo through DeptNo. Inserting a
     * field in one method but not the other shifts every later value into the wrong field. A null
     * string survives the trip, since Parcel.writeString and readString both carry null.
     */
    protected CRM_YeWuYuan(Parcel in) {
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.IfPurchaser = in.readString();
        this.IfSaleman = in.readString();
        this.DeptNo = in.readString();
    }

    public static final Parcelable.Creator<CRM_YeWuYuan> CREATOR = new Parcelable.Creator<CRM_YeWuYuan>() {
        @Override
        public CRM_YeWuYuan createFromParcel(Parcel source) {
            return new CRM_YeWuYuan(source);
        }

        @Override
        public CRM_YeWuYuan[] newArray(int size) {
            return new CRM_YeWuYuan[size];
        }
    };
}
