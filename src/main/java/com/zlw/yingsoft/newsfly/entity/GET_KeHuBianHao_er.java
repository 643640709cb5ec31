/*
 * Holds the two strings CreditAmt and CusName and passes them through an Android Parcel, writing
 * them after the base class and reading both back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GET_KeHuBianHao_er
        extends BaseResultEntity<GET_KeHuBianHao_er> implements Parcelable {
    /**
     * Its place above the fields does not matter, since it only calls the Parcel constructor when
     * Android unparcels.
     */
    public final static Creator<GET_KeHuBianHao_er> CREATOR = new Creator<GET_KeHuBianHao_er>() {
        @Override
        public GET_KeHuBianHao_er createFromParcel(Parcel in) {
            return new GET_KeHuBianHao_er(in);
        }

        @Override
        public GET_KeHuBianHao_er[] newArray(int size) {
            return new GET_KeHuBianHao_er[size];
        }
    };
    /**
     * CreditAmt is text, so an amount is never parsed or checked here.
     */
    private String CreditAmt;
    private String CusName;

    public final static String CREDITAMT = "CreditAmt";
    public final static String CUSNAME = "CusName";

    public String getCreditAmt() {
        return CreditAmt;
    }

    public void setCreditAmt(String value) {
        CreditAmt = value;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String value) {
        CusName = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.CreditAmt);
        dest.writeString(this.CusName);
    }

    public GET_KeHuBianHao_er() {
    }

    /**
     * Reads CreditAmt before CusName, matching the write order.
     */
    protected GET_KeHuBianHao_er(Parcel dest) {
        CreditAmt = dest.readString();
        CusName = dest.readString();
    }
}
