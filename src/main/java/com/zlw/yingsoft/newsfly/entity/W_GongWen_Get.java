/*
 * Holds one row of fifteen strings: FlowState, DocNo, Title, AffixCount, AuStaff, TrnDate,
 * SendDate and StaffName, plus seven flags (IfPost, IfNew, IfNewComment, IfSign, IfSigned, ifEdit
 * and ifdel). Each field has a getter, a setter and a key constant. Unlike several sibling
 * entities, it contains no Parcel code of its own. Values are stored exactly as set, so null or
 * empty text comes back unchanged.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class W_GongWen_Get extends BaseResultEntity<W_GongWen_Get> {
    public static final String FLOWSTATE = "FlowState";
    public static final String DOCNO = "DocNo";
    public static final String TITLE = "Title";
    public static final String AFFIXCOUNT = "AffixCount";
    public static final String AUSTAFF = "AuStaff";
    public static final String TRNDATE = "TrnDate";
    public static final String SENDDATE = "SendDate";
    public static final String IFPOST = "IfPost";
    public static final String IFNEW = "IfNew";
    public static final String IFNEWCOMMENT = "IfNewComment";
    public static final String STAFFNAME = "StaffName";
    public static final String IFSIGN = "IfSign";
    public static final String IFSIGNED = "IfSigned";
    /**
     * These two keys, "ifdel" and "ifEdit", start with a lower-case letter to match their fields'
     * spelling, unlike the capitalized pattern of the others.
     */
    public static final String IFDEL = "ifdel";
    public static final String IFEDIT = "ifEdit";

    private String FlowState;
    private String DocNo;
    private String Title;
    /**
     * AffixCount, TrnDate and SendDate are strings, so no number or date format is enforced, and
     * both "" and null are accepted.
     */
    private String AffixCount;
    private String AuStaff;
    private String TrnDate;
    private String SendDate;
    private String IfPost;
    private String IfNew;
    private String IfNewComment;
    private String StaffName;
    private String IfSign;
    private String IfSigned;

    /**
     * These accessors come before their fields' declarations, which Java permits inside method
     * bodies; moving them has no effect.
     */
    public String getIfEdit() {
        return ifEdit;
    }

    public void setIfEdit(String ifEdit) {
        this.ifEdit = ifEdit;
    }

    public String getIfdel() {
        return ifdel;
    }

    public void setIfdel(String ifdel) {
        this.ifdel = ifdel;
    }

    /**
     * Like the other flags, ifEdit and ifdel stay null until set.
     */
    private String ifEdit;
    private String ifdel;

    public String getFlowState() {
        return FlowState;
    }

    public void setFlowState(String value) {
        this.FlowState = value;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        this.DocNo = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        this.Title = value;
    }

    public String getAffixCount() {
        return AffixCount;
    }

    public void setAffixCount(String value) {
        this.AffixCount = value;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String value) {
        this.AuStaff = value;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String value) {
        this.TrnDate = value;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String value) {
        this.SendDate = value;
    }

    public String getIfPost() {
        return IfPost;
    }

    public void setIfPost(String value) {
        this.IfPost = value;
    }

    public String getIfNew() {
        return IfNew;
    }

    public void setIfNew(String value) {
        this.IfNew = value;
    }

    public String getIfNewComment() {
        return IfNewComment;
    }

    public void setIfNewComment(String value) {
        this.IfNewComment = value;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        this.StaffName = value;
    }

    public String getIfSign() {
        return IfSign;
    }

    public void setIfSign(String value) {
        this.IfSign = value;
    }

    /**
     * IfSigned is a separate field from IfSign; setting one leaves the other unchanged.
     */
    public String getIfSigned() {
        return IfSigned;
    }

    public void setIfSigned(String value) {
        this.IfSigned = value;
    }


}
