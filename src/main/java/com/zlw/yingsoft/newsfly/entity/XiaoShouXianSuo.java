/*
 * Holds one row of a record list as strings: row number, record id, staff and customer names,
 * department title, authorized staff id and name, an acted flag name, phone, email or QQ, create
 * date and two counts, each paired with a public string constant. The object is Parcelable:
 * writeToParcel lets BaseResultEntity write first and then writes the thirteen fields, and CREATOR
 * hands a Parcel to the protected constructor, which reads those thirteen fields in the same
 * order. Getters and setters appear in a different order from the fields, which has no effect on
 * parceling.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 销售基会列表
 *
 */

public class XiaoShouXianSuo extends BaseResultEntity<XiaoShouXianSuo> {
    //(Number) row number.行编号
    private String rownum;
    /**
     * rownum is held as a String though the comment above calls it a number, so sorting or
     * arithmetic on it needs parsing first, and parsing fails on text that is not numeric.
     */
    public static final String ROWNUM = "rownum";
    //(String) LID of record. 记录ID号
    private String LID1;
    /**
     * The value is LID while the field is LID1, because a field cannot share this constant's name
     * in the same class.
     */
    public static final String LID = "LID";
    //(String) staff name.
    private String StaffName;
    public static final String STAFFNAME = "StaffName";
    //(String) customer name.
    private String CusName;
    public static final String CUSNAME = "CusName";
    //(String) dept title.
    private String DeptTitle;
    public static final String DEPTTITLE = "DeptTitle";
    //(String) authorized staff id.
    private String AuStaff;
    public static final String AUSTAFF = "AuStaff";
    //(String) name of if has act(Yes or No).
    private String IfActedName;
    public static final String IFACTEDNAME = "IfActedName";
    //(String) opportunity's telephone
    private String Tel;
    public static final String TEL = "Tel";
    //(String) opportunity's email or qq.
    private String EmailQQ;
    public static final String EMAILQQ = "EmailQQ";
    //(String) create date of task(opportunity).
    private String CreateDate;
    public static final String CREATEDATE = "CreateDate";
    //(String) authorized staff name.
    private String AuStaffName;
    public static final String AUSTAFFNAME = "AuStaffName";
    //(String) count of dyn.
    private String dynCount;
    public static final String DYNCOUNT = "dynCount";
    //(Number) count of task.
    private String TaskCount;
    /**
     * TaskCount, like rownum, is a number kept as text, and dynCount stores its count as a String
     * too, so any comparison of counts here is by string unless parsed.
     */
    public static final String TASKCOUNT = "TaskCount";

    public String getLID1() {
        return LID1;
    }

    public void setLID1(String lid) {
        this.LID1 = lid;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getDeptTitle() {
        return DeptTitle;
    }

    public void setDeptTitle(String deptTitle) {
        DeptTitle = deptTitle;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String auStaff) {
        AuStaff = auStaff;
    }

    public String getIfActedName() {
        return IfActedName;
    }

    public void setIfActedName(String ifActedName) {
        IfActedName = ifActedName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getEmailQQ() {
        return EmailQQ;
    }

    public void setEmailQQ(String emailQQ) {
        EmailQQ = emailQQ;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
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
     * Android locates this field by the exact name CREATOR when unparceling, so it must remain
     * public, static and named this way.
     */
    public static final Parcelable.Creator<XiaoShouXianSuo> CREATOR = new Parcelable.Creator<XiaoShouXianSuo>() {
        @Override
        public XiaoShouXianSuo createFromParcel(Parcel in) {
            return new XiaoShouXianSuo(in);
        }

        @Override
        public XiaoShouXianSuo[] newArray(int size) {
            return new XiaoShouXianSuo[size];
        }
    };

    /**
     * 0 means none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Explicit because the Parcel constructor suppresses Java's implicit no-argument constructor;
     * this one yields an all-null object for the setters.
     */
    public XiaoShouXianSuo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class data is written before the thirteen field strings.
        super.writeToParcel(dest, flags);
        // Order here must match the reads in the Parcel constructor one for one; Parcel values
        // carry no names, so a swap silently puts one field's text into another, for example Tel
        // into EmailQQ.
        dest.writeString(rownum);
        dest.writeString(LID1);
        dest.writeString(StaffName);
        dest.writeString(CusName);
        dest.writeString(DeptTitle);
        dest.writeString(AuStaff);
        dest.writeString(IfActedName);

        dest.writeString(Tel);
        dest.writeString(EmailQQ);
        dest.writeString(CreateDate);
        dest.writeString(AuStaffName);
        dest.writeString(dynCount);
        dest.writeString(TaskCount);

    }

    /**
     * readString yields null where null was written, so unset fields come back null; the count and
     * order of reads mirror the thirteen field writes.
     */
    protected XiaoShouXianSuo(Parcel in) {
        this.rownum = in.readString();
        this.LID1 = in.readString();
        this.StaffName = in.readString();
        this.CusName = in.readString();
        this.DeptTitle = in.readString();
        this.AuStaff = in.readString();
        this.IfActedName = in.readString();

        this.Tel = in.readString();
        this.EmailQQ = in.readString();
        this.CreateDate = in.readString();
        this.AuStaffName = in.readString();
        this.dynCount = in.readString();
        this.TaskCount = in.readString();

    }
}
