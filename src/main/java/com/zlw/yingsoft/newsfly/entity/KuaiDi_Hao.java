/*
 * Carries a single KuaiDi_ string as a parcelable result entity; writeToParcel calls the base
 * class's writer before appending that string, and the CREATOR builds new instances through the
 * protected Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KuaiDi_Hao extends BaseResultEntity<KuaiDi_Hao> {
    public static final String TABLE_NAME = "kuaidihao_information";
    /**
     * Spelled exactly like the KuaiDi_ field below.
     */
    public static final String KUAIDI_ = "KuaiDi_";
    private String KuaiDi_;

    /**
     * 快递号
     */
    public String getKuaiDi_() {
        return KuaiDi_;
    }

    public void setKuaiDi_(String KuaiDi_) {
        this.KuaiDi_ = KuaiDi_;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so an unset KuaiDi_ is written as a null string rather
        // than failing.
        dest.writeString(KuaiDi_);
    }

    public static final Parcelable.Creator<KuaiDi_Hao> CREATOR = new Parcelable.Creator<KuaiDi_Hao>() {
        @Override
        public KuaiDi_Hao createFromParcel(Parcel source) {
            KuaiDi_Hao kuaiDi_Hao = new KuaiDi_Hao(source);
            return kuaiDi_Hao;
        }

        @Override
        public KuaiDi_Hao[] newArray(int size) {
            return new KuaiDi_Hao[size];
        }
    };

    public KuaiDi_Hao() {}

    protected KuaiDi_Hao(Parcel source) {
        super();
        this.KuaiDi_ = source.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened form contains no file descriptors.
        return 0;
    }
}
