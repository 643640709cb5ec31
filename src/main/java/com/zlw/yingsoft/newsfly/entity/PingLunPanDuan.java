/*
 * Comment-check result tied to a document: five string values (IfPing, DocNo, Rechannel, Ifxd,
 * PingFenQty) with getters and setters and Android Parcel support. Values stay raw text: nothing
 * here turns the If flags into booleans or PingFenQty into a number, so callers must do that and
 * handle null or empty strings themselves. writeToParcel writes the superclass part and then the
 * five fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 *评论判断
 */
public class PingLunPanDuan extends BaseResultEntity<PingLunPanDuan> {

    /**
     * Keys for the five fields, each spelled exactly like the field it names.
     */
    public static final String IFPING = "IfPing";
    public static final String DOCNO = "DocNo";
    public static final String RECHANNEL = "Rechannel";
    public static final String IFXD = "Ifxd";
    public static final String PINGFENQTY = "PingFenQty";

    private String IfPing;

    private String DocNo;

    private String Rechannel;

    private String Ifxd;

    private String PingFenQty;

    public String getIfPing(){
        return IfPing;
    }

    public void setIfPing(String IfPing){this.IfPing = IfPing;}

    public String getDocNo(){
        return  DocNo;
    }

    public void setDocNo(String DocNo){this.DocNo = DocNo;}

    public String getRechannel(){
        return Rechannel;
    }
    public void setRechannel(String Rechannel){this.Rechannel = Rechannel;}
    public String getIfxd(){
        return Ifxd;
    }
    public void setIfxd(String Ifxd){this.Ifxd = Ifxd;}
    public String getPingFenQty(){
        return PingFenQty;
    }
    public void setPingFenQty(String PingFenQty){this.PingFenQty = PingFenQty;}



    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        super.writeToParcel(dest,parcelFlags);

        // Layout of this class's part of the parcel; adding a field means adding the write here
        // and the read in the Parcel constructor at the same position.
        dest.writeString(IfPing);
        dest.writeString(DocNo);
        dest.writeString(Rechannel);
        dest.writeString(Ifxd);
        dest.writeString(PingFenQty);

    }

    public PingLunPanDuan(){
        super();
    }

    protected PingLunPanDuan(Parcel in) {

        IfPing = in.readString();
        DocNo = in.readString();
        Rechannel = in.readString();
        Ifxd = in.readString();
        PingFenQty = in.readString();

    }

    /**
     * Android finds this static CREATOR by name to rebuild instances; createFromParcel hands the
     * parcel to the protected constructor, and newArray only allocates an array of the requested
     * size filled with nulls.
     */
    public static final Parcelable.Creator<PingLunPanDuan> CREATOR = new Parcelable.Creator<PingLunPanDuan>() {
        @Override
        public PingLunPanDuan createFromParcel(Parcel source) {
            return new PingLunPanDuan(source);
        }

        @Override
        public PingLunPanDuan[] newArray(int size) {
            return new PingLunPanDuan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
