/*
 * A plain holder of four text fields of a photo, each with a getter and setter that do no
 * checking, so any field may be null; it extends BaseResultEntity typed on itself.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 我的照片: a photo record of the local Photos_information table (name is its key).
 */
public class MYPototEntity extends BaseResultEntity<MYPototEntity> {
    private String name;
    private String path;
    private String location;
    /**
     * The date is kept as text, and nothing here checks its format.
     */
    private String date;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
