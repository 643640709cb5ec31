/*
 * Wraps an IndNo and IndName pair as strings with accessors and Parcelable support. writeToParcel
 * writes the superclass data and then both strings, and CREATOR reads two strings back through the
 * protected constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSXS_HY extends BaseResultEntity<CRM_XSXS_HY> {
	/**
	 * The keys spell the field names exactly.
	 */
	public static final String INDNO = "IndNo";
	public static final String INDNAME = "IndName";

	private String IndNo;
	private String IndName;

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

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.IndNo);
		dest.writeString(this.IndName);
	}

	public CRM_XSXS_HY() {
	}

	/**
	 * Reads IndNo then IndName, the same order the fields are written in.
	 */
	protected CRM_XSXS_HY(Parcel in) {
		this.IndNo = in.readString();
		this.IndName = in.readString();
	}

	public static final Parcelable.Creator<CRM_XSXS_HY> CREATOR = new Parcelable.Creator<CRM_XSXS_HY>() {
		@Override
		public CRM_XSXS_HY createFromParcel(Parcel source) {
			return new CRM_XSXS_HY(source);
		}

		@Override
		public CRM_XSXS_HY[] newArray(int size) {
			// Allocates only; every slot starts null.
			return new CRM_XSXS_HY[size];
		}
	};
}
