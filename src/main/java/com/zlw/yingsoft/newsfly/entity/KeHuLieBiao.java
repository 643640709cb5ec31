/*
 * Holds one row of twelve string values with getters and setters and makes it Parcelable.
 * writeToParcel writes BaseResultEntity's data and then the ten fields rownum through Areano. The
 * Parcel constructor, used by CREATOR, reads those ten in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KeHuLieBiao extends BaseResultEntity<KeHuLieBiao> {

    /**
     * Each constant's value spells one field name exactly, mixed case included; for example AREANO
     * is "Areano" and AUSTAFFNAME is "austaffname". Renaming a field therefore means changing its
     * constant too.
     */
    public static final String DYNCOUNT="dynCount";
    public static final String TASKCOUNT="TaskCount";
    public static final String ROWNUM="rownum";
    public static final String CUSNO="CusNo";
    public static final String ABRNAME="abrname";
    public static final String AUSTAFFNAME="austaffname";
    public static final String AUSTAFF="Austaff";
    public static final String GRADE1="Grade1";
    public static final String MEMO="Memo";
    public static final String TEL="Tel";
    public static final String TRNDATE="TrnDate";
    public static final String AREANO="Areano";

    /**
     * Counts and row numbers are held as text like every other value, so any arithmetic on them
     * needs parsing first.
     */
    private String dynCount;
    private String TaskCount;
    private String rownum;
    private String CusNo;
    private String abrname;
    private String austaffname;
    private String Austaff;
    private String Grade1;
    private String Memo;
    private String Tel;
    private String TrnDate;
    private String Areano;

    public String getDynCount() {
        return dynCount;
    }

    public void setDynCount(String dynCount) {
        this.dynCount = dynCount;
    }

    public String getTaskCount() {
        return TaskCount;
    }

    public void setTaskCount(String taskCount) {
        TaskCount = taskCount;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getAbrname() {
        return abrname;
    }

    public void setAbrname(String abrname) {
        this.abrname = abrname;
    }

    public String getAustaffname() {
        return austaffname;
    }

    public void setAustaffname(String austaffname) {
        this.austaffname = austaffname;
    }

    public String getAustaff() {
        return Austaff;
    }

    public void setAustaff(String austaff) {
        Austaff = austaff;
    }

    public String getGrade1() {
        return Grade1;
    }

    public void setGrade1(String grade1) {
        Grade1 = grade1;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getAreano() {
        return Areano;
    }

    public void setAreano(String areano) {
        Areano = areano;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These ten writes run from rownum to Areano in declaration order and must line up one for
        // one with the reads in the Parcel constructor. Moving one line shifts every later value
        // into the wrong field.
        dest.writeString(this.rownum);
        dest.writeString(this.CusNo);
        dest.writeString(this.abrname);
        dest.writeString(this.austaffname);
        dest.writeString(this.Austaff);
        dest.writeString(this.Grade1);
        dest.writeString(this.Memo);
        dest.writeString(this.Tel);
        dest.writeString(this.TrnDate);
        dest.writeString(this.Areano);
    }

    /**
     * Starts with all twelve fields null; callers fill them through the setters.
     */
    public KeHuLieBiao() {
    }

    /**
     * Reads ten strings in write order; a value written as null reads back as null.
     */
    protected KeHuLieBiao(Parcel in) {
        this.rownum = in.readString();
        this.CusNo = in.readString();
        this.abrname = in.readString();
        this.austaffname = in.readString();
        this.Austaff = in.readString();
        this.Grade1 = in.readString();
        this.Memo = in.readString();
        this.Tel = in.readString();
        this.TrnDate = in.readString();
        this.Areano = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for Android to rebuild this type from a Parcel.
     * newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<KeHuLieBiao> CREATOR = new Parcelable.Creator<KeHuLieBiao>() {
        @Override
        public KeHuLieBiao createFromParcel(Parcel source) {
            return new KeHuLieBiao(source);
        }

        @Override
        public KeHuLieBiao[] newArray(int size) {
            return new KeHuLieBiao[size];
        }
    };
}
