/*
 * Declares no fields or methods of its own; everything comes from BaseResultEntity.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSJH_BC extends BaseResultEntity<CRM_XSJH_BC> {


}
