/*
 * Holds one record of ten text fields, each with a plain getter and setter, and lets it travel
 * between Android components inside a Parcel. writeToParcel lets the base class write first and
 * then writes the ten strings in declaration order. The protected Parcel constructor, reached
 * through CREATOR, assigns them back in that same order. The upper-case string constants repeat
 * each field's name exactly and carry no other logic.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Parameterised with itself, so the base class's generic type is this record type.
 */
public class DingDan_LeiBie_GET
        extends BaseResultEntity<DingDan_LeiBie_GET>
        implements Parcelable {
    /**
     * Every field is a String that may be null; none is checked or parsed here, so sequence
     * numbers and codes stay text.
     */
    private String SeqNo;
    private String DocCode;
    private String TypeName;
    private String Memo;
    private String StaffNo;
    private String StaffName;
    private String DocName;
    private String ChooseStaffNo;
    private String ChooseStaffName;
    private String ItemName;
    /**
     * Android looks up a public static field with exactly this name to rebuild instances from a
     * Parcel, so renaming it would break unparcelling.
     */
    public final static Creator<DingDan_LeiBie_GET> CREATOR = new Creator<DingDan_LeiBie_GET>() {
        @Override
        public DingDan_LeiBie_GET createFromParcel(Parcel in) {
            return new DingDan_LeiBie_GET(in);
        }

        @Override
        public DingDan_LeiBie_GET[] newArray(int size) {
            // Returns an array of the given length filled with nulls; no records are created.
            return new DingDan_LeiBie_GET[size];
        }
    };


    /**
     * Each constant's text equals, letter for letter, the name of the field it labels; changing
     * one without the other makes them diverge.
     */
    public final static String SEQNO = "SeqNo";
    public final static String DOCCODE = "DocCode";
    public final static String TYPENAME = "TypeName";
    public final static String MEMO = "Memo";
    public final static String STAFFNO = "StaffNo";
    public final static String STAFFNAME = "StaffName";
    public final static String DOCNAME = "DocName";
    public final static String CHOOSESTAFFNO = "ChooseStaffNo";
    public final static String CHOOSESTAFFNAME = "ChooseStaffName";
    public final static String ITEMNAME = "ItemName";

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String value) {
        SeqNo = value;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        DocCode = value;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String value) {
        TypeName = value;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        Memo = value;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        StaffNo = value;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        StaffName = value;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String value) {
        DocName = value;
    }

    public String getChooseStaffNo() {
        return ChooseStaffNo;
    }

    public void setChooseStaffNo(String value) {
        ChooseStaffNo = value;
    }

    public String getChooseStaffName() {
        return ChooseStaffName;
    }

    public void setChooseStaffName(String value) {
        ChooseStaffName = value;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String value) {
        ItemName = value;
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Runs before the field writes, so this class's ten strings follow whatever the base class
        // puts into the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.SeqNo);
        dest.writeString(this.DocCode);
        dest.writeString(this.TypeName);
        dest.writeString(this.Memo);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.DocName);
        dest.writeString(this.ChooseStaffNo);
        dest.writeString(this.ChooseStaffName);
        dest.writeString(this.ItemName);
    }

    /**
     * Leaves all fields null until the setters fill them.
     */
    public DingDan_LeiBie_GET() {
    }

    /**
     * Takes ten strings in the same order writeToParcel lists them; reordering either list alone
     * would shift values into the wrong fields.
     */
    protected DingDan_LeiBie_GET(Parcel dest) {
        SeqNo = dest.readString();
        DocCode = dest.readString();
        TypeName = dest.readString();
        Memo = dest.readString();
        StaffNo = dest.readString();
        StaffName = dest.readString();
        DocName = dest.readString();
        ChooseStaffNo = dest.readString();
        ChooseStaffName = dest.readString();
        ItemName = dest.readString();
    }
}
