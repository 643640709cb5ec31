package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 类的简要描述：综合表
 */
public class ZongHe extends BaseResultEntity<ZongHe> {
}
