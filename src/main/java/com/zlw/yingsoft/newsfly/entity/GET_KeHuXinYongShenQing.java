/*
 * Holds nine text fields, DocNo through DocCode, each with a getter, a setter and a constant
 * spelling its name, and moves them through an Android Parcel. writeToParcel lets the base class
 * write first, then writes the nine strings in declaration order. CREATOR hands a Parcel to the
 * protected constructor, which assigns nine strings back in that same order. No field is parsed or
 * validated, so dates and amounts stay as the text they were set to.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GET_KeHuXinYongShenQing
        extends BaseResultEntity<GET_KeHuXinYongShenQing>
        implements Parcelable {
    private String DocNo;
    private String TrnDate;
    private String CusName;
    private String Type;
    private String AuStaffName;
    private String Memo;
    private String CreditAmt;
    /**
     * CusFld_D_2 keeps its name as is; its constant CUSFLD_D_2 holds the same mixed-case text.
     */
    private String CusFld_D_2;
    private String DocCode;
    /**
     * Android looks for this public static field by name when unparcelling, so it must stay named
     * CREATOR.
     */
    public final static Creator<GET_KeHuXinYongShenQing> CREATOR = new Creator<GET_KeHuXinYongShenQing>() {
        @Override
        public GET_KeHuXinYongShenQing createFromParcel(Parcel in) {
            return new GET_KeHuXinYongShenQing(in);
        }

        @Override
        public GET_KeHuXinYongShenQing[] newArray(int size) {
            return new GET_KeHuXinYongShenQing[size];
        }
    };


    public final static String DOCNO = "DocNo";
    public final static String TRNDATE = "TrnDate";
    public final static String CUSNAME = "CusName";
    public final static String TYPE = "Type";
    public final static String AUSTAFFNAME = "AuStaffName";
    public final static String MEMO = "Memo";
    public final static String CREDITAMT = "CreditAmt";
    public final static String CUSFLD_D_2 = "CusFld_D_2";
    public final static String DOCCODE = "DocCode";

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        DocNo = value;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String value) {
        TrnDate = value;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String value) {
        CusName = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String value) {
        Type = value;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String value) {
        AuStaffName = value;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        Memo = value;
    }

    public String getCreditAmt() {
        return CreditAmt;
    }

    public void setCreditAmt(String value) {
        CreditAmt = value;
    }

    public String getCusFld_D_2() {
        return CusFld_D_2;
    }

    public void setCusFld_D_2(String value) {
        CusFld_D_2 = value;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        DocCode = value;
    }

    /**
     * 0 signals that there are no file descriptors in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Comes first, so the nine strings follow the base class's data.
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.TrnDate);
        dest.writeString(this.CusName);
        dest.writeString(this.Type);
        dest.writeString(this.AuStaffName);
        dest.writeString(this.Memo);
        dest.writeString(this.CreditAmt);
        dest.writeString(this.CusFld_D_2);
        dest.writeString(this.DocCode);
    }

    public GET_KeHuXinYongShenQing() {
    }

    /**
     * Each of the nine reads pairs with the write at the same position in writeToParcel. Adding a
     * field to only one list would shift every later value; for example, an extra write inserted
     * before CreditAmt would put that value into Memo's neighbour, CreditAmt, and push CreditAmt
     * into CusFld_D_2.
     */
    protected GET_KeHuXinYongShenQing(Parcel dest) {
        DocNo = dest.readString();
        TrnDate = dest.readString();
        CusName = dest.readString();
        Type = dest.readString();
        AuStaffName = dest.readString();
        Memo = dest.readString();
        CreditAmt = dest.readString();
        CusFld_D_2 = dest.readString();
        DocCode = dest.readString();
    }
}
