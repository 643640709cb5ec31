package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 自定义表单详情页的图上存
 */

public class ZiDingYiBiaoDan_XiangQingYe_TuShangChun extends BaseResultEntity<ZiDingYiBiaoDan_XiangQingYe_TuShangChun> {
}
