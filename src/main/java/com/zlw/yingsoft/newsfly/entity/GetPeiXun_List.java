/*
 * Holds one list entry of fourteen String fields. Each has a getter, a setter and a public key
 * constant. The class is Parcelable: writeToParcel flattens the fields after the base class's
 * data, the protected constructor reads them back in the same order, and CREATOR exposes that
 * constructor to Android. All fields start as null and stay so until a setter or the Parcel
 * constructor fills them.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GetPeiXun_List extends BaseResultEntity<GetPeiXun_List> {

    /**
     * The key values spell field names exactly, except that LID and CID read "LID" and "CID" while
     * the matching fields are LID1 and CID1.
     */
    public static final String LID = "LID";
    public static final String LTITLE = "LTitle";
    public static final String CID = "CID";
    public static final String MEMO = "Memo";
    public static final String CONTENT = "Content";
    public static final String LPATH = "LPath";
    public static final String TRNDATE = "TrnDate";
    public static final String AUSTAFF = "AuStaff";
    public static final String CATANAME = "CataName";

    /**
     * A second group of keys. Its values match the fields LType, IfClose, ReadCount, StaffName and
     * IfRead, which are declared last.
     */
    public static final String LTYPE = "LType";
    public static final String IFCLOSE = "IfClose";
    public static final String READCOUNT = "ReadCount";
    public static final String STAFFNAME = "StaffName";
    public static final String IFREAD = "IfRead";

    // LID1 / CID1: the key constants above already use the names LID / CID
    private String LID1;
    private String LTitle;
    private String CID1;
    private String Memo;
    private String Content;
    private String LPath;
    private String TrnDate;
    private String AuStaff;
    private String CataName;
    private String LType;
    private String IfClose;
    /**
     * ReadCount is kept as a String, as are IfClose and IfRead, so any caller that counts or tests
     * them must parse the text itself.
     */
    private String ReadCount;
    private String StaffName;
    private String IfRead;

    public String getLID1() {
        return LID1;
    }

    /**
     * The parameter has the same name as the field, so the "this." prefix is what makes the
     * assignment reach the field and not the parameter.
     */
    public void setLID1(String LID1) {
        this.LID1 = LID1;
    }


    public String getLTitle() {
        return LTitle;
    }

    public void setLTitle(String LTitle) {
        this.LTitle = LTitle;
    }

    public String getCID1() {
        return CID1;
    }

    public void setCID1(String CID1) {
        this.CID1 = CID1;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        this.Memo = Memo;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getLPath() {
        return LPath;
    }

    public void setLPath(String LPath) {
        this.LPath = LPath;
    }

    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String TrnDate) {
        this.TrnDate = TrnDate;
    }

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String AuStaff) {
        this.AuStaff = AuStaff;
    }

    public String getCataName() {
        return CataName;
    }

    public void setCataName(String CataName) {
        this.CataName = CataName;
    }

    public String getLType() {
        return LType;
    }

    public void setLType(String LType) {
        this.LType = LType;
    }

    public String getIfClose() {
        return IfClose;
    }

    public void setIfClose(String IfClose) {
        this.IfClose = IfClose;
    }

    public String getReadCount() {
        return ReadCount;
    }

    public void setReadCount(String ReadCount) {
        this.ReadCount = ReadCount;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String StaffName) {
        this.StaffName = StaffName;
    }

    public String getIfRead() {
        return IfRead;
    }

    public void setIfRead(String IfRead) {
        this.IfRead = IfRead;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first. Then all fourteen fields are written in declaration order,
        // from LID1 to IfRead; a null field is written as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.LID1);
        dest.writeString(this.LTitle);
        dest.writeString(this.CID1);
        dest.writeString(this.Memo);
        dest.writeString(this.Content);
        dest.writeString(this.LPath);
        dest.writeString(this.TrnDate);
        dest.writeString(this.AuStaff);
        dest.writeString(this.CataName);
        dest.writeString(this.LType);
        dest.writeString(this.IfClose);
        dest.writeString(this.ReadCount);
        dest.writeString(this.StaffName);
        dest.writeString(this.IfRead);

    }

    public GetPeiXun_List() {
    }

    /**
     * This reads the fourteen fields in the same sequence writeToParcel writes them. Adding a
     * field means adding it at the same position in both methods.
     */
    protected GetPeiXun_List(Parcel in) {
        this.LID1 = in.readString();
        this.LTitle = in.readString();
        this.CID1 = in.readString();
        this.Memo = in.readString();
        this.Content = in.readString();
        this.LPath = in.readString();
        this.TrnDate = in.readString();
        this.AuStaff = in.readString();
        this.CataName = in.readString();
        this.LType = in.readString();
        this.IfClose = in.readString();
        this.ReadCount = in.readString();
        this.StaffName = in.readString();
        this.IfRead = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; only Strings are written.
        return 0;
    }

    /**
     * This is the public static CREATOR Android uses to unmarshal instances. newArray returns an
     * array of nulls of the given size.
     */
    public static final Parcelable.Creator<GetPeiXun_List> CREATOR = new Parcelable.Creator<GetPeiXun_List>() {
        @Override
        public GetPeiXun_List createFromParcel(Parcel source) {
            return new GetPeiXun_List(source);
        }

        @Override
        public GetPeiXun_List[] newArray(int size) {
            return new GetPeiXun_List[size];
        }
    };
}
