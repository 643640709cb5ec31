/*
 * Holds one record of forty-one string values: a DocNo, sender contact and address fields,
 * receiver contact and address fields, item details, a start and end time, measurements, charges,
 * collection data and a few identifiers. Nothing is computed or checked, and every getter returns
 * what its setter or the parcel stored. writeToParcel writes the base class part and then the
 * forty-one strings in one fixed order. The Parcel constructor reads them back in that same order,
 * and CREATOR hands that constructor to the platform.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Constants are listed in the same order as the fields and the parcel slots, and each holds the
 * exact field name, including mixed casing such as CollectMoneytype and Starttime.
 */
public class MoRenShuJu_MoBan extends BaseResultEntity<MoRenShuJu_MoBan> {
    public static final String DOCNO = "DocNo";
    public static final String SENDERNAME = "SenderName";
    public static final String SENDERCOMPANY = "SenderCompany";
    public static final String SENDERPHONE = "SenderPhone";
    public static final String SENDERMOBILE = "SenderMobile";
    public static final String SENDERPROV = "SenderProv";
    public static final String SENDERCITY = "SenderCity";
    public static final String SENDERCOUNTY = "SenderCounty";
    public static final String SENDERADDRESS = "SenderAddress";
    public static final String SENDERZIPCODE = "SenderZipcode";
    public static final String RECEIVERCOMPANY = "ReceiverCompany";
    public static final String RECEIVERPHONE = "ReceiverPhone";
    public static final String RECEIVERMOBILE = "ReceiverMobile";
    public static final String RECEIVERPROV = "ReceiverProv";
    public static final String RECEIVERCITY = "ReceiverCity";
    public static final String RECEIVERCOUNTY = "ReceiverCounty";
    public static final String RECEIVERADDRESS = "ReceiverAddress";
    public static final String RECEIVERZIPCODE = "ReceiverZipcode";
    public static final String ITEMNAME = "ItemName";
    public static final String ITEMQUANTITY = "ItemQuantity";
    public static final String ITEMREMARK = "ItemRemark";
    public static final String STARTTIME = "Starttime";
    public static final String ENDTIME = "Endtime";
    public static final String WEIGHT = "Weight";
    public static final String SIZE = "Size";
    public static final String QUANTITY = "Quantity";
    public static final String PRICE = "Price";
    public static final String FREIGHT = "Freight";
    public static final String PREMIUM = "Premium";
    public static final String PACKCHARGES = "PackCharges";
    public static final String OTHERCHARGES = "OtherCharges";
    public static final String ORDERSUM = "OrderSum";
    public static final String COLLECTMONEYTYPE = "CollectMoneytype";
    public static final String COLLECTSUM = "CollectSum";
    public static final String REMARK = "Remark";
    public static final String RECEIVERNAME = "ReceiverName";
    public static final String ORDERCODE = "OrderCode";
    public static final String DATOUBI = "Datoubi";
    public static final String MARK = "Mark";
    public static final String SEQNO = "SeqNo";
    public static final String TRAFFICCOMPANY = "TrafficCompany";

    /**
     * DocNo is the first string this class writes and the first it reads back.
     */
    private String DocNo;

    public String getDocNo() {
        return this.DocNo;
    }

    public void setDocNo(String docNo) {
        this.DocNo = docNo;
    }

    /**
     * The sender group, SenderName through SenderZipcode, is nine plain strings; phone, mobile and
     * zip code are text, so leading zeros and symbols survive as given.
     */
    private String SenderName;

    public String getSenderName() {
        return this.SenderName;
    }

    /**
     * Setters accept null or any text and never trim or validate, so " " stays a single space.
     */
    public void setSenderName(String senderName) {
        this.SenderName = senderName;
    }

    private String SenderCompany;

    public String getSenderCompany() {
        return this.SenderCompany;
    }

    public void setSenderCompany(String senderCompany) {
        this.SenderCompany = senderCompany;
    }

    private String SenderPhone;

    public String getSenderPhone() {
        return this.SenderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.SenderPhone = senderPhone;
    }

    private String SenderMobile;

    public String getSenderMobile() {
        return this.SenderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.SenderMobile = senderMobile;
    }

    /**
     * SenderProv, SenderCity and SenderCounty are kept apart from SenderAddress, and nothing in
     * this class joins them into one string.
     */
    private String SenderProv;

    public String getSenderProv() {
        return this.SenderProv;
    }

    public void setSenderProv(String senderProv) {
        this.SenderProv = senderProv;
    }

    private String SenderCity;

    public String getSenderCity() {
        return this.SenderCity;
    }

    public void setSenderCity(String senderCity) {
        this.SenderCity = senderCity;
    }

    private String SenderCounty;

    public String getSenderCounty() {
        return this.SenderCounty;
    }

    public void setSenderCounty(String senderCounty) {
        this.SenderCounty = senderCounty;
    }

    private String SenderAddress;

    public String getSenderAddress() {
        return this.SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.SenderAddress = senderAddress;
    }

    private String SenderZipcode;

    public String getSenderZipcode() {
        return this.SenderZipcode;
    }

    public void setSenderZipcode(String senderZipcode) {
        this.SenderZipcode = senderZipcode;
    }

    /**
     * The receiver group starts with ReceiverCompany, but ReceiverName is declared far below,
     * after Remark, and holds that later position in the parcel too.
     */
    private String ReceiverCompany;

    public String getReceiverCompany() {
        return this.ReceiverCompany;
    }

    public void setReceiverCompany(String receiverCompany) {
        this.ReceiverCompany = receiverCompany;
    }

    private String ReceiverPhone;

    public String getReceiverPhone() {
        return this.ReceiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.ReceiverPhone = receiverPhone;
    }

    private String ReceiverMobile;

    public String getReceiverMobile() {
        return this.ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.ReceiverMobile = receiverMobile;
    }

    private String ReceiverProv;

    public String getReceiverProv() {
        return this.ReceiverProv;
    }

    public void setReceiverProv(String receiverProv) {
        this.ReceiverProv = receiverProv;
    }


    /**
     * The receiver side uses the same split: ReceiverProv, ReceiverCity and ReceiverCounty stay
     * separate from ReceiverAddress.
     */
    private String ReceiverCity;

    public String getReceiverCity() {
        return this.ReceiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.ReceiverCity = receiverCity;
    }

    private String ReceiverCounty;

    public String getReceiverCounty() {
        return this.ReceiverCounty;
    }

    public void setReceiverCounty(String receiverCounty) {
        this.ReceiverCounty = receiverCounty;
    }

    private String ReceiverAddress;

    public String getReceiverAddress() {
        return this.ReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.ReceiverAddress = receiverAddress;
    }

    private String ReceiverZipcode;

    public String getReceiverZipcode() {
        return this.ReceiverZipcode;
    }

    public void setReceiverZipcode(String receiverZipcode) {
        this.ReceiverZipcode = receiverZipcode;
    }

    /**
     * ItemName, ItemQuantity and ItemRemark are text; ItemQuantity is not tied to Quantity further
     * down, and each keeps its own value.
     */
    private String ItemName;

    public String getItemName() {
        return this.ItemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    private String ItemQuantity;

    public String getItemQuantity() {
        return this.ItemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.ItemQuantity = itemQuantity;
    }

    private String ItemRemark;

    public String getItemRemark() {
        return this.ItemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.ItemRemark = itemRemark;
    }

    /**
     * Starttime and Endtime are raw strings with no format enforced and no check that one comes
     * before the other.
     */
    private String Starttime;

    public String getStarttime() {
        return this.Starttime;
    }

    public void setStarttime(String starttime) {
        this.Starttime = starttime;
    }

    private String Endtime;

    public String getEndtime() {
        return this.Endtime;
    }

    public void setEndtime(String endtime) {
        this.Endtime = endtime;
    }

    /**
     * Weight, Size, Quantity and Price are also text, so "1.5" must be parsed by the caller before
     * use, and a non-numeric value is stored without complaint.
     */
    private String Weight;

    public String getWeight() {
        return this.Weight;
    }

    public void setWeight(String weight) {
        this.Weight = weight;
    }

    /**
     * Size is one string, not separate dimensions, and its content is kept exactly as set.
     */
    private String Size;

    public String getSize() {
        return this.Size;
    }

    public void setSize(String size) {
        this.Size = size;
    }

    private String Quantity;

    public String getQuantity() {
        return this.Quantity;
    }

    public void setQuantity(String quantity) {
        this.Quantity = quantity;
    }

    private String Price;

    public String getPrice() {
        return this.Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }

    /**
     * Freight, Premium, PackCharges and OtherCharges are never summed here: setting Freight to
     * "10" and Premium to "2" leaves OrderSum as whatever was last set, not "12".
     */
    private String Freight;

    public String getFreight() {
        return this.Freight;
    }

    public void setFreight(String freight) {
        this.Freight = freight;
    }

    private String Premium;

    public String getPremium() {
        return this.Premium;
    }

    public void setPremium(String premium) {
        this.Premium = premium;
    }

    private String PackCharges;

    public String getPackCharges() {
        return this.PackCharges;
    }

    public void setPackCharges(String packCharges) {
        this.PackCharges = packCharges;
    }

    private String OtherCharges;

    public String getOtherCharges() {
        return this.OtherCharges;
    }

    public void setOtherCharges(String otherCharges) {
        this.OtherCharges = otherCharges;
    }

    /**
     * OrderSum is stored, not derived; it changes only through setOrderSum or unparceling.
     */
    private String OrderSum;

    public String getOrderSum() {
        return this.OrderSum;
    }

    public void setOrderSum(String orderSum) {
        this.OrderSum = orderSum;
    }

    /**
     * CollectMoneytype and CollectSum are independent strings, and no rule here links the type to
     * whether CollectSum is filled.
     */
    private String CollectMoneytype;

    public String getCollectMoneytype() {
        return this.CollectMoneytype;
    }

    public void setCollectMoneytype(String collectMoneytype) {
        this.CollectMoneytype = collectMoneytype;
    }

    private String CollectSum;

    public String getCollectSum() {
        return this.CollectSum;
    }

    public void setCollectSum(String collectSum) {
        this.CollectSum = collectSum;
    }

    private String Remark;

    /**
     * Remark is separate from ItemRemark; each has its own field and parcel slot.
     */
    public String getRemark() {
        return this.Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    /**
     * ReceiverName is declared apart from the other receiver fields, and its parcel slot is the
     * thirty-sixth string, right after Remark.
     */
    private String ReceiverName;

    public String getReceiverName() {
        return this.ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        this.ReceiverName = receiverName;
    }

    /**
     * OrderCode is separate from DocNo, and neither is generated or checked here.
     */
    private String OrderCode;

    public String getOrderCode() {
        return this.OrderCode;
    }

    public void setOrderCode(String orderCode) {
        this.OrderCode = orderCode;
    }

    /**
     * Datoubi, Mark, SeqNo and TrafficCompany end the layout; a new field added after
     * TrafficCompany in both parcel methods keeps every existing slot where it is.
     */
    private String Datoubi;

    public String getDatoubi() {
        return this.Datoubi;
    }

    public void setDatoubi(String datoubi) {
        this.Datoubi = datoubi;
    }

    private String Mark;

    public String getMark() {
        return this.Mark;
    }

    public void setMark(String mark) {
        this.Mark = mark;
    }

    /**
     * SeqNo is a String, so any ordering by it compares text: "10" sorts before "9" unless it is
     * parsed first.
     */
    private String SeqNo;

    public String getSeqNo() {
        return this.SeqNo;
    }

    public void setSeqNo(String seqNo) {
        this.SeqNo = seqNo;
    }

    private String TrafficCompany;

    public String getTrafficCompany() {
        return this.TrafficCompany;
    }

    public void setTrafficCompany(String trafficCompany) {
        this.TrafficCompany = trafficCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part before any of the forty-one strings below.
        super.writeToParcel(dest, flags);
        // This write order is the layout: the constructor reads positionally, so it must follow
        // this list exactly, including ReceiverName after Remark rather than beside
        // ReceiverCompany.
        dest.writeString(this.DocNo);
        dest.writeString(this.SenderName);
        dest.writeString(this.SenderCompany);
        dest.writeString(this.SenderPhone);
        dest.writeString(this.SenderMobile);
        dest.writeString(this.SenderProv);
        dest.writeString(this.SenderCity);
        dest.writeString(this.SenderCounty);
        dest.writeString(this.SenderAddress);
        dest.writeString(this.SenderZipcode);
        dest.writeString(this.ReceiverCompany);
        dest.writeString(this.ReceiverPhone);
        dest.writeString(this.ReceiverMobile);
        dest.writeString(this.ReceiverProv);
        dest.writeString(this.ReceiverCity);
        dest.writeString(this.ReceiverCounty);
        dest.writeString(this.ReceiverAddress);
        dest.writeString(this.ReceiverZipcode);
        dest.writeString(this.ItemName);
        dest.writeString(this.ItemQuantity);
        dest.writeString(this.ItemRemark);
        dest.writeString(this.Starttime);
        dest.writeString(this.Endtime);
        dest.writeString(this.Weight);
        dest.writeString(this.Size);
        dest.writeString(this.Quantity);
        dest.writeString(this.Price);
        dest.writeString(this.Freight);
        dest.writeString(this.Premium);
        dest.writeString(this.PackCharges);
        dest.writeString(this.OtherCharges);
        dest.writeString(this.OrderSum);
        dest.writeString(this.CollectMoneytype);
        dest.writeString(this.CollectSum);
        dest.writeString(this.Remark);
        // ReceiverName goes here, between Remark and OrderCode, matching its read at the same spot
        // in the constructor.
        dest.writeString(this.ReceiverName);
        dest.writeString(this.OrderCode);
        dest.writeString(this.Datoubi);
        dest.writeString(this.Mark);
        dest.writeString(this.SeqNo);
        // Last string written; anything appended after this line needs a matching read after
        // TrafficCompany in the constructor.
        dest.writeString(this.TrafficCompany);
    }

    /**
     * The no-argument constructor leaves all forty-one fields null until setters fill them.
     */
    public MoRenShuJu_MoBan() {
    }

    /**
     * Rebuilds the object by reading forty-one strings positionally; Parcel keeps no field names,
     * so one missing or swapped read shifts every later value, and dropping the SenderCity read
     * would put SenderCounty's text into SenderCity.
     */
    protected MoRenShuJu_MoBan(Parcel in) {
        this.DocNo = in.readString();
        this.SenderName = in.readString();
        this.SenderCompany = in.readString();
        this.SenderPhone = in.readString();
        this.SenderMobile = in.readString();
        this.SenderProv = in.readString();
        this.SenderCity = in.readString();
        this.SenderCounty = in.readString();
        this.SenderAddress = in.readString();
        this.SenderZipcode = in.readString();
        this.ReceiverCompany = in.readString();
        this.ReceiverPhone = in.readString();
        this.ReceiverMobile = in.readString();
        this.ReceiverProv = in.readString();
        this.ReceiverCity = in.readString();
        this.ReceiverCounty = in.readString();
        this.ReceiverAddress = in.readString();
        this.ReceiverZipcode = in.readString();
        this.ItemName = in.readString();
        this.ItemQuantity = in.readString();
        this.ItemRemark = in.readString();
        this.Starttime = in.readString();
        this.Endtime = in.readString();
        this.Weight = in.readString();
        this.Size = in.readString();
        this.Quantity = in.readString();
        this.Price = in.readString();
        this.Freight = in.readString();
        this.Premium = in.readString();
        this.PackCharges = in.readString();
        this.OtherCharges = in.readString();
        this.OrderSum = in.readString();
        this.CollectMoneytype = in.readString();
        this.CollectSum = in.readString();
        this.Remark = in.readString();
        // Read at the same position as its write, right after Remark.
        this.ReceiverName = in.readString();
        this.OrderCode = in.readString();
        this.Datoubi = in.readString();
        this.Mark = in.readString();
        this.SeqNo = in.readString();
        this.TrafficCompany = in.readString();
    }

    /**
     * The platform finds this public static CREATOR by name; createFromParcel calls the protected
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<MoRenShuJu_MoBan> CREATOR = new Parcelable.Creator<MoRenShuJu_MoBan>() {
        @Override
        public MoRenShuJu_MoBan createFromParcel(Parcel source) {
            return new MoRenShuJu_MoBan(source);
        }

        @Override
        public MoRenShuJu_MoBan[] newArray(int size) {
            return new MoRenShuJu_MoBan[size];
        }
    };
}
