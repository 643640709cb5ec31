/*
 * Shows a paged, filterable list of sales-lead records for the current staff number, fetched
 * through NewSender_CRM requests built by GetLieBiao. Every reload path (onStart, the three tab
 * buttons, the search button, pull-to-refresh, a successful delete) resets pageIndex to 1, clears
 * the adapter and calls GetLieBiao, while load-more only advances pageIndex and appends.
 * GetLieBiao turns the two search boxes and the status label into one condition string, and its
 * callbacks use isLoadMore to decide which spinner to stop. Broadcasts received while the activity
 * exists either open the edit screen or delete a record and reload.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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

public class XiaoShouXianSuo2_Activity extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_xsxs;

    private RecyclerView xsxs_list;

    private Button xinzeng_anniu;

    private EditText sousuo1,sousuo2;

    private TextView chaxun1,chaxun2,chaxun1_2,sousuo0;

    private TextView chazhao_anniu;

    /**
     * Tab selector sent with each list request: empty until a tab is pressed, then "1", "2" or "0"
     * for chaxun1, chaxun1_2 and chaxun2. It persists across every reload, including onStart.
     */
    private String ChaZhao = "";

    private MaterialRefreshLayout freshLayout;

    /**
     * Tells GetLieBiao's callbacks whether the current request is a load-more (stop the load-more
     * spinner, roll back pageIndex on error) or a fresh load (stop the pull-to-refresh spinner).
     * Starts true, which is also what initRefresh uses to enable load-more at first.
     */
    private boolean isLoadMore = true;

    /**
     * True only when the last page came back full, exactly pageSize rows; gates whether a
     * load-more gesture fetches another page.
     */
    private boolean isHaveMore = false;

    private boolean isZhongBiao = false;

    /**
     * One-based page number sent with each list request.
     */
    private int pageIndex = 1;

    /**
     * Rows per page and also the full-page test: 20 rows back means there may be another page, 13
     * rows means the list has ended.
     */
    private int pageSize = 20;

    private CRM_XiaoShouXianSuo_adapter crm_xiaoShouXianSuo_adapter;

    /**
     * Holds only the most recent response (a page or the delete result), not the whole list; the
     * adapter accumulates the rows.
     */
    private ArrayList<CRM_XSXS_List> xiaoshouxiansuo = new ArrayList<>();

    private String BIANHAO = "";

    /**
     * Status preset from the launching intent; values "1" to "4" set both the initial label in
     * initview and the default IfActed clause in GetLieBiao.
     */
    private String XianSuo_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoshouxiansuo_activity);
        XianSuo_ID = getIntent().getStringExtra("XianSuo_ID");
        initview();
        initRefresh();
        IntentFilter filter = new IntentFilter();
        filter.addAction("XSXS_dongtai.guangbo");
        filter.addAction("xiaoshouxiansuo_renwu.guangbo");
        // The receiver stays registered from here until onDestroy, so broadcasts are handled even
        // while another screen covers this one.
        registerNotExportedReceiver(receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Edit request: only GongWen_ID is forwarded to the edit screen.
            if (intent.getAction().equals("XSXS_dongtai.guangbo")){
                CRM_XSXS_List CRM_XSXS_List = (CRM_XSXS_List) intent.getSerializableExtra("entity");
                String GongWen_ID = intent.getStringExtra("GongWen_ID");
                Intent intent1 = new Intent();
                intent1.putExtra("GongWen_ID",GongWen_ID);
                intent1.setClass(XiaoShouXianSuo2_Activity.this,CRM_XiaoShouXianSuo_BianJi.class);
                startActivity(intent1);
            }

            // Delete request: ShanChu removes the record by GongWen_ID and reloads page 1 on
            // success.
            if (intent.getAction().equals("xiaoshouxiansuo_renwu.guangbo")){
                CRM_XSXS_List CRM_XSXS_List = (CRM_XSXS_List) intent.getSerializableExtra("entity");
                String GongWen_ID = intent.getStringExtra("GongWen_ID");
                ShanChu(GongWen_ID);
            }
        }
    };

    /**
     * Runs on first show and on each return from the add, edit or detail screens, so the list is
     * rebuilt from page 1 with the current filters. isLoadMore is left as it was, so the first
     * load after onCreate finishes the load-more spinner rather than the refresh one.
     */
    @Override
    public void onStart() {
        super.onStart();
        pageIndex = 1;
        crm_xiaoShouXianSuo_adapter.removeAllDatas();
        GetLieBiao();
    }

    private void initview(){
        fanhui_xsxs= (ImageView) findViewById(R.id.fanhui_xsxs);
        fanhui_xsxs.setOnClickListener(this);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        xsxs_list= (RecyclerView) findViewById(R.id.xsxs_list);

        chaxun1_2 = (TextView) findViewById(R.id.chaxun1_2);
        chaxun1_2.setOnClickListener(this);
        sousuo0 = (TextView) findViewById(R.id.sousuo0);
        sousuo0.setOnClickListener(this);
        // Only the label is set here; GetLieBiao still reads XianSuo_ID for its default clause and
        // then lets a recognised label override it.
        if (XianSuo_ID.equals("1")){
            sousuo0.setText("已关闭");
        }else if (XianSuo_ID.equals("2")){
            sousuo0.setText("未关闭");
        }else if (XianSuo_ID.equals("3")){
            sousuo0.setText("未处理");
        }else if (XianSuo_ID.equals("4")){
            sousuo0.setText("已联系");
        }
        chaxun1= (TextView) findViewById(R.id.chaxun1);
        chaxun1.setOnClickListener(this);
        chaxun2 = (TextView) findViewById(R.id.chaxun2);
        chaxun2.setOnClickListener(this);
        chazhao_anniu = (TextView) findViewById(R.id.chazhao_anniu);
        chazhao_anniu.setOnClickListener(this);

        sousuo1 = (EditText) findViewById(R.id.sousuo1);
        sousuo2 = (EditText) findViewById(R.id.sousuo2);

        // A one-column grid, giving a plain vertical list.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        xsxs_list.setLayoutManager(fullyGridLayoutManager);
        xsxs_list.setItemAnimator(new DefaultItemAnimator());
        crm_xiaoShouXianSuo_adapter=new CRM_XiaoShouXianSuo_adapter(this,getStaffno());
        xsxs_list.setAdapter(crm_xiaoShouXianSuo_adapter);


        // Tapping a row opens the detail screen keyed by the row's LID1, which is also kept in
        // BIANHAO.
        crm_xiaoShouXianSuo_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                CRM_XSXS_List CRM_XSXS_List = (CRM_XSXS_List) data;
                BIANHAO = CRM_XSXS_List.getLID1();
                Intent intent = new Intent();
                intent.setClass(XiaoShouXianSuo2_Activity.this,ABCD_2XiaoShouXianSuoXiangQing.class);
                intent.putExtra("BIANHAO", BIANHAO);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_xsxs:
                finish();
                break;
            case R.id.xinzeng_anniu:
                Intent intent = new Intent();
                intent.setClass(XiaoShouXianSuo2_Activity.this,ABCD_XinZeng2_XiaoShouXianSuo.class);
                startActivity(intent);
                break;
            // Each of the three tab cases highlights its own button, resets the other two, sets
            // ChaZhao and reloads from page 1 as a fresh load.
            case R.id.chaxun1:
                ChaZhao = "1";
                chaxun1.setBackgroundResource(R.drawable.linearlayout3);
                chaxun2.setBackgroundResource(R.drawable.bg_edittext);
                chaxun1_2.setBackgroundResource(R.drawable.bg_edittext);
                chaxun1.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun1_2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                chaxun2.setTextColor(ContextCompat.getColor(this,R.color.heise2));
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
                chaxun1_2.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                chaxun2.setTextColor(ContextCompat.getColor(this,R.color.heise2));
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
                chaxun1_2.setTextColor(ContextCompat.getColor(this,R.color.heise2));
                chaxun2.setTextColor(ContextCompat.getColor(this, R.color.baise));
                chaxun1.setTextColor(ContextCompat.getColor(this,R.color.heise2));
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoShouXianSuo_adapter.removeAllDatas();
                GetLieBiao();
                break;
            // Search keeps the current tab and status; GetLieBiao re-reads both text boxes itself.
            case R.id.chazhao_anniu:
                pageIndex = 1;
                isLoadMore = false;
                crm_xiaoShouXianSuo_adapter.removeAllDatas();
                GetLieBiao();
                break;
            // Picking a status does not reload by itself; the new label takes effect on the next
            // load.
            case R.id.sousuo0:
                XianSuoZhuangTai();
                break;
            default:
                break;
        }
    }

    //线索状态
    private void XianSuoZhuangTai(){
        // These four labels are exactly the ones GetLieBiao maps to IfActed clauses; sousuo0 is
        // handed to the picker, and GetLieBiao later reads whatever text that view holds.
        final ArrayList<String> zhuangtai = new ArrayList<>();
        zhuangtai.add("未关闭");
        zhuangtai.add("未处理");
        zhuangtai.add("已联系");
        zhuangtai.add("关闭");
        SingleOptionsPicker.openOptionsPicker(this, zhuangtai, 1, sousuo0);
    }

    private void initRefresh() {
        // Applies the initial isLoadMore; afterwards load-more is only switched on again when a
        // page comes back full.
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
                // Without a full last page there is nothing more to request, so the spinner is
                // stopped at once. Example: pages 1 and 2 return 20 rows each, page 3 returns 4,
                // so the next pull finishes immediately.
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
     * Builds the filter by concatenating up to three clauses, each starting with "and", and sends
     * it with the staff number, ChaZhao, pageIndex and pageSize. Empty search boxes add nothing.
     */
    private void GetLieBiao(){
        String RenWu = "";
        if (!ValidateUtil.isNull(sousuo1.getText().toString())){
            // single quotes are doubled so the input stays inside the SQL literal
            RenWu = "and a.LIDName like '%" + sousuo1.getText().toString().replace("'", "''") + "%'";
        }
        String RenWu2 = "";
        if ((!ValidateUtil.isNull(sousuo2.getText().toString()))){
            RenWu2 = "and a.CusName like '%" + sousuo2.getText().toString().replace("'", "''") + "%'";
        }
        String RenWu3 = "";
        // Default status clause from the launch preset; an XianSuo_ID other than "1" to "4" leaves
        // it empty.
        if (XianSuo_ID.equals("1")){
            RenWu3 = " and a.IfActed = '2'";
        }else if (XianSuo_ID.equals("2")){
            RenWu3 = " and a.IfActed != '2'";
        }else if (XianSuo_ID.equals("3")){
            RenWu3 = " and a.IfActed = '0'";
        }else if (XianSuo_ID.equals("4")){
            RenWu3 = " and a.IfActed = '1'";
        }
        // A recognised status label replaces the preset clause. The label initview writes for
        // preset "1" is not one of these four, so that preset's clause survives until another
        // status is picked.
        if(!ValidateUtil.isNull(sousuo0.getText().toString())){
            if (sousuo0.getText().toString().equals("未关闭")){
                RenWu3 = " and a.IfActed != '2'";
            }else if (sousuo0.getText().toString().equals("未处理")){
                RenWu3 = " and a.IfActed = '0'";
            }else if (sousuo0.getText().toString().equals("已联系")){
                RenWu3 = " and a.IfActed = '1'";
            }else if (sousuo0.getText().toString().equals("关闭")){
                RenWu3 = " and a.IfActed = '2'";
            }
        }
        // Example: name box "abc", empty customer box and preset "3" give "and a.LIDName like
        // '%abc%' and a.IfActed = '0'".
        String ReqQuery = RenWu + RenWu2 + RenWu3;
        final IRequest CRM_XSXS_List1 = new CRM_XSXS_List1(getStaffno(),ChaZhao,ReqQuery,pageIndex+"",pageSize+"");
        new NewSender_CRM().send(CRM_XSXS_List1, new RequestListener<CRM_XSXS_List>() {

            public void onReceived(final BaseResultEntity<CRM_XSXS_List> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each page is appended, so every fresh load must clear the adapter before
                        // calling GetLieBiao.
                        xiaoshouxiansuo = (ArrayList<CRM_XSXS_List>) result.getRespResult();
                        crm_xiaoShouXianSuo_adapter.addDatas(xiaoshouxiansuo);
                        // A full page sets isHaveMore and re-enables load-more; a short page only
                        // clears isHaveMore.
                        if (xiaoshouxiansuo.size() == pageSize) {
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

            public void onError(Exception ex, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadMore) {
                            // Rolls back the increment made in onRefreshLoadMore so the next pull
                            // asks for the same page again; page 1 is never decremented.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                        // Shown for every failed list request, fresh load or load-more alike.
                        showToast("加载失败");
                    }
                });
            }
        });
    }

    //删除线索
    private void ShanChu(String GongWen_ID){
        final IRequest CRM_XS_ShanChu1 = new CRM_XS_ShanChu1(GongWen_ID);
        new NewSender_CRM().send(CRM_XS_ShanChu1, new RequestListener<CRM_XSXS_List>() {

            public void onReceived(final BaseResultEntity<CRM_XSXS_List> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The delete response overwrites the last page held in xiaoshouxiansuo;
                        // the visible list is rebuilt from page 1 just below.
                        xiaoshouxiansuo = (ArrayList<CRM_XSXS_List>) result.getRespResult();
                        showToast("作废成功！");
                        pageIndex = 1;
                        isLoadMore = false;
                        crm_xiaoShouXianSuo_adapter.removeAllDatas();
                        GetLieBiao();
                    }
                });
            }

            public void onError(Exception ex, IRequest<?> request) {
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
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver lives exactly as long as the
        // activity.
        unregisterReceiver(receiver);
    }
}
