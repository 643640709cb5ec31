/*
 * Presents a paged, searchable list of depots and returns the one the user taps to the activity
 * that opened it. The intent supplies FDJ_ID, which is sent with every lookup and, for two values,
 * sets the screen title and the filter. It also supplies WeiZhi, which is passed back unchanged.
 * Get_KHMC builds a condition string from the search box, requests one page of pageSize rows and
 * appends them to the adapter. The search button and pull-to-refresh reset to page 1, while
 * pull-up asks for the next page only when the last page came back full. Tapping a row ends the
 * activity with setResult, carrying the depot code and name.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZiBiao_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 放大镜资料
 */
public class FangDaJing_ZiBiao extends BaseActivity implements View.OnClickListener{

    /**
     * Used as the result code in setResult, so the caller receives 999 rather than RESULT_OK.
     */
    private int RESULTCODE=999; // 结果码,返回的时候在回调处用
    private ProgressDialog doalog;//加载doalog
    private String ZB1= ""; // 编号
    private String ZB2= ""; // 名称
    private String ZB3= "";
    private String ZB4= "";
    private String ZB5= "";
    private Button bj_fanhui; // 返回
    private EditText sousuo_neirong; // 搜索内容
    private TextView sousuo_anniu; // 搜索按钮
    /**
     * Read from the intent with a default of 0 and returned untouched in the result.
     */
    private int WeiZhi = 0; //判断由哪个地方跳转过去的
    private String FDJ_ID=""; //放大镜ID
    private RecyclerView lianluodan_list;// 仓库列表
    private JHD_ZB_FDJ_Adapter adapter;
    private MaterialRefreshLayout freshLayout;
    /**
     * Tells the callbacks which spinner to stop: true after a pull-up load, false after a search
     * or refresh.
     */
    private boolean isLoadMore = true;
    /**
     * Set only by responses: true when the last page had exactly pageSize rows.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * 1-based page number. For example, with pageSize 20, page 3 asks for rows 41 to 60.
     */
    private int pageIndex = (1);
    private int pageSize = (20);
    private TextView title;// 标题

    // 查询结果
    private ArrayList<BaoJia_ZB_FDJ_GET> baojia_zb_fdj_get = new ArrayList<BaoJia_ZB_FDJ_GET>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_zibiao_fdj_hq);
        WeiZhi = this.getIntent().getIntExtra("WeiZhi", 0);
        FDJ_ID = this.getIntent().getStringExtra("FDJ_ID");
        initview();
        initRefresh();
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(FangDaJing_ZiBiao.this);
        bj_fanhui = (Button)findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        sousuo_neirong = (EditText)findViewById(R.id.sousuo_neirong);
        sousuo_anniu = (TextView)findViewById(R.id.sousuo_anniu);
        sousuo_anniu.setOnClickListener(this);
        lianluodan_list = (RecyclerView)findViewById(R.id.lianluodan_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        title = (TextView)findViewById(R.id.title);
        // FDJ_ID must be non-null here because equals is called on it. Any value other than "126"
        // or "12" keeps the layout's own title.
        if (FDJ_ID.equals("126")){
            title.setText("来源仓库");
        }
        if (FDJ_ID.equals("12")){
            title.setText("借货仓");
        }
        FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(FangDaJing_ZiBiao.this, 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(linearLayoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new JHD_ZB_FDJ_Adapter(FangDaJing_ZiBiao.this);
        lianluodan_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The adapter hands back the row object. Only Depot and DepotName go into the
                // result, under ZB1 and ZB2.
                final BaoJia_ZB_FDJ_GET  baojia = (BaoJia_ZB_FDJ_GET) item;
                ZB1 = baojia.getDepot(); // 编号
                ZB2 = baojia.getDepotName(); // 名称
                Intent intent = new Intent();
                intent.putExtra("ZB1",ZB1);
                intent.putExtra("ZB2",ZB2);
                intent.putExtra("WeiZhi",WeiZhi);
                setResult(RESULTCODE,intent);
                finish();
            }
        });
        Get_KHMC();// 查询
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bj_fanhui:
                finish();
                break;
            case R.id.sousuo_anniu:
                // Same reset as pull-to-refresh: back to page 1, drop the shown rows, then fetch
                // with the current search text.
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                // 查询
                Get_KHMC();
                break;
        }
    }

    /**
     * 刷新控件初始化
     */
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            // 下拉刷新
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex=1;
                isLoadMore=false;
                adapter.removeAllDatas();
                // 查询
                Get_KHMC();
            }

            // 上拉加载更多
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Without a full last page, nothing is requested and the spinner is stopped at
                // once.
                if(isHaveMore){
                    // The page number is advanced before the request; onError undoes this so the
                    // failed page can be retried.
                    pageIndex++;
                    isLoadMore=true;
                    Get_KHMC();
                }else{
                    freshLayout.finishRefreshLoadMore();
                }

            }
        });
    }

    /**
     * 查询仓库列表
     */
    private void Get_KHMC(){
        // 搜索内容中的单引号转义,避免破坏查询条件
        String keyword = sousuo_neirong.getText().toString().replace("'", "''");
        //判断来源仓库条件
        String sousuo_hetong = "";
        // An empty search box sends an empty condition string.
        if (ValidateUtil.isNull(sousuo_neirong.getText().toString())){
            sousuo_hetong = "";
        }else{
            // Matches the keyword anywhere in the code or the name, using table alias a. Doubled
            // quotes keep the text inside the patterns; for example, A'B yields '%A''B%'.
            sousuo_hetong ="  a.Depot like '%" + keyword + "%' " +
                    "or a.DepotName like '%" + keyword + "%' ";
        }

        /** 判断各种条件 */
        if (FDJ_ID.equals("12")){ //借货
            // For FDJ_ID "12" this replaces the condition above, adds IfLend=1 and drops the
            // alias. With an empty box the patterns become '%%', so only IfLend=1 narrows the
            // list.
            sousuo_hetong = " " +
                    " IfLend=1 and (Depot like '%" + keyword + "%'  or " +
                    "DepotName like '%" + keyword + "%' )";
        }
        // The token from getToKen, FDJ_ID, the page number and the page size are sent as strings
        // together with the condition.
        final BaoJia_ZiBiao_GET1 baojia_ziliao_get1 = new BaoJia_ZiBiao_GET1(getToKen(), FDJ_ID, pageIndex + "", pageSize + "", sousuo_hetong);
        final NewSender newSender = new NewSender();
        newSender.send(baojia_ziliao_get1, new RequestListener<BaoJia_ZB_FDJ_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoJia_ZB_FDJ_GET> result, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baojia_zb_fdj_get = (ArrayList<BaoJia_ZB_FDJ_GET>) result.getRespResult();
                        // Rows are appended, so earlier pages stay. Searches and refreshes clear
                        // the adapter before calling.
                        adapter.addDatas(baojia_zb_fdj_get);
                        // A full page enables pull-up. For example, 20 rows of 20 keeps paging
                        // open, while 13 of 20 ends it.
                        if (baojia_zb_fdj_get.size() == pageSize) {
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
            public void onError(final Exception e, final IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                            // Rolling back the page number means the next pull-up asks again for
                            // the page that failed.
                            pageIndex--;
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }
}
