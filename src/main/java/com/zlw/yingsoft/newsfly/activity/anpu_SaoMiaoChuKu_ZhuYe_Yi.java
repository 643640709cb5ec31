/*
 * Lists outbound scan documents for the current staff member and hands the one the user picks back
 * to the calling screen. On create, GetYI asks the server for every document through NewSender_SM,
 * copies the records into the local store sm_zhubiao_yi, and BD_HuoQu draws one row per record. A
 * hardware scanner read goes through handleResult to GetYI_CZ, which asks again with a DocNo
 * filter built from the barcode and redraws the list with BD_HuoQu_CZ. Both paths share the field
 * yichenghuoqv, which each response replaces, and the progress dialog doalog. Tapping a row sets
 * result code 11 with that record's fields and its entity, then closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mexxen.barcode.BarcodeEvent;
import com.mexxen.barcode.BarcodeListener;
import com.mexxen.barcode.BarcodeManager;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

/**
 * The class is the click listener only for the back button; each list row gets its own anonymous
 * listener.
 */
public class anpu_SaoMiaoChuKu_ZhuYe_Yi extends BaseActivity implements
        View.OnClickListener {
    // 出库扫描系列
    private Button reback_bdy;
    private LinearLayout biaodanyishuju_xianshikuang;
    /**
     * The list drawn last. Each response replaces it, and row i's click handler reads element i,
     * so it must not change between drawing and clicking.
     */
    private ArrayList<SMCK_ZhuBiao> yichenghuoqv = new ArrayList<SMCK_ZhuBiao>();

    /**
     * Cleared and refilled only by the full load in GetYI; barcode searches never write to it.
     */
    private SM_ZhuBiao_Yi_ sm_zhubiao_yi;

    /**
     * One dialog serves both requests and both render methods: show on start, dismiss on response
     * or error.
     */
    private ProgressDialog doalog;

    /**
     * Result code given to setResult. The caller must test for 11, not RESULT_OK.
     */
    private int ERWEIMA_ANHAO = 11;
    // 返回到res详情的值
    private String FYI_1 = "";
    private String FYI_2 = "";
    private String FYI_3 = "";
    private String FYI_4 = "";
    private String FYI_5 = "";
    private String FYI_6 = "";
    /**
     * Filled from getTrnQty, and only in the full-list path.
     */
    private String FYI_XX="";

    // 条码号
    private String TiaoMa_Hao = "";
    private ArrayList<String> TiaoMa_List = new ArrayList<String>();

    // 留给判断单据号code
    private String PanDuanDanJuHao = "";
    /**
     * Filled from getDocCode, and only in the full-list path, like FYI_XX.
     */
    private String DOC_CODE = "";

    /**
     * Only scanner events whose order equals this string trigger a lookup; other event orders are
     * ignored.
     */
    public static final String SCANNER_READ = "SCANNER_READ";
    // 扫描头对象
    private BarcodeManager mBarcodeManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain reback_bdy and biaodanyishuju_xianshikuang, which initview looks
        // up.
        setContentView(R.layout.saomiaochuku_zhuye_yi);

        // Created before GetYI runs, because GetYI clears this store first.
        sm_zhubiao_yi = new SM_ZhuBiao_Yi_(this);

        // Must run before GetYI, which calls doalog.show() and later fills the container found
        // here.
        initview();
        GetYI();

        // 获取扫描头
        mBarcodeManager = new BarcodeManager(this);
        // 扫描事件
        BarcodeListener barcodeListener = new BarcodeListener() {

            @Override
            public void barcodeEvent(BarcodeEvent event) {
                // 接收扫描事件
                if (event.getOrder().equals(SCANNER_READ)) {
                    handleResult();
                }
            }
        };
        mBarcodeManager.addListener(barcodeListener);
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(this);

        reback_bdy = (Button) findViewById(R.id.reback_bdy);
        reback_bdy.setOnClickListener(this);

        biaodanyishuju_xianshikuang = (LinearLayout) findViewById(R.id.biaodanyishuju_xianshikuang);
    }

    private void handleResult() {
        // 获取条码值
        String barcodeResult = mBarcodeManager.getBarcode();
        // A null read is ignored, so the list already on screen stays.
        if (barcodeResult == null)
            return;
        barcodeResult.length();
        TiaoMa_Hao = barcodeResult;
        // Each scan replaces the shown list with that barcode's search results; earlier search
        // results are discarded.
        GetYI_CZ(TiaoMa_Hao);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reback_bdy) {
            finish();
        }
    }

    private void GetYI() {
        doalog.show();
        // The table is emptied before the request, so a failed request leaves it empty.
        sm_zhubiao_yi.deleteImage();
        // The empty second argument adds no filter. GetYI_CZ passes a condition clause in this
        // slot instead.
        SMCK_ZhuBiao1 sm_zhubiao1 = new SMCK_ZhuBiao1(getStaffno(), "");
        new NewSender_SM().send(sm_zhubiao1,
                new RequestListener<SMCK_ZhuBiao>() {
                    @Override
                    public void onReceived(
                            BaseResultEntity<SMCK_ZhuBiao> result,
                            IRequest<?> request) {
                        // Result handling goes through MyPost before it touches the list and the
                        // views.
                        MyPost.post(new Runnable() {

                            @Override
                            public void run() {
                                // Unchecked cast: getRespResult must return an ArrayList, or this
                                // throws ClassCastException.
                                yichenghuoqv = (ArrayList<SMCK_ZhuBiao>) result
                                        .getRespResult();
                                // Records are saved one by one, in the order the server returned
                                // them.
                                for (int i = 0; i < yichenghuoqv.size(); i++) {
                                    sm_zhubiao_yi.save(yichenghuoqv.get(i));
                                }
                                BD_HuoQu();
                                doalog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(e.getMessage());
                                doalog.dismiss();
                            }
                        });
                    }
                });
    }

    private void BD_HuoQu() {
        doalog.show();
        biaodanyishuju_xianshikuang.removeAllViews();
        for (int i = 0; i < yichenghuoqv.size(); i++) {
            // 获取这个 下标的意思
            final int finalI = i;
            final SMCK_ZhuBiao smzhubiao = yichenghuoqv.get(i);

            View view = LayoutInflater.from(this).inflate(
                    R.layout.anpu_suipian_biaodanyiye, null);
            TextView item_1 = (TextView) view.findViewById(R.id.sp_bdy_1);
            TextView item_2 = (TextView) view.findViewById(R.id.sp_bdy_2);
            TextView item_3 = (TextView) view.findViewById(R.id.sp_bdy_3);
            TextView item_4 = (TextView) view.findViewById(R.id.sp_bdy_4);
            TextView item_5 = (TextView) view.findViewById(R.id.sp_bdy_5);
            TextView item_6 = (TextView) view.findViewById(R.id.sp_bdy_6);

            LinearLayout item_kuang = (LinearLayout) view
                    .findViewById(R.id.ys_kuang);

            // Only the first row gets the danlanse background; every later row gets baise1. Rows
            // from a barcode search get neither.
            if (finalI == 0) {
                item_kuang.setBackgroundColor(getResources().getColor(
                        R.color.danlanse));
            } else {
                item_kuang.setBackgroundColor(getResources().getColor(
                        R.color.baise1));
            }

            item_1.setText(smzhubiao.getSendName());
            item_2.setText(smzhubiao.getSendTime());
            item_3.setText(smzhubiao.getDocNo());
            item_4.setText(smzhubiao.getAuName());
            item_5.setText(smzhubiao.getCusVen());
            item_6.setText(smzhubiao.getTitle());

            biaodanyishuju_xianshikuang.addView(view);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is read from the field when the row is clicked, not from the
                    // captured smzhubiao.
                    FYI_1 = (yichenghuoqv.get(finalI)).getSendName();
                    FYI_2 = (yichenghuoqv.get(finalI)).getSendTime();
                    FYI_3 = (yichenghuoqv.get(finalI)).getDocNo();
                    FYI_4 = (yichenghuoqv.get(finalI)).getAuName();
                    FYI_5 = (yichenghuoqv.get(finalI)).getCusVen();
                    FYI_6 = (yichenghuoqv.get(finalI)).getTitle();
                    FYI_XX= (yichenghuoqv.get(finalI)).getTrnQty();
                    DOC_CODE= (yichenghuoqv.get(finalI)).getDocCode();
                    Intent intent = new Intent();
                    // 把值返回给主界面
                    intent.putExtra("FYI_1", FYI_1);
                    intent.putExtra("FYI_2", FYI_2);
                    intent.putExtra("FYI_3", FYI_3);
                    intent.putExtra("FYI_4", FYI_4);
                    intent.putExtra("FYI_5", FYI_5);
                    intent.putExtra("FYI_6", FYI_6);
                    intent.putExtra("FYI_XX", FYI_XX);
                    intent.putExtra("DOC_CODE", DOC_CODE);
                    // SMCK_ZhuBiao must implement Parcelable, or this cast throws when the row is
                    // clicked.
                    intent.putExtra("entity", (Parcelable) yichenghuoqv.get(finalI));
                    // finish() then returns control to the caller's onActivityResult, with code 11
                    // and this intent.
                    setResult(ERWEIMA_ANHAO, intent);
                    finish();
                }
            });
        }
        doalog.dismiss();
    }

    private void GetYI_CZ(String TiaoMa_H) {
        doalog.show();

        // 单引号转义，防止条码内容改变查询条件
        SMCK_ZhuBiao1 sm_zhubiao1 = new SMCK_ZhuBiao1(getStaffno(),
                "and a.DocNo like '%" + TiaoMa_H.replace("'", "''") + "%'");
        new NewSender_SM().send(sm_zhubiao1,
                new RequestListener<SMCK_ZhuBiao>() {
                    @Override
                    public void onReceived(
                            BaseResultEntity<SMCK_ZhuBiao> result,
                            IRequest<?> request) {
                        MyPost.post(new Runnable() {

                            @Override
                            public void run() {
                                // Unlike GetYI, these results are not saved to sm_zhubiao_yi, so
                                // the local table keeps the full list.
                                yichenghuoqv = (ArrayList<SMCK_ZhuBiao>) result
                                        .getRespResult();
                                BD_HuoQu_CZ();
                                doalog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(e.getMessage());
                                doalog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Draws the barcode-search results like BD_HuoQu, with two differences: no row highlight, and
     * the returned intent has no FYI_XX or DOC_CODE extras, so a caller reading them gets null.
     */
    private void BD_HuoQu_CZ() {
        doalog.show();
        biaodanyishuju_xianshikuang.removeAllViews();
        for (int i = 0; i < yichenghuoqv.size(); i++) {
            // 获取这个 下标的意思
            final int finalI = i;
            final SMCK_ZhuBiao smzhubiao = yichenghuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(
                    R.layout.anpu_suipian_biaodanyiye, null);
            TextView item_1 = (TextView) view.findViewById(R.id.sp_bdy_1);
            TextView item_2 = (TextView) view.findViewById(R.id.sp_bdy_2);
            TextView item_3 = (TextView) view.findViewById(R.id.sp_bdy_3);
            TextView item_4 = (TextView) view.findViewById(R.id.sp_bdy_4);
            TextView item_5 = (TextView) view.findViewById(R.id.sp_bdy_5);
            TextView item_6 = (TextView) view.findViewById(R.id.sp_bdy_6);

            item_1.setText(smzhubiao.getSendName());
            item_2.setText(smzhubiao.getSendTime());
            item_3.setText(smzhubiao.getDocNo());
            item_4.setText(smzhubiao.getAuName());
            item_5.setText(smzhubiao.getCusVen());
            item_6.setText(smzhubiao.getTitle());

            biaodanyishuju_xianshikuang.addView(view);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the full list, the values come from yichenghuoqv at click time, so
                    // they match the rows drawn last.
                    FYI_1 = (yichenghuoqv.get(finalI)).getSendName();
                    FYI_2 = (yichenghuoqv.get(finalI)).getSendTime();
                    FYI_3 = (yichenghuoqv.get(finalI)).getDocNo();
                    FYI_4 = (yichenghuoqv.get(finalI)).getAuName();
                    FYI_5 = (yichenghuoqv.get(finalI)).getCusVen();
                    FYI_6 = (yichenghuoqv.get(finalI)).getTitle();

                    Intent intent = new Intent();
                    // 把值返回给主界面
                    intent.putExtra("FYI_1", FYI_1);
                    intent.putExtra("FYI_2", FYI_2);
                    intent.putExtra("FYI_3", FYI_3);
                    intent.putExtra("FYI_4", FYI_4);
                    intent.putExtra("FYI_5", FYI_5);
                    intent.putExtra("FYI_6", FYI_6);
                    intent.putExtra("entity", (Parcelable) yichenghuoqv.get(finalI));
                    setResult(ERWEIMA_ANHAO, intent);
                    finish();
                }
            });
        }
        // The dialog is dismissed again in the response callback right after this method returns.
        doalog.dismiss();
    }

}
