package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 待审单据子表: one Key/Value field of a row of a document's detail table (appFlowDocDGet).
 */
public class DaiShen_DanJu_ZiBiao extends BaseResultEntity<DaiShen_DanJu_ZiBiao> {
    /**
     * There is one pair per field. A detail row is a list of these, held by
     * DaiShen_DanJu_ZiBiao_a.
     */
    private String Key;
    private String Value;

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
