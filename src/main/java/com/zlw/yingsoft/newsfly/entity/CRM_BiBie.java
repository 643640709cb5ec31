/*
 * Holds five text fields with accessors and string constants for their names, and can be flattened
 * into an Android Parcel and rebuilt from one. writeToParcel writes the superclass's data first
 * and then MnyNo, MnyName, SEQNO1, Type and typememo in that order. The protected Parcel
 * constructor, reached through CREATOR, reads those five strings in the same field order, so the
 * two methods must change together.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_BiBie extends BaseResultEntity<CRM_BiBie> {
    public static final String MNYNO = "MnyNo";
    public static final String MNYNAME = "MnyName";
    /**
     * The value "SEQNO" differs from the field it sits beside, SEQNO1, while the other four
     * constants equal their field names exactly.
     */
    public static final String SEQNO = "SEQNO";
    public static final String TYPE = "Type";
    public static final String TYPEMEMO = "typememo";

    private String MnyNo;
    private String MnyName;

    public String getMnyNo() {
        return MnyNo;
    }

    public void setMnyNo(String mnyNo) {
        MnyNo = mnyNo;
    }

    public String getMnyName() {
        return MnyName;
    }

    public void setMnyName(String mnyName) {
        MnyName = mnyName;
    }

    public String getSEQNO1() {
        return SEQNO1;
    }

    public void setSEQNO1(String seqno1) {
        SEQNO1 = seqno1;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTypememo() {
        return typememo;
    }

    public void setTypememo(String typememo) {
        this.typememo = typememo;
    }

    /**
     * SEQNO
     */
    private String SEQNO1;
    /**
     * type
     */
    private String Type;
    /**
     * typememo
     */
    private String typememo;

    /**
     * Android rebuilds instances through this public static CREATOR field: createFromParcel calls
     * the Parcel constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<CRM_BiBie> CREATOR = new Parcelable.Creator<CRM_BiBie>() {
        @Override
        public CRM_BiBie createFromParcel(Parcel source) {
            return new CRM_BiBie(source);
        }

        @Override
        public CRM_BiBie[] newArray(int size) {
            return new CRM_BiBie[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that nothing among the contents needs special marshalling, such as
        // a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its data before the five fields, and Parcel.writeString accepts
        // null for any of them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.MnyNo);
        dest.writeString(this.MnyName);
        dest.writeString(this.SEQNO1);
        dest.writeString(this.Type);
        dest.writeString(this.typememo);
    }

    /**
     * All five fields start as null until setters fill them.
     */
    public CRM_BiBie() {
    }

    /**
     * The reads run in writeToParcel's field order, and readString returns null where null was
     * written. Inserting a field in one method but not the other shifts every later value into the
     * wrong field.
     */
    protected CRM_BiBie(Parcel in) {
        this.MnyNo = in.readString();
        this.MnyName = in.readString();
        this.SEQNO1 = in.readString();
        this.Type = in.readString();
        this.typememo = in.readString();
    }
}
