/*
 * Carries the single AuditButtonDisplay string and passes it through Android Parcels.
 * writeToParcel writes base-class content first and then the string. The Parcel constructor,
 * reached via CREATOR, reads the string back.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ZDYBD_PanDuan_ShenHeZi_XianShi extends BaseResultEntity<ZDYBD_PanDuan_ShenHeZi_XianShi>{
    public static final String AUDITBUTTONDISPLAY = "AuditButtonDisplay";

    /**
     * Null until set or read from a Parcel.
     */
    private String AuditButtonDisplay;

    public String getAuditButtonDisplay() {
        return AuditButtonDisplay;
    }

    public void setAuditButtonDisplay(String auditButtonDisplay) {
        AuditButtonDisplay = auditButtonDisplay;
    }

    public static final Creator<ZDYBD_PanDuan_ShenHeZi_XianShi> CREATOR = new Creator<ZDYBD_PanDuan_ShenHeZi_XianShi>() {
        @Override
        public ZDYBD_PanDuan_ShenHeZi_XianShi createFromParcel(Parcel in) {
            return new ZDYBD_PanDuan_ShenHeZi_XianShi(in);
        }

        @Override
        public ZDYBD_PanDuan_ShenHeZi_XianShi[] newArray(int size) {
            return new ZDYBD_PanDuan_ShenHeZi_XianShi[size];
        }
    };
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as the last item, after everything the base class writes.
        dest.writeString(this.AuditButtonDisplay);
    }

    public ZDYBD_PanDuan_ShenHeZi_XianShi() {
    }

    protected ZDYBD_PanDuan_ShenHeZi_XianShi(Parcel in) {
        this.AuditButtonDisplay = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
