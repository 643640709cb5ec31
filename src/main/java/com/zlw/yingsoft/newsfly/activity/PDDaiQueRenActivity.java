/*
 * Lists, a page at a time, the orders of status "4" for the signed-in staff number, shown in a
 * RecyclerView inside a MaterialRefreshLayout. The address, customer name and start and end date
 * fields of an inflated search view are read on every request. The date fields are set through a
 * DatePicker dialog as yyyy-MM-dd. onStart, pull-to-refresh and the search button all reset to
 * page 1 and clear the adapter before requesting. Load-more requests the next page only while the
 * last page came back full. Tapping a row opens OrderDetailActivity with that order.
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

public class PDDaiQueRenActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Holds only the page returned last. The adapter accumulates all loaded pages.
     */
    private ArrayList<OrderEntity> list=new ArrayList<>();
    private ProgressDialog dialog;
    private SX_OrderAdapter adapter;
    private MaterialRefreshLayout ds_freshLayout;
    private RecyclerView daishendanju_list;
    /**
     * True only while a load-more request is pending. The response uses it to pick which indicator
     * to finish and whether to roll back the page on error. onStart sets it false before the first
     * request.
     */
    private boolean isLoadMore=true;
    /**
     * pageIndex is 1-based. Both values are sent to the server as strings.
     */
    private int pageIndex=1,pageSize=7;
    /**
     * Set when the last response had exactly pageSize rows, on the guess that another page may
     * follow.
     */
    private boolean isHaveMore=false;
    private Button reback,search,btn_sure,btn_cancel;
    private TextView title,text;
    private View showSearchView;
    private EditText starttime,endtime,install_adress,customer_name;
    private DatePicker date;
    private TextView textnum;
    private boolean isZhongBiao=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_showorder_layout);
        // The view setup must come first, because initRefresh uses ds_freshLayout and adapter. The
        // first load happens in onStart, not here.
        initview();
        initRefresh();
        initlitense();
    }

    private void initlitense() {
        reback.setOnClickListener(this);
        starttime.setOnClickListener(this);
        endtime.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    private void initview() {
        reback= (Button) findViewById(R.id.reback);
        // The search view is added to chazhao_kuang; its fields are read on every request.
        showSearchView=getLayoutInflater().inflate(R.layout.search_table_layout, null);
        ((LinearLayout) findViewById(R.id.chazhao_kuang)).addView(showSearchView);
        title= (TextView) findViewById(R.id.title);
        search= (Button) findViewById(R.id.search);
        starttime= (EditText) showSearchView.findViewById(R.id.starttime);
        endtime= (EditText) showSearchView.findViewById(R.id.endtime);
        install_adress= (EditText) showSearchView.findViewById(R.id.install_adress);
        customer_name= (EditText) showSearchView.findViewById(R.id.customer_name);
        text= (TextView) showSearchView.findViewById(R.id.text);
        textnum= (TextView) findViewById(R.id.textnum);
        dialog= ProgressDialog.showDialog(this);
        title.setText(getResources().getString(R.string.daiqueren_two));
        boolean b=isEndWithAK(getWeburl());
        if(!b){
            text.setText("试压地址");
        }

        ds_freshLayout=(MaterialRefreshLayout) findViewById(R.id.ds_freshLayout);
        daishendanju_list=(RecyclerView) findViewById(R.id.daishendanju_list);
        // A one-column vertical grid behaves like a plain list.
        FullyGridLayoutManager fullyGridLayoutManager=new FullyGridLayoutManager(this,1);
        fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        daishendanju_list.setLayoutManager(fullyGridLayoutManager);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());
        adapter=new SX_OrderAdapter(this);
        daishendanju_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(int itemId, OrderEntity entity) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // "entity" is the key OrderDetailActivity reads the order from.
                bundle.putParcelable("entity",entity);
                intent.setClass(PDDaiQueRenActivity.this,OrderDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void initRefresh() {
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh restarts at page 1 and drops all loaded rows before requesting.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // With nothing more to load, the spinner is stopped at once and no request is
                // sent.
                if (isHaveMore) {
                    // For example, after full pages 1 and 2, this requests page 3.
                    pageIndex=pageIndex+1;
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
        // Arguments in order are the token, an empty doc number, the staff number, status "4", an
        // empty field, the address, the start and end dates, the customer name, the page and the
        // page size.
        PipTbConstructRequest request=new PipTbConstructRequest(getToKen(),"",getStaffno(),"4","",
                install_adress.getText().toString(),starttime.getText().toString(),endtime.getText().toString(),
                customer_name.getText().toString(),pageIndex + "",pageSize + "");
        NewSender sender=new NewSender();
        sender.send(request, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<OrderEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // The cast requires the result list to be an ArrayList.
                        list=(ArrayList<OrderEntity>) result.getRespResult();
                        adapter.addDatas(list);
                        // With pageSize 7, a page of 7 rows allows another load-more, while 5 rows
                        // ends paging.
                        if(list.size() == pageSize){
                            isHaveMore=true;
                            ds_freshLayout.setLoadMore(true);
                        }else{
                            isHaveMore=false;
                        }
                        // The indicator to finish has to match how the request was started, or
                        // that spinner keeps running.
                        if(isLoadMore) {
                            ds_freshLayout.finishRefreshLoadMore();
                        }else{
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
                        // A failed load-more rolls the page back, so the next attempt asks for the
                        // same page again. For example, if page 3 fails, pageIndex returns to 2
                        // and the retry requests 3.
                        if(isLoadMore) {
                            pageIndex=pageIndex-1;
                            ds_freshLayout.finishRefreshLoadMore();
                        }else{
                            ds_freshLayout.finishRefresh();
                        }
                        showToast(e.getMessage());
                    }
                });

            }
        });
    }
    /**
     * Builds a fresh date dialog on each call that writes into the given EditText. The date and
     * button fields are overwritten each time.
     */
    private void creatDialog(final EditText edit) {
        int theme= R.style.DialogStyle;
        final Dialog dBuilder = new Dialog(this,theme);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date,null);
        date= (DatePicker) view.findViewById(R.id.date);
        btn_sure= (Button) view.findViewById(R.id.btn_sure);
        btn_cancel= (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String month="";
                String day="";
                // DatePicker months are zero-based
                int monthValue=date.getMonth()+1;
                if(monthValue>9){
                    month=""+monthValue;
                }else{
                    month=0+""+monthValue;
                }
                if(date.getDayOfMonth()>9){
                    day=""+date.getDayOfMonth();
                }else{
                    day=0+""+date.getDayOfMonth();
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
            case R.id.endtime:
                creatDialog(endtime);
                break;
            case R.id.reback:
                finish();
                break;
            case R.id.search:
                // A search applies the current filter fields from page 1 with an empty list.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
                break;
            case R.id.starttime:
                creatDialog(starttime);
                break;
        }
    }

    @Override
    public void onStart() {
        // Reloads page 1 each time the screen becomes visible. After an edit or delete in
        // OrderDetailActivity, the list therefore shows the server's current rows.
        super.onStart();
        pageIndex = 1;
        isLoadMore = false;
        adapter.removeAllDatas();
        initdata();
    }
}
