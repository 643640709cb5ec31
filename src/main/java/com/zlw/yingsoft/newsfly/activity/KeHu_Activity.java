/*
 * Shows a paged list of KeHuLieBiao rows fetched through NewSender_CRM, twenty per page, and opens
 * ABCD_KeHuXiangQing with the tapped row's getCusNo value. onStart and pull-to-refresh reset
 * pageIndex to 1, clear the adapter and call GetPingShen, while load-more increments pageIndex and
 * appends the next page. isLoadMore and isHaveMore carry the paging state into the response
 * handlers. Two broadcast actions, registered in onCreate and unregistered in onDestroy, open
 * CRM_DongTai or CRM_RenWu with the id taken from the "GongWen_ID" extra.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.CRM_KeHu_adapter;
import com.zlw.yingsoft.newsfly.entity.KeHuLieBiao;
import com.zlw.yingsoft.newsfly.network.KeHuLieBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class KeHu_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private Button xinzeng_anniu;
    private RecyclerView lianluodan_list;
    private MaterialRefreshLayout freshLayout;
    /**
     * Chooses which spinner the response handlers stop: true at start and after a load-more, false
     * after a pull-to-refresh. onStart leaves it unchanged.
     */
    private boolean isLoadMore = true;
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private int pageIndex = 1;
    /**
     * Twenty rows per page. Only a response of exactly this size lets the next load-more pull send
     * a request.
     */
    private int pageSize = 20;
    private CRM_KeHu_adapter crm_kehu_adapter;
    private ArrayList<KeHuLieBiao> kehulist = new ArrayList<KeHuLieBiao>();
    /**
     * Holds the last tapped row's getCusNo value, which is sent to the detail screen as the
     * "BIANHAO" extra.
     */
    private String BIANHAO = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kehu_activity);
        // initview must come before initRefresh and onStart, which use freshLayout and
        // crm_kehu_adapter assigned there.
        initview();
        initRefresh();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("KH_dongtai.guangbo");
        intentFilter.addAction("kehu_renwu.guangbo");
        registerNotExportedReceiver(receiver, intentFilter);
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);

        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(manager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the staff number at construction. The list request itself carries
        // only paging values.
        crm_kehu_adapter = new CRM_KeHu_adapter(this,getStaffno());
        lianluodan_list.setAdapter(crm_kehu_adapter);
        crm_kehu_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<KeHuLieBiao>() {
            @Override
            public void onItemClick(int position, KeHuLieBiao item) {
                BIANHAO = item.getCusNo();
                Intent intent = new Intent();
                intent.setClass(KeHu_Activity.this, ABCD_KeHuXiangQing.class);
                intent.putExtra("BIANHAO", BIANHAO);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reloads from page 1 every time the screen becomes visible, e.g. after returning from
        // XinZeng_KeHu, and clears the adapter so the rows are not appended twice.
        pageIndex = 1;
        crm_kehu_adapter.removeAllDatas();
        GetPingShen();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fanhui_:
                finish();
                break;
            case R.id.xinzeng_anniu:
                Intent intent = new Intent();
                intent.setClass(this,XinZeng_KeHu.class);
                startActivity(intent);
                break;
        }
    }
    private void initRefresh(){
        // Enabled at start because isLoadMore starts true. It is re-enabled after every full page,
        // and nothing shown here disables it.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                // Pull-to-refresh refetches page 1 into an empty adapter and marks isLoadMore
                // false so that finishRefresh is the call used.
                isLoadMore = false;
                crm_kehu_adapter.removeAllDatas();
                GetPingShen();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // With no further page expected, the load-more spinner is stopped at once and no
                // request is sent.
                if(isHaveMore){
                    pageIndex++;
                    isLoadMore = true;
                    GetPingShen();
                }else {
                    freshLayout.finishRefreshLoadMore();
                }

            }
        });
    }
    private void GetPingShen() {
        // Page number and page size are both sent as strings.
        KeHuLieBiao1 request = new KeHuLieBiao1(""+pageIndex,""+pageSize);
        new NewSender_CRM().send(request, new RequestListener<KeHuLieBiao>() {
            @Override
            public void onReceived(final BaseResultEntity<KeHuLieBiao> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        kehulist = (ArrayList<KeHuLieBiao>)result.getRespResult();
                        // Appends the page to the adapter, so load-more pages stack under the
                        // earlier ones.
                        crm_kehu_adapter.addDatas(kehulist);
                        // For example, 20 rows set isHaveMore and keep load-more enabled, while 12
                        // rows clear it. A total that is an exact multiple of 20 causes one more
                        // request.
                        if(kehulist.size() == pageSize){
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        }else {
                            isHaveMore = false;
                        }
                        if(isLoadMore){
                            freshLayout.finishRefreshLoadMore();
                        }else {
                            freshLayout.finishRefresh();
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
                        // A failed load-more undoes the pageIndex++ from the listener, so the next
                        // pull retries the same page. A failed refresh stays on page 1.
                        if(isLoadMore){
                            freshLayout.finishRefreshLoadMore();
                            pageIndex--;
                        }else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Opens CRM_DongTai with the broadcast's "GongWen_ID" value and "CRM_BianHao" set to
            // "0".
            if (intent.getAction().equals("KH_dongtai.guangbo")) {
                KeHuLieBiao gongwengongao = (KeHuLieBiao) intent.getSerializableExtra("entity");
                // 处理业务逻辑
                String DanHao = intent.getStringExtra("GongWen_ID");
                Intent intent1 = new Intent();
                intent1.putExtra("GongWen_ID",DanHao);
                intent1.putExtra("CRM_BianHao","0");
                intent1.setClass(KeHu_Activity.this, CRM_DongTai.class);
                startActivity(intent1);
            }
            // Opens CRM_RenWu with the same two extras plus an empty "MC".
            if (intent.getAction().equals("kehu_renwu.guangbo")) {
                KeHuLieBiao gongwengongao = (KeHuLieBiao) intent.getSerializableExtra("entity");
                // 处理业务逻辑
                String DanHao = intent.getStringExtra("GongWen_ID");
                Intent intent1 = new Intent();
                intent1.putExtra("GongWen_ID",DanHao);
                intent1.putExtra("CRM_BianHao","0");
                intent1.putExtra("MC","");
                intent1.setClass(KeHu_Activity.this, CRM_RenWu.class);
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
