/*
 * Holds five String values (PD_ShangPinHao, PD_ShuLiang, PD_ShuLiang_zl, PD_CangKuHao and StkNo)
 * with getters, setters and key-name constants, one of them a table name. writeToParcel writes the
 * base class data, then PD_ShangPinHao and PD_ShuLiang. The Parcel constructor reads those two
 * back in the same order, so an object rebuilt by CREATOR has those two set and the other three
 * null.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PanDian_ShangPin extends BaseResultEntity<PanDian_ShangPin> {


    // 数据库表中名字
    public static final String TABLE_NAME = "pandian_shangpin_information";
    /**
     * Key constants whose values match the field spellings, e.g. PD_SHULIANG_ZL is
     * "PD_ShuLiang_zl".
     */
    public static final String PD_SHANGPINHAO = "PD_ShangPinHao";
    public static final String PD_SHULIANG = "PD_ShuLiang";
    public static final String PD_CANGKUHAO = "PD_CangKuHao";
    public static final String PD_SHULIANG_ZL = "PD_ShuLiang_zl";
    public static final String STKNO = "StkNo";

    private String StkNo;
    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    /**
     * Held as a String like the other quantity, so no numeric check is done here.
     */
    private String PD_ShuLiang_zl;
    public String getPD_ShuLiang_zl() {
        return PD_ShuLiang_zl;
    }

    public void setPD_ShuLiang_zl(String PD_ShuLiang_zl) {
        this.PD_ShuLiang_zl = PD_ShuLiang_zl;
    }

    private String PD_CangKuHao;

    public String getPD_CangKuHao() {
        return PD_CangKuHao;
    }

    public void setPD_CangKuHao(String PD_CangKuHao) {
        this.PD_CangKuHao = PD_CangKuHao;
    }

    private String PD_ShangPinHao;

    public String getPD_ShangPinHao() {
        return PD_ShangPinHao;
    }

    public void setPD_ShangPinHao(String PD_ShangPinHao) {
        this.PD_ShangPinHao = PD_ShangPinHao;
    }

    private String PD_ShuLiang;

    public String getPD_ShuLiang() {
        return PD_ShuLiang;
    }

    public void setPD_ShuLiang(String PD_ShuLiang) {
        this.PD_ShuLiang = PD_ShuLiang;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // PD_ShangPinHao goes in before PD_ShuLiang, and PanDian_ShangPin(Parcel) must read them
        // in that same order.
        dest.writeString(this.PD_ShangPinHao);
        dest.writeString(this.PD_ShuLiang);
    }

    public PanDian_ShangPin() {
    }

    /**
     * Reads only the two strings writeToParcel wrote; the remaining fields keep their default
     * null.
     */
    protected PanDian_ShangPin(Parcel in) {
        this.PD_ShangPinHao = in.readString();
        this.PD_ShuLiang = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<PanDian_ShangPin> CREATOR = new Parcelable.Creator<PanDian_ShangPin>() {
        @Override
        public PanDian_ShangPin createFromParcel(Parcel source) {
            return new PanDian_ShangPin(source);
        }

        @Override
        public PanDian_ShangPin[] newArray(int size) {
            return new PanDian_ShangPin[size];
        }
    };
}
