/*
 * Holds one user's account data as ten strings (two password values, staff number and name, user
 * ID, department, three flag values and an access token), with a getter and setter for each. It is
 * an Android Parcel type: writeToParcel writes the base class's data and then all ten fields.
 * CREATOR's createFromParcel reads the fields back through the protected constructor in that same
 * sequence. No value is parsed or checked here; a getter returns exactly what was set.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class UserEntity extends BaseResultEntity<UserEntity> {
    /**
     * Key strings spelled the same way as the fields they name.
     */
    public static final String PASSWORD1 = "Password1";
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String USERID = "UserID";
    public static final String PASSWORD = "Password";
    public static final String DEPTNO = "DeptNo";
    public static final String IFAP = "IfAP";
    public static final String IFPD = "IfPd";
    public static final String IFCK = "IfCK";
    public static final String ACCESSTOKEN = "AccessToken";

    /**
     * Password1 and Password are two independent fields; setting one never changes the other.
     */
    private String Password1;
    private String StaffNo;
    private String StaffName;
    private String UserID;
    private String Password;
    private String DeptNo;
    /**
     * IfAP1, IfPd and IfCK are flag values stored as raw strings; this class never turns them into
     * booleans, so an unset flag reads as null.
     */
    private String IfAP1;
    private String IfPd;
    private String IfCK;
    private String AccessToken;

    public String getPassword1() {
        return Password1;
    }

    public void setPassword1(String value) {
        this.Password1 = value;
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

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String value) {
        this.UserID = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        this.Password = value;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String value) {
        this.DeptNo = value;
    }

    public String getIfAP1() {
        return IfAP1;
    }

    public void setIfAP1(String value) {
        this.IfAP1 = value;
    }

    public String getIfPd() {
        return IfPd;
    }

    public void setIfPd(String value) {
        this.IfPd = value;
    }

    public String getIfCK() {
        return IfCK;
    }

    public void setIfCK(String value) {
        this.IfCK = value;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String value) {
        this.AccessToken = value;
    }


    public UserEntity() {
    }

    /**
     * The ten reads follow the order Password1, StaffNo, StaffName, UserID, Password, DeptNo,
     * IfAP1, IfPd, IfCK, AccessToken, matching writeToParcel; a new field must go at the same
     * position in both methods.
     */
    protected UserEntity(Parcel in) {
        this.Password1 = in.readString();
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.UserID = in.readString();
        this.Password = in.readString();
        this.DeptNo = in.readString();
        this.IfAP1 = in.readString();
        this.IfPd = in.readString();
        this.IfCK = in.readString();
        this.AccessToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Password1);
        dest.writeString(StaffNo);
        dest.writeString(StaffName);
        dest.writeString(UserID);
        dest.writeString(Password);
        dest.writeString(DeptNo);
        dest.writeString(IfAP1);
        dest.writeString(IfPd);
        dest.writeString(IfCK);
        dest.writeString(AccessToken);
    }

    /**
     * Android requires this field under the name CREATOR to rebuild UserEntity objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
