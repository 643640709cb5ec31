/*
 * Holds a template as three strings, TempletName, TempletValue and Version, with get/set pairs and
 * Android Parcel support. writeToParcel lets the superclass write first and then appends the three
 * strings in that order. The protected Parcel constructor reads them back in that same order, and
 * CREATOR routes Android's unparcelling to it.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DaYinMoBan extends BaseResultEntity<DaYinMoBan> {

    public static final Parcelable.Creator<DaYinMoBan> CREATOR = new Parcelable.Creator<DaYinMoBan>() {
        @Override
        public DaYinMoBan createFromParcel(Parcel in) {
            return new DaYinMoBan(in);
        }

        @Override
        public DaYinMoBan[] newArray(int size) {
            return new DaYinMoBan[size];
        }
    };

    /**
     * Each key's value spells its field's name exactly, for example TEMPLETVALUE is
     * "TempletValue".
     */
    public static final String TEMPLETNAME = "TempletName";
    public static final String TEMPLETVALUE = "TempletValue";
    public static final String VERSION = "Version";

    public DaYinMoBan() {
        super();
    }

    /**
     * Sits above the field declarations, which Java allows. It reads name, value, then version,
     * matching writeToParcel; reordering only one side would swap those values.
     */
    protected DaYinMoBan(Parcel in) {
        TempletName = in.readString();
        TempletValue = in.readString();
        Version = in.readString();
    }

    //属性对应的变量
    private String TempletName;
    private String TempletValue;
    private String Version;

    public String getTempletName() {
        return TempletName;
    }

    public void setTempletName(String value) {
        this.TempletName = value;
    }


    public String getTempletValue() {
        return TempletValue;
    }

    public void setTempletValue(String value) {
        this.TempletValue = value;
    }


    public String getVersion() {
        return Version;
    }

    public void setVersion(String value) {
        this.Version = value;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(TempletName);
        dest.writeString(TempletValue);
        dest.writeString(Version);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
