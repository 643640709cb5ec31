/*
 * Holds the PayNo and PayTerms strings with accessors. It writes them to an Android Parcel, in
 * that order, after the base class's own write, and reads them back from one.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class FuKuanTiaoJian
        extends BaseResultEntity<FuKuanTiaoJian> implements Parcelable {
    private String PayNo;
    private String PayTerms;

    /**
     * Named CREATOR because Android finds the unparcelling factory by that field name.
     */
    public final static Creator<FuKuanTiaoJian> CREATOR = new Creator<FuKuanTiaoJian>() {
        @Override
        public FuKuanTiaoJian createFromParcel(Parcel in) {
            return new FuKuanTiaoJian(in);
        }

        @Override
        public FuKuanTiaoJian[] newArray(int size) {
            return new FuKuanTiaoJian[size];
        }
    };

    public final static String PAYNO = "PayNo";
    public final static String PAYTERMS = "PayTerms";

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String value) {
        PayNo = value;
    }

    public String getPayTerms() {
        return PayTerms;
    }

    public void setPayTerms(String value) {
        PayTerms = value;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes PayNo before PayTerms; the Parcel constructor depends on this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.PayNo);
        dest.writeString(this.PayTerms);
    }

    public FuKuanTiaoJian() {
    }

    /**
     * Reads PayNo then PayTerms, the same order writeToParcel writes them; swapping either side
     * would exchange the two values.
     */
    protected FuKuanTiaoJian(Parcel dest) {
        PayNo = dest.readString();
        PayTerms = dest.readString();
    }
}
