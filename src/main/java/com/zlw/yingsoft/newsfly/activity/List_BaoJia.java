/*
 * Shows a paged, searchable list of BaoJiaDan records, fetched 20 at a time through BaoJiaDan1
 * requests sent by NewSender. GetPingShen is the single loader. onStart, the search button,
 * pull-to-refresh and a successful delete each reset pageIndex to 1, clear the adapter and call
 * it, while pull-up load-more bumps pageIndex and appends. The fields pageIndex, isLoadMore and
 * isHaveMore are shared between these entry points and the async callbacks, which use them to pick
 * which indicator to close and whether another page exists. A broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, turns delete and edit broadcasts into a
 * BaoJiaDanShanChu1 request or a BaoJia_BianJi screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.BaoJiaDan_adapter;
import com.zlw.yingsoft.newsfly.entity.BaoJiaDan;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.network.BaoJiaDan1;
import com.zlw.yingsoft.newsfly.network.BaoJiaDanShanChu1;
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

public class List_BaoJia extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private Button baojia_xinzeng;
    private RecyclerView lianluodan_list;
    private TextView sousuo_anniu;
    private EditText sousuo_neirong, sousuo_neirong2;
    private BaoJiaDan_adapter adapter;
    private MaterialRefreshLayout freshLayout;
    /**
     * Tells the GetPingShen callbacks which indicator to close: true for a pull-up append, false
     * for a first-page load. Its initial value true is what initRefresh passes to setLoadMore,
     * because initRefresh runs before onStart sets it to false.
     */
    private boolean isLoadMore = true;
    /**
     * Set after each successful page. It is true only when the page came back full (pageSize
     * rows), which is the only sign the code uses that more rows may exist.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * 1-based page number sent to the server. Every full reload resets it to 1, and a failed
     * load-more steps it back by one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private ProgressDialog doalog;
    /**
     * Holds only the most recent page returned, not the whole list; the adapter accumulates the
     * rows.
     */
    private ArrayList<BaoJiaDan> baojia_sj = new ArrayList<BaoJiaDan>();

    /**
     * Document number of the last tapped row, passed on to BaoJia_Activity.
     */
    private String BIANHAO = "";
    private ArrayList<GongWenShanChu> baojia_shanchu = new ArrayList<GongWenShanChu>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_baojia);

        initview();
        initRefresh();

        // Delete and edit both arrive as broadcasts with these action strings. This registration
        // is paired with unregisterReceiver in onDestroy.
        IntentFilter inFil = new IntentFilter();
        inFil.addAction("com.BaoJia_ShanChu");
        inFil.addAction("com.BaoJia_BianJi");
        registerNotExportedReceiver(receiver, inFil);
    }

    @Override
    protected void onStart() {
        // Reloads from page 1 each time the screen becomes visible, so returning from the detail,
        // new or edit screens shows current data. The adapter is cleared first because GetPingShen
        // only appends.
        super.onStart();
        /**
         * 加载网络请求
         */
        pageIndex = 1;
        isLoadMore = false;
        adapter.removeAllDatas();
        GetPingShen();
    }

    private void initview() {
        // One dialog is created here and reused, shown at the start of every list request and
        // dismissed in its callbacks.
        doalog = ProgressDialog.showDialog(this);

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        baojia_xinzeng = (Button) findViewById(R.id.baojia_xinzeng);
        baojia_xinzeng.setOnClickListener(this);

        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);

        sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
        sousuo_neirong2 = (EditText) findViewById(R.id.sousuo_neirong2);
        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);


        // A one-column grid in vertical orientation behaves as a plain vertical list.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(fullyGridLayoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new BaoJiaDan_adapter(this);
        lianluodan_list.setAdapter(adapter);

        // Opens the detail screen for the tapped row, with its document number, audit state and
        // flow state as extras.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                BaoJiaDan baojiadan = (BaoJiaDan) data;
                BIANHAO = baojiadan.getDocNo();
                String ShenHeZhuangTai = baojiadan.getAuditState();
                String PanDuanFaChu = baojiadan.getFlowState();

                Intent in = new Intent();
                in.setClass(List_BaoJia.this, BaoJia_Activity.class);
                in.putExtra("BIANHAO", BIANHAO);
                in.putExtra("ShenHeZhuangTai", ShenHeZhuangTai);
                in.putExtra("PanDuanFaChu", PanDuanFaChu);
                startActivity(in);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.fanhui_:
                List_BaoJia.this.finish();
                break;
            // 报价新增
            case R.id.baojia_xinzeng:
                Intent intent = new Intent();
                intent.setClass(this, BaoJia_XinZeng.class);
                startActivity(intent);
                break;
            case R.id.sousuo_anniu:
                // A new search restarts paging at page 1, so the filter applies from the first
                // row.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                GetPingShen();
                break;
        }
    }

    private void initRefresh() {
        // Runs in onCreate before onStart, so isLoadMore is still true here and load-more starts
        // enabled.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 下拉刷新
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                GetPingShen();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // 上拉加载更多
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    GetPingShen();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * 加载网络请求.报价单
     */
    private void GetPingShen() {
        doalog.show();

        // Builds a condition string beginning with AND, passed to BaoJiaDan1 with the token, staff
        // number and paging values. The first box matches customer number or full name, the second
        // matches StkNameM, and an empty box adds nothing. Example: typing O'Neil yields LIKE
        // '%O''Neil%'.
        String neirong = "";
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            // 单引号加倍，避免搜索内容破坏SQL条件
            neirong = " AND (e.CusNo LIKE '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%' "
                    + "OR e.FullName LIKE '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%') ";
        }
        String neirong2 = "";
        if (!ValidateUtil.isNull(sousuo_neirong2.getText().toString())) {
            neirong2 = " AND a.StkNameM LIKE '%" + sousuo_neirong2.getText().toString().replace("'", "''") + "%'";
        }
        String neirongZ = neirong + neirong2;
        // Paging values are sent as strings. For example, page 2 of size 20 is sent as "2" and
        // "20".
        BaoJiaDan1 gongwen1 = new BaoJiaDan1(getToKen(), getStaffno(), neirongZ, pageIndex + "", pageSize + "");
        //通过发送器发送请求
        new NewSender().send(gongwen1, new RequestListener<BaoJiaDan>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJiaDan> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Everything touching views and fields runs inside the Runnable handed to
                        // MyPost.post.
                        doalog.dismiss();
                        baojia_sj = (ArrayList<BaoJiaDan>) response.getRespResult();
                        //将服务器端返回的数据设置给adapter显示
                        adapter.addDatas(baojia_sj);
                        // Full-page test with pageSize 20. With 45 matching rows, pages 1 and 2
                        // return 20 each and keep isHaveMore true, and page 3 returns 5 and sets
                        // it false. With exactly 40 rows, a third request returns 0 before paging
                        // stops.
                        if (baojia_sj.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }

                        // isLoadMore still holds the mode set when this request started, so the
                        // indicator that was opened is the one closed.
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
                        doalog.dismiss();

                        // The list is not cleared on error, so rows already shown stay visible.
                        if (isLoadMore) {
                            // Undoes the increment made in onRefreshLoadMore, so the next pull-up
                            // asks for the same page again instead of skipping it.
                            pageIndex--;
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    /**
     * 加载网络请求.删除报价单
     */
    private void SetShanChu_BJD(String ShanChu) {
        // ShanChu is the id taken from the delete broadcast's BaoJia_ID extra.
        BaoJiaDanShanChu1 gongwenshanchu = new BaoJiaDanShanChu1(getToKen(), ShanChu);
        //通过发送器发送请求
        new NewSender().send(gongwenshanchu, new RequestListener<GongWenShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<GongWenShanChu> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baojia_shanchu = (ArrayList<GongWenShanChu>) response.getRespResult();

                        showToast("删除成功");

                        // After a delete, the list is reloaded from page 1 so the removed record
                        // disappears and paging restarts.
                        pageIndex = 1;
                        isLoadMore = false;
                        adapter.removeAllDatas();
                        GetPingShen();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only a toast is shown, and the list and paging state are left
                        // as they were.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Delete broadcast: reads the BaoJia_ID extra and sends the delete request for it.
            if (intent.getAction().equals("com.BaoJia_ShanChu")) {
                BaoJiaDan item = (BaoJiaDan) intent.getSerializableExtra("entity");

                String BaoJia_ID = intent.getStringExtra("BaoJia_ID");
                SetShanChu_BJD(BaoJia_ID);
            }

            // Edit broadcast: forwards the BaoJia_ID extra to the BaoJia_BianJi screen.
            if (intent.getAction().equals("com.BaoJia_BianJi")) {
                BaoJiaDan item = (BaoJiaDan) intent.getSerializableExtra("entity");

                String BaoJia_ID = intent.getStringExtra("BaoJia_ID");
                Intent intent1 = new Intent();
                intent1.putExtra("BaoJia_ID", BaoJia_ID);
                intent1.setClass(List_BaoJia.this, BaoJia_BianJi.class);
                startActivity(intent1);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate.
        unregisterReceiver(receiver);
    }


}
