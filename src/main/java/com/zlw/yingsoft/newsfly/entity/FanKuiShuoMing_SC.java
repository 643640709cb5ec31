/*
 * Declares a subtype of BaseResultEntity, typed to itself, that adds no fields or methods.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class FanKuiShuoMing_SC
        extends BaseResultEntity<FanKuiShuoMing_SC> {
}
