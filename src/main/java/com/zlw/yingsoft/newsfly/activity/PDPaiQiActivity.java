/*
 * Shows a paged, filterable list of orders for the current staff member and opens
 * OrderDetailActivity for a tapped row. The filter fields in an inflated search panel feed
 * initdata(). initdata() sends a PipTbConstructRequest with pageIndex and pageSize and appends the
 * returned page to the adapter. Pull-to-refresh and the search button go back to page 1 and clear
 * the list, while load-more moves to the next page only when the last page came back full. The
 * refresh listener and the response callbacks share isLoadMore and isHaveMore to decide which
 * refresh animation to end and whether another page may be requested.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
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

public class PDPaiQiActivity extends BaseActivity implements View.OnClickListener{
    
    private Button reback;//返回按钮
    private TextView title;//activity标题
    private RecyclerView daishendanju_list;// 单据列表
    private Button btn_sure,btn_cancel;
    private ProgressDialog dialog;
    /**
     * Holds only the most recent page returned by the server; the adapter keeps the growing list
     * of all loaded rows.
     */
    private ArrayList<OrderEntity> list = new ArrayList<>();
    private MaterialRefreshLayout ds_freshLayout;// 刷新控件
    private boolean isLoadMore = true; // false :刷新  true:加载更多
    private boolean isHaveMore = false;//是否还有更多数据，数据返回10条就认为还有更多数据
    private boolean isZhongBiao = false;
    private SX_OrderAdapter adapter; // 列表适配器
    private int pageIndex = 1; // 当前页码
    private int pageSize = 10; // 每页显示数量
    private DatePicker date;
    private TextView text;
    private Button search;
    private View showSearchView;//查找搜索框视图
    private TextView textnum;
    private LinearLayout chazhao_kuang;
    private EditText starttime,endtime,install_adress,customer_name;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_showorder_layout);
        // The order matters: initview() creates the refresh layout, adapter, dialog and filter
        // fields that initRefresh() and initdata() use, so it must run first.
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
        reback = (Button) findViewById(R.id.reback);
        // This view is inflated without a parent and is attached to chazhao_kuang below. Its
        // EditTexts hold the filter values that initdata() reads.
        showSearchView  = getLayoutInflater().inflate(R.layout.search_table_layout, null);
        search = (Button) findViewById(R.id.search);
        starttime = (EditText) showSearchView.findViewById(R.id.starttime);
        endtime = (EditText) showSearchView.findViewById(R.id.endtime);
        install_adress = (EditText) showSearchView.findViewById(R.id.install_adress);
        customer_name = (EditText) showSearchView.findViewById(R.id.customer_name);
        text = (TextView) showSearchView.findViewById(R.id.text);
        chazhao_kuang = (LinearLayout) findViewById(R.id.chazhao_kuang);
        chazhao_kuang.addView(showSearchView);
        dialog = ProgressDialog.showDialog(this);
        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.paiqi));
        textnum = (TextView) findViewById(R.id.textnum);
        // The label keeps its layout text unless isEndWithAK(getWeburl()) returns false, in which
        // case it is replaced.
        if(!isEndWithAK(getWeburl())){
            text.setText("试压地址");
        }
        ds_freshLayout = (MaterialRefreshLayout) findViewById(R.id.ds_freshLayout);
        daishendanju_list = (RecyclerView) findViewById(R.id.daishendanju_list);
        FullyGridLayoutManager fllm = new FullyGridLayoutManager(this, 1);
        fllm.setOrientation(OrientationHelper.VERTICAL);
        fllm.setSmoothScrollbarEnabled(true);
        daishendanju_list.setLayoutManager(fllm);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new SX_OrderAdapter(this);
        daishendanju_list.setAdapter(adapter);
        // A tapped row is passed whole as a Parcelable under the key "entity", so
        // OrderDetailActivity reads it from the extras and does not reload it.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(int position, OrderEntity item) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity", item);
                intent.setClass(PDPaiQiActivity.this, OrderDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });


    }

    private void initRefresh() {
        // isLoadMore starts as true, so load-more is enabled before the first request and the
        // first response ends a load-more rather than a refresh.
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Going back to page 1 and clearing the adapter before reloading keeps a refresh
                // from appending the same rows a second time.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // isHaveMore is set by the last response, so a short page stops the pager; the
                // gesture is then simply ended with no request.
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

    private void initdata() {
        dialog.show();

        // Each call reads the current text of the four filter fields, so load-more pages use
        // whatever filters are on screen at that moment; page number and size are sent as strings.
        PipTbConstructRequest request = new PipTbConstructRequest(getToKen(),"",getStaffno(),"1",getStaffname(),
                install_adress.getText().toString(), starttime.getText().toString(),endtime.getText().toString(),
                customer_name.getText().toString(), pageIndex + "", pageSize + "");
        new NewSender().send(request, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> respResult, IRequest<?> request) {


                // All view and adapter updates in the callbacks go through MyPost.post rather than
                // being made directly inside the listener.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        list = (ArrayList<OrderEntity>) respResult.getRespResult();
                        adapter.addDatas(list);
                        // A page is taken to be full only when it has exactly pageSize rows. With
                        // pageSize 10, a page of 10 allows another load-more and a page of 7 ends
                        // paging.
                        if (list.size() == pageSize) {
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(isHaveMore);
                        } else {
                            isHaveMore = false;

                        }

                        // isLoadMore was set by whoever started this request, so the matching
                        // animation (load-more or pull-down) is the one that gets finished.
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
                        dialog.dismiss();
                        if (isLoadMore) {
                            // Undoing the increment made in onRefreshLoadMore means the next
                            // load-more asks for the same page again. For example, if page 3
                            // fails, pageIndex goes back to 2 and the retry requests 3.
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
     * Builds a fresh date dialog each time and writes the chosen date into the EditText passed in.
     * It reassigns the shared date and button fields, which the confirm listener then reads.
     */
    private void creatDialog(final EditText edit){
        final Dialog dBuilder= new Dialog(this,R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date,null);
        date = (DatePicker)view.findViewById(R.id.date);
        btn_sure=(Button)view.findViewById(R.id.btn_sure);
        btn_cancel=(Button)view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = "";
                String day = "";
                // DatePicker months are zero-based, and the padding added here is lost by the
                // parse below. Month index 2 becomes "02", which parses to 2; adding 1 gives "3",
                // so the month has no leading zero.
                if(date.getMonth() > 9){
                    month = date.getMonth()+"";
                } else {
                    month = "0"+date.getMonth();
                }
                month = Integer.parseInt(month)+1+"";

                // The day is zero-padded and kept as text, so day 5 becomes "05"; the field ends
                // up as year-month-day with hyphens.
                if(date.getDayOfMonth() > 9){
                    day = ""+date.getDayOfMonth();
                } else {
                    day = "0"+date.getDayOfMonth();
                }
                edit.setText(date.getYear()+"-"+month+"-"+day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reback:
                finish();
                System.gc();
                break;
            case R.id.starttime:
                creatDialog(starttime);
                break;
            case R.id.endtime:
                creatDialog(endtime);
                break;
            // A new search goes back to page 1 and clears the loaded rows before sending the
            // request. The request then uses the current filter values; load-more is handled
            // separately by the refresh listener.
            case R.id.search:
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
                break;
        }
    }
}
