/*
 * A permission-check result that can be sent between Android components in a Parcel. It carries
 * one string, CheckAuth, which tells whether a page may be opened. writeToParcel writes the
 * base-class data first and then CheckAuth. The Parcel constructor, which CREATOR uses to rebuild
 * instances, reads CheckAuth back.
 */
package com.zlw.yingsoft.newsfly.erweima;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * <p>
 * <b>说明：</b>
 * 解决问题：某手机是否有某个页面权限<br>
 */

public class QuanXian extends BaseResultEntity<QuanXian> {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // CheckAuth is written after whatever the base class writes.
        dest.writeString(this.CheckAuth);
    }

    public QuanXian() {
    }

    protected QuanXian(Parcel in) {
        this.CheckAuth = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a QuanXian, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<QuanXian> CREATOR = new Parcelable.Creator<QuanXian>() {
        @Override
        public QuanXian createFromParcel(Parcel source) {
            return new QuanXian(source);
        }

        @Override
        public QuanXian[] newArray(int size) {
            return new QuanXian[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static final String CHECKAUTH = "CheckAuth";
    /***
     * 返回值：是否有权限
     */
    private String CheckAuth;

    public String getCheckAuth() {
        return CheckAuth;
    }

    public void setCheckAuth(String checkAuth) {
        CheckAuth = checkAuth;
    }
}
