/*
 * Holds one record of 35 text fields, covering customer and staff numbers, event and result
 * numbers, document numbers, dates, upload and flow state, and two file name/path pairs. It also
 * carries a constant for each field name, getters and setters, and Android Parcel support. Every
 * value is a String that setters store unchanged and getters return unchanged, with no parsing,
 * validation or defaults. writeToParcel writes the superclass's data and then all 35 fields in
 * declaration order. The protected Parcel constructor, reached through CREATOR, reads 35 strings
 * in that same order, so the field lists in both methods must stay identical in content and
 * sequence.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_DongTai_Liet extends BaseResultEntity<CRM_DongTai_Liet> {
    /**
     * Each of the 35 constants equals its field's name exactly, including case; for example,
     * LINDID is "LindID" and CTYPE is "CType". Renaming a field without updating its constant
     * breaks that match.
     */
    public static final String CUSNO = "CusNo";
    public static final String SEQNO = "SeqNo";
    public static final String STAFFNO = "StaffNo";
    public static final String TYPE = "Type";
    public static final String TRNDATE = "TrnDate";
    public static final String ADDRESS = "Address";
    public static final String EVENTNO = "EventNo";
    public static final String AMOUNT = "Amount";
    public static final String RESULTNO = "ResultNo";
    public static final String EVENT = "Event";
    public static final String MEMO = "Memo";
    public static final String DOCNO = "DocNo";
    public static final String DOCCODE = "DocCode";
    public static final String DOCNOBEG = "DocNoBeg";
    public static final String POSTDATE = "PostDate";
    public static final String SENDDATE = "SendDate";
    public static final String IFPOST = "IfPost";
    public static final String FLOWSTATE = "FlowState";
    public static final String GROUPNO = "GroupNo";
    public static final String ACCPERIOD = "AccPeriod";
    public static final String TRACK = "Track";
    public static final String MAYBE = "MayBe";
    public static final String FILENAME = "FileName";
    public static final String FILEPATH = "FilePath";
    public static final String FILENAME1 = "FileName1";
    public static final String FILEPATH1 = "FilePath1";
    public static final String CTYPE = "CType";
    public static final String LINDID = "LindID";
    public static final String ETYPE = "EType";
    public static final String ENDDATE = "EndDate";
    public static final String STARTDATE = "StartDate";
    public static final String STAFFNAME = "StaffName";
    public static final String EVENTTYPE = "EventType";
    public static final String FILECOUNT = "FileCount";
    public static final String EVENTAPP = "EventApp";

    /**
     * 客户编号
     */
    private String CusNo;
    /**
     * 建档
     */
    private String SeqNo;
    /**
     * 发起人
     */
    private String StaffNo;
    /**
     * 类型
     */
    private String Type;
    /**
     * 日期
     */
    private String TrnDate;
    /**
     * 地址
     */
    private String Address;
    /**
     * 事件编号
     */
    private String EventNo;
    /**
     * 金额
     */
    private String Amount;
    /**
     * 结果编号
     */
    private String ResultNo;
    /**
     * 事件信息
     */
    private String Event;
    /**
     * 主题
     */
    private String Memo;
    /**
     * 单据编号
     */
    private String DocNo;
    /**
     * 单据类型
     */
    private String DocCode;
    /**
     * 日期
     */
    private String DocNoBeg;
    /**
     * 传输日期
     */
    private String PostDate;
    /**
     * 发送日期
     */
    private String SendDate;
    /**
     * 是否上传
     */
    private String IfPost;
    /**
     * 最新状态
     */
    private String FlowState;
    /**
     * 组编号
     */
    private String GroupNo;
    /**
     * 账期
     */
    private String AccPeriod;
    /**
     * 业务线索ID
     */
    private String Track;
    /**
     * 可行性
     */
    private String MayBe;
    /**
     * 附件名称
     */
    private String FileName;
    /**
     * 目录
     */
    private String FilePath;
    /**
     * 附件名称1
     */
    private String FileName1;
    /**
     * 目录1
     */
    private String FilePath1;
    /**
     * 结果名称1
     */
    private String CType;
    /**
     * Lind ID
     */
    private String LindID;
    /**
     * 客户类型
     */
    private String EType;

    /**
     * 结束日期
     */
    private String EndDate;

    /**
     * 开始时间
     */
    private String StartDate;
    /**
     * 员工名
     */
    private String StaffName;
    /**
     * 事件名
     */
    private String EventType;
    /**
     * 附件数量
     */
    private String FileCount;
    /**
     * APPId
     */
    private String EventApp;

    /**
     * Android locates this public static field to recreate objects. createFromParcel delegates to
     * the protected constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Parcelable.Creator<CRM_DongTai_Liet> CREATOR = new Parcelable.Creator<CRM_DongTai_Liet>() {
        @Override
        public CRM_DongTai_Liet createFromParcel(Parcel source) {
            return new CRM_DongTai_Liet(source);
        }

        @Override
        public CRM_DongTai_Liet[] newArray(int size) {
            return new CRM_DongTai_Liet[size];
        }
    };

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * The date is kept as whatever text was set, so its format depends entirely on the caller.
     */
    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEventNo() {
        return EventNo;
    }

    public void setEventNo(String eventNo) {
        EventNo = eventNo;
    }

    /**
     * The amount is text, so arithmetic needs parsing first; new BigDecimal(getAmount()) throws
     * NumberFormatException on "" and NullPointerException when the field was never set.
     */
    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getResultNo() {
        return ResultNo;
    }

    public void setResultNo(String resultNo) {
        ResultNo = resultNo;
    }

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getDocNoBeg() {
        return DocNoBeg;
    }

    public void setDocNoBeg(String docNoBeg) {
        DocNoBeg = docNoBeg;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    /**
     * This flag is a String, not a boolean, so checks must compare text, for example with equals
     * on a known value, and must handle null when it was never set.
     */
    public String getIfPost() {
        return IfPost;
    }

    public void setIfPost(String ifPost) {
        IfPost = ifPost;
    }

    /**
     * The state is returned exactly as stored; no transitions or allowed values are enforced here.
     */
    public String getFlowState() {
        return FlowState;
    }

    public void setFlowState(String flowState) {
        FlowState = flowState;
    }

    public String getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(String groupNo) {
        GroupNo = groupNo;
    }

    public String getAccPeriod() {
        return AccPeriod;
    }

    public void setAccPeriod(String accPeriod) {
        AccPeriod = accPeriod;
    }

    public String getTrack() {
        return Track;
    }

    public void setTrack(String track) {
        Track = track;
    }

    public String getMayBe() {
        return MayBe;
    }

    public void setMayBe(String mayBe) {
        MayBe = mayBe;
    }

    /**
     * FileName and FilePath form one pair, and FileName1 and FilePath1 form a second, independent
     * pair. Each of the four values is set separately, so one side of a pair can be null while the
     * other is filled.
     */
    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileName1() {
        return FileName1;
    }

    public void setFileName1(String fileName1) {
        FileName1 = fileName1;
    }

    public String getFilePath1() {
        return FilePath1;
    }

    public void setFilePath1(String filePath1) {
        FilePath1 = filePath1;
    }

    public String getCType() {
        return CType;
    }

    public void setCType(String cType) {
        CType = cType;
    }

    public String getLindID() {
        return LindID;
    }

    public void setLindID(String lindID) {
        LindID = lindID;
    }

    public String getEType() {
        return EType;
    }

    /**
     * The parameter shares the field's name, so this. is required; writing EType = EType would
     * assign the parameter to itself and leave the field null.
     */
    public void setEType(String EType) {
        this.EType = EType;
    }

    /**
     * StartDate and EndDate are independent strings. Nothing checks that one precedes the other,
     * and comparing them with compareTo orders them by characters, not by time.
     */
    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        // The this. here is optional because the parameter's case differs from the field's.
        this.StaffName = staffName;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    /**
     * The count is text rather than an int, so string ordering is misleading: "10".compareTo("9")
     * is negative because '1' sorts before '9'. Integer.parseInt gives the number but throws
     * NumberFormatException on null or non-digit text.
     */
    public String getFileCount() {
        return FileCount;
    }

    public void setFileCount(String fileCount) {
        FileCount = fileCount;
    }

    public String getEventApp() {
        return EventApp;
    }

    public void setEventApp(String eventApp) {
        EventApp = eventApp;
    }

    /**
     * Returning 0 means no file descriptors or similar special objects are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data is written first, ahead of this class's fields. Parcel.writeString
        // accepts null, so unset fields are written without error.
        super.writeToParcel(dest, flags);
        // The 35 writes follow declaration order from CusNo to EventApp, and the constructor's
        // reads must follow exactly the same order.
        dest.writeString(this.CusNo);
        dest.writeString(this.SeqNo);
        dest.writeString(this.StaffNo);
        dest.writeString(this.Type);
        dest.writeString(this.TrnDate);
        dest.writeString(this.Address);
        dest.writeString(this.EventNo);
        dest.writeString(this.Amount);
        dest.writeString(this.ResultNo);
        dest.writeString(this.Event);
        dest.writeString(this.Memo);
        dest.writeString(this.DocNo);
        dest.writeString(this.DocCode);
        dest.writeString(this.DocNoBeg);
        dest.writeString(this.PostDate);
        dest.writeString(this.SendDate);
        dest.writeString(this.IfPost);
        dest.writeString(this.FlowState);
        dest.writeString(this.GroupNo);
        dest.writeString(this.AccPeriod);
        dest.writeString(this.Track);
        dest.writeString(this.MayBe);
        dest.writeString(this.FileName);
        dest.writeString(this.FilePath);
        dest.writeString(this.FileName1);
        dest.writeString(this.FilePath1);
        dest.writeString(this.CType);
        dest.writeString(this.LindID);
        dest.writeString(this.EType);
        dest.writeString(this.EndDate);
        dest.writeString(this.StartDate);
        dest.writeString(this.StaffName);
        dest.writeString(this.EventType);
        dest.writeString(this.FileCount);
        // EventApp is written last. A new field is simplest to add here and as the last read in
        // the constructor, which keeps every earlier position unchanged.
        dest.writeString(this.EventApp);
    }

    /**
     * A record built this way has all 35 fields null until its setters are called.
     */
    public CRM_DongTai_Liet() {
    }

    /**
     * Each readString takes the next string in the parcel, so the value lands in a field only by
     * its position. readString returns null where null was written.
     */
    protected CRM_DongTai_Liet(Parcel in) {
        this.CusNo = in.readString();
        this.SeqNo = in.readString();
        this.StaffNo = in.readString();
        this.Type = in.readString();
        this.TrnDate = in.readString();
        this.Address = in.readString();
        this.EventNo = in.readString();
        this.Amount = in.readString();
        this.ResultNo = in.readString();
        this.Event = in.readString();
        this.Memo = in.readString();
        this.DocNo = in.readString();
        this.DocCode = in.readString();
        this.DocNoBeg = in.readString();
        this.PostDate = in.readString();
        this.SendDate = in.readString();
        this.IfPost = in.readString();
        // This is the eighteenth read, matching the eighteenth write. If any earlier read were
        // removed, FlowState would receive GroupNo's value instead, and every field after it would
        // shift by one.
        this.FlowState = in.readString();
        this.GroupNo = in.readString();
        this.AccPeriod = in.readString();
        this.Track = in.readString();
        this.MayBe = in.readString();
        this.FileName = in.readString();
        this.FilePath = in.readString();
        this.FileName1 = in.readString();
        this.FilePath1 = in.readString();
        this.CType = in.readString();
        this.LindID = in.readString();
        this.EType = in.readString();
        this.EndDate = in.readString();
        this.StartDate = in.readString();
        this.StaffName = in.readString();
        this.EventType = in.readString();
        this.FileCount = in.readString();
        // EventApp is the thirty-fifth and final read, mirroring the last write in writeToParcel.
        this.EventApp = in.readString();
    }
}
