/*
 * Declares a type with no members of its own, extending BaseResultEntity with itself as the type
 * argument.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GongChengShi_BaoCun extends BaseResultEntity<GongChengShi_BaoCun> {
}
