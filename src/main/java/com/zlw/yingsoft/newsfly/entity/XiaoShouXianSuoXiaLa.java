/*
 * Holds one selectable entry as four Strings, SID1 and SName plus IndNo and IndName, with plain
 * accessors. Parcelable support writes the base class's part and then these four fields in order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 返回的行业
 */

public class XiaoShouXianSuoXiaLa extends BaseResultEntity<XiaoShouXianSuoXiaLa> {
    private  String   SID1;           //代码
    private  String   SName;         //名称
    private String IndNo;
    private String IndName;

    public String getSID1() {
        return SID1;
    }

    /**
     * The parameter shadows the field, so this.SID1 is needed for the value to reach the field.
     */
    public void setSID1(String SID1) {
        this.SID1 = SID1;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String SName) {
        this.SName = SName;
    }

    public String getIndNo() {
        return IndNo;
    }

    public void setIndNo(String IndNo) {
        this.IndNo = IndNo;
    }

    public String getIndName() {
        return IndName;
    }

    public void setIndName(String IndName) {
        this.IndName = IndName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class data goes first, then SID1, SName, IndNo and IndName.
        super.writeToParcel(dest, flags);
        dest.writeString(this.SID1);
        dest.writeString(this.SName);
        dest.writeString(this.IndNo);
        dest.writeString(this.IndName);
    }

    public XiaoShouXianSuoXiaLa() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. A null that was written comes
     * back as null.
     */
    protected XiaoShouXianSuoXiaLa(Parcel in) {
        this.SID1 = in.readString();
        this.SName = in.readString();
        this.IndNo = in.readString();
        this.IndName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<XiaoShouXianSuoXiaLa> CREATOR = new Parcelable.Creator<XiaoShouXianSuoXiaLa>() {
        @Override
        public XiaoShouXianSuoXiaLa createFromParcel(Parcel source) {
            return new XiaoShouXianSuoXiaLa(source);
        }

        @Override
        public XiaoShouXianSuoXiaLa[] newArray(int size) {
            return new XiaoShouXianSuoXiaLa[size];
        }
    };

    public static final String SID = "SID";
    public static final String SNAME = "SName";
    public static final String INDNO = "IndNo";
    public static final String INDNAME = "IndName";
}
