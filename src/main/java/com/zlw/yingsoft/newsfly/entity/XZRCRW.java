/*
 * Declares an entity with no members of its own; everything it has comes from BaseResultEntity.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class XZRCRW extends BaseResultEntity<XZRCRW> {
}
