/*
 * Wraps a single count, kept as a String, in a BaseResultEntity subtype that Android can parcel.
 * writeToParcel lets the base class write first and then appends the count. CREATOR routes the
 * incoming Parcel to the protected constructor, which reads the string back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 此类为整体实体类
 */

public class CRM_XiaoShouJiHui_ShuLiang extends BaseResultEntity<CRM_XiaoShouJiHui_ShuLiang> {

    /*
        字段名
     */
    public static final String COUNT = "Count";

    /*
        数据项变量
     */
    private String Count;


    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        // Stored as text, so a value such as "12" must be parsed before arithmetic; null is
        // accepted.
        Count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.Count);
    }

    public CRM_XiaoShouJiHui_ShuLiang() {
    }

    protected CRM_XiaoShouJiHui_ShuLiang(Parcel in) {
        // Reads the one string that writeToParcel writes for this class; a null count returns as
        // null.
        this.Count = in.readString();
    }

    public static final Parcelable.Creator<CRM_XiaoShouJiHui_ShuLiang> CREATOR = new Parcelable.Creator<CRM_XiaoShouJiHui_ShuLiang>() {
        @Override
        public CRM_XiaoShouJiHui_ShuLiang createFromParcel(Parcel source) {
            return new CRM_XiaoShouJiHui_ShuLiang(source);
        }

        @Override
        public CRM_XiaoShouJiHui_ShuLiang[] newArray(int size) {
            return new CRM_XiaoShouJiHui_ShuLiang[size];
        }
    };
}
