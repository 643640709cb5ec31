/*
 * Holds the detail record of one sales lead as fifty-three String fields covering the customer,
 * contact channels, location, assigned staff, evaluation activity, product demand and lead
 * bookkeeping, each with a plain getter and setter. The class is an Android Parcelable.
 * writeToParcel lets BaseResultEntity write its part first and then writes every field in
 * declaration order. The protected Parcel constructor, reached through CREATOR, reads this class's
 * fields back in that same order, so the two lists must stay aligned. The String constants at the
 * end spell out each field name.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * 销售线索详情返回data
 */

public class XiaoShouXianSuoXaingQing extends BaseResultEntity<XiaoShouXianSuoXaingQing> {
    //销售线索需求Model
    private   String	      CusName;          //客户名称
    /**
     * Every field, dates, quantities and amounts included, is kept as the raw String received.
     * Nothing in this class parses, validates or trims a value, so a null or empty value passes
     * through unchanged.
     */
    private   String	      StaffName;        //销售人员名称
    private   String	      DeptTitle;        //销售人员所属部门名称
    private   String	      Tel;              //固定电话
    private   String	      MobilePhone;      //手机
    private   String	      EmailQQ;          //邮件，QQ号
    private   String	      QQWX1;            //微信
    private   String	      AreaName;         //地区名称
    private   String	      CusTypeName;      //客户类型名称
    private   String	      Province;         //省
    private   String	      CusAddress;       //详细地址
    private   String	      YGName;	        //意向等级
    private   String	      CusInfoSourceMemo;//客户信息来源
    private   String	      CusSourceMemo;    //来源
    private   String	      InfoSourceName;   //信息来源明细
    private   String	      Memo;             //备注
    private   String	      City;             //市
    private   String	      ClueName;         //客户信息
    private   String	      SFName;           //是否主要信息
    private   String	      JSQName;          //有否其他备用电话
    private   String	      SCQName;	        //销售人员转移是否加入输出池
    private   String	      ActName;          //客户评估活动
    private   String           ActContent;       //客户评估活动说明
    /**
     * BegDate and EndDate are plain text with no format enforced here, so sorting or comparing
     * them as dates needs parsing by the caller.
     */
    private   String           BegDate;          //开始时间
    private   String           EndDate;          //结束时间
    private   String           ifActedName;      //活动状态
    private   String           ResonName;        //线索原因
    private   String	      ziName;           //线索特征
    private   String	      ZGDJName;         //客户资金等级
    /**
     * XQQty and, further down, NeedStk are quantities held as text. Arithmetic on them needs
     * parsing first, and Integer.parseInt would throw NumberFormatException on an empty or
     * non-numeric value.
     */
    private   String	      XQQty;          //需求测量单位数
    private   String	      DCWJName;         //调查问卷编码
    private   String	      AskSpec;          //询价规格
    private   String	      NeedStk;          //需求件数
    private   String	      CatalogName;      //产品大类
    private   String	      SaleAndServerName;//产品型号
    private   String	      ShapeName;        //功能
    private   String	      IfDel;            //是否有效
    private   String	      DealerName;       //打样厂商
    private   String	      AskStk;           //询价结果
    private   String	      Description;      //线索相关说明
    private   String	      SaleName;         //客户需求
    private   String	      LID;              //线索编码
    private   String	      LIDName;          //线索名称
    /**
     * IfActed and ifActedName are independent fields, and nothing here keeps them in step. Setting
     * one leaves the other as it was.
     */
    private   String	      IfActed;          //是否参加活动
    /**
     * Each staff reference is kept as a pair, FindStaff with FindStaffName and ChargeStaff with
     * ChargeStaffName. Changing the code does not touch the matching name.
     */
    private   String	      FindStaff;        //发现者
    private   String	      FindStaffName;    //发现者名称
    private   String	      LIDGrade;         //线索级别
    private   String	      ChargeStaff;      //负责人
    private   String	      ChargeStaffName;  //负责人名称
    private   String	      CusNo;            //客户编号
    /**
     * LIDAmt is an amount stored as a String, so it keeps whatever decimal form was supplied
     * instead of passing through a floating type.
     */
    private   String	      LIDAmt;           //金额
    private   String	      CreateDate;       //创建日期
    private   String	      AuStaffName;      //审核人

    /**
     * The accessors below are plain reads and writes with no checks. Null is accepted and returned
     * as stored, and a String needs no defensive copy because it is immutable.
     */
    public String getCusName() {
        return CusName;
    }

    /**
     * The field and the parameter differ only in the case of the first letter, so the bare name
     * CusName already refers to the field and needs no this.
     */
    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getDeptTitle() {
        return DeptTitle;
    }

    public void setDeptTitle(String deptTitle) {
        DeptTitle = deptTitle;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getEmailQQ() {
        return EmailQQ;
    }

    public void setEmailQQ(String emailQQ) {
        EmailQQ = emailQQ;
    }

    public String getQQWX1() {
        return QQWX1;
    }

    /**
     * The parameter has exactly the same name as the field, so this. is required. Without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setQQWX1(String QQWX1) {
        this.QQWX1 = QQWX1;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getCusTypeName() {
        return CusTypeName;
    }

    public void setCusTypeName(String cusTypeName) {
        CusTypeName = cusTypeName;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCusAddress() {
        return CusAddress;
    }

    public void setCusAddress(String cusAddress) {
        CusAddress = cusAddress;
    }

    public String getYGName() {
        return YGName;
    }

    /**
     * This is the same shadowing as in setQQWX1: this.YGName names the field and the bare YGName
     * names the parameter.
     */
    public void setYGName(String YGName) {
        this.YGName = YGName;
    }

    public String getCusInfoSourceMemo() {
        return CusInfoSourceMemo;
    }

    public void setCusInfoSourceMemo(String cusInfoSourceMemo) {
        CusInfoSourceMemo = cusInfoSourceMemo;
    }

    public String getCusSourceMemo() {
        return CusSourceMemo;
    }

    public void setCusSourceMemo(String cusSourceMemo) {
        CusSourceMemo = cusSourceMemo;
    }

    public String getInfoSourceName() {
        return InfoSourceName;
    }

    public void setInfoSourceName(String infoSourceName) {
        InfoSourceName = infoSourceName;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getClueName() {
        return ClueName;
    }

    public void setClueName(String clueName) {
        ClueName = clueName;
    }

    public String getSFName() {
        return SFName;
    }

    public void setSFName(String SFName) {
        this.SFName = SFName;
    }

    public String getJSQName() {
        return JSQName;
    }

    public void setJSQName(String JSQName) {
        this.JSQName = JSQName;
    }

    public String getSCQName() {
        return SCQName;
    }

    public void setSCQName(String SCQName) {
        this.SCQName = SCQName;
    }

    public String getActName() {
        return ActName;
    }

    public void setActName(String actName) {
        ActName = actName;
    }

    public String getActContent() {
        return ActContent;
    }

    public void setActContent(String actContent) {
        ActContent = actContent;
    }

    public String getBegDate() {
        return BegDate;
    }

    public void setBegDate(String begDate) {
        BegDate = begDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getIfActedName() {
        return ifActedName;
    }

    /**
     * The field keeps a lowercase initial, ifActedName, unlike most of its neighbours, so the
     * parameter shadows it and this. is needed.
     */
    public void setIfActedName(String ifActedName) {
        this.ifActedName = ifActedName;
    }

    public String getResonName() {
        return ResonName;
    }

    public void setResonName(String resonName) {
        ResonName = resonName;
    }

    public String getZiName() {
        return ziName;
    }

    /**
     * ziName also starts in lowercase, so the parameter shares the field's name and the assignment
     * goes through this.
     */
    public void setZiName(String ziName) {
        this.ziName = ziName;
    }

    public String getZGDJName() {
        return ZGDJName;
    }

    public void setZGDJName(String ZGDJName) {
        this.ZGDJName = ZGDJName;
    }

    public String getXQQty() {
        return XQQty;
    }

    public void setXQQty(String XQQty) {
        this.XQQty = XQQty;
    }

    public String getDCWJName() {
        return DCWJName;
    }

    public void setDCWJName(String DCWJName) {
        this.DCWJName = DCWJName;
    }

    public String getAskSpec() {
        return AskSpec;
    }

    public void setAskSpec(String askSpec) {
        AskSpec = askSpec;
    }

    public String getNeedStk() {
        return NeedStk;
    }

    public void setNeedStk(String needStk) {
        NeedStk = needStk;
    }

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        CatalogName = catalogName;
    }

    public String getSaleAndServerName() {
        return SaleAndServerName;
    }

    public void setSaleAndServerName(String saleAndServerName) {
        SaleAndServerName = saleAndServerName;
    }

    public String getShapeName() {
        return ShapeName;
    }

    public void setShapeName(String shapeName) {
        ShapeName = shapeName;
    }

    public String getIfDel() {
        return IfDel;
    }

    public void setIfDel(String ifDel) {
        IfDel = ifDel;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getAskStk() {
        return AskStk;
    }

    public void setAskStk(String askStk) {
        AskStk = askStk;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getSaleName() {
        return SaleName;
    }

    public void setSaleName(String saleName) {
        SaleName = saleName;
    }

    public String getLID() {
        return LID;
    }

    /**
     * Both LID and LIDName are shadowed by their setter parameters, so each setter writes through
     * this.
     */
    public void setLID(String LID) {
        this.LID = LID;
    }

    public String getLIDName() {
        return LIDName;
    }

    public void setLIDName(String LIDName) {
        this.LIDName = LIDName;
    }

    public String getIfActed() {
        return IfActed;
    }

    public void setIfActed(String ifActed) {
        IfActed = ifActed;
    }

    public String getFindStaff() {
        return FindStaff;
    }

    public void setFindStaff(String findStaff) {
        FindStaff = findStaff;
    }

    public String getFindStaffName() {
        return FindStaffName;
    }

    public void setFindStaffName(String findStaffName) {
        FindStaffName = findStaffName;
    }

    public String getLIDGrade() {
        return LIDGrade;
    }

    public void setLIDGrade(String LIDGrade) {
        this.LIDGrade = LIDGrade;
    }

    public String getChargeStaff() {
        return ChargeStaff;
    }

    public void setChargeStaff(String chargeStaff) {
        ChargeStaff = chargeStaff;
    }

    public String getChargeStaffName() {
        return ChargeStaffName;
    }

    public void setChargeStaffName(String chargeStaffName) {
        ChargeStaffName = chargeStaffName;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getLIDAmt() {
        return LIDAmt;
    }

    public void setLIDAmt(String LIDAmt) {
        this.LIDAmt = LIDAmt;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
    }

    /**
     * This class's part of the parcel is one writeString per field, in declaration order.
     * Parcel.writeString accepts null, so an unset field is written as a null marker and
     * readString later returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calling super first puts the base class's data in the parcel ahead of these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.CusName);
        dest.writeString(this.StaffName);
        dest.writeString(this.DeptTitle);
        dest.writeString(this.Tel);
        dest.writeString(this.MobilePhone);
        dest.writeString(this.EmailQQ);
        dest.writeString(this.QQWX1);
        dest.writeString(this.AreaName);
        dest.writeString(this.CusTypeName);
        dest.writeString(this.Province);
        dest.writeString(this.CusAddress);
        dest.writeString(this.YGName);
        dest.writeString(this.CusInfoSourceMemo);
        dest.writeString(this.CusSourceMemo);
        dest.writeString(this.InfoSourceName);
        dest.writeString(this.Memo);
        dest.writeString(this.City);
        dest.writeString(this.ClueName);
        dest.writeString(this.SFName);
        dest.writeString(this.JSQName);
        dest.writeString(this.SCQName);
        dest.writeString(this.ActName);
        dest.writeString(this.ActContent);
        dest.writeString(this.BegDate);
        dest.writeString(this.EndDate);
        // The position in the sequence matters here, not the field name: the constructor assigns
        // by read order alone.
        dest.writeString(this.ifActedName);
        dest.writeString(this.ResonName);
        dest.writeString(this.ziName);
        dest.writeString(this.ZGDJName);
        dest.writeString(this.XQQty);
        dest.writeString(this.DCWJName);
        dest.writeString(this.AskSpec);
        dest.writeString(this.NeedStk);
        dest.writeString(this.CatalogName);
        dest.writeString(this.SaleAndServerName);
        dest.writeString(this.ShapeName);
        dest.writeString(this.IfDel);
        dest.writeString(this.DealerName);
        dest.writeString(this.AskStk);
        dest.writeString(this.Description);
        dest.writeString(this.SaleName);
        dest.writeString(this.LID);
        dest.writeString(this.LIDName);
        dest.writeString(this.IfActed);
        dest.writeString(this.FindStaff);
        dest.writeString(this.FindStaffName);
        dest.writeString(this.LIDGrade);
        dest.writeString(this.ChargeStaff);
        dest.writeString(this.ChargeStaffName);
        dest.writeString(this.CusNo);
        dest.writeString(this.LIDAmt);
        dest.writeString(this.CreateDate);
        // This is the last write. A field added to the class must be written after this line and
        // read after AuStaffName in the Parcel constructor.
        dest.writeString(this.AuStaffName);
    }

    /**
     * The no-argument constructor leaves every field null. Callers fill it through the setters.
     */
    public XiaoShouXianSuoXaingQing() {
    }

    /**
     * Reads strings strictly in the order writeToParcel writes this class's fields. Reading one
     * out of turn shifts the values into the wrong fields: if the Tel and MobilePhone reads were
     * swapped, the mobile number would land in Tel and the fixed line in MobilePhone.
     */
    protected XiaoShouXianSuoXaingQing(Parcel in) {
        this.CusName = in.readString();
        this.StaffName = in.readString();
        this.DeptTitle = in.readString();
        this.Tel = in.readString();
        this.MobilePhone = in.readString();
        this.EmailQQ = in.readString();
        this.QQWX1 = in.readString();
        this.AreaName = in.readString();
        this.CusTypeName = in.readString();
        this.Province = in.readString();
        this.CusAddress = in.readString();
        this.YGName = in.readString();
        this.CusInfoSourceMemo = in.readString();
        this.CusSourceMemo = in.readString();
        this.InfoSourceName = in.readString();
        this.Memo = in.readString();
        this.City = in.readString();
        this.ClueName = in.readString();
        this.SFName = in.readString();
        this.JSQName = in.readString();
        this.SCQName = in.readString();
        this.ActName = in.readString();
        this.ActContent = in.readString();
        this.BegDate = in.readString();
        this.EndDate = in.readString();
        this.ifActedName = in.readString();
        this.ResonName = in.readString();
        this.ziName = in.readString();
        this.ZGDJName = in.readString();
        this.XQQty = in.readString();
        this.DCWJName = in.readString();
        this.AskSpec = in.readString();
        this.NeedStk = in.readString();
        this.CatalogName = in.readString();
        this.SaleAndServerName = in.readString();
        this.ShapeName = in.readString();
        this.IfDel = in.readString();
        this.DealerName = in.readString();
        this.AskStk = in.readString();
        this.Description = in.readString();
        this.SaleName = in.readString();
        this.LID = in.readString();
        this.LIDName = in.readString();
        this.IfActed = in.readString();
        this.FindStaff = in.readString();
        this.FindStaffName = in.readString();
        this.LIDGrade = in.readString();
        this.ChargeStaff = in.readString();
        this.ChargeStaffName = in.readString();
        this.CusNo = in.readString();
        this.LIDAmt = in.readString();
        this.CreateDate = in.readString();
        // This final read matches the final write of AuStaffName. The constructor has fifty-three
        // reads and writeToParcel has fifty-three field writes, so both sequences are the same
        // length.
        this.AuStaffName = in.readString();
    }

    /**
     * Returns 0 because only strings are written. There is no file descriptor that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static final field named exactly CREATOR to turn a parcel back
     * into an object, so its name and modifiers must not change.
     */
    public static final Parcelable.Creator<XiaoShouXianSuoXaingQing> CREATOR = new Parcelable.Creator<XiaoShouXianSuoXaingQing>() {
        @Override
        public XiaoShouXianSuoXaingQing createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which callers outside the package and
            // subclasses cannot reach directly.
            return new XiaoShouXianSuoXaingQing(source);
        }

        @Override
        public XiaoShouXianSuoXaingQing[] newArray(int size) {
            // Returns an array of the requested size holding only nulls. The platform uses it when
            // it unparcels an array of this type.
            return new XiaoShouXianSuoXaingQing[size];
        }
    };


    /**
     * Each constant holds a field name as a string, one per field in declaration order. They are
     * not tied to the fields by the compiler, so renaming a field leaves its constant unchanged.
     */
    public static final String CUSNAME = "CusName";
    public static final String STAFFNAME = "StaffName";
    public static final String DEPTTITLE = "DeptTitle";
    public static final String TEL = "Tel";
    public static final String MOBILEPHONE = "MobilePhone";
    public static final String EMAILQQ = "EmailQQ";
    public static final String QQWX = "QQWX";
    public static final String AREANAME = "AreaName";
    public static final String CUSTYPENAME = "CusTypeName";
    public static final String PROVINCE = "Province";
    public static final String CUSADDRESS = "CusAddress";
    public static final String YGNAME = "YGName";
    public static final String CUSINFOSOURCEMEMO = "CusInfoSourceMemo";
    public static final String CUSSOURCEMEMO = "CusSourceMemo";
    public static final String INFOSOURCENAME = "InfoSourceName";
    public static final String MEMO = "Memo";
    public static final String CITY = "City";
    public static final String CLUENAME = "ClueName";
    public static final String SFNAME = "SFName";
    public static final String JSQNAME = "JSQName";
    public static final String SCQNAME = "SCQName";
    public static final String ACTNAME = "ActName";
    public static final String ACTCONTENT = "ActContent";
    public static final String BEGDATE = "BegDate";
    public static final String ENDDATE = "EndDate";
    /**
     * The literal keeps the field's lowercase initial, so it reads "ifActedName" and not
     * "IfActedName".
     */
    public static final String IFACTEDNAME = "ifActedName";
    public static final String RESONNAME = "ResonName";
    /**
     * The literal keeps the lowercase spelling "ziName", matching the field.
     */
    public static final String ZINAME = "ziName";
    public static final String ZGDJNAME = "ZGDJName";
    public static final String XQQTY = "XQQty";
    public static final String DCWJNAME = "DCWJName";
    public static final String ASKSPEC = "AskSpec";
    public static final String NEEDSTK = "NeedStk";
    public static final String CATALOGNAME = "CatalogName";
    public static final String SALEANDSERVERNAME = "SaleAndServerName";
    public static final String SHAPENAME = "ShapeName";
    public static final String IFDEL = "IfDel";
    public static final String DEALERNAME = "DealerName";
    public static final String ASKSTK = "AskStk";
    public static final String DESCRIPTION = "Description";
    public static final String SALENAME = "SaleName";
    /**
     * This constant is named LID1 while holding "LID". A static field called LID would clash with
     * the instance field of that name and fail to compile.
     */
    public static final String LID1 = "LID";
    public static final String LIDNAME = "LIDName";
    public static final String IFACTED = "IfActed";
    public static final String FINDSTAFF = "FindStaff";
    public static final String FINDSTAFFNAME = "FindStaffName";
    public static final String LIDGRADE = "LIDGrade";
    public static final String CHARGESTAFF = "ChargeStaff";
    public static final String CHARGESTAFFNAME = "ChargeStaffName";
    public static final String CUSNO = "CusNo";
    public static final String LIDAMT = "LIDAmt";
    public static final String CREATEDATE = "CreateDate";
    public static final String AUSTAFFNAME = "AuStaffName";
}
