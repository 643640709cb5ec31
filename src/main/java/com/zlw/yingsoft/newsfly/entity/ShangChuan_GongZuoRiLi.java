package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Describe:上传手持机工作日历返回结果
 */

public class ShangChuan_GongZuoRiLi extends BaseResultEntity<ShangChuan_GongZuoRiLi>{


}
