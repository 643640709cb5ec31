/*
 * Shows a paged list of sales leads fetched for the logged-in staff member, with tab, text and
 * status filters that are turned into a condition string for the server. Every full reload follows
 * one pattern: set pageIndex to 1, set isLoadMore false, clear the adapter, then call GetLieBiao.
 * Scrolling down only raises pageIndex and appends. The pageIndex, isLoadMore and isHaveMore
 * fields are shared between the click handlers, the refresh listener and the network callbacks, so
 * they decide which completion call ends the refresh spinner. Two local broadcasts, registered in
 * onCreate and unregistered in onDestroy, either open the edit screen for a lead or ask to void it
 * and then reload.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.CRM_XiaoShouXianSuo_adapter;
import com.zlw.yingsoft.newsfly.entity.CRM_XSXS_List;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.CRM_XSXS_List1;
import com.zlw.yingsoft.newsfly.network.CRM_XS_ShanChu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class XiaoShouXianSuo_Activity extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_xsxs;
    private Button xinzeng_anniu;
    private MaterialRefreshLayout freshLayout;
    private RecyclerView xsxs_list;
    private TextView chaxun1,chaxun1_2,chaxun2,chazhao_anniu,sousuo0;
    private EditText sousuo1,sousuo2;
    private CRM_XiaoShouXianSuo_adapter crm_xiaoShouXianSuo_adapter;
    /**
     * Query mode passed as the second request argument; the three tabs set it to "1", "2" or "0",
     * and it stays "1" until a tab is tapped.
     */
    private String ChaZhao = "1";

    /**
     * True when the current request is a load-more append, false for a reset; the callbacks use it
     * to pick finishRefreshLoadMore or finishRefresh.
     */
    private boolean isLoadMore = true;
    /**
     * Set after each response; true only when the last page came back full, which is what allows
     * the next load-more to fetch.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number sent with each request; reset to 1 on every full reload and lowered
     * again if a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Rows per page; a response with exactly this many rows is taken as a sign that another page
     * may exist.
     */
    private int pageSize = 20;
    /**
     * Holds only the most recent response page, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private ArrayList<CRM_XSXS_List> xiaoshouxiansuo = new ArrayList<>();
    private String BIANHAO = "";
    /**
     * ID of the lead to void, saved from the broadcast so the dialog's positive button can read it
     * later.
     */
    private String GongWen_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoshouxiansuo_activity);
        initview();
        initRefresh();
        // Both actions go to the same receiver, which branches on the action string.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("XSXS_dongtai.guangbo");
        myIntentFilter.addAction("xiaoshouxiansuo_renwu.guangbo");
        // 注册广播
        registerNotExportedReceiver(receiver, myIntentFilter);
    }
    /**
     * Runs each time the screen becomes visible again, for example after returning from the detail
     * or new-lead screen, so the list is rebuilt from page 1; isLoadMore is left as it was, so the
     * completion call follows the last mode set.
     */
    @Override
    public void onStart() {
        super.onStart();
        pageIndex = 1;
        crm_xiaoShouXianSuo_adapter.removeAllDatas();
        GetLieBiao();
    }

    private void initview() {
        fanhui_xsxs = (ImageView) findViewById(R.id.fanhui_xsxs);
        fanhui_xsxs.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        xsxs_list = (RecyclerView) findViewById(R.id.xsxs_list);
        sousuo0 = (TextView) findViewById(R.id.sousuo0);
        sousuo0.setOnClickListener(this);
        chaxun1 = (TextView) findViewById(R.id.chaxun1);
        chaxun1.setOnClickListener(this);
        chaxun1_2 = (TextView) findViewById(R.id.chaxun1_2);
        chaxun1_2.setOnClickListener(this);
        chaxun2 = (TextView) findViewById(R.id.chaxun2);
        chaxun2.setOnClickListener(this);
        chazhao_anniu = (TextView) findViewById(R.id.chazhao_anniu);
        chazhao_anniu.setOnClickListener(this);
        sousuo1 = (EditText) findViewById(R.id.sousuo1);
        sousuo2 = (EditText) findViewById(R.id.sousuo2);

        // A grid with one column behaves as a plain vertical list.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(gridLayoutManager.VERTICAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        xsxs_list.setLayoutManager(gridLayoutManager);
        xsxs_list.setItemAnimator(new DefaultItemAnimator());
        crm_xiaoShouXianSuo_adapter = new CRM_XiaoShouXianSuo_adapter(this, getStaffno());
        xsxs_list.setAdapter(crm_xiaoShouXianSuo_adapter);
        crm_xiaoShouXianSuo_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                // The tapped row's LID1 value is the key the detail screen receives as the
                // "BIANHAO" extra.
                BIANHAO = ((CRM_XSXS_List)bean).getLID1();
                Intent intent = new Intent();
                intent.setClass(XiaoShouXianSuo_Activity.this, ABCD_2XiaoShouXianSuoXiangQing.class);
                intent.putExtra("BIANHAO",BIANHAO);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fanhui_xsxs:
                finish();
                break;
            case R.id.xinzeng_anniu:
                intent = new Intent();
                intent.setClass(XiaoShouXianSuo_Activity.this, ABCD_XinZeng2_XiaoShouXianSuo.class);
                startActivity(intent);
                break;
            // Each of the three tabs highlights itself with the linearlayout3 background and the
            // baise color, resets the other two, sets its own ChaZhao value, and reloads from page
            // 1 so rows from different modes never mix.
            case R.id.chaxun1:
                ChaZhao = "1";
                chaxun1.setBackgroundResource(R.drawable.linearlayout3);
                chaxun1_2.setBackgroundResource(R.drawable.bg_edittext);
                chaxun2.setBackgroundResource(R.drawable.bg_edittext);
                //修改字体颜色
                chaxun1.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun1_2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                chaxun2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoShouXianSuo_adapter.removeAllDatas();
                GetLieBiao();
                break;
            case R.id.chaxun1_2:
                ChaZhao = "2";
                chaxun1_2.setBackgroundResource(R.drawable.linearlayout3);
                chaxun1.setBackgroundResource(R.drawable.bg_edittext);
                chaxun2.setBackgroundResource(R.drawable.bg_edittext);
                //修改字体颜色
                chaxun1_2.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                chaxun2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoShouXianSuo_adapter.removeAllDatas();
                GetLieBiao();
                break;
            case R.id.chaxun2:
                ChaZhao = "0";
                chaxun2.setBackgroundResource(R.drawable.linearlayout3);
                chaxun1.setBackgroundResource(R.drawable.bg_edittext);
                chaxun1_2.setBackgroundResource(R.drawable.bg_edittext);
                //修改字体颜色
                chaxun2.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                chaxun1_2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoShouXianSuo_adapter.removeAllDatas();
                GetLieBiao();
                break;
            // Applies whatever is currently in the two search boxes and the status field by
            // reloading from page 1.
            case R.id.chazhao_anniu:
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoShouXianSuo_adapter.removeAllDatas();
                GetLieBiao();
                break;
            case R.id.sousuo0:
                XianSuoZhuangTai();
                break;
            default:
                break;
        }
    }
    /**
     * Offers the five status labels that GetLieBiao recognises; choosing one does not reload by
     * itself, it takes effect on the next load, such as after the search button.
     */
    private void XianSuoZhuangTai() {
        ArrayList<String> list = new ArrayList<>();
        list.add("未关闭");
        list.add("未处理");
        list.add("已联系");
        list.add("有效关闭");
        list.add("无效关闭");
        // 选择一个状态
        SingleOptionsPicker.openOptionsPicker(this, list, 1, sousuo0);
    }
    /**
     * Load-more is switched on at start because isLoadMore starts true; the refresh listener then
     * drives both pull-down reload and bottom-of-list paging.
     */
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoShouXianSuo_adapter.removeAllDatas();
                GetLieBiao();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Without a full previous page, the load-more spinner is closed at once and no
                // request is sent.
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
     * Builds an extra condition string from the lead-name box, the customer-name box and the
     * status field, then requests one page and appends the rows on the UI thread; for example, a
     * name of O'Neil becomes "and a.LIDName like '%O''Neil%'".
     */
    private void GetLieBiao() {
        String xiangguanxinxi = "";
        // 单引号加倍，防止搜索文字破坏查询条件
        if (!ValidateUtil.isNull(sousuo1.getText().toString())) {
            xiangguanxinxi += "and a.LIDName like '%" + sousuo1.getText().toString().replace("'", "''") + "%'";
        }
        if (!ValidateUtil.isNull(sousuo2.getText().toString())) {
            xiangguanxinxi += "and a.CusName like '%" + sousuo2.getText().toString().replace("'", "''") + "%'";
        }
        // Maps each status label to IfActed values: "未关闭" excludes 2 and 3, and the other four
        // labels match 0, 1, 2 and 3 exactly; any other text adds no condition.
        if (!ValidateUtil.isNull(sousuo0.getText().toString())) {
            if(sousuo0.getText().toString().equals("未关闭")){
                xiangguanxinxi += " and a.IfActed != '2' and a.IfActed != '3'";
            }else if(sousuo0.getText().toString().equals("未处理")){
                xiangguanxinxi += " and a.IfActed = '0'";
            }else if(sousuo0.getText().toString().equals("已联系")){
                xiangguanxinxi += " and a.IfActed = '1'";
            }else if(sousuo0.getText().toString().equals("有效关闭")){
                xiangguanxinxi += " and a.IfActed = '2'";
            }else if(sousuo0.getText().toString().equals("无效关闭")){
                xiangguanxinxi += " and a.IfActed = '3'";
            }
        }
        // Page number and size are sent as strings, so the first request carries "1" and "20".
        CRM_XSXS_List1 crm_xsxs_list1 = new CRM_XSXS_List1(getStaffno(), ChaZhao,xiangguanxinxi,pageIndex+"",pageSize+"");
        NewSender_CRM send = new NewSender_CRM();
        send.send(crm_xsxs_list1, new RequestListener<CRM_XSXS_List>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_List> baseResultEntity, IRequest<?> iRequest) {
                final ArrayList<CRM_XSXS_List> data = (ArrayList<CRM_XSXS_List>) baseResultEntity.getRespResult();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rows are appended, never replaced, so callers that want a fresh list
                        // must clear the adapter first, as every reset path does.
                        xiaoshouxiansuo = data;
                        crm_xiaoShouXianSuo_adapter.addDatas(xiaoshouxiansuo);
                        // With pageSize 20, a page of 20 rows marks more as available and keeps
                        // load-more on, while a page of 7 sets isHaveMore false so the next
                        // pull-up ends straight away.
                        if (xiaoshouxiansuo.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Closes whichever spinner this request was started by.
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
                        // A failed load-more steps pageIndex back, for example from 3 to 2, so the
                        // next pull-up asks for the same page again; a failed reset keeps page 1.
                        if (isLoadMore) {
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
    private BroadcastReceiver receiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            // Opens the edit screen for the lead whose GongWen_ID came with the broadcast.
            if (intent.getAction().equals("XSXS_dongtai.guangbo")) {
                CRM_XSXS_List crm_sh_list = (CRM_XSXS_List)intent.getSerializableExtra("entity");
                String gongWenId = intent.getStringExtra("GongWen_ID");
                Intent i = new Intent();
                i.putExtra("GongWen_ID",gongWenId);
                i.setClass(XiaoShouXianSuo_Activity.this,CRM_XiaoShouXianSuo_BianJi.class);
                startActivity(i);
            }
            if (intent.getAction().equals("xiaoshouxiansuo_renwu.guangbo")) {
                final CRM_XSXS_List crm_sh_list = (CRM_XSXS_List)intent.getSerializableExtra("entity");
                // The dialog's positive button reads this field when it is clicked, so it voids
                // the ID stored by the latest such broadcast.
                GongWen_ID = intent.getStringExtra("GongWen_ID");
                new AlertDialog.Builder(XiaoShouXianSuo_Activity.this)
                        .setMessage("是否作废！")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ShanChu(GongWen_ID);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                return;
                            }
                        }).show();
            }
        }
    };
    /**
     * Sends the void request for one lead ID; on success it shows a toast and reloads from page 1
     * so the voided lead's current state is shown.
     */
    private void ShanChu(String GongWen_ID) {
        CRM_XS_ShanChu1 crm_xs_shanChu1 = new CRM_XS_ShanChu1(GongWen_ID);
        NewSender_CRM send = new NewSender_CRM();
        send.send(crm_xs_shanChu1, new RequestListener<CRM_XSXS_List>() {
            @Override
            public void onReceived(BaseResultEntity<CRM_XSXS_List> baseResultEntity, IRequest<?> iRequest) {
                final ArrayList<CRM_XSXS_List> data = (ArrayList<CRM_XSXS_List>) baseResultEntity.getRespResult();
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response rows are stored but not shown; the reload below fills the
                        // adapter instead.
                        xiaoshouxiansuo = data;
                        showToast("作废成功！");
                        pageIndex = 1;
                        isLoadMore = false;
                        crm_xiaoShouXianSuo_adapter.removeAllDatas();
                        GetLieBiao();
                    }
                });
            }
            @Override
            public void onError(Exception e, IRequest<?> iRequest) {
                // On failure nothing is shown and the list is left unchanged.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so the receiver no longer starts screens or
        // dialogs after this activity is gone.
        super.onDestroy();
        // 注销广播
        unregisterReceiver(receiver);
    }
}
