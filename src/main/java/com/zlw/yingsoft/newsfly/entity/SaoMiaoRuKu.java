/*
 * Holds one inbound scan: a stock number, a barcode and a whole-number quantity. Getters and
 * setters expose the values, and parceling writes and reads them in the order KuCunHao, TiaoMa,
 * ShuLiang.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Describe:手持机上传入库扫描
 */

public class SaoMiaoRuKu extends BaseResultEntity<SaoMiaoRuKu> {

    private String KuCunHao;
    private String TiaoMa;
    /**
     * An int, so it is 0 when never set and holds whole counts only.
     */
    private int ShuLiang;

    public String getKuCunHao() {
        return KuCunHao;
    }

    public void setKuCunHao(String kuCunHao) {
        KuCunHao = kuCunHao;
    }

    public String getTiaoMa() {
        return TiaoMa;
    }

    public void setTiaoMa(String tiaoMa) {
        TiaoMa = tiaoMa;
    }

    public int getShuLiang() {
        return ShuLiang;
    }

    public void setShuLiang(int shuLiang) {
        ShuLiang = shuLiang;
    }

    public static final Parcelable.Creator<SaoMiaoRuKu> CREATOR = new Parcelable.Creator<SaoMiaoRuKu>() {
        @Override
        public SaoMiaoRuKu createFromParcel(Parcel in) {
            return new SaoMiaoRuKu(in);
        }

        @Override
        public SaoMiaoRuKu[] newArray(int size) {
            return new SaoMiaoRuKu[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two strings then an int. The Parcel constructor reads them back by position, so both
     * sides must keep this order and these types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.KuCunHao);
        dest.writeString(this.TiaoMa);
        dest.writeInt(this.ShuLiang);
    }

    public SaoMiaoRuKu() {
    }

    protected SaoMiaoRuKu(Parcel in) {
        this.KuCunHao = in.readString();
        this.TiaoMa = in.readString();
        this.ShuLiang = in.readInt();
    }
}
