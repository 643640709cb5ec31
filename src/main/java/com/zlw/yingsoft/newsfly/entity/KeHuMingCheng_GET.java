/*
 * Holds one row of seventeen String values, with a getter and setter for each field and the code
 * to flatten the row into an Android Parcel and rebuild it. A sender calls writeToParcel. That
 * method hands the parcel to the base class first and then appends the fields in declaration
 * order. A receiver goes through CREATOR, whose createFromParcel calls the protected Parcel
 * constructor to read the fields back in that same order. No value is parsed or checked, so codes,
 * names and numbers stay exactly the strings that were set.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * The class passes itself as the type argument of BaseResultEntity, so whatever that base declares
 * in terms of its parameter is bound to KeHuMingCheng_GET.
 */
public class KeHuMingCheng_GET extends BaseResultEntity<KeHuMingCheng_GET> {

    /**
     * Each constant's value spells the matching private field below exactly, case included (for
     * example "rownum" and "paywise" are lower case). Keep a constant and its field in step when
     * renaming either.
     */
    public static final String ROWNUM = "rownum";
    public static final String CUSNO = "CusNo";
    public static final String FULLNAME = "FullName";
    public static final String ATTACHMAN = "AttachMan";
    public static final String TEL = "Tel";
    public static final String AREANAME = "AreaName";
    public static final String PAYNO = "PayNo";
    public static final String TAXKIND = "TaxKind";
    public static final String CUSNAME = "CusName";
    public static final String PAYWISE = "paywise";
    public static final String SALEMAN = "SaleMan";
    public static final String ADDRESS = "Address";
    public static final String FAX = "Fax";
    public static final String SENDADDRESS = "SendAddress";
    public static final String STAFFNAME = "StaffName";
    public static final String DEPOT = "Depot";
    public static final String SALEMANNAME = "SaleManName";

    /**
     * rownum is a String like every other field here, so any sorting or arithmetic on it needs the
     * caller to parse it first.
     */
    private String rownum;
    private String CusNo;
    private String FullName;
    private String AttachMan;
    private String Tel;
    private String AreaName;
    private String PayNo;
    private String TaxKind;
    private String CusName;
    private String paywise;
    private String SaleMan;
    private String Address;
    private String Fax;
    private String SendAddress;
    private String StaffName;
    private String Depot;
    private String SaleManName;

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String CusNo) {
        this.CusNo = CusNo;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getAttachMan() {
        return AttachMan;
    }

    public void setAttachMan(String AttachMan) {
        this.AttachMan = AttachMan;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }

    public String getTaxKind() {
        return TaxKind;
    }

    public void setTaxKind(String TaxKind) {
        this.TaxKind = TaxKind;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getPaywise() {
        return paywise;
    }

    public void setPaywise(String paywise) {
        this.paywise = paywise;
    }

    public String getSaleMan() {
        return SaleMan;
    }

    public void setSaleMan(String SaleMan) {
        this.SaleMan = SaleMan;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String Fax) {
        this.Fax = Fax;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String SendAddress) {
        this.SendAddress = SendAddress;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getDepot() {
        return Depot;
    }

    public void setDepot(String Depot) {
        this.Depot = Depot;
    }

    public String getSaleManName() {
        return SaleManName;
    }

    public void setSaleManName(String SaleManName) {
        this.SaleManName = SaleManName;
    }


    /**
     * Android finds a public static final field named CREATOR to recreate Parcelable objects.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Parcelable.Creator<KeHuMingCheng_GET> CREATOR = new Parcelable.Creator<KeHuMingCheng_GET>() {
        @Override
        public KeHuMingCheng_GET createFromParcel(Parcel source) {
            return new KeHuMingCheng_GET(source);
        }

        @Override
        public KeHuMingCheng_GET[] newArray(int size) {
            return new KeHuMingCheng_GET[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call runs before any field is written, so whatever the base class writes sits in
        // the parcel ahead of rownum.
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null and readString gives it back as null, so a field that
        // was never set travels as null rather than failing.
        dest.writeString(this.rownum);
        dest.writeString(this.CusNo);
        dest.writeString(this.FullName);
        dest.writeString(this.AttachMan);
        dest.writeString(this.Tel);
        dest.writeString(this.AreaName);
        dest.writeString(this.PayNo);
        dest.writeString(this.TaxKind);
        dest.writeString(this.CusName);
        dest.writeString(this.paywise);
        dest.writeString(this.SaleMan);
        dest.writeString(this.Address);
        dest.writeString(this.Fax);
        dest.writeString(this.SendAddress);
        dest.writeString(this.StaffName);
        dest.writeString(this.Depot);
        dest.writeString(this.SaleManName);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this explicit
     * constructor keeps new KeHuMingCheng_GET() available, with every field starting as null.
     */
    public KeHuMingCheng_GET() {
    }

    protected KeHuMingCheng_GET(Parcel in) {
        // Reads start at the parcel's current position and follow the same field order as the
        // writes in writeToParcel. Adding, removing or swapping a line on one side without the
        // other shifts every later value into the wrong field.
        this.rownum = in.readString();
        this.CusNo = in.readString();
        this.FullName = in.readString();
        this.AttachMan = in.readString();
        this.Tel = in.readString();
        this.AreaName = in.readString();
        this.PayNo = in.readString();
        this.TaxKind = in.readString();
        this.CusName = in.readString();
        this.paywise = in.readString();
        this.SaleMan = in.readString();
        this.Address = in.readString();
        this.Fax = in.readString();
        this.SendAddress = in.readString();
        this.StaffName = in.readString();
        this.Depot = in.readString();
        this.SaleManName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android the flattened form carries no file descriptors, which matches a body
        // that writes only strings.
        return 0;
    }
}
