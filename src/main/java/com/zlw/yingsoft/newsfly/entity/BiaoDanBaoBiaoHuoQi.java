/*
 * Holds one list item of five strings, ItemIndex, ItemNo, ItemName, PageName and IfParent, with
 * key constants spelled like the fields, and makes the item a Parcelable. writeToParcel writes the
 * base class's data followed by the five strings, and the Parcel constructor reads those five back
 * in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BiaoDanBaoBiaoHuoQi extends BaseResultEntity<BiaoDanBaoBiaoHuoQi> implements Parcelable {

    public static final String ITEMINDEX = "ItemIndex";
    public static final String ITEMNO = "ItemNo";
    public static final String ITEMNAME = "ItemName";
    public static final String PAGENAME = "PageName";
    public static final String IFPARENT = "IfParent";

    /**
     * Every value is text. The sample's IfParent "1" and empty PageName are stored as given, and
     * no method here reads IfParent to decide anything.
     */
    private String ItemIndex;
    private String ItemNo;
    private String ItemName;
    private String PageName;
    private String IfParent;

    /**
     *   "ItemIndex": "1",
     *       "ItemNo": "0001",
     *       "ItemName": "采购部",
     *       "PageName": "",
     *       "IfParent": "1"
     */
    public String getItemIndex() {
        return ItemIndex;
    }

    public void setItemIndex(String itemIndex) {
        ItemIndex = itemIndex;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public void setItemNo(String itemNo) {
        ItemNo = itemNo;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public String getIfParent() {
        return IfParent;
    }

    public void setIfParent(String ifParent) {
        IfParent = ifParent;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parceled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an item whose PageName was never set still parcels and
        // comes back as null rather than as an empty string.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ItemIndex);
        dest.writeString(this.ItemNo);
        dest.writeString(this.ItemName);
        dest.writeString(this.PageName);
        dest.writeString(this.IfParent);
    }

    public BiaoDanBaoBiaoHuoQi() {
    }

    /**
     * The reads must follow the write order ItemIndex, ItemNo, ItemName, PageName, IfParent;
     * reordering either side silently mixes up the fields.
     */
    protected BiaoDanBaoBiaoHuoQi(Parcel in) {
        this.ItemIndex = in.readString();
        this.ItemNo = in.readString();
        this.ItemName = in.readString();
        this.PageName = in.readString();
        this.IfParent = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<BiaoDanBaoBiaoHuoQi> CREATOR = new Parcelable.Creator<BiaoDanBaoBiaoHuoQi>() {
        @Override
        public BiaoDanBaoBiaoHuoQi createFromParcel(Parcel source) {
            return new BiaoDanBaoBiaoHuoQi(source);
        }

        @Override
        public BiaoDanBaoBiaoHuoQi[] newArray(int size) {
            return new BiaoDanBaoBiaoHuoQi[size];
        }
    };
}
