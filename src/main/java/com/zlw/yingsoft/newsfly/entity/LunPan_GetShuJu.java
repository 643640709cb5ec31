/*
 * Carries DocNo, CatalogName, StkNo, Depot and SendDate as one string bean that can cross Android
 * component boundaries through a Parcel. writeToParcel lets the base class write first and then
 * appends the five strings. The Parcel constructor reads them back in the same order, and CREATOR
 * exposes that constructor to the platform.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class LunPan_GetShuJu extends BaseResultEntity<LunPan_GetShuJu> {
    /**
     * Each constant spells its matching field name exactly.
     */
    public static final String DOCNO = "DocNo";
    public static final String CATALOGNAME = "CatalogName";
    public static final String STKNO = "StkNo";
    public static final String DEPOT = "Depot";
    public static final String SENDDATE = "SendDate";

    private String DocNo;

    public String getDocNo() {
        return this.DocNo;
    }

    public void setDocNo(String docNo) {
        this.DocNo = docNo;
    }

    private String CatalogName;

    public String getCatalogName() {
        return this.CatalogName;
    }

    public void setCatalogName(String catalogName) {
        this.CatalogName = catalogName;
    }

    private String StkNo;

    public String getStkNo() {
        return this.StkNo;
    }

    public void setStkNo(String stkNo) {
        this.StkNo = stkNo;
    }

    private String Depot;

    public String getDepot() {
        return this.Depot;
    }

    public void setDepot(String depot) {
        this.Depot = depot;
    }

    private String SendDate;

    public String getSendDate() {
        return this.SendDate;
    }

    public void setSendDate(String sendDate) {
        this.SendDate = sendDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.CatalogName);
        dest.writeString(this.StkNo);
        dest.writeString(this.Depot);
        dest.writeString(this.SendDate);
    }

    public LunPan_GetShuJu() {
    }

    /**
     * Order must match writeToParcel field for field; a new field has to be added at the same
     * position in both methods, or every later value lands in the wrong field.
     */
    protected LunPan_GetShuJu(Parcel in) {
        this.DocNo = in.readString();
        this.CatalogName = in.readString();
        this.StkNo = in.readString();
        this.Depot = in.readString();
        this.SendDate = in.readString();
    }

    /**
     * The platform requires this public static CREATOR; newArray returns an array of the requested
     * size with every slot null.
     */
    public static final Parcelable.Creator<LunPan_GetShuJu> CREATOR = new Parcelable.Creator<LunPan_GetShuJu>() {
        @Override
        public LunPan_GetShuJu createFromParcel(Parcel source) {
            return new LunPan_GetShuJu(source);
        }

        @Override
        public LunPan_GetShuJu[] newArray(int size) {
            return new LunPan_GetShuJu[size];
        }
    };
}
