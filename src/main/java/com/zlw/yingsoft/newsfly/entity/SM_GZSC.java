package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Describe:手持机上传生产关联PN
 */

public class SM_GZSC extends BaseResultEntity<SM_GZSC>{



}
