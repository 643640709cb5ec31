/*
 * Holds seven string values, CusNo through SexMemo, with getters and setters, and makes them
 * Parcelable. writeToParcel writes BaseResultEntity's data and then the seven fields. The Parcel
 * constructor, reached through CREATOR, reads them in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KeHuLianXiRen_GET extends BaseResultEntity<KeHuLianXiRen_GET> {
    /**
     * Each constant holds the exact spelling of one field; for example SEXMEMO is "SexMemo".
     */
    public static final String CUSNO = "CusNo";
    public static final String ATTACHMAN = "AttachMan";
    public static final String MOBILE = "Mobile";
    public static final String TEL = "Tel";
    public static final String DEPTNAME = "DeptName";
    public static final String SEX = "Sex";
    public static final String SEXMEMO = "SexMemo";

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getAttachMan() {
        return AttachMan;
    }

    public void setAttachMan(String attachMan) {
        AttachMan = attachMan;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getSexMemo() {
        return SexMemo;
    }

    public void setSexMemo(String sexMemo) {
        SexMemo = sexMemo;
    }
    /**
     * The fields are declared after their accessors, which Java allows. The Parcel write and read
     * below follow the order of this list.
     */
    private String CusNo;
    private String AttachMan;
    private String Mobile;
    private String Tel;
    private String DeptName;
    private String Sex;
    private String SexMemo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Matches the read order in the Parcel constructor field for field. Sex and SexMemo stay
        // separate strings, and nothing here keeps them consistent with each other.
        dest.writeString(this.CusNo);
        dest.writeString(this.AttachMan);
        dest.writeString(this.Mobile);
        dest.writeString(this.Tel);
        dest.writeString(this.DeptName);
        dest.writeString(this.Sex);
        dest.writeString(this.SexMemo);
    }

    public KeHuLianXiRen_GET() {
    }

    /**
     * Reads seven strings in write order; a value written as null reads back as null.
     */
    protected KeHuLianXiRen_GET(Parcel in) {
        this.CusNo = in.readString();
        this.AttachMan = in.readString();
        this.Mobile = in.readString();
        this.Tel = in.readString();
        this.DeptName = in.readString();
        this.Sex = in.readString();
        this.SexMemo = in.readString();
    }

    public static final Parcelable.Creator<KeHuLianXiRen_GET> CREATOR = new Parcelable.Creator<KeHuLianXiRen_GET>() {
        @Override
        public KeHuLianXiRen_GET createFromParcel(Parcel source) {
            return new KeHuLianXiRen_GET(source);
        }

        @Override
        public KeHuLianXiRen_GET[] newArray(int size) {
            return new KeHuLianXiRen_GET[size];
        }
    };
}
