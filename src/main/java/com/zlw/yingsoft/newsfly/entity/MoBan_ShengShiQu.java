package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 模板省市区: one province, city or district from appGetArea, with its area code and full name.
 */
public class MoBan_ShengShiQu extends BaseResultEntity<MoBan_ShengShiQu> {
    /**
     * code is the area code; fullName is the name shown for it.
     */
    private String code;
    private String fullName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
