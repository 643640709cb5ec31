/*
 * Holds one record of ten string fields, from DocNo through ContentAPP, each paired with a public
 * key constant, a getter and a setter. It overrides no Parcel methods, so no field is written to a
 * Parcel by code in this class. Setters store whatever they receive, including null.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LianLuoDan_PingLun extends BaseResultEntity<LianLuoDan_PingLun> {
    public static final String DOCNO = "DocNo";
    /**
     * SEQNO's text is "Seqno" with a lowercase n, matching the Seqno field rather than the SeqNo
     * spelling used elsewhere in this package; since keys are case sensitive, "SeqNo" would not
     * match it.
     */
    public static final String SEQNO = "Seqno";
    public static final String STAFFNO = "StaffNo";
    public static final String TITLE = "Title";
    public static final String CONTENT = "Content";
    public static final String TRNDATE = "TrnDate";
    public static final String COMPUTERIP = "ComputerIP";
    public static final String IFDEL = "IfDel";
    public static final String STAFFNAME = "StaffName";
    /**
     * Content and ContentAPP are separate fields, so setting one leaves the other unchanged.
     */
    public static final String CONTENTAPP = "ContentAPP";

    private String DocNo;
    private String Seqno;
    private String StaffNo;
    private String Title;
    private String Content;
    private String TrnDate;
    /**
     * ComputerIP is kept as plain text with no format check.
     */
    private String ComputerIP;
    private String IfDel;
    private String StaffName;
    private String ContentAPP;

    public String getContentAPP() {
        return ContentAPP;
    }

    public void setContentAPP(String contentAPP) {
        ContentAPP = contentAPP;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getComputerIP() {
        return ComputerIP;
    }

    public void setComputerIP(String computerIP) {
        ComputerIP = computerIP;
    }

    public String getIfDel() {
        return IfDel;
    }

    public void setIfDel(String ifDel) {
        IfDel = ifDel;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }
}
