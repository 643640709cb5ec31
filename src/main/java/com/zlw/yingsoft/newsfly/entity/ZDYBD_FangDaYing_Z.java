/*
 * Holds one record of 24 string settings plus two typed lists, and carries them across Android
 * Parcels. The settings cover group, query, table, field, ordering and prompt values, several with
 * an English variant. Callers fill and read the values through plain getters and setters.
 * writeToParcel lets the base class write its part, then writes the 24 strings in declaration
 * order followed by list1 and list2. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads the same 24 strings and two lists in that same order, so the
 * write sequence and the read sequence must always be edited together.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

/**
 * Passes its own type as the generic argument of BaseResultEntity, so any base-class method typed
 * on that parameter works with ZDYBD_FangDaYing_Z rather than a generic result.
 */
public class ZDYBD_FangDaYing_Z extends BaseResultEntity<ZDYBD_FangDaYing_Z>{
    /**
     * Key strings spelled exactly like the field they name, including the mixed case of "TItle"
     * and "GroupName"; changing a value changes the key wherever the constant is read, not the
     * field itself.
     */
    public static final String GROUPNO = "groupno";
    public static final String ROWS = "rows";
    public static final String GROUPNAME = "GroupName";
    public static final String QUERYNO = "QueryNo";
    public static final String VERFLAG = "VerFlag";
    public static final String MAINTABLE = "MainTable";
    public static final String SQLSTRING = "SQLString";
    public static final String HIDEFLD = "HideFld";
    public static final String QUERYFLD = "QueryFld";
    public static final String QUERYTITLE = "QueryTitle";
    public static final String QUERYTYPE = "QueryType";
    public static final String QUERYPARA = "QueryPara";
    public static final String RETURNFLD = "ReturnFld";
    public static final String TITLE = "TItle";
    public static final String NORECORDPROMPT = "NoRecordPrompt";
    public static final String ORDERBY = "OrderBy";
    public static final String QUERYWHERE = "QueryWhere";
    public static final String FLDTITLE = "FldTitle";
    public static final String IFSYSTEM = "IfSystem";
    public static final String TITLEENG = "TitleEng";
    public static final String TABLE = "Table";
    public static final String FLDTITLEENG = "FldTitleEng";
    public static final String QUERYTITLEENG = "QueryTitleEng";
    public static final String NORECORDPROMPTENG = "NoRecordPromptEng";
    /**
     * Every setting is a nullable String with no default, so after the no-argument constructor
     * each getter returns null until its setter runs or the object is read from a Parcel.
     */
    private String groupno;//字段分组序号
    private String rows;//组条件
    private String GroupName;//组名
    private String QueryNo;//字表序号
    private String VerFlag;//版本号
    private String MainTable;//主表名
    private String SQLString;//单据查询内容
    private String HideFld;//隐藏字段
    private String QueryFld;//显示字段
    private String QueryTitle;//查询内容
    private String QueryType;//查询类型
    private String QueryPara;//查询字段
    private String ReturnFld;//返回字段
    private String TItle;//显示名称2
    private String NoRecordPrompt;//查询提示
    private String OrderBy;//查询排序
    private String QueryWhere;//SQL查询条件串
    private String FldTitle;//字段属性标题
    private String IfSystem;//系统标识
    private String TitleEng;//英文名称
    private String Table;//查询表名
    private String FldTitleEng;//字段属性英文标题
    private String QueryTitleEng;//查询内容英文
    private String NoRecordPromptEng;//查询提示英文

    public String getGroupno() {
        return groupno;
    }

    public void setGroupno(String groupno) {
        this.groupno = groupno;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getQueryNo() {
        return QueryNo;
    }

    public void setQueryNo(String queryNo) {
        QueryNo = queryNo;
    }

    public String getVerFlag() {
        return VerFlag;
    }

    public void setVerFlag(String verFlag) {
        VerFlag = verFlag;
    }

    public String getMainTable() {
        return MainTable;
    }

    public void setMainTable(String mainTable) {
        MainTable = mainTable;
    }

    public String getSQLString() {
        return SQLString;
    }

    public void setSQLString(String SQLString) {
        this.SQLString = SQLString;
    }

    public String getHideFld() {
        return HideFld;
    }

    public void setHideFld(String hideFld) {
        HideFld = hideFld;
    }

    public String getQueryFld() {
        return QueryFld;
    }

    public void setQueryFld(String queryFld) {
        QueryFld = queryFld;
    }

    public String getQueryTitle() {
        return QueryTitle;
    }

    public void setQueryTitle(String queryTitle) {
        QueryTitle = queryTitle;
    }

    public String getQueryType() {
        return QueryType;
    }

    public void setQueryType(String queryType) {
        QueryType = queryType;
    }

    public String getQueryPara() {
        return QueryPara;
    }

    public void setQueryPara(String queryPara) {
        QueryPara = queryPara;
    }

    public String getReturnFld() {
        return ReturnFld;
    }

    public void setReturnFld(String returnFld) {
        ReturnFld = returnFld;
    }

    public String getTItle() {
        return TItle;
    }

    public void setTItle(String TItle) {
        this.TItle = TItle;
    }

    public String getNoRecordPrompt() {
        return NoRecordPrompt;
    }

    public void setNoRecordPrompt(String noRecordPrompt) {
        NoRecordPrompt = noRecordPrompt;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public String getQueryWhere() {
        return QueryWhere;
    }

    public void setQueryWhere(String queryWhere) {
        QueryWhere = queryWhere;
    }

    public String getFldTitle() {
        return FldTitle;
    }

    public void setFldTitle(String fldTitle) {
        FldTitle = fldTitle;
    }

    public String getIfSystem() {
        return IfSystem;
    }

    public void setIfSystem(String ifSystem) {
        IfSystem = ifSystem;
    }

    public String getTitleEng() {
        return TitleEng;
    }

    public void setTitleEng(String titleEng) {
        TitleEng = titleEng;
    }

    public String getTable() {
        return Table;
    }

    public void setTable(String table) {
        Table = table;
    }

    public String getFldTitleEng() {
        return FldTitleEng;
    }

    public void setFldTitleEng(String fldTitleEng) {
        FldTitleEng = fldTitleEng;
    }

    public String getQueryTitleEng() {
        return QueryTitleEng;
    }

    public void setQueryTitleEng(String queryTitleEng) {
        QueryTitleEng = queryTitleEng;
    }

    public String getNoRecordPromptEng() {
        return NoRecordPromptEng;
    }

    public void setNoRecordPromptEng(String noRecordPromptEng) {
        NoRecordPromptEng = noRecordPromptEng;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel; createFromParcel hands the Parcel to the protected constructor below.
     */
    public static final Creator<ZDYBD_FangDaYing_Z> CREATOR = new Creator<ZDYBD_FangDaYing_Z>() {
        @Override
        public ZDYBD_FangDaYing_Z createFromParcel(Parcel in) {
            return new ZDYBD_FangDaYing_Z(in);
        }

        @Override
        public ZDYBD_FangDaYing_Z[] newArray(int size) {
            return new ZDYBD_FangDaYing_Z[size];
        }
    };


    /**
     * Both lists are null until set, and the getters return the stored list itself, so a caller
     * that adds to or removes from the result changes this object's contents.
     */
    private ArrayList<ZDYBD_FangDaYing> list1;
    private ArrayList<ZiDingYiBiaoDan_ZiBiao_1> list2;

    public ArrayList<ZDYBD_FangDaYing> getList1() {
        return list1;
    }

    public void setList1(ArrayList<ZDYBD_FangDaYing> list1) {
        this.list1 = list1;
    }

    public ArrayList<ZiDingYiBiaoDan_ZiBiao_1> getList2() {
        return list2;
    }

    public void setList2(ArrayList<ZiDingYiBiaoDan_ZiBiao_1> list2) {
        this.list2 = list2;
    }
    /**
     * The order here is a contract with the Parcel constructor: strings are written one after
     * another with no names, so only their position tells them apart when read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class content goes into the Parcel first, ahead of this class's 24 strings and two
        // lists.
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupno);
        dest.writeString(this.rows);
        dest.writeString(this.GroupName);
        dest.writeString(this.QueryNo);
        dest.writeString(this.VerFlag);
        dest.writeString(this.MainTable);
        dest.writeString(this.SQLString);
        dest.writeString(this.HideFld);
        dest.writeString(this.QueryFld);
        dest.writeString(this.QueryTitle);
        dest.writeString(this.QueryType);
        dest.writeString(this.QueryPara);
        dest.writeString(this.ReturnFld);
        dest.writeString(this.TItle);
        dest.writeString(this.NoRecordPrompt);
        dest.writeString(this.OrderBy);
        dest.writeString(this.QueryWhere);
        dest.writeString(this.FldTitle);
        dest.writeString(this.IfSystem);
        dest.writeString(this.TitleEng);
        dest.writeString(this.Table);
        dest.writeString(this.FldTitleEng);
        dest.writeString(this.QueryTitleEng);
        dest.writeString(this.NoRecordPromptEng);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is written as the count -1.
        dest.writeTypedList(this.list1);
        dest.writeTypedList(this.list2);
    }

    /**
     * Leaves every field null and both lists null; needed alongside the Parcel constructor so
     * callers can build an empty record and fill it through setters.
     */
    public ZDYBD_FangDaYing_Z() {
    }
    /**
     * Reads this class's fields in the exact order writeToParcel writes them; because all 24 are
     * Strings, swapping two reads (say groupno and rows) raises no error but silently puts each
     * value in the other field.
     */
    protected ZDYBD_FangDaYing_Z(Parcel in) {
        this.groupno = in.readString();
        this.rows = in.readString();
        this.GroupName = in.readString();
        this.QueryNo = in.readString();
        this.VerFlag = in.readString();
        this.MainTable = in.readString();
        this.SQLString = in.readString();
        this.HideFld = in.readString();
        this.QueryFld = in.readString();
        this.QueryTitle = in.readString();
        this.QueryType = in.readString();
        this.QueryPara = in.readString();
        this.ReturnFld = in.readString();
        this.TItle = in.readString();
        this.NoRecordPrompt = in.readString();
        this.OrderBy = in.readString();
        this.QueryWhere = in.readString();
        this.FldTitle = in.readString();
        this.IfSystem = in.readString();
        this.TitleEng = in.readString();
        this.Table = in.readString();
        this.FldTitleEng = in.readString();
        this.QueryTitleEng = in.readString();
        this.NoRecordPromptEng = in.readString();
        // createTypedArrayList rebuilds each element with that type's CREATOR; a count of -1
        // yields null, so a list written as null comes back as null rather than empty.
        this.list1 = in.createTypedArrayList(ZDYBD_FangDaYing.CREATOR);
        this.list2 = in.createTypedArrayList(ZiDingYiBiaoDan_ZiBiao_1.CREATOR);
    }

    /**
     * Returning 0 declares that the Parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
