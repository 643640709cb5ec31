/*
 * Stores eleven text values with getters, setters and String constants holding each field's exact
 * name, and makes an instance transferable through an Android Parcel. writeToParcel lets
 * BaseResultEntity write first, then writes the eleven strings. The protected Parcel constructor,
 * invoked by CREATOR, reads them back into the fields in that sequence. The start, end, date and
 * Rest values are raw strings, so nothing here compares or parses them.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DangRiChuQin_XianShi extends BaseResultEntity<DangRiChuQin_XianShi> {

    public static final String STAFFNO = "StaffNo";
    public static final String DUTYDATE = "DutyDate";
    public static final String REST = "Rest";
    public static final String PMSTART = "PmStart";
    public static final String PMEND = "PmEnd";
    public static final String AMSTART = "AmStart";
    public static final String AMEND = "AmEnd";
    public static final String NIGHTSTART = "NightStart";
    public static final String NIGHTEND = "NightEnd";
    public static final String MEMO = "Memo";
    /**
     * The value matches the field AddRess letter for letter, capital R included, not "Address".
     */
    public static final String ADDRESS = "AddRess";

    /**
     * Every field starts null. Setters store whatever they get, and getters hand it back
     * unchanged.
     */
    private String StaffNo;
    private String DutyDate;
    private String Rest;
    private String PmStart;
    private String PmEnd;
    private String AmStart;
    private String AmEnd;
    private String NightStart;
    private String NightEnd;
    private String Memo;
    private String AddRess;

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String dutyDate) {
        DutyDate = dutyDate;
    }

    public String getRest() {
        return Rest;
    }

    public void setRest(String rest) {
        Rest = rest;
    }

    public String getPmStart() {
        return PmStart;
    }

    public void setPmStart(String pmStart) {
        PmStart = pmStart;
    }

    public String getPmEnd() {
        return PmEnd;
    }

    public void setPmEnd(String pmEnd) {
        PmEnd = pmEnd;
    }

    public String getAmStart() {
        return AmStart;
    }

    public void setAmStart(String amStart) {
        AmStart = amStart;
    }

    public String getAmEnd() {
        return AmEnd;
    }

    public void setAmEnd(String amEnd) {
        AmEnd = amEnd;
    }

    public String getNightStart() {
        return NightStart;
    }

    public void setNightStart(String nightStart) {
        NightStart = nightStart;
    }

    public String getNightEnd() {
        return NightEnd;
    }

    public void setNightEnd(String nightEnd) {
        NightEnd = nightEnd;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getAddRess() {
        return AddRess;
    }

    public void setAddRess(String addRess) {
        AddRess = addRess;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs before the field writes, so any base class data comes ahead of StaffNo in the
        // parcel.
        super.writeToParcel(dest, flags);
        // The write order is StaffNo, DutyDate and Rest, then the Pm, Am and Night pairs, then
        // Memo and AddRess. The constructor mirrors this order, since values are matched only by
        // position. Inserting a write here without the same read there shifts every later field by
        // one.
        dest.writeString(this.StaffNo);
        dest.writeString(this.DutyDate);
        dest.writeString(this.Rest);
        dest.writeString(this.PmStart);
        dest.writeString(this.PmEnd);
        dest.writeString(this.AmStart);
        dest.writeString(this.AmEnd);
        dest.writeString(this.NightStart);
        dest.writeString(this.NightEnd);
        dest.writeString(this.Memo);
        dest.writeString(this.AddRess);
    }

    /**
     * Needed for plain construction, since declaring the Parcel constructor drops the implicit
     * default constructor. All fields stay null.
     */
    public DangRiChuQin_XianShi() {
    }

    protected DangRiChuQin_XianShi(Parcel in) {
        this.StaffNo = in.readString();
        this.DutyDate = in.readString();
        this.Rest = in.readString();
        this.PmStart = in.readString();
        this.PmEnd = in.readString();
        this.AmStart = in.readString();
        this.AmEnd = in.readString();
        this.NightStart = in.readString();
        this.NightEnd = in.readString();
        this.Memo = in.readString();
        this.AddRess = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file-descriptor flag applies to the strings this class writes.
        return 0;
    }

    /**
     * Android requires this public static CREATOR. createFromParcel defers to the protected
     * constructor, and newArray yields a null-filled array of the given length.
     */
    public static final Parcelable.Creator<DangRiChuQin_XianShi> CREATOR = new Parcelable.Creator<DangRiChuQin_XianShi>() {
        @Override
        public DangRiChuQin_XianShi createFromParcel(Parcel source) {
            return new DangRiChuQin_XianShi(source);
        }

        @Override
        public DangRiChuQin_XianShi[] newArray(int size) {
            return new DangRiChuQin_XianShi[size];
        }
    };
}
