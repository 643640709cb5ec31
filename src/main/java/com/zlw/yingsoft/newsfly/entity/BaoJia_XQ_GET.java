/*
 * Holds one record of header data as 49 string fields and carries it between Android components
 * through a Parcel. The field comments describe it as a quote document. Code, date, flag and
 * amount fields are all kept as text. writeToParcel lets BaseResultEntity write its own data
 * first, then writes every field in one fixed sequence. CREATOR rebuilds an object through the
 * protected Parcel constructor, which reads the strings back in that same sequence, so the two
 * lists must be edited together. The getters and setters read and assign fields directly, with no
 * checks or conversion, and the string constants hold field names as text.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoJia_XQ_GET extends BaseResultEntity<BaoJia_XQ_GET> {
//    DocNo	string	报价单单号
//    DocCode	string	存货代码
//    DocNoBeg	string	起始单号
//    StaffNo	string	部门编号
//    AuStaff	string	审核人员
//    TrnDate	string	录入日期
//    PostDate	string	计划发货日期
//    SendDate	string	报价日期
//    IfPost	string	是否入账
//    FlowState	string	报价状态 0：未报价1：保存2：已报价3-未成交；4-已成交
//    GroupNo	string	账套号
//    IfDel	string	0:待审；1:已审；2:不通过
//    AccPeriod	string	会计期间
//    CusNo	string	客户编号
//    Memo	string	备注
//    IfSale	string	是否压库销售0：否1：是
//    TaxKind	string	税种  1：17 3：4：6：
//    Amount	string	金额
//    TaxAmount	string	税额
//    TAmount	string	合计金额
//    InvDocNo	string	关联订单
//    AttachSeqno	string
//    Carriage	string	运杂费
//    Company	string	单位名称
//    Address	string	单位地址
//    Tel	string	电话
//    Fax	string	传真
//    OrderDate	string	客户确认日期
//    BankName	string	银行名称
//    BankNo	string	银行账号
//    LinkMan	string	联系人
//    ValidityDate	string	报价有效期至
//    AmountTrn	string	合计外币金额
//    TAmountTrn	string	合计外币金额
//    TaxAmountTrn	string	税额外币
//    MDisCountTrn	string	折扣外币
//    CheckAddr	string	指定复核地址
//    TaxNo	string	经销商纳税人识别号
//    DelayInfo	string	延期原因
//    IfPanCost	string	是否计入成本0否  1是
//    IfFreight	string	是否含运费
//    DocType	string	单据类型为  10表示关联采购订单生成的报价单
//    austaffname	string	审核人
//    staffname	string	经手人
//    Tel1	string	联系方式
//    cusname	string	客户名称
//    LinkTel	String	联系电话
//    ShouHName	String	客户收货地址
    public static final String ACCPERIOD="AccPeriod";
    /**
     * Each constant holds a field's name as a string, spelled and cased exactly as the field is,
     * including the lower-case austaffname, cusname and staffname. EXTATE, MAMO and SANDDATE hold
     * "ExRate", "Memo" and "SendDate" respectively. The constants are sorted by constant name, not
     * by declaration or Parcel order, so they can't be used to find where a field sits in the
     * Parcel. Nothing links a constant to its field, so renaming a field leaves the constant's
     * text unchanged until it is edited by hand.
     */
    public static final String ADDRESS="Address";
    public static final String AMOUNT="Amount";
    public static final String AMOUNTTRN="AmountTrn";
    public static final String ATTACHSEQNO="AttachSeqno";
    public static final String AUSTAFF="AuStaff";
    public static final String AUSTAFFNAME="austaffname";
    public static final String BANKNAME="BankName";
    public static final String BANKNO="BankNo";
    public static final String CARRIAGE="Carriage";
    public static final String CHECKADDR="CheckAddr";
    public static final String COMPANY="Company";
    public static final String CUSNAME="cusname";
    public static final String CUSNO="CusNo";
    public static final String DELAYINFO="DelayInfo";
    public static final String DOCCODE="DocCode";
    public static final String DOCNO="DocNo";
    public static final String DOCNOBEG="DocNoBeg";
    public static final String DOCTYPE="DocType";
    public static final String EXTATE="ExRate";
    public static final String FAX="Fax";
    public static final String FLOWSTATE="FlowState";
    public static final String GROUPNO="GroupNo";
    public static final String IFDEL="IfDel";
    public static final String IFFREIGHT="IfFreight";
    public static final String IFPANCOST="IfPanCost";
    public static final String IFPOST="IfPost";
    public static final String IFSALE="IfSale";
    public static final String INVDOCNO="InvDocNo";
    public static final String LINKMAN="LinkMan";
    public static final String LINKTEL="LinkTel";
    public static final String MAMO="Memo";
    public static final String MDISCOUNTTRN="MDisCountTrn";
    public static final String ORDERDATE="OrderDate";
    public static final String POSTDATE="PostDate";
    public static final String SANDDATE="SendDate";
    public static final String SHOUHNAME="ShouHName";
    public static final String STAFFNAME="staffname";
    public static final String STAFFNO="StaffNo";
    public static final String TAMOUNT="TAmount";
    public static final String TAMOUNTTRN="TAmountTrn";
    public static final String TAXAMOUNT="TaxAmount";
    public static final String TAXAMOUNTTRN="TaxAmountTrn";
    public static final String TAXKIND="TaxKind";
    public static final String TAXNO="TaxNo";
    public static final String TEL="Tel";
    public static final String TEL1="Tel1";
    public static final String TRNDATE="TrnDate";
    public static final String VALIDITYDATE="ValidityDate";

    /**
     * LinkTel and ShouHName are declared apart from the other fields, but in the Parcel layout
     * they come first. writeToParcel and the Parcel constructor both handle these two ahead of
     * DocNo.
     */
    private String LinkTel;

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String linkTel) {
        LinkTel = linkTel;
    }

    public String getShouHName() {
        return ShouHName;
    }

    public void setShouHName(String shouHName) {
        ShouHName = shouHName;
    }

    private String ShouHName;
    public String getDocNo() {
        return DocNo;
    }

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

    /**
     * The parameter has the same name as the field, so the assignment needs this. on the left.
     * Without it, the parameter would be assigned to itself and the field would keep its old
     * value. setTAmountTrn, setMDisCountTrn, setAustaffname, setStaffname and setCusname follow
     * the same pattern.
     */
    public void setTAmount(String TAmount) {
        this.TAmount = TAmount;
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

    /**
     * ExRate has no row in the table at the top of the class, but it is handled like every other
     * field. In the Parcel it travels between LinkMan and ValidityDate, and its constant is
     * EXTATE.
     */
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

    public void setTAmountTrn(String TAmountTrn) {
        this.TAmountTrn = TAmountTrn;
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

    public void setMDisCountTrn(String MDisCountTrn) {
        this.MDisCountTrn = MDisCountTrn;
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

    public String getAustaffname() {
        return austaffname;
    }

    public void setAustaffname(String austaffname) {
        this.austaffname = austaffname;
    }

    public String getStaffname() {
        return staffname;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    public String getTel1() {
        return Tel1;
    }

    public void setTel1(String tel1) {
        Tel1 = tel1;
    }

    public String getCusname() {
        return cusname;
    }

    public void setCusname(String cusname) {
        this.cusname = cusname;
    }

    /**
     * Every value is a String, including dates, amounts and coded flags such as IfDel and IfSale,
     * so this class never parses, validates or range-checks them. A field that was never set stays
     * null; writeString accepts a null and readString returns null for it, so a null survives a
     * round trip through the Parcel.
     */
    private String DocNo;
    private String DocCode;//存货代码
    private String DocNoBeg;//起始单号
    private String StaffNo;//部门编号
    private String AuStaff;
    private String TrnDate;//录入日期
    private String PostDate;//计划发货日期
    private String SendDate;//报价日期
    private String IfPost;//是否入账
    private String FlowState;//报价状态
    private String GroupNo;//账套号
    private String IfDel;//0:待审；1:已审；2:不通过
    private String AccPeriod;//会计期间
    private String CusNo;//客户编号
    private String Memo;//备注
    private String IfSale;//是否压库销售0：否1：是
    private String TaxKind;//税种
    private String Amount;//金额
    private String TaxAmount;//税额
    /**
     * Amount, TaxAmount and TAmount are stored independently. No code here adds Amount and
     * TaxAmount to produce TAmount, so they agree only if whoever sets them makes them agree. The
     * same holds for the foreign-currency fields AmountTrn, TaxAmountTrn and TAmountTrn.
     */
    private String TAmount;//合计金额
    private String InvDocNo;//关联订单
    private String AttachSeqno;
    private String Carriage;//运杂费
    private String Company;//单位名称
    private String Address;//单位地址
    private String Tel;//电话
    private String Fax;//传真
    private String OrderDate;//客户确认日期
    private String BankName;//银行名称
    private String BankNo;//银行帐号
    private String LinkMan ;//联系人
    private String ExRate;//汇率
    private String ValidityDate;//报价有效期至
    private String AmountTrn;//合计外币金额
    private String TAmountTrn;//合计外币金额
    private String TaxAmountTrn;//税额外币
    private String MDisCountTrn;//折扣外币
    private String CheckAddr;//指定复核地址
    private String TaxNo;//经销商纳税人识别号
    private String DelayInfo;//延期原因
    private String IfFreight;//是否含运费
    private String IfPanCost;//是否计入成本
    private String DocType;//单据类型为 10 表示关联采购订单生成的报价单
    private String austaffname;//审核人
    private String staffname;//经手人
    private String Tel1;//联系方式
    private String cusname;//客户名称


    /**
     * Android unparcels a Parcelable by finding this public static CREATOR field by name.
     * createFromParcel passes the Parcel to the protected constructor, which does all the reading.
     * newArray(3) returns a three-slot array whose entries are all null until they are filled.
     */
    public static final Parcelable.Creator<BaoJia_XQ_GET> CREATOR = new Parcelable.Creator<BaoJia_XQ_GET>() {
        @Override
        public BaoJia_XQ_GET createFromParcel(Parcel in) {
            return new BaoJia_XQ_GET(in);
        }

        @Override
        public BaoJia_XQ_GET[] newArray(int size) {
            return new BaoJia_XQ_GET[size];
        }
    };

    /**
     * Returning 0 declares that the flattened data holds no special objects such as file
     * descriptors; everything this class writes is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position only, with no field names, so the sequence of writeString
     * calls is the whole format. For example, if a new write were added right after DocNo and no
     * matching read were added to the constructor, DocCode would receive the new value, each later
     * field would shift by one, and cusname would receive nothing the constructor asked for.
     * super.writeToParcel runs first, so whatever the base class writes sits ahead of these 49
     * strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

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
        dest.writeString(this.austaffname);
        dest.writeString(this.staffname);
        dest.writeString(this.Tel1);
        dest.writeString(this.cusname);
    }

    /**
     * Java gives no implicit no-arg constructor once another constructor is declared. This
     * explicit one therefore keeps new BaoJia_XQ_GET() available, and every field starts as null.
     */
    public BaoJia_XQ_GET() {
    }

    /**
     * Reads 49 strings in the same sequence writeToParcel writes them, LinkTel first and cusname
     * last. Each readString consumes the next value in the Parcel, so reordering any line here
     * without the matching change in writeToParcel silently puts values into the wrong fields; no
     * type check catches it, because every value is a string.
     */
    protected BaoJia_XQ_GET(Parcel in) {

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
        this.austaffname = in.readString();
        this.staffname = in.readString();
        this.Tel1 = in.readString();
        this.cusname = in.readString();
    }
}
