/*
 * Holds the same seven fields as LingYongJiHe, six strings plus an EditText reference ShuLiang, as
 * a separate parcelable result entity type. writeToParcel calls the base class's writer and then
 * writes Cangku, TiaoMa, ShuLiang1, YuBei1, YuBei2 and YuBei3; the CREATOR passes each Parcel to
 * the protected constructor, which reads them back in that order. The two classes are distinct
 * types, so this CREATOR only ever returns LingYongJiHe1 objects.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LingYongJiHe1 extends BaseResultEntity<LingYongJiHe1> {
    private String Cangku;
    private String TiaoMa;
    /**
     * ShuLiang holds a view reference rather than a value; it and ShuLiang1 are independent fields
     * that no code here keeps in step.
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
     * After rebuilding from a Parcel this returns null, since the Parcel constructor leaves
     * ShuLiang unassigned.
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
        // Keep this order in step with the reads in the Parcel constructor: writing ShuLiang1
        // before TiaoMa would load the quantity text into TiaoMa on the way back.
        dest.writeString(this.Cangku);
        dest.writeString(this.TiaoMa);
        dest.writeString(this.ShuLiang1);
        dest.writeString(this.YuBei1);
        dest.writeString(this.YuBei2);
        dest.writeString(this.YuBei3);
    }

    /**
     * Android finds this public static CREATOR by name; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<LingYongJiHe1> CREATOR = new Parcelable.Creator<LingYongJiHe1>() {
        @Override
        public LingYongJiHe1 createFromParcel(Parcel source) {
            return new LingYongJiHe1(source);
        }

        @Override
        public LingYongJiHe1[] newArray(int size) {
            return new LingYongJiHe1[size];
        }
    };

    /**
     * Leaves every field null until setters are called.
     */
    public LingYongJiHe1() {}

    // the EditText is not written to the parcel, so it is not read back
    protected LingYongJiHe1(Parcel source) {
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
