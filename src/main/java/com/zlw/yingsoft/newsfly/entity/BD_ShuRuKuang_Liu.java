/*
 * Describes one field entry as seventeen strings, including table and field names, key flags,
 * length, query flags and four counters. It pairs each field with a key constant whose text is the
 * field name. The entry can be passed through a Parcel: writeToParcel writes the base entity's
 * data and then all seventeen strings in declaration order, and the protected constructor reads
 * them back in that same order. Parcel data has no names, only positions, so any added, removed or
 * reordered field must be changed identically in both methods.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BD_ShuRuKuang_Liu extends BaseResultEntity<BD_ShuRuKuang_Liu> {
    /**
     * The text of each key constant is the same as the field it names, for example FLDNAME is
     * "FldName" for FldName.
     */
    public static final String TBLNAME = "TblName";
    public static final String FLDNAME = "FldName"; //字段名
    public static final String CFLDNAME = "CFldName"; //中文字段名
    public static final String XTYPE = "xType";
    public static final String IFPRIMARYKEY = "IfPrimaryKey";
    public static final String IFFOREIGNKEY = "IfForeignKey"; //外键
    public static final String FOREIGNTBL = "ForeignTbl"; //外键关联表
    public static final String LENGTH = "Length";
    public static final String IFQUERY = "IfQuery"; //查询

    /**
     * Everything is stored as a String, including Length and the flags, so a numeric or yes/no use
     * needs parsing by the caller.
     */
    private String TblName;
    private String FldName;
    private String CFldName;
    private String xType;
    private String IfPrimaryKey;
    private String IfForeignKey;
    private String ForeignTbl;
    private String Length;
    private String IfQuery;
    /**
     * This constant sits between the two field groups but follows the same rule: "QueryID" matches
     * the field QueryID.
     */
    public static final String QUERYID = "QueryID";

    public static final String IFFIND = "IfFind";
    public static final String IFSHOW = "IfShow";
    public static final String IFEDIT = "IfEdit";
    public static final String WCLNUM = "WCLnum";
    public static final String YLXNUM = "YLXnum";
    public static final String YGBNUM = "YGBnum";
    public static final String WGBNUM = "WGBnum";

    /**
     * The four counters at the end (WCLnum to WGBnum) are text as well, not integers.
     */
    private String QueryID;
    private String IfFind;
    private String IfShow;
    private String IfEdit;
    private String WCLnum;
    private String YLXnum;
    private String YGBnum;
    private String WGBnum;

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

    public String getCFldName() {
        return CFldName;
    }

    public void setCFldName(String CFldName) {
        this.CFldName = CFldName;
    }

    public String getxType() {
        return xType;
    }

    public void setxType(String xType) {
        this.xType = xType;
    }

    public String getIfPrimaryKey() {
        return IfPrimaryKey;
    }

    public void setIfPrimaryKey(String ifPrimaryKey) {
        IfPrimaryKey = ifPrimaryKey;
    }

    public String getIfForeignKey() {
        return IfForeignKey;
    }

    public void setIfForeignKey(String ifForeignKey) {
        IfForeignKey = ifForeignKey;
    }

    public String getForeignTbl() {
        return ForeignTbl;
    }

    public void setForeignTbl(String foreignTbl) {
        ForeignTbl = foreignTbl;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public String getIfQuery() {
        return IfQuery;
    }

    public void setIfQuery(String ifQuery) {
        IfQuery = ifQuery;
    }

    public String getQueryID() {
        return QueryID;
    }

    public void setQueryID(String queryID) {
        QueryID = queryID;
    }

    public String getIfFind() {
        return IfFind;
    }

    public void setIfFind(String ifFind) {
        IfFind = ifFind;
    }

    public String getIfShow() {
        return IfShow;
    }

    public void setIfShow(String ifShow) {
        IfShow = ifShow;
    }

    public String getIfEdit() {
        return IfEdit;
    }

    public void setIfEdit(String ifEdit) {
        IfEdit = ifEdit;
    }

    public String getWCLnum() {
        return WCLnum;
    }

    public void setWCLnum(String WCLnum) {
        this.WCLnum = WCLnum;
    }

    public String getYLXnum() {
        return YLXnum;
    }

    public void setYLXnum(String YLXnum) {
        this.YLXnum = YLXnum;
    }

    public String getYGBnum() {
        return YGBnum;
    }

    public void setYGBnum(String YGBnum) {
        this.YGBnum = YGBnum;
    }

    public String getWGBnum() {
        return WGBnum;
    }

    public void setWGBnum(String WGBnum) {
        this.WGBnum = WGBnum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so the seventeen strings that follow always start right
        // after its data.
        super.writeToParcel(dest, flags);
        // Writes the strings in field declaration order, from TblName through WGBnum. This order
        // is the layout the Parcel constructor depends on.
        dest.writeString(this.TblName);
        dest.writeString(this.FldName);
        dest.writeString(this.CFldName);
        dest.writeString(this.xType);
        dest.writeString(this.IfPrimaryKey);
        dest.writeString(this.IfForeignKey);
        dest.writeString(this.ForeignTbl);
        dest.writeString(this.Length);
        dest.writeString(this.IfQuery);
        dest.writeString(this.QueryID);
        dest.writeString(this.IfFind);
        dest.writeString(this.IfShow);
        dest.writeString(this.IfEdit);
        dest.writeString(this.WCLnum);
        dest.writeString(this.YLXnum);
        dest.writeString(this.YGBnum);
        dest.writeString(this.WGBnum);
    }

    public BD_ShuRuKuang_Liu() {
    }

    /**
     * Reads the strings by position. Swapping two reads, such as FldName and CFldName, would
     * silently put each value into the other field.
     */
    protected BD_ShuRuKuang_Liu(Parcel in) {
        this.TblName = in.readString();
        this.FldName = in.readString();
        this.CFldName = in.readString();
        this.xType = in.readString();
        this.IfPrimaryKey = in.readString();
        this.IfForeignKey = in.readString();
        this.ForeignTbl = in.readString();
        this.Length = in.readString();
        this.IfQuery = in.readString();
        this.QueryID = in.readString();
        this.IfFind = in.readString();
        this.IfShow = in.readString();
        this.IfEdit = in.readString();
        this.WCLnum = in.readString();
        this.YLXnum = in.readString();
        this.YGBnum = in.readString();
        this.WGBnum = in.readString();
    }

    /**
     * createFromParcel passes the parcel to the protected constructor. newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Parcelable.Creator<BD_ShuRuKuang_Liu> CREATOR = new Parcelable.Creator<BD_ShuRuKuang_Liu>() {
        public BD_ShuRuKuang_Liu createFromParcel(Parcel source) {
            return new BD_ShuRuKuang_Liu(source);
        }

        public BD_ShuRuKuang_Liu[] newArray(int size) {
            return new BD_ShuRuKuang_Liu[size];
        }
    };
}
