/*
 * Shows a page-by-page list of CRM_JZDS_Liet records for the current staff number in a
 * RecyclerView, with pull-down refresh and pull-up loading of further pages. A tapped row opens
 * ABCD_JingZhengDuiShouXiangQing with its CID1, and the add button opens XinZeng_JingZhengDuiShou.
 * GetLieBiao sends the request through NewSender_CRM. Its callbacks share pageIndex, isLoadMore
 * and isHaveMore with the refresh listener and onStart, which set those fields before each
 * request. A broadcast receiver registered in onCreate and removed in onDestroy forwards two
 * actions to CRM_DongTai and CRM_RenWu.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.CRM_JingZhengDuiShou_adapter;
import com.zlw.yingsoft.newsfly.entity.CRM_JZDS_Liet;
import com.zlw.yingsoft.newsfly.entity.CRM_SCHD_Liet;
import com.zlw.yingsoft.newsfly.network.CRM_JZDS_Liet1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class JingZhengDuiShou_Activity extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_schd;
    private Button xinzeng_anniu;
    private RecyclerView schd_list;
    private CRM_JingZhengDuiShou_adapter crm_shiChangHuoDong_adapter;


    private MaterialRefreshLayout freshLayout;
    /**
     * Tells GetLieBiao's callbacks which spinner to stop: true ends the load-more footer, false
     * ends the pull-down refresh. It starts true and onStart does not reset it, so the first load
     * after creation finishes through finishRefreshLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Set after every successful response; pull-up asks for another page only while the last page
     * came back full.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number, sent as a string together with pageSize on each request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private ArrayList<CRM_JZDS_Liet> shichanghuodong = new ArrayList<CRM_JZDS_Liet>();
    /**
     * Holds the CID1 of the most recently tapped row, passed on under the extra key "BIANHAO".
     */
    private String BIANHAO = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jingzhengduishou_activity);
        initview();
        initRefresh();
        IntentFilter filter = new IntentFilter();
        filter.addAction("SCHD_dongtai.guangbo");
        filter.addAction("shichanghuodong_renwu.guangbo");
        filter.addAction("crm_shichanghuodong_xiansuo.guangbo");
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerNotExportedReceiver(receiver, filter);
    }

    private void initview(){
        fanhui_schd = (ImageView)findViewById(R.id.fanhui_schd);
        fanhui_schd.setOnClickListener(this);

        xinzeng_anniu = (Button)findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);


        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        schd_list = (RecyclerView) findViewById(R.id.schd_list);
        FullyGridLayoutManager layout2 = new FullyGridLayoutManager(this, 1);
        layout2.setOrientation(LinearLayoutManager.VERTICAL);
        layout2.setSmoothScrollbarEnabled(true);
        schd_list.setLayoutManager(layout2);
        schd_list.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the same staff number that GetLieBiao sends with each request.
        crm_shiChangHuoDong_adapter = new CRM_JingZhengDuiShou_adapter(this, getStaffno());
        schd_list.setAdapter(crm_shiChangHuoDong_adapter);
        //接听列表的点击事件
        crm_shiChangHuoDong_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object model) {
                //获取所点编号
                CRM_JZDS_Liet entity = (CRM_JZDS_Liet) model;
                BIANHAO = entity.getCID1();
                Intent intent = new Intent();
                intent.setClass(JingZhengDuiShou_Activity.this, ABCD_JingZhengDuiShouXiangQing.class);
                intent.putExtra("BIANHAO", BIANHAO);
                startActivity(intent);
            }
        });
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only these two actions start a screen; both forward GongWen_ID and set CRM_BianHao
            // to "4", and the second also forwards MC.
            if (intent.getAction().equals("SCHD_dongtai.guangbo")) {
                CRM_SCHD_Liet schd_liet = (CRM_SCHD_Liet) intent.getSerializableExtra("entity");
                String BIANHAO = intent.getStringExtra("GongWen_ID");
                //跳转页面
                Intent intent2 = new Intent();
                intent2.putExtra("GongWen_ID", BIANHAO);
                intent2.putExtra("CRM_BianHao", "4");
                intent2.setClass(JingZhengDuiShou_Activity.this, CRM_DongTai.class);
                startActivity(intent2);
            }
            if (intent.getAction().equals("shichanghuodong_renwu.guangbo")) {
                CRM_SCHD_Liet schd_liet = (CRM_SCHD_Liet) intent.getSerializableExtra("entity");
                String BIANHAO = intent.getStringExtra("GongWen_ID");
                String MC = intent.getStringExtra("MC");
                //跳转页面
                Intent intent2 = new Intent();
                intent2.putExtra("GongWen_ID", BIANHAO);
                intent2.putExtra("CRM_BianHao", "4");
                intent2.putExtra("MC", MC);
                intent2.setClass(JingZhengDuiShou_Activity.this, CRM_RenWu.class);
                startActivity(intent2);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs when returning from the detail or add screens, so the list is rebuilt
        // from page 1 each time; clearing the adapter first keeps addDatas from appending a second
        // copy of page 1.
        pageIndex = 1;
        crm_shiChangHuoDong_adapter.removeAllDatas();
        GetLieBiao();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_schd:
                finish();
                break;
            case R.id.xinzeng_anniu:
                Intent intent = new Intent();
                intent.setClass(JingZhengDuiShou_Activity.this, XinZeng_JingZhengDuiShou.class);
                startActivity(intent);
                break;
        }

    }
    /*下拉刷新*/
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);   //设置上拉加载更多
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down sets isLoadMore to false so the response stops the refresh spinner
                // rather than the footer.
                pageIndex = 1;
                isLoadMore = false;
                crm_shiChangHuoDong_adapter.removeAllDatas();
                GetLieBiao();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Only advances when the previous page was full; otherwise the footer is closed at
                // once with no request.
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

    /*请求列表*/
    private void GetLieBiao() {
        // Page index and size are sent as strings, for example "2" and "20" for the second page.
        CRM_JZDS_Liet1 liet = new CRM_JZDS_Liet1(getStaffno(), pageIndex + "", pageSize + "");
        new NewSender_CRM().send(liet, new RequestListener<CRM_JZDS_Liet>() {
            @Override
            public void onReceived(final BaseResultEntity<CRM_JZDS_Liet> bean, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shichanghuodong = (ArrayList<CRM_JZDS_Liet>) bean.getRespResult();
                        crm_shiChangHuoDong_adapter.addDatas(shichanghuodong);
                        // A full page (20 of 20) suggests more rows and keeps load-more enabled; a
                        // short one, say 7 rows, clears isHaveMore so the next pull-up only closes
                        // the footer. Load-more is never switched off here, only turned on.
                        if (shichanghuodong.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Closes whichever spinner started this request, according to the flag set
                        // by the caller.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }

                    }
                });
            }

            @Override
            public void onError(Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadMore) {
                            // Undoes the increment from onRefreshLoadMore so a retry asks for the
                            // same page, e.g. a failed page 3 drops back to 2 and the next pull-up
                            // requests 3 again. The check keeps the index at 1 or more.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                        showToast("加载失败！");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate.
        unregisterReceiver(receiver);
    }
}
