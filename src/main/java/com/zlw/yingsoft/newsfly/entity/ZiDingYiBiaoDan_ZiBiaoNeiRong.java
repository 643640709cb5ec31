/*
 * Carries a single JSON text, jsonString, as a result entity and makes it Parcelable; the string
 * is held verbatim and never parsed here, so any structure inside it is left to the caller.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 类的简要描述：自定义表单--表头、内容
 */

public class ZiDingYiBiaoDan_ZiBiaoNeiRong extends BaseResultEntity<ZiDingYiBiaoDan_ZiBiaoNeiRong> {

    private String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base-class data goes first, then the JSON text as one string.
        dest.writeString(this.jsonString);
    }

    public ZiDingYiBiaoDan_ZiBiaoNeiRong() {
    }

    protected ZiDingYiBiaoDan_ZiBiaoNeiRong(Parcel in) {
        // Restores jsonString from the parcel; a null that was written comes back as null.
        this.jsonString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ZiDingYiBiaoDan_ZiBiaoNeiRong> CREATOR = new Parcelable.Creator<ZiDingYiBiaoDan_ZiBiaoNeiRong>() {
        @Override
        public ZiDingYiBiaoDan_ZiBiaoNeiRong createFromParcel(Parcel source) {
            return new ZiDingYiBiaoDan_ZiBiaoNeiRong(source);
        }

        @Override
        public ZiDingYiBiaoDan_ZiBiaoNeiRong[] newArray(int size) {
            return new ZiDingYiBiaoDan_ZiBiaoNeiRong[size];
        }
    };
}
