/*
 * Shows a paged list of GET_KeHuXinYongShenQing rows for the current staff number, ten per page,
 * and lets the user open, add, edit or delete rows. onStart and pull-to-refresh reset pageIndex to
 * 1, clear the adapter and call initdata, while load-more increments pageIndex and appends the
 * next page. The fields pageIndex, isLoadMore and isHaveMore carry that paging state between the
 * refresh listener and the response handlers. Delete and edit requests arrive as broadcasts
 * handled by the receiver registered in onCreate. A delete asks for confirmation, then scff sends
 * the delete request and reloads from page one.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.XinYongShenQingAdapter;
import com.zlw.yingsoft.newsfly.entity.BaoJiaDan;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.GET_KeHuXinYongShenQing;
import com.zlw.yingsoft.newsfly.network.GET_KeHuXinYongShenQing1;
import com.zlw.yingsoft.newsfly.network.KuHuXinYongShenQing_ShanChu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class KeHuXinYongShenQing extends BaseActivity implements View.OnClickListener{
    private Button reback;
    //订单搜索
    private TextView ss1,ss1_2;
    private LinearLayout liuchang_kuang;
    //订单状态
    private TextView zhuangtai1, zhuangtai2, zhuangtai3;
    //订单查找按钮
    private Button chazhao_anniu4,xinzeng_anniu;
    //日期
    private DatePicker date;
    private Button btn_sure, btn_cancel;
    private ProgressDialog dialog;
    private RecyclerView listfukuanshenqing1;
    private MaterialRefreshLayout ds_freshLayout;
    /**
     * Tells the response handlers which spinner to stop: true at start and after a load-more,
     * false after a pull-to-refresh. onStart does not reset it, so a reload from onStart ends
     * whichever kind was used last.
     */
    private boolean isLoadMore = true;
    /**
     * Set only from the latest response: true when that page held exactly pageSize rows, which is
     * the only case in which a load-more pull sends another request.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * Page number, counted from 1 and sent as a string. It is reset to 1 before every full reload
     * and stepped back when a load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private XinYongShenQingAdapter adapter;
    /**
     * Holds only the most recently received page; the adapter keeps the rows accumulated across
     * pages.
     */
    private ArrayList<GET_KeHuXinYongShenQing> aikang_list = new ArrayList<>();
    private ArrayList<BaseEntity> shanchu = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehuxinyongshenqing_layout);
        // initview must run first, because initRefresh and onStart use ds_freshLayout and adapter,
        // which are assigned there.
        initview();
        initRefresh();
        IntentFilter intentFilter = new IntentFilter();
        // Both actions go to the single receiver below. It is registered once per instance here
        // and unregistered in onDestroy.
        intentFilter.addAction("com.BaoJia_ShanChu");
        intentFilter.addAction("com.BaoJia_BianJi");
        //注册广播
        registerNotExportedReceiver(receiver, intentFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on first show and again whenever the screen returns, e.g. from the add, detail or
        // edit screens, so the list is rebuilt from page 1. Clearing the adapter first keeps the
        // new page from being appended after stale rows.
        pageIndex = 1;
        adapter.removeAllDatas();
        initdata();
    }

    //初始化控件
    private void initview() {
        // The dialog object is kept in a field so that scff can show and dismiss it around the
        // delete request.
        dialog = ProgressDialog.showDialog(this);
        reback =  (Button) findViewById(R.id.reback);
        reback.setOnClickListener(this);
        ss1 = (TextView) findViewById(R.id.ss1);
        ss1.setOnClickListener(this);
        ss1_2 = (TextView) findViewById(R.id.ss1_2);
        ss1_2.setOnClickListener(this);
        liuchang_kuang = (LinearLayout) findViewById(R.id.liuchang_kuang);
        zhuangtai1 = (TextView) findViewById(R.id.zhuangtai1);
        zhuangtai1.setOnClickListener(this);
        zhuangtai2 = (TextView) findViewById(R.id.zhuangtai2);
        zhuangtai2.setOnClickListener(this);
        zhuangtai3 = (TextView) findViewById(R.id.zhuangtai3);
        zhuangtai3.setOnClickListener(this);

        chazhao_anniu4 = (Button) findViewById(R.id.chazhao_anniu4);
        chazhao_anniu4.setOnClickListener(this);

        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);

        listfukuanshenqing1=(RecyclerView)findViewById(R.id.shuju_list);
        ds_freshLayout=(MaterialRefreshLayout)findViewById(R.id.ds_freshLayout);
        // A one-column grid with vertical orientation, so the rows lay out as a plain vertical
        // list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        listfukuanshenqing1.setLayoutManager(manager);
        listfukuanshenqing1.setItemAnimator(new DefaultItemAnimator());
        adapter = new XinYongShenQingAdapter(this);
        listfukuanshenqing1.setAdapter(adapter);
        // Passes the tapped row to the detail screen as a Parcelable under the key "entity".
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GET_KeHuXinYongShenQing>() {
            @Override
            public void onItemClick(int position, GET_KeHuXinYongShenQing item) {
                Intent intent =new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("entity",item);
                intent.setClass(KeHuXinYongShenQing.this,KeHuXinYongShenQing_XiangQing.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void initRefresh(){
        // Load-more starts enabled because isLoadMore starts true. The response handler re-enables
        // it whenever a full page arrives, and nothing shown here turns it off.
        ds_freshLayout.setLoadMore(isLoadMore);
        ds_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh clears the list and refetches page 1, setting isLoadMore to
                // false so that the response ends the refresh spinner rather than the load-more
                // one.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                initdata();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // When the last page was short, the load-more spinner is stopped at once and no
                // request is sent.
                if(isHaveMore){
                    pageIndex++;
                    isLoadMore = true;
                    initdata();
                }else {
                    ds_freshLayout.finishRefreshLoadMore();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reback:
                finish();
                break;
            case R.id.ss1:
                // Builds a fresh date dialog on every tap. The date, btn_sure and btn_cancel
                // fields are reassigned to point at the views of this dialog.
                final Dialog dBuilder = new Dialog(KeHuXinYongShenQing.this, R.style.DialogStyle);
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
                        // DatePicker months count from 0, so one is added. The zero padding is
                        // applied before the addition and parseInt drops it. For example, month
                        // index 2 becomes "02", then 3; day 5 is padded to "05"; so the field
                        // reads year-3-05.
                        String month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                        int time = Integer.parseInt(month) + 1;
                        String times = time + "";
                        String day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                        ss1.setText(date.getYear() + "-" + times + "-" + day);
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(view);
                dBuilder.show();
                break;
            case R.id.ss1_2:
                // Same dialog flow as for ss1, but the chosen date is written into ss1_2.
                final Dialog dBuilder1 = new Dialog(KeHuXinYongShenQing.this, R.style.DialogStyle);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
                date = (DatePicker) view1.findViewById(R.id.date);
                btn_sure = (Button) view1.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dBuilder1.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String month = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
                        int time = Integer.parseInt(month) + 1;
                        String times = time + "";
                        String day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                        ss1_2.setText(date.getYear() + "-" + times + "-" + day);
                        dBuilder1.dismiss();
                    }
                });
                dBuilder1.setContentView(view1);
                dBuilder1.show();
                break;
            //新增按钮
            case R.id.xinzeng_anniu:
                Intent intent =new Intent();
                intent.setClass(this,XZ_KeHuXinYongShenQing.class);
                startActivity(intent);
                break;
        }
    }
    //加载列表数据
    private void initdata(){
        // The request carries the staff number, an empty string, and the page number and page size
        // converted to strings.
        GET_KeHuXinYongShenQing1 request=new GET_KeHuXinYongShenQing1(getStaffno(),"",""+pageIndex,""+pageSize);
        new NewSender().send(request, new RequestListener<GET_KeHuXinYongShenQing>() {
            @Override
            public void onReceived(final BaseResultEntity<GET_KeHuXinYongShenQing> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces aikang_list and is appended to the adapter,
                        // so earlier pages stay visible during load-more.
                        aikang_list = (ArrayList<GET_KeHuXinYongShenQing>)result.getRespResult();
                        adapter.addDatas(aikang_list);
                        // A full page is taken to mean that another page may exist. For example,
                        // 10 rows set isHaveMore, while 7 rows clear it, so the next load-more
                        // pull stops without a request. If the total is an exact multiple of 10,
                        // one further request is still sent.
                        if(aikang_list.size() == pageSize){
                            isHaveMore = true;
                            ds_freshLayout.setLoadMore(true);
                        }else {
                            isHaveMore = false;
                        }
                        // Ends only the spinner that started this request, as chosen by
                        // isLoadMore.
                        if(isLoadMore){
                            ds_freshLayout.finishRefreshLoadMore();
                        }else {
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
                        showToast(e.getMessage());
                        // A failed load-more steps pageIndex back, e.g. from 3 to 2, so the next
                        // pull asks for page 3 again. A failed refresh leaves pageIndex at 1.
                        if(isLoadMore){
                            ds_freshLayout.finishRefreshLoadMore();
                            pageIndex--;
                        }else {
                            ds_freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
    //删除方法
    private void scff(final String ids) {
        // The progress dialog stays up while the delete for ids is in flight, and both the success
        // and the error handler dismiss it.
        dialog.show();
        KuHuXinYongShenQing_ShanChu1 request = new KuHuXinYongShenQing_ShanChu1(ids);
        new NewSender().send(request, new RequestListener<BaseEntity>() {
            @Override
            public void onReceived(final BaseResultEntity<BaseEntity> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        shanchu = (ArrayList<BaseEntity>) result.getRespResult();
                        showToast("删除成功！");
                        // After a successful delete, the list is rebuilt from page 1 so the
                        // removed row is gone and page numbering starts over.
                        pageIndex = 1;
                        adapter.removeAllDatas();
                        //刷新页面
                        initdata();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    //广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For the delete action, the id is read from the "GongWen_ID" extra and passed to scff
            // only after the user answers yes. Answering no closes the dialog and nothing else
            // happens.
            if (intent.getAction().equals("com.BaoJia_ShanChu")) {
                BaoJiaDan name = (BaoJiaDan) intent.getSerializableExtra("entity");
                final String BaoJia_ID = intent.getStringExtra("GongWen_ID");
                new AlertDialog.Builder(KeHuXinYongShenQing.this).setMessage("是否删除").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        scff(BaoJia_ID);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
            // For the edit action, the "BIANHAO" extra is forwarded unchanged to the edit screen.
            if (intent.getAction().equals("com.BaoJia_BianJi")) {
                BaoJiaDan name = (BaoJiaDan) intent.getSerializableExtra("entity");
                String BIANHAO = intent.getStringExtra("BIANHAO");
                Intent intent1 = new Intent();
                intent1.putExtra("BIANHAO", BIANHAO);
                intent1.setClass(KeHuXinYongShenQing.this, KeHuXinYongShenQing_Bianji.class);
                startActivity(intent1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播接收器
        unregisterReceiver(receiver);
    }
}
