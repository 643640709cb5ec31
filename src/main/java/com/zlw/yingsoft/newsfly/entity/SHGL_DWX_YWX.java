/*
 * Carries one after-sales service record as 71 string fields, each with a getter, a setter and a
 * public key constant. The fields cover document number and code, dates, customer and contact
 * details, repair type and amount, status codes, staff, invoicing and cost-department data. It
 * also implements Android Parcel flattening: writeToParcel lets the base class write first and
 * then writes every field in one fixed sequence. The protected Parcel constructor reads that field
 * sequence back, and CREATOR is the hook Android calls to rebuild single instances or arrays. A
 * Parcel stores values by position only, with no names, so the write list and the read list must
 * stay in the same order.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Every value here is a String, held exactly as it was set, including dates, money amounts and
 * numeric status codes. Nothing is parsed, checked or converted, so a null field only means it was
 * never set or was set to null.
 */
public class SHGL_DWX_YWX extends BaseResultEntity<SHGL_DWX_YWX> {

    /**
     * Each constant gives the key spelling for one field. Most match their field name exactly,
     * including odd casing such as "provinceid" and "TAddress", so code that maps keys to fields
     * by name can use these strings directly.
     */
    public static final String QUESTIONTYPE = "QuestionType";//0交货后维修1：质量反馈,2：服务支持,3：定做商品服务
    public static final String QUESTYPE = "QuesType";//0 1 2 3 4
    public static final String GUZHANGSID = "GuZhangSID";//0001 0002 0003 0004 0005 0099
    public static final String GZNAME = "GZName";//来货不良返品、审核退回、质量投诉、层差投诉、日程投诉2、其它说明
    public static final String ROWNUM = "rownum";
    public static final String DOCNO = "DocNo";//单据编号
    public static final String DOCCODE = "DocCode";//单据类别编码
    public static final String AUSTAFF = "AuStaff";//开单人
    public static final String TRNDATE = "TrnDate";//单据日期
    public static final String POSTDATE = "PostDate";//过账日期
    public static final String SENDDATE = "SendDate";//发送日期
    public static final String ACCPERIOD = "AccPeriod";//会计期间
    public static final String IFPOST = "IfPost";//是否过账
    public static final String FLOWSTATE = "FlowState";//状态
    public static final String CUSNO = "CusNo";//机构编号
    public static final String TADDRESS = "TAddress";//地址
    public static final String TEL = "Tel";//电话
    public static final String POSTCODE = "PostCode";//邮编
    public static final String LINKMAN = "LinkMan";//联系人
    public static final String LINKTEL = "LinkTel";//联系人电话
    public static final String STAFFNO = "StaffNo";//员工工号
    public static final String BEGDATE = "BegDate";//开始时间
    public static final String ENDDATE = "EndDate";//结束时间
    public static final String REPAIRTYPE = "RepairType";//维修类别
    public static final String REPAIRAMT = "RepairAmt";//收费金额
    public static final String MEMO = "Memo";//备注
    public static final String TSTATE = "TState";//状态
    public static final String REPAIRSTAFFNO = "RepairStaffno";//维修安排编号
    public static final String FILENUM = "FileNum";//附件标记
    public static final String IFMASTER = "IfMaster";//0未答复 ，1 已答复 ，2 已退 ，3 已败
    public static final String MALFUNCTION = "Malfunction";//不良类型
    public static final String CUSNAME = "CusName";//出库机构名称
    /**
     * The value for the key "IID" is held in the field IID1, and its accessors are getIID1 and
     * setIID1. Anything that pairs keys with fields or accessors by name must map "IID" to IID1
     * explicitly.
     */
    public static final String IID = "IID";//交货订单编号
    public static final String SNAME = "SName";//供应商名称
    public static final String STKNAMEALL = "StkNameAll";//交货单名称
    public static final String FINCUSNO = "FinCusNo";//维修机构编号
    public static final String LATERREASON = "LaterReason";//故障类型
    public static final String HKDATE = "HKDate";//凭证预计返款时间
    public static final String HKAMOUNT = "HKAmount";//凭证预计返款金额
    public static final String RESTAFFNAME = "ReStaffName";//受理人
    public static final String RETEL = "ReTel";//受理人电话
    public static final String MOBILETEL1 = "MobileTel1";//受理人手机
    public static final String SESTAFFNAME = "SEStaffName";//维修人
    public static final String REPCONTENT = "RepContent";//故障情况
    public static final String REPAIRENG = "RepairEng";//工程师备注
    public static final String INADDRESS = "InAddress";//内部地址
    /**
     * The codes listed are 1, 2, 4, 8, 16, 32, 64 and 128, each a power of two. The field is still
     * a String, so any test against these codes has to parse it to a number first.
     */
    public static final String AUDSTAFF = "AudStaff";//1 初稿 2  1 审核中 4 审核通过 8 审核不通过 16 作废 32 过账 64 订单已生成 128 部分生成
    public static final String SERSTAFF = "SerStaff";//0 共享 1  2出货延期携带  3维修延期携带
    public static final String FPTYPE = "FPType";//勾选设置
    public static final String SHUIHAO = "Shuihao";//纳税人识别号
    public static final String DISTRIBUTOR = "Distributor";//设置:0不是 1是
    public static final String KHHANG = "KHHang";//开户行
    /**
     * The value for "YHID" lives in the field YHID1, with accessors getYHID1 and setYHID1. The key
     * and the field name differ only by the trailing 1.
     */
    public static final String YHID = "YHID";//银行 （分坊会计）字典
    public static final String ORDERSDATE = "OrdersDate";//工程师确定日期
    public static final String ADDTEL = "AddTel";//联系电话
    public static final String SFAMOUNT = "SFAmount";//升级费用
    public static final String REPTYPE = "RepType";//判定类型
    public static final String SERTYPE = "SerType";//0自修 1转修 2第三方 （商品服务）
    /**
     * The value for "SJWP" lives in the field SJWP1, with accessors getSJWP1 and setSJWP1, so the
     * key and the property name differ by the suffix.
     */
    public static final String SJWP = "SJWP";//商品（商品服务）字典
    public static final String REPAIRTIME = "RepairTime";//处理期限
    public static final String ADDNAMETEL = "AddNameTel";//客户名称（工程商）
    public static final String PROVINCEID = "provinceid";//所属省份
    /**
     * The constant's name differs from its content, but the string "citieid" matches the field
     * citieid and the accessor getCitieid exactly.
     */
    public static final String CITIDID = "citieid";//天气用城市
    public static final String SQNAME = "SQName";//授权码
    /**
     * The value for "GHPJ" is held in the field GHPJ1, with accessors getGHPJ1 and setGHPJ1.
     */
    public static final String GHPJ = "GHPJ";//是否已返回评价
    public static final String REMEMO = "ReMemo";//回复备注
    public static final String FINISHDATE = "FinishDate";//完成日期
    public static final String COSTDEPTNAME = "CostDeptName";//收费部门名称
    public static final String COSTSTAFFNAME = "CostStaffName";//收费部人员名称
    public static final String COSTDEPT = "CostDept";//导入部门编号
    public static final String COSTSTAFFNO = "CostStaffNo";//导入部门员工编号


    /**
     * The order in which fields are declared does not set the parcel layout. GuZhangSID is
     * declared first but is written and read third, after QuestionType and QuesType. Only the
     * sequences in writeToParcel and the Parcel constructor decide which position each value
     * occupies.
     */
    private String GuZhangSID;//0001 0002 0003 0004 0005 0099 故障信息主ID
    private String QuestionType;//0交货后维修1：质量反馈,2：服务支持,3：定做商品服务
    private String QuesType;//0 1 2 3 4
    private String GZName;//来货不良返品、审核退回、质量投诉、层差投诉、日程投诉2、其它说明
    private String rownum;
    private String DocNo;//单据编号 DWX20150126-05666
    private String DocCode;//单据类别编码
    private String AuStaff;//开单人
    private String TrnDate;//单据日期
    private String PostDate;//过账日期
    private String SendDate;//发送日期
    private String AccPeriod;//会计期间
    private String IfPost;//是否过账
    private String FlowState;//状态
    private String CusNo;//机构编号
    private String TAddress;//地址
    private String Tel;//电话
    private String PostCode;//邮编
    private String LinkMan;//联系人
    private String LinkTel;//联系人电话
    private String StaffNo;//员工工号
    private String BegDate;//开始时间 测试数据没有
    private String EndDate;//结束时间 测试数据没有
    private String RepairType;//维修类别
    /**
     * The charge amount is kept as text. Any sum or comparison must parse it first and must allow
     * for null or an empty string when no amount was set.
     */
    private String RepairAmt;//收费金额
    private String Memo;//备注
    private String TState;//状态
    private String RepairStaffno;//维修安排编号
    private String FileNum;//附件标记
    private String IfMaster;//0未答复 ，1 已答复 ，2 已退 ，3 已败
    private String Malfunction;//不良类型
    private String CusName;//出库机构名称
    private String IID1;//交货订单编号
    private String SName;//供应商名称
    private String StkNameAll;//交货单名称
    private String FinCusNo;//维修机构编号
    private String LaterReason;//故障类型
    private String HKDate;//凭证预计返款时间
    private String HKAmount;//凭证预计返款金额
    private String ReStaffName;//受理人
    private String ReTel;//受理人电话
    private String MobileTel1;//受理人手机
    private String SEStaffName;//维修人
    private String RepContent;//故障情况
    private String RepairEng;//工程师备注
    private String InAddress;//内部地址
    private String AudStaff;//1 初稿 2  1 审核中 4 审核通过 8 审核不通过 16 作废 32 过账 64 订单已生成 128 部分生成
    private String SerStaff;//0 共享 1  2出货延期携带  3维修延期携带
    private String FPType;//勾选设置
    private String Shuihao;//纳税人识别号
    private String Distributor;//设置:0不是 1是
    private String KHHang;//开户行
    private String YHID1;//银行 （分坊会计）字典 参数：2486897829 转换
    private String OrdersDate;//工程师确定日期
    private String AddTel;//联系电话
    private String SFAmount;//升级费用
    private String RepType;//判定类型
    private String SerType;//0自修 1转修 2第三方 （商品服务）
    private String SJWP1;//商品（商品服务）
    private String RepairTime;//处理期限
    private String AddNameTel;//客户名称（工程商）
    private String provinceid;//所属省份
    private String citieid;//天气用城市
    private String SQName;//授权码
    private String GHPJ1;//是否已返回评价
    private String ReMemo;//回复备注
    private String FinishDate;//完成日期
    private String CostDeptName;//收费部门名称
    private String CostStaffName;//收费部人员名称
    private String CostDept;//导入部门编号
    private String CostStaffNo;//导入部门员工编号

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getQuesType() {
        return QuesType;
    }

    public void setQuesType(String quesType) {
        QuesType = quesType;
    }

    public String getGuZhangSID() {
        return GuZhangSID;
    }

    public void setGuZhangSID(String guZhangSID) {
        GuZhangSID = guZhangSID;
    }

    public String getGZName() {
        return GZName;
    }

    public void setGZName(String GZName) {
        this.GZName = GZName;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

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

    public String getAccPeriod() {
        return AccPeriod;
    }

    public void setAccPeriod(String accPeriod) {
        AccPeriod = accPeriod;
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

    public String getCusNo() {
        return CusNo;
    }

    public void setCusNo(String cusNo) {
        CusNo = cusNo;
    }

    public String getTAddress() {
        return TAddress;
    }

    public void setTAddress(String TAddress) {
        this.TAddress = TAddress;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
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

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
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

    public String getRepairType() {
        return RepairType;
    }

    public void setRepairType(String repairType) {
        RepairType = repairType;
    }

    public String getRepairAmt() {
        return RepairAmt;
    }

    public void setRepairAmt(String repairAmt) {
        RepairAmt = repairAmt;
    }

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getTState() {
        return TState;
    }

    public void setTState(String TState) {
        this.TState = TState;
    }

    public String getRepairStaffno() {
        return RepairStaffno;
    }

    public void setRepairStaffno(String repairStaffno) {
        RepairStaffno = repairStaffno;
    }

    public String getFileNum() {
        return FileNum;
    }

    public void setFileNum(String fileNum) {
        FileNum = fileNum;
    }

    public String getIfMaster() {
        return IfMaster;
    }

    public void setIfMaster(String ifMaster) {
        IfMaster = ifMaster;
    }

    public String getMalfunction() {
        return Malfunction;
    }

    public void setMalfunction(String malfunction) {
        Malfunction = malfunction;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    /**
     * Because the accessor is named getIID1, a tool that derives property names from getters sees
     * a property called IID1, not IID.
     */
    public String getIID1() {
        return IID1;
    }

    public void setIID1(String IID1) {
        this.IID1 = IID1;
    }

    public String getSName() {
        return SName;
    }

    public void setSName(String SName) {
        this.SName = SName;
    }

    public String getStkNameAll() {
        return StkNameAll;
    }

    public void setStkNameAll(String stkNameAll) {
        StkNameAll = stkNameAll;
    }

    public String getFinCusNo() {
        return FinCusNo;
    }

    public void setFinCusNo(String finCusNo) {
        FinCusNo = finCusNo;
    }

    public String getLaterReason() {
        return LaterReason;
    }

    public void setLaterReason(String laterReason) {
        LaterReason = laterReason;
    }

    public String getHKDate() {
        return HKDate;
    }

    public void setHKDate(String HKDate) {
        this.HKDate = HKDate;
    }

    public String getHKAmount() {
        return HKAmount;
    }

    public void setHKAmount(String HKAmount) {
        this.HKAmount = HKAmount;
    }

    public String getReStaffName() {
        return ReStaffName;
    }

    public void setReStaffName(String reStaffName) {
        ReStaffName = reStaffName;
    }

    public String getReTel() {
        return ReTel;
    }

    public void setReTel(String reTel) {
        ReTel = reTel;
    }

    public String getMobileTel1() {
        return MobileTel1;
    }

    public void setMobileTel1(String mobileTel1) {
        MobileTel1 = mobileTel1;
    }

    public String getSEStaffName() {
        return SEStaffName;
    }

    public void setSEStaffName(String SEStaffName) {
        this.SEStaffName = SEStaffName;
    }

    public String getRepContent() {
        return RepContent;
    }

    public void setRepContent(String repContent) {
        RepContent = repContent;
    }

    public String getRepairEng() {
        return RepairEng;
    }

    public void setRepairEng(String repairEng) {
        RepairEng = repairEng;
    }

    public String getInAddress() {
        return InAddress;
    }

    public void setInAddress(String inAddress) {
        InAddress = inAddress;
    }

    public String getAudStaff() {
        return AudStaff;
    }

    public void setAudStaff(String AudStaff) {
        this.AudStaff = AudStaff;
    }

    public String getSerStaff() {
        return SerStaff;
    }

    public void setSerStaff(String SerStaff) {
        this.SerStaff = SerStaff;
    }

    public String getFPType() {
        return FPType;
    }

    public void setFPType(String FPType) {
        this.FPType = FPType;
    }

    public String getShuihao() {
        return Shuihao;
    }

    public void setShuihao(String shuihao) {
        Shuihao = shuihao;
    }

    public String getDistributor() {
        return Distributor;
    }

    public void setDistributor(String distributor) {
        Distributor = distributor;
    }

    public String getKHHang() {
        return KHHang;
    }

    public void setKHHang(String KHHang) {
        this.KHHang = KHHang;
    }

    /**
     * Like IID1, this accessor pair carries the 1 suffix, so the property name derived from it is
     * YHID1 rather than the key "YHID".
     */
    public String getYHID1() {
        return YHID1;
    }

    public void setYHID1(String YHID1) {
        this.YHID1 = YHID1;
    }

    public String getOrdersDate() {
        return OrdersDate;
    }

    public void setOrdersDate(String ordersDate) {
        OrdersDate = ordersDate;
    }

    public String getAddTel() {
        return AddTel;
    }

    public void setAddTel(String addTel) {
        AddTel = addTel;
    }

    public String getSFAmount() {
        return SFAmount;
    }

    public void setSFAmount(String SFAmount) {
        this.SFAmount = SFAmount;
    }

    public String getRepType() {
        return RepType;
    }

    public void setRepType(String repType) {
        RepType = repType;
    }

    public String getSerType() {
        return SerType;
    }

    public void setSerType(String serType) {
        SerType = serType;
    }

    public String getSJWP1() {
        return SJWP1;
    }

    public void setSJWP1(String SJWP1) {
        this.SJWP1 = SJWP1;
    }

    public String getRepairTime() {
        return RepairTime;
    }

    public void setRepairTime(String repairTime) {
        RepairTime = repairTime;
    }

    public String getAddNameTel() {
        return AddNameTel;
    }

    public void setAddNameTel(String addNameTel) {
        AddNameTel = addNameTel;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCitieid() {
        return citieid;
    }

    public void setCitieid(String citieid) {
        this.citieid = citieid;
    }

    public String getSQName() {
        return SQName;
    }

    public void setSQName(String SQName) {
        this.SQName = SQName;
    }

    public String getGHPJ1() {
        return GHPJ1;
    }

    public void setGHPJ1(String GHPJ1) {
        this.GHPJ1 = GHPJ1;
    }

    public String getReMemo() {
        return ReMemo;
    }

    public void setReMemo(String reMemo) {
        ReMemo = reMemo;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public void setFinishDate(String finishDate) {
        FinishDate = finishDate;
    }

    public String getCostDeptName() {
        return CostDeptName;
    }

    public void setCostDeptName(String costDeptName) {
        CostDeptName = costDeptName;
    }

    public String getCostStaffName() {
        return CostStaffName;
    }

    public void setCostStaffName(String costStaffName) {
        CostStaffName = costStaffName;
    }

    public String getCostDept() {
        return CostDept;
    }

    public void setCostDept(String costDept) {
        CostDept = costDept;
    }

    public String getCostStaffNo() {
        return CostStaffNo;
    }

    public void setCostStaffNo(String costStaffNo) {
        CostStaffNo = costStaffNo;
    }

    /**
     * Flattens the object into the Parcel as consecutive strings. The base class writes its own
     * data first, then all 71 fields follow in one fixed order. Parcel.writeString accepts null,
     * so unset fields are written too and each field keeps its position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The sequence begins QuestionType, QuesType, GuZhangSID. The constructor below must read
        // in exactly this order, so adding, removing or moving a line here needs the same change
        // there.
        dest.writeString(this.QuestionType);
        dest.writeString(this.QuesType);
        dest.writeString(this.GuZhangSID);
        dest.writeString(this.GZName);
        dest.writeString(this.rownum);
        dest.writeString(this.DocNo);
        dest.writeString(this.DocCode);
        dest.writeString(this.AuStaff);
        dest.writeString(this.TrnDate);
        dest.writeString(this.PostDate);
        dest.writeString(this.SendDate);
        dest.writeString(this.AccPeriod);
        dest.writeString(this.IfPost);
        dest.writeString(this.FlowState);
        dest.writeString(this.CusNo);
        dest.writeString(this.TAddress);
        dest.writeString(this.Tel);
        dest.writeString(this.PostCode);
        dest.writeString(this.LinkMan);
        dest.writeString(this.LinkTel);
        dest.writeString(this.StaffNo);
        dest.writeString(this.BegDate);
        dest.writeString(this.EndDate);
        dest.writeString(this.RepairType);
        dest.writeString(this.RepairAmt);
        dest.writeString(this.Memo);
        dest.writeString(this.TState);
        dest.writeString(this.RepairStaffno);
        dest.writeString(this.FileNum);
        dest.writeString(this.IfMaster);
        dest.writeString(this.Malfunction);
        dest.writeString(this.CusName);
        // IID1 sits between CusName and SName here. The constructor reads it at the same point,
        // after CusName and before SName.
        dest.writeString(this.IID1);
        dest.writeString(this.SName);
        dest.writeString(this.StkNameAll);
        dest.writeString(this.FinCusNo);
        dest.writeString(this.LaterReason);
        dest.writeString(this.HKDate);
        dest.writeString(this.HKAmount);
        dest.writeString(this.ReStaffName);
        dest.writeString(this.ReTel);
        dest.writeString(this.MobileTel1);
        dest.writeString(this.SEStaffName);
        dest.writeString(this.RepContent);
        dest.writeString(this.RepairEng);
        dest.writeString(this.InAddress);
        dest.writeString(this.AudStaff);
        dest.writeString(this.SerStaff);
        dest.writeString(this.FPType);
        dest.writeString(this.Shuihao);
        dest.writeString(this.Distributor);
        dest.writeString(this.KHHang);
        // YHID1 follows KHHang and precedes OrdersDate, mirroring its place in the read sequence.
        dest.writeString(this.YHID1);
        dest.writeString(this.OrdersDate);
        dest.writeString(this.AddTel);
        dest.writeString(this.SFAmount);
        dest.writeString(this.RepType);
        dest.writeString(this.SerType);
        dest.writeString(this.SJWP1);
        dest.writeString(this.RepairTime);
        dest.writeString(this.AddNameTel);
        dest.writeString(this.provinceid);
        dest.writeString(this.citieid);
        dest.writeString(this.SQName);
        dest.writeString(this.GHPJ1);
        dest.writeString(this.ReMemo);
        dest.writeString(this.FinishDate);
        dest.writeString(this.CostDeptName);
        dest.writeString(this.CostStaffName);
        dest.writeString(this.CostDept);
        // CostStaffNo is the last value written. The read sequence also ends with CostStaffNo, so
        // a new field belongs after this line and after the matching read.
        dest.writeString(this.CostStaffNo);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is written out. It lets callers create an empty record and fill it through the setters,
     * with every field starting as null.
     */
    public SHGL_DWX_YWX() {
    }

    /**
     * Rebuilds a record by reading strings in the same sequence writeToParcel writes its fields,
     * from QuestionType through CostStaffNo. A Parcel carries no field names, so a single missing
     * or extra read shifts every later value. For example, dropping the QuesType read would put
     * the QuesType value into GuZhangSID and the GuZhangSID value into GZName. It is protected so
     * that CREATOR and subclasses can reach it.
     */
    protected SHGL_DWX_YWX(Parcel in) {
        // Parcel.readString returns null wherever a null was written, so fields that were unset
        // before flattening come back unset.
        this.QuestionType = in.readString();
        this.QuesType = in.readString();
        this.GuZhangSID = in.readString();
        this.GZName = in.readString();
        this.rownum = in.readString();
        this.DocNo = in.readString();
        this.DocCode = in.readString();
        this.AuStaff = in.readString();
        this.TrnDate = in.readString();
        this.PostDate = in.readString();
        this.SendDate = in.readString();
        this.AccPeriod = in.readString();
        this.IfPost = in.readString();
        this.FlowState = in.readString();
        this.CusNo = in.readString();
        this.TAddress = in.readString();
        this.Tel = in.readString();
        this.PostCode = in.readString();
        this.LinkMan = in.readString();
        this.LinkTel = in.readString();
        this.StaffNo = in.readString();
        this.BegDate = in.readString();
        this.EndDate = in.readString();
        this.RepairType = in.readString();
        this.RepairAmt = in.readString();
        this.Memo = in.readString();
        this.TState = in.readString();
        this.RepairStaffno = in.readString();
        this.FileNum = in.readString();
        this.IfMaster = in.readString();
        this.Malfunction = in.readString();
        this.CusName = in.readString();
        // IID1 is read right after CusName and before SName, matching its slot in writeToParcel.
        this.IID1 = in.readString();
        this.SName = in.readString();
        this.StkNameAll = in.readString();
        this.FinCusNo = in.readString();
        this.LaterReason = in.readString();
        this.HKDate = in.readString();
        this.HKAmount = in.readString();
        this.ReStaffName = in.readString();
        this.ReTel = in.readString();
        this.MobileTel1 = in.readString();
        this.SEStaffName = in.readString();
        this.RepContent = in.readString();
        this.RepairEng = in.readString();
        this.InAddress = in.readString();
        this.AudStaff = in.readString();
        this.SerStaff = in.readString();
        this.FPType = in.readString();
        this.Shuihao = in.readString();
        this.Distributor = in.readString();
        this.KHHang = in.readString();
        this.YHID1 = in.readString();
        this.OrdersDate = in.readString();
        this.AddTel = in.readString();
        this.SFAmount = in.readString();
        this.RepType = in.readString();
        this.SerType = in.readString();
        this.SJWP1 = in.readString();
        this.RepairTime = in.readString();
        this.AddNameTel = in.readString();
        this.provinceid = in.readString();
        this.citieid = in.readString();
        this.SQName = in.readString();
        // GHPJ1 is read after SQName and before ReMemo, the same slot it holds in the write
        // sequence.
        this.GHPJ1 = in.readString();
        this.ReMemo = in.readString();
        this.FinishDate = in.readString();
        this.CostDeptName = in.readString();
        this.CostStaffName = in.readString();
        this.CostDept = in.readString();
        this.CostStaffNo = in.readString();
    }

    /**
     * Returning 0 declares that the flattened content holds no file descriptors, which fits here
     * because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this factory by the exact field name CREATOR when it rebuilds the object from
     * a Parcel, so the name, public static modifiers and type must stay as they are.
     */
    public static final Parcelable.Creator<SHGL_DWX_YWX> CREATOR = new Parcelable.Creator<SHGL_DWX_YWX>() {
        @Override
        public SHGL_DWX_YWX createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the field sequence from
            // the current position of source.
            return new SHGL_DWX_YWX(source);
        }

        @Override
        public SHGL_DWX_YWX[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the Parcel machinery
            // fills the entries afterwards.
            return new SHGL_DWX_YWX[size];
        }
    };
}
