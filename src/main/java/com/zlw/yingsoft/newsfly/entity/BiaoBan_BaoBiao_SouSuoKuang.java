/*
 * Holds one entry of twelve strings, each with a getter, a setter and a key constant spelled like
 * the field, and makes the entry a Parcelable. writeToParcel writes the base class's data and then
 * the twelve strings from ItemNo to DataTypeMemo. The Parcel constructor reads them back in that
 * same order, so a new field has to go in at the same place in both methods. Nothing here
 * interprets the values: codes such as DataType and Necessary stay as strings like the "0" in the
 * sample.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BiaoBan_BaoBiao_SouSuoKuang extends BaseResultEntity<BiaoBan_BaoBiao_SouSuoKuang> implements Parcelable {

    /**
     * Each key matches its field's spelling and case, so a lookup by NAME reads the "Name" entry
     * of a record like the sample.
     */
    public static final String ITEMNO = "ItemNo";
    public static final String SEQNO = "Seqno";
    public static final String NAME = "Name";
    public static final String DATATYPE = "DataType";
    public static final String FLDNAME = "FldName";
    public static final String CONNECT = "Connect";
    public static final String SELVALUE = "SelValue";
    public static final String DEFVALUE = "DefValue";
    public static final String NECESSARY = "Necessary";
    public static final String INDEX = "Index";
    public static final String DES = "Des";
    public static final String DATATYPEMEMO = "DataTypeMemo";

    /**
     * ItemNo and Seqno arrive as text ("8" and "1" in the sample), so comparing them as strings
     * would put "10" before "8".
     */
    private String ItemNo;
    private String Seqno;
    private String Name;
    private String DataType;
    /**
     * In the sample, FldName and Connect both hold BillNo, but they are separate fields and
     * setting one leaves the other unchanged.
     */
    private String FldName;
    private String Connect;
    private String SelValue;
    private String DefValue;
    private String Necessary;
    /**
     * Although the field is named Index, it holds text; in the sample its value is the same as the
     * Name value.
     */
    private String Index;
    private String Des;
    /**
     * DataTypeMemo is a text label next to the DataType code. The class stores both and does not
     * keep them in step.
     */
    private String DataTypeMemo;
    /**
     *   {
     *       "ItemNo": "8",
     *       "Seqno": "1",
     *       "Name": "单据编号",
     *       "DataType": "0",
     *       "FldName": "BillNo",
     *       "Connect": "BillNo",
     *       "SelValue": "",
     *       "DefValue": "",
     *       "Necessary": "0",
     *       "Index": "单据编号",
     *       "Des": "",
     *       "DataTypeMemo": "字符"
     *   }
     */
    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String itemNo) {
        ItemNo = itemNo;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public String getFldName() {
        return FldName;
    }

    public void setFldName(String fldName) {
        FldName = fldName;
    }

    public String getConnect() {
        return Connect;
    }

    public void setConnect(String connect) {
        Connect = connect;
    }

    public String getSelValue() {
        return SelValue;
    }

    public void setSelValue(String selValue) {
        SelValue = selValue;
    }

    public String getDefValue() {
        return DefValue;
    }

    public void setDefValue(String defValue) {
        DefValue = defValue;
    }

    public String getNecessary() {
        return Necessary;
    }

    public void setNecessary(String necessary) {
        Necessary = necessary;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }

    public String getDataTypeMemo() {
        return DataTypeMemo;
    }

    public void setDataTypeMemo(String dataTypeMemo) {
        DataTypeMemo = dataTypeMemo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parceled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve strings follow the base data, null ones included, because writeString accepts
        // null and readString gives it back as null.
        super.writeToParcel(dest, flags);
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

    public BiaoBan_BaoBiao_SouSuoKuang() {
    }

    /**
     * Reads the twelve strings in write order. A read out of place would, for example, put Name's
     * text into Seqno and raise no error.
     */
    protected BiaoBan_BaoBiao_SouSuoKuang(Parcel in) {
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

    /**
     * Android finds this factory by the name CREATOR; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<BiaoBan_BaoBiao_SouSuoKuang> CREATOR = new Parcelable.Creator<BiaoBan_BaoBiao_SouSuoKuang>() {
        @Override
        public BiaoBan_BaoBiao_SouSuoKuang createFromParcel(Parcel source) {
            return new BiaoBan_BaoBiao_SouSuoKuang(source);
        }

        @Override
        public BiaoBan_BaoBiao_SouSuoKuang[] newArray(int size) {
            return new BiaoBan_BaoBiao_SouSuoKuang[size];
        }
    };
}
