/*
 * Holds one record of three Strings: GroupNo, GroupName and ParentNo. Each has a getter, a setter
 * and a key constant equal to the field name. The class is Parcelable: writeToParcel writes the
 * fields after the base class's data, and CREATOR rebuilds an instance through the protected
 * constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class GongWenQunZu extends BaseResultEntity<GongWenQunZu> {


    public static final String GROUPNO = "GroupNo";
    public static final String GROUPNAME = "GroupName";
    public static final String PARENTNO = "ParentNo";

    /**
     * All three fields are plain Strings that stay null until set. No link between ParentNo and
     * another object's GroupNo is checked in this class.
     */
    private String GroupNo;
    private String GroupName;
    private String ParentNo;

    public String getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(String groupNo) {
        GroupNo = groupNo;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getParentNo() {
        return ParentNo;
    }

    public void setParentNo(String parentNo) {
        ParentNo = parentNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, then GroupNo, GroupName and ParentNo in that order; null
        // values are written as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.GroupNo);
        dest.writeString(this.GroupName);
        dest.writeString(this.ParentNo);
    }

    public GongWenQunZu() {
    }

    /**
     * This reads the three fields in writeToParcel's order. Swapping two reads would, for example,
     * put the group name into GroupNo.
     */
    protected GongWenQunZu(Parcel in) {
        this.GroupNo = in.readString();
        this.GroupName = in.readString();
        this.ParentNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR to unmarshal instances.
     */
    public static final Parcelable.Creator<GongWenQunZu> CREATOR = new Parcelable.Creator<GongWenQunZu>() {
        @Override
        public GongWenQunZu createFromParcel(Parcel source) {
            return new GongWenQunZu(source);
        }

        @Override
        public GongWenQunZu[] newArray(int size) {
            return new GongWenQunZu[size];
        }
    };
}
