/*
 * Declares an empty result type that only inherits BaseResultEntity's behavior, with itself as the
 * type parameter.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShenHeLiuCheng_ShenHe extends BaseResultEntity<ShenHeLiuCheng_ShenHe> {
}
