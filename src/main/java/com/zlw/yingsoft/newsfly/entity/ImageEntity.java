/*
 * Holds one image record as eight strings: save directory, image name, address, upload buffer,
 * type, type number, order number and timer, with no checks on any of them. TABLE_NAME and seven
 * key constants hold fixed name strings. writeToParcel and the protected Parcel constructor
 * flatten and rebuild the instance in one shared field order, and CREATOR is what Android calls to
 * do the rebuilding.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ImageEntity extends BaseResultEntity<ImageEntity> {
    //工程施工登记表里的图片
    public static final String TABLE_NAME = "Image_Shigong_information";
    /**
     * Six of these seven values match a field name exactly; IMAGETYPE holds imageType while the
     * field is named type, and uploadBuffer has no constant here.
     */
    public static final String SAVEDIR = "saveDir";
    public static final String IMGNAME = "imgName";
    public static final String ADDRESS = "address";
    public static final String IMAGETYPE = "imageType";
    public static final String TYPENO = "typeNo";
    public static final String ORDERNO = "orderNo";
    public static final String TIMER = "timer";
    private String saveDir;
    private String imgName;
    private String address;
    private String uploadBuffer;
    private String type;
    private String typeNo;
    private String orderNo;
    /**
     * timer is kept as a string, so any time value it holds is neither parsed nor compared here.
     */
    private String timer;

    public String getUploadBuffer() {
        return uploadBuffer;
    }

    public void setUploadBuffer(String uploadBuffer) {
        this.uploadBuffer = uploadBuffer;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    /**
     * Writes the superclass's data first, then saveDir, imgName, address, uploadBuffer, type,
     * typeNo, orderNo and timer, so uploadBuffer is the fourth string after the superclass data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.saveDir);
        dest.writeString(this.imgName);
        dest.writeString(this.address);
        dest.writeString(this.uploadBuffer);
        dest.writeString(this.type);
        dest.writeString(this.typeNo);
        dest.writeString(this.orderNo);
        dest.writeString(this.timer);
    }

    /**
     * Leaves all eight fields null.
     */
    public ImageEntity() {
    }

    /**
     * Assigns the eight strings in writeToParcel's order, so any new field needs its read and its
     * write at matching positions.
     */
    protected ImageEntity(Parcel in) {
        this.saveDir = in.readString();
        this.imgName = in.readString();
        this.address = in.readString();
        this.uploadBuffer = in.readString();
        this.type = in.readString();
        this.typeNo = in.readString();
        this.orderNo = in.readString();
        this.timer = in.readString();
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Kept public, static and named CREATOR so Android can find it; createFromParcel delegates to
     * the protected constructor and newArray returns null-filled arrays.
     */
    public static final Parcelable.Creator<ImageEntity> CREATOR = new Parcelable.Creator<ImageEntity>() {
        @Override
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
