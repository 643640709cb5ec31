/*
 * Holds one row of nine strings (StkNo, StkName, Spec, UseNum, AddNum, SeqNo, TypeSeqNo, TypeName
 * and Memo), with a getter and setter for each, and makes the row an Android Parcel type.
 * writeToParcel lets the base class write first and then writes all nine fields. CREATOR passes a
 * Parcel to the protected constructor, which reads the fields back in that same sequence. UseNum
 * and AddNum are kept as text, so any arithmetic on them needs parsing by the caller.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShuLiangXiuGai extends BaseResultEntity<ShuLiangXiuGai> {
    /**
     * Key strings that match the field names letter for letter; SeqNo here has a capital N.
     */
    public static final String STKNO = "StkNo";
    public static final String STKNAME = "StkName";
    public static final String SPEC = "Spec";
    public static final String USENUM = "UseNum";
    public static final String ADDNUM = "AddNum";
    public static final String SEQNO = "SeqNo";
    public static final String TYPESEQNO = "TypeSeqNo";
    public static final String TYPENAME = "TypeName";
    public static final String MEMO = "Memo";

    private String StkNo;
    private String StkName;
    private String Spec;
    /**
     * Quantities stay strings: a value such as "2.5" or "" is stored and returned as given and
     * never converted.
     */
    private String UseNum;
    private String AddNum;
    private String SeqNo;
    private String TypeSeqNo;
    private String TypeName;
    private String Memo;



    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String value) {
        this.StkNo = value;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String value) {
        this.StkName = value;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String value) {
        this.Spec = value;
    }

    public String getUseNum() {
        return UseNum;
    }

    public void setUseNum(String value) {
        this.UseNum = value;
    }

    public String getAddNum() {
        return AddNum;
    }

    public void setAddNum(String value) {
        this.AddNum = value;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String value) {
        this.SeqNo = value;
    }

    public String getTypeSeqNo() {
        return TypeSeqNo;
    }

    public void setTypeSeqNo(String value) {
        this.TypeSeqNo = value;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String value) {
        this.TypeName = value;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        this.Memo = value;
    }



    public ShuLiangXiuGai() {
    }

    /**
     * Reads fields in StkNo-to-Memo order, the exact order writeToParcel writes them; a new field
     * must be added at the same position on both sides, or every later field shifts by one.
     */
    protected ShuLiangXiuGai(Parcel in) {
        this.StkNo = in.readString();
        this.StkName = in.readString();
        this.Spec = in.readString();
        this.UseNum = in.readString();
        this.AddNum = in.readString();
        this.SeqNo = in.readString();
        this.TypeSeqNo = in.readString();
        this.TypeName = in.readString();
        this.Memo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(StkNo);
        dest.writeString(StkName);
        dest.writeString(Spec);
        dest.writeString(UseNum);
        dest.writeString(AddNum);
        dest.writeString(SeqNo);
        dest.writeString(TypeSeqNo);
        dest.writeString(TypeName);
        dest.writeString(Memo);
    }

    /**
     * Android requires this field under this exact name; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<ShuLiangXiuGai> CREATOR = new Parcelable.Creator<ShuLiangXiuGai>() {
        @Override
        public ShuLiangXiuGai createFromParcel(Parcel source) {
            return new ShuLiangXiuGai(source);
        }

        @Override
        public ShuLiangXiuGai[] newArray(int size) {
            return new ShuLiangXiuGai[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
