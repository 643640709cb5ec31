/*
 * Shows a paged, searchable list of orders fetched with PipTbConstructRequest using the code "3"
 * and the staff name, and opens OrderDetailActivity for a tapped entry. onCreate builds the views,
 * wires pull-to-refresh, fires the first query and then attaches click handlers. Every query in
 * this class goes through initdata, which reads the four search fields plus the shared pageIndex
 * and pageSize. Pull-down refresh and the search button both restart at page 1 and clear the
 * adapter. Pull-up load-more advances a page only when the previous page came back full. The start
 * and end fields are filled from a DatePicker dialog.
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

public class PDInstalledActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds only the most recently received page; each response replaces it, while the adapter
     * keeps the accumulated rows.
     */
    private ArrayList<OrderEntity> list = new ArrayList<OrderEntity>();

    /**
     * Tells the response and error callbacks which indicator to close; it starts true, so the
     * first load from onCreate ends with finishRefreshLoadMore.
     */
    private boolean isLoadMore=true;
    /**
     * Set only from the size of the last response; load-more requests are sent only while it is
     * true.
     */
    private boolean isHaveMore=false;
    private boolean isZhongBiao=false;
    /**
     * pageSize is both the requested page length and the full-page test: a reply of exactly 7 rows
     * means another page may exist.
     */
    private int pageIndex=1,pageSize=7;

    private ProgressDialog dialog;
    private EditText install_adress,customer_name,starttime,endtime;
    private MaterialRefreshLayout ds_freshLayout;
    private Button reback,search,btn_cancel,btn_sure;
    private RecyclerView daishendanju_list;
    private TextView title,textnum,text;
    private View showSearchView;
    private SX_OrderAdapter adapter;
    private DatePicker date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sx_showorder_layout);
        // initview must run first because initRefresh and initdata use the refresh layout,
        // adapter, dialog and search fields it assigns.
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
        reback = (Button)findViewById(R.id.reback);
        // The search form is inflated without a parent and appended to the chazhao_kuang
        // container, so its fields are looked up through showSearchView rather than the activity.
        showSearchView = getLayoutInflater().inflate(R.layout.search_table_layout, null);
        ((LinearLayout) findViewById(R.id.chazhao_kuang)).addView(showSearchView);
        search = (Button)findViewById(R.id.search);
        starttime = (EditText)showSearchView.findViewById(R.id.starttime);
        endtime = (EditText)showSearchView.findViewById(R.id.endtime);
        install_adress = (EditText)showSearchView.findViewById(R.id.install_adress);
        customer_name = (EditText)showSearchView.findViewById(R.id.customer_name);
        text = (TextView)showSearchView.findViewById(R.id.text);
        // One progress dialog is created here and reused: initdata shows it and both callbacks
        // dismiss it.
        dialog= ProgressDialog.showDialog(this);

        title = (TextView)findViewById(R.id.title);
        title.setText(getResources().getString(R.string.installed));
        textnum = (TextView)findViewById(R.id.textnum);

        // When isEndWithAK(getWeburl()) is false, the title and the address label are replaced
        // with fixed text.
        if(!isEndWithAK(getWeburl())){
            title.setText("已试压");
            text.setText("试压地址");
        }

        ds_freshLayout = (MaterialRefreshLayout)findViewById(R.id.ds_freshLayout);

        daishendanju_list = (RecyclerView)findViewById(R.id.daishendanju_list);
        // A single-column vertical grid, so rows stack like a plain list.
        FullyGridLayoutManager layoutManager =new FullyGridLayoutManager(
                this, 1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        daishendanju_list.setLayoutManager(layoutManager);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());

        adapter=new SX_OrderAdapter(PDInstalledActivity.this);
        daishendanju_list.setAdapter(adapter);
        // The tapped OrderEntity is handed to the detail screen as a Parcelable under the key
        // "entity".
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(int position, OrderEntity orderEntity) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putParcelable("entity",orderEntity);
                intent.setClass(PDInstalledActivity.this, OrderDetailActivity.class);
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
                // A pull-down restarts from page 1 and empties the adapter, so the fresh page is
                // not appended after stale rows.
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                initdata();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Without more data, the load-more indicator is closed at once so it does not keep
                // spinning.
                if(isHaveMore){
                    pageIndex++;
                    isLoadMore=true;
                    initdata();
                }else{
                    ds_freshLayout.finishRefreshLoadMore();
                }

            }
        });
    }

    private void initdata(){

        dialog.show();
        // Arguments in order: token, an empty string, staff number, "3", staff name, address,
        // start date, end date, customer name, then page index and size as strings; blank search
        // fields are sent as empty strings.
        PipTbConstructRequest request= new PipTbConstructRequest(getToKen(),
                "",getStaffno(),"3",getStaffname(),install_adress.getText().toString(),
                starttime.getText().toString(),endtime.getText().toString(),customer_name.getText().toString(),
                ""+pageIndex,""+ pageSize);

        NewSender sender=new NewSender();
        sender.send(request, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(BaseResultEntity<OrderEntity> data, final IRequest<?> request) {
                // UI work from the callback is wrapped in a Runnable handed to MyPost.post.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        list= (ArrayList<OrderEntity>) data.getRespResult();
                        // addDatas appends, so pages accumulate until a refresh or search calls
                        // removeAllDatas.
                        adapter.addDatas(list);
                        //　数据够了　可以上拉
                        if(list.size()==pageSize){
                            isHaveMore=true;
                            ds_freshLayout.setLoadMore(true);
                        }else{
                            isHaveMore=false;
                        }
                        if(isLoadMore){
                            ds_freshLayout.finishRefreshLoadMore();
                        }else{
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                        if(isLoadMore){
                            // A failed load-more undoes the increment made in onRefreshLoadMore,
                            // so the next pull retries the same page; the check keeps the index at
                            // 1 or above.
                            if(pageIndex>1){
                                pageIndex--;
                            }
                            ds_freshLayout.finishRefreshLoadMore();
                        }else{
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });

    }

    /**
     * Each call builds a new dialog and reassigns date, btn_sure and btn_cancel; the chosen date
     * is written into the EditText passed in.
     */
    private void creatDialog(final EditText edit){
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_date, null);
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
                String month="";
                String day="";
                if(date.getMonth()>9){
                    month=date.getMonth()+"";
                }else{
                    month="0"+date.getMonth();
                }
                // DatePicker months count from 0, so one is added here. The zero padding above is
                // lost by parseInt: month index 1 becomes "01", then 2, then "2".
                month=(Integer.parseInt(month)+1)+"";
                if(date.getDayOfMonth()>9){
                    day=date.getDayOfMonth()+"";
                }else{
                    day="0"+date.getDayOfMonth();
                }
                // The day keeps its padding, so day 5 is written as "05" while the month has no
                // leading zero.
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
            case R.id.search:
                // A search restarts from page 1 with the current field values and clears the
                // adapter first.
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                initdata();
                break;
        }
    }
}
