/*
 * Holds one order's details as String fields with plain getters and setters, and lets the object
 * travel between Android components as a Parcelable. writeToParcel first lets BaseResultEntity
 * write its own data, then writes every field in one fixed order. The Parcel constructor, reached
 * through CREATOR, reads the fields back in that same order, so the two lists must always be
 * edited together. The public String constants are key names whose values copy the spelling of the
 * fields.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 订单详情
 */

public class OrderEntity extends BaseResultEntity<OrderEntity> {
    /**
     * Each constant's value copies a field name exactly, e.g. AREANAME is "AreaName" for the field
     * AreaName, so a rename of either side should be mirrored in the other.
     */
    public static final String AREANAME = "AreaName";
    public static final String AREANO = "AreaNo";
    public static final String FIXNO1 = "FixNo1";
    public static final String FIXNO2 = "FixNo2";
    public static final String RECHANNEL = "Rechannel";
    public static final String VALUE = "Value";
    public static final String LINKINMAN = "LinkInMan";
    public static final String TRNDATE = "TrnDate";
    public static final String LINKINPHONE = "LinkInPhone";
    public static final String DESTINEDATE = "DestineDate";
    public static final String BUSSOURCE11 = "BusSource11";
    public static final String PHOTOCOUNT = "PhotoCount";
    public static final String DOCNO = "DocNo";
    public static final String FIXADDRESS = "FixAddress";
    public static final String BUSSOURCE = "BusSource";
    public static final String CUSNO = "CusNo";
    public static final String LINKMAN = "LinkMan";
    public static final String LINKPHONE = "LinkPhone";
    public static final String COMMUNITY = "Community";
    public static final String DESTINEDATE1 = "DestineDate1";
    public static final String SUPERVISION = "Supervision";
    public static final String REQUIRE = "Require";
    public static final String DESTINEMONEY = "DestineMoney";
    public static final String RECHANNELNAME = "RechannelName";
    public static final String TYPE = "Type";
    public static final String STATUS = "Status";
    public static final String TYPENAME = "TypeName";
    public static final String PIPNO = "PipNo";
    public static final String PRICEMEMO = "PriceMemo";
    public static final String FIXUSER = "FixUser";
    public static final String TRUEDATE = "TrueDate";
    public static final String IMAGENUM = "imagenum";
    /**
     * Every order value is kept as a String, including dates, counts and amounts such as TrnDate,
     * PhotoCount and DestineMoney, so no parsing or format check happens in this class; each field
     * stays null until a setter or the Parcel constructor fills it.
     */
    private String AreaName;
    private String AreaNo;
    private String FixNo1;
    private String FixNo2;
    private String Rechannel;
    private String Value;
    private String LinkInMan;
    private String TrnDate;
    private String LinkInPhone;
    private String DestineDate;
    private String BusSource11;
    private String PhotoCount;
    private String DocNo;
    private String FixAddress;
    private String BusSource;
    private String CusNo;
    private String LinkMan;
    private String LinkPhone;
    private String Community;
    private String DestineDate1;
    private String Supervision;
    /**
     * InLinkman and InLinkPhone are fields of their own, separate from LinkInMan and LinkInPhone,
     * and each has its own slot in the parcel order.
     */
    private String InLinkman;
    private String InLinkPhone;
    private String Require;
    private String DestineMoney;
    private String RechannelName;
    private String Type;
    private String Status;
    private String TypeName;
    private String PipNo;
    private String PriceMemo;
    private String FixUser;
    private String TrueDate;

    /**
     * The accessors below store and return the given reference as is, with no trimming, validation
     * or null check.
     */
    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getAreaNo() {
        return AreaNo;
    }

    public void setAreaNo(String AreaNo) {
        this.AreaNo = AreaNo;
    }

    public String getFixNo1() {
        return FixNo1;
    }

    public void setFixNo1(String FixNo1) {
        this.FixNo1 = FixNo1;
    }

    public String getFixNo2() {
        return FixNo2;
    }

    public void setFixNo2(String FixNo2) {
        this.FixNo2 = FixNo2;
    }

    public String getRechannel() {
        return Rechannel;
    }

    public void setRechannel(String Rechannel) {
        this.Rechannel = Rechannel;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getLinkInMan() {
        return LinkInMan;
    }

    public void setLinkInMan(String LinkInMan) {
        this.LinkInMan = LinkInMan;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String TrnDate) {
        this.TrnDate = TrnDate;
    }

    public String getLinkInPhone() {
        return LinkInPhone;
    }

    public void setLinkInPhone(String LinkInPhone) {
        this.LinkInPhone = LinkInPhone;
    }

    public String getDestineDate() {
        return DestineDate;
    }

    public void setDestineDate(String DestineDate) {
        this.DestineDate = DestineDate;
    }

    public String getBusSource11() {
        return BusSource11;
    }

    public void setBusSource11(String BusSource11) {
        this.BusSource11 = BusSource11;
    }

    public String getPhotoCount() {
        return PhotoCount;
    }

    public void setPhotoCount(String PhotoCount) {
        this.PhotoCount = PhotoCount;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String DocNo) {
        this.DocNo = DocNo;
    }

    public String getFixAddress() {
        return FixAddress;
    }

    public void setFixAddress(String FixAddress) {
        this.FixAddress = FixAddress;
    }

    public String getBusSource() {
        return BusSource;
    }

    public void setBusSource(String BusSource) {
        this.BusSource = BusSource;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String CusNo) {
        this.CusNo = CusNo;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String LinkMan) {
        this.LinkMan = LinkMan;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String LinkPhone) {
        this.LinkPhone = LinkPhone;
    }

    public String getCommunity() {
        return Community;
    }

    public void setCommunity(String Community) {
        this.Community = Community;
    }

    public String getDestineDate1() {
        return DestineDate1;
    }

    public void setDestineDate1(String DestineDate1) {
        this.DestineDate1 = DestineDate1;
    }

    public String getSupervision() {
        return Supervision;
    }

    public void setSupervision(String Supervision) {
        this.Supervision = Supervision;
    }

    public String getInLinkman() {
        return InLinkman;
    }

    public void setInLinkman(String InLinkman) {
        this.InLinkman = InLinkman;
    }

    public String getInLinkPhone() {
        return InLinkPhone;
    }

    public void setInLinkPhone(String InLinkPhone) {
        this.InLinkPhone = InLinkPhone;
    }

    public String getRequire() {
        return Require;
    }

    public void setRequire(String Require) {
        this.Require = Require;
    }

    public String getDestineMoney() {
        return DestineMoney;
    }

    public void setDestineMoney(String DestineMoney) {
        this.DestineMoney = DestineMoney;
    }

    public String getRechannelName() {
        return RechannelName;
    }

    public void setRechannelName(String RechannelName) {
        this.RechannelName = RechannelName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getPipNo() {
        return PipNo;
    }

    public void setPipNo(String PipNo) {
        this.PipNo = PipNo;
    }

    public String getPriceMemo() {
        return PriceMemo;
    }

    public void setPriceMemo(String PriceMemo) {
        this.PriceMemo = PriceMemo;
    }

    public String getFixUser() {
        return FixUser;
    }

    public void setFixUser(String FixUser) {
        this.FixUser = FixUser;
    }

    public String getTrueDate() {
        return TrueDate;
    }

    public void setTrueDate(String TrueDate) {
        this.TrueDate = TrueDate;
    }
    /**
     * Returns 0 because the parcelled contents are plain strings and carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Whatever BaseResultEntity.writeToParcel writes lands in the Parcel ahead of this class's
        // own fields.
        super.writeToParcel(dest, flags);
        // A Parcel keeps values by position, not by name, so this order must match the reads in
        // OrderEntity(Parcel); swapping AreaName and AreaNo here alone would put each value into
        // the other field after unparcelling. writeString accepts null, and the matching
        // readString gives null back.
        dest.writeString(this.AreaName);
        dest.writeString(this.AreaNo);
        dest.writeString(this.FixNo1);
        dest.writeString(this.FixNo2);
        dest.writeString(this.Rechannel);
        dest.writeString(this.Value);
        dest.writeString(this.LinkInMan);
        dest.writeString(this.TrnDate);
        dest.writeString(this.LinkInPhone);
        dest.writeString(this.DestineDate);
        dest.writeString(this.BusSource11);
        dest.writeString(this.PhotoCount);
        dest.writeString(this.DocNo);
        dest.writeString(this.FixAddress);
        dest.writeString(this.BusSource);
        dest.writeString(this.CusNo);
        dest.writeString(this.LinkMan);
        dest.writeString(this.LinkPhone);
        dest.writeString(this.Community);
        dest.writeString(this.DestineDate1);
        dest.writeString(this.Supervision);
        dest.writeString(this.InLinkman);
        dest.writeString(this.InLinkPhone);
        dest.writeString(this.Require);
        dest.writeString(this.DestineMoney);
        dest.writeString(this.RechannelName);
        dest.writeString(this.Type);
        dest.writeString(this.Status);
        dest.writeString(this.TypeName);
        dest.writeString(this.PipNo);
        dest.writeString(this.PriceMemo);
        dest.writeString(this.FixUser);
        dest.writeString(this.TrueDate);
    }

    /**
     * No-argument constructor leaves every field null so values can be filled in through the
     * setters.
     */
    public OrderEntity() {
    }

    /**
     * Rebuilds an order for CREATOR by reading the strings from AreaName through TrueDate in
     * exactly the order writeToParcel wrote them; adding a field means adding a read here at the
     * same position as its write.
     */
    protected OrderEntity(Parcel in) {
        this.AreaName = in.readString();
        this.AreaNo = in.readString();
        this.FixNo1 = in.readString();
        this.FixNo2 = in.readString();
        this.Rechannel = in.readString();
        this.Value = in.readString();
        this.LinkInMan = in.readString();
        this.TrnDate = in.readString();
        this.LinkInPhone = in.readString();
        this.DestineDate = in.readString();
        this.BusSource11 = in.readString();
        this.PhotoCount = in.readString();
        this.DocNo = in.readString();
        this.FixAddress = in.readString();
        this.BusSource = in.readString();
        this.CusNo = in.readString();
        this.LinkMan = in.readString();
        this.LinkPhone = in.readString();
        this.Community = in.readString();
        this.DestineDate1 = in.readString();
        this.Supervision = in.readString();
        this.InLinkman = in.readString();
        this.InLinkPhone = in.readString();
        this.Require = in.readString();
        this.DestineMoney = in.readString();
        this.RechannelName = in.readString();
        this.Type = in.readString();
        this.Status = in.readString();
        this.TypeName = in.readString();
        this.PipNo = in.readString();
        this.PriceMemo = in.readString();
        this.FixUser = in.readString();
        this.TrueDate = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels an OrderEntity,
     * so the field must keep that name.
     */
    public static final Parcelable.Creator<OrderEntity> CREATOR = new Parcelable.Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor so the read order lives in one place.
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            // Only allocates an array of the requested size; every element starts out null.
            return new OrderEntity[size];
        }
    };
}
