/*
 * Shows a paged list of records fetched for the current staff member, with pull-to-refresh and
 * load-more, opens a detail screen when an item is tapped, and sends a delete request when a
 * matching broadcast arrives. onStart, onRefresh and a successful delete all reset pageIndex to 1
 * and isLoadMore to false before calling Get_GongWen, which then replaces the list; load-more
 * raises pageIndex and appends instead. The fields pageIndex, isLoadMore and isHaveMore carry
 * paging state from the refresh listener to the response callbacks. Every network result is handed
 * to MyPost.post before it touches views or paging fields.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.GongWen_adapter;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.W_GongWen_Get;
import com.zlw.yingsoft.newsfly.network.GongWenShanChu1;
import com.zlw.yingsoft.newsfly.network.W_GongWen_Get1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class W_GongWen extends BaseActivity implements View.OnClickListener {
    private Button reback, xinzeng_anniu;
    private TextView gwtext_1, gwtext_2, gwtext_3;
    private LinearLayout gongwenyc_kuang;
    private RecyclerView gongwen_list;
    private GongWen_adapter gongWen_adapter;
    private ArrayList<W_GongWen_Get> w_gongWen_gets = new ArrayList<>();
    private MaterialRefreshLayout freshLayout;
    /**
     * SYLX is sent unchanged as a parameter of every list request; GW_DocNo holds the number of
     * the last tapped item.
     */
    private String SYLX = "555", GW_DocNo = "";
    /**
     * True while the pending request appends a page, false while it replaces the list; its
     * starting value is what initRefresh passes to setLoadMore, because onCreate runs before
     * onStart clears it.
     */
    private boolean isLoadMore = true;
    /**
     * Set after each successful list response: true only when the page came back full, and
     * load-more fetches another page only while it is true.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private int pageIndex = 1;
    private int pageSize = 20;
    private ArrayList<GongWenShanChu> gongwenshanchu = new ArrayList<>();
    /**
     * Reacts only to the action registered in onCreate; the "GongWen_ID" extra is passed on as the
     * number of the record to delete.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.GongWenGuangBo")) {
                GongWenShanChu entity = (GongWenShanChu) intent.getSerializableExtra("entity");
                String GW_ID = intent.getStringExtra("GongWen_ID");
                SetShanChuGongWen(GW_ID);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_gongwen);
        initview();
        initRefresh();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.GongWenGuangBo");//只有持有相同的action的接受者才能接收此广播
        // Paired with unregisterReceiver in onDestroy, so the receiver lives for the whole
        // activity lifetime.
        registerNotExportedReceiver(receiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again whenever the screen comes back into view, such as after the detail or
        // new-record screens, so the list is always rebuilt from the first page.
        pageIndex = 1;
        isLoadMore = false;
        Get_GongWen();
    }

    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);

        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        gwtext_1 = (TextView) findViewById(R.id.gwtext_1);
        gwtext_1.setOnClickListener(this);
        gwtext_2 = (TextView) findViewById(R.id.gwtext_2);
        gwtext_2.setOnClickListener(this);
        gwtext_3 = (TextView) findViewById(R.id.gwtext_3);
        gwtext_3.setOnClickListener(this);

        gongwenyc_kuang = (LinearLayout) findViewById(R.id.gongwenyc_kuang);

        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);

        gongwen_list = findViewById(R.id.gongwen_list);

        // A grid with one span, so items stack in a single column.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(FullyGridLayoutManager.VERTICAL); // 设置为垂直布局，这也是默认的
        manager.setSmoothScrollbarEnabled(true);
        gongwen_list.setLayoutManager(manager);
        gongwen_list.setItemAnimator(new DefaultItemAnimator());
        gongWen_adapter = new GongWen_adapter(this);
        gongwen_list.setAdapter(gongWen_adapter);
        // The clicked object is cast to W_GongWen_Get and only its document number is passed to
        // the detail screen, under the "GW_DocNo" key.
        gongWen_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                W_GongWen_Get entity = (W_GongWen_Get) o;
                GW_DocNo = entity.getDocNo();
                Intent intent = new Intent();
                intent.setClass(W_GongWen.this, W_GongWen_XiangQing.class);
                intent.putExtra("GW_DocNo", GW_DocNo);
                startActivity(intent);
            }
        });

    }

    private void initRefresh() {
        // Reads isLoadMore before onStart has run, so load-more starts enabled.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down always starts over: back to page 1, and the response replaces the
                // list instead of appending.
                pageIndex = 1;
                isLoadMore = false;
                gongWen_adapter.removeAllDatas();
                Get_GongWen();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Only asks for the next page when the previous one was full; otherwise the
                // load-more spinner is stopped at once so it does not hang.
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    Get_GongWen();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reback:
                finish();
                break;
            case R.id.xinzeng_anniu:
                Intent intent = new Intent();
                intent.setClass(this, XinZeng_GongWen.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void Get_GongWen() {
        // A refresh or first load clears the old rows before the request, so the response is not
        // appended to stale data.
        if (!isLoadMore) {
            gongWen_adapter.removeAllDatas();
        }
        // Page number and size go as strings; the second load-more page sends "2" and "20".
        W_GongWen_Get1 get = new W_GongWen_Get1(getToKen(), getStaffno(), SYLX, pageIndex + "", pageSize + "");
        new NewSender().send(get, new RequestListener<W_GongWen_Get>() {
            @Override
            public void onReceived(final BaseResultEntity<W_GongWen_Get> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        w_gongWen_gets = (ArrayList<W_GongWen_Get>) baseResultEntity.getRespResult();
                        gongWen_adapter.addDatas(w_gongWen_gets);
                        // A full page means more may follow: 20 rows sets isHaveMore, 13 rows
                        // clears it. If the last page holds exactly 20 rows, one more load-more
                        // runs and returns fewer, which then clears it. This branch enables
                        // load-more but nothing here disables it.
                        if (w_gongWen_gets.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Stops whichever spinner started this request, chosen by isLoadMore at
                        // the time the response arrives.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(ex.getMessage());
                        if (isLoadMore) {
                            // Rolls back the page number raised in onRefreshLoadMore so the failed
                            // page is asked for again next time; the guard keeps it from going
                            // below 1.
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

    /**
     * The parameter shadows the GW_DocNo field, so the number from the broadcast is sent, not the
     * last tapped one.
     */
    private void SetShanChuGongWen(String GW_DocNo) {
        GongWenShanChu1 get = new GongWenShanChu1(getToKen(), GW_DocNo);
        new NewSender().send(get, new RequestListener<GongWenShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<GongWenShanChu> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response body is kept in gongwenshanchu; the list is then reloaded
                        // from page 1 so the deleted row disappears.
                        gongwenshanchu = (ArrayList<GongWenShanChu>) baseResultEntity.getRespResult();
                        showToast("删除成功");
                        pageIndex = 1;
                        isLoadMore = false;
                        gongWen_adapter.removeAllDatas();
                        Get_GongWen();
                    }
                });
            }

            @Override
            public void onError(final Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed delete only shows the error; the list and paging state are left
                        // as they were.
                        showToast(ex.getMessage());
                    }
                });

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(receiver);
    }

}
