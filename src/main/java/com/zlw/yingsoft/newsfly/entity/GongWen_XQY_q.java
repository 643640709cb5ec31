/*
 * Wraps a single group name string and lets it be flattened into an Android Parcel and rebuilt
 * from it through CREATOR; GROUPNAME holds the key spelled exactly like the field.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 公文详情页群名实体
 */
public class GongWen_XQY_q extends BaseResultEntity<GongWen_XQY_q> {

    public static final String GROUPNAME = "GroupName";
    //群名
    private String GroupName;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    /**
     * The superclass's data goes first, followed by the one GroupName string; a null name is
     * written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(GroupName);
    }

    public GongWen_XQY_q() {
    }

    /**
     * Reads only GroupName, the single field this class writes after the superclass data.
     */
    protected GongWen_XQY_q(Parcel in) {
        GroupName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by the name CREATOR; newArray gives an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<GongWen_XQY_q> CREATOR = new Parcelable.Creator<GongWen_XQY_q>() {
        @Override
        public GongWen_XQY_q createFromParcel(Parcel source) {
            return new GongWen_XQY_q(source);
        }

        @Override
        public GongWen_XQY_q[] newArray(int size) {
            return new GongWen_XQY_q[size];
        }
    };
}
