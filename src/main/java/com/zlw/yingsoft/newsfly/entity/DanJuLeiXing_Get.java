/*
 * Holds two strings, DocCode and DocName, with getters, setters and constants holding their exact
 * names. It carries them through an Android Parcel after the base class data and reads them back
 * in the same two-step order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DanJuLeiXing_Get extends BaseResultEntity<DanJuLeiXing_Get> {

    public static final String DOCCODE = "DocCode";
    public static final String DOCNAME = "DocName";
    private String DocCode;
    private String DocName;

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // DocCode goes first and DocName second, and the Parcel constructor reads them in that
        // order. Reversing only one side would swap the two values.
        dest.writeString(this.DocCode);
        dest.writeString(this.DocName);
    }

    /**
     * Kept explicitly because the Parcel constructor suppresses the implicit default constructor,
     * and it leaves both fields null.
     */
    public DanJuLeiXing_Get() {
    }

    protected DanJuLeiXing_Get(Parcel in) {
        this.DocCode = in.readString();
        this.DocName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DanJuLeiXing_Get> CREATOR = new Parcelable.Creator<DanJuLeiXing_Get>() {
        @Override
        public DanJuLeiXing_Get createFromParcel(Parcel source) {
            return new DanJuLeiXing_Get(source);
        }

        @Override
        public DanJuLeiXing_Get[] newArray(int size) {
            return new DanJuLeiXing_Get[size];
        }
    };
}
