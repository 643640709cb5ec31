/*
 * Holds one record of thirty-six text fields and moves it between Android components as a Parcel.
 * Callers fill an instance through the public no-argument constructor and the setters. Android
 * then calls writeToParcel to flatten it and CREATOR.createFromParcel to rebuild a copy through
 * the protected Parcel constructor. Nothing is validated or derived, so every value, dates and
 * amounts included, stays a String or null. The string constants only spell key names; this class
 * never reads them itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Passes its own type as the type argument of BaseResultEntity. Its Parcelable contract comes
 * through that superclass: writeToParcel and describeContents are overrides, and Creator resolves
 * without its own import.
 */
public class CRM_RenWu_LieBiao extends BaseResultEntity<CRM_RenWu_LieBiao> {

    /**
     * Each key constant's string is spelled exactly like the field it pairs with below. The field
     * Type has no constant. Renaming a field does not change these strings, so the two must be
     * kept in step by hand.
     */
    public static final String CUSNO = "CusNo";// 客户号
    public static final String SEQNO = "SeqNo";// 明细序号
    public static final String STAFFNO = "StaffNo";// 引导人
    public static final String TRNDATE = "TrnDate";// 日期
    public static final String ADDRESS = "Address";// 地址
    public static final String EVENTNO = "EventNo";// 事项类型
    public static final String AMOUNT = "Amount";// 金额
    public static final String RESULTNO = "ResultNo";// 结论编号
    public static final String EVENT = "Event";// 事项
    public static final String MEMO = "Memo";// 备注
    public static final String DOCNO = "DocNo";// 正式单据号
    public static final String DOCCODE = "DocCode";// 暂存单据号
    public static final String DOCNOBEG = "DocNoBeg";// 建档单据号
    public static final String POSTDATE = "PostDate";// 过账日期
    public static final String SENDDATE = "SendDate";// 日期校验
    public static final String IFPOST = "IfPost";// 过账否
    public static final String FLOWSTATE = "FlowState";// 流程状态
    public static final String GROUPNO = "GroupNo";// 机构号
    public static final String ACCPERIOD = "AccPeriod";// 报表期间
    public static final String TRACK = "Track";// 变更轨迹
    public static final String MAYBE = "MayBe";// 箴言
    public static final String FILENAME = "FileName";// 单据文件附件1
    public static final String FILEPATH = "FilePath";// 单据附件文件路径1
    public static final String FILENAME1 = "FileName1";// 系统文件附件1
    public static final String FILEPATH1 = "FilePath1";//系统附件文件路径1
    public static final String CTYPE = "CType";// 客户类型
    public static final String LINDID = "LindID";// 类标识
    public static final String ETYPE = "EType";
    public static final String ENDDATE = "EndDate";// 结束时间
    public static final String STARTDATE = "StartDate";// 开始时间
    public static final String STAFFNAME = "StaffName";// 创建人
    public static final String EVENTTYPE = "EventType";// 事项类型汇总
    public static final String FILECOUNT = "FileCount";// 文件附件数
    public static final String EVENTAPP = "EventApp";// APP事项分类
    public static final String CYRYSTAFFNAME = "CYRYStaffName";// 拜访人员

    /**
     * Every field starts as null and is only ever set, read or parcelled, never computed. Amount
     * and FileCount hold numbers as text, so a caller that does arithmetic with them must parse
     * them and handle null or malformed text.
     */
    private String CusNo;
    private String SeqNo;
    private String StaffNo;
    /**
     * Type is the only field without a key constant above. It is still parcelled, fourth in the
     * written order, between StaffNo and TrnDate.
     */
    private String Type;
    private String TrnDate;
    private String Address;
    private String EventNo;
    private String Amount;
    private String ResultNo;
    private String Event;
    private String Memo;
    private String DocNo;
    private String DocCode;
    private String DocNoBeg;
    private String PostDate;
    private String SendDate;
    private String IfPost;
    private String FlowState;
    private String GroupNo;
    private String AccPeriod;
    private String Track;
    private String MayBe;
    private String FileName;
    private String FilePath;
    private String FileName1;
    private String FilePath1;
    private String CType;
    private String LindID;
    private String EType;
    private String EndDate;
    private String StartDate;
    private String StaffName;
    private String EventType;
    private String FileCount;
    private String EventApp;
    private String CYRYStaffName;

    /**
     * The getters and setters below only return or replace one field. None trims, checks or copies
     * its value, so a null passed to a setter is stored and later parcelled as null.
     */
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

    public String getIfPost() {
        return IfPost;
    }

    public void setIfPost(String ifPost) {
        IfPost = ifPost;
    }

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

    /**
     * The parameter has the same name as the field, so the this. prefix is what reaches the field.
     * Without it the line would assign the parameter to itself and leave CType unchanged.
     */
    public void setCType(String CType) {
        this.CType = CType;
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
     * The parameter shadows the field here as in setCType, so this. is required to update EType.
     */
    public void setEType(String EType) {
        this.EType = EType;
    }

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
        StaffName = staffName;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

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
     * Leaves every field null. The protected Parcel constructor is the other way to create an
     * instance, and within this class CREATOR is its only caller.
     */
    public CRM_RenWu_LieBiao() {
    }


    public String getCYRYStaffName() {
        return CYRYStaffName;
    }

    /**
     * The parameter shadows the field here as well, so this. is what stores the new value.
     */
    public void setCYRYStaffName(String CYRYStaffName) {
        this.CYRYStaffName = CYRYStaffName;
    }


    /**
     * Writes the inherited state first and then the thirty-six fields in a fixed order. A Parcel
     * carries no field names, so the protected constructor must read the fields back in exactly
     * this order. For example, swapping Address and EventNo on only one side would put the address
     * text into EventNo after a round trip. A field added here must be added at the same position
     * there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so unset fields pass through the Parcel and come back
        // as null rather than failing.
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
        dest.writeString(this.EventApp);
        dest.writeString(this.CYRYStaffName);
    }

    /**
     * Assigns each readString result in the order writeToParcel writes the fields. Each value
     * comes back as a String or null, exactly as it was written.
     */
    protected CRM_RenWu_LieBiao(Parcel in) {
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
        this.EventApp = in.readString();
        this.CYRYStaffName = in.readString();
    }

    /**
     * Returns 0 because the flattened content is strings only and holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild instances from a
     * Parcel. Renaming it, or making it non-static, breaks unparcelling of this type.
     */
    public static final Creator<CRM_RenWu_LieBiao> CREATOR = new Creator<CRM_RenWu_LieBiao>() {
        @Override
        public CRM_RenWu_LieBiao createFromParcel(Parcel source) {
            return new CRM_RenWu_LieBiao(source);
        }

        @Override
        public CRM_RenWu_LieBiao[] newArray(int size) {
            return new CRM_RenWu_LieBiao[size];
        }
    };
}
