package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.entity.DaYinMoBan;
import com.zlw.yingsoft.newsfly.entity.Get_ZanCunShuJu1;
import com.zlw.yingsoft.newsfly.entity.KuCunJiaCangKu;
import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;
import com.zlw.yingsoft.newsfly.entity.PanDuanCangKu;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.SM_DianZiMianDan_MoBan;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.entity.SuoYouCangKu;
import com.zlw.yingsoft.newsfly.entity.YunShuGongSi;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.network.DaYin1;
import com.zlw.yingsoft.newsfly.network.DaYinMoBan1;
import com.zlw.yingsoft.newsfly.network.DaYinRiZhi1;
import com.zlw.yingsoft.newsfly.network.GetDanJu_Barcode1;
import com.zlw.yingsoft.newsfly.network.Get_ZanCunShuJu2;
import com.zlw.yingsoft.newsfly.network.SMCK_ErBiao1;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.network.SM_DianZiMianDan_MoBan1;
import com.zlw.yingsoft.newsfly.network.SM_GZSC1;
import com.zlw.yingsoft.newsfly.network.SaoMiaoChuRuKu_RuKu1;
import com.zlw.yingsoft.newsfly.network.SuoYouCangKu1;
import com.zlw.yingsoft.newsfly.network.YunShuGongSi1;
import com.zlw.yingsoft.newsfly.network.ZanCunBaoCun_ShuJu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Er_;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.UiUtil;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Scanning screen for outbound stock; onCreate loads locally stored level-one and level-two scan
 * data, then fetches warehouses and level-two data for the document number passed in the intent.
 *
 * Scan-out screen for a selected document: the scanned barcodes, the selected warehouses,
 * temporary save, posting, rejection and printing are all driven from the click handler below.
 *
 * Screen for entering barcodes by hand. The first code entered is taken as the document number and
 * loads the second-level table, and every later code is tallied into TiaoMa_List2.
 *
 * Scanning screen for document lines. Every scan, warehouse pick or edited list comes back through
 * onActivityResult. CHU_RU_KU selects the flow: "7" takes the inbound branches, "8" the one-code
 * outbound branch, and any other value the generic branch. TiaoMa_List2 holds the scanned rows
 * that the totals are summed from.
 *
 * Outbound scan screen. It lists the second-level document rows, the scanned quantities against
 * each row, the warehouse scan per stock number, the exception-barcode picker and the locally
 * saved courier numbers.
 *
 * Scan screen for a document barcode: the first returned row decides whether the screen runs as
 * goods-in (CHU_RU_KU "7") or goods-out ("8"), and which panels and buttons are visible.
 */
public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {
    public static final String SCANNER_READ = "SCANNER_READ";
    /**
     * Header record chosen on another screen. STRDOCNO and STRDOCCODE are read from it, so it must
     * be set before those are used.
     */
    private SMCK_ZhuBiao entity_yi ;
    private SMCK_ZhuBiao yichenghuoqv;
    private Button reback;
    private TextView bfy_4, bfy_6, diannao_zi, moban_zi, dnhao1, dnhao2, dnhao3, dnhao4, dnhao5, cangkuxianshi_zi, cangkusaomiao_xuanze;

    /**
     * 物流公司
     */
    private TextView yunshugongsi_zi;

    /**
     * 快递单号
     */
    private TextView kuaididanhao_zi;

    /**
     * 单据编号
     */
    private TextView bfy_1;
    private TextView rukuxinghao;                          //入库型号
    private TextView bfy_5;                                                //客户/供应商
    private TextView bfy_3;                                                //日期
    private TextView bfy_2;                                                //收发员
    private LinearLayout dayin_xialakuang1, dayin_xialakuang2, kd_danhao_kuang, mobanshengcheng_anniu, dayin_anniu, xz_y_anniu, cangkusaomiao_anniu, zancun_shanchu_anniu, lanya_dayin_anniu2, bohui_anniu, diannao_anniu, lanya_dayin_anniu, xiangqing_an, saomazancun_anniu, chuku_cangku_xiangqing, zancun_anniu, congxiansm_anniu, moban_anniu, saomiaokuaidi_anniu, saomiao_anniu;

    /**
     * 过账和入库
     */
    private LinearLayout guangkang_zouqi;
    private LinearLayout zancun_anniu2;//入库单暂存按钮
    /**
     * 扫描入库（暂存）
     */
    private LinearLayout ruku_zqc;//入库或出库切换


    /**
     * 快递单号的布置
     * 切换为产出时，产出空的view条
     */
    private LinearLayout chanchu_kd;
    /**
     * 入库那一行view
     * 入库的组块
     */
    private LinearLayout rukukuang;                     //入库框框
    /**
     * 入库
     */
    private LinearLayout ruku_anniu;                        //入库按钮
    /**
     * 过账
     */
    private LinearLayout guozhang_anniu;               //过账
    private LinearLayout chukuyisaocangku;    //出库一扫仓库
    private LinearLayout shushu_k, shushu_tm, yisaokuang, yichangtiaoma_anniu, tiaoma_shuliang_cangku_xiangqing, bh_yy_kuang;
    /**
     * 异常库存编号的选择框
     * 库存没有的条码
     */
    private LinearLayout yichangkucuntiaoma_kuang;
    /**
     * 单据二相关的布置
     * 动态加载布局的父容器
     * 表单数据显示框
     */
    private LinearLayout biaodanershuju_xianshikuang;
    /**
     * 已入库或已出库的那一行
     */
    private LinearLayout yisaocangku_kuang;    //入库选择仓库框框

    /**
     * 扫描数量
     */
    private TextView saomiaoshuliang;

    /**
     * 条码总数量
     */
    private TextView zongshuliang;
    private EditText shushu_neirong;

    /**
     * 驳回原因
     */
    private EditText bhyy_beizhu;
    private Button shushu_anniu;
    private CheckBox checkBox, checbox_rk;
    private TextView yisaotext2;

    /**
     * 已扫条码
     */
    private TextView yisaotext1;

    /**
     * App Indexing API 客户端
     */
    private GoogleApiClient client;
    private BarcodeManager mBarcodeManager;
    private KuaiDi_DanHao kuaidi_danhao;
    private SM_ZhuBiao_Er_ sm_zhuBiao_er;
    private SM_ZhuBiao_Yi_ sm_zhubiao_yi;
    /**
     * Warehouse code from the last warehouse scan. The inbound branches stop with "请扫描仓库！" while
     * it is empty, and new rows are tagged with it through setCangKuBianHao_XX.
     */
    private String ruku_cangkusaomiao_list;
    /**
     * Cached header records from sm_zhubiao_yi. It is refilled on each scan after the first, so
     * that a scanned document number can switch the active document.
     */
    private ArrayList<SMCK_ZhuBiao> yichenghuoqv_bd = new ArrayList<>();
    private ArrayList<SMCK_ErBiao> bendishuju_er = new ArrayList<SMCK_ErBiao>();
	/**
	 * Detail lines of the active document. Many branches read index 0 directly, so it must hold at
	 * least one line before a second barcode is scanned.
	 * 二级标单的缓存数据
	 */
	private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();// 二表集合
    /**
     * String flag; "0" is the initial state.
     */
    private String SHIFU_GZ = "0";
    private ArrayList<String> KD_tiaoma = new ArrayList<String>();
    private String KD_ID = "";

    /**
     * 正在加载中
     */
    private ProgressDialog dialog;
    /**
     * 判断是否要选择仓库
     */
    private String CangKuXuanZe_SaoMiao = "";           //仓库选择
    private String DOCTYPE = "";
    private String DOC_CODE = "";
    private String KDDH_shouji="";//物流单号，收集
    //快递单号
    private ArrayList<KuaiDi_Hao> kuaidi_danhao_list = new ArrayList<KuaiDi_Hao>();
    private YunShuGongSi yunshugongsi;

    private String YI_1 = "", YI_2 = "", YI_3 = "", YI_4 = "", YI_5 = "", YI_6 = "";
    private String FYI_XX = "";
    private ArrayList<Get_ZanCunShuJu1> get_zanhuanshuju = new ArrayList<Get_ZanCunShuJu1>();
    private String XMOBanHao = "";

    private String FER_1 = "";                     //型号编码
    private String FER_2 = "";
    private String FER_3 = "";
    private String FER_4 = "";
    private String FER_5 = "";
    /**
     * Kept as text and parsed into RK_KC_Sl as the per-line stock limit, so it must be a number
     * such as "12" or "12.0000".
     */
    private String FER_6 = "";                         //库存可扫数量
    private String FER_7 = "";

    /**
     * 查询仓库子库存
     * 库存编号集合
     */
    private String KCBH_JH = "";
    private String KCBH_JH_SL = "";// 库存编号数量集合
    private String BK_RKBarCode = "";
    private String TiaoMa_Hao_YH = "";
    private String TiaoMa_Hao = "";
    private String PanDuanDanJuHao = "";
	/**
	 * First element is always the active document number. Its size tells a first scan (size 1)
	 * from a later one.
	 */
	private ArrayList<String> TiaoMa_List = new ArrayList<String>();// 存扫的的已扫条码
	/**
	 * Scanned rows. The displayed scan count is the sum of their getShuLiang values, recomputed
	 * after every change.
	 */
	private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();// 存扫的的已扫条码

    /**
     * 过账和入库接口/驳回接口
     */
    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<>();

    /**
     * SimpleDateFormat is not thread-safe; these instances are meant to be used on one thread.
     */
    SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Slash-separated date pattern, kept separate from the dash pattern above.
     */
    SimpleDateFormat LY_sdf = new SimpleDateFormat(
            "yyyy/MM/dd");
    /**
     * 单据编号
     * 扫描请求的单据编号
     */
    private String STRDOCNO = "";
    /**
     * 单据类型
     */
    private String STRDOCCODE = "";
    private ArrayList<String> RuKuHao = new ArrayList<String>();
    private String TiaoMa_ID = "";
    private String RK_KC_Sl = "";
    /**
     * Set to "1" or "0" by the checkBox listener.
     * 是否更新过条码
     */
    private String GXK = "0";
    /**
     * Set to "1" or "0" by the checbox_rk listener.
     * 扫描入库（暂存）
     * 是否暂存过
     */
    private String RK_ZQC = "0";
    private ArrayList<PanDuanCangKu> CangKuPanDuan = new ArrayList<PanDuanCangKu>();
    private String CangKu_PD = "";
    private String RKBARCODE = "";

    /**
     * Printer number used when no value has been saved; replaced in initview when getDaYinJi9
     * returns a non-empty value.
     */
    private String DianNao_BH = "1";
	/**
	 * 获取打印模板接口
	 */
	private ArrayList<DaYinMoBan> huoqu_dayinmoban = new ArrayList<DaYinMoBan>();// 获取的打印模板
    private ArrayList<String> MoBan_MC = new ArrayList<String>();
    private ArrayList<String> MoBan_ID = new ArrayList<String>();
    private ArrayList<String> MoBan_BBH = new ArrayList<String>();
    private ArrayList<CheckBox> gouxuan_list = new ArrayList<CheckBox>();
    private String FH_TMS = "";
    /**
     * Only "7" or "8" are assigned in the shown code; it stays empty until a scan returns at least
     * one row.
     */
    private String CHU_RU_KU = "";// 标记 仓储业务 仓库出库还是入库   出库为8  入库为7

    /**
     * Starts as "1"; kept as a string flag like the others.
     * Compared with "1" before loading the saved draft on the goods-out path; the shown code never
     * changes it, so that load runs on every goods-out scan.
     */
    private String PanDuan_DiaoYongYiCi = "1";

    /**
     * 打印日志
     */
    private ArrayList<DaYin> dayin = new ArrayList<>();
	/**
	 * 异常库存编号
	 */
	private ArrayList<String> YC_kucunbianhao = new ArrayList<String>();// 库存异常存放1表
	/**
	 * 异常库存Stkno
	 */
	private ArrayList<String> YC_kucunbianhao_Stkno = new ArrayList<String>();// 库存异常存放2表所选

    private String KC_YiChangTiaoMa_ID = "";
    private String KC_YiChangTiaoMa_ID_Stkno = "";


    private String MoBan_DocCode="";//模版单码

    /**
     * 拼接
     */
    private String MoBan_PinJie1 = "";
    private String MoBan_PinJie2 = "";
    private String MoBan_PinJie3 = "";

    private SharedPreferences userInfo_xqf;

    private String LY_danjuhao = "";
    private String LY_hao = "";
    private String LY_dizhi = "";
    private String LY_shijian = "";
    private String LY_shoujiandizhi = "";
    private String LY_shoujianrenming = "";
    private String LY_shoujianrendianhuahaoma = "";
    private String LY_shoujianrenxiangxidizhi = "";
    private String LY_jijianrenming = "";
    private String LY_jijianrendianhua = "";
    private String LY_jijianrendizhi = "";
    private String LY_tiaomahao = "";
    private String LY_kuaidigongsiming = "";


    private ArrayList<SM_DianZiMianDan_MoBan> mobanhuoqu = new ArrayList<SM_DianZiMianDan_MoBan>();
    private String LYMB1 = "";
    private String LYMB2 = "";
    private String LYMB3 = "";
    private String LYMB4 = "";
    private String LYMB5 = "";
    private String LYMB6 = "";
    private String LYMB7 = "";
    private String LYMB8 = "";
    private String LYMB9 = "";
    private String LYMB10 = "";
    private String LYMB101 = "";
    private String LYMB11 = "";
    private String LYMB12 = "";
    private String LYMB13 = "";
    private String LYMB14 = "";
    /**
     * Fields 1, 5, 6 and 3 of the barcode segment parsed most recently. They are copied onto every
     * new row, so they must be set from the same segment that row is built from.
     */
    private String ZHUA_HOU3 = "", ZHUA_HOU4 ="", ZHUA_HOU6 ="";
    private String ZHUA_HOU2 = "";


    private SuoYouCangKu syck_list;
    /**
     * Comma-separated list of all warehouse codes. Request 779 looks a code up wrapped in commas,
     * so this string must begin and end with a comma.
     */
    private String SuoYouCangKu_String ="";
    /**
     * One entry per stock number with the warehouse codes scanned for it. The outbound branches
     * use it to decide which barcode segments may be taken.
     * 库存加仓库缓存数据
     */
    private ArrayList<KuCunJiaCangKu> kucunjiacangku =new ArrayList<>();
    /**
     * Line sequence number used for rows added in the outbound branch, and for matching warehouse
     * scans in request 887.
     * 出库扫描系统获取到底本序号
     */
    private String CangKu_SEQNP = "";// 仓库编号
    private String CangKu_BarCode = "";// 仓库编号Bcon码
    /**
     * 出库扫描系统获取到底本仓库
     */
    private String CangKu_DepotName = "";// 仓库名称
    private String CangKu_TrnQty = "";// 查仓库编号库存

    private String ZuiXinKuCunBianHao = "";         //出库扫描获取系统库存编号
    private String ChuKuCangKuSaoMiao_KuCunBianHao = "";
    /**
     * 判断是否扫描不同单据
     */
    private String RK_BuTongDanJu = "";//入库不同单据
    private String PanDuanLaoXinDanJu_DanJuHao="";
    /**
     * 入库扫描的单据条码，分隔后的最后一段
     */
    private String FenGe_RKBarCode_Remark="";//分割xo或审核单号的。

    private ArrayList<TextView> XuYaoSaoMiao1 =new ArrayList<>();       //需要扫描的码一

    /**
     * 默认的索引数字
     * index is the detail line passed to BD_HuoQu_ER_two. index_yctm is the line passed to
     * BD_HuoQu_ER_two_yctm. Request 556 reuses index, so it keeps the line from the last outbound
     * scan.
     */
    private int index = 0;
    private int index_yctm=0;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.anpu_yidongzhongduan_yi2);


        // May be null when the launching intent lacks this extra; the value is still added to
        // TiaoMa_List and passed to GetER below, so both must tolerate null.
        PanDuanLaoXinDanJu_DanJuHao=getIntent().getStringExtra("PanDuanLaoXinDanJu_DanJuHao");

        // The three local database helpers must exist before initview, because initview
        // immediately calls kuaidi_danhao.delete_SuoYouShuJu().
        sm_zhubiao_yi = new SM_ZhuBiao_Yi_(this);
        sm_zhuBiao_er = new SM_ZhuBiao_Er_(this);
        kuaidi_danhao = new KuaiDi_DanHao(this);
        // initview must run before the loads below, since it creates the progress dialog and binds
        // every view that later steps may touch.
        initview();
        // Loaded before GetYI_BD so that call can work from the locally stored level-one rows; the
        // cast assumes getAllImage returns an ArrayList.
        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage(); // 一层
        // Same cast assumption as above, for the locally stored level-two scan rows.
        bendishuju_er = (ArrayList<SMCK_ErBiao>) sm_zhuBiao_er.getAllSMSJ(); // 二层
        // The document number is the first entry of the barcode list, so any later scans are
        // appended after it.
        TiaoMa_List.add(PanDuanLaoXinDanJu_DanJuHao);//将单据号加入条码列表
        GetYI_BD();//调取数据库

        GetSuoYouCangKu();

        // Runs after GetSuoYouCangKu, using the document number received from the intent.
        GetER(PanDuanLaoXinDanJu_DanJuHao);

        // Built here but never connected in this method.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }


    /**
     * 初始化页面控件
     **/
    private void initview() {
        // Every entry in the local express-number table is deleted each time the screen is
        // created, so express numbers never carry over from an earlier visit.
        kuaidi_danhao.delete_SuoYouShuJu();
        // Created before any view binding so it exists for the data loads that follow in onCreate.
        dialog = ProgressDialog.showDialog(this);
        reback = (Button) findViewById(R.id.reback);//返回
        reback.setOnClickListener(this);
        guangkang_zouqi = (LinearLayout) findViewById(R.id.guangkang_zouqi);

        guozhang_anniu = (LinearLayout) findViewById(R.id.guozhang_anniu);
        guozhang_anniu.setOnClickListener(this);
        saomazancun_anniu = (LinearLayout) findViewById(R.id.saomazancun_anniu);
        saomazancun_anniu.setOnClickListener(this);

        chuku_cangku_xiangqing = (LinearLayout) findViewById(R.id.chuku_cangku_xiangqing);
        chukuyisaocangku = (LinearLayout) findViewById(R.id.chukuyisaocangku);
        chukuyisaocangku.setOnClickListener(this);

        zancun_anniu = (LinearLayout) findViewById(R.id.zancun_anniu);//暂存
        zancun_anniu.setOnClickListener(this);
        zancun_anniu2 = (LinearLayout) findViewById(R.id.zancun_anniu2);//暂存
        zancun_anniu2.setOnClickListener(this);
        zancun_shanchu_anniu = (LinearLayout) findViewById(R.id.zancun_shanchu_anniu);
        zancun_shanchu_anniu.setOnClickListener(this);
        xiangqing_an = (LinearLayout) findViewById(R.id.xiangqing_an);
        xiangqing_an.setOnClickListener(this);
        congxiansm_anniu = (LinearLayout) findViewById(R.id.congxiansm_anniu);
        congxiansm_anniu.setOnClickListener(this);

        rukukuang = (LinearLayout) findViewById(R.id.rukukuang);
        rukukuang.setOnClickListener(this);

        bh_yy_kuang = (LinearLayout) findViewById(R.id.bh_yy_kuang);

        bohui_anniu = (LinearLayout) findViewById(R.id.bohui_anniu);
        bohui_anniu.setOnClickListener(this);


        ruku_anniu = (LinearLayout) findViewById(R.id.ruku_anniu);
        ruku_anniu.setOnClickListener(this);
        ruku_zqc = (LinearLayout) findViewById(R.id.ruku_zqc);
        chanchu_kd = (LinearLayout) findViewById(R.id.chanchu_kd);
        kd_danhao_kuang = (LinearLayout) findViewById(R.id.kd_danhao_kuang);

        saomiaokuaidi_anniu = (LinearLayout) findViewById(R.id.saomiaokuaidi_anniu);
        saomiaokuaidi_anniu.setOnClickListener(this);
        kuaididanhao_zi = (TextView) findViewById(R.id.kuaididanhao_zi);

        saomiao_anniu = (LinearLayout) findViewById(R.id.saomiao_anniu);
        saomiao_anniu.setOnClickListener(this);
        // The scan button is forced visible regardless of the layout's default.
        saomiao_anniu.setVisibility(View.VISIBLE);

        yunshugongsi_zi = (TextView) findViewById(R.id.yunshugongsi_zi);
        checkBox = (CheckBox) findViewById(R.id.checbox);
        checbox_rk = (CheckBox) findViewById(R.id.checbox_rk);

        cangkusaomiao_anniu = (LinearLayout) findViewById(R.id.cangkusaomiao_anniu);
        cangkusaomiao_anniu.setOnClickListener(this);
        cangkusaomiao_xuanze = (TextView) findViewById(R.id.cangkusaomiao_xuanze);

        yichangtiaoma_anniu = (LinearLayout) findViewById(R.id.yichangtiaoma_anniu);


        yisaocangku_kuang = (LinearLayout) findViewById(R.id.yisaocangku_kuang);
        yisaokuang = (LinearLayout) findViewById(R.id.yisaokuang);
        yisaokuang.setOnClickListener(this);
        yisaotext1 = (TextView) findViewById(R.id.yisaotext1);
        yisaotext2 = (TextView) findViewById(R.id.yisaotext2);
        yichangkucuntiaoma_kuang = (LinearLayout) findViewById(R.id.yichangkucuntiaoma_kuang);

        mobanshengcheng_anniu = (LinearLayout) findViewById(R.id.mobanshengcheng_anniu);
        mobanshengcheng_anniu.setOnClickListener(this);

        // Private preferences file shared by name with other screens that open the same file.
        userInfo_xqf = getSharedPreferences(BaseFragment.PREFERENCES_NAME,
                MODE_PRIVATE);


        dayin_anniu = (LinearLayout) findViewById(R.id.dayin_anniu);
        dayin_anniu.setOnClickListener(this);
        lanya_dayin_anniu = (LinearLayout) findViewById(R.id.lanya_dayin_anniu);// 蓝牙连接
        lanya_dayin_anniu.setOnClickListener(this);

        //打印连接
        lanya_dayin_anniu2 = (LinearLayout) findViewById(R.id.lanya_dayin_anniu2);// 蓝牙连接2
        lanya_dayin_anniu2.setOnClickListener(this);


        diannao_anniu = (LinearLayout) findViewById(R.id.diannao_anniu);
        diannao_anniu.setOnClickListener(this);
        moban_anniu = (LinearLayout) findViewById(R.id.moban_anniu);
        moban_anniu.setOnClickListener(this);

        dayin_xialakuang1 = (LinearLayout) findViewById(R.id.dayin_xialakuang1);
        dayin_xialakuang2 = (LinearLayout) findViewById(R.id.dayin_xialakuang2);
        diannao_zi = (TextView) findViewById(R.id.diannao_zi);
        moban_zi = (TextView) findViewById(R.id.moban_zi);
        dnhao1 = (TextView) findViewById(R.id.dnhao1);
        dnhao1.setOnClickListener(this);
        dnhao2 = (TextView) findViewById(R.id.dnhao2);
        dnhao2.setOnClickListener(this);
        dnhao3 = (TextView) findViewById(R.id.dnhao3);
        dnhao3.setOnClickListener(this);
        dnhao4 = (TextView) findViewById(R.id.dnhao4);
        dnhao4.setOnClickListener(this);
        dnhao5 = (TextView) findViewById(R.id.dnhao5);
        dnhao5.setOnClickListener(this);
        // Printer number defaults to "1"; a non-empty saved value replaces it and is shown as the
        // printer label. getDaYinJi9 is called twice, so both calls must return the same value.
        if (!ValidateUtil.isNull(getDaYinJi9())) {
            DianNao_BH = getDaYinJi9();
            diannao_zi.setText("打印机" + DianNao_BH);
        }

        shushu_k = (LinearLayout) findViewById(R.id.shushu_k);
        shushu_k.setOnClickListener(this);
        shushu_tm = (LinearLayout) findViewById(R.id.shushu_tm);

        shushu_neirong = (EditText) findViewById(R.id.shushu_neirong);
        shushu_anniu = (Button) findViewById(R.id.shushu_anniu);
        shushu_anniu.setOnClickListener(this);


        //内容部分
        zongshuliang = (TextView) findViewById(R.id.zongshuliang);
        saomiaoshuliang = (TextView) findViewById(R.id.saomiaoshuliang);
        rukuxinghao = (TextView) findViewById(R.id.rukuxinghao);
        cangkuxianshi_zi = (TextView) findViewById(R.id.cangkuxianshi_zi);
        bhyy_beizhu = (EditText) findViewById(R.id.bhyy_beizhu);


        bfy_1 = (TextView) findViewById(R.id.bfy_1);
        bfy_2 = (TextView) findViewById(R.id.bfy_2);
        bfy_3 = (TextView) findViewById(R.id.bfy_3);
        bfy_4 = (TextView) findViewById(R.id.bfy_4);
        bfy_5 = (TextView) findViewById(R.id.bfy_5);
        bfy_6 = (TextView) findViewById(R.id.bfy_6);

        //选择一个按钮
        xz_y_anniu = (LinearLayout) findViewById(R.id.xz_y_anniu);
        xz_y_anniu.setOnClickListener(this);
        // Bound but given no listener; it is shown or hidden elsewhere.
        biaodanershuju_xianshikuang = (LinearLayout) findViewById(R.id.biaodanershuju_xianshikuang);
        tiaoma_shuliang_cangku_xiangqing = (LinearLayout) findViewById(R.id.tiaoma_shuliang_cangku_xiangqing);

        // GXK mirrors this checkbox as a string flag: "1" when checked, "0" when unchecked,
        // matching its initial value "0". Calling setChecked with the state it already has does
        // not fire the listener again, so it cannot loop.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checkBox.setChecked(true);
                    GXK = "1";
                } else {
                    checkBox.setChecked(false);
                    GXK = "0";
                }
            }

        });

        // RK_ZQC mirrors the inbound checkbox the same way, "1" or "0", and also starts at "0".
        checbox_rk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    checbox_rk.setChecked(true);
                    RK_ZQC = "1";
                } else {
                    checbox_rk.setChecked(false);
                    RK_ZQC = "0";
                }
            }

        });
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 是否触发按键为back键
			AlertDialog.Builder builder = new AlertDialog.Builder(anpu_SaoMiaoChuKu_ZhuYe2.this);
			builder.setMessage("是否返回上个界面!");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 退出
					finish();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 取消

				}
			});
			builder.show();
		}
		// Returning false even after the dialog is shown lets other key handlers see the event
		// too. The activity closes only when the user confirms, and only through finish() in the
		// positive button.
		return false;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			AlertDialog.Builder builder = new AlertDialog.Builder(anpu_SaoMiaoChuKu_ZhuYe2.this);
			builder.setMessage("是否返回上个界面!");
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// 退出
					finish();
				}
			});
			builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// 取消

				}
			});
			builder.show();

			break;
		case R.id.saomiao_anniu:
			// 扫描生产
			if (UiUtil.isCameraCanUse()) {
				if(!ValidateUtil.isNull(bfy_1.getText().toString())){// 判断是否选择扫描单据
					// Type 7 may scan the document without a warehouse. Every other type needs at
					// least one scanned warehouse in kucunjiacangku, and otherwise the scanner is
					// never opened. When no document is selected yet, the scanner opens with no
					// warehouse check.
					if(CHU_RU_KU.equals("7")){// 入库类型7可以不扫仓库直接扫描单据
						Intent intent = new Intent(this, CaptureActivity.class);
						startActivityForResult(intent, 99);
					}else{
						// kucunjiacangku is emptied by the rescan button, so after a rescan a
						// warehouse has to be scanned again before document scanning works.
						if( kucunjiacangku.size() != 0 ){//有仓库在扫描单据
							Intent intent = new Intent(this, CaptureActivity.class);
							startActivityForResult(intent, 99);
						}else{
							showToast("请先扫描仓库！");
							return;
						}
					}
				}else{
					Intent intent = new Intent(this, CaptureActivity.class);
					startActivityForResult(intent, 99);
				}

			} else {
				showToast("请先在设置中开启摄像头权限！");
			}


			break;
		case R.id.guozhang_anniu:// 过账
			SaoMiaoGuoZhang();
			break;
		case R.id.bohui_anniu:// 驳回
			builder = new AlertDialog.Builder(this);
			builder.setMessage("是否驳回");
			builder.setPositiveButton("确认驳回", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SaoMiaoGuoZhang_BoHui();
				}
			});
			builder.setNegativeButton("取消驳回", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			builder.show();
			break;
		case R.id.xz_y_anniu:
			Intent intent1 = new Intent();
			intent1.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiaoChuKu_ZhuYe_Yi.class);
			startActivityForResult(intent1, 1);
			break;
		case R.id.zancun_anniu:// 暂存保存
			ZanCunBaoCun();
			break;
		case R.id.zancun_anniu2:// 入库暂存保存
			RouKu_ZanCun_BaoCun();
			break;
		case R.id.zancun_shanchu_anniu:// 暂存删除
			ZanCunShanChu();
			break;
		case R.id.xz_er_anniu:// 选择二表
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				// The selected document number is passed to the second-table screen as "YI_3", and
				// the result comes back under request 2.
				YI_3 = bfy_1.getText().toString();
				Intent intent = new Intent();
				intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
				intent.putExtra("YI_3", YI_3);
				startActivityForResult(intent, 2);
			}
			break;
		case R.id.ruku_anniu:// 入库
			showToast("入库中请稍等");
			SaoMiaoGuoZhang_RouKu();
			break;
		case R.id.rukukuang:// 入库
			Intent intent4 = new Intent();
			intent4.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
			intent4.putExtra("YI_3", bfy_1.getText().toString());
			startActivityForResult(intent4, 2);
			break;
		case R.id.saomiaokuaidi_anniu:// 扫描快递
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				Intent intent2 = new Intent();
				intent2.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
				startActivityForResult(intent2, 88);
			}
			break;
		case R.id.diannao_anniu:// 电脑
			if (dayin_xialakuang1.getVisibility() == View.GONE) {
				dayin_xialakuang1.setVisibility(View.VISIBLE);
			} else {
				dayin_xialakuang1.setVisibility(View.GONE);
			}
			break;
		case R.id.moban_anniu:// 模板
			if (dayin_xialakuang2.getVisibility() == View.GONE) {
				dayin_xialakuang2.setVisibility(View.VISIBLE);
				// The template list is fetched again each time the drop-down opens, so it reflects
				// the server each time, at the cost of one request per opening.
				Get_DaYinMoBan();
			} else {
				dayin_xialakuang2.setVisibility(View.GONE);
			}
			break;
		case R.id.dnhao1:// 选电脑1
			diannao_zi.setText("打印机1");
			// DianNao_BH is the printer number from 1 to 5 and starts at "1", so printing works
			// even if no printer is picked.
			DianNao_BH = "1";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao2:// 选电脑2
			diannao_zi.setText("打印机2");
			DianNao_BH = "2";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao3:// 选电脑3
			diannao_zi.setText("打印机3");
			DianNao_BH = "3";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao4:// 选电脑4
			diannao_zi.setText("打印机4");
			DianNao_BH = "4";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;
		case R.id.dnhao5:// 选电脑5
			diannao_zi.setText("打印机5");
			DianNao_BH = "5";
			dayin_xialakuang1.setVisibility(View.GONE);
			break;

		case R.id.dayin_anniu:// 打印新
			DaYinMoBan_XianShi2();
			break;
		case R.id.lanya_dayin_anniu:// 蓝牙打印
			// MoBan_DocCode has to be set before printing. If it is empty, the check box state is
			// never read and no template lists are rebuilt.
			if(!ValidateUtil.isNull(MoBan_DocCode)){
				LY_danjuhao = bfy_1.getText().toString();
				MoBan_MC.clear();
				MoBan_ID.clear();
				MoBan_BBH.clear();
				// The loop walks gouxuan_list and reads huoqu_dayinmoban with the same index, so
				// the two lists must stay the same length and in the same order. A shorter
				// template list throws IndexOutOfBoundsException.
				for (int i = 0; i < gouxuan_list.size(); ++i) {
					DaYinMoBan daYinMoBan = huoqu_dayinmoban.get(i);
					if (gouxuan_list.get(i).isChecked()) {
						// Only the first checked template goes in without a prefix, and every
						// later entry gets a leading comma. Joining the entries then gives
						// comma-separated strings, for example "A" then ",B" gives "A,B".
						if (MoBan_ID.size() == 0) {
							MoBan_MC.add(daYinMoBan.getTempletName());
							MoBan_ID.add(daYinMoBan.getTempletValue());
							MoBan_BBH.add(daYinMoBan.getVersion());
						} else {
							MoBan_MC.add("," + daYinMoBan.getTempletName());
							MoBan_ID.add("," + daYinMoBan.getTempletValue());
							MoBan_BBH.add("," + daYinMoBan.getVersion());
						}
					}
				}
				// With exactly one checked template the joined strings are replaced outright. With
				// several, they are appended to the values left over from the last print, because
				// MoBan_PinJie1..3 are not cleared here. With none checked, the old values stay,
				// so the empty check below only catches the case where nothing was ever joined.
				if (MoBan_ID.size() == 1) {
					for (int i = 0; i < MoBan_ID.size(); ++i) {
						MoBan_PinJie1 = MoBan_MC.get(i).toString();
						MoBan_PinJie2 = MoBan_ID.get(i).toString();
						MoBan_PinJie3 = MoBan_BBH.get(i).toString();
					}
				} else {
					for (int i = 0; i < MoBan_ID.size(); ++i) {
						MoBan_PinJie1 = MoBan_PinJie1 + MoBan_MC.get(i).toString();
						MoBan_PinJie2 = MoBan_PinJie2 + MoBan_ID.get(i).toString();
						MoBan_PinJie3 = MoBan_PinJie3 + MoBan_BBH.get(i).toString();
					}
				}
				if (ValidateUtil.isNull(MoBan_PinJie1)) {
					showToast("请勾选模板后再打印！");
				} else {
					GetMoBan();
				}
			}else{
				showToast("请先选择单据");
			}



			break;
		case R.id.lanya_dayin_anniu2:// 另一个蓝牙打印
				// Same selection and joining as the first Bluetooth print button, carrying the
				// same leftover-value rules; the only difference is that it ends in GetMoBan2().
				if(!ValidateUtil.isNull(MoBan_DocCode)){
					LY_danjuhao = bfy_1.getText().toString();
					MoBan_MC.clear();
					MoBan_ID.clear();
					MoBan_BBH.clear();
					for (int i = 0; i < gouxuan_list.size(); ++i) {
						DaYinMoBan daYinMoBan = huoqu_dayinmoban.get(i);
						if (gouxuan_list.get(i).isChecked()) {
							if (MoBan_ID.size() == 0) {
								MoBan_MC.add(daYinMoBan.getTempletName());
								MoBan_ID.add(daYinMoBan.getTempletValue());
								MoBan_BBH.add(daYinMoBan.getVersion());
							} else {
								MoBan_MC.add("," + daYinMoBan.getTempletName());
								MoBan_ID.add("," + daYinMoBan.getTempletValue());
								MoBan_BBH.add("," + daYinMoBan.getVersion());
							}
						}
					}
					if (MoBan_ID.size() == 1) {
						for (int i = 0; i < MoBan_ID.size(); ++i) {
							MoBan_PinJie1 = MoBan_MC.get(i).toString();
							MoBan_PinJie2 = MoBan_ID.get(i).toString();
							MoBan_PinJie3 = MoBan_BBH.get(i).toString();
						}
					} else {
						for (int i = 0; i < MoBan_ID.size(); ++i) {
							MoBan_PinJie1 = MoBan_PinJie1 + MoBan_MC.get(i).toString();
							MoBan_PinJie2 = MoBan_PinJie2 + MoBan_ID.get(i).toString();
							MoBan_PinJie3 = MoBan_PinJie3 + MoBan_BBH.get(i).toString();
						}
					}
					if (ValidateUtil.isNull(MoBan_PinJie1)) {
						showToast("请勾选模板后再打印！");
					} else {
						GetMoBan2();
					}
			}else{
					showToast("请先选择单据");
			}

			break;
		case R.id.mobanshengcheng_anniu:
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				Intent intent = new Intent();
				intent.putExtra("YI_3", bfy_1.getText().toString());
				intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_ZengJiaMoBan.class);
				startActivityForResult(intent, 6);

			}
			break;
		case R.id.yichangtiaoma_anniu:// 异常条码
			if (ValidateUtil.isNull(bfy_1.getText().toString())) {
				showToast("请选先择单据");
			} else {
				showToast("异常条码增加，请先选择库存编号！");
				if (yichangkucuntiaoma_kuang.getVisibility() == View.GONE) {
					yichangkucuntiaoma_kuang.setVisibility(View.VISIBLE);
				} else {
					yichangkucuntiaoma_kuang.setVisibility(View.GONE);
				}
				// The exception stock-number list is rebuilt on every press, even when the press
				// hides the panel, so it always matches YC_kucunbianhao at that moment.
				yichangkucuntiaoma_kuang.removeAllViews();
				for (int pp = 0; pp < YC_kucunbianhao.size(); ++pp) {
					String NEIRONG = YC_kucunbianhao.get(pp).toString();
					// YC_kucunbianhao_Stkno is read at the same index as YC_kucunbianhao, so the
					// two lists must be filled in parallel and have the same length.
					final String KKLStkno = YC_kucunbianhao_Stkno.get(pp).toString();
					View view1 = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this)
							.inflate(R.layout.anpu_suipian_biaodanyier_yckc, null);
					final TextView bd_er_1 = (TextView) view1.findViewById(R.id.bd_er_1);
					bd_er_1.setText(NEIRONG);
					yichangkucuntiaoma_kuang.addView(view1);
					// Each row captures its own stock number and Stkno before opening the scanner
					// with request 33, so the result handler can link the scanned barcode to the
					// chosen row.
					bd_er_1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							KC_YiChangTiaoMa_ID = bd_er_1.getText().toString();
							KC_YiChangTiaoMa_ID_Stkno = KKLStkno;
							yichangkucuntiaoma_kuang.setVisibility(View.GONE);
							Intent intent = new Intent();
							intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
							startActivityForResult(intent, 33);
						}
					});

				}
			}
			break;

		case R.id.xiangqing_an:// 二表详情
			if (tiaoma_shuliang_cangku_xiangqing.getVisibility() == View.GONE) {
				tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
			} else {
				tiaoma_shuliang_cangku_xiangqing.setVisibility(View.GONE);
			}
			break;
		case R.id.yisaokuang:// 已扫描条码区显示一张纸张，点击再次进行条码编辑（加减）
			Intent intent5 = new Intent();
			// The scanned barcodes, the second-table rows and the in/out type are handed to the
			// add/subtract screen under request 55666. Its result is expected to replace these
			// lists when it returns.
			intent5.putExtra("TiaoMa_List2", TiaoMa_List2);
			intent5.putExtra("ercenghuoqv", ercenghuoqv);
			intent5.putExtra("CHU_RU_KU", CHU_RU_KU);
			intent5.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiao_JiaJian.class);
			startActivityForResult(intent5, 55666);
			break;
		case R.id.shushu_anniu:// 获取输入数量确认按钮

			// An empty manual-entry field is refused here, so ShouShou_FF() only runs with some
			// text entered.
			if (ValidateUtil.isNull(shushu_neirong.getText().toString())) {
				showToast("条码不能为空");
			} else {
				ShouShou_FF();
			}

			break;
		case R.id.shushu_k:// 显示输入数量
			shushu_tm.setVisibility(View.VISIBLE);
			break;
		case R.id.cangkusaomiao_anniu:// 仓库扫描
			// Selection mode "2" opens the warehouse picker with the document type under request
			// 444. Any other mode scans a warehouse barcode with the camera under request 779.
			if(CangKuXuanZe_SaoMiao.equals("2")){
				Intent intent33 = new Intent(anpu_SaoMiaoChuKu_ZhuYe2.this,
						SaoMiaoChuRuKu_DiaoBoDan_CangKu_FDJ.class);
				intent33.putExtra("DOCTYPE",DOCTYPE);
				startActivityForResult(intent33,444);
			}else {
				Intent intent = new Intent(this, CaptureActivity.class);
				startActivityForResult(intent, 779);
			}

			break;
		case R.id.congxiansm_anniu:// 重新扫描
			// A rescan clears the scanned barcodes and the selected warehouses together. After
			// this, every type except 7 has to scan a warehouse again before scanning a document.
			TiaoMa_List.clear();
			kucunjiacangku.clear();
			TiaoMa_List2.clear();
			shushu_tm.setVisibility(View.GONE);
			zongshuliang.setText("");
			saomiaoshuliang.setText("");
			// Emptying bfy_1 marks the document as not selected, which the other buttons check
			// before they act.
			bfy_1.setText("");
			bfy_2.setText("");
			bfy_3.setText("");
			bfy_4.setText("");
			bfy_5.setText("");
			bfy_6.setText("");
			yisaotext1.setText("");
			yisaotext2.setText("");
			yunshugongsi_zi.setText("");
			kuaididanhao_zi.setText("");
			biaodanershuju_xianshikuang.removeAllViews();
			chanchu_kd.setVisibility(View.GONE);
			ruku_anniu.setVisibility(View.GONE);
			yisaocangku_kuang.setVisibility(View.GONE);
			ruku_zqc.setVisibility(View.GONE);
			// The buttons go back to the starting layout: posting is shown and the inbound
			// controls are hidden.
			guozhang_anniu.setVisibility(View.VISIBLE);
			guangkang_zouqi.setVisibility(View.VISIBLE);
			rukuxinghao.setText("");
			rukukuang.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

    // 按单据号获取电子面单模板，拼接后交给打印页面
    private void GetMoBan(){
        // The request is keyed only by the bill number shown in bfy_1; the second argument is
        // always an empty string here.
        SM_DianZiMianDan_MoBan1 tt = new SM_DianZiMianDan_MoBan1(bfy_1.getText().toString(),"");
        NewSender_SM newSender_su = new NewSender_SM();

        newSender_su.send(tt, new RequestListener<SM_DianZiMianDan_MoBan>() {
            @Override
            public void onReceived(final BaseResultEntity<SM_DianZiMianDan_MoBan> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Results arrive inside the MyPost runnable, so toasts, field updates and
                        // the page launch all happen there rather than in the listener callback.
                        mobanhuoqu = (ArrayList<SM_DianZiMianDan_MoBan>)response.getRespResult();
                        // When this check fails, the method returns before the Intent is built, so
                        // the print page is never opened.
                        if (ValidateUtil.isNull(mobanhuoqu.size())) {
                            showToast("此单据暂无模板数据！");
                            return;
                        }
                        for (int i=0;i<mobanhuoqu.size();i++) {
                            // 只处理 IfPrint 为 "0" 的记录
                            if (mobanhuoqu.get(i).getIfPrint().equals("0"))
                                if (i == 0){
                                    // The Mark check applies only to the first record; later
                                    // records are appended even when their Mark is empty.
                                    if (ValidateUtil.isNull(mobanhuoqu.get(0).getMark())) {
                                        showToast("此单据暂无模板数据！");
                                        return;
                                    }
                                    // The courier company name comes from the first record only;
                                    // LYMB11 collects it for every record.
                                    LY_kuaidigongsiming = mobanhuoqu.get(i).getTrafficCompany();
                                    // These fields are instance state, so values from an earlier
                                    // call stay until a first record with IfPrint "0" overwrites
                                    // them.
                                    LYMB1 = mobanhuoqu.get(i).getMark();//标记
                                    LYMB2 = mobanhuoqu.get(i).getDatoubi();//大头笔
                                    LYMB3 = mobanhuoqu.get(i).getReceiverCompany();//收件人公司
                                    LYMB4 = mobanhuoqu.get(i).getReceiverName();//收件人
                                    LYMB5 = mobanhuoqu.get(i).getReceiverPhone();//收件人电话
                                    // Address parts are joined with no separator, in province,
                                    // city, county, street order.
                                    LYMB6 = mobanhuoqu.get(i).getReceiverProv() + mobanhuoqu.get(i).getReceiverCity()
                                            + mobanhuoqu.get(i).getReceiverCounty() + mobanhuoqu.get(i).getReceiverAddress();//收件人地址
                                    LYMB7 = mobanhuoqu.get(i).getSenderName();//寄件人名称
                                    LYMB8 = mobanhuoqu.get(i).getSenderPhone();//寄件人电话
                                    LYMB9 = mobanhuoqu.get(i).getSenderProv() + mobanhuoqu.get(i).getSenderCity()
                                            + mobanhuoqu.get(i).getSenderCounty() + mobanhuoqu.get(i).getSenderAddress();//寄件人地址
                                    LYMB10 = mobanhuoqu.get(i).getOrderCode();//客户订单
                                    // LYMB101 holds the same order codes as LYMB10, but each is
                                    // wrapped in single quotes. For codes X and Y, LYMB10 is "X,Y"
                                    // and LYMB101 is "'X','Y'".
                                    LYMB101 = "'" + mobanhuoqu.get(i).getOrderCode()+"'";//客户订单
                                    LYMB11 = mobanhuoqu.get(i).getTrafficCompany();//快递公司
                                    LYMB12 = mobanhuoqu.get(i).getSenderCompany();//寄件人公司
                                    LYMB13 = mobanhuoqu.get(i).getDestRouteLabel();//路由信息标记
                                    LYMB14 = mobanhuoqu.get(i).getPdfinfo();//PDF信息
                                }else {
                                    // Later records add a comma and then their value, so the
                                    // fields become comma lists in record order. For marks A and
                                    // B, LYMB1 is "A,B". Every list must keep the same order so
                                    // that position n refers to the same record in all fields.
                                    LYMB1 += "," + mobanhuoqu.get(i).getMark();
                                    LYMB2 += "," + mobanhuoqu.get(i).getDatoubi();
                                    LYMB3 += "," + mobanhuoqu.get(i).getReceiverCompany();
                                    LYMB4 += "," + mobanhuoqu.get(i).getReceiverName();
                                    LYMB5 += "," + mobanhuoqu.get(i).getReceiverPhone();
                                    // Address parts are joined inside one list entry, so a comma
                                    // within an address part would shift the later positions of
                                    // LYMB6 or LYMB9.
                                    LYMB6 += "," + mobanhuoqu.get(i).getReceiverProv() + mobanhuoqu.get(i).getReceiverCity()
                                            + mobanhuoqu.get(i).getReceiverCounty() + mobanhuoqu.get(i).getReceiverAddress();
                                    LYMB7 += "," + mobanhuoqu.get(i).getSenderName();
                                    LYMB8 += "," + mobanhuoqu.get(i).getSenderPhone();
                                    LYMB9 += "," + mobanhuoqu.get(i).getSenderProv() + mobanhuoqu.get(i).getSenderCity()
                                            + mobanhuoqu.get(i).getSenderCounty() + mobanhuoqu.get(i).getSenderAddress();
                                    LYMB10 += "," + mobanhuoqu.get(i).getOrderCode();
                                    LYMB101 += ",'" + mobanhuoqu.get(i).getOrderCode()+"'";
                                    LYMB11 += "," + mobanhuoqu.get(i).getTrafficCompany();//快递公司
                                    LYMB12 += "," + mobanhuoqu.get(i).getSenderCompany();//寄件人公司
                                    LYMB13 += "," + mobanhuoqu.get(i).getDestRouteLabel();//路由信息标记
                                    LYMB14 += "," + mobanhuoqu.get(i).getPdfinfo();//PDF信息
                                }
                        }
                        // The extra keys must match the names that Activity_Main reads.
                        // LY_danjuhao is sent as stored and is never updated in this method.
                        Intent intent = new Intent();
                        intent.putExtra("LYMB1", LYMB1);
                        intent.putExtra("LYMB2", LYMB2);
                        intent.putExtra("LYMB3", LYMB3);
                        intent.putExtra("LYMB4", LYMB4);
                        intent.putExtra("LYMB5", LYMB5);
                        intent.putExtra("LYMB6", LYMB6);
                        intent.putExtra("LYMB7", LYMB7);
                        intent.putExtra("LYMB8", LYMB8);
                        intent.putExtra("LYMB9", LYMB9);
                        intent.putExtra("LYMB10", LYMB10);
                        intent.putExtra("LYMB101", LYMB101);
                        intent.putExtra("LYMB11", LYMB11);
                        intent.putExtra("LYMB12", LYMB12);
                        intent.putExtra("LYMB13", LYMB13);
                        intent.putExtra("LYMB14", LYMB14);
                        intent.putExtra("LY_danjuhao", LY_danjuhao);
                        intent.putExtra("LY_kuaidigongsiming", LY_kuaidigongsiming);
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, Activity_Main.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure is reported only as a toast showing the exception message;
                        // no page is opened.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

	/**
	 * Requests the print templates for the bill number, joins the fields of
	 * the templates still to be printed with commas, and opens the main
	 * screen with them.
	 */
private void GetMoBan2() {
		
		// The template request is keyed by the bill number shown in bfy_1, with an empty second
		// argument.
		SM_DianZiMianDan_MoBan1 getCardNo1 = new SM_DianZiMianDan_MoBan1(
				bfy_1.getText().toString(), "");
		NewSender_SM sender1 = new NewSender_SM();
		
		sender1.send(getCardNo1, new RequestListener<SM_DianZiMianDan_MoBan>() {
			
				@Override
				public void onReceived(
						final BaseResultEntity<SM_DianZiMianDan_MoBan> result,
						IRequest<?> request) {
					
					// The callback does not run on the main thread, so the toast and the activity
					// start are posted to it.
					MyPost.post(new Runnable() {

						@Override
						public void run() {
							
							// The whole response list replaces the previous contents of
							// mobanhuoqu.
							mobanhuoqu = (ArrayList<SM_DianZiMianDan_MoBan>) result
									.getRespResult();
							if (ValidateUtil.isNull(mobanhuoqu.size())) {
								showToast("此单据暂无模板数据！");
							} else {
							for(int i=0;i<mobanhuoqu.size();i++){
								// Only templates whose IfPrint is "0" are added. Any others are
								// skipped and add nothing to the lists.
								if(mobanhuoqu.get(i).getIfPrint().equals("0")){
									if(i==0){
										// The courier company name is taken only from the template
										// at index 0.
										LY_kuaidigongsiming=mobanhuoqu.get(i).getTrafficCompany();
										LYMB1=mobanhuoqu.get(i).getMark();
										LYMB2=mobanhuoqu.get(i).getDatoubi();
										LYMB3=mobanhuoqu.get(i).getReceiverCompany();
										LYMB4=mobanhuoqu.get(i).getReceiverName();
										LYMB5=mobanhuoqu.get(i).getReceiverPhone();
										// Province, city, county and street are joined with no
										// separator into one address entry, so the joined list
										// still holds one entry per template.
										LYMB6=mobanhuoqu.get(i).getReceiverProv()+mobanhuoqu.get(i).getReceiverCity()+mobanhuoqu.get(i).getReceiverCounty()+mobanhuoqu.get(i).getReceiverAddress();
										LYMB7=mobanhuoqu.get(i).getSenderName();
										LYMB8=mobanhuoqu.get(i).getSenderPhone();
										LYMB9=mobanhuoqu.get(i).getSenderProv()+mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty()+mobanhuoqu.get(i).getSenderAddress();
										LYMB10=mobanhuoqu.get(i).getOrderCode();
										// Each order code is wrapped in single quotes before
										// joining, so codes A1 and B2 give 'A1','B2'; LYMB10 keeps
										// the same codes unquoted as A1,B2.
										LYMB101="'"+mobanhuoqu.get(i).getOrderCode()+"'";
										LYMB11=mobanhuoqu.get(i).getTrafficCompany();
										LYMB12=mobanhuoqu.get(i).getSenderCompany();
										LYMB13=mobanhuoqu.get(i).getDestRouteLabel();
										LYMB14=mobanhuoqu.get(i).getPdfinfo();
									}else{
										// Every LYMB extra is a comma-joined list in template
										// order, so the nth entry of each one belongs to the same
										// template. A field value that itself contains a comma
										// shifts the positions of the entries after it.
										LYMB1=LYMB1+","+mobanhuoqu.get(i).getMark();
										LYMB2=LYMB2+","+mobanhuoqu.get(i).getDatoubi();
										LYMB3=LYMB3+","+mobanhuoqu.get(i).getReceiverCompany();
										LYMB4=LYMB4+","+mobanhuoqu.get(i).getReceiverName();
										LYMB5=LYMB5+","+mobanhuoqu.get(i).getReceiverPhone();
										LYMB6=LYMB6+","+mobanhuoqu.get(i).getReceiverProv()+mobanhuoqu.get(i).getReceiverCity()+mobanhuoqu.get(i).getReceiverCounty()+mobanhuoqu.get(i).getReceiverAddress();
										LYMB7=LYMB7+","+mobanhuoqu.get(i).getSenderName();
										LYMB8=LYMB8+","+mobanhuoqu.get(i).getSenderPhone();
										LYMB9=LYMB9+","+mobanhuoqu.get(i).getSenderProv()+mobanhuoqu.get(i).getSenderCity()+mobanhuoqu.get(i).getSenderCounty()+mobanhuoqu.get(i).getSenderAddress();
										LYMB10=LYMB10+","+mobanhuoqu.get(i).getOrderCode();
										LYMB101=LYMB101+",'"+mobanhuoqu.get(i).getOrderCode()+"'";
										LYMB11=LYMB11+","+mobanhuoqu.get(i).getTrafficCompany();
										LYMB12=LYMB12+","+mobanhuoqu.get(i).getSenderCompany();
										LYMB13=LYMB13+","+mobanhuoqu.get(i).getDestRouteLabel();
										LYMB14=LYMB14+","+mobanhuoqu.get(i).getPdfinfo();
									}
								}
							}
							
							// Activity_Main is started whenever the response is non-empty, even if
							// no template was selected. In that case each extra carries whatever
							// the fields already held, which is empty strings on the first call.
							Intent intent = new Intent();
							intent.putExtra("LYMB1", LYMB1);
							intent.putExtra("LYMB2", LYMB2);
							intent.putExtra("LYMB3", LYMB3);
							intent.putExtra("LYMB4", LYMB4);
							intent.putExtra("LYMB5", LYMB5);
							intent.putExtra("LYMB6", LYMB6);
							intent.putExtra("LYMB7", LYMB7);
							intent.putExtra("LYMB8", LYMB8);
							intent.putExtra("LYMB9", LYMB9);
							intent.putExtra("LYMB10", LYMB10);
							intent.putExtra("LYMB101", LYMB101);
							intent.putExtra("LYMB11", LYMB11);
							intent.putExtra("LYMB12", LYMB12);
							intent.putExtra("LYMB13", LYMB13);
							intent.putExtra("LYMB14", LYMB14);

							// LY_danjuhao is passed as it stands. GetMoBan2 does not assign it.
							intent.putExtra("LY_danjuhao", LY_danjuhao);
							intent.putExtra("LY_kuaidigongsiming",
									LY_kuaidigongsiming);
							intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this,
									Activity_Main.class);
							startActivity(intent);
						}
						}

					});

				}

				@Override
				public void onError(final Exception e, IRequest<?> request) {
					// 出错回调，该方法运行在异步线程中
					// 需要显示到主界面
					MyPost.post(new Runnable() {

						@Override
						public void run() {
							showToast(e.getMessage());
						}
					});
				}

			}

			);
	}


    /**
     * 获取主表数据并存入本地数据库
     */

    private void GetYI_BD() {
        // The local table is cleared before the request, so if the request fails the local main
        // table stays empty, because onError does nothing.
        sm_zhubiao_yi.deleteImage();
        SMCK_ZhuBiao1 biao = new SMCK_ZhuBiao1(getStaffno(), "");
        new NewSender_SM()
                .send(biao, new RequestListener<SMCK_ZhuBiao>() {
                    public void onReceived(final BaseResultEntity<SMCK_ZhuBiao> result,
                                           IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            public void run() {
                                // The result list replaces yichenghuoqv_bd as a whole, and every
                                // row is then saved one by one on the posted runnable.
                                yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) result.getRespResult();
                                for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                                    sm_zhubiao_yi.save(yichenghuoqv_bd.get(i));
                                }
                            }
                        });
                    }

                    public void onError(Exception e, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            public void run() {
                            }
                        });
                    }
                });

    }


    /**
     * 手输条码
     */
    private void ShouShou_FF() {

        TiaoMa_Hao = shushu_neirong.getText().toString();

        // When CHU_RU_KU is "8", a code is only accepted if it appears in the bar array of some
        // second-level row. Every path that finds no match ends in toast _9.
        if (CHU_RU_KU.equals("8")) {


            for (int i = 0; i < ercenghuoqv.size(); i++) {

                if (arrayisContantString(ercenghuoqv.get(i).getBarArray(), TiaoMa_Hao)) {

                    SaoMiaoGuoZhang save = new SaoMiaoGuoZhang();

                    if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
                        save.setKuCunBianHao(rukuxinghao.getText().toString());
                    }

                    TiaoMa_List.add(TiaoMa_Hao);
                    // The first accepted code is treated as the document number, not counted. It
                    // is still the first entry of TiaoMa_List, so TiaoMa_List.toString() shows it
                    // in brackets, for example "[A1]".
                    if (TiaoMa_List.size() == 1) {
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());
                        GetER(TiaoMa_Hao);  //获取二级表
                        shushu_neirong.setText("");
                        shushu_tm.setVisibility(View.GONE);
                        // This toast is shown even though the code was accepted as the document
                        // number.
                        showToast("手机系统提示, 条码已扫满或没有此条码_8！");
                        return;
                    } else {
                        //输入二级表的条码当作入库型号
                        showToast(TiaoMa_Hao);
                        save.setTiaoMa(TiaoMa_Hao);
                        // For the first counted code, the row gets its warehouse and stock number
                        // from row j, the first row whose bar array holds the code. SeqNo comes
                        // from row i, the row the outer loop matched.
                        if (TiaoMa_List2.size() == 0) {
                            for (int j = 0; j < ercenghuoqv.size(); j++) {
                                if (arrayisContantString(ercenghuoqv.get(j).getBarArray(), TiaoMa_Hao)) {
                                    save.setCangKu(ercenghuoqv.get(j).getDepotName());
                                    save.setShuLiang(1);
                                    save.setBH_ShuLiang(1);//显示二级表的序号
                                    save.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                    save.setKuCunBianHao(ercenghuoqv.get(j).getStkNo());//重要数据
                                    save.setZHUA_HOU2(ZHUA_HOU2);
                                    save.setZHUA_HOU3(ZHUA_HOU3);
                                    save.setZHUA_HOU4(ZHUA_HOU4);
                                    save.setZHUA_HOU6(ZHUA_HOU6);
                                    TiaoMa_List2.add(save);
                                    // The total is the sum of ShuLiang over all tallied rows. For
                                    // example, rows holding 2, 1 and 3 give 6.0, which is shown as
                                    // "6.0000".
                                    double Zhuabiao_shuliang = 0;
                                    for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                        Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
                                    }
                                    String system_BD_shu = Zhuabiao_shuliang + "";
                                    shushu_neirong.setText("");
                                    shushu_tm.setVisibility(View.GONE);
                                    String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
                                    saomiaoshuliang.setText(Shu_system_BD_shu);

                                    // After the first count, the second-level table is reloaded
                                    // using the document number shown in bfy_1.
                                    GetER(bfy_1.getText().toString());

                                    return;
                                }
                            }
                            showToast("手机系统提示, 条码已扫满或没有此条码_7！");
                            return;
                        } else {
                            for (int a = 0; a < TiaoMa_List2.size(); a++) {
                                // b is the 1-based position of the matched second-level row. A
                                // tally row counts toward row i only when its BH_ShuLiang equals
                                // b.
                                int b = i + 1;
                                String BH_ShuLiang_one = b + "";
                                String BH_ShuLiang_two = TiaoMa_List2.get(a).getBH_ShuLiang() + "";
                                if (TiaoMa_Hao.equals(TiaoMa_List2.get(a).getTiaoMa()) && BH_ShuLiang_one.equals(BH_ShuLiang_two)) {
                                    double ShuLiang = 0;
                                    // The sum covers all tally rows with the same position b, but
                                    // the stock-number test looks only at row a, so it does not
                                    // filter per order.
                                    for (SaoMiaoGuoZhang order : TiaoMa_List2) {
                                        //第i条记录的二级仓库型号等于扫描获得的二级仓库型号；
                                        if (TiaoMa_List2.get(a).getKuCunBianHao().equals(ercenghuoqv.get(i).getStkNo()) &&
                                                BH_ShuLiang_one.equals(order.getBH_ShuLiang() + "")) {
                                            ShuLiang = ShuLiang + order.getShuLiang();
                                        }
                                    }
                                    //如果大于or等于实际命令的数量
                                    if (ShuLiang >= (int) Double.parseDouble(ercenghuoqv.get(i).getTrnQty())) {
                                        break;
                                    }
                                    TiaoMa_List2.get(a).setShuLiang(TiaoMa_List2.get(a).getShuLiang() + 1);

                                    double Zhuabiao_shuliang = 0;
                                    for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                        Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
                                    }

                                    String system_BD_shu = Zhuabiao_shuliang + "";
                                    shushu_neirong.setText("");
                                    shushu_tm.setVisibility(View.GONE);
                                    String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
                                    saomiaoshuliang.setText(Shu_system_BD_shu);

                                    BD_HuoQu_ER_two(index);

                                    return;
                                } else {
                                    // A new tally row is only added after the last tally row has
                                    // been checked without a match. It gets position b and starts
                                    // at quantity 1.
                                    if (a == TiaoMa_List2.size() - 1) {
                                        if (!TiaoMa_Hao.equals(TiaoMa_List2.get(a).getTiaoMa()) || !BH_ShuLiang_one.equals(BH_ShuLiang_two)) {
                                            save.setCangKu(ercenghuoqv.get(i).getDepotName());
                                            save.setShuLiang(1);
                                            save.setBH_ShuLiang(b);//显示二级表的序号
                                            save.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                            save.setKuCunBianHao(ercenghuoqv.get(i).getStkNo());//重要数据
                                            save.setZHUA_HOU2(ZHUA_HOU2);
                                            save.setZHUA_HOU3(ZHUA_HOU3);
                                            save.setZHUA_HOU4(ZHUA_HOU4);
                                            save.setZHUA_HOU6(ZHUA_HOU6);
                                            TiaoMa_List2.add(save);
                                            double Zhuabiao_shuliang = 0;
                                            for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                                Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
                                            }

                                            String system_BD_shu = Zhuabiao_shuliang + "";
                                            shushu_neirong.setText("");
                                            shushu_tm.setVisibility(View.GONE);
                                            String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
                                            saomiaoshuliang.setText(Shu_system_BD_shu);

                                            BD_HuoQu_ER_two(index);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            showToast("手机系统提示, 条码已扫满或没有此条码_9！");
            return;

        } else {
            // Outside mode "8", any code is accepted without a check against the second-level
            // table.
            SaoMiaoGuoZhang save = new SaoMiaoGuoZhang();

            if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
                save.setKuCunBianHao(rukuxinghao.getText().toString());
            }

            TiaoMa_List.add(TiaoMa_Hao);
            if (TiaoMa_List.size() == 1) {
                PanDuanDanJuHao = TiaoMa_List.toString();
                showToast("单据号" + PanDuanDanJuHao.toString());
                GetER(TiaoMa_Hao);  //获取二级表
                shushu_neirong.setText("");
                shushu_tm.setVisibility(View.GONE);
            } else {
                showToast(TiaoMa_Hao);
                save.setTiaoMa(TiaoMa_Hao);

                if (TiaoMa_List2.size() == 0) {
                    // The first counted code starts at 1. It also keeps any stock number typed in
                    // rukuxinghao.
                    save.setShuLiang(1);
                    TiaoMa_List2.add(save);
                } else {
                    for (int a = 0; a < TiaoMa_List2.size(); a++) {
                        // A code that is already tallied adds 1 to its row. An unseen code is only
                        // appended once the last row is reached, so each code keeps at most one
                        // row.
                        if (TiaoMa_Hao.equals((TiaoMa_List2.get(a).getTiaoMa()))) {
                            TiaoMa_List2.get(a).setShuLiang(TiaoMa_List2.get(a).getShuLiang() + 1);
                            break;
                        } else {
                            if (a == TiaoMa_List2.size() - 1) {
                                if (!TiaoMa_Hao.equals(TiaoMa_List2.get(a).getTiaoMa())) {
                                    save.setShuLiang(1);
                                    TiaoMa_List2.add(save);
                                }
                                break;
                            }
                        }
                    }
                }

                shushu_neirong.setText("");
                shushu_tm.setVisibility(View.GONE);
            }

            // In this branch, the displayed total is recomputed even right after the
            // document-number step. At that point TiaoMa_List2 may still be empty, which shows
            // "0.0000".
            double Zhuabiao_shuliang = 0;
            for (int k = 0; k < TiaoMa_List2.size(); k++) {
                Zhuabiao_shuliang = addDouble(Zhuabiao_shuliang, TiaoMa_List2.get(k).getShuLiang());
            }

            String system_BD_shu = Zhuabiao_shuliang + "";
            String Shu_system_BD_shu = new DecimalFormat("0.0000").format(new BigDecimal(system_BD_shu));
            saomiaoshuliang.setText(Shu_system_BD_shu);
        }
    }

    /**
     * Dispatches on requestCode and checks the matching resultCode. A result with any other code
     * is ignored and changes no state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A document was picked. The scan state is reset, and the document number becomes
                // the only entry of TiaoMa_List, so the next scan counts as an item and not as a
                // document.
                if (resultCode == 11) {
                    TiaoMa_List.clear();
                    // Cast of the parcelable extra. getDocNo is called on it a few lines down, so
                    // the result must carry "entity".
                    entity_yi = (SMCK_ZhuBiao) data.getParcelableExtra("entity");
                    YI_1 = data.getStringExtra("FYI_1");
                    YI_2 = data.getStringExtra("FYI_2");
                    YI_3 = data.getStringExtra("FYI_3");
                    YI_4 = data.getStringExtra("FYI_4");
                    YI_5 = data.getStringExtra("FYI_5");
                    YI_6 = data.getStringExtra("FYI_6");
                    DOC_CODE = data.getStringExtra("DOC_CODE");
                    FYI_XX = data.getStringExtra("FYI_XX");
                    bfy_1.setText(YI_3);
                    bfy_2.setText(YI_1);
                    bfy_3.setText(YI_2);
                    bfy_4.setText(YI_4);
                    bfy_5.setText(YI_5);
                    bfy_6.setText(YI_6);
                    STRDOCNO = entity_yi.getDocNo();
                    STRDOCCODE = entity_yi.getDocCode();
                    zongshuliang.setText(FYI_XX);
                    // Seeds TiaoMa_List with the document number. Without it, the next scan would
                    // have size 1 and be taken as a document number.
                    TiaoMa_List.add(bfy_1.getText().toString());
                    TiaoMa_List2.clear();
                    saomiaoshuliang.setText("");
                    biaodanershuju_xianshikuang.removeAllViews();
                    // Reloads the detail lines for the new document. The old rows were already
                    // removed from the layout above.
                    GetER(bfy_1.getText().toString());          //请求单据二
                }
                break;
            case 2:
                // A detail line was picked for inbound scanning. Its code, sequence (FER_7) and
                // stock limit (FER_6) drive the checks for the "7" flow, and the screen switches
                // to the inbound controls.
                if (resultCode == 22) {

                    FER_1 = data.getStringExtra("FER_1");
                    FER_2 = data.getStringExtra("FER_2");
                    FER_3 = data.getStringExtra("FER_3");
                    FER_4 = data.getStringExtra("FER_4");
                    FER_5 = data.getStringExtra("FER_5");
                    FER_6 = data.getStringExtra("FER_6");
                    FER_7 = data.getStringExtra("FER_7");
                    KCBH_JH = data.getStringExtra("KCBH_JH");
                    KCBH_JH_SL = data.getStringExtra("KCBH_JH_SL");
                    BK_RKBarCode = data.getStringExtra("BK_RKBarCode");

                    rukuxinghao.setText(FER_1);
                    // The limit is kept as text and parsed at each scan with (int)
                    // Double.parseDouble. "12.0000" becomes 12. It stays empty until a line is
                    // picked; a non-numeric value throws NumberFormatException at that point.
                    RK_KC_Sl = FER_6;

                    rukukuang.setVisibility(View.VISIBLE);
                    ruku_anniu.setVisibility(View.VISIBLE);
                    yisaocangku_kuang.setVisibility(View.VISIBLE);
                    ruku_zqc.setVisibility(View.GONE);
                    guozhang_anniu.setVisibility(View.GONE);
                    guangkang_zouqi.setVisibility(View.GONE);
                }
                break;
            case 6:
                // Result from the express-number picker. Only the label is updated here.
                if (resultCode == 7) {
                    XMOBanHao = data.getStringExtra("XMOBanHao");

                    kuaididanhao_zi.setText(XMOBanHao);
                }
                break;
            case 33:
                // Scan result for request 33. The code is read from the "TIAOMASHU" extra.
                if (resultCode == 66) {
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    showToast(TiaoMa_Hao);
                    SaoMiaoGuoZhang entity_2 = new SaoMiaoGuoZhang();

                    // Inbound check before anything is added. The quantity already scanned for the
                    // line FER_1 is summed and compared with the stock limit, once a line is picked.
                    if (CHU_RU_KU.equals("7") && !ValidateUtil.isNull(RK_KC_Sl)) {

                        // The cast truncates the limit: 12.9 becomes 12.
                        int ruku_shu = (int) Double.parseDouble(RK_KC_Sl);
                        double shuliang_2 = 0;

                        for (int i1 = 0; i1 < TiaoMa_List2.size(); i1++) {
                            if (FER_1.equals(TiaoMa_List2.get(i1).getKuCunBianHao())) {
                                shuliang_2 = addDouble(shuliang_2, TiaoMa_List2.get(i1).getShuLiang());
                            }
                        }
                        // The test is an exact equality, so it blocks the scan only when the sum
                        // has reached the limit exactly. Example: limit 3 with rows of 1 and 2 is
                        // blocked.
                        if (ruku_shu == shuliang_2) {
                            showToast("手机系统提示, 扫描数量不能大于库存数量！");
                            return;
                        }

                        entity_2.setKuCunBianHao(rukuxinghao.getText().toString());
                    }

                    TiaoMa_List.add(TiaoMa_Hao);

                    // Size 1 means this is the first scan after an empty list, so the code is
                    // taken as a document number and its lines are fetched.
                    if (TiaoMa_List.size() == 1) {
                        // List.toString gives the bracketed form, for example "[ABC]". This is
                        // only used in the toast.
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());
                        GetER(TiaoMa_Hao);          //请求单据二
                    } else {
                        yisaotext2.setText(TiaoMa_Hao);
                        //单据码切换,判断条码是否在底本单据号中，如果是就切换要扫的单据
                        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage();
                        for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                            // A scan that equals a cached document number switches documents:
                            // earlier scans are dropped and the header is reloaded from the cache.
                            if (TiaoMa_Hao.equals(yichenghuoqv_bd.get(i).getDocNo())) {
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();       //切换新的，就清空已经扫描的数据

                                shushu_tm.setVisibility(View.GONE);
                                // The count is reset to "0". Later branches parse this text with
                                // Double.parseDouble, so it must stay numeric.
                                saomiaoshuliang.setText("0");

                                TiaoMa_List.add(TiaoMa_Hao);

                                zongshuliang.setText(yichenghuoqv_bd.get(i).getTrnQty());          //合计
                                bfy_1.setText(yichenghuoqv_bd.get(i).getDocNo());
                                bfy_2.setText(yichenghuoqv_bd.get(i).getSendName());             //收发员
                                bfy_3.setText(yichenghuoqv_bd.get(i).getSendTime());             //日期
                                bfy_4.setText(yichenghuoqv_bd.get(i).getAuName());
                                bfy_5.setText(yichenghuoqv_bd.get(i).getCusVen());              //客户/供应商
                                bfy_6.setText(yichenghuoqv_bd.get(i).getTitle());

                                // The carrier is read from the cached record at index i.
                                yunshugongsi_zi.setText(yichenghuoqv_bd.get(i).getTrafficCompany());          //运输公司

                                //重新刷新二标界面
                                biaodanershuju_xianshikuang.removeAllViews();

                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");
                                rukukuang.setVisibility(View.GONE);

                                // Uses the _yctm variant to reload the detail lines, matching the
                                // rest of request 33.
                                GetER_yctm(bfy_1.getText().toString()); //请求单据二
                                // Returns so the document number itself is not counted as an item.
                                return;
                            }
                        }

                        entity_2.setTiaoMa(TiaoMa_Hao);
                        // With no earlier rows, this block is skipped and the code falls through
                        // to the generic append at 635.
                        if (TiaoMa_List2.size() != 0) {
                            // A selected line (rukuxinghao not empty) means a plain
                            // increment-or-append on code and stock number.
                            if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {

                                for (int l = 0; l < TiaoMa_List2.size(); l++) // 已经扫描的进行判断
                                {
                                    // Same barcode and same line: one more unit on the existing
                                    // row.
                                    if (TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) && FER_1.equals(TiaoMa_List2.get(l).getKuCunBianHao())) {
                                        TiaoMa_List2.get(l).setShuLiang(TiaoMa_List2.get(l).getShuLiang() + 1d);
                                        break;
                                    }
                                    // Reached only on the last row when no earlier row matched and
                                    // broke out. A new one-unit row is then appended. Because each
                                    // iteration either breaks or continues, this runs at most
                                    // once.
                                    if (l == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) || !FER_1.equals(TiaoMa_List2.get(l).getKuCunBianHao()))) {
                                        entity_2.setShuLiang(Double.valueOf(1));
                                        TiaoMa_List2.add(entity_2);
                                        break;
                                    }
                                }

                            } else {
                                // Only the first detail line's BarCode decides the branch. An
                                // empty BarCode there takes the counting path even if later lines
                                // have codes.
                                if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {          //判断单据有无barCode

                                    for (int i = 0; i < ercenghuoqv.size(); i++) {

                                        for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                            // p is the 1-based detail line number. It is compared
                                            // as text with BH_ShuLiang, so line 3 matches a row
                                            // whose BH_ShuLiang is 3.
                                            int p = i + 1;
                                            String dijige = "" + p;
                                            String bianhao = "" + TiaoMa_List2.get(k).getBH_ShuLiang();

                                            if (TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) && dijige.equals(bianhao)) {

                                                double yisao = 0;
                                                for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                    // The stock number is taken from row k, not from
                                                    // jia. This adds every row on line p only while row
                                                    // k belongs to line i's stock number.
                                                    if (TiaoMa_List2.get(k).getKuCunBianHao().equals(ercenghuoqv.get(i).getStkNo()) && dijige.equals("" + jia.getBH_ShuLiang())) {
                                                        yisao += jia.getShuLiang();
                                                    }
                                                }

                                                // TrnQty is truncated to int. With TrnQty "5.0000"
                                                // and 4 already scanned, one more is allowed; at 5
                                                // it breaks.
                                                if (!(yisao >= (int) Double.parseDouble(ercenghuoqv.get(i).getTrnQty()))) {

                                                    index_yctm = i;

                                                    TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1d);
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);

                                                    BD_HuoQu_ER_two_yctm(index_yctm);
                                                    return;
                                                }
                                                // The line is full. The loop over k stops, and the
                                                // outer loop moves to the next detail line.
                                                break;
                                            }

                                            // Last row, and no row for this barcode on this line:
                                            // a new row is created for line p, using the field
                                            // values parsed most recently.
                                            if (k == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) || !dijige.equals(bianhao))) {

                                                entity_2.setCangKu(ercenghuoqv.get(i).getDepotName());
                                                entity_2.setShuLiang(Double.valueOf(1));
                                                entity_2.setYiChang("1");
                                                entity_2.setBH_ShuLiang(p);
                                                entity_2.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                                // The stock number comes from
                                                // KC_YiChangTiaoMa_ID_Stkno, not from the detail
                                                // line.
                                                entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);              //传型号编码

                                                entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                TiaoMa_List2.add(entity_2);

                                                double mjian = 0;
                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                }
                                                saomiaoshuliang.setText("" + mjian);
                                                // Reloads the detail lines so their display reflects
                                                // the new row. The scan total was already set above.
                                                GetER_yctm(bfy_1.getText().toString());
                                                return;
                                            }
                                        }
                                    }
                                } else {

                                    for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {

                                        // "|||" separates segments and "~" separates fields. The
                                        // marker is swapped for 分 before splitting because
                                        // String.split takes a regex, and "|" would otherwise act
                                        // as alternation.
                                        String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                        String[] dinag = bardCode_zhanager.split("分");
                                        for (int i = 0; i < dinag.length; i++) {

                                            // Each segment needs at least 7 "~" fields, because
                                            // index 6 is read. A shorter segment throws
                                            // ArrayIndexOutOfBoundsException.
                                            String[] dinagCangKu = dinag[i].split("~");

                                            ZHUA_HOU2 = dinagCangKu[1];
                                            ZHUA_HOU3 = dinagCangKu[5];
                                            ZHUA_HOU4 = dinagCangKu[6];
                                            ZHUA_HOU6 = dinagCangKu[3];

                                            // Field 0 is the stock code of the segment. Field 2 is
                                            // used as CatalogNo and field 3 as Property1.
                                            String kecuntiaoma = dinagCangKu[0];
                                            String cangku = dinagCangKu[1];
                                            String benghaoguige = dinagCangKu[2];
                                            String qiyongriqi = dinagCangKu[3];

                                            // A "*" in the segment code marks a whole-quantity
                                            // scan. The quantity is then read from the scanned
                                            // code.
                                            if (kecuntiaoma.indexOf("*") != -1) {            //扫描为整数出库
                                                // Everything after the first "*" of the scanned
                                                // code. "AB12*5" gives "5", then 5.0. A scan without
                                                // "*" makes substring(-1) throw
                                                // StringIndexOutOfBoundsException.
                                                String shuliang = TiaoMa_Hao.substring(TiaoMa_Hao.indexOf("*")).replace("*", "");
                                                double shuliang_3 = Double.parseDouble(shuliang);

                                                // This branch runs only when the scan differs from
                                                // the segment code. The match is then decided by the
                                                // 6-character prefix check below.
                                                if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                                    // An empty count is set to "0" so the parse on the
                                                    // next lines does not fail.
                                                    if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                        saomiaoshuliang.setText("0");
                                                    }

                                                    String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                    String sm_shuliang = saomiaoshuliang.getText().toString();

                                                    Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                    Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                    // The header total and the scanned count both come
                                                    // from the screen text. Once the count reaches the
                                                    // total, every further scan is refused.
                                                    if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                        showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                        return;
                                                    }

                                                    // Compares the first six characters. Both strings
                                                    // need at least six characters, or substring throws.
                                                    if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                        // Holds for the first six characters as well: if
                                                        // TiaoMa_List2 is empty this loop does nothing and
                                                        // the scan falls through to the toast at 510.
                                                        for (int l = 0; l < TiaoMa_List2.size(); l++) // 已经扫描的进行判断
                                                        {
                                                            // p is this detail line's 1-based number. It is
                                                            // matched against BH_ShuLiang as text.
                                                            int p = i1 + 1;
                                                            String danjuhao_2 = "" + p;
                                                            String danjuhao_3 = "" + TiaoMa_List2.get(l).getBH_ShuLiang();

                                                            if (TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) && danjuhao_2.equals(danjuhao_3)) {

                                                                double p2 = 0;
                                                                for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                                    if (TiaoMa_List2.get(l).getKuCunBianHao().equals(ercenghuoqv.get(i1).getStkNo()) && danjuhao_2.equals("" + jia.getBH_ShuLiang())) {
                                                                        p2 += jia.getShuLiang();
                                                                    }
                                                                }

                                                                // Stops at the truncated TrnQty. Breaking leaves the
                                                                // row unchanged and drops to the next segment.
                                                                if (p2 >= (int) Double.parseDouble(ercenghuoqv.get(i1).getTrnQty())) {
                                                                    break;
                                                                }

                                                                index_yctm = i1;

                                                                TiaoMa_List2.get(l).setShuLiang(TiaoMa_List2.get(l).getShuLiang() + 1d);

                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);

                                                                BD_HuoQu_ER_two_yctm(index_yctm);
                                                                return;
                                                            }

                                                            if (l == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) || !danjuhao_2.equals(danjuhao_3))) {

                                                                entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                                // Whole-quantity rows start at the quantity parsed
                                                                // after "*", not at 1.
                                                                entity_2.setShuLiang(shuliang_3);
                                                                entity_2.setCatalogNo(benghaoguige);
                                                                entity_2.setProperty1(qiyongriqi);
                                                                entity_2.setYiChang("1");
                                                                entity_2.setBH_ShuLiang(p);
                                                                entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                                entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                                entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                                entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                                entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                                entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                                TiaoMa_List2.add(entity_2);

                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);
                                                                GetER_yctm(bfy_1.getText().toString());
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            } else if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                                if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                    saomiaoshuliang.setText("0");
                                                }

                                                String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                String sm_shuliang = saomiaoshuliang.getText().toString();

                                                Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                    showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                    return;
                                                }

                                                if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                    for (int l = 0; l < TiaoMa_List2.size(); l++) // 已经扫描的进行判断
                                                    {
                                                        int p = i1 + 1;
                                                        String danjuhao_2 = "" + p;
                                                        String danjuhao_3 = "" + TiaoMa_List2.get(l).getBH_ShuLiang();

                                                        if (TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) && danjuhao_2.equals(danjuhao_3)) {

                                                            double p2 = 0;
                                                            for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                                if (TiaoMa_List2.get(l).getKuCunBianHao().equals(ercenghuoqv.get(i1).getStkNo()) && danjuhao_2.equals("" + jia.getBH_ShuLiang())) {
                                                                    p2 += jia.getShuLiang();
                                                                }
                                                            }

                                                            if (p2 >= (int) Double.parseDouble(ercenghuoqv.get(i1).getTrnQty())) {
                                                                break;
                                                            }

                                                            index_yctm = i1;

                                                            TiaoMa_List2.get(l).setShuLiang(TiaoMa_List2.get(l).getShuLiang() + 1d);

                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            saomiaoshuliang.setText("" + mjian);

                                                            BD_HuoQu_ER_two_yctm(index_yctm);
                                                            return;
                                                        }

                                                        if (l == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(l).getTiaoMa()) || !danjuhao_2.equals(danjuhao_3))) {

                                                            entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                            entity_2.setShuLiang(Double.valueOf(1));
                                                            entity_2.setYiChang("1");
                                                            entity_2.setCatalogNo(benghaoguige);
                                                            entity_2.setProperty1(qiyongriqi);
                                                            entity_2.setBH_ShuLiang(p);
                                                            entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                            entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                            entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                            entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                            entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                            entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                            TiaoMa_List2.add(entity_2);

                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            saomiaoshuliang.setText("" + mjian);
                                                            GetER_yctm(bfy_1.getText().toString());
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when no segment and no row accepted the scan. No row was
                                // added and the count is unchanged.
                                showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                return;
                            }
                        } else if (CHU_RU_KU.equals("8")) {
                            // Only the first detail line's BarCode is checked for presence.
                            if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {
                                showToast("没有这个条码！！！");
                            } else {
                                for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {

                                    String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                    String[] dinag = bardCode_zhanager.split("分");
                                    for (int i = 0; i < dinag.length; i++) {

                                        String[] dinagCangKu = dinag[i].split("~");

                                        ZHUA_HOU2 = dinagCangKu[1];
                                        ZHUA_HOU3 = dinagCangKu[5];
                                        ZHUA_HOU4 = dinagCangKu[6];
                                        ZHUA_HOU6 = dinagCangKu[3];

                                        String kecuntiaoma = dinagCangKu[0];
                                        String cangku = dinagCangKu[1];
                                        String benghaoguige = dinagCangKu[2];
                                        String qiyongriqi = dinagCangKu[3];

                                        if (kecuntiaoma.indexOf("*") != -1) {            //扫描为整数出库
                                            String shuliang = TiaoMa_Hao.substring(TiaoMa_Hao.indexOf("*")).replace("*", "");
                                            double shuliang_3 = Double.parseDouble(shuliang);

                                            if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                                if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                    saomiaoshuliang.setText("0");
                                                }

                                                String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                String sm_shuliang = saomiaoshuliang.getText().toString();

                                                Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                    showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                    return;
                                                }

                                                if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                    entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                    entity_2.setShuLiang(shuliang_3);
                                                    entity_2.setCatalogNo(benghaoguige);
                                                    entity_2.setProperty1(qiyongriqi);
                                                    // BH_ShuLiang records the 1-based detail line of the
                                                    // segment.
                                                    entity_2.setBH_ShuLiang(i1 + 1);
                                                    entity_2.setYiChang("1");
                                                    entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                    entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                    entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                    TiaoMa_List2.add(entity_2);

                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    // The line index is stored before the refresh so
                                                    // BD_HuoQu_ER_two_yctm shows the line just scanned.
                                                    index_yctm = i1;
                                                    saomiaoshuliang.setText("" + mjian);
                                                    BD_HuoQu_ER_two_yctm(index_yctm);
                                                    return;
                                                }
                                            }
                                        } else if (!kecuntiaoma.equals(TiaoMa_Hao)) {

                                            if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                saomiaoshuliang.setText("0");
                                            }

                                            String sm_Zong_shuliang = zongshuliang.getText().toString();
                                            String sm_shuliang = saomiaoshuliang.getText().toString();

                                            Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                            Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                            if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                                                return;
                                            }

                                            if (KC_YiChangTiaoMa_ID.substring(0, 6).equals(TiaoMa_Hao.substring(0, 6))) {

                                                entity_2.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                entity_2.setCatalogNo(benghaoguige);
                                                entity_2.setProperty1(qiyongriqi);
                                                entity_2.setShuLiang(Double.valueOf(1));
                                                entity_2.setBH_ShuLiang(i1 + 1);
                                                entity_2.setYiChang("1");
                                                entity_2.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                entity_2.setKuCunBianHao(KC_YiChangTiaoMa_ID_Stkno);

                                                entity_2.setZHUA_HOU2(ZHUA_HOU2);
                                                entity_2.setZHUA_HOU3(ZHUA_HOU3);
                                                entity_2.setZHUA_HOU4(ZHUA_HOU4);
                                                entity_2.setZHUA_HOU6(ZHUA_HOU6);

                                                TiaoMa_List2.add(entity_2);

                                                double mjian = 0;
                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                }
                                                index_yctm = i1;
                                                saomiaoshuliang.setText("" + mjian);
                                                BD_HuoQu_ER_two_yctm(index_yctm);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when no segment matched the prefix and the limits. The scan
                            // is discarded.
                            showToast("手机系统提示, 条码已扫满或，扫描条码和库存编号前6位不匹配！");
                            return;
                        } else {
                            // Any other CHU_RU_KU value: each scan appends a one-unit row with no
                            // validation.
                            entity_2.setShuLiang(Double.valueOf(1));
                            TiaoMa_List2.add(entity_2);
                        }
                    }

                    // Recount for the branches that did not return early. The result is shown as
                    // Double text, so 3 units appear as "3.0".
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    saomiaoshuliang.setText(clen);
                }
                break;
            case 88:
                if (resultCode == 66) {
                    // A scanned express number is saved through pdck_save and the list is redrawn
                    // by KD_XianShi.
                    KD_ID = data.getStringExtra("TIAOMASHU");
                    KuaiDi_Hao hao = new KuaiDi_Hao();
                    hao.setKuaiDi_(KD_ID);
                    kuaidi_danhao.pdck_save(hao);
                    KD_XianShi();
                }
                break;
            case 99:
                // Main scan result. The first scan loads a document and the warehouse list. Later
                // scans either switch documents or are counted according to CHU_RU_KU and the
                // document code.
                if (resultCode == 66) {
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    showToast(TiaoMa_Hao);
                    SaoMiaoGuoZhang entity = new SaoMiaoGuoZhang();
                    TiaoMa_List.add(TiaoMa_Hao);

                    // First scan: the code is treated as a document number. GetSuoYouCangKu is
                    // called so warehouse scans can be checked against SuoYouCangKu_String.
                    if (TiaoMa_List.size() == 1) {              //扫描第一个条码进行获取单据二
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());
                        GetER(TiaoMa_Hao);          //请求单据二
                        GetSuoYouCangKu();
                    } else {
                        yisaotext2.setText(TiaoMa_Hao);

                        //单据码切换,判断条码是否在底本单据号中，如果是就切换要扫的单据
                        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage();
                        for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                            // A scan equal to a cached document number switches to that document
                            // and clears earlier scans, as in request 33.
                            if (TiaoMa_Hao.equals(yichenghuoqv_bd.get(i).getDocNo())) {
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();       //切换新的，就清空已经扫描的数据

                                shushu_tm.setVisibility(View.GONE);
                                // The count restarts at "0.0000", which is the same format
                                // DecimalFormat gives later.
                                saomiaoshuliang.setText("0.0000");

                                TiaoMa_List.add(TiaoMa_Hao);

                                zongshuliang.setText(yichenghuoqv_bd.get(i).getTrnQty());          //合计
                                bfy_1.setText(yichenghuoqv_bd.get(i).getDocNo());
                                bfy_2.setText(yichenghuoqv_bd.get(i).getSendName());             //收发员
                                bfy_3.setText(yichenghuoqv_bd.get(i).getSendTime());             //日期
                                bfy_4.setText(yichenghuoqv_bd.get(i).getAuName());
                                bfy_5.setText(yichenghuoqv_bd.get(i).getCusVen());              //客户/供应商
                                bfy_6.setText(yichenghuoqv_bd.get(i).getTitle());

                                yunshugongsi_zi.setText(yichenghuoqv_bd.get(i).getTrafficCompany());          //运输公司

                                //重新刷新二标界面
                                biaodanershuju_xianshikuang.removeAllViews();

                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");
                                rukukuang.setVisibility(View.GONE);

                                GetER(bfy_1.getText().toString());          //请求单据二
                                GetSuoYouCangKu();  //获取上传所有仓库
                                return;
                            }
                        }

                        // Inbound flow. Document codes other than 15 and 16 are checked first;
                        // among those, "24" is handled apart. For 15 and 16, IfFirstBlood selects
                        // between the ZCBarCode path and the plain path.
                        if (CHU_RU_KU.equals("7")) {

                            // The outbound warehouse panel is hidden while scanning inbound.
                            chukuyisaocangku.setVisibility(View.GONE);

                            if (ValidateUtil.isNull(RK_KC_Sl)) {
                                showToast("请先选择库存");
                                return;
                            }
                            // The per-line stock limit is truncated to int: "8.0000" becomes 8.
                            // Every equality check against it in this branch uses that value.
                            int ruku_shu = (int) Double.parseDouble(RK_KC_Sl);

                            if (!ercenghuoqv.get(0).getDocCode().equals("15") && !ercenghuoqv.get(0).getDocCode().equals("16")) {

                                if (ercenghuoqv.get(0).getDocCode().equals("24")) {

                                    // An empty RKBARCODE means single-code scanning against
                                    // TDBarCode. Otherwise the RKBarCode segments are used.
                                    if (ValidateUtil.isNull(RKBARCODE)) {

                                        // Any selection other than "2" also requires the segment's
                                        // warehouse (field 3) to equal the scanned warehouse
                                        // label.
                                        if (!CangKuXuanZe_SaoMiao.equals("2")) {

                                            // Marks a single-code scan for this document. The
                                            // value is set before validation, so it holds even if
                                            // the scan is refused.
                                            RK_BuTongDanJu = "0";

                                            GetSuoYouCangKu();

                                            // No warehouse has been scanned yet (request 444 or
                                            // 779 sets it), so the item scan is refused.
                                            if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                                showToast("请扫描仓库！");
                                                return;
                                            }

                                            Double y_shuliang = Double.valueOf(0), y_shuliang2 = Double.valueOf(0);
                                            String panduan = "";
                                            String panduan2 = "";
                                            String zc_bh = "";
                                            // The search stops at the first detail line whose
                                            // segment matches code and warehouse, because panduan
                                            // becomes "1".
                                            for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                                if (!ValidateUtil.isNull(ercenghuoqv.get(i).getTDBarCode())) {

                                                    String zhongzhuan = ercenghuoqv.get(i).getTDBarCode().replace("|||", "分");
                                                    // A quick substring test comes first. Only lines
                                                    // whose TDBarCode contains the scan are split and
                                                    // compared field by field.
                                                    if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                                        String[] dinagCangKu = zhongzhuan.split("分");

                                                        for (int j = 0; j < dinagCangKu.length; j++) {

                                                            String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                            // In TDBarCode, field 0 is the code, field 1 the
                                                            // scannable quantity, field 2 the transfer code and
                                                            // field 3 the warehouse. Four fields are required.
                                                            String kecuntiaoma = dinagCangKu_[1];
                                                            String tiaoma = dinagCangKu_[0];
                                                            zc_bh = dinagCangKu_[2];        //中转码
                                                            String cangku = dinagCangKu_[3];

                                                            if (TiaoMa_Hao.equals(tiaoma) && cangku.equals(cangkuxianshi_zi.getText().toString())) {

                                                                showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                                y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                                y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                                panduan = "1";
                                                                break;
                                                            }
                                                        }
                                                    } else if (ercenghuoqv.size() - 1 == i) {
                                                        showToast("扫描条码有误请重新扫描！fg");
                                                        return;
                                                    }

                                                    // Set for every line that has a TDBarCode. An empty
                                                    // panduan2 therefore means no line has a TDBarCode
                                                    // at all.
                                                    panduan2 = "11";
                                                }
                                            }

                                            if (ValidateUtil.isNull(panduan2)) {
                                                showToast("单据中没有此条码，请重新扫描！zbb");
                                                return;
                                            }

                                            // A TDBarCode held the code, but no segment matched
                                            // both code and warehouse.
                                            if (ValidateUtil.isNull(panduan)) {
                                                showToast("条码或仓库扫描有误请重新扫描a!");
                                                return;
                                            }

                                            // First item row: created directly at quantity 1 and
                                            // shown as "1.0000".
                                            if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                entity.setKuCunBianHao(FER_1);
                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setDiaoBo_Seq(zc_bh);
                                                entity.setSeqNo(FER_7);
                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                entity.setShuLiang(Double.valueOf(1));

                                                TiaoMa_List2.add(entity);

                                                // "0.0000" always prints four decimals: 1 becomes
                                                // "1.0000".
                                                DecimalFormat format = new DecimalFormat("0.0000");

                                                saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                return;
                                            }

                                            // Each pass first totals all rows for line FER_1, then
                                            // checks row i against three limits: header total, the
                                            // code's own quantity, then the stock limit.
                                            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                                                double lei_jia_shu = 0;
                                                for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                                    if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                                        lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                                    }
                                                }

                                                // Exact equality with the header total. Once the sum
                                                // for this line reaches it, the scan is refused.
                                                if (y_shuliang.doubleValue() == lei_jia_shu) {
                                                    showToast("手机系统提示, 扫描数量不能大于总数量！");
                                                    return;
                                                }

                                                // contains, not equals, so a row whose code is
                                                // longer but includes the scan also counts as the
                                                // same code.
                                                if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                                    // The scannable quantity from the segment caps this
                                                    // code. With "5", a sixth unit is refused.
                                                    if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                        showToast("此条码数量已扫满！");
                                                        return;
                                                    }

                                                    if (ruku_shu == lei_jia_shu) {
                                                        showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                        return;
                                                    }

                                                    // Same code, line and warehouse: increment. A
                                                    // different warehouse falls through and adds a new
                                                    // row when i is the last index.
                                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                                        TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                                        break;
                                                    }

                                                    if (TiaoMa_List2.size() - 1 == i) {
                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setDiaoBo_Seq(zc_bh);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                } else if (TiaoMa_List2.size() - 1 == i) {
                                                    entity.setKuCunBianHao(FER_1);
                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setSeqNo(FER_7);
                                                    entity.setDiaoBo_Seq(zc_bh);
                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                    entity.setShuLiang(Double.valueOf(1));

                                                    TiaoMa_List2.add(entity);
                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        } else {

                                            RK_BuTongDanJu = "0";

                                            GetSuoYouCangKu();

                                            if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                                showToast("请扫描仓库！");
                                                return;
                                            }

                                            Double y_shuliang = Double.valueOf(0), y_shuliang2 = Double.valueOf(0);
                                            String panduan2 = "";
                                            String zc_bh = "";
                                            String panduan = "";
                                            for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                                if (!ValidateUtil.isNull(ercenghuoqv.get(i).getTDBarCode())) {

                                                    String zhongzhuan = ercenghuoqv.get(i).getTDBarCode().replace("|||", "分");
                                                    if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                                        String[] dinagCangKu = zhongzhuan.split("分");

                                                        for (int j = 0; j < dinagCangKu.length; j++) {

                                                            String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                            String kecuntiaoma = dinagCangKu_[1];
                                                            String tiaoma = dinagCangKu_[0];
                                                            zc_bh = dinagCangKu_[2];        //中转码

                                                            if (TiaoMa_Hao.equals(tiaoma)) {

                                                                showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                                y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                                y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                                panduan = "1";
                                                                break;
                                                            }
                                                        }
                                                    } else if (ercenghuoqv.size() - 1 == i) {
                                                        showToast("扫描条码有误请重新扫描！fg");
                                                        return;
                                                    }

                                                    panduan2 = "11";
                                                }
                                            }

                                            if (ValidateUtil.isNull(panduan2)) {
                                                showToast("单据中没有此条码，请重新扫描！zbb");
                                                return;
                                            }

                                            if (ValidateUtil.isNull(panduan)) {
                                                showToast("条码扫描有误请重新扫描b!");
                                                return;
                                            }

                                            if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                entity.setKuCunBianHao(FER_1);
                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setDiaoBo_Seq(zc_bh);
                                                entity.setSeqNo(FER_7);
                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                entity.setShuLiang(Double.valueOf(1));

                                                TiaoMa_List2.add(entity);

                                                DecimalFormat format = new DecimalFormat("0.0000");

                                                saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                return;
                                            }

                                            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                                                double lei_jia_shu = 0;
                                                for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                                    if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                                        lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                                    }
                                                }

                                                if (y_shuliang.doubleValue() == lei_jia_shu) {
                                                    showToast("手机系统提示, 扫描数量不能大于总数量！");
                                                    return;
                                                }

                                                if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                                    if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                        showToast("此条码数量已扫满！");
                                                        return;
                                                    }

                                                    if (ruku_shu == lei_jia_shu) {
                                                        showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                        return;
                                                    }

                                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                                        TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                                        break;
                                                    }

                                                    if (TiaoMa_List2.size() - 1 == i) {
                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setDiaoBo_Seq(zc_bh);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                } else if (TiaoMa_List2.size() - 1 == i) {
                                                    entity.setKuCunBianHao(FER_1);
                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setSeqNo(FER_7);
                                                    entity.setDiaoBo_Seq(zc_bh);
                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                    entity.setShuLiang(Double.valueOf(1));

                                                    TiaoMa_List2.add(entity);
                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else {

                                        // Batch scanning against RKBarCode. Rows are also keyed by
                                        // the transfer code (field 2, DiaoBo_Seq), so each segment
                                        // fills up separately.
                                        RK_BuTongDanJu = "1";

                                        GetSuoYouCangKu();

                                        if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                            showToast("请扫描仓库！");
                                            return;
                                        }

                                        String panduan = "";
                                        String panduan2 = "";
                                        // Set once the last segment is reached. Only then does a
                                        // full code report "已扫满". Before that, a full segment
                                        // moves on to the next one.
                                        String fzhbz = "";      //已扫到最后一段条码的标识
                                        for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                            if (!ValidateUtil.isNull(ercenghuoqv.get(i).getRKBarCode())) {

                                                String zhongzhuan = ercenghuoqv.get(i).getRKBarCode().replace("|||", "分");
                                                if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                                    String[] dinagCangKu = zhongzhuan.split("分");

                                                    // The segment loop stops as soon as a row was
                                                    // incremented or added, because panduan becomes "1".
                                                    for (int j = 0; j < dinagCangKu.length && !panduan.equals("1"); j++) {

                                                        if (dinagCangKu.length - 1 == j) {
                                                            fzhbz = "fgzh";
                                                        }

                                                        // Always the last segment, whatever j is.
                                                        FenGe_RKBarCode_Remark = dinagCangKu[dinagCangKu.length - 1];

                                                        String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                        String kecuntiaoma = dinagCangKu_[1];
                                                        String tiaoma = dinagCangKu_[0];
                                                        String beizhu1 = dinagCangKu_[2];           //中转码

                                                        if (TiaoMa_Hao.equals(tiaoma)) {

                                                            showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                            Double y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                            Double y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                            if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                                entity.setKuCunBianHao(FER_1);
                                                                entity.setTiaoMa(TiaoMa_Hao);
                                                                entity.setDiaoBo_Seq(beizhu1);
                                                                entity.setSeqNo(FER_7);
                                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                                entity.setShuLiang(Double.valueOf(1));

                                                                TiaoMa_List2.add(entity);

                                                                DecimalFormat format = new DecimalFormat("0.0000");

                                                                saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                return;
                                                            }

                                                            for (int k = 0; k < TiaoMa_List2.size(); k++) {

                                                                double lei_jia_shu = 0;
                                                                for (int l = 0; l < TiaoMa_List2.size(); l++) {
                                                                    // The sum is limited to rows of this line and this
                                                                    // transfer code. With rows 2 and 1 on segment A, the
                                                                    // sum for A is 3.
                                                                    if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(l).getShuLiang())) && TiaoMa_List2.get(l).getKuCunBianHao().equals(FER_1) && TiaoMa_List2.get(l).getDiaoBo_Seq().equals(beizhu1)) {
                                                                        lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(l).getShuLiang());
                                                                    }
                                                                }

                                                                if (y_shuliang.doubleValue() == lei_jia_shu) {
                                                                    showToast("手机系统提示, 扫描数量不能大于总数量！");
                                                                    return;
                                                                }

                                                                if (TiaoMa_List2.get(k).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(k).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(k).getDiaoBo_Seq().contains(beizhu1)) {

                                                                    if (!ValidateUtil.isNull(fzhbz)) {
                                                                        if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                                            showToast("此条码数量已扫满1！");
                                                                            return;
                                                                        }
                                                                    } else if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                                                        break;          //此段已扫满，换下一段条码
                                                                    }

                                                                    if (ruku_shu == lei_jia_shu) {
                                                                        showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                                        return;
                                                                    }

                                                                    // Same code, line, warehouse and transfer code:
                                                                    // increment and end the scan.
                                                                    if (TiaoMa_List2.get(k).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(k).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(k).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(k).getDiaoBo_Seq().contains(beizhu1)) {
                                                                        TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1d);
                                                                        panduan = "1";
                                                                        break;
                                                                    }

                                                                    if (TiaoMa_List2.size() - 1 == k) {
                                                                        entity.setKuCunBianHao(FER_1);
                                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                                        entity.setSeqNo(FER_7);
                                                                        entity.setDiaoBo_Seq(beizhu1);
                                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                                        entity.setShuLiang(Double.valueOf(1));

                                                                        TiaoMa_List2.add(entity);
                                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        panduan = "1";
                                                                        break;
                                                                    }
                                                                } else if (TiaoMa_List2.size() - 1 == k) {
                                                                    entity.setKuCunBianHao(FER_1);
                                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                                    entity.setSeqNo(FER_7);
                                                                    entity.setDiaoBo_Seq(beizhu1);
                                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                                    entity.setShuLiang(Double.valueOf(1));

                                                                    TiaoMa_List2.add(entity);
                                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    panduan = "1";
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Set whenever a line has an RKBarCode, found or
                                                    // not. The "no such code" toast below therefore
                                                    // fires only when no line has one.
                                                    panduan2 = "11";
                                                } else {
                                                    // Only the last line without the code shows the
                                                    // error. Earlier lines continue the search.
                                                    if (ercenghuoqv.size() - 1 == i) {
                                                        showToast("扫描条码有误请重新扫描！fg");
                                                        return;
                                                    }
                                                    panduan2 = "11";
                                                }
                                            }

                                            if (ValidateUtil.isNull(panduan2)) {
                                                showToast("单据中没有此条码，请重新扫描！zbb");
                                                return;
                                            }
                                        }
                                    }
                                } else {

                                    // Non-"24" documents: an empty RKBARCODE means each scan adds
                                    // one unit, limited only by the stock limit.
                                    if (ValidateUtil.isNull(RKBARCODE)) {            //入库条码，判断是单码扫描还是多码扫描

                                        RK_BuTongDanJu = "0";

                                        // No warehouse check here. An empty
                                        // ruku_cangkusaomiao_list is stored on the row as it is.
                                        if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {
                                            entity.setKuCunBianHao(FER_1);
                                            entity.setSeqNo(FER_7);
                                            entity.setTiaoMa(TiaoMa_Hao);
                                            entity.setShuLiang(Double.valueOf(1));
                                            entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                            TiaoMa_List2.add(entity);
                                            DecimalFormat format = new DecimalFormat("0.0000");
                                            saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                        }
                                                    }
                                                }
                                            }
                                            return;
                                        }

                                        for (int i = 0; i < TiaoMa_List2.size(); i++) {
                                            double lei_jia_shu = 0;

                                            for (int j = 0; j < TiaoMa_List2.size(); j++) {              //合计类型总数
                                                if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                                    lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                                }
                                            }

                                            //如果列表中有此型号和条码,并且仓库编号一样累加条码数量
                                            if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list)) {

                                                if (ruku_shu == lei_jia_shu) {
                                                    showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                                    return;
                                                }

                                                if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list)) {
                                                    TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                                    break;
                                                }
                                            } else if (TiaoMa_List2.size() - 1 == i) {
                                                // 如果到了最后一个，添加新仓库和条码
                                                entity.setKuCunBianHao(FER_1);
                                                entity.setSeqNo(FER_7);
                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                entity.setShuLiang(Double.valueOf(1));
                                                TiaoMa_List2.add(entity);
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    } else {  //扫描批量码条码，只累加数量等于条码内数量

                                        RK_BuTongDanJu = "1";

                                        if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                            showToast("请扫描仓库！");
                                            return;
                                        }

                                        String biaoshi = FER_1;
                                        String SEQ = FER_7;

                                        // "|||" is swapped for 分 before split because split takes
                                        // a regex, as above.
                                        String[] penduanruku = BK_RKBarCode.replace("|||", "分").split("分");

                                        String fenhao = "";
                                        String shuliang = "";
                                        String beizhu_1 = "";
                                        String beizhu_2 = "";
                                        String beizhu_3 = "";

                                        for (int i = 0; i < penduanruku.length; i++) {

                                            // "跳出" is set after a successful increment, so no
                                            // later segment is tried.
                                            if (fenhao.equals("跳出")) {
                                                break;
                                            }

                                            String[] di_7 = penduanruku[i].split("~");
                                            String type = di_7[0];

                                            // Fields after the code are optional. Missing ones
                                            // keep the value from an earlier segment, or "" if
                                            // none had them.
                                            if (di_7.length > 1) {
                                                shuliang = di_7[1];
                                            }
                                            if (di_7.length > 2) {
                                                beizhu_1 = di_7[2];
                                            }
                                            if (di_7.length > 3) {
                                                beizhu_2 = di_7[3];
                                            }
                                            if (di_7.length > 4) {
                                                beizhu_3 = di_7[4];
                                            }

                                            if (TiaoMa_Hao.equals(type)) {

                                                if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                                    entity.setKuCunBianHao(FER_1);
                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setSeqNo(SEQ);
                                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                    entity.setShuLiang(Double.valueOf(1));

                                                    entity.setBeiZhu1(beizhu_1);
                                                    entity.setBeiZhu2(beizhu_2);
                                                    entity.setBeiZhu3(beizhu_3);

                                                    TiaoMa_List2.add(entity);
                                                    DecimalFormat format = new DecimalFormat("0.0000");
                                                    saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    return;
                                                }

                                                // Rows are matched on code, sequence and warehouse.
                                                // Stock number and transfer code are not compared
                                                // here.
                                                for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                                    String tiaoma;
                                                    String cangk;

                                                    // tiaoma and cangk are the row's values, with a
                                                    // leading comma on all but the first. The contains
                                                    // checks below look only at the current row.
                                                    if (j == 0) {
                                                        tiaoma = TiaoMa_List2.get(j).getTiaoMa();
                                                        cangk = TiaoMa_List2.get(j).getCangKuBianHao_XX();
                                                    } else {
                                                        tiaoma = "," + TiaoMa_List2.get(j).getTiaoMa();
                                                        cangk = "," + TiaoMa_List2.get(j).getCangKuBianHao_XX();
                                                    }

                                                    if (TiaoMa_List2.get(j).getTiaoMa().equals(TiaoMa_Hao) && TiaoMa_List2.get(j).getSeqNo().equals(SEQ) && TiaoMa_List2.get(j).getCangKuBianHao_XX().equals(ruku_cangkusaomiao_list)) {

                                                        Double y_shuliang = Double.parseDouble("" + TiaoMa_List2.get(j).getShuLiang());
                                                        Double y_shuliang2 = Double.parseDouble(shuliang);

                                                        // Once the row has reached the segment quantity, the
                                                        // loop breaks with fenhao unset, so the next segment
                                                        // with the same code is tried.
                                                        if (y_shuliang >= y_shuliang2) {
                                                            break;
                                                        }

                                                        TiaoMa_List2.get(j).setShuLiang(TiaoMa_List2.get(j).getShuLiang() + 1d);
                                                        fenhao = "跳出";
                                                        break;
                                                    }

                                                    // A new row is added only on the last row, and only
                                                    // when that row has the same stock number but a
                                                    // different code.
                                                    if (j == TiaoMa_List2.size() - 1 && !tiaoma.contains(TiaoMa_Hao) && TiaoMa_List2.get(j).getKuCunBianHao().equals(biaoshi)) {

                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        entity.setBeiZhu1(beizhu_1);
                                                        entity.setBeiZhu2(beizhu_2);
                                                        entity.setBeiZhu3(beizhu_3);

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    } else if (j == TiaoMa_List2.size() - 1 && !cangk.contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(j).getKuCunBianHao().equals(biaoshi)) {

                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        entity.setBeiZhu1(beizhu_1);
                                                        entity.setBeiZhu2(beizhu_2);
                                                        entity.setBeiZhu3(beizhu_3);

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;

                                                    } else if (j == TiaoMa_List2.size() - 1 && !TiaoMa_List2.get(j).getSeqNo().equals(FER_7)) {

                                                        //选择的单据不同直接添加进入
                                                        entity.setKuCunBianHao(FER_1);
                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setSeqNo(FER_7);
                                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                                        entity.setShuLiang(Double.valueOf(1));

                                                        entity.setBeiZhu1(beizhu_1);
                                                        entity.setBeiZhu2(beizhu_2);
                                                        entity.setBeiZhu3(beizhu_3);

                                                        TiaoMa_List2.add(entity);
                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shown after the non-"24" branches finish, including after an
                                    // increment or add that ended with break.
                                    showToast("条码已扫满或没有此条码！");
                                }

                            } else if (ercenghuoqv.get(0).getIfFirstBlood().equals("1")) {

                                RK_BuTongDanJu = "0";

                                GetSuoYouCangKu();

                                if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                    showToast("请扫描仓库！");
                                    return;
                                }

                                Double y_shuliang = Double.valueOf(0), y_shuliang2 = Double.valueOf(0);
                                String panduan2 = "";
                                String zc_bh = "";
                                String cangku = "";
                                String panduan = "";
                                for (int i = 0; i < ercenghuoqv.size() && !panduan.equals("1"); i++) {

                                    if (!ValidateUtil.isNull(ercenghuoqv.get(i).getZCBarCode())) {

                                        String zhongzhuan = ercenghuoqv.get(i).getZCBarCode().replace("|||", "分");
                                        if (zhongzhuan.indexOf(TiaoMa_Hao) != -1) {

                                            String[] dinagCangKu = zhongzhuan.split("分");

                                            for (int j = 0; j < dinagCangKu.length; j++) {

                                                String[] dinagCangKu_ = dinagCangKu[j].split("~");

                                                String kecuntiaoma = dinagCangKu_[1];
                                                String tiaoma = dinagCangKu_[0];
                                                // The guards count segments (dinagCangKu.length),
                                                // not the fields of dinagCangKu_. Indices 2 and 3 of
                                                // the fields are read when there are more than two
                                                // or three segments.
                                                if (dinagCangKu.length > 2) {
                                                    zc_bh = dinagCangKu_[2];        //中转码
                                                }
                                                if (dinagCangKu.length > 3) {
                                                    cangku = dinagCangKu_[3];
                                                }

                                                // cangku keeps its value from earlier segments if
                                                // the guard above skipped it.
                                                if (TiaoMa_Hao.equals(tiaoma) && cangku.equals(cangkuxianshi_zi.getText().toString())) {

                                                    showToast("条码：" + tiaoma + "，可扫数量：" + kecuntiaoma);

                                                    y_shuliang = Double.parseDouble(zongshuliang.getText().toString());          //总数量
                                                    y_shuliang2 = Double.parseDouble(kecuntiaoma);          //库存码数量

                                                    panduan = "1";
                                                    break;
                                                }
                                            }
                                        } else if (ercenghuoqv.size() - 1 == i) {
                                            showToast("扫描条码有误请重新扫描！fg");
                                            return;
                                        }

                                        panduan2 = "11";
                                    }
                                }

                                if (ValidateUtil.isNull(panduan2)) {
                                    showToast("单据中没有此条码，请重新扫描！zbb");
                                    return;
                                }

                                if (ValidateUtil.isNull(panduan)) {
                                    showToast("条码或仓库扫描有误请重新扫描a!");
                                    return;
                                }

                                if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {

                                    entity.setKuCunBianHao(FER_1);
                                    entity.setTiaoMa(TiaoMa_Hao);
                                    entity.setDiaoBo_Seq(zc_bh);
                                    entity.setSeqNo(FER_7);
                                    entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                    entity.setShuLiang(Double.valueOf(1));

                                    TiaoMa_List2.add(entity);

                                    DecimalFormat format = new DecimalFormat("0.0000");

                                    saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                }
                                            }
                                        }
                                    }
                                    return;
                                }

                                for (int i = 0; i < TiaoMa_List2.size(); i++) {

                                    double lei_jia_shu = 0;
                                    for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                        if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                            lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                        }
                                    }

                                    if (y_shuliang.doubleValue() == lei_jia_shu) {
                                        showToast("手机系统提示, 扫描数量不能大于总数量！");
                                        return;
                                    }

                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                        if (y_shuliang2.doubleValue() == lei_jia_shu) {
                                            showToast("此条码数量已扫满！");
                                            return;
                                        }

                                        if (ruku_shu == lei_jia_shu) {
                                            showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                            return;
                                        }

                                        if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getCangKuBianHao_XX().contains(ruku_cangkusaomiao_list) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                            TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                            break;
                                        }

                                        if (TiaoMa_List2.size() - 1 == i) {
                                            entity.setKuCunBianHao(FER_1);
                                            entity.setTiaoMa(TiaoMa_Hao);
                                            entity.setSeqNo(FER_7);
                                            entity.setDiaoBo_Seq(zc_bh);
                                            entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                            entity.setShuLiang(Double.valueOf(1));

                                            TiaoMa_List2.add(entity);
                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                        }
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    } else if (TiaoMa_List2.size() - 1 == i) {
                                        entity.setKuCunBianHao(FER_1);
                                        entity.setTiaoMa(TiaoMa_Hao);
                                        entity.setSeqNo(FER_7);
                                        entity.setDiaoBo_Seq(zc_bh);
                                        entity.setCangKuBianHao_XX(ruku_cangkusaomiao_list);
                                        entity.setShuLiang(Double.valueOf(1));

                                        TiaoMa_List2.add(entity);
                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            } else {

                                RK_BuTongDanJu = "0";

                                GetSuoYouCangKu();

                                if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {
                                    showToast("请扫描仓库！");
                                    return;
                                }

                                // Set a second time with the same value as above.
                                RK_BuTongDanJu = "0";

                                if (TiaoMa_List2 == null || TiaoMa_List2.size() == 0) {
                                    entity.setKuCunBianHao(FER_1);
                                    entity.setSeqNo(FER_7);
                                    entity.setTiaoMa(TiaoMa_Hao);
                                    entity.setShuLiang(Double.valueOf(1));
                                    TiaoMa_List2.add(entity);
                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                }
                                            }
                                        }
                                    }
                                    DecimalFormat format = new DecimalFormat("0.0000");
                                    saomiaoshuliang.setText(format.format(new BigDecimal("" + entity.getShuLiang())));
                                    return;
                                }

                                for (int i = 0; i < TiaoMa_List2.size(); i++) {
                                    double lei_jia_shu = 0;

                                    for (int j = 0; j < TiaoMa_List2.size(); j++) {              //合计类型总数
                                        if (!ValidateUtil.isNull(Double.valueOf(TiaoMa_List2.get(j).getShuLiang())) && TiaoMa_List2.get(j).getKuCunBianHao().equals(FER_1)) {
                                            lei_jia_shu = addDouble(lei_jia_shu, TiaoMa_List2.get(j).getShuLiang());
                                        }
                                    }

                                    // Matched on stock number and code only. Warehouse is not part
                                    // of the key in this branch.
                                    if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {

                                        if (ruku_shu == lei_jia_shu) {
                                            showToast("手机系统提示, 扫描数量不能大于库存数量！");
                                            return;
                                        }

                                        if (TiaoMa_List2.get(i).getKuCunBianHao().contains(FER_1) && TiaoMa_List2.get(i).getTiaoMa().contains(TiaoMa_Hao)) {
                                            TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1d);
                                            break;
                                        }
                                    } else if (TiaoMa_List2.size() - 1 == i) {
                                        entity.setKuCunBianHao(FER_1);
                                        entity.setSeqNo(FER_7);
                                        entity.setTiaoMa(TiaoMa_Hao);
                                        entity.setShuLiang(Double.valueOf(1));
                                        TiaoMa_List2.add(entity);
                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                    }
                                                }
                                            }
                                        }
                                        break;
                                    }
                                }
                            }

                        } else {

                            // Outbound with earlier rows. Scans are checked against each line's
                            // BarCode segments and the warehouses scanned for its stock number in
                            // kucunjiacangku.
                            if (TiaoMa_List2.size() != 0) {
                                // An empty BarCode on the first line selects this path, yet the
                                // loop splits each line's BarCode. A null BarCode on any line
                                // would throw.
                                if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {

                                    for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {

                                        String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                        String[] dinag = bardCode_zhanager.split("分");
                                        // The last segment of this line's BarCode. It is not read
                                        // in this branch.
                                        String beizu_zhu = dinag[dinag.length - 1];
                                        for (int i = 0; i < kucunjiacangku.size(); i++) {
                                            String biaoshi2 = kucunjiacangku.get(i).getKuCunBiaoHaoXD();
                                            String biaoshi3 = kucunjiacangku.get(i).getCangKuBiaoHaoXD();

                                            // Only lines whose stock number has an entry in
                                            // kucunjiacangku are searched.
                                            if (biaoshi2.equals(ercenghuoqv.get(i1).getStkNo())) {              //判断库存成功

                                                for (int j = 0; j < dinag.length; j++) {

                                                    String[] dinagCangKu = dinag[j].split("~");

                                                    // Fields 1, 5, 6 and 3 of this segment. A segment
                                                    // needs at least seven "~" fields.
                                                    ZHUA_HOU2 = dinagCangKu[1];
                                                    ZHUA_HOU3 = dinagCangKu[5];
                                                    ZHUA_HOU4 = dinagCangKu[6];
                                                    ZHUA_HOU6 = dinagCangKu[3];

                                                    String kecuntiaoma = dinagCangKu[0];
                                                    String cangku = dinagCangKu[1];
                                                    String benghaoguige = dinagCangKu[2];
                                                    String qiyongriqi = dinagCangKu[3];
                                                    // Field 4 is the quantity cap for this code. Field 0
                                                    // is the code itself.
                                                    String putstatus = dinagCangKu[4];
                                                    String zhanwei = dinagCangKu[dinagCangKu.length - 1];

                                                    // A substring test against the comma list of scanned
                                                    // warehouses. It holds when the segment's last field
                                                    // appears anywhere in that list.
                                                    if (biaoshi3.contains(zhanwei)) {

                                                        String yisao_guige = "";        //已扫描的版号规格
                                                        for (int k = 0; k < TiaoMa_List2.size(); k++) {

                                                            // Built over all rows as ",cat1,cat2". It is
                                                            // complete only when k reaches the last row, which
                                                            // is where it is tested below.
                                                            yisao_guige = yisao_guige + "," + TiaoMa_List2.get(k).getCatalogNo();

                                                            int p = i1 + 1;
                                                            String danjuhao_2 = "" + p;
                                                            String danjuhao_3 = "" + TiaoMa_List2.get(k).getBH_ShuLiang();
                                                            Double y_shuliang = Double.parseDouble(putstatus);
                                                            Double y_shuliang2 = TiaoMa_List2.get(k).getShuLiang();

                                                            // Increment only if the code, the line (1-based) and
                                                            // the catalog number all match, and the row is below
                                                            // the segment cap (field 4).
                                                            if (TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) && danjuhao_2.equals(danjuhao_3) && benghaoguige.equals(TiaoMa_List2.get(k).getCatalogNo()) && y_shuliang > y_shuliang2) {            //如果版号规格相同则数量加一

                                                                double yisao = 0;
                                                                for (SaoMiaoGuoZhang jia : TiaoMa_List2) {
                                                                    if (TiaoMa_List2.get(k).getKuCunBianHao().equals(ercenghuoqv.get(i1).getStkNo()) && danjuhao_2.equals("" + jia.getBH_ShuLiang())) {
                                                                        yisao += jia.getShuLiang();
                                                                    }
                                                                }

                                                                // Stops at the truncated TrnQty of the line:
                                                                // "5.0000" allows 5.
                                                                if (yisao >= (int) Double.parseDouble(ercenghuoqv.get(i1).getTrnQty())) {
                                                                    break;
                                                                }

                                                                index = i1;
                                                                TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1d);

                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);
                                                                BD_HuoQu_ER_two(index);
                                                                return;
                                                            }

                                                            // No row for this code on this line: a new one-unit
                                                            // row is added, with CatalogNo from field 2 and
                                                            // warehouse from the last field.
                                                            if (k == TiaoMa_List2.size() - 1 && (!TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) || !danjuhao_2.equals(danjuhao_3))) {

                                                                entity.setTiaoMa(TiaoMa_Hao);
                                                                entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                                entity.setShuLiang(Double.valueOf(1));
                                                                entity.setBH_ShuLiang(p);
                                                                entity.setCatalogNo(benghaoguige);
                                                                entity.setPiCi("");
                                                                entity.setYouXiaoQi("");
                                                                entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                                entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());              //传型号编码

                                                                entity.setZHUA_HOU2(ZHUA_HOU2);
                                                                entity.setZHUA_HOU3(ZHUA_HOU3);
                                                                entity.setZHUA_HOU4(ZHUA_HOU4);
                                                                entity.setZHUA_HOU6(ZHUA_HOU6);

                                                                entity.setCangKuBianHao_XX(zhanwei);
                                                                TiaoMa_List2.add(entity);
                                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                double shuliang_4 = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                                    shuliang_4 = addDouble(shuliang_4, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + shuliang_4);
                                                                GetER(bfy_1.getText().toString());
                                                                return;
                                                            }

                                                            // The code exists on the last row, but no row has
                                                            // this catalog number: a separate row is added for
                                                            // it.
                                                            if (k == TiaoMa_List2.size() - 1 && TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa()) && !yisao_guige.contains(benghaoguige)) {

                                                                entity.setTiaoMa(TiaoMa_Hao);
                                                                entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                                entity.setShuLiang(Double.valueOf(1));
                                                                entity.setBH_ShuLiang(p);
                                                                entity.setCatalogNo(benghaoguige);
                                                                entity.setPiCi("");
                                                                entity.setYouXiaoQi("");
                                                                entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                                entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());              //传型号编码

                                                                entity.setZHUA_HOU2(ZHUA_HOU2);
                                                                entity.setZHUA_HOU3(ZHUA_HOU3);
                                                                entity.setZHUA_HOU4(ZHUA_HOU4);
                                                                entity.setZHUA_HOU6(ZHUA_HOU6);

                                                                entity.setCangKuBianHao_XX(zhanwei);
                                                                TiaoMa_List2.add(entity);
                                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                double mjian = 0;
                                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                                }
                                                                saomiaoshuliang.setText("" + mjian);
                                                                GetER(bfy_1.getText().toString());
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // No segment or row accepted the scan in any matching line.
                                    showToast("手机系统提示, 条码已扫满或没有此条码_6！");
                                    return;
                                }

                                // Set to "跳出" after an increment, which ends the segment loop for
                                // each line.
                                String fenhao = "";
                                for (int i = 0; i < ercenghuoqv.size(); i++) {

                                    // Assumes every line has a BarCode. A null one throws before
                                    // any check.
                                    String bardCode_zhanager = ercenghuoqv.get(i).getBarCode().replace("|||", "分");
                                    String[] dinag = bardCode_zhanager.split("分");
                                    String beizu_zhu = dinag[dinag.length - 1];

                                    for (int j = 0; j < dinag.length && !fenhao.equals("跳出"); j++) {

                                        String[] dinagCangKu = dinag[j].split("~");

                                        ZHUA_HOU2 = dinagCangKu[1];
                                        ZHUA_HOU3 = dinagCangKu[5];
                                        ZHUA_HOU4 = dinagCangKu[6];
                                        ZHUA_HOU6 = dinagCangKu[3];

                                        String kecuntiaoma = dinagCangKu[0];
                                        String cangku = dinagCangKu[1];
                                        String benghaoguige = dinagCangKu[2];
                                        String qiyongriqi = dinagCangKu[3];
                                        String putstatus = dinagCangKu[4];
                                        String zhanwei = dinagCangKu[dinagCangKu.length - 1];

                                        // In this path the scan must equal the segment code
                                        // exactly.
                                        if (TiaoMa_Hao.equals(kecuntiaoma)) {

                                            // Unreachable in practice, since this block requires
                                            // TiaoMa_List2 to be non-empty. Its checks compare the
                                            // segment cap with the fresh row's BH_ShuLiang.
                                            if (TiaoMa_List2.size() == 0) {

                                                Double y_shuliang = Double.parseDouble(putstatus);
                                                Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                if (y_shuliang <= y_shuliang2) {
                                                    showToast("手机系统提示, 当前条码数量已扫满！");
                                                    return;
                                                }

                                                entity.setTiaoMa(TiaoMa_Hao);
                                                entity.setCangKu(CangKu_DepotName);
                                                entity.setShuLiang(Double.valueOf(1));
                                                entity.setBH_ShuLiang(1);
                                                entity.setCatalogNo(benghaoguige);
                                                entity.setPiCi("");
                                                entity.setYouXiaoQi("");
                                                entity.setSeqNo(CangKu_SEQNP);
                                                entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                entity.setZHUA_HOU2(ZHUA_HOU2);
                                                entity.setZHUA_HOU3(ZHUA_HOU3);
                                                entity.setZHUA_HOU4(ZHUA_HOU4);
                                                entity.setZHUA_HOU6(ZHUA_HOU6);

                                                entity.setCangKuBianHao_XX(zhanwei);
                                                TiaoMa_List2.add(entity);
                                                if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                    for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                        for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                            if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                            }
                                                        }
                                                    }
                                                }
                                                double shuliang_4 = 0;
                                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                                    shuliang_4 = addDouble(shuliang_4, TiaoMa_List2.get(h).getShuLiang());
                                                }
                                                saomiaoshuliang.setText("" + shuliang_4);
                                                GetER(bfy_1.getText().toString());
                                                return;
                                            }

                                            for (int id = 0; id < TiaoMa_List2.size(); id++) {

                                                //判断条码，序号，仓库是否相同，不同则添加进行，相同则判断数量
                                                if (TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && TiaoMa_List2.get(id).getSeqNo().equals(CangKu_SEQNP) && TiaoMa_List2.get(id).getCangKu().equals(CangKu_DepotName) && TiaoMa_List2.get(id).getCangKuBianHao_XX().equals(zhanwei) && TiaoMa_List2.get(id).getCatalogNo().equals(benghaoguige)) {

                                                    Double y_shuliang = Double.parseDouble("" + TiaoMa_List2.get(id).getShuLiang());
                                                    Double y_shuliang2 = Double.parseDouble(putstatus);

                                                    // A row at or above the cap breaks without "跳出", so
                                                    // later segments of this line are still tried.
                                                    if (y_shuliang >= y_shuliang2) {
                                                        break;
                                                    }
                                                    TiaoMa_List2.get(id).setShuLiang(TiaoMa_List2.get(id).getShuLiang() + 1d);

                                                    fenhao = "跳出";
                                                    break;
                                                }

                                                // The last row has a different code in the same
                                                // warehouse: a new row is added and the screen
                                                // returns without reloading lines.
                                                if (id == TiaoMa_List2.size() - 1 && !TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && TiaoMa_List2.get(id).getCangKu().equals(CangKu_DepotName)) {       //多扫描一条

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }

                                                // Same code on the last row, but another sequence: a
                                                // new row is added.
                                                if (id == TiaoMa_List2.size() - 1 && TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && !TiaoMa_List2.get(id).getSeqNo().equals(CangKu_SEQNP)) {

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }

                                                // Same code on the last row, but another warehouse
                                                // name: a new row is added.
                                                if (id == TiaoMa_List2.size() - 1 && TiaoMa_List2.get(id).getTiaoMa().equals(TiaoMa_Hao) && !TiaoMa_List2.get(id).getCangKu().equals(CangKu_DepotName)) {       //多扫描一条

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }

                                                // The last row has another catalog number: a new row
                                                // is added whatever the code is.
                                                if (id == TiaoMa_List2.size() - 1 && !TiaoMa_List2.get(id).getCatalogNo().equals(benghaoguige)) {

                                                    entity.setTiaoMa(TiaoMa_Hao);
                                                    entity.setCangKu(CangKu_DepotName);
                                                    entity.setShuLiang(Double.valueOf(1));
                                                    entity.setBH_ShuLiang(1);
                                                    entity.setCatalogNo(benghaoguige);
                                                    entity.setPiCi("");
                                                    entity.setYouXiaoQi("");
                                                    entity.setSeqNo(CangKu_SEQNP);
                                                    entity.setKuCunBianHao(ZuiXinKuCunBianHao);

                                                    entity.setZHUA_HOU2(ZHUA_HOU2);
                                                    entity.setZHUA_HOU3(ZHUA_HOU3);
                                                    entity.setZHUA_HOU4(ZHUA_HOU4);
                                                    entity.setZHUA_HOU6(ZHUA_HOU6);

                                                    entity.setCangKuBianHao_XX(zhanwei);
                                                    TiaoMa_List2.add(entity);

                                                    if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                        for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                            for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                    XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                }
                                                            }
                                                        }
                                                    }
                                                    double mjian = 0;
                                                    for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                        mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                    }
                                                    saomiaoshuliang.setText("" + mjian);
                                                    return;
                                                }
                                            }
                                        } else if (j == dinag.length - 1) {
                                            showToast("0没有此条码！");
                                        }
                                    }
                                }

                                // The total is recounted and "已扫满" is shown even if a row was
                                // incremented in the loop above.
                                double mjian = 0;
                                for (int h = 0; h < TiaoMa_List2.size(); h++) {
                                    mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                }
                                saomiaoshuliang.setText("" + mjian);
                                showToast("0此库存编号条码已扫满！");
                                return;
                            }

                            // First outbound scan ("8"): a new row is added for each accepted
                            // scan, with no merge.
                            if (CHU_RU_KU.equals("8")) {
                                chukuyisaocangku.setVisibility(View.VISIBLE);
                                //一码出库
                                if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {
                                    showToast("没有这个条码！！！");
                                    showToast("手机系统提示, 条码已扫满或没有此条码_3！");
                                    return;
                                }

                                for (int i1 = 0; i1 < ercenghuoqv.size(); i1++) {
                                    String bardCode_zhanager = ercenghuoqv.get(i1).getBarCode().replace("|||", "分");
                                    String[] dinag = bardCode_zhanager.split("分");
                                    // The warehouse in field 1 of a segment is compared with this
                                    // last segment. Equal means the expected warehouse; unequal
                                    // takes the branches that are still accepted.
                                    String beizu_zhu = dinag[dinag.length - 1];
                                    for (int i = 0; i < kucunjiacangku.size(); i++) {
                                        String biaoshi2 = kucunjiacangku.get(i).getKuCunBiaoHaoXD();
                                        String biaoshi3 = kucunjiacangku.get(i).getCangKuBiaoHaoXD();

                                        if (biaoshi2.equals(ercenghuoqv.get(i1).getStkNo())) {              //判断库存成功

                                            for (int j = 0; j < dinag.length; j++) {

                                                String[] dinagCangKu = dinag[j].split("~");

                                                ZHUA_HOU2 = dinagCangKu[1];
                                                ZHUA_HOU3 = dinagCangKu[5];
                                                ZHUA_HOU4 = dinagCangKu[6];
                                                ZHUA_HOU6 = dinagCangKu[3];

                                                String kecuntiaoma = dinagCangKu[0];
                                                String cangku = dinagCangKu[1];
                                                String benghaoguige = dinagCangKu[2];
                                                String qiyongriqi = dinagCangKu[3];
                                                String putstatus = dinagCangKu[4];
                                                String zhanwei = dinagCangKu[dinagCangKu.length - 1];

                                                if (biaoshi3.contains(zhanwei)) {

                                                    // Here the quantity comes after the "*" in the
                                                    // segment code. "AB*10" gives 10.
                                                    if (kecuntiaoma.indexOf("*") != -1) {            //扫描为整数出库
                                                        String shuliang = kecuntiaoma.substring(kecuntiaoma.indexOf("*")).replace("*", "");

                                                        double shuliang_3 = Double.parseDouble(shuliang);

                                                        // Whole-quantity code in the warehouse given by the
                                                        // last segment.
                                                        if (kecuntiaoma.equals(TiaoMa_Hao) && cangku.equals(beizu_zhu)) {

                                                            if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                                saomiaoshuliang.setText("0.0000");
                                                            }

                                                            String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                            String sm_shuliang = saomiaoshuliang.getText().toString();

                                                            Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                            Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                            if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                                showToast("手机系统提示, 条码已扫满或没有此条码_1！");
                                                                return;
                                                            }

                                                            // Segment cap against the new row's BH_ShuLiang,
                                                            // which is its default value here because the row
                                                            // was not set yet.
                                                            Double y_shuliang = Double.parseDouble(putstatus);
                                                            Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                            if (y_shuliang <= y_shuliang2) {
                                                                showToast("手机系统提示, 当前条码数量已扫满！");
                                                                return;
                                                            }

                                                            entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                            entity.setShuLiang(shuliang_3);
                                                            entity.setTiaoMa(TiaoMa_Hao);
                                                            entity.setBH_ShuLiang(i1 + 1);
                                                            entity.setCatalogNo(benghaoguige);
                                                            entity.setProperty1(qiyongriqi);
                                                            entity.setPiCi("");
                                                            entity.setYouXiaoQi("");
                                                            entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());              //传型号编码
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                            entity.setZHUA_HOU2(ZHUA_HOU2);
                                                            entity.setZHUA_HOU3(ZHUA_HOU3);
                                                            entity.setZHUA_HOU4(ZHUA_HOU4);
                                                            entity.setZHUA_HOU6(ZHUA_HOU6);

                                                            entity.setCangKuBianHao_XX(zhanwei);
                                                            TiaoMa_List2.add(entity);
                                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            index = i1;
                                                            saomiaoshuliang.setText("" + mjian);
                                                            BD_HuoQu_ER_two(index);
                                                            return;
                                                        } else if (kecuntiaoma.equals(TiaoMa_Hao) && !cangku.equals(beizu_zhu)) {

                                                            if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                                saomiaoshuliang.setText("0");
                                                            }

                                                            String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                            String sm_shuliang = saomiaoshuliang.getText().toString();

                                                            Double sm_Zong_shuliang_1 = Double.valueOf(Double.parseDouble(sm_Zong_shuliang));
                                                            Double sm_shuliang_1 = Double.valueOf(Double.parseDouble(sm_shuliang));

                                                            Double y_shuliang = Double.parseDouble(putstatus);
                                                            Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                            if (y_shuliang <= y_shuliang2) {
                                                                showToast("手机系统提示, 当前条码数量已扫满！");
                                                                return;
                                                            }

                                                            entity.setTiaoMa(TiaoMa_Hao);
                                                            entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                            entity.setShuLiang(shuliang_3);
                                                            entity.setCatalogNo(benghaoguige);
                                                            entity.setProperty1(qiyongriqi);    //有效期
                                                            entity.setBH_ShuLiang(i1 + 1);
                                                            entity.setPiCi("");
                                                            entity.setYouXiaoQi("");
                                                            entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                            entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                            entity.setZHUA_HOU2(ZHUA_HOU2);
                                                            entity.setZHUA_HOU3(ZHUA_HOU3);
                                                            entity.setZHUA_HOU4(ZHUA_HOU4);
                                                            entity.setZHUA_HOU6(ZHUA_HOU6);

                                                            entity.setCangKuBianHao_XX(zhanwei);
                                                            TiaoMa_List2.add(entity);

                                                            if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                                for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                    for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                        if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                            XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            double mjian = 0;
                                                            for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                                mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                            }
                                                            index = i1;
                                                            saomiaoshuliang.setText("" + mjian);
                                                            BD_HuoQu_ER_two(index);
                                                            return;
                                                        }
                                                    } else if (kecuntiaoma.equals(TiaoMa_Hao) && cangku.equals(beizu_zhu)) {

                                                        if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                            saomiaoshuliang.setText("0");
                                                        }

                                                        String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                        String sm_shuliang = saomiaoshuliang.getText().toString();

                                                        Double sm_Zong_shuliang_1 = Double.parseDouble(sm_Zong_shuliang);
                                                        Double sm_shuliang_1 = Double.parseDouble(sm_shuliang);

                                                        if (sm_Zong_shuliang_1 <= sm_shuliang_1) {
                                                            showToast("手机系统提示, 条码已扫满或没有此条码_2！");
                                                            return;
                                                        }

                                                        Double y_shuliang = Double.parseDouble(putstatus);
                                                        Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                        if (y_shuliang <= y_shuliang2) {
                                                            showToast("手机系统提示, 当前条码数量已扫满！");
                                                            return;
                                                        }

                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                        entity.setShuLiang(Double.valueOf(1));
                                                        entity.setBH_ShuLiang(i1 + 1);
                                                        entity.setCatalogNo(benghaoguige);
                                                        entity.setProperty1(qiyongriqi);
                                                        entity.setPiCi("");
                                                        entity.setYouXiaoQi("");
                                                        entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                        entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                        entity.setZHUA_HOU2(ZHUA_HOU2);
                                                        entity.setZHUA_HOU3(ZHUA_HOU3);
                                                        entity.setZHUA_HOU4(ZHUA_HOU4);
                                                        entity.setZHUA_HOU6(ZHUA_HOU6);

                                                        entity.setCangKuBianHao_XX(zhanwei);
                                                        TiaoMa_List2.add(entity);

                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        double mjian = 0;
                                                        for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                            mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                        }
                                                        index = i1;
                                                        saomiaoshuliang.setText("" + mjian);
                                                        BD_HuoQu_ER_two(index);
                                                        return;
                                                    } else if (kecuntiaoma.equals(TiaoMa_Hao)) {

                                                        showToast("该条码不符合先进先出!");

                                                        if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {
                                                            saomiaoshuliang.setText("0");
                                                        }

                                                        String sm_Zong_shuliang = zongshuliang.getText().toString();
                                                        String sm_shuliang = saomiaoshuliang.getText().toString();

                                                        Double sm_Zong_shuliang_1 = Double.valueOf(Double.parseDouble(sm_Zong_shuliang));
                                                        Double sm_shuliang_1 = Double.valueOf(Double.parseDouble(sm_shuliang));

                                                        Double y_shuliang = Double.parseDouble(putstatus);
                                                        Double y_shuliang2 = Double.parseDouble("" + entity.getBH_ShuLiang());

                                                        if (y_shuliang <= y_shuliang2) {
                                                            showToast("手机系统提示, 当前条码数量已扫满！");
                                                            return;
                                                        }

                                                        entity.setTiaoMa(TiaoMa_Hao);
                                                        entity.setCangKu(ercenghuoqv.get(i1).getDepotName());
                                                        entity.setShuLiang(Double.valueOf(1));
                                                        entity.setBH_ShuLiang(i1 + 1);
                                                        entity.setCatalogNo(benghaoguige);
                                                        entity.setProperty1(qiyongriqi);    //有效期
                                                        entity.setPiCi("");
                                                        entity.setYouXiaoQi("");
                                                        entity.setSeqNo(ercenghuoqv.get(i1).getSeqNo());
                                                        entity.setKuCunBianHao(ercenghuoqv.get(i1).getStkNo());

                                                        entity.setZHUA_HOU2(ZHUA_HOU2);
                                                        entity.setZHUA_HOU3(ZHUA_HOU3);
                                                        entity.setZHUA_HOU4(ZHUA_HOU4);
                                                        entity.setZHUA_HOU6(ZHUA_HOU6);

                                                        entity.setCangKuBianHao_XX(zhanwei);
                                                        TiaoMa_List2.add(entity);

                                                        if (!ValidateUtil.isNull(XuYaoSaoMiao1)) {          //变色
                                                            for (int m = 0; m < TiaoMa_List2.size(); m++) {
                                                                for (int n = 0; n < XuYaoSaoMiao1.size(); n++) {
                                                                    if (TiaoMa_List2.get(m).getKuCunBianHao().equals(XuYaoSaoMiao1.get(n).getText().toString())) {
                                                                        XuYaoSaoMiao1.get(n).setTextColor(getResources().getColor(R.color.colorPrimary));
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        double mjian = 0;
                                                        for (int h = 0; h < TiaoMa_List2.size(); h++) {   //总数的更新
                                                            mjian = addDouble(mjian, TiaoMa_List2.get(h).getShuLiang());
                                                        }
                                                        index = i1;
                                                        saomiaoshuliang.setText("" + mjian);
                                                        BD_HuoQu_ER_two(index);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // No line, warehouse or segment accepted the scan.
                                showToast("手机系统提示, 条码已扫满或没有此条码_34！");
                                return;
                            }
                        }
                    }

                    // Recount shown as Double text, such as "3.0".
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    saomiaoshuliang.setText(clen);
                }
                break;
            case 444:
                // Warehouse picked from a list. It is used as given, without the
                // SuoYouCangKu_String check that request 779 applies.
                if (resultCode == 4444) {
                    ruku_cangkusaomiao_list = "";
                    KD_ID = data.getStringExtra("KD_ID");
                    ruku_cangkusaomiao_list = KD_ID;
                    cangkuxianshi_zi.setText(ruku_cangkusaomiao_list);
                    showToast("仓库：" + ruku_cangkusaomiao_list);
                }
                break;
            case 556:
                // The row list comes back edited from another screen and replaces the local list.
                // An empty list shows a count of zero.
                if (resultCode == 557) {
                    showToast(data.getStringExtra("SXH"));
                    if (!ValidateUtil.isNull(data.getStringExtra("XG_TM"))) {
                        TiaoMa_Hao = data.getStringExtra("XG_TM");
                    }
                    // The list must be in the "TiaoMa_List2" extra, because size() is called on
                    // the result.
                    TiaoMa_List2 = data.getParcelableArrayListExtra("TiaoMa_List2");
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    DecimalFormat format = new DecimalFormat("0.0000");
                    // BigDecimal of the Double text: "3.0" is shown as "3.0000".
                    saomiaoshuliang.setText(format.format(new BigDecimal(clen)));
                    // Refreshes the line from the last outbound scan (index).
                    BD_HuoQu_ER_two(index);
                }
                break;
            case 779:
                if (resultCode == 66) {
                    // Clearing first means the isNull test below always passes, so each scan
                    // replaces the previous warehouse.
                    ruku_cangkusaomiao_list = "";
                    KD_ID = data.getStringExtra("TIAOMASHU");

                    if (ValidateUtil.isNull(ruku_cangkusaomiao_list)) {

                        // Wrapping the code in commas keeps "12" from matching inside ",123,".
                        if (SuoYouCangKu_String.contains("," + KD_ID + ",")) {

                            ruku_cangkusaomiao_list = KD_ID;

                            cangkuxianshi_zi.setText(ruku_cangkusaomiao_list);
                            showToast("仓库：" + ruku_cangkusaomiao_list);
                        } else {

                            showToast("扫描仓库有误请重新扫描！");
                        }
                    }
                }
                break;
            case 887:
                // A warehouse scan for the current outbound stock number and sequence. It is added
                // to that entry's warehouse list and the whole panel is redrawn.
                if (resultCode == 66) {

                    KD_ID = data.getStringExtra("TIAOMASHU");

                    for (int i = 0; i < kucunjiacangku.size(); i++) {
                        KuCunJiaCangKu jiacangku = new KuCunJiaCangKu();

                        // Only the entry whose stock number and sequence match
                        // ChuKuCangKuSaoMiao_KuCunBianHao and CangKu_SEQNP changes.
                        if (kucunjiacangku.get(i).getKuCunBiaoHaoXD().equals(ChuKuCangKuSaoMiao_KuCunBianHao) && kucunjiacangku.get(i).getSeqNo().equals(CangKu_SEQNP)) {

                            if (ValidateUtil.isNull(kucunjiacangku.get(i).getCangKuBiaoHaoXD())) {

                                kucunjiacangku.get(i).setCangKuBiaoHaoXD(KD_ID);

                            } else if (!kucunjiacangku.get(i).getCangKuBiaoHaoXD().contains(KD_ID) && ChuKuCangKuSaoMiao_KuCunBianHao.equals(kucunjiacangku.get(i).getKuCunBiaoHaoXD())) {
                                String caungku_xh1 = KD_ID + "," + kucunjiacangku.get(i).getCangKuBiaoHaoXD();
                                kucunjiacangku.get(i).setCangKuBiaoHaoXD(caungku_xh1);
                            }

                            String caungku_xh = kucunjiacangku.get(i).getKuCunBiaoHaoXD() + "~" + kucunjiacangku.get(i).getCangKuBiaoHaoXD();
                        }
                        showToast(kucunjiacangku.get(i).getKuCunBiaoHaoXD() + "~" + kucunjiacangku.get(i).getCangKuBiaoHaoXD());
                    }
                    // Redrawn from scratch so no entry appears twice.
                    chuku_cangku_xiangqing.removeAllViews();
                    for (int i = 0; i < kucunjiacangku.size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.xinjia_xianshiyisaocangku_layout, null);
                        TextView cangkubianhao_and_danjuheghanshu = (TextView) view.findViewById(R.id.cangku_suoyou);
                        cangkubianhao_and_danjuheghanshu.setText(kucunjiacangku.get(i).getKuCunBiaoHaoXD() + "~" + kucunjiacangku.get(i).getCangKuBiaoHaoXD());
                        chuku_cangku_xiangqing.addView(view);
                    }
                }
                break;
            case 55666:
                // The row list returns from another screen. The total is shown in four
                // decimals.
                if (resultCode == 55777) {
                    TiaoMa_List2 = data.getParcelableArrayListExtra("TiaoMa_List2");
                    double shuliang_ = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang_ = addDouble(shuliang_, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String clen = shuliang_ + "";
                    DecimalFormat format = new DecimalFormat("0.0000");
                    saomiaoshuliang.setText(format.format(new BigDecimal(clen)));
                }
                break;
        }
    }

    // 单据二的获取
    private void BD_HuoQu_ER_two( final int index ) {

        biaodanershuju_xianshikuang.removeAllViews();

        for ( int i = 0; i < ercenghuoqv.size(); i++ ) {
            //记录下序号（分开判断是否是同一张）
            final int XH = i + 1;
            //当前行的数据
            final SMCK_ErBiao entity_er = ercenghuoqv.get( i );

            View view = LayoutInflater.from( this ).inflate( R.layout.anpu_suipian_biaodanyier, null );
            final TextView tv_KuCunBianHao, tv_KuCunPingMing, tv_GuiGeXingHao, tv_DiaoJieLiang, tv_KuCunShuLiang, tv_CangKu;


            tv_KuCunBianHao = (TextView)view.findViewById( R.id.bd_er_1 );
            tv_KuCunPingMing = (TextView)view.findViewById( R.id.bd_er_2 );
            tv_GuiGeXingHao = (TextView)view.findViewById( R.id.bd_er_3 );
            tv_DiaoJieLiang = (TextView)view.findViewById( R.id.bd_er_4 );
            tv_KuCunShuLiang = (TextView)view.findViewById( R.id.bd_er_5 );
            tv_CangKu = (TextView)view.findViewById( R.id.bd_er_6 );
            Button CangKu_BianHao = (Button)view.findViewById( R.id.cangku_saomiao_anniu );

            LinearLayout dianji_kuang = (LinearLayout)view.findViewById( R.id.dianji_kuang );

            //编号
            tv_KuCunBianHao.setText( entity_er.getStkNo() );
            //记录需要扫描的textview
            XuYaoSaoMiao1.add( tv_KuCunBianHao );

            //品名
            tv_KuCunPingMing.setText( entity_er.getStkName() );

            //规格
            tv_GuiGeXingHao.setText( entity_er.getSpec() );

            //调节量（未填写）
            tv_DiaoJieLiang.setText( "" );

            //仓库名称
            tv_KuCunShuLiang.setText( entity_er.getDepotName() );

            //交易量
            tv_CangKu.setText( entity_er.getTrnQty() );

            entity_er.getBarCode().replace( "|||", "分" ).split( "分" );

            double tiaoMa_ShuLiang = 0;

            // A scanned entry counts toward this row only when two things hold. Its barcode must
            // be one of the row's barcodes, and its getBH_ShuLiang value, compared as text, must
            // equal the 1-based row number XH. Two rows that share a barcode therefore keep
            // separate totals.
            for ( int j = 0; j < TiaoMa_List2.size(); j++ ) {
                String xuhao = "" + XH;
                String bianhao = "" + TiaoMa_List2.get( j ).getBH_ShuLiang();

                //累计本行已扫描条码的数量
                if ( arrayisContantString( entity_er.getBarArray(), TiaoMa_List2.get( j ).getTiaoMa() ) && xuhao.equals( bianhao ) ) {
                    // The quantities are summed with addDouble. For example, scans of 2 and 1.5 on
                    // the same row show "3.5". A row with no matching scans shows "0.0".
                    tiaoMa_ShuLiang = addDouble( tiaoMa_ShuLiang, TiaoMa_List2.get( j ).getShuLiang() );
                }
                //此刻扫描的条码属于本行时解析交易量
                if ( !ValidateUtil.isNull( TiaoMa_Hao ) && arrayisContantString( entity_er.getBarArray(), TiaoMa_Hao ) && xuhao.equals( bianhao ) ) {
                    Double.parseDouble( entity_er.getTrnQty() );
                }
            }

            // index is 0-based while XH is 1-based. The clicked-row handler stores XH - 1, so the
            // row that was clicked last is the one highlighted after a redraw.
            if ( i == index ) {
                view.setBackgroundColor( getResources().getColor( R.color.ddlan ) );
            } else {
                view.setBackgroundColor( getResources().getColor( R.color.baise1 ) );
            }
            tv_DiaoJieLiang.setText( "" + tiaoMa_ShuLiang );//扫描进来的数量

            biaodanershuju_xianshikuang.addView( view );

            //  跳转到码仓库的地方扫描
            CangKu_BianHao.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // kucunjiacangku keeps one entry per stock number. A new entry is added only
                    // when the list is empty or no existing entry has this StkNo. The CangKu_*
                    // fields and ZuiXinKuCunBianHao change only when an entry is actually added.
                    if ( kucunjiacangku == null || kucunjiacangku.size() == 0 ) {
                        KuCunJiaCangKu kuCunJiaCangKu = new KuCunJiaCangKu();
                        kuCunJiaCangKu.setKuCunBiaoHaoXD( entity_er.getStkNo() );//库存编号
                        kuCunJiaCangKu.setSeqNo( entity_er.getSeqNo() );//序列号
                        kuCunJiaCangKu.setBarCode( entity_er.getBarCode() ); //条码
                        kuCunJiaCangKu.setDepotName( entity_er.getDepotName() );//仓库名称
                        kuCunJiaCangKu.setTrnQty( entity_er.getTrnQty() );//交易量
                        kucunjiacangku.add( kuCunJiaCangKu );
                        ZuiXinKuCunBianHao = entity_er.getStkNo();
                        CangKu_SEQNP = entity_er.getSeqNo();
                        CangKu_BarCode = entity_er.getBarCode();
                        CangKu_DepotName = entity_er.getDepotName();
                        CangKu_TrnQty = entity_er.getTrnQty();
                    } else {
                        // The loop breaks on the first entry whose stock number matches. It
                        // appends only when it reaches the last index without a match, so a stock
                        // number is never added twice.
                        for ( int k = 0; k < kucunjiacangku.size(); k++ ) {
                            if ( kucunjiacangku.get( k ).getKuCunBiaoHaoXD().equals( entity_er.getStkNo() ) ) {
                                break;
                            } else {
                                if ( kucunjiacangku.size() - 1 == k ) {
                                    KuCunJiaCangKu kuCunJiaCangKu = new KuCunJiaCangKu();
                                    kuCunJiaCangKu.setKuCunBiaoHaoXD( entity_er.getStkNo() );//库存编号
                                    kuCunJiaCangKu.setSeqNo( entity_er.getSeqNo() );//序列号
                                    kuCunJiaCangKu.setBarCode( entity_er.getBarCode() ); //条码
                                    kuCunJiaCangKu.setDepotName( entity_er.getDepotName() );//仓库名称
                                    kuCunJiaCangKu.setTrnQty( entity_er.getTrnQty() );//交易量
                                    kucunjiacangku.add( kuCunJiaCangKu );
                                    ZuiXinKuCunBianHao = entity_er.getStkNo();
                                    CangKu_SEQNP = entity_er.getSeqNo();
                                    CangKu_BarCode = entity_er.getBarCode();
                                    CangKu_DepotName = entity_er.getDepotName();
                                    CangKu_TrnQty = entity_er.getTrnQty();
                                    break;
                                }
                            }
                        }
                    }
                    // This is set on every click, even when the stock number was already in the
                    // list. It tells the scan result which row the warehouse scan belongs to.
                    ChuKuCangKuSaoMiao_KuCunBianHao = entity_er.getStkNo();
                    Intent intent = new Intent();
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class );
                    // Request code 887 marks a scan made from a row's warehouse button. Code 99 is
                    // the general scan and code 33 is the exception-barcode scan.
                    startActivityForResult( intent, 887 );
                }
            } );

            //第一行点击功能（调至系列，三叶面）
            dianji_kuang.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {

                    // Saves the clicked row so a later rebuild highlights it.
                    anpu_SaoMiaoChuKu_ZhuYe2.this.index = XH - 1;
                    String kuCunBianHao = entity_er.getStkNo();
                    String SEQNP = entity_er.getSeqNo();
                    String CangKu = entity_er.getDepotName();
                    Intent intent = new Intent();
                    intent.putExtra( "SeqNo", SEQNP );
                    intent.putExtra( "STK", kuCunBianHao );
                    // XH is the 1-based row number. The third page needs it to match scanned
                    // entries by getBH_ShuLiang, the same way the quantity loop above does.
                    intent.putExtra( "XH", XH );//标单二编号
                    intent.putExtra( "CANGKU", CangKu );
                    // The whole scanned list is passed along so the third page can show this row's
                    // scans. Its result comes back with request code 556.
                    intent.putExtra( "TiaoMa_List2", TiaoMa_List2 );
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_SanYeMian.class );
                    startActivityForResult( intent, 556 );
                }
            } );
        }

        Intent intent = new Intent();
        intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class );
        this.startActivityForResult( intent, 99 );
    }

//异常条码的单据二
    private void BD_HuoQu_ER_two_yctm( int index ) {
        biaodanershuju_xianshikuang.removeAllViews();

        for ( int i = 0; i < ercenghuoqv.size(); i++ ) {
            //记录下序号（分开判断是否是同一张）
            final int XH = i + 1;
            //当前行的数据
            final SMCK_ErBiao entity_er = ercenghuoqv.get( i );

            View view = LayoutInflater.from( this ).inflate( R.layout.anpu_suipian_biaodanyier, null );
            final TextView tv_KuCunBianHao, tv_KuCunPingMing, tv_GuiGeXingHao, tv_DiaoJieLiang, tv_KuCunShuLiang, tv_CangKu;


            tv_KuCunBianHao = (TextView)view.findViewById( R.id.bd_er_1 );
            tv_KuCunPingMing = (TextView)view.findViewById( R.id.bd_er_2 );
            tv_GuiGeXingHao = (TextView)view.findViewById( R.id.bd_er_3 );
            tv_DiaoJieLiang = (TextView)view.findViewById( R.id.bd_er_4 );
            tv_KuCunShuLiang = (TextView)view.findViewById( R.id.bd_er_5 );
            tv_CangKu = (TextView)view.findViewById( R.id.bd_er_6 );

            LinearLayout dianji_kuang = (LinearLayout)view.findViewById( R.id.dianji_kuang );

            //编号
            tv_KuCunBianHao.setText( entity_er.getStkNo() );

            //品名
            tv_KuCunPingMing.setText( entity_er.getStkName() );

            //规格
            tv_GuiGeXingHao.setText( entity_er.getSpec() );

            //调节量（未填写）
            tv_DiaoJieLiang.setText( "" );

            //仓库名称
            tv_KuCunShuLiang.setText( entity_er.getDepotName() );

            //交易量
            tv_CangKu.setText( entity_er.getTrnQty() );

            entity_er.getBarCode().replace( "|||", "分" ).split( "分" );

            double tiaoMa_ShuLiang = 0;

            for ( int j = 0; j < TiaoMa_List2.size(); j++ ) {
                String xuhao = "" + XH;
                String bianhao = "" + TiaoMa_List2.get( j ).getBH_ShuLiang();

                //累计本行已扫描条码的数量
                if ( arrayisContantString( entity_er.getBarArray(), TiaoMa_List2.get( j ).getTiaoMa() ) && xuhao.equals( bianhao ) ) {
                    tiaoMa_ShuLiang = addDouble( tiaoMa_ShuLiang, TiaoMa_List2.get( j ).getShuLiang() );
                }
                //此刻扫描的条码属于本行时解析交易量
                if ( !ValidateUtil.isNull( TiaoMa_Hao ) && arrayisContantString( entity_er.getBarArray(), TiaoMa_Hao ) && xuhao.equals( bianhao ) ) {
                    Double.parseDouble( entity_er.getTrnQty() );
                }
            }
            if ( i == index ) {
                view.setBackgroundColor( getResources().getColor( R.color.ddlan ) );
            } else {
                view.setBackgroundColor( getResources().getColor( R.color.baise1 ) );
            }
            tv_DiaoJieLiang.setText( "" + tiaoMa_ShuLiang );

            biaodanershuju_xianshikuang.addView( view );

            //第一行点击功能（调至系列，三叶面）
            dianji_kuang.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {

                    anpu_SaoMiaoChuKu_ZhuYe2.this.index = XH - 1;
                    String kuCunBianHao = entity_er.getStkNo();
                    String SEQNP = entity_er.getSeqNo();
                    String CangKu = entity_er.getDepotName();
                    Intent intent = new Intent();
                    intent.putExtra( "SeqNo", SEQNP );
                    intent.putExtra( "STK", kuCunBianHao );
                    intent.putExtra( "XH", XH );//标单二编号
                    intent.putExtra( "CANGKU", CangKu );
                    intent.putExtra( "TiaoMa_List2", TiaoMa_List2 );
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_SanYeMian.class );
                    startActivityForResult( intent, 556 );
                }
            } );
        }

        showToast( "异常条码增加，请先选择库存编号！" );

        // Each call flips the picker's visibility. A second call while the picker is open hides it
        // again, even though its contents are rebuilt.
        if ( yichangkucuntiaoma_kuang.getVisibility() == View.GONE ) {
            yichangkucuntiaoma_kuang.setVisibility( View.VISIBLE );
        } else {
            yichangkucuntiaoma_kuang.setVisibility( View.GONE );
        }

        yichangkucuntiaoma_kuang.removeAllViews();
        // YC_kucunbianhao and YC_kucunbianhao_Stkno are read at the same index. The second list
        // must be at least as long as the first, or get(l) throws.
        for ( int l = 0; l < YC_kucunbianhao.size(); l++ ) {
            final String YC_KC_BH_ID = YC_kucunbianhao.get( l ).toString();
            final String KKLStkno = YC_kucunbianhao_Stkno.get( l ).toString();
            View view = LayoutInflater.from( this ).inflate( R.layout.anpu_suipian_biaodanyier_yckc, null );
            final TextView bianhaoid;//库存编号ID
            bianhaoid = (TextView)( view.findViewById( R.id.bd_er_1 ) );
            bianhaoid.setText( YC_KC_BH_ID );
            yichangkucuntiaoma_kuang.addView( view );
            bianhaoid.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // The chosen ID and its paired Stkno are stored before the scanner opens, so
                    // the result for request code 33 can be recorded under them. The picker is
                    // hidden once a choice is made.
                    KC_YiChangTiaoMa_ID = bianhaoid.getText().toString();
                    KC_YiChangTiaoMa_ID_Stkno = KKLStkno;
                    yichangkucuntiaoma_kuang.setVisibility( View.GONE );
                    Intent intent = new Intent();
                    intent.setClass( anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class );
                    anpu_SaoMiaoChuKu_ZhuYe2.this.startActivityForResult( intent, 33 );
                }
            } );
        }
    }

    //根据本地保存的快递单号显示快递单号列表
    private void KD_XianShi() {
        chanchu_kd.removeAllViews();
        kd_danhao_kuang.setVisibility( View.VISIBLE );
        kuaidi_danhao_list = (ArrayList<KuaiDi_Hao>)kuaidi_danhao.getAllSMSJ();
        KDDH_shouji = "";
        for ( int i = 0; i < kuaidi_danhao_list.size(); i++ ) {
            //单个
            View view_kd = LayoutInflater.from( this ).inflate( R.layout.kuaididanhao_suipian, null );
            final TextView kuaidizi;
            TextView kuaidixiaoshizi;
            kuaidizi = (TextView)view_kd.findViewById( R.id.danhao_zi );
            kuaidixiaoshizi = (TextView)view_kd.findViewById( R.id.shanchu );
            kuaidizi.setText( kuaidi_danhao_list.get( i ).getKuaiDi_() );
            // The first item replaces the old joined value and later items are appended. With an
            // empty list KDDH_shouji stays "".
            if ( i < 1 ) {
                KDDH_shouji = kuaidi_danhao_list.get( i ).getKuaiDi_();
            } else {
                KDDH_shouji = KDDH_shouji + "," + kuaidi_danhao_list.get( i ).getKuaiDi_();
            }
            chanchu_kd.addView( view_kd );

            kuaidixiaoshizi.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // Deletes by the text shown in the row, then calls this method again. That
                    // call clears the views and rebuilds both the list and KDDH_shouji from what
                    // remains in storage.
                    kuaidi_danhao.deleteImage( kuaidizi.getText().toString() );
                    KD_XianShi();
                }
            } );
        }
    }

    /**
     * Requests the second-level document rows for the given document type and staff number.
     */
    private void GetER_RuKu( String doctype ) {
        SMCK_ErBiao1 load = new SMCK_ErBiao1( getStaffno(), doctype );
        NewSender_SM sbd = new NewSender_SM();
        sbd.send( load, new RequestListener<SMCK_ErBiao>() {

            @Override
            public void onReceived( final BaseResultEntity<SMCK_ErBiao> arg0, IRequest<?> arg1 ) {

                // The result is assigned inside MyPost.post so that ercenghuoqv is replaced on the
                // thread that also reads it while drawing rows. Only the data changes here; rows
                // appear after one of the BD_HuoQu_ER methods runs.
                MyPost.post( new Runnable() {
                    @Override
                    public void run() {
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>)arg0.getRespResult();
                    }
                } );
            }

            @Override
            public void onError( final Exception arg0, IRequest<?> arg1 ) {
                // Errors are shown as a toast with the exception message, posted the same way as
                // the success result.
                MyPost.post( new Runnable() {
                    @Override
                    public void run() {
                        showToast( arg0.getMessage() );
                    }
                } );
            }
        } );
    }


    /**
     * 二维码的扫描
     *
     * @param Tiaoma 扫描到的条码
     */
    private void GetER(final String Tiaoma) {
        GetDanJu_Barcode1 getDanJu_barcode = new GetDanJu_Barcode1(getStaffno(), Tiaoma);
        NewSender_SM getER = new NewSender_SM();
        getER.send(getDanJu_barcode, new RequestListener<SMCK_ErBiao>() {


            @Override
            public void onReceived(final BaseResultEntity<SMCK_ErBiao> result, IRequest<?> iRequest) {
                // The network callback is not on the UI thread, so all view changes and field
                // updates are posted through MyPost.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // This replaces the previous scan's rows. The branch checks below assume
                        // the list is not null.
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) result.getRespResult();

                        // STRDOCNO, STRDOCCODE and RKBARCODE keep their values from the previous
                        // scan when the result is empty.
                        if (!ercenghuoqv.isEmpty()) {
                            RKBARCODE = ercenghuoqv.get(0).getRKBarCode();
                            STRDOCNO = ercenghuoqv.get(0).getDocNo();

                            STRDOCCODE = ercenghuoqv.get(0).getDocCode();
                        }
                        // When no rows come back, the screen is reset to its blank goods-out
                        // layout (post and fold buttons visible, goods-in rows hidden) and the
                        // scanned lists are cleared. Unlike the reset in onError, this one leaves
                        // kucunjiacangku, yisaotext1/2 and chanchu_kd untouched.
                        if (result.getRespResult().size() == 0) {

                            TiaoMa_List.clear();
                            TiaoMa_List2.clear();


                            shushu_tm.setVisibility(View.GONE);
                            zongshuliang.setText("");
                            saomiaoshuliang.setText("");
                            bfy_1.setText("");
                            bfy_2.setText("");
                            bfy_3.setText("");
                            bfy_4.setText("");
                            bfy_5.setText("");
                            bfy_6.setText("");
                            yunshugongsi_zi.setText("");
                            kuaididanhao_zi.setText("");
                            biaodanershuju_xianshikuang.removeAllViews();
                            ruku_anniu.setVisibility(View.GONE);
                            yisaocangku_kuang.setVisibility(View.GONE);
                            ruku_zqc.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.VISIBLE);
                            rukuxinghao.setText("");
                            rukukuang.setVisibility(View.GONE);
                            anpu_SaoMiaoChuKu_ZhuYe2.this.showToast(result.getRespMessage() + "请按从新扫描");

                        } else if (ercenghuoqv.get(0).getDocCode().equals("15") || ercenghuoqv.get(0).getDocCode().equals("16")) {
                            // Only the literal "1" takes this branch; any other value, including
                            // an empty one, falls through to the branch without the detail list. A
                            // null value would throw here.
                            if (ercenghuoqv.get(0).getIfFirstBlood().equals("1")) {
                                xiangqing_an.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.removeAllViews();

                                for (int i = 0; i < ercenghuoqv.size(); i++) {
                                    // Entries are separated by "|||", which is first replaced with
                                    // "分" so that split can use a plain character (split treats
                                    // "|" as a regex operator). Each entry has "~"-separated
                                    // fields: field 0 is the barcode, field 1 the quantity and the
                                    // last field the warehouse. For example, "A1~3~X|||B2~5~Y"
                                    // gives the rows (A1, 3, X) and (B2, 5, Y).
                                    String strTM = ercenghuoqv.get(i).getZCBarCode().replace("|||", "分");
                                    // Rows with no barcode string add no lines. Note that replace
                                    // runs before this check, so a null value would already have
                                    // thrown one line above.
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getZCBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            // An entry with no "~" gives a one-element array and
                                            // throws here. An entry with exactly two fields shows
                                            // the quantity as the warehouse too, because the last
                                            // index is then 1.
                                            String SHULIANG = cfiece1[1];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            // Inflated with a null parent, so the layout's own
                                            // root params are not applied until addView attaches
                                            // the view to the list.
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }


                                chukuyisaocangku.setVisibility(View.GONE);
                                // Goods-in mode. CangKu_PD takes the document type so the
                                // warehouse handling that follows knows which kind of document it
                                // is.
                                CHU_RU_KU = "7";
                                CangKu_PD = ercenghuoqv.get(0).getDocType();
                                bfy_1.setText(ercenghuoqv.get(0).getDocNo());
                                zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());
                                rukukuang.setVisibility(View.VISIBLE);
                                ruku_anniu.setVisibility(View.VISIBLE);
                                yisaocangku_kuang.setVisibility(View.VISIBLE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.GONE);
                                cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.GONE);
                                Intent intent_ruku = new Intent();
                                // Opens the second-level scan screen for this document number with
                                // request code 2; its result is handled in onActivityResult.
                                intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent_ruku.putExtra("YI_3", ercenghuoqv.get(0).getDocNo());
                                startActivityForResult(intent_ruku, 2);

                                // Loads the warehouse list after the second screen has been
                                // launched, so the call does not wait for that screen to finish.
                                GetSuoYouCangKu();

                            } else {
                                xiangqing_an.setVisibility(View.GONE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.GONE);

                                chukuyisaocangku.setVisibility(View.GONE);
                                CHU_RU_KU = "7";
                                CangKu_PD = ercenghuoqv.get(0).getDocType();
                                bfy_1.setText(ercenghuoqv.get(0).getDocNo());
                                zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());
                                rukukuang.setVisibility(View.VISIBLE);
                                ruku_anniu.setVisibility(View.VISIBLE);
                                yisaocangku_kuang.setVisibility(View.VISIBLE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.GONE);
                                cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.GONE);
                                Intent intent_ruku = new Intent();
                                intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent_ruku.putExtra("YI_3", ercenghuoqv.get(0).getDocNo());
                                startActivityForResult(intent_ruku, 2);

                                GetSuoYouCangKu();
                            }

                        } else if (ercenghuoqv.get(0).getDocCode().equals("24")) {

                            // With no RKBarCode, the list is cleared and rebuilt from TDBarCode.
                            // The warehouse column block (ckxx0) is hidden on every line.
                            if (ValidateUtil.isNull(ercenghuoqv.get(0).getRKBarCode())) {
                                xiangqing_an.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.removeAllViews();

                                for (int i = 0; i < ercenghuoqv.size(); i++) {
                                    String strTM = ercenghuoqv.get(i).getTDBarCode().replace("|||", "分");
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getTDBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            String SHULIANG = cfiece1[1];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            LinearLayout ckxx2 = (LinearLayout) ENRUKU03.findViewById(R.id.ckxx0);
                                            ckxx2.setVisibility(View.GONE);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }

                                // IfNew "2" marks a new warehouse: this sets the flag that makes
                                // the user choose a warehouse and keeps DocType for that choice.
                                // The flag is never reset in the shown code, so it stays set for
                                // later scans.
                                if (ercenghuoqv.get(0).getIfNew().equals("2")) {//如果是新库，增加一个命名仓库的要求

                                    CangKuXuanZe_SaoMiao = "2";

                                    DOCTYPE = ercenghuoqv.get(0).getDocType();

                                    cangkusaomiao_xuanze.setText("仓库选择");

                                }

                            }

                            // When RKBarCode is present, the list is not cleared before lines are
                            // added, so any lines left from an earlier scan stay above the new
                            // ones.
                            if (!ValidateUtil.isNull(ercenghuoqv.get(0).getRKBarCode())) {
                                xiangqing_an.setVisibility(View.VISIBLE);
                                tiaoma_shuliang_cangku_xiangqing.setVisibility(View.VISIBLE);
                                for (int i = 0; i < ercenghuoqv.size(); i++) {
                                    String strTM = ercenghuoqv.get(i).getRKBarCode().replace("|||", "分");
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getRKBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            String SHULIANG = cfiece1[1];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            LinearLayout ckxx2 = (LinearLayout) ENRUKU03.findViewById(R.id.ckxx0);
                                            ckxx2.setVisibility(View.GONE);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }
                            }


                            chukuyisaocangku.setVisibility(View.GONE);
                            CHU_RU_KU = "7";


                            // CangKu_PD comes from DocType when RKBarCode is empty, and from
                            // DBDocType otherwise. This matches the barcode source chosen above.
                            if (ValidateUtil.isNull(ercenghuoqv.get(0).getRKBarCode())) {

                                CangKu_PD = ercenghuoqv.get(0).getDocType();
                            } else {

                                CangKu_PD = ercenghuoqv.get(0).getDBDocType();
                            }

                            bfy_1.setText(ercenghuoqv.get(0).getDocNo());
                            zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());
                            rukukuang.setVisibility(View.VISIBLE);
                            ruku_anniu.setVisibility(View.VISIBLE);
                            yisaocangku_kuang.setVisibility(View.VISIBLE);
                            ruku_zqc.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.GONE);
                            cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.GONE);
                            Intent intent_ruku = new Intent();
                            intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                            intent_ruku.putExtra("YI_3", ercenghuoqv.get(0).getDocNo());

                            startActivityForResult(intent_ruku, 2);
                            // The saved draft is requested with the document number from bfy_1,
                            // which was just set from this scan's row 0, and the code from
                            // STRDOCCODE.
                            Get_ZanCunShuJu(bfy_1.getText().toString(), STRDOCCODE);//扫描后就显示库存里暂存的数据

                            GetSuoYouCangKu();

                        } else {

                            // Any other document code: the header fields are filled in first.
                            // Whether the scan counts as goods-in or goods-out is then decided by
                            // the code list below or by TypeMemo "入库".
                            CangKu_PD = ercenghuoqv.get(0).getDocType();

                            bfy_1.setText(ercenghuoqv.get(0).getDocNo());

                            // MoBan_DocCode is only set on this path, so after a "15", "16" or
                            // "24" scan it keeps its value from an earlier scan.
                            MoBan_DocCode = ercenghuoqv.get(0).getDocCode();

                            yunshugongsi_zi.setText(ercenghuoqv.get(0).getTrafficCompany());
                            kuaididanhao_zi.setText(ercenghuoqv.get(0).getTrafficDocNo());

                            STRDOCNO = ercenghuoqv.get(0).getDocNo();
                            STRDOCCODE = ercenghuoqv.get(0).getDocCode();


                            zongshuliang.setText(ercenghuoqv.get(0).getAllTrnQty());


                            // Any of these codes, or a TypeMemo of "入库", switches to goods-in. If
                            // a matching code is found, TypeMemo is never read; if none matches, a
                            // null TypeMemo would throw.
                            if (ercenghuoqv.get(0).getDocCode().equals("05") ||
                                    ercenghuoqv.get(0).getDocCode().equals("G1") ||
                                    ercenghuoqv.get(0).getDocCode().equals("10") ||
                                    ercenghuoqv.get(0).getDocCode().equals("25") ||
                                    ercenghuoqv.get(0).getDocCode().equals("G0") ||
                                    ercenghuoqv.get(0).getDocCode().equals("C4") ||
                                    ercenghuoqv.get(0).getDocCode().equals("14") ||
                                    ercenghuoqv.get(0).getDocCode().equals("E2") ||
                                    ercenghuoqv.get(0).getDocCode().equals("12") ||
                                    ercenghuoqv.get(0).getDocCode().equals("C3") ||
                                    ercenghuoqv.get(0).getDocCode().equals("E4") ||
                                    ercenghuoqv.get(0).getDocCode().equals("307") ||
                                    ercenghuoqv.get(0).getDocCode().equals("330") ||
                                    ercenghuoqv.get(0).getDocCode().equals("309") ||
                                    ercenghuoqv.get(0).getTypeMemo().equals("入库")) {

                                chukuyisaocangku.setVisibility(View.GONE);
                                CHU_RU_KU = "7";

                                rukukuang.setVisibility(View.VISIBLE);
                                ruku_anniu.setVisibility(View.VISIBLE);
                                yisaocangku_kuang.setVisibility(View.VISIBLE);
                                ruku_zqc.setVisibility(View.GONE);
                                xiangqing_an.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.GONE);
                                cangkusaomiao_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.GONE);
                                Intent intent_ruku = new Intent();
                                intent_ruku.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent_ruku.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent_ruku, 2);
                                Get_ZanCunShuJu(bfy_1.getText().toString(), STRDOCCODE);//扫描后就显示库存里暂存的数据

                                GetSuoYouCangKu();

                            } else {//出库

                                // Goods-out. The detail list is rebuilt from BarCode, whose
                                // entries put the quantity in field 4, so every entry needs at
                                // least five "~" fields or the line that reads it throws.
                                tiaoma_shuliang_cangku_xiangqing.removeAllViews();

                                for (int i = 0; i < ercenghuoqv.size(); i++) {

                                    String strTM = ercenghuoqv.get(i).getBarCode().replace("|||", "分");
                                    if (ValidateUtil.isNull(ercenghuoqv.get(i).getBarCode())) {

                                    } else {
                                        String[] piece0 = strTM.split("分");
                                        for (int k = 0; k < piece0.length; k++) {
                                            String[] cfiece1 = piece0[k].split("~");

                                            String SHULIANG = cfiece1[4];
                                            String TIAOMA0 = cfiece1[0];
                                            String CANGKU = cfiece1[cfiece1.length - 1];

                                            LayoutInflater inflater = LayoutInflater.from(anpu_SaoMiaoChuKu_ZhuYe2.this);
                                            final View ENRUKU03 = inflater.inflate(R.layout.xinjia_xianshisuoyoudetiaomacangkushuliang_layout, null);
                                            TextView tiaoma_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.tiaoma_suoyou);

                                            TextView shuliang_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.shuliang_suoyou);

                                            TextView cangku_suoyou1 = (TextView) ENRUKU03.findViewById(R.id.cangku_suoyou);
                                            tiaoma_suoyou1.setText(TIAOMA0);
                                            shuliang_suoyou1.setText(SHULIANG);
                                            cangku_suoyou1.setText(CANGKU);

                                            tiaoma_shuliang_cangku_xiangqing.addView(ENRUKU03);

                                        }

                                    }
                                }

                                zancun_anniu.setVisibility(View.VISIBLE);
                                zancun_anniu2.setVisibility(View.GONE);
                                chukuyisaocangku.setVisibility(View.VISIBLE);
                                // Goods-out mode: the staging button for this screen is shown, the
                                // goods-in staging button is hidden, and the list of already
                                // scanned goods-out warehouses is shown.
                                CHU_RU_KU = "8";

                                rukukuang.setVisibility(View.GONE);
                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                xiangqing_an.setVisibility(View.VISIBLE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                cangkusaomiao_anniu.setVisibility(View.GONE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);

                                if (PanDuan_DiaoYongYiCi.equals("1")) {

                                    Get_ZanCunShuJu(bfy_1.getText().toString(), STRDOCCODE);//扫描后就显示库存里暂存的数据

                                }
                                // Each row keeps its BarCode entries as an array for later
                                // per-barcode matching. Unlike the loop above, this one has no
                                // null check, so a row with a null BarCode throws here.
                                for (int l = 0; l < ercenghuoqv.size(); l++) {
                                    String strTM = ercenghuoqv.get(l).getBarCode().replace("|||", "分");
                                    String[] piece01 = strTM.split("分");
                                    ercenghuoqv.get(l).setBarArray(piece01);
                                }


                                GetSuoYouCangKu();

                                // Runs after setBarArray has filled every row, so the second-level
                                // codes that have not been scanned yet can be listed.
                                BD_HuoQu_ER();//调用二楼没有扫到的码给他显示出来

                            }

                        }

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The message is shown as a toast in every case, but the screen is only
                        // reset for these two exact server messages. Any other error leaves the
                        // previous document on screen. A null message would throw at the
                        // comparison.
                        anpu_SaoMiaoChuKu_ZhuYe2.this.showToast(e.getMessage());
                        if (e.getMessage().equals("未找到该单据信息或该单据已做过出入库数据，请检查")
                                ||
                                e.getMessage().equals("获取数据失败，请重新扫描!")

                                ) {
                            TiaoMa_List.clear();
                            // This full reset also clears kucunjiacangku and the two "already
                            // scanned" texts, and hides chanchu_kd; the reset for an empty result
                            // leaves those as they were.
                            kucunjiacangku.clear();
                            TiaoMa_List2.clear();


                            shushu_tm.setVisibility(View.GONE);
                            zongshuliang.setText("");
                            saomiaoshuliang.setText("");
                            bfy_1.setText("");
                            bfy_2.setText("");
                            bfy_3.setText("");
                            bfy_4.setText("");
                            bfy_5.setText("");
                            bfy_6.setText("");
                            yisaotext1.setText("");
                            yisaotext2.setText("");
                            yunshugongsi_zi.setText("");
                            kuaididanhao_zi.setText("");
                            biaodanershuju_xianshikuang.removeAllViews();
                            chanchu_kd.setVisibility(View.GONE);
                            ruku_anniu.setVisibility(View.GONE);
                            yisaocangku_kuang.setVisibility(View.GONE);
                            ruku_zqc.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.VISIBLE);
                            rukuxinghao.setText("");
                            rukukuang.setVisibility(View.GONE);

                        }


                    }
                });

            }
        });
    }
    private void Get_ZanCunShuJu(String BillNo, String Action) {
        Get_ZanCunShuJu2 qc = new Get_ZanCunShuJu2(BillNo, Action);
        NewSender_SM ns = new NewSender_SM();
        ns.send(qc, new RequestListener<Get_ZanCunShuJu1>() {

            @Override
            public void onReceived(BaseResultEntity<Get_ZanCunShuJu1> arg0, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the null check, so an empty or failed-to-parse response
                        // still wipes earlier scan rows.
                        TiaoMa_List2.clear();
                        get_zanhuanshuju = (ArrayList<Get_ZanCunShuJu1>) arg0.getRespResult();
                        if (get_zanhuanshuju!=null && get_zanhuanshuju.size() != 0){
                            // Marks that saved data was found; the flag stays "1" when the
                            // response is null or empty.
                            PanDuan_DiaoYongYiCi = "2";
                            double zongshuliang = 0;
                            for (int i = 0; i < get_zanhuanshuju.size(); i++) {
                                SaoMiaoGuoZhang sm1 = new SaoMiaoGuoZhang();
                                // Only the first saved row seeds the warehouse state: one
                                // KuCunJiaCangKu entry and the CangKu_* fields, which later scans
                                // and the depot label rely on.
                                if (i == 0) {
                                    String BarCode = get_zanhuanshuju.get(i).getBarcode();
                                    yisaotext1.setText(BarCode);
                                    KuCunJiaCangKu jc = new KuCunJiaCangKu();
                                    String DepotName = get_zanhuanshuju.get(i).getDepot();
                                    jc.setDepotName(DepotName);
                                    String StkNo = get_zanhuanshuju.get(i).getStkNo();
                                    jc.setKuCunBiaoHaoXD(StkNo);
                                    String SeqNo = get_zanhuanshuju.get(i).getSeqno();
                                    jc.setSeqNo(SeqNo);
                                    String BarCode1 = get_zanhuanshuju.get(i).getBarcode();
                                    jc.setBarCode(BarCode1);
                                    String TrnQty = get_zanhuanshuju.get(i).getTrnqty();
                                    jc.setTrnQty(TrnQty);
                                    kucunjiacangku.add(jc);
                                    ZuiXinKuCunBianHao = get_zanhuanshuju.get(i).getStkNo();
                                    CangKu_SEQNP = get_zanhuanshuju.get(i).getSeqno();
                                    CangKu_BarCode = get_zanhuanshuju.get(i).getBarcode();
                                    CangKu_DepotName = get_zanhuanshuju.get(i).getDepot();
                                    CangKu_TrnQty = get_zanhuanshuju.get(i).getTrnqty();
                                }

                                // Running total of every row's quantity, e.g. rows of 2, 3.5 and 1
                                // show "6.5" in saomiaoshuliang.
                                double shuliang = Double.valueOf(get_zanhuanshuju.get(i).getTrnqty());
                                zongshuliang += shuliang;
                                // Parsed with Double.valueOf, so a null or non-numeric trnqty from
                                // the server throws and aborts the whole load, leaving
                                // TiaoMa_List2 partly filled because it was cleared first.
                                String SeqNo = get_zanhuanshuju.get(i).getSeqno();
                                sm1.setSeqNo(SeqNo);
                                String BarCode = get_zanhuanshuju.get(i).getBarcode();
                                sm1.setTiaoMa(BarCode);
                                sm1.setShuLiang(shuliang);
                                String Depot = get_zanhuanshuju.get(i).getDepot();
                                sm1.setCangKu(Depot);
                                String Createdate = get_zanhuanshuju.get(i).getCreatedate();
                                sm1.setZHUA_HOU2(Createdate);
                                String StkNo = get_zanhuanshuju.get(i).getStkNo();
                                sm1.setKuCunBianHao(StkNo);
                                String seq = get_zanhuanshuju.get(i).getSeq();
                                sm1.setCatalogNo(seq);
                                String Property1 = get_zanhuanshuju.get(i).getProperty1();
                                sm1.setZHUA_HOU6(Property1);
                                String Memo1 = get_zanhuanshuju.get(i).getMemo1();
                                sm1.setZHUA_HOU3(Memo1);
                                String Memo2 = get_zanhuanshuju.get(i).getMemo2();
                                sm1.setZHUA_HOU4(Memo2);
                                String CangKuBianHao = get_zanhuanshuju.get(i).getDepot();
                                sm1.setCangKuBianHao_XX(CangKuBianHao);
                                TiaoMa_List2.add(sm1);
                            }

                            // The delete button is shown only while saved data exists and hidden
                            // otherwise, so deleting is offered only for a non-empty store.
                            zancun_shanchu_anniu.setVisibility(View.VISIBLE);

                            saomiaoshuliang.setText(zongshuliang + "");
                            yisaotext1.setText(get_zanhuanshuju.get(0).getBarcode());
                            cangkuxianshi_zi.setText(get_zanhuanshuju.get(0).getDepot());
                        } else {
                            zancun_shanchu_anniu.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void ZanCunShanChu() {
        // The bill number is read from bfy_1 at call time, so it must already hold the current
        // bill.
        Get_ZanCunShuJu2 qc = new Get_ZanCunShuJu2(bfy_1.getText().toString(), "delete");
        NewSender_SM ns = new NewSender_SM();
        ns.send(qc, new RequestListener<Get_ZanCunShuJu1>() {

            @Override
            public void onReceived(BaseResultEntity<Get_ZanCunShuJu1> arg0, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The local scan list is cleared on any reply, whatever the server
                        // returned for the delete.
                        TiaoMa_List2.clear();
                        get_zanhuanshuju = (ArrayList<Get_ZanCunShuJu1>) arg0.getRespResult();
                        showToast("暂存数据清除成功！");
                        zancun_shanchu_anniu.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> arg1) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds every detail row from ercenghuoqv, so views and both YC_ lists are cleared first to
     * avoid duplicates on each refresh.
     */
    private void BD_HuoQu_ER() {
        biaodanershuju_xianshikuang.removeAllViews();
        YC_kucunbianhao.clear();
        YC_kucunbianhao_Stkno.clear();
            for (int z=0;z<ercenghuoqv.size();z++){
                // XH is the 1-based row number; scans are matched to this row only when their
                // getBH_ShuLiang equals it as text, e.g. row index 0 matches BH_ShuLiang 1.
                final int XH = z+1;
                final SMCK_ErBiao entity_er = ercenghuoqv.get(z);
                final View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyier2,null);
                final TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
                final TextView bd_er_2 = (TextView) view.findViewById(R.id.bd_er_2);
                final TextView bd_er_3 = (TextView) view.findViewById(R.id.bd_er_3);
                final TextView bd_er_4 = (TextView) view.findViewById(R.id.bd_er_4);
                final TextView bd_er_5 = (TextView) view.findViewById(R.id.bd_er_5);
                final TextView bd_er_6 = (TextView) view.findViewById(R.id.bd_er_6);
                final Button cangku_saomiao_anniu = (Button) view.findViewById(R.id.cangku_saomiao_anniu);
                final LinearLayout dianji_kuang = (LinearLayout) view.findViewById(R.id.dianji_kuang);

                // Only stock barcodes of at least six characters are collected; the two YC_ lists
                // are filled together so their positions stay paired.
                if (!ValidateUtil.isNull(entity_er.getStkBarCode())&&entity_er.getStkBarCode().length() >= 6){
                    YC_kucunbianhao.add(entity_er.getStkBarCode());
                    YC_kucunbianhao_Stkno.add(entity_er.getStkNo());
                }

                bd_er_1.setText(entity_er.getStkNo());
                bd_er_2.setText(entity_er.getStkName());
                bd_er_3.setText(entity_er.getSpec());
                bd_er_4.setText("");
                bd_er_5.setText(entity_er.getDepotName());
                bd_er_6.setText(entity_er.getTrnQty());

                //存放条码数组
                String tiaomashuzu = entity_er.getBarCode();
                // "|||" is turned into a single separator before split, because String.split takes
                // a regex where "|" is special.
                String tiaomaaa = tiaomashuzu.replace("|||", "分");
                String[] tiaomssu = tiaomaaa.split("分");

                int d;
                double shuliang = 0;
                // Sums the quantities of scans that belong to this row and whose barcode is in its
                // bar array.
                for (d = 0;d<TiaoMa_List2.size();d++){
                    String d1 = ""+XH;
                    String d2 = ""+TiaoMa_List2.get(d).getBH_ShuLiang();
                    if (arrayisContantString(entity_er.getBarArray(),TiaoMa_List2.get(d).getTiaoMa())&&d1.equals(d2)){
                        shuliang = addDouble(shuliang,TiaoMa_List2.get(d).getShuLiang());
                    }
                    // When the last scanned code belongs to this row, the row is highlighted and
                    // the loop stops, so scans after that point are not added to the sum.
                    if (!ValidateUtil.isNull(TiaoMa_Hao)&&arrayisContantString(entity_er.getBarArray(),TiaoMa_Hao)&&d1.equals(d2)){
                        double xssl = Double.parseDouble(entity_er.getTrnQty());
                        view.setBackgroundColor(getResources().getColor(R.color.ddlan));
                        break;
                    } else {
                        // Reset on each mismatch, so the final colour depends only on whether the
                        // loop broke on a highlight.
                        view.setBackgroundColor(getResources().getColor(R.color.baise1));
                    }
                }
                bd_er_4.setText(""+shuliang);

                //单据详细数据
                biaodanershuju_xianshikuang.addView(view);

                // row position, captured for the click listener
                final int position = z;
                dianji_kuang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        index = position;
                        String StkNo1 = entity_er.getStkNo();
                        String SeqNo1 = entity_er.getSeqNo();
                        String CangKu = entity_er.getDepotName();
                        Intent intent = new Intent();
                        intent.putExtra("SeqNo",SeqNo1);
                        intent.putExtra("STK",StkNo1);
                        intent.putExtra("XH",XH);
                        intent.putExtra("CANGKU",CangKu);
                        // The whole scan list travels with the intent, so its element type must be
                        // serializable or parcelable for putExtra to accept it.
                        intent.putExtra("TiaoMa_List2",TiaoMa_List2);
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this,anpu_SaoMiao_SanYeMian.class);
                        // Result comes back under request code 556.
                        startActivityForResult(intent,556);
                    }
                });

                //进仓库附加
                cangku_saomiao_anniu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds this row's stock/sequence pair only if no entry already matches
                        // both; duplicates are skipped by the early break.
                        if (kucunjiacangku!=null&&kucunjiacangku.size()!=0){
                            for (int i=0;i<kucunjiacangku.size();i++){
                                if (kucunjiacangku.get(i).getKuCunBiaoHaoXD().equals(entity_er.getStkNo())&&kucunjiacangku.get(i).getSeqNo().equals(entity_er.getSeqNo())){
                                    break;
                                }
                                // Reached only on the last element without a match, so a new entry
                                // is appended once, after every existing one was checked.
                                if (kucunjiacangku.size()-1 == i){
                                    KuCunJiaCangKu jc = new KuCunJiaCangKu();
                                    jc.setKuCunBiaoHaoXD(entity_er.getStkNo());
                                    jc.setSeqNo(entity_er.getSeqNo());
                                    jc.setBarCode(entity_er.getBarCode());
                                    jc.setDepotName(entity_er.getDepotName());
                                    jc.setTrnQty(entity_er.getTrnQty());
                                    kucunjiacangku.add(jc);
                                    // The CangKu_* fields always follow the most recently added
                                    // entry.
                                    ZuiXinKuCunBianHao = entity_er.getStkNo();
                                    CangKu_SEQNP = entity_er.getSeqNo();
                                    CangKu_BarCode = entity_er.getBarCode();
                                    CangKu_DepotName = entity_er.getDepotName();
                                    CangKu_TrnQty = entity_er.getTrnQty();
                                    break;
                                }
                            }
                        } else {
                            KuCunJiaCangKu jc = new KuCunJiaCangKu();
                            jc.setKuCunBiaoHaoXD(entity_er.getStkNo());
                            jc.setSeqNo(entity_er.getSeqNo());
                            jc.setBarCode(entity_er.getBarCode());
                            jc.setDepotName(entity_er.getDepotName());
                            jc.setTrnQty(entity_er.getTrnQty());
                            kucunjiacangku.add(jc);
                            ZuiXinKuCunBianHao = entity_er.getStkNo();
                            CangKu_SEQNP = entity_er.getSeqNo();
                            CangKu_BarCode = entity_er.getBarCode();
                            CangKu_DepotName = entity_er.getDepotName();
                            CangKu_TrnQty = entity_er.getTrnQty();
                        }
                        // Set on every press, even when the entry already existed, so the scanner
                        // result is tied to this row.
                        ChuKuCangKuSaoMiao_KuCunBianHao = entity_er.getStkNo();

                        Intent intent = new Intent();
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
                        // Scanner result returns under request code 887.
                        startActivityForResult(intent, 887);
                    }
                });
            }
        // Blank totals count as zero; non-blank text that is not a number makes parseDouble throw.
        double yiyoushu = ValidateUtil.isNull(zongshuliang.getText().toString()) ==true ? 0 : Double.parseDouble(zongshuliang.getText().toString());
        double zongshu = ValidateUtil.isNull(saomiaoshuliang.getText().toString()) ==true ? 0 : Double.parseDouble(saomiaoshuliang.getText().toString());
        // Scanning stops once the scanned total reaches or passes the expected total.
        if (zongshu >= yiyoushu){
            return;
        }  else {
            //进仓库
            if (kucunjiacangku.size()!=0) {
                Intent intent = new Intent();
                intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
                startActivityForResult(intent, 99);
            }
        }
    }


    private void GetER_yctm(String fangkukuweibianma) {
        //二层货区
        SMCK_ErBiao1 er_yctm = new SMCK_ErBiao1(getStaffno(), fangkukuweibianma);
        NewSender_SM newSender_ercengguan = new NewSender_SM();
        newSender_ercengguan.send(er_yctm, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(final BaseResultEntity<SMCK_ErBiao> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each row's raw BarCode holds several codes joined by "|||". It is split
                        // once here into BarArray, because the row matching below searches
                        // BarArray rather than the raw string. For example, "A|||B" becomes
                        // ["A","B"].
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) result.getRespResult();
                        for (int i = 0; i < ercenghuoqv.size(); i++) {
                            String tiaoma = ercenghuoqv.get(i).getBarCode();
                            // "|||" is first replaced with a single character and then split on
                            // that character, because String.split takes a regular expression and
                            // "|" on its own is a regex operator.
                            tiaoma = tiaoma.replace("|||", "分");
                            ercenghuoqv.get(i).setBarArray(tiaoma.split("分"));
                        }
                        // The rows are rebuilt only after the list has been replaced, so this call
                        // runs on the posted UI runnable.
                        BD_HuoQu_ER_yctm();
                    }
                });

            }

            @Override
            public void onError(Exception e, IRequest<?> target) {
                final Exception e2 = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e2.getMessage());
                    }
                });

            }
        });
    }

    /**
     * Rebuilds the line list from ercenghuoqv. It starts by clearing the displayed views and both
     * stock-code lists, so repeated calls never duplicate rows.
     */
    private void BD_HuoQu_ER_yctm() {
        biaodanershuju_xianshikuang.removeAllViews();
        YC_kucunbianhao.clear();
        YC_kucunbianhao_Stkno.clear();
        for (int i = 0; i < ercenghuoqv.size(); i++) {
            final int XH = i + 1;
            final SMCK_ErBiao entity_er = ercenghuoqv.get(i);
            final View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyier, null);
            TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
            TextView bd_er_2 = (TextView) view.findViewById(R.id.bd_er_2);
            TextView bd_er_3 = (TextView) view.findViewById(R.id.bd_er_3);
            TextView bd_er_4 = (TextView) view.findViewById(R.id.bd_er_4);
            TextView bd_er_5 = (TextView) view.findViewById(R.id.bd_er_5);
            TextView bd_er_6 = (TextView) view.findViewById(R.id.bd_er_6);
            LinearLayout dianjikuang = (LinearLayout) view.findViewById(R.id.dianji_kuang);

            // Only stock barcodes of 6 or more characters are offered later as choices for an
            // unmatched barcode. The two lists are filled in step, so index i refers to the same
            // row in both.
            if (!ValidateUtil.isNull(entity_er.getStkBarCode()) && entity_er.getStkBarCode().length() >= 6) {
                YC_kucunbianhao.add(entity_er.getStkBarCode());
                YC_kucunbianhao_Stkno.add(entity_er.getStkNo());
            }

            bd_er_1.setText(entity_er.getStkNo());
            bd_er_2.setText(entity_er.getStkName());
            bd_er_3.setText(entity_er.getSpec());
            bd_er_4.setText("");
            bd_er_5.setText(entity_er.getDepotName());
            bd_er_6.setText(entity_er.getTrnQty());

            String tiaoma = entity_er.getBarCode();
            tiaoma = tiaoma.replace("|||", "分");
            tiaoma.split("分");
            double saomiao_shuliang_join = 0;
            // A scanned entry counts toward this row only if one of the row's barcodes matches it
            // and the entry's BH_ShuLiang equals the 1-based row number XH. Matching is by
            // position, not by stock number, so reordering the rows changes which scans count
            // where.
            for (int j = 0; j < TiaoMa_List2.size(); j++) {
                String ss = "" + XH;
                String ss2 = "" + TiaoMa_List2.get(j).getBH_ShuLiang();
                if ((arrayisContantString(entity_er.getBarArray(), TiaoMa_List2.get(j).getTiaoMa())) && ss.equals(ss2)) {
                    double jiage = TiaoMa_List2.get(j).getShuLiang();
                    // Quantities are summed with addDouble rather than plain +. For example, two
                    // scans of 1.5 and 2 show "3.5" in column 4.
                    saomiao_shuliang_join = addDouble(saomiao_shuliang_join, jiage);
                }

                // The row holding the most recent barcode, TiaoMa_Hao, is highlighted and the loop
                // stops there. That skips both the remaining sums and the reset to the default
                // colour.
                if (!ValidateUtil.isNull(TiaoMa_Hao) && arrayisContantString(entity_er.getBarArray(), TiaoMa_Hao) && ss.equals(ss2)) {
                    Double.parseDouble(entity_er.getTrnQty());
                    view.setBackgroundColor(getResources().getColor(R.color.ddlan));
                    break;
                }
                // If TiaoMa_List2 is empty, this loop never runs and the row keeps its inflated
                // background.
                view.setBackgroundColor(getResources().getColor(R.color.baise1));
            }
            bd_er_4.setText("" + saomiao_shuliang_join);
            biaodanershuju_xianshikuang.addView(view);

            // The row index is copied into a final local so the click listener can record which
            // row was opened.
            final int aa = i;
            dianjikuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index_yctm = aa;
                    String stkno = entity_er.getStkNo();
                    String KuCunBianMa = entity_er.getSeqNo();
                    String CangKu = entity_er.getDepotName();
                    Intent intent = new Intent();
                    intent.putExtra("SeqNo", KuCunBianMa);
                    intent.putExtra("STK", stkno);
                    intent.putExtra("XH", XH);
                    intent.putExtra("CANGKU", CangKu);
                    intent.putExtra("TiaoMa_List2", TiaoMa_List2);
                    intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, anpu_SaoMiao_SanYeMian.class);
                    // Opens the detail page for one line, passing the whole scanned list and XH.
                    // The result comes back under request code 556.
                    startActivityForResult(intent, 556);
                }
            });

        }

        // An empty total or scanned count is read as 0. Any other text that is not a number throws
        // NumberFormatException out of this method.
        double day1 = ValidateUtil.isNull(zongshuliang.getText().toString()) ? 0 : Double.parseDouble(zongshuliang.getText().toString());
        double day2 = ValidateUtil.isNull(saomiaoshuliang.getText().toString()) ? 0 : Double.parseDouble(saomiaoshuliang.getText().toString());

        // When fewer items are scanned than the total, the list of candidate stock codes is
        // offered. Each call flips the panel's visibility, so two calls in a row hide it again.
        if (day2 < day1) {
            showToast("异常条码增加，请先选择库存编号！");
            if (yichangkucuntiaoma_kuang.getVisibility() == View.GONE) {
                yichangkucuntiaoma_kuang.setVisibility(View.VISIBLE);
            } else {
                yichangkucuntiaoma_kuang.setVisibility(View.GONE);
            }
            yichangkucuntiaoma_kuang.removeAllViews();


            for (int i = 0; i < YC_kucunbianhao.size(); i++) {
                final String text_kucunbianhao = YC_kucunbianhao.get(i).toString();
                final String KKLStkno = YC_kucunbianhao_Stkno.get(i).toString();
                final View view = LayoutInflater.from(this).inflate(R.layout.anpu_suipian_biaodanyier_yckc, null);
                TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
                bd_er_1.setText(text_kucunbianhao);

                yichangkucuntiaoma_kuang.addView(view);

                bd_er_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both fields receive the stock number of the chosen row. The scanner then
                        // opens under request code 33 so the next barcode can be tied to that
                        // stock number.
                        KC_YiChangTiaoMa_ID = KKLStkno;
                        KC_YiChangTiaoMa_ID_Stkno = KKLStkno;
                        yichangkucuntiaoma_kuang.setVisibility(View.GONE);
                        Intent intent = new Intent();
                        intent.setClass(anpu_SaoMiaoChuKu_ZhuYe2.this, CaptureActivity.class);
                        startActivityForResult(intent, 33);
                    }
                });
            }
        }
    }


    /**
     * 获取运输公司
     */
    private void YunShouGongSi_GET() {
        // The transport company is looked up by the text of bfy_1, so bfy_1 must already be filled
        // before this is called.
        YunShuGongSi1 get = new YunShuGongSi1(getStaffno(), bfy_1.getText().toString());
        NewSender_SM newSender_ercengguan = new NewSender_SM();
        newSender_ercengguan.send(get, new RequestListener<YunShuGongSi>() {
            @Override
            public void onReceived(final BaseResultEntity<YunShuGongSi> result,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // This expects a single result. A null result here would throw inside the
                        // posted runnable.
                        yunshugongsi = result.getRespSingResult();
                        yunshugongsi_zi.setText(yunshugongsi.getTrafficCompany());
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> target) {

                final Exception e2 = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e2.getMessage());
                    }
                });

            }
        });
    }

    private void SaoMiaoGuoZhang() {
        try {


            // Posting requires a total quantity. The scanned count is parsed right after without
            // an empty check, so an empty scanned field ends in the outer catch.
            if (ValidateUtil.isNull(zongshuliang.getText().toString())) {
                showToast("没有扫描数量不能过账");
                return;
            }

            String SM_INT = saomiaoshuliang.getText().toString();
            String ZS_INT = zongshuliang.getText().toString();
            Double SMI = Double.parseDouble(SM_INT);
            Double ZSI = Double.parseDouble(ZS_INT);
            if (ZSI > SMI) {
                if (ZSI < SMI) {
                    showToast("扫描数量和总数量不相等，请重新扫描！");
                    return;
                }
            }

            double zongshuliang2 = Double.parseDouble(zongshuliang.getText().toString());
            double saomiaoshuliang2 = ValidateUtil.isNull(saomiaoshuliang.getText().toString()) ? 0 : Double.parseDouble(saomiaoshuliang.getText().toString());

            // A document number must have been chosen before anything is built or sent.
            if (ValidateUtil.isNull(STRDOCNO)) {
                showToast("请选择单据");
                return;
            }

            if (GXK.equals("1")) {
                if (zongshuliang2 < saomiaoshuliang2) {
                    showToast("描数量不能大于总数量。");
                    return;
                }
            }



            //组织一个拼接字符串 传到后台，向扫描条码中插入一条
            String guozhang_tiaoma = "";

            String barcodestatd = "";
            String barcodestatd_ID = "";
            String barcodestatd_TiaoMa = "";
            Double barcodestatd_shuliang = 0d;
            String barcodestatd_CreateDate = "";
            String barcodestatd_CatalogNo = "";
            String barcodestatd_Property1 = "";
            String barcodestatd_Memo1 = "";
            String barcodestatd_Memo2 = "";
            String barcodestatd_StkNo = "";
            String barcodestatd_YiChang = "";
            /**
             * 箱单信息
             */
            String wahtrafficinfo = "";
            String wahtrafficinfo_TotalStkWeight = "0";
            String barcodestatd_depot = "";
            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                barcodestatd_shuliang = TiaoMa_List2.get(i).getShuLiang();
                if (!ValidateUtil.isNull(TiaoMa_List2.get(i).getCatalogNo())) {
                    barcodestatd_CatalogNo = TiaoMa_List2.get(i).getCatalogNo();
                } else {
                    barcodestatd_CatalogNo = TiaoMa_List2.get(i).getCatalogNo();
                }

                if (barcodestatd_shuliang > 0) {
                    barcodestatd_ID = "" + TiaoMa_List2.get(i).getSeqNo();
                    barcodestatd_TiaoMa = "" + TiaoMa_List2.get(i).getTiaoMa();
                    barcodestatd_shuliang = TiaoMa_List2.get(i).getShuLiang();
                    barcodestatd_CreateDate = TiaoMa_List2.get(i).getZHUA_HOU2();
                    barcodestatd_Property1 = TiaoMa_List2.get(i).getZHUA_HOU6();
                    barcodestatd_Memo1 = TiaoMa_List2.get(i).getZHUA_HOU3();
                    barcodestatd_Memo2 = TiaoMa_List2.get(i).getZHUA_HOU4();
                    barcodestatd_StkNo = "" + TiaoMa_List2.get(i).getKuCunBianHao();
                    barcodestatd_CatalogNo = TiaoMa_List2.get(i).getCatalogNo();

                    barcodestatd_YiChang = ValidateUtil.isNull(TiaoMa_List2.get(i).getYiChang()) ? "" : TiaoMa_List2.get(i).getYiChang();


                    String shuliang_11 = "" + barcodestatd_shuliang;
                    // Entries whose quantity text is exactly "0" are skipped. A double formats as
                    // "0.0", never "0", so this branch never matches a positive quantity.
                    if (shuliang_11.equals("0")) {
                        continue;
                    }

                    barcodestatd_depot = TiaoMa_List2.get(i).getCangKuBianHao_XX();

                    // One element per scanned line whose quantity is above zero. The itemindex
                    // carries that line's SeqNo. The memo2 value gets whatever getValue returns
                    // for the key "barcode_StkNo" appended to it. Values are concatenated as they
                    // are, so any quote or angle bracket inside a field ends up in the markup.
                    barcodestatd = "<wahbarcodestatd itemindex=\"" + barcodestatd_ID + "\" barcode=\"" + barcodestatd_TiaoMa + "\""
                            + " trnqty=\"" + barcodestatd_shuliang + "\" seqno=\"1\" createdate=\""
                            + barcodestatd_CreateDate + "\" subseqno=" +
                            "\"1\" StkNo=\"" + barcodestatd_StkNo + "\" Seq=\"" + barcodestatd_CatalogNo + "\""
                            + " Property1=\"" + barcodestatd_Property1 + "\" memo1=\"" + barcodestatd_Memo1 + "\""
                            + " memo2=\"" + barcodestatd_Memo2 + getValue(barcodestatd_TiaoMa + "_" + barcodestatd_StkNo) + "\" YC=\"" + barcodestatd_YiChang + "\" depot=\"" + barcodestatd_depot + "\"></wahbarcodestatd>";

                    guozhang_tiaoma = guozhang_tiaoma + barcodestatd;
                }
            }

            //拼接箱单信息
            wahtrafficinfo = " <wahtrafficinfo TrafficDocNo=\"" + KDDH_shouji + "\" TrafficCompany=\""
                    + yunshugongsi_zi.getText().toString() + "\" TotalStkWeight="
                    + "\"" + wahtrafficinfo_TotalStkWeight + "\"" + "></wahtrafficinfo>";

            guozhang_tiaoma = guozhang_tiaoma + wahtrafficinfo;

            // The progress dialog is dismissed in both the success callback and the error
            // callback.
            dialog.show();


            // The payload goes out with the fixed flag "1", an empty string, and GXK. GXK starts
            // as "0", and only "1" turns on the rule that the scanned count may not exceed the
            // total.
            SaoMiaoChuRuKu_RuKu1 guozhang = new SaoMiaoChuRuKu_RuKu1(getStaffno(), STRDOCNO, STRDOCCODE, guozhang_tiaoma, "1", "", GXK);
            NewSender_SM newSender_ercengguan = new NewSender_SM();
            newSender_ercengguan.send(guozhang, new RequestListener<SM_GZSC>() {
                @Override
                public void onReceived(final BaseResultEntity<SM_GZSC> result, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dialog.dismiss();
                                // On success the posted results are stored and the server message
                                // is shown. Every scan list, label and panel is then reset and the
                                // activity is closed.
                                saomiaoguozhang = (ArrayList<SM_GZSC>) result.getRespResult();
                                showToast(result.getRespMessage());

                                //成功过账后立刻清空当前条码记录
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();

                                zongshuliang.setText("");
                                saomiaoshuliang.setText("");

                                yisaotext1.setText("");
                                yisaotext2.setText("");

                                kd_danhao_kuang.setVisibility(View.GONE);

                                bfy_1.setText("");
                                bfy_2.setText("");
                                bfy_3.setText("");
                                bfy_4.setText("");
                                bfy_5.setText("");
                                bfy_6.setText("");
                                kuaididanhao_zi.setText("");
                                yunshugongsi_zi.setText("");

                                biaodanershuju_xianshikuang.removeAllViews();
                                ruku_anniu.setVisibility(View.GONE);
                                yisaocangku_kuang.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");

                                rukukuang.setVisibility(View.GONE);
                                finish();
                            } catch (Exception ex) {
                                showToast("过账后的提示," + ex.getMessage());
                            }
                            finish();
                        }
                    });
                }

                @Override
                public void onError(Exception e, IRequest<?> target) {
                    final Exception e2 = e;
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            showToast(e2.getMessage());
                        }
                    });

                }
            });
        } catch (Exception ex) {
            showToast("提示" + ex.getMessage());
        }
    }

    private void SaoMiaoGuoZhang_RouKu(){

        // Flag sent with every row: "0" when RKBARCODE is empty, "1" otherwise.
        if(ValidateUtil.isNull(RKBARCODE)){
            RK_BuTongDanJu = "0";
        }else {
            RK_BuTongDanJu = "1";
        }

        if(ValidateUtil.isNull(saomiaoshuliang.getText().toString())){
            showToast("入库条码不能为空！");
            return;
        }

        // A scanned count of zero or less is rejected, so at least one positive count is needed
        // before anything is sent.
        if(Double.parseDouble(saomiaoshuliang.getText().toString())<=0){
            showToast("入库条码不能为空！");
            return;
        }

        //效验扫描条码数量
        String s_s1  = saomiaoshuliang.getText().toString();
        String s_z2  = zongshuliang.getText().toString();

        Double d_s1 = Double.parseDouble(s_s1);
        Double d_z2 = Double.parseDouble(s_z2);

        if(d_z2 > d_s1 && d_z2 < d_s1){
            showToast("扫描数量和总数量不相等，请重新扫描！");
            return;
        }

        //入库就隐藏这些图标
        ruku_anniu.setVisibility(View.GONE);
        ruku_zqc.setVisibility(View.GONE);

        String KCBH = "";

        // Staged mode reads barcodes and quantities from the two comma lists by position. Both
        // lists must have the same length, and TiaoMa_List2 must have at least that many rows, or
        // get(i) and split2[i] throw. For example, "A,B" with "2,5" yields two rows: A with trnqty 2
        // and B with trnqty 5.
        if(RK_ZQC.equals("1")){
            String[] split1 = KCBH_JH.split(",");
            String[] split2 = KCBH_JH_SL.split(",");
            for(int i=0;i<split1.length;i++){
                String szpc = TiaoMa_List2.get(i).getSeqNo();

                // The barcode and StkNo values are the document number and the code joined by ";".
                // Every value is escaped by xmlAttr because the attributes are delimited by single
                // quotes.
                KCBH += "<wahbarcodestatd itemindex='" + xmlAttr(szpc) + "' barcode='" + xmlAttr(bfy_1.getText().toString() + ";" + split1[i]) + "' trnqty='" + xmlAttr(split2[i]) + "' seqno='"+(i+1)+"' createdate='"+ sdf.format(new Date()) +"' subseqno='"+(i+1)+"' StkNo='" + xmlAttr(bfy_1.getText().toString() + ";" + split1[i]) + "' depot='' Property1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu1())+"' memo1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu2())+"' memo2='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu3())+"'></wahbarcodestatd>";
            }
        }else {
            // Normal mode takes every row from TiaoMa_List2, and seqno and subseqno count from 1
            // in list order.
            for(int i=0;i<TiaoMa_List2.size();i++){
                String szpc = "";
                String sxq = "";
                String sPro = "";
                String DiaoBo_Seq = "";
                String CangKuBianHao = "";

                // Empty optional fields are sent as empty attributes instead of being left out.
                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getPiCi())){
                    szpc = TiaoMa_List2.get(i).getPiCi();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getYouXiaoQi())){
                    sxq = TiaoMa_List2.get(i).getYouXiaoQi();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getProperty1())){
                    sPro = TiaoMa_List2.get(i).getProperty1();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getDiaoBo_Seq())){
                    DiaoBo_Seq = TiaoMa_List2.get(i).getDiaoBo_Seq();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getCangKuBianHao_XX())){
                    CangKuBianHao = TiaoMa_List2.get(i).getCangKuBianHao_XX();
                }

                // Rows with a quantity of zero or less are skipped. If every row is skipped, KCBH
                // stays empty and the request is still sent.
                if(TiaoMa_List2.get(i).getShuLiang() > 0){
                    KCBH += "<wahbarcodestatd itemindex='" + xmlAttr(TiaoMa_List2.get(i).getSeqNo()) + "'" +
                            " barcode='" + xmlAttr(TiaoMa_List2.get(i).getTiaoMa()) + "'" +
                            " trnqty='" + TiaoMa_List2.get(i).getShuLiang() + "'" +
                            " seqno='"+(i + 1)+"'" +
                            " createdate='"+ sdf.format(new Date()) +"'" +
                            " subseqno='"+(i + 1)+"'" +
                            " StkNo='" + xmlAttr(TiaoMa_List2.get(i).getKuCunBianHao()) + "'" +
                            " Flag='" + xmlAttr(RK_BuTongDanJu) + "'" +
                            " Seq='" + xmlAttr(DiaoBo_Seq) + "'" +
                            " Remark='" + xmlAttr(FenGe_RKBarCode_Remark) + "'" +
                            " depot='" + xmlAttr(CangKuBianHao) + "'" +
                            " Property1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu1())+"'" +
                            " memo1='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu2())+"'" +
                            " memo2='"+xmlAttr(TiaoMa_List2.get(i).getBeiZhu3())+"'>" +
                            "</wahbarcodestatd>";
                }
            }
        }

        dialog.show();
        // KCBH is a run of wahbarcodestatd elements with no enclosing root element.
        SaoMiaoChuRuKu_RuKu1 r1 = new SaoMiaoChuRuKu_RuKu1(getStaffno(), STRDOCNO, STRDOCCODE,KCBH,"","","");

        NewSender_SM newSender_sm = new NewSender_SM();
        newSender_sm.send(r1, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> arrayResultEntity, IRequest<?> request) {
                // All view changes in the callbacks go through MyPost rather than running directly
                // in the listener.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();

                        // The response list replaces saomiaoguozhang, and nothing else in this
                        // method reads it.
                        saomiaoguozhang = (ArrayList<SM_GZSC>) arrayResultEntity.getRespResult();

                        showToast("入库成功");

                        //清除数据
                        TiaoMa_List.clear();

                        TiaoMa_List2.clear();

                        zongshuliang.setText("");
                        saomiaoshuliang.setText("");

                        bfy_1.setText(""); //单据编号
                        bfy_2.setText(""); //单据信息
                        bfy_3.setText(""); //单据信息
                        bfy_4.setText(""); //单据信息
                        bfy_5.setText(""); //单据信息
                        bfy_6.setText(""); //单据信息
                        kuaididanhao_zi.setText("");
                        cangkuxianshi_zi.setText("");
                        yisaotext1.setText("");
                        yisaotext2.setText("");
                        yunshugongsi_zi.setText("");

                        biaodanershuju_xianshikuang.removeAllViews();

                        ruku_anniu.setVisibility(View.GONE);
                        ruku_zqc.setVisibility(View.GONE);
                        guozhang_anniu.setVisibility(View.VISIBLE);
                        guangkang_zouqi.setVisibility(View.VISIBLE);

                        //入库清除
                        rukuxinghao.setText("");
                        rukukuang.setVisibility(View.GONE);

                        // The screen closes after every successful stock-in.
                        finish();

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                        ruku_anniu.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

    }

    private void SaoMiaoGuoZhang_BoHui() {

        // A reject needs a selected document and a non-empty reason. Either missing stops the call
        // before any request.
        if (ValidateUtil.isNull(STRDOCNO)) {
            showToast("请选择单据。");
            return;
        }

        if (ValidateUtil.isNull(bhyy_beizhu.getText().toString())) {
            showToast("驳回原因不能为空。");
            return;
        }

        // The reason text is sent as typed; no xmlAttr escaping is applied to it.
        SM_GZSC1 r1 = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE,"","3",bhyy_beizhu.getText().toString(),"");

        NewSender_SM newSender_sm = new NewSender_SM();
        newSender_sm.send(r1, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> arrayResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        saomiaoguozhang = (ArrayList<SM_GZSC>) arrayResultEntity.getRespResult();

                        showToast("过账成功");

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }

    /**
     * Builds the view action that onStart and onStop pass to the App Indexing API. Both calls must
     * receive an equivalent action so that start and end match.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder().setName("anpu_SaoMiaoChuKu_ZhuYe2 Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Connect comes before start, and in onStop end comes before disconnect, so the indexing
        // call always has a connected client.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Returns "" in place of a value that ValidateUtil.isNull rejects, so callers can concatenate
     * without a null check.
     */
    public String getValue(String key) {
        String value = userInfo.getAsString(key);
        if (ValidateUtil.isNull(value)) {
            value = "";
        }
        return value;
    }

    private void Get_DaYinMoBan() {

        // Templates are tied to the document type in MoBan_DocCode, so nothing is fetched until a
        // document is chosen.
        if(ValidateUtil.isNull(MoBan_DocCode)){
            showToast("请先选择单据");
            return;
        }

        DaYinMoBan1 r1 = new DaYinMoBan1(MoBan_DocCode,getStaffno());
        NewSender_SM newSender = new NewSender_SM();
        newSender.send(r1, new RequestListener<DaYinMoBan>() {

            @Override
            public void onReceived(BaseResultEntity<DaYinMoBan> arrayResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // The fetched list replaces the previous one, and the checkbox rows are
                        // rebuilt from it.
                        huoqu_dayinmoban = (ArrayList<DaYinMoBan>) arrayResultEntity.getRespResult();

                        //打印模板
                        DaYinMoBan_XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void DaYinMoBan_XianShi() {
        // The check boxes are rebuilt with the list, so gouxuan_list stays in step with
        // huoqu_dayinmoban however often the drop-down is opened.
        dayin_xialakuang2.removeAllViews();
        gouxuan_list.clear();
        for (int i = 0; i < huoqu_dayinmoban.size(); i++) {
            final DaYinMoBan model = huoqu_dayinmoban.get(i);
            final View cv = LayoutInflater.from(this).inflate(
                    R.layout.anpu_suipian_dayinmoban, null);
            CheckBox cb = (CheckBox) cv.findViewById(R.id.cem_gxk);

            TextView pl = (TextView) cv.findViewById(R.id.zi);
            pl.setText(model.getTempletName());

            //存入arraylist，用于防止checkbox错位
            gouxuan_list.add(cb);

            dayin_xialakuang2.addView(cv);
        }
    }

    /**
     * 拼接勾选的打印模板并提交打印
     */
    private void DaYinMoBan_XianShi2() {

        if(ValidateUtil.isNull(MoBan_DocCode)){
            showToast("请先选择单据");
            return;
        }

        //防止重复勾选累计
        MoBan_MC.clear();
        MoBan_ID.clear();
        MoBan_BBH.clear();

        for(int i=0;i<gouxuan_list.size();i++){

            // This assumes gouxuan_list is no longer than huoqu_dayinmoban; otherwise get(i)
            // throws.
            DaYinMoBan model2 = huoqu_dayinmoban.get(i);

            if(gouxuan_list.get(i).isChecked()){
                // The first checked entry has no prefix and later entries are prefixed with ",",
                // so joining gives "A,C" when templates A and C are checked.
                if(MoBan_ID.size() == 0){

                    MoBan_MC.add(model2.getTempletName());
                    MoBan_ID.add(model2.getTempletValue());
                    MoBan_BBH.add(model2.getVersion());
                }else {
                    MoBan_MC.add("," + model2.getTempletName());
                    MoBan_ID.add("," + model2.getTempletValue());
                    MoBan_BBH.add("," + model2.getVersion());
                }
            }
        }

        // A single selection overwrites the joined fields. Several selections are appended to
        // whatever the fields already hold, which is empty only after a successful print at 549.
        if(MoBan_ID.size() == 1){
            for(int z=0;z<MoBan_ID.size();z++){
                MoBan_PinJie1 = MoBan_MC.get(z).toString();
                MoBan_PinJie2 = MoBan_ID.get(z).toString();
                MoBan_PinJie3 = MoBan_BBH.get(z).toString();
            }
        }else{
            for(int z=0;z<MoBan_ID.size();z++){
                MoBan_PinJie1 += MoBan_MC.get(z).toString();
                MoBan_PinJie2 += MoBan_ID.get(z).toString();
                MoBan_PinJie3 += MoBan_BBH.get(z).toString();
            }
        }

        // SetDaYin refuses to send when no template was checked, because MoBan_PinJie1 is then
        // empty.
        SetDaYin();
    }

    /**
     * "&" is replaced first so the entities added by the later replacements are not escaped again.
     * For example, "a<b" becomes "a&amp;lt;b" if the order is reversed, and "a&lt;b" as written. A
     * null value becomes the text "null".
     */
    private static String xmlAttr(Object value) {
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private void SetDaYin(){

        if(ValidateUtil.isNull(MoBan_PinJie1)){
            showToast("请勾选模板后再打印！");
            return;
        }

        String PrintMessage2 = "";
        // Builds one DataM element carrying all checked templates as the comma-joined name, value
        // and version lists. The three lists stay aligned by position.
        PrintMessage2 = "<root><DataM DocNo='" + xmlAttr(bfy_1.getText().toString()) + "' DocCode='" + xmlAttr(MoBan_DocCode)
                + "' TempletName='" + xmlAttr(MoBan_PinJie1) + "' TempletValue='" + xmlAttr(MoBan_PinJie2) + "' Version='" + xmlAttr(MoBan_PinJie3)
                + "' StaffNo='" + xmlAttr(getStaffno()) + "' PrinterNo='" + xmlAttr(DianNao_BH) + "'></DataM></root>";

        DaYin1 r1 = new DaYin1(PrintMessage2);
        NewSender_SM newSender = new NewSender_SM();
        newSender.send(r1, new RequestListener<DaYin>() {

            @Override
            public void onReceived(BaseResultEntity<DaYin> arrayResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dayin = (ArrayList<DaYin>) arrayResultEntity.getRespResult();

                        showToast("打印数据已提交成功");

                        // The printer number is saved only after a successful submit, under the
                        // key "dayinji9".
                        userInfo_xqf.edit().putString("dayinji9", DianNao_BH).commit();
                        // The joined template fields are reset so the next print starts from empty
                        // strings.
                        MoBan_PinJie1 = "";
                        MoBan_PinJie2 = "";
                        MoBan_PinJie3 = "";

                        // The checkbox references are dropped after printing, so the template list
                        // must be fetched again before the next print.
                        gouxuan_list.clear();

                        dayin_xialakuang2.setVisibility(View.GONE);

                        //打印日志
                        DaYinRiZhi();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Builds the barcode rows and traffic info from TiaoMa_List2 and the screen, then sends them
     * as a temporary save. It closes the activity once the server answers.
     */
    private void ZanCunBaoCun() {
        try {
            // An empty total stops the save before any number is parsed.
            if(ValidateUtil.isNull(zongshuliang.getText().toString())){
                showToast("没有扫描数量不能过账");
                return;
            }

            String beginDate = saomiaoshuliang.getText().toString();//扫描的数量
            String endDate = zongshuliang.getText().toString();//总数量


            if(ValidateUtil.isNull(beginDate))
            {
                showToast("条码数量不能小于一个！");
                return;
            }

            // Non-numeric text in either count throws NumberFormatException, which is reported by
            // the catch at the end of this method.
            Double shuliang=Double.parseDouble(beginDate);
            Double shuliang2=Double.parseDouble(endDate);

            if(shuliang2 > shuliang && shuliang2 < shuliang)
            {
                showToast("扫描数量和总数量不相等，请重新扫描！");
                return;
            }


            double output = Double.parseDouble(zongshuliang.getText().toString());// 总数量
            // An empty scanned count is treated as 0 here.
            double input = ValidateUtil.isNull(saomiaoshuliang.getText().toString())?0:Double.parseDouble(saomiaoshuliang.getText().toString());// 扫描总数量
            // A document number must have been chosen before anything is sent.
            if (ValidateUtil.isNull(STRDOCNO)) {
                showToast("请选择单据");
                return;
            }

            if(GXK.equals("1"))//判断是否已经更新过
            {

                // Once the barcodes have been updated (GXK is "1"), the scanned count may equal
                // but not exceed the total.
                if(output>=input)
                {

                }
                else
                {
                    showToast("描数量不能大于总数量。");
                    return;
                }


            }
            else
            {
                if (ValidateUtil.isNull(zongshuliang.getText().toString())) {

                }
                else
                {
                    double TotalQuantity = Double.parseDouble(zongshuliang.getText().toString());
                }

                if (ValidateUtil.isNull(saomiaoshuliang.getText().toString())) {

                }
                else
                {
                    double TotalQuantity = Double.parseDouble(saomiaoshuliang.getText().toString());
                }

            }

            // Values are pasted into double-quoted attributes without escaping, so a tracking
            // number or carrier name containing a double quote or '<' changes the markup.
            String BIll1 = " <wahtrafficinfo TrafficDocNo=\"" + KDDH_shouji+ "\" ";
            BIll1 = BIll1 + "TrafficCompany=\"" + yunshugongsi_zi.getText().toString() + "\" ";
            BIll1 = BIll1 + "TotalStkWeight=\"0\"";
            BIll1 = BIll1 + "></wahtrafficinfo>";
            String BIll = "";

            for (int i = 0; i < TiaoMa_List2.size(); i++) {
                Double billNo = TiaoMa_List2.get(i).getShuLiang();
                String billNo_KUCBH="";
                Double ChuanZhi=0.0;

                if (ValidateUtil.isNull(TiaoMa_List2.get(i).getCatalogNo())) {
                    billNo_KUCBH="";
                }
                else
                {
                    billNo_KUCBH=TiaoMa_List2.get(i).getCatalogNo();
                }
                // Only rows with a quantity above zero are written. A null quantity throws while
                // unboxing, and the outer catch turns that into a toast before anything is sent.
                if(billNo>ChuanZhi)
                {
                    String shuliang_2="";

                    shuliang_2=shuliang_2+TiaoMa_List2.get(i).getShuLiang();
                    // 异常情况
                    String YC ="";
                    if(ValidateUtil.isNull(TiaoMa_List2.get(i).getYiChang()))
                    {
                        YC=YC +"";
                    }
                    else
                    {
                        YC=TiaoMa_List2.get(i).getYiChang();
                    }

                    if(!shuliang_2.equals("0"))
                    {
                        String Content = "<wahbarcodestatd itemindex=\"" + TiaoMa_List2.get(i).getSeqNo() + "\" ";
                        Content = Content + "barcode=\"" + TiaoMa_List2.get(i).getTiaoMa() + "\" ";
                        Content = Content + "trnqty=\"" + TiaoMa_List2.get(i).getShuLiang() + "\" ";
                        Content = Content + "seqno=\"1\" ";
                        Content = Content + "createdate=\"" + TiaoMa_List2.get(i).getZHUA_HOU2() + "\" ";
                        Content = Content + "subseqno=\"1\" ";
                        Content = Content + "StkNo=\"" + TiaoMa_List2.get(i).getKuCunBianHao() + "\" ";
                        Content = Content + "Seq=\"" + TiaoMa_List2.get(i).getCatalogNo() + "\" ";
                        Content = Content + "Property1=\"" + TiaoMa_List2.get(i).getZHUA_HOU6() + "\" ";
                        Content = Content + "memo1=\"" + TiaoMa_List2.get(i).getZHUA_HOU3() + "\" ";
                        // memo2 joins getZHUA_HOU4() directly with the value stored under the key
                        // "barcode_stockno". For barcode A1 and stock number S9 the key is
                        // "A1_S9". No separator is inserted between the two parts.
                        Content = Content + "memo2=\"" + TiaoMa_List2.get(i).getZHUA_HOU4()+getValue(TiaoMa_List2.get(i).getTiaoMa()+"_"+TiaoMa_List2.get(i).getKuCunBianHao()) + "\" ";
                        Content = Content + "YC=\"" + YC + "\" ";
                        Content = Content + "depot=\"" + TiaoMa_List2.get(i).getCangKuBianHao_XX()+ "\"";
                        Content = Content + "></wahbarcodestatd>";

                        BIll = BIll + Content;
                    }

                }

            }
            // The barcode rows come first and the single wahtrafficinfo element is appended after
            // them, so the document has no common root element.
            String document = BIll+ BIll1;

            String XinXi = "1";
            dialog.show();

            // This request passes XinXi "1" and the current GXK flag. The inbound save below sends
            // empty strings in those two positions.
            ZanCunBaoCun_ShuJu1 zancun = new ZanCunBaoCun_ShuJu1(getStaffno(), STRDOCNO, STRDOCCODE, document, XinXi, "",GXK);
            new NewSender_SM().send(zancun, new RequestListener<SM_GZSC>() {
                @Override
                public void onReceived(BaseResultEntity<SM_GZSC> result,
                                       IRequest<?> request) {
                    final BaseResultEntity<SM_GZSC> t = result;
                    // The dialog, toasts and finish run inside the posted Runnable rather than
                    // directly in the network callback.
                    MyPost.post(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                dialog.dismiss();
                                saomiaoguozhang = (ArrayList<SM_GZSC>) t.getRespResult();
                                showToast("暂存成功！");
                                // On success the activity closes. If reading the result throws, a
                                // toast is shown and the finish below still closes it.
                                finish();
                            } catch (Exception ex) {
                                showToast("过账后的提示,"+ex.getMessage());
                            }
                            finish();
                        }
                    });


                }

                @Override
                public void onError(Exception e, IRequest<?> request) {
                    final Exception ex = e;
                    MyPost.post(new Runnable() {

                        @Override
                        public void run() {
                            dialog.dismiss();
                            showToast(ex.getMessage());
                        }
                    });
                }
            });

        } catch (Exception ex) {
            showToast("提示"+ex.getMessage());
        }
    }


    /**
     * Requests the print log for the template and document, passing "7" as the last argument. The
     * result replaces dayin.
     */
    private void DaYinRiZhi() {
        DaYinRiZhi1 WeiZhi = new DaYinRiZhi1(MoBan_DocCode,STRDOCNO,getStaffno(),"7");
        new NewSender_SM().send(WeiZhi, new RequestListener<DaYin>() {

            @Override
            public void onReceived(BaseResultEntity<DaYin> result, IRequest<?> request) {
                final BaseResultEntity<DaYin> t = result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The whole list is replaced, not merged.
                        dayin = (ArrayList<DaYin>)t.getRespResult();

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception ex = e;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                    }
                });

            }
        });
    }

    /**
     * Looks up the warehouse for CangKu_PD and keeps its depot string.
     */
    private void GetSuoYouCangKu() {
        SuoYouCangKu1 WeiZhi = new SuoYouCangKu1(CangKu_PD);
        new NewSender_SM().send(WeiZhi, new RequestListener<SuoYouCangKu>() {

            @Override
            public void onReceived(BaseResultEntity<SuoYouCangKu> result, IRequest<?> request) {
                final BaseResultEntity<SuoYouCangKu> t = result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A single object is expected. SuoYouCangKu_String is changed only when
                        // the depot is non-null, so a null depot keeps the previous value.
                        syck_list = t.getRespSingResult();
                        if(syck_list.getDepot()!=null)
                        {
                            SuoYouCangKu_String=syck_list.getDepot();
                        }


                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception ex = e;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                    }
                });

            }
        });
    }



    /**
     * Builds the inbound barcode document and sends it as a temporary save. On success it clears
     * all scan state and closes the activity.
     */
    private void RouKu_ZanCun_BaoCun() {

        // Flag becomes "1" when an RKBARCODE is already held and "0" otherwise. It is written into
        // every row of the non-cached branch.
        if(ValidateUtil.isNull(RKBARCODE))//判断是否是缓存过
        {
            RK_BuTongDanJu="0";
        }
        else
        {
            RK_BuTongDanJu="1";
        }

        String beginDate = saomiaoshuliang.getText().toString();
        String endDate = zongshuliang.getText().toString();


        if(ValidateUtil.isNull(beginDate))
        {
            showToast("扫描条码数量不能小于一个！");
            return;
        }

        // These parses are not wrapped in a try here. An empty or non-numeric total text throws
        // straight out of this method.
        Double shuliang=Double.parseDouble(beginDate);
        Double shuliang2=Double.parseDouble(endDate);


        if(ValidateUtil.isNull(saomiaoshuliang.getText().toString()))
        {
            showToast("入库条码不能为空！");
            return;
        }
        else
        {
            // Zero or a negative scanned count is rejected the same way as an empty one.
            if(Double.parseDouble(saomiaoshuliang.getText().toString())<=0)
            {
                showToast("入库条码不能为空！");
                return;
            }
        }

        // Both action buttons are hidden before sending so the save cannot be started twice.
        // onError shows only ruku_anniu again.
        ruku_anniu.setVisibility(View.GONE);
        ruku_zqc.setVisibility(View.GONE);
        String Document = "";

        if(RK_ZQC.equals("1"))//判断是否是缓存过
        {



            // Cached path: stock numbers and their quantities are parallel comma lists. split2 and
            // TiaoMa_List2 must each have at least as many entries as split1, or indexing throws.
            String[] split1 = KCBH_JH.split(",");
            String[] split2= KCBH_JH_SL.split(",");

            for (int i = 0; i < split1.length; i++) {

                // seqno and subseqno are the 1-based list position.
                int seqno=i+1;
                String itemindex = "";
                itemindex = itemindex + TiaoMa_List2.get(i).getSeqNo();
                String barcode = "";


                // The barcode is the text of bfy_1, then ';', then the stock number. For "B7" and
                // "S1" this gives "B7;S1". StkNo below repeats the same value.
                barcode =bfy_1.getText().toString()+ ";"+  split1[i];


                // This method writes single-quoted attributes, unlike the double quotes used in
                // ZanCunBaoCun.
                String Content = "<wahbarcodestatd itemindex='" + itemindex + "' ";
                Content = Content + "barcode='" + barcode + "' ";//条码
                Content = Content + "trnqty='" + split2[i] + "' ";//条码数量
                Content = Content + "seqno='"+seqno+"' ";
                // createdate is today's date only (yyyy-MM-dd), not the scan time.
                Content = Content + "createdate='"+sdf.format(new Date())+"' ";//时间
                Content = Content + "subseqno='"+seqno+"' ";
                Content = Content + "StkNo='"+bfy_1.getText().toString()+ ";"+split1[i]+"' ";
                Content = Content + "depot='' ";
                Content = Content + "Property1='"+TiaoMa_List2.get(i).getBeiZhu1()+"' ";
                Content = Content + "memo1='"+TiaoMa_List2.get(i).getBeiZhu2()+"' ";
                Content = Content + "memo2='"+TiaoMa_List2.get(i).getBeiZhu3()+"'";
                Content = Content + "></wahbarcodestatd>";
                Document = Document + Content;
            }

        }
        else
        {

            // Non-cached path: one row per list entry with a positive quantity. Empty DiaoBo_Seq
            // and warehouse values become empty attributes.
            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getPiCi()))//批次
                {
                    TiaoMa_List2.get(i).getPiCi();
                }


                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getYouXiaoQi()))
                {
                    TiaoMa_List2.get(i).getYouXiaoQi();
                }

                if(!ValidateUtil.isNull(TiaoMa_List2.get(i).getProperty1()))
                {
                    TiaoMa_List2.get(i).getProperty1();
                }


                String diaobo_seq="";
                if(ValidateUtil.isNull(TiaoMa_List2.get(i).getDiaoBo_Seq()))
                {
                    diaobo_seq="";
                }
                else
                {
                    diaobo_seq=TiaoMa_List2.get(i).getDiaoBo_Seq();
                }

                String quediao="";
                if(ValidateUtil.isNull(TiaoMa_List2.get(i).getCangKuBianHao_XX()))
                {
                    quediao="";
                }
                else
                {
                    quediao=TiaoMa_List2.get(i).getCangKuBianHao_XX();
                }


                // A null quantity here throws while unboxing. Nothing in this method catches it.
                Double billNo_shuliang = TiaoMa_List2.get(i).getShuLiang();

                Double cc=0.0;
                if(billNo_shuliang>cc)
                {


                    // seqno counts skipped rows as well. If row 2 has zero quantity, the written
                    // rows get seqno 1 and 3.
                    int seqno=i+1;
                    String itemindex = "";
                    itemindex = itemindex + TiaoMa_List2.get(i).getSeqNo();


                    String barcode = "";
                    barcode =  TiaoMa_List2.get(i).getTiaoMa();

                    String trnqty = "";
                    trnqty = trnqty + TiaoMa_List2.get(i).getShuLiang();

                    String createdate = "";

                    createdate =sdf.format(new Date());

                    String Content = "<wahbarcodestatd itemindex='" + itemindex + "' ";
                    Content = Content + "barcode='" + barcode + "' ";//条码
                    Content = Content + "trnqty='" + trnqty + "' ";//条码数量
                    Content = Content + "seqno='"+seqno+"' ";
                    Content = Content + "createdate='"+createdate+"' ";//时间
                    Content = Content + "subseqno='"+seqno+"' ";
                    Content = Content + "StkNo='"+TiaoMa_List2.get(i).getKuCunBianHao()+"' ";
                    Content = Content + "Flag='"+RK_BuTongDanJu+"' ";
                    Content = Content + "Seq='"+diaobo_seq+"' ";
                    Content = Content + "Remark='"+FenGe_RKBarCode_Remark+"' ";
                    Content = Content + "depot='"+quediao+"' ";
                    Content = Content + "Property1='"+TiaoMa_List2.get(i).getBeiZhu1()+"' ";
                    Content = Content + "memo1='"+TiaoMa_List2.get(i).getBeiZhu2()+"' ";
                    Content = Content + "memo2='"+TiaoMa_List2.get(i).getBeiZhu3()+"'";
                    Content = Content + "></wahbarcodestatd>";
                    Document = Document + Content;
                }

            }

        }



        dialog.show();

        // The last three arguments are empty in this call, unlike the save in ZanCunBaoCun.
        ZanCunBaoCun_ShuJu1 zancun = new ZanCunBaoCun_ShuJu1(getStaffno(), STRDOCNO, STRDOCCODE, Document, "", "","");
        new NewSender_SM().send(zancun, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> result,
                                   IRequest<?> request) {
                final BaseResultEntity<SM_GZSC> t = result;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                        saomiaoguozhang = (ArrayList<SM_GZSC>) t
                                .getRespResult();

                        showToast("入库暂存成功");
                        // All scan lists, text fields and the detail container are reset before
                        // finishing. The button visibility is put back to its post-save state.
                        TiaoMa_List.clear();
                        TiaoMa_List2.clear();
                        zongshuliang.setText("");
                        saomiaoshuliang.setText("");
                        bfy_1.setText("");
                        bfy_2.setText("");
                        bfy_3.setText("");
                        bfy_4.setText("");
                        bfy_5.setText("");
                        bfy_6.setText("");
                        kuaididanhao_zi.setText("");
                        cangkuxianshi_zi.setText("");
                        yisaotext1.setText("");
                        yisaotext2.setText("");
                        yunshugongsi_zi.setText("");
                        biaodanershuju_xianshikuang.removeAllViews();
                        ruku_anniu.setVisibility(View.GONE);

                        ruku_zqc.setVisibility(View.GONE);
                        guozhang_anniu.setVisibility(View.VISIBLE);
                        guangkang_zouqi.setVisibility(View.VISIBLE);
                        rukuxinghao.setText("");
                        rukukuang.setVisibility(View.GONE);
                        finish();

                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                final Exception ex = e;
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(ex.getMessage());
                        // Only the inbound button is shown again after a failure. ruku_zqc stays
                        // hidden.
                        ruku_anniu.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

}
