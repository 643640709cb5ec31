/*
 * Holds a contact's name, sex memo, department, title, phone, mobile, email, MSN and memo as
 * strings, each paired with a public string constant, and makes them Parcelable. writeToParcel
 * lets BaseResultEntity write first and then writes the nine fields, and CREATOR hands a Parcel to
 * the protected constructor, which reads those nine fields in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 销售机会联系人
 * 新建机会--联系人信息
 */

public class XiaoShouJiHui_LXRXX extends BaseResultEntity<XiaoShouJiHui_LXRXX>{
    private String abrname;
    public static  final String ABRNAME = "abrname";
    private String sexmemo;//性别
    public static  final String SEXMEMO = "sexmemo";
    private String DeptNo;//部门名称
    public static  final String DEPTNO = "DeptNo";
    private String TitleNo;//称谓
    public static  final String TITLENO = "TitleNo";
    private String Tel;//电话
    public static  final String TEL = "Tel";
    private String Mobile;//手机
    public static  final String MOBILE = "Mobile";
    private String Email;//邮箱
    public static  final String EMAIL = "Email";
    private String MSN;//MSN
    /**
     * Named MSN1 because the instance field already uses the name MSN, which Java does not allow
     * twice in one class; the constant's value is still MSN.
     */
    public static  final String MSN1 = "MSN";
    private String Memo;//备注
    public static  final String MEMO = "Memo";

    public String getAbrname() {
        return abrname;
    }

    public void setAbrname(String abrname) {
        this.abrname = abrname;
    }

    public String getSexmemo() {
        return sexmemo;
    }

    public void setSexmemo(String sexmemo) {
        this.sexmemo = sexmemo;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String deptNo) {
        DeptNo = deptNo;
    }

    public String getTitleNo() {
        return TitleNo;
    }

    public void setTitleNo(String titleNo) {
        TitleNo = titleNo;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMSN() {
        return MSN;
    }

    public void setMSN(String MSN) {
        this.MSN = MSN;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    /**
     * Must stay public, static and named CREATOR, since Android looks it up by that name to
     * rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<XiaoShouJiHui_LXRXX> CREATOR = new Parcelable.Creator<XiaoShouJiHui_LXRXX>() {
        @Override
        public XiaoShouJiHui_LXRXX createFromParcel(Parcel in) {
            return new XiaoShouJiHui_LXRXX(in);
        }

        @Override
        public XiaoShouJiHui_LXRXX[] newArray(int size) {
            return new XiaoShouJiHui_LXRXX[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base class data goes into the Parcel ahead of the nine field strings.
        super.writeToParcel(dest, flags);
        // Keep this order identical to the reads in the Parcel constructor; values are matched by
        // position only, so any mismatch shifts every later field into the wrong member.
        dest.writeString(abrname);
        dest.writeString(sexmemo);
        dest.writeString(DeptNo);
        dest.writeString(TitleNo);
        dest.writeString(Tel);
        dest.writeString(Mobile);
        dest.writeString(Email);
        dest.writeString(MSN);
        dest.writeString(Memo);
    }

    /**
     * Needed explicitly, since declaring the Parcel constructor suppresses Java's implicit
     * no-argument constructor; it yields an all-null object for the setters to fill.
     */
    public XiaoShouJiHui_LXRXX() {

    }

    protected XiaoShouJiHui_LXRXX(Parcel in) {
        this.abrname = in.readString();
        this.sexmemo = in.readString();
        this.DeptNo = in.readString();
        this.TitleNo = in.readString();
        this.Tel = in.readString();
        this.Mobile = in.readString();
        this.Email = in.readString();
        this.MSN = in.readString();
        this.Memo = in.readString();
    }
}
