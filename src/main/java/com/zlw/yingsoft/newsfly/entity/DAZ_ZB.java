/*
 * Holds one material line of seventeen strings and makes it Parcelable. The line covers a document
 * number and sequence, stock code, name and spec, quantities, location, dates, shelf life, an
 * average flag, a memo, and three references to a source document. Every value, numeric or date,
 * is a String, so nothing here parses, range-checks or converts it. writeToParcel and the
 * protected constructor share a Parcel order that differs from the declaration order, with StkName
 * and Spec moved to the end. CREATOR connects that constructor to the Android framework.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DAZ_ZB extends BaseResultEntity<DAZ_ZB> {
    public static final String STKNAME = "StkName";//	原材料名称	String
    public static final String SPEC = "Spec";//	规格型号	String
    public static final String DOCNO = "DocNo";//	单号	String	20	N
    /**
     * Seqno, Qty, UseQty, MNo and ZNo are described as numeric columns but are stored as String.
     * For example, a Qty of 12.5 stays the text "12.5" and must be parsed before use.
     */
    public static final String SEQNO = "Seqno";//	序号	Num	8	Y
    public static final String STKNO = "StkNo";//	原材料代码	String
    public static final String QTY = "Qty";//	订量	Num
    public static final String USEQTY = "UseQty";//	已用量	Num	38,6	Y
    public static final String MNO = "MNo";//	货区	Num	11	Y
    public static final String ZNO = "ZNo";//	货位	Num	11	Y
    /**
     * PDate and DDate are kept as text in whatever format the setter receives. No method here
     * derives one date from the other or from BRPerod.
     */
    public static final String PDATE = "PDate";//	生产日期	DateTime	8	Y
    public static final String DDATE = "DDate";//	失效日期	DateTime
    public static final String BRPEROD = "BRPerod";//	保质期(月)
    public static final String IFPJ = "IfPJ";//	是否平均	int
    public static final String MEMO = "Memo";
    /**
     * The three source-document keys are separate strings, and setting one field does not fill the
     * other two.
     */
    public static final String FROMDOCCODE = "FromDocCode";//来单单号类型
    public static final String FROMDOCNO = "FromDocNo";//来单单号
    public static final String FROMSEQNO = "FromSeqno";//来单序号
    private String StkName;
    private String Spec;
    private String DocNo;
    private String Seqno;
    private String StkNo;
    private String Qty;
    private String UseQty;
    private String MNo;
    private String ZNo;
    private String PDate;
    private String DDate;
    private String BRPerod;
    private String IfPJ;
    private String Memo;
    private String FromDocCode;
    private String FromDocNo;
    private String FromSeqno;

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String StkName) {
        this.StkName = StkName;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String DocNo) {
        this.DocNo = DocNo;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String Seqno) {
        this.Seqno = Seqno;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String StkNo) {
        this.StkNo = StkNo;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String Qty) {
        this.Qty = Qty;
    }

    public String getUseQty() {
        return UseQty;
    }

    public void setUseQty(String UseQty) {
        this.UseQty = UseQty;
    }

    public String getMNo() {
        return MNo;
    }

    public void setMNo(String MNo) {
        this.MNo = MNo;
    }

    public String getZNo() {
        return ZNo;
    }

    public void setZNo(String ZNo) {
        this.ZNo = ZNo;
    }

    public String getPDate() {
        return PDate;
    }

    public void setPDate(String PDate) {
        this.PDate = PDate;
    }

    public String getDDate() {
        return DDate;
    }

    public void setDDate(String DDate) {
        this.DDate = DDate;
    }

    public String getBRPerod() {
        return BRPerod;
    }

    public void setBRPerod(String BRPerod) {
        this.BRPerod = BRPerod;
    }

    public String getIfPJ() {
        return IfPJ;
    }

    public void setIfPJ(String IfPJ) {
        this.IfPJ = IfPJ;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getFromDocCode() {
        return FromDocCode;
    }

    public void setFromDocCode(String FromDocCode) {
        this.FromDocCode = FromDocCode;
    }

    public String getFromDocNo() {
        return FromDocNo;
    }

    public void setFromDocNo(String FromDocNo) {
        this.FromDocNo = FromDocNo;
    }

    public String getFromSeqno() {
        return FromSeqno;
    }

    public void setFromSeqno(String FromSeqno) {
        this.FromSeqno = FromSeqno;
    }

    /**
     * Leaves all seventeen fields null until setters run.
     */
    public DAZ_ZB() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing starts at DocNo and ends with StkName and Spec, even though those two are
        // declared first. The Parcel constructor mirrors this order, so a new field must go at the
        // same position in both methods.
        dest.writeString(this.DocNo);
        dest.writeString(this.Seqno);
        dest.writeString(this.StkNo);
        dest.writeString(this.Qty);
        dest.writeString(this.UseQty);
        dest.writeString(this.MNo);
        dest.writeString(this.ZNo);
        dest.writeString(this.PDate);
        dest.writeString(this.DDate);
        dest.writeString(this.BRPerod);
        dest.writeString(this.IfPJ);
        dest.writeString(this.Memo);
        dest.writeString(this.FromDocCode);
        dest.writeString(this.FromDocNo);
        dest.writeString(this.FromSeqno);
        dest.writeString(this.StkName);
        dest.writeString(this.Spec);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: DocNo through FromSeqno, then
     * StkName and Spec. If StkName were read first, it would receive the DocNo string, and every
     * later field would shift by one.
     */
    protected DAZ_ZB(Parcel in) {
        this.DocNo = in.readString();
        this.Seqno = in.readString();
        this.StkNo = in.readString();
        this.Qty = in.readString();
        this.UseQty = in.readString();
        this.MNo = in.readString();
        this.ZNo = in.readString();
        this.PDate = in.readString();
        this.DDate = in.readString();
        this.BRPerod = in.readString();
        this.IfPJ = in.readString();
        this.Memo = in.readString();
        this.FromDocCode = in.readString();
        this.FromDocNo = in.readString();
        this.FromSeqno = in.readString();
        // StkName and Spec are read last because writeToParcel writes them last.
        this.StkName = in.readString();
        this.Spec = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are in the parcelled content.
        return 0;
    }

    /**
     * Parcel looks up this public static field by the exact name CREATOR, and newArray returns an
     * array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<DAZ_ZB> CREATOR = new Parcelable.Creator<DAZ_ZB>() {
        @Override
        public DAZ_ZB createFromParcel(Parcel source) {
            return new DAZ_ZB(source);
        }

        @Override
        public DAZ_ZB[] newArray(int size) {
            return new DAZ_ZB[size];
        }
    };
}
