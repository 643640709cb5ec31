package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 公文评论发布 实体
 */
public class Gw_PingLun_FaBu  extends BaseResultEntity<Gw_PingLun_FaBu> {
}
