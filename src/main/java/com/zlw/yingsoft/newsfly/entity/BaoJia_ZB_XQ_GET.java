/*
 * Holds one detail row as a set of strings. Each private field has a getter and a setter, and each
 * public constant spells its field's name as the key appears in the sample record, so callers can
 * look values up by key without retyping the text. Nothing here parses, checks or computes
 * anything. Numbers stay in the text form they arrive in, and a field that no setter has touched
 * is null.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoJia_ZB_XQ_GET extends BaseResultEntity<BaoJia_ZB_XQ_GET> {

    /**
     * These constants are plain text keys with the same spelling and case as the fields, including
     * the lowercase "n" in Seqno.
     */
    public static final String SPEC="Spec";
    public static final String STKNAME="StkName";
    public static final String STKNO="StkNo";
    public static final String UNIT="Unit";
    public static final String PRICE="Price";
    public static final String TRNQTY="TrnQty";
    public static final String TAXRATE="TaxRate";
    public static final String TAXAMOUNT="TaxAmount";
    public static final String SUBTOTAL="SubTotal";
    public static final String SEQNO="Seqno";
    public static final String DISCOUNTRATE="DiscountRate";
    public static final String MEMO="Memo";
    public static final String OLDPRICE="OldPrice";
    /**
     *
     "Spec": "中国",
     * "StkName":"2322xr",
     * "StkNo":"2322xr",
     * "Unit":"PCS",
     * "Price":"140",
     * "TrnQty":"1",
     * "TaxRate":"17",
     * "TaxAmount":"23.8",
     * "SubTotal":"163.8",
     * "Seqno":"0003801",
     * "DiscountRate":"10",
     * "Memo":""
     */
    private String Spec;
    /**
     * In the sample, TaxAmount 23.8 equals Price 140 × TrnQty 1 × TaxRate 17 / 100, and SubTotal
     * 163.8 equals 140 + 23.8. The class stores whatever strings it is given and never checks that
     * they agree.
     */
    private String StkName;
    private String StkNo;
    private String TrnQty;
    private String TaxRate;
    private String Unit;
    private String Price;
    private String DiscountRate;
    private String Memo;
    private String TaxAmount;
    private String SubTotal;
    /**
     * Because it is kept as a string, a value such as "0003801" keeps its leading zeros; parsing
     * it as a number would give 3801.
     */
    private String Seqno;
    /**
     * OldPrice has a key constant but no entry in the sample record, so it stays null unless
     * setOldPrice is called.
     */
    private String OldPrice;

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String stkName) {
        StkName = stkName;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    public String getTrnQty() {
        return TrnQty;
    }

    public void setTrnQty(String trnQty) {
        TrnQty = trnQty;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getDiscountRate() {
        return DiscountRate;
    }

    public void setDiscountRate(String discountRate) {
        DiscountRate = discountRate;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(String oldPrice) {
        OldPrice = oldPrice;
    }




}
