/*
 * Carries one record of 21 String fields, from DocNo through DiscountRate, each behind a plain
 * getter and setter and named by a matching key constant. It is Parcelable: writeToParcel and the
 * Parcel constructor handle the 21 fields in one fixed order that follows declaration order, and
 * CREATOR lets the platform rebuild an instance from a Parcel. No field is validated, parsed or
 * derived from another, so the object only stores what it is given.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class XSDD_ZB_GET extends BaseResultEntity<XSDD_ZB_GET> {
    private String DocNo;

    private String CusName;

    private String LinkMan;

    private String LinkManTel;

    private String StaffName;

    /**
     *员工编号
     */
    private String StaffNo;

    /**
     * Starts in lower case, unlike the fields around it; its key ADDRESS1 is "address1" to match.
     */
    private String address1;

    private String ShouHName;

    private String LinkTel;

    /**
     * Amount, TaxAmount, TrnQty, Price, TaxRate, SubTotal and DiscountRate are all Strings, so
     * nothing here parses or computes them; a value such as "12.50" comes back exactly as set, and
     * a caller that needs numbers must parse them itself.
     */
    private String Amount;

    private String TaxAmount;

    private String StkNo;

    private String StkName;

    private String Spec;

    private String Unit;

    private String TrnQty;

    private String Price;

    private String TaxRate;

    /**
     * SubTotal is stored, not computed, so it does not follow TrnQty, Price or DiscountRate when
     * those change.
     */
    private String SubTotal;

    private String Memo;

    private String DiscountRate;


    /**
     * Each accessor pair reads or replaces its field directly; null and empty strings pass through
     * unchanged.
     */
    public String getDocNo() {
        return DocNo;
    }
    public void setDocNo(String value) {
        DocNo = value;
    }

    public String getCusName() {
        return CusName;
    }
    public void setCusName(String value) {
        CusName = value;
    }

    public String getLinkMan() {
        return LinkMan;
    }
    public void setLinkMan(String value) {
        LinkMan = value;
    }

    public String getLinkManTel() {
        return LinkManTel;
    }
    public void setLinkManTel(String value) {
        LinkManTel = value;
    }

    public String getStaffName() {
        return StaffName;
    }
    public void setStaffName(String value) {
        StaffName = value;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        StaffNo = value;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getShouHName() {
        return ShouHName;
    }
    public void setShouHName(String value) {
        ShouHName = value;
    }


    public String getLinkTel() {
        return LinkTel;
    }
    public void setLinkTel(String value) {
        LinkTel = value;
    }


    public String getAmount() {
        return Amount;
    }
    public void setAmount(String value) {
        Amount = value;
    }


    public String getTaxAmount() {
        return TaxAmount;
    }
    public void setTaxAmount(String value) {
        TaxAmount = value;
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
    public void setUnit(String value) {
        Unit = value;
    }


    public String getTrnQty() {
        return TrnQty;
    }
    public void setTrnQty(String value) {
        TrnQty = value;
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


    public String getSubTotal() {
        return SubTotal;
    }
    public void setSubTotal(String value) {
        SubTotal = value;
    }


    public String getMemo() {
        return Memo;
    }
    public void setMemo(String value) {
        Memo = value;
    }


    public String getDiscountRate() {
        return DiscountRate;
    }
    public void setDiscountRate(String value) {
        DiscountRate = value;
    }




    /**
     * Key strings equal to the field names, with the same case; their listing order differs from
     * field order and has no effect, since only the parcel methods depend on order.
     */
    public static final String DOCNO = "DocNo";
    public static final String CUSNAME = "CusName";
    public static final String LINKMAN = "LinkMan";
    public static final String LINKMANTEL = "LinkManTel";
    public static final String STAFFNAME = "StaffName";
    public static final String ADDRESS1 = "address1";
    public static final String SHOUHNAME = "ShouHName";
    public static final String LINKTEL = "LinkTel";
    public static final String AMOUNT = "Amount";
    public static final String TAXAMOUNT = "TaxAmount";
    /**
     * STAFFNO sits after TAXAMOUNT here although StaffNo is the sixth field; moving it changes
     * nothing.
     */
    public static final String STAFFNO = "StaffNo";
    public static final String STKNO = "StkNo";
    public static final String STKNAME = "StkName";
    public static final String SPEC = "Spec";
    public static final String UNIT = "Unit";
    public static final String TRNQTY = "TrnQty";
    public static final String PRICE = "Price";
    public static final String TAXRATE = "TaxRate";
    public static final String SUBTOTAL = "SubTotal";
    public static final String MEMO = "Memo";
    public static final String DISCOUNTRATE = "DiscountRate";


    public XSDD_ZB_GET() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data is written first; the 21 fields follow in declaration order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.CusName);
        dest.writeString(this.LinkMan);
        dest.writeString(this.LinkManTel);
        dest.writeString(this.StaffName);
        dest.writeString(this.StaffNo);
        dest.writeString(this.address1);
        dest.writeString(this.ShouHName);
        dest.writeString(this.LinkTel);
        // Amount and the values after it follow address1, ShouHName and LinkTel, so a new field
        // added anywhere in this list must be read at the same position in the constructor below.
        dest.writeString(this.Amount);
        dest.writeString(this.TaxAmount);
        dest.writeString(this.StkNo);
        dest.writeString(this.StkName);
        dest.writeString(this.Spec);
        dest.writeString(this.Unit);
        dest.writeString(this.TrnQty);
        dest.writeString(this.Price);
        dest.writeString(this.TaxRate);
        dest.writeString(this.SubTotal);
        dest.writeString(this.Memo);
        dest.writeString(this.DiscountRate);
    }

    /**
     * Reads the 21 fields in the exact order writeToParcel writes them; a single misplaced read
     * shifts every later value into the wrong field.
     */
    protected XSDD_ZB_GET(Parcel in) {
        this.DocNo = in.readString();
        this.CusName = in.readString();
        this.LinkMan = in.readString();
        this.LinkManTel = in.readString();
        this.StaffName = in.readString();
        this.StaffNo = in.readString();
        this.address1 = in.readString();
        this.ShouHName = in.readString();
        this.LinkTel = in.readString();
        this.Amount = in.readString();
        this.TaxAmount = in.readString();
        this.StkNo = in.readString();
        this.StkName = in.readString();
        this.Spec = in.readString();
        this.Unit = in.readString();
        this.TrnQty = in.readString();
        this.Price = in.readString();
        this.TaxRate = in.readString();
        this.SubTotal = in.readString();
        this.Memo = in.readString();
        this.DiscountRate = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, which fits since only strings are written
        // here.
        return 0;
    }

    /**
     * Android finds this public static field by name to rebuild instances and typed arrays of this
     * class.
     */
    public static final Parcelable.Creator<XSDD_ZB_GET> CREATOR = new Parcelable.Creator<XSDD_ZB_GET>() {
        @Override
        public XSDD_ZB_GET createFromParcel(Parcel source) {
            return new XSDD_ZB_GET(source);
        }

        @Override
        public XSDD_ZB_GET[] newArray(int size) {
            return new XSDD_ZB_GET[size];
        }
    };
}
