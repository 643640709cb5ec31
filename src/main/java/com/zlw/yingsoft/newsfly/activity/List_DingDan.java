/*
 * Shows a paged, searchable list of XiaoShouDingDan records fetched from the server, and lets the
 * user open, create, edit or delete them. Every full reload goes through the same steps: reset
 * pageIndex to 1, clear the adapter, then call LLD_FangFa. Those steps run from onStart, from the
 * search button, from pull-to-refresh and after a successful delete. Load-more instead bumps
 * pageIndex and appends the next page. pageIndex, isLoadMore and isHaveMore are shared by the
 * refresh listener and the response callbacks. Two broadcast actions from other screens start
 * either a delete request or the edit screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.DingDan_adapter;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.XiaoShouDingDan;
import com.zlw.yingsoft.newsfly.network.XS_DingDan1;
import com.zlw.yingsoft.newsfly.network.XiaoShouDingDan1;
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

public class List_DingDan extends BaseActivity implements View.OnClickListener {


    private RecyclerView lianluodan_list;
    private Button baojia_xinzeng;
    private ImageView fanhui_;
    private DingDan_adapter adapter;
    private MaterialRefreshLayout freshLayout;
    /**
     * Tells the response callbacks whether the current request was a load-more, so they end the
     * right animation and, on failure, undo the page bump. It starts true, so initRefresh turns
     * load-more on.
     */
    private boolean isLoadMore = true;
    /**
     * Set only when the last page came back full; onRefreshLoadMore reads it to decide whether to
     * ask for another page.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number, sent to the server as a string together with pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Holds only the most recent page returned, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private ArrayList<XiaoShouDingDan> lld = new ArrayList<XiaoShouDingDan>();
    private EditText sousuo_neirong;
    private EditText sousuo_neirong2;
    private TextView sousuo_anniu;
    private ProgressDialog doalog;
    private String BIANHAO = "";
    private ArrayList<GongWenShanChu> xiaoshoudingdan_shanchu = new ArrayList<GongWenShanChu>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_dingdan_);
        initview();
        initRefresh();
        // Registered in onCreate and unregistered in onDestroy, so delete and edit broadcasts are
        // handled for the whole life of the activity, even while another screen is on top.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.BaoJia_ShanChu");
        filter.addAction("com.BaoJia_BianJi");
        registerNotExportedReceiver(receiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on returning from the detail, new or edit screens, so the list is
        // rebuilt from page 1 each time and shows any changes made there.
        pageIndex = 1;
        isLoadMore = false;
        adapter.removeAllDatas();
        LLD_FangFa();
    }

    private void initview() {
        // One dialog is created here and reused; LLD_FangFa shows it and each callback dismisses
        // it.
        doalog = ProgressDialog.showDialog(this);
        fanhui_ = (ImageView) this.findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        baojia_xinzeng = (Button) this.findViewById(R.id.baojia_xinzeng);
        baojia_xinzeng.setOnClickListener(this);
        sousuo_neirong = (EditText) this.findViewById(R.id.sousuo_neirong);
        sousuo_neirong2 = (EditText) this.findViewById(R.id.sousuo_neirong2);
        sousuo_anniu = (TextView) this.findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout)findViewById(R.id.freshLayout);
        // A one-column vertical grid, so rows lay out as a plain list.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(fullyGridLayoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new DingDan_adapter(this);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                XiaoShouDingDan one = (XiaoShouDingDan) data;
                // The row's document number travels to DingDan_Activity as the "BIANHAO" extra.
                BIANHAO = one.getDocNo();
                Intent intent = new Intent();
                intent.setClass(List_DingDan.this, DingDan_Activity.class);
                intent.putExtra("BIANHAO", BIANHAO);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.baojia_xinzeng:
                Intent intent = new Intent();
                intent.setClass(List_DingDan.this, DingDan_XinZeng.class);
                startActivity(intent);
                break;
            case R.id.sousuo_anniu:
                // A search starts again from page 1; LLD_FangFa reads both search fields fresh on
                // every call, so later pages keep the same filter.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                LLD_FangFa();
                break;
        }
    }

    private void initRefresh(){
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                LLD_FangFa();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // With no more pages, the load-more spinner is ended at once and no request is
                // sent.
                if(isHaveMore) {
                    // Example: after a full first page of 20 rows, pageIndex becomes 2 and the
                    // next 20 rows are appended.
                    pageIndex = pageIndex + 1;
                    isLoadMore = true;
                    LLD_FangFa();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    /***************网络请求****************/

    private void LLD_FangFa() {
        doalog.show();
        // Each non-empty search box adds one " AND ..." clause to the filter string sent to the
        // server; with both boxes empty the filter is an empty string.
        String CusNo = "";
        String StkNameM = "";
        // single quotes are doubled so the search text stays inside the SQL string literal
        if (!ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
            // The two LIKE tests are wrapped in parentheses so the OR only joins customer number
            // and full name, and does not weaken the other AND clauses.
            CusNo = " AND (b.CusNo LIKE '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%'" + " OR b.FullName LIKE '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%')";
        } else {
            CusNo = "";
        }

        if (!ValidateUtil.isNull(sousuo_neirong2.getText().toString())){
            StkNameM = " AND a.StkNameM LIKE '%"+sousuo_neirong2.getText().toString().replace("'", "''")+"%'";
        } else {
            StkNameM = "";
        }

        // The two clauses are joined in a fixed order, customer first, then the StkNameM clause;
        // page number and size are sent as strings.
        XiaoShouDingDan1 baojialiebiao = new XiaoShouDingDan1(getToKen(), getStaffno(), CusNo+StkNameM,
                "" + pageIndex, "" + pageSize);
        NewSender sender = new NewSender();
        sender.send(baojialiebiao, new RequestListener<XiaoShouDingDan>() {
            @Override
            public void onReceived(final BaseResultEntity<XiaoShouDingDan> result, IRequest<?> request) {
                // View and field updates are done inside a Runnable handed to MyPost, not directly
                // in the listener callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        lld = (ArrayList<XiaoShouDingDan>) result.getRespResult();
                        adapter.addDatas(lld);

                        // A full page means there may be more. Example: 20 rows sets isHaveMore,
                        // while 7 rows marks the last page. A last page of exactly 20 leaves
                        // isHaveMore true, so the next load-more returns a shorter or empty page.
                        if (lld.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            // Load-more is not switched off here; onRefreshLoadMore simply
                            // finishes at once while isHaveMore is false.
                            isHaveMore = false;
                        }

                        // The same isLoadMore value that started the request picks which spinner
                        // to stop: the bottom load-more one or the top refresh one.
                        if(isLoadMore){
                            freshLayout.finishRefreshLoadMore();//结束刷新
                        }else{
                            freshLayout.finishRefresh();//结束刷新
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
                        if(isLoadMore){
                            // Undoes the increment from onRefreshLoadMore so a retry asks for the
                            // same page. Example: a failed load of page 3 sets pageIndex back to
                            // 2, and the next load-more requests 3 again.
                            pageIndex = pageIndex - 1;
                            freshLayout.finishRefreshLoadMore();//结束刷新
                        }else{
                            freshLayout.finishRefresh();//结束刷新
                        }
                    }
                });
            }

        });
    }

    /**
     * Sends a delete request for the given document number. On success it shows a toast and
     * reloads the list from page 1; on error it only shows the message and keeps the current rows.
     */
    private void SetShanChu_XSDD(String BIANHAO) {
        XS_DingDan1 shanchu = new XS_DingDan1(getToKen(), BIANHAO);
        NewSender sender = new NewSender();
        sender.send(shanchu, new RequestListener<GongWenShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<GongWenShanChu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiaoshoudingdan_shanchu = (ArrayList<GongWenShanChu>) result.getRespResult();
                        showToast("删除成功");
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
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The two actions are checked separately; an intent carries one action, so at most one
            // branch runs. The delete branch takes the number from the "GongWen_ID" extra.
            if (intent.getAction().equals("com.BaoJia_ShanChu")) {
                XiaoShouDingDan s = (XiaoShouDingDan) intent.getSerializableExtra("entity");
                String a = intent.getStringExtra("GongWen_ID");
                SetShanChu_XSDD(a);
            }
            if (intent.getAction().equals("com.BaoJia_BianJi")) {
                XiaoShouDingDan s = (XiaoShouDingDan) intent.getSerializableExtra("entity");
                // The edit branch passes its "BIANHAO" extra straight on to DingDan_BianJi under
                // the same key.
                String a = intent.getStringExtra("BIANHAO");
                Intent intent1 = new Intent();
                intent1.putExtra("BIANHAO", a);
                intent1.setClass(List_DingDan.this, DingDan_BianJi.class);
                startActivity(intent1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stops getting broadcasts once
        // the activity is destroyed.
        unregisterReceiver(receiver);
    }
}
