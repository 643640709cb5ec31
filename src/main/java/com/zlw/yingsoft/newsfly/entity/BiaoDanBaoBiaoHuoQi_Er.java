/*
 * Carries one item of five strings with matching key constants and moves it through an Android
 * Parcel. writeToParcel writes the base class's data and then ItemIndex, ItemNo, ItemName,
 * PageName and IfParent. The Parcel constructor reads those five strings in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BiaoDanBaoBiaoHuoQi_Er extends BaseResultEntity<BiaoDanBaoBiaoHuoQi_Er> implements Parcelable {

    public static final String ITEMINDEX = "ItemIndex";
    public static final String ITEMNO = "ItemNo";
    public static final String ITEMNAME = "ItemName";
    public static final String PAGENAME = "PageName";
    public static final String IFPARENT = "IfParent";

    /**
     * In this sample IfParent is "1" while PageName holds text, so one field does not imply the
     * other. The class enforces no link between them.
     */
    private String ItemIndex;
    /**
     * In the sample, ItemNo is a code mixing letters and digits, so it has to stay a string.
     * ItemIndex "1" is also text and sorts as text.
     */
    private String ItemNo;
    private String ItemName;
    private String PageName;
    private String IfParent;

    /**
     *   "ItemIndex": "1",
     *       "ItemNo": "NW1306180029",
     *       "ItemName": "ZH1316",
     *       "PageName": "7VIII面板",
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
        // Null fields are written too, since writeString accepts null and readString returns it as
        // null.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ItemIndex);
        dest.writeString(this.ItemNo);
        dest.writeString(this.ItemName);
        dest.writeString(this.PageName);
        dest.writeString(this.IfParent);
    }

    public BiaoDanBaoBiaoHuoQi_Er() {
    }

    /**
     * The five reads match the five writes one for one; a new field has to be added at the same
     * position in both places.
     */
    protected BiaoDanBaoBiaoHuoQi_Er(Parcel in) {
        this.ItemIndex = in.readString();
        this.ItemNo = in.readString();
        this.ItemName = in.readString();
        this.PageName = in.readString();
        this.IfParent = in.readString();
    }

    /**
     * Android needs this field under the exact name CREATOR; createFromParcel hands the Parcel to
     * the protected constructor.
     */
    public static final Parcelable.Creator<BiaoDanBaoBiaoHuoQi_Er> CREATOR = new Parcelable.Creator<BiaoDanBaoBiaoHuoQi_Er>() {
        @Override
        public BiaoDanBaoBiaoHuoQi_Er createFromParcel(Parcel source) {
            return new BiaoDanBaoBiaoHuoQi_Er(source);
        }

        @Override
        public BiaoDanBaoBiaoHuoQi_Er[] newArray(int size) {
            return new BiaoDanBaoBiaoHuoQi_Er[size];
        }
    };
}
