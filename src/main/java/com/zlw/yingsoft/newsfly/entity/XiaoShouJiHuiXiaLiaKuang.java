/*
 * Holds a customer code and name, a contact id, province and city codes and names, an industry
 * code and name, and a CID1/ComName pair as strings, each paired with a public string constant,
 * and makes them Parcelable. writeToParcel lets BaseResultEntity write first and then writes the
 * twelve fields, and CREATOR hands a Parcel to the protected constructor, which reads the twelve
 * fields back in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 销售机会 客户或联系人
 * 下拉框，及添加所需参数
 */

public class XiaoShouJiHuiXiaLiaKuang extends BaseResultEntity<XiaoShouJiHuiXiaLiaKuang>{
    private String chrNo;//客户编号
    private String chrName;//客户名称
    public static  final String CHRNO = "chrNo";
    public static  final String CHRNAME = "chrName";

    private String LID1;//联系人编号
    /**
     * The value is LID while the field is LID1, since Java does not let this constant and the
     * field share one name in a class; CID and CID1 below differ the same way.
     */
    public static  final String LID = "LID";
    private String CusName;//客户名称
    public static  final String CUSNAME = "CusName";
    private String provinceid;//省级编码
    public static  final String PROVINCEID = "provinceid";
    private String province;//省级名称
    public static  final String PROVINCE = "province";
    private String cityid;//市级编码
    public static  final String CITYID = "cityid";
    private String city;//市级名称
    public  static final String CITY = "city";

    private String IndNo;//行业类别编号
    public static  final String INDNO = "IndNo";
    private String IndName;//行业类别名称
    public static  final String INDNAME = "IndName";

    private String CID1;
    public static  final String CID = "CID";
    private String ComName;
    public static  final String COMNAME = "ComName";



    public String getChrNo() {
        return chrNo;
    }

    public void setChrNo(String chrNo) {
        this.chrNo = chrNo;
    }

    public String getChrName() {
        return chrName;
    }

    public void setChrName(String chrName) {
        this.chrName = chrName;
    }

    public String getLID1() {
        return LID1;
    }

    public void setLID1(String lid) {
        this.LID1 = lid;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIndNo() {
        return IndNo;
    }

    public void setIndNo(String indNo) {
        IndNo = indNo;
    }

    public String getIndName() {
        return IndName;
    }

    public void setIndName(String indName) {
        IndName = indName;
    }

    public String getCID1() {
        return CID1;
    }

    public void setCID1(String cid) {
        this.CID1 = cid;
    }

    public String getComName() {
        return ComName;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding the object from a Parcel,
     * so it must stay public and static under that name.
     */
    public static final Parcelable.Creator<XiaoShouJiHuiXiaLiaKuang> CREATOR = new Parcelable.Creator<XiaoShouJiHuiXiaLiaKuang>() {
        @Override
        public XiaoShouJiHuiXiaLiaKuang createFromParcel(Parcel in) {
            return new XiaoShouJiHuiXiaLiaKuang(in);
        }

        @Override
        public XiaoShouJiHuiXiaLiaKuang[] newArray(int size) {
            return new XiaoShouJiHuiXiaLiaKuang[size];
        }
    };

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so its data sits ahead of the twelve field strings in the
        // Parcel.
        super.writeToParcel(dest, flags);
        // This order is the format: the Parcel constructor reads by position only, so a field
        // added, removed or moved here must change in the same place there, or every later value
        // lands in the wrong field.
        dest.writeString(chrNo);
        dest.writeString(chrName);
        dest.writeString(LID1);
        dest.writeString(CusName);
        dest.writeString(provinceid);
        dest.writeString(province);
        dest.writeString(cityid);
        dest.writeString(city);
        dest.writeString(IndNo);
        dest.writeString(IndName);
        dest.writeString(CID1);
        dest.writeString(ComName);
    }

    /**
     * Defining the Parcel constructor removes Java's implicit no-argument one, so this explicit
     * constructor is what allows a blank instance to be built and filled through the setters.
     */
    public XiaoShouJiHuiXiaLiaKuang() {

    }

    /**
     * Only CREATOR calls this here; readString gives back null wherever null was written, so
     * fields left unset stay null after the trip.
     */
    protected XiaoShouJiHuiXiaLiaKuang(Parcel in) {
        this.chrNo = in.readString();
        this.chrName = in.readString();
        this.LID1 = in.readString();
        this.CusName = in.readString();
        this.provinceid = in.readString();
        this.province = in.readString();
        this.cityid = in.readString();
        this.city = in.readString();
        this.IndNo = in.readString();
        this.IndName = in.readString();
        this.CID1 = in.readString();
        this.ComName = in.readString();
    }
}
