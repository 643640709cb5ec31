/*
 * Holds the data for one scanned item: order number, barcode, warehouse and stock codes, scanned,
 * uploaded and order quantities, batch, expiry date and remark fields. Values go in and out
 * through plain getters and setters. writeToParcel and the Parcel constructor move all 25 fields
 * in one shared order, writing ShuLiang and Dan_shuliang as doubles, BH_ShuLiang as an int and the
 * rest as strings. CREATOR links that constructor into Android's parceling.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Describe:手持机上传生产关联PN 传入参数
 */

public class SaoMiaoGuoZhang extends BaseResultEntity<SaoMiaoGuoZhang> {

    private String DanHao;//单号
    private String CangKuBianHao_XX;
    private String KuCunBianHao;
    private String TiaoMa;//条码
    /**
     * A double while BH_ShuLiang is an int, so an unset value reads as 0.0. It is written with
     * writeDouble, so changing its type means changing both the writer and the reader.
     */
    private double ShuLiang;//扫描数量
    private String CangKu;//仓库
    /**
     * An int, so it is 0 when unset and cannot hold a fraction. A value taken from the double
     * ShuLiang needs a cast, which drops the fraction, e.g. 2.7 becomes 2.
     */
    private int BH_ShuLiang;//上传数量
    private String SeqNo;//唯一Id
    private String YiChang;//异常
    private String CatalogNo;
    private String Property1;
    /**
     * A double like ShuLiang, written with writeDouble at its own place in the parcel order,
     * between Property1 and PiCi.
     */
    private double Dan_shuliang;//单上数量
    private String PiCi;//批次
    /**
     * Kept as plain text; this class neither parses the date nor checks its format.
     */
    private String YouXiaoQi;//有效期
    /**
     * Numbered 2, 3, 4 and 6 only, with no 1 or 5 slot, so the parcel carries exactly these four
     * strings in that order.
     */
    private String ZHUA_HOU2;//抓喉2
    private String ZHUA_HOU3;//抓喉3
    private String ZHUA_HOU4;//抓喉4
    private String ZHUA_HOU6;//抓喉6
    private String DiaoBo_Seq;
    private String BeiZhu1;//备注1
    private String BeiZhu2;//备注2
    private String BeiZhu3;//备注3
    private String BeiZhu4;//备注4
    private String BeiZhu5;//备注5
    private String BeiZhu6;//备注6

    public String getDanHao() {
        return DanHao;
    }

    public void setDanHao(String danHao) {
        DanHao = danHao;
    }

    public String getCangKuBianHao_XX() {
        return CangKuBianHao_XX;
    }

    public void setCangKuBianHao_XX(String cangKuBianHaoXX) {
        CangKuBianHao_XX = cangKuBianHaoXX;
    }

    public String getKuCunBianHao() {
        return KuCunBianHao;
    }

    public void setKuCunBianHao(String kuCunBianHao) {
        KuCunBianHao = kuCunBianHao;
    }

    public String getTiaoMa() {
        return TiaoMa;
    }

    public void setTiaoMa(String tiaoMa) {
        TiaoMa = tiaoMa;
    }

    public double getShuLiang() {
        return ShuLiang;
    }

    public void setShuLiang(double shuLiang) {
        ShuLiang = shuLiang;
    }

    public String getCangKu() {
        return CangKu;
    }

    public void setCangKu(String cangKu) {
        CangKu = cangKu;
    }

    public int getBH_ShuLiang() {
        return BH_ShuLiang;
    }

    public void setBH_ShuLiang(int BH_ShuLiang) {
        this.BH_ShuLiang = BH_ShuLiang;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getYiChang() {
        return YiChang;
    }

    public void setYiChang(String yiChang) {
        YiChang = yiChang;
    }

    public String getCatalogNo() {
        return CatalogNo;
    }

    public void setCatalogNo(String catalogNo) {
        CatalogNo = catalogNo;
    }

    public String getProperty1() {
        return Property1;
    }

    public void setProperty1(String property1) {
        Property1 = property1;
    }

    public double getDan_shuliang() {
        return Dan_shuliang;
    }

    public void setDan_shuliang(double dan_shuliang) {
        Dan_shuliang = dan_shuliang;
    }

    public String getPiCi() {
        return PiCi;
    }

    public void setPiCi(String piCi) {
        PiCi = piCi;
    }

    public String getYouXiaoQi() {
        return YouXiaoQi;
    }

    public void setYouXiaoQi(String youXiaoQi) {
        YouXiaoQi = youXiaoQi;
    }

    public String getZHUA_HOU2() {
        return ZHUA_HOU2;
    }

    public void setZHUA_HOU2(String ZHUA_HOU2) {
        this.ZHUA_HOU2 = ZHUA_HOU2;
    }

    public String getZHUA_HOU3() {
        return ZHUA_HOU3;
    }

    public void setZHUA_HOU3(String ZHUA_HOU3) {
        this.ZHUA_HOU3 = ZHUA_HOU3;
    }

    public String getZHUA_HOU4() {
        return ZHUA_HOU4;
    }

    public void setZHUA_HOU4(String ZHUA_HOU4) {
        this.ZHUA_HOU4 = ZHUA_HOU4;
    }

    public String getZHUA_HOU6() {
        return ZHUA_HOU6;
    }

    public void setZHUA_HOU6(String ZHUA_HOU6) {
        this.ZHUA_HOU6 = ZHUA_HOU6;
    }

    public String getDiaoBo_Seq() {
        return DiaoBo_Seq;
    }

    public void setDiaoBo_Seq(String diaoBo_Seq) {
        DiaoBo_Seq = diaoBo_Seq;
    }

    public String getBeiZhu1() {
        return BeiZhu1;
    }

    public void setBeiZhu1(String beiZhu1) {
        BeiZhu1 = beiZhu1;
    }

    public String getBeiZhu2() {
        return BeiZhu2;
    }

    public void setBeiZhu2(String beiZhu2) {
        BeiZhu2 = beiZhu2;
    }

    public String getBeiZhu3() {
        return BeiZhu3;
    }

    public void setBeiZhu3(String beiZhu3) {
        BeiZhu3 = beiZhu3;
    }

    public String getBeiZhu4() {
        return BeiZhu4;
    }

    public void setBeiZhu4(String beiZhu4) {
        BeiZhu4 = beiZhu4;
    }

    public String getBeiZhu5() {
        return BeiZhu5;
    }

    public void setBeiZhu5(String beiZhu5) {
        BeiZhu5 = beiZhu5;
    }

    public String getBeiZhu6() {
        return BeiZhu6;
    }

    public void setBeiZhu6(String beiZhu6) {
        BeiZhu6 = beiZhu6;
    }

    /**
     * Android reads this static field to rebuild objects. createFromParcel passes the Parcel to
     * the protected constructor, and newArray returns a typed array filled with nulls.
     */
    public static final Parcelable.Creator<SaoMiaoGuoZhang> CREATOR = new Parcelable.Creator<SaoMiaoGuoZhang>() {
        @Override
        public SaoMiaoGuoZhang createFromParcel(Parcel in) {
            return new SaoMiaoGuoZhang(in);
        }

        @Override
        public SaoMiaoGuoZhang[] newArray(int size) {
            return new SaoMiaoGuoZhang[size];
        }
    };

    /**
     * Returning 0 marks the contents as holding no file descriptors; only strings and primitives
     * are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 25 fields in declaration order, and each call must match its field's type:
     * writeDouble for ShuLiang and Dan_shuliang, writeInt for BH_ShuLiang, writeString elsewhere.
     * The reader takes raw values by position, so writing ShuLiang with a different call here
     * would make the constructor misread it and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.DanHao);
        dest.writeString(this.CangKuBianHao_XX);
        dest.writeString(this.KuCunBianHao);
        dest.writeString(this.TiaoMa);
        dest.writeDouble(this.ShuLiang);
        dest.writeString(this.CangKu);
        dest.writeInt(this.BH_ShuLiang);
        dest.writeString(this.SeqNo);
        dest.writeString(this.YiChang);
        dest.writeString(this.CatalogNo);
        dest.writeString(this.Property1);
        dest.writeDouble(this.Dan_shuliang);
        dest.writeString(this.PiCi);
        dest.writeString(this.YouXiaoQi);
        dest.writeString(this.ZHUA_HOU2);
        dest.writeString(this.ZHUA_HOU3);
        dest.writeString(this.ZHUA_HOU4);
        dest.writeString(this.ZHUA_HOU6);
        dest.writeString(this.DiaoBo_Seq);
        dest.writeString(this.BeiZhu1);
        dest.writeString(this.BeiZhu2);
        dest.writeString(this.BeiZhu3);
        dest.writeString(this.BeiZhu4);
        dest.writeString(this.BeiZhu5);
        dest.writeString(this.BeiZhu6);
    }

    /**
     * Leaves strings null and numbers at 0, for building an object through the setters.
     */
    public SaoMiaoGuoZhang() {
    }

    /**
     * Reads the values back in the same order and with the same typed calls as writeToParcel. For
     * example, after four strings the fifth value is read as a double into ShuLiang, then a string
     * into CangKu and an int into BH_ShuLiang.
     */
    protected SaoMiaoGuoZhang(Parcel in) {
        this.DanHao = in.readString();
        this.CangKuBianHao_XX = in.readString();
        this.KuCunBianHao = in.readString();
        this.TiaoMa = in.readString();
        this.ShuLiang = in.readDouble();
        this.CangKu = in.readString();
        this.BH_ShuLiang = in.readInt();
        this.SeqNo = in.readString();
        this.YiChang = in.readString();
        this.CatalogNo = in.readString();
        this.Property1 = in.readString();
        this.Dan_shuliang = in.readDouble();
        this.PiCi = in.readString();
        this.YouXiaoQi = in.readString();
        this.ZHUA_HOU2 = in.readString();
        this.ZHUA_HOU3 = in.readString();
        this.ZHUA_HOU4 = in.readString();
        this.ZHUA_HOU6 = in.readString();
        this.DiaoBo_Seq = in.readString();
        this.BeiZhu1 = in.readString();
        this.BeiZhu2 = in.readString();
        this.BeiZhu3 = in.readString();
        this.BeiZhu4 = in.readString();
        this.BeiZhu5 = in.readString();
        this.BeiZhu6 = in.readString();
    }
}
