/*
 * Wraps a single billCode string in a Parcelable bean: writeToParcel writes the base class part
 * and then billCode, and the Parcel constructor reads billCode back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class MoBanBaoCun extends BaseResultEntity<MoBanBaoCun> {

    /**
     * Unlike the other entities, this constant and its field start with a lower-case letter, and
     * the constant holds "billCode" exactly as the field is spelled.
     */
    public static final String BILLCODE = "billCode";
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.billCode);
    }

    public MoBanBaoCun() {
    }

    protected MoBanBaoCun(Parcel in) {
        this.billCode = in.readString();
    }

    public static final Parcelable.Creator<MoBanBaoCun> CREATOR = new Parcelable.Creator<MoBanBaoCun>() {
        @Override
        public MoBanBaoCun createFromParcel(Parcel source) {
            return new MoBanBaoCun(source);
        }

        @Override
        public MoBanBaoCun[] newArray(int size) {
            return new MoBanBaoCun[size];
        }
    };
}
