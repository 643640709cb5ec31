/*
 * Holds date, saveDir, imgName and location strings for one image, with a getter and setter for
 * each, and defines key constants spelled like those fields.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class UpLoadImageEntity extends BaseResultEntity<UpLoadImageEntity> {
    /**
     * All four values are plain strings, including date, so no date format is checked or enforced
     * here.
     */
    private String date;
    private String saveDir;
    private String imgName;
    private String location;
    public final static String SAVEDIR="saveDir";
    public final static String DATE="date";
    public final static String LOCATION="location";
    public final static String IMGNAME="imgName";

    /**
     * TABLE_NAME is separate from the four field keys and names no field of this class.
     */
    public final static String TABLE_NAME="Image_information";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
