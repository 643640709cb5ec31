/*
 * Shows a paged, searchable list of orders fetched with PipTbConstructRequest using the code "2"
 * and an empty staff name, and opens OrderDetailActivity for a tapped entry. onCreate builds the
 * views, registers the pull-to-refresh listener, sends the first query and then attaches click
 * handlers. Every query in this class is sent by initdata from the search fields and the shared
 * pageIndex and pageSize. Refresh and search reset to page 1 after emptying the adapter. Load-more
 * requests the next page only when the previous one was full. A DatePicker dialog fills the start
 * and end fields.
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

public class PDInstalledingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Replaced by each response; it holds one page, while the rows shown accumulate in the
     * adapter.
     */
    private ArrayList<OrderEntity> list = new ArrayList<OrderEntity>();

    /**
     * Chooses between finishRefreshLoadMore and finishRefresh in the callbacks; it is true at
     * start, so the first query closes the load-more indicator.
     */
    private boolean isLoadMore=true;
    /**
     * Only the size of the latest response sets this flag, and onRefreshLoadMore checks it before
     * requesting another page.
     */
    private boolean isHaveMore=false;
    private boolean isZhongBiao=false;
    /**
     * A reply holding exactly pageSize rows (7) is taken to mean more pages may follow.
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
        // The order matters: initRefresh and initdata use the views, adapter and dialog that
        // initview assigns.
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
        // The search form is inflated without a parent and added under chazhao_kuang, so its
        // fields are found through showSearchView.
        showSearchView = getLayoutInflater().inflate(R.layout.search_table_layout, null);
        ((LinearLayout) findViewById(R.id.chazhao_kuang)).addView(showSearchView);
        search = (Button)findViewById(R.id.search);
        starttime = (EditText)showSearchView.findViewById(R.id.starttime);
        endtime = (EditText)showSearchView.findViewById(R.id.endtime);
        customer_name = (EditText)showSearchView.findViewById(R.id.customer_name);
        install_adress = (EditText)showSearchView.findViewById(R.id.install_adress);
        text = (TextView)showSearchView.findViewById(R.id.text);
        // A single progress dialog is shared by all queries: shown in initdata and dismissed in
        // both callbacks.
        dialog = ProgressDialog.showDialog(this);

        title = (TextView)findViewById(R.id.title);
        title.setText(getResources().getString(R.string.installing));
        textnum = (TextView)findViewById(R.id.textnum);

        // When isEndWithAK(getWeburl()) returns false, the title and the address label get fixed
        // replacement text.
        if(!isEndWithAK(getWeburl())){
            title.setText("试压中");
            text.setText("试压地址");
        }

        ds_freshLayout = (MaterialRefreshLayout)findViewById(R.id.ds_freshLayout);

        daishendanju_list = (RecyclerView)findViewById(R.id.daishendanju_list);
        // A single-column grid in vertical orientation gives one row per order.
        FullyGridLayoutManager layoutManager =new FullyGridLayoutManager(
                this, 1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        daishendanju_list.setLayoutManager(layoutManager);
        daishendanju_list.setItemAnimator(new DefaultItemAnimator());

        adapter=new SX_OrderAdapter(PDInstalledingActivity.this);
        daishendanju_list.setAdapter(adapter);
        // The detail screen receives the tapped entity as a Parcelable under "entity".
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderEntity>() {
            @Override
            public void onItemClick(int position, OrderEntity orderEntity) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putParcelable("entity",orderEntity);
                intent.setClass(PDInstalledingActivity.this, OrderDetailActivity.class);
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
                // Resetting to page 1 and clearing the adapter stops the new first page from being
                // appended to old rows.
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                initdata();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // When the last page was short, no request is sent and the indicator is closed
                // right away.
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
        // The fourth argument is "2" and the fifth is empty, unlike the staff name sent by
        // PDInstalledActivity; the other arguments are the token, an empty string, staff number,
        // search fields and paging values as strings.
        PipTbConstructRequest request= new PipTbConstructRequest(getToKen(),
                "",getStaffno(),"2","",install_adress.getText().toString(),
                starttime.getText().toString(),endtime.getText().toString(),customer_name.getText().toString(),
                ""+pageIndex,""+ pageSize);
        NewSender sender=new NewSender();
        sender.send(request, new RequestListener<OrderEntity>() {
            @Override
            public void onReceived(BaseResultEntity<OrderEntity> data, final IRequest<?> request) {
                // The result handling runs as a Runnable posted through MyPost.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        list= (ArrayList<OrderEntity>) data.getRespResult();
                        // Rows are appended, so earlier pages stay visible until removeAllDatas is
                        // called.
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
                        if(isLoadMore){
                            // Rolls back the page advanced by onRefreshLoadMore so a retry asks
                            // for the same page, never dropping below 1.
                            if(pageIndex>1){
                                pageIndex--;
                            }
                            ds_freshLayout.finishRefreshLoadMore();
                        }else{
                            ds_freshLayout.finishRefresh();
                        }
                        // Here the toast follows the indicator reset, while PDInstalledActivity
                        // shows it first.
                        showToast(e.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Builds a fresh date dialog on every call and overwrites the date and button fields;
     * confirming writes the picked date into the given EditText.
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
                // Months come from DatePicker starting at 0; adding one after parseInt also
                // removes the padding, so index 0 gives "00", then 0, then "1".
                month=(Integer.parseInt(month)+1)+"";
                if(date.getDayOfMonth()>9){
                    day=date.getDayOfMonth()+"";
                }else{
                    day="0"+date.getDayOfMonth();
                }
                // The result has an unpadded month and a two-digit day, for example day 9 written
                // as "09".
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
                // Search uses the current field values from page 1 with an emptied adapter, just
                // as a pull-down refresh does.
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                initdata();
                break;
        }
    }
}
