/*
 * Holds one row of list data as twelve strings, rownum among them, plus Amount, DocNo, TrnDate and
 * several state fields. Values are set and read through plain accessors and moved between Android
 * components as a Parcel. writeToParcel writes BaseResultEntity data and then the twelve strings.
 * The Parcel constructor reads the twelve strings in the same order, and CREATOR calls that
 * constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoJiaDan extends BaseResultEntity<BaoJiaDan> {
    /**
     * Key text equal to each field name. ROWNUM's text is lowercase, like its field.
     */
    public static final String AMOUNT = "Amount";
    public static final String ATTACHSTAFF = "AttachStaff";
    public static final String AUDITSTATE = "AuditState";
    public static final String AUSTAFFNAME = "AuStaffName";
    public static final String CUSNAME = "CusName";
    public static final String DOCNO = "DocNo";
    public static final String FLOWSTATE = "FlowState";
    public static final String IFCLOSE = "IfClose";
    public static final String LASTLINKDATE = "LastLinkDate";
    public static final String MEMO = "Memo";
    public static final String TRNDATE = "TrnDate";
    public static final String ROWNUM = "rownum";


    /**
     * Number-like values such as rownum and Amount are kept as String, so sorting or summing needs
     * parsing by the caller. For example, "10" sorts before "9" when compared as text.
     */
    private String rownum;
    private String Amount;
    private String CusName;
    /**
     * IfClose is also text, and this class never turns it into a boolean.
     */
    private String IfClose;

    private String DocNo;
    private String TrnDate;
    private String Memo;
    private String FlowState;
    private String AuditState;
    private String AuStaffName;
    /**
     * Dates stay as the text they were set with, and no format is checked here.
     */
    private String LastLinkDate;
    private String AttachStaff;

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getIfClose() {
        return IfClose;
    }

    public void setIfClose(String IfClose) {
        this.IfClose = IfClose;
    }


    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String DocNo) {
        this.DocNo = DocNo;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String TrnDate) {
        this.TrnDate = TrnDate;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getFlowState() {
        return FlowState;
    }

    public void setFlowState(String FlowState) {
        this.FlowState = FlowState;
    }

    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String AuditState) {
        this.AuditState = AuditState;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String AuStaffName) {
        this.AuStaffName = AuStaffName;
    }

    public String getLastLinkDate() {
        return LastLinkDate;
    }

    public void setLastLinkDate(String LastLinkDate) {
        this.LastLinkDate = LastLinkDate;
    }

    public String getAttachStaff() {
        return AttachStaff;
    }

    public void setAttachStaff(String AttachStaff) {
        this.AttachStaff = AttachStaff;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel order is rownum, Amount, CusName, IfClose, then DocNo through AttachStaff. The
        // constructor repeats this order, so an added field must be placed at the same position in
        // both methods.
        dest.writeString(this.rownum);
        dest.writeString(this.Amount);
        dest.writeString(this.CusName);
        dest.writeString(this.IfClose);
        dest.writeString(this.DocNo);
        dest.writeString(this.TrnDate);
        dest.writeString(this.Memo);
        dest.writeString(this.FlowState);
        dest.writeString(this.AuditState);
        dest.writeString(this.AuStaffName);
        dest.writeString(this.LastLinkDate);
        dest.writeString(this.AttachStaff);
    }

    public BaoJiaDan() {
    }

    protected BaoJiaDan(Parcel in) {
        // Reads in writeToParcel order. A Parcel carries no names, so a mismatch would shift
        // values into the wrong fields without any error.
        this.rownum = in.readString();
        this.Amount = in.readString();
        this.CusName = in.readString();
        this.IfClose = in.readString();
        this.DocNo = in.readString();
        this.TrnDate = in.readString();
        this.Memo = in.readString();
        this.FlowState = in.readString();
        this.AuditState = in.readString();
        this.AuStaffName = in.readString();
        this.LastLinkDate = in.readString();
        this.AttachStaff = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says no special contents such as file descriptors are present.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, and newArray returns
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<BaoJiaDan> CREATOR = new Parcelable.Creator<BaoJiaDan>() {
        @Override
        public BaoJiaDan createFromParcel(Parcel source) {
            return new BaoJiaDan(source);
        }

        @Override
        public BaoJiaDan[] newArray(int size) {
            return new BaoJiaDan[size];
        }
    };
}
