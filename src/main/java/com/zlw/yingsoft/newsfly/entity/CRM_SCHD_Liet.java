/*
 * Holds one record of twenty-three text fields and moves it through an Android Parcel. Setters or
 * the public constructor fill it. writeToParcel writes the inherited state and then each field in
 * declaration order, and CREATOR rebuilds a copy through the protected Parcel constructor, which
 * reads the fields in that same order. The counts dynCount, TaskCount and ClueCount, and the Cost
 * and ActCost values, are kept as Strings. Callers that compare or add them must parse them first.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_SCHD_Liet extends BaseResultEntity<CRM_SCHD_Liet> {

    /**
     * The constants hold key spellings shown beside the fields. This class never references them,
     * so changing one affects only outside code that uses it.
     */
    public static final String ROWNUM = "rownum";// 串号
    public static final String MID = "MID";// MID
    public static final String ACTNAME = "ActName";// 事项
    public static final String STAFFNO = "StaffNo";// 创建人
    public static final String AUSTAFF = "AuStaff";// 负责人
    public static final String CREATEDATE = "CreateDate";// 日期
    public static final String BEGDATE = "BegDate";// 开始请起日期
    public static final String ENDDATE = "EndDate";// 结束请起日期
    public static final String ACTSTATUS = "ActStatus";// 状态
    public static final String ACTCONTENT = "ActContent";
    public static final String COST = "Cost";// 申请费用
    public static final String CALLSTAFF = "CallStaff";// 请起人
    public static final String MABESTAFF = "MabeStaff";// 领导箴言
    public static final String ACTSTAFF = "ActStaff";// 参与成员
    public static final String ACTCOST = "ActCost";
    public static final String MEMO = "Memo";
    public static final String LASTSTAFF = "LastStaff";
    public static final String LASTDATE = "LastDate";
    public static final String STAFFNAME = "StaffName";
    public static final String ACTSTATENAME = "ActStateName";
    public static final String DYNCOUNT = "dynCount";
    public static final String TASKCOUNT = "TaskCount";

    /**
     * ClueCount sits apart from the other constants but is handled like every other field. It is
     * parcelled last, right after TaskCount.
     */
    public static final String CLUECOUNT = "ClueCount";// 反馈数

    private String rownum;
    private String MID1;
    private String ActName;
    private String StaffNo;
    private String AuStaff;
    private String CreateDate;
    private String BegDate;
    private String EndDate;
    private String ActStatus;
    private String ActContent;
    private String Cost;
    private String CallStaff;
    private String MabeStaff;
    private String ActStaff;
    private String ActCost;
    private String Memo;
    private String LastStaff;
    private String LastDate;
    private String StaffName;
    private String ActStateName;
    private String dynCount;
    private String TaskCount;
    private String ClueCount;

    /**
     * Each accessor only returns or replaces its field, nulls included. setAuStaff names its
     * parameter au but otherwise works the same way.
     */
    public String getClueCount() {
        return ClueCount;
    }

    public void setClueCount(String clueCount) {
        ClueCount = clueCount;
    }

    public String getRownum() {
        return rownum;
    }

    /**
     * The parameter shares the field's name, so this. is needed. Without it the assignment would
     * write the parameter to itself. setMID1 and setDynCount rely on the same prefix.
     */
    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getMID1() {
        return MID1;
    }

    public void setMID1(String MID1) {
        this.MID1 = MID1;
    }

    public String getActName() {
        return ActName;
    }

    public void setActName(String actName) {
        ActName = actName;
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

    public void setAuStaff(String au) {
        AuStaff = au;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getBegDate() {
        return BegDate;
    }

    public void setBegDate(String begDate) {
        BegDate = begDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getActStatus() {
        return ActStatus;
    }

    public void setActStatus(String actStatus) {
        ActStatus = actStatus;
    }

    public String getActContent() {
        return ActContent;
    }

    public void setActContent(String actContent) {
        ActContent = actContent;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String cost) {
        Cost = cost;
    }

    public String getCallStaff() {
        return CallStaff;
    }

    public void setCallStaff(String callStaff) {
        CallStaff = callStaff;
    }

    public String getMabeStaff() {
        return MabeStaff;
    }

    public void setMabeStaff(String mabeStaff) {
        MabeStaff = mabeStaff;
    }

    public String getActStaff() {
        return ActStaff;
    }

    public void setActStaff(String actStaff) {
        ActStaff = actStaff;
    }

    public String getActCost() {
        return ActCost;
    }

    public void setActCost(String actCost) {
        ActCost = actCost;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getLastStaff() {
        return LastStaff;
    }

    public void setLastStaff(String lastStaff) {
        LastStaff = lastStaff;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getActStateName() {
        return ActStateName;
    }

    public void setActStateName(String actStateName) {
        ActStateName = actStateName;
    }

    public String getDynCount() {
        return dynCount;
    }

    public void setDynCount(String dynCount) {
        this.dynCount = dynCount;
    }

    public String getTaskCount() {
        return TaskCount;
    }

    public void setTaskCount(String taskCount) {
        TaskCount = taskCount;
    }

    /**
     * Leaves all twenty-three fields null until the setters fill them.
     */
    public CRM_SCHD_Liet() {
    }

    /**
     * Writes the inherited state, then the fields in declaration order from rownum to ClueCount.
     * The protected constructor reads them positionally, so both lists must change together. For
     * example, writing Cost before ActContent here without the same swap there would restore the
     * cost text into ActContent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rownum);
        dest.writeString(this.MID1);
        dest.writeString(this.ActName);
        dest.writeString(this.StaffNo);
        dest.writeString(this.AuStaff);
        dest.writeString(this.CreateDate);
        dest.writeString(this.BegDate);
        dest.writeString(this.EndDate);
        dest.writeString(this.ActStatus);
        dest.writeString(this.ActContent);
        dest.writeString(this.Cost);
        dest.writeString(this.CallStaff);
        dest.writeString(this.MabeStaff);
        dest.writeString(this.ActStaff);
        dest.writeString(this.ActCost);
        dest.writeString(this.Memo);
        dest.writeString(this.LastStaff);
        dest.writeString(this.LastDate);
        dest.writeString(this.StaffName);
        dest.writeString(this.ActStateName);
        dest.writeString(this.dynCount);
        dest.writeString(this.TaskCount);
        dest.writeString(this.ClueCount);
    }

    /**
     * Reads each string in the order writeToParcel writes the fields. A null written for an unset
     * field comes back as null.
     */
    protected CRM_SCHD_Liet(Parcel in) {
        this.rownum = in.readString();
        this.MID1 = in.readString();
        this.ActName = in.readString();
        this.StaffNo = in.readString();
        this.AuStaff = in.readString();
        this.CreateDate = in.readString();
        this.BegDate = in.readString();
        this.EndDate = in.readString();
        this.ActStatus = in.readString();
        this.ActContent = in.readString();
        this.Cost = in.readString();
        this.CallStaff = in.readString();
        this.MabeStaff = in.readString();
        this.ActStaff = in.readString();
        this.ActCost = in.readString();
        this.Memo = in.readString();
        this.LastStaff = in.readString();
        this.LastDate = in.readString();
        this.StaffName = in.readString();
        this.ActStateName = in.readString();
        this.dynCount = in.readString();
        this.TaskCount = in.readString();
        this.ClueCount = in.readString();
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this public static field, named exactly CREATOR, to rebuild the type from a
     * Parcel. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<CRM_SCHD_Liet> CREATOR = new Creator<CRM_SCHD_Liet>() {
        @Override
        public CRM_SCHD_Liet createFromParcel(Parcel source) {
            return new CRM_SCHD_Liet(source);
        }

        @Override
        public CRM_SCHD_Liet[] newArray(int size) {
            return new CRM_SCHD_Liet[size];
        }
    };
}
