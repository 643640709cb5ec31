/*
 * Holds one row of detail data as twenty-three independent string fields, from a generic key and
 * value pair to stock, party and document details, and makes the row Parcelable. No method derives
 * one field from another or validates it: amounts and dates stay text exactly as set. The
 * constants give each field's key spelling, writeToParcel flattens the row after the base-class
 * data, and CREATOR rebuilds it, which is how ZiDingYiBiaoDan_ZiBiao carries a list of these rows.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 类的简要描述：(表体、表体详情)
 */

public class ZiDingYiBiaoDan_ZiBiao_1 extends BaseResultEntity<ZiDingYiBiaoDan_ZiBiao_1> {

    /**
     * Key and Value are a generic pair kept beside the named fields; nothing here links them to
     * the other fields.
     */
    private String Key;
    private String Value;
    /**
     * Number fields and their matching name fields are stored separately, and setting one never
     * updates the other.
     */
    private String BrandNo;
    private String BrandName;
    private String StkNo;
    private String StkName;
    private String StaffNo;
    private String StaffName;
    private String FullName;
    private String CusNo;
    private String DepotName;
    private String Depot;
    private String Tel;
    private String AttachMan;
    private String TaxKind;
    private String SaleMan;
    private String SaleManName;
    private String DocNo;
    private String TrnDate;
    private String CusName;
    /**
     * Amount is text, so summing or comparing amounts needs a numeric conversion by the caller; an
     * empty or null value passes through unchanged.
     */
    private String Amount;
    private String PayWise;
    /**
     * Unlike the other fields this one starts with a lower-case letter, and its constant keeps
     * that spelling.
     */
    private String orderdate;

    /**
     * Each constant repeats its field name exactly; string comparison in Java is case-sensitive,
     * so ORDERDATE's value "orderdate" differs from a capitalized form.
     */
    public static final String KEY="Key";
    public static final String VALUE="Value";
    public static final String BRANDNO="BrandNo";
    public static final String BRANDNAME="BrandName";
    public static final String STKNO="StkNo";
    public static final String STKNAME="StkName";
    public static final String STAFFNO="StaffNo";
    public static final String STAFFNAME="StaffName";
    public static final String FULLNAME="FullName";
    public static final String CUSNO="CusNo";
    public static final String DEPOTNAME="DepotName";
    public static final String DEPOT="Depot";
    public static final String TEL="Tel";
    public static final String ATTACHMAN="AttachMan";
    public static final String TAXKIND="TaxKind";
    public static final String SALEMAN="SaleMan";
    public static final String SALEMANNAME="SaleManName";
    public static final String DOCNO="DocNo";
    public static final String TRNDATE="TrnDate";
    public static final String CUSNAME="CusName";
    public static final String AMOUNT="Amount";
    public static final String PAYWISE="PayWise";
    public static final String ORDERDATE="orderdate";

    /**
     * Accessors read and write fields directly with no null checks or trimming, so a getter
     * returns null until the matching setter runs or the row is read from a parcel that held a
     * value.
     */
    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getBrandNo() {
        return BrandNo;
    }

    public void setBrandNo(String brandNo) {
        BrandNo = brandNo;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String stkName) {
        StkName = stkName;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getDepotName() {
        return DepotName;
    }

    public void setDepotName(String depotName) {
        DepotName = depotName;
    }

    public String getDepot() {
        return Depot;
    }

    public void setDepot(String depot) {
        Depot = depot;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getAttachMan() {
        return AttachMan;
    }

    public void setAttachMan(String attachMan) {
        AttachMan = attachMan;
    }

    public String getTaxKind() {
        return TaxKind;
    }

    public void setTaxKind(String taxKind) {
        TaxKind = taxKind;
    }

    public String getSaleMan() {
        return SaleMan;
    }

    public void setSaleMan(String saleMan) {
        SaleMan = saleMan;
    }

    public String getSaleManName() {
        return SaleManName;
    }

    public void setSaleManName(String saleManName) {
        SaleManName = saleManName;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPayWise() {
        return PayWise;
    }

    public void setPayWise(String payWise) {
        PayWise = payWise;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data first, then the twenty-three strings from Key to orderdate; a parcel
        // stores values by position only, so adding a field means appending a writeString here and
        // a readString at the same position in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Key);
        dest.writeString(this.Value);
        dest.writeString(this.BrandNo);
        dest.writeString(this.BrandName);
        dest.writeString(this.StkNo);
        dest.writeString(this.StkName);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.FullName);
        dest.writeString(this.CusNo);
        dest.writeString(this.DepotName);
        dest.writeString(this.Depot);
        dest.writeString(this.Tel);
        dest.writeString(this.AttachMan);
        dest.writeString(this.TaxKind);
        dest.writeString(this.SaleMan);
        dest.writeString(this.SaleManName);
        dest.writeString(this.DocNo);
        dest.writeString(this.TrnDate);
        dest.writeString(this.CusName);
        dest.writeString(this.Amount);
        dest.writeString(this.PayWise);
        dest.writeString(this.orderdate);
    }

    /**
     * Leaves every field null; setters or a parcel fill them.
     */
    public ZiDingYiBiaoDan_ZiBiao_1() {
    }

    /**
     * Reads the strings in the Key-to-orderdate sequence; one missing or swapped line would shift
     * every later value into the wrong field.
     */
    protected ZiDingYiBiaoDan_ZiBiao_1(Parcel in) {
        this.Key = in.readString();
        this.Value = in.readString();
        this.BrandNo = in.readString();
        this.BrandName = in.readString();
        this.StkNo = in.readString();
        this.StkName = in.readString();
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.FullName = in.readString();
        this.CusNo = in.readString();
        this.DepotName = in.readString();
        this.Depot = in.readString();
        this.Tel = in.readString();
        this.AttachMan = in.readString();
        this.TaxKind = in.readString();
        this.SaleMan = in.readString();
        this.SaleManName = in.readString();
        this.DocNo = in.readString();
        this.TrnDate = in.readString();
        this.CusName = in.readString();
        this.Amount = in.readString();
        this.PayWise = in.readString();
        this.orderdate = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns zero because the row holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Used by ZiDingYiBiaoDan_ZiBiao's createTypedArrayList call to rebuild each row; it must stay
     * public, static and named CREATOR for Android to find it.
     */
    public static final Parcelable.Creator<ZiDingYiBiaoDan_ZiBiao_1> CREATOR = new Parcelable.Creator<ZiDingYiBiaoDan_ZiBiao_1>() {
        @Override
        public ZiDingYiBiaoDan_ZiBiao_1 createFromParcel(Parcel source) {
            return new ZiDingYiBiaoDan_ZiBiao_1(source);
        }

        @Override
        public ZiDingYiBiaoDan_ZiBiao_1[] newArray(int size) {
            // newArray only allocates, so every slot starts as null.
            return new ZiDingYiBiaoDan_ZiBiao_1[size];
        }
    };
}
