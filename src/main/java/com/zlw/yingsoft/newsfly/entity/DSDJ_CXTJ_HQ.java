/*
 * Holds one DocCode and one Title, both as strings, with plain get/set pairs and Android Parcel
 * support. writeToParcel lets the superclass write first and then appends DocCode, then Title. The
 * protected Parcel constructor reads the two strings in that same order, and CREATOR is how
 * Android reaches that constructor when unparcelling.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DSDJ_CXTJ_HQ extends BaseResultEntity<DSDJ_CXTJ_HQ> {


    /**
     * Android finds this static CREATOR by name; createFromParcel goes through the protected
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<DSDJ_CXTJ_HQ> CREATOR = new Parcelable.Creator<DSDJ_CXTJ_HQ>() {
        @Override
        public DSDJ_CXTJ_HQ createFromParcel(Parcel in) {
            return new DSDJ_CXTJ_HQ(in);
        }

        @Override
        public DSDJ_CXTJ_HQ[] newArray(int size) {
            return new DSDJ_CXTJ_HQ[size];
        }
    };

    /**
     * 属性的key
     */
    public static final String DOCCODE = "DocCode";

    public static final String TITLE = "Title";

    //属性对应的变量
    private String DocCode;

    private String Title;


    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        this.DocCode = value;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }



    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.DocCode);
        parcel.writeString(this.Title);
    }


    public DSDJ_CXTJ_HQ() {
        super();
    }

    /**
     * Reads DocCode before Title to mirror the write order, so swapping either list alone would
     * put each value in the other field.
     */
    protected DSDJ_CXTJ_HQ(Parcel in) {
        this.DocCode = in.readString();
        this.Title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
