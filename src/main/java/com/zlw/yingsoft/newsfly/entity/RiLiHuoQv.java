/*
 * Calendar entry record holding a sequence number, state, begin and stop dates, title, memo and
 * staff number, all strings with getters and setters. writeToParcel writes the BaseResultEntity
 * part and then the seven fields. The Parcel constructor, called from CREATOR, reads them back in
 * that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 日历获取
 */
public class RiLiHuoQv extends BaseResultEntity<RiLiHuoQv> {
    public static final String SEQNO = "SeqNo";
    public static final String STATE = "State";
    public static final String BEGDATE = "BegDate";
    public static final String STOPDATE = "StopDate";
    public static final String TITLE = "Title";
    public static final String MEMO = "Memo";
    public static final String STAFFNO = "StaffNo";


    private String SeqNo;

    private String State;

    /**
     * Dates are plain strings: nothing here parses them or checks that BegDate falls before
     * StopDate, and null or empty values are stored as they are.
     */
    private String BegDate;

    private String StopDate;

    private String Title;

    private String Memo;

    private String StaffNo;

    public String getSeqNo(){
        return  SeqNo;
    }

    public void setSeqNo(String SeqNo){this.SeqNo = SeqNo;}

    /**
     * State is returned as raw text; any mapping of its values is left to callers.
     */
    public String getState(){
        return State;
    }

    public void setState(String State){this.State = State;}

    public String getBegDate(){
        return BegDate;
    }
    public void setBegDate(String BegDate){this.BegDate = BegDate;}
    public String getStopDate(){
        return StopDate;
    }
    public void setStopDate(String StopDate){this.StopDate = StopDate;}
    public String getTitle(){
        return Title;
    }
    public void setTitle(String Title){this.Title = Title;}
    public String getMemo(){
        return Memo;
    }
    public void setMemo(String Memo){this.Memo = Memo;}

    public String getStaffNo(){
        return StaffNo;
    }
    public void setStaffNo(String StaffNo){this.StaffNo = StaffNo;}



    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);

        // Seven writes that fix the layout read by the Parcel constructor; moving one write
        // without its read would, for example, put the Title value into StopDate.
        dest.writeString(SeqNo);
        dest.writeString(State);
        dest.writeString(BegDate);
        dest.writeString(StopDate);
        dest.writeString(Title);
        dest.writeString(Memo);
        dest.writeString(StaffNo);


    }

    public RiLiHuoQv(){
        super();
    }

    protected RiLiHuoQv(Parcel in) {

        SeqNo = in.readString();
        State = in.readString();
        BegDate = in.readString();
        StopDate = in.readString();
        Title = in.readString();
        Memo = in.readString();
        StaffNo = in.readString();


    }

    /**
     * Static CREATOR that Android looks up by name: createFromParcel delegates to the protected
     * constructor, and newArray returns a null-filled array of the given size.
     */
    public static final Parcelable.Creator<RiLiHuoQv> CREATOR = new Parcelable.Creator<RiLiHuoQv>() {
        @Override
        public RiLiHuoQv createFromParcel(Parcel source) {
            return new RiLiHuoQv(source);
        }

        @Override
        public RiLiHuoQv[] newArray(int size) {
            return new RiLiHuoQv[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings.
        return 0;
    }
}
