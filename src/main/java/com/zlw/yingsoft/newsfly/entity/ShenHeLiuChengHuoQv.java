/*
 * Holds one step of an approval flow: flow sequence id, audit date, memo, user and staff names,
 * staff number, and several status strings. Every value is a String with a matching key constant,
 * exposed through getters and setters. writeToParcel and the Parcel constructor move all ten
 * values in one fixed order, and CREATOR links that constructor into Android's parceling.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Describe:获取审核流程信息返回数据
 */

public class ShenHeLiuChengHuoQv extends BaseResultEntity<ShenHeLiuChengHuoQv> {
    /**
     * Key strings, one per field, each spelling its field's name exactly. SEQNO is "Seqno" with a
     * lowercase n, as the field is.
     */
    public static final String SEQNO = "Seqno";//流程唯一ID
    public static final String AUDITDATE = "AuditDate";//审核日期
    public static final String MEMO = "Memo";//注释
    public static final String AUNAME = "AuName";//用户名
    public static final String STAFFNAME = "StaffName";
    public static final String STAFFNO = "StaffNo";
    public static final String IFPOST = "IfPost";
    public static final String FLOWSTATE = "FlowState";
    public static final String PARAVALUE = "ParaValue";
    public static final String STATET = "StateT";

    private String Seqno;//流程唯一ID
    private String AuditDate;//审核日期
    private String Memo;//注释
    private String AuName;//用户名
    private String StaffName;
    private String StaffNo;
    /**
     * IfPost, FlowState and StateT are plain strings; this class gives their values no meaning and
     * does no checking.
     */
    private String IfPost;
    private String FlowState;
    private String ParaValue;
    private String StateT;

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(String auditDate) {
        AuditDate = auditDate;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getAuName() {
        return AuName;
    }

    public void setAuName(String auName) {
        AuName = auName;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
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

    public String getParaValue() {
        return ParaValue;
    }

    public void setParaValue(String paraValue) {
        ParaValue = paraValue;
    }

    public String getStateT() {
        return StateT;
    }

    public void setStateT(String stateT) {
        StateT = stateT;
    }

    /**
     * Android reads this static field to rebuild objects. createFromParcel passes the Parcel to
     * the protected constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ShenHeLiuChengHuoQv> CREATOR = new Parcelable.Creator<ShenHeLiuChengHuoQv>() {
        @Override
        public ShenHeLiuChengHuoQv createFromParcel(Parcel in) {
            return new ShenHeLiuChengHuoQv(in);
        }

        @Override
        public ShenHeLiuChengHuoQv[] newArray(int size) {
            return new ShenHeLiuChengHuoQv[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings from Seqno to StateT. The constructor reads them by position, so for
     * example the seventh string read lands in IfPost because IfPost is the seventh written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Seqno);
        dest.writeString(this.AuditDate);
        dest.writeString(this.Memo);
        dest.writeString(this.AuName);
        dest.writeString(this.StaffName);
        dest.writeString(this.StaffNo);
        dest.writeString(this.IfPost);
        dest.writeString(this.FlowState);
        dest.writeString(this.ParaValue);
        dest.writeString(this.StateT);
    }

    /**
     * Leaves all fields null, for building an object through the setters.
     */
    public ShenHeLiuChengHuoQv() {
    }

    protected ShenHeLiuChengHuoQv(Parcel in) {
        this.Seqno = in.readString();
        this.AuditDate = in.readString();
        this.Memo = in.readString();
        this.AuName = in.readString();
        this.StaffName = in.readString();
        this.StaffNo = in.readString();
        this.IfPost = in.readString();
        this.FlowState = in.readString();
        this.ParaValue = in.readString();
        this.StateT = in.readString();
    }
}
