/*
 * Holds one list row of company data as 27 String fields, covering identifiers, name, staff and
 * department numbers, region ids and names, contact details, memo and counts, with plain getters
 * and setters, and carries it between Android components as a Parcelable. writeToParcel lets
 * BaseResultEntity write first and then writes every field in declaration order. The protected
 * Parcel constructor, reached through CREATOR, reads the fields back in that same order. The
 * public constants give the key text for each field, one constant per field. No method validates
 * or converts values, so any field may be null or hold any text.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 客户－建帐待审－列表
 */

public class CRM_JZDS_Liet extends BaseResultEntity<CRM_JZDS_Liet> {

    /**
     * Each constant holds a field's key spelling as text, and each matches its field's name
     * exactly except CID, whose field is named CID1. Changing a value here changes only the key
     * text callers get, not the field.
     */
    public static final String ROWNUM = "rownum";
    public static final String CID = "CID";
    public static final String COMNAME = "ComName";
    public static final String STAFFNO = "StaffNo";
    public static final String AUSTAFF = "AuStaff";
    public static final String CREATEDATE = "CreateDate";
    public static final String DEPTNO = "DeptNo";
    public static final String PROVINCEID = "provinceid";
    public static final String CITYID = "cityid";
    public static final String AREAID = "areaid";
    public static final String ADDRESS = "Address";
    public static final String POSTACODE = "PostaCode";
    public static final String TEL = "Tel";
    public static final String FAX = "Fax";
    public static final String COMWEBSITE = "ComWebsite";
    public static final String WEIBO = "Weibo";
    public static final String TOTALNUM = "TotalNum";
    public static final String PRESALES = "PreSales";
    public static final String MEMO = "Memo";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String AREA = "area";
    public static final String STAFFNAME = "StaffName";
    public static final String AUSTAFFNAME = "AuStaffName";
    public static final String GROUPNAME = "GroupName";
    public static final String DYNCOUNT = "dynCount";
    public static final String TASKCOUNT = "TaskCount";

    /**
     * All values, including ids, dates and counts, are kept as text. A caller that needs a number
     * or a date must parse it and handle null, which each field holds until a setter or the Parcel
     * constructor assigns a value.
     */
    private String rownum;
    private String CID1;
    private String ComName;
    private String StaffNo;
    private String AuStaff;
    private String CreateDate;
    private String DeptNo;
    private String provinceid;
    private String cityid;
    private String areaid;
    private String Address;
    private String PostaCode;
    private String Tel;
    private String Fax;
    private String ComWebsite;
    private String Weibo;
    /**
     * TotalNum, like dynCount and TaskCount below, is a count held as a String, so "12" and "012"
     * are different values here and no arithmetic is done on it.
     */
    private String TotalNum;
    private String PreSales;
    private String Memo;
    private String province;
    private String city;
    private String area;
    private String StaffName;
    private String AuStaffName;
    private String GroupName;
    private String dynCount;
    private String TaskCount;

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getCID1() {
        return CID1;
    }

    /**
     * Stores the argument as given; like every setter in this class it accepts null and empty text
     * without checks.
     */
    public void setCID1(String cid) {
        this.CID1 = cid;
    }

    public String getComName() {
        return ComName;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String auStaff) {
        AuStaff = auStaff;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getDeptNo() {
        return DeptNo;
    }

    public void setDeptNo(String deptNo) {
        DeptNo = deptNo;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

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

    /**
     * CREATOR is the static field Android's Parcel machinery looks up to rebuild this type;
     * createFromParcel delegates to the protected constructor and newArray only allocates.
     */
    public static final Parcelable.Creator<CRM_JZDS_Liet> CREATOR = new Parcelable.Creator<CRM_JZDS_Liet>() {
        @Override
        public CRM_JZDS_Liet createFromParcel(Parcel in) {
            return new CRM_JZDS_Liet(in);
        }

        @Override
        public CRM_JZDS_Liet[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new CRM_JZDS_Liet[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part before any field here, so its data sits at the front of
        // the parcel and the fields follow in declaration order.
        super.writeToParcel(dest, flags);
        // The order of these 27 writes is the layout of the parcel. It must stay identical to the
        // reads in the Parcel constructor, and a new field must be added at the same position in
        // both. writeString accepts null, which reads back as null.
        dest.writeString(this.rownum);
        dest.writeString(this.CID1);
        dest.writeString(this.ComName);
        dest.writeString(this.StaffNo);
        dest.writeString(this.AuStaff);
        dest.writeString(this.CreateDate);
        dest.writeString(this.DeptNo);
        dest.writeString(this.provinceid);
        dest.writeString(this.cityid);
        dest.writeString(this.areaid);
        dest.writeString(this.Address);
        dest.writeString(this.PostaCode);
        dest.writeString(this.Tel);
        dest.writeString(this.Fax);
        dest.writeString(this.ComWebsite);
        dest.writeString(this.Weibo);
        dest.writeString(this.TotalNum);
        dest.writeString(this.PreSales);
        dest.writeString(this.Memo);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.StaffName);
        dest.writeString(this.AuStaffName);
        dest.writeString(this.GroupName);
        dest.writeString(this.dynCount);
        dest.writeString(this.TaskCount);
    }

    /**
     * Creates an empty row with every field null; values then come from the setters.
     */
    public CRM_JZDS_Liet() {
    }

    /**
     * Called by CREATOR.createFromParcel; assigns all 27 fields from the parcel.
     */
    protected CRM_JZDS_Liet(Parcel in) {
        // Each readString consumes the next string in the parcel, so reads pair with writes purely
        // by position. For example, if the Tel and Fax reads were swapped, a row written with Tel
        // "123" and Fax null would come back with Fax "123" and Tel null.
        this.rownum = in.readString();
        this.CID1 = in.readString();
        this.ComName = in.readString();
        this.StaffNo = in.readString();
        this.AuStaff = in.readString();
        this.CreateDate = in.readString();
        this.DeptNo = in.readString();
        this.provinceid = in.readString();
        this.cityid = in.readString();
        this.areaid = in.readString();
        this.Address = in.readString();
        this.PostaCode = in.readString();
        this.Tel = in.readString();
        this.Fax = in.readString();
        this.ComWebsite = in.readString();
        this.Weibo = in.readString();
        this.TotalNum = in.readString();
        this.PreSales = in.readString();
        this.Memo = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.StaffName = in.readString();
        this.AuStaffName = in.readString();
        this.GroupName = in.readString();
        this.dynCount = in.readString();
        this.TaskCount = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object; every value is
        // a plain String.
        return 0;
    }
}
