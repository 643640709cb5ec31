/*
 * Holds one record of twenty-three strings plus a string array, keyed by the table named in
 * TABLE_NAME, and carries it across Android components as a Parcel. Each value is reached through
 * a plain getter and setter with no checking or conversion. writeToParcel writes the base class's
 * data, then the twenty-three strings, then barArray. CREATOR hands a Parcel to the protected
 * constructor, which reads the strings and the array back in that order. The write and read
 * methods form one contract, so they must change together.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SMCK_ErBiao extends BaseResultEntity<SMCK_ErBiao> {

    //数据库表名
    public static final String TABLE_NAME = "smer_information";

    //字段名
    public static final String DOCCODE = "DocCode";
    /**
     * Key constants come in two groups that match the two field groups below; each holds its
     * field's exact name, and barArray has no key constant.
     */
    public static final String ALLTRNQTY = "AllTrnQty";
    public static final String TRAFFICCOMPANY = "TrafficCompany";
    public static final String TRAFFICDOCNO = "TrafficDocNo";
    public static final String DOCNO = "DocNo";
    public static final String STKNO = "StkNo";
    public static final String STKNAME = "StkName";
    public static final String SPEC = "Spec";
    public static final String UNIT = "Unit";
    public static final String DEPOTNAME = "DepotName";
    public static final String TRNQTY = "TrnQty";
    public static final String SEQNO = "SeqNo";
    public static final String STKBARCODE = "StkBarCode";
    public static final String BARCODE = "BarCode";
    public static final String RKBARCODE = "RKBarCode";
    public static final String MINCREATEDATE = "MINCreateDate";

    /**
     * This second group of seven keys matches the seven strings that form the tail of the string
     * block in the parcel, between MINCreateDate and barArray.
     */
    public static final String DOCTYPE = "DocType";
    public static final String DBDOCTYPE = "DBDocType";
    public static final String IFNEW = "IfNew";
    public static final String TDBARCODE = "TDBarCode";
    public static final String ZCBARCODE = "ZCBarCode";
    public static final String IFFIRSTBLOOD = "IfFirstBlood";
    public static final String TYPEMEMO = "TypeMemo";



    private String DocCode;
    private String AllTrnQty;
    private String TrafficCompany;
    private String TrafficDocNo;
    private String DocNo;
    private String StkNo;
    private String StkName;
    private String Spec;
    private String Unit;
    private String DepotName;
    private String TrnQty;
    private String SeqNo;
    private String StkBarCode;
    private String BarCode;
    private String RKBarCode;
    private String MINCreateDate;

    private String DocType;
    private String DBDocType;
    private String IfNew;
    private String TDBarCode;
    private String ZCBarCode;
    private String IfFirstBlood;
    private String TypeMemo;

    /**
     * The only value here that is not a single string; setBarArray keeps the caller's array
     * reference, so changes the caller later makes to that array show up in this record.
     */
    private String[] barArray;//数组

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        this.DocCode = docCode;
    }

    public String getAllTrnQty() {
        return AllTrnQty;
    }

    public void setAllTrnQty(String allTrnQty) {
        this.AllTrnQty = allTrnQty;
    }

    public String getTrafficCompany() {
        return TrafficCompany;
    }

    public void setTrafficCompany(String trafficCompany) {
        this.TrafficCompany = trafficCompany;
    }

    public String getTrafficDocNo() {
        return TrafficDocNo;
    }

    public void setTrafficDocNo(String trafficDocNo) {
        this.TrafficDocNo = trafficDocNo;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        this.DocNo = docNo;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        this.StkNo = stkNo;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String stkName) {
        this.StkName = stkName;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        this.Spec = spec;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    public String getDepotName() {
        return DepotName;
    }

    public void setDepotName(String depotName) {
        this.DepotName = depotName;
    }

    public String getTrnQty() {
        return TrnQty;
    }

    public void setTrnQty(String trnQty) {
        this.TrnQty = trnQty;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        this.SeqNo = seqNo;
    }

    public String getStkBarCode() {
        return StkBarCode;
    }

    public void setStkBarCode(String stkBarCode) {
        this.StkBarCode = stkBarCode;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        this.BarCode = barCode;
    }

    public String getRKBarCode() {
        return RKBarCode;
    }

    public void setRKBarCode(String RKBarCode) {
        this.RKBarCode = RKBarCode;
    }

    public String getMINCreateDate() {
        return MINCreateDate;
    }

    public void setMINCreateDate(String MINCreateDate) {
        this.MINCreateDate = MINCreateDate;
    }

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String docType) {
        this.DocType = docType;
    }

    public String getDBDocType() {
        return DBDocType;
    }

    public void setDBDocType(String DBDocType) {
        this.DBDocType = DBDocType;
    }

    public String getIfNew() {
        return IfNew;
    }

    public void setIfNew(String ifNew) {
        this.IfNew = ifNew;
    }

    public String getTDBarCode() {
        return TDBarCode;
    }

    public void setTDBarCode(String TDBarCode) {
        this.TDBarCode = TDBarCode;
    }

    public String getZCBarCode() {
        return ZCBarCode;
    }

    public void setZCBarCode(String ZCBarCode) {
        this.ZCBarCode = ZCBarCode;
    }

    public String getIfFirstBlood() {
        return IfFirstBlood;
    }

    public void setIfFirstBlood(String ifFirstBlood) {
        this.IfFirstBlood = ifFirstBlood;
    }

    public String getTypeMemo() {
        return TypeMemo;
    }

    public void setTypeMemo(String typeMemo) {
        this.TypeMemo = typeMemo;
    }

    /**
     * Returns the stored reference itself, so a caller that edits the returned array edits this
     * record's data.
     */
    public String[] getBarArray() {
        return barArray;
    }

    public void setBarArray(String[] barArray) {
        this.barArray = barArray;
    }

    /**
     * The twenty-three writeString calls come before writeStringArray, and the constructor mirrors
     * this order. Inserting a field anywhere shifts every value read after it: for example, a new
     * string written after Unit would make DepotName read the new value, and each later field
     * would read its neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(DocCode);
        dest.writeString(AllTrnQty);
        dest.writeString(TrafficCompany);
        dest.writeString(TrafficDocNo);
        dest.writeString(DocNo);
        dest.writeString(StkNo);
        dest.writeString(StkName);
        dest.writeString(Spec);
        dest.writeString(Unit);
        dest.writeString(DepotName);
        dest.writeString(TrnQty);
        dest.writeString(SeqNo);
        dest.writeString(StkBarCode);
        dest.writeString(BarCode);
        dest.writeString(RKBarCode);
        dest.writeString(MINCreateDate);

        dest.writeString(DocType);
        dest.writeString(DBDocType);
        dest.writeString(IfNew);
        dest.writeString(TDBarCode);
        dest.writeString(ZCBarCode);
        dest.writeString(IfFirstBlood);
        dest.writeString(TypeMemo);
        // writeStringArray records the array length before its elements and marks a null array as
        // null, so createStringArray can rebuild the array at the right size or return null.
        dest.writeStringArray(barArray);
    }

    /**
     * Android finds this field by name when unparcelling; createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SMCK_ErBiao> CREATOR = new Parcelable.Creator<SMCK_ErBiao>() {
        @Override
        public SMCK_ErBiao createFromParcel(Parcel source) {
            return new SMCK_ErBiao(source);
        }

        @Override
        public SMCK_ErBiao[] newArray(int size) {
            return new SMCK_ErBiao[size];
        }
    };

    /**
     * Reads in the writer's order: sixteen strings through MINCreateDate, seven more through
     * TypeMemo, then the array.
     */
    protected SMCK_ErBiao(Parcel in) {
        DocCode = in.readString();
        AllTrnQty = in.readString();
        TrafficCompany = in.readString();
        TrafficDocNo = in.readString();
        DocNo = in.readString();
        StkNo = in.readString();
        StkName = in.readString();
        Spec = in.readString();
        Unit = in.readString();
        DepotName = in.readString();
        TrnQty = in.readString();
        SeqNo = in.readString();
        StkBarCode = in.readString();
        BarCode = in.readString();
        RKBarCode = in.readString();
        MINCreateDate = in.readString();
        DocType = in.readString();
        DBDocType = in.readString();
        IfNew = in.readString();
        TDBarCode = in.readString();
        ZCBarCode = in.readString();
        IfFirstBlood = in.readString();
        TypeMemo = in.readString();
        // createStringArray builds a new array, so the restored record shares no array with the
        // sender's object.
        barArray = in.createStringArray();

    }

    /**
     * Creates an empty record with every field and the array null, for callers that fill it
     * through the setters.
     */
    public SMCK_ErBiao() {
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
