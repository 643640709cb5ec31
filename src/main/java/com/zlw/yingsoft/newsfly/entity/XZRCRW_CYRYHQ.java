/*
 * Holds one record of eight String fields, each behind a plain getter and setter with a key
 * constant naming it. The class is Parcelable: writeToParcel and the Parcel constructor walk the
 * eight fields in declaration order, and CREATOR rebuilds instances. Nothing is validated or
 * interpreted here, so a right value or parent number means only what the code reading it decides.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class XZRCRW_CYRYHQ extends BaseResultEntity<XZRCRW_CYRYHQ> {
    private String GroupNo;

    private String GroupName;

    /**
     * ParentNo is plain text; this class checks no relation between it and any GroupNo.
     */
    private String ParentNo;

    private String Type;

    /**
     * typememo starts in lower case, and its key TYPEMEMO is "typememo" to match.
     */
    private String typememo;

    /**
     * ExecRight, DeleteRight and EditRight are Strings, not booleans, so any meaning given to
     * their values is decided by the code reading them.
     */
    private String ExecRight;

    private String DeleteRight;

    private String EditRight;

    public String getGroupNo() {
        return GroupNo;
    }
    public void setGroupNo(String value) {
        GroupNo = value;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String value) {
        GroupName = value;
    }

    public String getParentNo() {
        return ParentNo;
    }

    public void setParentNo(String value) {
        ParentNo = value;
    }

    public String getType() {
        return Type;
    }
    public void setType(String value) {
        Type = value;
    }

    public String getTypememo() {
        return typememo;
    }

    public void setTypememo(String typememo) {
        this.typememo = typememo;
    }

    public String getExecRight() {
        return ExecRight;
    }
    public void setExecRight(String value) {
        ExecRight = value;
    }

    public String getDeleteRight() {
        return DeleteRight;
    }
    public void setDeleteRight(String value) {
        DeleteRight = value;
    }

    public String getEditRight() {
        return EditRight;
    }
    public void setEditRight(String value) {
        EditRight = value;
    }



    /**
     * Key strings equal to the field names, case included.
     */
    public static final String GROUPNO = "GroupNo";
    public static final String GROUPNAME = "GroupName";
    public static final String PARENTNO = "ParentNo";
    public static final String TYPE = "Type";
    public static final String TYPEMEMO = "typememo";
    public static final String EXECRIGHT = "ExecRight";
    public static final String DELETERIGHT = "DeleteRight";
    public static final String EDITRIGHT = "EditRight";


    public XZRCRW_CYRYHQ() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, then the eight fields in declaration order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.GroupNo);
        dest.writeString(this.GroupName);
        dest.writeString(this.ParentNo);
        dest.writeString(this.Type);
        dest.writeString(this.typememo);
        dest.writeString(this.ExecRight);
        dest.writeString(this.DeleteRight);
        dest.writeString(this.EditRight);
    }

    /**
     * Reads in the same order writeToParcel writes; one misplaced read shifts every later value
     * into the wrong field.
     */
    protected XZRCRW_CYRYHQ(Parcel in) {
        this.GroupNo = in.readString();
        this.GroupName = in.readString();
        this.ParentNo = in.readString();
        this.Type = in.readString();
        this.typememo = in.readString();
        this.ExecRight = in.readString();
        this.DeleteRight = in.readString();
        this.EditRight = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<XZRCRW_CYRYHQ> CREATOR = new Parcelable.Creator<XZRCRW_CYRYHQ>() {
        @Override
        public XZRCRW_CYRYHQ createFromParcel(Parcel source) {
            return new XZRCRW_CYRYHQ(source);
        }

        @Override
        public XZRCRW_CYRYHQ[] newArray(int size) {
            return new XZRCRW_CYRYHQ[size];
        }
    };
}
