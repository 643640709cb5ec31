/*
 * Shows a paged list of sales leads for the document ID passed in the launching intent, with
 * pull-to-refresh and load-more. onCreate reads the intent extras, builds the list and refresh
 * listener, and registers a receiver for two broadcast actions. Each onStart resets to page 1,
 * clears the adapter and calls GetLieBiao, which sends the ID, page index and page size through
 * NewSender_CRM and appends the returned page. The shared flags isLoadMore and isHaveMore tell the
 * response handlers which spinner to stop and whether another page may exist. The receiver opens
 * the activity or task screen for a lead, and it is unregistered in onDestroy.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.CRM_XianSuo_adapter;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_List;
import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuo;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuo1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

//线索信息
public class CRM_XianSuo extends BaseActivity implements View.OnClickListener{
    /**
     * Sent as the first parameter of every list request.
     */
    private String GongWen_ID="";
    private String CRM_BianHao="";
    private RecyclerView xiansuo_list;  //线索列表
    private CRM_XianSuo_adapter crm_xianSuo_adapter;
    /**
     * Tells the response handlers which indicator to stop: true after a load-more, false after a
     * pull-down refresh; its starting value also turns load-more on in initRefresh.
     */
    private boolean isLoadMore = true;
    /**
     * Set only from a response: true when the last page came back full.
     */
    private boolean isHaveMore = false;
    private MaterialRefreshLayout freshLayout;
    private boolean isZhongBiao = false;
    /**
     * One-based page number; set to 1 on start and on pull refresh, and raised by load-more.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server and compared with the returned count: 20 rows means another page is
     * assumed, while 13 rows ends paging.
     */
    private int pageSize = 20;
    private ImageView fanhui_xs;  //返回
    private ArrayList<XiaoShouXianSuo> xiansuoliebiao=new ArrayList<XiaoShouXianSuo>();  //线索列表
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crm_xiansuo_activity);
        GongWen_ID = getIntent().getStringExtra("GongWen_ID");
        CRM_BianHao = getIntent().getStringExtra("CRM_BianHao");
        initview();
        initRefresh();  //下拉和上拉的
        IntentFilter filter=new IntentFilter();
        filter.addAction("schd_xsxs_dongtai.guangbo");
        filter.addAction("schd_xsxs_renwu.guangbo");
        // Registered here and unregistered in onDestroy, so it stays active for the activity's
        // whole lifetime.
        registerNotExportedReceiver(receiver,filter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs when returning from the screens this activity opens, so the list is
        // rebuilt from page 1 each time.
        pageIndex = 1;
        crm_xianSuo_adapter.removeAllDatas();
        GetLieBiao();
    }

    private void initview() {
        fanhui_xs = (ImageView) findViewById(R.id.fanhui_xs);
        fanhui_xs.setOnClickListener(this);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        xiansuo_list= (RecyclerView) findViewById(R.id.xiansuo_list);
        // A one-column vertical grid, so the RecyclerView behaves as a plain list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        xiansuo_list.setLayoutManager(manager);
        xiansuo_list.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before onStart calls removeAllDatas, which is why initview runs
        // in onCreate.
        crm_xianSuo_adapter = new CRM_XianSuo_adapter(CRM_XianSuo.this,getStaffno());
        xiansuo_list.setAdapter(crm_xianSuo_adapter);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fanhui_xs:
                finish();
                break;


        }
    }


    //下拉和上拉
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull refresh drops every loaded row and fetches page 1 again.
                pageIndex=1;
                isLoadMore=false;
                crm_xianSuo_adapter.removeAllDatas();
                GetLieBiao();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Advances the page only if the last page was full; otherwise it just closes the
                // load-more indicator so it does not keep spinning.
                if (isHaveMore) {
                    pageIndex++;
                    isLoadMore = true;
                    GetLieBiao();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }


    //获取线索列表
    private void GetLieBiao() {
        // Page index and size go to the request as strings.
        final XiaoShouXianSuo1 xiaoShouXianSuo1=new XiaoShouXianSuo1(GongWen_ID,pageIndex+"",pageSize+"");
        new NewSender_CRM().send(xiaoShouXianSuo1, new RequestListener<XiaoShouXianSuo>() {
            @Override
            public void onReceived(BaseResultEntity<XiaoShouXianSuo> result, IRequest<?> request) {
                final BaseResultEntity<XiaoShouXianSuo> finalResult = result;

                // The adapter and refresh layout are updated inside a runnable handed to MyPost,
                // not directly in the listener callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each response is appended to the adapter, so pages pile up there, while
                        // this field holds only the latest page.
                        xiansuoliebiao=(ArrayList<XiaoShouXianSuo>) finalResult.getRespResult();
                        crm_xianSuo_adapter.addDatas(xiansuoliebiao);

                        if (xiansuoliebiao.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Stops the indicator that started this request.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadMore) {
                            // A failed load-more steps back one page so the next attempt asks for
                            // the same page again, and the index never goes below 1.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                        // Every failure also shows a short toast.
                        Toast.makeText(CRM_XianSuo.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


    }

    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The first action opens the activity screen, passing on the GongWen_ID extra from the
            // broadcast with CRM_BianHao set to "2".
            if(intent.getAction().equals("schd_xsxs_dongtai.guangbo")){
                final CRM_XSXS_List entity = (CRM_XSXS_List) intent.getSerializableExtra("entity");
                final String gongwenID=intent.getStringExtra("GongWen_ID");

                Intent intent1=new Intent();
                intent1.putExtra("GongWen_ID",gongwenID);
                intent1.putExtra("CRM_BianHao","2");
                intent1.setClass(CRM_XianSuo.this, CRM_DongTai.class);
                startActivity(intent1);
            }
            // The second action opens the task screen the same way and also adds an empty MC
            // extra.
            if(intent.getAction().equals("schd_xsxs_renwu.guangbo")){
                final CRM_XSXS_List entity = (CRM_XSXS_List) intent.getSerializableExtra("entity");
                final String gongwenID=intent.getStringExtra("GongWen_ID");
                Intent intent1=new Intent();
                intent1.putExtra("GongWen_ID",gongwenID);
                intent1.putExtra("CRM_BianHao","2");
                intent1.putExtra("MC","");
                intent1.setClass(CRM_XianSuo.this, CRM_RenWu.class);
                startActivity(intent1);
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(receiver);
    };


}
