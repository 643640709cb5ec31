/*
 * Lets the user search and pick a customer from a paged list fetched over the network, then hands
 * the chosen customer's fields back to the calling activity. onCreate builds the views, which
 * starts the first fetch, and then wires pull-to-refresh and load-more. Every fetch goes through
 * Get_KHMC, which reads the search box and pageIndex when it runs, so callers must set pageIndex
 * and isLoadMore first. Its response handler adds the rows, uses the row count to decide whether
 * more pages exist, and uses isLoadMore to pick which refresh indicator to stop. Tapping a row
 * returns seven fields under keys KH1 to KH7 and closes the screen.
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
import com.zlw.yingsoft.newsfly.adapter.KeHuMingCheng_adapter;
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

/** 名  称：客户名称
 * 功能：新增客户选择名称
 */
public class KeHuMingChang_HQ extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to setResult when a row is picked, so the caller's onActivityResult sees 777 rather
     * than RESULT_OK alongside the KH1 to KH7 extras.
     */
    private int RESULTCODE=777;//跳转Code

    private String KH1 = "";//编号
    private String KH2 = "";//名称
    private String KH3 = "";//联系人
    private String KH4 = "";//联系电话
    private String KH5 = "";//税种
    private String KH6 = "";//所属业务员
    private String KH7 = "";//所属业务员名称
    /**
     * Read from the launching Intent in onCreate; it stays null if the caller did not supply it,
     * and nothing else here reads it.
     */
    private String FDJ_ID = "";
//控件
    private Button bj_fanhui;
    private EditText sousuo_neirong;
    private TextView sousuo_anniu;
    private RecyclerView lianluodan_list;
    private MaterialRefreshLayout freshLayout;
    private ProgressDialog   doalog;
//adapter
    private KeHuMingCheng_adapter adapter;
//网络请求
    private ArrayList<KeHuMingCheng_GET> kehumingcheng_get = new ArrayList<KeHuMingCheng_GET>();
    /**
     * True while the current request is a load-more page and false for a refresh or new search;
     * response and error handlers read it to stop the matching indicator. It starts true, so the
     * very first fetch ends through finishRefreshLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Set only from the last response: true when a full page came back, so the next load-more
     * gesture may ask for another page.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;

    /**
     * One-based page number sent with each request; refresh and search reset it to 1, load-more
     * raises it by one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehumingcheng_hq);
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");
        initview();
        initRefresh();
}

    private void initview() {
        // The dialog is created here; no other code in this class refers to doalog again.
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(gridLayoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new KeHuMingCheng_adapter(this);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int posion, Object model) {
                // The model handed back by the adapter is cast directly; a row of another type
                // would throw ClassCastException here.
                KeHuMingCheng_GET entity = (KeHuMingCheng_GET) model;
                KH1 = entity.getCusNo();
                KH2 = entity.getCusName();
                KH3 = entity.getAttachMan();
                KH4 = entity.getTel();
                KH5 = entity.getTaxKind();
                KH6 = entity.getSaleMan();
                KH7 = entity.getSaleManName();
                Intent intent = new Intent();
                intent.putExtra("KH1", KH1);
                intent.putExtra("KH2", KH2);
                intent.putExtra("KH3", KH3);
                intent.putExtra("KH4", KH4);
                intent.putExtra("KH5", KH5);
                intent.putExtra("KH6", KH6);
                intent.putExtra("KH7", KH7);
                // The result is set before finish so it reaches the caller; a finish before
                // setResult would return without the extras.
                setResult(RESULTCODE, intent);
                KeHuMingChang_HQ.this.finish();
            }

        });
        Get_KHMC();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.sousuo_anniu:
                // A new search restarts at page 1 and calls removeAllDatas first so rows from the
                // old filter are not kept before the new ones are added.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();
                break;
        }
    }

    /*
    下拉刷新
    */
    private void initRefresh() {
        //上拉加载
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
                // With a last page of 13 rows out of 20, isHaveMore is false, so the gesture only
                // stops the spinner and pageIndex is left unchanged.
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

    private void Get_KHMC(){
        String sousuo_text=sousuo_neirong.getText().toString();
        String condition;
        // An empty box sends an empty condition; otherwise the text becomes a LIKE filter on
        // a.FullName, for example O'Neil gives a.FullName like '%O''Neil%'.
        if(ValidateUtil.isNull(sousuo_text)){
             condition="";
        }else {
             // 单引号转义，避免拼接的查询条件被破坏
             condition="a.FullName like '%"+sousuo_neirong.getText().toString().replace("'", "''")+"%'";
        }
        // Token, the fixed "9", page number and page size are all sent as strings; with pageIndex
        // 2 and pageSize 20 the request carries "2" and "20".
        KeHuMingCheng_GET1 gET1=new KeHuMingCheng_GET1(getToKen(),"9",pageIndex+"",pageSize+"",condition);
        NewSender newSender=new NewSender();
        newSender.send(gET1, new RequestListener<KeHuMingCheng_GET>() {
            @Override
            public void onReceived(BaseResultEntity<KeHuMingCheng_GET> ResultEntity, IRequest<?> iRequest) {
                final BaseResultEntity<KeHuMingCheng_GET> finalResult = ResultEntity;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result list replaces the field and is added to the adapter, so each
                        // page adds to the rows already shown unless a refresh or search removed
                        // them first.
                        kehumingcheng_get= (ArrayList<KeHuMingCheng_GET>) finalResult.getRespResult();
                        adapter.addDatas(kehumingcheng_get);
                        // A page shorter than pageSize is treated as the last one; exactly 20 rows
                        // means another page may exist, even if that page later comes back empty.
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
            public void onError(Exception e, IRequest<?> iRequest) {
               final Exception finale=e;
               MyPost.post(new Runnable() {
                   @Override
                   public void run() {
                       showToast(finale.getMessage());
                       if (isLoadMore) {
                           // A failed load-more steps pageIndex back, so after page 3 fails the
                           // next gesture asks for page 3 again; page 1 is never lowered below 1.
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
