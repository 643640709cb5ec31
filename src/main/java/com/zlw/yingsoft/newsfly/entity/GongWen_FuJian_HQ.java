/*
 * Carries one file record as seven strings (sequence number, path, name, memo, size, upload date
 * and staff name), with no parsing or checks on any of them. Values enter through the setters or
 * the Parcel constructor and leave through the getters or writeToParcel, so an instance can be
 * flattened into an Android Parcel and rebuilt from it via CREATOR. The field order must stay the
 * same in writeToParcel and the Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 公文附件获取 实体
 */
public class GongWen_FuJian_HQ extends BaseResultEntity<GongWen_FuJian_HQ> {

    /**
     * Each constant's value is the exact name of the matching field below, capital first letter
     * included.
     */
    public static final String SEQNO = "Seqno";
    public static final String FILEPATH = "FilePath";
    public static final String FILENAME = "FileName";
    public static final String MEMO = "Memo";
    public static final String FILESIZE = "FileSize";
    public static final String TRNDATE = "TrnDate";
    public static final String STAFFNAME = "StaffName";

    //序号
    private String Seqno;
    //文件路径
    private String FilePath;
    //文件名
    private String FileName;
    //备注
    private String Memo;
    //文件大小
    private String FileSize;
    //上传日期
    private String TrnDate;
    //员工姓名
    private String StaffName;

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

    /**
     * FileSize is returned as raw text; nothing here parses it, so any numeric value or unit is
     * left to the caller.
     */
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

    /**
     * Writes the superclass's data first, then the seven fields; Parcel.writeString accepts null,
     * so unset fields are written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Seqno);
        dest.writeString(FilePath);
        dest.writeString(FileName);
        dest.writeString(Memo);
        dest.writeString(FileSize);
        dest.writeString(TrnDate);
        dest.writeString(StaffName);
    }

    /**
     * Leaves every field null until a setter assigns it.
     */
    public GongWen_FuJian_HQ() {
    }

    /**
     * Reads the seven fields back in the exact order writeToParcel writes them, Seqno first and
     * StaffName last; swapping one read or write on only one side shifts every later value into
     * the wrong field.
     */
    protected GongWen_FuJian_HQ(Parcel in) {
        Seqno = in.readString();
        FilePath = in.readString();
        FileName = in.readString();
        Memo = in.readString();
        FileSize = in.readString();
        TrnDate = in.readString();
        StaffName = in.readString();
    }

    /**
     * Zero tells Android the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and named this
     * way; createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<GongWen_FuJian_HQ> CREATOR = new Parcelable.Creator<GongWen_FuJian_HQ>() {
        @Override
        public GongWen_FuJian_HQ createFromParcel(Parcel source) {
            return new GongWen_FuJian_HQ(source);
        }

        @Override
        public GongWen_FuJian_HQ[] newArray(int size) {
            return new GongWen_FuJian_HQ[size];
        }
    };
}
