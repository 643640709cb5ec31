/*
 * Shows a paged, searchable list of staff from the service and returns the StaffNo and StaffName
 * of the tapped row to the caller. Get_KHMC requests one page using the token, a fixed "149",
 * pageIndex, pageSize and an optional name filter, then appends the rows to the adapter. The
 * search button and pull-to-refresh both reset to page 1 and clear the adapter before loading.
 * Load-more advances the page only when the previous page came back full. isLoadMore records which
 * kind of request is in flight, so the response closes the matching refresh indicator.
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
import com.zlw.yingsoft.newsfly.adapter.YeWuYuan_adapter;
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

public class YeWuYuan_HQ extends BaseActivity implements View.OnClickListener {
    private RecyclerView lianluodan_list;
    private MaterialRefreshLayout freshLayout;
    private ProgressDialog doalog;
    private ArrayList<YeWuYuan_GET> yewuyuan_get = new ArrayList<>();
    private YeWuYuan_adapter adapter;
    /**
     * Result code sent back with YG_ID and YG_MZ when a row is picked.
     */
    private int RESULTCODE = 666;
    private String YG_ID = "";
    private String YG_MZ = "";
    private Button bj_fanhui;
    private EditText sousuo_neirong;
    private TextView sousuo_anniu;
    private String FDJ_ID1 = "";

    /**
     * True while a next-page load is pending and false for a refresh. It starts as true, so the
     * first load, started from initview, closes the load-more indicator.
     */
    private boolean isLoadMore = true;
    /**
     * Set from each response; true only when the last page filled pageSize.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number. A refresh or search resets it to 1, and a failed load-more steps it
     * back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yewuyuan_hq);
        FDJ_ID1 = getIntent().getStringExtra("FDJ_ID1");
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

        // A one-column vertical grid, so the rows stack like a plain list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(manager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new YeWuYuan_adapter(this);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                YeWuYuan_GET yeWuYuan_get = (YeWuYuan_GET) data;
                YG_ID = yeWuYuan_get.getStaffNo();
                YG_MZ = yeWuYuan_get.getStaffName();
                Intent intent = new Intent();
                intent.putExtra("YG_ID", YG_ID);
                intent.putExtra("YG_MZ", YG_MZ);
                setResult(RESULTCODE, intent);
                finish();// 结束Activity&从堆栈中删除
            }
        });

        // Loads page 1 before initRefresh attaches the refresh listener.
        Get_KHMC();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bj_fanhui:
                finish();
                break;
            // A search starts again from page 1 with the adapter emptied, so the new results
            // replace the old rows instead of being appended.
            case R.id.sousuo_anniu:
                pageIndex = 1;
                isLoadMore = false;// 刷新
                adapter.removeAllDatas();
                Get_KHMC();
                break;

        }
    }

    private void initRefresh() {
        // Load-more starts enabled because isLoadMore is true at this point.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                isLoadMore = false;// 刷新
                adapter.removeAllDatas();
                Get_KHMC();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Without a full previous page there is nothing more to fetch, so the load-more
                // indicator is closed straight away.
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;// 加载更多
                    Get_KHMC();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }


    private void Get_KHMC() {

        // An empty keyword sends no filter and lists all staff. For example, the keyword O'Neil
        // gives a.StaffName like '%O''Neil%'.
        String SqlWhere = "";
        String keyWorld = sousuo_neirong.getText().toString();
        if (ValidateUtil.isNull(keyWorld)) {// 判断字符串是否为空
            SqlWhere = "";
        } else {
            // Single quotes are doubled so the keyword stays inside the SQL string literal
            SqlWhere = "a.StaffName like '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%'";
        }

        // Page number and page size are sent as strings. For example, the second load-more sends
        // "3" and "20".
        YeWuYuan_GET1 kehuqu = new YeWuYuan_GET1(getToKen(), "149", pageIndex + "", pageSize + "", SqlWhere);
        new NewSender().send(kehuqu, new RequestListener<YeWuYuan_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<YeWuYuan_GET> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        yewuyuan_get = (ArrayList<YeWuYuan_GET>) result.getRespResult();
                        // Rows are appended to what the adapter already holds. A page of 20 rows
                        // sets isHaveMore and turns load-more on. A page of 7 rows clears
                        // isHaveMore, so the next load-more only closes its indicator. Load-more
                        // is never switched off here.
                        adapter.addDatas(yewuyuan_get);

                        //设置标记，确定是否还有下一页
                        if (yewuyuan_get.size() == pageSize) {
                            //说明还有下一页
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }

                        // Closes whichever indicator started this request, so the spinner does not
                        // keep running.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }


                    }
                });
            }

            @Override
            public void onError(final Exception exception, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // After showing the error, a failed load-more steps pageIndex back so that
                        // the same page is asked for again. For example, a failed page 3 leaves
                        // pageIndex at 2, and the next load-more requests 3 again. The guard keeps
                        // the index at 1 or above.
                        showToast(exception.getMessage());
                        if (isLoadMore) {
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
