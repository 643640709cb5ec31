/*
 * Carries three strings, SendAddress, ShouHName and LinkTel, with getters, setters and constants
 * holding their exact names, and passes them through an Android Parcel after the base class data.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DingDan_DiZhi_GET extends BaseResultEntity<DingDan_DiZhi_GET> {
    public static final String SENDADDRESS = "SendAddress";
    public static final String SHOUHNAME = "ShouHName";
    public static final String LINKTEL = "LinkTel";
    private String SendAddress;
    private String ShouHName;
    private String LinkTel;

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String sendAddress) {
        SendAddress = sendAddress;
    }

    public String getShouHName() {
        return ShouHName;
    }

    public void setShouHName(String shouHName) {
        ShouHName = shouHName;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String linkTel) {
        LinkTel = linkTel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The fields are written in the order SendAddress, ShouHName, LinkTel, and the constructor
        // reads in the same order. Reading LinkTel before ShouHName, for example, would swap those
        // two values.
        dest.writeString(this.SendAddress);
        dest.writeString(this.ShouHName);
        dest.writeString(this.LinkTel);
    }

    /**
     * Explicit because the Parcel constructor removes the implicit default constructor. All three
     * fields start null.
     */
    public DingDan_DiZhi_GET() {
    }

    protected DingDan_DiZhi_GET(Parcel in) {
        this.SendAddress = in.readString();
        this.ShouHName = in.readString();
        this.LinkTel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR must be public and static for Android to rebuild instances. It only delegates to the
     * constructor and allocates arrays whose slots are null.
     */
    public static final Parcelable.Creator<DingDan_DiZhi_GET> CREATOR = new Parcelable.Creator<DingDan_DiZhi_GET>() {
        @Override
        public DingDan_DiZhi_GET createFromParcel(Parcel source) {
            return new DingDan_DiZhi_GET(source);
        }

        @Override
        public DingDan_DiZhi_GET[] newArray(int size) {
            return new DingDan_DiZhi_GET[size];
        }
    };
}
