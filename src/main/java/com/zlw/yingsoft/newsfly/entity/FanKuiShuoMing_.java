/*
 * Holds six text fields with getters and setters, plus a matching name constant for each field,
 * and has no logic of its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class FanKuiShuoMing_
        extends BaseResultEntity<FanKuiShuoMing_> {
    /**
     * rownum is the only lower-case field, and its constant ROWNUM keeps the same lower-case text
     * "rownum", so the two must be changed together.
     */
    private String rownum;
    private String DocNo;
    private String SeqNo;
    private String Content;
    /**
     * TrnDate is kept as text; no date parsing or format check happens here.
     */
    private String TrnDate;
    private String StaffNo;

    public final static String ROWNUM = "rownum";
    public final static String DOCNO = "DocNo";
    public final static String SEQNO = "SeqNo";
    public final static String CONTENT = "Content";
    public final static String TRNDATE = "TrnDate";
    public final static String STAFFNO = "StaffNo";

    public String getRownum() {
        return rownum;
    }

    /**
     * Uses this.rownum because the parameter shadows the field; the other setters avoid this by
     * naming their parameter value.
     */
    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        DocNo = value;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String value) {
        SeqNo = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String value) {
        TrnDate = value;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        StaffNo = value;
    }
}
