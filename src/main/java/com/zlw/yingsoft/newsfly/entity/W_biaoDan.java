/*
 * Holds one form record, a FormName and a Row string plus a list of W_biaoDan_1_2 entries, and
 * makes it Parcelable so Android can pass it between components. writeToParcel and the protected
 * Parcel constructor must handle these three fields in the same order, and CREATOR is the entry
 * point the platform uses to rebuild an instance.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

import java.util.ArrayList;

public class W_biaoDan extends BaseResultEntity<W_biaoDan> {
    /**
     *Formname
     */
    private String FormName;

    /**
     *Row
     */
    private String Row;

    private ArrayList<W_biaoDan_1_2> list;

    public String getRow() {
        return Row;
    }

    public void setRow(String row) {
        Row = row;
    }

    /**
     *Formname
     */
    public String getFormName() {
        return FormName;
    }

    public void setFormName(String value) {
        FormName = value;
    }

    public ArrayList<W_biaoDan_1_2> getList() {
        return list;
    }

    public void setList(ArrayList<W_biaoDan_1_2> list) {
        this.list = list;
    }

    /**
     * Key strings spelled exactly like the fields, case included.
     */
    public static final String FORMNAME = "FormName";
    public static final String ROW = "Row";


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.FormName);
        dest.writeString(this.Row);
        // A null list is written as a marker that createTypedArrayList turns back into null, so an
        // absent list stays absent rather than becoming empty.
        dest.writeTypedList(this.list);
    }

    public W_biaoDan() {
    }

    /**
     * Reads FormName, then Row, then the list, the order writeToParcel writes them; swapping
     * either side alone puts values in the wrong fields.
     */
    protected W_biaoDan(Parcel in) {
        this.FormName = in.readString();
        this.Row = in.readString();
        this.list = in.createTypedArrayList(W_biaoDan_1_2.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<W_biaoDan> CREATOR = new Parcelable.Creator<W_biaoDan>() {
        @Override
        public W_biaoDan createFromParcel(Parcel source) {
            return new W_biaoDan(source);
        }

        @Override
        public W_biaoDan[] newArray(int size) {
            return new W_biaoDan[size];
        }
    };
}
