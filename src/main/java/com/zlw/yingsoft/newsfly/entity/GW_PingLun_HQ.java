/*
 * Holds one record as nine String fields. Each field has a getter, a setter and a public key
 * constant whose value spells the field's name. Instances move between Android components as a
 * Parcelable: writeToParcel flattens the fields after the base class's own data, and CREATOR
 * rebuilds an object through the Parcel constructor. The no-argument constructor followed by
 * setters is the other way to fill an instance.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GW_PingLun_HQ extends BaseResultEntity<GW_PingLun_HQ> {

    /**
     * Each key's value matches its field's name case for case; for example, TRNDATE is "TrnDate"
     * for the field TrnDate. Renaming a field means changing its constant's value too.
     */
    public static final String TITLE = "Title";
    public static final String CONTENT = "Content";
    public static final String SEQNO = "Seqno";
    public static final String COMPUTERIP = "ComputerIP";
    public static final String TRNDATE = "TrnDate";
    public static final String DOCNO = "DocNo";
    public static final String STAFFNO = "StaffNo";
    public static final String STAFFNAME = "StaffName";
    public static final String IFDEL = "IfDel";

    /**
     * All fields are plain Strings, including TrnDate and Seqno, so this class does no parsing or
     * checking. Each field stays null until it is set.
     */
    private String DocNo;
    private String Seqno;
    private String StaffNo;
    private String Title;
    private String Content;
    private String TrnDate;
    private String ComputerIP;
    private String IfDel;
    private String StaffName;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String trnDate) {
        TrnDate = trnDate;
    }

    public String getComputerIP() {
        return ComputerIP;
    }

    public void setComputerIP(String computerIP) {
        ComputerIP = computerIP;
    }

    public String getIfDel() {
        return IfDel;
    }

    public void setIfDel(String ifDel) {
        IfDel = ifDel;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, then the nine fields in declaration order. writeString
        // accepts null, so unset fields are written as null instead of failing.
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.Seqno);
        dest.writeString(this.StaffNo);
        dest.writeString(this.Title);
        dest.writeString(this.Content);
        dest.writeString(this.TrnDate);
        dest.writeString(this.ComputerIP);
        dest.writeString(this.IfDel);
        dest.writeString(this.StaffName);

    }

    public GW_PingLun_HQ() {
    }

    /**
     * Parcel values carry no names, so the fields must be read in the order writeToParcel writes
     * them. Swapping two lines would quietly put one field's value into another.
     */
    protected GW_PingLun_HQ(Parcel in) {
        this.DocNo = in.readString();
        this.Seqno = in.readString();
        this.StaffNo = in.readString();
        this.Title = in.readString();
        this.Content = in.readString();
        this.TrnDate = in.readString();
        this.ComputerIP = in.readString();
        this.IfDel = in.readString();
        this.StaffName = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero flags no file descriptors in the parcel, which fits a class that holds only
        // Strings.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<GW_PingLun_HQ> CREATOR = new Parcelable.Creator<GW_PingLun_HQ>() {
        @Override
        public GW_PingLun_HQ createFromParcel(Parcel source) {
            return new GW_PingLun_HQ(source);
        }

        @Override
        public GW_PingLun_HQ[] newArray(int size) {
            return new GW_PingLun_HQ[size];
        }
    };
}
