/*
 * Holds one record of fifteen String fields, from DocNo to Property1. Each has a getter, a setter
 * and a key constant. The class is Parcelable: writeToParcel flattens the fields after the base
 * class's data, the protected constructor reads them back in the same order, and CREATOR exposes
 * that constructor to Android. The parcel order follows the field declarations, not the order of
 * the key constants.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class Get_ZanCunShuJu1 extends BaseResultEntity<Get_ZanCunShuJu1> {


    public static final String DOCNO = "DocNo";
    public static final String DOCCODE = "DocCode";
    /**
     * From here on most key values are lower-case, such as "itemindex" and "trnqty", matching the
     * lower-case fields. DOCNO, DOCCODE and the last four keys keep capitals.
     */
    public static final String ITEMINDEX = "itemindex";
    public static final String SEQNO = "seqno";
    public static final String DEPOT = "depot";
    public static final String BARCODE = "barcode";
    public static final String TRNQTY = "trnqty";
    public static final String CREATEDATE = "createdate";
    public static final String MEMO1 = "memo1";
    public static final String MEMO2 = "memo2";
    /**
     * SUBSEQNO is listed after MEMO2 here, but the field subseqno is declared before memo1, and
     * the parcel uses the field order.
     */
    public static final String SUBSEQNO = "subseqno";
    public static final String STKNO = "StkNo";
    /**
     * The constant is named YC1, but its value "YC" is what matches the field YC.
     */
    public static final String YC1 = "YC";
    public static final String SEQ = "Seq";
    public static final String PROPERTY1 = "Property1";


    /**
     * Every field, including trnqty and createdate, is a String, so quantities and dates are
     * neither parsed nor checked here; any field may be null.
     */
    private String DocNo;
    private String DocCode;
    private String itemindex;
    private String seqno;
    private String depot;
    private String barcode;
    private String trnqty;
    private String createdate;
    private String subseqno;
    private String memo1;
    private String memo2;
    private String StkNo;
    private String YC;
    private String Seq;
    private String Property1;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getItemindex() {
        return itemindex;
    }

    public void setItemindex(String itemindex) {
        this.itemindex = itemindex;
    }

    public String getSeqno() {
        return seqno;
    }

    public void setSeqno(String seqno) {
        this.seqno = seqno;
    }

    public String getDepot() {
        return depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getTrnqty() {
        return trnqty;
    }

    public void setTrnqty(String trnqty) {
        this.trnqty = trnqty;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getSubseqno() {
        return subseqno;
    }

    public void setSubseqno(String subseqno) {
        this.subseqno = subseqno;
    }

    public String getMemo1() {
        return memo1;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public String getStkNo() {
        return StkNo;
    }

    /**
     * The parameter shares the field's name, so "this." is what makes the assignment reach the
     * field.
     */
    public void setStkNo(String StkNo) {
        this.StkNo = StkNo;
    }

    public String getYC() {
        return YC;
    }

    public void setYC(String YC) {
        this.YC = YC;
    }

    public String getSeq() {
        return Seq;
    }

    public void setSeq(String Seq) {
        this.Seq = Seq;
    }

    public String getProperty1() {
        return Property1;
    }

    public void setProperty1(String Property1) {
        this.Property1 = Property1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, then the fifteen fields in declaration order: subseqno
        // comes before memo1 and memo2. null values are written as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.DocCode);
        dest.writeString(this.itemindex);
        dest.writeString(this.seqno);
        dest.writeString(this.depot);
        dest.writeString(this.barcode);
        dest.writeString(this.trnqty);
        dest.writeString(this.createdate);
        dest.writeString(this.subseqno);
        dest.writeString(this.memo1);
        dest.writeString(this.memo2);
        dest.writeString(this.StkNo);
        dest.writeString(this.YC);
        dest.writeString(this.Seq);
        dest.writeString(this.Property1);

    }

    public Get_ZanCunShuJu1() {
    }

    /**
     * This reads the fifteen fields in the same sequence writeToParcel writes them. A new field
     * has to go at the same position in both methods, or every value after it lands in the wrong
     * field.
     */
    protected Get_ZanCunShuJu1(Parcel in) {
        this.DocNo = in.readString();
        this.DocCode = in.readString();
        this.itemindex = in.readString();
        this.seqno = in.readString();
        this.depot = in.readString();
        this.barcode = in.readString();
        this.trnqty = in.readString();
        this.createdate = in.readString();
        this.subseqno = in.readString();
        this.memo1 = in.readString();
        this.memo2 = in.readString();
        this.StkNo = in.readString();
        this.YC = in.readString();
        this.Seq = in.readString();
        this.Property1 = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because only Strings are written and no file descriptors.
        return 0;
    }

    /**
     * This public static CREATOR lets Android rebuild instances. newArray returns a null-filled
     * array of the requested size.
     */
    public static final Parcelable.Creator<Get_ZanCunShuJu1> CREATOR = new Parcelable.Creator<Get_ZanCunShuJu1>() {
        @Override
        public Get_ZanCunShuJu1 createFromParcel(Parcel source) {
            return new Get_ZanCunShuJu1(source);
        }

        @Override
        public Get_ZanCunShuJu1[] newArray(int size) {
            return new Get_ZanCunShuJu1[size];
        }
    };
}
