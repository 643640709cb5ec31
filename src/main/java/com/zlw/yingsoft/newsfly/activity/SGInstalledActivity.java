/*
 * Lists finished construction orders for the signed-in staff member in a paged, pull-to-refresh
 * RecyclerView. It sends the date range, address and customer name typed into an inflated search
 * panel as request parameters, with "3" as the status argument. onCreate wires the views and then
 * the refresh listener, and issues the first page request before hooking up the click handlers.
 * Every later load goes through initdata, which reads the filter fields and pageIndex at call
 * time. Refresh, search and load-more share pageIndex, isLoadMore and isHaveMore, and tapping a
 * row opens OrderDetailAactivity with mode "2".
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.SX_OrderAdapter;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.network.PipTbConstructRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

//施工 已安装
public class SGInstalledActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds only the most recent page returned by the server; the adapter keeps the accumulated
     * rows.
     */
    private ArrayList<OrderEntity> list = new ArrayList<>();
    private View showSearchView;

    private Button reback;
    //点击条件查询button
    private Button search;
    private EditText starttime, endtime, install_adress, customer_name;
    private TextView title, text;
    private RecyclerView daishendanju_list;
    private MaterialRefreshLayout ds_freshLayout;
    private SX_OrderAdapter adapter;
    /**
     * Picks which completion call the reply handlers make: true ends a load-more and false ends a
     * pull-down refresh. It starts true, so the first load started from onCreate is closed with
     * finishRefreshLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Set only by the reply handler, and true when the last page came back full (pageSize rows);
     * onRefreshLoadMore requests another page only while it is true.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private ProgressDialog dialog;
    /**
     * 1-based page number sent with each request; refresh and search reset it to 1, load-more
     * advances it, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Mode string handed to the detail screen; each row tap in this list sets it to "2".
     */
    private String AnZhuang_YiAnZhuang = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_yianzhuang_layout);
        // initview must run first, because initRefresh and initdata use the refresh layout,
        // progress dialog, adapter and filter fields it looks up.
        initview();
        initRefresh();
        initdata();
        initlitense();
    }

    private void initlitense() {
        reback.setOnClickListener(this);
        starttime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        search.setOnClickListener(this);


    }

    private void initview() {
        title = (TextView) findViewById(R.id.title);
        reback = (Button) findViewById(R.id.reback);
        // The date, address and customer filters are looked up in this separately inflated view,
        // which is added to chazhao_kuang.
        showSearchView = getLayoutInflater().inflate(R.layout.search_table_layout, null);
        ((LinearLayout) findViewById(R.id.chazhao_kuang)).addView(showSearchView);
        search = (Button) findViewById(R.id.search);
        starttime = (EditText) showSearchView.findViewById(R.id.starttime);
        endtime = (EditText) showSearchView.findViewById(R.id.endtime);
        install_adress = (EditText) showSearchView.findViewById(R.id.install_adress);
        customer_name = (EditText) showSearchView.findViewById(R.id.customer_name);
        text = (TextView) showSearchView.findViewById(R.id.text);
        dialog = ProgressDialog.showDialog(this);
        // The title and address label are relabelled only when isEndWithAK returns false for
        // getWeburl(); otherwise the layout's own text stays.
        if (!isEndWithAK(getWeburl())) {
            title.setText("已安装");
            text.setText("施工地址");

        }
        ds_freshLayout = (MaterialRefreshLayout) findViewById(R.id.ds_freshLayout);
        daishendanju_list = (RecyclerView) findViewById(R.id.daishendanju_list);
        // A one-column grid laid out vertically gives a plain single-column list.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        daishendanju_list.setLayoutManager(fullyGridLayoutManager);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new SX_OrderAdapter(this);
        daishendanju_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(int position, OrderEntity item) {
                AnZhuang_YiAnZhuang = "2";

                // The tapped OrderEntity goes into a Bundle as a Parcelable under "entity", and
                // the mode string goes under "AnZhuang_YiAnZhuang", so the detail screen receives
                // both.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtra("AnZhuang_YiAnZhuang", AnZhuang_YiAnZhuang);
                bundle.putParcelable("entity", item);
                intent.setClass(SGInstalledActivity.this, OrderDetailAactivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void initRefresh() {
        // Load-more starts enabled because isLoadMore is still true here; the reply handler
        // re-enables it whenever a full page arrives.
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh restarts at page 1 and marks the load as a refresh so the
                // handler calls finishRefresh. It drops the current rows before refetching,
                // because replies are appended.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();


            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Another page is requested only if the last reply was full; otherwise the
                // load-more spinner is stopped at once.
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    initdata();
                } else {
                    ds_freshLayout.finishRefreshLoadMore();
                }
            }
        });


    }

    /**
     * Shows the progress dialog and sends one page request built from the current filter fields
     * and pageIndex. Results are appended and never replace rows, so callers that start over clear
     * the adapter first.
     */
    private void initdata() {
        dialog.show();
        PipTbConstructRequest request = new PipTbConstructRequest(
                getToKen(),
                "",
                getStaffno(),
                "3",
                getStaffname(),
                install_adress.getText().toString(),
                starttime.getText().toString(),
                endtime.getText().toString(),
                customer_name.getText().toString(),
                pageIndex + "",
                pageSize + ""
        );
        new NewSender().send(request, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> baseResultEntity, final IRequest<?> request) {
                // The reply is handled inside a Runnable passed to MyPost.post rather than
                // directly in the callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        list = (ArrayList<OrderEntity>) baseResultEntity.getRespResult();
                        adapter.addDatas(list);
                        // Page fullness decides isHaveMore. With pageSize 10, a 10-row reply lets
                        // the next pull ask for page pageIndex+1, while a 7-row reply ends paging.
                        // If a last page has exactly 10 rows, one more request is still made, and
                        // it returns fewer rows.
                        if (list.size() == pageSize) {
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Stops whichever indicator started this request, as recorded in
                        // isLoadMore.
                        if (isLoadMore) {
                            ds_freshLayout.finishRefreshLoadMore();
                        } else {
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure a load-more page number is stepped back, the spinner is
                        // closed, and the error text is shown as a toast.
                        dialog.dismiss();
                        if (isLoadMore) {
                            // The guard keeps pageIndex from going below 1. For example, a failed
                            // request for page 3 leaves 2, so the next pull asks for page 3 again.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            ds_freshLayout.finishRefreshLoadMore();
                        } else {
                            ds_freshLayout.finishRefresh();
                        }
                        showToast(e.getMessage());
                    }
                });
            }
        });


    }


    /**
     * Shared by every picker dialog: creatDialog reassigns them, and the confirm handler reads
     * date through this field.
     */
    private DatePicker date;
    private Button btn_sure, btn_cancel;

    /**
     * Opens a date picker dialog and writes the confirmed date into the given EditText. The
     * parameter shadows the starttime field, so the same method serves endtime too.
     */
    private void creatDialog(final EditText starttime) {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();

            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are 0-based. The month is padded, then parsed and incremented,
                // so the padding is dropped: month index 2 with day 5 gives year-3-05, and month
                // index 11 with day 20 gives year-12-20.
                String month = date.getMonth() > 9 ? (date.getMonth() + "") : ("0" + date.getMonth());
                String monthday = date.getDayOfMonth() > 9 ? (date.getDayOfMonth() + "")
                        : ("0" + date.getDayOfMonth());
                month = (Integer.parseInt(month) + 1) + "";
                starttime.setText(date.getYear() + "-" + month + "-" + monthday);
                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(view);
        dBuilder.show();

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id for the four views registered in initlitense.
        switch (v.getId()) {

            case R.id.reback:
                // Back closes the screen and then calls System.gc().
                finish();
                System.gc();
                break;

            case R.id.starttime:
                creatDialog(starttime);
                break;
            case R.id.endtime:
                creatDialog(endtime);
                break;

            case R.id.search:
                // Searching restarts from page 1 and clears the existing rows.
                pageIndex = 1;
                adapter.removeAllDatas();
                initdata();
                break;
        }
    }
}
