/*
 * Shows a paged, searchable stock list and opens a detail screen for the tapped row. Get_KHMC is
 * the single loader: the search button, pull-to-refresh and load-more all set pageIndex and
 * isLoadMore first, then call it. On the UI thread, its callback appends the returned page to the
 * adapter. It then uses the page size to decide whether load-more stays possible, and stops
 * whichever refresh spinner matches isLoadMore. A tapped row's StkNo, StkName and Spec go to
 * KuCunChaXun_ZiBiao_Activity as the extras "ZB1", "ZB2" and "ZB3".
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.BaoJia_ZB_FDJ_Adapter;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZiBiao_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class KuCunChaXun_Activity extends BaseActivity implements View.OnClickListener {
    private ProgressDialog doalog;
    private RecyclerView lianluodan_list;
    private BaoJia_ZB_FDJ_Adapter adapter;
    private Button bj_fanhui;
    private TextView sousuo_anniu, title;
    private EditText sousuo_neirong;
    private int RESULTCODE = 999;
    private String ZB1 = "", ZB2 = "", ZB3 = "", ZB4 = "", ZB5 = "";
    private int WeiZhi = 0;
    private String FDJ_ID = "";
    private MaterialRefreshLayout freshLayout;
    /**
     * True while a load-more request is in flight, false for a fresh load. It starts true, so the
     * first load from initview ends through finishRefreshLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Set only from the last response: true when that page came back full, which is the sole
     * condition that lets onRefreshLoadMore ask for the next page.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number sent to the server; reset to 1 on search or refresh, incremented on
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    //报价/中标FDJ实体
    private ArrayList<BaoJia_ZB_FDJ_GET> baojia_zb_fdj_get = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_zibiao_fdj_hq);
        initview();
        initRefresh();
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(KuCunChaXun_Activity.this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        title = (TextView) findViewById(R.id.title);
        if (FDJ_ID.equals("32"))
            title.setText("库存编号");
        // A one-column grid, so rows stack as a simple vertical list.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(gridLayoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new BaoJia_ZB_FDJ_Adapter(KuCunChaXun_Activity.this);
        lianluodan_list.setAdapter(adapter);
        // The tapped row's stock number, name and spec are copied into fields and passed as intent
        // extras; the detail screen reads them back under the same keys.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                ZB1 = ((BaoJia_ZB_FDJ_GET) data).getStkNo();
                ZB2 = ((BaoJia_ZB_FDJ_GET) data).getStkName();
                ZB3 = ((BaoJia_ZB_FDJ_GET) data).getSpec();
                Intent intent = new Intent();
                intent.putExtra("ZB1", ZB1);
                intent.putExtra("ZB2", ZB2);
                intent.putExtra("ZB3", ZB3);
                intent.setClass(KuCunChaXun_Activity.this, KuCunChaXun_ZiBiao_Activity.class);
                startActivity(intent);

            }
        });
        // Initial load runs with an empty search box, so the request carries no filter.
        Get_KHMC();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;

            case R.id.sousuo_anniu:
                // A new search starts over: back to page 1, existing rows cleared, and marked as a
                // fresh load so the pull-to-refresh spinner is the one finished.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();
                break;
        }

    }

    private void initRefresh() {
        // initview has already sent the first request, so this only sets the starting load-more
        // state and installs the listener.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // With no full page last time, the spinner is stopped at once and no request is
                // made.
                if (isHaveMore) {
                    pageIndex = pageIndex + 1;
                    isLoadMore = true;
                    Get_KHMC();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void Get_KHMC() {
        doalog.show();
        String key = "";
        // single quotes are doubled so the search text stays inside the SQL string literals
        String keyword = sousuo_neirong.getText().toString().replace("'", "''");
        // The emptiness check uses the raw text, so a box containing only a quote still builds a
        // filter.
        if (ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            key = "";
        } else
            key = " a.StkNo like '%" + keyword + "%' or a.StkName like  '%" + keyword + "%' or a.Spec like  '%" + keyword + "%' ";

        // Page number and size go to the request as strings.
        BaoJia_ZiBiao_GET1 zibiao = new BaoJia_ZiBiao_GET1(getToKen(), "2", pageIndex + "", pageSize + "", key);
        new NewSender().send(zibiao, new RequestListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onReceived(BaseResultEntity<BaoJia_ZB_FDJ_GET> s, IRequest<?> request) {
                //除了handler，还可以调用Activity的runOnUiThread方法，或者用android.os.AsyncTask来异步获取并处理数据
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        baojia_zb_fdj_get = (ArrayList<BaoJia_ZB_FDJ_GET>) s.getRespResult();
                        adapter.addDatas(baojia_zb_fdj_get);
                        // A full page means more rows may exist. With pageSize 20, a 20-row reply
                        // enables load-more; a 13-row reply marks the end.
                        if (baojia_zb_fdj_get.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Stops only the spinner the caller started, chosen by isLoadMore.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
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
                        if (isLoadMore) {
                            // A failed load-more rolls the page back so the next attempt asks for
                            // the same page again. For example, page 3 fails, pageIndex returns to
                            // 2, and the next load-more requests 3.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
}
