/*
 * Holds fourteen string fields, a constant per field name, and getters and setters that store and
 * return values unchanged. It declares no constructor, so only Java's implicit no-argument one
 * exists and every field starts null. No value is converted or checked on the way in or out.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KaiPiaoXinXi_HQ extends BaseResultEntity<KaiPiaoXinXi_HQ> {
    /**
     * Most constant values match a field name exactly. The exceptions are the fields YHID1, SJWP1
     * and GHPJ1, which end in 1, while the constants YHID, SJWP and GHPJ hold the spelling without
     * it.
     */
    public static final String SFAMOUNT = "SFAmount";
    public static final String TAITOU = "Taitou";
    public static final String KHHANG = "KHHang";
    public static final String YHID = "YHID";
    public static final String SFXMAMOUNT = "SFXMAmount";
    public static final String ADDNAMETEL = "AddNameTel";
    public static final String SHUIHAO = "Shuihao";
    public static final String ADDTEL = "AddTel";
    public static final String MEMO = "Memo";
    public static final String FPTYPE = "FPType";
    public static final String SJWP = "SJWP";
    public static final String SQNAME = "SQName";
    public static final String GHPJ = "GHPJ";
    public static final String REMEMO = "ReMemo";

    /**
     * Every field is a String, including SFAmount and SFXMAmount; nothing here parses numbers, so
     * callers convert the text and handle null or bad values.
     */
    private String SFAmount;
    private String Taitou;
    private String Shuihao;
    private String KHHang;
    private String YHID1;
    private String AddTel;
    private String Memo;
    private String FPType;
    private String SFXMAmount;
    private String SJWP1;
    private String AddNameTel;
    private String SQName;
    private String GHPJ1;
    private String ReMemo;

    public String getSFAmount() {
        return SFAmount;
    }

    public void setSFAmount(String SFAmount) {
        this.SFAmount = SFAmount;
    }

    public String getTaitou() {
        return Taitou;
    }

    public void setTaitou(String taitou) {
        Taitou = taitou;
    }

    public String getShuihao() {
        return Shuihao;
    }

    public void setShuihao(String shuihao) {
        Shuihao = shuihao;
    }

    public String getKHHang() {
        return KHHang;
    }

    public void setKHHang(String KHHang) {
        this.KHHang = KHHang;
    }

    /**
     * Getter and setter names follow the field YHID1, not the constant YHID; the same holds for
     * the SJWP1 and GHPJ1 accessors below.
     */
    public String getYHID1() {
        return YHID1;
    }

    public void setYHID1(String YHID1) {
        this.YHID1 = YHID1;
    }

    public String getAddTel() {
        return AddTel;
    }

    public void setAddTel(String addTel) {
        AddTel = addTel;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getFPType() {
        return FPType;
    }

    public void setFPType(String FPType) {
        this.FPType = FPType;
    }

    public String getSFXMAmount() {
        return SFXMAmount;
    }

    public void setSFXMAmount(String SFXMAmount) {
        this.SFXMAmount = SFXMAmount;
    }

    public String getSJWP1() {
        return SJWP1;
    }

    public void setSJWP1(String SJWP1) {
        this.SJWP1 = SJWP1;
    }

    public String getAddNameTel() {
        return AddNameTel;
    }

    public void setAddNameTel(String addNameTel) {
        AddNameTel = addNameTel;
    }

    public String getSQName() {
        return SQName;
    }

    public void setSQName(String SQName) {
        this.SQName = SQName;
    }

    public String getGHPJ1() {
        return GHPJ1;
    }

    public void setGHPJ1(String GHPJ1) {
        this.GHPJ1 = GHPJ1;
    }

    /**
     * ReMemo is a separate field from Memo, and each has its own constant and accessor pair.
     */
    public String getReMemo() {
        return ReMemo;
    }

    public void setReMemo(String reMemo) {
        ReMemo = reMemo;
    }
}
