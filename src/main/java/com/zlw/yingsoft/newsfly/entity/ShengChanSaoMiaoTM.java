/*
 * Holds one scanned barcode record as a Parcelable built on BaseResultEntity: an order number, an
 * RFID string, two quantities, a product barcode and a sequence. Instances are filled through
 * setters or rebuilt by CREATOR from a Parcel. writeToParcel flattens the six fields in a fixed
 * order, and the Parcel constructor reads those same six fields in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShengChanSaoMiaoTM extends BaseResultEntity<ShengChanSaoMiaoTM> {
    /**
     * Android uses this creator to rebuild instances from a Parcel. createFromParcel delegates to
     * the protected Parcel constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public final static Parcelable.Creator<ShengChanSaoMiaoTM> CREATOR = new Parcelable.Creator<ShengChanSaoMiaoTM>() {

        @Override
        public ShengChanSaoMiaoTM createFromParcel(Parcel source) {
            return new ShengChanSaoMiaoTM(source);
        }

        @Override
        public ShengChanSaoMiaoTM[] newArray(int size) {
            return new ShengChanSaoMiaoTM[size];
        }
    };
    /**
     * 单号:(保存时需要传入单号)
     */
    private int DanHao;
    /**
     * RFID条码:返回错误信息(该RFID条码在服装库中不存在)
     */
    private String ZiChuan;
    /**
     * 数量:(单号下,制单消耗物料的数量,保存时回传)明细关键字段
     */
    private int ShuLiang;
    /**
     * 已有数量:可返回为“000”，保存时回传覆盖
     */
    private int YiYouShuLiang;
    /**
     * 条码:商品条码
     */
    private String TiaoMa;
    /**
     * 序列：服装条码属性文件中的编号
     */
    private String Seq;

    public int getDanHao() {
        return DanHao;
    }

    public void setDanHao(int value) {
        this.DanHao = value;
    }

    public String getZiChuan() {
        return ZiChuan;
    }

    public void setZiChuan(String value) {
        this.ZiChuan = value;
    }

    public int getShuLiang() {
        return ShuLiang;
    }

    public void setShuLiang(int value) {
        this.ShuLiang = value;
    }

    public int getYiYouShuLiang() {
        return YiYouShuLiang;
    }

    public void setYiYouShuLiang(int value) {
        this.YiYouShuLiang = value;
    }

    public String getTiaoMa() {
        return TiaoMa;
    }

    public void setTiaoMa(String value) {
        this.TiaoMa = value;
    }

    public String getSeq()
    {
        return Seq;
    }

    public void setSeq(String value)
    {
        this.Seq = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The six field writes follow a fixed order that the Parcel constructor reads back line
        // for line. Swapping two lines on one side only puts values in the wrong fields; for
        // example, swapping the ShuLiang and YiYouShuLiang writes would load each quantity into
        // the other.
        dest.writeInt(this.DanHao);
        dest.writeString(this.ZiChuan);
        dest.writeInt(this.ShuLiang);
        dest.writeInt(this.YiYouShuLiang);
        dest.writeString(this.TiaoMa);
        dest.writeString(this.Seq);
    }

    /**
     * Leaves the int fields at 0 and the strings at null until the setters run.
     */
    public ShengChanSaoMiaoTM() {
    }

    protected ShengChanSaoMiaoTM(Parcel in) {
        this.DanHao = in.readInt();
        this.ZiChuan = in.readString();
        this.ShuLiang = in.readInt();
        this.YiYouShuLiang = in.readInt();
        this.TiaoMa = in.readString();
        this.Seq = in.readString();
    }
}
