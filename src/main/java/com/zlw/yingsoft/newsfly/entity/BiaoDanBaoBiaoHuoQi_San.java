/*
 * Stores one item as five strings with key constants spelled like the fields, and lets it travel
 * in an Android Parcel. writeToParcel writes the base class's data and then ItemIndex, ItemNo,
 * ItemName, PageName and IfParent, and the Parcel constructor reads those five back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BiaoDanBaoBiaoHuoQi_San extends BaseResultEntity<BiaoDanBaoBiaoHuoQi_San> implements Parcelable {

    public static final String ITEMINDEX = "ItemIndex";
    public static final String ITEMNO = "ItemNo";
    public static final String ITEMNAME = "ItemName";
    public static final String PAGENAME = "PageName";
    public static final String IFPARENT = "IfParent";

    /**
     * In the sample, IfParent is "0" and PageName is set. The class stores both as given, and no
     * method here checks either one.
     */
    private String ItemIndex;
    private String ItemNo;
    private String ItemName;
    private String PageName;
    private String IfParent;

    /**
     *   "ItemIndex": "1",
     *       "ItemNo": "0004",
     *       "ItemName": "深圳代理",
     *       "PageName": "new_customer",
     *       "IfParent": "0"
     */
    public String getItemIndex() {
        return ItemIndex;
    }

    public void setItemIndex(String itemIndex) {
        ItemIndex = itemIndex;
    }

    /**
     * A value such as "0004" keeps its leading zeros only because it is held as a string; parsing
     * it would give 4.
     */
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
        // The base data goes first, then the five strings. Unset fields are written as null and
        // read back as null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ItemIndex);
        dest.writeString(this.ItemNo);
        dest.writeString(this.ItemName);
        dest.writeString(this.PageName);
        dest.writeString(this.IfParent);
    }

    public BiaoDanBaoBiaoHuoQi_San() {
    }

    /**
     * The reads must keep the write order; swapping ItemNo and ItemName here would swap their
     * values silently.
     */
    protected BiaoDanBaoBiaoHuoQi_San(Parcel in) {
        this.ItemIndex = in.readString();
        this.ItemNo = in.readString();
        this.ItemName = in.readString();
        this.PageName = in.readString();
        this.IfParent = in.readString();
    }

    /**
     * Android rebuilds instances through this field, which it looks up by the name CREATOR;
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<BiaoDanBaoBiaoHuoQi_San> CREATOR = new Parcelable.Creator<BiaoDanBaoBiaoHuoQi_San>() {
        @Override
        public BiaoDanBaoBiaoHuoQi_San createFromParcel(Parcel source) {
            return new BiaoDanBaoBiaoHuoQi_San(source);
        }

        @Override
        public BiaoDanBaoBiaoHuoQi_San[] newArray(int size) {
            return new BiaoDanBaoBiaoHuoQi_San[size];
        }
    };
}
