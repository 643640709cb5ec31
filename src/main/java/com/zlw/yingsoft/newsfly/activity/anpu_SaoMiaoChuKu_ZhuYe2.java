package com.zlw.yingsoft.newsfly.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.appindexing.AppIndex;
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
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Er_;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Scanning screen for outbound stock; onCreate loads locally stored level-one and level-two scan
 * data, then fetches warehouses and level-two data for the document number passed in the intent.
 */
public class anpu_SaoMiaoChuKu_ZhuYe2 extends BaseActivity implements View.OnClickListener {
    public static final String SCANNER_READ = "SCANNER_READ";
    private SMCK_ZhuBiao entity_yi;
    private SMCK_ZhuBiao yichenghuoqv;
    private Button reback;
    private TextView bfy_1, bfy_2, bfy_3, bfy_4, bfy_5, bfy_6, kuaididanhao_zi, yunshugongsi_zi, diannao_zi, moban_zi, dnhao1, dnhao2, dnhao3, dnhao4, dnhao5, cangkuxianshi_zi, rukuxinghao, cangkusaomiao_xuanze;
    private LinearLayout dayin_xialakuang1, dayin_xialakuang2, zancun_anniu2, kd_danhao_kuang, guangkang_zouqi, ruku_zqc, mobanshengcheng_anniu, dayin_anniu, xz_y_anniu, cangkusaomiao_anniu, zancun_shanchu_anniu, ruku_anniu, lanya_dayin_anniu2, bohui_anniu, diannao_anniu, lanya_dayin_anniu, xiangqing_an, guozhang_anniu, saomazancun_anniu, chuku_cangku_xiangqing, chukuyisaocangku, zancun_anniu, congxiansm_anniu, moban_anniu, rukukuang, chanchu_kd, saomiaokuaidi_anniu, saomiao_anniu;
    private LinearLayout shushu_k, shushu_tm, yisaokuang, yichangtiaoma_anniu, yichangkucuntiaoma_kuang, biaodanershuju_xianshikuang, tiaoma_shuliang_cangku_xiangqing, yisaocangku_kuang, bh_yy_kuang;
    private TextView zongshuliang, saomiaoshuliang;
    private EditText shushu_neirong, bhyy_beizhu;
    private Button shushu_anniu;
    private CheckBox checkBox, checbox_rk;
    private TextView yisaotext1, yisaotext2;
    private GoogleApiClient client;
    private BarcodeManager mBarcodeManager;
    private KuaiDi_DanHao kuaidi_danhao;
    private SM_ZhuBiao_Er_ sm_zhuBiao_er;
    private SM_ZhuBiao_Yi_ sm_zhubiao_yi;
    private String ruku_cangkusaomiao_list;
    private ArrayList<SMCK_ZhuBiao> yichenghuoqv_bd = new ArrayList<SMCK_ZhuBiao>();
    private ArrayList<SMCK_ErBiao> bendishuju_er = new ArrayList<SMCK_ErBiao>();
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();
    /**
     * String flag; "0" is the initial state.
     */
    private String SHIFU_GZ = "0";
    private ArrayList<String> KD_tiaoma = new ArrayList<String>();
    private String KD_ID = "";
    private ProgressDialog dialog;
    private String CangKuXuanZe_SaoMiao = "";
    private String DOCTYPE = "";
    private String DOC_CODE = "";
    private String KDDH_shouji = "";
    private ArrayList<KuaiDi_Hao> kuaidi_danhao_list = new ArrayList<KuaiDi_Hao>();
    private YunShuGongSi yunshugongsi;

    private String YI_1 = "", YI_2 = "", YI_3 = "", YI_4 = "", YI_5 = "", YI_6 = "";
    private String FYI_XX = "";
    private ArrayList<Get_ZanCunShuJu1> get_zanhuanshuju = new ArrayList<Get_ZanCunShuJu1>();
    private String XMOBanHao = "";
    private String FER_1 = "";
    private String FER_2 = "";
    private String FER_3 = "";
    private String FER_4 = "";
    private String FER_5 = "";
    private String FER_6 = "";
    private String FER_7 = "";
    private String KCBH_JH = "";
    private String KCBH_JH_SL = "";
    private String BK_RKBarCode = "";
    private String TiaoMa_Hao_YH = "";
    private String TiaoMa_Hao = "";
    private String PanDuanDanJuHao = "";
    private ArrayList<String> TiaoMa_List = new ArrayList<String>();
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();
    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<SM_GZSC>();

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
    private String STRDOCNO = "";
    private String STRDOCCODE = "";
    private ArrayList<String> RuKuHao = new ArrayList<String>();
    private String TiaoMa_ID = "";
    private String RK_KC_Sl = "";
    /**
     * Set to "1" or "0" by the checkBox listener.
     */
    private String GXK = "0";
    /**
     * Set to "1" or "0" by the checbox_rk listener.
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

    private ArrayList<DaYinMoBan> huoqu_dayinmoban = new ArrayList<DaYinMoBan>();
    private ArrayList<String> MoBan_MC = new ArrayList<String>();
    private ArrayList<String> MoBan_ID = new ArrayList<String>();
    private ArrayList<String> MoBan_BBH = new ArrayList<String>();
    private ArrayList<CheckBox> gouxuan_list = new ArrayList<CheckBox>();
    private String FH_TMS = "";
    private String CHU_RU_KU = "";

    /**
     * Starts as "1"; kept as a string flag like the others.
     */
    private String PanDuan_DiaoYongYiCi = "1";

    private ArrayList<DaYin> dayin = new ArrayList<DaYin>();

    private ArrayList<String> YC_kucunbianhao = new ArrayList<String>();
    private ArrayList<String> YC_kucunbianhao_Stkno = new ArrayList<String>();

    private String KC_YiChangTiaoMa_ID = "";
    private String KC_YiChangTiaoMa_ID_Stkno = "";


    private String MoBan_DocCode = "";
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
    private String ZHUA_HOU3 = "";
    private String ZHUA_HOU4 = "";
    private String ZHUA_HOU6 = "";
    private String ZHUA_HOU2 = "";


    private SuoYouCangKu syck_list;

    private String SuoYouCangKu_String = "";


    private ArrayList<KuCunJiaCangKu> kucunjiacangku = new ArrayList<KuCunJiaCangKu>();
    private String CangKu_SEQNP = "";// 仓库编号
    private String CangKu_BarCode = "";// 仓库编号Bcon码
    private String CangKu_DepotName = "";// 仓库名称
    private String CangKu_TrnQty = "";// 查仓库编号库存
    private String ZuiXinKuCunBianHao = "";
    private String ChuKuCangKuSaoMiao_KuCunBianHao = "";
    private String RK_BuTongDanJu = "";//入库不同单据
    private String PanDuanLaoXinDanJu_DanJuHao="";
    private String FenGe_RKBarCode_Remark="";//分割xo或审核单号的。

    private ArrayList<TextView> XuYaoSaoMiao1=new ArrayList<TextView>();
    private int index=0;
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
        userInfo_xqf = getSharedPreferences("xinqifei_yipu",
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

}
