/*
 * Carries one record of six text values, CusNo, AbrName, AreaName, IndName, StateMemo and Address,
 * with getters, setters and Android Parcelable support. writeToParcel passes the parcel to the
 * superclass and then writes the six strings. CREATOR builds a new instance from a parcel through
 * the protected constructor, which assigns six consecutive strings to the fields in declaration
 * order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSJH_KH extends BaseResultEntity<CRM_XSJH_KH> {
    /**
     * Each key string equals its field's name, case included.
     */
    public static final String CUSNO = "CusNo";
    public static final String ABRNAME = "AbrName";
    public static final String AREANAME = "AreaName";
    public static final String INDNAME = "IndName";
    public static final String STATEMEMO = "StateMemo";
    public static final String ADDRESS = "Address";

    /**
     * Any of these may be null; Parcel.writeString and readString keep null as null rather than
     * turning it into empty text.
     */
    private String CusNo;
    private String AbrName;
    private String AreaName;
    private String IndName;
    private String StateMemo;
    private String Address;

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String CusNo) {
        this.CusNo = CusNo;
    }

    public String getAbrName() {
        return AbrName;
    }

    public void setAbrName(String AbrName) {
        this.AbrName = AbrName;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getIndName() {
        return IndName;
    }

    public void setIndName(String IndName) {
        this.IndName = IndName;
    }

    public String getStateMemo() {
        return StateMemo;
    }

    public void setStateMemo(String StateMemo) {
        this.StateMemo = StateMemo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The field strings follow whatever the superclass wrote, in declaration order.
        dest.writeString(this.CusNo);
        dest.writeString(this.AbrName);
        dest.writeString(this.AreaName);
        dest.writeString(this.IndName);
        dest.writeString(this.StateMemo);
        dest.writeString(this.Address);
    }

    public CRM_XSJH_KH() {
    }

    /**
     * Six reads, one per field; adding a field means adding a write and a read at the same
     * position.
     */
    protected CRM_XSJH_KH(Parcel in) {
        this.CusNo = in.readString();
        this.AbrName = in.readString();
        this.AreaName = in.readString();
        this.IndName = in.readString();
        this.StateMemo = in.readString();
        this.Address = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSJH_KH> CREATOR = new Parcelable.Creator<CRM_XSJH_KH>() {
        @Override
        public CRM_XSJH_KH createFromParcel(Parcel source) {
            return new CRM_XSJH_KH(source);
        }

        @Override
        public CRM_XSJH_KH[] newArray(int size) {
            return new CRM_XSJH_KH[size];
        }
    };
}
