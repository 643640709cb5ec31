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
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.List;

/**
 * 存货放大镜: pages through the stock items of query FDJ_ID and hands the chosen one back
 * (result code 999) as ZB1 number, ZB2 name, ZB3 spec, ZB4 unit, ZB5 sales tax rate, with the
 * caller's row index WeiZhi.
 */
public class BaoJia_ZB_FDJ extends BaseActivity implements View.OnClickListener {

    private EditText sousuo_neirong;
    private MaterialRefreshLayout freshLayout;
    private BaoJia_ZB_FDJ_Adapter adapter;
    private String FDJ_ID = "";
    private int WeiZhi = 0;
    private boolean isLoadMore = false;
    private boolean isHaveMore = false;
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_zibiao_fdj_hq);
        WeiZhi = getIntent().getIntExtra("WeiZhi", 0);
        FDJ_ID = getIntent().getStringExtra("FDJ_ID");
        findViewById(R.id.bj_fanhui).setOnClickListener(this);
        findViewById(R.id.sousuo_anniu).setOnClickListener(this);
        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        if ("32".equals(FDJ_ID)) {
            ((TextView) findViewById(R.id.title)).setText("库存编号");
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.lianluodan_list);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        list.setLayoutManager(manager);
        list.setItemAnimator(new DefaultItemAnimator());
        adapter = new BaoJia_ZB_FDJ_Adapter(this);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onItemClick(int position, BaoJia_ZB_FDJ_GET item) {
                Intent intent = new Intent();
                intent.putExtra("ZB1", item.getStkNo());
                intent.putExtra("ZB2", item.getStkName());
                intent.putExtra("ZB3", item.getSpec());
                intent.putExtra("ZB4", item.getUnit());
                intent.putExtra("ZB5", item.getSaleTaxRate());
                intent.putExtra("WeiZhi", WeiZhi);
                setResult(999, intent);
                finish();
            }
        });
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reload();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    Get_CunHuo();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
        Get_CunHuo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bj_fanhui) {
            finish();
        } else {
            reload();
        }
    }

    private void reload() {
        pageIndex = 1;
        isLoadMore = false;
        adapter.removeAllDatas();
        Get_CunHuo();
    }

    private void Get_CunHuo() {
        String sou = "";
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            String key = sousuo_neirong.getText().toString().replace("'", "''");
            sou = " a.StkNo like '%" + key + "%' or a.StkName like '%" + key + "%' or a.Spec like '%" + key + "%' ";
        }
        BaoJia_ZiBiao_GET1 request = new BaoJia_ZiBiao_GET1(getToKen(), FDJ_ID, pageIndex + "", pageSize + "", sou);
        new NewSender().send(request, new RequestListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJia_ZB_FDJ_GET> response, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        List<BaoJia_ZB_FDJ_GET> rows = response.getRespResult();
                        adapter.addDatas(rows);
                        isHaveMore = rows.size() == pageSize;
                        freshLayout.setLoadMore(isHaveMore);
                        finishRefresh();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            pageIndex--;
                        }
                        finishRefresh();
                    }
                });
            }
        });
    }

    private void finishRefresh() {
        if (isLoadMore) {
            freshLayout.finishRefreshLoadMore();
        } else {
            freshLayout.finishRefresh();
        }
    }
}
