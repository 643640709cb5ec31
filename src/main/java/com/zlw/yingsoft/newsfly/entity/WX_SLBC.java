/*
 * An empty subclass whose type parameter refers to itself; it adds nothing.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class WX_SLBC extends BaseResultEntity<WX_SLBC> {
}
