/*
 * Describes one record of string settings together with a list of BaoBiao_ZiBiao child entries
 * held in list1. Both levels are Parcelable. writeToParcel writes the parent data from
 * BaseResultEntity, then ten strings, then the child list. The Parcel constructor reads the ten
 * strings and rebuilds the list through BaoBiao_ZiBiao.CREATOR. The SQL-named fields are stored as
 * plain text, and nothing in this class runs or checks them.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

public class BaoBiao_ZhuBiao extends BaseResultEntity<BaoBiao_ZhuBiao> {
    /**
     * Key text equal to each field name below, one constant per string field. list1 has no
     * constant.
     */
    public static final String ITEMNO = "ItemNo";
    public static final String TYPE = "Type";
    public static final String SQLSTRING = "SQLString";
    public static final String SQLWHERE = "SQLWhere";
    public static final String SQLORDER = "SQLOrder";
    public static final String MEMO = "Memo";
    public static final String RPTPAGE = "RptPage";
    public static final String CHARTSTYLE = "ChartStyle";
    public static final String PAGESIZE = "PageSize";
    public static final String IFLOAD = "IfLoad";

    private String ItemNo;
    private String Type;
    private String SQLString;
    private String SQLWhere;
    private String SQLOrder;
    private String Memo;
    private String RptPage;
    private String ChartStyle;
    private String PageSize;
    private String IfLoad;

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object.
     */
    public ArrayList<BaoBiao_ZiBiao> getList1() {
        return list1;
    }

    /**
     * Keeps the caller's list by reference. Null is allowed and is still null after a trip through
     * a parcel.
     */
    public void setList1(ArrayList<BaoBiao_ZiBiao> list1) {
        this.list1 = list1;
    }

    /**
     * Child entries. Each element is written through BaoBiao_ZiBiao's own writeToParcel, so that
     * class must remain Parcelable for this one to parcel.
     */
    private ArrayList<BaoBiao_ZiBiao> list1;

    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String ItemNo) {
        this.ItemNo = ItemNo;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getSQLString() {
        return SQLString;
    }

    public void setSQLString(String SQLString) {
        this.SQLString = SQLString;
    }

    public String getSQLWhere() {
        return SQLWhere;
    }

    public void setSQLWhere(String SQLWhere) {
        this.SQLWhere = SQLWhere;
    }

    public String getSQLOrder() {
        return SQLOrder;
    }

    public void setSQLOrder(String SQLOrder) {
        this.SQLOrder = SQLOrder;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getRptPage() {
        return RptPage;
    }

    public void setRptPage(String RptPage) {
        this.RptPage = RptPage;
    }

    public String getChartStyle() {
        return ChartStyle;
    }

    public void setChartStyle(String ChartStyle) {
        this.ChartStyle = ChartStyle;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String PageSize) {
        this.PageSize = PageSize;
    }

    public String getIfLoad() {
        return IfLoad;
    }

    public void setIfLoad(String IfLoad) {
        this.IfLoad = IfLoad;
    }

    public BaoBiao_ZhuBiao() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ItemNo);
        dest.writeString(this.Type);
        dest.writeString(this.SQLString);
        dest.writeString(this.SQLWhere);
        dest.writeString(this.SQLOrder);
        dest.writeString(this.Memo);
        dest.writeString(this.RptPage);
        dest.writeString(this.ChartStyle);
        dest.writeString(this.PageSize);
        dest.writeString(this.IfLoad);
        // writeTypedList writes a count (-1 for a null list) and then each element.
        // createTypedArrayList in the constructor reads that count back, so the list must stay at
        // the same position, last, in both methods.
        dest.writeTypedList(this.list1);
    }

    protected BaoBiao_ZhuBiao(Parcel in) {
        // Same order as writeToParcel: ten strings, then the list. Moving a line here without
        // moving its twin there shifts every later value into the wrong field.
        this.ItemNo = in.readString();
        this.Type = in.readString();
        this.SQLString = in.readString();
        this.SQLWhere = in.readString();
        this.SQLOrder = in.readString();
        this.Memo = in.readString();
        this.RptPage = in.readString();
        this.ChartStyle = in.readString();
        this.PageSize = in.readString();
        this.IfLoad = in.readString();
        // Rebuilds each child with BaoBiao_ZiBiao.CREATOR. A written count of -1 gives null here
        // rather than an empty list.
        this.list1 = in.createTypedArrayList(BaoBiao_ZiBiao.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, and newArray returns
     * an array of nulls.
     */
    public static final Parcelable.Creator<BaoBiao_ZhuBiao> CREATOR = new Parcelable.Creator<BaoBiao_ZhuBiao>() {
        @Override
        public BaoBiao_ZhuBiao createFromParcel(Parcel source) {
            return new BaoBiao_ZhuBiao(source);
        }

        @Override
        public BaoBiao_ZhuBiao[] newArray(int size) {
            return new BaoBiao_ZhuBiao[size];
        }
    };
}
