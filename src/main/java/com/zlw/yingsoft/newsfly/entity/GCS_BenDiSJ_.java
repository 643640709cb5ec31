/*
 * Holds references to two Android TextView widgets rather than text, with a getter and setter for
 * each.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.widget.TextView;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GCS_BenDiSJ_
        extends BaseResultEntity<GCS_BenDiSJ_> {
    /**
     * The stored objects are the views themselves, so calling setText on a returned TextView
     * changes that widget.
     */
    private TextView StaffNo1;
    private TextView StaffName1;

    public TextView getStaffNo1() {
        return StaffNo1;
    }

    public void setStaffNo1(TextView value) {
        StaffNo1 = value;
    }

    public TextView getStaffName1() {
        return StaffName1;
    }

    public void setStaffName1(TextView value) {
        StaffName1 = value;
    }
}
