/*
 * Holds one record of nineteen String values behind getters and setters, and can copy that record
 * into an Android Parcel and rebuild it. writeToParcel lets the base class write first, then
 * appends each field in declaration order. CREATOR.createFromParcel passes the parcel to the
 * protected constructor, which reads the fields back in that same order. Amounts, day counts and
 * flag-like values are stored and passed on as raw strings, so interpreting them is left to
 * callers.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Supplying its own type as BaseResultEntity's argument binds whatever that base declares in terms
 * of its type parameter to KeHuXinYongShenQing_XQ.
 */
public class KeHuXinYongShenQing_XQ extends BaseResultEntity<KeHuXinYongShenQing_XQ> {


    public static final String CREDITTYPE = "CreditType";
    public static final String TYPE = "Type";
    /**
     * The constant is named SQXYJB1, but its value is "SQXYJB", which is the spelling of the field
     * and of getSQXYJB. Search by the value, not the constant name, when tracing this field.
     */
    public static final String SQXYJB1 = "SQXYJB";
    public static final String PAYNO = "PayNo";
    public static final String TRNDATE = "TrnDate";
    public static final String DOCNO = "DocNo";
    public static final String AUSTAFFNAME = "AuStaffName";
    public static final String CUSNO = "CusNo";
    public static final String CUSNAME = "CusName";
    /**
     * LBLTYPE and LBLCREDITTYPENAME keep the lower-case "lbl" start of their fields, and PAYTERMS
     * is all lower case. As with the other constants, each value must stay identical to its
     * field's spelling.
     */
    public static final String LBLTYPE = "lblType";
    public static final String CREDITAMT = "CreditAmt";
    public static final String LBLCREDITTYPENAME = "lblCreditTypeName";
    public static final String IFSTOPSALE = "IfStopSale";
    public static final String IFSTOPUSE = "IfStopUse";
    public static final String CREDITDAYS = "CreditDays";
    public static final String PAYTERMS = "payterms";
    public static final String ALLNAME = "AllName";
    public static final String MEMO = "Memo";
    public static final String ADDCREDITAMTDATE = "AddCreditAmtDate";

    private String CreditType;
    private String Type;
    private String SQXYJB;
    private String PayNo;
    private String TrnDate;
    private String DocNo;
    private String AuStaffName;
    private String CusNo;
    private String CusName;
    private String lblType;
    /**
     * CreditAmt and CreditDays are Strings, so no numeric range or format is enforced. Code that
     * computes with them must parse them and cope with text that is not a number.
     */
    private String CreditAmt;
    private String lblCreditTypeName;
    /**
     * IfStopSale and IfStopUse are plain Strings rather than booleans, so whatever encoding they
     * hold passes through setters and parcels unchanged.
     */
    private String IfStopSale;
    private String IfStopUse;
    private String CreditDays;
    private String payterms;
    private String AllName;
    private String Memo;
    private String AddCreditAmtDate;

    public String getCreditType() {
        return CreditType;
    }

    public void setCreditType(String CreditType) {
        this.CreditType = CreditType;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getSQXYJB() {
        return SQXYJB;
    }

    public void setSQXYJB(String SQXYJB) {
        this.SQXYJB = SQXYJB;
    }

    public String getPayNo() {
        return PayNo;
    }

    public void setPayNo(String PayNo) {
        this.PayNo = PayNo;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String TrnDate) {
        this.TrnDate = TrnDate;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String DocNo) {
        this.DocNo = DocNo;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String AuStaffName) {
        this.AuStaffName = AuStaffName;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String CusNo) {
        this.CusNo = CusNo;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getLblType() {
        return lblType;
    }

    public void setLblType(String lblType) {
        this.lblType = lblType;
    }

    public String getCreditAmt() {
        return CreditAmt;
    }

    public void setCreditAmt(String CreditAmt) {
        this.CreditAmt = CreditAmt;
    }

    public String getLblCreditTypeName() {
        return lblCreditTypeName;
    }

    public void setLblCreditTypeName(String lblCreditTypeName) {
        this.lblCreditTypeName = lblCreditTypeName;
    }

    public String getIfStopSale() {
        return IfStopSale;
    }

    public void setIfStopSale(String IfStopSale) {
        this.IfStopSale = IfStopSale;
    }

    public String getIfStopUse() {
        return IfStopUse;
    }

    public void setIfStopUse(String IfStopUse) {
        this.IfStopUse = IfStopUse;
    }

    public String getCreditDays() {
        return CreditDays;
    }

    public void setCreditDays(String CreditDays) {
        this.CreditDays = CreditDays;
    }

    public String getPayterms() {
        return payterms;
    }

    public void setPayterms(String payterms) {
        this.payterms = payterms;
    }

    public String getAllName() {
        return AllName;
    }

    public void setAllName(String AllName) {
        this.AllName = AllName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getAddCreditAmtDate() {
        return AddCreditAmtDate;
    }

    public void setAddCreditAmtDate(String AddCreditAmtDate) {
        this.AddCreditAmtDate = AddCreditAmtDate;
    }


    /**
     * CREATOR is the public static final field Android uses to rebuild Parcelable objects.
     * createFromParcel calls the Parcel constructor, and newArray returns an array of the
     * requested length with every slot null.
     */
    public static final Parcelable.Creator<KeHuXinYongShenQing_XQ> CREATOR = new Parcelable.Creator<KeHuXinYongShenQing_XQ>() {
        @Override
        public KeHuXinYongShenQing_XQ createFromParcel(Parcel source) {
            return new KeHuXinYongShenQing_XQ(source);
        }

        @Override
        public KeHuXinYongShenQing_XQ[] newArray(int size) {
            return new KeHuXinYongShenQing_XQ[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so its data precedes CreditType in the parcel.
        super.writeToParcel(dest, flags);
        // writeString takes null and readString yields null for it, so fields never set stay null
        // on the other side.
        dest.writeString(this.CreditType);
        dest.writeString(this.Type);
        dest.writeString(this.SQXYJB);
        dest.writeString(this.PayNo);
        dest.writeString(this.TrnDate);
        dest.writeString(this.DocNo);
        dest.writeString(this.AuStaffName);
        dest.writeString(this.CusNo);
        dest.writeString(this.CusName);
        dest.writeString(this.lblType);
        dest.writeString(this.CreditAmt);
        dest.writeString(this.lblCreditTypeName);
        dest.writeString(this.IfStopSale);
        dest.writeString(this.IfStopUse);
        dest.writeString(this.CreditDays);
        dest.writeString(this.payterms);
        dest.writeString(this.AllName);
        dest.writeString(this.Memo);
        dest.writeString(this.AddCreditAmtDate);
    }

    /**
     * Kept explicitly because declaring the Parcel constructor removes Java's implicit no-argument
     * one. Every field starts as null.
     */
    public KeHuXinYongShenQing_XQ() {
    }

    protected KeHuXinYongShenQing_XQ(Parcel in) {
        // Reads must run in the same order as the nineteen writes in writeToParcel. A change to
        // one list without the other moves every following value into the wrong field.
        this.CreditType = in.readString();
        this.Type = in.readString();
        this.SQXYJB = in.readString();
        this.PayNo = in.readString();
        this.TrnDate = in.readString();
        this.DocNo = in.readString();
        this.AuStaffName = in.readString();
        this.CusNo = in.readString();
        this.CusName = in.readString();
        this.lblType = in.readString();
        this.CreditAmt = in.readString();
        this.lblCreditTypeName = in.readString();
        this.IfStopSale = in.readString();
        this.IfStopUse = in.readString();
        this.CreditDays = in.readString();
        this.payterms = in.readString();
        this.AllName = in.readString();
        this.Memo = in.readString();
        this.AddCreditAmtDate = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero signals that the flattened contents include no file descriptors, matching a body
        // that writes only strings.
        return 0;
    }
}
