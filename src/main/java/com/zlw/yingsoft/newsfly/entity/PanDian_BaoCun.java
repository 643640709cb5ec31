/*
 * Adds nothing but a no-argument constructor on top of BaseResultEntity typed to itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PanDian_BaoCun extends BaseResultEntity<PanDian_BaoCun> {

    public PanDian_BaoCun() {
    }

}
