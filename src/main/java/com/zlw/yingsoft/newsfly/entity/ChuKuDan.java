/*
 * Holds one document summary row of fourteen strings and makes it Parcelable. The row carries a
 * row number, amount, customer, document number and date, memo, flow and audit state, staff and
 * auditor names and numbers, and a destination address. Setters fill it, writeToParcel flattens
 * it, and CREATOR rebuilds it on the other side with the protected constructor. No key or tag is
 * written, so the field order in writeToParcel and in the constructor is the only link between
 * them, and both lists must change together.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ChuKuDan extends BaseResultEntity<ChuKuDan> {
    /**
     * This key is lowercase, unlike the others, and its field rownum follows the same spelling,
     * giving getRownum and setRownum.
     */
    public static final String ROWNUM = "rownum";
    /**
     * Amount and TrnDate are text, so summing amounts or comparing dates requires the caller to
     * parse them first.
     */
    public static final String AMOUNT = "Amount";//	单据金额	String
    public static final String CUSNAME = "CusName";//	客户名称	String
    public static final String DOCNO = "DocNo";//	单据编号	String
    public static final String TRNDATE = "TrnDate";//	单据日期	String
    public static final String MEMO = "Memo";//	备注	String
    public static final String FLOWSTATE = "FlowState";//	流程状态	String
    public static final String CUSDOCNO = "CusDocNo";//	客户单据号	String
    public static final String STAFFNAME = "StaffName";//	业务员名称	String
    public static final String SENDADDRESS = "SendAddress";//	发往地址	String
    /**
     * Auditor number and name are separate fields, as are StaffNo and StaffName, so either can be
     * set without the other and nothing keeps them consistent.
     */
    public static final String AUSTAFF = "AuStaff";//	审核人	String
    public static final String STAFFNO = "StaffNo";//	业务员编号	String
    public static final String AUSTAFFNAME = "AuStaffName";//	审核人名	String
    public static final String AUDITSTATE = "AuditState";//	审核状态	String
    private String rownum;
    private String Amount;
    private String CusName;
    private String DocNo;
    private String TrnDate;
    private String Memo;
    private String FlowState;
    private String CusDocNo;
    private String StaffName;
    private String SendAddress;
    private String AuStaff;
    private String StaffNo;
    private String AuStaffName;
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

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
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

    public String getCusDocNo() {
        return CusDocNo;
    }

    public void setCusDocNo(String CusDocNo) {
        this.CusDocNo = CusDocNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String SendAddress) {
        this.SendAddress = SendAddress;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String AuStaff) {
        this.AuStaff = AuStaff;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String StaffNo) {
        this.StaffNo = StaffNo;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String AuStaffName) {
        this.AuStaffName = AuStaffName;
    }

    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String AuditState) {
        this.AuditState = AuditState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fourteen strings, from rownum to AuditState, after whatever the parent writes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.rownum);
        dest.writeString(this.Amount);
        dest.writeString(this.CusName);
        dest.writeString(this.DocNo);
        dest.writeString(this.TrnDate);
        dest.writeString(this.Memo);
        dest.writeString(this.FlowState);
        dest.writeString(this.CusDocNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.SendAddress);
        dest.writeString(this.AuStaff);
        dest.writeString(this.StaffNo);
        dest.writeString(this.AuStaffName);
        dest.writeString(this.AuditState);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are in the parcelled content.
        return 0;
    }

    public ChuKuDan() {
    }

    /**
     * Reads the fourteen strings in exactly the order writeToParcel writes them. For example, if
     * SendAddress were written before StaffName but read after it, the two values would swap on
     * arrival.
     */
    protected ChuKuDan(Parcel in) {
        this.rownum = in.readString();
        this.Amount = in.readString();
        this.CusName = in.readString();
        this.DocNo = in.readString();
        this.TrnDate = in.readString();
        this.Memo = in.readString();
        this.FlowState = in.readString();
        this.CusDocNo = in.readString();
        this.StaffName = in.readString();
        this.SendAddress = in.readString();
        this.AuStaff = in.readString();
        this.StaffNo = in.readString();
        this.AuStaffName = in.readString();
        this.AuditState = in.readString();
    }

    /**
     * Parcel finds this public static field by the name CREATOR, so the field can't be renamed
     * without breaking unparcelling.
     */
    public static final Parcelable.Creator<ChuKuDan> CREATOR = new Parcelable.Creator<ChuKuDan>() {
        @Override
        public ChuKuDan createFromParcel(Parcel source) {
            return new ChuKuDan(source);
        }

        @Override
        public ChuKuDan[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new ChuKuDan[size];
        }
    };
}
