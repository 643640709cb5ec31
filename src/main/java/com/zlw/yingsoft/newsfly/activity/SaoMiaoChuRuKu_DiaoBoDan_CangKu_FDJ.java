/*
 * Shows a searchable, paged list of depots for the document type passed in the launching intent
 * and hands the tapped depot's code back to the caller. Search, pull-to-refresh and load-more all
 * set pageIndex and isLoadMore, then call Get_KHMC. Get_KHMC builds a request with the token,
 * "950", page number, page size and a where clause. Its callbacks append rows and finish the
 * matching refresh indicator. The isLoadMore and isHaveMore flags are shared between these
 * handlers and the callbacks.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.SaoMiaoChuRuKu_DiaoBoDan_CangKu_adapter;
import com.zlw.yingsoft.newsfly.entity.KeHuMingCheng_GET;
import com.zlw.yingsoft.newsfly.network.KeHuMingCheng_GET1;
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

public class SaoMiaoChuRuKu_DiaoBoDan_CangKu_FDJ extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to setResult when a row is picked, so the caller must check for this code before
     * reading the "KD_ID" extra.
     */
    private int RESULTCODE = 4444;


    private Button bj_fanhui;

    private TextView sousuo_anniu;
    private EditText sousuo_neirong;
    private RecyclerView lianluodan_list;
    private MaterialRefreshLayout freshLayout;

    private SaoMiaoChuRuKu_DiaoBoDan_CangKu_adapter adapter;
    private String KD_ID = "";
    private String DOCTYPE = "";


    private ArrayList<KeHuMingCheng_GET> kehumingcheng_get = new ArrayList<>();

    /**
     * True while a next-page fetch is pending and false for first-page loads; the callbacks read
     * it to decide whether to finish the load-more or the refresh indicator.
     */
    private boolean isLoadMore = true;
    /**
     * Set only when the last page came back full, which is the sole guess that more rows exist.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private int pageIndex = 1;
    private int pageSize = 20;
    private ProgressDialog doalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soamiaochurukudiaobodanfangdajing_layout);

        // May be null if the intent lacks the extra; Get_KHMC copes with null.
        DOCTYPE = getIntent().getStringExtra("DOCTYPE");
        initview();
        initRefresh();
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        // A one-column grid, so it behaves as a vertical list.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(layoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new SaoMiaoChuRuKu_DiaoBoDan_CangKu_adapter(this);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(int position, Object item) {
                // The adapter hands back a KeHuMingCheng_GET row; only its getDepot value is
                // returned to the caller.
                KD_ID = ((KeHuMingCheng_GET) item).getDepot();
                Intent intent = new Intent();
                intent.putExtra("KD_ID", KD_ID);
                setResult(RESULTCODE, intent);
                finish();

            }
        });
        // This first fetch runs before initRefresh, while isLoadMore is still true, so its
        // response finishes the load-more indicator rather than the refresh one.
        Get_KHMC();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;


            case R.id.sousuo_anniu:
                // Restarts at page 1 and clears the rows so the new matches don't append to the
                // old list.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();

                break;


        }
    }

    private void initRefresh() {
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
                // Asks for the next page only after a full page; otherwise the spinner just stops.
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    Get_KHMC();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void Get_KHMC() {
        String key = "";
        // With an empty box, key stays "", and LIKE '%%' matches every depot.
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            key = sousuo_neirong.getText().toString();
        }
        // the search text and the document type go into a SQL condition, so quotes are doubled
        key = key.replace("'", "''");
        // A null DOCTYPE is kept null, and string concatenation then writes the word null into the
        // condition; "A'B" becomes 'A''B'.
        String docType = DOCTYPE == null ? null : DOCTYPE.replace("'", "''");
        // With key "ab", this matches rows whose Depot or DepotName contains "ab".
        String where = "b.CatalogNo='" + docType + "' AND (a.Depot LIKE '%" + key + "%' OR a.DepotName LIKE '%" + key + "%')";
        final KeHuMingCheng_GET1 result = new KeHuMingCheng_GET1(
                getToKen(),
                "950", pageIndex + "", pageSize + "", where);
        NewSender sender = new NewSender();
        sender.send(result, new RequestListener<KeHuMingCheng_GET>() {

            @Override
            public void onReceived(final BaseResultEntity<KeHuMingCheng_GET> result, IRequest<?> request) {
                // Rows and indicators are updated inside the posted Runnable rather than directly
                // in the callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {


                        kehumingcheng_get = (ArrayList<KeHuMingCheng_GET>) result.getRespResult();
                        adapter.addDatas(kehumingcheng_get);
                        // With pageSize 20, a reply of 20 rows enables load-more, while 13 rows
                        // ends paging. A final page of exactly 20 costs one more request that
                        // returns fewer rows.
                        if (kehumingcheng_get.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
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
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // A failed next-page fetch steps pageIndex back, so the next load-more
                            // asks for the same page again. The guard keeps it at 1 or above.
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
