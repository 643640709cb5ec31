/*
 * Holds one payment record as five strings: total amount, creation date, payment date, user ID and
 * query number, with no parsing or checks. Setters and the Parcel constructor fill it, getters and
 * writeToParcel read it out, and CREATOR lets Android rebuild it from a Parcel.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 支付记录
 */
public class JiLuEntity extends BaseResultEntity<JiLuEntity> {

    /**
     * Key values copy the field names exactly, so TOTAL_AMOUNT holds lowercase total_amount while
     * the others start with a capital.
     */
    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String CREATEDATE = "CreateDate";
    public static final String PAYDATE = "PayDate";
    public static final String USERID = "UserID";
    public static final String QUERYNO = "QueryNo";
    private String total_amount;
    private String CreateDate;
    private String PayDate;
    private String UserID;
    private String QueryNo;

    /**
     * The amount is text; arithmetic on it needs parsing first, and nothing here rejects null or
     * non-numeric values.
     */
    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * CreateDate and PayDate are plain strings with no format check.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getQueryNo() {
        return QueryNo;
    }

    public void setQueryNo(String queryNo) {
        QueryNo = queryNo;
    }

    /**
     * Writes the superclass's data, then total_amount, CreateDate, PayDate, UserID and QueryNo;
     * the Parcel constructor reads the five in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.total_amount);
        dest.writeString(this.CreateDate);
        dest.writeString(this.PayDate);
        dest.writeString(this.UserID);
        dest.writeString(this.QueryNo);
    }

    public JiLuEntity() {
    }

    protected JiLuEntity(Parcel in) {
        this.total_amount = in.readString();
        this.CreateDate = in.readString();
        this.PayDate = in.readString();
        this.UserID = in.readString();
        this.QueryNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public, static and named CREATOR; createFromParcel delegates to the protected
     * constructor.
     */
    public static final Parcelable.Creator<JiLuEntity> CREATOR = new Parcelable.Creator<JiLuEntity>() {
        @Override
        public JiLuEntity createFromParcel(Parcel source) {
            return new JiLuEntity(source);
        }

        @Override
        public JiLuEntity[] newArray(int size) {
            return new JiLuEntity[size];
        }
    };
}
