/*
 * Shows a paged, searchable stock list, and when the user picks an item it fetches that item's
 * price data for the customer passed in, then returns both to the caller. onCreate reads the
 * extras, builds the list, and calls Get_KHMC for page 1; initRefresh then hooks up
 * pull-to-refresh and load-more. pageIndex, isLoadMore and isHaveMore are shared by search,
 * refresh, load-more and the response handlers. A tap on an item stores five of its fields and
 * calls DanJiaHuoQv. That method adds the price fields and finishes with result code 999.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.BaoJia_ZB_FDJ_Adapter;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.entity.BaoJian_ZiBiaoDanJia;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZiBiao_GET1;
import com.zlw.yingsoft.newsfly.network.BaoJian_ZiBiaoDanJia1;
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

public class BaoJia_ZB2_FDJ extends BaseActivity implements View.OnClickListener {

    private Button bj_fanhui;
    private TextView sousuo_anniu,title;

    private EditText sousuo_neirong;
    private ProgressDialog doalog;
    private BaoJian_ZiBiaoDanJia baojia_xq_get;
    /**
     * Result code returned with the picked item; the caller reads the extras ZB1 to ZB8 and
     * WeiZhi.
     */
    private int RESULTCODE=999;
    private String ZB1="";
    private String ZB2="";
    private String ZB3="";
    private String ZB4="";
    private String ZB5="";
    private String ZB6="";
    private String ZB7="";
    private String ZB8="";
    /**
     * Position supplied by the caller (0 if absent), sent back unchanged so the caller knows which
     * slot the pick belongs to.
     */
    private int WeiZhi =0;
    private String FDJ_ID="";
    private String KH1 ="";

    private MaterialRefreshLayout freshLayout;
    private RecyclerView lianluodan_list;
    private BaoJia_ZB_FDJ_Adapter adapter;
    /**
     * isLoadMore marks whether the request in flight is a load-more (true) or a fresh load
     * (false), which decides the spinner to stop; isHaveMore records whether the last page came
     * back full.
     */
    private boolean isLoadMore=true;
    private boolean isHaveMore=false;
    private boolean isZhongBiao = false;
    /**
     * Pages are numbered from 1, with pageSize items asked for per page.
     */
    private int  pageIndex=1;
    private int  pageSize=20;
    private ArrayList<BaoJia_ZB_FDJ_GET> baojia_zb_fdj_get =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_zibiao_fdj_hq);
        WeiZhi = getIntent().getIntExtra("WeiZhi",0);
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");
        // Customer key sent with the price lookup in DanJiaHuoQv.
        KH1= getIntent().getStringExtra("KH1");
        initview();
        initRefresh();
    }

    private void initview(){
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui= (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong= (EditText) findViewById(R.id.sousuo_neirong);
        sousuo_anniu= (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        lianluodan_list=(RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout= (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        title=(TextView) findViewById(R.id.title);
        // Only the title text depends on this check; the list request sends FDJ_ID whatever its
        // value.
        if(FDJ_ID.equals("32")){
            title.setText("库存编号");
        }
        // Single-column grid, so the list shows as a vertical list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(manager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter=new BaoJia_ZB_FDJ_Adapter(this);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The adapter hands back the clicked row's data object, cast to the list's entity
                // type.
                BaoJia_ZB_FDJ_GET islogin = (BaoJia_ZB_FDJ_GET) object;
                ZB1=islogin.getStkNo();
                ZB2=islogin.getStkName();
                ZB3=islogin.getSpec();
                ZB4=islogin.getUnit();
                ZB5=islogin.getSaleTaxRate();
                // The result is not returned here; DanJiaHuoQv sends it only after the price
                // request succeeds.
                DanJiaHuoQv();

            }
        });
        // This first load runs while isLoadMore still has its starting value true, so its response
        // stops the load-more spinner rather than the refresh one.
        Get_KHMC();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.sousuo_anniu:
                // A new search starts again at page 1 and clears the adapter, so the results are
                // not added after the old ones.
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                Get_KHMC();
                break;
        }
    }

    private void initRefresh() {
        // Load-more is enabled from the start; a full page in a response turns it on again.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                Get_KHMC();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Asks for the next page only when the last one came back full; otherwise it just
                // stops the spinner.
                if(isHaveMore){
                    pageIndex++;
                    isLoadMore=true;
                    Get_KHMC();
                }else {
                    freshLayout.finishRefreshLoadMore();
                }

            }
        });
    }

    //获取库存列表
    private void  Get_KHMC(){
        String  sou="";
        if(ValidateUtil.isNull(sousuo_neirong.getText().toString())){
            sou="";
        }else {
            // 单引号转义，防止拼接的查询条件被篡改
            String key=sousuo_neirong.getText().toString().replace("'", "''");
            // For input ab the filter is a.StkNo like '%ab%' or a.StkName like '%ab%' or a.Spec
            // like '%ab%'.
            sou=" a.StkNo like '%"+key +"%' or a.StkName like  '%"+key+"%' or a.Spec like  '%"+key+"%' ";


        }
        // Page and size go as strings; the third load-more, for example, sends "3" and "20".
        BaoJia_ZiBiao_GET1 infoe = new BaoJia_ZiBiao_GET1(getToKen(), FDJ_ID, pageIndex+"", pageSize+"",sou);
        new NewSender().send(infoe, new RequestListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJia_ZB_FDJ_GET> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baojia_zb_fdj_get= (ArrayList<BaoJia_ZB_FDJ_GET>) response.getRespResult();
                        // Added after the rows already in the adapter; clearing is done by search
                        // and refresh before the request.
                        adapter.addDatas(baojia_zb_fdj_get);
                        // A full page of 20 means there may be more; for example, 7 items means
                        // the end was reached and later load-more gestures just stop the spinner.
                        if(baojia_zb_fdj_get.size()==pageSize){
                            isHaveMore=true;
                            freshLayout.setLoadMore(true);
                        }else {
                            isHaveMore=false;
                        }
                        // Stops whichever spinner matches the kind of request that was sent.
                        if(isLoadMore){
                            freshLayout.finishRefreshLoadMore();
                        }else {
                            freshLayout.finishRefresh();
                        }
                    }
                });


            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final Exception ee1 = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ee1.getMessage());
                        if(isLoadMore){
                            // Undoes the increment from onRefreshLoadMore so the next load-more
                            // asks for the same page again; the check keeps the index at 1 or
                            // above.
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

    private void DanJiaHuoQv() {
        doalog.show();
        // Looks up price data for the customer from the intent (KH1) and the stock number just
        // picked (ZB1).
        BaoJian_ZiBiaoDanJia1 infoe = new BaoJian_ZiBiaoDanJia1(getToKen(), KH1,ZB1);
        new NewSender().send(infoe, new RequestListener<BaoJian_ZiBiaoDanJia>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJian_ZiBiaoDanJia> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baojia_xq_get= response.getRespSingResult();
                        // Empty values are skipped, so a field keeps what it held before: "" at
                        // first, or the value from an earlier pick.
                        if(!ValidateUtil.isNull(baojia_xq_get.getPrice()) ){
                            ZB6=baojia_xq_get.getPrice();
                        }
                        if(!ValidateUtil.isNull(baojia_xq_get.getDiscountRate()) ){
                            ZB7=baojia_xq_get.getDiscountRate();
                        }
                        if(!ValidateUtil.isNull(baojia_xq_get.getLastPrice()) ){
                            ZB8=baojia_xq_get.getLastPrice();
                        }
                        // The dialog is dismissed on both success and failure, so it never stays
                        // on screen after the lookup.
                        doalog.dismiss();
                        //返回所选内容
                        Intent intent = new Intent();
                        intent.putExtra("ZB1", ZB1);
                        intent.putExtra("ZB2", ZB2);
                        intent.putExtra("ZB3", ZB3);
                        intent.putExtra("ZB4", ZB4);
                        intent.putExtra("ZB5", ZB5);
                        intent.putExtra("ZB6", ZB6);
                        intent.putExtra("ZB7", ZB7);
                        intent.putExtra("ZB8", ZB8);
                        // WeiZhi goes back unchanged with the item and price fields.
                        intent.putExtra("WeiZhi", WeiZhi);
                        setResult(RESULTCODE, intent);
                        finish();


                    }
                });


            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                final Exception ee1 = e;
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the activity stays open without a result, so the user can
                        // pick again.
                        showToast(ee1.getMessage());
                        doalog.dismiss();

                    }
                });


            }
        });
    }
}
