/*
 * Carries the details of one market activity as Parcelable strings on top of BaseResultEntity: its
 * subject, content, staff roles, cost estimate and accounting, dates, status and audit
 * information. A set of constants spells out each field's name as a string, and the getters and
 * setters hold values unchanged. writeToParcel and the Parcel constructor move all fifteen fields
 * through a Parcel in one shared order, and CREATOR uses that constructor to rebuild instances.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShiChangHuoDongXaingQing extends BaseResultEntity<ShiChangHuoDongXaingQing> {
    /**
     * Each constant matches its field's name letter for letter; for example, COST is "Cost" for
     * the field Cost, and AUSTAFFNAME is "AuStaffName".
     */
    public static final String ACTCONTENT = "ActContent"; // 活动内容
    public static final String ACTNAME = "ActName"; // 活动主题
    public static final String CALLSTAFF = "CallStaff"; // 申请人员
    public static final String MABESTAFF = "MabeStaff"; // 执行人员
    public static final String ACTSTAFF = "ActStaff"; // 参与人员
    public static final String COST = "Cost"; // 费用预估
    public static final String ACTCOST = "ActCost"; // 费用核算
    public static final String STAFFNAME = "StaffName"; // 执行责任人
    public static final String BEGDATE = "BegDate"; // 开始日期
    public static final String ENDDATE = "EndDate"; // 结束日期
    public static final String ACTSTATUSNAME = "ActStatusName"; // 状态
    public static final String MEMO = "Memo"; // 功能说明
    public static final String AUSTAFFNAME = "AuStaffName"; // 审核人员
    public static final String CREATEDATE = "CreateDate"; // 创建日期
    public static final String LASTDATE = "LastDate"; // 最后更新日期

    /**
     * Android calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor. newArray returns an array of the given size whose entries are all null.
     */
    public final static Parcelable.Creator<ShiChangHuoDongXaingQing> CREATOR = new Parcelable.Creator<ShiChangHuoDongXaingQing>() {

        @Override
        public ShiChangHuoDongXaingQing createFromParcel(Parcel source) {
            return new ShiChangHuoDongXaingQing(source);
        }

        @Override
        public ShiChangHuoDongXaingQing[] newArray(int size) {
            return new ShiChangHuoDongXaingQing[size];
        }
    };

    private String ActName; // 活动主题
    private String ActContent; // 活动内容
    private String CallStaff; // 申请人员
    private String MabeStaff; // 执行人员
    private String ActStaff; // 参与人员
    /**
     * Cost and ActCost, like the dates, are kept as text, so this class does no number or date
     * parsing or checking. A null or empty value passes through as is.
     */
    private String Cost; // 费用预估
    private String ActCost; // 费用核算
    private String StaffName; // 执行责任人
    private String BegDate; // 开始日期
    private String EndDate; // 结束日期
    private String ActStatusName; // 状态
    private String Memo; // 功能说明
    private String AuStaffName; // 审核人员
    private String CreateDate; // 创建日期
    private String LastDate; // 最后更新日期

    /**
     * The getters and setters store and return values without any check, so a null or an empty
     * string is accepted and returned unchanged.
     */
    public String getActName() {
        return ActName;
    }

    public void setActName(String ActName) {
        this.ActName = ActName;
    }

    public String getActContent() {
        return ActContent;
    }

    public void setActContent(String ActContent) {
        this.ActContent = ActContent;
    }

    public String getCallStaff() {
        return CallStaff;
    }

    public void setCallStaff(String CallStaff) {
        this.CallStaff = CallStaff;
    }

    public String getMabeStaff() {
        return MabeStaff;
    }

    public void setMabeStaff(String MabeStaff) {
        this.MabeStaff = MabeStaff;
    }

    public String getActStaff() {
        return ActStaff;
    }

    public void setActStaff(String ActStaff) {
        this.ActStaff = ActStaff;
    }

    public String getActCost() {
        return ActCost;
    }

    public void setActCost(String ActCost) {
        this.ActCost = ActCost;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String Cost) {
        this.Cost = Cost;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        this.StaffName = value;
    }

    public String getBegDate() {
        return BegDate;
    }

    public void setBegDate(String BegDate) {
        this.BegDate = BegDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getActStatusName() {
        return ActStatusName;
    }

    public void setActStatusName(String ActStatusName) {
        this.ActStatusName = ActStatusName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String AuStaffName) {
        this.AuStaffName = AuStaffName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String LastDate) {
        this.LastDate = LastDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fifteen strings are written after the superclass call. Here ActCost goes before
        // Cost, unlike the field declarations, and the Parcel constructor reads them in that same
        // ActCost-then-Cost order. Reordering must change both methods together, or the two cost
        // values trade places.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ActName);
        dest.writeString(this.ActContent);
        dest.writeString(this.CallStaff);
        dest.writeString(this.MabeStaff);
        dest.writeString(this.ActStaff);
        dest.writeString(this.ActCost);
        dest.writeString(this.Cost);
        dest.writeString(this.StaffName);
        dest.writeString(this.BegDate);
        dest.writeString(this.EndDate);
        dest.writeString(this.ActStatusName);
        dest.writeString(this.Memo);
        dest.writeString(this.AuStaffName);
        dest.writeString(this.CreateDate);
        dest.writeString(this.LastDate);
    }

    /**
     * Leaves every field null until setters fill it, as the plain counterpart to the Parcel
     * constructor.
     */
    public ShiChangHuoDongXaingQing() {
    }

    protected ShiChangHuoDongXaingQing(Parcel in) {
        // Reads each string in writeToParcel's field order. Parcel.readString returns null for a
        // string that was written as null, so a null field comes back as null.
        this.ActName = in.readString();
        this.ActContent = in.readString();
        this.CallStaff = in.readString();
        this.MabeStaff = in.readString();
        this.ActStaff = in.readString();
        this.ActCost = in.readString();
        this.Cost = in.readString();
        this.StaffName = in.readString();
        this.BegDate = in.readString();
        this.EndDate = in.readString();
        this.ActStatusName = in.readString();
        this.Memo = in.readString();
        this.AuStaffName = in.readString();
        this.CreateDate = in.readString();
        this.LastDate = in.readString();
    }
}
