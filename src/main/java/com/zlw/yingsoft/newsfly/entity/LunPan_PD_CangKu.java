/*
 * Models one row of the table named by TABLE_NAME, whose nine columns are exposed as string
 * constants that equal the field names. Every value, including ShuLiang, Zong_ShuLiang and
 * ShouDong, is stored as a String with no parsing or checks. The class is Parcelable:
 * writeToParcel lets the base class write first and then appends the nine strings, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Constant values equal the field names character for character, including the underscore in
 * KuCun_ID and Zong_ShuLiang, so a field renamed without its constant no longer matches.
 */
public class LunPan_PD_CangKu extends BaseResultEntity<LunPan_PD_CangKu> {
    /*表名*/
    public static final String TABLE_NAME = "lunpan_pandian_cangku_information";
    /*流水号*/
    public static final String DOCNO = "DocNo";
    /*序号*/
    public static final String XUHAO = "XuHao";
    /*库存表 的id*/
    public static final String KUCUN_ID = "KuCun_ID";
    /*是否手动*/
    public static final String SHOUDONG = "ShouDong";
    /*库存编号*/
    public static final String KUCUNBIANHAO = "KuCunBianHao";
    /*库位编号*/
    public static final String KUWEIBIANHAO = "KuWeiBianHao";
    /*条码*/
    public static final String TIAOMA = "TiaoMa";
    /*数量*/
    public static final String SHULIANG = "ShuLiang";
    /*总数量*/
    public static final String ZONG_SHULIANG = "Zong_ShuLiang";

    /*单号*/
    private String DocNo;

    public String getDocNo() {
        return this.DocNo;
    }

    public void setDocNo(String docNo) {
        this.DocNo = docNo;
    }

    /*序号*/
    private String XuHao;

    public String getXuHao() {
        return this.XuHao;
    }

    public void setXuHao(String xuHao) {
        this.XuHao = xuHao;
    }


    /*库存Id*/
    private String KuCun_ID;

    public String getKuCun_ID() {
        return this.KuCun_ID;
    }

    public void setKuCun_ID(String kuCun_ID) {
        this.KuCun_ID = kuCun_ID;
    }

    /*是否手动*/
    private String ShouDong;

    /**
     * ShouDong is a String, not a boolean; whatever text was set or unparceled is returned
     * unchanged.
     */
    public String getShouDong() {
        return this.ShouDong;
    }

    public void setShouDong(String shouDong) {
        this.ShouDong = shouDong;
    }

    /*库存编号*/
    private String KuCunBianHao;

    public String getKuCunBianHao() {
        return this.KuCunBianHao;
    }

    public void setKuCunBianHao(String kuCunBianHao) {
        this.KuCunBianHao = kuCunBianHao;
    }

    /*库位编号*/
    private String KuWeiBianHao;

    public String getKuWeiBianHao() {
        return this.KuWeiBianHao;
    }

    public void setKuWeiBianHao(String kuWeiBianHao) {
        this.KuWeiBianHao = kuWeiBianHao;
    }

    /*条码*/
    private String TiaoMa;

    public String getTiaoMa() {
        return this.TiaoMa;
    }

    public void setTiaoMa(String tiaoMa) {
        this.TiaoMa = tiaoMa;
    }

    /*数量*/
    private String ShuLiang;

    /**
     * No arithmetic ties ShuLiang to Zong_ShuLiang; each setter stores its text as given, so for
     * example "3" and "10" sit side by side with no check.
     */
    public String getShuLiang() {
        return this.ShuLiang;
    }

    public void setShuLiang(String shuLiang) {
        this.ShuLiang = shuLiang;
    }

    /*总数量*/
    private String Zong_ShuLiang;

    public String getZong_ShuLiang() {
        return this.Zong_ShuLiang;
    }

    public void setZong_ShuLiang(String zong_ShuLiang) {
        this.Zong_ShuLiang = zong_ShuLiang;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class data goes first, then these nine strings in declaration order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.XuHao);
        dest.writeString(this.KuCun_ID);
        dest.writeString(this.ShouDong);
        dest.writeString(this.KuCunBianHao);
        dest.writeString(this.KuWeiBianHao);
        dest.writeString(this.TiaoMa);
        dest.writeString(this.ShuLiang);
        dest.writeString(this.Zong_ShuLiang);
    }

    public LunPan_PD_CangKu() {
    }

    /**
     * Reads the nine strings in the order writeToParcel writes them; one missing or extra read
     * shifts every later value into the wrong field.
     */
    protected LunPan_PD_CangKu(Parcel in) {
        this.DocNo = in.readString();
        this.XuHao = in.readString();
        this.KuCun_ID = in.readString();
        this.ShouDong = in.readString();
        this.KuCunBianHao = in.readString();
        this.KuWeiBianHao = in.readString();
        this.TiaoMa = in.readString();
        this.ShuLiang = in.readString();
        this.Zong_ShuLiang = in.readString();
    }

    /**
     * CREATOR is the public static name the platform looks for; createFromParcel delegates to the
     * protected constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<LunPan_PD_CangKu> CREATOR = new Parcelable.Creator<LunPan_PD_CangKu>() {
        @Override
        public LunPan_PD_CangKu createFromParcel(Parcel source) {
            return new LunPan_PD_CangKu(source);
        }

        @Override
        public LunPan_PD_CangKu[] newArray(int size) {
            return new LunPan_PD_CangKu[size];
        }
    };
}
