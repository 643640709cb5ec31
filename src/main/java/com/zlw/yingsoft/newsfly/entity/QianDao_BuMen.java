/*
 * Describes one department for sign-in as fifteen string fields: number, name, parent number,
 * type, address, two phone numbers, fax, work function, tax number, email, three If flags and
 * OrderBy, each with a getter and setter. Setters store values unchanged, with no checks for null,
 * empty or duplicate numbers. writeToParcel writes the BaseResultEntity part and then all fifteen
 * fields in declaration order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 签到部门
 */
public class QianDao_BuMen extends BaseResultEntity<QianDao_BuMen> {

    /**
     * Key strings for the fields, each spelled the same as the field it names, such as "GroupNo"
     * for GroupNo.
     */
    public static final String GROUPNO = "GroupNo";
    public static final String GROUPNAME = "GroupName";
    public static final String PARENTNO = "ParentNo";

    public static final String TYPE = "Type";
    public static final String ADDRESS = "Address";

    public static final String TEL1 = "Tel1";
    public static final String TEL2 = "Tel2";
    public static final String FAXNO = "FaxNo";
    public static final String WORKFUNCTION = "WorkFunction";
    public static final String TAXNO = "TaxNo";
    public static final String EMAIL = "Email";
    public static final String IFSHOP = "IfShop";
    public static final String ORDERBY = "OrderBy";
    public static final String IFACCOUNT = "IfAccount";
    public static final String IFBBS = "IfBBS";

    /**
     * Every value is held as text, including the flags and OrderBy, so conversion and defaults for
     * missing values fall to the caller.
     */
    private String GroupNo;

    private String GroupName;

    private String ParentNo;

    private String Type;

    private String Address;

    private String Tel1;

    private String Tel2;

    private String FaxNo;

    private String WorkFunction;

    private String TaxNo;

    private String Email;

    private String IfShop;

    /**
     * Because OrderBy is a String, any ordering done on it directly is textual: "10" compares
     * before "9", since '1' is less than '9'.
     */
    private String OrderBy;

    private String IfAccount;

    private String IfBBS;

    public String getGroupNo(){
        return  GroupNo;
        }
    public void setGroupNo(String GroupNo){this.GroupNo = GroupNo;}

    public String getGroupName(){
        return GroupName;
    }
    public void setGroupName(String GroupName){this.GroupName = GroupName;}

    public String getParentNo(){ return ParentNo;}
    public void setParentNo(String ParentNo){this.ParentNo = ParentNo;}

    public String getType(){ return Type;}
    public void setType(String Type){this.Type = Type;}

    public String getAddress(){ return Address;}
    public void setAddress(String Address){this.Address = Address;}

    public String getTel1(){ return Tel1;}
    public void setTel1(String Tel1){this.Tel1 = Tel1;}

    public String getTel2(){ return Tel2;}
    public void setTel2(String Tel2){this.Tel2 = Tel2;}

    public String getFaxNo(){ return FaxNo;}
    public void setFaxNo(String FaxNo){this.FaxNo = FaxNo;}

    public String getWorkFunction(){ return WorkFunction;}
    public void setWorkFunction(String WorkFunction){this.WorkFunction = WorkFunction;}

    public String getTaxNo(){ return TaxNo;}
    public void setTaxNo(String TaxNo){this.TaxNo = TaxNo;}

    public String getEmail(){ return Email;}
    public void setEmail(String Email){this.Email = Email;}

    public String getIfShop(){ return IfShop;}
    public void setIfShop(String IfShop){this.IfShop = IfShop;}

    public String getOrderBy(){ return OrderBy;}
    public void setOrderBy(String OrderBy){this.OrderBy = OrderBy;}

    public String getIfAccount(){ return IfAccount;}
    public void setIfAccount(String IfAccount){this.IfAccount = IfAccount;}

    public String getIfBBS(){ return IfBBS;}
    public void setIfBBS(String IfBBS){this.IfBBS = IfBBS;}


    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);

        // Fifteen writes in declaration order; a new field needs its write and its matching read
        // placed at the same position in both methods.
        dest.writeString(GroupNo);
        dest.writeString(GroupName);
        dest.writeString(ParentNo);
        dest.writeString(Type);
        dest.writeString(Address);
        dest.writeString(Tel1);
        dest.writeString(Tel2);
        dest.writeString(FaxNo);
        dest.writeString(WorkFunction);
        dest.writeString(TaxNo);
        dest.writeString(Email);
        dest.writeString(IfShop);
        dest.writeString(OrderBy);
        dest.writeString(IfAccount);
        dest.writeString( IfBBS );



    }

    public QianDao_BuMen(){
        super();
    }

    /**
     * Reads must mirror writeToParcel one for one; if the Tel1 read were dropped, Tel2 would
     * receive the Tel1 value, FaxNo the Tel2 value, and so on to IfBBS.
     */
    protected QianDao_BuMen(Parcel in) {

        GroupNo = in.readString();
        GroupName = in.readString();
        ParentNo = in.readString();
        Type = in.readString();
        Address = in.readString();
        Tel1 = in.readString();
        Tel2 = in.readString();
        FaxNo = in.readString();
        WorkFunction = in.readString();
        TaxNo = in.readString();
        Email = in.readString();
        IfShop = in.readString();
        OrderBy = in.readString();
        IfAccount = in.readString();
        IfBBS = in.readString();

    }

    /**
     * Android rebuilds instances through this static CREATOR: createFromParcel delegates to the
     * protected constructor, and newArray returns an empty array of the given size.
     */
    public static final Parcelable.Creator<QianDao_BuMen> CREATOR = new Parcelable.Creator<QianDao_BuMen>() {
        @Override
        public QianDao_BuMen createFromParcel(Parcel source) {
            return new QianDao_BuMen(source);
        }

        @Override
        public QianDao_BuMen[] newArray(int size) {
            return new QianDao_BuMen[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and no file descriptors.
        return 0;
    }
}
