/*
 * Holds one entry of the list carried by W_biaoDan: six text values, each with a plain getter and
 * setter and a matching key constant. It is Parcelable, so writeTypedList can write it and
 * createTypedArrayList can rebuild it through CREATOR. writeToParcel and the Parcel constructor
 * keep the six fields in one fixed order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class W_biaoDan_1_2 extends BaseResultEntity<W_biaoDan_1_2> {
    private String TblName;

    /**
     * Unlike its neighbours this field starts in lower case, and its key constant NUMBER is
     * "number" to match.
     */
    private String number;

    private String DocName;

    private String DocCode;

    /**
     * AllNumber and MyNumber are kept as text, so no numeric check or conversion happens here;
     * whatever string is set, null included, is returned unchanged.
     */
    private String AllNumber;

    private String MyNumber;

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        DocCode = value;
    }

    public String getTblName() {
        return TblName;
    }

    public void setTblName(String value) {
        TblName = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String value) {
        DocName = value;
    }

    public String getAllNumber() {
        return AllNumber;
    }

    public void setAllNumber(String value) {
        AllNumber = value;
    }

    public String getMyNumber() {
        return MyNumber;
    }

    public void setMyNumber(String value) {
        MyNumber = value;
    }

    /**
     * Key strings equal to the field names, with the same case.
     */
    public static final String TBLNAME = "TblName";
    public static final String DOCCODE = "DocCode";
    public static final String DOCNAME = "DocName";
    public static final String ALLNUMBER = "AllNumber";
    public static final String MYNUMBER = "MyNumber";
    public static final String NUMBER = "number";


    public W_biaoDan_1_2() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data is written first, then the six fields in declaration order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.TblName);
        dest.writeString(this.number);
        dest.writeString(this.DocName);
        dest.writeString(this.DocCode);
        dest.writeString(this.AllNumber);
        dest.writeString(this.MyNumber);
    }

    /**
     * Must read in the same order as writeToParcel: TblName, number, DocName, DocCode, AllNumber,
     * MyNumber.
     */
    protected W_biaoDan_1_2(Parcel in) {
        this.TblName = in.readString();
        this.number = in.readString();
        this.DocName = in.readString();
        this.DocCode = in.readString();
        this.AllNumber = in.readString();
        this.MyNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<W_biaoDan_1_2> CREATOR = new Parcelable.Creator<W_biaoDan_1_2>() {
        @Override
        public W_biaoDan_1_2 createFromParcel(Parcel source) {
            return new W_biaoDan_1_2(source);
        }

        @Override
        public W_biaoDan_1_2[] newArray(int size) {
            return new W_biaoDan_1_2[size];
        }
    };
}
