/*
 * Holds five String fields (area number, parent number, area name, phone and VenCode) with getters
 * and setters, and makes them Parcelable. writeToParcel writes BaseResultEntity's part and then
 * the fields, and the Parcel constructor reads them back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 区域
 */

public class CRM_QuYu_e extends BaseResultEntity<CRM_QuYu_e> {

    public static final String AREANO = "AreaNo";
    public static final String PARENTNO = "ParentNo";
    public static final String AREANAME = "AreaName";
    public static final String TEL = "Tel";
    public static final String VENCODE = "VenCode";
    private String AreaNo;
    /**
     * ParentNo is stored next to AreaNo as plain text. Nothing here checks that it names an
     * existing area or differs from AreaNo, so a caller linking rows by ParentNo must handle
     * missing parents and rows that point to themselves.
     */
    private String ParentNo;
    private String AreaName;
    private String Tel;
    private String VenCode;

    public String getAreaNo() {
        return AreaNo;
    }

    public void setAreaNo(String areaNo) {
        AreaNo = areaNo;
    }

    public String getParentNo() {
        return ParentNo;
    }

    public void setParentNo(String parentNo) {
        ParentNo = parentNo;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getVenCode() {
        return VenCode;
    }

    public void setVenCode(String venCode) {
        VenCode = venCode;
    }

    public static final Parcelable.Creator<CRM_QuYu_e> CREATOR = new Parcelable.Creator<CRM_QuYu_e>() {
        @Override
        public CRM_QuYu_e createFromParcel(Parcel in) {
            return new CRM_QuYu_e(in);
        }

        @Override
        public CRM_QuYu_e[] newArray(int size) {
            return new CRM_QuYu_e[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Unlike CRM_QuYu, the second value written here is ParentNo; the read order in the
        // constructor mirrors this exact sequence.
        dest.writeString(this.AreaNo);
        dest.writeString(this.ParentNo);
        dest.writeString(this.AreaName);
        dest.writeString(this.Tel);
        dest.writeString(this.VenCode);
    }

    public CRM_QuYu_e() {
    }

    protected CRM_QuYu_e(Parcel in) {
        this.AreaNo = in.readString();
        this.ParentNo = in.readString();
        this.AreaName = in.readString();
        this.Tel = in.readString();
        this.VenCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
