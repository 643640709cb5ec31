/*
 * Holds one record of fifteen strings, keyed by the table named in TABLE_NAME, and carries it
 * across Android components as a Parcel. The getters and setters are plain field access with no
 * checks. writeToParcel writes the base class's data and then the fifteen strings, and CREATOR
 * rebuilds a record through the protected constructor that reads them back. Values such as
 * VerFlag, IfSystemDoc and IfPrint are held as strings, so callers compare text rather than
 * booleans.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SMCK_ZhuBiao extends BaseResultEntity<SMCK_ZhuBiao> {


    //数据库表名
    public static final String TABLE_NAME = "smyi_information";

    //字段名
    public static final String TRAFFICDOCNO = "TrafficDocNo";
    /**
     * There are fifteen key constants, one per field, each holding its field's exact name. They
     * are listed in a different order from both the fields and the parcel, so neither of those
     * orders can be read from this list.
     */
    public static final String TRAFFICCOMPANY = "TrafficCompany";
    public static final String TRNQTY = "TrnQty";
    public static final String DOCCODE = "DocCode";
    public static final String DOCNO = "DocNo";
    public static final String TITLE = "Title";
    public static final String READADDRESS = "ReadAddress";
    public static final String SENDNAME = "SendName";
    public static final String SENDTIME = "SendTime";
    public static final String AUNAME = "AuName";
    public static final String VERFLAG = "VerFlag";
    public static final String VERFLAG1 = "VerFlag1";
    public static final String IFSYSTEMDOC = "IfSystemDoc";
    public static final String CUSVEN = "CusVen";
    public static final String IFPRINT = "IfPrint";



    /**
     * Declaration order has no effect on parcelling; only the sequence of write and read calls
     * decides where each value lands.
     */
    private String TrafficDocNo;
    private String TrafficCompany;
    private String DocCode;
    private String DocNo;
    private String Title;
    private String ReadAddress;
    private String SendName;
    private String SendTime;
    private String AuName;
    private String VerFlag;
    private String VerFlag1;
    private String CusVen;
    private String IfSystemDoc;
    private String IfPrint;
    private String TrnQty;

    public String getTrafficDocNo() {
        return TrafficDocNo;
    }

    public void setTrafficDocNo(String trafficDocNo) {
        this.TrafficDocNo = trafficDocNo;
    }

    public String getTrafficCompany() {
        return TrafficCompany;
    }

    public void setTrafficCompany(String trafficCompany) {
        this.TrafficCompany = trafficCompany;
    }

    public String getTrnQty() {
        return TrnQty;
    }

    public void setTrnQty(String trnQty) {
        this.TrnQty = trnQty;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        this.DocCode = docCode;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        this.DocNo = docNo;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getReadAddress() {
        return ReadAddress;
    }

    public void setReadAddress(String readAddress) {
        this.ReadAddress = readAddress;
    }

    public String getSendName() {
        return SendName;
    }

    public void setSendName(String sendName) {
        this.SendName = sendName;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        this.SendTime = sendTime;
    }

    public String getAuName() {
        return AuName;
    }

    public void setAuName(String auName) {
        this.AuName = auName;
    }

    public String getVerFlag() {
        return VerFlag;
    }

    public void setVerFlag(String verFlag) {
        this.VerFlag = verFlag;
    }

    public String getVerFlag1() {
        return VerFlag1;
    }

    public void setVerFlag1(String verFlag1) {
        this.VerFlag1 = verFlag1;
    }

    public String getCusVen() {
        return CusVen;
    }

    public void setCusVen(String cusVen) {
        this.CusVen = cusVen;
    }

    public String getIfSystemDoc() {
        return IfSystemDoc;
    }

    public void setIfSystemDoc(String ifSystemDoc) {
        this.IfSystemDoc = ifSystemDoc;
    }

    public String getIfPrint() {
        return IfPrint;
    }

    public void setIfPrint(String ifPrint) {
        this.IfPrint = ifPrint;
    }

    /**
     * The Parcel constructor is protected, so this public no-argument constructor is the way to
     * create an empty record, with all fields null, and fill it through the setters.
     */
    public SMCK_ZhuBiao() {
    }


    /**
     * Writes fifteen strings after the base class's fields. TrafficDocNo and TrafficCompany go
     * first. TrnQty goes last,
     * and the reading constructor must also read it last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(TrafficDocNo);
        dest.writeString(TrafficCompany);
        dest.writeString(DocCode);
        dest.writeString(DocNo);
        dest.writeString(Title);
        dest.writeString(ReadAddress);
        dest.writeString(SendName);
        dest.writeString(SendTime);
        dest.writeString(AuName);
        dest.writeString(VerFlag);
        dest.writeString(VerFlag1);
        dest.writeString(CusVen);
        dest.writeString(IfSystemDoc);
        dest.writeString(IfPrint);

        dest.writeString(TrnQty);

    }



    /**
     * Android locates this public static field by name; createFromParcel calls the protected
     * constructor, and newArray gives an array whose slots are all null.
     */
    public static final Parcelable.Creator<SMCK_ZhuBiao> CREATOR = new Parcelable.Creator<SMCK_ZhuBiao>() {
        @Override
        public SMCK_ZhuBiao createFromParcel(Parcel source) {
            return new SMCK_ZhuBiao(source);
        }

        @Override
        public SMCK_ZhuBiao[] newArray(int size) {
            return new SMCK_ZhuBiao[size];
        }
    };

    /**
     * Reads the same fifteen strings in the same order they were written. The base class's
     * written data is not consumed here, so values only line up if the base class writes nothing.
     */
    protected SMCK_ZhuBiao(Parcel in) {
        // Each readString takes the next string in sequence. Swapping these first two lines, for
        // example, would put the value written for TrafficCompany into TrafficDocNo, and the value
        // written for TrafficDocNo into TrafficCompany.
        TrafficDocNo = in.readString();
        TrafficCompany = in.readString();
        DocCode = in.readString();
        DocNo = in.readString();
        Title = in.readString();
        ReadAddress = in.readString();
        SendName = in.readString();
        SendTime = in.readString();
        AuName = in.readString();
        VerFlag = in.readString();
        VerFlag1 = in.readString();
        CusVen = in.readString();
        IfSystemDoc = in.readString();
        IfPrint = in.readString();
        TrnQty = in.readString();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
