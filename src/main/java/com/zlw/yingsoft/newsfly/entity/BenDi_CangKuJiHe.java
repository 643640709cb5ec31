/*
 * Holds one record of four strings, Depot, Ming, ZhongLei_sl and YiSao_sl, plus a table-name
 * constant, and makes the record a Parcelable. writeToParcel writes the base class's data and then
 * the four strings. The Parcel constructor reads those strings back in the same sequence.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BenDi_CangKuJiHe extends BaseResultEntity<BenDi_CangKuJiHe> implements Parcelable {

    /**
     * A table name kept beside the field-name keys; no code in this class uses it.
     */
    public static final String TABLE_NAME = "pandian_cangku_information";

    public static final String DEPOT = "Depot";
    public static final String MING = "Ming";
    /**
     * ZhongLei_sl and YiSao_sl are held as strings, so any arithmetic on them needs parsing first,
     * and parsing an empty or null value throws.
     */
    public static final String ZHONGLEI_SL="ZhongLei_sl";
    public static final String YISAO_SL = "YiSao_sl";


    private String Depot;
    private String Ming;
    private String ZhongLei_sl;
    private String YiSao_sl;


    public String getDepot() {
        return Depot;
    }

    public void setDepot(String depot) {
        Depot = depot;
    }

    public String getMing() {
        return Ming;
    }

    public void setMing(String ming) {
        Ming = ming;
    }

    public String getZhongLei_sl() {
        return ZhongLei_sl;
    }

    public void setZhongLei_sl(String zhongLei_sl) {
        ZhongLei_sl = zhongLei_sl;
    }

    public String getYiSao_sl() {
        return YiSao_sl;
    }

    public void setYiSao_sl(String yiSao_sl) {
        YiSao_sl = yiSao_sl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so any change to what it writes moves where these four
        // strings sit in the Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Depot);
        dest.writeString(this.Ming);
        dest.writeString(this.ZhongLei_sl);
        dest.writeString(this.YiSao_sl);
    }

    public BenDi_CangKuJiHe() {
    }

    /**
     * The reads follow the write order Depot, Ming, ZhongLei_sl, YiSao_sl; reordering either side
     * mixes up the fields without any error.
     */
    protected BenDi_CangKuJiHe(Parcel in) {
        this.Depot = in.readString();
        this.Ming = in.readString();
        this.ZhongLei_sl = in.readString();
        this.YiSao_sl = in.readString();
    }

    /**
     * Android rebuilds instances through this field, which it looks up by the exact name CREATOR.
     */
    public static final Creator<BenDi_CangKuJiHe> CREATOR = new Creator<BenDi_CangKuJiHe>() {
        @Override
        public BenDi_CangKuJiHe createFromParcel(Parcel source) {
            return new BenDi_CangKuJiHe(source);
        }

        @Override
        public BenDi_CangKuJiHe[] newArray(int size) {
            return new BenDi_CangKuJiHe[size];
        }
    };
}
