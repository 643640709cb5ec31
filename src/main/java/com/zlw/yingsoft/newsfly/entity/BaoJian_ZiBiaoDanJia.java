/*
 * Holds three strings, Price, DiscountRate and LastPrice, and flattens them into an Android Parcel
 * so an instance can be passed between components. writeToParcel writes the base class's data
 * first and then the three strings. The Parcel constructor reads those three strings in the same
 * order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoJian_ZiBiaoDanJia extends BaseResultEntity<BaoJian_ZiBiaoDanJia> implements Parcelable {

    public static final String PRICE="Price";
    public static final String DISCOUNTRATE = "DiscountRate";
    public static final String LASTPRICE = "LastPrice";

    private String Price;
    private String DiscountRate;
    private String LastPrice;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDiscountRate() {
        return DiscountRate;
    }

    public void setDiscountRate(String discountRate) {
        DiscountRate = discountRate;
    }

    public String getLastPrice() {
        return LastPrice;
    }

    public void setLastPrice(String lastPrice) {
        LastPrice = lastPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Price);
        dest.writeString(this.DiscountRate);
        dest.writeString(this.LastPrice);
    }

    public BaoJian_ZiBiaoDanJia() {
    }

    /**
     * The order of these reads must match the order of the writeString calls. Swapping two reads
     * would put each value in the wrong field and raise no error.
     */
    protected BaoJian_ZiBiaoDanJia(Parcel in) {
        this.Price = in.readString();
        this.DiscountRate = in.readString();
        this.LastPrice = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances; newArray returns an
     * array whose slots are all null.
     */
    public static final Parcelable.Creator<BaoJian_ZiBiaoDanJia> CREATOR = new Parcelable.Creator<BaoJian_ZiBiaoDanJia>() {
        @Override
        public BaoJian_ZiBiaoDanJia createFromParcel(Parcel source) {
            return new BaoJian_ZiBiaoDanJia(source);
        }

        @Override
        public BaoJian_ZiBiaoDanJia[] newArray(int size) {
            return new BaoJian_ZiBiaoDanJia[size];
        }
    };
}
