/*
 * Carries four String values as a BaseResultEntity subtype that implements Parcelable. Each value
 * is reached through a getter and a setter and is paired with a constant that holds its key text.
 * The constant for unit uses the same lower-case spelling as its field. writeToParcel runs the
 * base class first and then appends the strings. The Parcel constructor, which the platform calls
 * through CREATOR, reads them back into the fields in order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 此类为整体实体类
 */

public class CRM_XSXS_YXCP extends BaseResultEntity<CRM_XSXS_YXCP> {

    /*
        字段名
     */
    public static final String STKNO = "StkNo"; /* 货物编号*/
    public static final String STKNAME = "StkName"; /*货物名称*/
    public static final String SPEC = "Spec"; /*规格*/
    public static final String UNIT = "unit"; /*单位*/


    /*
        数据项变量
     */
    private String StkNo;
    private String StkName;
    private String Spec;
    /**
     * The unit value is free text; nothing here checks it against a fixed set of units.
     */
    private String unit;


    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String stkName) {
        StkName = stkName;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        // Zero: the flattened form has no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Write order is StkNo, StkName, Spec, unit; null fields pass through writeString as null.
        dest.writeString(this.StkNo);
        dest.writeString(this.StkName);
        dest.writeString(this.Spec);
        dest.writeString(this.unit);
    }

    public CRM_XSXS_YXCP() {
    }

    /**
     * Must read in the same order as the four writes above, or values land in the wrong fields.
     */
    protected CRM_XSXS_YXCP(Parcel in) {
        this.StkNo = in.readString();
        this.StkName = in.readString();
        this.Spec = in.readString();
        this.unit = in.readString();
    }

    /**
     * Android resolves this field by the name CREATOR; renaming it stops the class from being
     * rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<CRM_XSXS_YXCP> CREATOR = new Parcelable.Creator<CRM_XSXS_YXCP>() {
        @Override
        public CRM_XSXS_YXCP createFromParcel(Parcel source) {
            return new CRM_XSXS_YXCP(source);
        }

        @Override
        public CRM_XSXS_YXCP[] newArray(int size) {
            return new CRM_XSXS_YXCP[size];
        }
    };
}
