/*
 * Adds no fields; its only member is a constructor delegating to BaseResultEntity typed to this
 * class.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DaYin extends BaseResultEntity<DaYin> {

    public DaYin() {
        super();
    }

}
