/*
 * Source-document line picker. onCreate reads the caller's row index WeiZhi, the query id FDJ_ID
 * and the customer number KH1, then sets up a one-column RecyclerView backed by DiangDan_adapter.
 * Get_DanJu builds a SQL condition from KH1 and the search box, sends a DingDan_ZiBiao_GET1
 * request and replaces the adapter's data. It runs on opening, on the search button and on
 * pull-to-refresh, and each path ends the refresh animation. Tapping a line returns its document
 * number together with WeiZhi.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.DiangDan_adapter;
import com.zlw.yingsoft.newsfly.entity.DingDan_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.network.DingDan_ZiBiao_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 来源单据放大镜: lists the lines of the customer KH1's source documents (query FDJ_ID: 177 quotes
 * for an order, 199 sales orders for a stock-out) and hands the chosen line's document number
 * back (result code 188) as DDZB1, with the caller's row index WeiZhi.
 */
public class DingDan_ZB_FDJ extends BaseActivity implements View.OnClickListener {

    private EditText sousuo_neirong;
    private MaterialRefreshLayout freshLayout;
    /**
     * Holds the lines currently shown. Get_DanJu clears it before adding each new response.
     */
    private DiangDan_adapter adapter;
    private String FDJ_ID = "";
    /**
     * Customer number that every query is limited to. A null value becomes an empty number in the
     * condition.
     */
    private String KH1 = "";
    /**
     * Index of the row in the caller that opened this picker. It is returned as it came, so the
     * caller knows which row to fill.
     */
    private int WeiZhi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_zibiao_fdj_hq);
        WeiZhi = getIntent().getIntExtra("WeiZhi", 0);
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");
        KH1 = getIntent().getStringExtra("KH1");
        findViewById(R.id.bj_fanhui).setOnClickListener(this);
        findViewById(R.id.sousuo_anniu).setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        ((TextView) findViewById(R.id.title)).setText("199".equals(FDJ_ID) ? "销售订单" : "报价单");
        RecyclerView list = (RecyclerView) findViewById(R.id.lianluodan_list);
        // A grid with one column lays the lines out as a vertical list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        list.setLayoutManager(manager);
        list.setItemAnimator(new DefaultItemAnimator());
        adapter = new DiangDan_adapter(this);
        list.setAdapter(adapter);
        // The chosen line's DocNo goes back as DDZB1 with result code 188, the code the caller
        // checks for.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<DingDan_ZB_FDJ_GET>() {
            @Override
            public void onItemClick(int position, DingDan_ZB_FDJ_GET item) {
                Intent intent = new Intent();
                intent.putExtra("DDZB1", item.getDocNo());
                intent.putExtra("WeiZhi", WeiZhi);
                setResult(188, intent);
                finish();
            }
        });
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        // Pull-to-refresh reruns the same query, using whatever is in the search box at that
        // moment.
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                Get_DanJu();
            }
        });
        // The first load runs before any search text is typed, so it lists every line of the
        // customer.
        Get_DanJu();
    }

    @Override
    public void onClick(View v) {
        // Only the back and search buttons use this listener, so every other click is a search.
        if (v.getId() == R.id.bj_fanhui) {
            finish();
        } else {
            Get_DanJu();
        }
    }

    private void Get_DanJu() {
        // Single quotes are doubled so the value stays inside its SQL literal. For example, KH1
        // "C01" gives " a.CusNo='C01'", and a null KH1 gives " a.CusNo=''".
        String sou = " a.CusNo='" + (KH1 == null ? "" : KH1.replace("'", "''")) + "'";
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            String key = sousuo_neirong.getText().toString().replace("'", "''");
            // A non-blank search is joined with AND and matches the document number, item number
            // or item name. For example, "A12" adds " AND (a.DocNo LIKE '%A12%' OR b.StkNo LIKE
            // '%A12%' OR b.StkName LIKE '%A12%')".
            sou += " AND (a.DocNo LIKE '%" + key + "%' OR b.StkNo LIKE '%" + key + "%' OR b.StkName LIKE '%" + key + "%')";
        }
        new NewSender().send(new DingDan_ZiBiao_GET1(getToKen(), FDJ_ID, sou), new RequestListener<DingDan_ZB_FDJ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<DingDan_ZB_FDJ_GET> response, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The old lines are dropped first, so a new search replaces the list
                        // instead of adding to it.
                        adapter.removeAllDatas();
                        adapter.addDatas(response.getRespResult());
                        // The refresh spinner is stopped on success here and on failure below, so
                        // a pull never leaves it running.
                        freshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        freshLayout.finishRefresh();
                    }
                });
            }
        });
    }
}
