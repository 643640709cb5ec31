/*
 * Adds no members of its own and relies entirely on BaseResultEntity, typed to itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class YiKu_BaoCun extends BaseResultEntity<YiKu_BaoCun> {
}
