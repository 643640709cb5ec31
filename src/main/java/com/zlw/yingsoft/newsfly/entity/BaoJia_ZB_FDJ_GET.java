/*
 * Holds one row of stock-item data as 30 string fields and carries it between Android components
 * through a Parcel. According to the field comments, these cover the item's code, name and
 * specification, its warehouse, several quantities, tax rates, the salesperson and customer, and
 * the brand and reference cost price. writeToParcel lets BaseResultEntity write first, then writes
 * the fields in declaration order. CREATOR hands a Parcel to the protected constructor, which
 * reads them back in that same order. The accessors assign and return fields directly, with no
 * conversion.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

public class BaoJia_ZB_FDJ_GET extends BaseResultEntity<BaoJia_ZB_FDJ_GET> {
//    rownum	string	行号
//    StkNo	string	存货代码
//    StkName	string	存货名称
//    Spec	string	规格型号
//    unit	string	基本单位
//    Depot	string	仓库代码
//    DepotName	string	仓库名称
//    TotalQty	string	库存总量
//    IfService	string	是否代管无
//    OrderQty	string	未发货量
//    ApplyQty	string	未申购量
//    AllotQty	string	未调拨量
//    ProduceQty	string	未产出量
//    InTaxRate	string	进项税率
//    saleTaxRate	string	销项税率
//    CanSaleQty	string	可销售量
//    Unit5	string	二级单位
//    StkNameEng	string	英文名称
//    StaffNo	string	销售员
//    StaffName	string	销售员名称
//    deptname	string	部门
//    EndQty	string	劣质品库存量
//    Memo	string	备注
//    DocNo	string	单号
//    CusName	string	客户名称
//    LinkMan	string	联系人
//    LinkTel	string	联系人电话
//    BrandName	string	品牌
    public static final String ROWNUM="rownum";
    /**
     * Unlike the other entity, these constants follow field declaration order, which is also
     * Parcel order. Each string matches its field's exact case, including the lower-case rownum,
     * unit, saleTaxRate and deptname. BRANDNO and STDPRICE cover the two fields that the table
     * above does not list.
     */
    public static final String STKNO="StkNo";
    public static final String STKNAME="StkName";
    public static final String SPEC="Spec";
    public static final String UNIT="unit";
    public static final String DEPOT="Depot";
    public static final String DEPOTNAME="DepotName";
    public static final String TOTALQTY="TotalQty";
    public static final String IFSERVICE="IfService";
    public static final String ORDERQTY="OrderQty";
    public static final String APPLYQTY="ApplyQty";
    public static final String ALLOTQTY="AllotQty";
    public static final String PRODUCEQTY="ProduceQty";
    public static final String INTAXRATE="InTaxRate";
    public static final String SALETAXRATE="saleTaxRate";
    public static final String CANSALEQTY="CanSaleQty";
    public static final String UNIT5="Unit5";
    public static final String STKNAMEENG="StkNameEng";
    public static final String STAFFNO="StaffNo";
    public static final String STAFFNAME="StaffName";
    public static final String DEPTNAME="deptname";
    public static final String ENDQTY="EndQty";
    public static final String MEMO="Memo";
    public static final String DOCNO="DocNo";
    public static final String CUSNAME="CusName";
    public static final String LINKMAN="LinkMan";
    public static final String LINKTEL="LinkTel";
    public static final String BRANDNAME="BrandName";
    public static final String BRANDNO="BrandNo";
    public static final String STDPRICE="StdPrice";
    /**
     * Quantities, tax rates and the price are all held as text, just as the names and codes are.
     * No parsing or arithmetic happens in this class, and a field that is never set stays null,
     * including across a Parcel round trip.
     */
    private String rownum;
    private String StkNo;//存货代码
    private String StkName;//存货名称
    private String Spec;//规格型号
    private String unit;//基本单位
    private String Depot;//仓库代码
    private String DepotName;//仓库名称
    private String TotalQty;//库存总量
    private String IfService;//是否代管无
    private String OrderQty;//未发货量
    private String ApplyQty;//未申购量
    private String AllotQty;//未调拨量
    private String ProduceQty;//未产出量
    private String InTaxRate;//进项税率
    private String saleTaxRate;//销项税率
    /**
     * CanSaleQty is stored as received. Nothing here computes it from TotalQty, OrderQty,
     * ApplyQty, AllotQty or ProduceQty, so these values are consistent only if the supplier makes
     * them so.
     */
    private String CanSaleQty;//可销售量
    private String Unit5;//二级单位
    private String StkNameEng;//英文名称
    private String StaffNo;//销售员编号
    private String StaffName;//销售员名称
    private String deptname;//部门
    private String EndQty;//劣质品库存量
    private String Memo;//备注
    private String DocNo;//单号
    private String CusName;//客户名称
    private String LinkMan;//联系人
    private String LinkTel;//联系人电话
    private String BrandName;//品牌
    private String BrandNo;//品牌编号
    private String StdPrice;//参考成本价

    /**
     * The StdPrice and BrandNo accessors are declared before the others, but their fields come
     * last, both in the declarations and in the Parcel sequence.
     */
    public String getStdPrice() {
        return StdPrice;
    }

    public void setStdPrice(String stdPrice) {
        StdPrice = stdPrice;
    }

    public String getBrandNo() {
        return BrandNo;
    }

    public void setBrandNo(String brandNo) {
        BrandNo = brandNo;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDepot() {
        return Depot;
    }

    public void setDepot(String depot) {
        Depot = depot;
    }

    public String getDepotName() {
        return DepotName;
    }

    public void setDepotName(String depotName) {
        DepotName = depotName;
    }

    public String getTotalQty() {
        return TotalQty;
    }

    public void setTotalQty(String totalQty) {
        TotalQty = totalQty;
    }

    public String getIfService() {
        return IfService;
    }

    public void setIfService(String ifService) {
        IfService = ifService;
    }

    public String getOrderQty() {
        return OrderQty;
    }

    public void setOrderQty(String orderQty) {
        OrderQty = orderQty;
    }

    public String getApplyQty() {
        return ApplyQty;
    }

    public void setApplyQty(String applyQty) {
        ApplyQty = applyQty;
    }

    public String getAllotQty() {
        return AllotQty;
    }

    public void setAllotQty(String allotQty) {
        AllotQty = allotQty;
    }

    public String getProduceQty() {
        return ProduceQty;
    }

    public void setProduceQty(String produceQty) {
        ProduceQty = produceQty;
    }

    public String getInTaxRate() {
        return InTaxRate;
    }

    public void setInTaxRate(String inTaxRate) {
        InTaxRate = inTaxRate;
    }

    public String getSaleTaxRate() {
        return saleTaxRate;
    }

    public void setSaleTaxRate(String saleTaxRate) {
        this.saleTaxRate = saleTaxRate;
    }

    public String getCanSaleQty() {
        return CanSaleQty;
    }

    public void setCanSaleQty(String canSaleQty) {
        CanSaleQty = canSaleQty;
    }

    public String getUnit5() {
        return Unit5;
    }

    public void setUnit5(String unit5) {
        Unit5 = unit5;
    }

    public String getStkNameEng() {
        return StkNameEng;
    }

    public void setStkNameEng(String stkNameEng) {
        StkNameEng = stkNameEng;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getEndQty() {
        return EndQty;
    }

    public void setEndQty(String endQty) {
        EndQty = endQty;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getDocNo() {
        return DocNo;
    }

    public void setDocNo(String docNo) {
        DocNo = docNo;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getLinkMan() {
        return LinkMan;
    }

    public void setLinkMan(String linkMan) {
        LinkMan = linkMan;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String linkTel) {
        LinkTel = linkTel;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    /**
     * Android finds this public static field by name when it rebuilds objects from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor, and newArray(n) returns an
     * array of n null slots.
     */
    public static final Parcelable.Creator<BaoJia_ZB_FDJ_GET> CREATOR = new Parcelable.Creator<BaoJia_ZB_FDJ_GET>() {
        @Override
        public BaoJia_ZB_FDJ_GET createFromParcel(Parcel in) {
            return new BaoJia_ZB_FDJ_GET(in);
        }

        @Override
        public BaoJia_ZB_FDJ_GET[] newArray(int size) {
            return new BaoJia_ZB_FDJ_GET[size];
        }
    };

    /**
     * Zero means that none of the written values are special objects such as file descriptors; all
     * 30 fields are written as plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base class writes first, then the 30 strings follow in declaration order, rownum through
     * StdPrice. The Parcel keeps no names, only positions. If, say, BrandName and BrandNo were
     * swapped here but not in the constructor, each value would land in the other's field on read,
     * with no error, because both are strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rownum);
        dest.writeString(this.StkNo);
        dest.writeString(this.StkName);
        dest.writeString(this.Spec);
        dest.writeString(this.unit);
        dest.writeString(this.Depot);
        dest.writeString(this.DepotName);
        dest.writeString(this.TotalQty);
        dest.writeString(this.IfService);
        dest.writeString(this.OrderQty);
        dest.writeString(this.ApplyQty);
        dest.writeString(this.AllotQty);
        dest.writeString(this.ProduceQty);
        dest.writeString(this.InTaxRate);
        dest.writeString(this.saleTaxRate);
        dest.writeString(this.CanSaleQty);
        dest.writeString(this.Unit5);
        dest.writeString(this.StkNameEng);
        dest.writeString(this.StaffNo);
        dest.writeString(this.StaffName);
        dest.writeString(this.deptname);
        dest.writeString(this.EndQty);
        dest.writeString(this.Memo);
        dest.writeString(this.DocNo);
        dest.writeString(this.CusName);
        dest.writeString(this.LinkMan);
        dest.writeString(this.LinkTel);
        dest.writeString(this.BrandName);
        dest.writeString(this.BrandNo);
        dest.writeString(this.StdPrice);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one. Objects
     * built through this constructor start with every field null.
     */
    public BaoJia_ZB_FDJ_GET() {
    }

    /**
     * Each readString takes the next value from the Parcel, so the 30 assignments must stay in the
     * same order as the writeString calls in writeToParcel: rownum first, then BrandNo and
     * StdPrice last. A string written as null comes back as null.
     */
    protected BaoJia_ZB_FDJ_GET(Parcel in) {
        this.rownum=in.readString();
        this.StkNo=in.readString();
        this.StkName=in.readString();
        this.Spec=in.readString();
        this.unit=in.readString();
        this.Depot=in.readString();
        this.DepotName=in.readString();
        this.TotalQty=in.readString();
        this.IfService=in.readString();
        this.OrderQty=in.readString();
        this.ApplyQty=in.readString();
        this.AllotQty=in.readString();
        this.ProduceQty=in.readString();
        this.InTaxRate=in.readString();
        this.saleTaxRate=in.readString();
        this.CanSaleQty=in.readString();
        this.Unit5=in.readString();
        this.StkNameEng=in.readString();
        this.StaffNo=in.readString();
        this.StaffName=in.readString();
        this.deptname=in.readString();
        this.EndQty=in.readString();
        this.Memo=in.readString();
        this.DocNo=in.readString();
        this.CusName=in.readString();
        this.LinkMan=in.readString();
        this.LinkTel=in.readString();
        this.BrandName=in.readString();
        this.BrandNo=in.readString();
        this.StdPrice=in.readString();
    }
}
