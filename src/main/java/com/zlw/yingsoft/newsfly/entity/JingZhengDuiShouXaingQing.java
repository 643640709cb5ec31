/*
 * Carries one record of fourteen string fields, each reached by a getter and setter that store and
 * return the value unchanged. For Android Parcel transport, writeToParcel writes the base class
 * data and then the fields from ComName to GroupName. The protected constructor that CREATOR calls
 * reads them in the same sequence. A Parcel matches values by position, not by name, so any change
 * to one sequence must be made to the other.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class JingZhengDuiShouXaingQing extends BaseResultEntity<JingZhengDuiShouXaingQing> {
    /**
     * Each constant's value equals a field name with its exact case. PROVINCE, CITY and AREA hold
     * the lowercase "province", "city" and "area", as those fields are spelled, while the rest
     * start with a capital.
     */
    public static final String GROUPNAME = "GroupName";
    public static final String TOTALNUM = "TotalNum";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String COMWEBSITE = "ComWebsite";
    public static final String COMNAME = "ComName";
    public static final String MEMO = "Memo";
    public static final String AREA = "area";
    /**
     * The value and its field both use the spelling "PostaCode", so any code matching by name must
     * use that exact spelling.
     */
    public static final String POSTACODE = "PostaCode";
    public static final String FAX = "Fax";
    public static final String PRESALES = "PreSales";
    public static final String ADDRESS = "Address";
    public static final String TEL = "Tel";
    public static final String WEIBO = "Weibo";
    /**
     * Every field is a String, so TotalNum and the others are neither parsed nor validated. A null
     * stays null through the setters and through writeString and readString.
     */
    private String ComName;
    private String Address;
    private String province;
    private String city;
    private String area;
    private String PostaCode;
    private String Tel;
    private String Fax;
    private String ComWebsite;
    private String Weibo;
    private String TotalNum;
    private String PreSales;
    private String Memo;
    private String GroupName;

    public String getComName() {
        return ComName;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPostaCode() {
        return PostaCode;
    }

    public void setPostaCode(String postaCode) {
        PostaCode = postaCode;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getComWebsite() {
        return ComWebsite;
    }

    public void setComWebsite(String comWebsite) {
        ComWebsite = comWebsite;
    }

    public String getWeibo() {
        return Weibo;
    }

    public void setWeibo(String weibo) {
        Weibo = weibo;
    }

    public String getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(String totalNum) {
        TotalNum = totalNum;
    }

    public String getPreSales() {
        return PreSales;
    }

    public void setPreSales(String preSales) {
        PreSales = preSales;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // ComName is written first and GroupName last. Inserting a field mid-list means inserting
        // the matching readString at the same point in the constructor.
        dest.writeString(this.ComName);
        dest.writeString(this.Address);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.PostaCode);
        dest.writeString(this.Tel);
        dest.writeString(this.Fax);
        dest.writeString(this.ComWebsite);
        dest.writeString(this.Weibo);
        dest.writeString(this.TotalNum);
        dest.writeString(this.PreSales);
        dest.writeString(this.Memo);
        dest.writeString(this.GroupName);
    }

    /**
     * Fields start null; the setters fill them.
     */
    public JingZhengDuiShouXaingQing() {
    }

    protected JingZhengDuiShouXaingQing(Parcel in) {
        // Reads by position: the first string becomes ComName, the fourth city and the fourteenth
        // GroupName, matching the write order exactly.
        this.ComName = in.readString();
        this.Address = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.PostaCode = in.readString();
        this.Tel = in.readString();
        this.Fax = in.readString();
        this.ComWebsite = in.readString();
        this.Weibo = in.readString();
        this.TotalNum = in.readString();
        this.PreSales = in.readString();
        this.Memo = in.readString();
        this.GroupName = in.readString();
    }

    /**
     * The Parcelable machinery finds this field by the name CREATOR. createFromParcel delegates to
     * the Parcel constructor, and newArray returns a null-filled array of the given size.
     */
    public static final Parcelable.Creator<JingZhengDuiShouXaingQing> CREATOR = new Parcelable.Creator<JingZhengDuiShouXaingQing>() {
        @Override
        public JingZhengDuiShouXaingQing createFromParcel(Parcel source) {
            return new JingZhengDuiShouXaingQing(source);
        }

        @Override
        public JingZhengDuiShouXaingQing[] newArray(int size) {
            return new JingZhengDuiShouXaingQing[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
