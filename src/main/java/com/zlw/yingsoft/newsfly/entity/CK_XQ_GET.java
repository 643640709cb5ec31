/*
 * Holds one record as plain text fields, each with a getter and a setter, plus string constants
 * whose values are field names. Every value is a String, including the amounts, tax figures,
 * exchange rate and date, so nothing is parsed, converted or checked here. A setter stores
 * whatever it is given, null included, and the matching getter returns it unchanged. There is no
 * Parcel code in this class, so it carries its fields only through the accessors and whatever
 * BaseResultEntity provides.
 */
package com.zlw.yingsoft.newsfly.entity;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class CK_XQ_GET extends BaseResultEntity<CK_XQ_GET> {
    /**
     * Address, SendAddress and ShouHName are three separate fields with their own accessors and
     * constants, so setting one never changes the others.
     */
    private String Address;

    public String getSendAddress() {
        return SendAddress;
    }

    public void setSendAddress(String sendAddress) {
        SendAddress = sendAddress;
    }

    /**
     * 送货地址
     */
    private String SendAddress;


    public String getSaleDocNo() {
        return SaleDocNo;
    }

    public void setSaleDocNo(String saleDocNo) {
        SaleDocNo = saleDocNo;
    }

    /**
     * 销售单号
     */
    private String SaleDocNo;
    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    /**
     * 单号
     */
    private String DocNo;

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
    }

    /**
     * 审核人
     */
    private String AuStaffName;
    public String getTel1() {
        return Tel1;
    }

    public void setTel1(String tel1) {
        Tel1 = tel1;
    }

    /**
     * 电话
     */
    private String Tel1;
    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        // The this. here is optional because the parameter differs from the field in case; the
        // value is stored as given.
        this.StaffName = staffName;
    }

    /**
     * 销货部门
     */
    private String StaffName;



    /**
     * 业务类型编码
     */
    private String DocType;

    /**
     * 发货地址
     */
    private String ShouHName;

    /**
     * The amount comes back exactly as stored, so any calculation must parse it first. For
     * example, new BigDecimal("12.50") works, but it throws NumberFormatException for "" or
     * non-numeric text and NullPointerException for null.
     */
    public String getTAmountTrn() {
        return TAmountTrn;
    }

    public void setTAmountTrn(String TAmountTrn) {
        // The parameter has the same name as the field, so this. is required; without it the line
        // would assign the parameter to itself and the field would stay null.
        this.TAmountTrn = TAmountTrn;
    }

    /**
     * 本位币金额
     */
    private String TAmountTrn;

    /**
     * This field is independent of TAmountTrn, and nothing here derives one from the other or
     * checks that they agree.
     */
    public String getTaxAmountTrn() {
        return TaxAmountTrn;
    }

    public void setTaxAmountTrn(String Tax_Amount_Trn) {
        this.TaxAmountTrn = Tax_Amount_Trn;
    }

    /**
     * 含税金额
     */
    private String TaxAmountTrn;

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String Memo) {
        // This setter has the same shadowing as setTAmountTrn: this. is what makes the assignment
        // reach the field rather than the parameter.
        this.Memo = Memo;
    }

    /**
     * 备注
     */
    private String Memo;
    /**
     * The date is text in whatever form the setter received, and no format is checked or
     * converted.
     */
    public String getTrnDate() {
        return TrnDate;
    }

    public void setTrnDate(String TrnDate) {
        this.TrnDate = TrnDate;
    }

    /**
     * 日期
     */
    private String TrnDate;

    public String getAuStaff() {
        return AuStaff;
    }

    public void setAuStaff(String Au_Staff) {
        this.AuStaff = Au_Staff;
    }

    /**
     *记账人员
     */
    private String AuStaff;

    public String getTaxKind() {
        return TaxKind;
    }

    public void setTaxKind(String TaxKind) {
        this.TaxKind = TaxKind;
    }

    /**
     * 税别
     */
    private String TaxKind;

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String Link_Man) {
        this.LinkMan = Link_Man;
    }

    /**
     * 联系人
     */
    private String LinkMan;

    public String getLinkManTel() {
        return LinkManTel;
    }

    public void setLinkManTel(String LinkManTel) {
        this.LinkManTel = LinkManTel;
    }

    /**
     * 联系人电话
     */
    private String LinkManTel;

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String Cus_No) {
        this.CusNo = Cus_No;
    }

    /**
     * 客户编码
     */
    private String CusNo;

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String CusName) {
        this.CusName = CusName;
    }

    /**
     * 客户名称
     */
    private String CusName;

    public String getAccPeriod() {
        return AccPeriod;
    }

    public void setAccPeriod(String AccPeriod) {
        this.AccPeriod = AccPeriod;
    }

    /**
     * 账期
     */
    private String AccPeriod;

    /**
     * The rate is returned as text, so multiplying an amount by it means parsing both values
     * first, as described for TAmountTrn.
     */
    public String getExRate() {
        return ExRate;
    }

    public void setExRate(String ExRate) {
        this.ExRate = ExRate;
    }

    /**
     * 汇率
     */
    private String ExRate;

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String StaffNo) {
        this.StaffNo = StaffNo;
    }

    /**
     * 业务
     */
    private String StaffNo;

    public String getDocType() {
        return DocType;
    }

    public void setDocType(String DocType) {
        this.DocType = DocType;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        // The parameter shadows the field here too, so this.Address refers to the field declared
        // at the top of the class.
        this.Address = Address;
    }


    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String LinkTel) {
        this.LinkTel = LinkTel;
    }

    /**
     * 联系方式
     */
    private String LinkTel;

    public String getShouHName() {
        return ShouHName;
    }

    public void setShouHName(String ShouHName) {
        this.ShouHName = ShouHName;
    }


    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    /**
     * 总金额
     */
    private String Amount;

    /**
     * Each constant's value is exactly the name of one field above; for example, TAXAMOUNTTRN is
     * "TaxAmountTrn". If a field is renamed without updating its constant, the two no longer
     * agree. Not every field has a constant: CusName has none.
     */
    public static final String TAXAMOUNTTRN = "TaxAmountTrn";
    public static final String SALEDOCNO = "SaleDocNo";
    public static final String AMOUNT = "Amount";
    public static final String ADDRESS = "Address";
    public static final String STAFFNAME = "StaffName";
    public static final String TEL1 = "Tel1";
    public static final String AUSTAFFNAME = "AuStaffName";
    public static final String DOCNO = "DocNo";
    public static final String TAMOUNTTRN = "TAmountTrn";
    public static final String MEMO = "Memo";
    public static final String TRNDATE = "TrnDate";
    public static final String EXRATE = "ExRate";
    public static final String STAFFNO = "StaffNo";
    public static final String DOCTYPE = "DocType";
    public static final String AUSTAFF = "AuStaff";
    public static final String TAXKIND = "TaxKind";
    public static final String LINKMAN = "LinkMan";
    public static final String LINKMANTEL = "LinkManTel";
    public static final String CUSNO = "CusNo";
    public static final String ACCPERIOD = "AccPeriod";
    public static final String LINKTEL = "LinkTel";
    public static final String SENDADDRESS = "SendAddress";
    public static final String SHOUHNAME = "ShouHName";

}
