/*
 * Carries one record of ten string fields through plain getters and setters and across Android
 * Parcels. writeToParcel writes the base class part and then the fields, starting with KeHuManyidu
 * and ending with ReturnDate. The protected Parcel constructor, reached through CREATOR, reads
 * them in that same order. Parcel data is matched by position, so both lists must stay in step.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class KeHuBaiFangXaingQing extends BaseResultEntity<KeHuBaiFangXaingQing> {

    /**
     * Each constant holds its field's exact name. They appear in a different order than the
     * fields, and only the field order in the Parcel methods matters.
     */
    public static final String TELSJ = "TelSJ";
    public static final String RETURNDATE = "ReturnDate";
    public static final String FROMDOCNO = "FromDocNo";
    public static final String CONTENT = "Content";
    public static final String RETURNDATEEND = "ReturnDateEnd";
    public static final String MEMO = "Memo";
    public static final String CUSQUESTION = "CusQuestion";
    public static final String KEHUMANYIDU = "KeHuManyidu";
    public static final String KEYWORDS = "Keywords";
    public static final String RESULT = "Result";

    /**
     * ReturnDate, ReturnDateEnd and the other values are kept as plain text; nothing here compares
     * or parses them.
     */
    private String KeHuManyidu;
    private String ReturnDateEnd;
    private String TelSJ;
    private String Keywords;
    private String Result;
    private String Memo;
    private String FromDocNo;
    private String CusQuestion;
    private String Content;
    private String ReturnDate;

    public String getKeHuManyidu() {
        return KeHuManyidu;
    }

    public void setKeHuManyidu(String keHuManyidu) {
        KeHuManyidu = keHuManyidu;
    }

    public String getReturnDateEnd() {
        return ReturnDateEnd;
    }

    public void setReturnDateEnd(String returnDateEnd) {
        ReturnDateEnd = returnDateEnd;
    }

    public String getTelSJ() {
        return TelSJ;
    }

    public void setTelSJ(String telSJ) {
        TelSJ = telSJ;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getFromDocNo() {
        return FromDocNo;
    }

    public void setFromDocNo(String fromDocNo) {
        FromDocNo = fromDocNo;
    }

    public String getCusQuestion() {
        return CusQuestion;
    }

    public void setCusQuestion(String cusQuestion) {
        CusQuestion = cusQuestion;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order is KeHuManyidu, ReturnDateEnd, TelSJ, Keywords, Result, Memo, FromDocNo,
        // CusQuestion, Content, ReturnDate; writeString accepts null values.
        dest.writeString(this.KeHuManyidu);
        dest.writeString(this.ReturnDateEnd);
        dest.writeString(this.TelSJ);
        dest.writeString(this.Keywords);
        dest.writeString(this.Result);
        dest.writeString(this.Memo);
        dest.writeString(this.FromDocNo);
        dest.writeString(this.CusQuestion);
        dest.writeString(this.Content);
        dest.writeString(this.ReturnDate);
    }

    /**
     * Fields stay null until set.
     */
    public KeHuBaiFangXaingQing() {
    }

    protected KeHuBaiFangXaingQing(Parcel in) {
        // The read order must equal the write order. For example, swapping the Result and Memo
        // lines would put each one's value into the other field.
        this.KeHuManyidu = in.readString();
        this.ReturnDateEnd = in.readString();
        this.TelSJ = in.readString();
        this.Keywords = in.readString();
        this.Result = in.readString();
        this.Memo = in.readString();
        this.FromDocNo = in.readString();
        this.CusQuestion = in.readString();
        this.Content = in.readString();
        this.ReturnDate = in.readString();
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray(2) returns two
     * null slots for the framework to fill.
     */
    public static final Parcelable.Creator<KeHuBaiFangXaingQing> CREATOR = new Parcelable.Creator<KeHuBaiFangXaingQing>() {
        @Override
        public KeHuBaiFangXaingQing createFromParcel(Parcel source) {
            return new KeHuBaiFangXaingQing(source);
        }

        @Override
        public KeHuBaiFangXaingQing[] newArray(int size) {
            return new KeHuBaiFangXaingQing[size];
        }
    };

    @Override
    public int describeContents() {
        // The content holds no file descriptors or other special objects, so this returns zero.
        return 0;
    }
}
