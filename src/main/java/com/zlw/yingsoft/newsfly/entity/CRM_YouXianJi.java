/*
 * Holds a number and a value as two strings and copies them into and out of an Android Parcel,
 * with CREATOR rebuilding an instance through the protected constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 信任等级
 */

public class CRM_YouXianJi extends BaseResultEntity<CRM_YouXianJi> {
    /**
     * These key names are plain strings; no method in this class reads them.
     */
    public static final String XRDJNO = "XRDJNo";//	String	10	信任等级编号
    public static final String XRDJ = "XRDJ";//String	10	信任等级

    private String XRDJNo;
    private String XRDJ1;

    public String getXRDJNo() {
        return XRDJNo;
    }

    public void setXRDJNo(String XRDJNo) {
        this.XRDJNo = XRDJNo;
    }

    public String getXRDJ1() {
        return XRDJ1;
    }

    public void setXRDJ1(String XRDJ1) {
        this.XRDJ1 = XRDJ1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.XRDJNo);
        dest.writeString(this.XRDJ1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CRM_YouXianJi() {
    }

    /**
     * Reads XRDJNo and then XRDJ1, the order writeToParcel writes them. Swapping either side would
     * swap the two values when the object is rebuilt.
     */
    protected CRM_YouXianJi(Parcel in) {
        this.XRDJNo = in.readString();
        this.XRDJ1 = in.readString();
    }

    public static final Parcelable.Creator<CRM_YouXianJi> CREATOR = new Parcelable.Creator<CRM_YouXianJi>() {
        @Override
        public CRM_YouXianJi createFromParcel(Parcel source) {
            return new CRM_YouXianJi(source);
        }

        @Override
        public CRM_YouXianJi[] newArray(int size) {
            return new CRM_YouXianJi[size];
        }
    };
}
