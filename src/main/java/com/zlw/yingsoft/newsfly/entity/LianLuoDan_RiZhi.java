/*
 * Holds six strings, DocNo, StaffNo, FirstDate, LastDate, VisitCount and StaffName, each with a
 * key constant spelled like the field, a getter and a setter; no Parcel methods are overridden
 * here.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LianLuoDan_RiZhi extends BaseResultEntity<LianLuoDan_RiZhi> {
    public static final String DOCNO = "DocNo";
    public static final String STAFFNO = "StaffNo";
    public static final String FIRSTDATE = "FirstDate";
    public static final String LASTDATE = "LastDate";
    public static final String VISITCOUNT = "VisitCount";
    public static final String STAFFNAME = "StaffName";

    private String DocNo;
    private String StaffNo;
    /**
     * FirstDate and LastDate are stored as text, so nothing here checks that FirstDate is not
     * later than LastDate or that either parses as a date.
     */
    private String FirstDate;
    private String LastDate;
    /**
     * VisitCount is a string, and Integer.parseInt on it throws NumberFormatException for null or
     * empty values.
     */
    private String VisitCount;
    private String StaffName;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getFirstDate() {
        return FirstDate;
    }

    public void setFirstDate(String firstDate) {
        FirstDate = firstDate;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public String getVisitCount() {
        return VisitCount;
    }

    public void setVisitCount(String visitCount) {
        VisitCount = visitCount;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }
}
