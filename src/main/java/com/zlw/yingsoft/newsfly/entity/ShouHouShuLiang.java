/*
 * Carries eight count values as Strings, and only four of them go through a parcel: PendInstall,
 * alreadyInstall, MainTenance and Repaired. The other four fields, AZWWC1, WXWWC1, WXZ1 and AZZ1,
 * are neither written nor read, so a copy rebuilt through CREATOR has them null. Getters and
 * setters store and return values as they are, with no parsing.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class ShouHouShuLiang extends BaseResultEntity<ShouHouShuLiang> {

    /**
     * These four constants drop the trailing 1 that their fields carry: AZWWC is "AZWWC" while the
     * field is AZWWC1.
     */
    public static final String AZWWC ="AZWWC" ;
    public static final String WXWWC ="WXWWC" ;

    public static final String WXZ ="WXZ" ;
    public static final String AZZ ="AZZ" ;

    /**
     * Unlike the constants above, these four match their field names exactly, including the
     * lowercase start of alreadyInstall.
     */
    public static final String PENDINSTALL ="PendInstall" ;
    public static final String ALREADYINSTALL ="alreadyInstall" ;
    public static final String MAINTENANCE ="MainTenance" ;
    public static final String REPAIRED ="Repaired" ;

    private String AZWWC1;  //安装未完成
    private String WXWWC1;  //维修未完成

    private String WXZ1;
    private String AZZ1;

    private String PendInstall;  //待安装
    private String alreadyInstall;  //已安装
    private String MainTenance;
    private String Repaired;

    public String getAZWWC1() {
        return AZWWC1;
    }

    public void setAZWWC1(String AZWWC1) {
        this.AZWWC1 = AZWWC1;
    }

    public String getWXWWC1() {
        return WXWWC1;
    }

    public void setWXWWC1(String WXWWC1) {
        this.WXWWC1 = WXWWC1;
    }

    public String getWXZ1() {
        return WXZ1;
    }

    public void setWXZ1(String WXZ1) {
        this.WXZ1 = WXZ1;
    }

    public String getAZZ1() {
        return AZZ1;
    }

    public void setAZZ1(String AZZ1) {
        this.AZZ1 = AZZ1;
    }

    public String getPendInstall() {
        return PendInstall;
    }

    public void setPendInstall(String PendInstall) {
        this.PendInstall = PendInstall;
    }

    public String getAlreadyInstall() {
        return alreadyInstall;
    }

    public void setAlreadyInstall(String alreadyInstall) {
        this.alreadyInstall = alreadyInstall;
    }

    public String getMainTenance() {
        return MainTenance;
    }

    public void setMainTenance(String mainTenance) {
        MainTenance = mainTenance;
    }

    public String getRepaired() {
        return Repaired;
    }

    public void setRepaired(String repaired) {
        Repaired = repaired;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // After the base class's turn, exactly these four strings are written in this order, and a
        // null value is written as null.
        dest.writeString(PendInstall);
        dest.writeString(alreadyInstall);
        dest.writeString(MainTenance);
        dest.writeString(Repaired);
    }

    public ShouHouShuLiang() {
    }

    /**
     * Reads the four values in the write order above. A field added to one side has to be added at
     * the same position on the other.
     */
    protected ShouHouShuLiang(Parcel in) {
        PendInstall = in.readString();
        alreadyInstall = in.readString();
        MainTenance = in.readString();
        Repaired = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework rebuilds instances through this field, which passes the parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<ShouHouShuLiang> CREATOR = new Parcelable.Creator<ShouHouShuLiang>() {
        @Override
        public ShouHouShuLiang createFromParcel(Parcel in) {
            return new ShouHouShuLiang(in);
        }

        @Override
        public ShouHouShuLiang[] newArray(int size) {
            return new ShouHouShuLiang[size];
        }
    };
}
