/*
 * Holds a four-String record as a BaseResultEntity subtype that can be written to an Android
 * Parcel and rebuilt from one. Every field has a getter, a setter and a constant that holds its
 * key text. When the class is flattened, the base class writes first, then the class appends its
 * strings in declaration order. CREATOR passes the incoming Parcel to the protected constructor,
 * which reads the strings back field by field.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 此类为整体实体类
 */

public class CRM_XSXS_XSFJ extends BaseResultEntity<CRM_XSXS_XSFJ> {

    /*
        字段名
     */
    public static final String CLUENO = "ClueNo"; /* 线索分类编号*/
    public static final String CLUENAME = "ClueName"; /*线索分类名称*/
    public static final String MEMO = "Memo"; /*备注*/
    public static final String ORDERBY = "OrderBy"; /*排序*/


    /*
        数据项变量
     */
    private String ClueNo;
    private String ClueName;
    private String Memo;
    /**
     * Kept as text like the other fields, so "10" sorts before "2" unless the value is parsed to a
     * number first.
     */
    private String OrderBy;


    public String getClueNo() {
        return ClueNo;
    }

    public void setClueNo(String clueNo) {
        ClueNo = clueNo;
    }

    public String getClueName() {
        return ClueName;
    }

    public void setClueName(String clueName) {
        ClueName = clueName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so a field that was never set is written as null and
        // comes back as null.
        dest.writeString(this.ClueNo);
        dest.writeString(this.ClueName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    public CRM_XSXS_XSFJ() {
    }

    protected CRM_XSXS_XSFJ(Parcel in) {
        // The read order matches the write order of these four fields; inserting a field means
        // adding it at the same position in both places.
        this.ClueNo = in.readString();
        this.ClueName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSXS_XSFJ> CREATOR = new Parcelable.Creator<CRM_XSXS_XSFJ>() {
        @Override
        public CRM_XSXS_XSFJ createFromParcel(Parcel source) {
            return new CRM_XSXS_XSFJ(source);
        }

        @Override
        public CRM_XSXS_XSFJ[] newArray(int size) {
            // Only allocates: a size of 3 gives an array of three null slots for the platform to
            // fill.
            return new CRM_XSXS_XSFJ[size];
        }
    };
}
