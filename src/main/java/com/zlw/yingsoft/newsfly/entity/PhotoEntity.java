/*
 * Image record with a type name, an image address and a sequence number, all kept as strings and
 * passed through an Android Parcel. writeToParcel writes the superclass part and then TypeName,
 * ImageUrl1 and SeqNo. The Parcel constructor, called by CREATOR, reads those three back in the
 * same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 图片信息
 */
public class PhotoEntity extends BaseResultEntity<PhotoEntity> {
    public static final String SEQNO = "SeqNo";
    public static final String TYPENAME = "TypeName";
    /**
     * The image key is spelled ImageUrl1 to match the field, although the constant itself is named
     * IMAGEURL.
     */
    public static final String IMAGEURL = "ImageUrl1";

    private String TypeName;

    private String ImageUrl1;

    private String SeqNo;

    public String getTypeName(){
        return  TypeName;
    }

    public void setTypeName(String TypeName){this.TypeName = TypeName;}

    public String getImageUrl1(){
        return ImageUrl1;
    }

    public void setImageUrl1(String ImageUrl1){this.ImageUrl1 = ImageUrl1;}

    public String getSeqNo(){
        return SeqNo;
    }

    public void setSeqNo(String SeqNo){this.SeqNo = SeqNo;}



    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);

        // Write order TypeName, ImageUrl1, SeqNo must stay in step with the reads in the Parcel
        // constructor.
        dest.writeString(TypeName);
        dest.writeString(ImageUrl1);
        dest.writeString(SeqNo);

    }

    public PhotoEntity(){
        super();
    }

    protected PhotoEntity(Parcel in) {

        TypeName = in.readString();
        ImageUrl1 = in.readString();
        SeqNo = in.readString();

    }

    public static final Parcelable.Creator<PhotoEntity> CREATOR = new Parcelable.Creator<PhotoEntity>() {
        @Override
        public PhotoEntity createFromParcel(Parcel source) {
            return new PhotoEntity(source);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            return new PhotoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written.
        return 0;
    }
}
