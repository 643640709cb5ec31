/*
 * Panorama image record with a sequence number, a document number, an add date and two image
 * addresses, each a string with a getter and setter. writeToParcel writes the superclass part and
 * then SeqNo, DocNo, AddDate and ImageUrl. The Parcel constructor, reached through CREATOR, reads
 * those four back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 全景图获取
 */
public class QuanJIngTu_Get extends BaseResultEntity<QuanJIngTu_Get> {
    /**
     * Two image keys exist, ImageUrl and ImageUrl1, each spelled like the field of the same name.
     */
    public static final String SEQNO = "SeqNo";
    public static final String IMAGEURL = "ImageUrl";
    public static final String ADDDATE = "AddDate";
    public static final String DOCNO = "DocNo";
    public static final String IMAGEURL1 = "ImageUrl1";


    /**
     * Declaration order does not set the parcel layout; that comes only from writeToParcel and the
     * Parcel constructor.
     */
    private String ImageUrl1;

    private String SeqNo;

    private String DocNo;

    private String AddDate;

    private String ImageUrl;

    public String getImageUrl1(){
        return  ImageUrl1;
    }

    public void setImageUrl1(String ImageUrl1){this.ImageUrl1 = ImageUrl1;}

    public String getSeqNo(){
        return SeqNo;
    }

    public void setSeqNo(String SeqNo){this.SeqNo = SeqNo;}

    public String getDocNo(){
        return DocNo;
    }
    public void setDocNo(String DocNo){this.DocNo = DocNo;}
    public String getAddDate(){
        return AddDate;
    }
    public void setAddDate(String AddDate){this.AddDate = AddDate;}
    public String getImageUrl(){
        return ImageUrl;
    }
    public void setImageUrl(String ImageUrl){this.ImageUrl = ImageUrl;}



    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);

        // These four writes and the four reads in the Parcel constructor must stay in the same
        // sequence, or values shift between fields.
        dest.writeString(SeqNo);
        dest.writeString(DocNo);
        dest.writeString(AddDate);
        dest.writeString(ImageUrl);


    }

    public QuanJIngTu_Get(){
        super();
    }

    protected QuanJIngTu_Get(Parcel in) {

        SeqNo = in.readString();
        DocNo = in.readString();
        AddDate = in.readString();
        ImageUrl = in.readString();


    }

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an empty array of
     * the given size.
     */
    public static final Parcelable.Creator<QuanJIngTu_Get> CREATOR = new Parcelable.Creator<QuanJIngTu_Get>() {
        @Override
        public QuanJIngTu_Get createFromParcel(Parcel source) {
            return new QuanJIngTu_Get(source);
        }

        @Override
        public QuanJIngTu_Get[] newArray(int size) {
            return new QuanJIngTu_Get[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written.
        return 0;
    }
}
