/*
 * Holds one record of thirty String values, each with a getter and setter, plus the Android Parcel
 * code that copies the record into a parcel and rebuilds it. writeToParcel lets the base class
 * write first and then appends the thirty fields in declaration order. CREATOR.createFromParcel
 * hands the parcel to the protected constructor, which reads the fields back in the same order.
 * Field spellings are irregular in case, and the constants and accessors copy them letter for
 * letter, so the exact spelling matters whenever code refers to a field by name.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Using its own type as the argument of BaseResultEntity binds whatever that base declares for its
 * type parameter to KeHuXaingQing.
 */
public class KeHuXaingQing extends BaseResultEntity<KeHuXaingQing> {

    /**
     * Constant values match the private field spellings exactly, including odd case such as
     * "Cusno", "AbrNameENg", and the all-lower-case "regdate", "imname", "sourcename", "salename"
     * and "bargainontime". A field renamed without its constant leaves the pair out of step.
     */
    public static final String CUSNO = "Cusno";
    public static final String FULLNAME = "Fullname";
    public static final String FULLNAMEENG = "FullNameEng";
    public static final String ABRNAME = "Abrname";
    public static final String ABRNAMEENG = "AbrNameENg";
    public static final String BOSS = "Boss";
    public static final String STAFFS = "Staffs";
    public static final String INDNAME = "IndName";
    /**
     * BARGAINONTIME1 ("BargainOnTime1") and BARGAINONTIME ("bargainontime") name two separate
     * fields that differ in case and a trailing digit. They are not one value spelled twice.
     */
    public static final String BARGAINONTIME1 = "BargainOnTime1";
    public static final String FAX = "Fax";
    public static final String HTTP = "Http";
    public static final String MNYNAME = "MnyName";
    public static final String REGDATE = "regdate";
    public static final String AREANAME = "AreaName";
    public static final String IMNAME = "imname";
    public static final String SOURCENAME = "sourcename";
    public static final String ADDRESS = "Address";
    public static final String TEL1 = "Tel1";
    public static final String EMAIL = "Email";
    public static final String BASEDDATE = "BasedDate";
    public static final String BANKROLL = "Bankroll";
    public static final String QUALITYNAME = "QualityName";
    public static final String SALENAME = "salename";
    public static final String POST = "Post";
    public static final String TEL2 = "Tel2";
    public static final String MEMO = "Memo";
    public static final String BARGAINONTIME = "bargainontime";
    public static final String SALETYPEMEMO = "SaleTypeMemo";
    public static final String CREDITLINE = "Creditline";
    public static final String STATEMEMO = "StateMemo";


    /**
     * None of these fields has an initializer, so each stays null until its setter runs or the
     * Parcel constructor fills it. Every value is kept as a String with no format or range
     * enforced, including the ones whose names suggest dates, money or counts.
     */
    private String Cusno;
    private String Fullname;
    private String FullNameEng;
    private String Abrname;
    private String AbrNameENg;
    private String Boss;
    private String Staffs;
    private String IndName;
    private String BargainOnTime1;
    private String Fax;
    private String Http;
    private String MnyName;
    private String regdate;
    private String AreaName;
    private String imname;
    private String sourcename;
    private String Address;
    private String Tel1;
    private String Email;
    private String BasedDate;
    private String Bankroll;
    private String QualityName;
    private String salename;
    private String Post;
    private String Tel2;
    private String Memo;
    private String bargainontime;
    private String SaleTypeMemo;
    private String Creditline;
    private String StateMemo;


    public String getCusno() {
        return Cusno;
    }

    /**
     * No "this." is needed because the parameter cusno differs in case from the field Cusno. Java
     * is case-sensitive, so the left-hand name resolves to the field. Most setters in this class
     * rely on the same difference.
     */
    public void setCusno(String cusno) {
        Cusno = cusno;
    }

    public String getFullname() {
        return Fullname;
    }

    public void setFullname(String fullname) {
        Fullname = fullname;
    }

    public String getFullNameEng() {
        return FullNameEng;
    }

    public void setFullNameEng(String fullNameEng) {
        FullNameEng = fullNameEng;
    }

    public String getAbrname() {
        return Abrname;
    }

    public void setAbrname(String abrname) {
        Abrname = abrname;
    }

    /**
     * Accessor names copy the field spelling, so this getter keeps the capital N and lowercase g
     * of AbrNameENg, and code that looks it up by name must do the same.
     */
    public String getAbrNameENg() {
        return AbrNameENg;
    }

    public void setAbrNameENg(String abrNameENg) {
        AbrNameENg = abrNameENg;
    }

    public String getBoss() {
        return Boss;
    }

    public void setBoss(String boss) {
        Boss = boss;
    }

    public String getStaffs() {
        return Staffs;
    }

    public void setStaffs(String staffs) {
        Staffs = staffs;
    }

    public String getIndName() {
        return IndName;
    }

    public void setIndName(String indName) {
        IndName = indName;
    }

    public String getBargainOnTime1() {
        return BargainOnTime1;
    }

    public void setBargainOnTime1(String bargainOnTime1) {
        BargainOnTime1 = bargainOnTime1;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getHttp() {
        return Http;
    }

    public void setHttp(String http) {
        Http = http;
    }

    public String getMnyName() {
        return MnyName;
    }

    public void setMnyName(String mnyName) {
        MnyName = mnyName;
    }

    public String getRegdate() {
        return regdate;
    }

    /**
     * Here the parameter and the field share the name regdate, so "this." is required. Without it
     * the parameter would be assigned to itself and the field would stay unchanged. The same holds
     * for the setters of imname, sourcename, salename and bargainontime.
     */
    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getImname() {
        return imname;
    }

    public void setImname(String imname) {
        this.imname = imname;
    }

    public String getSourcename() {
        return sourcename;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTel1() {
        return Tel1;
    }

    public void setTel1(String tel1) {
        Tel1 = tel1;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getBasedDate() {
        return BasedDate;
    }

    public void setBasedDate(String basedDate) {
        BasedDate = basedDate;
    }

    public String getBankroll() {
        return Bankroll;
    }

    public void setBankroll(String bankroll) {
        Bankroll = bankroll;
    }

    public String getQualityName() {
        return QualityName;
    }

    public void setQualityName(String qualityName) {
        QualityName = qualityName;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        Post = post;
    }

    public String getTel2() {
        return Tel2;
    }

    public void setTel2(String tel2) {
        Tel2 = tel2;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    /**
     * getBargainontime returns the lower-case field bargainontime, while getBargainOnTime1 returns
     * BargainOnTime1. A caller must read through the getter that matches the setter it used, or it
     * gets the other field, which may be null.
     */
    public String getBargainontime() {
        return bargainontime;
    }

    public void setBargainontime(String bargainontime) {
        this.bargainontime = bargainontime;
    }

    public String getSaleTypeMemo() {
        return SaleTypeMemo;
    }

    public void setSaleTypeMemo(String saleTypeMemo) {
        SaleTypeMemo = saleTypeMemo;
    }

    public String getCreditline() {
        return Creditline;
    }

    public void setCreditline(String creditline) {
        Creditline = creditline;
    }

    public String getStateMemo() {
        return StateMemo;
    }

    public void setStateMemo(String stateMemo) {
        StateMemo = stateMemo;
    }


    /**
     * Android reads a public static final CREATOR field when unparceling. createFromParcel
     * forwards to the Parcel constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Parcelable.Creator<KeHuXaingQing> CREATOR = new Parcelable.Creator<KeHuXaingQing>() {
        @Override
        public KeHuXaingQing createFromParcel(Parcel source) {
            return new KeHuXaingQing(source);
        }

        @Override
        public KeHuXaingQing[] newArray(int size) {
            return new KeHuXaingQing[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so its data sits in the parcel before Cusno.
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the trip as null.
        dest.writeString(this.Cusno);
        dest.writeString(this.Fullname);
        dest.writeString(this.FullNameEng);
        dest.writeString(this.Abrname);
        dest.writeString(this.AbrNameENg);
        dest.writeString(this.Boss);
        dest.writeString(this.Staffs);
        dest.writeString(this.IndName);
        dest.writeString(this.BargainOnTime1);
        dest.writeString(this.Fax);
        dest.writeString(this.Http);
        dest.writeString(this.MnyName);
        dest.writeString(this.regdate);
        dest.writeString(this.AreaName);
        dest.writeString(this.imname);
        dest.writeString(this.sourcename);
        dest.writeString(this.Address);
        dest.writeString(this.Tel1);
        dest.writeString(this.Email);
        dest.writeString(this.BasedDate);
        dest.writeString(this.Bankroll);
        dest.writeString(this.QualityName);
        dest.writeString(this.salename);
        dest.writeString(this.Post);
        dest.writeString(this.Tel2);
        dest.writeString(this.Memo);
        dest.writeString(this.bargainontime);
        dest.writeString(this.SaleTypeMemo);
        dest.writeString(this.Creditline);
        dest.writeString(this.StateMemo);
    }

    /**
     * Without this explicit constructor the class would have only the Parcel one, because
     * declaring any constructor removes Java's implicit default. Here every field starts as null.
     */
    public KeHuXaingQing() {
    }

    protected KeHuXaingQing(Parcel in) {
        // These thirty reads must keep the order of the thirty writes in writeToParcel. Moving or
        // dropping one line on either side shifts every later string into the wrong field with no
        // error raised.
        this.Cusno = in.readString();
        this.Fullname = in.readString();
        this.FullNameEng = in.readString();
        this.Abrname = in.readString();
        this.AbrNameENg = in.readString();
        this.Boss = in.readString();
        this.Staffs = in.readString();
        this.IndName = in.readString();
        this.BargainOnTime1 = in.readString();
        this.Fax = in.readString();
        this.Http = in.readString();
        this.MnyName = in.readString();
        this.regdate = in.readString();
        this.AreaName = in.readString();
        this.imname = in.readString();
        this.sourcename = in.readString();
        this.Address = in.readString();
        this.Tel1 = in.readString();
        this.Email = in.readString();
        this.BasedDate = in.readString();
        this.Bankroll = in.readString();
        this.QualityName = in.readString();
        this.salename = in.readString();
        this.Post = in.readString();
        this.Tel2 = in.readString();
        this.Memo = in.readString();
        this.bargainontime = in.readString();
        this.SaleTypeMemo = in.readString();
        this.Creditline = in.readString();
        this.StateMemo = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning zero declares that no file descriptors are inside the flattened contents,
        // consistent with only strings being written.
        return 0;
    }
}
