/*
 * Holds one list row of 26 String values as a BaseResultEntity subtype that can be flattened into
 * an Android Parcel. Each value has a getter, a setter and a public constant with its key text.
 * Counts, amounts, dates and flags are kept as strings too, so callers parse them before doing
 * arithmetic or comparisons. writeToParcel calls the base class and then writes the 26 strings in
 * declaration order. The protected constructor, which CREATOR invokes, reads them back in the same
 * order. No field is checked or converted at any point.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 此类为整体实体类
 */

public class CRM_XiaoShouJiHui_LieBiao extends BaseResultEntity<CRM_XiaoShouJiHui_LieBiao> {

    /*
        字段名
     */
    public static final String DYNCOUNT = "dynCount";  /*跟进次数*/
    public static final String TASKCOUNT = "TaskCount"; /*任务*/

    public static final String ROWNUM = "rownum";   /*流水号*/
    public static final String CID = "CID";
    public static final String CHANCENAME = "ChanceName";
    public static final String AUSTAFF = "AuStaff";
    public static final String CREATEDATE = "CreateDate";
    public static final String STAFFNO = "StaffNo";
    public static final String CUSNO = "CusNo";
    public static final String AMOUNT = "Amount"; /*金额*/
    public static final String RESULTNO = "ResultNo"; /*状态*/
    public static final String JIEDATE = "JieDate";
    public static final String SOURCENO = "SourceNo";
    public static final String MEMO = "Memo"; /*描叙*/
    public static final String IFLOCK = "IfLock";
    public static final String MID = "MID";
    public static final String STAFFNAME = "StaffName";
    public static final String FULLNAME = "Fullname";  /*客户*/
    public static final String RESULT = "Result";
    public static final String CTYPE = "CType";
    public static final String IFMASTER = "IfMaster";
    public static final String SOURCENAME = "SourceName";
    public static final String SALESTAFFNAME = "SaleStaffName";
    public static final String CHARGESTAFFNAME = "ChargeStaffName";
    public static final String FOLLOWTYPENAME = "FollowTypeName";
    public static final String USETYPENAME = "UseTypeName";


    /*
        数据项变量
     */
    private String dynCount;  /*跟进次数*/
    /**
     * Kept as text, so a count of "3" must be parsed before it can be added to or compared with
     * other counts.
     */
    private String TaskCount; /*任务*/

    private String rownum;   /*流水号*/
    private String CID1;
    private String ChanceName;   /*名称*/

    private String AuStaff;


    /**
     * Dates are plain Strings; no format is enforced here, so any parsing must match whatever
     * format the value arrived in.
     */
    private String CreateDate;

    private String StaffNo;

    private String CusNo;

    /**
     * As text, the amount keeps the formatting it arrived with, e.g. "1200.50". A string
     * comparison puts "900" after "1200" because '9' sorts above '1', so parse it before sorting
     * or summing.
     */
    private String Amount;   /*金额*/

    private String ResultNo;   /*状态*/

    private String JieDate;

    private String SourceNo;

    private String Memo;   /*描叙*/

    /**
     * Flag-like values such as IfLock and IfMaster are Strings, so they are compared with equals
     * on their text rather than as booleans.
     */
    private String IfLock;

    private String MID1;

    private String StaffName;

    private String Fullname;   /*客户*/

    private String Result;

    private String CType;

    private String IfMaster;

    private String SourceName;

    private String SaleStaffName;

    private String ChargeStaffName;

    private String FollowTypeName;

    private String UseTypeName;

    /**
     * Returns null when the value was never set or was null when it was read from a Parcel.
     */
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

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getCID1() {
        return CID1;
    }

    /**
     * Like every setter here, stores the argument as is, with no trimming, parsing or null check.
     */
    public void setCID1(String cid) {
        this.CID1 = cid;
    }

    public String getChanceName() {
        return ChanceName;
    }

    public void setChanceName(String chanceName) {
        ChanceName = chanceName;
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

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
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

    public String getJieDate() {
        return JieDate;
    }

    public void setJieDate(String jieDate) {
        JieDate = jieDate;
    }

    public String getSourceNo() {
        return SourceNo;
    }

    public void setSourceNo(String sourceNo) {
        SourceNo = sourceNo;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getIfLock() {
        return IfLock;
    }

    public void setIfLock(String ifLock) {
        IfLock = ifLock;
    }

    public String getMID1() {
        return MID1;
    }

    public void setMID1(String mid) {
        this.MID1 = mid;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getFullname() {
        return Fullname;
    }

    public void setFullname(String fullname) {
        Fullname = fullname;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getCType() {
        return CType;
    }

    public void setCType(String CType) {
        this.CType = CType;
    }

    public String getIfMaster() {
        return IfMaster;
    }

    public void setIfMaster(String ifMaster) {
        IfMaster = ifMaster;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getSaleStaffName() {
        return SaleStaffName;
    }

    public void setSaleStaffName(String saleStaffName) {
        SaleStaffName = saleStaffName;
    }

    public String getChargeStaffName() {
        return ChargeStaffName;
    }

    public void setChargeStaffName(String chargeStaffName) {
        ChargeStaffName = chargeStaffName;
    }

    public String getFollowTypeName() {
        return FollowTypeName;
    }

    public void setFollowTypeName(String followTypeName) {
        FollowTypeName = followTypeName;
    }

    public String getUseTypeName() {
        return UseTypeName;
    }

    public void setUseTypeName(String useTypeName) {
        UseTypeName = useTypeName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Position alone identifies a value: the constructor's tenth read goes to Amount to match
        // the tenth write here. A new field therefore has to be added at the same position in both
        // methods.
        dest.writeString(this.dynCount);
        dest.writeString(this.TaskCount);
        dest.writeString(this.rownum);
        dest.writeString(this.CID1);
        dest.writeString(this.ChanceName);
        dest.writeString(this.AuStaff);
        dest.writeString(this.CreateDate);
        dest.writeString(this.StaffNo);
        dest.writeString(this.CusNo);
        dest.writeString(this.Amount);
        dest.writeString(this.ResultNo);
        dest.writeString(this.JieDate);
        dest.writeString(this.SourceNo);
        dest.writeString(this.Memo);
        dest.writeString(this.IfLock);
        dest.writeString(this.MID1);
        dest.writeString(this.StaffName);
        dest.writeString(this.Fullname);
        dest.writeString(this.Result);
        dest.writeString(this.CType);
        dest.writeString(this.IfMaster);
        dest.writeString(this.SourceName);
        dest.writeString(this.SaleStaffName);
        dest.writeString(this.ChargeStaffName);
        dest.writeString(this.FollowTypeName);
        dest.writeString(this.UseTypeName);
    }

    /**
     * Written out because the Parcel constructor removes the implicit no-argument constructor; all
     * 26 fields start null.
     */
    public CRM_XiaoShouJiHui_LieBiao() {
    }

    protected CRM_XiaoShouJiHui_LieBiao(Parcel in) {
        // The 26 reads mirror the 26 writes field for field; a null written by writeString comes
        // back as null from readString.
        this.dynCount = in.readString();
        this.TaskCount = in.readString();
        this.rownum = in.readString();
        this.CID1 = in.readString();
        this.ChanceName = in.readString();
        this.AuStaff = in.readString();
        this.CreateDate = in.readString();
        this.StaffNo = in.readString();
        this.CusNo = in.readString();
        this.Amount = in.readString();
        this.ResultNo = in.readString();
        this.JieDate = in.readString();
        this.SourceNo = in.readString();
        this.Memo = in.readString();
        this.IfLock = in.readString();
        this.MID1 = in.readString();
        this.StaffName = in.readString();
        this.Fullname = in.readString();
        this.Result = in.readString();
        this.CType = in.readString();
        this.IfMaster = in.readString();
        this.SourceName = in.readString();
        this.SaleStaffName = in.readString();
        this.ChargeStaffName = in.readString();
        this.FollowTypeName = in.readString();
        this.UseTypeName = in.readString();
    }

    /**
     * The platform finds this static field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<CRM_XiaoShouJiHui_LieBiao> CREATOR = new Parcelable.Creator<CRM_XiaoShouJiHui_LieBiao>() {
        @Override
        public CRM_XiaoShouJiHui_LieBiao createFromParcel(Parcel source) {
            return new CRM_XiaoShouJiHui_LieBiao(source);
        }

        @Override
        public CRM_XiaoShouJiHui_LieBiao[] newArray(int size) {
            // Only allocates: a size of 5 returns an array of five nulls for the platform to fill.
            return new CRM_XiaoShouJiHui_LieBiao[size];
        }
    };
}
