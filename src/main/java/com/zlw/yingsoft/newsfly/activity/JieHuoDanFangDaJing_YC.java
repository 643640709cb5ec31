/*
 * Shows a searchable, paged list of records for the ID passed in the launch intent, and returns
 * the tapped row's StkNo to the caller as the extra "ZB1" with result code 999. onCreate reads the
 * intent extras, initview builds the list and requests the first page, and initRefresh wires
 * pull-to-refresh and load-more. Search, refresh and load-more share pageIndex, isLoadMore and
 * isHaveMore, and all go through Get_KHMC, whose callback appends the page to the adapter and ends
 * whichever animation isLoadMore names.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.JieHuoDan_FDJ_Adapter_YC;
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

public class JieHuoDanFangDaJing_YC extends BaseActivity implements View.OnClickListener {

    private RecyclerView lianluodan_list; //联络单列表

    private JieHuoDan_FDJ_Adapter_YC adapter;
    private MaterialRefreshLayout freshLayout;
    private ProgressDialog doalog;  //进度条

    private TextView title; //顶部标题
    /**
     * Sent with setResult, so the screen that receives the selection has to check for this value.
     */
    private int RESULTCODE = 999;             //返回码

    private Button bj_fanhui;                //返回按钮

    private EditText sousuo_neirong;          //搜索内容
    private TextView sousuo_anniu;            //搜索按钮

    /**
     * Only ZB1 is assigned; it holds the tapped row's StkNo before it goes into the result intent.
     */
    private String ZB1 = "";
    private String ZB2 = "";
    private String ZB3 = "";
    private String ZB4 = "";
    private String ZB5 = "";

    private int WeiZhi = 0;
    /**
     * Filled from the "FDJ_ID" extra; it is sent with every request, and the value "2" changes the
     * title.
     */
    private String FDJ_ID = "";                 //放大镜ID

    /**
     * Tells the response callback which animation to end: true ends load-more and false ends
     * refresh. It starts as true, so the first request from initview ends with
     * finishRefreshLoadMore.
     */
    private boolean isLoadMore = true;          //是否上拉加载
    /**
     * Set only when the last page came back with exactly pageSize rows; load-more asks for the
     * next page only while this is true.
     */
    private boolean isHaveMore = false;         //是否有更多

    private boolean isZhongBiao = false;         //是否有招标信息


    /**
     * Reset to 1 on search and refresh, and raised by load-more. A failed load-more lowers it
     * again, so a retry asks for the same page.
     */
    private int pageIndex = 1;  //从1开始

    private int pageSize = 20;

    /**
     * Holds only the latest page, replaced by each response; the adapter keeps the rows that build
     * up.
     */
    private ArrayList<BaoJia_ZB_FDJ_GET> baojia_zb_fdj_get = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_zibiao_fdj_hq);

        // Both extras must be read before initview, which uses FDJ_ID for the title and the first
        // request.
        WeiZhi = getIntent().getIntExtra("WeiZhi", 0);
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");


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

        title = (TextView) findViewById(R.id.title);

        if (FDJ_ID.equals("2")) {
            title.setText("商品");
        }

        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        // A span count of 1 gives a single-column vertical list.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(layoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new JieHuoDan_FDJ_Adapter_YC(this);
        lianluodan_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {

                // This cast relies on the adapter passing its BaoJia_ZB_FDJ_GET row as data.
                BaoJia_ZB_FDJ_GET tongchangdata = (BaoJia_ZB_FDJ_GET) data;

                ZB1 = tongchangdata.getStkNo();

                Intent intent = new Intent();
                intent.putExtra("ZB1", ZB1);
                // The result is set before finish so the caller receives it with the code and
                // extra.
                setResult(RESULTCODE, intent);
                finish();


            }
        });

        // Loads page 1 straight away while isLoadMore is still true.
        Get_KHMC();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bj_fanhui: //返回
                finish();
                break;

            case R.id.sousuo_anniu:  //搜索
                // A search starts again from page 1 with an empty list, and isLoadMore is false so
                // the response ends the refresh animation.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();
                break;

        }
    }

    private void initRefresh() {
        // Load-more is on at startup because isLoadMore is still true when this runs.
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
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    Get_KHMC();
                } else {
                    // With no further page the load-more animation still has to be ended, or its
                    // spinner keeps running.
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }


    //按搜索内容分页查询
    private void Get_KHMC() {

        String search = "";
        // An empty keyword sends an empty filter, which asks for the page without a condition.
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            //单引号转义，防止拼接的查询条件被篡改
            String keyword = sousuo_neirong.getText().toString().replace("'", "''");
            // For the keyword ab'c the filter is " a.StkNo like '%ab''c%' or a.StkName like
            // '%ab''c%' or a.Spec like '%ab''c%'", which matches the text anywhere in any of the
            // three columns.
            search = " a.StkNo like " + "'%" + keyword + "%' or a.StkName like " + "'%" + keyword + "%' or a.Spec like " + "'%" + keyword + "%'";
        }

        BaoJia_ZiBiao_GET1 baojia_ziBiao_get1 = new BaoJia_ZiBiao_GET1(getToKen(), FDJ_ID, pageIndex + "", pageSize + "", search);
        NewSender newsender = new NewSender();
        newsender.send(baojia_ziBiao_get1, new RequestListener<BaoJia_ZB_FDJ_GET>() {

            @Override
            public void onReceived(BaseResultEntity<BaoJia_ZB_FDJ_GET> result, IRequest<?> req) {
                MyPost.post(new Runnable() {
                    public void run() {
                        baojia_zb_fdj_get = (ArrayList<BaoJia_ZB_FDJ_GET>) result.getRespResult();
                        adapter.addDatas(baojia_zb_fdj_get);
                        // With pageSize 20, a page of 20 rows allows another load-more, and a page
                        // of 13 marks the end. A final page of exactly 20 still allows load-more,
                        // and the next request then returns fewer rows and clears isHaveMore.
                        if (baojia_zb_fdj_get.size() == pageSize) {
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
            public void onError(final Exception e, IRequest<?> req) {
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                            // Takes back the increment from onRefreshLoadMore, so the page that
                            // failed is asked for again next time.
                            pageIndex--;
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }


}
