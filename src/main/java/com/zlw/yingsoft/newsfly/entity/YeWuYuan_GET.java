/*
 * Carries nineteen String values, each with a getter, a setter and a key constant. writeToParcel
 * calls the base class first, then writes the nineteen strings in declaration order. CREATOR
 * passes a Parcel to the protected constructor, which reads them back in the same order. Some
 * fields keep lower-case names (orderdate, rownum, deptname, titlename), and their constants
 * repeat that spelling, so key names here follow no single casing rule.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class YeWuYuan_GET extends BaseResultEntity<YeWuYuan_GET> {
    /**
     * Amounts, dates and row numbers are all plain text. Code that computes or sorts with them
     * must parse them first and handle null for unset fields.
     */
    private String DocNo;
    private String FullName;
    private String TrnDate;
    private String Amount;
    private String PayWise;
    /**
     * Lower-case field; its constant ORDERDATE holds the same lower-case spelling.
     */
    private String orderdate;
    private String rownum;
    private String StaffNo;
    private String StaffName;
    private String deptname;
    private String titlename;
    private String WorkCardNo;
    private String CusNo;
    private String AbrName;
    private String StkNo;
    private String StkName;
    private String GroupNo;
    private String GroupNames;
    private String PerNo;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        this.DocNo = value;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String value) {
        this.FullName = value;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String value) {
        this.TrnDate = value;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String value) {
        this.Amount = value;
    }

    public String getPayWise() {
        return PayWise;
    }

    public void setPayWise(String value) {
        this.PayWise = value;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String value) {
        this.StaffNo = value;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        this.StaffName = value;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getWorkCardNo() {
        return WorkCardNo;
    }

    public void setWorkCardNo(String value) {
        this.WorkCardNo = value;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String value) {
        this.CusNo = value;
    }

    public String getAbrName() {
        return AbrName;
    }

    public void setAbrName(String value) {
        this.AbrName = value;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String value) {
        this.StkNo = value;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String value) {
        this.StkName = value;
    }

    public String getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(String value) {
        this.GroupNo = value;
    }

    public String getGroupNames() {
        return GroupNames;
    }

    public void setGroupNames(String value) {
        this.GroupNames = value;
    }

    public String getPerNo() {
        return PerNo;
    }

    public void setPerNo(String value) {
        this.PerNo = value;
    }

    /**
     * Android finds this field by its exact name when unparcelling, so it must remain a public
     * static field named CREATOR.
     */
    public static final Parcelable.Creator<YeWuYuan_GET> CREATOR = new Parcelable.Creator<YeWuYuan_GET>() {
        @Override
        public YeWuYuan_GET createFromParcel(Parcel source) {
            // Creation goes through the protected constructor, which reads strings from the
            // Parcel's current position onward.
            return new YeWuYuan_GET(source);
        }

        @Override
        public YeWuYuan_GET[] newArray(int size) {
            // Allocates an array of nulls of the requested size for Parcel's array reads.
            return new YeWuYuan_GET[size];
        }
    };

    /**
     * Constants mirror field names exactly, and nothing ties them together at compile time, so a
     * field rename must be copied into its constant by hand.
     */
    public static final String DOCNO = "DocNo";

    public static final String FULLNAME = "FullName";

    public static final String TRNDATE = "TrnDate";

    public static final String AMOUNT = "Amount";

    public static final String PAYWISE = "PayWise";

    public static final String ORDERDATE = "orderdate";

    public static final String ROWNUM = "rownum";

    public static final String STAFFNO = "StaffNo";

    public static final String STAFFNAME = "StaffName";

    public static final String DEPTNAME = "deptname";

    public static final String TITLENAME = "titlename";

    public static final String WORKCARDNO = "WorkCardNo";

    public static final String CUSNO = "CusNo";

    public static final String ABRNAME = "AbrName";

    public static final String STKNO = "StkNo";

    public static final String STKNAME = "StkName";

    public static final String GROUPNO = "GroupNo";

    public static final String GROUPNAMES = "GroupNames";

    public static final String PERNO = "PerNo";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes out before any of the fields below.
        super.writeToParcel(dest, flags);
        // Nineteen writes in declaration order, read back by position with no names. Suppose a
        // write were added just before StaffNo without a matching read. StaffNo would then receive
        // the new value, and each later field would receive the value meant for the field before
        // it.
        dest.writeString(this.DocNo);
        dest.writeString(this.FullName);
        dest.writeString(this.TrnDate);
        dest.writeString(this.Amount);
        dest.writeString(this.PayWise);
        dest.writeString(this.orderdate);
        dest.writeString(this.rownum);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.deptname);
        dest.writeString(this.titlename);
        dest.writeString(this.WorkCardNo);
        dest.writeString(this.CusNo);
        dest.writeString(this.AbrName);
        dest.writeString(this.StkNo);
        dest.writeString(this.StkName);
        dest.writeString(this.GroupNo);
        dest.writeString(this.GroupNames);
        dest.writeString(this.PerNo);
    }

    /**
     * Leaves all nineteen fields null.
     */
    public YeWuYuan_GET() {
    }

    protected YeWuYuan_GET(Parcel in) {
        // Reads the nineteen strings in write order; a string written as null comes back null.
        this.DocNo = in.readString();
        this.FullName = in.readString();
        this.TrnDate = in.readString();
        this.Amount = in.readString();
        this.PayWise = in.readString();
        this.orderdate = in.readString();
        this.rownum = in.readString();
        this.StaffNo = in.readString();
        this.StaffName = in.readString();
        this.deptname = in.readString();
        this.titlename = in.readString();
        this.WorkCardNo = in.readString();
        this.CusNo = in.readString();
        this.AbrName = in.readString();
        this.StkNo = in.readString();
        this.StkName = in.readString();
        this.GroupNo = in.readString();
        this.GroupNames = in.readString();
        this.PerNo = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is zero.
        return 0;
    }
}
