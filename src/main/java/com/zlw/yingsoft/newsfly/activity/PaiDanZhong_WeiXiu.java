/*
 * Shows the repair work orders currently being scheduled for the signed-in staff member as a paged
 * list, and opens a detail screen for a tapped order. onCreate reads ANHAO from the launching
 * intent and builds the views and the refresh listener. onStart and the search button reset to
 * page 1, clear the adapter and call GetPingShen; pull-to-refresh and load-more call the same
 * method. GetPingShen builds its query from the filter fields and the page counters, and its
 * callbacks feed rows to the adapter and use isHaveMore and isLoadMore to decide paging and which
 * spinner to stop. Tapping a row copies its fields into the CD, CD_XJ and QB strings and sends
 * them, with ANHAO, as intent extras.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
 * The paging counters, the refresh flags and the detail strings are instance state shared by the
 * click handlers, the refresh listener and the request callbacks.
 */
public class PaiDanZhong_WeiXiu extends BaseActivity implements View.OnClickListener {

    private RecyclerView daiweixiu_list;
    private ImageView fanhui_;
    private EditText text1, text4, text5;
    private TextView text2, ssswxpd;
    private Button cz_anniu2, btn_sure, btn_cancel;
    private DatePicker date;
    private MaterialRefreshLayout freshLayout;
    /**
     * Read from the launching intent in onCreate and forwarded unchanged to the detail screen; it
     * is null if the launcher sent no such extra.
     */
    private String ANHAO = "";

    /**
     * Replaced by each response's list, so it holds only the last page received; the accumulated
     * rows live in the adapter.
     */
    private ArrayList<SHGL_DWX_YWX> liebiao_liet = new ArrayList<SHGL_DWX_YWX>();
    /**
     * True means the last request came from load-more, so the callbacks stop the load-more
     * spinner; pull-to-refresh sets it false. onStart and the search button leave it as it was.
     */
    private boolean isLoadMore = true;//上拉加载下拉刷新
    /**
     * Set after each successful response and checked before any load-more request is sent.
     */
    private boolean isHaveMore = false;//是否有更多数据。
    private boolean isZhongBiao;
    /**
     * One-based page number, sent to the server as text; it is reset to 1 whenever the list is
     * cleared.
     */
    private int pageIndex = 1;// :整数 页码,
    /**
     * Sent as the page size and also used as the full-page test that decides whether more rows may
     * exist.
     */
    private int pageSize = 20;// :整数 页面条目数
    private YiWeiXiu_adapter yiWeiXiu_adapter;


    //传到详情的数据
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
    private String CD13= "";
    private String CD14 = "";
    private String CD15 = "";
    private String CD16= "";
    private String CD17= "";
    private String CD18= "";
    private String CD19 = "";
    private String CD20 = "";
    private String CD21 = "";
    private String CD22 = "";
    private String DQJL = "";

    /**
     * Filled from the same row as the CD fields; CD_XJ1 and CD_XJ2 repeat the address and postcode
     * already held in CD3 and CD5, so the detail screen gets them under both keys.
     */
    private String CD_XJ1 = "";
    private String CD_XJ2 = "";
    private String CD_XJ3 = "";
    private String CD_XJ4 = "";
    private String CD_XJ5 = "";

    /**
     * Each QB field is copied from the tapped row and sent under its own field name as an extra.
     */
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initview runs before initRefresh because freshLayout is only assigned inside initview.
        // No request is made here; the first load comes from onStart, which follows onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daiweixiu);
        ANHAO = getIntent().getStringExtra("ANHAO");
        initview();
        initRefresh();

    }

    /**
     * Binds the views, sets up a one-column list and registers the row tap handler that opens the
     * detail screen.
     */
    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);//返回键
        fanhui_.setOnClickListener(this);
        text1 = (EditText) findViewById(R.id.text1);
        text4 = (EditText) findViewById(R.id.text4);
        text5 = (EditText) findViewById(R.id.text5);

        text2 = (TextView) findViewById(R.id.text2);//日期选择
        text2.setOnClickListener(this);

        cz_anniu2 = (Button) findViewById(R.id.cz_anniu2);//查找
        cz_anniu2.setOnClickListener(this);

        ssswxpd = (TextView) findViewById(R.id.ssswxpd);
        ssswxpd.setText("维修排单中");
        daiweixiu_list = (RecyclerView) findViewById(R.id.daiweixiu_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);//网格布局 列数为1
        fullyGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        daiweixiu_list.setLayoutManager(fullyGridLayoutManager);//设置列表布局
        daiweixiu_list.setItemAnimator(new DefaultItemAnimator());//设置动画
        // The adapter receives the current staff number from getStaffno, the same value that
        // GetPingShen sends as the first request argument.
        yiWeiXiu_adapter = new YiWeiXiu_adapter(this, getStaffno());
        daiweixiu_list.setAdapter(yiWeiXiu_adapter);
        yiWeiXiu_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {

                // The item can be cast to SHGL_DWX_YWX because addDatas only ever receives lists
                // of that type. Every field is read fresh on each tap, so nothing from an earlier
                // tap carries over.
                CD1 = ((SHGL_DWX_YWX) item).getDocNo();//工单编号
                CD2 = ((SHGL_DWX_YWX) item).getCusNo();//终端编号
                CD3 = ((SHGL_DWX_YWX) item).getTAddress();//地址明细
                CD4 = ((SHGL_DWX_YWX) item).getTel(); //联系电话
                CD5 = ((SHGL_DWX_YWX) item).getPostCode(); //邮编
                CD6 = ((SHGL_DWX_YWX) item).getLinkMan();//联系人
                CD7 = ((SHGL_DWX_YWX) item).getLinkTel();//电话
                CD8 = ((SHGL_DWX_YWX) item).getMemo();//备注
                CD9 = ((SHGL_DWX_YWX) item).getBegDate();//开始时间
                CD10 = ((SHGL_DWX_YWX) item).getEndDate();//结束时间
                CD11 = ((SHGL_DWX_YWX) item).getGZName();//故障名称							
                CD12 = ((SHGL_DWX_YWX) item).getGuZhangSID();//故障ID
                CD13 = ((SHGL_DWX_YWX) item).getRepairAmt();//维修金额
                CD14 = ((SHGL_DWX_YWX) item).getIfMaster();//是否为师傅上门维修
                CD15 = ((SHGL_DWX_YWX) item).getMalfunction();//借用机是否故障
                CD16 = ((SHGL_DWX_YWX) item).getCusName();//客户名称
                CD17 = ((SHGL_DWX_YWX) item).getIID1();
                CD18 = ((SHGL_DWX_YWX) item).getRepairType();//维修类型							
                CD19 = ((SHGL_DWX_YWX) item).getStkNameAll();//机器名称							
                CD20 = ((SHGL_DWX_YWX) item).getFinCusNo();//分公司或批发商编号
                CD21 = ((SHGL_DWX_YWX) item).getHKDate();//还款到期日
                CD22 = ((SHGL_DWX_YWX) item).getHKAmount();//还款金额							
                DQJL = ((SHGL_DWX_YWX) item).getStaffNo();

                CD_XJ1 = ((SHGL_DWX_YWX) item).getTAddress();
                CD_XJ2 = ((SHGL_DWX_YWX) item).getPostCode();
                CD_XJ3 = ((SHGL_DWX_YWX) item).getReStaffName();
                CD_XJ4 = ((SHGL_DWX_YWX) item).getReTel();
                CD_XJ5 = ((SHGL_DWX_YWX) item).getRepContent();

                QB1 = ((SHGL_DWX_YWX) item).getTrnDate();
                QB2 = ((SHGL_DWX_YWX) item).getAudStaff();
                QB3 = ((SHGL_DWX_YWX) item).getSerStaff();
                QB4 = ((SHGL_DWX_YWX) item).getFPType();
                QB5 = ((SHGL_DWX_YWX) item).getCusName();
                QB6 = ((SHGL_DWX_YWX) item).getShuihao();
                QB7 = ((SHGL_DWX_YWX) item).getDistributor();
                QB8 = ((SHGL_DWX_YWX) item).getKHHang();
                QB9 = ((SHGL_DWX_YWX) item).getYHID1();
                QB10 = ((SHGL_DWX_YWX) item).getOrdersDate();
                QB11 = ((SHGL_DWX_YWX) item).getAddTel();
                QB12 = ((SHGL_DWX_YWX) item).getSFAmount();
                QB13 = ((SHGL_DWX_YWX) item).getRepType();
                QB14 = ((SHGL_DWX_YWX) item).getSerType();
                QB15 = ((SHGL_DWX_YWX) item).getSJWP1();
                QB16 = ((SHGL_DWX_YWX) item).getRepairTime();
                QB17 = ((SHGL_DWX_YWX) item).getAddNameTel();
                QB18 = ((SHGL_DWX_YWX) item).getProvinceid();
                QB19 = ((SHGL_DWX_YWX) item).getCitieid();
                QB20 = ((SHGL_DWX_YWX) item).getSQName();
                QB21 = ((SHGL_DWX_YWX) item).getGHPJ1();
                QB22 = ((SHGL_DWX_YWX) item).getReMemo();
                QB23 = ((SHGL_DWX_YWX) item).getFinishDate();
                QB24 = ((SHGL_DWX_YWX) item).getLaterReason();

                Intent intent = new Intent();

                intent.setClass(PaiDanZhong_WeiXiu.this, WeiXiuXiangQing_PaiDanZhong.class);
                intent.putExtra("CD1", CD1);
                intent.putExtra("CD2", CD2);
                intent.putExtra("CD3", CD3);
                intent.putExtra("CD4", CD4);
                intent.putExtra("CD5", CD5);
                intent.putExtra("CD6", CD6);
                intent.putExtra("CD7", CD7);
                intent.putExtra("CD8", CD8);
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
                intent.putExtra("DQJL", DQJL);
                intent.putExtra("CD_XJ1", CD_XJ1);
                intent.putExtra("CD_XJ2", CD_XJ2);
                intent.putExtra("CD_XJ3", CD_XJ3);
                intent.putExtra("CD_XJ4", CD_XJ4);
                intent.putExtra("CD_XJ5", CD_XJ5);

                // Passes on the value this screen received in onCreate, or null if it got none.
                intent.putExtra("ANHAO", ANHAO);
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
                // When the user comes back from the detail screen, onStart runs again and reloads
                // page 1, so changes made there show up in the list.
                startActivity(intent);

            }
        });
    }

    /**
     * Reloads from page 1 every time the screen becomes visible. The page is reset and the adapter
     * cleared before the request, so the response is added to an empty list and rows are not
     * duplicated.
     */
    @Override
    public void onStart() {
        super.onStart();

        //从新请求数据操作
        pageIndex = 1;
        yiWeiXiu_adapter.removeAllDatas();
        GetPingShen();
    }


    /**
     * Load-more starts enabled because isLoadMore is initially true. GetPingShen turns it on again
     * whenever a full page arrives.
     */
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh starts over from page 1 and marks the request as a refresh, so
                // the callbacks stop the refresh spinner rather than the load-more one.
                pageIndex = 1;
                isLoadMore = false;
                yiWeiXiu_adapter.removeAllDatas();
                GetPingShen();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                if (isHaveMore) {
                    pageIndex = pageIndex + 1;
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
            // Search starts over from page 1 using whatever is currently in the filter fields,
            // including the date shown in text2.
            case R.id.cz_anniu2:
                pageIndex = 1;
                yiWeiXiu_adapter.removeAllDatas();
                GetPingShen();
                break;
            case R.id.fanhui_:
                finish();
                break;
            // A new dialog is built on every tap. The chosen date is stored only as the text of
            // text2 and is applied by the next search or reload.
            case R.id.text2:
                final Dialog dBuilder = new Dialog(PaiDanZhong_WeiXiu.this, R.style.DialogStyle);
                View viewInflate = LayoutInflater.from(PaiDanZhong_WeiXiu.this).inflate(R.layout.dialog_date, null);
                date = (DatePicker) viewInflate.findViewById(R.id.date);
                btn_sure = (Button) viewInflate.findViewById(R.id.btn_sure);
                btn_cancel = (Button) viewInflate.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // DatePicker months are 0-based
                        int month = date.getMonth() + 1;
                        // Pads the month and day to two digits; for example, month index 2 becomes
                        // month 3 and then "03", day 5 becomes "05", and day 12 stays "12".
                        String sy = month > 9 ? month + "" : "0" + month;
                        String sd = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
                        text2.setText(date.getYear() + "-" + sy + "-" + sd);
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(viewInflate);
                dBuilder.show();


                break;

        }

    }


    /**
     * Takes the filters from text4, text2, text1 and text5 at the moment of the call, so text
     * edited later has no effect until the next request.
     */
    private void GetPingShen() {
        // The arguments, in order, are the staff number, an empty string, text4, the literal "1",
        // the page number, the page size, the date text from text2, text1 and text5.
        SHGL_DWX_YWX1 reg = new SHGL_DWX_YWX1(getStaffno(), "",
                text4.getText().toString(), "1", pageIndex + "", pageSize + "",
                text2.getText().toString(), text1.getText().toString(), text5.getText().toString());
        new NewSender_CRM().send(reg, new RequestListener<SHGL_DWX_YWX>() {
            @Override
            public void onReceived(final BaseResultEntity<SHGL_DWX_YWX> result, IRequest<?> iRequest) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                        // Rows are appended to the adapter, so callers that want a fresh list
                        // clear it first, as onStart, onRefresh and search do.
                        liebiao_liet = (ArrayList<SHGL_DWX_YWX>) result.getRespResult();
                        yiWeiXiu_adapter.addDatas(liebiao_liet);
                        // A full page of 20 rows means more may exist, and load-more is
                        // re-enabled. Fewer rows end paging. If the total is an exact multiple of
                        // 20, one more request is made and comes back empty.
                        if (liebiao_liet.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // The spinner that is stopped depends on which action started the request,
                        // as recorded in isLoadMore.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // Rolls back the page that load-more advanced, so a retry asks for the
                            // same page again. For example, a failed request for page 3 sets
                            // pageIndex back to 2, and the next load-more requests page 3 again.
                            // The guard keeps the value at 1 or above.
                            if (pageIndex > 1) {
                                pageIndex = pageIndex - 1;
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
