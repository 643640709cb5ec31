/*
 * Holds one record of nine string fields with plain getters and setters, and moves it through
 * Android Parcels. writeToParcel writes the base class part and then the fields in a fixed order.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that order. The
 * two sequences must change together, or values land in the wrong fields.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class JinZhanRiZhi_JinZhanRiZhi extends BaseResultEntity<JinZhanRiZhi_JinZhanRiZhi> {


    /**
     * The constant names ID1, BM1 and GW1 carry a trailing 1, but their values are "ID", "BM" and
     * "GW", matching the field names exactly. When matching field names, compare against the
     * value, not the constant name.
     */
    public static final String ID1 = "ID";
    public static final String BM1 = "BM";
    public static final String GW1 = "GW";
    public static final String TYPE = "Type";
    public static final String LINDID = "LindID";
    public static final String STAFFNAME = "StaffName";
    public static final String LOGTIME = "LogTime";
    public static final String ACCESS = "Access";
    public static final String STAFFNO = "StaffNo";

    /**
     * Stored as text only; nothing here parses any field, so format rules belong to whoever calls
     * the setters.
     */
    private String ID;
    private String Type;
    private String LindID;
    private String StaffNo;
    private String LogTime;
    private String Access;
    private String StaffName;
    private String GW;
    private String BM;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getLindID() {
        return LindID;
    }

    public void setLindID(String lindID) {
        LindID = lindID;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getLogTime() {
        return LogTime;
    }

    public void setLogTime(String logTime) {
        LogTime = logTime;
    }

    public String getAccess() {
        return Access;
    }

    public void setAccess(String access) {
        Access = access;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getGW() {
        return GW;
    }

    public void setGW(String GW) {
        this.GW = GW;
    }

    public String getBM() {
        return BM;
    }

    public void setBM(String BM) {
        this.BM = BM;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here is ID, Type, LindID, StaffNo, LogTime, Access, StaffName, GW, BM. The
        // constructor below reads that exact sequence, so a field added in one place must be added
        // at the same position in the other.
        dest.writeString(this.ID);
        dest.writeString(this.Type);
        dest.writeString(this.LindID);
        dest.writeString(this.StaffNo);
        dest.writeString(this.LogTime);
        dest.writeString(this.Access);
        dest.writeString(this.StaffName);
        dest.writeString(this.GW);
        dest.writeString(this.BM);
    }

    /**
     * Starts with all nine fields null until the setters are called.
     */
    public JinZhanRiZhi_JinZhanRiZhi() {
    }

    protected JinZhanRiZhi_JinZhanRiZhi(Parcel in) {
        this.ID = in.readString();
        this.Type = in.readString();
        this.LindID = in.readString();
        this.StaffNo = in.readString();
        this.LogTime = in.readString();
        this.Access = in.readString();
        this.StaffName = in.readString();
        this.GW = in.readString();
        this.BM = in.readString();
    }

    public static final Parcelable.Creator<JinZhanRiZhi_JinZhanRiZhi> CREATOR = new Parcelable.Creator<JinZhanRiZhi_JinZhanRiZhi>() {
        @Override
        public JinZhanRiZhi_JinZhanRiZhi createFromParcel(Parcel source) {
            return new JinZhanRiZhi_JinZhanRiZhi(source);
        }

        @Override
        public JinZhanRiZhi_JinZhanRiZhi[] newArray(int size) {
            return new JinZhanRiZhi_JinZhanRiZhi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
