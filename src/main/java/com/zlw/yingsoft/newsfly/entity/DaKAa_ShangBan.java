/*
 * Adds no fields; its only member is an empty constructor, leaving all content to BaseResultEntity
 * typed to itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DaKAa_ShangBan extends BaseResultEntity<DaKAa_ShangBan> {

    public DaKAa_ShangBan() {
    }

}
