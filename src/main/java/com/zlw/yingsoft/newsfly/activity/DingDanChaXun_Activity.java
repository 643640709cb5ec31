/*
 * An order lookup screen that turns the user's text filters and a chosen year and month into an
 * SQL condition string and sends it, together with a token, staff number, page index and page
 * size, through NewSender. Results are appended to the adapter, so the list grows page by page.
 * Search and pull-to-refresh reset to page one and clear the list, while pulling up requests the
 * next page only when the previous response was full. The fields pageIndex, isLoadMore and
 * isHaveMore are shared between the refresh listener and the request callbacks, and the callbacks
 * read them to decide which refresh animation to stop.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.DingDanChaXun_Adapter;
import com.zlw.yingsoft.newsfly.entity.DingDanChaXun;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.DingDanChaXun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

/**
 * 订单查询
 */
public class DingDanChaXun_Activity extends BaseActivity implements View.OnClickListener {
    private Button bj_fanhui;
    private EditText ss_zi1,ss_zi2,ss_zi3,ss_zi4;//搜索条件
    private TextView ss_zi5,ss_zi6;//搜索条件年月
    private RecyclerView lianluodan_list;
    private DingDanChaXun_Adapter adapter;
    private TextView sousuo_anniu;
    private MaterialRefreshLayout freshLayout;
    private ProgressDialog doalog;
    private int RESULTCODE = 999;
    private String ZB1 = "";
    private String ZB2 = "";
    private String ZB3 = "";
    private String ZB4 = "";
    private String ZB5 = "";
    private int WeiZhi = 0;
    private String FDJ_ID = "";
    private TextView title;
    private boolean isLoadMore = true;
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;//是否中标状态
    /**
     * The page number is 1-based. Search and refresh reset it to 1, a load-more adds one, and a
     * failed load-more takes one away again.
     */
    private int pageIndex = 1;
    /**
     * A response with exactly this many rows is treated as a sign that more rows exist. For
     * example, 5 rows enables another load-more, while 3 rows ends paging.
     */
    private int pageSize = 5;
    /**
     * Holds only the most recent page received, because each response replaces it. The adapter
     * keeps the accumulated rows.
     */
    private ArrayList<DingDanChaXun> dingdanchaxun_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingdanchaxun_layout);
        // initview must run before initRefresh, because it looks up freshLayout, which initRefresh
        // then configures.
        initview();
        initRefresh();
    }

    private void initview() {
        doalog = ProgressDialog.showDialog(this);
        bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
        bj_fanhui.setOnClickListener(this);
        ss_zi1 = (EditText) findViewById(R.id.ss_zi1);//搜索条件1
        ss_zi2 = (EditText) findViewById(R.id.ss_zi2);//搜索条件2
        ss_zi3 = (EditText) findViewById(R.id.ss_zi3);//搜索条件3
        ss_zi4 = (EditText) findViewById(R.id.ss_zi4);//搜索条件4
        ss_zi5 = (TextView) findViewById(R.id.ss_zi5);//搜索条件年
        // Presets the year so the first query, fired at the end of initview, already has a year to
        // build the period filter from.
        ss_zi5.setText("2021");
        ss_zi5.setOnClickListener(this);
        ss_zi6 = (TextView) findViewById(R.id.ss_zi6);//搜索条件月
        ss_zi6.setOnClickListener(this);

        sousuo_anniu = (TextView) findViewById(R.id.sousuo_anniu);//搜索按钮
        sousuo_anniu.setOnClickListener(this);
        lianluodan_list = (RecyclerView) findViewById(R.id.lianluodan_list);//联络单列表
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);//刷新
        title = (TextView) findViewById(R.id.title);//标题
        if (FDJ_ID.equals("32")){
            title.setText("库存编号");
        }
        // A one-column grid, which makes the RecyclerView behave as a plain vertical list.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1);
        layoutManager.setOrientation(FullyGridLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        layoutManager.setSmoothScrollbarEnabled(true);
        lianluodan_list.setLayoutManager(layoutManager);
        lianluodan_list.setItemAnimator(new DefaultItemAnimator());
        adapter = new DingDanChaXun_Adapter(this);
        lianluodan_list.setAdapter(adapter);
        // Runs the first query as soon as the screen is built, with pageIndex 1 and whatever
        // filters are preset.
        Get_KHMC();//取客户信息
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bj_fanhui://返回
                finish();
                break;
            case R.id.sousuo_anniu://搜索
                // A new search starts again from page one. The old rows are cleared before the
                // request, because results are appended rather than replaced.
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();
                break;
            case R.id.ss_zi5://年
                Nian();
                break;
            case R.id.ss_zi6://月
                Yue();
                break;
        }
    }
    /**
     * 输入框--下拉选择----选项
     */
    private void Nian(){
        ArrayList<String> data = new ArrayList<String>();
        data.add("2015");
        data.add("2016");
        data.add("2017");
        data.add("2018");
        data.add("2019");
        data.add("2020");
        data.add("2021");
        // Get_KHMC reads the year back from the text of ss_zi5 and puts it in front of the month
        // digits.
        SingleOptionsPicker.openOptionsPicker(this, data, 1, ss_zi5);
    }
    /**
     * 输入框--下拉选择----选项
     */
    private void Yue(){
        ArrayList<String> data = new ArrayList<String>();
        data.add("1月");
        data.add("2月");
        data.add("3月");
        data.add("4月");
        data.add("5月");
        data.add("6月");
        data.add("7月");
        data.add("8月");
        data.add("9月");
        data.add("10月");
        data.add("11月");
        data.add("12月");
        // These labels must match the exact strings compared in Get_KHMC. "全部" keeps only the year
        // as the period prefix, and a label matching none of them adds no period clause.
        data.add("全部");
        SingleOptionsPicker.openOptionsPicker(this, data, 1, ss_zi6);
    }
    //***************************加载刷新********************************
    private void initRefresh() {
        // Sets the initial load-more state from isLoadMore. The success callback re-enables it
        // whenever a full page arrives.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                adapter.removeAllDatas();
                Get_KHMC();//取客户信息
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // isHaveMore is set only by the last successful response. When it is false, the
                // spinner is stopped at once and no request is sent.
                if (isHaveMore){
                    pageIndex += 1;
                    isLoadMore = true;
                    Get_KHMC();//取客户信息
                }else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    // 单引号加倍，防止输入内容破坏查询条件
    private static String escapeSql(String value) {
        // For example, the input O'Brien becomes O''Brien, so the quote stays inside the LIKE
        // pattern.
        return value.replace("'", "''");
    }

    //**************************网络-取客户信息*******************************
    private void Get_KHMC() {
        // The dialog is dismissed in both the success and the error callback.
        doalog.show();
        //*******输入框条件*********
        String ss_zi_1 = "";
        // Empty inputs add nothing. Each fragment starts with AND, so any combination can be
        // joined one after another.
        if (!ValidateUtil.isNull(ss_zi1.getText().toString())) {
            ss_zi_1 = " AND  a.DocNo LIKE '%" + escapeSql(ss_zi1.getText().toString()) + "%'";
        }
        String ss_zi_2 = "";
        if (!ValidateUtil.isNull(ss_zi2.getText().toString())) {
            ss_zi_2 = " AND a.CusDocNo LIKE '%" + escapeSql(ss_zi2.getText().toString()) + "%'";
        }
        String ss_zi_3 = "";
        if (!ValidateUtil.isNull(ss_zi3.getText().toString())) {
            ss_zi_3 = " AND a.CusNo LIKE '%" + escapeSql(ss_zi3.getText().toString()) + "%'";
        }
        String ss_zi_4 = "";
        if (!ValidateUtil.isNull(ss_zi4.getText().toString())) {
            ss_zi_4 = " AND e.FullName LIKE '%" + escapeSql(ss_zi4.getText().toString()) + "%'";
        }
        String ss_zi5 = "";
        if (ss_zi6.getText().toString().equals("1月")){
            // With year 2021 and month 3月, this builds " AND  a.AccPeriod LIKE '202103%'", which
            // matches periods that begin with that year and month.
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"01%'";
        }
        if (ss_zi6.getText().toString().equals("2月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"02%'";
        }
        if (ss_zi6.getText().toString().equals("3月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"03%'";
        }
        if (ss_zi6.getText().toString().equals("4月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"04%'";
        }
        if (ss_zi6.getText().toString().equals("5月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"05%'";
        }
        if (ss_zi6.getText().toString().equals("6月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"06%'";
        }
        if (ss_zi6.getText().toString().equals("7月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"07%'";
        }
        if (ss_zi6.getText().toString().equals("8月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"08%'";
        }
        if (ss_zi6.getText().toString().equals("9月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"09%'";
        }
        if (ss_zi6.getText().toString().equals("10月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"10%'";
        }
        if (ss_zi6.getText().toString().equals("11月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"11%'";
        }
        if (ss_zi6.getText().toString().equals("12月")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"12%'";
        }
        if (ss_zi6.getText().toString().equals("全部")){
            ss_zi5 = " AND  a.AccPeriod LIKE '"+this.ss_zi5.getText().toString()+"%'";
        }
        // The fragments are joined with the period clause first. With no inputs, TiaoJian is the
        // empty string.
        String TiaoJian = ss_zi5+ss_zi_1 + ss_zi_2 + ss_zi_3 + ss_zi_4;
        // The page index and page size are sent as strings, by concatenating them with an empty
        // string.
        DingDanChaXun1 kehumingchen = new DingDanChaXun1(getToKen(), TiaoJian, getStaffno(),
                "" + pageIndex, "" + pageSize);

        new NewSender().send(kehumingchen, new RequestListener<DingDanChaXun>() {
            @Override
            public void onReceived(final BaseResultEntity<DingDanChaXun> result, IRequest<?> request) {
                // Runs the UI work through MyPost, so the dialog, adapter and refresh layout are
                // touched from that posted Runnable rather than directly in the listener.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        doalog.dismiss();
                        // Casts the response to the list type. The adapter then appends it after
                        // the rows already shown.
                        dingdanchaxun_list = (ArrayList<DingDanChaXun>)result.getRespResult();
                        adapter.addDatas(dingdanchaxun_list);
                        // A full page of 5 rows sets isHaveMore and enables load-more. A shorter
                        // page clears isHaveMore, so the next pull-up stops without a request.
                        if (dingdanchaxun_list.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // isLoadMore records which gesture started this request, so only the
                        // matching animation is finished.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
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
                        doalog.dismiss();
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // Rolls back the page number so the next pull-up asks for the same
                            // page again. The check keeps the page number at 1 or above.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
        });
    }

}
