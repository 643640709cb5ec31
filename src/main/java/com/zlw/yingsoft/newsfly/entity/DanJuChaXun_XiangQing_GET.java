/*
 * Holds fourteen text values, each with a getter, a setter and a String constant naming it, and
 * lets Android move an instance between components through a Parcel. writeToParcel first lets
 * BaseResultEntity write, then writes the fourteen strings in a fixed order. The Parcel
 * constructor, reached through CREATOR, assigns readString results to the fields in that same
 * sequence. Every value, including Amount, TrnQty and Price, stays a String with no parsing or
 * checks.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DanJuChaXun_XiangQing_GET extends BaseResultEntity<DanJuChaXun_XiangQing_GET> {

    /**
     * Each constant's value is its field's name spelled exactly, capitals included, so DOCNAME is
     * "DocName". Renaming a field without its constant lets the two drift apart.
     */
    public static final String DOCNAME = "DocName";
    public static final String DOCNO = "DocNo";
    public static final String STAFFNAME = "StaffName";
    public static final String TRNDATE = "TrnDate";
    public static final String STATEMEMO = "StateMemo";
    public static final String FULLNAME = "FullName";
    public static final String AMOUNT = "Amount";
    public static final String SENDADDRESS = "SendAddress";
    public static final String MEMO = "Memo";
    public static final String STKNO = "StkNo";
    public static final String STKNAME = "StkName";
    public static final String SPEC = "Spec";
    public static final String TRNQTY = "TrnQty";
    public static final String PRICE = "Price";

    /**
     * All fields start null and stay null until a setter or the Parcel constructor assigns them.
     * Setters store what they get, null or empty included, and getters return it unchanged.
     */
    private String DocName;
    private String DocNo;
    private String StaffName;
    private String TrnDate;
    private String StateMemo;
    private String FullName;
    private String Amount;
    private String SendAddress;
    private String Memo;
    private String StkNo;
    private String StkName;
    private String Spec;
    private String TrnQty;
    private String Price;

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getStateMemo() {
        return StateMemo;
    }

    public void setStateMemo(String stateMemo) {
        StateMemo = stateMemo;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String sendAddress) {
        SendAddress = sendAddress;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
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

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getTrnQty() {
        return TrnQty;
    }

    public void setTrnQty(String trnQty) {
        TrnQty = trnQty;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call runs before the field writes, so whatever the base class writes sits ahead of
        // DocName in the parcel.
        super.writeToParcel(dest, flags);
        // These writes fix the layout, because a Parcel carries no field names, only positions.
        // Swapping DocName and DocNo on one side only would put the DocNo value into DocName. A
        // null field is written as a null marker and read back as null.
        dest.writeString(this.DocName);
        dest.writeString(this.DocNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.TrnDate);
        dest.writeString(this.StateMemo);
        dest.writeString(this.FullName);
        dest.writeString(this.Amount);
        dest.writeString(this.SendAddress);
        dest.writeString(this.Memo);
        dest.writeString(this.StkNo);
        dest.writeString(this.StkName);
        dest.writeString(this.Spec);
        dest.writeString(this.TrnQty);
        dest.writeString(this.Price);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is kept for plain new calls. It leaves every field null.
     */
    public DanJuChaXun_XiangQing_GET() {
    }

    /**
     * Reads one string per field, in the order writeToParcel writes them. Adding a field means
     * adding its write and its read at the same position.
     */
    protected DanJuChaXun_XiangQing_GET(Parcel in) {
        this.DocName = in.readString();
        this.DocNo = in.readString();
        this.StaffName = in.readString();
        this.TrnDate = in.readString();
        this.StateMemo = in.readString();
        this.FullName = in.readString();
        this.Amount = in.readString();
        this.SendAddress = in.readString();
        this.Memo = in.readString();
        this.StkNo = in.readString();
        this.StkName = in.readString();
        this.Spec = in.readString();
        this.TrnQty = in.readString();
        this.Price = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged, and this class itself writes only strings.
        return 0;
    }

    /**
     * Android looks up this public static field to rebuild instances. createFromParcel hands the
     * parcel to the protected constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Parcelable.Creator<DanJuChaXun_XiangQing_GET> CREATOR = new Parcelable.Creator<DanJuChaXun_XiangQing_GET>() {
        @Override
        public DanJuChaXun_XiangQing_GET createFromParcel(Parcel source) {
            return new DanJuChaXun_XiangQing_GET(source);
        }

        @Override
        public DanJuChaXun_XiangQing_GET[] newArray(int size) {
            return new DanJuChaXun_XiangQing_GET[size];
        }
    };
}
