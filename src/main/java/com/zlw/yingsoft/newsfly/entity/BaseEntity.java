package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 基础bean,继承get请求返回的基本解析
 */
public class BaseEntity extends BaseResultEntity<BaseEntity> {

}
