package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

/**
 * 待审单据子表行: one row of a document's detail table, as its list of Key/Value fields.
 */
public class DaiShen_DanJu_ZiBiao_a extends BaseResultEntity<DaiShen_DanJu_ZiBiao_a> {
    /**
     * These are the fields of this one row. A detail table with several rows gives one object per
     * row.
     */
    private ArrayList<DaiShen_DanJu_ZiBiao> list;

    public ArrayList<DaiShen_DanJu_ZiBiao> getList() {
        return list;
    }

    public void setList(ArrayList<DaiShen_DanJu_ZiBiao> list) {
        this.list = list;
    }
}
