/*
 * Holds one child entry of BaoBiao_ZhuBiao: twelve string values such as Seqno, Name, DataType and
 * DefValue, with getters, setters and Android Parcel support. BaoBiao_ZhuBiao writes a list of
 * these with writeTypedList and reads it back with this class's CREATOR, so the parcel layout here
 * is part of the parent's layout too. writeToParcel writes BaseResultEntity data first and then
 * the twelve strings. The Parcel constructor reads the twelve strings back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoBiao_ZiBiao extends BaseResultEntity<BaoBiao_ZiBiao> {
    /**
     * Key text for each field. Each text matches its field name, including the lowercase n of
     * Seqno.
     */
    public static final String ITEMNO = "ItemNo";
    public static final String SEQNO = "Seqno";
    public static final String NAME = "Name";
    public static final String DATATYPE = "DataType";
    public static final String FLDNAME = "FldName";
    public static final String DATATYPEMEMO = "DataTypeMemo";
    public static final String DEFVALUE = "DefValue";
    public static final String DES = "Des";
    public static final String SELVALUE = "SelValue";
    public static final String NECESSARY = "Necessary";
    public static final String INDEX = "Index";
    public static final String CONNECT = "Connect";

    /**
     * Declaration order here, not constant order, is the parcel order. For example, Connect and
     * SelValue are the sixth and seventh strings written.
     */
    private String ItemNo;
    private String Seqno;
    private String Name;
    private String DataType;
    private String FldName;
    private String Connect;
    private String SelValue;
    private String DefValue;
    /**
     * Necessary and Index are text as well, so any flag or number they hold is never parsed in
     * this class.
     */
    private String Necessary;
    private String Index;
    private String Des;
    private String DataTypeMemo;

    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String Seqno) {
        this.Seqno = Seqno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getFldName() {
        return FldName;
    }

    public void setFldName(String FldName) {
        this.FldName = FldName;
    }

    public String getConnect() {
        return Connect;
    }

    public void setConnect(String Connect) {
        this.Connect = Connect;
    }

    public String getSelValue() {
        return SelValue;
    }

    public void setSelValue(String SelValue) {
        this.SelValue = SelValue;
    }

    public String getDefValue() {
        return DefValue;
    }

    public void setDefValue(String DefValue) {
        this.DefValue = DefValue;
    }

    public String getNecessary() {
        return Necessary;
    }

    public void setNecessary(String Necessary) {
        this.Necessary = Necessary;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String Index) {
        this.Index = Index;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String Des) {
        this.Des = Des;
    }

    public String getDataTypeMemo() {
        return DataTypeMemo;
    }

    public void setDataTypeMemo(String DataTypeMemo) {
        this.DataTypeMemo = DataTypeMemo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Twelve strings in field order. The Parcel constructor must read them in exactly this
        // sequence. For example, swapping Connect and SelValue here alone would load each into the
        // other's field.
        dest.writeString(this.ItemNo);
        dest.writeString(this.Seqno);
        dest.writeString(this.Name);
        dest.writeString(this.DataType);
        dest.writeString(this.FldName);
        dest.writeString(this.Connect);
        dest.writeString(this.SelValue);
        dest.writeString(this.DefValue);
        dest.writeString(this.Necessary);
        dest.writeString(this.Index);
        dest.writeString(this.Des);
        dest.writeString(this.DataTypeMemo);
    }

    public BaoBiao_ZiBiao() {
    }

    protected BaoBiao_ZiBiao(Parcel in) {
        // Mirrors writeToParcel line for line, starting with ItemNo and ending with DataTypeMemo.
        this.ItemNo = in.readString();
        this.Seqno = in.readString();
        this.Name = in.readString();
        this.DataType = in.readString();
        this.FldName = in.readString();
        this.Connect = in.readString();
        this.SelValue = in.readString();
        this.DefValue = in.readString();
        this.Necessary = in.readString();
        this.Index = in.readString();
        this.Des = in.readString();
        this.DataTypeMemo = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says no special contents such as file descriptors are present.
        return 0;
    }

    /**
     * Used by BaoBiao_ZhuBiao's createTypedArrayList to build each list element, and by Android
     * for any direct unparceling. newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<BaoBiao_ZiBiao> CREATOR = new Parcelable.Creator<BaoBiao_ZiBiao>() {
        @Override
        public BaoBiao_ZiBiao createFromParcel(Parcel source) {
            return new BaoBiao_ZiBiao(source);
        }

        @Override
        public BaoBiao_ZiBiao[] newArray(int size) {
            return new BaoBiao_ZiBiao[size];
        }
    };
}
