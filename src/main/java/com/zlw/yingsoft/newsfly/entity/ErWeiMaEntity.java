/*
 * Wraps a single ImgUrl string with a getter and setter, plus a constant holding the field's name.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ErWeiMaEntity extends BaseResultEntity<ErWeiMaEntity> {
    private String ImgUrl;

    public final static String IMGURL = "ImgUrl";

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String value) {
        ImgUrl = value;
    }
}
