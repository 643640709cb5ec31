/*
 * Describes one field of a query form as thirteen strings: its name, display name, type, length
 * and a set of 0/1 switches for key, query, find, show and edit use. It adds no writeToParcel or
 * Parcel constructor, so this class writes none of its fields to a Parcel. Instances are filled
 * through setters and read back through getters, and nothing here validates or converts a value.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 查询表单 多选框 对应数据
 */
public class ChaXunBiaoDan_Kuang extends BaseResultEntity<ChaXunBiaoDan_Kuang> {
    public static final String FLDNAME = "FldName";//	字段名称	String
    public static final String CFLDNAME = "CFldName";//	中文字段名	String
    public static final String TBLNAME = "TblName";//	业务类型	String
    public static final String XTYPE = "xType";//	字段类型	String
    /**
     * The flag constants describe int columns, but the matching fields are Strings. A set flag
     * therefore arrives as text such as "1", and any check must compare strings, not integers.
     */
    public static final String IFPRIMARYKEY = "IfPrimaryKey";//	是否主键	int(0不是、1是)
    public static final String IFFOREIGNKEY = "IfForeignKey";//	是否外键	int(0不是、1是)
    public static final String FOREIGNTBL = "ForeignTbl";//	外键对应业务类型
    /**
     * Length and QueryID are numbers in the described columns but are stored as text too, so a
     * length of 10 is held as "10" and must be parsed before use.
     */
    public static final String LENGTH = "Length";//	字段长度	int
    public static final String IFQUERY = "IfQuery";//	是否参与查询	int(0不参与、1参与)
    public static final String QUERYID = "QueryID";//	查询表头ID	int
    public static final String IFFIND = "IfFind";//	是否参与查找	int(0不参与、1参与)
    public static final String IFSHOW = "IfShow";//	是否显示	int(0不显示、1显示)
    public static final String IFEDIT = "IfEdit";//	是否编辑	int(0不编辑、1编辑)
    /**
     * The fields are declared in the same order as the key constants above.
     */
    private String FldName;
    private String CFldName;
    private String TblName;
    private String xType;
    private String IfPrimaryKey;
    private String IfForeignKey;
    private String ForeignTbl;
    private String Length;
    private String IfQuery;
    private String QueryID;
    private String IfFind;
    private String IfShow;
    private String IfEdit;

    public String getTblName() {
        return TblName;
    }

    public void setTblName(String TblName) {
        this.TblName = TblName;
    }

    public String getFldName() {
        return FldName;
    }

    public void setFldName(String FldName) {
        this.FldName = FldName;
    }

    public String getCFldName() {
        return CFldName;
    }

    public void setCFldName(String CFldName) {
        this.CFldName = CFldName;
    }

    /**
     * The accessors keep the field's lowercase x, giving getxType and setxType rather than
     * getXType.
     */
    public String getxType() {
        return xType;
    }

    public void setxType(String xType) {
        this.xType = xType;
    }

    public String getIfPrimaryKey() {
        return IfPrimaryKey;
    }

    public void setIfPrimaryKey(String IfPrimaryKey) {
        this.IfPrimaryKey = IfPrimaryKey;
    }

    public String getIfForeignKey() {
        return IfForeignKey;
    }

    public void setIfForeignKey(String IfForeignKey) {
        this.IfForeignKey = IfForeignKey;
    }

    public String getForeignTbl() {
        return ForeignTbl;
    }

    public void setForeignTbl(String ForeignTbl) {
        this.ForeignTbl = ForeignTbl;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String Length) {
        this.Length = Length;
    }

    public String getIfQuery() {
        return IfQuery;
    }

    public void setIfQuery(String IfQuery) {
        this.IfQuery = IfQuery;
    }

    public String getQueryID() {
        return QueryID;
    }

    public void setQueryID(String QueryID) {
        this.QueryID = QueryID;
    }

    public String getIfFind() {
        return IfFind;
    }

    public void setIfFind(String IfFind) {
        this.IfFind = IfFind;
    }

    public String getIfShow() {
        return IfShow;
    }

    public void setIfShow(String IfShow) {
        this.IfShow = IfShow;
    }

    public String getIfEdit() {
        return IfEdit;
    }

    public void setIfEdit(String IfEdit) {
        this.IfEdit = IfEdit;
    }
}
