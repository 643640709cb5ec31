/*
 * Holds one record of seven String fields: staffname, StaffNo, TrnDate, FollowType, VisitDate,
 * NextDate and Content. Each has a getter, a setter and a key constant holding the field's
 * spelling. The class is Parcelable: writeToParcel writes the fields after the base class's data,
 * and CREATOR calls the Parcel constructor, which reads them back in the same sequence.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GenJinJiLu_HQ extends BaseResultEntity<GenJinJiLu_HQ> {

    public static final String TRNDATE = "TrnDate";
    public static final String STAFFNO = "StaffNo";
    /**
     * Unlike the other keys, this value is lower-case ("staffname") because it matches the
     * lower-case field staffname. The getter is still named getStaffname.
     */
    public static final String STAFFNAME = "staffname";
    public static final String FOLLOWTYPE = "FollowType";
    public static final String VISITDATE = "VisitDate";
    public static final String NEXTDATE = "NextDate";
    public static final String CONTENT = "Content";

    /**
     * The date fields VisitDate and NextDate are plain Strings, so no format is enforced here and
     * any of them may be null.
     */
    private String staffname;
    private String StaffNo;
    private String TrnDate;
    private String FollowType;
    private String VisitDate;
    private String NextDate;
    private String Content;

    public String getStaffname() {
        return staffname;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getFollowType() {
        return FollowType;
    }

    public void setFollowType(String followType) {
        FollowType = followType;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public void setVisitDate(String visitDate) {
        VisitDate = visitDate;
    }

    public String getNextDate() {
        return NextDate;
    }

    public void setNextDate(String nextDate) {
        NextDate = nextDate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, then the seven fields in declaration order, starting with
        // staffname. null values are written as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.staffname);
        dest.writeString(this.StaffNo);
        dest.writeString(this.TrnDate);
        dest.writeString(this.FollowType);
        dest.writeString(this.VisitDate);
        dest.writeString(this.NextDate);
        dest.writeString(this.Content);
    }

    public GenJinJiLu_HQ() {
    }

    /**
     * This reads the seven fields in exactly writeToParcel's order. Reordering either method
     * without the other shifts every later value into the wrong field.
     */
    protected GenJinJiLu_HQ(Parcel in) {
        this.staffname = in.readString();
        this.StaffNo = in.readString();
        this.TrnDate = in.readString();
        this.FollowType = in.readString();
        this.VisitDate = in.readString();
        this.NextDate = in.readString();
        this.Content = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns zero because only Strings are written, with no file descriptors.
        return 0;
    }

    /**
     * Android needs this public static CREATOR to unmarshal the type. createFromParcel hands the
     * parcel to the protected constructor.
     */
    public static final Parcelable.Creator<GenJinJiLu_HQ> CREATOR = new Parcelable.Creator<GenJinJiLu_HQ>() {
        @Override
        public GenJinJiLu_HQ createFromParcel(Parcel source) {
            return new GenJinJiLu_HQ(source);
        }

        @Override
        public GenJinJiLu_HQ[] newArray(int size) {
            return new GenJinJiLu_HQ[size];
        }
    };
}
