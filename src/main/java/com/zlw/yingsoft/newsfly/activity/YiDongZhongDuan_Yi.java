/*
 * Drives a handheld-scanner screen that loads one document, counts scanned item barcodes against
 * it, and then posts it, stocks it in, or rejects it through server requests. A document arrives
 * in one of two ways: as the first hardware scan of a session, or as a pick from the list screen.
 * GetYI then fetches its header, and the document code decides between two paths. One path loads
 * the detail lines quietly and opens the detail picker for stock-in (GetER_RuKu). The other loads
 * and renders them for posting (GetER, then BD_HuoQu_ER). Every later scan adds to the per-barcode
 * counts in TiaoMa_List2. The send methods read those counts together with STRDOCNO, STRDOCCODE,
 * KD_ID and ercenghuoqv, and a successful send clears all of them.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mexxen.barcode.BarcodeEvent;
import com.mexxen.barcode.BarcodeListener;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.KuaiDi_Hao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.entity.SaoMiaoGuoZhang;
import com.zlw.yingsoft.newsfly.network.SMCK_ErBiao1;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.network.SM_GZSC1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.KuaiDi_DanHao;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class YiDongZhongDuan_Yi extends BaseActivity implements View.OnClickListener {
    /**
     * Number returned by the YIDongZhongDuan_KuaiDiDanHao screen under extra KDDH (request 88,
     * result 66). It is sent as TrafficDocNo when posting and cleared by restart or a successful
     * send.
     */
    private String KD_ID = "";
    private LinearLayout xz_y_anniu, guozhang_anniu, rukukuang, xiangqing_an, bohui_anniu, ruku_anniu, saomiaokuaidi_anniu, congxiansm_anniu,
            yidonggongsi, chanchu_kd, bh_yy_kuang, kd_danhao_kuang, biaodanershuju_xianshikuang;
    private KuaiDi_DanHao kuaidi_danhao;
    private ArrayList<KuaiDi_Hao> kuaidi_danhao_list = new ArrayList<>();
    private Button reback;
    private TextView bfy_1, bfy_2, bfy_3, bfy_4, bfy_5, bfy_6, yunshugongsi_zi, zongshuliang, saomiaoshuliang, rukuxinghao;
    private EditText bhyy_beizhu;
    private String DOC_CODE = "",
            YI_1 = "",
            YI_2 = "",
            YI_3 = "",
            YI_4 = "",
            YI_5 = "",
            YI_6 = "",
            FYI_XX = "";
    /**
     * entity_yi holds the header parcel handed back by the list screen (request 1). yichenghuoqv
     * holds the header that GetYI fetched from the server.
     */
    private SMCK_ZhuBiao entity_yi, yichenghuoqv;
    /**
     * Detail lines of the loaded document. GetER and GetER_RuKu replace the whole list,
     * BD_HuoQu_ER renders it, and stock-in checks the scanned counts against it.
     */
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<>();
    /**
     * Filled from the detail picker result (request 2, result 22). Only FER_1 is shown, as the
     * stock number that later scans are tagged with.
     */
    private String FER_1 = "",
            FER_2 = "",
            FER_3 = "",
            FER_4 = "",
            FER_5 = "",
            FER_6 = "",
            FER_7 = "";
    private String TiaoMa_Hao_YH = "";
    /**
     * Most recent raw barcode read from the scanner.
     */
    private String TiaoMa_Hao = "";
    /**
     * Text form of TiaoMa_List at the first scan; it is only shown in a toast.
     */
    private String PanDuanDanJuHao = "";
    /**
     * Every raw scan of the session, in order. Its size after each add decides whether a scan is a
     * document number (size 1) or an item. The list-screen result seeds it with the document
     * number so that the next scan counts as an item.
     */
    private ArrayList<String> TiaoMa_List = new ArrayList<>();
    /**
     * One entry per distinct item barcode, holding its scan count and the stock number shown when
     * it was first scanned. It feeds the scanned total and the XML rows.
     */
    private ArrayList<SaoMiaoGuoZhang> TiaoMa_List2 = new ArrayList<>();
    /**
     * Last result list returned by a post, stock-in or reject request.
     */
    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<>();
    /**
     * Formats the createdate attribute of each barcode row as year-month-day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private BarcodeManager mBarcodeManager;
    /**
     * Order string the scanner listener must see before it reads a barcode; all other scanner
     * events are ignored.
     */
    public final static String SCANNER_READ = "SCANNER_READ";
    /**
     * Number and type code of the loaded document, sent with every post, stock-in and reject.
     * Reject checks STRDOCNO for emptiness to tell whether a document is loaded.
     */
    private String STRDOCNO = "", STRDOCCODE = "";
    /**
     * One progress dialog shared by the request methods: shown before sending and dismissed inside
     * the posted callbacks.
     */
    private ProgressDialog dialog;
    private ArrayList<String> RuKuHao = new ArrayList<>();

    /**
     * Views are bound before the scanner listener is registered, because handleResult writes to
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yidongzhongduan_yi);
        kuaidi_danhao = new KuaiDi_DanHao(this);
        initview();
        mBarcodeManager = new BarcodeManager(this);
        // Only SCANNER_READ events reach handleResult, which reads the barcode back from this same
        // manager.
        mBarcodeManager.addListener(new BarcodeListener() {
            @Override
            public void barcodeEvent(BarcodeEvent event) {
                if (event.getOrder().equals(SCANNER_READ)) {
                    handleResult();
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The scanner is dismissed whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mBarcodeManager.dismiss();
    }

    /**
     * A new manager and listener are built here because onPause dismissed the previous manager.
     * onResume does not rebuild it, so scanning resumes only when the activity returns through
     * onRestart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mBarcodeManager = new BarcodeManager(this);
        mBarcodeManager.addListener(new BarcodeListener() {
            @Override
            public void barcodeEvent(BarcodeEvent event) {
                if (event.getOrder().equals(SCANNER_READ)) {
                    handleResult();
                }
            }
        });
    }

    /**
     * Routes each scan: the first one since TiaoMa_List was cleared is taken as a document number
     * and loaded with GetYI, and every later one is counted as an item in TiaoMa_List2. Either
     * way, the displayed scanned total is then recomputed from all counts.
     */
    private void handleResult() {
        String result = mBarcodeManager.getBarcode();
        SaoMiaoGuoZhang sm = new SaoMiaoGuoZhang();
        showToast("111");
        // A null barcode is dropped without touching any list or view.
        if (result != null) {
            int length = result.length();
            TiaoMa_Hao = result;
            // Each scan empties the reject-reason box.
            bhyy_beizhu.setText("");
            sm.setDanHao(TiaoMa_Hao);
            // The item is tagged with the stock number currently shown (set by the detail picker),
            // so stock-in can sum counts per stock number. An empty field leaves the tag unset.
            if (!ValidateUtil.isNull(rukuxinghao.getText().toString())) {
                sm.setKuCunBianHao(rukuxinghao.getText().toString());
            }
            TiaoMa_List.add(TiaoMa_Hao);
            // A size of 1 right after the add means this is the first scan of the session.
            if (TiaoMa_List.size() == 1) {
                PanDuanDanJuHao = TiaoMa_List.toString();
                showToast("单据号" + PanDuanDanJuHao.toString());
                GetYI(TiaoMa_Hao);
            } else {
                showToast(TiaoMa_Hao);
                sm.setTiaoMa(TiaoMa_Hao);
                // Walks the entries. A barcode match raises that entry's count by one and stops.
                // Reaching the last entry without a match appends the new entry with count 1.
                // Example: with A(2), B(1), a scan of B gives B(2), while a scan of C reaches
                // index 1 unmatched and appends C(1). A repeat scan keeps the stock-number tag
                // from the first scan.
                if (TiaoMa_List2.size() != 0) {
                    for (int i = 0; i < TiaoMa_List2.size(); i++) {
                        if (TiaoMa_Hao.equals(TiaoMa_List2.get(i).getTiaoMa())) {
                            TiaoMa_List2.get(i).setShuLiang(TiaoMa_List2.get(i).getShuLiang() + 1);
                            break;
                        } else if (i == TiaoMa_List2.size() - 1) {
                            if (!TiaoMa_Hao.equals(TiaoMa_List2.get(i).getTiaoMa())) {
                                sm.setShuLiang(1);
                                TiaoMa_List2.add(sm);
                                break;
                            }
                        }
                    }
                } else {
                    // The first item scan goes in directly with count 1.
                    sm.setShuLiang(1);
                    TiaoMa_List2.add(sm);
                }


            }
            // The total sums counts rather than entries, so repeats count every scan. A(2) plus
            // B(1) gives 3.0, which shows as the text "3.0" because a double is printed.
            double sl = 0;
            for (int i = 0; i < TiaoMa_List2.size(); i++) {
                sl = addDouble(sl, TiaoMa_List2.get(i).getShuLiang());
            }
            String shuliang = sl + "";
            saomiaoshuliang.setText(shuliang);


        }
    }


    /**
     * Binds every view the screen uses and registers this activity as the click handler for the
     * buttons. The shared progress dialog is created here so that request methods can show it
     * later.
     */
    private void initview() {
        dialog = ProgressDialog.showDialog(this);
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        guozhang_anniu = (LinearLayout) findViewById(R.id.guozhang_anniu);
        guozhang_anniu.setOnClickListener(this);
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
        zongshuliang = (TextView) findViewById(R.id.zongshuliang);
        saomiaoshuliang = (TextView) findViewById(R.id.saomiaoshuliang);
        rukuxinghao = (TextView) findViewById(R.id.rukuxinghao);
        bhyy_beizhu = (EditText) findViewById(R.id.bhyy_beizhu);
        yunshugongsi_zi = (TextView) findViewById(R.id.yunshugongsi_zi);
        yidonggongsi = (LinearLayout) findViewById(R.id.yidonggongsi);
        chanchu_kd = (LinearLayout) findViewById(R.id.chanchu_kd);
        chanchu_kd.setOnClickListener(this);
        kd_danhao_kuang = (LinearLayout) findViewById(R.id.kd_danhao_kuang);
        saomiaokuaidi_anniu = (LinearLayout) findViewById(R.id.saomiaokuaidi_anniu);
        saomiaokuaidi_anniu.setOnClickListener(this);
        bfy_1 = (TextView) findViewById(R.id.bfy_1);
        bfy_2 = (TextView) findViewById(R.id.bfy_2);
        bfy_3 = (TextView) findViewById(R.id.bfy_3);
        bfy_4 = (TextView) findViewById(R.id.bfy_4);
        bfy_5 = (TextView) findViewById(R.id.bfy_5);
        bfy_6 = (TextView) findViewById(R.id.bfy_6);
        xz_y_anniu = (LinearLayout) findViewById(R.id.xz_y_anniu);
        xz_y_anniu.setOnClickListener(this);
        biaodanershuju_xianshikuang = (LinearLayout) findViewById(R.id.biaodanershuju_xianshikuang);


    }

    /**
     * 开启扫描
     */
    private void handleStartScaner() {

        // Starts the hardware scanner. Readings come back through the listener rather than from
        // this call. It is reached from the scan button on each rendered detail row.
        startScaner();
    }

    /**
     * Thin wrapper over the manager, called only through handleStartScaner.
     */
    private void startScaner() {
        mBarcodeManager.startScanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBarcodeManager.dismiss();

    }

    /**
     * 停止扫描
     */
    private void handleStopScaner() {
        stopScaner();
    }

    /**
     * Thin wrapper over the manager, reached through handleStopScaner.
     */
    private void stopScaner() {
        mBarcodeManager.stopScanner();
    }

    /**
     * Dispatches every registered button by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                break;
            // Opens the document list screen. Its result (request 1, result 11) loads the chosen
            // document in onActivityResult.
            case R.id.xz_y_anniu:
                Intent intent = new Intent();
                intent.setClass(this, SaoMiaoChuKu_ZhuYe_Yi.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.guozhang_anniu:
                SaoMiaoGuoZhang();
                break;
            // Opens the detail picker for the document number shown, refusing with a toast when
            // none is loaded.
            case R.id.xz_er_anniu:
                if (ValidateUtil.isNull(bfy_1.getText().toString())) {
                    showToast("请选择单据");
                } else {
                    YI_3 = bfy_1.getText().toString();

                    Intent intent2 = new Intent();
                    intent2.setClass(this, SaoMiaoChuKu_ZhuYe_ER.class);
                    intent2.putExtra("YI_3", YI_3);
                    startActivityForResult(intent2, 2);
                }
                break;
            // Opens the same detail picker without checking for a loaded document.
            case R.id.rukukuang:
                Intent intent4 = new Intent();
                intent4.setClass(this, SaoMiaoChuKu_ZhuYe_ER.class);
                intent4.putExtra("YI_3", bfy_1.getText().toString());
                startActivityForResult(intent4, 2);
                break;
            // Restart: clears scans, counts, KD_ID, the document identity and the header fields,
            // then puts the buttons back in posting mode (stock-in hidden, post shown). The next
            // scan is again treated as a document number.
            case R.id.congxiansm_anniu:
                TiaoMa_List.clear();
                KD_ID = "";
                STRDOCNO = "";
                STRDOCCODE = "";
                TiaoMa_List2.clear();
                zongshuliang.setText("");
                saomiaoshuliang.setText("");
                bfy_1.setText("");
                bfy_2.setText("");
                bfy_3.setText("");
                bfy_4.setText("");
                bfy_5.setText("");
                bfy_6.setText("");
                yunshugongsi_zi.setText("");
                biaodanershuju_xianshikuang.removeAllViews();
                ruku_anniu.setVisibility(View.GONE);
                guozhang_anniu.setVisibility(View.VISIBLE);
                rukuxinghao.setText("");
                rukukuang.setVisibility(View.GONE);
                break;
            // Reject runs only after the confirm button in this dialog; the cancel button does
            // nothing.
            case R.id.bohui_anniu:
                new AlertDialog.Builder(this).setMessage("是否驳回")
                        .setPositiveButton("确认驳回", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dlg, int which) {
                                SaoMiaoGuoZhang_BoHui();
                            }
                        }).setNegativeButton("取消驳回", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dlg, int which) {


                    }
                }).show();
                break;
            // Stock-in first checks quantities per stock number, then sends.
            case R.id.ruku_anniu:
                showToast("入库中请稍等");
                SaoMiaoGuoZhang_RouKu();

                break;
            // A loaded document is required before the number screen (request 88) opens.
            case R.id.saomiaokuaidi_anniu:
                if (ValidateUtil.isNull(bfy_1.getText().toString())) {
                    showToast("请选先择单据");
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(this, YIDongZhongDuan_KuaiDiDanHao.class);
                    startActivityForResult(intent1, 88);
                }
                break;
            // Shows or hides the rendered detail lines.
            case R.id.xiangqing_an:
                if (biaodanershuju_xianshikuang.getVisibility() == View.GONE) {
                    biaodanershuju_xianshikuang.setVisibility(View.VISIBLE);
                } else {
                    biaodanershuju_xianshikuang.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fetches the header for a document number and fills the header fields, the total, STRDOCNO
     * and STRDOCCODE. The document code then chooses the flow. For the listed codes, the detail
     * lines are loaded without rendering and the detail picker opens so the operator can choose
     * the stock line later scans belong to. Any other code loads and renders the detail lines for
     * posting. Both callbacks hand their work to MyPost.post before touching views.
     */
    private void GetYI(String TiaoMa) {
        dialog.show();
        SMCK_ZhuBiao1 sm_zhubiao = new SMCK_ZhuBiao1(getStaffno(), TiaoMa);
        new NewSender_SM().send(sm_zhubiao, new RequestListener<SMCK_ZhuBiao>() {
            @Override
            public void onReceived(final BaseResultEntity<SMCK_ZhuBiao> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // An empty result means the number was not found, and a toast asks for a
                        // rescan. The scan stays in TiaoMa_List, so the next scan is counted as an
                        // item unless restart is pressed first.
                        if (result.getRespResult().size() == 0) {
                            showToast(result.getRespMessage() + "请按从新扫描");
                        } else {
                            yichenghuoqv = result.getRespSingResult();
                            bfy_1.setText(yichenghuoqv.getDocNo());
                            bfy_2.setText(yichenghuoqv.getSendName());
                            bfy_3.setText(yichenghuoqv.getSendTime());
                            bfy_4.setText(yichenghuoqv.getAuName());
                            bfy_5.setText(yichenghuoqv.getCusVen());
                            bfy_6.setText(yichenghuoqv.getTitle());
                            yunshugongsi_zi.setText(yichenghuoqv.getTrafficCompany());
                            STRDOCNO = yichenghuoqv.getDocNo();
                            STRDOCCODE = yichenghuoqv.getDocCode();
                            // Strips trailing zeros after the point: "12.00" becomes "12", while
                            // "12.50" stays as it is because its zeros do not follow the point
                            // directly.
                            zongshuliang.setText(yichenghuoqv.getTrnQty().replaceAll("\\.0+$", ""));
                            // All nine codes 05, G1, 10, 25, G0, C4, 14, E2 and E4 take the same
                            // stock-in path: quiet detail load plus picker (request 2).
                            if (yichenghuoqv.getDocCode().equals("05")) {
                                // The detail request is asynchronous, so the picker opens at once
                                // without waiting for the lines to arrive.
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("G1")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("10")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("25")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("G0")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("C4")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("14")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("E2")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else if (yichenghuoqv.getDocCode().equals("E4")) {
                                GetER_RuKu(bfy_1.getText().toString());
                                Intent intent2 = new Intent();
                                intent2.setClass(YiDongZhongDuan_Yi.this, SaoMiaoChuKu_ZhuYe_ER.class);
                                intent2.putExtra("YI_3", bfy_1.getText().toString());
                                startActivityForResult(intent2, 2);
                            } else {
                                // Any other code stays in posting mode and renders the detail
                                // lines once they load.
                                GetER(bfy_1.getText().toString());
                            }
                        }
                    }
                });
            }

            // Failures dismiss the dialog and show the exception message in a toast.
            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Handles three child screens by request code. Each case acts only on its own expected result
     * code, so a screen closed any other way changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Stores the number entered on the number screen for the next posting.
            case 88:
                if (resultCode == 66) {
                    String danhao = data.getStringExtra("KDDH");
                    KD_ID = danhao;
                }
                break;
            // Detail picker choice: FER_1 becomes the stock number shown, and the screen switches
            // to stock-in mode with the stock-in row and button visible and the post button
            // hidden.
            case 2:
                if (resultCode == 22) {
                    FER_1 = data.getStringExtra("FER_1");

                    FER_2 = data.getStringExtra("FER_2");

                    FER_3 = data.getStringExtra("FER_3");

                    FER_4 = data.getStringExtra("FER_4");

                    FER_5 = data.getStringExtra("FER_5");

                    FER_6 = data.getStringExtra("FER_6");

                    FER_7 = data.getStringExtra("FER_7");
                    rukuxinghao.setText(FER_1);
                    rukukuang.setVisibility(View.VISIBLE);
                    ruku_anniu.setVisibility(View.VISIBLE);
                    guozhang_anniu.setVisibility(View.GONE);


                }

                break;
            // Document chosen from the list: extras fill the header fields (FYI_3 is the number
            // shown first), and TiaoMa_List is seeded with that number so the next hardware scan
            // counts as an item. Old counts and detail rows are cleared before GetYI refetches the
            // header. GetYI overwrites these fields and may open the detail picker.
            case 1:
                if (resultCode == 11) {
                    TiaoMa_List.clear();
                    entity_yi = (SMCK_ZhuBiao) data.getParcelableExtra("entity");
                    YI_1 = data.getStringExtra("FYI_1");

                    YI_2 = data.getStringExtra("FYI_2");

                    YI_3 = data.getStringExtra("FYI_3");

                    YI_4 = data.getStringExtra("FYI_4");

                    YI_5 = data.getStringExtra("FYI_5");

                    YI_6 = data.getStringExtra("FYI_6");

                    FYI_XX = data.getStringExtra("FYI_XX");
                    bfy_1.setText(YI_3);
                    bfy_2.setText(YI_1);
                    bfy_3.setText(YI_2);
                    bfy_4.setText(YI_4);
                    bfy_5.setText(YI_5);
                    bfy_6.setText(YI_6);
                    STRDOCNO = entity_yi.getDocNo();
                    STRDOCCODE = entity_yi.getDocCode();
                    zongshuliang.setText(FYI_XX.replaceAll("\\.0+$", ""));
                    TiaoMa_List.add(bfy_1.getText().toString());
                    TiaoMa_List2.clear();
                    saomiaoshuliang.setText("");
                    biaodanershuju_xianshikuang.removeAllViews();
                    GetYI(bfy_1.getText().toString());
                }
                break;

        }

    }

    /**
     * Loads the detail lines into ercenghuoqv for the stock-in quantity check without rendering
     * them.
     */
    private void GetER_RuKu(String docno) {
        dialog.show();
        SMCK_ErBiao1 smcke = new SMCK_ErBiao1(getStaffno(), docno);
        new NewSender_SM().send(smcke, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(BaseResultEntity<SMCK_ErBiao> result, IRequest<?> request) {
                final BaseResultEntity<SMCK_ErBiao>finalresult=result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The whole detail list is replaced by the response list.
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) finalresult.getRespResult();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                final Exception finalerror=error;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(finalerror.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Same detail request as GetER_RuKu, but the lines are also rendered for the operator.
     */
    private void GetER(String docno) {
        dialog.show();
        SMCK_ErBiao1 smcke = new SMCK_ErBiao1(getStaffno(), docno);
        new NewSender_SM().send(smcke, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(BaseResultEntity<SMCK_ErBiao> result, IRequest<?> request) {
                final BaseResultEntity<SMCK_ErBiao>finalresult=result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ercenghuoqv = (ArrayList<SMCK_ErBiao>) finalresult.getRespResult();
                        BD_HuoQu_ER();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                final Exception finalerror=error;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(finalerror.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the detail panel from ercenghuoqv, one inflated row per line, each with a button
     * that starts the scanner. Removing old rows first keeps repeated calls from stacking
     * duplicates.
     */
    private void BD_HuoQu_ER() {
        biaodanershuju_xianshikuang.removeAllViews();
        for (int i = 0; i < ercenghuoqv.size(); i++) {
            SMCK_ErBiao smck_erBiao = ercenghuoqv.get(i);
            View view2 = LayoutInflater.from(this).inflate(R.layout.suipian_biaodanyier, null);
            TextView bd_er_1 = (TextView) view2.findViewById(R.id.bd_er_1);
            TextView bd_er_2 = (TextView) view2.findViewById(R.id.bd_er_2);
            TextView bd_er_3 = (TextView) view2.findViewById(R.id.bd_er_3);
            TextView bd_er_4 = (TextView) view2.findViewById(R.id.bd_er_4);
            TextView bd_er_5 = (TextView) view2.findViewById(R.id.bd_er_5);
            TextView bd_er_6 = (TextView) view2.findViewById(R.id.bd_er_6);
            LinearLayout cktm_er_anniu = (LinearLayout) view2.findViewById(R.id.cktm_er_anniu);
            bd_er_1.setText(smck_erBiao.getStkNo());
            bd_er_2.setText(smck_erBiao.getStkName());
            bd_er_3.setText(smck_erBiao.getSpec());
            bd_er_4.setText(smck_erBiao.getUnit());
            bd_er_5.setText(smck_erBiao.getDepotName());
            // Quantity uses the same trailing-zero stripping as the header total.
            bd_er_6.setText(smck_erBiao.getTrnQty().replaceAll("\\.0+$", ""));
            biaodanershuju_xianshikuang.addView(view2);
            cktm_er_anniu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleStartScaner();
                }
            });
        }
    }

    /***
     * 检验单据，上传过账条码
     */
    private void SaoMiaoGuoZhang() {
        // Posting sends one wahbarcodestatd row per TiaoMa_List2 entry, plus a wahtrafficinfo
        // element carrying KD_ID and the transport company, then resets the whole screen on
        // success. The dialog is shown first so both the mismatch branch and the callbacks can
        // dismiss it.
        dialog.show();
        // Posting only proceeds when the scanned count matches the total. The total has ".0"
        // stripped, so the count (printed from a double, "3.0") is stripped the same way.
        if (zongshuliang.getText().toString().equals(saomiaoshuliang.getText().toString().replace(".0", ""))) {
            // TrafficDocNo is empty when no number was entered. TotalStkWeight is always sent as
            // 0.
            String yuanshi_chepiao = " <wahtrafficinfo TrafficDocNo='" + KD_ID + "' " +
                    "TrafficCompany='" + yunshugongsi_zi.getText().toString() + "' TotalStkWeight='0'></wahtrafficinfo>";
            String xianshishu = "";
            // Rows are numbered by list position: itemindex from 0, seqno and subseqno from 1, and
            // trnqty is the printed double. Example: A(2), B(1) gives rows (itemindex 0, seqno 1,
            // barcode A, trnqty 2.0) and (itemindex 1, seqno 2, barcode B, trnqty 1.0). StkNo
            // stays empty when posting.
            for (int i = 0; i < TiaoMa_List2.size(); i++) {
                String tm = TiaoMa_List2.get(i).getTiaoMa();
                double shuliang = TiaoMa_List2.get(i).getShuLiang();
                xianshishu = xianshishu + "<wahbarcodestatd " +
                        "itemindex='" + i + "' barcode='" + tm + "' trnqty='" + shuliang + "' seqno='" + (i + 1) + "' " +
                        "createdate='" + sdf.format(new Date()) + "' subseqno='" + (i + 1) + "'" +
                        " StkNo='' memo1='' memo2=''></wahbarcodestatd>";
            }
            // Barcode rows come first; the transport element is appended last.
            String xml = xianshishu + yuanshi_chepiao;
            // The three send calls in this class differ in this fifth argument ("1" here, "" for
            // stock-in, "3" for reject), in the XML, and in the reason text.
            SM_GZSC1 gzsc = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE, xml, "1", "", "");
            new NewSender_SM().send(gzsc, new RequestListener<SM_GZSC>() {
                @Override
                public void onReceived(BaseResultEntity<SM_GZSC> result, IRequest<?> request) {
                   final BaseResultEntity<SM_GZSC>finalresult=result;
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            saomiaoguozhang = (ArrayList<SM_GZSC>) finalresult.getRespResult();
                            showToast("过账成功");
                            KD_ID = "";
                            STRDOCNO = "";
                            STRDOCCODE = "";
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
                            yunshugongsi_zi.setText("");
                            biaodanershuju_xianshikuang.removeAllViews();
                            ruku_anniu.setVisibility(View.GONE);
                            guozhang_anniu.setVisibility(View.VISIBLE);
                            rukuxinghao.setText("");
                            rukukuang.setVisibility(View.GONE);

                        }
                    });
                }

                @Override
                public void onError(Exception error, IRequest<?> request) {
                   final Exception finalerror=error;
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            showDialog(null,finalerror.getMessage(),null);
                        }
                    });
                }
            });

        } else {
            // Totals differ, so nothing is sent.
            dialog.dismiss();
            showToast("总数量和扫描数量不相等。");
        }
    }

    /***
     * 判断扫描货物情况上传入库
     */
    private void SaoMiaoGuoZhang_RouKu() {
        // The dialog is shown before checking so that the early return below can dismiss it.
        dialog.show();
        // Each detail line's expected quantity (with ".0" stripped) must equal the sum of scans
        // recorded under that stock number. The sum is a double turned into text, so it has ".0"
        // stripped the same way; any mismatch stops the whole stock-in with a message naming
        // the stock number.
        for (int i = 0; i < ercenghuoqv.size(); i++) {
            String kucun = ercenghuoqv.get(i).getStkNo();
            String shuliang_ku = ercenghuoqv.get(i).getTrnQty().replaceAll("\\.0+$", "");
            double shuliang_sm = 0;
            for (int k = 0; k < TiaoMa_List2.size(); k++) {
                if (kucun.equals(TiaoMa_List2.get(k).getKuCunBianHao())) {
                    shuliang_sm = addDouble(shuliang_sm, TiaoMa_List2.get(k).getShuLiang());
                }
            }
            // Example: an expected "5.00" strips to "5", and scans of 3 and 2 under that stock
            // number sum to 5.0, giving "5", which matches. A line with no tagged scans sums to
            // 0.0 and matches only an expected zero. An empty detail list skips the check entirely
            // and the request is sent.
            if (!shuliang_ku.equals((shuliang_sm + "").replace(".0", ""))) {
                dialog.dismiss();
                showToast("库存" + kucun + "数量不正确。");
                return;

            }
        }

        // Rows are built as in posting, except that StkNo carries each entry's stock-number tag.
        // No transport element is appended, so KD_ID is not sent here.
        String xianshishu = "";
        for (int i = 0; i < TiaoMa_List2.size(); i++) {
            String tm = TiaoMa_List2.get(i).getTiaoMa();
            double shuliang = TiaoMa_List2.get(i).getShuLiang();
            xianshishu = xianshishu + "<wahbarcodestatd " +
                    "itemindex='" + i + "' barcode='" + tm + "' trnqty='" + shuliang + "' seqno='" + (i + 1) + "' " +
                    "createdate='" + sdf.format(new Date()) + "' subseqno='" + (i + 1) + "'" +
                    " StkNo='" + TiaoMa_List2.get(i).getKuCunBianHao() + "' memo1='' memo2=''></wahbarcodestatd>";
        }
        SM_GZSC1 gzsc = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE, xianshishu, "", "", "");
        new NewSender_SM().send(gzsc, new RequestListener<SM_GZSC>() {
            @Override
            public void onReceived(BaseResultEntity<SM_GZSC> result, IRequest<?> request) {
               final BaseResultEntity<SM_GZSC>finalresult=result;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success resets the screen exactly as posting does.
                        dialog.dismiss();
                        saomiaoguozhang = (ArrayList<SM_GZSC>) finalresult.getRespResult();
                        showToast("过账成功");
                        KD_ID = "";
                        STRDOCNO = "";
                        STRDOCCODE = "";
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
                        yunshugongsi_zi.setText("");
                        biaodanershuju_xianshikuang.removeAllViews();
                        ruku_anniu.setVisibility(View.GONE);
                        guozhang_anniu.setVisibility(View.VISIBLE);
                        rukuxinghao.setText("");
                        rukukuang.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
               final Exception finalerror=error;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showDialog(null, finalerror.getMessage(), null);
                    }
                });
            }
        });

    }

    /***
     * 驳回单据
     */
    private void SaoMiaoGuoZhang_BoHui() {
        // Reject requires a loaded document and a non-empty reason. It sends an empty XML with the
        // reason text. No progress dialog is used, and the screen is not reset on success.
        if (ValidateUtil.isNull(STRDOCNO)) {
            showToast("请选择单据。");
            return;
        } else if (ValidateUtil.isNull(bhyy_beizhu.getText().toString())) {
            showToast("驳回原因不能为空。");
            return;
        } else {
            SM_GZSC1 gzsc = new SM_GZSC1(getStaffno(), STRDOCNO, STRDOCCODE, "", "3", bhyy_beizhu.getText().toString(), "");
            new NewSender_SM().send(gzsc, new RequestListener<SM_GZSC>() {
                @Override
                public void onReceived(BaseResultEntity<SM_GZSC> result, IRequest<?> request) {
                   final BaseResultEntity<SM_GZSC>finalresult=result;
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            // Success only stores the result and shows the same success text as
                            // posting; scans and fields stay as they were.
                            saomiaoguozhang = (ArrayList<SM_GZSC>) finalresult.getRespResult();
                            showToast("过账成功");
                        }
                    });

                }

                @Override
                public void onError(Exception error, IRequest<?> request) {
                   final Exception finalerror=error;
                    MyPost.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast(finalerror.getMessage());
                        }
                    });

                }
            });

        }
    }


}
