/*
 * Holds five strings, StaffName, StaffNo, LastReadDate, IfAdd and IfUse, each with a key constant
 * spelled like its field plus a getter and setter, and overrides no Parcel methods.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LianLuoDan_YiWeiDu extends BaseResultEntity<LianLuoDan_YiWeiDu> {
    public static final String STAFFNAME = "StaffName";
    public static final String STAFFNO = "StaffNo";
    public static final String LASTREADDATE = "LastReadDate";
    public static final String IFADD = "IfAdd";
    /**
     * IfAdd and IfUse are flags kept as strings; this class sets no rule for which values mean
     * yes.
     */
    public static final String IFUSE = "IfUse";
    private String StaffName;
    private String StaffNo;
    /**
     * LastReadDate is stored as text, with no date parsing or format check.
     */
    private String LastReadDate;
    private String IfAdd;
    private String IfUse;

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getIfAdd() {
        return IfAdd;
    }

    public void setIfAdd(String ifAdd) {
        IfAdd = ifAdd;
    }

    public String getLastReadDate() {
        return LastReadDate;
    }

    public void setLastReadDate(String lastReadDate) {
        LastReadDate = lastReadDate;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getIfUse() {
        return IfUse;
    }

    public void setIfUse(String ifUse) {
        IfUse = ifUse;
    }
}
