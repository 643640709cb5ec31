/*
 * Shows a paged list of repair records for the current staff member, filtered by the search
 * fields, and opens a detail screen for a tapped row. Every load goes through GetPingShen.
 * onStart, the query button and a pull-down refresh each reset to page 1 and clear the adapter
 * before calling it, while load-more bumps pageIndex and appends. The pageIndex, isLoadMore and
 * isHaveMore fields are shared by all these paths and the response callbacks. isLoadMore decides
 * which spinner a response closes, and isHaveMore, set from the page size, decides whether
 * load-more asks for another page.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.YiWeiXiu_adapter;
import com.zlw.yingsoft.newsfly.entity.SHGL_DWX_YWX;
import com.zlw.yingsoft.newsfly.network.SHGL_DWX_YWX1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

/**
 * 维修列表
 */
public class DaiWeiXiu extends BaseActivity implements View.OnClickListener {
    /**
     * Pull-down refresh and load-more container. Its header spinner is closed by finishRefresh and
     * its footer spinner by finishRefreshLoadMore, both called from the GetPingShen callbacks.
     */
    private MaterialRefreshLayout freshLayout;

    private ImageView fanhui_;
    private Button cz_anniu2;
    // 数据
    private RecyclerView daiweixiu_list            ; //列表

    private YiWeiXiu_adapter yiWeiXiu_adapter       ;
    /**
     * Read from the starting Intent's "ANHAO" extra, and null if that extra is absent. It is not
     * part of the list query and is only forwarded to the detail screen.
     */
    private String ANHAO = "";


    /**
     * Holds only the most recent page received, replaced on every response. The adapter keeps the
     * accumulated rows across pages.
     */
    private ArrayList<SHGL_DWX_YWX> liebiao_liet = new ArrayList<SHGL_DWX_YWX>();
    /**
     * Chooses which spinner the next response closes: true closes the load-more footer, false
     * closes the pull-down header. It starts true, so the first load from onStart closes the
     * footer. Only onRefresh sets it false and only a load-more sets it true; the query button
     * leaves it as it was.
     */
    private boolean isLoadMore = true;
    /**
     * Set after each successful response from whether a full page came back. A failed request
     * leaves it unchanged. onRefreshLoadMore reads it to decide whether to request the next page.
     */
    private boolean isHaveMore = false;
    // 查询
    private EditText text1, text4, text5;
    private TextView text2;
    // 选择器
    private DatePicker date;
    private Button btn_cancel, btn_sure;


    private boolean isZhongBiao =  false ; //是否判断

    /**
     * pageIndex is the 1-based page sent to the server. pageSize is both the rows requested per
     * page and the count that signals a further page may exist.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * These CD, CD_XJ, WXLX and QB fields are filled from the tapped row in onItemClick and sent
     * straight out as Intent extras. Between taps they keep the last tapped row's values.
     */
    private String CD1 = "";
    private String CD2 = "";
    private String CD3 = "";
    private String CD4 = "";
    private String CD5 = "";
    private String CD6 = "";
    private String CD7 = "";
    private String CD8 = "";
    private String CD9 = "";
    private String CD10 = "";
    private String CD11 = "";
    private String CD12 = "";
    private String CD13 = "";
    private String CD14 = "";
    private String CD15 = "";
    private String CD16 = "";
    private String CD17 = "";
    private String CD18 = "";
    private String CD19 = "";
    private String CD20 = "";
    private String CD21 = "";
    private String CD22 = "";
    private String CD23 = "";
    private String CD_XJ1 = "";
    private String CD_XJ2 = "";
    private String CD_XJ3 = "";
    private String CD_XJ4 = "";
    private String CD_XJ5 = "";
    private String WXLX = "";
    private String QB1 = "";
    private String QB2 = "";
    private String QB3 = "";
    private String QB4 = "";
    private String QB5 = "";
    private String QB6 = "";
    private String QB7 = "";
    private String QB8 = "";
    private String QB9 = "";
    private String QB10 = "";
    private String QB11 = "";
    private String QB12 = "";
    private String QB13 = "";
    private String QB14 = "";
    private String QB15 = "";
    private String QB16 = "";
    private String QB17 = "";
    private String QB18 = "";
    private String QB19 = "";
    private String QB20 = "";
    private String QB21 = "";
    private String QB22 = "";
    private String QB23 = "";
    private String QB24 = "";
    private String QB25 = "";
    private String QB26 = "";
    private String QB27 = "";
    private String QB28 = "";


    /**
     * initview must run before initRefresh, because initRefresh uses freshLayout and the listener
     * uses the adapter, both found or created in initview. No data is requested here; the first
     * load happens in onStart, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daiweixiu);
        ANHAO = getIntent().getStringExtra("ANHAO");
        initview();
        initRefresh();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        // 查询
        text1 = (EditText) findViewById(R.id.text1);
        text4 = (EditText) findViewById(R.id.text4);
        text5 = (EditText) findViewById(R.id.text5);
        text2 = (TextView) findViewById(R.id.text2);
        text2.setOnClickListener(this);
        cz_anniu2 = (Button) findViewById(R.id.cz_anniu2);
        cz_anniu2.setOnClickListener(this);
        // 数据
        daiweixiu_list  = (RecyclerView) findViewById(R.id.daiweixiu_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        // A grid manager with one column, so rows stack vertically like a plain list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);// 设置RecyclerView样式，GridView样式
        manager.setSmoothScrollbarEnabled(true);// 设置平滑滚动
        daiweixiu_list.setLayoutManager(manager);
        daiweixiu_list.setItemAnimator(new DefaultItemAnimator());
        // The single adapter instance for the screen. Its rows change here only through
        // removeAllDatas, which clears on a reset, and addDatas, which appends each response.
        yiWeiXiu_adapter = new YiWeiXiu_adapter(this, getStaffno());
        daiweixiu_list.setAdapter(yiWeiXiu_adapter);
        yiWeiXiu_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // data is the row object the adapter hands back for the tapped position; the cast
                // requires the adapter to hold SHGL_DWX_YWX items.
                SHGL_DWX_YWX entity_mb = (SHGL_DWX_YWX) data;
                CD1 = entity_mb.getDocNo();
                CD2 = entity_mb.getCusNo();
                CD3 = entity_mb.getTAddress();
                CD4 = entity_mb.getTel();
                CD5 = entity_mb.getPostCode();
                CD6 = entity_mb.getLinkMan();
                CD7 = entity_mb.getLinkTel();
                CD8 = entity_mb.getMemo();
                CD9 = entity_mb.getBegDate();
                CD10 = entity_mb.getEndDate();
                CD11 = entity_mb.getSName();
                CD12 = entity_mb.getGuZhangSID();
                CD13 = entity_mb.getRepairAmt();
                CD14 = entity_mb.getIfMaster();
                CD15 = entity_mb.getMalfunction();
                CD16 = entity_mb.getCusName();
                CD17 = entity_mb.getIID1();
                CD18 = entity_mb.getRepairType();
                CD19 = entity_mb.getStkNameAll();
                CD20 = entity_mb.getFinCusNo();
                CD21 = entity_mb.getLaterReason();
                CD22 = entity_mb.getHKDate();
                CD23 = entity_mb.getHKAmount();
                // Some getters are read twice, so one value is sent under two keys: TAddress as
                // CD3 and CD_XJ1, PostCode as CD5 and CD_XJ2, CusName as CD16 and QB5, and
                // LaterReason as CD21 and QB24.
                CD_XJ1 = entity_mb.getTAddress();
                CD_XJ2 = entity_mb.getPostCode();
                CD_XJ3 = entity_mb.getReStaffName();
                CD_XJ4 = entity_mb.getReTel();
                CD_XJ5 = entity_mb.getRepContent();
                WXLX = entity_mb.getQuestionType();

                QB1 = entity_mb.getTrnDate();
                QB2 = entity_mb.getAudStaff();
                QB3 = entity_mb.getSerStaff();
                QB4 = entity_mb.getFPType();
                QB5 = entity_mb.getCusName();
                QB6 = entity_mb.getShuihao();
                QB7 = entity_mb.getDistributor();
                QB8 = entity_mb.getKHHang();

                QB9 = entity_mb.getYHID1();
                QB10 = entity_mb.getOrdersDate();
                QB11 = entity_mb.getAddTel();
                QB12 = entity_mb.getSFAmount();
                QB13 = entity_mb.getRepType();
                QB14 = entity_mb.getSerType();
                QB15 = entity_mb.getSJWP1();

                QB16 = entity_mb.getRepairTime();
                QB17 = entity_mb.getAddNameTel();
                QB18 = entity_mb.getProvinceid();
                QB19 = entity_mb.getCitieid();
                QB20 = entity_mb.getSQName();
                QB21 = entity_mb.getGHPJ1();

                QB22 = entity_mb.getReMemo();

                QB23 = entity_mb.getFinishDate();
                QB24 = entity_mb.getLaterReason();
                QB25 = entity_mb.getCostDept();
                QB26 = entity_mb.getCostStaffNo();
                QB27 = entity_mb.getCostDeptName();
                QB28 = entity_mb.getCostStaffName();



                // The extra keys are how the detail screen gets the row, so renaming a key here
                // changes what that screen receives. ANHAO is passed through unchanged from this
                // screen's own Intent.
                Intent intent = new Intent();
                intent.setClass(DaiWeiXiu.this, ShouHouGuanLiXiangQing.class);
                intent.putExtra("CD1", CD1);// 单据编号CD1
                intent.putExtra("CD2", CD2);
                intent.putExtra("CD3", CD3);// 地址CD3
                intent.putExtra("CD4", CD4);// 电话CD4
                intent.putExtra("CD5", CD5);// 邮编CD5
                intent.putExtra("CD6", CD6);// 联系人CD6
                intent.putExtra("CD7", CD7);// 联系电话CD7
                intent.putExtra("CD8", CD8);// 备注CD8
                intent.putExtra("CD9", CD9);
                intent.putExtra("CD10", CD10);
                intent.putExtra("CD11", CD11);
                intent.putExtra("CD12", CD12);
                intent.putExtra("CD13", CD13);
                intent.putExtra("CD14", CD14);
                intent.putExtra("CD15", CD15);
                intent.putExtra("CD16", CD16);
                intent.putExtra("CD17", CD17);
                intent.putExtra("CD18", CD18);
                intent.putExtra("CD19", CD19);
                intent.putExtra("CD20", CD20);
                intent.putExtra("CD21", CD21);
                intent.putExtra("CD22", CD22);
                intent.putExtra("CD23", CD23);
                intent.putExtra("CD_XJ1", CD_XJ1);
                intent.putExtra("CD_XJ2", CD_XJ2);
                intent.putExtra("CD_XJ3", CD_XJ3);
                intent.putExtra("CD_XJ4", CD_XJ4);
                intent.putExtra("CD_XJ5", CD_XJ5);
                intent.putExtra("ANHAO", ANHAO);// 安号
                intent.putExtra("WXLX", WXLX);// 问题类型
                intent.putExtra("QB1", QB1);
                intent.putExtra("QB2", QB2);
                intent.putExtra("QB3", QB3);
                intent.putExtra("QB4", QB4);
                intent.putExtra("QB5", QB5);
                intent.putExtra("QB6", QB6);
                intent.putExtra("QB7", QB7);
                intent.putExtra("QB8", QB8);
                intent.putExtra("QB9", QB9);
                intent.putExtra("QB10", QB10);
                intent.putExtra("QB11", QB11);
                intent.putExtra("QB12", QB12);
                intent.putExtra("QB13", QB13);
                intent.putExtra("QB14", QB14);
                intent.putExtra("QB15", QB15);
                intent.putExtra("QB16", QB16);
                intent.putExtra("QB17", QB17);
                intent.putExtra("QB18", QB18);
                intent.putExtra("QB19", QB19);
                intent.putExtra("QB20", QB20);
                intent.putExtra("QB21", QB21);
                intent.putExtra("QB22", QB22);
                intent.putExtra("QB23", QB23);
                intent.putExtra("QB24", QB24);
                intent.putExtra("QB25", QB25);
                intent.putExtra("QB26", QB26);
                intent.putExtra("QB27", QB27);
                intent.putExtra("QB28", QB28);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreate and again whenever the screen returns to the foreground, for
        // example back from the detail screen. The list is therefore reloaded from page 1 each
        // time. Clearing the adapter first stops page 1 being appended a second time.
        pageIndex = 1;
        yiWeiXiu_adapter.removeAllDatas();
        GetPingShen();
    }


    /**
     * 初始化刷新器
     */
    private void initRefresh() {
        // isLoadMore is still true here, so the footer is enabled before any data arrives. After
        // that, the response handler only ever switches load-more on, never off.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down restarts from page 1 and sets isLoadMore false so the response
                // closes the header spinner. The adapter is cleared before the request so the new
                // page replaces the old rows.
                pageIndex = 1;
                isLoadMore = false;
                yiWeiXiu_adapter.removeAllDatas();
                GetPingShen();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // With no further page the footer is closed at once so its spinner does not stay
                // open, and pageIndex is left unchanged.
                if (isHaveMore) {
                    // For example, after pages 1 and 2 each returned 20 rows, this requests page
                    // 3, and the response is appended below the 40 rows already shown.
                    pageIndex++;
                    isLoadMore = true;
                    GetPingShen();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.cz_anniu2: // 查询
                // Query re-reads the current text fields in GetPingShen and restarts from page 1.
                // It does not touch isLoadMore, so the response closes whichever spinner the last
                // refresh or load-more chose.
                pageIndex = 1;
                yiWeiXiu_adapter.removeAllDatas();
                GetPingShen();
                break;
            case R.id.text2:// 起始时间
                // A new dialog and view are built on every tap, and the date and button fields are
                // overwritten with that dialog's widgets.
                final Dialog dBuilder = new Dialog(DaiWeiXiu.this, R.style.DialogStyle);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
                date = view.findViewById(R.id.date);
                btn_sure = view.findViewById(R.id.btn_sure);
                btn_cancel = view.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String shijian;
                        String year = date.getYear() + "";
                        // DatePicker months are zero-based, so one is added after parsing. For
                        // example getMonth() 2 gives "02", which parses to 2 and becomes "3".
                        // getMonth() 10 gives "10", which becomes "11". The month therefore
                        // carries no leading zero, while the day does: day 5 becomes "05".
                        String month = (Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth())+1) + "";
                        String day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                        // Builds the text as year-month-day, e.g. year, "3" and "05" joined by
                        // dashes. It is written to text2, which GetPingShen sends as the seventh
                        // request argument.
                        shijian = year + "-" + month + "-" + day;
                        text2.setText(shijian);
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(view);
                dBuilder.show();
                break;
        }
    }


    /**
     * 请求维修列表
     */
    private void GetPingShen() {
        // The request is built from the staff number, an empty string, text4, a fixed "2", the
        // page number and size as strings, the chosen date in text2, then text1 and text5. Empty
        // fields are sent as empty strings.
        SHGL_DWX_YWX1 repairListRequest = new SHGL_DWX_YWX1(getStaffno(), "", text4.getText().toString(), "2", pageIndex + "", pageSize + "", text2.getText().toString(), text1.getText().toString(), text5.getText().toString());
        NewSender_CRM sender = new NewSender_CRM();
        sender.send(repairListRequest, new RequestListener<SHGL_DWX_YWX>() {
            @Override
            public void onReceived(final BaseResultEntity<SHGL_DWX_YWX> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Assumes the response payload is an ArrayList of rows. Each page is
                        // appended to the adapter rather than replacing its rows.
                        liebiao_liet = (ArrayList<SHGL_DWX_YWX>) result.getRespResult();
                        yiWeiXiu_adapter.addDatas(liebiao_liet);
                        // Exactly pageSize rows means another page may exist. For example 20 rows
                        // sets isHaveMore true and enables load-more, while 7 rows sets it false.
                        // A last page of exactly 20 rows still allows one more request, which then
                        // returns fewer.
                        if (liebiao_liet.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Closes only the spinner that matches the mode the load was started in.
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
                // On error isHaveMore is not changed. The open spinner is closed, and a failed
                // load-more steps the page back so the same page is asked for again.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadMore) {
                            // The guard keeps pageIndex at 1 or above, so a failed page-1 request
                            // cannot move it to 0.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }


}
