/*
 * Holds one image entry as five strings: name, path, size, XuHao and ShunX, none of them parsed or
 * checked. TABLE_NAME and the five key constants are fixed name strings, and each key equals the
 * field it names. writeToParcel and the protected Parcel constructor flatten and rebuild the
 * instance in one shared order, and CREATOR is Android's entry point for the rebuilding.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 联络单图片 实体
 */
public class ImageEntityss extends BaseResultEntity<ImageEntityss> {
    //联络单里的图片
    public static final String TABLE_NAME = "Image_LianLuoDan";
    public static final String IMGNAME = "imgName";
    public static final String IMGPATH = "imgPath";
    public static final String IMGSIZE = "imgSize";
    public static final String XUHAO = "XuHao";
    public static final String SHUNX = "ShunX";
    private String imgName;
    private String imgPath;
    private String imgSize;
    private String XuHao;
    private String ShunX;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * imgSize is text, so any numeric size it carries has to be parsed by the caller.
     */
    public String getImgSize() {
        return imgSize;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public String getXuHao() {
        return XuHao;
    }

    public void setXuHao(String xuHao) {
        XuHao = xuHao;
    }

    public String getShunX() {
        return ShunX;
    }

    public void setShunX(String shunX) {
        ShunX = shunX;
    }

    /**
     * Writes the superclass's data, then imgName, imgPath, imgSize, XuHao and ShunX in that order;
     * null values are written as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.imgName);
        dest.writeString(this.imgPath);
        dest.writeString(this.imgSize);
        dest.writeString(this.XuHao);
        dest.writeString(this.ShunX);
    }

    public ImageEntityss() {
    }

    /**
     * Reads the five fields back in writeToParcel's order; reordering only one side would, for
     * example, put the path into imgName.
     */
    protected ImageEntityss(Parcel in) {
        this.imgName = in.readString();
        this.imgPath = in.readString();
        this.imgSize = in.readString();
        this.XuHao = in.readString();
        this.ShunX = in.readString();
    }

    /**
     * Zero: no file descriptors in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; newArray returns an array of nulls of the size
     * asked for.
     */
    public static final Parcelable.Creator<ImageEntityss> CREATOR = new Parcelable.Creator<ImageEntityss>() {
        @Override
        public ImageEntityss createFromParcel(Parcel source) {
            return new ImageEntityss(source);
        }

        @Override
        public ImageEntityss[] newArray(int size) {
            return new ImageEntityss[size];
        }
    };
}
