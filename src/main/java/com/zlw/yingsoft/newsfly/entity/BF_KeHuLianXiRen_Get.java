/*
 * Holds three strings: CusNo, Seqno and AttachMan. It pairs each with a key constant whose text is
 * the field name, and it can be passed through a Parcel. writeToParcel writes the base entity's
 * data and then the three strings in declaration order. CREATOR calls the protected constructor,
 * which reads CusNo, Seqno and AttachMan back in that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BF_KeHuLianXiRen_Get extends BaseResultEntity<BF_KeHuLianXiRen_Get> {

    public static final String CUSNO = "CusNo";
    public static final String SEQNO = "Seqno";
    public static final String ATTACHMAN = "AttachMan"; //联系人

    /**
     * All three values are strings, including Seqno, so any numeric ordering is up to the caller.
     */
    private String CusNo;
    private String Seqno;
    private String AttachMan;

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getAttachMan() {
        return AttachMan;
    }

    public void setAttachMan(String attachMan) {
        AttachMan = attachMan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base part first, then the three strings in the order the constructor reads
        // them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.CusNo);
        dest.writeString(this.Seqno);
        dest.writeString(this.AttachMan);
    }

    public BF_KeHuLianXiRen_Get() {
    }

    /**
     * Reads the strings purely by position. Adding a field means adding a write and a read at the
     * same place in both methods.
     */
    protected BF_KeHuLianXiRen_Get(Parcel in) {
        this.CusNo = in.readString();
        this.Seqno = in.readString();
        this.AttachMan = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling.
     */
    public static final Parcelable.Creator<BF_KeHuLianXiRen_Get> CREATOR = new Parcelable.Creator<BF_KeHuLianXiRen_Get>() {
        public BF_KeHuLianXiRen_Get createFromParcel(Parcel source) {
            return new BF_KeHuLianXiRen_Get(source);
        }

        public BF_KeHuLianXiRen_Get[] newArray(int size) {
            return new BF_KeHuLianXiRen_Get[size];
        }
    };
}
