/*
 * Holds one list entry of ten String fields, from ItemIndex to ChartStyle. Each has a getter, a
 * setter and a key constant whose value is the field's exact name. The class is Parcelable:
 * writeToParcel writes the fields after the base class's data, and CREATOR builds objects through
 * the protected Parcel constructor, which reads them back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class Get_BaoBiao_List extends BaseResultEntity<Get_BaoBiao_List> {

    /**
     * Each value equals its field's name, letter case included; for example, IFPARENT is
     * "IfParent" for the field IfParent.
     */
    public static final String ITEMINDEX = "ItemIndex";
    public static final String ITEMNO = "ItemNo";
    public static final String ITEMNAME = "ItemName";
    public static final String PAGENAME = "PageName";
    public static final String IFPARENT = "IfParent";
    public static final String SEQNO = "Seqno";
    public static final String NAME = "Name";
    public static final String DATATYPE = "DataType";
    public static final String SELVALUE = "SelValue";
    public static final String CHARTSTYLE = "ChartStyle";




    /**
     * Even flag-like or index-like fields such as IfParent, ItemIndex and Seqno are Strings, so
     * any comparison or parsing is left to the code that uses them.
     */
    private String ItemIndex;
    private String ItemNo;
    private String ItemName;
    private String PageName;
    private String IfParent;
    private String Seqno;
    private String Name;
    private String DataType;
    private String SelValue;
    private String ChartStyle;

    public String getItemIndex() {
        return ItemIndex;
    }

    /**
     * The parameter is named like the field, so "this." is needed for the assignment to reach the
     * field.
     */
    public void setItemIndex(String ItemIndex) {
        this.ItemIndex = ItemIndex;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String PageName) {
        this.PageName = PageName;
    }

    public String getIfParent() {
        return IfParent;
    }

    public void setIfParent(String IfParent) {
        this.IfParent = IfParent;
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

    public String getSelValue() {
        return SelValue;
    }

    public void setSelValue(String SelValue) {
        this.SelValue = SelValue;
    }

    public String getChartStyle() {
        return ChartStyle;
    }

    public void setChartStyle(String ChartStyle) {
        this.ChartStyle = ChartStyle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, then the ten fields in declaration order. A null field is
        // written as null, not skipped.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ItemIndex);
        dest.writeString(this.ItemNo);
        dest.writeString(this.ItemName);
        dest.writeString(this.PageName);
        dest.writeString(this.IfParent);
        dest.writeString(this.Seqno);
        dest.writeString(this.Name);
        dest.writeString(this.DataType);
        dest.writeString(this.SelValue);
        dest.writeString(this.ChartStyle);
    }

    public Get_BaoBiao_List() {
    }

    /**
     * The ten fields are read in exactly writeToParcel's order; a mismatch would shift every later
     * value into the wrong field.
     */
    protected Get_BaoBiao_List(Parcel in) {
        this.ItemIndex = in.readString();
        this.ItemNo = in.readString();
        this.ItemName = in.readString();
        this.PageName = in.readString();
        this.IfParent = in.readString();
        this.Seqno = in.readString();
        this.Name = in.readString();
        this.DataType = in.readString();
        this.SelValue = in.readString();
        this.ChartStyle = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this public static CREATOR to rebuild instances. createFromParcel calls the
     * protected constructor.
     */
    public static final Parcelable.Creator<Get_BaoBiao_List> CREATOR = new Parcelable.Creator<Get_BaoBiao_List>() {
        @Override
        public Get_BaoBiao_List createFromParcel(Parcel source) {
            return new Get_BaoBiao_List(source);
        }

        @Override
        public Get_BaoBiao_List[] newArray(int size) {
            return new Get_BaoBiao_List[size];
        }
    };
}
