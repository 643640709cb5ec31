/*
 * Holds an MID1 and ActName pair as strings with accessors and Parcelable support. writeToParcel
 * writes the superclass data and then both strings, and CREATOR reads two strings back through the
 * protected constructor.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSXS_SCHDMC extends BaseResultEntity<CRM_XSXS_SCHDMC> {
	/**
	 * The MID key reads "MID" while its field and accessors use MID1; code matching keys to fields
	 * by name has to bridge that difference.
	 */
	public static final String MID = "MID";
	public static final String ACTNAME = "ActName";

	private String MID1;
	private String ActName;

	public String getMID1() {
		return MID1;
	}

	public void setMID1(String MID1) {
		this.MID1 = MID1;
	}

	public String getActName() {
		return ActName;
	}

	public void setActName(String ActName) {
		this.ActName = ActName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.MID1);
		dest.writeString(this.ActName);
	}

	public CRM_XSXS_SCHDMC() {
	}

	protected CRM_XSXS_SCHDMC(Parcel in) {
		// MID1 is read first, then ActName, matching the write order.
		this.MID1 = in.readString();
		this.ActName = in.readString();
	}

	public static final Parcelable.Creator<CRM_XSXS_SCHDMC> CREATOR = new Parcelable.Creator<CRM_XSXS_SCHDMC>() {
		@Override
		public CRM_XSXS_SCHDMC createFromParcel(Parcel source) {
			return new CRM_XSXS_SCHDMC(source);
		}

		@Override
		public CRM_XSXS_SCHDMC[] newArray(int size) {
			return new CRM_XSXS_SCHDMC[size];
		}
	};
}
