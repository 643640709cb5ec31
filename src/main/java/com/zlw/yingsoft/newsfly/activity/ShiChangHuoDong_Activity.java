/*
 * Shows the signed-in staff member's market activity records as a paged list with pull-to-refresh
 * and load-more, and opens a detail screen when a row is tapped. GetLieBiao fetches one page at a
 * time from the CRM service and appends it to the adapter. The fields pageIndex, isLoadMore and
 * isHaveMore are shared by the refresh listener and the request callbacks, and they decide which
 * page is asked for and which spinner is stopped. A broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, turns three actions into launches of the dynamics, task and lead
 * screens.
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
import com.zlw.yingsoft.newsfly.adapter.CRM_ShiChangHuoDong_adapter;
import com.zlw.yingsoft.newsfly.entity.CRM_SCHD_Liet;
import com.zlw.yingsoft.newsfly.network.CRM_SCHD_Liet1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

//////////////////////////// CRM      市场活动
public class ShiChangHuoDong_Activity extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_schd;
    private Button xinzeng_anniu;
    private MaterialRefreshLayout freshLayout;
    private RecyclerView schd_list;
    private CRM_ShiChangHuoDong_adapter crm_shiChangHuoDong_adapter;
    /**
     * Starts true so load-more is enabled on the layout at first. The callbacks also read it to
     * choose between finishing a load-more and finishing a refresh.
     */
    private boolean isLoadMore = true;
    /**
     * Set only when the last page came back full. Load-more reads it to decide whether to ask for
     * the next page at all.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number sent to the server as a string together with pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private ArrayList<CRM_SCHD_Liet> shichanghuodong = new ArrayList<>();
    /**
     * Holds the MID1 of the last tapped row, which is passed to the detail screen.
     */
    private String BIANHAO = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shichanghuodong_activity);
        initview();
        initRefresh();

        // These action strings must match the ones used by whatever sends the broadcasts, or
        // onReceive never fires for them.
        IntentFilter filter = new IntentFilter();
        filter.addAction("SCHD_dongtai.guangbo");//触发广播的标识
        filter.addAction("shichanghuodong_renwu.guangbo");
        filter.addAction("crm_shichanghuodong_xiansuo.guangbo");

        registerNotExportedReceiver(receiver, filter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The list is rebuilt from page 1 each time the screen becomes visible, for example after
        // coming back from the add screen. It is cleared first because GetLieBiao appends rather
        // than replaces, so skipping the clear would show rows twice.
        pageIndex = 1;
        crm_shiChangHuoDong_adapter.removeAllDatas();
        GetLieBiao();

    }

    private void initview() {
        fanhui_schd = (ImageView) findViewById(R.id.fanhui_schd);
        fanhui_schd.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);

        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        schd_list = (RecyclerView) findViewById(R.id.schd_list);
        // A grid with a single column, set to vertical, lays the rows out as a plain list.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 1);
        manager1.setOrientation(OrientationHelper.VERTICAL);
        manager1.setSmoothScrollbarEnabled(true);
        schd_list.setLayoutManager(manager1);
        schd_list.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the staff number as well as the context.
        crm_shiChangHuoDong_adapter = new CRM_ShiChangHuoDong_adapter(ShiChangHuoDong_Activity.this, getStaffno());
        schd_list.setAdapter(crm_shiChangHuoDong_adapter);
        crm_shiChangHuoDong_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {

                CRM_SCHD_Liet entity = (CRM_SCHD_Liet) obj;
                BIANHAO = entity.getMID1();
                Intent intent = new Intent();
                intent.setClass(ShiChangHuoDong_Activity.this, ABCD_ShiChangHuoDongXiangQing.class);
                intent.putExtra("BIANHAO", BIANHAO);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The intent is created before the switch but is only started for the add button.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.fanhui_schd:
                finish();
                break;
            case R.id.xinzeng_anniu:
                intent.setClass(ShiChangHuoDong_Activity.this, XinZeng_ShiChangHuoDong.class);
                startActivity(intent);
                break;
        }
    }

    private void initRefresh() {
        // Called before any page loads, so it uses the initial true value and enables load-more.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                // Marks this load as a refresh so the callbacks stop the refresh spinner and not
                // the load-more one.
                isLoadMore = false;
                crm_shiChangHuoDong_adapter.removeAllDatas();
                GetLieBiao();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // If the previous page was short, no request is sent and the load-more spinner is
                // simply stopped.
                if (isHaveMore) {
                    pageIndex = pageIndex + 1;
                    isLoadMore = true;
                    GetLieBiao();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    private void GetLieBiao() {
        // The staff number, page and size are all sent as strings.
        CRM_SCHD_Liet1 interfaceL = new CRM_SCHD_Liet1(getStaffno(), pageIndex + "", pageSize + "");
        new NewSender_CRM().send(interfaceL, new RequestListener<CRM_SCHD_Liet>() {

            @Override
            public void onReceived(final BaseResultEntity<CRM_SCHD_Liet> result, IRequest<?> request) {
                // The views are changed inside a Runnable handed to MyPost rather than directly in
                // the callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // The field is replaced by the latest page only. The adapter keeps the
                        // full list because addDatas appends.
                        shichanghuodong = (ArrayList<CRM_SCHD_Liet>) result.getRespResult();
                        crm_shiChangHuoDong_adapter.addDatas(shichanghuodong);
                        // A full page suggests more may follow. With pageSize 20, a page of 20
                        // rows allows another load-more, while a page of 13 ends paging. If the
                        // total is exactly 20, the next request returns 0 rows and then paging
                        // stops.
                        if (shichanghuodong.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else
                            isHaveMore = false;
                        if (isLoadMore)
                            freshLayout.finishRefreshLoadMore();
                        else
                            freshLayout.finishRefresh();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // When a load-more fails, the page number is stepped back so the next
                        // load-more asks for the same page again. For example, a failure on page 3
                        // resets it to 2, and the retry requests 3. The guard keeps the number
                        // from going below 1.
                        if (isLoadMore) {
                            if (pageIndex > 1)
                                pageIndex = pageIndex - 1;
                            freshLayout.finishRefreshLoadMore();
                        } else
                            freshLayout.finishRefresh();
                        // The exception's message is shown to the user whichever spinner was
                        // stopped.
                        showToast(e.getMessage());
                    }
                });

            }

        });
    }

    /**
     * Each handled action reads GongWen_ID from the broadcast and starts a target screen with it,
     * plus a fixed CRM_BianHao of "2".
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断action
            if (intent.getAction().equals("SCHD_dongtai.guangbo")) {
                CRM_SCHD_Liet lxr = (CRM_SCHD_Liet) intent.getSerializableExtra("entity");
                // 取出动态传值
                String BIANHAO = intent.getStringExtra("GongWen_ID");
                Intent intent3 = new Intent();
                intent3.putExtra("GongWen_ID", BIANHAO);
                intent3.putExtra("CRM_BianHao", "2");
                intent3.setClass(ShiChangHuoDong_Activity.this, CRM_DongTai.class);
                startActivity(intent3);

            }
            // The task screen also receives the MC extra from the broadcast.
            if (intent.getAction().equals("shichanghuodong_renwu.guangbo")) {
                CRM_SCHD_Liet lxr = (CRM_SCHD_Liet) intent.getSerializableExtra("entity");
                // 取出动态传值
                String BIANHAO = intent.getStringExtra("GongWen_ID");
                String MC = intent.getStringExtra("MC");
                Intent intent3 = new Intent();
                intent3.putExtra("GongWen_ID", BIANHAO);
                intent3.putExtra("CRM_BianHao", "2");
                intent3.putExtra("MC", MC);
                intent3.setClass(ShiChangHuoDong_Activity.this, CRM_RenWu.class);
                startActivity(intent3);

            }
            if (intent.getAction().equals("crm_shichanghuodong_xiansuo.guangbo")) {
                CRM_SCHD_Liet lxr = (CRM_SCHD_Liet) intent.getSerializableExtra("entity");
                // 取出动态传值
                String BIANHAO = intent.getStringExtra("GongWen_ID");
                Intent intent3 = new Intent();
                intent3.putExtra("GongWen_ID", BIANHAO);
                intent3.putExtra("CRM_BianHao", "2");
                intent3.setClass(ShiChangHuoDong_Activity.this, CRM_XianSuo.class);
                startActivity(intent3);


            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(receiver);
    }
}
