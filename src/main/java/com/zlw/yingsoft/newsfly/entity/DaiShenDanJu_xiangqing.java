/*
 * Holds one field of a document's main record: Key names it and Value gives its text. Both stay
 * null until set.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 待审单据详情: one Key/Value field of a document's main record (appFlowDocMGet).
 */
public class DaiShenDanJu_xiangqing extends BaseResultEntity<DaiShenDanJu_xiangqing> {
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
