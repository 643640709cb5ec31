/*
 * Holds one record of fifty-six String fields with plain getters and setters, a block of String
 * constants holding key text, and Parcelable support so an instance can be written to an
 * android.os.Parcel and rebuilt from it. writeToParcel lets the superclass write first and then
 * writes all fields in declaration order. CREATOR hands the Parcel to the protected constructor,
 * which reads them back in that same order. These two sequences are the only link between sender
 * and receiver, so they must name the same fields in the same order. No value is parsed or
 * checked: quantities, amounts, dates and flags stay as raw text and may be null.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * The type argument of BaseResultEntity is this class itself.
 */
public class XiaoShouJiHuiXaingQing extends BaseResultEntity<XiaoShouJiHuiXaingQing> {
    /**
     * All fields are Strings that are never parsed, defaulted or validated, so "3" in DSQty or
     * "1500.00" in Amount is carried as text, and a field that was never set stays null.
     */
    private String CID1;
    private String ChanceName;
    private String FinallyCusName;
    private String CushyName;
    private String JieChuFang;
    private String ZTBNo;
    private String YingYongDian;
    private String KeHuXinYongDengJi;
    private String ProjectType;
    private String AssetsType;
    private String CusName;
    private String IfZTB;
    private String FinaPrice;
    private String CreateDate;
    private String JieDate;
    private String InDate;
    private String AnZhuangRiQi;
    private String ComName;
    private String JZCPMC1;
    private String JZCPGG1;
    private String DSQty;
    private String DSAmount;
    private String Memo;
    private String Fullname;
    private String Amount;
    private String GongHuoRiQi;
    /**
     * provinceName and cityName start lower-case, unlike their neighbours; their accessors are
     * still getProvinceName and getCityName, and their key constants keep the lower-case spelling.
     */
    private String provinceName;
    private String cityName;
    private String KehuProvinceName;
    private String SourceName;
    private String StaffName;
    private String IfClose;
    private String StkNo;
    private String YXQty;
    private String YXAmount;
    private String StkName;
    private String Spec;
    private String IsStandard;
    private String FollowType;
    private String Grade;
    private String OrderNo;
    private String UseType;
    /**
     * The next twelve fields form six pairs, each a ...Staff value followed by its ...StaffName
     * value (Sale, Charge, ZhuDao, HaoCai, YiQi, HuaXue); each half has its own setter, so setting
     * one never updates the other.
     */
    private String SaleStaff;
    private String SaleStaffName;
    private String ChargeStaff;
    private String ChargeStaffName;
    private String ZhuDaoStaff;
    private String ZhuDaoStaffName;
    private String HaoCaiStaff;
    private String HaoCaiStaffName;
    private String YiQiStaff;
    private String YiQiStaffName;
    private String HuaXueStaff;
    private String HuaXueStaffName;
    /**
     * CusNo and the earlier CusName are set independently, and nothing here checks that they
     * agree.
     */
    private String CusNo;
    private String AuStaffName;

    public String getCID1() {
        return CID1;
    }

    public void setCID1(String CID1) {
        // The parameter has the same name as the field, so the this. qualifier is what makes the
        // value reach the field instead of being assigned back to the parameter.
        this.CID1 = CID1;
    }

    public String getChanceName() {
        return ChanceName;
    }

    public void setChanceName(String chanceName) {
        // This works without this. only because the parameter differs from the field in the case
        // of its first letter; renaming the parameter to ChanceName would shadow the field and
        // make the line a self-assignment that leaves the field null.
        ChanceName = chanceName;
    }

    public String getFinallyCusName() {
        return FinallyCusName;
    }

    public void setFinallyCusName(String finallyCusName) {
        FinallyCusName = finallyCusName;
    }

    public String getCushyName() {
        return CushyName;
    }

    public void setCushyName(String cushyName) {
        CushyName = cushyName;
    }

    public String getJieChuFang() {
        return JieChuFang;
    }

    public void setJieChuFang(String jieChuFang) {
        JieChuFang = jieChuFang;
    }

    public String getZTBNo() {
        return ZTBNo;
    }

    public void setZTBNo(String ZTBNo) {
        this.ZTBNo = ZTBNo;
    }

    public String getYingYongDian() {
        return YingYongDian;
    }

    public void setYingYongDian(String yingYongDian) {
        YingYongDian = yingYongDian;
    }

    public String getKeHuXinYongDengJi() {
        return KeHuXinYongDengJi;
    }

    public void setKeHuXinYongDengJi(String keHuXinYongDengJi) {
        KeHuXinYongDengJi = keHuXinYongDengJi;
    }

    public String getProjectType() {
        return ProjectType;
    }

    public void setProjectType(String projectType) {
        ProjectType = projectType;
    }

    public String getAssetsType() {
        return AssetsType;
    }

    public void setAssetsType(String assetsType) {
        AssetsType = assetsType;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getIfZTB() {
        return IfZTB;
    }

    public void setIfZTB(String ifZTB) {
        IfZTB = ifZTB;
    }

    public String getFinaPrice() {
        return FinaPrice;
    }

    public void setFinaPrice(String finaPrice) {
        FinaPrice = finaPrice;
    }

    /**
     * CreateDate, like JieDate and InDate, is handed back as whatever text was set; no date format
     * is enforced or converted here.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getJieDate() {
        return JieDate;
    }

    public void setJieDate(String jieDate) {
        JieDate = jieDate;
    }

    public String getInDate() {
        return InDate;
    }

    public void setInDate(String inDate) {
        InDate = inDate;
    }

    public String getAnZhuangRiQi() {
        return AnZhuangRiQi;
    }

    public void setAnZhuangRiQi(String anZhuangRiQi) {
        AnZhuangRiQi = anZhuangRiQi;
    }

    public String getComName() {
        return ComName;
    }

    public void setComName(String comName) {
        ComName = comName;
    }

    public String getJZCPMC1() {
        return JZCPMC1;
    }

    public void setJZCPMC1(String JZCPMC1) {
        this.JZCPMC1 = JZCPMC1;
    }

    public String getJZCPGG1() {
        return JZCPGG1;
    }

    public void setJZCPGG1(String JZCPGG1) {
        this.JZCPGG1 = JZCPGG1;
    }

    public String getDSQty() {
        return DSQty;
    }

    public void setDSQty(String DSQty) {
        this.DSQty = DSQty;
    }

    public String getDSAmount() {
        return DSAmount;
    }

    public void setDSAmount(String DSAmount) {
        this.DSAmount = DSAmount;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getFullname() {
        return Fullname;
    }

    public void setFullname(String fullname) {
        // Fullname uses a lower-case n, so its accessors are getFullname and setFullname, and its
        // key constant FULLNAME holds "Fullname" with the same casing.
        Fullname = fullname;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getGongHuoRiQi() {
        return GongHuoRiQi;
    }

    public void setGongHuoRiQi(String gongHuoRiQi) {
        GongHuoRiQi = gongHuoRiQi;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getKehuProvinceName() {
        return KehuProvinceName;
    }

    public void setKehuProvinceName(String kehuProvinceName) {
        KehuProvinceName = kehuProvinceName;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getIfClose() {
        return IfClose;
    }

    public void setIfClose(String ifClose) {
        IfClose = ifClose;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    public String getYXQty() {
        return YXQty;
    }

    public void setYXQty(String YXQty) {
        this.YXQty = YXQty;
    }

    public String getYXAmount() {
        return YXAmount;
    }

    public void setYXAmount(String YXAmount) {
        this.YXAmount = YXAmount;
    }

    public String getStkName() {
        return StkName;
    }

    public void setStkName(String stkName) {
        StkName = stkName;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getIsStandard() {
        return IsStandard;
    }

    public void setIsStandard(String isStandard) {
        IsStandard = isStandard;
    }

    public String getFollowType() {
        return FollowType;
    }

    public void setFollowType(String followType) {
        FollowType = followType;
    }

    public String getGrade() {
        return Grade;
    }

    public void setGrade(String grade) {
        Grade = grade;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getUseType() {
        return UseType;
    }

    public void setUseType(String useType) {
        UseType = useType;
    }

    public String getSaleStaff() {
        return SaleStaff;
    }

    /**
     * Writes only the code half of the Sale pair; SaleStaffName keeps its old value until
     * setSaleStaffName is called.
     */
    public void setSaleStaff(String saleStaff) {
        SaleStaff = saleStaff;
    }

    public String getSaleStaffName() {
        return SaleStaffName;
    }

    public void setSaleStaffName(String saleStaffName) {
        SaleStaffName = saleStaffName;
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

    public String getZhuDaoStaff() {
        return ZhuDaoStaff;
    }

    public void setZhuDaoStaff(String zhuDaoStaff) {
        ZhuDaoStaff = zhuDaoStaff;
    }

    public String getZhuDaoStaffName() {
        return ZhuDaoStaffName;
    }

    public void setZhuDaoStaffName(String zhuDaoStaffName) {
        ZhuDaoStaffName = zhuDaoStaffName;
    }

    public String getHaoCaiStaff() {
        return HaoCaiStaff;
    }

    public void setHaoCaiStaff(String haoCaiStaff) {
        HaoCaiStaff = haoCaiStaff;
    }

    public String getHaoCaiStaffName() {
        return HaoCaiStaffName;
    }

    public void setHaoCaiStaffName(String haoCaiStaffName) {
        HaoCaiStaffName = haoCaiStaffName;
    }

    public String getYiQiStaff() {
        return YiQiStaff;
    }

    public void setYiQiStaff(String yiQiStaff) {
        YiQiStaff = yiQiStaff;
    }

    public String getYiQiStaffName() {
        return YiQiStaffName;
    }

    public void setYiQiStaffName(String yiQiStaffName) {
        YiQiStaffName = yiQiStaffName;
    }

    public String getHuaXueStaff() {
        return HuaXueStaff;
    }

    public void setHuaXueStaff(String huaXueStaff) {
        HuaXueStaff = huaXueStaff;
    }

    public String getHuaXueStaffName() {
        return HuaXueStaffName;
    }

    public void setHuaXueStaffName(String huaXueStaffName) {
        HuaXueStaffName = huaXueStaffName;
    }

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getAuStaffName() {
        return AuStaffName;
    }

    public void setAuStaffName(String auStaffName) {
        AuStaffName = auStaffName;
    }

    /**
     * Each constant is case-sensitive key text; for most fields it equals the field's own name,
     * for example CUSNAME is "CusName" and PROVINCENAME is "provinceName".
     */
    public static final String CID = "CID";

    public static final String CHANCENAME = "ChanceName";

    public static final String FINALLYCUSNAME = "FinallyCusName";

    public static final String CUSHYNAME = "CushyName";

    public static final String JIECHUFANG = "JieChuFang";

    public static final String ZTBNO = "ZTBNo";

    public static final String YINGYONGDIAN = "YingYongDian";

    public static final String KEHUXINYONGDENGJI = "KeHuXinYongDengJi";

    public static final String PROJECTTYPE = "ProjectType";

    public static final String ASSETSTYPE = "AssetsType";

    public static final String CUSNAME = "CusName";

    public static final String IFZTB = "IfZTB";

    public static final String FINAPRICE = "FinaPrice";

    public static final String CREATEDATE = "CreateDate";

    public static final String JIEDATE = "JieDate";

    public static final String INDATE = "InDate";

    public static final String ANZHUANGRIQI = "AnZhuangRiQi";

    public static final String COMNAME = "ComName";

    public static final String JZCPMC = "JZCPMC";

    public static final String JZCPGG = "JZCPGG";

    public static final String DSQTY = "DSQty";

    public static final String DSAMOUNT = "DSAmount";

    /**
     * MEMO here is "Memo" with a capital M, a different string from the constant of the same name
     * in XiaoShouDingDan, which is "memo".
     */
    public static final String MEMO = "Memo";

    public static final String FULLNAME = "Fullname";

    public static final String AMOUNT = "Amount";

    public static final String GONGHUORIQI = "GongHuoRiQi";

    public static final String PROVINCENAME = "provinceName";

    public static final String CITYNAME = "cityName";

    public static final String KEHUPROVINCENAME = "KehuProvinceName";

    public static final String SOURCENAME = "SourceName";

    public static final String STAFFNAME = "StaffName";

    public static final String IFCLOSE = "IfClose";

    public static final String STKNO = "StkNo";

    public static final String YXQTY = "YXQty";

    public static final String YXAMOUNT = "YXAmount";

    public static final String STKNAME = "StkName";

    public static final String SPEC = "Spec";

    public static final String ISSTANDARD = "IsStandard";

    public static final String FOLLOWTYPE = "FollowType";

    public static final String GRADE = "Grade";

    public static final String ORDERNO = "OrderNo";

    public static final String USETYPE = "UseType";

    /**
     * The staff constants follow the same code-then-name pairing as the fields, for example
     * SALESTAFF is "SaleStaff" and SALESTAFFNAME is "SaleStaffName".
     */
    public static final String SALESTAFF = "SaleStaff";

    public static final String SALESTAFFNAME = "SaleStaffName";

    public static final String CHARGESTAFF = "ChargeStaff";

    public static final String CHARGESTAFFNAME = "ChargeStaffName";

    public static final String ZHUDAOSTAFF = "ZhuDaoStaff";

    public static final String ZHUDAOSTAFFNAME = "ZhuDaoStaffName";

    public static final String HAOCAISTAFF = "HaoCaiStaff";

    public static final String HAOCAISTAFFNAME = "HaoCaiStaffName";

    public static final String YIQISTAFF = "YiQiStaff";

    public static final String YIQISTAFFNAME = "YiQiStaffName";

    public static final String HUAXUESTAFF = "HuaXueStaff";

    public static final String HUAXUESTAFFNAME = "HuaXueStaffName";

    public static final String CUSNO = "CusNo";

    public static final String AUSTAFFNAME = "AuStaffName";

    /**
     * Android finds this public static CREATOR field by reflection to unmarshal the class;
     * createFromParcel delegates to the protected constructor, so any change to the write sequence
     * must be repeated there.
     */
    public static final Parcelable.Creator<XiaoShouJiHuiXaingQing> CREATOR = new Parcelable.Creator<XiaoShouJiHuiXaingQing>() {
        @Override
        public XiaoShouJiHuiXaingQing createFromParcel(Parcel in) {
            return new XiaoShouJiHuiXaingQing(in);
        }

        @Override
        public XiaoShouJiHuiXaingQing[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the Parcel
            // machinery to fill when it unmarshals arrays of this type.
            return new XiaoShouJiHuiXaingQing[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors, which fits because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its portion before any field of this class, so the fifty-six
        // strings below follow whatever it put in the Parcel.
        super.writeToParcel(dest, flags);
        // From here the order must mirror the constructor line for line; writeString accepts null,
        // so unset fields pass through as null rather than failing.
        dest.writeString(this.CID1);
        dest.writeString(this.ChanceName);
        dest.writeString(this.FinallyCusName);
        dest.writeString(this.CushyName);
        dest.writeString(this.JieChuFang);
        dest.writeString(this.ZTBNo);
        dest.writeString(this.YingYongDian);
        dest.writeString(this.KeHuXinYongDengJi);
        dest.writeString(this.ProjectType);
        dest.writeString(this.AssetsType);
        dest.writeString(this.CusName);
        dest.writeString(this.IfZTB);
        dest.writeString(this.FinaPrice);
        dest.writeString(this.CreateDate);
        dest.writeString(this.JieDate);
        dest.writeString(this.InDate);
        dest.writeString(this.AnZhuangRiQi);
        dest.writeString(this.ComName);
        dest.writeString(this.JZCPMC1);
        dest.writeString(this.JZCPGG1);
        dest.writeString(this.DSQty);
        dest.writeString(this.DSAmount);
        dest.writeString(this.Memo);
        dest.writeString(this.Fullname);
        dest.writeString(this.Amount);
        dest.writeString(this.GongHuoRiQi);
        // provinceName and cityName go between GongHuoRiQi and KehuProvinceName. Only editing
        // these write lines and the matching reads changes the wire order; moving a declaration
        // does not.
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.KehuProvinceName);
        dest.writeString(this.SourceName);
        dest.writeString(this.StaffName);
        dest.writeString(this.IfClose);
        dest.writeString(this.StkNo);
        dest.writeString(this.YXQty);
        dest.writeString(this.YXAmount);
        dest.writeString(this.StkName);
        dest.writeString(this.Spec);
        dest.writeString(this.IsStandard);
        dest.writeString(this.FollowType);
        dest.writeString(this.Grade);
        dest.writeString(this.OrderNo);
        dest.writeString(this.UseType);
        // The six staff pairs are written code then name, as the constructor reads them. Swapping
        // one pair on this side alone would exchange the two values, so SaleStaff would come back
        // holding the name text and SaleStaffName the code.
        dest.writeString(this.SaleStaff);
        dest.writeString(this.SaleStaffName);
        dest.writeString(this.ChargeStaff);
        dest.writeString(this.ChargeStaffName);
        dest.writeString(this.ZhuDaoStaff);
        dest.writeString(this.ZhuDaoStaffName);
        dest.writeString(this.HaoCaiStaff);
        dest.writeString(this.HaoCaiStaffName);
        dest.writeString(this.YiQiStaff);
        dest.writeString(this.YiQiStaffName);
        dest.writeString(this.HuaXueStaff);
        dest.writeString(this.HuaXueStaffName);
        dest.writeString(this.CusNo);
        // AuStaffName is the last string written; a new field appended after it must also be read
        // after AuStaffName at the end of the constructor.
        dest.writeString(this.AuStaffName);
    }

    /**
     * Leaves every field null until setters run.
     */
    public XiaoShouJiHuiXaingQing() {
    }

    /**
     * Rebuilds an instance from a Parcel by reading the fields one by one in the write order, with
     * no length prefix or field tags to resynchronise on; if one read is dropped, every later
     * field takes the value meant for the next one.
     */
    protected XiaoShouJiHuiXaingQing(Parcel in) {
        this.CID1 = in.readString();
        this.ChanceName = in.readString();
        this.FinallyCusName = in.readString();
        this.CushyName = in.readString();
        this.JieChuFang = in.readString();
        this.ZTBNo = in.readString();
        this.YingYongDian = in.readString();
        this.KeHuXinYongDengJi = in.readString();
        this.ProjectType = in.readString();
        this.AssetsType = in.readString();
        this.CusName = in.readString();
        this.IfZTB = in.readString();
        this.FinaPrice = in.readString();
        this.CreateDate = in.readString();
        this.JieDate = in.readString();
        this.InDate = in.readString();
        this.AnZhuangRiQi = in.readString();
        this.ComName = in.readString();
        // JZCPMC1 and JZCPGG1 are the nineteenth and twentieth strings read, matching their
        // position in writeToParcel.
        this.JZCPMC1 = in.readString();
        this.JZCPGG1 = in.readString();
        this.DSQty = in.readString();
        this.DSAmount = in.readString();
        this.Memo = in.readString();
        this.Fullname = in.readString();
        this.Amount = in.readString();
        this.GongHuoRiQi = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.KehuProvinceName = in.readString();
        this.SourceName = in.readString();
        this.StaffName = in.readString();
        this.IfClose = in.readString();
        this.StkNo = in.readString();
        this.YXQty = in.readString();
        this.YXAmount = in.readString();
        this.StkName = in.readString();
        this.Spec = in.readString();
        this.IsStandard = in.readString();
        this.FollowType = in.readString();
        this.Grade = in.readString();
        this.OrderNo = in.readString();
        this.UseType = in.readString();
        // The staff pairs are read code first, then name, matching the write side.
        this.SaleStaff = in.readString();
        this.SaleStaffName = in.readString();
        this.ChargeStaff = in.readString();
        this.ChargeStaffName = in.readString();
        this.ZhuDaoStaff = in.readString();
        this.ZhuDaoStaffName = in.readString();
        this.HaoCaiStaff = in.readString();
        this.HaoCaiStaffName = in.readString();
        this.YiQiStaff = in.readString();
        this.YiQiStaffName = in.readString();
        this.HuaXueStaff = in.readString();
        this.HuaXueStaffName = in.readString();
        this.CusNo = in.readString();
        // The fifty-sixth and final read, matching the last write, so with both sides in step each
        // field lands in its own slot.
        this.AuStaffName = in.readString();
    }
}
