/*
 * Reads the document number from YI_3 and finishes at once if it is empty. Otherwise it requests
 * the document's detail lines through NewSender_SM with the staff number, showing a progress
 * dialog. On a reply it joins the lines into two comma lists and inflates one row per line;
 * tapping a row returns that line and finishes. An empty reply or an error only toasts and leaves
 * the screen open.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SMCK_ErBiao;
import com.zlw.yingsoft.newsfly.network.GetDanJu_Barcode1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.List;

/**
 * Picks a detail line (level two) of the document "YI_3" for stock-in scanning. The line goes back
 * with result code 22: FER_1 stock number, FER_2 name, FER_3 spec, FER_4 unit, FER_5 warehouse,
 * FER_6 quantity, FER_7 line number, BK_RKBarCode its stock-in barcode; KCBH_JH and KCBH_JH_SL
 * carry the stock numbers and quantities of all lines, comma-separated in the same order.
 */
public class SaoMiaoChuKu_ZhuYe_ER extends BaseActivity implements View.OnClickListener {
    private LinearLayout biaodanyishuju_xianshikuang;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saomiaochuku_zhuye_yi);
        findViewById(R.id.reback_bdy).setOnClickListener(this);
        biaodanyishuju_xianshikuang = (LinearLayout) findViewById(R.id.biaodanyishuju_xianshikuang);
        dialog = ProgressDialog.showDialog(this);
        String docNo = getIntent().getStringExtra("YI_3");
        if (ValidateUtil.isNull(docNo)) {
            showToast("请选先择单据");
            finish();
            return;
        }
        GetER(docNo);
    }

    @Override
    public void onClick(View v) {
        // reback_bdy is the only view given this listener, so any click here just closes the
        // screen.
        finish();
    }

    private void GetER(String docNo) {
        dialog.show();
        new NewSender_SM().send(new GetDanJu_Barcode1(getStaffno(), docNo), new RequestListener<SMCK_ErBiao>() {
            @Override
            public void onReceived(final BaseResultEntity<SMCK_ErBiao> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed first on both paths, so the early return for no
                        // rows still hides it.
                        dialog.dismiss();
                        List<SMCK_ErBiao> rows = result.getRespResult();
                        if (rows == null || rows.isEmpty()) {
                            showToast("此单据暂无明细！");
                            return;
                        }
                        XianShi(rows);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void XianShi(final List<SMCK_ErBiao> rows) {
        // Worked example: lines with StkNo A1, B2 and TrnQty 3, 5 give "A1,B2" and "3,5". Position
        // i in one list pairs with position i in the other. Both strings are built once and go
        // into every row's result.
        String kcbh = "", kcsl = "";
        for (int i = 0; i < rows.size(); i++) {
            kcbh += (i == 0 ? "" : ",") + rows.get(i).getStkNo();
            kcsl += (i == 0 ? "" : ",") + rows.get(i).getTrnQty();
        }
        final String KCBH_JH = kcbh, KCBH_JH_SL = kcsl;
        biaodanyishuju_xianshikuang.removeAllViews();
        for (final SMCK_ErBiao er : rows) {
            View view = LayoutInflater.from(this).inflate(R.layout.suipian_biaodanyier, null);
            ((TextView) view.findViewById(R.id.bd_er_1)).setText(er.getStkNo());
            ((TextView) view.findViewById(R.id.bd_er_2)).setText(er.getStkName());
            ((TextView) view.findViewById(R.id.bd_er_3)).setText(er.getSpec());
            ((TextView) view.findViewById(R.id.bd_er_5)).setText(er.getDepotName());
            ((TextView) view.findViewById(R.id.bd_er_6)).setText(er.getTrnQty());
            // The unit and line number are not shown in the row but still go back in the result.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("FER_1", er.getStkNo());
                    intent.putExtra("FER_2", er.getStkName());
                    intent.putExtra("FER_3", er.getSpec());
                    intent.putExtra("FER_4", er.getUnit());
                    intent.putExtra("FER_5", er.getDepotName());
                    intent.putExtra("FER_6", er.getTrnQty());
                    intent.putExtra("FER_7", er.getSeqNo());
                    intent.putExtra("BK_RKBarCode", er.getRKBarCode());
                    intent.putExtra("KCBH_JH", KCBH_JH);
                    intent.putExtra("KCBH_JH_SL", KCBH_JH_SL);
                    // Each row's extras describe that line, while both comma lists cover the whole
                    // document.
                    setResult(22, intent);
                    finish();
                }
            });
            biaodanyishuju_xianshikuang.addView(view);
        }
    }
}
