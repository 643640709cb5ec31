/*
 * Holds the data read for one electronic waybill, all as strings. This covers sender and receiver
 * name, phone, province, city, county and address, along with the route label, page content,
 * waybill number, order code, carrier and print flag. Callers fill an object through the setters
 * or rebuild it from a Parcel. writeToParcel and the Parcel constructor move all 23 fields in one
 * shared order, and CREATOR links that constructor into Android's parceling. The public constants
 * give each field's name as a string key.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Describe:电子面单扫描后生成以对象为模板的新对象
 */

public class SM_DianZiMianDan_MoBan extends BaseResultEntity<SM_DianZiMianDan_MoBan> {
    /**
     * Key strings, one per field below, each spelling its field's name exactly, case included.
     * DENDERCITY holds the key "SenderCity", the name of the SenderCity field.
     */
    public static final String SENDERCOMPANY = "SenderCompany";//发件公司
    public static final String DESTROUTELABEL = "destRouteLabel";//路由信息
    public static final String PDFINFO = "Pdfinfo";//接口获取页面内容
    public static final String DOCNO = "DocNo";//快件编号
    public static final String MARK = "Mark";//快件品牌
    public static final String DATOUBI = "Datoubi";
    public static final String RECEIVERCOMPANY = "ReceiverCompany";//收件公司
    public static final String RECEIVERNAME = "ReceiverName";//收件人名
    public static final String RECEIVERPHONE = "ReceiverPhone";//收件人电话
    public static final String RECEIVERADDRESS = "ReceiverAddress";//收件人地址
    public static final String SENDERNAME = "SenderName";//寄件人名
    public static final String SENDERPHONE = "SenderPhone";//寄件人电话
    public static final String SENDERPROV = "SenderProv";//寄件人省份
    public static final String DENDERCITY = "SenderCity";//寄件人城市
    public static final String SENDERCOUNTY = "SenderCounty";//寄件人区县
    public static final String SENDERADDRESS = "SenderAddress";//寄件人地址
    public static final String ORDERCODE = "OrderCode";//订单编码（流水号）
    public static final String TRAFFICCOMPANY = "TrafficCompany";//货运公司
    public static final String SEQNO = "SeqNo";
    public static final String RECEIVERPROV = "ReceiverProv";//收件人省份
    public static final String RECEIVERCITY = "ReceiverCity";//收件人城市
    public static final String RECEIVERCOUNTY = "ReceiverCounty";//收件人区县
    public static final String IFPRINT = "IfPrint";//是否打印

    /**
     * Every field is a String, even ones that read like flags or numbers such as IfPrint, DocNo
     * and SeqNo. An unset value is therefore null rather than false or 0, and no field is parsed
     * or checked here.
     */
    private String SenderCompany;//发件公司
    private String destRouteLabel;//路由信息
    private String Pdfinfo;//接口获取页面内容
    private String DocNo;//快件编号
    private String Mark;//快件品牌
    private String Datoubi;
    private String ReceiverCompany;//收件公司
    private String ReceiverName;//收件人名
    private String ReceiverPhone;//收件人电话
    private String ReceiverAddress;//收件人地址
    private String SenderName;//寄件人名
    private String SenderPhone;//寄件人电话
    private String SenderProv;//寄件人省份
    private String SenderCity;//寄件人城市
    private String SenderCounty;//寄件人县区
    private String SenderAddress;//寄件人地址
    private String OrderCode;//订单编码（流水号）
    private String TrafficCompany;//货运公司
    private String SeqNo;
    private String ReceiverProv;//收件人省份
    private String ReceiverCity;//收件人城市
    private String ReceiverCounty;//收件人区县
    /**
     * A String rather than a boolean, so any test of it is a text comparison made by the caller;
     * this class gives its values no meaning.
     */
    private String IfPrint;//是否打印


    public String getSenderCompany() {
        return SenderCompany;
    }

    public void setSenderCompany(String senderCompany) {
        SenderCompany = senderCompany;
    }

    public String getDestRouteLabel() {
        return destRouteLabel;
    }

    public void setDestRouteLabel(String destRouteLabel) {
        this.destRouteLabel = destRouteLabel;
    }

    public String getPdfinfo() {
        return Pdfinfo;
    }

    public void setPdfinfo(String pdfinfo) {
        Pdfinfo = pdfinfo;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getMark() {
        return Mark;
    }

    public void setMark(String mark) {
        Mark = mark;
    }

    public String getDatoubi() {
        return Datoubi;
    }

    public void setDatoubi(String datoubi) {
        Datoubi = datoubi;
    }

    public String getReceiverCompany() {
        return ReceiverCompany;
    }

    public void setReceiverCompany(String receiverCompany) {
        ReceiverCompany = receiverCompany;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        ReceiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return ReceiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public String getSenderPhone() {
        return SenderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        SenderPhone = senderPhone;
    }

    public String getSenderProv() {
        return SenderProv;
    }

    public void setSenderProv(String senderProv) {
        SenderProv = senderProv;
    }

    public String getSenderCity() {
        return SenderCity;
    }

    public void setSenderCity(String senderCity) {
        SenderCity = senderCity;
    }

    public String getSenderCounty() {
        return SenderCounty;
    }

    public void setSenderCounty(String senderCounty) {
        SenderCounty = senderCounty;
    }

    public String getSenderAddress() {
        return SenderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        SenderAddress = senderAddress;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getTrafficCompany() {
        return TrafficCompany;
    }

    public void setTrafficCompany(String trafficCompany) {
        TrafficCompany = trafficCompany;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getReceiverProv() {
        return ReceiverProv;
    }

    public void setReceiverProv(String receiverProv) {
        ReceiverProv = receiverProv;
    }

    public String getReceiverCity() {
        return ReceiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        ReceiverCity = receiverCity;
    }

    public String getReceiverCounty() {
        return ReceiverCounty;
    }

    public void setReceiverCounty(String receiverCounty) {
        ReceiverCounty = receiverCounty;
    }

    public String getIfPrint() {
        return IfPrint;
    }

    public void setIfPrint(String ifPrint) {
        IfPrint = ifPrint;
    }

    /**
     * Android finds this static field by name when unparceling. createFromParcel hands the Parcel
     * to the protected constructor, and newArray only allocates a typed array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<SM_DianZiMianDan_MoBan> CREATOR = new Parcelable.Creator<SM_DianZiMianDan_MoBan>() {
        @Override
        public SM_DianZiMianDan_MoBan createFromParcel(Parcel in) {
            return new SM_DianZiMianDan_MoBan(in);
        }

        @Override
        public SM_DianZiMianDan_MoBan[] newArray(int size) {
            return new SM_DianZiMianDan_MoBan[size];
        }
    };

    /**
     * Returning 0 says the parcelled contents hold no file descriptors or other special objects,
     * which fits since only strings are written below.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 23 fields with writeString in one fixed order, and writeString accepts null, so
     * unset fields go through as null. The protected constructor reads them back by position, not
     * by name. Moving, adding or removing a line here must be matched there, or every later field
     * receives its neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.SenderCompany);
        dest.writeString(this.destRouteLabel);
        dest.writeString(this.Pdfinfo);
        dest.writeString(this.DocNo);
        dest.writeString(this.Mark);
        dest.writeString(this.Datoubi);
        dest.writeString(this.ReceiverCompany);
        dest.writeString(this.ReceiverName);
        dest.writeString(this.ReceiverPhone);
        dest.writeString(this.ReceiverAddress);
        dest.writeString(this.SenderName);
        dest.writeString(this.SenderPhone);
        dest.writeString(this.SenderProv);
        dest.writeString(this.SenderCity);
        dest.writeString(this.SenderCounty);
        dest.writeString(this.SenderAddress);
        dest.writeString(this.OrderCode);
        dest.writeString(this.TrafficCompany);
        dest.writeString(this.SeqNo);
        dest.writeString(this.ReceiverProv);
        dest.writeString(this.ReceiverCity);
        dest.writeString(this.ReceiverCounty);
        dest.writeString(this.IfPrint);
    }

    /**
     * Leaves every field null, for building an object through the setters.
     */
    public SM_DianZiMianDan_MoBan() {
    }

    /**
     * Rebuilds an object by reading strings in exactly the order writeToParcel writes them, from
     * SenderCompany down to IfPrint. For example, the 14th string read goes to SenderCity because
     * SenderCity is the 14th written, and a null written there comes back as null. Outside this
     * package and its subclasses it is reached through CREATOR.
     */
    protected SM_DianZiMianDan_MoBan(Parcel in) {
        this.SenderCompany = in.readString();
        this.destRouteLabel = in.readString();
        this.Pdfinfo = in.readString();
        this.DocNo = in.readString();
        this.Mark = in.readString();
        this.Datoubi = in.readString();
        this.ReceiverCompany = in.readString();
        this.ReceiverName = in.readString();
        this.ReceiverPhone = in.readString();
        this.ReceiverAddress = in.readString();
        this.SenderName = in.readString();
        this.SenderPhone = in.readString();
        this.SenderProv = in.readString();
        this.SenderCity = in.readString();
        this.SenderCounty = in.readString();
        this.SenderAddress = in.readString();
        this.OrderCode = in.readString();
        this.TrafficCompany = in.readString();
        this.SeqNo = in.readString();
        this.ReceiverProv = in.readString();
        this.ReceiverCity = in.readString();
        this.ReceiverCounty = in.readString();
        this.IfPrint = in.readString();
    }
}
