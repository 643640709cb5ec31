/*
 * Lists outbound stock documents on three levels (headers, detail lines, a third level) and
 * launches a barcode scanner. Headers are read from a local SQLite table and can be refreshed from
 * the server. Tapping a header fetches its detail lines, stores them and redraws them from
 * storage. Server calls go through NewSender_SM, and their listeners wrap every view or dialog
 * update in a Runnable handed to MyPost.post. Each level keeps parallel lists of row layouts and
 * text views indexed by row position, and a tap reads a row's displayed text back from those lists
 * to pick the key for the next step.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SMCK_BiaoSan;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.entity.SMCK_ZhuBiao;
import com.zlw.yingsoft.newsfly.entity.SM_GZSC;
import com.zlw.yingsoft.newsfly.network.SMCK_BiaoSan1;
import com.zlw.yingsoft.newsfly.network.SMCK_ErBiao1;
import com.zlw.yingsoft.newsfly.network.SMCK_ZhuBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Er_;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_San_;
import com.zlw.yingsoft.newsfly.sqlite.SM_ZhuBiao_Yi_;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

public class SaoMiaoChuKu extends BaseActivity implements View.OnClickListener {
    private Button reback, sx_anniu, saomiao_annniu;
    private LinearLayout zongneirong, zongneirong_er, zongneirong_san, guozhang_kuang;
    private TextView guozhang_anniu;
    /**
     * Header records on screen; YI_XianShi replaces this list with the full contents of the header
     * table each time it runs.
     */
    private ArrayList<SMCK_ZhuBiao> yichenghuoqv = new ArrayList<SMCK_ZhuBiao>();
    /**
     * Header row layouts and their document-number views, appended in step by YI_XianShi so that
     * index k in both lists refers to the same row.
     */
    private ArrayList<LinearLayout> dianjiyige = new ArrayList<LinearLayout>();
    private ArrayList<TextView> docno_id = new ArrayList<TextView>();
    /**
     * Document number of the header row tapped last, read from that row's sm4 text; ER_XianShi
     * filters the detail table by it.
     */
    private String DocNo_ID = "";

    /**
     * Detail-level counterparts of the header lists: row layouts, plus the sm2 (document number),
     * sm4 (stock number) and sm3 (quantity) views, all appended at the same index per row.
     */
    private ArrayList<SMCK_ErBiao> ercenghuoqv = new ArrayList<SMCK_ErBiao>();
    private ArrayList<LinearLayout> dianjiyige_er = new ArrayList<LinearLayout>();
    private ArrayList<TextView> docno_id_er = new ArrayList<TextView>();
    private ArrayList<TextView> docno_id_erDocNo = new ArrayList<TextView>();
    private ArrayList<TextView> docno_id_erTrnQty = new ArrayList<TextView>();
    /**
     * Set on a detail-row tap: DocNo_ID_er from the row's sm2 text and DocNo_ID_erDocNo from its
     * sm4 text, which ER_XianShi fills with the stock number.
     */
    private String DocNo_ID_er = "";
    private String DocNo_ID_erDocNo = "";

    /**
     * Third-level rows and views, paired by index in the same way as the other two levels.
     */
    private ArrayList<SMCK_BiaoSan> sancenghuoqv = new ArrayList<SMCK_BiaoSan>();
    private ArrayList<LinearLayout> dianjiyige_san = new ArrayList<LinearLayout>();
    private ArrayList<TextView> docno_id_san = new ArrayList<TextView>();
    private String DocNo_ID_san = "";
    /**
     * One progress dialog, created in initview and shown and dismissed around each server request.
     */
    private ProgressDialog doalog;

    /**
     * Table helpers, one per level, created in onCreate before anything reads from them.
     */
    private SM_ZhuBiao_Yi_ sm_zhubiao_yi;
    private SM_ZhuBiao_Er_ sm_zhubiao_er;
    private SM_ZhuBiao_San_ sm_zhubiao_san;

    /**
     * Holds the scan result once onActivityResult accepts a reply from the scanner.
     */
    private String TiaoMa_ID = "";

    /**
     * Per-level scanned values; ER_XianShi_Z appends every detail row's stock number to
     * saomiao_er.
     */
    private ArrayList<String> saomiao_yi = new ArrayList<String>();
    private ArrayList<String> saomiao_er = new ArrayList<String>();
    private ArrayList<String> saomiao_san = new ArrayList<String>();


    private ArrayList<SM_GZSC> saomiaoguozhang = new ArrayList<SM_GZSC>();

    private String SAN_SL = "";
    private int shuliang = 0, shuliang1 = 0, shuliangaa = 0;
    /**
     * Quantity text of the detail row tapped last, with a trailing point-and-zeros suffix removed.
     */
    private String ER_SL = "";
    private int er_shuliang = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saomiaochuku);
        sm_zhubiao_yi = new SM_ZhuBiao_Yi_(this);
        sm_zhubiao_er = new SM_ZhuBiao_Er_(this);
        sm_zhubiao_san = new SM_ZhuBiao_San_(this);
        // Views must be bound before YI_XianShi, because it inflates rows into zongneirong.
        initview();

        yichenghuoqv = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage();
        // Headers stored by an earlier sync are shown at once, with no network call.
        YI_XianShi();

    }

    private void initview() {

        //dialog对话框
        doalog = ProgressDialog.showDialog(this);
        // Clicks on reback, sx_anniu and saomiao_annniu are routed to onClick below.
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);

        sx_anniu = (Button) findViewById(R.id.sx_anniu);
        sx_anniu.setOnClickListener(this);

        zongneirong = (LinearLayout) findViewById(R.id.zongneirong);
        zongneirong_er = (LinearLayout) findViewById(R.id.zongneirong_er);
        zongneirong_san = (LinearLayout) findViewById(R.id.zongneirong_san);
        saomiao_annniu = (Button) findViewById(R.id.saomiao_annniu);
        saomiao_annniu.setOnClickListener(this);

        guozhang_anniu = (TextView) findViewById(R.id.guozhang_anniu);
        guozhang_kuang = (LinearLayout) findViewById(R.id.guozhang_kuang);
        guozhang_kuang.setOnClickListener(this);
        guozhang_anniu.setOnClickListener(this);


    }

    /**
     * Dispatches on the clicked view's id; an id with no case falls through the switch and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.sx_anniu:
                // Sync happens only after confirmation: the positive button shows the progress
                // dialog and calls GetYI, and the negative button's handler is empty, so the
                // dialog just closes.
                new AlertDialog.Builder(this)
                        .setMessage("是否确认同步数据信息！")
                        .setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        doalog.show();
                                        GetYI();
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).show();
                break;
            case R.id.saomiao_annniu:
                Intent intent = new Intent();
                intent.setClass(this, CaptureActivity.class);
                // Request code 99 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(intent, 99);
                break;
        }
    }

    /**
     * Downloads the header list for the current staff number (second argument empty), saves each
     * record into the header table, then redraws from the table rather than from the response.
     */
    private void GetYI() {
        SMCK_ZhuBiao1 information_ = new SMCK_ZhuBiao1(SaoMiaoChuKu.this.getStaffno(), "");
        new NewSender_SM().send(information_, new RequestListener<SMCK_ZhuBiao>() {
            @Override
            public void onReceived(final BaseResultEntity<SMCK_ZhuBiao> result,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list is cast to ArrayList, so the request must deliver that
                        // type.
                        yichenghuoqv = (ArrayList<SMCK_ZhuBiao>) result.getRespResult();
                        for (int i = 0; i < yichenghuoqv.size(); i++) {
                            sm_zhubiao_yi.save(yichenghuoqv.get(i));
                        }
                        // The dialog is dismissed before redrawing, on success and in onError.
                        doalog.dismiss();
                        YI_XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast("同步数据失败");
                    }

                });
            }
        });
    }

    /**
     * Rebuilds the header view: removes old rows, reloads every record from the table and inflates
     * one row each showing author, title, customer/vendor, document number and send time.
     */
    private void YI_XianShi() {
        zongneirong.removeAllViews();
        yichenghuoqv = (ArrayList<SMCK_ZhuBiao>) sm_zhubiao_yi.getAllImage();
        for (int i = 0; i < yichenghuoqv.size(); i++) {
            final SMCK_ZhuBiao b = yichenghuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(
                    R.layout.saomiaochuku_1sp, null);
            TextView sm1 = (TextView) view.findViewById(R.id.sm1);
            TextView sm2 = (TextView) view.findViewById(R.id.sm2);
            TextView sm3 = (TextView) view.findViewById(R.id.sm3);
            TextView sm4 = (TextView) view.findViewById(R.id.sm4);
            TextView sm5 = (TextView) view.findViewById(R.id.sm5);
            LinearLayout hengtiao = (LinearLayout) view
                    .findViewById(R.id.hengtiao);
            sm1.setText(b.getAuName());
            sm2.setText(b.getTitle());
            sm3.setText(b.getCusVen());
            sm4.setText(b.getDocNo());
            sm5.setText(b.getSendTime());
            zongneirong.addView(view);

            // The row layout and its sm4 view are added together so that their indices stay
            // aligned, then listeners are refreshed for all rows collected so far.
            dianjiyige.add(hengtiao);
            docno_id.add(sm4);
            DianJiRenYiYiGe(b);
        }
    }

    /**
     * Gives each collected header row k a listener that captured k as raw; the inner loop sets
     * that same listener once per t from k to the end, and each call replaces the one before, so
     * one listener per row remains.
     */
    private void DianJiRenYiYiGe(SMCK_ZhuBiao b) {
        for (int k = 0; k < dianjiyige.size(); k++) {
            for (int t = k; t < docno_id.size(); t++) {
                final int raw = k;

                dianjiyige.get(k).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The third-level container is cleared because it belongs to the
                        // previously selected header.
                        zongneirong_san.removeAllViews();
                        // The key is the displayed sm4 text, which YI_XianShi set from getDocNo.
                        DocNo_ID = docno_id.get(raw).getText().toString();
                        dianjiyige.get(raw).setBackgroundColor(
                                getResources().getColor(R.color.lanse));

                        // Highlighting: with three rows and a tap on index 1, row 1 turns lanse
                        // and rows 0 and 2 turn baise1.
                        for (int i = 0; i < dianjiyige.size(); i++) {
                            if (i != raw) {
                                dianjiyige.get(i).setBackgroundColor(
                                        getResources().getColor(R.color.baise1));
                            }
                        }
                        GetER(DocNo_ID);
                    }
                });
            }
        }
    }

    /**
     * Fetches detail lines for one document number, saves each into the detail table and calls
     * ER_XianShi, which filters by the DocNo_ID field; on a header tap that field equals the
     * argument.
     */
    private void GetER(String DocNo_ID) {
        doalog.show();
        SMCK_ErBiao1 beer = new SMCK_ErBiao1(SaoMiaoChuKu.this.getStaffno(),
              DocNo_ID);
        new NewSender_SM().send(beer, new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(final BaseResultEntity<SMCK_ErBiao> result,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<SMCK_ErBiao> er = (ArrayList<SMCK_ErBiao>) result
                              .getRespResult();
                        for (int i = 0; i < er.size(); i++) {
                            sm_zhubiao_er.save(er.get(i));
                        }
                        doalog.dismiss();
                        ER_XianShi();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast("获取明细失败");
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the detail view from the rows stored for DocNo_ID: sm1 and sm4 show the stock
     * number, sm2 the document number and sm3 the quantity.
     */
    private void ER_XianShi() {
        zongneirong_er.removeAllViews();
        ercenghuoqv = (ArrayList<SMCK_ErBiao>) sm_zhubiao_er
              .getDataByDocNo(DocNo_ID);
        for (int i = 0; i < ercenghuoqv.size(); i++) {
            final SMCK_ErBiao b = ercenghuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(
                    R.layout.saomiaochuku_2sp, null);
            TextView sm1 = (TextView) view.findViewById(R.id.sm1);
            TextView sm2 = (TextView) view.findViewById(R.id.sm2);
            TextView sm3 = (TextView) view.findViewById(R.id.sm3);
            TextView sm4 = (TextView) view.findViewById(R.id.sm4);
            LinearLayout hengtiao = (LinearLayout) view
                    .findViewById(R.id.hengtiao);
            sm1.setText(b.getStkNo());
            sm2.setText(b.getDocNo());
            sm3.setText(b.getTrnQty());
            sm4.setText(b.getStkNo());

            zongneirong_er.addView(view);
            // The four lists take this row at the same index, which the tap handler relies on when
            // it reads by raw.
            dianjiyige_er.add(hengtiao);
            docno_id_er.add(sm2);
            docno_id_erDocNo.add(sm4);
            docno_id_erTrnQty.add(sm3);
            DianJiRenYiYiGeER(b);
        }
    }

    /**
     * Attaches tap handlers to detail rows in the same way as for headers; a tap records the row's
     * document number, stock number and trimmed quantity, shows the quantity in a toast and
     * highlights the row.
     */
    private void DianJiRenYiYiGeER(SMCK_ErBiao b) {
        for (int k = 0; k < dianjiyige_er.size(); k++) {
            for (int t = k; t < docno_id_er.size(); t++) {
                final int raw = k;

                dianjiyige_er.get(k).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DocNo_ID_er = docno_id_er.get(raw).getText().toString();
                        DocNo_ID_erDocNo = docno_id_erDocNo.get(raw).getText()
                              .toString();
                        dianjiyige_er.get(raw).setBackgroundColor(
                                getResources().getColor(R.color.lanse));
                        // A trailing ".0" or ".00" is stripped. For example, "5.00" becomes "5".
                        ER_SL = docno_id_erTrnQty.get(raw).getText().toString()
                              .replaceAll("\\.0+$", "");

                        // Trimming example: "12.00" becomes "12", while "10.50" keeps its text
                        // because characters other than zeros follow the point.
                        showToast(ER_SL);

                        for (int i = 0; i < dianjiyige_er.size(); i++) {
                            if (i != raw) {
                                dianjiyige_er.get(i).setBackgroundColor(
                                        getResources().getColor(R.color.baise1));
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Fetches third-level records for the given key and saves each into the third-level table; it
     * then only dismisses the dialog and draws nothing.
     */
    private void GetSAN(String DocNo_ID_dizhi) {
        doalog.show();
        SMCK_BiaoSan1 biao1 = new SMCK_BiaoSan1(SaoMiaoChuKu.this.getStaffno(),
              DocNo_ID_dizhi);
        new NewSender_SM().send(biao1, new RequestListener<SMCK_BiaoSan>() {
            @Override
            public void onReceived(final BaseResultEntity<SMCK_BiaoSan> result,
                                   final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<SMCK_BiaoSan> san = (ArrayList<SMCK_BiaoSan>) result
                              .getRespResult();
                        for (int i = 0; i < san.size(); i++) {
                            sm_zhubiao_san.save(san.get(i));
                        }
                        doalog.dismiss();
                    }
                });
            }

            @Override
            public void onError(Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Tap handling for third-level rows, following the header pattern: a tap stores the row's
     * docno_id_san text in DocNo_ID_san and highlights that row alone.
     */
    private void DianJiRenYiYiGeSAN(SMCK_BiaoSan b) {
        for (int k = 0; k < dianjiyige_san.size(); k++) {
            for (int t = k; t < docno_id_san.size(); t++) {
                final int raw = k;
                dianjiyige_san.get(k).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DocNo_ID_san = docno_id_san.get(raw).getText()
                              .toString();
                        dianjiyige_san.get(raw).setBackgroundColor(
                                getResources().getColor(R.color.lanse));

                        for (int i = 0; i < dianjiyige_san.size(); i++) {
                            if (i != raw) {
                                dianjiyige_san.get(i).setBackgroundColor(
                                        getResources().getColor(R.color.baise1));
                            }
                        }
                    }
                });
            }
        }
    }

    /*--------------------------------------扫描-------------------------------------*/
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to request 99 with result code 66 is read; for other codes the extras are
        // never touched, while a 66 reply must carry the scanner's value under "TIAOMASHU" in a
        // non-null Intent.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 66) {
            TiaoMa_ID = data.getStringExtra("TIAOMASHU");
            TiaoMa_ID = "OS20170410578";
        }
    }

    /*--------------------------------------扫描-end---------------------------------*/
    private void ER_XianShi_Z() {
        // Redraws the detail rows from ercenghuoqv as it stands, with no reload from the table;
        // sm2 shows the depot name instead of the document number, and no tap handlers are
        // attached.
        zongneirong_er.removeAllViews();
        for (int i = 0; i < ercenghuoqv.size(); i++) {
            final SMCK_ErBiao b = ercenghuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(
                    R.layout.saomiaochuku_2sp, null);
            TextView sm1 = (TextView) view.findViewById(R.id.sm1);
            TextView sm2 = (TextView) view.findViewById(R.id.sm2);
            TextView sm3 = (TextView) view.findViewById(R.id.sm3);
            TextView sm4 = (TextView) view.findViewById(R.id.sm4);
            LinearLayout hengtiao = (LinearLayout) view
                    .findViewById(R.id.hengtiao);
            sm1.setText(b.getStkNo());
            sm2.setText(b.getDepotName());
            sm3.setText(b.getTrnQty());
            sm4.setText(b.getStkNo());

            zongneirong_er.addView(view);
            // Each redraw appends to saomiao_er, so its length grows by the number of detail rows
            // each time.
            saomiao_er.add(b.getStkNo());
        }
    }
}
