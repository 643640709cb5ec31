/*
 * Holds one row of eleven values, five Strings and six ints, through plain getters and setters.
 * Unlike the Parcelable classes beside it, it declares no key constants and no parcel methods of
 * its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 详增表单字表集合
 */
public class X_ZiBiao_JiHe extends BaseResultEntity<X_ZiBiao_JiHe> {
    /**
     * z_KuCunDanHao
     */
    private String Z_KuCunDanHao;

    /**
     * z_MingChneg
     */
    private String Z_MingChneg;

    /**
     * z_GuiGe
     */
    private String Z_GuiGe;

    /**
     * z_DanWei
     */
    private String Z_DanWei;

    /**
     * z_ShuiLiang
     */
    private int Z_ShuiLiang;

    /**
     * z_DanJia
     */
    private int Z_DanJia;

    /**
     * z_ShuiLu
     */
    private int Z_ShuiLu;

    /**
     * z_ZheKouLu
     */
    private int Z_ZheKouLu;

    /**
     * z_JinE
     */
    private int Z_JinE;

    /**
     * z_BeiZhi
     */
    private String Z_BeiZhi;

    /**
     * z_xuhao
     */
    private int Z_XuHao;

    /**
     * z_KuCunDanHao
     */
    public String getZ_KuCunDanHao() {
        return Z_KuCunDanHao;
    }

    /**
     * Setters store the value as given, with no null or range check.
     */
    public void setZ_KuCunDanHao(String value) {
        Z_KuCunDanHao = value;
    }

    public String getZ_MingChneg() {
        return Z_MingChneg;
    }

    public void setZ_MingChneg(String value) {
        Z_MingChneg = value;
    }

    public String getZ_GuiGe() {
        return Z_GuiGe;
    }

    public void setZ_GuiGe(String value) {
        Z_GuiGe = value;
    }

    public String getZ_DanWei() {
        return Z_DanWei;
    }

    public void setZ_DanWei(String value) {
        Z_DanWei = value;
    }

    /**
     * The six int fields default to 0 on a new object, so a getter returns 0 both when the value
     * is zero and when it was never set.
     */
    public int getZ_ShuiLiang() {
        return Z_ShuiLiang;
    }

    public void setZ_ShuiLiang(int value) {
        Z_ShuiLiang = value;
    }

    public int getZ_DanJia() {
        return Z_DanJia;
    }

    public void setZ_DanJia(int value) {
        Z_DanJia = value;
    }

    public int getZ_ShuiLu() {
        return Z_ShuiLu;
    }

    public void setZ_ShuiLu(int value) {
        Z_ShuiLu = value;
    }

    public int getZ_ZheKouLu() {
        return Z_ZheKouLu;
    }

    public void setZ_ZheKouLu(int value) {
        Z_ZheKouLu = value;
    }

    /**
     * Z_JinE is stored, not computed from Z_ShuiLiang, Z_DanJia, Z_ShuiLu or Z_ZheKouLu, so
     * changing those does not update it.
     */
    public int getZ_JinE() {
        return Z_JinE;
    }

    public void setZ_JinE(int value) {
        Z_JinE = value;
    }

    public String getZ_BeiZhi() {
        return Z_BeiZhi;
    }

    public void setZ_BeiZhi(String value) {
        Z_BeiZhi = value;
    }

    /**
     * Z_XuHao is an int kept exactly as set; this class neither assigns it nor checks it for
     * uniqueness.
     */
    public int getZ_XuHao() {
        return Z_XuHao;
    }

    public void setZ_XuHao(int value) {
        Z_XuHao = value;
    }
}
