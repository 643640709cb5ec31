/*
 * Holds one row of string values plus a rows value, exposed through plain getters and setters and
 * packed into an Android Parcel so it can be handed between components. writeToParcel first lets
 * BaseResultEntity write its own data and then writes ten strings. The Parcel constructor reads
 * ten strings back, and CREATOR calls that constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoBiao_LieBiaoYe extends BaseResultEntity<BaoBiao_LieBiaoYe> {
    /**
     * Key text for each value. The Chinese constants lack the trailing 1 that the matching fields
     * carry, so these keys equal only the text itself, not the field names.
     */
    public static final String ROWS = "rows";
    public static final String 制单日期 = "制单日期";
    public static final String 类型 = "类型";
    public static final String 客户名称 = "客户名称";
    public static final String 产品货号 = "产品货号";
    public static final String 问题描述 = "问题描述";
    public static final String 表单编号 = "表单编号";
    public static final String 过帐日期 = "过帐日期";
    public static final String 顾客满意 = "顾客满意";
    public static final String 备注 = "备注";

    /**
     * Every field is a String, so dates and other values stay as text and are never parsed here.
     * Each field is null until its setter runs.
     */
    private String rows;
    private String 制单日期1;
    private String 类型1;
    private String 客户名称1;
    private String 产品货号1;
    private String 问题描述1;
    private String 表单编号1;
    private String 过帐日期1;
    private String 顾客满意1;
    private String 备注1;

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String get制单日期1() {
        return 制单日期1;
    }

    public void set制单日期1(String 制单日期) {
        this.制单日期1 = 制单日期;
    }

    public String get类型1() {
        return 类型1;
    }

    public void set类型1(String 类型) {
        this.类型1 = 类型;
    }

    public String get客户名称1() {
        return 客户名称1;
    }

    public void set客户名称1(String 客户名称) {
        this.客户名称1 = 客户名称;
    }

    public String get产品货号1() {
        return 产品货号1;
    }

    public void set产品货号1(String 产品货号) {
        this.产品货号1 = 产品货号;
    }

    public String get问题描述1() {
        return 问题描述1;
    }

    public void set问题描述1(String 问题描述) {
        this.问题描述1 = 问题描述;
    }

    public String get表单编号1() {
        return 表单编号1;
    }

    public void set表单编号1(String 表单编号) {
        this.表单编号1 = 表单编号;
    }

    public String get过帐日期1() {
        return 过帐日期1;
    }

    public void set过帐日期1(String 过帐日期) {
        this.过帐日期1 = 过帐日期;
    }

    public String get顾客满意1() {
        return 顾客满意1;
    }

    public void set顾客满意1(String 顾客满意) {
        this.顾客满意1 = 顾客满意;
    }

    public String get备注1() {
        return 备注1;
    }

    public void set备注1(String 备注) {
        this.备注1 = 备注;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, so the ten strings below follow whatever BaseResultEntity puts
        // into the parcel.
        super.writeToParcel(dest, flags);
        // This order fixes the parcel layout. The Parcel constructor must read the fields in this
        // same sequence, because a Parcel holds no field names and a swap would load one value
        // into another field. A null string is written with a marker and comes back as null.
        dest.writeString(this.rows);
        dest.writeString(this.制单日期1);
        dest.writeString(this.类型1);
        dest.writeString(this.客户名称1);
        dest.writeString(this.产品货号1);
        dest.writeString(this.问题描述1);
        dest.writeString(this.表单编号1);
        dest.writeString(this.过帐日期1);
        dest.writeString(this.顾客满意1);
        dest.writeString(this.备注1);
    }

    public BaoBiao_LieBiaoYe() {
    }

    protected BaoBiao_LieBiaoYe(Parcel in) {
        // Reads rows first, then the nine suffixed fields in exactly the order writeToParcel wrote
        // them.
        this.rows = in.readString();
        this.制单日期1 = in.readString();
        this.类型1 = in.readString();
        this.客户名称1 = in.readString();
        this.产品货号1 = in.readString();
        this.问题描述1 = in.readString();
        this.表单编号1 = in.readString();
        this.过帐日期1 = in.readString();
        this.顾客满意1 = in.readString();
        this.备注1 = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. newArray returns
     * an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<BaoBiao_LieBiaoYe> CREATOR = new Parcelable.Creator<BaoBiao_LieBiaoYe>() {
        @Override
        public BaoBiao_LieBiaoYe createFromParcel(Parcel source) {
            return new BaoBiao_LieBiaoYe(source);
        }

        @Override
        public BaoBiao_LieBiaoYe[] newArray(int size) {
            return new BaoBiao_LieBiaoYe[size];
        }
    };
}
