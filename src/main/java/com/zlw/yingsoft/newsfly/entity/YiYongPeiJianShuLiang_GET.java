/*
 * Holds fifteen String values, mostly quantities plus stock identity, spec and price. Each has a
 * getter, a setter and a key constant that matches the field name. No CREATOR, writeToParcel or
 * Parcel constructor is declared here; the class relies only on what BaseResultEntity provides.
 * Nothing is parsed or checked.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class YiYongPeiJianShuLiang_GET extends BaseResultEntity<YiYongPeiJianShuLiang_GET> {
    /**
     * Every quantity and the price are Strings, and an unset field is null. Arithmetic therefore
     * needs parsing first: adding LendQty to Qty, for example, means converting both values and
     * deciding what a null counts as.
     */
    private String LendQty;
    private String InstallTrnQty;
    private String InstallUseQty;
    private String RepairTrnQty;
    private String RepairUseQty;
    private String LastQty;
    /**
     * Lower-case, like the value of its ROWNUM constant, unlike most fields here.
     */
    private String rownum;
    private String StkNo;
    private String Qty;
    private String StkName;
    private String Spec;
    private String Price;
    private String UseQty;
    private String HXQty;
    private String HXReason;

    /**
     * Plain accessor pair with no conversion or defaulting, so a null field comes back as null.
     */
    public String getLendQty() {
        return LendQty;
    }

    public void setLendQty(String value) {
        this.LendQty = value;
    }

    public String getInstallTrnQty() {
        return InstallTrnQty;
    }

    public void setInstallTrnQty(String value) {
        this.InstallTrnQty = value;
    }

    public String getInstallUseQty() {
        return InstallUseQty;
    }

    public void setInstallUseQty(String value) {
        this.InstallUseQty = value;
    }

    public String getRepairTrnQty() {
        return RepairTrnQty;
    }

    public void setRepairTrnQty(String value) {
        this.RepairTrnQty = value;
    }

    public String getRepairUseQty() {
        return RepairUseQty;
    }

    public void setRepairUseQty(String value) {
        this.RepairUseQty = value;
    }

    public String getLastQty() {
        return LastQty;
    }

    public void setLastQty(String value) {
        this.LastQty = value;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String value) {
        this.StkNo = value;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String value) {
        this.Qty = value;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String value) {
        this.StkName = value;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String value) {
        this.Spec = value;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String value) {
        this.Price = value;
    }

    public String getUseQty() {
        return UseQty;
    }

    public void setUseQty(String value) {
        this.UseQty = value;
    }

    public String getHXQty() {
        return HXQty;
    }

    public void setHXQty(String value) {
        this.HXQty = value;
    }

    public String getHXReason() {
        return HXReason;
    }

    public void setHXReason(String value) {
        this.HXReason = value;
    }

    /**
     * Constants repeat field names exactly, case included (ROWNUM holds "rownum"), so renaming a
     * field means editing its constant too.
     */
    public static final String LENDQTY = "LendQty";

    public static final String INSTALLTRNQTY = "InstallTrnQty";

    public static final String INSTALLUSEQTY = "InstallUseQty";

    public static final String REPAIRTRNQTY = "RepairTrnQty";

    public static final String REPAIRUSEQTY = "RepairUseQty";

    public static final String LASTQTY = "LastQty";

    public static final String ROWNUM = "rownum";

    public static final String STKNO = "StkNo";

    public static final String QTY = "Qty";

    public static final String STKNAME = "StkName";

    public static final String SPEC = "Spec";

    public static final String PRICE = "Price";

    public static final String USEQTY = "UseQty";

    /**
     * HXQty and HXReason keep their upper-case prefix in both the field and the constant value.
     */
    public static final String HXQTY = "HXQty";

    public static final String HXREASON = "HXReason";
}
