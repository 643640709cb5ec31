package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 生料保存
 */

public class DAZ_SLBC extends BaseResultEntity<DAZ_SLBC> {
}
