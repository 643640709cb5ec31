/*
 * Carries fourteen String attributes, each with a plain getter, a setter and a key constant
 * spelled like the field. The object travels through a Parcel. writeToParcel lets BaseResultEntity
 * write first, then appends the fourteen strings in declaration order. CREATOR rebuilds instances
 * through the protected constructor, which reads the strings in that same order. Fields start as
 * null, and nothing here converts or validates them.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class XinZengBiaoDan_ZiBiaoNeiRongPanDuan extends BaseResultEntity<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> {
    /**
     * Every value is kept as a String, including numeric-looking ones such as SeqNo and Length. A
     * field that is never set stays null and is written to the Parcel as null.
     */
    private String DocCode;
    private String SeqNo;
    private String TblName;
    private String FldName;
    private String FldChiName;
    private String DataType;
    private String Length;
    private String IfMust;
    private String IfSelect;
    private String QueryNo;
    private String Formula;
    private String AuCode;
    private String DisStaff;
    private String LinAddress;

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        this.DocCode = value;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String value) {
        this.SeqNo = value;
    }

    public String getTblName() {
        return TblName;
    }

    public void setTblName(String value) {
        this.TblName = value;
    }

    public String getFldName() {
        return FldName;
    }

    public void setFldName(String value) {
        this.FldName = value;
    }

    public String getFldChiName() {
        return FldChiName;
    }

    public void setFldChiName(String value) {
        this.FldChiName = value;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String value) {
        this.DataType = value;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String value) {
        this.Length = value;
    }

    public String getIfMust() {
        return IfMust;
    }

    public void setIfMust(String value) {
        this.IfMust = value;
    }

    public String getIfSelect() {
        return IfSelect;
    }

    public void setIfSelect(String value) {
        this.IfSelect = value;
    }

    public String getQueryNo() {
        return QueryNo;
    }

    public void setQueryNo(String value) {
        this.QueryNo = value;
    }

    public String getFormula() {
        return Formula;
    }

    public void setFormula(String value) {
        this.Formula = value;
    }

    public String getAuCode() {
        return AuCode;
    }

    public void setAuCode(String value) {
        this.AuCode = value;
    }

    public String getDisStaff() {
        return DisStaff;
    }

    public void setDisStaff(String value) {
        this.DisStaff = value;
    }

    public String getLinAddress() {
        return LinAddress;
    }

    public void setLinAddress(String value) {
        this.LinAddress = value;
    }

    /**
     * Android looks up this field by its exact name when unparcelling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<XinZengBiaoDan_ZiBiaoNeiRongPanDuan> CREATOR = new Parcelable.Creator<XinZengBiaoDan_ZiBiaoNeiRongPanDuan>() {
        @Override
        public XinZengBiaoDan_ZiBiaoNeiRongPanDuan createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the strings by
            // position.
            return new XinZengBiaoDan_ZiBiaoNeiRongPanDuan(source);
        }

        @Override
        public XinZengBiaoDan_ZiBiaoNeiRongPanDuan[] newArray(int size) {
            // Only allocates an array of the requested size with every slot null; Parcel calls it
            // when reading arrays of this type.
            return new XinZengBiaoDan_ZiBiaoNeiRongPanDuan[size];
        }
    };

    /**
     * Each constant holds its field's name character for character, so a field rename has to be
     * copied into its constant by hand.
     */
    public static final String DOCCODE = "DocCode";

    public static final String SEQNO = "SeqNo";

    public static final String TBLNAME = "TblName";

    public static final String FLDNAME = "FldName";

    public static final String FLDCHINAME = "FldChiName";

    public static final String DATATYPE = "DataType";

    public static final String LENGTH = "Length";

    public static final String IFMUST = "IfMust";

    public static final String IFSELECT = "IfSelect";

    public static final String QUERYNO = "QueryNo";

    public static final String FORMULA = "Formula";

    public static final String AUCODE = "AuCode";

    public static final String DISSTAFF = "DisStaff";

    public static final String LINADDRESS = "LinAddress";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so its data sits ahead of this class's strings in the
        // Parcel.
        super.writeToParcel(dest, flags);
        // This is the wire order, and the Parcel constructor reads by position, so adding,
        // removing or swapping a line here needs the same change there. A null field is written as
        // a null marker.
        dest.writeString(this.DocCode);
        dest.writeString(this.SeqNo);
        dest.writeString(this.TblName);
        dest.writeString(this.FldName);
        dest.writeString(this.FldChiName);
        dest.writeString(this.DataType);
        dest.writeString(this.Length);
        dest.writeString(this.IfMust);
        dest.writeString(this.IfSelect);
        dest.writeString(this.QueryNo);
        dest.writeString(this.Formula);
        dest.writeString(this.AuCode);
        dest.writeString(this.DisStaff);
        dest.writeString(this.LinAddress);
    }

    /**
     * Leaves all fourteen fields null until their setters run.
     */
    public XinZengBiaoDan_ZiBiaoNeiRongPanDuan() {
    }

    /**
     * Reads with no field tags, purely by position: the first string becomes DocCode and the
     * fourteenth becomes LinAddress.
     */
    protected XinZengBiaoDan_ZiBiaoNeiRongPanDuan(Parcel in) {
        this.DocCode = in.readString();
        this.SeqNo = in.readString();
        this.TblName = in.readString();
        this.FldName = in.readString();
        this.FldChiName = in.readString();
        this.DataType = in.readString();
        this.Length = in.readString();
        this.IfMust = in.readString();
        this.IfSelect = in.readString();
        this.QueryNo = in.readString();
        this.Formula = in.readString();
        this.AuCode = in.readString();
        this.DisStaff = in.readString();
        this.LinAddress = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors; plain strings never need the
        // CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }
}
