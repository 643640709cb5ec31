/*
 * Holds three String values with accessors and key constants, and makes them Parcelable.
 * writeToParcel lets the base class write first, then appends SeqNo, NavName and IfView. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the three strings back in that
 * order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class YeMianQuanXian extends BaseResultEntity<YeMianQuanXian> {
    private String SeqNo;
    private String NavName;
    private String IfView;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String value) {
        this.SeqNo = value;
    }

    public String getNavName() {
        return NavName;
    }

    public void setNavName(String value) {
        this.NavName = value;
    }

    public String getIfView() {
        return IfView;
    }

    public void setIfView(String value) {
        this.IfView = value;
    }

    public static final Parcelable.Creator<YeMianQuanXian> CREATOR = new Parcelable.Creator<YeMianQuanXian>() {
        @Override
        public YeMianQuanXian createFromParcel(Parcel source) {
            return new YeMianQuanXian(source);
        }

        @Override
        public YeMianQuanXian[] newArray(int size) {
            return new YeMianQuanXian[size];
        }
    };

    public static final String SEQNO = "SeqNo";

    public static final String NAVNAME = "NavName";

    public static final String IFVIEW = "IfView";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Position is the only link between these writes and the reads in the Parcel constructor,
        // so both lists must change together.
        dest.writeString(this.SeqNo);
        dest.writeString(this.NavName);
        dest.writeString(this.IfView);
    }

    /**
     * All three fields stay null until set.
     */
    public YeMianQuanXian() {
    }

    protected YeMianQuanXian(Parcel in) {
        this.SeqNo = in.readString();
        this.NavName = in.readString();
        this.IfView = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
