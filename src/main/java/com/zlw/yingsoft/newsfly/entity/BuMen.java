/*
 * Holds a DeptNo and DeptName pair as strings and makes it a Parcelable. writeToParcel writes the
 * base class's data, then DeptNo and DeptName, and the Parcel constructor reads those two back in
 * that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BuMen extends BaseResultEntity<BuMen> implements Parcelable{
    public static final String DEPTNO = "DeptNo";
    public static final String DEPTNAME = "DeptName";


    /**
     * DeptNo is text such as "0001", so its leading zeros survive; numeric parsing would drop
     * them.
     */
    private String DeptNo;
    private String DeptName;

    /**
     *   "DeptNo": "0001",
     "DeptName": "长沙代理"
     */

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String deptNo) {
        DeptNo = deptNo;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.DeptNo);
        dest.writeString(this.DeptName);
    }

    public BuMen() {
    }

    /**
     * Reads DeptNo before DeptName to match the write order; swapping the two lines would swap the
     * values.
     */
    protected BuMen(Parcel in) {
        this.DeptNo = in.readString();
        this.DeptName = in.readString();
    }

    /**
     * Android finds this factory by the name CREATOR; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<BuMen> CREATOR = new Parcelable.Creator<BuMen>() {
        @Override
        public BuMen createFromParcel(Parcel source) {
            return new BuMen(source);
        }

        @Override
        public BuMen[] newArray(int size) {
            return new BuMen[size];
        }
    };
}
