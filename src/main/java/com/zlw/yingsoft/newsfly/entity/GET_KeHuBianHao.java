/*
 * Holds the three strings CusNo, FullName and AbrName with accessors, and can be sent through an
 * Android Parcel. writeToParcel writes the base class's part and then the three strings. The
 * protected constructor, reached through CREATOR, assigns three strings back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GET_KeHuBianHao
        extends BaseResultEntity<GET_KeHuBianHao>
        implements Parcelable {
    /**
     * Has effect only under java.io serialization; none of the Parcel code here reads it.
     */
    private static final long serialVersionUID = 1L;
    private String CusNo;
    private String FullName;
    private String AbrName;

    /**
     * Android uses this field, by its exact name, to build instances from a Parcel and to allocate
     * arrays of them.
     */
    public final static Creator<GET_KeHuBianHao> CREATOR = new Creator<GET_KeHuBianHao>() {
        @Override
        public GET_KeHuBianHao createFromParcel(Parcel in) {
            return new GET_KeHuBianHao(in);
        }

        @Override
        public GET_KeHuBianHao[] newArray(int size) {
            return new GET_KeHuBianHao[size];
        }
    };


    public final static String CUSNO = "CusNo";
    public final static String FULLNAME = "FullName";
    public final static String ABRNAME = "AbrName";

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String value) {
        CusNo = value;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String value) {
        FullName = value;
    }

    public String getAbrName() {
        return AbrName;
    }

    public void setAbrName(String value) {
        AbrName = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.CusNo);
        dest.writeString(this.FullName);
        dest.writeString(this.AbrName);
    }

    public GET_KeHuBianHao() {
    }

    /**
     * The order CusNo, FullName, AbrName must match the writes in writeToParcel, or values land in
     * the wrong fields.
     */
    protected GET_KeHuBianHao(Parcel dest) {
        CusNo = dest.readString();
        FullName = dest.readString();
        AbrName = dest.readString();
    }
}
