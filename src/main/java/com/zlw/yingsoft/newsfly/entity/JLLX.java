/*
 * Holds one record type as four strings (its number, name, memo and sort value), flattened into an
 * Android Parcel by writeToParcel and rebuilt by the protected constructor through CREATOR. The
 * four key constants equal the field names exactly.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 记录类型实体
 */
public class JLLX extends BaseResultEntity<JLLX> {

    public static final String EVENTNO = "EventNo";
    public static final String EVENT = "Event";
    public static final String MEMO = "Memo";
    public static final String ORDERBY = "OrderBy";
    //记录类型编号
    private String EventNo;
    //记录类型名称
    private String Event;
    //记录类型备注
    private String Memo;
    //记录类型排序
    private String OrderBy;

    public String getEventNo() {
        return EventNo;
    }

    public void setEventNo(String eventNo) {
        EventNo = eventNo;
    }

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    /**
     * OrderBy is returned as text, and compared as strings "10" sorts before "9", so numeric
     * ordering needs parsing first.
     */
    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    /**
     * Writes the superclass's data first, then EventNo, Event, Memo and OrderBy, the order in
     * which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(EventNo);
        dest.writeString(Event);
        dest.writeString(Memo);
        dest.writeString(OrderBy);
    }

    public JLLX() {
    }

    protected JLLX(Parcel in) {
        EventNo = in.readString();
        Event = in.readString();
        Memo = in.readString();
        OrderBy = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay a public static field named CREATOR; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<JLLX> CREATOR = new Parcelable.Creator<JLLX>() {
        @Override
        public JLLX createFromParcel(Parcel source) {
            return new JLLX(source);
        }

        @Override
        public JLLX[] newArray(int size) {
            return new JLLX[size];
        }
    };
}
