/*
 * Lists in-progress construction orders for the signed-in staff member in a paged, pull-to-refresh
 * RecyclerView, sending a date range, address and customer name from an inflated search panel as
 * request parameters. Loading happens in onStart, not onCreate, so the list is cleared and
 * refetched from page 1 each time the screen starts again, such as after returning from the detail
 * screen. Refresh, search, load-more and onStart share pageIndex, isLoadMore and isHaveMore. Row
 * taps open OrderDetailAactivity with mode "1", and a separate button opens ChangePassActivity.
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
import com.zlw.yingsoft.newsfly.adapter.SX_OrderIngAdapter;
import com.zlw.yingsoft.newsfly.entity.OrderEntity;
import com.zlw.yingsoft.newsfly.network.PipTbConstructRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

//施工  施工中
public class SGInstallingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keeps only the latest page from the server; the accumulated rows live in the adapter.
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
    private SX_OrderIngAdapter adapter;
    /**
     * Picks the completion call after a reply: true ends a load-more and false ends a refresh.
     * onStart sets it false before the first request.
     */
    private boolean isLoadMore = true;
    /**
     * True only after a full page of pageSize rows came back; it gates onRefreshLoadMore.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private ProgressDialog dialog;
    private Button changepass;
    /**
     * 1-based page number sent with each request, reset to 1 by onStart, refresh and search.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Mode string sent to the detail screen; this list sets it to "1" on each tap.
     */
    private String AnZhuang_YiAnZhuang = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_orderlist_layout);
        // initview must come before initRefresh and onStart, since they use the refresh layout,
        // adapter and fields it creates; the first request waits for onStart.
        initview();
        initRefresh();
        initlitense();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads from page 1 as a refresh, clearing the old rows so the new page is
        // not appended after them.
        pageIndex = 1;
        isLoadMore = false;
        adapter.removeAllDatas();
        initdata();
    }

    private void initlitense() {
        reback.setOnClickListener(this);
        starttime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        search.setOnClickListener(this);
        changepass.setOnClickListener(this);


    }

    private void initview() {
        title = (TextView) findViewById(R.id.title);
        reback = (Button) findViewById(R.id.reback);
        // The filter fields are read from this separately inflated search view, which is added to
        // chazhao_kuang.
        showSearchView = getLayoutInflater().inflate(R.layout.search_table_layout, null);
        ((LinearLayout) findViewById(R.id.chazhao_kuang)).addView(showSearchView);
        search = (Button) findViewById(R.id.search);
        starttime = (EditText) showSearchView.findViewById(R.id.starttime);
        endtime = (EditText) showSearchView.findViewById(R.id.endtime);
        install_adress = (EditText) showSearchView.findViewById(R.id.install_adress);
        customer_name = (EditText) showSearchView.findViewById(R.id.customer_name);
        text = (TextView) showSearchView.findViewById(R.id.text);
        // changepass is looked up in the activity layout, not in the inflated search panel.
        changepass = (Button) findViewById(R.id.changepass);
        dialog = ProgressDialog.showDialog(this);
        // The title and address label change only when isEndWithAK returns false for getWeburl().
        if (!isEndWithAK(getWeburl())) {
            title.setText("施工");
            text.setText("试压地址");

        }
        ds_freshLayout = (MaterialRefreshLayout) findViewById(R.id.ds_freshLayout);
        daishendanju_list = (RecyclerView) findViewById(R.id.daishendanju_list);
        // A single-column grid in vertical orientation, so rows stack as a list.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        daishendanju_list.setLayoutManager(fullyGridLayoutManager);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new SX_OrderIngAdapter(this);
        daishendanju_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(int position, OrderEntity item) {
                AnZhuang_YiAnZhuang = "1";
                // The order travels as a Parcelable under "entity", with the mode string under
                // "AnZhuang_YiAnZhuang".
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.putExtra("AnZhuang_YiAnZhuang", AnZhuang_YiAnZhuang);
                bundle.putParcelable("entity", item);
                intent.setClass(SGInstallingActivity.this, OrderDetailAactivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void initRefresh() {
        // isLoadMore still holds its initial true here, so load-more begins enabled.
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down refresh resets to page 1, marks the load as a refresh, clears the
                // rows and refetches.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();


            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The next page is requested only if the last reply was full; otherwise the
                // spinner is simply ended.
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
     * Shows the progress dialog and requests one page using the current filters and pageIndex,
     * with "2" as the status argument. Replies are appended to the adapter, so callers that start
     * over clear it first.
     */
    private void initdata() {
        dialog.show();
        PipTbConstructRequest request = new PipTbConstructRequest(
                getToKen(),
                "",
                getStaffno(),
                "2",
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
                // Reply handling runs in a Runnable handed to MyPost.post.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        list = (ArrayList<OrderEntity>) baseResultEntity.getRespResult();
                        adapter.addDatas(list);
                        // With pageSize 10, a 10-row page sets isHaveMore and re-enables
                        // load-more, so the next pull asks for pageIndex+1. A 4-row page ends
                        // paging until the next refresh, search or start.
                        if (list.size() == pageSize) {
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Closes the indicator that matches how this request was started.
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
                        // Errors undo a load-more page step, stop the spinner and show the
                        // exception message.
                        dialog.dismiss();
                        if (isLoadMore) {
                            // Steps back the page that onRefreshLoadMore advanced: if page 3
                            // fails, pageIndex goes back to 2, and the next pull retries page 3.
                            pageIndex--;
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
     * Reused by every picker dialog: creatDialog reassigns them, and the confirm handler reads
     * date through this field.
     */
    private DatePicker date;
    private Button btn_sure, btn_cancel;

    /**
     * Shows a date picker and writes the confirmed date into the given field. The parameter name
     * shadows the starttime field, and endtime is passed the same way.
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
                // getMonth is 0-based. Padding is added here and then lost when the string is
                // parsed and incremented: month index 0 with day 9 gives year-1-09, and month
                // index 9 with day 15 gives year-10-15.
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
        // Dispatches by id for the five views registered in initlitense.
        switch (v.getId()) {

            case R.id.changepass:
                // Opens the password change screen without finishing this one, so back returns
                // here and onStart reloads the list.
                Intent intent = new Intent(this,ChangePassActivity.class);
                startActivity(intent);
                break;

            case R.id.reback:
                // Back finishes the activity and then requests garbage collection.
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
                // This restarts paging at 1 and clears the rows already shown before loading.
                pageIndex = 1;
                // Marks the reload as a refresh so that the reply handler calls finishRefresh.
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
                break;
        }
    }


}
