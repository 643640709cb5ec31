/*
 * A result entity holding an area number and an area name as plain strings, with key constants
 * whose text is the same as the field names.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class AddressEntity extends BaseResultEntity<AddressEntity> {

    public static final String AREANAME = "AreaName"; //地址
    public static final String AREANO = "AreaNo"; //地址ID

    private String AreaNo;
    private String AreaName;

    public String getAreaNo() {
        return AreaNo;
    }

    public void setAreaNo(String areaNo) {
        AreaNo = areaNo;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }
}
