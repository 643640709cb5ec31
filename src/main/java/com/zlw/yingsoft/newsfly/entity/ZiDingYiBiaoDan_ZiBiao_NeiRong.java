/*
 * Result entity with a private rows string and its key constant, without Parcel handling of its
 * own.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 类的简要描述：自定义表单--表头、内容
 */

public class ZiDingYiBiaoDan_ZiBiao_NeiRong extends BaseResultEntity<ZiDingYiBiaoDan_ZiBiao_NeiRong> {

    private String rows;

    public static final String ROWS="rows";
}
