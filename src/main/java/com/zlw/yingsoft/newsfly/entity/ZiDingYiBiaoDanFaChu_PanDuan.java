/*
 * Result entity that carries one string, btnSend, beside whatever BaseResultEntity holds, and is
 * Parcelable so it can move between Android components.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 自定义表单发出，判断是否具有发出权限
 */

public class ZiDingYiBiaoDanFaChu_PanDuan extends BaseResultEntity<ZiDingYiBiaoDanFaChu_PanDuan> {

    private String btnSend;

    /**
     * Spelled exactly like the field, so code that looks the value up by this key must use the
     * same case-sensitive string.
     */
    public static final String BTNSEND="btnSend";

    public String getBtnSend() {
        return btnSend;
    }

    public void setBtnSend(String btnSend) {
        this.btnSend = btnSend;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data is written before btnSend; a parcel is positional, so whatever reads it
        // must take the values in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.btnSend);
    }

    public ZiDingYiBiaoDanFaChu_PanDuan() {
    }

    protected ZiDingYiBiaoDanFaChu_PanDuan(Parcel in) {
        this.btnSend = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ZiDingYiBiaoDanFaChu_PanDuan> CREATOR = new Parcelable.Creator<ZiDingYiBiaoDanFaChu_PanDuan>() {
        @Override
        public ZiDingYiBiaoDanFaChu_PanDuan createFromParcel(Parcel source) {
            return new ZiDingYiBiaoDanFaChu_PanDuan(source);
        }

        @Override
        public ZiDingYiBiaoDanFaChu_PanDuan[] newArray(int size) {
            return new ZiDingYiBiaoDanFaChu_PanDuan[size];
        }
    };
}
