/*
 * Models a four-String record as a BaseResultEntity subtype that Android can parcel. Each field
 * has a getter, a setter and a constant holding its key text. writeToParcel lets the base class
 * write and then appends the four strings in field order. CREATOR calls the protected Parcel
 * constructor, which reads the strings back in that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 此类为整体实体类
 */

public class CRM_XSXS_ZXCP extends BaseResultEntity<CRM_XSXS_ZXCP> {

    /*
        字段名
     */
    public static final String SFNO = "SFNo"; /* 系列编号*/
    public static final String SFNAME = "SFName"; /*系列名称*/
    public static final String MEMO = "Memo"; /*备注*/
    public static final String ORDERBY = "OrderBy"; /*排序*/


    /*
        数据项变量
     */
    private String SFNo;
    private String SFName;
    private String Memo;
    /**
     * Text rather than a number, so a direct string sort orders "10" before "9".
     */
    private String OrderBy;


    public String getSFNo() {
        return SFNo;
    }

    /**
     * Setters copy the reference as given; null is accepted and stays null.
     */
    public void setSFNo(String sfNo) {
        SFNo = sfNo;
    }

    public String getSFName() {
        return SFName;
    }

    public void setSFName(String sfName) {
        SFName = sfName;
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
        // Zero indicates no file descriptors in the parcelled form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.SFNo);
        dest.writeString(this.SFName);
        dest.writeString(this.Memo);
        dest.writeString(this.OrderBy);
    }

    /**
     * Required because the Parcel constructor suppresses the implicit no-argument constructor;
     * fields start null.
     */
    public CRM_XSXS_ZXCP() {
    }

    protected CRM_XSXS_ZXCP(Parcel in) {
        this.SFNo = in.readString();
        this.SFName = in.readString();
        this.Memo = in.readString();
        this.OrderBy = in.readString();
    }

    public static final Parcelable.Creator<CRM_XSXS_ZXCP> CREATOR = new Parcelable.Creator<CRM_XSXS_ZXCP>() {
        @Override
        public CRM_XSXS_ZXCP createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads strings in the order
            // writeToParcel wrote them.
            return new CRM_XSXS_ZXCP(source);
        }

        @Override
        public CRM_XSXS_ZXCP[] newArray(int size) {
            return new CRM_XSXS_ZXCP[size];
        }
    };
}
