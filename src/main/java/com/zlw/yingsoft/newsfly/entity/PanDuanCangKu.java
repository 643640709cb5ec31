/*
 * Holds StkNo, KuCunHao and CangKu as Strings and ZongShuLiang as an int, with accessors and
 * Parcelable support. writeToParcel writes the base class data, then KuCunHao, CangKu,
 * ZongShuLiang and StkNo. The Parcel constructor reads them in that same order, so StkNo, though
 * declared first, travels last.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class PanDuanCangKu extends BaseResultEntity<PanDuanCangKu> {
    private String StkNo;
    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    private String KuCunHao;

    public String getKuCunHao() {
        return KuCunHao;
    }

    public void setKuCunHao(String KuCunHao) {
        this.KuCunHao = KuCunHao;
    }

    private String CangKu;

    public String getCangKu() {
        return CangKu;
    }

    public void setCangKu(String CangKu) {
        this.CangKu = CangKu;
    }

    /**
     * The only int field, so it defaults to 0 rather than null until it is set.
     */
    private int ZongShuLiang;

    public int getZongShuLiang() {
        return ZongShuLiang;
    }

    public void setZongShuLiang(int ZongShuLiang) {
        this.ZongShuLiang = ZongShuLiang;
    }

    public PanDuanCangKu() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.KuCunHao);
        dest.writeString(this.CangKu);
        // writeInt pairs with readInt in the Parcel constructor; changing this field's type means
        // changing both calls, or every value read after it shifts by position.
        dest.writeInt(this.ZongShuLiang);
        dest.writeString(this.StkNo);
    }

    /**
     * Reads KuCunHao, CangKu, ZongShuLiang and StkNo in exactly the order writeToParcel wrote
     * them.
     */
    protected PanDuanCangKu(Parcel in) {
        this.KuCunHao = in.readString();
        this.CangKu = in.readString();
        this.ZongShuLiang = in.readInt();
        this.StkNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PanDuanCangKu> CREATOR = new Parcelable.Creator<PanDuanCangKu>() {
        @Override
        public PanDuanCangKu createFromParcel(Parcel source) {
            return new PanDuanCangKu(source);
        }

        @Override
        public PanDuanCangKu[] newArray(int size) {
            return new PanDuanCangKu[size];
        }
    };

}
