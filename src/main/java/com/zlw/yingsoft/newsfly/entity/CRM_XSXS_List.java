/*
 * Holds one list row of sixteen strings, from rownum through ChargeStaffName, with a getter and
 * setter for each and Android Parcelable support. Row numbers, counts and the creation date are
 * all held as text. writeToParcel hands the parcel to the superclass and then writes the sixteen
 * fields in declaration order. CREATOR rebuilds an instance through the protected constructor,
 * which reads sixteen strings into the fields in that same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CRM_XSXS_List extends BaseResultEntity<CRM_XSXS_List> {
	/**
	 * Most keys spell their field's name exactly. The exception is LID: its key text is "LID",
	 * while the field and its accessors use LID1, so any code pairing keys with fields by name
	 * must account for that.
	 */
	public static final String ROWNUM = "rownum";
	public static final String LID = "LID";
	public static final String STAFFNAME = "StaffName";
	public static final String CUSNAME = "CusName";
	public static final String DEPTTITLE = "DeptTitle";
	public static final String AUSTAFF = "AuStaff";
	public static final String IFACTEDNAME = "IfActedName";
	public static final String TEL = "Tel";
	public static final String EMAILQQ = "EmailQQ";
	public static final String CREATEDATE = "CreateDate";
	public static final String AUSTAFFNAME = "AuStaffName";
	public static final String DYNCOUNT = "dynCount";
	public static final String TASKCOUNT = "TaskCount";
	public static final String LIDNAME = "LIDName";
	public static final String FINDSTAFFNAME = "FindStaffName";
	public static final String CHARGESTAFFNAME = "ChargeStaffName";

	/**
	 * rownum is a String like every other field here. A row number of "12" needs Integer.parseInt
	 * before arithmetic, and a null value would make that call throw.
	 */
	private String rownum;
	private String LID1;
	private String StaffName;
	private String CusName;
	private String DeptTitle;
	private String AuStaff;
	private String IfActedName;
	private String Tel;
	private String EmailQQ;
	/**
	 * CreateDate is kept in whatever text form it is given; no date parsing happens here.
	 */
	private String CreateDate;
	private String AuStaffName;
	/**
	 * dynCount and TaskCount are counts stored as text. Compared as strings, "10" sorts before
	 * "2", so parse them before ordering or summing.
	 */
	private String dynCount;
	private String TaskCount;
	private String LIDName;
	private String FindStaffName;
	private String ChargeStaffName;

	public String getRownum() {
		return rownum;
	}

	public void setRownum(String rownum) {
		this.rownum = rownum;
	}

	/**
	 * The accessors for this field are named after LID1, not the LID key.
	 */
	public String getLID1() {
		return LID1;
	}

	public void setLID1(String LID1) {
		this.LID1 = LID1;
	}

	public String getStaffName() {
		return StaffName;
	}

	public void setStaffName(String StaffName) {
		this.StaffName = StaffName;
	}

	public String getCusName() {
		return CusName;
	}

	public void setCusName(String CusName) {
		this.CusName = CusName;
	}

	public String getDeptTitle() {
		return DeptTitle;
	}

	public void setDeptTitle(String DeptTitle) {
		this.DeptTitle = DeptTitle;
	}

	public String getAuStaff() {
		return AuStaff;
	}

	public void setAuStaff(String AuStaff) {
		this.AuStaff = AuStaff;
	}

	public String getIfActedName() {
		return IfActedName;
	}

	public void setIfActedName(String IfActedName) {
		this.IfActedName = IfActedName;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String Tel) {
		this.Tel = Tel;
	}

	public String getEmailQQ() {
		return EmailQQ;
	}

	public void setEmailQQ(String EmailQQ) {
		this.EmailQQ = EmailQQ;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String CreateDate) {
		this.CreateDate = CreateDate;
	}

	public String getAuStaffName() {
		return AuStaffName;
	}

	public void setAuStaffName(String AuStaffName) {
		this.AuStaffName = AuStaffName;
	}

	public String getDynCount() {
		return dynCount;
	}

	public void setDynCount(String dynCount) {
		this.dynCount = dynCount;
	}

	public String getTaskCount() {
		return TaskCount;
	}

	public void setTaskCount(String TaskCount) {
		this.TaskCount = TaskCount;
	}

	public String getLIDName() {
		return LIDName;
	}

	public void setLIDName(String LIDName) {
		this.LIDName = LIDName;
	}

	public String getFindStaffName() {
		return FindStaffName;
	}

	public void setFindStaffName(String FindStaffName) {
		this.FindStaffName = FindStaffName;
	}

	public String getChargeStaffName() {
		return ChargeStaffName;
	}

	public void setChargeStaffName(String ChargeStaffName) {
		this.ChargeStaffName = ChargeStaffName;
	}

	@Override
	public int describeContents() {
		// Zero means no file descriptors in the flattened form.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Sixteen writes in declaration order after the superclass data. Each write must sit at
		// the same position as its read in the Parcel constructor, or every later value lands in
		// the wrong field.
		dest.writeString(this.rownum);
		dest.writeString(this.LID1);
		dest.writeString(this.StaffName);
		dest.writeString(this.CusName);
		dest.writeString(this.DeptTitle);
		dest.writeString(this.AuStaff);
		dest.writeString(this.IfActedName);
		dest.writeString(this.Tel);
		dest.writeString(this.EmailQQ);
		dest.writeString(this.CreateDate);
		dest.writeString(this.AuStaffName);
		dest.writeString(this.dynCount);
		dest.writeString(this.TaskCount);
		dest.writeString(this.LIDName);
		dest.writeString(this.FindStaffName);
		dest.writeString(this.ChargeStaffName);
	}

	public CRM_XSXS_List() {
	}

	protected CRM_XSXS_List(Parcel in) {
		// Sixteen reads, one per field, in the same order as the writes.
		this.rownum = in.readString();
		this.LID1 = in.readString();
		this.StaffName = in.readString();
		this.CusName = in.readString();
		this.DeptTitle = in.readString();
		this.AuStaff = in.readString();
		this.IfActedName = in.readString();
		this.Tel = in.readString();
		this.EmailQQ = in.readString();
		this.CreateDate = in.readString();
		this.AuStaffName = in.readString();
		this.dynCount = in.readString();
		this.TaskCount = in.readString();
		this.LIDName = in.readString();
		this.FindStaffName = in.readString();
		this.ChargeStaffName = in.readString();
	}

	public static final Parcelable.Creator<CRM_XSXS_List> CREATOR = new Parcelable.Creator<CRM_XSXS_List>() {
		@Override
		public CRM_XSXS_List createFromParcel(Parcel source) {
			return new CRM_XSXS_List(source);
		}

		@Override
		public CRM_XSXS_List[] newArray(int size) {
			// newArray only allocates the array; each slot starts null.
			return new CRM_XSXS_List[size];
		}
	};
}
