/*
 * Shows a paged, searchable list of YeWuYuan_GET entries for the ID passed in as "FDJ_ID1" and
 * returns the tapped entry's ID and name to the caller. Get_KHMC fetches one page of pageSize
 * rows, with an optional name filter typed into sousuo_neirong, and appends the rows to the
 * adapter. Search and pull-to-refresh reset to page 1 and clear the adapter. Load-more advances
 * pageIndex only while the last page came back full. isLoadMore tells the shared callback which
 * refresh indicator to stop, so it must be set before each Get_KHMC call.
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
import com.zlw.yingsoft.newsfly.adapter.XSXS_FDJ_adapter;
import com.zlw.yingsoft.newsfly.entity.YeWuYuan_GET;
import com.zlw.yingsoft.newsfly.network.YeWuYuan_GET1;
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

public class XSXS_FangDaJing_Activity extends BaseActivity implements View.OnClickListener {

    private ProgressDialog doalog;
    private MaterialRefreshLayout freshLayout;
    private RecyclerView lianluodan_list;
    private XSXS_FDJ_adapter adapter;
    private Button bj_fanhui;  //返回键
    private EditText sousuo_neirong;  //搜索内容
    private TextView sousuo_anniu; //搜索按钮


    /**
     * This is passed to both the adapter and the request, and it also selects which getters fill
     * YG_ID and YG_MZ on tap.
     */
    private String FDJ_ID1 = "";

    private String YG_ID = "";
    private String YG_MZ = "";

    private int RESULTCODE = 666;


    //分页
    private boolean isLoadMore = true;
    /**
     * isHaveMore is true only when the last reply held exactly pageSize rows. Load-more checks it
     * before requesting the next page.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * Pages are 1-based and are sent as strings. For example, page 3 with size 20 is sent as "3"
     * and "20".
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private ArrayList<YeWuYuan_GET> yewuyuan_get = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yewuyuan_hq);
        FDJ_ID1 = getIntent().getStringExtra("FDJ_ID1");
        initview();
        initRefresh();
    }

    /**
     * 初始化控件
     */
    private void initview() {
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui =(Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong =(EditText) findViewById(R.id.sousuo_neirong);

        sousuo_anniu =(TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);


        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);

        // A one-column grid laid out vertically, which behaves as a plain list.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this,1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(layoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());

        adapter = new XSXS_FDJ_adapter(XSXS_FangDaJing_Activity.this, FDJ_ID1);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, Object o) {


                // Each listed ID maps to its own ID and name getters; for example, "903" returns
                // StkNo and StkName, and "386" returns CusNo and FullName. An ID not listed here
                // leaves YG_ID and YG_MZ at their previous values, initially empty strings, but
                // still returns them and finishes.
                if (FDJ_ID1.equals("175")){
                    YG_ID = ((YeWuYuan_GET)o).getCusNo();
                    YG_MZ = ((YeWuYuan_GET)o).getAbrName();
                }else {
                    if (FDJ_ID1.equals("903")){
                        YG_ID = ((YeWuYuan_GET)o).getStkNo();
                        YG_MZ = ((YeWuYuan_GET)o).getStkName();
                    }else {
                        if (FDJ_ID1.equals("168")){
                            YG_ID = ((YeWuYuan_GET)o).getStaffNo();
                            YG_MZ = ((YeWuYuan_GET)o).getStaffName();
                        }else {
                            if (FDJ_ID1.equals("555")){
                                YG_ID = ((YeWuYuan_GET) o).getPerNo();
                                YG_MZ = ((YeWuYuan_GET) o).getAbrName();
                            }else {
                                if (FDJ_ID1.equals("386")) {
                                    YG_ID = ((YeWuYuan_GET) o).getCusNo();
                                    YG_MZ = ((YeWuYuan_GET)o).getFullName();
                                }
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("YG_ID",YG_ID);
                intent.putExtra("YG_MZ",YG_MZ);
                // The caller must match 666 to read the "YG_ID" and "YG_MZ" extras.
                setResult(RESULTCODE,intent);
                finish();
            }
        });

        // The first page loads once the adapter is attached. isLoadMore still holds its initial
        // true here, so this first callback stops the load-more indicator.
        Get_KHMC();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.sousuo_anniu:
                // The search restarts from page 1 on an empty adapter. Get_KHMC reads the current
                // search text itself, so the new filter applies.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();
                break;
        }
    }

    private void initRefresh(){
        // This enables load-more from the start. Afterwards it is only switched on again when a
        // full page arrives.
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

                // With 20 rows on the last page, isHaveMore is true and page 2 is requested. With,
                // say, 7 rows, no request is made and the spinner is simply stopped.
                if (isHaveMore){
                    pageIndex++;
                    isLoadMore = true;
                    Get_KHMC();
                }else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }



    private void Get_KHMC(){
        // 单引号转义，防止拼接进查询条件时出错
        String key = ValidateUtil.isNull(sousuo_neirong.getText().toString())?"":"a.StaffName like '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%'";
        // An empty box sends an empty filter. Otherwise the filter is a LIKE fragment on
        // a.StaffName; for example, typing O'Neil gives a.StaffName like '%O''Neil%'.
        YeWuYuan_GET1 yewuyuan_get1 = new YeWuYuan_GET1(getToKen(),FDJ_ID1, pageIndex + "", pageSize + "",key);
        new NewSender().send(yewuyuan_get1, new RequestListener<YeWuYuan_GET>() {
            @Override
            public void onReceived(BaseResultEntity<YeWuYuan_GET> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yewuyuan_get = (ArrayList<YeWuYuan_GET>) baseResultEntity.getRespResult();
                        // Rows are appended, not replaced, so refresh and search must clear the
                        // adapter before calling this method.
                        adapter.addDatas(yewuyuan_get);
                        // A short page clears isHaveMore but does not switch load-more off on the
                        // layout.
                        if (yewuyuan_get.size()==pageSize){
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        }else {
                            isHaveMore = false;
                        }

                        // The choice of indicator follows the mode set by the caller: a load-more
                        // request stops the bottom spinner, and a refresh or search stops the top
                        // one.
                        if (isLoadMore){
                            freshLayout.finishRefreshLoadMore();
                        }else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        if (isLoadMore){
                            // A failed load-more rolls pageIndex back so the next attempt retries
                            // the same page. The guard keeps it at 1 or above.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        }else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
}
