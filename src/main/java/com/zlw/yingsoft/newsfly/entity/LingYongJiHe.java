/*
 * Holds six strings, Cangku, TiaoMa, ShuLiang1 and YuBei1 to YuBei3, plus an EditText reference
 * ShuLiang, as a parcelable result entity. writeToParcel calls the base class's writer and then
 * writes the six strings; the CREATOR passes each Parcel to the protected constructor, which reads
 * them back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LingYongJiHe extends BaseResultEntity<LingYongJiHe> {
    private String Cangku;
    private String TiaoMa;
    /**
     * ShuLiang holds a view reference rather than a value; it and ShuLiang1 are independent
     * fields, and no code here keeps them in step.
     */
    private EditText ShuLiang;
    private String ShuLiang1;
    private String YuBei1;
    private String YuBei2;
    private String YuBei3;

    public String getCangku() {
        return Cangku;
    }

    public void setCangku(String cangKu) {
        Cangku = cangKu;
    }

    public String getTiaoMa() {
        return TiaoMa;
    }

    public void setTiaoMa(String tiaoMa) {
        TiaoMa = tiaoMa;
    }

    /**
     * On an object rebuilt from a Parcel this returns null, because the Parcel constructor never
     * assigns ShuLiang.
     */
    public EditText getShuLiang() {
        return ShuLiang;
    }

    public void setShuLiang(EditText ShuLiang) {
        this.ShuLiang = ShuLiang;
    }

    public String getShuLiang1() {
        return ShuLiang1;
    }

    public void setShuLiang1(String shuLiang1) {
        ShuLiang1 = shuLiang1;
    }

    public String getYuBei1() {
        return YuBei1;
    }

    public void setYuBei1(String yuBei1) {
        YuBei1 = yuBei1;
    }

    public String getYuBei2() {
        return YuBei2;
    }

    public void setYuBei2(String yuBei2) {
        YuBei2 = yuBei2;
    }

    public String getYuBei3() {
        return YuBei3;
    }

    public void setYuBei3(String yuBei3) {
        YuBei3 = yuBei3;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order Cangku, TiaoMa, ShuLiang1, YuBei1, YuBei2, YuBei3 must match the read
        // order in the Parcel constructor, or each value lands in the wrong field.
        dest.writeString(this.Cangku);
        dest.writeString(this.TiaoMa);
        dest.writeString(this.ShuLiang1);
        dest.writeString(this.YuBei1);
        dest.writeString(this.YuBei2);
        dest.writeString(this.YuBei3);
    }

    public static final Parcelable.Creator<LingYongJiHe> CREATOR = new Parcelable.Creator<LingYongJiHe>() {
        @Override
        public LingYongJiHe createFromParcel(Parcel source) {
            return new LingYongJiHe(source);
        }

        @Override
        public LingYongJiHe[] newArray(int size) {
            return new LingYongJiHe[size];
        }
    };

    /**
     * Leaves every field null until setters are called.
     */
    public LingYongJiHe() {}

    // the EditText is not written to the parcel, so it is not read back
    protected LingYongJiHe(Parcel source) {
        this.Cangku = source.readString();
        this.TiaoMa = source.readString();
        this.ShuLiang1 = source.readString();
        this.YuBei1 = source.readString();
        this.YuBei2 = source.readString();
        this.YuBei3 = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
