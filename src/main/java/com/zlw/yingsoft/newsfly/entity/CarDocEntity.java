/*
 * Stores a document number, customer name and total amount as strings and makes them Parcelable.
 * Values go in through setters, are flattened by writeToParcel, and are rebuilt by CREATOR through
 * the protected constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 合同
 */

public class CarDocEntity extends BaseResultEntity<CarDocEntity> {
    public static final String DOCNO = "DocNo";//合同编号
    public static final String CUSNAME = "CusName";//客户名
    /**
     * The amount is a String, so the caller must parse it before any arithmetic, and it keeps
     * whatever formatting the setter received.
     */
    public static final String AMOUNTTRN = "AmountTrn";//合同总金额
    private String DocNo;
    private String CusName;
    private String AmountTrn;

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String DocNo) {
        this.DocNo = DocNo;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    public String getAmountTrn() {
        return AmountTrn;
    }

    public void setAmountTrn(String AmountTrn) {
        this.AmountTrn = AmountTrn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.DocNo);
        dest.writeString(this.CusName);
        dest.writeString(this.AmountTrn);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    public CarDocEntity() {
    }

    /**
     * Reads DocNo, CusName and then AmountTrn, the same order writeToParcel uses. Adding a field
     * means adding it at the same position in both methods.
     */
    protected CarDocEntity(Parcel in) {
        this.DocNo = in.readString();
        this.CusName = in.readString();
        this.AmountTrn = in.readString();
    }

    public static final Parcelable.Creator<CarDocEntity> CREATOR = new Parcelable.Creator<CarDocEntity>() {
        @Override
        public CarDocEntity createFromParcel(Parcel source) {
            return new CarDocEntity(source);
        }

        @Override
        public CarDocEntity[] newArray(int size) {
            return new CarDocEntity[size];
        }
    };
}
