/*
 * Holds a pair of text fields, provinceid and province, and parcels them. writeToParcel writes the
 * inherited state and then the id before the name. The protected constructor, reached through
 * CREATOR, reads the id and then the name.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_Sheng extends BaseResultEntity<CRM_Sheng> {

    public static final String PROVINCEID = "provinceid";// 省id
    public static final String PROVINCE = "province";// 省
    private String provinceid;
    private String province;

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id before the name. The reader takes them positionally, so swapping the order
        // on one side alone would exchange the two values.
        super.writeToParcel(dest, flags);
        dest.writeString(this.provinceid);
        dest.writeString(this.province);
    }

    public CRM_Sheng() {
    }

    protected CRM_Sheng(Parcel in) {
        this.provinceid = in.readString();
        this.province = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened content holds strings only.
        return 0;
    }

    public static final Creator<CRM_Sheng> CREATOR = new Creator<CRM_Sheng>() {
        @Override
        public CRM_Sheng createFromParcel(Parcel source) {
            return new CRM_Sheng(source);
        }

        @Override
        public CRM_Sheng[] newArray(int size) {
            return new CRM_Sheng[size];
        }
    };
}
