/*
 * Holds one record as nine strings (CatalogNo, CataName, DocNo, Seqno, FName, FPath, StaffNo,
 * UpDate and Memo), each behind a plain getter and setter, and makes the record an Android Parcel
 * type. writeToParcel lets the base class write first and then appends DocNo through Memo. CREATOR
 * hands a Parcel to the protected constructor, which reads those strings back in the same
 * sequence. Nothing here parses, trims or validates a value, so null or empty text set on a field
 * is returned unchanged.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShouHou_Tu_HuoQu extends BaseResultEntity<ShouHou_Tu_HuoQu> {
    /**
     * Key strings, one per field, each spelled with the same letters and case as the field it
     * names, such as "Seqno" with a lower-case n.
     */
    public static final String CATALOGNO = "CatalogNo";
    public static final String CATANAME = "CataName";
    public static final String DOCNO = "DocNo";
    public static final String SEQNO = "Seqno";
    public static final String FNAME = "FName";
    public static final String FPATH = "FPath";
    public static final String STAFFNO = "StaffNo";
    public static final String UPDATE = "UpDate";
    public static final String MEMO = "Memo";

    private String CatalogNo;
    private String CataName;
    private String DocNo;
    private String Seqno;
    private String FName;
    private String FPath;
    private String StaffNo;
    private String UpDate;
    private String Memo;



    public String getCatalogNo() {
        return CatalogNo;
    }

    public void setCatalogNo(String value) {
        this.CatalogNo = value;
    }

    public String getCataName() {
        return CataName;
    }

    public void setCataName(String value) {
        this.CataName = value;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        this.DocNo = value;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String value) {
        this.Seqno = value;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String value) {
        this.FName = value;
    }

    public String getFPath() {
        return FPath;
    }

    public void setFPath(String value) {
        this.FPath = value;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        this.StaffNo = value;
    }

    public String getUpDate() {
        return UpDate;
    }

    public void setUpDate(String value) {
        this.UpDate = value;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        this.Memo = value;
    }



    public ShouHou_Tu_HuoQu() {
    }

    /**
     * Each readString must pair with the writeString at the same position in writeToParcel;
     * swapping two reads, for example FName and FPath, would silently put the path into FName and
     * the name into FPath.
     */
    protected ShouHou_Tu_HuoQu(Parcel in) {
        this.DocNo = in.readString();
        this.Seqno = in.readString();
        this.FName = in.readString();
        this.FPath = in.readString();
        this.StaffNo = in.readString();
        this.UpDate = in.readString();
        this.Memo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its own data before this class's strings are appended.
        super.writeToParcel(dest, flags);
        dest.writeString(DocNo);
        dest.writeString(Seqno);
        dest.writeString(FName);
        dest.writeString(FPath);
        dest.writeString(StaffNo);
        dest.writeString(UpDate);
        dest.writeString(Memo);
    }

    /**
     * Android finds this static field by the name CREATOR when unmarshalling; newArray returns an
     * array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<ShouHou_Tu_HuoQu> CREATOR = new Parcelable.Creator<ShouHou_Tu_HuoQu>() {
        @Override
        public ShouHou_Tu_HuoQu createFromParcel(Parcel source) {
            return new ShouHou_Tu_HuoQu(source);
        }

        @Override
        public ShouHou_Tu_HuoQu[] newArray(int size) {
            return new ShouHou_Tu_HuoQu[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
