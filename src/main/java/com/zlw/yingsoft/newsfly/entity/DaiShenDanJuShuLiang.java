/*
 * Holds three counts, ContactCount, BillCount and BulletinCount, as strings, with get/set pairs
 * and Android Parcel support. writeToParcel lets the superclass write first and then appends the
 * counts in that order. The protected Parcel constructor reads them back in the same order, and
 * CREATOR hands Android's unparcelling to that constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 待审单据数量--实体类
 */

public class DaiShenDanJuShuLiang extends BaseResultEntity<DaiShenDanJuShuLiang> {


    public static final Parcelable.Creator<DaiShenDanJuShuLiang> CREATOR = new Parcelable.Creator<DaiShenDanJuShuLiang>() {
        @Override
        public DaiShenDanJuShuLiang createFromParcel(Parcel in) {
            return new DaiShenDanJuShuLiang(in);
        }

        @Override
        public DaiShenDanJuShuLiang[] newArray(int size) {
            return new DaiShenDanJuShuLiang[size];
        }
    };

    /**
     * 属性的key
     */
    public static final String CONTACTCOUNT = "ContactCount";

    /**
     * Each key's value matches its field name exactly. The counts themselves are held as String,
     * so a caller must parse text such as "3" into a number before comparing or adding.
     */
    public static final String BILLCOUNT = "BillCount";

    public static final String BULLETINCOUNT = "BulletinCount";

    //属性对应的变量
    private String ContactCount;

    private String BillCount;

    private String BulletinCount;


    public String getContactCount() {
        return ContactCount;
    }

    public void setContactCount(String value) {
        this.ContactCount = value;
    }


    public String getBillCount() {
        return BillCount;
    }

    public void setBillCount(String value) {
        this.BillCount = value;
    }


    public String getBulletinCount() {
        return BulletinCount;
    }

    public void setBulletinCount(String value) {
        this.BulletinCount = value;
    }


    public DaiShenDanJuShuLiang() {
        super();
    }


    /**
     * The three counts go out in the same order the Parcel constructor reads them back. If
     * BillCount and ContactCount were swapped on one side only, each would arrive in the other's
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.ContactCount);
        dest.writeString(this.BillCount);
        dest.writeString(this.BulletinCount);
    }

    /**
     * readString returns null for a count that was written as null, so an unset count stays null
     * rather than becoming "0".
     */
    protected DaiShenDanJuShuLiang(Parcel in) {
        this.ContactCount = in.readString();
        this.BillCount = in.readString();
        this.BulletinCount = in.readString();
    }

    /**
     * Returning 0 declares that no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
