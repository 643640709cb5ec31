/*
 * Holds one staff record as seven strings (StaffNo, StaffName, UserId, Password, IfUse, UserType,
 * IfFire), with get/set pairs and Android Parcel support. writeToParcel lets the superclass write
 * first and then appends the seven strings in a fixed order. The protected Parcel constructor
 * reads them back in that same order, and CREATOR routes Android's unparcelling to that
 * constructor. Every value is text, including the flag-like IfUse and IfFire, so any test on them
 * is a string comparison.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DSDJ_ZhuanFa_RenYuan_HQ extends BaseResultEntity<DSDJ_ZhuanFa_RenYuan_HQ> {

    public static final Parcelable.Creator<DSDJ_ZhuanFa_RenYuan_HQ> CREATOR = new Parcelable.Creator<DSDJ_ZhuanFa_RenYuan_HQ>() {
        @Override
        public DSDJ_ZhuanFa_RenYuan_HQ createFromParcel(Parcel in) {
            return new DSDJ_ZhuanFa_RenYuan_HQ(in);
        }

        @Override
        public DSDJ_ZhuanFa_RenYuan_HQ[] newArray(int size) {
            return new DSDJ_ZhuanFa_RenYuan_HQ[size];
        }
    };

    /**
     * Each key's value spells the matching private field name exactly, case included; for example
     * USERID is "UserId" for the field UserId.
     */
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String USERID = "UserId";
    public static final String PASSWORD = "Password";
    public static final String IFUSE = "IfUse";
    public static final String USERTYPE = "UserType";
    public static final String IFFIRE = "IfFire";

    //属性对应的变量
    private String StaffNo;
    private String StaffName;
    private String UserId;
    private String Password;
    private String IfUse;
    private String UserType;
    private String IfFire;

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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        this.Password = value;
    }

    public String getIfUse() {
        return IfUse;
    }

    public void setIfUse(String value) {
        this.IfUse = value;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String value) {
        this.UserType = value;
    }

    public String getIfFire() {
        return IfFire;
    }

    public void setIfFire(String value) {
        this.IfFire = value;
    }

    /**
     * The seven writes follow field declaration order, and the Parcel constructor reads in that
     * same sequence. Inserting a string after StaffNo on one side only would shift StaffName into
     * UserId and every later field by one.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.StaffNo);
        parcel.writeString(this.StaffName);
        parcel.writeString(this.UserId);
        parcel.writeString(this.Password);
        parcel.writeString(this.IfUse);
        parcel.writeString(this.UserType);
        parcel.writeString(this.IfFire);
    }

    public DSDJ_ZhuanFa_RenYuan_HQ() {
        super();
    }

    /**
     * readString returns null wherever writeString was given null, so a field left unset before
     * writing comes back as null, not as an empty string.
     */
    protected DSDJ_ZhuanFa_RenYuan_HQ(Parcel in) {
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.UserId = in.readString();
        this.Password = in.readString();
        this.IfUse = in.readString();
        this.UserType = in.readString();
        this.IfFire = in.readString();
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
