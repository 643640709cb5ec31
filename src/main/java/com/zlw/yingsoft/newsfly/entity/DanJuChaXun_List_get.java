/*
 * Holds one document query result as seven strings: DocName, DocNo, StaffName, TrnDate, DocCode,
 * Memo and StateMemo, with get/set pairs. writeToParcel lets the superclass write first and then
 * appends the seven strings in declaration order. The protected Parcel constructor reads them back
 * in that order, and CREATOR, declared after the constructor, routes Android's unparcelling to it.
 * TrnDate is kept as text like the rest, so no date parsing happens here.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class DanJuChaXun_List_get extends BaseResultEntity<DanJuChaXun_List_get> {

    /** 属性的key */
    public static final String DOCNAME = "DocName";

    /**
     * Each key's value matches its field name exactly, case included; for example TRNDATE is
     * "TrnDate" for the field TrnDate, and STATEMEMO is "StateMemo".
     */
    public static final String DOCNO = "DocNo";

    public static final String STAFFNAME = "StaffName";

    public static final String TRNDATE = "TrnDate";

    public static final String DOCCODE = "DocCode";

    public static final String MEMO = "Memo";

    public static final String STATEMEMO = "StateMemo";

    //属性对应的变量
    private String DocName;

    private String DocNo;

    private String StaffName;

    private String TrnDate;

    private String DocCode;

    private String Memo;

    private String StateMemo;


    /**
     * All seven accessors are direct field reads and writes with no trimming, conversion or null
     * check.
     */
    public String getDocName() {
        return DocName;
    }

    public void setDocName(String value) {
        this.DocName = value;
    }


    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String value) {
        this.DocNo = value;
    }


    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String value) {
        this.StaffName = value;
    }


    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String value) {
        this.TrnDate = value;
    }


    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String value) {
        this.DocCode = value;
    }


    public String getMemo() {
        return Memo;
    }

    public void setMemo(String value) {
        this.Memo = value;
    }


    public String getStateMemo() {
        return StateMemo;
    }

    public void setStateMemo(String value) {
        this.StateMemo = value;
    }


    /**
     * The no-argument constructor leaves every field null until a setter assigns it.
     */
    public DanJuChaXun_List_get() {
        super();
    }


    /**
     * Declaring CREATOR below the constructors is fine, since Java initializes static fields
     * regardless of where they sit; Android locates it by the name CREATOR.
     */
    public static final Parcelable.Creator<DanJuChaXun_List_get> CREATOR = new Parcelable.Creator<DanJuChaXun_List_get>() {
        @Override
        public DanJuChaXun_List_get createFromParcel(Parcel source) {
            return new DanJuChaXun_List_get(source);
        }

        @Override
        public DanJuChaXun_List_get[] newArray(int size) {
            return new DanJuChaXun_List_get[size];
        }
    };

    /**
     * Writes the seven strings in declaration order after the superclass data. The Parcel
     * constructor must read the same sequence; a write inserted after DocNo on this side alone
     * would land in StaffName and shift each later field by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.DocName);
        dest.writeString(this.DocNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.TrnDate);
        dest.writeString(this.DocCode);
        dest.writeString(this.Memo);
        dest.writeString(this.StateMemo);
    }

    /**
     * Reads DocName through StateMemo in writeToParcel's order. A null that was written comes back
     * as null.
     */
    protected DanJuChaXun_List_get(Parcel in) {
        this.DocName = in.readString();
        this.DocNo = in.readString();
        this.StaffName = in.readString();
        this.TrnDate = in.readString();
        this.DocCode = in.readString();
        this.Memo = in.readString();
        this.StateMemo = in.readString();
    }

    /**
     * Returning 0 declares that no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
