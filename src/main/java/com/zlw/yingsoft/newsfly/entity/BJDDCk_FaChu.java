/*
 * A subclass of BaseResultEntity, typed to itself, that adds no members.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BJDDCk_FaChu extends BaseResultEntity<BJDDCk_FaChu> {
}
