/*
 * One entry in a sign-in list, held as nine strings: rows, staff number and name, transaction
 * date, memo, X and Y location, photo path and QDCS1. Getters and setters pass values through
 * unchanged. writeToParcel writes the superclass part and then the nine fields. The Parcel
 * constructor, called by CREATOR, reads them back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 签到获取列表信息
 */
public class QiaoDao_XinXiHuoQv extends BaseResultEntity<QiaoDao_XinXiHuoQv> {
    /**
     * Key strings for the fields; ROWS is lower-case like the field rows, and QDCS pairs with the
     * field QDCS1, whose setter takes a parameter named QDCS.
     */
    public static final String ROWS = "rows";
    public static final String STAFFNO = "StaffNo";
    public static final String TRNDATE = "TrnDate";
    public static final String MEMO = "Memo";
    public static final String LOCATIONX = "LocationX";
    public static final String LOCATIONY = "LocationY";

    public static final String STAFFNAME = "StaffName";
    public static final String PHOTOPATH = "PhotoPath";

    public static final String QDCS = "QDCS";

    private String rows;

    private String StaffNo;

    private String TrnDate;

    private String Memo;

    /**
     * Coordinates are kept as text, so callers must parse them before any arithmetic or map use;
     * null or empty values reach callers as they are.
     */
    private String LocationX;

    private String LocationY;

    private String StaffName;

    private String PhotoPath;

    private String QDCS1;

    public String getRows(){
        return  rows;
    }

    public void setRows(String rows){this.rows = rows;}

    public String getStaffNo(){
        return StaffNo;
    }

    public void setStaffNo(String StaffNo){this.StaffNo = StaffNo;}

    public String getTrnDate(){
        return TrnDate;
    }
    public void setTrnDate(String TrnDate){this.TrnDate = TrnDate;}
    public String getMemo(){
        return Memo;
    }
    public void setMemo(String Memo){this.Memo = Memo;}
    public String getLocationX(){
        return LocationX;
    }
    public void setLocationX(String LocationX){this.LocationX = LocationX;}
    public String getLocationY(){
        return LocationY;
    }
    public void setLocationY(String LocationY){this.LocationY = LocationY;}

    public String getStaffName(){
        return StaffName;
    }
    public void setStaffName(String StaffName){this.StaffName = StaffName;}

    public String getPhotoPath(){
        return PhotoPath;
    }
    public void setPhotoPath(String  PhotoPath){this.PhotoPath = PhotoPath;}

    public String getQDCS1(){
        return QDCS1;
    }
    /**
     * Stores into QDCS1 even though the parameter is named QDCS.
     */
    public void setQDCS1(String QDCS){this.QDCS1 = QDCS;}



    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);

        // Nine writes whose order is the parcel layout; the reads in the Parcel constructor follow
        // the same sequence from rows to QDCS1.
        dest.writeString(rows);
        dest.writeString(StaffNo);
        dest.writeString(TrnDate);
        dest.writeString(Memo);
        dest.writeString(LocationX);
        dest.writeString(LocationY);

        dest.writeString(StaffName);
        dest.writeString(PhotoPath);
        dest.writeString(QDCS1);

    }

    public QiaoDao_XinXiHuoQv(){
        super();
    }

    protected QiaoDao_XinXiHuoQv(Parcel in) {

        rows = in.readString();
        StaffNo = in.readString();
        TrnDate = in.readString();
        Memo = in.readString();
        LocationX = in.readString();
        LocationY = in.readString();

        StaffName = in.readString();
        PhotoPath = in.readString();
        QDCS1 = in.readString();


    }

    /**
     * Static CREATOR that Android uses to unparcel: createFromParcel calls the protected
     * constructor, and newArray allocates a null-filled array of the given size.
     */
    public static final Parcelable.Creator<QiaoDao_XinXiHuoQv> CREATOR = new Parcelable.Creator<QiaoDao_XinXiHuoQv>() {
        @Override
        public QiaoDao_XinXiHuoQv createFromParcel(Parcel source) {
            return new QiaoDao_XinXiHuoQv(source);
        }

        @Override
        public QiaoDao_XinXiHuoQv[] newArray(int size) {
            return new QiaoDao_XinXiHuoQv[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
