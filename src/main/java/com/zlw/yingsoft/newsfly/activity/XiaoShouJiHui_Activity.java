/*
 * Shows a paged list of sales opportunities for the current staff member, with a two-way filter
 * toggle, two free-text search boxes, pull-to-refresh and load-more. GetLieBiao builds the request
 * from the current page, filter code and search text, then appends each returned page to the
 * adapter. Every full reload follows one order: reset pageIndex to 1, clear the adapter, then call
 * GetLieBiao. That order runs from onStart, the filter and search buttons, pull-to-refresh and a
 * successful void. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, opens the editor or voids a record.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.CRM_XiaoShouJiHui_adapter;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_List;
import com.zlw.yingsoft.newsfly.entity.CRM_XiaoShouJiHui_LieBiao;
import com.zlw.yingsoft.newsfly.network.CRM_JH_ShanChu1;
import com.zlw.yingsoft.newsfly.network.CRM_XiaoShouJiHui_LieBiao1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * Handles clicks for the back, new, both filter tabs and search views through the single onClick
 * switch.
 */
public class XiaoShouJiHui_Activity extends BaseActivity implements View.OnClickListener {
    //返回
    private ImageView fanhui_xsjh;
    //新增按钮
    private Button xinzeng_anniu;
    //列表
    private RecyclerView xiaoshoujihui_list;
    //下拉刷新上拉加载
    private MaterialRefreshLayout freshLayout;
    private TextView chaxun1;
    private TextView chaxun2;
    /**
     * Filter code sent as the second request argument; it is "1" or "2", set by the chaxun1 and
     * chaxun2 tabs.
     */
    private String ChaZhao = "1";
    //条件查找按钮
    private TextView chazhao_anniu;
    private EditText sousuo1;
    private EditText sousuo2;
    /**
     * Chooses which refresh indicator to stop after a response: true stops the load-more footer,
     * false stops the pull-down header.
     */
    private boolean isLoadMore = true;//是否加载更多
    /**
     * Set after each response and read by onRefreshLoadMore to decide whether to request the next
     * page.
     */
    private boolean isHaveMore = false;//是否有更多
    private boolean isZhongBiao = false;
    /**
     * One-based page number sent with each request; only load-more increments it, and a failed
     * load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page; a response with exactly this many rows is taken to mean another
     * page may exist.
     */
    private int pageSize = 20;
    private CRM_XiaoShouJiHui_adapter crm_xiaoshoujihui_adapter;
    private ArrayList<CRM_XiaoShouJiHui_LieBiao> xiaoshoujihui = new ArrayList<>();
    /**
     * Holds the CID1 of the last tapped row and is sent to the detail screen under the "BIANHAO"
     * key.
     */
    private String BIANHAO = "";
    private ArrayList<CRM_XSXS_List> xiaoshouxiansuo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoshoujihui_activity);
        initview();
        initRefresh();

        // Both actions arrive at the one receiver below, which dispatches on the action string.
        IntentFilter intentFilter = new IntentFilter();
        //编辑
        intentFilter.addAction("XSJH_dongtai.guangbo");
        //删除
        intentFilter.addAction("xiaoshoujihui_renwu.guangbo");
        //注册广播
        registerNotExportedReceiver(receiver, intentFilter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // The list reloads from page 1 each time the screen becomes visible, including on return
        // from the new, detail or edit screens, so changes made there show up. The adapter is
        // cleared first because addDatas appends rows.
        pageIndex = 1;
        crm_xiaoshoujihui_adapter.removeAllDatas();
        GetLieBiao();
    }

    private void initview() {
        fanhui_xsjh = (ImageView) findViewById(R.id.fanhui_xsjh);
        fanhui_xsjh.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        xiaoshoujihui_list = (RecyclerView) findViewById(R.id.xiaoshoujihui_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        chaxun1 = (TextView) findViewById(R.id.chaxun1);
        chaxun1.setOnClickListener(this);
        chaxun2 = (TextView) findViewById(R.id.chaxun2);
        chaxun2.setOnClickListener(this);
        chazhao_anniu = (TextView) findViewById(R.id.chazhao_anniu);
        chazhao_anniu.setOnClickListener(this);
        sousuo1 = (EditText) findViewById(R.id.sousuo1);
        sousuo2 = (EditText) findViewById(R.id.sousuo2);
        // A one-column grid laid out vertically, so the list shows as a single column of rows.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        //滚动条
        manager.setSmoothScrollbarEnabled(true);
        xiaoshoujihui_list.setLayoutManager(manager);
        xiaoshoujihui_list.setItemAnimator(new DefaultItemAnimator());
        // The adapter also receives the staff number that identifies the current user.
        crm_xiaoshoujihui_adapter = new CRM_XiaoShouJiHui_adapter(XiaoShouJiHui_Activity.this, getStaffno());
        xiaoshoujihui_list.setAdapter(crm_xiaoshoujihui_adapter);
        crm_xiaoshoujihui_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                CRM_XiaoShouJiHui_LieBiao crm_xiaoShouJiHui_liebiao = (CRM_XiaoShouJiHui_LieBiao) object;
                // The tapped row's CID1 is the key the detail screen gets as the "BIANHAO" extra.
                BIANHAO = crm_xiaoShouJiHui_liebiao.getCID1();
                Intent intent = new Intent();
                intent.putExtra("BIANHAO",BIANHAO);
                intent.setClass(XiaoShouJiHui_Activity.this,ABCD2_XiaoShouJiHuiXiangQing.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_xsjh:
                finish();
                break;
            case R.id.xinzeng_anniu:
                Intent intent = new Intent();
                intent.setClass(XiaoShouJiHui_Activity.this, ABCD_XinZeng2_XiaoShouJiHui.class);
                startActivity(intent);
                break;
            case R.id.chaxun1:
                // Selecting a tab highlights it, resets the other tab's colours, and reloads page
                // 1 with the new filter code.
                ChaZhao = "1";
                chaxun1.setBackgroundResource(R.drawable.linearlayout3);
                chaxun2.setBackgroundResource(R.drawable.bg_edittext);
                chaxun1.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                // isLoadMore is set to false so the reply stops the pull-down header rather than
                // the footer.
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoshoujihui_adapter.removeAllDatas();
                GetLieBiao();
                break;
            case R.id.chaxun2:
                ChaZhao = "2";
                chaxun2.setBackgroundResource(R.drawable.linearlayout3);
                chaxun1.setBackgroundResource(R.drawable.bg_edittext);
                chaxun2.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoshoujihui_adapter.removeAllDatas();
                GetLieBiao();
                break;
            // Searching keeps the current filter tab and reloads page 1 using the text now in both
            // search boxes.
            case R.id.chazhao_anniu:
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoshoujihui_adapter.removeAllDatas();
                GetLieBiao();
                break;
            default:
                break;
        }
    }

    private void initRefresh() {
        // Load-more starts enabled because isLoadMore is initially true.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down discards the loaded rows and starts again from page 1.
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoshoujihui_adapter.removeAllDatas();
                GetLieBiao();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // When the last page was short, no request is sent and the footer is stopped at
                // once.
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

    /**
     * 列表接口
     */
    private void GetLieBiao() {
        // Each clause is added only when its box has text, so with both boxes empty the extra
        // condition is an empty string.
        String s = "";
        String s1 = "";
        // 单引号加倍，避免搜索内容破坏SQL条件
        if (!ValidateUtil.isNull(sousuo1.getText().toString())) {
            s = "AND a.ChanceName LIKE " + "'%" + sousuo1.getText().toString().replace("'", "''") + "%'";
        }
        if (!ValidateUtil.isNull(sousuo2.getText().toString())) {
            s1 = "AND (c.Cusno  LIKE " + "'%" + sousuo2.getText().toString().replace("'", "''") + "%' OR c.Fullname  LIKE " + "'%" + sousuo2.getText().toString().replace("'", "''") + "%' )";
        }

        // Both clauses start with AND, so they join into one suffix. For example, name "pump" and
        // customer "A01" give AND a.ChanceName LIKE '%pump%' followed by AND (c.Cusno LIKE '%A01%'
        // OR c.Fullname LIKE '%A01%' ).
        String ChaZhao1 = s + s1;
        // Page number and size are sent as strings.
        CRM_XiaoShouJiHui_LieBiao1 crm_xiaoShouJiHui_liebiao1 = new CRM_XiaoShouJiHui_LieBiao1(getStaffno(), ChaZhao, ChaZhao1, pageIndex + "", pageSize + "");
        new NewSender_CRM().send(crm_xiaoShouJiHui_liebiao1, new RequestListener<CRM_XiaoShouJiHui_LieBiao>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XiaoShouJiHui_LieBiao> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The UI updates run inside the Runnable passed to MyPost.post rather than
                        // directly in the network callback.
                        xiaoshoujihui = (ArrayList<CRM_XiaoShouJiHui_LieBiao>) baseResultEntity.getRespResult();
                        crm_xiaoshoujihui_adapter.addDatas(xiaoshoujihui);
                        // With pageSize 20, a reply of 20 rows enables another load-more, while 13
                        // rows marks the end of the list.
                        if (xiaoshoujihui.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadMore) {
                            // The decrement undoes the increment made in onRefreshLoadMore, so the
                            // next load-more asks for the same page again; page 1 is never
                            // lowered.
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

    /**
     * 作废数据
     *
     * @param GongWen_ID
     */
    private void ShanChu(String GongWen_ID) {
        // Sends the void request for the given GongWen_ID.
        CRM_JH_ShanChu1 crm_jh_zuofei1 = new CRM_JH_ShanChu1(GongWen_ID);
        new NewSender_CRM().send(crm_jh_zuofei1, new RequestListener<CRM_XSXS_List>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_List> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xiaoshouxiansuo = (ArrayList<CRM_XSXS_List>) baseResultEntity.getRespResult();
                        showToast("作废成功！");
                        // After a void succeeds, the list is reloaded from page 1 so the voided
                        // record is no longer shown.
                        pageIndex = 1;
                        isLoadMore = false;
                        crm_xiaoshoujihui_adapter.removeAllDatas();
                        GetLieBiao();
                    }
                });
            }

            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    /**
     * Receives two broadcasts: the edit action opens CRM_XiaoShouJiHui_Bianji with the GongWen_ID
     * it carries, and the delete action passes that ID to ShanChu.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("XSJH_dongtai.guangbo")) {
                CRM_XiaoShouJiHui_LieBiao crm_xiaoShouJiHui_liebiao = (CRM_XiaoShouJiHui_LieBiao) intent.getSerializableExtra("entity");
                String GongWen_ID = intent.getStringExtra("GongWen_ID");
                Intent intent1 = new Intent();
                intent1.putExtra("GongWen_ID", GongWen_ID);
                intent1.setClass(XiaoShouJiHui_Activity.this, CRM_XiaoShouJiHui_Bianji.class);
                startActivity(intent1);
            }
            // This check is a separate if, not an else-if, but an intent has only one action, so
            // at most one branch runs.
            if (intent.getAction().equals("xiaoshoujihui_renwu.guangbo")) {
                CRM_XiaoShouJiHui_LieBiao crm_xiaoShouJiHui_liebiao = (CRM_XiaoShouJiHui_LieBiao) intent.getSerializableExtra("entity");
                String GongWen_ID = intent.getStringExtra("GongWen_ID");
                ShanChu(GongWen_ID);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is unregistered here, which keeps the registration
        // tied to this activity's lifetime.
        super.onDestroy();
        //解除广播
        unregisterReceiver(receiver);
    }
}
