/*
 * Holds one record of five string values as a BaseResultEntity subtype and carries it across
 * Android components as a Parcel. Values go in and out only through plain getters and setters,
 * with no checks or conversion. writeToParcel flattens the record in a fixed order. CREATOR then
 * rebuilds an object through the protected Parcel constructor, which reads the strings back in
 * that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class SHGL_Get_GCS extends BaseResultEntity<SHGL_Get_GCS> {

    //字段名
    public static final String MOBILETEL = "MobileTel";
    /**
     * Each key constant holds the exact text of its field's name, including case, so the pairing
     * holds only while a renamed field and its constant are edited together.
     */
    public static final String DOCNO = "DocNo";
    public static final String STAFFNO = "StaffNo";
    public static final String IFMASTER = "IfMaster";
    public static final String STAFFNAME = "StaffName";




    private String MobileTel;
    private String DocNo;
    private String StaffNo;
    private String IfMaster;
    private String StaffName;


    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getIfMaster() {
        return IfMaster;
    }

    public void setIfMaster(String ifMaster) {
        IfMaster = ifMaster;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }




    /**
     * Writes the base class's fields first and then five strings, MobileTel last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(DocNo);
        dest.writeString(StaffNo);
        dest.writeString(IfMaster);
        dest.writeString(StaffName);
        dest.writeString(MobileTel);
    }

    /**
     * Lets callers create an empty record and fill it through the setters; all five fields start
     * as null.
     */
    public SHGL_Get_GCS() {
    }



    /**
     * Android finds this public static field by name when it unparcels the type. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<SHGL_Get_GCS> CREATOR = new Parcelable.Creator<SHGL_Get_GCS>() {
        @Override
        public SHGL_Get_GCS createFromParcel(Parcel source) {
            return new SHGL_Get_GCS(source);
        }

        @Override
        public SHGL_Get_GCS[] newArray(int size) {
            return new SHGL_Get_GCS[size];
        }
    };

    /**
     * Reads the five strings in the same order writeToParcel writes them. It does not call any
     * base-class Parcel constructor, so it ignores whatever super.writeToParcel wrote before them.
     */
    protected SHGL_Get_GCS(Parcel in) {
        DocNo = in.readString();
        StaffNo = in.readString();
        IfMaster = in.readString();
        StaffName = in.readString();
        MobileTel = in.readString();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
