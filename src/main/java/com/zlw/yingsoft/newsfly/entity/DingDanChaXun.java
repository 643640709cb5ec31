/*
 * Holds eleven text values, several of them amounts, with getters, setters and String constants
 * spelling each field name, and moves an instance through an Android Parcel. writeToParcel writes
 * the base class part, then the eleven strings. The Parcel constructor, called from CREATOR, reads
 * them into the fields in the same sequence. Amounts stay as strings, so no arithmetic, rounding
 * or format check happens here.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DingDanChaXun extends BaseResultEntity<DingDanChaXun> {
    public static final String DOCNO = "DocNo";
    public static final String CUSDOCNO = "CusDocNo";
    public static final String CUSNO = "CusNo";
    public static final String CUSNAME = "CusName";
    public static final String AMOUNT = "Amount";
    public static final String FLOWSTATEMEMO = "FlowStateMemo";
    /**
     * Like every constant here, CKAMOUNT equals its field's name exactly, here "CKAmount" with
     * both leading capitals.
     */
    public static final String CKAMOUNT = "CKAmount";
    public static final String TRAFFIC = "Traffic";
    public static final String INVAMOUNT = "InvAmount";
    public static final String RUSHAMOUNT = "RushAmount";
    public static final String WDAMOUNT = "WDAmount";
    private String DocNo;
    private String CusDocNo;
    private String CusNo;
    private String CusName;
    private String Amount;
    private String FlowStateMemo;
    private String CKAmount;

    private String Traffic;
    private String InvAmount;
    private String RushAmount;
    private String WDAmount;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getCusDocNo() {
        return CusDocNo;
    }

    public void setCusDocNo(String cusDocNo) {
        CusDocNo = cusDocNo;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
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

    public String getFlowStateMemo() {
        return FlowStateMemo;
    }

    public void setFlowStateMemo(String flowStateMemo) {
        FlowStateMemo = flowStateMemo;
    }

    public String getCKAmount() {
        return CKAmount;
    }

    /**
     * The parameter shares the field's name, so only this. reaches the field. Without it the
     * assignment would set the parameter to itself, and the field would stay null.
     */
    public void setCKAmount(String CKAmount) {
        this.CKAmount = CKAmount;
    }

    public String getTraffic() {
        return Traffic;
    }

    public void setTraffic(String traffic) {
        Traffic = traffic;
    }

    public String getInvAmount() {
        return InvAmount;
    }

    public void setInvAmount(String invAmount) {
        InvAmount = invAmount;
    }

    public String getRushAmount() {
        return RushAmount;
    }

    public void setRushAmount(String rushAmount) {
        RushAmount = rushAmount;
    }

    public String getWDAmount() {
        return WDAmount;
    }

    /**
     * This setter has the same shadowing as setCKAmount: this.WDAmount is the field, and WDAmount
     * is the argument.
     */
    public void setWDAmount(String WDAmount) {
        this.WDAmount = WDAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class output comes before DocNo in the parcel.
        super.writeToParcel(dest, flags);
        // The order from DocNo through WDAmount is the layout the Parcel constructor reads. Values
        // are matched only by position, so a write added here needs its read at the same index
        // there.
        dest.writeString(this.DocNo);
        dest.writeString(this.CusDocNo);
        dest.writeString(this.CusNo);
        dest.writeString(this.CusName);
        dest.writeString(this.Amount);
        dest.writeString(this.FlowStateMemo);
        dest.writeString(this.CKAmount);
        dest.writeString(this.Traffic);
        dest.writeString(this.InvAmount);
        dest.writeString(this.RushAmount);
        dest.writeString(this.WDAmount);
    }

    /**
     * Required for new DingDanChaXun(), because declaring the Parcel constructor removes the
     * implicit default constructor.
     */
    public DingDanChaXun() {
    }

    protected DingDanChaXun(Parcel in) {
        this.DocNo = in.readString();
        this.CusDocNo = in.readString();
        this.CusNo = in.readString();
        this.CusName = in.readString();
        this.Amount = in.readString();
        this.FlowStateMemo = in.readString();
        this.CKAmount = in.readString();
        this.Traffic = in.readString();
        this.InvAmount = in.readString();
        this.RushAmount = in.readString();
        this.WDAmount = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because this class writes no file descriptors, only strings.
        return 0;
    }

    /**
     * Android finds this public static field to recreate instances. newArray gives a null-filled
     * array of the given size.
     */
    public static final Parcelable.Creator<DingDanChaXun> CREATOR = new Parcelable.Creator<DingDanChaXun>() {
        @Override
        public DingDanChaXun createFromParcel(Parcel source) {
            return new DingDanChaXun(source);
        }

        @Override
        public DingDanChaXun[] newArray(int size) {
            return new DingDanChaXun[size];
        }
    };
}
