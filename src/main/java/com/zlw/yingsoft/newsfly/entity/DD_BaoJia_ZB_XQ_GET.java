/*
 * Holds one line item of a document as eighteen text fields, each with a key constant spelling the
 * field's name. The fields cover item number and name, spec, quantity, unit, prices, discount
 * rate, tax, subtotal, sequence number, source document and depots. Accessors store and return
 * values unchanged. writeToParcel writes the superclass state and then all eighteen fields, and
 * the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Quantities, prices and rates stay strings; nothing here parses them or recomputes TaxAmount or
 * SubTotal from the other fields.
 */
public class DD_BaoJia_ZB_XQ_GET extends BaseResultEntity<DD_BaoJia_ZB_XQ_GET> {
	/**
	 * 税率
	 **/
	public static final String TAXRATE = "TaxRate";
	private String TaxRate;
	/**
	 * 商品号码
	 **/
	public static final String STKNO = "StkNo";
	private String StkNo;
	/**
	 * 数量
	 **/
	public static final String TRNQTY = "TrnQty";
	private String TrnQty;
	/**
	 * 单位
	 **/
	public static final String UNIT = "Unit";
	private String Unit;
	/**
	 * 折后单价
	 **/
	public static final String PRICE = "Price";
	private String Price;
	/**
	 * 折率
	 **/
	public static final String DISCOUNTRATE = "DiscountRate";
	private String DiscountRate;
	/**
	 * 摘要
	 **/
	public static final String MEMO = "Memo";
	private String Memo;
	/**
	 * 税金
	 **/
	public static final String TAXAMOUNT = "TaxAmount";
	private String TaxAmount;
	/**
	 * 小计
	 **/
	public static final String SUBTOTAL = "SubTotal";
	private String SubTotal;
	/**
	 * 序号
	 **/
	public static final String SEQNO = "Seqno";
	private String Seqno;
	/**
	 * 标准单价
	 **/
	public static final String OLDPRICE = "OldPrice";
	/**
	 * The description above covers only OLDPRICE. These seven constants and the eight fields below
	 * them follow the same order.
	 */
	public static final String STKNAME = "StkName";
	public static final String SPEC = "Spec";
	public static final String FROMDOCNO = "FromDocNo";
	public static final String DEPOTNAME = "DepotName";
	public static final String AIMDEPOTNAME = "AimDepotName";
	public static final String DEPOT = "Depot";
	public static final String AIMDEPOT = "AimDepot";

	/**
	 * These fields are declared apart from their constants but keep their order, and they are
	 * parceled after Seqno in exactly this sequence.
	 */
	private String OldPrice;
	private String StkName;
	private String Spec;
	private String FromDocNo;
	private String DepotName;
	private String AimDepotName;
	private String Depot;
	private String AimDepot;

	/**
	 * Setters use this. because each parameter has the field's exact name; without it the
	 * assignment would hit the parameter.
	 */
	public String getTaxRate() {
		return this.TaxRate;
	}

	public void setTaxRate(String TaxRate) {
		this.TaxRate = TaxRate;
	}

	public String getStkNo() {
		return this.StkNo;
	}

	public void setStkNo(String StkNo) {
		this.StkNo = StkNo;
	}

	public String getTrnQty() {
		return this.TrnQty;
	}

	public void setTrnQty(String TrnQty) {
		this.TrnQty = TrnQty;
	}

	public String getUnit() {
		return this.Unit;
	}

	public void setUnit(String Unit) {
		this.Unit = Unit;
	}

	public String getPrice() {
		return this.Price;
	}

	public void setPrice(String Price) {
		this.Price = Price;
	}

	public String getDiscountRate() {
		return this.DiscountRate;
	}

	public void setDiscountRate(String DiscountRate) {
		this.DiscountRate = DiscountRate;
	}

	public String getMemo() {
		return this.Memo;
	}

	public void setMemo(String Memo) {
		this.Memo = Memo;
	}

	public String getTaxAmount() {
		return this.TaxAmount;
	}

	public void setTaxAmount(String TaxAmount) {
		this.TaxAmount = TaxAmount;
	}

	public String getSubTotal() {
		return this.SubTotal;
	}

	public void setSubTotal(String SubTotal) {
		this.SubTotal = SubTotal;
	}

	public String getSeqno() {
		return this.Seqno;
	}

	public void setSeqno(String Seqno) {
		this.Seqno = Seqno;
	}

	public String getOldPrice() {
		return this.OldPrice;
	}

	public void setOldPrice(String OldPrice) {
		this.OldPrice = OldPrice;
	}

	public String getStkName() {
		return this.StkName;
	}

	public void setStkName(String StkName) {
		this.StkName = StkName;
	}

	public String getSpec() {
		return this.Spec;
	}

	public void setSpec(String Spec) {
		this.Spec = Spec;
	}

	public String getFromDocNo() {
		return this.FromDocNo;
	}

	public void setFromDocNo(String FromDocNo) {
		this.FromDocNo = FromDocNo;
	}

	public String getDepotName() {
		return this.DepotName;
	}

	public void setDepotName(String DepotName) {
		this.DepotName = DepotName;
	}

	public String getAimDepotName() {
		return this.AimDepotName;
	}

	public void setAimDepotName(String AimDepotName) {
		this.AimDepotName = AimDepotName;
	}

	public String getDepot() {
		return this.Depot;
	}

	public void setDepot(String Depot) {
		this.Depot = Depot;
	}

	public String getAimDepot() {
		return this.AimDepot;
	}

	public void setAimDepot(String AimDepot) {
		this.AimDepot = AimDepot;
	}

	@Override
	public int describeContents() {
		// Zero reports no special objects such as file descriptors in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass state is written before this class's fields.
		super.writeToParcel(dest, flags);
		// Write order equals declaration order here and must stay identical to the constructor's
		// reads; adding a field means appending it at the end of both lists.
		dest.writeString(this.TaxRate);
		dest.writeString(this.StkNo);
		dest.writeString(this.TrnQty);
		dest.writeString(this.Unit);
		dest.writeString(this.Price);
		dest.writeString(this.DiscountRate);
		dest.writeString(this.Memo);
		dest.writeString(this.TaxAmount);
		dest.writeString(this.SubTotal);
		dest.writeString(this.Seqno);
		dest.writeString(this.OldPrice);
		dest.writeString(this.StkName);
		dest.writeString(this.Spec);
		dest.writeString(this.FromDocNo);
		dest.writeString(this.DepotName);
		dest.writeString(this.AimDepotName);
		dest.writeString(this.Depot);
		dest.writeString(this.AimDepot);
	}

	/**
	 * Needed because the Parcel constructor removes the implicit default one; all fields start
	 * null.
	 */
	public DD_BaoJia_ZB_XQ_GET() {
	}

	/**
	 * Reads consume strings in the order written, and null comes back as null; any mismatch shifts
	 * every later field.
	 */
	protected DD_BaoJia_ZB_XQ_GET(Parcel in) {
		this.TaxRate = in.readString();
		this.StkNo = in.readString();
		this.TrnQty = in.readString();
		this.Unit = in.readString();
		this.Price = in.readString();
		this.DiscountRate = in.readString();
		this.Memo = in.readString();
		this.TaxAmount = in.readString();
		this.SubTotal = in.readString();
		this.Seqno = in.readString();
		this.OldPrice = in.readString();
		this.StkName = in.readString();
		this.Spec = in.readString();
		this.FromDocNo = in.readString();
		this.DepotName = in.readString();
		this.AimDepotName = in.readString();
		this.Depot = in.readString();
		this.AimDepot = in.readString();
	}

	/**
	 * Android finds this public static field by the name CREATOR to rebuild instances.
	 */
	public static final Parcelable.Creator<DD_BaoJia_ZB_XQ_GET> CREATOR = new Parcelable.Creator<DD_BaoJia_ZB_XQ_GET>() {
		@Override
		public DD_BaoJia_ZB_XQ_GET createFromParcel(Parcel source) {
			return new DD_BaoJia_ZB_XQ_GET(source);
		}

		@Override
		public DD_BaoJia_ZB_XQ_GET[] newArray(int size) {
			// Allocates an array of nulls of the requested length.
			return new DD_BaoJia_ZB_XQ_GET[size];
		}
	};


}
