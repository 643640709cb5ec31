/*
 * Holds a detailed record of twenty-one string fields, each with a public key constant whose text
 * equals the field name, a getter and a setter. It overrides no Parcel methods, so none of these
 * fields is written to a Parcel by code in this class. Nothing converts or validates values:
 * dates, counts and flags all stay as the strings the setters receive, and null is stored as
 * given.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LianLuoDan_XiangQing extends BaseResultEntity<LianLuoDan_XiangQing> {
    public static final String DOCNO = "DocNo";
    public static final String AUSTAFF = "AuStaff";
    public static final String TITLE = "Title";
    public static final String INSTANCY = "Instancy";
    public static final String CONTENT = "Content";
    /**
     * IFADDUSER is "IFAddUser" with two capitals at the start, unlike IfDel and IfTop; keys are
     * case sensitive, so "IfAddUser" would not match.
     */
    public static final String IFADDUSER = "IFAddUser";
    /**
     * The Secret field gets no special handling here and is stored and returned like every other
     * string.
     */
    public static final String SECRET = "Secret";
    public static final String TRNDATE = "TrnDate";
    public static final String READCOUNT = "ReadCount";
    public static final String SENDCOUNT = "SendCount";
    public static final String AFFIXCOUNT = "AffixCount";
    public static final String COMPUTERIP = "ComputerIP";
    public static final String CATEGORYNO = "CategoryNo";
    public static final String IFDEL = "IfDel";
    /**
     * IfTop, BegTopTime and EndTopTime are three independent strings; no code here keeps
     * BegTopTime before EndTopTime or ties either to IfTop.
     */
    public static final String IFTOP = "IfTop";
    public static final String BEGTOPTIME = "BegTopTime";
    public static final String ENDTOPTIME = "EndTopTime";
    public static final String FEEDBACKTIME = "FeedBackTime";
    public static final String MODIFYDATE = "ModifyDate";
    public static final String AUSTAFFNAME = "AuStaffName";
    /**
     * Sort is text, so comparing values as strings orders "10" before "9"; numeric ordering needs
     * parsing first.
     */
    public static final String SORT = "Sort";

    private String DocNo;
    private String AuStaff;
    private String Title;
    private String Instancy;
    private String Content;
    private String IFAddUser;
    private String Secret;
    private String TrnDate;
    /**
     * ReadCount, SendCount and AffixCount are counts held as strings; Integer.parseInt throws
     * NumberFormatException on null or empty values, so check before converting.
     */
    private String ReadCount;
    private String SendCount;
    private String AffixCount;
    private String ComputerIP;
    private String CategoryNo;
    private String IfDel;
    private String IfTop;
    private String BegTopTime;
    private String EndTopTime;
    private String FeedBackTime;
    /**
     * ModifyDate and TrnDate are separate fields, so changing one does not update the other.
     */
    private String ModifyDate;
    private String AuStaffName;
    private String Sort;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String auStaff) {
        AuStaff = auStaff;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getInstancy() {
        return Instancy;
    }

    public void setInstancy(String instancy) {
        Instancy = instancy;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getIFAddUser() {
        return IFAddUser;
    }

    /**
     * This setter assigns through this. because its parameter has exactly the field's name
     * IFAddUser; without it the assignment would only overwrite the parameter.
     */
    public void setIFAddUser(String IFAddUser) {
        this.IFAddUser = IFAddUser;
    }

    public String getSecret() {
        return Secret;
    }

    public void setSecret(String secret) {
        Secret = secret;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getReadCount() {
        return ReadCount;
    }

    public void setReadCount(String readCount) {
        ReadCount = readCount;
    }

    public String getSendCount() {
        return SendCount;
    }

    public void setSendCount(String sendCount) {
        SendCount = sendCount;
    }

    public String getAffixCount() {
        return AffixCount;
    }

    public void setAffixCount(String affixCount) {
        AffixCount = affixCount;
    }

    public String getComputerIP() {
        return ComputerIP;
    }

    public void setComputerIP(String computerIP) {
        ComputerIP = computerIP;
    }

    public String getCategoryNo() {
        return CategoryNo;
    }

    public void setCategoryNo(String categoryNo) {
        CategoryNo = categoryNo;
    }

    public String getIfDel() {
        return IfDel;
    }

    public void setIfDel(String ifDel) {
        IfDel = ifDel;
    }

    public String getIfTop() {
        return IfTop;
    }

    public void setIfTop(String ifTop) {
        IfTop = ifTop;
    }

    public String getBegTopTime() {
        return BegTopTime;
    }

    public void setBegTopTime(String begTopTime) {
        BegTopTime = begTopTime;
    }

    public String getEndTopTime() {
        return EndTopTime;
    }

    public void setEndTopTime(String endTopTime) {
        EndTopTime = endTopTime;
    }

    public String getFeedBackTime() {
        return FeedBackTime;
    }

    public void setFeedBackTime(String feedBackTime) {
        FeedBackTime = feedBackTime;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }
}
