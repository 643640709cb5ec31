/*
 * Holds public static String values and nothing else: a few address fields at the top, then a long
 * run of operation-style names such as appLogin, followed by several dotted or suffixed
 * identifiers ending in guangbo. The class has no methods and no instance state, so every member
 * is read directly through the class name. The address fields are not final, so any code in the
 * process can reassign them, and every later read sees the new value. All the other fields are
 * static final with literal initializers. That makes them compile-time constants that javac copies
 * into each class that uses them, so changing one of those values means recompiling its users too.
 */
package com.zlw.yingsoft.newsfly.util;

/**
 * No member needs an instance, so an object of this class carries no state. Reference every field
 * as Contants.NAME.
 */
public class Contants {
    /**
     * A compile-time constant, so unlike the non-final address fields below it can be used as a
     * switch case label or an annotation value.
     */
    public static final String CARSCANNING = "carScanning";

    //正式跳板地址
    public static String WEBSERVICE_URL = "http://www.server.example:8081/websvapp.asmx";
    /**
     * Starts empty and, being non-final, can be assigned at run time. Any string built from it
     * holds whatever value the field has at the moment of concatenation, not the value it had at
     * startup.
     */
    public static String WEBURL = "";
    /**
     * Holds only a path that begins with a slash, with no scheme or host, so on its own it is not
     * a full address. Appending it to text that already ends in a slash doubles the slash: "h:81/"
     * + "/WebSvCrm.asmx" gives "h:81//WebSvCrm.asmx".
     */
    public static String WEBURL_CRM = "/WebSvCrm.asmx";
    /**
     * Another non-final field that starts empty, so its effective value comes only from whatever
     * assignment runs before it is read.
     */
    public static String CKWEB_URL = "";
    /**
     * A complete address with scheme, host, port and an .asmx path. Like the fields above it, it
     * is non-final and can be replaced at run time.
     */
    public static String CKWEB_URLDDDD = "http://192.168.22.66:86/WebSvApp.asmx";
    /**
     * Host and port with a trailing slash but no scheme, so a path can be appended directly, as in
     * value + "WebSvApp.asmx". Anything that needs a scheme-qualified address must add the scheme
     * itself.
     */
    public static String TUPIAnPINJIEa = "192.168.20.236:81/";
    /**
     * Shares host and port with WEBSERVICE_URL but ends in a different .asmx path, so the two
     * fields are not interchangeable even though they differ only in the last segment.
     */
    public static String TUPIAnPINJIE = "http://www.server.example:8081/WebSVscan.asmx";

    /**
     * From here to the end, every field is final with a string literal. javac inlines these into
     * each referencing class, so editing a value here without rebuilding those classes leaves them
     * using the old text.
     */
    public final static String APPLOGIN = "appLogin";
    /**
     * String.equals and switch on strings are case-sensitive. The leading capital in this value,
     * unlike the lower-case app values around it, must therefore be kept exactly for any
     * comparison to match.
     */
    public final static String NAVBARGET = "NavBarGet";//返回用户权限以及相关参数
    /**
     * "appGrdViewGetNew" and "appGrdViewGetNewIOS" further down both start with this value. A
     * startsWith or contains check on this string would therefore match all three, while equals
     * matches only this one.
     */
    public final static String APPGRDVIEWGET = "appGrdViewGet";
    public final static String APPGETAREA = "appGetArea";
    public final static String APPGETBASE = "appGetBase";
    public final static String APPGETPULLDOWNDATA = "appGetPullDownData";
    public final static String APPPREGET = "appPreGet";
    public final static String APPSAVENEW = "appSaveNew";
    /**
     * Differs from APPSAVENEW only by the AP suffix. The two values are distinct strings, so
     * swapping the constants changes which name a caller gets.
     */
    public final static String APPSAVENEWAP = "appSaveNewAP";
    public final static String APPGRDDETAILGET = "appGrdDetailGet";

    public final static String APPGROUPSTAFF_GET = "appGroupStaff_Get";

    /**
     * Itself a prefix of APPGRDVIEWGETNEWIOS's value. For example,
     * "appGrdViewGetNewIOS".startsWith("appGrdViewGetNew") is true, so only exact equality
     * separates the two.
     */
    public final static String APPGRDVIEWGETNEW = "appGrdViewGetNew";

    /**
     * Adding the PD_ prefix makes this a different string from APPSAVENEWAP's value, so the two
     * constants never compare equal.
     */
    public final static String PD_APPSAVENEWAP = "PD_appSaveNewAP";
    public final static String PD_APPSAVENEWAP_ZC = "PD_appSaveNewAP_ZC"; //单据预报第三方接口地址
    public final static String PD_APPGRDVIEWGETNEW = "PD_appGrdViewGetNew";
    /**
     * One of three spellings built on wahGetStkDepot: PD_appwah…, PD_wah… and app_wah…. Each
     * prefix yields a separate value, so picking the wrong constant gives a different name, not an
     * alias.
     */
    public final static String PD_APPWAHGETSTKDEPOT = "PD_appwahGetStkDepot";
    public final static String PD_WAHGETSTKDEPOT = "PD_wahGetStkDepot";
    public final static String PD_APPWAHBARCODELOGGET = "PD_appwahBarCodeLogGet";
    /**
     * The value mixes upper case and underscores, unlike most names here, so any matching code
     * must use this exact form.
     */
    public static final String ALIPAY_RSA_SUBMIT = "Alipay_RSA_Submit"; //接口Api支付宝RSA reetailPaySubmit
    public static final String ALIPAYDOCPAYDETAILGET = "AlipayDocPayDetailGet";

    public final static String APPGRDDOCGET = "appGrdDocGet";//得到列表头
    public final static String APPREFUSEGET = "appRefuseGet";
    public final static String APPGRDVIEWGETNEWIOS = "appGrdViewGetNewIOS";
    public final static String APPFLOWGET = "appFlowGet";
    /**
     * Like DOCFLOW below, this value has no app prefix, so grouping or filtering by that prefix
     * would leave it out.
     */
    public final static String FLOWLIST = "FlowList";
    public final static String DOCFLOW = "DocFlow";
    public final static String APPDDLFLDGET = "appDdlFldGet";

    public final static String APP_WAHGETSTKDEPOT = "app_wahGetStkDepot";
    public final static String APP_WAHCHECKENTERSAVE = "app_wahCheckEnterSave";
    public final static String WRITEPRINTLOG = "WritePrintLog";
    public final static String APPFILEUPLOADWX = "AppFileUploadWX";
    public final static String APPIFADDUPFILE = "appIfAddUpFile";
    public final static String CUSAPPFILEUPLOAD = "CusAppFileUpload";
    public final static String CUSGETAREATREE = "CusGetAreaTree";
    public final static String APPTRAFFICINFOGET = "appTrafficInfoGet";
    /**
     * The value starts with an upper-case App, while many neighbours start with lower-case app.
     * Under case-sensitive comparison those two prefixes never match each other.
     */
    public static final String APPSIGNAPHOTOADD = "AppSignaPhotoAdd";
    public static final String APPBILLCOUNT = "appBillCount";
    /***********************************************代办 *********************************************************/
    public static final String APPMYPENDINGLIST = "appMyPendingList";
    public static final String APPMYPENDTYPEGET="appMyPendTypeGet";
    public static final String APPMYFLOW = "appMyFlow";
    public static final String APPMYCONTACT = "appMyContact";//我的工作
    public static final String APPRECORDCOUNT = "appRecordCount";
    /***********************************************CRM *********************************************************/
    public static final String APPCRMWORKPROGRESS = "appCrmWorkProgress";

    /**
     * 客户
     **/
    public static final String APPCRMRELATIONTYPE = "appCrmRelationType";
    public static final String APPCRMCUSSERMANCOUNT = "appCrmCusSerManCount";//服务分类汇总统计SP_IG_az01GetData_Server
    public static final String APPCRMCUSSERMANQTYSAVE = "appCrmCusSerManQtySave";//超时状态记录省时间SP_IG_SERVER_OUTTIME
    /********************************************************/
    public static final String APPVERIFYGET="appVerifyGet";
    public static final String APPRPTLISTFIXEDANDQUERYGET="appRPTListFixedAndQueryGet";//报表查询通用sql获得相关sql语句
    public final static String APPRPTLISTGET ="appRPTListGet";//获得相关报表Fld
    /**
     * The value starts with upper-case APP_, unlike the appRPT values beside it.
     * "APP_RPTListViewGet" and "app_RPTListViewGet" are different strings.
     */
    public final static String APP_RPTLISTVIEWGET ="APP_RPTListViewGet";//通过报表id获得相关按钮权限
    public final static String APP_RPTLISTSELVALUEGET ="APP_RPTListSelValueGet";//获得报表列表
    /**
     * The value is "apprpt…" in lower case while the field name is all capitals, so searching the
     * code by the value's casing and by the field name gives different hits.
     */
    public final static String APPRPTREPORTGET="apprptReportGet";  //通用工具获得报表代码
    public final static String APP_RPTLISTITEMNAMEGET ="APP_RPTListItemNameGet";//得到报表列表头
    public final static String APP_RPTLISTITEMNOGET ="APP_RPTListItemNoGet";//得到报表列表头详细信息

    /**
     * The value is snake_case rather than the camel-case operation style used above, so it belongs
     * to a different family of identifiers.
     */
    public final static String PAYSUCCESS="akan_success_payfor";//支付成功
    /**
     * Starts a group of dotted identifiers, most ending in .guangbo and some starting with com.
     * Each is matched only by its exact text, dots included.
     */
    public final static String CRM_SHICHANGHUODONG_XIANSUO="crm_shichanghuodong_xiansuo.guangbo";
    public final static String SCHD_XSXS_RENWU="schd_xsxs_renwu.guangbo";
    public final static String XIAOSHOUJIHUI_RENWU="xiaoshoujihui_renwu.guangbo";
    public final static String XIAOSHOUXIANSUO_RENWU="xiaoshouxiansuo_renwu.guangbo";
    public final static String SHICHANGHUODONG_RENWU="shichanghuodong_renwu.guangbo";
    public final static String GUANGBO="com.GongWenGuangBo";
    public final static String BAIFANG_BJ="com.BaiFang_BianJi";
    public final static String BAIFANG_SC="com.BaiFang_ShanChu";
    /**
     * The field name says BAOJIAN, but the value holds BaoJia, as does the next constant. A search
     * by the name's spelling will not find the value.
     */
    public final static String BAOJIAN_BJ="com.BaoJia_BianJi";
    public final static String BAOJIAN_SC="com.BaoJia_ShanChu";
    public final static String SHGL_AZ1="shgl_azpdz.guangbo";
    public final static String APPSETRPTTREEGET="appSetRPTTreeGet";
    public final static String APPCHECKAUTHGET="appCheckAuthGet";//判断是否为主管或经理
    public static final String BBSSTAFFGET = "bbsStaffGet"; //论坛
    /**
     * Upper-case App here but lower-case appsys in the next value, although both deal with the
     * same print information, so the two cannot share a case-sensitive prefix check.
     */
    public static final String APPCLIENTPRINTSAVE = "AppClientPrintSave";//二维码软件信息维护
    public final static String APPSYSCLIENTPRINTGETINFOAPP="appsysClientPrintGetInfoApp";//得到二维码信息
    public static final String APPCRMDYNAMICLIST="appCRMDynamicList";  //应用客户销售员分配 通过角色返回数据列表 客户动态
    public final static String APPLEACATATREEGET="appleaCataTreeGet";
    public final static String APPLEALEARNGET="appleaLearnGet";

    /**
     * A separate value from APPPASSWORDUPDATE further down. Both names mention a password, but
     * they are different strings and not aliases.
     */
    public static final String BASUPSTAFFPASSWORD="basUpStaffPassword";//修改密码

    public static final String APPCRMWAHTRANS="appcrmwahTrans";
    /**
     * The PJ suffix makes this value longer than APPCRMWAHTRANS's, which is a prefix of it. Only
     * equals keeps them apart.
     */
    public static final String APPCRMWAHTRANSPJ="appcrmwahTransPJ";

    public static final String APPCONTACTLOG="appContactLog";
    public static final String APPCONTACTSTAFFGET="appContactStaffGet";
    public static final String APPCONTACTSTAFFZFSAVE="appContactstaffzfSave";
    public static final String APPCONTACTCOMMENTSAVE="appContactCommentSave";
    public static final String APPCONTACTCOMMENTGET="appContactCommentGet";
    public static final String APPCONTACTUPFILEGET="appContactUpFileGet";
    public static final String APPCONTACTDETAILS="appContactDetails";

    /**
     * The appBulletin values from here on share a common prefix. A startsWith("appBulletin") test
     * would match all nine, and the check must change if a new one is added.
     */
    public final static String APPBULLETINLISTSGET="appBulletinListsGet";
    public final static String APPBULLETINTYPEGET="appBulletinTypeGet";
    public final static String APPBULLETINEDITDATAGET="appBulletinEditDataGet";
    public final static String APPBULLETINDEL="appBulletinDel";
    public final static String APPBULLETINCOMMENTADD="appBulletinCommentAdd";
    public final static String APPBULLETINCOMMENTGET="appBulletinCommentGet";
    public final static String APPBULLETINSAVE="appBulletinSave";
    public final static String APPBULLETINUPFILEGET="appBulletinUpFileGet";
    public final static String APPBULLETINREADTITLEGET="appBulletinReadTitleGet";
    /**
     * The appMyDay values here and appMyMonthDutyGet below differ only in the middle segment, so
     * "appMyDay" prefix matching excludes the monthly one.
     */
    public final static String APPMYDAYDUTYGET="appMyDayDutyGet";
    public final static String APPBINDGROUPGET="appBindGroupGet";
    public final static String APPMYDAYAMSTARTADD="appMyDayAmStartAdd";
    public final static String APPMYDAYRESTADD="appMyDayRestAdd";
    public final static String APPMYDAYPMENDADD="appMyDayPmEndAdd";
    public final static String APPMYMONTHDUTYGET="appMyMonthDutyGet";

    public static final String APPDDLDETAILFLDGET="appDdlDetailFldGet";
    /**
     * The value spells DDl with an upper-case second D, while APPDDLFLDGET and APPDDLDETAILFLDGET
     * use Ddl. The three do not share a case-sensitive "appDdl" prefix.
     */
    public static final String APPDDLVALUEGET="appDDlValueGet";
    public static final String APPPASSWORDUPDATE="appPassWordUpdate";
    public static final String APPPENDINGBILLFORWARDSTAFFGET="appPendingBillForwardStaffGet";
    public static final String APPPENDINGBILLSUREBUTTOM="appPendingBillSureButtom";
    public static final String APPPENDSAVE="appPendSave";
    public static final String APPCRMTASTLIST="appCRMTastList";
    public static final String APPCRMTASTADD="appCRMTastAdd";
    public static final String APPCRMTASTPARTGET="appCRMTastPartGet";
    public static final String APPCRMTASTBYPARTICIPANTTOP="appCRMTastByParticipantTop";
    public static final String APPCRMTASTBYPARTICIPANTRIGHTLIST="appCRMTastByParticipantRightList";
    public static final String APPCRMDYNAMICADD="appCRMDynamicAdd";
    public static final String APPCRMDYNAMICBYRECORDTYPE="appCRMDynamicByRecordType";
    /**
     * The appCustomData values share a prefix with appCustomForm only up to "appCustom", so prefix
     * grouping must choose between the two families.
     */
    public static final String APPCUSTOMDATALIST="appCustomDataList";
    public static final String APPCUSTOMDATAFILE="appCustomDataFile";
    public static final String APPSAVECUSTOMDATA="appSaveCustomData";
    public static final String APPCUSTOMDATADETAILS="appCustomDataDetails";
    public static final String APPCUSTOMDATADETAILSDATA="appCustomDataDetailsData";
    public static final String APPCUSTOMDATADETAILSM="appCustomDataDetailsM";
    public static final String APPCUSTOMFORMCANBEMODIFFIELD="appCustomFormCanBeModifField";
    public static final String APPCUSTOMFORMUPFILE="appCustomFormUpFile";
    public static final String APPCUSTOMFORMSAVE="appCustomFormSave";
    public static final String APPCUSTOMFORMSEND="appCustomFormSend";
    public static final String APPCUSTOMFORMAUDITBUTTONDISPLAY="appCustomFormAuditButtonDisplay";
    public static final String APPCUSTOMFORMCHECKAUTHGET="appCustomFormCheckAuthGet";
    public static final String APPWAHORDERFILEGET="appwahOrderFileGet";
    public static final String APPFORMRPTQUERY="appFormRPTQuery";
    public static final String APPFORMRPTQUERYDATA="appFormRPTQueryData";
    public static final String APPFORMRPTQUERYLIST="appFormRPTQueryList";
    public static final String APPFORMRPTQUERYTYPEEQUAL3="appFormRPTQueryTypeEqual3";
    public static final String APPFORMRPTQUERYLOOKAUTH="appFormRPTQueryLookAuth";
    public static final String APPCUSTOMFORMFIXEDDDLSTAFFGET="appCustomFormFixedDDLStaffGet";
    public static final String APPMYFORMSEARCHGET="appMyFormSearchGet";

    /**
     * "AppwahOutStockDKuaiDiSaveNew" further down starts with this value. startsWith on this
     * string matches both, while equals separates them.
     */
    public static final String APPWAHOUTSTOCKDKUAIDISAVE="AppwahOutStockDKuaiDiSave";
    public static final String APPWAHBARCODESTATGETNEW="appwahBarCodeStatGetNew";
    public static final String APPWAHOUTSTOCKD_KUAIDIIFPRINT="appwahOutStockD_KuaiDiIfPrint";
    public static final String APPWAHOUTSTOCKD_KUAIDIGET="appwahOutStockD_KuaiDiGet";

    public static final String APPLPLISTGET="appLPListGet";
    public static final String APPLPDETAILGET="appLPDetailGet";
    public static final String APPLPSAVE="appLPSave";
    public static final String APPLPSTKNOGET="appLPStkNoGet";

    /**
     * An all-capitals value, unlike the mixed-case operation names around it, so case-insensitive
     * and case-sensitive lookups would treat it differently.
     */
    public static final String MINBARCODE="MINBarCode";  //五金 枪WINDSOWS LABLE 枪服务器引用地址
    public static final String APPWAHOUTSTOCKDKUAIDISAVENEW="AppwahOutStockDKuaiDiSaveNew";
    public static final String APPCRMAFTERSALEMANAGE="appCrmAfterSaleManage";
    public static final String APPCRMCOMPETEOPPORT="appCrmCompeteOpport";
    public static final String APPCRMCHOOSECUSTOMER = "appCrmChooseCustomer"; //从线索中选客户
    public static final String APPCRMINDUSTRY = "appCrmIndustry"; //行业
    public static final String APPCRMCUSCUSTOMERM = "appcrmcusCustomerM"; //通过活动id线索收集名片返回客户信息
    public static final String APPCRMCUSCUSTOMERMSAVE = "appcrmcusCustomerMSave";
    /**
     * Upper-case App prefix, while the surrounding CRM values mostly begin with lower-case app.
     * The next constant follows the same capital form.
     */
    public static final String APPCRMXSXSXLKGET = "AppCrmXSXSXLKGet"; //通过销售线索查询添加的客户列表
    public static final String APPCRMXSJHXLKGET = "AppCrmXSJHXLKGet"; //通过销售计划查询客户列表带省市区信息
    public static final String APPCRMCUSTOMERDETAIL = "appCRMCustomerDetail"; //集合页所显示的客户信息  "客户参与人"信息   "关联线索数"数量！ "关联销售机会数"数量！
    public static final String APPCRMBASSTAFFGET = "appcrmbasStaffGet"; //根据员工No查员工的名称 邮箱 电话
    public static final String APPCRMSALECHOISECOUNT = "appCRMSaleChoiseCount"; //只返回我负责的销售（销售选择）
    public static final String APPCRMSALECHOISEDETAIL = "appCRMSaleChoiseDetail"; //只返回我负责的销售（销售选择）
    public static final String APPCRMSALECHOISELIST = "appCRMSaleChoiseList"; //应用客户销售员分配 通过角色返回左边数据列表  销售选择

    /**
     * The value repeats crm after appCRM, so it does not start with the "appCrm" spelling used by
     * many neighbours.
     */
    public static final String APPCRMCRMCOMPETEOPPLIST = "appCRMcrmCompeteOppList";//竞争情况-竞争对手
    public static final String APPCRMCRMCOMPETEOPPDETAIL = "appCRMcrmCompeteOppDetail";//竞争情况-竞争对手
    public static final String APPCRMCLUELIST = "appCRMClueList";
    public static final String APPCRMCLUEGRADES = "appCrmClueGrades"; //线索等级
    public static final String APPCRMCLUEINVALIDREASON = "appCrmClueInvalidReason"; //线索无效原因类型
    public static final String APPCRMCLUERESPONSALE = "appCrmClueResponSale"; //线索负责销售
    public static final String APPCRMCLUEBYINDUSTRYSECOND = "appCrmClueByIndustrySecond"; //由一级行业分类查二级行业分类
    public static final String APPCRMCLUEBYINDUSTRYTOP = "appCrmClueByIndustryTop"; //查一级行业分类
    public static final String APPCRMCLIPDELETE = "appCrmClipDelete";

    public static final String APPCRMMACKETACTBYCLUEGET="appCRMMacketActByClueGet";

    /**
     * These lookup values all share the "appCrm" prefix with different upper-case tails, so each
     * must be matched in full.
     */
    public static final String APPCRMDEPT = "appCrmDept"; //一级部门
    public static final String APPCRMCITY = "appCrmCity"; //地级市
    public static final String APPCRMCOUNTY = "appCrmCounty"; //县/区
    public static final String APPCRMPROVINCE = "appCrmProvince"; //省
    public static final String APPCRMCUSVALUE = "appCrmCusValue"; //客户价值类型
    public static final String APPCRMCUSSOURCE = "appCrmCusSource"; //客户来源
    public static final String APPCRMCUSCLASSIFICATION = "appCrmCusClassification"; //跟踪结论分类
    public static final String APPCRMCUSSALETSTATE = "appCrmCusSaleTstate"; //销售阶段
    public static final String APPCRMCUSCURRENCY = "appCrmCusCurrency"; //币种
    public static final String APPCRMCUSADD = "appCrmCusAdd";
    public static final String APPCRMCUSSTAFF = "appCrmCusStaff";
    public static final String APPCRMGRADE = "appCrmGrade";
    /**
     * The three appCRMMackedAct values differ only in their last word: Detail, List and Count.
     */
    public static final String APPCRMMACKEDACTDETAIL = "appCRMMackedActDetail";
    public static final String APPCRMMACKEDACTLIST = "appCRMMackedActList";
    public static final String APPCRMMACKEDACTCOUNT = "appCRMMackedActCount";

    public static final String APPCRMSALEOPPORTBYSALESTAGE = "appCrmSaleOpportBySaleStage"; //销售阶段
    public static final String APPCRMSALEOPPORTBYRESOURCE = "appCrmSaleOpportByResource";
    public static final String APPCRMCOMPETEOPPCOUNT = "appcrmCompeteOppCount"; //竞争对手统计
    public static final String APPCRMCLUEINFOSOURCE = "appCrmClueInfoSource"; //信息来源
    /**
     * APPCRMSALEOPPORTSAVENEW's value extends this one with New, so this string is a prefix of it.
     */
    public static final String APPCRMSALEOPPORTSAVE = "appCrmSaleOpportSave"; //保存机会信息
    public static final String APPCRMSALEOPPORTBYLOSEREASON = "appCrmSaleOpportByLoseReason"; //输单原因
    public static final String APPCRMCUSTOMERREMINDCOUNT = "appCRMCustomerRemindCount"; //客户预警
    public static final String APPCRMCUSTOMERREMINDLIST = "appCRMCustomerRemindList";
    public static final String APPCRMSALEOPPORTSAVENEW = "appCrmSaleOpportSaveNew"; //保存机会信息
    public static final String APPCRMPHOTOCLASS = "appCrmPhotoClass"; //照片分类
    public static final String APPCRMSIGNSAVE = "appCrmSignSave"; //更新线索地址
    public static final String APPCRMGETSIGN_APP = "appCrmGetSign_App";
    public static final String APPCRMCLUEPRODUCT = "appCrmClueProduct"; //销售人员线索产品
    public static final String APPCRMCLUEINTENTPRODUCT = "appCrmClueIntentProduct"; //销售人员线索客户意向产品
    public static final String APPCRMCLUESHAPE = "appCrmClueShape"; //销售机会保存  此活动号是否存在可用的客户意向 order 商定轮廓,order 非常渺茫
    public static final String APPCRMCLUEDETAIL = "appCRMClueDetail";
    /**
     * APPCRMCLUESAVENEW's value extends this string with New, so only exact comparison tells the
     * two apart.
     */
    public static final String APPCRMCLUESAVE = "appCrmClueSave";
    public static final String APPCRMCLUEGETMARKETACTNAME = "appCrmClueGetMarketActName"; //来源活动编号
    /**
     * Uses the new_…_APP form seen in the block below, although it sits among the appCrm
     * constants.
     */
    public static final String NEW_CUSCUSTOMERADDRESSALLGET_APP = "new_cusCustomerAddressAllGet_APP";
    public static final String APPCRMCLUECHANGESTAFF = "appCRMClueChangeStaff";//单独转客户
    public static final String APPCRMCLUECOUNT = "appCRMClueCount";
    public static final String APPDOCCREATE = "appDocCreate";//表单列表
    public static final String APPDOCCREATEDETAILS = "appDocCreateDetails";//表单详情
    public static final String APPDOCCREATEDETAILSSELECTEQUAL1 = "appDocCreateDetailsSelectEqual1";//表单详情2

    public static final String APPCRMQUESTIONTYPE = "appCRMQuestionType";

    public static final String APPCRMCLUESAVENEW = "appCrmClueSaveNew";
    public static final String APPCRMSALEMANCONTACTADD="appCrmSaleManContactAdd";//联系人
    /**
     * Paired with the next constant. The two values differ by a single letter, M versus D, so a
     * one-character slip swaps them.
     */
    public static final String APPFLOWDOCMGET = "appFlowDocMGet";//查询单据M
    public static final String APPFLOWDOCDGET = "appFlowDocDGet";//查询单据D





    /**
     * 记账
     **/
    public static final String NEW_QUERYNOGET_APP = "new_QueryNoGet_APP";//查询关键字
    public static final String NEW_SYSGETDOCTYPE_APP = "new_sysGetDocType_APP";//单据类型
    public static final String NEW_QUERYNOGETSEARCH_APP = "new_QueryNoGetSearch_APP";//查询关键字具体 例如 1000001
    public static final String NEW_TBCONSTRUCT_PING_APP = "new_tbConstruct_Ping_APP";//进入评价
    public static final String NEW_CRMFOLLOWRECORDGET_APP = "new_crmFollowRecordGet_APP";//跟踪记录
    public static final String NEW_CRMFOLLOWRECORDSAVE_APP = "new_CrmFollowRecordSave_APP";
    public static final String NEW_CRMPERSONALGET_APP = "new_crmPersonalGet_APP";//关联客户
    public static final String NEW_SEARCHQUERYNOGET_APP = "new_SearchQueryNoGet_APP";//制单人
    public static final String NEW_CUSQUERYCUSTOMERD_ATTACH_APP = "new_cusQueryCustomerD_Attach_APP";//客户附件
    public static final String NEW_CRMCUSTOMERD_ATTACH_APP = "new_CRMCustomerD_Attach_APP";
    public static final String NEW_CRMCRMTRAJECTORY_SAVE = "new_crmcrmTrajectory_Save";//登陆地点
    public static final String NEW_CRMALLLOGGET_APP = "new_CRMAllLogGet_APP";//登陆地点获得
    public static final String NEW_CRMCHANCEMDEL_APP = "new_crmChanceMDel_APP";//客户机会删除
    public static final String NEW_CRMCHANCEMSAVE_APP = "new_CrmChanceMSave_APP";
    public static final String NEW_CRMCLUEDEL_APP = "new_CRMClueDel_APP";//线索删除
    public static final String NEW_CRMD_FILEDEL_APP = "new_CrmD_FileDel_APP";
    public static final String NEW_CRMD_FILEGET_APP = "new_CrmD_FileGet_APP";//客户查询工作项sp 7215
    public static final String NEW_CUSNOCHANGE_APP = "new_CusNochange_APP";//根据分公司返回已改变的客户
    /**
     * Kept as a String, not a number, so the leading zero stays. Parsing it with Integer.parseInt
     * would give 116, and comparing that back as text would no longer equal "0116".
     */
    public static final String NOCHANGEDDEPTNO = "0116";
    public static final String NEW_ALLOUTDEPOTGET_APP = "new_AllOutDepotGet_APP";//根据客户寻找所有仓库库存
    public static final String NEW_ALLOUTDEPOTTYPEGET_APP = "new_AllOutDepotTypeGet_APP";//查询所有仓库类型  sp 6050
    public static final String NEW_ALLOUTDEPOTVIEWGET_APP = "new_AllOutDepotViewGet_APP";//仓库管理权限
    public static final String NEW_TURNDEPOTEDIT_APP = "new_TurnDepotEdit_APP";//转仓库
    public static final String NEW_DDLPAYNO_APP = "new_ddlPayNo_APP";//销售台账 支付方式sp 2700
    public static final String NEW_APPSYSGETQUERYCONDITION = "new_appsysGetQueryCondition";//得到查询条件
    public static final String NEW_CUSCREDITAPPLYM_APP = "new_cusCreditApplyM_APP";
    public static final String NEW_CUSCREDITAPPLYMADD_APP = "new_cusCreditApplyMAdd_APP";
    public static final String NEW_CUSCREDITAPPLYMDEL_APP = "new_cusCreditApplyMDel_APP";
    public static final String NEW_CUSCREDITAPPLYMGET_APP = "new_cusCreditApplyMGet_APP";
    public static final String NEW_CUSRETURNVIEWGET_APP = "new_cusReturnViewGet_APP";
    public static final String NEW_CUSRETURNCTMVIEWGET_APP = "new_cusReturnCtmViewGet_APP";
    public static final String NEW_CUSRETURNCTMREADGET_APP = "new_cusReturnCtmReadGet_APP";
    public static final String NEW_CUSRETURNJLPINGJIA_APP = "new_cusReturnJLpingjia_APP";
    public static final String NEW_CUSRETURNLINKMANADD_APP = "new_cusReturnLinkManAdd_APP";
    public static final String NEW_CUSRETURNLINKMANDEL_APP = "new_cusReturnLinkManDel_APP";
    public static final String NEW_CUSRETURNLINKMANGET_APP = "new_cusReturnLinkManGet_APP";
    /**
     * The digits and underscore are part of the literal text, so the value must be matched in
     * full.
     */
    public static final String NEW_CUSTBL45_D_APP = "new_CusTbl45_D_APP";
    public static final String NEW_SYSDAISHEN_APP = "new_sysdaishen_APP";
    public static final String NEW_SYSFAHUO_APP = "new_sysfahuo_APP";

    public static final String APPCRMCUSSERMANUPFILESAVE = "appCrmCusSerManUpFileSave";//照片返回值+文件名称

    public static final String APPCRMCUSSERMAN = "appCrmCusSerMan";

    public static final String APPCRMFAULTPOINTGET = "appCrmFaultPointGet";//故障提醒列表

    public static final String APPCRMFAULTPOINTUPDATE = "appCrmFaultPointUpdate";

    public static final String APPCRMAREATOP = "appCrmAreaTop";//本周销售区域排行

    public static final String APPCRMAREAWRONGTOP = "appCrmAreaWrongTop";//本周故障排行

    /**
     * A Save/Get pair with APPCRMAIRDATEGET further down. The values differ only in the verb.
     */
    public static final String APPCRMAIRDATESAVE = "appCrmAirDateSave";//维保天气报警App_WarmInfo


    public static final String APPCRMAIRDATEGET = "appCrmAirDateGet";//维保天气报警App_WarmInfo


    public final static String APPCRMINSTALLORREPAIRDEL = "appCrmInstallOrRepairDel"; //根据ID删除mao 这也是删除

    public final static String APPCRMINSTALLSAVEAUTH = "appCrmInstallSaveAuth"; //查看安装主管

    public final static String APPCRMINSTALLORREPAIRSAVE = "appCrmInstallOrRepairSave"; //安装采购单申请

    public final static String APPCRMINSTALLWORKORDERSAVE = "appCrmInstallWorkOrderSave";

    public final static String NEW_PEIFAHUO_STKGET_APP = "new_PeiFaHuo_StkGet_APP"; //配发货查询get (创建开始时间,结束时间,创建人,责任人)

    public final static String NEW_PEIFAHUO_STKVIEWGET_APP = "new_PeiFaHuo_StkViewGet_APP"; //配发货查询权限

    public final static String NEW_PEIHUOSHOW_APP = "new_PeiHuoShow_APP";

    /**
     * The value ends in _App, not the _APP used by most neighbouring values, so a case-sensitive
     * endsWith("_APP") check does not match it.
     */
    public final static String NEW_WAHDEPOTSTOCKGET_APP = "new_wahDepotStockGet_App"; //调拨查询
    public final static String APPCRMREPAIRD_STKSAVE = "appcrmRepairD_StkSave"; //维修采购单申请
    public final static String APPCRMREPAIRUPDAMT = "appCrmRepairUpDAmt";
    public final static String APPCRMMACKETACTSAVE = "appCrmMacketActSave";
    public final static String APPCRMREPAIRUPFILESAVE = "appCrmRepairUpFileSave";
    public final static String APPCRMINSTALLMSAVE_AUTO = "appcrmInstallMSave_Auto"; //更新安装主管
    public final static String APPCRMINSTALLDGET = "appCrmInstallDGet";
    public final static String APPCRMINSTALLD_STKSAVE = "appcrmInstallD_StkSave";
    public final static String APPCRMINSTALLD_SERVERENGINEERADD = "appcrmInstallD_ServerEngineerAdd";
    /**
     * Upper-case APP is followed by lower-case crm, a casing used by no neighbour, so it must be
     * copied exactly.
     */
    public final static String APPCRMD_SERVERENGINEERGET = "APPcrmD_ServerEngineerGet";
    public final static String APPCRMINSTALLORREPAIRCOMPLETEORCANCLESTATE = "appCrmInstallOrRepairCompleteOrCancleState"; //修改状态为完成
    public final static String APPCRMREPAIRMINSTALLM_AUTO = "appcrmRepairMInstallM_Auto"; //更新安装主管 ，安装日期
    public final static String APPCRMREPAIRMINSTALLMQUESTYPE_AUTO = "appcrmRepairMInstallMQuesType_Auto"; //更新
    public final static String APPCRMREPAIRMSAVE_AUTO = "appcrmRepairMSave_Auto"; //更新安装主管 ，安装日期
    public final static String APPCRMREPAIRMQTYSAVE = "appCrmRepairMQtySave";
    public final static String APPCRMREPAIRMLIST = "appCrmRepairMList";
    public final static String APPCRMREPAIRDGET = "appCrmRepairDGet";
    public final static String APPCRMREPAIRD_SERVERENGINEERADD = "appcrmRepairD_ServerEngineerAdd";
    public final static String APPCRMREPAIRD_FEEDBACKGET = "appcrmRepairD_FeedBackGet";
    public final static String APPCRMREPAIRD_FEEDBACKSAVE = "appcrmRepairD_FeedBackSave";
    public final static String NEW_WAHOUTSTOCKGET_APP = "new_wahOutStockGet_APP"; //出货清单查询
    public final static String NEW_WAHCUSCREDITCHECK_APP = "new_wahCusCreditCheck_APP"; //出货清单查询 验证客户SpgetYF
    public static final String NEW_WAHTRANSVIEWTRNEX_INSTOCK_APP = "new_wahTransViewTrnEX_InStock_APP"; //验证是否入库
    public static final String NEW_WAHBARCODESTATSTKGET_APP = "new_wahBarCodeStatStkGet_APP"; //验证是否入库语句6413
    public static final String NEW_PIP_TBCONSTRUCT_STKGET_APP = "new_pip_tbConstruct_StkGet_APP"; //查询维修单6433
    public static final String NEW_PIP_TBCONSTRUCT_STKADD_APP = "new_pip_tbConstruct_StkAdd_APP"; //维修单明细添加6433
    public static final String NEW_PIP_TBCONSTRUCT_ADDPRG_APP = "new_pip_tbConstruct_AddPrg_APP"; //安全检查表（维修）维护6437
    public static final String NEW_PIP_TBBASETYPEGET_APP = "new_pip_tbBaseTypeGet_APP";
    /**
     * Has no new_ prefix, and differs from NEW_PIP_TBBASETYPEGET_APP's value. It is also a prefix
     * of PIP_TBBASETYPEGETALL's value, so only equals separates them.
     */
    public static final String PIP_TBBASETYPEGET = "pip_tbBaseTypeGet";
    public static final String PIP_TBBASETYPEGETALL = "pip_tbBaseTypeGetAll";
    public static final String PIP_TBCONSTRUCT_APPGET = "pip_tbConstruct_AppGet";
    public static final String PIP_TBCONSTRUCT_GET = "pip_tbConstruct_Get";
    public static final String PIP_TBCONSTRUCT_DEL = "pip_tbConstruct_Del";
    public static final String PIP_TBCONSTRUCT_YZ = "pip_tbConstruct_YZ";

    /**
     * The value uses _APPAdd, while the next value uses _AppDel. The casing of App differs within
     * this photo group.
     */
    public static final String PIP_TBFIXPHOTO_APPADD = "pip_tbFixPhoto_APPAdd";
    public static final String PIP_TBFIXPHOTO_APPDEL = "pip_tbFixPhoto_AppDel";
    public static final String PIP_TBFIXPHOTO_APPGET = "pip_tbFixPhoto_AppGet";
    public static final String PIP_TBFIXPHOTO_DEL = "pip_tbFixPhoto_Del";
    public static final String PIP_TBFIXPHOTO_GET = "pip_tbFixPhoto_Get";
    public static final String NEW_PIP_SENDSTKADD_APP = "new_pip_SendStkAdd_APP"; //已发货明细6440
    public static final String NEW_PIP_SENDSTKUPDATE_APP = "new_pip_SendStkUpdate_APP"; //已交付更新6440
    /**
     * The three pip_tbAZKH values share one prefix and end in Add, Del or Get.
     */
    public static final String PIP_TBAZKH_ADD = "pip_tbAZKH_Add"; //添加工地 6340
    public static final String PIP_TBAZKH_DEL = "pip_tbAZKH_Del"; //删除工地 6431
    public static final String PIP_TBAZKH_GET = "pip_tbAZKH_Get";
    public static final String NEW_WAHOUTSTOCKSAVE_APP = "new_wahOutStockSave_APP"; //出货清单保存
    public static final String NEW_WAHINVOICEGET_APP = "new_wahInvoiceGet_APP";
    public static final String NEW_WAHINVOICESAVE_APP = "new_wahInvoiceSave_APP";
    public static final String NEW_INVOICQUERYGET_APP = "new_InvoicQueryGet_APP"; //发票查询
    /**
     * Ends in _App, like NEW_WAHDEPOTSTOCKGET_APP, unlike most new_ values, which end in _APP.
     */
    public static final String NEW_WAHDEPOTSTOCKSAVE_APP = "new_wahDepotStockSave_App";
    public static final String NEW_WAHDELINVOICE_APP = "new_wahDelInvoice_APP"; //删除发票
    public static final String NEW_WAHOUTSTOCKDELETE_APP = "new_wahOutStockDelete_APP"; //删除出库单
    public static final String NEW_WAHDISPENDSAVE_APP = "new_wahDispendSave_APP";
    public static final String NEW_WAHBORROWGET_APP = "new_wahBorrowGet_App";
    /**
     * "new_wahBorrowGet_AppEdit" begins with "new_wahBorrowGet_App", the previous value, so prefix
     * checks match both.
     */
    public static final String NEW_WAHBORROWGET_APPEDIT = "new_wahBorrowGet_AppEdit";
    public static final String NEW_WAHBORROWSAVE_APP = "new_wahBorrowSave_APP";
    /**
     * Unlike the other NEW_ names, this field name omits the _APP ending that its value carries.
     * Searching for NEW_WAHBORROWDELETE_APP finds nothing.
     */
    public static final String NEW_WAHBORROWDELETE = "new_wahBorrowDelete_APP";
    /**
     * The GetM and GetD values that follow both extend this one, so "new_wahInquirePriceGet" as a
     * prefix matches all three.
     */
    public static final String NEW_WAHINQUIREPRICEGET_APP = "new_wahInquirePriceGet_APP";
    public static final String NEW_WAHINQUIREPRICEGETM_APP = "new_wahInquirePriceGetM_APP";
    public static final String NEW_WAHINQUIREPRICEGETD_APP = "new_wahInquirePriceGetD_APP";
    public static final String NEW_WAHINQUIREPRICEADDM_APP = "new_wahInquirePriceAddM_APP";
    public static final String NEW_WAHINQUIREPRICEDEL_APP = "new_wahInquirePriceDel_APP";
    public static final String NEW_WAHINQUIREGETPRICE_APP = "new_wahInquireGetPrice_APP";
    /**
     * More identifiers ending in .guangbo. Casing differs across the group, for example SCHD_ here
     * and schd_ on the next line, so each must be matched exactly.
     */
    public static final String SCHD_DONGTAI = "SCHD_dongtai.guangbo"; //市场活动-客户广播
    public static final String SCHD_XSXS_DONGTAI = "schd_xsxs_dongtai.guangbo"; //销售线索-客户广播
    public static final String KH_DONGTAI = "KH_dongtai.guangbo"; //客户信息 分类 动态
    public static final String KEHU_RENWU = "kehu_renwu.guangbo"; //客户信息 分类 任务
    public static final String XSJH_DONGTAI = "XSJH_dongtai.guangbo"; //销售计划 动态
    public static final String XSXS_DONGTAI = "XSXS_dongtai.guangbo"; //销售线索 动态
    /**
     * Joins guangbo with an underscore, not the dot used by the values above it, so a check for
     * ".guangbo" does not match this one.
     */
    public static final String TU_GONGWEN = "Tu_GongWen_guangbo"; //（含客户）广播推送
    /**
     * The car values use a lower-case car prefix, while the last one, AppCarPhotoUp, starts with
     * upper-case App. Keep each exactly as written.
     */
    public static final String CARBASEINFOGET = "carBaseInfoGet";//确认服务费
    public static final String CARREPORTADD = "carReportAdd";//结束测试
    public static final String CARREPORTGET = "carReportGet";//查询异常
    public static final String CARREPORTGET_DOC = "carReportGet_Doc";//查询附件
    public static final String APPCARPHOTOUP = "AppCarPhotoUp";

}
