package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 联络单图片: an image picked or taken for a form, with its file name, local path and size in
 * bytes (as text).
 */
public class LianLuoDanImageEntity extends BaseResultEntity<LianLuoDanImageEntity> {
    private String imgName;
    private String imgPath;
    /**
     * The size is kept as text, not as a number, so callers must parse it before doing arithmetic.
     */
    private String imgSize;

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }
}
