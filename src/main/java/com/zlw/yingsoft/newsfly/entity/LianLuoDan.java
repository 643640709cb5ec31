/*
 * Plain holder for the string fields of one record, each with a getter, a setter and a public
 * constant whose text matches the field name. Unlike the parcelable entities beside it, it
 * overrides no Parcel methods, so none of its own fields are written to a Parcel by code in this
 * class. No setter validates or converts its input; null and empty strings are stored as given.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LianLuoDan extends BaseResultEntity<LianLuoDan> {
    public static final String DOCNO = "DocNo";
    public static final String AUSTAFF = "AuStaff";
    public static final String TITLE = "Title";
    public static final String AFFIXCOUNT = "AffixCount";
    public static final String INSTANCY = "Instancy";
    public static final String TRNDATE = "TrnDate";
    public static final String READCOUNT = "ReadCount";
    public static final String SENDCOUNT = "SendCount";
    public static final String STAFFNO = "StaffNo";
    public static final String IFADD = "IfAdd";
    public static final String IFNEW = "IfNew";
    public static final String IFNEWCOMMENT = "IfNewComment";
    public static final String AUSTAFFNAME = "AuStaffName";
    /**
     * ROWS is lowercase "rows", matching the lowercase rows field, while every other constant here
     * starts with a capital letter; keys are case sensitive, so "Rows" would not match.
     */
    public static final String ROWS = "rows";
    private String DocNo;
    private String AuStaff;
    private String Title;
    /**
     * AffixCount, ReadCount and SendCount are counts kept as text, so comparisons or sums need
     * parsing first, and Integer.parseInt on a null or empty value throws NumberFormatException.
     */
    private String AffixCount;
    private String Instancy;
    private String TrnDate;
    private String ReadCount;
    private String SendCount;
    private String StaffNo;
    /**
     * IfAdd, IfNew and IfNewComment are flags held as strings; this class does not define which
     * values mean true.
     */
    private String IfAdd;
    private String IfNew;
    private String IfNewComment;
    private String AuStaffName;
    private String rows;
    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        // Setters assign without checks, so null or blank values pass straight through to the
        // getters.
        this.DocNo = docNo;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String AuStaff) {
        this.AuStaff = AuStaff;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAffixCount() {
        return AffixCount;
    }

    public void setAffixCount(String AffixCount) {
        this.AffixCount = AffixCount;
    }

    public String getInstancy() {
        return Instancy;
    }

    public void setInstancy(String Instancy) {
        this.Instancy = Instancy;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String TrnDate) {
        this.TrnDate = TrnDate;
    }

    public String getReadCount() {
        return ReadCount;
    }

    public void setReadCount(String ReadCount) {
        this.ReadCount = ReadCount;
    }

    public String getSendCount() {
        return SendCount;
    }

    public void setSendCount(String SendCount) {
        this.SendCount = SendCount;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String StaffNo) {
        this.StaffNo = StaffNo;
    }

    public String getIfAdd() {
        return IfAdd;
    }

    public void setIfAdd(String IfAdd) {
        this.IfAdd = IfAdd;
    }

    public String getIfNew() {
        return IfNew;
    }

    public void setIfNew(String IfNew) {
        this.IfNew = IfNew;
    }

    public String getIfNewComment() {
        return IfNewComment;
    }

    public void setIfNewComment(String IfNewComment) {
        this.IfNewComment = IfNewComment;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String AuStaffName) {
        this.AuStaffName = AuStaffName;
    }



}
