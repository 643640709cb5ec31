/*
 * Holds fourteen text values with getters, setters and constants that spell each field name, and
 * lets Android pass an instance through a Parcel. writeToParcel writes the base class part first,
 * then the fourteen strings in declaration order. CREATOR's createFromParcel calls the protected
 * constructor, which reads them back in that order. IfFire, Rest, the times and the dates are all
 * kept as strings, so no comparison or parsing happens here.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DangYueChuQin extends BaseResultEntity<DangYueChuQin> {

    public static final String DEPTNO = "DeptNo";
    public static final String IFFIRE = "IfFire";
    public static final String STAFFNAME = "StaffName";
    public static final String REST = "Rest";
    public static final String STAFFNO = "StaffNo";
    public static final String PMSTART = "PmStart";
    public static final String PMEND = "PmEnd";
    public static final String AMSTART = "AmStart";
    public static final String AMEND = "AmEnd";
    public static final String NIGHTSTART = "NightStart";
    public static final String NIGHTEND = "NightEnd";
    public static final String DUTYDATE = "DutyDate";
    public static final String MEMO = "Memo";
    public static final String ADDRESS = "AddRess";
    /**
     * The declaration order matches the parcel order below, with DutyDate twelfth. In
     * DangRiChuQin_XianShi, DutyDate is second, so each class's constructor matches only its own
     * write order.
     */
    private String DeptNo;
    private String IfFire;
    private String StaffName;
    private String Rest;
    private String StaffNo;
    private String PmStart;
    private String PmEnd;
    private String AmStart;
    private String AmEnd;
    private String NightStart;
    private String NightEnd;
    private String DutyDate;
    private String Memo;
    private String AddRess;

    public String getDeptNo() {
        return DeptNo;
    }

    /**
     * Setters assign the argument as given. IfFire and Rest get no check against any set of
     * allowed values.
     */
    public void setDeptNo(String deptNo) {
        DeptNo = deptNo;
    }

    public String getIfFire() {
        return IfFire;
    }

    public void setIfFire(String ifFire) {
        IfFire = ifFire;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getRest() {
        return Rest;
    }

    public void setRest(String rest) {
        Rest = rest;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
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

    public String getDutyDate() {
        return DutyDate;
    }

    public void setDutyDate(String dutyDate) {
        DutyDate = dutyDate;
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
        // Base class output precedes DeptNo, the first field string.
        super.writeToParcel(dest, flags);
        // There is one write per field, and the constructor must read in exactly this order. For
        // example, dropping the IfFire write alone would put StaffName's value into IfFire and
        // leave every later field one step off.
        dest.writeString(this.DeptNo);
        dest.writeString(this.IfFire);
        dest.writeString(this.StaffName);
        dest.writeString(this.Rest);
        dest.writeString(this.StaffNo);
        dest.writeString(this.PmStart);
        dest.writeString(this.PmEnd);
        dest.writeString(this.AmStart);
        dest.writeString(this.AmEnd);
        dest.writeString(this.NightStart);
        dest.writeString(this.NightEnd);
        dest.writeString(this.DutyDate);
        dest.writeString(this.Memo);
        dest.writeString(this.AddRess);
    }

    /**
     * Kept because the Parcel constructor suppresses the implicit no-argument constructor. It
     * leaves all fourteen fields null.
     */
    public DangYueChuQin() {
    }

    /**
     * Each readString returns the next string in the parcel, or null where null was written.
     * Fields that were null before parceling come back null.
     */
    protected DangYueChuQin(Parcel in) {
        this.DeptNo = in.readString();
        this.IfFire = in.readString();
        this.StaffName = in.readString();
        this.Rest = in.readString();
        this.StaffNo = in.readString();
        this.PmStart = in.readString();
        this.PmEnd = in.readString();
        this.AmStart = in.readString();
        this.AmEnd = in.readString();
        this.NightStart = in.readString();
        this.NightEnd = in.readString();
        this.DutyDate = in.readString();
        this.Memo = in.readString();
        this.AddRess = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file-descriptor flag applies to the string data written here.
        return 0;
    }

    /**
     * The public static CREATOR is how Android rebuilds this type. newArray returns an array of
     * the requested size with every element null.
     */
    public static final Parcelable.Creator<DangYueChuQin> CREATOR = new Parcelable.Creator<DangYueChuQin>() {
        @Override
        public DangYueChuQin createFromParcel(Parcel source) {
            return new DangYueChuQin(source);
        }

        @Override
        public DangYueChuQin[] newArray(int size) {
            return new DangYueChuQin[size];
        }
    };
}
