/*
 * Shows the per-depot stock rows for one stock number and lets the user edit and save each row's
 * memo. onCreate reads the stock number, name and spec from the intent extras "ZB1", "ZB2" and
 * "ZB3" and shows them in the header. Get_KHMC fetches the rows for ZB1, and FuJianXianShi
 * inflates one editable row view for each result. A row's save button sends ZB1, that row's depot
 * and the edited memo. After a successful save the screen closes; on failure it stays open with
 * the edits in place.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_XZ;
import com.zlw.yingsoft.newsfly.network.BaoCunChuCunZiBiaoBeiZhu1;
import com.zlw.yingsoft.newsfly.network.KuCunChaXun_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class KuCunChaXun_ZiBiao_Activity extends BaseActivity implements View.OnClickListener {
    private ProgressDialog doalog;
    private Button bj_fanhui;
    private TextView zhubiao_zi3, zhubiao_zi1, zhubiao_zi2;
    private int WeiZhi = 0;
    private LinearLayout shuju_kuang;
    /**
     * Stock number, name and spec from the previous screen; ZB1 is the key for both the query and
     * the save.
     */
    private String ZB1 = "", ZB2 = "", ZB3 = "";
    //报价/中标FDJ实体
    private ArrayList<BaoJia_ZB_FDJ_GET> baojia_zb_fdj_get = new ArrayList<>();
    private ArrayList<CRM_XSXS_XZ> xs_baocun = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kucunchaxun_zibiao);
        // If the screen is opened without these extras, getStringExtra gives null and the header
        // stays blank.
        ZB1 = getIntent().getStringExtra("ZB1");
        ZB2 = getIntent().getStringExtra("ZB2");
        ZB3 = getIntent().getStringExtra("ZB3");
        initview();
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(KuCunChaXun_ZiBiao_Activity.this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        shuju_kuang = (LinearLayout) findViewById(R.id.shuju_kuang);
        zhubiao_zi3 = (TextView) findViewById(R.id.zhubiao_zi3);
        zhubiao_zi1 = (TextView) findViewById(R.id.zhubiao_zi1);
        zhubiao_zi2 = (TextView) findViewById(R.id.zhubiao_zi2);
        zhubiao_zi1.setText(ZB1);
        zhubiao_zi2.setText(ZB2);
        zhubiao_zi3.setText(ZB3);
        Get_KHMC();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;
        }

    }

    private void Get_KHMC() {
        doalog.show();
        // Only the stock number is sent; the server returns one row per depot.
        KuCunChaXun_GET1 zibiao = new KuCunChaXun_GET1(getToKen(), ZB1);
        new NewSender().send(zibiao, new RequestListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onReceived(BaseResultEntity<BaoJia_ZB_FDJ_GET> s, IRequest<?> request) {
                //除了handler，还可以调用Activity的runOnUiThread方法，或者用android.os.AsyncTask来异步获取并处理数据
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        baojia_zb_fdj_get = (ArrayList<BaoJia_ZB_FDJ_GET>) s.getRespResult();
                        FuJianXianShi();

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void FuJianXianShi() {
        // Clears old rows first, so a repeated load replaces the list instead of appending to it.
        shuju_kuang.removeAllViews();
        for (int j = 0; j < baojia_zb_fdj_get.size(); j++) {
            // Declared final so the click listener created in this iteration keeps its own row's
            // entity.
            final BaoJia_ZB_FDJ_GET entityy = baojia_zb_fdj_get.get(j);
            View view = LayoutInflater.from(this).inflate(R.layout.kucunchaxun_suipian, null);
            TextView text_fj1 = (TextView) view.findViewById(R.id.text_fj1);
            TextView text_fj2 = (TextView) view.findViewById(R.id.text_fj2);
            // The memo field is an EditText, so the user can change the text before saving.
            final TextView text_fj3 = (EditText) view.findViewById(R.id.text_fj3);
            TextView xiugai_anniu = (TextView) view.findViewById(R.id.xiugai_anniu);
            text_fj1.setText(entityy.getStkName());
            text_fj2.setText(entityy.getEndQty());
            text_fj3.setText(entityy.getMemo());
            shuju_kuang.addView(view);
            xiugai_anniu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entityy.getStkName();
                    // The save identifies the row by its depot and sends the memo as currently
                    // typed, not the value originally loaded.
                    String text2 = entityy.getDepot();
                    String text3 = text_fj3.getText().toString();
                    BaoCunChuCunZiBiaoBeiZhu(text2, text3);
                }
            });

        }

    }

    /**
     * Sends the stock number with the given depot and memo. On success it shows a toast and closes
     * the screen; on error it shows the message and keeps the screen open.
     */
    private void BaoCunChuCunZiBiaoBeiZhu(String text1, String text2) {
        BaoCunChuCunZiBiaoBeiZhu1 BCZB = new BaoCunChuCunZiBiaoBeiZhu1(getToKen(), ZB1, text1, text2);
        new NewSender().send(BCZB, new RequestListener<CRM_XSXS_XZ>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_XZ> s, IRequest<?> request) {
                //除了handler，还可以调用Activity的runOnUiThread方法，或者用android.os.AsyncTask来异步获取并处理数据
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xs_baocun = (ArrayList<CRM_XSXS_XZ>) s.getRespResult();
                        showToast("保存成功");
                        finish();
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
}
