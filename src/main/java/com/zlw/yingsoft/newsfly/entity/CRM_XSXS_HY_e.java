/*
 * Holds one record of eight strings, IndNo, IndName, Memo, OrderBy, ParentNo, NewCode, AreaNo and
 * AreaName, with accessors and Parcelable support. It shares IndNo and IndName with CRM_XSXS_HY
 * and adds six more fields, so the two CREATORs read different string counts and the two types
 * cannot be swapped in a parcel. writeToParcel passes the parcel to the superclass and then writes
 * the eight strings. CREATOR calls the protected constructor, which reads eight strings in
 * declaration order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSXS_HY_e extends BaseResultEntity<CRM_XSXS_HY_e> {
	/**
	 * Every key string equals its field name, case included.
	 */
	public static final String INDNO = "IndNo";
	public static final String INDNAME = "IndName";
	public static final String MEMO = "Memo";
	public static final String ORDERBY = "OrderBy";
	public static final String PARENTNO = "ParentNo";
	public static final String NEWCODE = "NewCode";
	public static final String AREANO = "AreaNo";
	public static final String AREANAME = "AreaName";

	private String IndNo;
	private String IndName;
	private String Memo;
	/**
	 * OrderBy is text, so "10" compares below "9" as a String; parse it before sorting by it.
	 */
	private String OrderBy;
	private String ParentNo;
	private String NewCode;
	private String AreaNo;
	private String AreaName;

	public String getIndNo() {
		return IndNo;
	}

	public void setIndNo(String IndNo) {
		this.IndNo = IndNo;
	}

	public String getIndName() {
		return IndName;
	}

	public void setIndName(String IndName) {
		this.IndName = IndName;
	}

	public String getMemo() {
		return Memo;
	}

	public void setMemo(String Memo) {
		this.Memo = Memo;
	}

	public String getOrderBy() {
		return OrderBy;
	}

	public void setOrderBy(String OrderBy) {
		this.OrderBy = OrderBy;
	}

	public String getParentNo() {
		return ParentNo;
	}

	public void setParentNo(String ParentNo) {
		this.ParentNo = ParentNo;
	}

	public String getNewCode() {
		return NewCode;
	}

	public void setNewCode(String NewCode) {
		this.NewCode = NewCode;
	}

	public String getAreaNo() {
		return AreaNo;
	}

	public void setAreaNo(String AreaNo) {
		this.AreaNo = AreaNo;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String AreaName) {
		this.AreaName = AreaName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Eight strings in field order after the superclass data. A new field needs a write here
		// and a read at the matching position in the Parcel constructor.
		dest.writeString(this.IndNo);
		dest.writeString(this.IndName);
		dest.writeString(this.Memo);
		dest.writeString(this.OrderBy);
		dest.writeString(this.ParentNo);
		dest.writeString(this.NewCode);
		dest.writeString(this.AreaNo);
		dest.writeString(this.AreaName);
	}

	public CRM_XSXS_HY_e() {
	}

	protected CRM_XSXS_HY_e(Parcel in) {
		this.IndNo = in.readString();
		this.IndName = in.readString();
		this.Memo = in.readString();
		this.OrderBy = in.readString();
		this.ParentNo = in.readString();
		this.NewCode = in.readString();
		this.AreaNo = in.readString();
		this.AreaName = in.readString();
	}

	public static final Parcelable.Creator<CRM_XSXS_HY_e> CREATOR = new Parcelable.Creator<CRM_XSXS_HY_e>() {
		@Override
		public CRM_XSXS_HY_e createFromParcel(Parcel source) {
			return new CRM_XSXS_HY_e(source);
		}

		@Override
		public CRM_XSXS_HY_e[] newArray(int size) {
			return new CRM_XSXS_HY_e[size];
		}
	};
}
