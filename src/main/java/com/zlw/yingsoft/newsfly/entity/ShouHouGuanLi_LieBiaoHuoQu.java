/*
 * Holds one record as 66 text fields, each with a getter, a setter and a public constant that
 * spells its name, and lets the record be passed through Android's Parcel mechanism. writeToParcel
 * gives the parcel to the base class first and then writes the 66 strings in the order the fields
 * are declared. The protected Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back one at a time in that same order. A Parcel stores values by position, and every field
 * here is a String, so the write list and the read list have to stay in lockstep. Adding, removing
 * or reordering a field on one side without the other moves every later value into the wrong
 * field, and no error is raised.
 */
package com.zlw.yingsoft.newsfly.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.request.BaseResultEntity;

/**
 * Extends BaseResultEntity with itself as the type argument, so whatever the base class types by
 * that parameter is typed to this record.
 */
public class ShouHouGuanLi_LieBiaoHuoQu extends BaseResultEntity<ShouHouGuanLi_LieBiaoHuoQu> {

    /**
     * There is one constant per field, in the same order as the fields, and each holds the field's
     * exact name including its case: BRPEROD is "BRPerod" and ROWNUM is the lowercase "rownum".
     * Nothing in this class ties a constant to its field, so renaming one leaves the other
     * unchanged.
     */
    public static final String QUESTIONTYPE = "QuestionType";
    public static final String QUESTYPE = "QuesType";
    public static final String MALFUNCTION = "Malfunction";
    public static final String ROWNUM = "rownum";
    public static final String STAFFNAME = "StaffName";
    public static final String SEQNO = "Seqno";
    public static final String STKNO = "StkNo";
    public static final String QTY = "Qty";
    public static final String USEQTY = "UseQty";
    public static final String MNO = "MNo";
    public static final String ZNO = "ZNo";
    public static final String PDATE = "PDate";
    public static final String DDATE = "DDate";
    public static final String BRPEROD = "BRPerod";
    public static final String IFPJ = "IfPJ";
    public static final String STKMEMO = "StkMemo";
    public static final String TSTATENAME = "TStateName";
    public static final String FILENUM = "FileNum";
    public static final String DOCNO = "DocNo";
    public static final String DOCCODE = "DocCode";
    public static final String AUSTAFF = "AuStaff";
    public static final String TRNDATE = "TrnDate";
    public static final String POSTDATE = "PostDate";
    public static final String SENDDATE = "SendDate";
    public static final String ACCPERIOD = "AccPeriod";
    public static final String IFPOST = "IfPost";
    public static final String FLOWSTATE = "FlowState";
    public static final String CUSNO = "CusNo";
    public static final String TADDRESS = "TAddress";
    public static final String TEL = "Tel";
    public static final String POSTCODE = "PostCode";
    public static final String LINKMAN = "LinkMan";
    public static final String LINKTEL = "LinkTel";
    public static final String STAFFNO = "StaffNo";
    public static final String BEGDATE = "BegDate";
    public static final String ENDDATE = "EndDate";
    public static final String MEMO = "Memo";
    public static final String TSTATE = "TState";
    public static final String IFMASTER = "IfMaster";
    public static final String CUSNAME = "CusName";
    public static final String CUSDOCNO = "CusDocNo";
    public static final String STKNAMEALL = "StkNameAll";
    public static final String SALEMANPHONE = "SaleManPhone";
    public static final String LATERREASON = "LaterReason";
    public static final String XSSTAFFNO = "XSStaffNo";
    public static final String AZAMOUNT = "AZAmount";
    public static final String INSTAFFNAME = "InStaffName";
    public static final String INTEL = "InTel";
    public static final String INPOSTCODE = "InPostCode";
    public static final String INADDRESS = "InAddress";
    public static final String MOBILETEL = "MobileTel";
    public static final String INSTALLENG = "InstallEng";
    public static final String INSTALLTYPE = "InstallType";
    public static final String WARRANTYAMT = "WarrantyAmt";
    public static final String WARRANTYDATE = "WarrantyDate";
    public static final String IFSCK = "IfSck";
    public static final String DLYAOQIU = "DLyaoqiu";
    public static final String QTYUANS = "QTyuans";
    public static final String IFJYQ = "IfJyq";
    public static final String IFQT = "IfQt";
    public static final String ORDERSDATE = "OrdersDate";
    public static final String YGBIAOW = "YGBiaow";
    public static final String YGTYPE = "YGType";
    public static final String TSYANGP = "TSyangp";
    public static final String IFBJB = "IfBjb";
    public static final String SHQTY = "ShQty";


    /**
     * Every value is kept as a String exactly as it was passed to its setter or read from a
     * parcel, including quantities such as Qty and UseQty and dates such as PDate. Nothing here
     * parses, checks or converts a value, and each field stays null until it is set.
     */
    private String QuestionType ;

    private String QuesType	 ;

    private String Malfunction ;

    /**
     * This is the only field whose name starts in lowercase, yet its accessors are still named
     * getRownum and setRownum.
     */
    private String rownum ;

    private String StaffName;

    private String Seqno  ;

    private String StkNo   ;

    private String Qty ;

    private String UseQty  ;

    private String MNo ;

    private String ZNo ;

    private String PDate ;

    private String DDate  ;

    private String BRPerod ;

    private String IfPJ;

    private String StkMemo ;

    private String TStateName;

    private String FileNum  ;

    private String DocNo ;

    private String DocCode  ;

    private String AuStaff  ;

    private String TrnDate  ;

    private String PostDate;

    private String SendDate  ;

    private String AccPeriod  ;

    private String IfPost  ;

    private String FlowState ;

    private String CusNo  ;

    private String TAddress ;

    private String Tel ;

    private String PostCode;

    private String LinkMan ;

    private String LinkTel ;

    private String StaffNo ;

    private String BegDate;

    private String EndDate;

    private String Memo;

    private String TState;

    private String IfMaster  ;

    private String CusName;

    private String CusDocNo  ;

    private String StkNameAll ;

    private String SaleManPhone  ;

    private String LaterReason;

    private String XSStaffNo  ;

    private String AZAmount;

    private String InStaffName;

    private String InTel;

    private String InPostCode;

    private String InAddress  ;

    private String MobileTel  ;

    private String InstallEng;

    private String InstallType ;

    private String WarrantyAmt;

    private String WarrantyDate  ;

    private String IfSck ;

    private String DLyaoqiu ;

    private String QTyuans ;

    private String IfJyq ;

    private String IfQt ;

    private String OrdersDate  ;

    private String YGBiaow ;

    private String YGType  ;

    private String TSyangp ;

    private String IfBjb;

    private String ShQty  ;

    /**
     * Every getter returns the stored reference as it is. On a record built with the no-argument
     * constructor, each getter returns null until the matching setter has run.
     */
    public String getQuestionType() {
        return QuestionType;
    }

    /**
     * The parameter differs from the field only in case (questionType against QuestionType), so
     * the plain assignment already reaches the field. No null, empty or format check is made.
     */
    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getQuesType() {
        return QuesType;
    }

    public void setQuesType(String quesType) {
        QuesType = quesType;
    }

    public String getMalfunction() {
        return Malfunction;
    }

    public void setMalfunction(String malfunction) {
        Malfunction = malfunction;
    }

    public String getRownum() {
        return rownum;
    }

    /**
     * The parameter has the same name as the field, so this. is required. A bare rownum = rownum
     * would assign the parameter to itself and leave the field null.
     */
    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getStaffName() {
        return StaffName;
    }

    public void setStaffName(String staffName) {
        StaffName = staffName;
    }

    public String getSeqno() {
        return Seqno;
    }

    public void setSeqno(String seqno) {
        Seqno = seqno;
    }

    public String getStkNo() {
        return StkNo;
    }

    public void setStkNo(String stkNo) {
        StkNo = stkNo;
    }

    public String getQty() {
        return Qty;
    }

    /**
     * The quantity is stored as text, so "5" and "5.00" are kept as two different values. Any
     * arithmetic has to parse the value where it is used.
     */
    public void setQty(String qty) {
        Qty = qty;
    }

    public String getUseQty() {
        return UseQty;
    }

    public void setUseQty(String useQty) {
        UseQty = useQty;
    }

    public String getMNo() {
        return MNo;
    }

    /**
     * The parameter shadows the field here as it does in setRownum. Without this., MNo = MNo would
     * only rewrite the parameter.
     */
    public void setMNo(String MNo) {
        this.MNo = MNo;
    }

    public String getZNo() {
        return ZNo;
    }

    /**
     * The parameter ZNo hides the field of the same name, so the qualifier is what makes the store
     * happen.
     */
    public void setZNo(String ZNo) {
        this.ZNo = ZNo;
    }

    /**
     * No date format is enforced, so PDate returns whatever text was last stored, or null.
     */
    public String getPDate() {
        return PDate;
    }

    /**
     * This uses the same this.-qualified assignment as the other setters whose parameter has the
     * field's exact name.
     */
    public void setPDate(String PDate) {
        this.PDate = PDate;
    }

    public String getDDate() {
        return DDate;
    }

    public void setDDate(String DDate) {
        this.DDate = DDate;
    }

    public String getBRPerod() {
        return BRPerod;
    }

    public void setBRPerod(String BRPerod) {
        this.BRPerod = BRPerod;
    }

    public String getIfPJ() {
        return IfPJ;
    }

    public void setIfPJ(String IfPJ) {
        this.IfPJ = IfPJ;
    }

    public String getStkMemo() {
        return StkMemo;
    }

    public void setStkMemo(String stkMemo) {
        StkMemo = stkMemo;
    }

    public String getTStateName() {
        return TStateName;
    }

    /**
     * TStateName and TState are separate fields that are set independently, and neither setter
     * touches the other.
     */
    public void setTStateName(String TStateName) {
        this.TStateName = TStateName;
    }

    public String getFileNum() {
        return FileNum;
    }

    /**
     * The parameter shares the field's capitalised name FileNum, which is why the this. prefix is
     * needed.
     */
    public void setFileNum(String FileNum) {
        this.FileNum = FileNum;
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

    public String getMemo() {
        return Memo;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public String getTState() {
        return TState;
    }

    /**
     * The parameter TState shadows the field. Dropping this. would compile and leave the field
     * unchanged.
     */
    public void setTState(String TState) {
        this.TState = TState;
    }

    public String getIfMaster() {
        return IfMaster;
    }

    public void setIfMaster(String ifMaster) {
        IfMaster = ifMaster;
    }

    public String getCusName() {
        return CusName;
    }

    public void setCusName(String cusName) {
        CusName = cusName;
    }

    public String getCusDocNo() {
        return CusDocNo;
    }

    public void setCusDocNo(String cusDocNo) {
        CusDocNo = cusDocNo;
    }

    public String getStkNameAll() {
        return StkNameAll;
    }

    public void setStkNameAll(String stkNameAll) {
        StkNameAll = stkNameAll;
    }

    public String getSaleManPhone() {
        return SaleManPhone;
    }

    public void setSaleManPhone(String saleManPhone) {
        SaleManPhone = saleManPhone;
    }

    public String getLaterReason() {
        return LaterReason;
    }

    public void setLaterReason(String laterReason) {
        LaterReason = laterReason;
    }

    public String getXSStaffNo() {
        return XSStaffNo;
    }

    /**
     * XSStaffNo and StaffNo are distinct fields, and setting one leaves the other as it was.
     */
    public void setXSStaffNo(String XSStaffNo) {
        this.XSStaffNo = XSStaffNo;
    }

    public String getAZAmount() {
        return AZAmount;
    }

    public void setAZAmount(String AZAmount) {
        this.AZAmount = AZAmount;
    }

    public String getInStaffName() {
        return InStaffName;
    }

    public void setInStaffName(String inStaffName) {
        InStaffName = inStaffName;
    }

    public String getInTel() {
        return InTel;
    }

    public void setInTel(String inTel) {
        InTel = inTel;
    }

    public String getInPostCode() {
        return InPostCode;
    }

    public void setInPostCode(String inPostCode) {
        InPostCode = inPostCode;
    }

    public String getInAddress() {
        return InAddress;
    }

    public void setInAddress(String inAddress) {
        InAddress = inAddress;
    }

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

    public String getInstallEng() {
        return InstallEng;
    }

    public void setInstallEng(String installEng) {
        InstallEng = installEng;
    }

    public String getInstallType() {
        return InstallType;
    }

    public void setInstallType(String installType) {
        InstallType = installType;
    }


    public String getWarrantyAmt() {
        return WarrantyAmt;
    }

    public void setWarrantyAmt(String warrantyAmt) {
        WarrantyAmt = warrantyAmt;
    }

    public String getWarrantyDate() {
        return WarrantyDate;
    }

    public void setWarrantyDate(String warrantyDate) {
        WarrantyDate = warrantyDate;
    }

    public String getIfSck() {
        return IfSck;
    }

    public void setIfSck(String ifSck) {
        IfSck = ifSck;
    }

    public String getDLyaoqiu() {
        return DLyaoqiu;
    }

    /**
     * The parameter keeps the field's mixed-case name DLyaoqiu, so this assignment needs the this.
     * prefix to reach the field.
     */
    public void setDLyaoqiu(String DLyaoqiu) {
        this.DLyaoqiu = DLyaoqiu;
    }

    public String getQTyuans() {
        return QTyuans;
    }

    public void setQTyuans(String QTyuans) {
        this.QTyuans = QTyuans;
    }

    public String getIfJyq() {
        return IfJyq;
    }

    public void setIfJyq(String ifJyq) {
        IfJyq = ifJyq;
    }

    public String getIfQt() {
        return IfQt;
    }

    public void setIfQt(String ifQt) {
        IfQt = ifQt;
    }

    public String getOrdersDate() {
        return OrdersDate;
    }

    public void setOrdersDate(String ordersDate) {
        OrdersDate = ordersDate;
    }

    public String getYGBiaow() {
        return YGBiaow;
    }

    public void setYGBiaow(String YGBiaow) {
        this.YGBiaow = YGBiaow;
    }

    public String getYGType() {
        return YGType;
    }

    public void setYGType(String YGType) {
        this.YGType = YGType;
    }

    public String getTSyangp() {
        return TSyangp;
    }

    public void setTSyangp(String TSyangp) {
        this.TSyangp = TSyangp;
    }

    public String getIfBjb() {
        return IfBjb;
    }

    public void setIfBjb(String ifBjb) {
        IfBjb = ifBjb;
    }

    public String getShQty() {
        return ShQty;
    }

    /**
     * The parameter is named exactly like the field, so only the this. prefix makes the assignment
     * reach the field.
     */
    public void setShQty(String ShQty) {
        this.ShQty = ShQty;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class gets the parcel first, so anything it writes lies ahead of the 66 strings
        // below.
        super.writeToParcel(dest, flags);
        // The strings go out in field-declaration order. writeString accepts null, so an unset
        // field is written as null.
        dest.writeString(QuestionType);
        dest.writeString(QuesType);
        dest.writeString(Malfunction);
        dest.writeString(rownum);
        dest.writeString(StaffName);
        dest.writeString(Seqno);
        dest.writeString(StkNo);
        dest.writeString(Qty);
        dest.writeString(UseQty);
        dest.writeString(MNo);
        dest.writeString(ZNo);
        dest.writeString(PDate);
        dest.writeString(DDate);
        dest.writeString(BRPerod);
        dest.writeString(IfPJ);
        dest.writeString(StkMemo);
        dest.writeString(TStateName);
        dest.writeString(FileNum);
        dest.writeString(DocNo);
        dest.writeString(DocCode);
        dest.writeString(AuStaff);
        dest.writeString(TrnDate);
        dest.writeString(PostDate);
        dest.writeString(SendDate);
        dest.writeString(AccPeriod);
        dest.writeString(IfPost);
        dest.writeString(FlowState);
        dest.writeString(CusNo);
        dest.writeString(TAddress);
        dest.writeString(Tel);
        dest.writeString(PostCode);
        dest.writeString(LinkMan);
        dest.writeString(LinkTel);
        dest.writeString(StaffNo);
        dest.writeString(BegDate);
        dest.writeString(EndDate);
        dest.writeString(Memo);
        dest.writeString(TState);
        dest.writeString(IfMaster);
        dest.writeString(CusName);
        dest.writeString(CusDocNo);
        dest.writeString(StkNameAll);
        dest.writeString(SaleManPhone);
        dest.writeString(LaterReason);
        dest.writeString(XSStaffNo);
        dest.writeString(AZAmount);
        dest.writeString(InStaffName);
        dest.writeString(InTel);
        dest.writeString(InPostCode);
        dest.writeString(InAddress);
        dest.writeString(MobileTel);
        dest.writeString(InstallEng);
        dest.writeString(InstallType);
        dest.writeString(WarrantyAmt);
        dest.writeString(WarrantyDate);
        dest.writeString(IfSck);
        dest.writeString(DLyaoqiu);
        dest.writeString(QTyuans);
        dest.writeString(IfJyq);
        dest.writeString(IfQt);
        dest.writeString(OrdersDate);
        dest.writeString(YGBiaow);
        dest.writeString(YGType);
        dest.writeString(TSyangp);
        dest.writeString(IfBjb);
        // ShQty is the last value written. A new field has to be appended after it and read at the
        // matching position at the end of the Parcel constructor.
        dest.writeString(ShQty);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one is written out to keep new ShouHouGuanLi_LieBiaoHuoQu() available, with every field
     * starting at null.
     */
    public ShouHouGuanLi_LieBiaoHuoQu() {
    }

    /**
     * Reads the 66 strings in the order writeToParcel writes them, beginning with QuestionType.
     * Because every field has the same type, a mismatch raises no exception. For example, swapping
     * the Qty and UseQty reads would turn a record written with Qty "5" and UseQty "2" into one
     * with Qty "2" and UseQty "5".
     */
    protected ShouHouGuanLi_LieBiaoHuoQu(Parcel in) {
        // Each readString consumes the next string in the parcel, so the position of a line in
        // this list, not the field name, decides which value it receives.
        QuestionType = in.readString();
        QuesType = in.readString();
        Malfunction = in.readString();
        rownum = in.readString();
        StaffName = in.readString();
        Seqno = in.readString();
        StkNo = in.readString();
        Qty = in.readString();
        UseQty = in.readString();
        MNo = in.readString();
        ZNo = in.readString();
        PDate = in.readString();
        DDate = in.readString();
        BRPerod = in.readString();
        IfPJ = in.readString();
        StkMemo = in.readString();
        TStateName = in.readString();
        FileNum = in.readString();
        DocNo = in.readString();
        DocCode = in.readString();
        AuStaff = in.readString();
        TrnDate = in.readString();
        PostDate = in.readString();
        SendDate = in.readString();
        AccPeriod = in.readString();
        IfPost = in.readString();
        FlowState = in.readString();
        CusNo = in.readString();
        TAddress = in.readString();
        Tel = in.readString();
        PostCode = in.readString();
        LinkMan = in.readString();
        LinkTel = in.readString();
        StaffNo = in.readString();
        BegDate = in.readString();
        EndDate = in.readString();
        Memo = in.readString();
        TState = in.readString();
        IfMaster = in.readString();
        CusName = in.readString();
        CusDocNo = in.readString();
        StkNameAll = in.readString();
        SaleManPhone = in.readString();
        LaterReason = in.readString();
        XSStaffNo = in.readString();
        AZAmount = in.readString();
        InStaffName = in.readString();
        InTel = in.readString();
        InPostCode = in.readString();
        InAddress = in.readString();
        MobileTel = in.readString();
        InstallEng = in.readString();
        InstallType = in.readString();
        WarrantyAmt = in.readString();
        WarrantyDate = in.readString();
        IfSck = in.readString();
        DLyaoqiu = in.readString();
        QTyuans = in.readString();
        IfJyq = in.readString();
        IfQt = in.readString();
        OrdersDate = in.readString();
        YGBiaow = in.readString();
        YGType = in.readString();
        TSyangp = in.readString();
        IfBjb = in.readString();
        // ShQty is read last, mirroring its place as the last write in writeToParcel.
        ShQty = in.readString();
    }

    /**
     * Returning 0 states that no flattened value holds a file descriptor, which fits because every
     * field written here is a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds Parcelable objects through a public static field named CREATOR, so its name
     * and modifiers cannot change. createFromParcel passes the parcel straight to the protected
     * constructor.
     */
    public static final Parcelable.Creator<ShouHouGuanLi_LieBiaoHuoQu> CREATOR = new Parcelable.Creator<ShouHouGuanLi_LieBiaoHuoQu>() {
        @Override
        public ShouHouGuanLi_LieBiaoHuoQu createFromParcel(Parcel in) {
            return new ShouHouGuanLi_LieBiaoHuoQu(in);
        }

        @Override
        public ShouHouGuanLi_LieBiaoHuoQu[] newArray(int size) {
            // Returns an array of the requested length with every slot null. A size of 0 gives an
            // empty array.
            return new ShouHouGuanLi_LieBiaoHuoQu[size];
        }
    };
}
