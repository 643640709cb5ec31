/*
 * Carries the metadata row described in the comment below as five strings, each with a key
 * constant that spells the field's name. Accessors store and return values unchanged, and
 * Parcelable support writes the superclass state and then the five fields in declaration order,
 * which the Parcel constructor reads back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/*
* 属性名称	描述
TblName	表名
FldName	字段名
FldChiName	字段中文名
DataType	数据类型
IfSelect	是否选择
* */
public class DSDJ_BiaoJiPanDuan extends BaseResultEntity<DSDJ_BiaoJiPanDuan> {


    public static final String TBLNAME = "TblName";
    private String TblName;
    public static final String FLDNAME = "FldName";
    private String FldName;
    public static final String FLDCHINAME = "FldChiName";
    private String FldChiName;
    public static final String DATATYPE = "DataType";
    private String DataType;
    public static final String IFSELECT = "IfSelect";
    /**
     * The selection flag is text, not a boolean, and this class does not define which values mean
     * selected.
     */
    private String IfSelect;

    public String getTblName() {
        return TblName;
    }

    public void setTblName(String tblName) {
        TblName = tblName;
    }

    public String getFldName() {
        return FldName;
    }

    public void setFldName(String fldName) {
        FldName = fldName;
    }

    public String getFldChiName() {
        return FldChiName;
    }

    public void setFldChiName(String fldChiName) {
        FldChiName = fldChiName;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public String getIfSelect() {
        return IfSelect;
    }

    public void setIfSelect(String ifSelect) {
        IfSelect = ifSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state goes first. The five writes that follow must stay in the same order
        // as the reads in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.TblName);
        dest.writeString(this.FldName);
        dest.writeString(this.FldChiName);
        dest.writeString(this.DataType);
        dest.writeString(this.IfSelect);
    }

    /**
     * Kept because declaring the Parcel constructor removes the implicit default one; an empty
     * instance has all five fields null.
     */
    public DSDJ_BiaoJiPanDuan() {
    }

    /**
     * Each read takes the next string written, so adding a field means adding it at the same
     * position in writeToParcel.
     */
    protected DSDJ_BiaoJiPanDuan(Parcel in) {
        this.TblName = in.readString();
        this.FldName = in.readString();
        this.FldChiName = in.readString();
        this.DataType = in.readString();
        this.IfSelect = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR; createFromParcel delegates to
     * the protected constructor and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<DSDJ_BiaoJiPanDuan> CREATOR = new Parcelable.Creator<DSDJ_BiaoJiPanDuan>() {
        @Override
        public DSDJ_BiaoJiPanDuan createFromParcel(Parcel source) {
            return new DSDJ_BiaoJiPanDuan(source);
        }

        @Override
        public DSDJ_BiaoJiPanDuan[] newArray(int size) {
            return new DSDJ_BiaoJiPanDuan[size];
        }
    };
}
