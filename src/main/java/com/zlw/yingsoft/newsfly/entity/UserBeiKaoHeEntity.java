/*
 * Pairs a StaffNo with an AuthorName, both strings with a getter, a setter and a key constant of
 * the same spelling; setters store any value, null included, unchanged.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class UserBeiKaoHeEntity extends BaseResultEntity<UserBeiKaoHeEntity> {
    public static final String STAFFNO = "StaffNo";
    public static final String AUTHORNAME = "AuthorName";

    private String StaffNo;
    private String AuthorName;

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        this.StaffNo = value;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public void setAuthorName(String value) {
        this.AuthorName = value;
    }
}
