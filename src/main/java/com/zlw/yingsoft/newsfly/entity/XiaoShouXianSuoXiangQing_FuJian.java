/*
 * Describes one attachment of a sales lead. It holds a sequence number, LindID, a type, a staff
 * number, a file name, a file path and a memo, all as Strings. Parcelable support writes the base
 * class data and then the seven fields in declaration order, and the protected Parcel constructor,
 * used by CREATOR, reads them back in the same order. The constants at the end spell out each
 * field name.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 销售线索详情---》附件
 */

public class XiaoShouXianSuoXiangQing_FuJian extends BaseResultEntity<XiaoShouXianSuoXiangQing_FuJian> {

    private String SeqNo;
    private String LindID;
    private String Type;
    private String StaffNo;
    /**
     * FileName and FilePath are independent strings. Nothing here joins them or checks that the
     * path points at an existing file.
     */
    private String FileName;
    private String FilePath;
    private String Memo;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getLindID() {
        return LindID;
    }

    public void setLindID(String lindID) {
        LindID = lindID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base class part, each field takes one writeString. A null field is written as
        // a null marker and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.SeqNo);
        dest.writeString(this.LindID);
        dest.writeString(this.Type);
        dest.writeString(this.StaffNo);
        dest.writeString(this.FileName);
        dest.writeString(this.FilePath);
        dest.writeString(this.Memo);
    }

    public XiaoShouXianSuoXiangQing_FuJian() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Swapping any two
     * reads, for example FileName and FilePath, would store each value under the other's field.
     */
    protected XiaoShouXianSuoXiangQing_FuJian(Parcel in) {
        this.SeqNo = in.readString();
        this.LindID = in.readString();
        this.Type = in.readString();
        this.StaffNo = in.readString();
        this.FileName = in.readString();
        this.FilePath = in.readString();
        this.Memo = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds an
     * attachment from a parcel.
     */
    public static final Parcelable.Creator<XiaoShouXianSuoXiangQing_FuJian> CREATOR = new Parcelable.Creator<XiaoShouXianSuoXiangQing_FuJian>() {
        @Override
        public XiaoShouXianSuoXiangQing_FuJian createFromParcel(Parcel source) {
            return new XiaoShouXianSuoXiangQing_FuJian(source);
        }

        @Override
        public XiaoShouXianSuoXiangQing_FuJian[] newArray(int size) {
            return new XiaoShouXianSuoXiangQing_FuJian[size];
        }
    };

    /**
     * These constants repeat the field names, including the spelling "LindID". Each is an
     * independent literal, so renaming a field does not change its constant.
     */
    public static final String SEQNO = "SeqNo";
    public static final String LINDID = "LindID";
    public static final String TYPE = "Type";
    public static final String STAFFNO = "StaffNo";
    public static final String FILENAME = "FileName";
    public static final String FILEPATH = "FilePath";
    public static final String MEMO = "Memo";
}
