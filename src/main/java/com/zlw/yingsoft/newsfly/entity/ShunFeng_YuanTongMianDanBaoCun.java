/*
 * Carries a LogisticCode string and an Order reference to another instance of this same class, so
 * a result can wrap an inner object whose code is read as getOrder().getLogisticCode(). The Parcel
 * side writes the base class's data and then LogisticCode, and CREATOR reads LogisticCode back
 * through the protected constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShunFeng_YuanTongMianDanBaoCun extends BaseResultEntity<ShunFeng_YuanTongMianDanBaoCun> {

    /**
     * Stays null until setOrder is called, so callers of getOrder() must handle null before
     * reading the inner code.
     */
    private ShunFeng_YuanTongMianDanBaoCun Order;

    public ShunFeng_YuanTongMianDanBaoCun getOrder() {
        return Order;
    }

    public void setOrder(ShunFeng_YuanTongMianDanBaoCun order) {
        Order = order;
    }

    public static final String LOGISTICCODE = "LogisticCode";

    private String LogisticCode;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public void setLogisticCode(String value) {
        this.LogisticCode = value;
    }


    public ShunFeng_YuanTongMianDanBaoCun() {
    }

    protected ShunFeng_YuanTongMianDanBaoCun(Parcel in) {
        this.LogisticCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(LogisticCode);
    }

    public static final Parcelable.Creator<ShunFeng_YuanTongMianDanBaoCun> CREATOR = new Parcelable.Creator<ShunFeng_YuanTongMianDanBaoCun>() {
        @Override
        public ShunFeng_YuanTongMianDanBaoCun createFromParcel(Parcel source) {
            return new ShunFeng_YuanTongMianDanBaoCun(source);
        }

        @Override
        public ShunFeng_YuanTongMianDanBaoCun[] newArray(int size) {
            return new ShunFeng_YuanTongMianDanBaoCun[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
