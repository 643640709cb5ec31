/*
 * Holds four strings, SeqNo, DocCode, TypeName and ChooseStaffNo, as a parcelable result entity,
 * with a public key constant spelled like each field. writeToParcel calls the base class's writer
 * and then writes the four strings; the CREATOR builds instances through the protected
 * constructor, which reads four strings in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LeiBie_HuoQu extends BaseResultEntity<LeiBie_HuoQu> {
    public static final String SEQNO = "SeqNo";
    public static final String DOCCODE = "DocCode";
    public static final String TYPENAME = "TypeName";
    public static final String CHOOSESTAFFNO = "ChooseStaffNo";
    private String SeqNo;
    private String DocCode;
    private String TypeName;
    private String ChooseStaffNo;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getChooseStaffNo() {
        return ChooseStaffNo;
    }

    public void setChooseStaffNo(String chooseStaffNo) {
        ChooseStaffNo = chooseStaffNo;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each field goes through writeString, which also accepts null, so unset fields travel as
        // nulls.
        dest.writeString(SeqNo);
        dest.writeString(DocCode);
        dest.writeString(TypeName);
        dest.writeString(ChooseStaffNo);
    }

    /**
     * Android looks up this public static CREATOR field by name when rebuilding instances;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<LeiBie_HuoQu> CREATOR = new Parcelable.Creator<LeiBie_HuoQu>() {
        @Override
        public LeiBie_HuoQu createFromParcel(Parcel source) {
            return new LeiBie_HuoQu(source);
        }

        @Override
        public LeiBie_HuoQu[] newArray(int size) {
            return new LeiBie_HuoQu[size];
        }
    };

    public LeiBie_HuoQu() {}

    protected LeiBie_HuoQu(Parcel source) {
        // These four reads mirror the writes in writeToParcel one for one, so adding a field means
        // adding a write and a read at the same position.
        this.SeqNo = source.readString();
        this.DocCode = source.readString();
        this.TypeName = source.readString();
        this.ChooseStaffNo = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
