/*
 * Subclass of BaseResultEntity, typed to itself, that declares no fields and only a no-argument
 * constructor calling super().
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

 public class SHFGL_GCS_ShanChu extends BaseResultEntity<SHFGL_GCS_ShanChu> {

    public SHFGL_GCS_ShanChu() {
        super();
    }
}
