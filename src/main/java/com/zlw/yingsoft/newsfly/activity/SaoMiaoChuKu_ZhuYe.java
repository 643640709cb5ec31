/*
 * Runs a barcode scanning screen for one document at a time: a first code or a picked document
 * loads its header through GetYI, then its rows, and later codes become entries in TiaoMa_List2
 * keyed by barcode, stock number and 1-based row position. CHU_RU_KU is set from the header's
 * DocCode and chooses between two kinds of counting. For stock-out ("8") a code must belong to a
 * row, and each row is capped at its quantity; for stock-in, codes are counted against a picked
 * stock number. Child screens return through onActivityResult by request code, and most counted
 * scans reopen the scanner. Posting sends the entries as XML through SM_GZSC1 and resets the
 * screen when the reply arrives.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;
import com.zlw.yingsoft.newsfly.entity.PanDuanCangKu;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.entity.YunShuGongSi;
import com.zlw.yingsoft.newsfly.network.SMCK_ErBiaojt1;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.network.SM_GZSC1;
import com.zlw.yingsoft.newsfly.network.YunShuGongSi1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Er_;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 扫描出库页面
 */
public class SaoMiaoChuKu_ZhuYe extends BaseActivity implements View.OnClickListener {
    public static final String SCANNER_READ = "SCANNER_READ";

    /**
     * Created once in initview and reused: shown just before a post request is sent and dismissed
     * in both the success and the error callback of that request.
     */
    private ProgressDialog dialog;

    /**
     * App indexing client built in onCreate; onStart connects it and starts the view action, and
     * onStop ends the action before disconnecting.
     */
    private GoogleApiClient client;

    private BarcodeManager mBarcodeManager;

    private Button reback, shushu_anniu;
    private TextView yunshugongsi_zi, saomiaoshuliang, zongshuliang, rukuxinghao, bfy_1, bfy_2, bfy_3, bfy_4, bfy_5,
            bfy_6, yisaotext1, yisaotext2;

    private LinearLayout xz_y_anniu, guozhang_anniu, saomiaokuaidi_anniu, bohui_anniu, biaodanershuju_xianshikuang,
            shushu_k, saomazancun_anniu, saomiao_anniu, xiangqing_an, congxiansm_anniu, bh_yy_kuang, guangkang_zouqi,
            rukukuang, ruku_anniu, chanchu_kd, yisaokuang, ruku_zqc, kd_danhao_kuang, shushu_tm;
    /**
     * checkBox drives GXK and checbox_rk drives RK_ZQC; their listeners only mirror the checked
     * state into those strings.
     */
    private CheckBox checkBox, checbox_rk;

    private EditText shushu_neirong, bhyy_beizhu;

    /**
     * Filled only by YunShouGongSi_GET, whose reply also writes the company name into
     * yunshugongsi_zi.
     */
    private YunShuGongSi yunshugongsi;
    /**
     * Header entity handed back by the document picker (request 1); its DocNo and DocCode seed
     * STRDOCNO and STRDOCCODE until GetYI replaces them with the server's header.
     */
    private SMCK_ZhuBiao entity_yi;
    /**
     * Holds the header from the latest non-empty GetYI reply; its DocCode decides whether
     * CHU_RU_KU becomes "7" or "8".
     */
    private SMCK_ZhuBiao yichenghuoqv;// 单条的数据
    /**
     * Cached headers: read from SM_ZhuBiao_Yi_ in onCreate and replaced by the server list in
     * GetYI_BD. Each later camera scan re-reads them, so a code equal to a cached DocNo switches
     * the screen to that document.
     */
    private ArrayList<SMCK_ZhuBiao> yichenghuoqv_bd = new ArrayList<SMCK_ZhuBiao>();// 扫描时本地库存的单条数据

    private ArrayList<SMCK_ErBiao> bendishuju_er = new ArrayList<SMCK_ErBiao>(); // 本地库存二表数据

    private ArrayList<String> KD_tiaoma = new ArrayList<String>(); // 快递条码
    private String KD_ID = ""; // 快递单号
    private ArrayList<KuaiDi_Hao> kuaidi_danhao_list = new ArrayList<KuaiDi_Hao>(); // 快递单号
    /**
     * Local table of express numbers: cleared in initview and whenever a post reply arrives,
     * appended to on request 88, and read back by KD_XianShi.
     */
    private KuaiDi_DanHao kuaidi_danhao; // 快递单号数据库

    /**
     * KDDH_shouji holds the comma-joined express numbers built by KD_XianShi and is sent as
     * TrafficDocNo when posting; the YI_ values, DOC_CODE and FYI_XX come from the document picker
     * result.
     */
    private String DOC_CODE = "", KDDH_shouji = "", YI_1 = "", YI_2 = "", YI_3 = "", YI_4 = "", YI_5 = "", YI_6 = "",
            FYI_XX = "";

    /**
     * Line rows of the current document. GetER fills each row's BarArray by splitting BarCode on
     * commas; GetER_RuKu stores the rows as returned, without setting BarArray. A row's 1-based
     * position is the key that scan entries store in BH_ShuLiang.
     */
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();// 二层数据
    /**
     * Values returned by the row picker (request 2); FER_1 is the stock number that stock-in scans
     * are matched and capped against, and FER_6 becomes RK_KC_Sl.
     */
    private String FER_1 = "", FER_2 = "", FER_3 = "", FER_4 = "", FER_5 = "", FER_6 = "", FER_7 = "";

    private String TiaoMa_Hao_YH = "";

    /**
     * Last barcode scanned or typed; BD_HuoQu_ER uses it to choose which row to highlight, and the
     * row detail result may overwrite it through XG_TM.
     */
    private String TiaoMa_Hao = "";// 当前扫描的条码
    /**
     * Set to TiaoMa_List.toString() on the first scan, so a first code D1 gives "[D1]" for the
     * toast.
     */
    private String PanDuanDanJuHao = ""; // 判定单号只能扫一张的单据号
    /**
     * Its size marks the first scan: when an add brings it to one element, that code is treated as
     * a document number and sent to GetYI, while any later code is handled as an item barcode.
     * Choosing a document through the picker seeds it with the document number for the same
     * reason.
     */
    private ArrayList<String> TiaoMa_List = new ArrayList<String>();// 条码数
    /**
     * Scan entries to be posted. Each holds a barcode, a stock number, a quantity in ShuLiang and,
     * for stock-out, the 1-based row position in BH_ShuLiang; the sum of all ShuLiang values is
     * what saomiaoshuliang shows.
     */
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<SaoMiaoGuoZhang>();// 使用条码
    /**
     * Result list of the latest post or reject reply; it is only assigned in this class.
     */
    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<SM_GZSC>();// 扫描过账之后返回的数据

    /**
     * Each post stamps every element with the day the XML is built, not the day the codes were
     * scanned.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Document number and code sent with every post and reject; an empty STRDOCNO stops
     * SaoMiaoGuoZhang and SaoMiaoGuoZhang_BoHui before any request is made.
     */
    private String STRDOCNO = "";
    private String STRDOCCODE = "";

    private ArrayList<String> RuKuHao = new ArrayList<String>(); // 扫描入库存编号

    private String TiaoMa_ID = "";
    /**
     * Cap for stock-in scans against FER_1, taken from FER_6 on the row picker result; while it is
     * empty, request 99 applies no cap.
     */
    private String RK_KC_Sl = ""; // 入库时库存数量

    /**
     * Mirrors checkBox: with "1", SaoMiaoGuoZhang posts when the scanned count is at or below the
     * total; with "0", the two must be equal. It is also passed as the last SM_GZSC1 argument.
     */
    private String GXK = "0"; // 更新库
    private String FH_TMS = "";

    /**
     * Empty until a header loads; ShouShou_FF and the first-item step of request 99 test only for
     * "8", so any other value, empty included, follows the stock-in rules there.
     */
    private String CHU_RU_KU = ""; // 7为入库 8为出库

    private ArrayList<PanDuanCangKu> CangKuPanDuan = new ArrayList<PanDuanCangKu>(); // 判断各仓库是否都一样

    /**
     * Mirrors checbox_rk; "1" makes SaoMiaoGuoZhang_RouKu post the KCBH_JH lists instead of the
     * scan entries and skip the per-row quantity check.
     */
    private String RK_ZQC = "0"; // 零去尘; 0为否,1为是。

    /**
     * Comma-separated lists from the row picker, paired by position: the n-th stock number in
     * KCBH_JH goes with the n-th quantity in KCBH_JH_SL.
     */
    private String KCBH_JH = ""; // 库存编号集合_零去尘
    private String KCBH_JH_SL = ""; // 库存编号数量集合_零去尘

    /**
     * 0-based row to highlight; set by row clicks and by stock-out scans, and passed to
     * BD_HuoQu_ER_two after each counted scan.
     */
    private int index = 0; // 当前选中的二层行

    /**
     * Helpers for the local header table and line table; both are built in onCreate before
     * anything reads them.
     */
    private SM_ZhuBiao_Yi_ sm_zhubiao_yi; // 使用的数据库
    private SM_ZhuBiao_Er_ sm_zhuBiao_er; // 使用的数据库

    /**
     * The three table helpers are created before initview, because initview clears the express
     * table through kuaidi_danhao. The cached header and line lists are then read before GetYI_BD
     * empties the header table and refills it in the background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yidongzhongduan_yi);

        sm_zhubiao_yi = new SM_ZhuBiao_Yi_(this); // 使用的数据库
        sm_zhuBiao_er = new SM_ZhuBiao_Er_(this); // 使用的数据库
        kuaidi_danhao = new KuaiDi_DanHao(this); // 快递单号数据库

        initview();

        // These reads see whatever an earlier session stored; GetYI_BD later replaces both the
        // header table and this list when its reply arrives.
        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage(); // 获取本地库存单条数据
        bendishuju_er = (ArrayList<SMCK_ErBiao>) sm_zhuBiao_er.getAllSMSJ(); // 二层数据

        GetYI_BD(); // 更新单条数据

        // Built here and connected in onStart, which the activity lifecycle runs after onCreate.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Binds views and wires click handlers and checkbox listeners. It first empties the express
     * table, so numbers saved in an earlier session are neither listed nor sent with the next
     * post.
     */
    private void initview() {
        kuaidi_danhao.delete_SuoYouShuJu();

        dialog = ProgressDialog.showDialog(this);

        reback = (Button) findViewById(R.id.reback);// 返回
        reback.setOnClickListener(this);

        guangkang_zouqi = (LinearLayout) findViewById(R.id.guangkang_zouqi); // 滚动起来

        guozhang_anniu = (LinearLayout) findViewById(R.id.guozhang_anniu);// 过账按钮
        guozhang_anniu.setOnClickListener(this);
        saomazancun_anniu = (LinearLayout) findViewById(R.id.saomazancun_anniu);// 扫描暂存
        saomazancun_anniu.setOnClickListener(this);
        xiangqing_an = (LinearLayout) findViewById(R.id.xiangqing_an); // 详情按钮
        xiangqing_an.setOnClickListener(this);
        congxiansm_anniu = (LinearLayout) findViewById(R.id.congxiansm_anniu); // 重新扫描
        congxiansm_anniu.setOnClickListener(this);
        rukukuang = (LinearLayout) findViewById(R.id.rukukuang); // 入库框
        rukukuang.setOnClickListener(this);
        bh_yy_kuang = (LinearLayout) findViewById(R.id.bh_yy_kuang); // 驳回按钮框
        bohui_anniu = (LinearLayout) findViewById(R.id.bohui_anniu); // 驳回
        bohui_anniu.setOnClickListener(this);
        ruku_anniu = (LinearLayout) findViewById(R.id.ruku_anniu); // 入库按钮
        ruku_anniu.setOnClickListener(this);
        chanchu_kd = (LinearLayout) findViewById(R.id.chanchu_kd); // 产出快递
        kd_danhao_kuang = (LinearLayout) findViewById(R.id.kd_danhao_kuang);
        saomiaokuaidi_anniu = (LinearLayout) findViewById(R.id.saomiaokuaidi_anniu); // 扫描快递
        saomiaokuaidi_anniu.setOnClickListener(this);

        saomiao_anniu = (LinearLayout) findViewById(R.id.saomiao_anniu); // 扫描按钮
        saomiao_anniu.setOnClickListener(this);
        saomiao_anniu.setVisibility(View.VISIBLE);

        yunshugongsi_zi = (TextView) findViewById(R.id.yunshugongsi_zi); // 物流公司

        checkBox = (CheckBox) findViewById(R.id.checbox); // 复选框
        yisaokuang = (LinearLayout) findViewById(R.id.yisaokuang); // 已扫数量区域
        yisaokuang.setOnClickListener(this);
        yisaotext1 = (TextView) findViewById(R.id.yisaotext1); // 单号
        yisaotext2 = (TextView) findViewById(R.id.yisaotext2); // 物流单号

        ruku_zqc = (LinearLayout) findViewById(R.id.ruku_zqc); // 入库框之内_零去尘
        checbox_rk = (CheckBox) findViewById(R.id.checbox_rk); // 复选框_零去尘

        shushu_k = (LinearLayout) findViewById(R.id.shushu_k); // 输书区域
        shushu_k.setOnClickListener(this);
        shushu_tm = (LinearLayout) findViewById(R.id.shushu_tm); // 输书条码

        shushu_neirong = (EditText) findViewById(R.id.shushu_neirong); // 输书内容
        shushu_anniu = (Button) findViewById(R.id.shushu_anniu); // 输书按钮
        shushu_anniu.setOnClickListener(this);
        zongshuliang = (TextView) findViewById(R.id.zongshuliang); // 总数量
        saomiaoshuliang = (TextView) findViewById(R.id.saomiaoshuliang); // 扫描数量
        rukuxinghao = (TextView) findViewById(R.id.rukuxinghao); // 入库型号
        bhyy_beizhu = (EditText) findViewById(R.id.bhyy_beizhu); // 驳回原因备注
        bfy_1 = (TextView) findViewById(R.id.bfy_1); // 单据号
        bfy_2 = (TextView) findViewById(R.id.bfy_2); // 发送人
        bfy_3 = (TextView) findViewById(R.id.bfy_3); // 发送时间
        bfy_4 = (TextView) findViewById(R.id.bfy_4);
        bfy_5 = (TextView) findViewById(R.id.bfy_5); // 客户
        bfy_6 = (TextView) findViewById(R.id.bfy_6); // 摘要

        xz_y_anniu = (LinearLayout) findViewById(R.id.xz_y_anniu); // 选择单据
        xz_y_anniu.setOnClickListener(this);

        biaodanershuju_xianshikuang = (LinearLayout) findViewById(R.id.biaodanershuju_xianshikuang); // 二层表数据

        // Keeps GXK in step with the box; calling setChecked with the state the box already has
        // does not fire the listener again, so this does not loop.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // 复选框事件
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setChecked(true);
                    GXK = "1";
                } else {
                    checkBox.setChecked(false);
                    GXK = "0";
                }
            }
        });
        // Same pattern for RK_ZQC, which is read only when the stock-in post is built.
        checbox_rk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // 复选框事件——零去尘
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checbox_rk.setChecked(true);
                    RK_ZQC = "1";
                } else {
                    checbox_rk.setChecked(false);
                    RK_ZQC = "0";
                }
            }
        });

    }

    /**
     * Dispatches by view id. Buttons that need a document first check that bfy_1 shows a document
     * number, and each child screen is opened with startActivityForResult so onActivityResult can
     * pick up the outcome by request code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.reback: // 返回
                finish();
                break;
            case R.id.xz_y_anniu: { // 选择按钮
                Intent intent = new Intent();
                intent.setClass(this, SaoMiaoChuKu_ZhuYe_Yi.class);
                startActivityForResult(intent, 1);
            }
                break;
            // Row picker for the shown document; it shares request code 2 with the stock-in box,
            // so both results go through the same case in onActivityResult.
            case R.id.xz_er_anniu: { // 选择二层按钮
                if (ValidateUtil.isNull(bfy_1.getText().toString())) {
                    showToast("请选先择单据");
                    return;
                }
                YI_3 = bfy_1.getText().toString();
                Intent intent = new Intent();
                intent.setClass(this, SaoMiaoChuKu_ZhuYe_ER.class);
                intent.putExtra("YI_3", YI_3);
                startActivityForResult(intent, 2);
            }
                break;

            case R.id.guozhang_anniu: // 扫过账按钮
                SaoMiaoGuoZhang();
                break;
            // Rescan resets the visible header, the counts and both scan lists, and restores the
            // stock-out buttons. Because TiaoMa_List is emptied, the next scan is treated as a
            // document number again. STRDOCNO, STRDOCCODE, CHU_RU_KU, ercenghuoqv and the express
            // table keep their values.
            case R.id.congxiansm_anniu: // 重新扫描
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
                yisaotext1.setText("");
                yisaotext2.setText("");
                yunshugongsi_zi.setText("");
                biaodanershuju_xianshikuang.removeAllViews(); // 二层数据清零

                chanchu_kd.setVisibility(View.GONE);

                ruku_anniu.setVisibility(View.GONE);
                ruku_zqc.setVisibility(View.GONE);
                guozhang_anniu.setVisibility(View.VISIBLE);
                guangkang_zouqi.setVisibility(View.VISIBLE);
                rukuxinghao.setText("");
                rukukuang.setVisibility(View.GONE);
                break;
            // Asks for confirmation first; only the positive button sends the reject, and the
            // negative button just closes the dialog.
            case R.id.bohui_anniu:// 驳回
                AlertDialog.Builder sbbb = new AlertDialog.Builder(this);
                sbbb.setMessage("是否驳回");
                sbbb.setPositiveButton("确认驳回", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaoMiaoGuoZhang_BoHui(); // 驳回
                    }
                });

                sbbb.setNegativeButton("取消驳回", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                sbbb.show();
                break;
            // Toggles the row list; any state other than GONE, INVISIBLE included, leads to hiding
            // it.
            case R.id.xiangqing_an: // 详情框
                if (biaodanershuju_xianshikuang.getVisibility() == View.GONE) {
                    biaodanershuju_xianshikuang.setVisibility(View.VISIBLE);
                } else {
                    biaodanershuju_xianshikuang.setVisibility(View.GONE);
                }
                break;
            // Opens the camera scanner; its result comes back under request 99 with result code 66
            // and the code in TIAOMASHU.
            case R.id.saomiao_anniu: // 扫描按钮
                Intent intent2;
                intent2 = new Intent();
                intent2.setClass(this, CaptureActivity.class);
                startActivityForResult(intent2, 99);// 获取为99
                break;
            // Express numbers attach to a document, so a document must be shown first; the scanner
            // result comes back under request 88.
            case R.id.saomiaokuaidi_anniu: // 扫描快递

                if (ValidateUtil.isNull(bfy_1.getText().toString())) {
                    showToast("请选先择单据");
                    return;
                }
                Intent intent22;
                intent22 = new Intent();
                intent22.setClass(this, CaptureActivity.class);
                startActivityForResult(intent22, 88);// 获取为88
                break;
            // Only reveals the manual entry row; the typed code is processed when shushu_anniu is
            // pressed.
            case R.id.shushu_k: // 显示输书条码
                shushu_tm.setVisibility(View.VISIBLE);
                break;
            // Input that ValidateUtil.isNull rejects is refused here, before ShouShou_FF reads the
            // field.
            case R.id.shushu_anniu: // 输书按钮
                if (ValidateUtil.isNull(shushu_neirong.getText().toString())) {
                    showToast("条码不能为空");
                    return;
                }

                ShouShou_FF();
                break;
            // Opens the row picker with the shown document number; the result lands in case 2, the
            // same as on the xz_er_anniu path.
            case R.id.rukukuang: { // 入库框
                Intent intent = new Intent();
                intent.setClass(this, SaoMiaoChuKu_ZhuYe_ER.class);
                intent.putExtra("YI_3", bfy_1.getText().toString());
                startActivityForResult(intent, 2); // 获取的还是2
            }
                break;
            // The toast appears at once; the outcome arrives later in the SaoMiaoGuoZhang_RouKu
            // callbacks.
            case R.id.ruku_anniu: // 入库按钮
                showToast("入库中请稍等");
                SaoMiaoGuoZhang_RouKu();// 入库的提交
                break;
            // Hands the scan entries, the rows and the direction flag to SaoMiao_JiaJian for
            // adjusting; result 55777 replaces TiaoMa_List2 with the edited list.
            case R.id.yisaokuang: // 已扫数量框
                Intent intent3 = new Intent();
                intent3.putExtra("TiaoMa_List2", TiaoMa_List2);
                intent3.putExtra("ercenghuoqv", ercenghuoqv);
                intent3.putExtra("CHU_RU_KU", CHU_RU_KU);
                intent3.setClass(this, SaoMiao_JiaJian.class);
                startActivityForResult(intent3, 55666);// 获取为55666
                break;

        }
    }

    /**
     * Handles a typed code with its own copy of the camera-scan matching rules. For stock-out
     * ("8") the code must appear in some row's BarArray, or else the dialog is shown. For any
     * other direction the code is counted against the shown stock number without a cap. Both paths
     * treat the first code of a session as a document number.
     */
    private void ShouShou_FF() { // 手输方法
        TiaoMa_Hao = shushu_neirong.getText().toString();// 条码赋值
        if (CHU_RU_KU.equals("8")) { // 判断8为出库，7为入库
            // Rows are tried in order; a row whose count has reached its quantity is left through
            // the break below, and the loop moves on to the next row holding the same barcode.
            for (int i = 0; i < ercenghuoqv.size(); i++) {
                boolean f = arrayisContantString(ercenghuoqv.get(i).getBarArray(), TiaoMa_Hao);
                if (f) {
                    SaoMiaoGuoZhang g1 = new SaoMiaoGuoZhang(); // 扫描过账的实体类
                    if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
                        g1.setKuCunBianHao(rukuxinghao.getText().toString());
                    }
                    // The code is added to TiaoMa_List before the first-scan test, which is what
                    // turns a first code into a document lookup.
                    TiaoMa_List.add(TiaoMa_Hao);
                    if (TiaoMa_List.size() == 1) {// 判断是否扫过一次
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());

                        GetYI(TiaoMa_Hao);
                        shushu_neirong.setText("");
                        shushu_tm.setVisibility(View.GONE);

                        showDialog("系统提示", "条码已扫满或没有此条码！", null);
                        return;
                    } else {
                        showToast(TiaoMa_Hao);
                        g1.setTiaoMa(TiaoMa_Hao);

                        // First stock-out entry: it goes with quantity 1 to the first row k whose
                        // BarArray holds the code, and GetER then reloads and redraws the rows.
                        if (TiaoMa_List2.size() == 0) {
                            for (int k = 0; k < ercenghuoqv.size(); k++) {
                                boolean f1 = arrayisContantString(ercenghuoqv.get(k).getBarArray(), TiaoMa_Hao);
                                if (f1) {
                                    g1.setCangKu(ercenghuoqv.get(k).getDepotName());
                                    g1.setShuLiang(1.0);
                                    g1.setBH_ShuLiang(1);
                                    g1.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                    g1.setKuCunBianHao(ercenghuoqv.get(k).getStkNo());
                                    TiaoMa_List2.add(g1);

                                    // 扫描数量
                                    double shuliang = 0;
                                    // Total of all entries; for example, quantities 1.0, 2.0 and
                                    // 1.0 give the text "4.0" in saomiaoshuliang.
                                    for (int j = 0; j < TiaoMa_List2.size(); j++) {
                                        shuliang = addDouble(shuliang, TiaoMa_List2.get(j).getShuLiang());
                                    }
                                    String FF = String.valueOf(shuliang);
                                    shushu_neirong.setText("");
                                    shushu_tm.setVisibility(View.GONE);
                                    saomiaoshuliang.setText(FF);
                                    GetER(bfy_1.getText().toString());
                                    return;
                                }
                            }
                            showDialog("系统提示", "条码已扫满或没有此条码！", null);
                            return;
                        } else {
                            // An entry is reused only when its barcode matches and its BH_ShuLiang
                            // equals this row's position i+1; reaching the last entry without such
                            // a match appends a new entry for this row.
                            for (int i1 = 0; i1 < TiaoMa_List2.size(); i1++) {
                                String zys_c = (i + 1) + "";
                                String zys_c2 = TiaoMa_List2.get(i1).getBH_ShuLiang() + "";

                                if (TiaoMa_Hao.equals(TiaoMa_List2.get(i1).getTiaoMa()) && zys_c.equals(zys_c2)) {
                                    // 获取已经扫描对应行数据
                                    double yjsmsl = 0;
                                    // yjsmsl adds the ShuLiang of every entry whose BH_ShuLiang is
                                    // this row's position, counted when the matched entry's stock
                                    // number equals the row's StkNo.
                                    for (SaoMiaoGuoZhang s : TiaoMa_List2) { // 计算数量
                                        if (TiaoMa_List2.get(i1).getKuCunBianHao()
                                                .equals(ercenghuoqv.get(i).getStkNo())
                                                && zys_c.equals(s.getBH_ShuLiang() + ""))
                                            yjsmsl += s.getShuLiang();
                                    }
                                    // The row quantity is truncated to int, so TrnQty "2.5" allows
                                    // 2. With TrnQty "2.0" and 2 already scanned for the row, the
                                    // break leaves the entry loop and the outer loop tries the
                                    // next row.
                                    if (yjsmsl >= (int) Double.parseDouble(ercenghuoqv.get(i).getTrnQty()))
                                        break;

                                    TiaoMa_List2.get(i1).setShuLiang(TiaoMa_List2.get(i1).getShuLiang() + 1);

                                    // 扫描数量
                                    double shuliang = 0;
                                    for (int ii = 0; ii < TiaoMa_List2.size(); ii++) {
                                        shuliang = addDouble(shuliang, TiaoMa_List2.get(ii).getShuLiang());
                                    }

                                    String FF = String.valueOf(shuliang);
                                    shushu_neirong.setText("");
                                    shushu_tm.setVisibility(View.GONE);
                                    saomiaoshuliang.setText(FF);

                                    // Redraws the rows with index highlighted; that method also
                                    // reopens the scanner.
                                    BD_HuoQu_ER_two(index);
                                    return;
                                } else if (i1 == TiaoMa_List2.size() - 1
                                        && (!TiaoMa_Hao.equals(TiaoMa_List2.get(i1).getTiaoMa())
                                        || !zys_c.equals(zys_c2))) { // 最后一行
                                    g1.setCangKu(ercenghuoqv.get(i).getDepotName());
                                    g1.setShuLiang(1.0);
                                    g1.setBH_ShuLiang(Integer.parseInt(zys_c));
                                    g1.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                    g1.setKuCunBianHao(ercenghuoqv.get(i).getStkNo());
                                    TiaoMa_List2.add(g1);

                                    // 扫描数量
                                    double shuliang = 0;
                                    for (int ii = 0; ii < TiaoMa_List2.size(); ii++) {
                                        shuliang = addDouble(shuliang, TiaoMa_List2.get(ii).getShuLiang());
                                    }
                                    String FF = String.valueOf(shuliang);
                                    shushu_neirong.setText("");
                                    shushu_tm.setVisibility(View.GONE);
                                    saomiaoshuliang.setText(FF);

                                    BD_HuoQu_ER_two(index);
                                    return;
                                }
                            }

                        }
                    }
                }
            }
            // Reached when no row holds the code, or when every row holding it is full.
            showDialog("系统提示", "条码已扫满或没有此条码！", null);
        } else {
            // Stock-in path: any direction other than "8" lands here, and quantities are not
            // capped in this method.
            SaoMiaoGuoZhang g1 = new SaoMiaoGuoZhang(); // 扫描过账的实体类
            if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
                g1.setKuCunBianHao(rukuxinghao.getText().toString());
            }
            TiaoMa_List.add(TiaoMa_Hao);
            // As on the stock-out path, the first code of a session is looked up as a document,
            // and TiaoMa_List2 is left unchanged by it.
            if (TiaoMa_List.size() == 1) {// 判断是否扫过一次
                PanDuanDanJuHao = TiaoMa_List.toString();
                showToast("单据号" + PanDuanDanJuHao.toString());

                GetYI(TiaoMa_Hao);
                shushu_neirong.setText("");
                shushu_tm.setVisibility(View.GONE);
            } else {
                showToast(TiaoMa_Hao);
                g1.setTiaoMa(TiaoMa_Hao);

                if (TiaoMa_List2.size() == 0) {// 判断是否是第一次扫描

                    g1.setShuLiang(1.0);
                    TiaoMa_List2.add(g1);

                } else {
                    // Stock-in by hand increments the entry with the same barcode and, once a stock
                    // number is chosen, the same stock number.
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {

                        if (TiaoMa_Hao.equals(TiaoMa_List2.get(i).getTiaoMa())
                                && (ValidateUtil.isNull(g1.getKuCunBianHao())
                                || g1.getKuCunBianHao().equals(TiaoMa_List2.get(i).getKuCunBianHao()))) {
                            // Example: with the entry {B1, S1, 2.0} and S1 shown in rukuxinghao,
                            // typing B1 makes it 3.0; with S2 shown instead, a new entry {B1, S2,
                            // 1.0} is appended.
                            TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1);
                            break;
                        } else if (i == TiaoMa_List2.size() - 1) { // 最后一行
                            g1.setShuLiang(1.0);
                            TiaoMa_List2.add(g1);
                            break;
                        }
                    }

                }

                shushu_neirong.setText("");
                shushu_tm.setVisibility(View.GONE);
            }

            // 扫描数量
            double shuliang = 0;
            // Recounted on every stock-in pass, including the document lookup, where the list may
            // still be empty and the text becomes "0.0".
            for (int i = 0; i < TiaoMa_List2.size(); i++) {
                shuliang = addDouble(shuliang, TiaoMa_List2.get(i).getShuLiang());
            }
            String FF = String.valueOf(shuliang);
            saomiaoshuliang.setText(FF);
        }
    }


    /**
     * Refreshes the local header cache. The table is emptied first, then each header returned for
     * this staff number with an empty document argument is saved row by row. onError does nothing,
     * so a failed request leaves the table empty, and yichenghuoqv_bd is replaced only on success.
     */
    private void GetYI_BD() { // 更新本地单条数据
        sm_zhubiao_yi.deleteImage();
        SMCK_ZhuBiao1 smck_zhubiao1 = new SMCK_ZhuBiao1(getStaffno(), "");

        new NewSender_SM().send(smck_zhubiao1, new RequestListener<SMCK_ZhuBiao>() {
            @Override
            public void onReceived(BaseResultEntity<SMCK_ZhuBiao> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) baseResultEntity.getRespResult();

                        for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                            sm_zhubiao_yi.save(yichenghuoqv_bd.get(i));
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Looks up a header by the scanned or chosen code. An empty result resets the screen and asks
     * for a rescan. Otherwise it fills the header views, stores STRDOCNO and STRDOCCODE, and sets
     * the direction from DocCode, which also selects how the rows are fetched.
     */
    private void GetYI(String bfh) { // 获取一层数据

        SMCK_ZhuBiao1 smck_zhubiao1 = new SMCK_ZhuBiao1(getStaffno(), bfh);

        new NewSender_SM().send(smck_zhubiao1, new RequestListener<SMCK_ZhuBiao>() {
            @Override
            public void onReceived(BaseResultEntity<SMCK_ZhuBiao> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (baseResultEntity.getRespResult().size() == 0) {

                            // Empty reply: TiaoMa_List is cleared here, so the next scan is again
                            // treated as a document number.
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
                            biaodanershuju_xianshikuang.removeAllViews(); // 二层数据清零

                            ruku_anniu.setVisibility(View.GONE);
                            ruku_zqc.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.VISIBLE);
                            rukuxinghao.setText("");
                            rukukuang.setVisibility(View.GONE);
                            showToast(baseResultEntity.getRespMessage() + "请按从新扫描");
                            return;
                        }

                        // The header from getRespSingResult is used from here on and also decides
                        // CHU_RU_KU below.
                        yichenghuoqv = baseResultEntity.getRespSingResult();
                        bfy_1.setText(yichenghuoqv.getDocNo());
                        bfy_2.setText(yichenghuoqv.getSendName());
                        bfy_3.setText(yichenghuoqv.getSendTime());
                        bfy_4.setText(yichenghuoqv.getAuName());
                        bfy_5.setText(yichenghuoqv.getCusVen());
                        bfy_6.setText(yichenghuoqv.getTitle());
                        yunshugongsi_zi.setText(yichenghuoqv.getTrafficCompany());
                        STRDOCNO = yichenghuoqv.getDocNo();
                        STRDOCCODE = yichenghuoqv.getDocCode();
                        // Trailing zeros after the point are stripped for display: "12.0" shows as
                        // "12", while "12.50" does not match the pattern and stays as it is.
                        zongshuliang.setText(yichenghuoqv.getTrnQty().replaceAll("\\.0+$", ""));

                        // 以下DocCode按入库处理，其余按出库处理
                        if (yichenghuoqv.getDocCode().equals("05") || yichenghuoqv.getDocCode().equals("G1")
                                || yichenghuoqv.getDocCode().equals("10") || yichenghuoqv.getDocCode().equals("25")
                                || yichenghuoqv.getDocCode().equals("G0") || yichenghuoqv.getDocCode().equals("C4")
                                || yichenghuoqv.getDocCode().equals("14") || yichenghuoqv.getDocCode().equals("E2")
                                || yichenghuoqv.getDocCode().equals("E4")) {

                            // Stock-in: rows are requested before the row picker opens, and their
                            // reply sets ercenghuoqv whenever it arrives; the picker result then
                            // sets the stock number and cap for scans.
                            GetER_RuKu(bfy_1.getText().toString());

                            CHU_RU_KU = "7";

                            rukukuang.setVisibility(View.VISIBLE);
                            ruku_anniu.setVisibility(View.VISIBLE);
                            ruku_zqc.setVisibility(View.VISIBLE);

                            xiangqing_an.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.GONE);
                            guangkang_zouqi.setVisibility(View.GONE);

                            Intent intent22 = new Intent();
                            intent22.setClass(SaoMiaoChuKu_ZhuYe.this, SaoMiaoChuKu_ZhuYe_ER.class);
                            intent22.putExtra("YI_3", bfy_1.getText().toString());
                            startActivityForResult(intent22, 2);// 获取的还是2
                        } else {
                            // Any other DocCode is stock-out: the posting controls come back, and
                            // GetER loads and draws the rows, which may reopen the scanner.
                            CHU_RU_KU = "8";
                            rukukuang.setVisibility(View.GONE);
                            ruku_anniu.setVisibility(View.GONE);
                            ruku_zqc.setVisibility(View.GONE);
                            xiangqing_an.setVisibility(View.VISIBLE);
                            guozhang_anniu.setVisibility(View.VISIBLE);
                            guangkang_zouqi.setVisibility(View.VISIBLE);
                            GetER(bfy_1.getText().toString());
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Request failures only show the exception message; the screen keeps its
                        // state.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Routes each child screen result by request code and, within each case, acts only for the
     * result code that screen sends on success; any other result code leaves the state untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: // 选择之后的
                // Picker result: the header fields come from the extras first, then GetYI fetches
                // the same document and overwrites them with the server's values.
                if (resultCode == 11) {
                    TiaoMa_List.clear();
                    entity_yi = data.getParcelableExtra("entity"); // 一层实体
                    YI_1 = data.getStringExtra("FYI_1");
                    YI_2 = data.getStringExtra("FYI_2");
                    YI_3 = data.getStringExtra("FYI_3"); // 单据编号
                    YI_4 = data.getStringExtra("FYI_4");
                    YI_5 = data.getStringExtra("FYI_5");
                    YI_6 = data.getStringExtra("FYI_6");
                    DOC_CODE = data.getStringExtra("DOC_CODE");
                    FYI_XX = data.getStringExtra("FYI_XX"); // 总数量
                    bfy_1.setText(YI_3);
                    bfy_2.setText(YI_1);
                    bfy_3.setText(YI_2);
                    bfy_4.setText(YI_4);
                    bfy_5.setText(YI_5);
                    bfy_6.setText(YI_6);
                    STRDOCNO = entity_yi.getDocNo();
                    STRDOCCODE = entity_yi.getDocCode();
                    // replaceAll is called on FYI_XX, so a missing extra would make this line
                    // throw.
                    zongshuliang.setText(FYI_XX.replaceAll("\\.0+$", ""));

                    // Seeding TiaoMa_List with the document number makes its size one, so the next
                    // scan skips the document lookup and is counted as an item.
                    TiaoMa_List.add(bfy_1.getText().toString());
                    TiaoMa_List2.clear();
                    saomiaoshuliang.setText("");
                    biaodanershuju_xianshikuang.removeAllViews();
                    GetYI(bfy_1.getText().toString());
                }
                break;

            case 99: // 扫描传过来的值，二表的
                if (resultCode == 66) {
                    // TIAOMASHU carries the scanned text; it becomes the new last barcode before
                    // any check runs.
                    TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
                    showToast(TiaoMa_Hao);

                    SaoMiaoGuoZhang g1 = new SaoMiaoGuoZhang(); // 扫描过账的实体类

                    // Stock-in scans are capped per selected stock number. When the quantity
                    // already scanned for FER_1 equals RK_KC_Sl, the scan is refused. RK_KC_Sl
                    // applies only after a stock number has been chosen.
                    if (CHU_RU_KU.equals("7") && !ValidateUtil.isNull(RK_KC_Sl)) {
                        // Example: RK_KC_Sl "3.0" gives 3; if the entries for FER_1 already sum to
                        // 3.0, the scan is refused with a dialog and nothing is added.
                        int rkSl = (int) Double.parseDouble(RK_KC_Sl);

                        double mlshuliang = 0;
                        for (int i = 0; i < TiaoMa_List2.size(); i++) {
                            if (FER_1.equals(TiaoMa_List2.get(i).getKuCunBianHao()))
                                mlshuliang = addDouble(mlshuliang, TiaoMa_List2.get(i).getShuLiang());
                        }

                        if (rkSl == mlshuliang) {
                            showDialog("系统提示", "扫描数量不能大于库存数量！", null);
                            return;
                        }
                        // The scan is tied to the stock number shown in rukuxinghao, which case 2
                        // sets to FER_1.
                        g1.setKuCunBianHao(rukuxinghao.getText().toString());
                    }

                    // Adding before the size test is what makes the first code of a session a
                    // document lookup.
                    TiaoMa_List.add(TiaoMa_Hao);
                    if (TiaoMa_List.size() == 1) {// 判断是否扫过一次
                        PanDuanDanJuHao = TiaoMa_List.toString();
                        showToast("单据号" + PanDuanDanJuHao.toString());

                        GetYI(TiaoMa_Hao);
                    } else {

                        // A later code is first compared with every cached DocNo; a match drops
                        // the current scans and switches to that document.
                        yisaotext2.setText(TiaoMa_Hao); // 条码
                        // The cache is re-read from SQLite on each item scan, so headers saved by
                        // GetYI_BD after startup are seen.
                        yichenghuoqv_bd = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage(); // 获取本地库存单条数据
                        for (int i = 0; i < yichenghuoqv_bd.size(); i++) {
                            if (TiaoMa_Hao.equals(yichenghuoqv_bd.get(i).getDocNo())) { // 判断如果是单据号 则清空之前数据，并且显示
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();
                                shushu_tm.setVisibility(View.GONE);
                                saomiaoshuliang.setText("0");

                                // TiaoMa_List restarts with the new document number, which keeps
                                // later codes on the item path; the header comes from the cache
                                // and GetER fetches the rows.
                                TiaoMa_List.add(TiaoMa_Hao);
                                zongshuliang.setText(yichenghuoqv_bd.get(i).getTrnQty().replaceAll("\\.0+$", ""));
                                bfy_1.setText(yichenghuoqv_bd.get(i).getDocNo());
                                bfy_2.setText(yichenghuoqv_bd.get(i).getSendName());
                                bfy_3.setText(yichenghuoqv_bd.get(i).getSendTime());
                                bfy_4.setText(yichenghuoqv_bd.get(i).getAuName());
                                bfy_5.setText(yichenghuoqv_bd.get(i).getCusVen());
                                bfy_6.setText(yichenghuoqv_bd.get(i).getTitle());
                                // This line reads the company from the cached row that matched.
                                yunshugongsi_zi.setText(yichenghuoqv_bd.get(i).getTrafficCompany());
                                biaodanershuju_xianshikuang.removeAllViews(); // 二层数据清零

                                ruku_anniu.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");
                                rukukuang.setVisibility(View.GONE);

                                GetER(bfy_1.getText().toString());
                                return;
                            }
                        }

                        g1.setTiaoMa(TiaoMa_Hao);

                        // First item entry. For stock-out it must be placed on a row: if rows
                        // exist and the first row's BarCode is empty, the entry goes to row 0;
                        // otherwise the first row whose BarArray contains the code takes it. With
                        // no rows, or no matching row, the dialog is shown and nothing is added.
                        if (TiaoMa_List2.size() == 0) {// 判断是否是第一次扫描
                            if (CHU_RU_KU.equals("8")) {

                                if (ercenghuoqv.size() == 0 || ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {

                                    if (ercenghuoqv.size() > 0) {
                                        g1.setCangKu(ercenghuoqv.get(0).getDepotName());
                                        g1.setShuLiang(1.0);
                                        g1.setBH_ShuLiang(1);
                                        g1.setSeqNo(ercenghuoqv.get(0).getSeqNo());
                                        g1.setKuCunBianHao(ercenghuoqv.get(0).getStkNo());
                                        TiaoMa_List2.add(g1);

                                        // 扫描数量
                                        double shuliang = 0;
                                        for (int i = 0; i < TiaoMa_List2.size(); i++) {
                                            shuliang = addDouble(shuliang, TiaoMa_List2.get(i).getShuLiang());
                                        }
                                        String FF = String.valueOf(shuliang);
                                        // index follows the row the entry went to, so the redraw
                                        // highlights it; BD_HuoQu_ER_two also reopens the scanner.
                                        index = 0;
                                        saomiaoshuliang.setText(FF);

                                        BD_HuoQu_ER_two(index);
                                        return;
                                    }

                                } else {

                                    for (int i = 0; i < ercenghuoqv.size(); i++) {

                                        boolean f1 = arrayisContantString(ercenghuoqv.get(i).getBarArray(),
                                                TiaoMa_Hao);
                                        if (f1) {
                                            g1.setCangKu(ercenghuoqv.get(i).getDepotName());
                                            g1.setShuLiang(1.0);
                                            // BH_ShuLiang stores the row's 1-based position: a
                                            // match on the third row (i = 2) stores 3, and the
                                            // redraw and the cap checks compare against this
                                            // value.
                                            g1.setBH_ShuLiang(i + 1);
                                            g1.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                            g1.setKuCunBianHao(ercenghuoqv.get(i).getStkNo());
                                            TiaoMa_List2.add(g1);

                                            // 扫描数量
                                            double shuliang = 0;
                                            for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                                shuliang = addDouble(shuliang, TiaoMa_List2.get(k).getShuLiang());
                                            }
                                            String FF = String.valueOf(shuliang);
                                            index = i;
                                            saomiaoshuliang.setText(FF);

                                            BD_HuoQu_ER_two(index);
                                            return;
                                        }
                                    }
                                }
                                showDialog("系统提示", "条码已扫满或没有此条码！", null);
                                return;
                            } else {
                                // Stock-in first entry: quantity 1 with the stock number set
                                // above, if any; the shared count at the end updates the display.
                                g1.setShuLiang(1.0);
                                TiaoMa_List2.add(g1);
                            }

                        } else {
                            // A shown stock number means stock-in style counting: one entry per
                            // barcode and FER_1 pair, raised by 1 per scan.
                            if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) { // 判断库存编号是否为空
                                for (int i = 0; i < TiaoMa_List2.size(); i++) { // 库存编号

                                    if (TiaoMa_Hao.equals(TiaoMa_List2.get(i).getTiaoMa())
                                            && FER_1.equals(TiaoMa_List2.get(i).getKuCunBianHao())) {
                                        TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1);
                                        break;
                                    } else if (i == TiaoMa_List2.size() - 1
                                            && (!TiaoMa_Hao.equals(TiaoMa_List2.get(i).getTiaoMa())
                                            || !FER_1.equals(TiaoMa_List2.get(i).getKuCunBianHao()))) { // 最后一行
                                        g1.setShuLiang(1.0);
                                        TiaoMa_List2.add(g1);
                                        break;
                                    }
                                }
                            } else {

                                // Stock-out rows without barcodes, judged by the first row: rows
                                // are tried in order and the scan is taken by the first row that
                                // is not full. Example: rows with TrnQty 2 and 3 and an entry {B,
                                // row 1, 2.0}. The next scan of B finds row 1 full and breaks. At
                                // row 2 it finds no entry for position 2, so {B, row 2, 1.0} is
                                // appended.
                                if (ValidateUtil.isNull(ercenghuoqv.get(0).getBarCode())) {
                                    for (int i = 0; i < ercenghuoqv.size(); i++) {

                                        for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                            String zys_c = (i + 1) + "";
                                            String zys_c2 = TiaoMa_List2.get(k).getBH_ShuLiang() + "";

                                            if (TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa())
                                                    && zys_c.equals(zys_c2)) {
                                                // 获取已经扫描对应行数据
                                                double yjsmsl = 0;
                                                for (SaoMiaoGuoZhang s : TiaoMa_List2) { // 计算数量

                                                    if (TiaoMa_List2.get(k).getKuCunBianHao()
                                                            .equals(ercenghuoqv.get(i).getStkNo())
                                                            && zys_c.equals(s.getBH_ShuLiang() + ""))
                                                        yjsmsl += s.getShuLiang();
                                                }
                                                // The row quantity is truncated to int, so "3.9"
                                                // caps the row at 3.
                                                if (yjsmsl >= (int) Double
                                                        .parseDouble(ercenghuoqv.get(i).getTrnQty()))
                                                    break;
                                                index = i;
                                                TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1);

                                                // 扫描数量
                                                double shuliang = 0;
                                                for (int ii = 0; ii < TiaoMa_List2.size(); ii++) {
                                                    shuliang = addDouble(shuliang, TiaoMa_List2.get(ii).getShuLiang());
                                                }
                                                String FF = String.valueOf(shuliang);
                                                saomiaoshuliang.setText(FF);

                                                BD_HuoQu_ER_two(index);
                                                return;
                                            } else if (k == TiaoMa_List2.size() - 1
                                                    && (!TiaoMa_Hao
                                                    .equals(TiaoMa_List2.get(k).getTiaoMa())
                                                    || !zys_c.equals(zys_c2))) { // 最后一行
                                                g1.setCangKu(ercenghuoqv.get(i).getDepotName());
                                                g1.setShuLiang(1.0);
                                                g1.setBH_ShuLiang(Integer.parseInt(zys_c));
                                                g1.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                                g1.setKuCunBianHao(ercenghuoqv.get(i).getStkNo());
                                                TiaoMa_List2.add(g1);

                                                // 扫描数量
                                                double shuliang = 0;
                                                for (int ii = 0; ii < TiaoMa_List2.size(); ii++) {
                                                    shuliang = addDouble(shuliang, TiaoMa_List2.get(ii).getShuLiang());
                                                }
                                                String FF = String.valueOf(shuliang);
                                                saomiaoshuliang.setText(FF);

                                                // A new entry triggers a full row reload through
                                                // GetER, while an increment only redraws through
                                                // BD_HuoQu_ER_two.
                                                GetER(bfy_1.getText().toString());
                                                return;
                                            }
                                        }
                                    }
                                    showDialog("系统提示", "条码已扫满或没有此条码！", null);
                                    return;
                                } else {
                                    // Stock-out rows with barcodes: only rows whose BarArray
                                    // contains the code are tried, with the same per-row cap and
                                    // new-entry rules as above.
                                    for (int i = 0; i < ercenghuoqv.size(); i++) {

                                        boolean f1 = arrayisContantString(ercenghuoqv.get(i).getBarArray(),
                                                TiaoMa_Hao);
                                        if (f1) {
                                            for (int k = 0; k < TiaoMa_List2.size(); k++) {
                                                String zys_c = (i + 1) + "";
                                                String zys_c2 = TiaoMa_List2.get(k).getBH_ShuLiang() + "";

                                                if (TiaoMa_Hao.equals(TiaoMa_List2.get(k).getTiaoMa())
                                                        && zys_c.equals(zys_c2)) {
                                                    // 获取已经扫描对应行数据
                                                    double yjsmsl = 0;
                                                    for (SaoMiaoGuoZhang s : TiaoMa_List2) { // 计算数量

                                                        if (TiaoMa_List2.get(k).getKuCunBianHao()
                                                                .equals(ercenghuoqv.get(i).getStkNo())
                                                                && zys_c.equals(s.getBH_ShuLiang() + ""))
                                                            yjsmsl += s.getShuLiang();
                                                    }
                                                    if (yjsmsl >= (int) Double
                                                            .parseDouble(ercenghuoqv.get(i).getTrnQty()))
                                                        break;

                                                    index = i;
                                                    TiaoMa_List2.get(k).setShuLiang(TiaoMa_List2.get(k).getShuLiang() + 1);
                                                    // 扫描数量
                                                    double shuliang = 0;
                                                    for (int ii = 0; ii < TiaoMa_List2.size(); ii++) {
                                                        shuliang = addDouble(shuliang, TiaoMa_List2.get(ii).getShuLiang());
                                                    }
                                                    String FF = String.valueOf(shuliang);
                                                    saomiaoshuliang.setText(FF);

                                                    BD_HuoQu_ER_two(index);
                                                    return;
                                                } else if (k == TiaoMa_List2.size() - 1
                                                        && (!TiaoMa_Hao
                                                        .equals(TiaoMa_List2.get(k).getTiaoMa())
                                                        || !zys_c.equals(zys_c2))) { // 最后一行
                                                    g1.setCangKu(ercenghuoqv.get(i).getDepotName());
                                                    g1.setShuLiang(1.0);
                                                    g1.setBH_ShuLiang(Integer.parseInt(zys_c));
                                                    g1.setSeqNo(ercenghuoqv.get(i).getSeqNo());
                                                    g1.setKuCunBianHao(ercenghuoqv.get(i).getStkNo());
                                                    TiaoMa_List2.add(g1);

                                                    // 扫描数量
                                                    double shuliang = 0;
                                                    for (int ii = 0; ii < TiaoMa_List2.size(); ii++) {
                                                        shuliang = addDouble(shuliang, TiaoMa_List2.get(ii).getShuLiang());
                                                    }
                                                    String FF = String.valueOf(shuliang);
                                                    saomiaoshuliang.setText(FF);

                                                    GetER(bfy_1.getText().toString());
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when no candidate row took the scan.
                                showDialog("系统提示", "条码已扫满或没有此条码！", null);
                                return;
                            }
                        }
                    }

                    // 扫描数量
                    double shuliang = 0;
                    // Reached only by paths that did not return above, such as the document lookup
                    // and the stock-number counting; the row list is hidden afterwards.
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang = addDouble(shuliang, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String FF = String.valueOf(shuliang);
                    saomiaoshuliang.setText(FF);
                    biaodanershuju_xianshikuang.setVisibility(View.GONE);
                }
                break;
            case 556: // 行详情返回后的扫描更新
                // Row detail result; after the list is replaced, the rows are redrawn with the
                // last clicked row highlighted, and that redraw reopens the scanner.
                if (resultCode == 557) {
                    showToast(data.getStringExtra("SXH"));

                    if (!ValidateUtil.isNull(data.getStringExtra("XG_TM"))) {
                        // XG_TM, when present, becomes the last barcode used by later
                        // highlighting.
                        TiaoMa_Hao = data.getStringExtra("XG_TM");
                    }
                    // The detail screen returns the whole edited scan list, and that list replaces
                    // the one held here. An empty list sets the displayed count to 0.
                    TiaoMa_List2 = data.getParcelableArrayListExtra("TiaoMa_List2");
                    if (TiaoMa_List2.size() == 0) {
                        saomiaoshuliang.setText("0");
                        return;
                    }
                    // 扫描数量
                    double shuliang = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang = addDouble(shuliang, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String FF = String.valueOf(shuliang);
                    saomiaoshuliang.setText(FF);

                    BD_HuoQu_ER_two(index);
                }
                break;
            case 88: // 扫描快递
                // Express scan: the number is saved to the local table, and the list is rebuilt
                // from that table, which also rebuilds KDDH_shouji.
                if (resultCode == 66) {
                    KD_ID = data.getStringExtra("TIAOMASHU");

                    KuaiDi_Hao kq = new KuaiDi_Hao();
                    kq.setKuaiDi_(KD_ID);
                    kuaidi_danhao.pdck_save(kq); // 快递单号

                    KD_XianShi(); // 显示快递单号
                }
                break;
            case 2: // 选择二层
                // Row picker result: FER_1 is shown as the stock number and FER_6 becomes the scan
                // cap, then the stock-in controls replace the posting controls.
                if (resultCode == 22) {

                    FER_1 = data.getStringExtra("FER_1"); // 物料号
                    FER_2 = data.getStringExtra("FER_2");
                    FER_3 = data.getStringExtra("FER_3");
                    FER_4 = data.getStringExtra("FER_4");
                    FER_5 = data.getStringExtra("FER_5");
                    FER_6 = data.getStringExtra("FER_6");
                    FER_7 = data.getStringExtra("FER_7");

                    KCBH_JH = data.getStringExtra("KCBH_JH"); // 零去尘专用
                    KCBH_JH_SL = data.getStringExtra("KCBH_JH_SL"); // 零去尘专用

                    rukuxinghao.setText(FER_1);
                    RK_KC_Sl = FER_6;

                    rukukuang.setVisibility(View.VISIBLE);
                    ruku_anniu.setVisibility(View.VISIBLE);
                    ruku_zqc.setVisibility(View.VISIBLE);
                    guozhang_anniu.setVisibility(View.GONE);
                    guangkang_zouqi.setVisibility(View.GONE);
                }
                break;
            case 55666: // 已扫数量加减
                // Count adjust result: unlike case 556, the rows are not redrawn and the scanner
                // is not reopened; only the total text changes.
                if (resultCode == 55777) {
                    TiaoMa_List2 = data.getParcelableArrayListExtra("TiaoMa_List2");
                    if (TiaoMa_List2.size() == 0) {
                        saomiaoshuliang.setText("0");
                        return;
                    }
                    // 扫描数量
                    double shuliang = 0;
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        shuliang = addDouble(shuliang, TiaoMa_List2.get(i).getShuLiang());
                    }
                    String FF = String.valueOf(shuliang);
                    saomiaoshuliang.setText(FF);
                }
                break;
        }


    }

    /**
     * Redraws each row of ercenghuoqv with row i highlighted and the others plain, shows each
     * row's scanned quantity, then opens the scanner again. A row's count sums the entries whose
     * barcode is in that row's BarArray and whose BH_ShuLiang equals the row's 1-based position.
     */
    private void BD_HuoQu_ER_two(int i) {

        biaodanershuju_xianshikuang.removeAllViews(); // 二层数据清零
        for (int i2 = 0; i2 < ercenghuoqv.size(); i2++) {
            SMCK_ErBiao erbiao = ercenghuoqv.get(i2);

            View view = LayoutInflater.from(this).inflate(R.layout.suipian_biaodanyier, null);

            TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
            TextView bd_er_2 = (TextView) view.findViewById(R.id.bd_er_2);
            TextView bd_er_3 = (TextView) view.findViewById(R.id.bd_er_3);
            TextView bd_er_4 = (TextView) view.findViewById(R.id.bd_er_4);
            TextView bd_er_5 = (TextView) view.findViewById(R.id.bd_er_5);
            TextView bd_er_6 = (TextView) view.findViewById(R.id.bd_er_6);
            LinearLayout dianji_kuang = (LinearLayout) view.findViewById(R.id.dianji_kuang);

            bd_er_1.setText(erbiao.getStkNo()); // 物料编码
            bd_er_2.setText(erbiao.getStkName()); // 物料名称
            bd_er_3.setText(erbiao.getSpec()); // 规格
            bd_er_4.setText("");
            bd_er_5.setText(erbiao.getDepotName());
            bd_er_6.setText(erbiao.getTrnQty().replaceAll("\\.0+$", ""));

            String barcodeAry = erbiao.getBarCode();
            String[] barcodeAr = barcodeAry.split(",");

            double yisaoshuliang1 = 0;
            // Example: for the second row (i2 = 1), the entries {B, 2, 1.0} and {B, 2, 2.0}, with
            // B in its BarArray, give 3.0, shown as "3.0".
            for (int k = 0; k < TiaoMa_List2.size(); k++) { // 计算数量
                String zys_c = (i2 + 1) + "";
                String zys_c2 = TiaoMa_List2.get(k).getBH_ShuLiang() + "";
                boolean f1 = arrayisContantString(erbiao.getBarArray(), TiaoMa_List2.get(k).getTiaoMa());
                if (f1 && zys_c.equals(zys_c2)) {
                    yisaoshuliang1 = addDouble(yisaoshuliang1, TiaoMa_List2.get(k).getShuLiang());
                }
                if (!ValidateUtil.isNull(TiaoMa_Hao)) {
                    boolean f2 = arrayisContantString(erbiao.getBarArray(), TiaoMa_Hao);
                    if (f2 && zys_c.equals(zys_c2)) {
                        double trnqty = Double.parseDouble(erbiao.getTrnQty());
                    }
                }
            }

            if (i2 == i) {
                view.setBackgroundColor(getResources().getColor(R.color.ddlan));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.baise1));// 设置
            }

            bd_er_4.setText(yisaoshuliang1 + "");

            biaodanershuju_xianshikuang.addView(view);

            final int ax = i2;
            final int XH = i2 + 1;
            // Each row opens SaoMiao_SanYeMian with the row's SeqNo, stock number and warehouse,
            // its 1-based position as XH, and the whole scan list. index is stored first so that
            // the 556 result can redraw with this row highlighted.
            dianji_kuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 每行点击
                    index = ax;
                    String StkNo = erbiao.getStkNo(); // 物料编码
                    String SeqNo = erbiao.getSeqNo(); // SEQ_No
                    String CangKu = erbiao.getDepotName(); // 仓库
                    Intent intent = new Intent();
                    intent.putExtra("SeqNo", SeqNo);
                    intent.putExtra("STK", StkNo);
                    intent.putExtra("XH", XH);
                    intent.putExtra("CANGKU", CangKu);

                    intent.putExtra("TiaoMa_List2", TiaoMa_List2);

                    intent.setClass(SaoMiaoChuKu_ZhuYe.this, SaoMiao_SanYeMian.class);
                    startActivityForResult(intent, 556);
                }
            });

        }

        // Unlike BD_HuoQu_ER, this method does not compare the scanned count with the total, so
        // the scanner opens after every redraw.
        Intent intent2;
        intent2 = new Intent();
        intent2.setClass(this, CaptureActivity.class);
        startActivityForResult(intent2, 99);// 获取为99
    }

    /**
     * Rebuilds the express list from the local table. KDDH_shouji becomes the comma-joined
     * numbers, such as "E1,E2", or "" when the table is empty.
     */
    private void KD_XianShi() {
        // Old rows are removed first, so the list matches the table after each rebuild.
        chanchu_kd.removeAllViews();
        kd_danhao_kuang.setVisibility(View.VISIBLE);
        kuaidi_danhao_list = (ArrayList<KuaiDi_Hao>) kuaidi_danhao.getAllSMSJ();
        KDDH_shouji = "";
        String QQ = "";
        for (int i = 0; i < kuaidi_danhao_list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.kuaididanhao_suipian, null);
            final TextView danhao_zi = (TextView) view.findViewById(R.id.danhao_zi);
            TextView shanchu = (TextView) view.findViewById(R.id.shanchu);

            danhao_zi.setText(kuaidi_danhao_list.get(i).getKuaiDi_());

            // The first number starts the string and later ones follow a comma, so KDDH_shouji
            // ends up holding all numbers in the order getAllSMSJ returns them.
            if (i < 1) {
                QQ = kuaidi_danhao_list.get(i).getKuaiDi_();
                KDDH_shouji = QQ;
            } else {
                QQ = QQ + "," + kuaidi_danhao_list.get(i).getKuaiDi_();
                KDDH_shouji = QQ;
            }

            chanchu_kd.addView(view);

            shanchu.setOnClickListener(new View.OnClickListener() { // 删除
                @Override
                public void onClick(View v) {
                    // Deleting by the row's text removes it from the table, and the recursive call
                    // rebuilds the view and KDDH_shouji from what remains.
                    kuaidi_danhao.deleteImage(danhao_zi.getText().toString());
                    KD_XianShi();
                }
            });

        }
    }


    /**
     * Loads the rows of a stock-in document into ercenghuoqv and does nothing else: BarArray is
     * not filled and the rows are not drawn.
     */
    private void GetER_RuKu(String DJH) {

        SMCK_ErBiaojt1 smck_erbiaojt1 = new SMCK_ErBiaojt1(getStaffno(), DJH);

        new NewSender_SM().send(smck_erbiaojt1, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(BaseResultEntity<SMCK_ErBiao> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) baseResultEntity.getRespResult();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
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
     * Loads the rows of a document, splits each BarCode on commas into BarArray ("A1,A2" gives
     * ["A1", "A2"]), then draws them through BD_HuoQu_ER. Scan matching that reads BarArray
     * depends on this split.
     */
    private void GetER(String DJH) { // 二表数据

        SMCK_ErBiaojt1 smck_erbiaojt1 = new SMCK_ErBiaojt1(getStaffno(), DJH);

        new NewSender_SM().send(smck_erbiaojt1, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(BaseResultEntity<SMCK_ErBiao> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) baseResultEntity.getRespResult();
                        for (int i = 0; i < ercenghuoqv.size(); i++) {
                            String barcodeAry = ercenghuoqv.get(i).getBarCode();
                            String[] barcodeAr = barcodeAry.split(",");
                            ercenghuoqv.get(i).setBarArray(barcodeAr);
                        }
                        BD_HuoQu_ER();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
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
     * Draws the rows like BD_HuoQu_ER_two, but takes the highlighting from the last barcode and
     * reopens the scanner only while the scanned count is below the total.
     */
    private void BD_HuoQu_ER() {

        biaodanershuju_xianshikuang.removeAllViews(); // 二层数据清零

        for (int i = 0; i < ercenghuoqv.size(); i++) {
            SMCK_ErBiao erbiao = ercenghuoqv.get(i);

            View view = LayoutInflater.from(this).inflate(R.layout.suipian_biaodanyier, null);

            TextView bd_er_1 = (TextView) view.findViewById(R.id.bd_er_1);
            TextView bd_er_2 = (TextView) view.findViewById(R.id.bd_er_2);
            TextView bd_er_3 = (TextView) view.findViewById(R.id.bd_er_3);
            TextView bd_er_4 = (TextView) view.findViewById(R.id.bd_er_4);
            TextView bd_er_5 = (TextView) view.findViewById(R.id.bd_er_5);
            TextView bd_er_6 = (TextView) view.findViewById(R.id.bd_er_6);
            LinearLayout dianji_kuang = (LinearLayout) view.findViewById(R.id.dianji_kuang);

            bd_er_1.setText(erbiao.getStkNo()); // 物料编码
            bd_er_2.setText(erbiao.getStkName()); // 物料名称
            bd_er_3.setText(erbiao.getSpec()); // 规格
            bd_er_4.setText("");
            bd_er_5.setText(erbiao.getDepotName());
            bd_er_6.setText(erbiao.getTrnQty().replaceAll("\\.0+$", ""));

            String barcodeAry = erbiao.getBarCode();
            String[] barcodeAr = barcodeAry.split(",");

            double yisaoshuliang = 0;
            for (int k = 0; k < TiaoMa_List2.size(); k++) { // 计算数量
                String zys_c = (i + 1) + "";
                String zys_c2 = TiaoMa_List2.get(k).getBH_ShuLiang() + "";
                boolean f1 = arrayisContantString(erbiao.getBarArray(), TiaoMa_List2.get(k).getTiaoMa());

                // Per-row count: entries whose barcode is in this row's BarArray and whose
                // BH_ShuLiang equals i+1.
                if (f1 && zys_c.equals(zys_c2)) {
                    yisaoshuliang = addDouble(yisaoshuliang, TiaoMa_List2.get(k).getShuLiang());
                }
                // A row is highlighted when an entry for its position exists and the last barcode
                // belongs to the row; other passes set the plain colour, and a row with no entries
                // keeps the layout's own background.
                if (!ValidateUtil.isNull(TiaoMa_Hao) && arrayisContantString(erbiao.getBarArray(), TiaoMa_Hao)
                        && zys_c.equals(zys_c2)) {
                    double trnqty = Double.parseDouble(erbiao.getTrnQty());

                    view.setBackgroundColor(getResources().getColor(R.color.ddlan));
                    break;
                }
                view.setBackgroundColor(getResources().getColor(R.color.baise1));
            }
            bd_er_4.setText(yisaoshuliang + "");

            biaodanershuju_xianshikuang.addView(view);

            final int ax = i;
            final int XH = i + 1;
            dianji_kuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 每行点击
                    index = ax;
                    String StkNo = erbiao.getStkNo(); // 物料编码
                    String SeqNo = erbiao.getSeqNo(); // SEQ_No
                    String CangKu = erbiao.getDepotName(); // 仓库
                    Intent intent = new Intent();
                    intent.putExtra("SeqNo", SeqNo);
                    intent.putExtra("STK", StkNo);
                    intent.putExtra("XH", XH);
                    intent.putExtra("CANGKU", CangKu);

                    intent.putExtra("TiaoMa_List2", TiaoMa_List2);

                    intent.setClass(SaoMiaoChuKu_ZhuYe.this, SaoMiao_SanYeMian.class);
                    startActivityForResult(intent, 556);
                }
            });
        }

        // 未扫满时继续打开扫描
        double zong_double = 0, sao_double = 0;
        // Both counts are parsed from their texts, and an empty text counts as 0. Example: total
        // "10" and scanned "10.0" give 10.0 >= 10, so the scanner stays closed; scanned "9.0"
        // reopens it.
        if (!ValidateUtil.isNull(zongshuliang.getText().toString()))
            zong_double = Double.parseDouble(zongshuliang.getText().toString());
        if (!ValidateUtil.isNull(saomiaoshuliang.getText().toString()))
            sao_double = Double.parseDouble(saomiaoshuliang.getText().toString());

        if (sao_double >= zong_double) {
            return;
        }

        Intent intent2 = new Intent();
        intent2.setClass(this, CaptureActivity.class);
        startActivityForResult(intent2, 99);// 获取为99

    }

    /**
     * Fetches the transport company for the document in bfy_1 and writes it to yunshugongsi_zi.
     */
    private void YunShouGongSi_GET() {

        YunShuGongSi1 yunshugongsi1 = new YunShuGongSi1(getStaffno(), bfy_1.getText().toString());

        new NewSender_SM().send(yunshugongsi1, new RequestListener<YunShuGongSi>() {
            @Override
            public void onReceived(BaseResultEntity<YunShuGongSi> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yunshugongsi = baseResultEntity.getRespSingResult();
                        yunshugongsi_zi.setText(yunshugongsi.getTrafficCompany());
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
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
     * Posts the scan entries. It checks the counts against the total and builds one
     * wahbarcodestatd element per entry, then a single wahtrafficinfo element. It sends them with
     * SM_GZSC1 and, on any reply, clears the screen, the scan lists and the express table. Errors
     * raised while the request is being built are caught and shown in a dialog.
     */
    private void SaoMiaoGuoZhang() { // 扫描过账

        try {
            // The total must be present; the scanned count may be empty, and then counts as 0.
            if (ValidateUtil.isNull(zongshuliang.getText().toString())) {
                showToast("没有扫描数量不能过账");
                return;
            }

            double zs_double = Double.parseDouble(zongshuliang.getText().toString()); // 总数量
            double ss_double = 0;
            if (!ValidateUtil.isNull(saomiaoshuliang.getText().toString()))
                ss_double = Double.parseDouble(saomiaoshuliang.getText().toString()); // 扫描数量
            if (ValidateUtil.isNull(STRDOCNO)) { // 判断是否选择的单据
                showToast("请选择单据");
                return;
            } else {
                // Example with total "10": scanned "9.0" passes when GXK is "1" but is refused
                // when it is "0", where only exactly 10 is accepted.
                if (GXK.equals("1")) {
                    if (zs_double < ss_double) {
                        showToast("描数量不能大于总数量。");
                        return;
                    }
                } else {
                    double zongshuliang_double = 0;
                    if (!ValidateUtil.isNull(zongshuliang.getText().toString())) // 总数量
                        zongshuliang_double = Double.parseDouble(zongshuliang.getText().toString());
                    double saomiaoshuliang_double = 0;
                    if (!ValidateUtil.isNull(saomiaoshuliang.getText().toString())) // 扫描数量
                        saomiaoshuliang_double = Double.parseDouble(saomiaoshuliang.getText().toString());
                    if (zongshuliang_double != saomiaoshuliang_double) {
                        showToast("总数量和扫描数量不相等。");
                        return;
                    }
                }
            }
            String XMLstring = ""; // 大的XML
            String XMLstring2 = "";

            for (int i = 0; i < TiaoMa_List2.size(); i++) { // 拼接单表

                String sl = TiaoMa_List2.get(i).getShuLiang() + "";
                if (sl.equals("0")) {
                } else {
                    String itemindex = TiaoMa_List2.get(i).getSeqNo(); // 单据行号
                    String Barcode = TiaoMa_List2.get(i).getTiaoMa(); // 条码
                    double Trnqty = TiaoMa_List2.get(i).getShuLiang(); // 单据数量
                    // seqno and subseqno are both the entry's 1-based position in TiaoMa_List2,
                    // e.g. 3 for the third entry, while itemindex carries the entry's SeqNo.
                    int Seqno = i + 1; // 序号
                    Date date = new Date();
                    String createdate = sdf.format(date);
                    int subseqno = i + 1; // 顺序号

                    // memo2 comes from userInfo under the key barcode + "_" + stock number, e.g.
                    // "B1_S1", and is empty when no value is stored.
                    String yx = getValue(TiaoMa_List2.get(i).getTiaoMa() + "_" + TiaoMa_List2.get(i).getKuCunBianHao());

                    // Values that could contain quotes or angle brackets go through xmlAttr; the
                    // numbers and the date are inserted as they are.
                    XMLstring2 = "<wahbarcodestatd itemindex='" + xmlAttr(itemindex) + "' barcode='" + xmlAttr(Barcode)
                            + "' trnqty='" + Trnqty + "' seqno='" + Seqno + "' createdate='" + createdate + "' subseqno='"
                            + subseqno + "' StkNo='' memo1='' memo2='" + xmlAttr(yx) + "'></wahbarcodestatd>";
                    XMLstring = XMLstring + XMLstring2;
                }
            }

            // One trailer element carries the comma-joined express numbers, the company text on
            // screen and a weight of 0.
            String DSXh = " <wahtrafficinfo TrafficDocNo='" + xmlAttr(KDDH_shouji) + "' TrafficCompany='"
                    + xmlAttr(yunshugongsi_zi.getText().toString()) + "' TotalStkWeight='" + "0" + "'></wahtrafficinfo>";
            XMLstring = XMLstring + DSXh;

            dialog.show();

            // Arguments in order: staff number, document number, document code, the XML, "1", an
            // empty reason and GXK. The reject passes "3" with a reason, and the stock-in post
            // passes empty strings in these places instead.
            SM_GZSC1 smck_gzsc1 = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE, XMLstring, "1", "", GXK);

            new NewSender_SM().send(smck_gzsc1, new RequestListener<SM_GZSC>() {
                @Override
                public void onReceived(BaseResultEntity<SM_GZSC> baseResultEntity, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions thrown while resetting are shown in a dialog instead of
                            // escaping the posted Runnable.
                            try {
                                // Any received reply is treated as done: the dialog closes, and
                                // the screen, scan lists and express table are reset, while the
                                // reply message is only shown as a toast.
                                dialog.dismiss();
                                saomiaoguozhang = (ArrayList<SM_GZSC>) baseResultEntity.getRespResult();
                                showToast(baseResultEntity.getRespMessage());
                                TiaoMa_List.clear();
                                TiaoMa_List2.clear();
                                zongshuliang.setText("");
                                saomiaoshuliang.setText("");

                                yisaotext1.setText("");
                                yisaotext2.setText("");

                                kd_danhao_kuang.setVisibility(View.GONE);
                                KDDH_shouji = "";
                                kuaidi_danhao.delete_SuoYouShuJu();

                                bfy_1.setText("");
                                bfy_2.setText("");
                                bfy_3.setText("");
                                bfy_4.setText("");
                                bfy_5.setText("");
                                bfy_6.setText("");
                                yunshugongsi_zi.setText("");
                                biaodanershuju_xianshikuang.removeAllViews(); // 二层数据清零
                                ruku_anniu.setVisibility(View.GONE);
                                ruku_zqc.setVisibility(View.GONE);
                                guozhang_anniu.setVisibility(View.VISIBLE);
                                guangkang_zouqi.setVisibility(View.VISIBLE);
                                rukuxinghao.setText("");
                                rukukuang.setVisibility(View.GONE);
                            } catch (Exception e) {
                                showDialog("过账后的提示", e.getMessage(), null);
                            }
                        }
                    });
                }

                @Override
                public void onError(final Exception e, IRequest<?> request) {
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            showDialog(null, e.getMessage(), null);
                        }
                    });
                }
            });

        } catch (Exception e) {
            // Catches failures raised before the request is sent, such as a NumberFormatException
            // when a count text is not a number.
            showDialog("提示", e.getMessage(), null);
        }

    }

    /**
     * Posts a stock-in. With RK_ZQC "1" it sends the picker's stock-number and quantity lists.
     * Otherwise each row's quantity must equal the scanned sum for its stock number before the
     * scan entries are sent. The reply resets the same state as the outbound post.
     */
    private void SaoMiaoGuoZhang_RouKu() { // 扫描入库

        String XMLstring = ""; // 大的XML
        String XMLstring2 = "";

        if (RK_ZQC.equals("1")) { // 判断是零去尘
            // Example: KCBH_JH "S1,S2" and KCBH_JH_SL "3,4" with document D1 give two elements,
            // barcode "D1;S1" with trnqty 3 and "D1;S2" with trnqty 4. A quantity list shorter
            // than the stock list makes the indexing throw ArrayIndexOutOfBoundsException.
            String[] KCBH_JH_ar = KCBH_JH.split(",");
            String[] KCBH_JH_SL_ar = KCBH_JH_SL.split(",");
            for (int i1 = 0; i1 < KCBH_JH_ar.length; i1++) {
                String itemindex = bfy_1.getText().toString(); // 单据号
                String Barcode = KCBH_JH_ar[i1]; // 库存编号
                String Trnqty = KCBH_JH_SL_ar[i1]; // 单据数量
                int Seqno = i1 + 1; // 序号
                Date date = new Date();
                String createdate = sdf.format(date);
                int subseqno = i1 + 1; // 顺序号

                XMLstring2 = "<wahbarcodestatd itemindex='" + i1 + "' barcode='" + xmlAttr(itemindex) + ";"
                        + xmlAttr(Barcode) + "' trnqty='" + xmlAttr(Trnqty) + "' seqno='" + Seqno + "' createdate='"
                        + createdate + "' subseqno='" + subseqno + "' StkNo='" + xmlAttr(bfy_1.getText().toString())
                        + ";" + xmlAttr(KCBH_JH_ar[i1]) + "' memo1='' memo2=''></wahbarcodestatd>";
                XMLstring = XMLstring + XMLstring2;

            }
        } else {
            for (int i2 = 0; i2 < ercenghuoqv.size(); i2++) {
                String stkno = ercenghuoqv.get(i2).getStkNo();
                // A trailing ".0" is stripped before parsing. "5.0" becomes "5", which parses to 5.0.
                double trnqty = Double.parseDouble(ercenghuoqv.get(i2).getTrnQty().replaceAll("\\.0+$", ""));
                // Example: row S1 with TrnQty "5.0" passes when its entries sum to 5.0, e.g. 2.0
                // and 3.0, while a sum of 4.0 stops the post with a toast naming S1. Rows are
                // checked in order, and the first mismatch ends the method.
                double sjtrnqty = 0;
                for (int k = 0; k < TiaoMa_List2.size(); k++) { // 计算数量
                    if (stkno.equals(TiaoMa_List2.get(k).getKuCunBianHao())) {
                        sjtrnqty = addDouble(sjtrnqty, TiaoMa_List2.get(k).getShuLiang());
                    }
                }
                if (trnqty == sjtrnqty) {

                } else {
                    showToast("库存" + stkno + "数量不正确。");
                    return;
                }
            }

            // All entries are sent, with itemindex as the 0-based list position and StkNo as the
            // entry's stock number.
            for (int i = 0; i < TiaoMa_List2.size(); i++) {

                String itemindex = TiaoMa_List2.get(i).getTiaoMa(); // 条码
                double Trnqty = TiaoMa_List2.get(i).getShuLiang(); // 单据数量
                int Seqno = i + 1; // 序号
                Date date = new Date();
                String createdate = sdf.format(date);
                int subseqno = i + 1; // 顺序号

                XMLstring2 = "<wahbarcodestatd itemindex='" + i + "' barcode='" + xmlAttr(itemindex) + "' trnqty='"
                        + Trnqty + "' seqno='" + Seqno + "' createdate='" + createdate + "' subseqno='" + subseqno
                        + "' StkNo='" + xmlAttr(TiaoMa_List2.get(i).getKuCunBianHao())
                        + "' memo1='' memo2=''></wahbarcodestatd>";
                XMLstring = XMLstring + XMLstring2;
            }
        }

        dialog.show();

        // The fifth to seventh arguments are empty strings here, unlike the outbound post.
        SM_GZSC1 smck_gzsc1 = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE, XMLstring, "", "", "");

        new NewSender_SM().send(smck_gzsc1, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        saomiaoguozhang = (ArrayList<SM_GZSC>) baseResultEntity.getRespResult();
                        showToast("入库成功");
                        TiaoMa_List.clear();
                        TiaoMa_List2.clear();
                        zongshuliang.setText("");
                        saomiaoshuliang.setText("");
                        kd_danhao_kuang.setVisibility(View.GONE);
                        KDDH_shouji = "";
                        kuaidi_danhao.delete_SuoYouShuJu();
                        bfy_1.setText("");
                        bfy_2.setText("");
                        bfy_3.setText("");
                        bfy_4.setText("");
                        bfy_5.setText("");
                        bfy_6.setText("");
                        yunshugongsi_zi.setText("");
                        biaodanershuju_xianshikuang.removeAllViews(); // 二层数据清零
                        ruku_anniu.setVisibility(View.GONE);
                        ruku_zqc.setVisibility(View.GONE);
                        guozhang_anniu.setVisibility(View.VISIBLE);
                        guangkang_zouqi.setVisibility(View.VISIBLE);
                        rukuxinghao.setText("");
                        rukukuang.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showDialog(null, e.getMessage(), null);
                    }
                });
            }
        });

    }

    /**
     * Sends a reject for the current document with the typed reason; both must be present. The
     * reply only stores the result and shows a toast: the screen is not reset and no progress
     * dialog is used.
     */
    private void SaoMiaoGuoZhang_BoHui() {

        if (ValidateUtil.isNull(STRDOCNO)) {
            showToast("请选择单据。");
            return;
        }
        if (ValidateUtil.isNull(bhyy_beizhu.getText().toString())) {
            showToast("驳回原因不能为空。");
            return;
        }

        SM_GZSC1 smck_gzsc1 = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE, "", "3", bhyy_beizhu.getText().toString(), "");

        new NewSender_SM().send(smck_gzsc1, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        saomiaoguozhang = (ArrayList<SM_GZSC>) baseResultEntity.getRespResult();
                        showToast("过账成功");

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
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
     * Builds the VIEW action, marked completed, that onStart and onStop report to the app indexing
     * API; each of those calls builds it again with the same values.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder().setName("SaoMiaoChuKu_ZhuYe Page")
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

        // The client is connected before the indexing action starts.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The action is ended while the client is still connected, and only then does the client
        // disconnect.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Reads a string from userInfo and turns anything ValidateUtil.isNull accepts into "", so
     * memo2 is never built from a null value.
     */
    public String getValue(String key) {
        String value = userInfo.getAsString(key);
        return ValidateUtil.isNull(value) ? "" : value;
    }

    /**
     * Escapes the five XML special characters so a value can sit inside a single-quoted attribute.
     * String.valueOf turns a null argument into the text "null" rather than throwing. For example
     * a'b becomes a&apos;b, and x<y becomes x&lt;y.
     */
    private static String xmlAttr(String value) {
        String s = String.valueOf(value);
        // The builder starts at the input length and grows as escapes add characters; text with
        // none of the five characters comes back with the same content.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
