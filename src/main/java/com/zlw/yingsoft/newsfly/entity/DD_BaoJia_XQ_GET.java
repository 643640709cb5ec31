/*
 * Carries the header of one document as fifty text fields: parties, staff, dates, status flags,
 * amounts, and bank and tax details. Each field is paired with a public key constant that spells
 * the field's name. Values are stored and returned exactly as given, with no parsing, so amounts,
 * rates, dates and flags all stay strings and may be null. Through Parcelable, writeToParcel
 * writes the superclass state and then every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads the fields in that same order. The public no-argument constructor
 * plus setters build an instance by hand.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Every field is a String, and each key constant's value is the field's exact name, case included,
 * so renaming a field means changing its constant's text as well.
 */
public class DD_BaoJia_XQ_GET extends BaseResultEntity<DD_BaoJia_XQ_GET> {
	/**
	 * 联系电话
	 **/
	public static final String LINKTEL = "LinkTel";
	private String LinkTel;
	/**
	 * 收货人
	 **/
	public static final String SHOUHNAME = "ShouHName";
	private String ShouHName;
	/**
	 * 单据号码
	 **/
	public static final String DOCNO = "DocNo";
	private String DocNo;
	/**
	 * 单据类型
	 **/
	public static final String DOCCODE = "DocCode";
	private String DocCode;
	/**
	 * 单据起始号码
	 **/
	public static final String DOCNOBEG = "DocNoBeg";
	private String DocNoBeg;
	/**
	 * 业务员号码
	 **/
	public static final String STAFFNO = "StaffNo";
	private String StaffNo;
	/**
	 * 审核人
	 **/
	public static final String AUSTAFF = "AuStaff";
	private String AuStaff;
	/**
	 * 单据日期
	 **/
	public static final String TRNDATE = "TrnDate";
	private String TrnDate;
	/**
	 * 过账日期
	 **/
	public static final String POSTDATE = "PostDate";
	private String PostDate;
	/**
	 * 发货日期
	 **/
	public static final String SANDDATE = "SendDate";
	/**
	 * Its key constant is named SANDDATE but holds "SendDate", the field's own spelling, so search
	 * for both when tracing uses.
	 */
	private String SendDate;
	/**
	 * 记帐标志
	 **/
	public static final String IFPOST = "IfPost";
	/**
	 * The flag is a string, not a boolean, and nothing here fixes which values mean set, so
	 * callers compare against whatever the source supplies; the same holds for IfDel, IfSale,
	 * IfFreight and IfPanCost.
	 */
	private String IfPost;
	/**
	 * 流程状态
	 **/
	public static final String FLOWSTATE = "FlowState";
	private String FlowState;
	/**
	 * 客户组号码
	 **/
	public static final String GROUPNO = "GroupNo";
	private String GroupNo;
	/**
	 * 作废标志
	 **/
	public static final String IFDEL = "IfDel";
	private String IfDel;
	/**
	 * 会计期间
	 **/
	public static final String ACCPERIOD = "AccPeriod";
	private String AccPeriod;
	/**
	 * 客户号码
	 **/
	public static final String CUSNO = "CusNo";
	private String CusNo;
	/**
	 * 摘要
	 **/
	public static final String MAMO = "Memo";
	/**
	 * Its key constant is named MAMO but holds "Memo".
	 */
	private String Memo;
	/**
	 * 销售标志
	 **/
	public static final String IFSALE = "IfSale";
	private String IfSale;
	/**
	 * 税种
	 **/
	public static final String TAXKIND = "TaxKind";
	private String TaxKind;
	/**
	 * 原币金额
	 **/
	public static final String AMOUNT = "Amount";
	/**
	 * Amounts are held as received; nothing in this class parses, rounds or checks them against
	 * each other or against the *Trn totals.
	 */
	private String Amount;
	/**
	 * 税金
	 **/
	public static final String TAXAMOUNT = "TaxAmount";
	private String TaxAmount;
	/**
	 * 原币合计
	 **/
	public static final String TAMOUNT = "TAmount";
	private String TAmount;
	/**
	 * 发票单号
	 **/
	public static final String INVDOCNO = "InvDocNo";
	private String InvDocNo;
	/**
	 * 流程号
	 **/
	public static final String ATTACHSEQNO = "AttachSeqno";
	private String AttachSeqno;
	/**
	 * 运费
	 **/
	public static final String CARRIAGE = "Carriage";
	private String Carriage;
	/**
	 * 公司
	 **/
	public static final String COMPANY = "Company";
	private String Company;
	/**
	 * 地址
	 **/
	public static final String ADDRESS = "Address";
	private String Address;
	/**
	 * 电话
	 **/
	public static final String TEL = "Tel";
	private String Tel;
	/**
	 * 传真
	 **/
	public static final String FAX = "Fax";
	private String Fax;
	/**
	 * 订货日期
	 **/
	public static final String ORDERDATE = "OrderDate";
	private String OrderDate;
	/**
	 * 银行名称
	 **/
	public static final String BANKNAME = "BankName";
	private String BankName;
	/**
	 * 银行账号
	 **/
	public static final String BANKNO = "BankNo";
	private String BankNo;
	/**
	 * 联系人
	 **/
	public static final String LINKMAN = "LinkMan";
	private String LinkMan;
	/**
	 * 汇率
	 **/
	public static final String EXTATE = "ExRate";
	/**
	 * Its key constant is named EXTATE but holds "ExRate"; like every numeric value here the rate
	 * is text, so callers must parse it before arithmetic.
	 */
	private String ExRate;
	/**
	 * 有效期
	 **/
	public static final String VALIDITYDATE = "ValidityDate";
	private String ValidityDate;
	/**
	 * 原币明细 合计
	 **/
	public static final String AMOUNTTRN = "AmountTrn";
	private String AmountTrn;
	/**
	 * 原币 合计
	 **/
	public static final String TAMOUNTTRN = "TAmountTrn";
	private String TAmountTrn;
	/**
	 * 税金 合计
	 **/
	public static final String TAXAMOUNTTRN = "TaxAmountTrn";
	private String TaxAmountTrn;
	/**
	 * Unlike its neighbours this pair has no description; the constant spells the field with the
	 * same mixed case, "MDisCountTrn", and the field is parceled between TaxAmountTrn and
	 * CheckAddr.
	 */
	public static final String MDISCOUNTTRN = "MDisCountTrn";
	private String MDisCountTrn;
	/**
	 * 核对地点
	 **/
	public static final String CHECKADDR = "CheckAddr";
	private String CheckAddr;
	/**
	 * 税号
	 **/
	public static final String TAXNO = "TaxNo";
	private String TaxNo;
	/**
	 * 付款信息
	 **/
	public static final String DELAYINFO = "DelayInfo";
	private String DelayInfo;
	/*
	 * 是否体运费
	 */
	public static final String IFFREIGHT = "IfFreight";
	private String IfFreight;
	/*
	 * 是否体盘点费用
	 */
	public static final String IFPANCOST = "IfPanCost";
	private String IfPanCost;
	/**
	 * 发货方式
	 */
	public static final String DISTRIBUTION = "distribution";
	/**
	 * The only key and field in lower case, so the accessors are getDistribution and
	 * setDistribution. In the parcel it is written after Tel1, not at this declared position.
	 */
	private String distribution;
	/*
	 * 单据类型
	 */
	public static final String DOCTYPE = "DocType";
	private String DocType;
	/*
	 * 审核人名称
	 */
	public static final String AUSTAFFNAME = "AuStaffName";
	private String AuStaffName;
	/*
	 * 业务员名称
	 */
	public static final String STAFFNAME = "StaffName";
	private String StaffName;
	/*
	 * 收货人电话
	 */
	public static final String TEL1 = "Tel1";
	/**
	 * Kept apart from Tel and LinkTel, each with its own accessors and parcel slot.
	 */
	private String Tel1;
	/** 客户名称 **/
	public static final String CUSNAME = "CusName";
	/**
	 * Written and read last, so a new field appended after it must be added at the end of both
	 * writeToParcel and the Parcel constructor.
	 */
	private String CusName;

	/**
	 * Getters return the stored reference and setters overwrite it with no validation, so null or
	 * empty text is accepted everywhere.
	 */
	public String getLinkTel() {
		return this.LinkTel;
	}

	/**
	 * The parameter has exactly the field's name, so this. is needed; a bare LinkTel would assign
	 * the parameter to itself and leave the field unchanged.
	 */
	public void setLinkTel(String LinkTel) {
		this.LinkTel = LinkTel;
	}

	public String getShouHName() {
		return this.ShouHName;
	}

	public void setShouHName(String ShouHName) {
		this.ShouHName = ShouHName;
	}

	public String getDocNo() {
		return DocNo;
	}

	/**
	 * Here the parameter is lower-camel, so the bare name DocNo resolves to the field without
	 * this.
	 */
	public void setDocNo(String docNo) {
		DocNo = docNo;
	}

	public String getDocCode() {
		return DocCode;
	}

	public void setDocCode(String docCode) {
		DocCode = docCode;
	}

	public String getDocNoBeg() {
		return DocNoBeg;
	}

	public void setDocNoBeg(String docNoBeg) {
		DocNoBeg = docNoBeg;
	}

	public String getStaffNo() {
		return StaffNo;
	}

	public void setStaffNo(String staffNo) {
		StaffNo = staffNo;
	}

	public String getAuStaff() {
		return AuStaff;
	}

	public void setAuStaff(String auStaff) {
		AuStaff = auStaff;
	}

	public String getTrnDate() {
		return TrnDate;
	}

	public void setTrnDate(String trnDate) {
		TrnDate = trnDate;
	}

	public String getPostDate() {
		return PostDate;
	}

	public void setPostDate(String postDate) {
		PostDate = postDate;
	}

	public String getSendDate() {
		return SendDate;
	}

	public void setSendDate(String sendDate) {
		SendDate = sendDate;
	}

	public String getIfPost() {
		return IfPost;
	}

	public void setIfPost(String ifPost) {
		IfPost = ifPost;
	}

	public String getFlowState() {
		return FlowState;
	}

	public void setFlowState(String flowState) {
		FlowState = flowState;
	}

	public String getGroupNo() {
		return GroupNo;
	}

	public void setGroupNo(String groupNo) {
		GroupNo = groupNo;
	}

	public String getIfDel() {
		return IfDel;
	}

	public void setIfDel(String ifDel) {
		IfDel = ifDel;
	}

	public String getAccPeriod() {
		return AccPeriod;
	}

	public void setAccPeriod(String accPeriod) {
		AccPeriod = accPeriod;
	}

	public String getCusNo() {
		return CusNo;
	}

	public void setCusNo(String cusNo) {
		CusNo = cusNo;
	}

	public String getMemo() {
		return Memo;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	public String getIfSale() {
		return IfSale;
	}

	public void setIfSale(String ifSale) {
		IfSale = ifSale;
	}

	public String getTaxKind() {
		return TaxKind;
	}

	public void setTaxKind(String taxKind) {
		TaxKind = taxKind;
	}

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public String getTaxAmount() {
		return TaxAmount;
	}

	public void setTaxAmount(String taxAmount) {
		TaxAmount = taxAmount;
	}

	public String getTAmount() {
		return TAmount;
	}

	public void setTAmount(String tAmount) {
		TAmount = tAmount;
	}

	public String getInvDocNo() {
		return InvDocNo;
	}

	public void setInvDocNo(String invDocNo) {
		InvDocNo = invDocNo;
	}

	public String getAttachSeqno() {
		return AttachSeqno;
	}

	public void setAttachSeqno(String attachSeqno) {
		AttachSeqno = attachSeqno;
	}

	public String getCarriage() {
		return Carriage;
	}

	public void setCarriage(String carriage) {
		Carriage = carriage;
	}

	public String getCompany() {
		return Company;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	public String getFax() {
		return Fax;
	}

	public void setFax(String fax) {
		Fax = fax;
	}

	public String getOrderDate() {
		return OrderDate;
	}

	public void setOrderDate(String orderDate) {
		OrderDate = orderDate;
	}

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public String getBankNo() {
		return BankNo;
	}

	public void setBankNo(String bankNo) {
		BankNo = bankNo;
	}

	public String getLinkMan() {
		return LinkMan;
	}

	public void setLinkMan(String linkMan) {
		LinkMan = linkMan;
	}

	public String getExRate() {
		return ExRate;
	}

	public void setExRate(String exRate) {
		ExRate = exRate;
	}

	public String getValidityDate() {
		return ValidityDate;
	}

	public void setValidityDate(String validityDate) {
		ValidityDate = validityDate;
	}

	public String getAmountTrn() {
		return AmountTrn;
	}

	public void setAmountTrn(String amountTrn) {
		AmountTrn = amountTrn;
	}

	public String getTAmountTrn() {
		return TAmountTrn;
	}

	/**
	 * The parameter is named aMountTrn, but it is stored into TAmountTrn.
	 */
	public void setTAmountTrn(String aMountTrn) {
		TAmountTrn = aMountTrn;
	}

	public String getTaxAmountTrn() {
		return TaxAmountTrn;
	}

	public void setTaxAmountTrn(String taxAmountTrn) {
		TaxAmountTrn = taxAmountTrn;
	}

	public String getMDisCountTrn() {
		return MDisCountTrn;
	}

	public void setMDisCountTrn(String mDisCountTrn) {
		MDisCountTrn = mDisCountTrn;
	}

	public String getCheckAddr() {
		return CheckAddr;
	}

	public void setCheckAddr(String checkAddr) {
		CheckAddr = checkAddr;
	}

	public String getTaxNo() {
		return TaxNo;
	}

	public void setTaxNo(String taxNo) {
		TaxNo = taxNo;
	}

	public String getDelayInfo() {
		return DelayInfo;
	}

	public void setDelayInfo(String delayInfo) {
		DelayInfo = delayInfo;
	}

	public String getIfFreight() {
		return IfFreight;
	}

	public void setIfFreight(String ifFreight) {
		IfFreight = ifFreight;
	}

	public String getIfPanCost() {
		return IfPanCost;
	}

	public void setIfPanCost(String ifPanCost) {
		IfPanCost = ifPanCost;
	}

	public String getDocType() {
		return DocType;
	}

	public void setDocType(String docType) {
		DocType = docType;
	}

	public String getAuStaffName() {
		return AuStaffName;
	}

	public void setAuStaffName(String auStaffName) {
		AuStaffName = auStaffName;
	}

	public String getStaffName() {
		return StaffName;
	}

	public void setStaffName(String staffName) {
		StaffName = staffName;
	}

	public String getTel1() {
		return Tel1;
	}

	public void setTel1(String tel1) {
		Tel1 = tel1;
	}

	public String getDistribution() {
		return distribution;
	}

	/**
	 * this. is required because the parameter shadows the field of the same name.
	 */
	public void setDistribution(String distribution) {
		this.distribution = distribution;
	}

	public String getCusName() {
		return CusName;
	}

	public void setCusName(String cusName) {
		CusName = cusName;
	}

	@Override
	public int describeContents() {
		// Zero reports that the parcel holds no special objects such as file descriptors; only
		// strings are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass state goes first, so this class's strings start after whatever
		// BaseResultEntity writes.
		super.writeToParcel(dest, flags);
		// writeString accepts null. The sequence below is the wire format and must match the
		// constructor's reads field by field: swapping DocNo and DocCode here alone would bring a
		// parceled DocNo back in DocCode.
		dest.writeString(this.LinkTel);
		dest.writeString(this.ShouHName);
		dest.writeString(this.DocNo);
		dest.writeString(this.DocCode);
		dest.writeString(this.DocNoBeg);
		dest.writeString(this.StaffNo);
		dest.writeString(this.AuStaff);
		dest.writeString(this.TrnDate);
		dest.writeString(this.PostDate);
		dest.writeString(this.SendDate);
		dest.writeString(this.IfPost);
		dest.writeString(this.FlowState);
		dest.writeString(this.GroupNo);
		dest.writeString(this.IfDel);
		dest.writeString(this.AccPeriod);
		dest.writeString(this.CusNo);
		dest.writeString(this.Memo);
		dest.writeString(this.IfSale);
		dest.writeString(this.TaxKind);
		dest.writeString(this.Amount);
		dest.writeString(this.TaxAmount);
		dest.writeString(this.TAmount);
		dest.writeString(this.InvDocNo);
		dest.writeString(this.AttachSeqno);
		dest.writeString(this.Carriage);
		dest.writeString(this.Company);
		dest.writeString(this.Address);
		dest.writeString(this.Tel);
		dest.writeString(this.Fax);
		dest.writeString(this.OrderDate);
		dest.writeString(this.BankName);
		dest.writeString(this.BankNo);
		dest.writeString(this.LinkMan);
		dest.writeString(this.ExRate);
		dest.writeString(this.ValidityDate);
		dest.writeString(this.AmountTrn);
		dest.writeString(this.TAmountTrn);
		dest.writeString(this.TaxAmountTrn);
		dest.writeString(this.MDisCountTrn);
		dest.writeString(this.CheckAddr);
		dest.writeString(this.TaxNo);
		dest.writeString(this.DelayInfo);
		dest.writeString(this.IfFreight);
		dest.writeString(this.IfPanCost);
		dest.writeString(this.DocType);
		dest.writeString(this.AuStaffName);
		dest.writeString(this.StaffName);
		// Tel1 is followed by distribution and then CusName, which is not declaration order. The
		// constructor mirrors this exact sequence, so both places must change together.
		dest.writeString(this.Tel1);
		dest.writeString(this.distribution);
		dest.writeString(this.CusName);
	}

	/**
	 * Declaring the Parcel constructor removes the implicit default one, so this keeps an empty
	 * instance, with every field null, available for filling through setters.
	 */
	public DD_BaoJia_XQ_GET() {
	}

	/**
	 * Each readString consumes the next string in the parcel and returns null where null was
	 * written. One missing or extra read shifts every later field into the wrong member.
	 */
	protected DD_BaoJia_XQ_GET(Parcel in) {
		this.LinkTel = in.readString();
		this.ShouHName = in.readString();
		this.DocNo = in.readString();
		this.DocCode = in.readString();
		this.DocNoBeg = in.readString();
		this.StaffNo = in.readString();
		this.AuStaff = in.readString();
		this.TrnDate = in.readString();
		this.PostDate = in.readString();
		this.SendDate = in.readString();
		this.IfPost = in.readString();
		this.FlowState = in.readString();
		this.GroupNo = in.readString();
		this.IfDel = in.readString();
		this.AccPeriod = in.readString();
		this.CusNo = in.readString();
		this.Memo = in.readString();
		this.IfSale = in.readString();
		this.TaxKind = in.readString();
		this.Amount = in.readString();
		this.TaxAmount = in.readString();
		this.TAmount = in.readString();
		this.InvDocNo = in.readString();
		this.AttachSeqno = in.readString();
		this.Carriage = in.readString();
		this.Company = in.readString();
		this.Address = in.readString();
		this.Tel = in.readString();
		this.Fax = in.readString();
		this.OrderDate = in.readString();
		this.BankName = in.readString();
		this.BankNo = in.readString();
		this.LinkMan = in.readString();
		this.ExRate = in.readString();
		this.ValidityDate = in.readString();
		this.AmountTrn = in.readString();
		this.TAmountTrn = in.readString();
		this.TaxAmountTrn = in.readString();
		this.MDisCountTrn = in.readString();
		this.CheckAddr = in.readString();
		this.TaxNo = in.readString();
		this.DelayInfo = in.readString();
		this.IfFreight = in.readString();
		this.IfPanCost = in.readString();
		this.DocType = in.readString();
		this.AuStaffName = in.readString();
		this.StaffName = in.readString();
		this.Tel1 = in.readString();
		// Read at the position where writeToParcel writes it, after Tel1 rather than after
		// IfPanCost.
		this.distribution = in.readString();
		this.CusName = in.readString();
	}

	/**
	 * Android looks up a public static field named exactly CREATOR to rebuild a Parcelable, so the
	 * name and modifiers cannot change.
	 */
	public static final Parcelable.Creator<DD_BaoJia_XQ_GET> CREATOR = new Parcelable.Creator<DD_BaoJia_XQ_GET>() {
		@Override
		public DD_BaoJia_XQ_GET createFromParcel(Parcel source) {
			// Delegates to the protected constructor, which reads the fields in write order.
			return new DD_BaoJia_XQ_GET(source);
		}

		@Override
		public DD_BaoJia_XQ_GET[] newArray(int size) {
			// Returns an array of the requested length filled with nulls; a size of 0 gives an
			// empty array.
			return new DD_BaoJia_XQ_GET[size];
		}
	};
}
