/*
 * Quote picker for a new order. onCreate reads the query id FDJ_ID and loads the list at once. The
 * search button reloads it with a filter built from the search box. Get_BaoJiaDan sends a
 * DingDanXinZeng_BaiJIaDan1 request for the current staff member. XianShi rebuilds the khmc_kuang
 * container with one inflated row per quote. Tapping a row returns its number and customer name
 * and closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZDYBD_FangDaYing_Z;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDan_ZiBiao_1;
import com.zlw.yingsoft.newsfly.network.DingDanXinZeng_BaiJIaDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 报价单放大镜: lists the staff member's quotes (query FDJ_ID) and hands the chosen one back to the
 * new order (result code 222) as BaoJianBianHao (quote number) and CUSNAME (customer name).
 */
public class DingDan_BJD_FDJ_Activity extends BaseActivity implements View.OnClickListener {

    private EditText sousuo_neirong;
    /**
     * Container that XianShi empties and refills on every load, so rows never pile up across
     * searches.
     */
    private LinearLayout khmc_kuang;
    /**
     * The query id the caller chose. It is sent unchanged with every request.
     */
    private String FDJ_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoshoudingdan_hq);
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");
        findViewById(R.id.bj_fanhui).setOnClickListener(this);
        findViewById(R.id.sousuo_anniu).setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        khmc_kuang = (LinearLayout) findViewById(R.id.khmc_kuang);
        // The first load runs with an empty search box, so it asks for the unfiltered list.
        Get_BaoJiaDan();
    }

    @Override
    public void onClick(View v) {
        // Only the back and search buttons register this listener, so every other click is a
        // search.
        if (v.getId() == R.id.bj_fanhui) {
            finish();
        } else {
            Get_BaoJiaDan();
        }
    }

    private void Get_BaoJiaDan() {
        String sou = "";
        // A blank box sends an empty condition. Otherwise each single quote is doubled so the
        // typed text stays inside the SQL string literal. For example, O'Brien becomes " (a.DocNo
        // LIKE '%O''Brien%' OR b.FullName LIKE '%O''Brien%')", which matches either the quote
        // number or the customer's full name.
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            String key = sousuo_neirong.getText().toString().replace("'", "''");
            sou = " (a.DocNo LIKE '%" + key + "%' OR b.FullName LIKE '%" + key + "%')";
        }
        DingDanXinZeng_BaiJIaDan1 request = new DingDanXinZeng_BaiJIaDan1(getToKen(), FDJ_ID, getStaffno(), sou, "1", "100");
        new NewSender().send(request, new RequestListener<ZDYBD_FangDaYing_Z>() {
            @Override
            public void onReceived(final BaseResultEntity<ZDYBD_FangDaYing_Z> response, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        XianShi(response);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the old rows are removed too, so the list never shows results
                        // from an earlier search next to the error.
                        khmc_kuang.removeAllViews();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void XianShi(BaseResultEntity<ZDYBD_FangDaYing_Z> response) {
        // The container is emptied before the null check, so a response without data leaves an
        // empty list.
        khmc_kuang.removeAllViews();
        if (response.getRespResult2() == null) {
            return;
        }
        // Rows from every returned group are shown together in one flat list, in the order
        // received.
        for (ZDYBD_FangDaYing_Z group : response.getRespResult2()) {
            for (final ZiDingYiBiaoDan_ZiBiao_1 row : group.getList2()) {
                // Inflated without a parent, so each row uses its own layout size once added to
                // khmc_kuang.
                View view = LayoutInflater.from(this).inflate(R.layout.chukudan_xsdd_suipian, null);
                ((TextView) view.findViewById(R.id.zi1)).setText(row.getDocNo());
                ((TextView) view.findViewById(R.id.zi2)).setText(row.getCusName());
                ((TextView) view.findViewById(R.id.zi3)).setText(row.getStaffName());
                ((TextView) view.findViewById(R.id.zi4)).setText(row.getTrnDate());
                // The row captures its own entity, so each tap returns the values of the row that
                // was tapped.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("BaoJianBianHao", row.getDocNo());
                        intent.putExtra("CUSNAME", row.getCusName());
                        // 222 is the code the caller checks for. BaoJianBianHao holds the quote's
                        // DocNo and CUSNAME its customer name.
                        setResult(222, intent);
                        finish();
                    }
                });
                khmc_kuang.addView(view);
            }
        }
    }
}
