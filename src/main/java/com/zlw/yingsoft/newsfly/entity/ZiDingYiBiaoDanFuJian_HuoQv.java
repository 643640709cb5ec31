/*
 * Holds one file record as seven string fields on top of BaseResultEntity and makes it Parcelable
 * so it can move between Android components. Values are stored exactly as set: size and date stay
 * text, and nothing here parses or checks them. writeToParcel flattens the record after the
 * base-class data, and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ZiDingYiBiaoDanFuJian_HuoQv extends BaseResultEntity<ZiDingYiBiaoDanFuJian_HuoQv> {

    private String Seqno;
    private String FilePath;
    private String FileName;
    private String Memo;
    private String FileSize;
    private String TrnDate;
    private String StaffName;

    /**
     * Each constant equals its field name character for character, including the leading capital,
     * so lookups by these keys must match that case.
     */
    public static final String SEQNO="Seqno";
    public static final String FILEPATH="FilePath";
    public static final String FILENAME="FileName";
    public static final String MEMO="Memo";
    public static final String FILESIZE="FileSize";
    public static final String TRNDATE="TrnDate";
    public static final String STAFFNAME="StaffName";

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Strings go in declaration order after the base data; a parcel holds no field names, so
        // inserting or reordering a line here must be mirrored where the parcel is read.
        dest.writeString(this.Seqno);
        dest.writeString(this.FilePath);
        dest.writeString(this.FileName);
        dest.writeString(this.Memo);
        dest.writeString(this.FileSize);
        dest.writeString(this.TrnDate);
        dest.writeString(this.StaffName);
    }

    public ZiDingYiBiaoDanFuJian_HuoQv() {
    }

    /**
     * Assigns the seven fields from consecutive readString calls; a field written as null comes
     * back as null.
     */
    protected ZiDingYiBiaoDanFuJian_HuoQv(Parcel in) {
        this.Seqno = in.readString();
        this.FilePath = in.readString();
        this.FileName = in.readString();
        this.Memo = in.readString();
        this.FileSize = in.readString();
        this.TrnDate = in.readString();
        this.StaffName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild instances from a parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ZiDingYiBiaoDanFuJian_HuoQv> CREATOR = new Parcelable.Creator<ZiDingYiBiaoDanFuJian_HuoQv>() {
        @Override
        public ZiDingYiBiaoDanFuJian_HuoQv createFromParcel(Parcel source) {
            return new ZiDingYiBiaoDanFuJian_HuoQv(source);
        }

        @Override
        public ZiDingYiBiaoDanFuJian_HuoQv[] newArray(int size) {
            return new ZiDingYiBiaoDanFuJian_HuoQv[size];
        }
    };
}
