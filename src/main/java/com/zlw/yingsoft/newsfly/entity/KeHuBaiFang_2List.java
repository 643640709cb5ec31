/*
 * Holds one record of 35 string fields, each with a plain getter and setter, and moves it through
 * Android's Parcel mechanism. writeToParcel first lets BaseResultEntity write its own data and
 * then writes every field in one fixed order. The Parcel constructor, reached through CREATOR,
 * reads the strings into the fields in that same order. Each public String constant repeats one
 * field name exactly. No value is checked or converted, so dates, numbers and flags are all kept
 * as text.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KeHuBaiFang_2List extends BaseResultEntity<KeHuBaiFang_2List> {
    /**
     * Each constant in this block holds the exact, case-sensitive spelling of one private field
     * below; for example CUSNO is "CusNo" and KEHUMANYIDU is "KeHuManyidu", so renaming a field
     * without its constant breaks that match.
     */
    public static final String AGENTNAME = "AgentName";
    public static final String AUSTAFF = "AuStaff";
    public static final String AUSTAFFNAME="AuStaffName";
    public static final String CALLDATE="CallDate";
    public static final String CALLEDNO="CalledNo";
    public static final String CALLINGNO="CallingNo";
    public static final String CONTENT="Content";
    public static final String CONVERSATION="ConverSation";
    public static final String CREATEDATE="CreateDate";
    public static final String CUSNAME="CusName";
    public static final String CUSNO="CusNo";
    public static final String CUSQUESTION="CusQuestion";
    public static final String FULLNAME="FullName";
    public static final String IFKAOHE="IfKaoHe";
    public static final String JLFANKUI="JLFanKui";
    public static final String KEHUMANYIDU="KeHuManyidu";
    public static final String KEYWORDS="Keywords";
    public static final String LINKMAN="LinkMan";
    public static final String LINKMANTEL="LinkManTel";
    public static final String LINKTIME="LinkTime";
    public static final String MEMO="Memo";
    public static final String OTHERMAN="OtherMan";
    public static final String PINGJIA="PingJia";
    public static final String RESULT="Result";
    public static final String RETURNADDRESS="ReturnAddress";
    public static final String RETURNDATE="ReturnDate";
    public static final String RETURNDATEEND="ReturnDateEnd";
    public static final String RETURNID="ReturnID";
    public static final String RETURNTYPE="ReturnType";
    public static final String SALEFANKUI="SaleFanKui";
    public static final String SATISFACTION="Satisfaction";
    public static final String STAFFDATE="StaffDate";
    public static final String STAFFNAME="StaffName";
    public static final String STAFFNO="StaffNo";
    public static final String TELSJ="TelSJ";

    /**
     * CusNo's accessors sit above the field block. Like every accessor in this class, they store
     * and return the reference as given, so null or empty strings pass through unchanged.
     */
    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    /**
     * Every field is a String, including date-like ones such as ReturnDate and ReturnDateEnd and
     * flag-like ones such as IfKaoHe. Nothing here checks their format, and each stays null until
     * it is set or read from a Parcel.
     */
    private String CusNo;
    private String FullName;
    private String CusName;
    private String ReturnDate;
    private String Content;
    private String CusQuestion;
    private String Satisfaction;
    private String Result;
    private String StaffNo;
    private String AuStaff;
    private String CreateDate;
    private String StaffName;
    private String LinkMan;
    private String LinkManTel;
    private String CallingNo;
    private String CalledNo;
    private String CallDate;
    private String ConverSation;
    private String AgentName;
    private String OtherMan;
    private String KeHuManyidu;
    private String ReturnAddress;
    private String LinkTime;
    private String TelSJ;
    private String Keywords;
    private String ReturnType;
    private String Memo;
    private String AuStaffName;
    private String ReturnID;
    private String SaleFanKui;
    private String StaffDate;
    private String PingJia;
    private String JLFanKui;
    private String IfKaoHe;
    private String ReturnDateEnd;

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCusQuestion() {
        return CusQuestion;
    }

    public void setCusQuestion(String cusQuestion) {
        CusQuestion = cusQuestion;
    }

    public String getSatisfaction() {
        return Satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        Satisfaction = satisfaction;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String auStaff) {
        AuStaff = auStaff;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinkManTel() {
        return LinkManTel;
    }

    public void setLinkManTel(String linkManTel) {
        LinkManTel = linkManTel;
    }

    public String getCallingNo() {
        return CallingNo;
    }

    public void setCallingNo(String callingNo) {
        CallingNo = callingNo;
    }

    public String getCalledNo() {
        return CalledNo;
    }

    public void setCalledNo(String calledNo) {
        CalledNo = calledNo;
    }

    public String getCallDate() {
        return CallDate;
    }

    public void setCallDate(String callDate) {
        CallDate = callDate;
    }

    public String getConverSation() {
        return ConverSation;
    }

    public void setConverSation(String converSation) {
        ConverSation = converSation;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public String getOtherMan() {
        return OtherMan;
    }

    public void setOtherMan(String otherMan) {
        OtherMan = otherMan;
    }

    public String getKeHuManyidu() {
        return KeHuManyidu;
    }

    public void setKeHuManyidu(String keHuManyidu) {
        KeHuManyidu = keHuManyidu;
    }

    public String getReturnAddress() {
        return ReturnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        ReturnAddress = returnAddress;
    }

    public String getLinkTime() {
        return LinkTime;
    }

    public void setLinkTime(String linkTime) {
        LinkTime = linkTime;
    }

    public String getTelSJ() {
        return TelSJ;
    }

    public void setTelSJ(String telSJ) {
        TelSJ = telSJ;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getReturnType() {
        return ReturnType;
    }

    public void setReturnType(String returnType) {
        ReturnType = returnType;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
    }

    public String getReturnID() {
        return ReturnID;
    }

    public void setReturnID(String returnID) {
        ReturnID = returnID;
    }

    public String getSaleFanKui() {
        return SaleFanKui;
    }

    public void setSaleFanKui(String saleFanKui) {
        SaleFanKui = saleFanKui;
    }

    public String getStaffDate() {
        return StaffDate;
    }

    public void setStaffDate(String staffDate) {
        StaffDate = staffDate;
    }

    public String getPingJia() {
        return PingJia;
    }

    public void setPingJia(String pingJia) {
        PingJia = pingJia;
    }

    public String getJLFanKui() {
        return JLFanKui;
    }

    public void setJLFanKui(String JLFanKui) {
        // The parameter has the same name as the field, so this. is required here; without it the
        // assignment would write the parameter to itself and leave the field unchanged. The other
        // setters need no this. because their lower-case parameter names differ from the
        // capitalised fields.
        this.JLFanKui = JLFanKui;
    }

    public String getIfKaoHe() {
        return IfKaoHe;
    }

    public void setIfKaoHe(String ifKaoHe) {
        IfKaoHe = ifKaoHe;
    }

    public String getReturnDateEnd() {
        return ReturnDateEnd;
    }

    public void setReturnDateEnd(String returnDateEnd) {
        ReturnDateEnd = returnDateEnd;
    }

    /**
     * Returning 0 tells Android that the parceled form contains no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the superclass state first and then the 35 fields in declaration order.
     * Parcel.writeString accepts null, so unset fields are carried as null instead of causing a
     * failure.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order is a contract with the Parcel constructor. Inserting, removing or moving one
        // line here without the same change there shifts every later value into the wrong field.
        // For example, swapping the FullName and CusName lines would swap their contents after a
        // round trip.
        dest.writeString(this.CusNo);
        dest.writeString(this.FullName);
        dest.writeString(this.CusName);
        dest.writeString(this.ReturnDate);
        dest.writeString(this.Content);
        dest.writeString(this.CusQuestion);
        dest.writeString(this.Satisfaction);
        dest.writeString(this.Result);
        dest.writeString(this.StaffNo);
        dest.writeString(this.AuStaff);
        dest.writeString(this.CreateDate);
        dest.writeString(this.StaffName);
        dest.writeString(this.LinkMan);
        dest.writeString(this.LinkManTel);
        dest.writeString(this.CallingNo);
        dest.writeString(this.CalledNo);
        dest.writeString(this.CallDate);
        dest.writeString(this.ConverSation);
        dest.writeString(this.AgentName);
        dest.writeString(this.OtherMan);
        dest.writeString(this.KeHuManyidu);
        dest.writeString(this.ReturnAddress);
        dest.writeString(this.LinkTime);
        dest.writeString(this.TelSJ);
        dest.writeString(this.Keywords);
        dest.writeString(this.ReturnType);
        dest.writeString(this.Memo);
        dest.writeString(this.AuStaffName);
        dest.writeString(this.ReturnID);
        dest.writeString(this.SaleFanKui);
        dest.writeString(this.StaffDate);
        dest.writeString(this.PingJia);
        dest.writeString(this.JLFanKui);
        dest.writeString(this.IfKaoHe);
        dest.writeString(this.ReturnDateEnd);
    }

    /**
     * Builds an empty record whose fields are all null until the setters fill them.
     */
    public KeHuBaiFang_2List() {
    }

    /**
     * Reads the strings from CusNo to ReturnDateEnd in exactly the order writeToParcel writes
     * them. readString returns null for any value that was written as null.
     */
    protected KeHuBaiFang_2List(Parcel in) {
        this.CusNo = in.readString();
        this.FullName = in.readString();
        this.CusName = in.readString();
        this.ReturnDate = in.readString();
        this.Content = in.readString();
        this.CusQuestion = in.readString();
        this.Satisfaction = in.readString();
        this.Result = in.readString();
        this.StaffNo = in.readString();
        this.AuStaff = in.readString();
        this.CreateDate = in.readString();
        this.StaffName = in.readString();
        this.LinkMan = in.readString();
        this.LinkManTel = in.readString();
        this.CallingNo = in.readString();
        this.CalledNo = in.readString();
        this.CallDate = in.readString();
        this.ConverSation = in.readString();
        this.AgentName = in.readString();
        this.OtherMan = in.readString();
        this.KeHuManyidu = in.readString();
        this.ReturnAddress = in.readString();
        this.LinkTime = in.readString();
        this.TelSJ = in.readString();
        this.Keywords = in.readString();
        this.ReturnType = in.readString();
        this.Memo = in.readString();
        this.AuStaffName = in.readString();
        this.ReturnID = in.readString();
        this.SaleFanKui = in.readString();
        this.StaffDate = in.readString();
        this.PingJia = in.readString();
        this.JLFanKui = in.readString();
        this.IfKaoHe = in.readString();
        this.ReturnDateEnd = in.readString();
    }

    /**
     * Android finds this field by its name, so it must stay public, static and named CREATOR.
     * createFromParcel delegates to the protected constructor above.
     */
    public static final Parcelable.Creator<KeHuBaiFang_2List> CREATOR = new Parcelable.Creator<KeHuBaiFang_2List>() {
        @Override
        public KeHuBaiFang_2List createFromParcel(Parcel source) {
            // Each call reads 35 strings starting at the Parcel's current position, so the data
            // must have been laid out by this class's writeToParcel.
            return new KeHuBaiFang_2List(source);
        }

        @Override
        public KeHuBaiFang_2List[] newArray(int size) {
            return new KeHuBaiFang_2List[size];
        }
    };
}
