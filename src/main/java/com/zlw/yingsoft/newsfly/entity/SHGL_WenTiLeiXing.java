/*
 * Holds two string values, SID1 and SName, as a BaseResultEntity subtype, with plain getters and
 * setters and no Parcel code of its own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SHGL_WenTiLeiXing extends BaseResultEntity<SHGL_WenTiLeiXing> {


    public static final String SID="SID";
    public static final String SNAME="SName";

    private String SID1;
    private String SName;

    public String getSID1() {
        return SID1;
    }

    public void setSID1(String SID1) {
        this.SID1 = SID1;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String SName) {
        this.SName = SName;
    }
}
