/*
 * Shows a paged, searchable list of ChuKuDan records, fetched 20 at a time through ChuKuDan1
 * requests sent by NewSender. LLD_FangFa is the single loader. onStart, the search button,
 * pull-to-refresh and a successful delete each reset pageIndex to 1, clear the adapter and call
 * it, while pull-up load-more bumps pageIndex and appends. The shared fields pageIndex, isLoadMore
 * and isHaveMore link these entry points to the async callbacks, which decide from them which
 * indicator to close and whether another page exists. A broadcast receiver, registered in onCreate
 * and unregistered in onDestroy, turns delete and edit broadcasts into an SC_ChuKuDan1 request or
 * a ChuKu_BianJi screen.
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
import com.zlw.yingsoft.newsfly.adapter.ChuKuDan_adapter;
import com.zlw.yingsoft.newsfly.entity.ChuKuDan;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.network.ChuKuDan1;
import com.zlw.yingsoft.newsfly.network.SC_ChuKuDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 出库单
 */
public class List_ChuKu extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;
    private RecyclerView lianluodan_list;
    private MaterialRefreshLayout freshLayout;
    private Button baojia_xinzeng;
    private ChuKuDan_adapter adapter;
    /**
     * Starts true so that initRefresh, run before onStart, enables load-more. Afterwards it
     * records whether the running request is an append (true) or a first-page load (false).
     */
    private boolean isLoadMore = true;
    /**
     * True only after a page came back with exactly pageSize rows; pull-up does nothing else
     * unless it is set.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * 1-based page sent to the server. It is reset to 1 on every full reload and decremented when
     * a load-more request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private ProgressDialog dialog;
    /**
     * Only the latest page returned; the adapter keeps the accumulated rows.
     */
    private ArrayList<ChuKuDan> chuku_dan = new ArrayList<ChuKuDan>();

    /**
     * These four values are copied from the tapped row and forwarded as extras to ChuKu_Activity.
     */
    private String BIANHAO = "";
    private String AuStaff = "";
    private String FlowState = "";
    private String StaffNo = "";
    private ArrayList<GongWenShanChu> chukudan_shanchu = new ArrayList<GongWenShanChu>();

    private EditText sousuo_neirong, sousuo_neirong2;
    private TextView sousuo_anniu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_chuku_);

        initview();
        initRefresh();

        // The receiver listens for the two action strings "com.BaoJia_ShanChu" and
        // "com.BaoJia_BianJi"; it must be unregistered in onDestroy, which it is.
        IntentFilter inFil = new IntentFilter();
        inFil.addAction("com.BaoJia_ShanChu");
        inFil.addAction("com.BaoJia_BianJi");
        registerNotExportedReceiver(receiver, inFil);
    }

    @Override
    protected void onStart() {
        // Reloading from page 1 whenever the screen becomes visible shows changes made on the
        // detail, new or edit screens. The adapter is cleared first because LLD_FangFa appends.
        super.onStart();
        /**
         * 加载网络请求
         */
        pageIndex = 1;
        isLoadMore = false;
        adapter.removeAllDatas();
        LLD_FangFa();
    }

    private void initview() {
        // One dialog instance is created here and shown or dismissed around each list request.
        dialog = ProgressDialog.showDialog(this);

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

        // A one-column vertical grid acts as a simple list.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(fullyGridLayoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new ChuKuDan_adapter(this);
        lianluodan_list.setAdapter(adapter);

        // Tapping a row opens ChuKu_Activity with the row's document number, flow state, AuStaff
        // and StaffNo.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                ChuKuDan chukudan = (ChuKuDan) data;
                BIANHAO = chukudan.getDocNo();
                FlowState = chukudan.getFlowState();
                AuStaff = chukudan.getAuStaff();
                StaffNo = chukudan.getStaffNo();

                Intent in = new Intent();
                in.setClass(List_ChuKu.this, ChuKu_Activity.class);
                in.putExtra("BIANHAO", BIANHAO);
                in.putExtra("FlowState", FlowState);
                in.putExtra("AuStaff", AuStaff);
                in.putExtra("StaffNo", StaffNo);
                startActivity(in);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.fanhui_:
                List_ChuKu.this.finish();
                break;
            // 出库新增
            case R.id.baojia_xinzeng:
                Intent intent = new Intent();
                intent.setClass(this, ChuKu_XinZeng.class);
                startActivity(intent);
                break;
            case R.id.sousuo_anniu:
                // Search starts over at page 1, so the new filter is applied from the first row
                // and old rows are dropped.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                LLD_FangFa();
                break;
        }
    }

    private void initRefresh() {
        // isLoadMore is still true at this point, so load-more starts enabled.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down reload: same reset as onStart and search.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                LLD_FangFa();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // 上拉加载更多
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    LLD_FangFa();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * 加载网络请求.出库单
     */
    private void LLD_FangFa() {
        dialog.show();

        // Builds a condition string beginning with AND for ChuKuDan1. The first box matches
        // b.CusNo or b.FullName, the second matches a.StkNameM, and a blank box contributes
        // nothing. Example: typing D'Arc becomes LIKE '%D''Arc%'.
        String neirong = "";
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            // 单引号加倍，避免搜索内容破坏SQL条件
            neirong = "  AND (b.CusNo LIKE '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%' "
                    + "OR b.FullName LIKE '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%')";
        }
        String neirong2 = "";
        if (!ValidateUtil.isNull(sousuo_neirong2.getText().toString())) {
            neirong2 = " AND a.StkNameM LIKE '%" + sousuo_neirong2.getText().toString().replace("'", "''") + "%'";
        }

        String neirongZ = neirong + neirong2;
        // The token and staff number come from the base activity; the paging ints are sent as
        // strings, e.g. "1" and "20".
        ChuKuDan1 chukudan1 = new ChuKuDan1(getToKen(), getStaffno(), neirongZ, pageIndex + "", pageSize + "");
        //通过发送器发送请求
        new NewSender().send(chukudan1, new RequestListener<ChuKuDan>() {
            @Override
            public void onReceived(final BaseResultEntity<ChuKuDan> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // All view and field updates run inside the Runnable passed to
                        // MyPost.post.
                        dialog.dismiss();
                        chuku_dan = (ArrayList<ChuKuDan>) response.getRespResult();
                        //将服务器端返回的数据设置给adapter显示
                        adapter.addDatas(chuku_dan);
                        // Full-page test with pageSize 20. With 25 matching rows, page 1 returns
                        // 20 and sets isHaveMore, and page 2 returns 5 and clears it, ending
                        // paging. With exactly 20 rows, a second request returns 0 before paging
                        // stops.
                        if (chuku_dan.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }

                        // The mode chosen when the request started decides which indicator is
                        // finished.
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
                        // The dialog is dismissed before the toast, and rows already shown stay in
                        // place.
                        dialog.dismiss();
                        showToast(e.getMessage());

                        if (isLoadMore) {
                            // Rolls back the increment from onRefreshLoadMore so a retry requests
                            // the same page.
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
     * 加载网络请求.出库单.删除功能
     */
    private void SetShanChu_CKD(String ShanChu) {
        // ShanChu is the id read from the delete broadcast's GongWen_ID extra.
        SC_ChuKuDan1 stockOutDeleteRequest = new SC_ChuKuDan1(getToKen(), ShanChu);
        //通过发送器发送请求
        new NewSender().send(stockOutDeleteRequest, new RequestListener<GongWenShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<GongWenShanChu> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        chukudan_shanchu = (ArrayList<GongWenShanChu>) response.getRespResult();

                        showToast("删除成功");
                        // After a successful delete, the list is rebuilt from page 1 so the
                        // removed record no longer appears.
                        pageIndex = 1;
                        isLoadMore = false;
                        adapter.removeAllDatas();
                        LLD_FangFa();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed delete only shows the error message; list and paging state are
                        // unchanged.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Delete broadcast: the id comes from the GongWen_ID extra, not from the entity extra.
            if (intent.getAction().equals("com.BaoJia_ShanChu")) {
                ChuKuDan item = (ChuKuDan) intent.getSerializableExtra("entity");
                String GongWen_ID = intent.getStringExtra("GongWen_ID");
                SetShanChu_CKD(GongWen_ID);
            }

            // Edit broadcast: forwards the ChuKu_ID extra to the ChuKu_BianJi screen.
            if (intent.getAction().equals("com.BaoJia_BianJi")) {
                ChuKuDan item = (ChuKuDan) intent.getSerializableExtra("entity");

                String ChuKu_ID = intent.getStringExtra("ChuKu_ID");
                Intent intent1 = new Intent();
                intent1.putExtra("ChuKu_ID", ChuKu_ID);
                intent1.setClass(List_ChuKu.this, ChuKu_BianJi.class);
                startActivity(intent1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
    }

}
