/*
 * Carries one line of thirteen text fields, each with a getter and setter, and adds no further
 * behaviour. TrnQty2, Price, TaxRate and DiscountRate are all kept as Strings. Any arithmetic must
 * parse them first, and a null or non-numeric value is passed through unchanged.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Declares no CREATOR, so Android cannot unparcel this type through a CREATOR field on it.
 */
public class DingDan_ZB_FDJ_GET
        extends BaseResultEntity<DingDan_ZB_FDJ_GET> {
    private String DocNo;
    private String SeqNo;
    private String DocCode;
    private String StkNo;
    private String StkName;
    private String Spec;
    private String UnitBase;
    private String TrnQty2;
    /**
     * Values are stored exactly as set, with no rounding or range check; for example, a TaxRate of
     * "0.13" and one of "13" are each kept as given.
     */
    private String Price;
    private String TaxRate;
    private String DiscountRate;
    private String Memo;
    /**
     * Unit has no link to UnitBase in this code, so setting one leaves the other unchanged.
     */
    private String Unit;


    /**
     * Each key string matches its field name exactly; these constants are in a different order
     * from the fields, and that order has no effect.
     */
    public final static String DOCNO = "DocNo";
    public final static String SEQNO = "SeqNo";
    public final static String DOCCODE = "DocCode";
    public final static String STKNO = "StkNo";
    public final static String STKNAME = "StkName";
    public final static String SPEC = "Spec";
    public final static String TRNQTY2 = "TrnQty2";
    public final static String UNITBASE = "UnitBase";
    public final static String PRICE = "Price";
    public final static String TAXRATE = "TaxRate";
    public final static String DISCOUNTRATE = "DiscountRate";
    public final static String MEMO = "Memo";
    public final static String UNIT = "Unit";

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        DocNo = value;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String value) {
        SeqNo = value;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        DocCode = value;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String value) {
        StkNo = value;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String value) {
        StkName = value;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String value) {
        Spec = value;
    }


    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getTrnQty2() {
        return TrnQty2;
    }

    public void setTrnQty2(String value) {
        TrnQty2 = value;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String value) {
        Price = value;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String value) {
        TaxRate = value;
    }

    public String getDiscountRate() {
        return DiscountRate;
    }

    public void setDiscountRate(String value) {
        DiscountRate = value;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        Memo = value;
    }


    public String getUnitBase() {
        return UnitBase;
    }

    public void setUnitBase(String value) {
        UnitBase = value;
    }
}
