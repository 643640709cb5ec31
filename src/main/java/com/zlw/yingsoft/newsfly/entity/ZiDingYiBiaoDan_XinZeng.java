/*
 * Describes one form field, with its name, display name, type, length, If-prefixed markers and a
 * few extra values, all held as strings, and makes the description Parcelable. Nothing here parses
 * the length or the markers, so callers compare or convert the raw text themselves. writeToParcel
 * flattens the eleven values after the base-class data, and CREATOR rebuilds them through the
 * protected Parcel constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 类的简要描述：新增
 */

public class ZiDingYiBiaoDan_XinZeng extends BaseResultEntity<ZiDingYiBiaoDan_XinZeng> {

    /**
     * Key strings match the private field names exactly, capitals included; renaming a field
     * without its constant leaves the two out of step.
     */
    public static final String FLDNAME="FldName";
    public static final String FLDCHINAME="FldChiName";
    public static final String DATATYPE="DataType";
    public static final String LENGTH="Length";
    public static final String IFENABLED="IfEnabled";
    public static final String IFMUST="IfMust";
    public static final String IFSELECT="IfSelect";
    public static final String IFLONGTEXT="IfLongText";
    public static final String TOTALFLD="TotalFld";
    public static final String QUERYNO="QueryNo";
    public static final String MEMO="Memo";

    private String FldName;                     ///字段名
    private String FldChiName;                  ///字段中文名
    private String DataType;                    ///数据类型
    /**
     * Length is kept as a string, so no numeric range or format is enforced here.
     */
    private String Length;                      ///长度
    /**
     * The If-prefixed values are plain strings; this class does not restrict them to any set of
     * values.
     */
    private String IfEnabled;                   ///可用
    private String IfMust;                      ///必需
    private String IfSelect;                    ///打开选择窗口，代号选择
    private String IfLongText;                  ///长文本框
    private String TotalFld;                    ///总数
    private String QueryNo;                     ///单号
    private String Memo;                        ///备注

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

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public String getIfEnabled() {
        return IfEnabled;
    }

    public void setIfEnabled(String ifEnabled) {
        IfEnabled = ifEnabled;
    }

    public String getIfMust() {
        return IfMust;
    }

    public void setIfMust(String ifMust) {
        IfMust = ifMust;
    }

    public String getIfSelect() {
        return IfSelect;
    }

    public void setIfSelect(String ifSelect) {
        IfSelect = ifSelect;
    }

    public String getIfLongText() {
        return IfLongText;
    }

    public void setIfLongText(String ifLongText) {
        IfLongText = ifLongText;
    }

    public String getTotalFld() {
        return TotalFld;
    }

    public void setTotalFld(String totalFld) {
        TotalFld = totalFld;
    }

    public String getQueryNo() {
        return QueryNo;
    }

    public void setQueryNo(String queryNo) {
        QueryNo = queryNo;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eleven strings after the base-class data in declaration order; a parcel is
        // positional, so this sequence and the reads in the Parcel constructor must list the
        // fields identically.
        super.writeToParcel(dest, flags);
        dest.writeString(this.FldName);
        dest.writeString(this.FldChiName);
        dest.writeString(this.DataType);
        dest.writeString(this.Length);
        dest.writeString(this.IfEnabled);
        dest.writeString(this.IfMust);
        dest.writeString(this.IfSelect);
        dest.writeString(this.IfLongText);
        dest.writeString(this.TotalFld);
        dest.writeString(this.QueryNo);
        dest.writeString(this.Memo);
    }

    public ZiDingYiBiaoDan_XinZeng() {
    }

    /**
     * Fills the fields from consecutive readString calls, FldName through Memo; a field written as
     * null is restored as null.
     */
    protected ZiDingYiBiaoDan_XinZeng(Parcel in) {
        this.FldName = in.readString();
        this.FldChiName = in.readString();
        this.DataType = in.readString();
        this.Length = in.readString();
        this.IfEnabled = in.readString();
        this.IfMust = in.readString();
        this.IfSelect = in.readString();
        this.IfLongText = in.readString();
        this.TotalFld = in.readString();
        this.QueryNo = in.readString();
        this.Memo = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Required by the Parcelable contract: createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ZiDingYiBiaoDan_XinZeng> CREATOR = new Parcelable.Creator<ZiDingYiBiaoDan_XinZeng>() {
        @Override
        public ZiDingYiBiaoDan_XinZeng createFromParcel(Parcel source) {
            return new ZiDingYiBiaoDan_XinZeng(source);
        }

        @Override
        public ZiDingYiBiaoDan_XinZeng[] newArray(int size) {
            return new ZiDingYiBiaoDan_XinZeng[size];
        }
    };
}
