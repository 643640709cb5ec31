/*
 * Holds one record as plain string fields and carries it across Android Parcel boundaries; each
 * getter and setter stores or returns a value unchanged. writeToParcel first lets the base class
 * write its part, then appends the nineteen fields in a fixed order. The protected Parcel
 * constructor, which CREATOR calls, reads them back in that same order. Parcel data carries no
 * field names, so the two lists must stay aligned: adding, removing or reordering a field in one
 * without the other shifts every later value into the wrong field.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class JieHuoDan_List extends BaseResultEntity<JieHuoDan_List> {
    /**
     * Each constant's value is the exact spelling of one field name, case included. For example,
     * FLD001 holds "fld001" in lowercase, like its field, while the others begin with a capital
     * letter. They are listed in a different order than the fields, so their order has no bearing
     * on the Parcel layout.
     */
    public static final String FLOWSTATE = "FlowState";
    public static final String STAFFNAME = "StaffName";
    public static final String TRAFFICDOCNO = "TrafficDocNo";
    public static final String SENDADDRESS = "SendAddress";
    public static final String TRNDATE = "TrnDate";
    public static final String TOTALSTKWEIGHT = "TotalStkWeight";
    public static final String MEMO = "Memo";
    public static final String FLD001 = "fld001";
    public static final String IFPOST = "IfPost";
    public static final String DOCTYPE = "DocType";
    public static final String TDETAIL = "TDetail";
    public static final String EXPRESSAMT = "ExpressAmt";
    public static final String DOCNO = "DocNo";
    public static final String DOCNOBEG = "DocNoBeg";
    public static final String STAFFNO = "StaffNo";
    public static final String USEMEMO = "UseMemo";
    public static final String TRAFFICCOMPANY = "TrafficCompany";
    public static final String AUSTAFF = "AuStaff";
    public static final String TRAFFICMEMO = "TrafficMemo";
    /**
     * Every field is a String, so no value is parsed or checked here; null or any text is stored
     * and returned unchanged, and callers must convert numbers or dates themselves.
     */
    private String DocNo;
    private String AuStaff;
    private String TrnDate;
    private String StaffName;
    private String Memo;
    private String TDetail;
    private String FlowState;
    private String IfPost;
    private String TrafficCompany;
    private String TrafficDocNo;
    private String SendAddress;
    private String ExpressAmt;
    private String TotalStkWeight;
    private String TrafficMemo;
    private String DocType;
    private String UseMemo;
    private String fld001;
    private String StaffNo;
    private String DocNoBeg;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String auStaff) {
        AuStaff = auStaff;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getTDetail() {
        return TDetail;
    }

    public void setTDetail(String TDetail) {
        this.TDetail = TDetail;
    }

    public String getFlowState() {
        return FlowState;
    }

    public void setFlowState(String flowState) {
        FlowState = flowState;
    }

    public String getIfPost() {
        return IfPost;
    }

    public void setIfPost(String ifPost) {
        IfPost = ifPost;
    }

    public String getTrafficCompany() {
        return TrafficCompany;
    }

    public void setTrafficCompany(String trafficCompany) {
        TrafficCompany = trafficCompany;
    }

    public String getTrafficDocNo() {
        return TrafficDocNo;
    }

    public void setTrafficDocNo(String trafficDocNo) {
        TrafficDocNo = trafficDocNo;
    }

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String sendAddress) {
        SendAddress = sendAddress;
    }

    public String getExpressAmt() {
        return ExpressAmt;
    }

    public void setExpressAmt(String expressAmt) {
        ExpressAmt = expressAmt;
    }

    public String getTotalStkWeight() {
        return TotalStkWeight;
    }

    public void setTotalStkWeight(String totalStkWeight) {
        TotalStkWeight = totalStkWeight;
    }

    public String getTrafficMemo() {
        return TrafficMemo;
    }

    public void setTrafficMemo(String trafficMemo) {
        TrafficMemo = trafficMemo;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        DocType = docType;
    }

    public String getUseMemo() {
        return UseMemo;
    }

    public void setUseMemo(String useMemo) {
        UseMemo = useMemo;
    }

    public String getFld001() {
        return fld001;
    }

    public void setFld001(String fld001) {
        this.fld001 = fld001;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getDocNoBeg() {
        return DocNoBeg;
    }

    public void setDocNoBeg(String docNoBeg) {
        DocNoBeg = docNoBeg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class part goes first. The fields follow in declared order, and the Parcel
        // constructor below must read them in exactly that order. writeString accepts null, so an
        // unset field is written as null and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.AuStaff);
        dest.writeString(this.TrnDate);
        dest.writeString(this.StaffName);
        dest.writeString(this.Memo);
        dest.writeString(this.TDetail);
        dest.writeString(this.FlowState);
        dest.writeString(this.IfPost);
        dest.writeString(this.TrafficCompany);
        dest.writeString(this.TrafficDocNo);
        dest.writeString(this.SendAddress);
        dest.writeString(this.ExpressAmt);
        dest.writeString(this.TotalStkWeight);
        dest.writeString(this.TrafficMemo);
        dest.writeString(this.DocType);
        dest.writeString(this.UseMemo);
        dest.writeString(this.fld001);
        dest.writeString(this.StaffNo);
        dest.writeString(this.DocNoBeg);
    }

    /**
     * Leaves every field null until the setters fill it. This no-argument constructor must be
     * declared because declaring the Parcel constructor removes Java's implicit default.
     */
    public JieHuoDan_List() {
    }

    protected JieHuoDan_List(Parcel in) {
        // Reads the strings by position: the first string in the Parcel becomes DocNo, the second
        // AuStaff, and so on until DocNoBeg takes the nineteenth, mirroring writeToParcel.
        this.DocNo = in.readString();
        this.AuStaff = in.readString();
        this.TrnDate = in.readString();
        this.StaffName = in.readString();
        this.Memo = in.readString();
        this.TDetail = in.readString();
        this.FlowState = in.readString();
        this.IfPost = in.readString();
        this.TrafficCompany = in.readString();
        this.TrafficDocNo = in.readString();
        this.SendAddress = in.readString();
        this.ExpressAmt = in.readString();
        this.TotalStkWeight = in.readString();
        this.TrafficMemo = in.readString();
        this.DocType = in.readString();
        this.UseMemo = in.readString();
        this.fld001 = in.readString();
        this.StaffNo = in.readString();
        this.DocNoBeg = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, for example when one is passed in an Intent or Bundle. Renaming it or making it
     * non-public breaks unparcelling.
     */
    public static final Parcelable.Creator<JieHuoDan_List> CREATOR = new Parcelable.Creator<JieHuoDan_List>() {
        @Override
        public JieHuoDan_List createFromParcel(Parcel source) {
            return new JieHuoDan_List(source);
        }

        @Override
        public JieHuoDan_List[] newArray(int size) {
            // Returns an array of the requested length filled with nulls for the framework to
            // fill; size 3 gives three null entries.
            return new JieHuoDan_List[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks that the parcelled content holds no special objects such as file descriptors.
        return 0;
    }
}
