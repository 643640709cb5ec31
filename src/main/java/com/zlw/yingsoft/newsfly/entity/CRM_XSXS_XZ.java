/*
 * An empty BaseResultEntity subtype that adds no fields or methods.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSXS_XZ extends BaseResultEntity<CRM_XSXS_XZ> {
}
