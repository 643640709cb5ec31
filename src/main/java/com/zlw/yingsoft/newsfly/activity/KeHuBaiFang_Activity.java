/*
 * Pages through customers using two flags: isLoadMore marks the running request as a next-page
 * fetch, and isHaveMore records whether the last page came back full. A search or a
 * pull-to-refresh clears the adapter and restarts at page 1. Loading more raises pageIndex first
 * and lowers it again if the request fails, so the next try asks for the same page. Opening a
 * customer chains three rights requests, each adding its flag to the same Intent before the next
 * one starts.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.KeHuBaiFang_adapter;
import com.zlw.yingsoft.newsfly.entity.KeHuBaiFang_List;
import com.zlw.yingsoft.newsfly.erweima.QuanXian;
import com.zlw.yingsoft.newsfly.network.KeHuBaiFang_List1;
import com.zlw.yingsoft.newsfly.network.QuanXian2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.List;

/**
 * 客户拜访: the customers to visit, searched by number and name, a page of twenty at a time (pull
 * up for more). Tapping one asks appCheckAuthGet for the user's rights on that customer's visits
 * (type 2 adding, 3 editing, 4 deleting) and opens them in KeHuBaiFang_List_Activity with QX2 to
 * QX4 "1" where CheckAuth is "True", else "0".
 */
public class KeHuBaiFang_Activity extends BaseActivity implements View.OnClickListener {
    private EditText sousuo1, sousuo2;
    private MaterialRefreshLayout freshLayout;
    private KeHuBaiFang_adapter adapter;
    private ProgressDialog dialog;
    /**
     * True while a next-page request is running; it decides which refresh animation finishLoading
     * ends and whether an error rolls back pageIndex.
     */
    private boolean isLoadMore = false;
    /**
     * True when the last page held exactly pageSize rows.
     */
    private boolean isHaveMore = false;
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehubaifang_activity);
        findViewById(R.id.fanhui_).setOnClickListener(this);
        findViewById(R.id.chazhao_anniu).setOnClickListener(this);
        sousuo1 = (EditText) findViewById(R.id.sousuo1);
        sousuo2 = (EditText) findViewById(R.id.sousuo2);
        dialog = ProgressDialog.showDialog(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.kehu_list);
        list.setLayoutManager(new FullyGridLayoutManager(this, 1));
        adapter = new KeHuBaiFang_adapter(this);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<KeHuBaiFang_List>() {
            @Override
            public void onItemClick(int position, KeHuBaiFang_List data) {
                Intent intent = new Intent(KeHuBaiFang_Activity.this, KeHuBaiFang_List_Activity.class);
                intent.putExtra("CusNo", data.getCusNo());
                intent.putExtra("CusName", data.getCusName());
                // Starts the rights chain at type 2; the customer screen opens only after type 4
                // has answered.
                GetQuanXian(intent, 2);
            }
        });
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                ChaXun();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // From page 1 holding 20 rows, this asks for page 2.
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    GetKeHu();
                } else {
                    // With no further page, only the loading animation is ended.
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
        ChaXun();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fanhui_) {
            finish();
        } else {
            // chazhao_anniu is the only other button registered, so this runs the search.
            ChaXun();
        }
    }

    /** Starts the list again from the first page with the current search. */
    private void ChaXun() {
        pageIndex = 1;
        isLoadMore = false;
        // Cleared before page 1 is fetched, because pages are appended as they arrive.
        adapter.removeAllDatas();
        GetKeHu();
    }

    private void GetKeHu() {
        dialog.show();
        // Token, the two search fields, four empty arguments, the staff number, then page number
        // and page size as strings.
        KeHuBaiFang_List1 request = new KeHuBaiFang_List1(getToKen(), sousuo1.getText().toString().trim(),
                sousuo2.getText().toString().trim(), "", "", "", "", getStaffno(), pageIndex + "", pageSize + "");
        new NewSender().send(request, new RequestListener<KeHuBaiFang_List>() {
            @Override
            public void onReceived(final BaseResultEntity<KeHuBaiFang_List> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        List<KeHuBaiFang_List> rows = result.getRespResult();
                        adapter.addDatas(rows);
                        // A full page of 20 rows allows more and 13 rows does not; when the total
                        // is an exact multiple of 20, one more request comes back empty.
                        isHaveMore = rows.size() == pageSize;
                        freshLayout.setLoadMore(isHaveMore);
                        finishLoading();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // Undoes the increment from onRefreshLoadMore, so the failed page is
                            // requested again next time.
                            pageIndex--;
                        }
                        finishLoading();
                    }
                });
            }
        });
    }

    /** Asks for right QX2, QX3 then QX4 of the customer in intent, and opens the visits after the last. */
    private void GetQuanXian(final Intent intent, final int type) {
        // Types 2, 3 and 4 have each added their flag by the time type 5 arrives here and the
        // screen opens.
        if (type > 4) {
            startActivity(intent);
            return;
        }
        QuanXian2 request = new QuanXian2(getToKen(), getStaffno(), intent.getStringExtra("CusNo"), type + "");
        new NewSender().send(request, new RequestListener<QuanXian>() {
            @Override
            public void onReceived(final BaseResultEntity<QuanXian> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        QuanXian row = result.getRespSingResult();
                        // An exact, case-sensitive match. For example, answers "True", "False" and
                        // a null row give QX2 "1", QX3 "0" and QX4 "0".
                        intent.putExtra("QX" + type, row != null && "True".equals(row.getCheckAuth()) ? "1" : "0");
                        // The next request starts only after this answer, so the rights are
                        // fetched strictly in order.
                        GetQuanXian(intent, type + 1);
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure at any step ends the chain without opening the screen; tapping
                        // the customer again starts over at type 2.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void finishLoading() {
        dialog.dismiss();
        // Ends the animation that matches the request: load-more for next pages, refresh for page
        // 1.
        if (isLoadMore) {
            freshLayout.finishRefreshLoadMore();
        } else {
            freshLayout.finishRefresh();
        }
    }
}
