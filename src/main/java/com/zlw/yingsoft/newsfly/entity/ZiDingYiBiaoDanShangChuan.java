/*
 * Result entity that adds nothing to BaseResultEntity beyond a no-argument constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ZiDingYiBiaoDanShangChuan extends BaseResultEntity<ZiDingYiBiaoDanShangChuan> {

    public ZiDingYiBiaoDanShangChuan() {
    }
}
