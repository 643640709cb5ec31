package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 实体类
 */
public class ZengJiaKeHuLianXiRen extends BaseResultEntity<ZengJiaKeHuLianXiRen> {
}
