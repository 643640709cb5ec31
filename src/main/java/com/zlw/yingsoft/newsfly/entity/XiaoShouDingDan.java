/*
 * Holds one record as fifteen String fields with plain getters and setters, and a String constant
 * per field holding that field's key text. It also makes the record Parcelable, so an instance can
 * be written to an android.os.Parcel and rebuilt from it. writeToParcel lets the superclass write
 * its part first and then writes the fields in a fixed order. CREATOR passes the Parcel to the
 * protected constructor, which reads the fields back in that same order. No value is parsed or
 * checked, so amounts, dates and flags stay as raw text and any of them may be null.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class XiaoShouDingDan extends BaseResultEntity<XiaoShouDingDan> {
    /**
     * Every field is a String that is never parsed, trimmed or defaulted, so whatever is set,
     * including null, is returned unchanged; Amount set to "1200.50" stays that exact text.
     */
    private String rownum;
    private String Amount;
    private String IfClose;
    private String DocNo;
    private String FlowState;
    private String TrnDate;
    private String memo;
    private String CusName;
    private String FullName;
    private String StaffName;
    private String IfCloseState;
    private String CusStaffNo;
    private String InquireDocNo;
    private String DocType;
    private String AuditState;

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getIfClose() {
        return IfClose;
    }

    public void setIfClose(String ifClose) {
        IfClose = ifClose;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getFlowState() {
        return FlowState;
    }

    public void setFlowState(String flowState) {
        FlowState = flowState;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getIfCloseState() {
        return IfCloseState;
    }

    public void setIfCloseState(String ifCloseState) {
        IfCloseState = ifCloseState;
    }

    public String getCusStaffNo() {
        return CusStaffNo;
    }

    public void setCusStaffNo(String cusStaffNo) {
        CusStaffNo = cusStaffNo;
    }

    public String getInquireDocNo() {
        return InquireDocNo;
    }

    public void setInquireDocNo(String inquireDocNo) {
        InquireDocNo = inquireDocNo;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String auditState) {
        AuditState = auditState;
    }

    /**
     * These constants are case-sensitive key texts, and MEMO is "memo" with a lower-case m while
     * AMOUNT is "Amount", so a lookup spelled "Memo" would not match MEMO.
     */
    public static final String ROWNUM = "rownum";

    public static final String AMOUNT = "Amount";

    public static final String IFCLOSE = "IfClose";

    public static final String DOCNO = "DocNo";

    public static final String FLOWSTATE = "FlowState";

    public static final String TRNDATE = "TrnDate";

    public static final String MEMO = "memo";

    public static final String CUSNAME = "CusName";

    public static final String FULLNAME = "FullName";

    public static final String STAFFNAME = "StaffName";

    public static final String IFCLOSESTATE = "IfCloseState";

    public static final String CUSSTAFFNO = "CusStaffNo";

    public static final String INQUIREDOCNO = "InquireDocNo";

    public static final String DOCTYPE = "DocType";

    public static final String AUDITSTATE = "AuditState";

    /**
     * Android finds this public static CREATOR field by reflection to unmarshal the class;
     * createFromParcel hands the Parcel to the protected constructor, so that constructor and
     * writeToParcel must stay in step.
     */
    public static final Parcelable.Creator<XiaoShouDingDan> CREATOR = new Parcelable.Creator<XiaoShouDingDan>() {
        @Override
        public XiaoShouDingDan createFromParcel(Parcel in) {
            return new XiaoShouDingDan(in);
        }

        @Override
        public XiaoShouDingDan[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the Parcel machinery
            // fills the slots when it unmarshals arrays of this type.
            return new XiaoShouDingDan[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, which fits because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, then the fifteen fields in declaration order;
        // writeString accepts null, so unset fields travel as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.rownum);
        dest.writeString(this.Amount);
        dest.writeString(this.IfClose);
        dest.writeString(this.DocNo);
        dest.writeString(this.FlowState);
        dest.writeString(this.TrnDate);
        dest.writeString(this.memo);
        dest.writeString(this.CusName);
        dest.writeString(this.FullName);
        dest.writeString(this.StaffName);
        dest.writeString(this.IfCloseState);
        dest.writeString(this.CusStaffNo);
        dest.writeString(this.InquireDocNo);
        dest.writeString(this.DocType);
        dest.writeString(this.AuditState);
    }

    /**
     * Leaves every field null until setters run.
     */
    public XiaoShouDingDan() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. If a field were written after
     * DocNo but not read here, FlowState would receive the new value and TrnDate would receive
     * FlowState's value, with each later field shifted by one and no error raised.
     */
    protected XiaoShouDingDan(Parcel in) {
        this.rownum = in.readString();
        this.Amount = in.readString();
        this.IfClose = in.readString();
        this.DocNo = in.readString();
        this.FlowState = in.readString();
        this.TrnDate = in.readString();
        this.memo = in.readString();
        this.CusName = in.readString();
        this.FullName = in.readString();
        this.StaffName = in.readString();
        this.IfCloseState = in.readString();
        this.CusStaffNo = in.readString();
        this.InquireDocNo = in.readString();
        this.DocType = in.readString();
        this.AuditState = in.readString();
    }
}
