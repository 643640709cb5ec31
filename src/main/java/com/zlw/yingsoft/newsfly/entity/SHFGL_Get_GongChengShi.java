/*
 * Holds one staff record as plain strings (user ID, row number, staff number and name, department
 * number and name, title and IC card number), with a getter and setter for each field and no logic
 * beyond storing and returning values. Each public constant carries the key spelling for one field
 * and matches the field name letter for letter, including case. The class passes itself as the
 * type parameter of BaseResultEntity and overrides nothing from it.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SHFGL_Get_GongChengShi extends BaseResultEntity<SHFGL_Get_GongChengShi> {

    /**
     * String.equals and HashMap keys tell case apart, and these keys mix styles: "deptname" and
     * "titlename" are all lowercase, while "DeptNo" and "StaffNo" are mixed case. A lookup should
     * therefore use these constants rather than a retyped name.
     */
    public static final String ROWNUM = "rownum";
    public static final String USERID = "UserID";
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String DEPTNO = "DeptNo";
    public static final String DEPTNAME = "deptname";
    public static final String TITLENAME = "titlename";
    public static final String WORKCARDNO = "WorkCardNo";


    private String UserID;//用户ID
    private String rownum;//01.02.03.04
    private String StaffNo;//员工编号
    private String StaffName;//名称
    private String DeptNo;//部门编号 02010303
    private String deptname;//部门名称 售后服务课
    private String titlename;//职务名称 主事
    private String WorkCardNo;//IC卡号

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String deptNo) {
        DeptNo = deptNo;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getWorkCardNo() {
        return WorkCardNo;
    }

    public void setWorkCardNo(String workCardNo) {
        WorkCardNo = workCardNo;
    }
}
