/*
 * Shows a paged list of repair orders fetched from a remote service, filtered by three text fields
 * and a picked date, and opens a detail screen for a tapped order. onCreate builds the views and
 * the refresh listener. onStart, pull-to-refresh and the query button each reset pageIndex to 1,
 * clear the adapter and call GetPingShen. Load-more instead raises pageIndex only while isHaveMore
 * is true. GetPingShen sends the request and hands each reply to MyPost.post, whose runnable
 * appends the rows, sets isHaveMore and closes the spinner chosen by isLoadMore, so those three
 * fields are the state all paths share.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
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
 * Handles its own clicks for the back icon, the date field and the query button through one
 * onClick switch on the view id.
 */
public class WenTi_WeiXiu extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private DatePicker date;
    private RecyclerView daiweixiu_list;
    private EditText text1,text4,text5;
    private TextView  text2,ssswxpd;
    private Button btn_sure, btn_cancel;
    private Button cz_anniu2;
    private YiWeiXiu_adapter yiWeiXiu_adapter;
    /**
     * Replaced in onCreate by the "ANHAO" extra; getStringExtra yields null when the caller sent
     * none, and the value is only forwarded unchanged to the detail screen.
     */
    private String ANHAO="";
    /**
     * Holds only the last page received, since each reply replaces it; the adapter keeps the
     * accumulated rows.
     */
    private ArrayList<SHGL_DWX_YWX> liebiao_liet = new ArrayList<SHGL_DWX_YWX>();

    private MaterialRefreshLayout freshLayout;
    /**
     * Tells the reply handlers which spinner to close. It starts true and only the two refresh
     * callbacks change it, so loads from onStart or the query button close whichever spinner the
     * last callback chose.
     */
    private boolean isLoadMore = true;
    /**
     * Recomputed after every reply; true only when the last page came back full.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number, sent to the service as a string together with pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 20; //每页加载个数

    /**
     * The CD, DQJL, CD_XJ, WXLX and QB fields are filled from the tapped row and sent as extras
     * under keys equal to their field names.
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
    private String DQJL = "";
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
    /**
     * initview must run before initRefresh, because initRefresh uses freshLayout. No data is
     * requested here; the first load comes from onStart, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenti_weixiu);

        ANHAO = getIntent().getStringExtra("ANHAO");
        initview();
        initRefresh();
    }


    /**
     * A one-column vertical grid manager makes the RecyclerView a plain single list. The adapter
     * receives the staff number at construction.
     */
    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        text1 = (EditText) findViewById(R.id.text1);
        text4 = (EditText) findViewById(R.id.text4);
        text5 = (EditText) findViewById(R.id.text5);

        text2 = (TextView) findViewById(R.id.text2);
        text2.setOnClickListener(this);
        cz_anniu2 = (Button) findViewById(R.id.cz_anniu2);
        cz_anniu2.setOnClickListener(this);
        ssswxpd = (TextView) findViewById(R.id.ssswxpd);
        ssswxpd.setText("维修排单中");
        daiweixiu_list = (RecyclerView) findViewById(R.id.daiweixiu_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);


        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(WenTi_WeiXiu.this, 1);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        daiweixiu_list.setLayoutManager(layoutManager);
        daiweixiu_list.setItemAnimator(new DefaultItemAnimator());
        yiWeiXiu_adapter = new YiWeiXiu_adapter(this, getStaffno());
        daiweixiu_list.setAdapter(yiWeiXiu_adapter);
        //添加点击事件
        yiWeiXiu_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            // Reads every field from the row object, which is cast to SHGL_DWX_YWX. Some getters
            // feed two fields: getTAddress fills CD3 and CD_XJ1, getPostCode fills CD5 and CD_XJ2,
            // getCusName fills CD16 and QB5, and getLaterReason fills CD23 and QB24.
            @Override
            public void onItemClick(int position, Object object) {

                CD1 = ((SHGL_DWX_YWX)object).getDocNo();
                CD2 = ((SHGL_DWX_YWX)object).getCusNo();
                CD3 = ((SHGL_DWX_YWX)object).getTAddress();
                CD4 = ((SHGL_DWX_YWX)object).getTel();
                CD5 = ((SHGL_DWX_YWX)object).getPostCode();
                CD6 = ((SHGL_DWX_YWX)object).getLinkMan();
                CD7 = ((SHGL_DWX_YWX)object).getLinkTel();
                CD8 = ((SHGL_DWX_YWX)object).getMemo();
                CD9 = ((SHGL_DWX_YWX)object).getBegDate();
                CD10 = ((SHGL_DWX_YWX)object).getEndDate();
                CD11 = ((SHGL_DWX_YWX)object).getGZName();
                CD12 = ((SHGL_DWX_YWX)object).getGuZhangSID();
                CD13 = ((SHGL_DWX_YWX)object).getRepairAmt();
                CD14 = ((SHGL_DWX_YWX)object).getIfMaster();
                CD15 = ((SHGL_DWX_YWX)object).getMalfunction();
                CD16 = ((SHGL_DWX_YWX)object).getCusName();
                CD17 = ((SHGL_DWX_YWX)object).getIID1();
                CD18 = ((SHGL_DWX_YWX)object).getRepairType();
                CD19 = ((SHGL_DWX_YWX)object).getStkNameAll();
                CD20 = ((SHGL_DWX_YWX)object).getFinCusNo();
                CD21 = ((SHGL_DWX_YWX)object).getHKDate();
                CD22 = ((SHGL_DWX_YWX)object).getHKAmount();
                CD23 = ((SHGL_DWX_YWX)object).getLaterReason();
                DQJL = ((SHGL_DWX_YWX)object).getStaffNo();
                CD_XJ1 = ((SHGL_DWX_YWX)object).getTAddress();
                CD_XJ2 = ((SHGL_DWX_YWX)object).getPostCode();
                CD_XJ3 = ((SHGL_DWX_YWX)object).getReStaffName();
                CD_XJ4 = ((SHGL_DWX_YWX)object).getReTel();
                CD_XJ5 = ((SHGL_DWX_YWX)object).getRepContent();
                WXLX =  ((SHGL_DWX_YWX)object).getQuestionType();

                QB1 = ((SHGL_DWX_YWX)object).getTrnDate();
                QB2 = ((SHGL_DWX_YWX)object).getAudStaff();
                QB3 = ((SHGL_DWX_YWX)object).getSerStaff();
                QB4 = ((SHGL_DWX_YWX)object).getFPType();
                QB5 = ((SHGL_DWX_YWX)object).getCusName();
                QB6 = ((SHGL_DWX_YWX)object).getShuihao();
                QB7 = ((SHGL_DWX_YWX)object).getDistributor();
                QB8 = ((SHGL_DWX_YWX)object).getKHHang();
                QB9 = ((SHGL_DWX_YWX)object).getYHID1();
                QB10 = ((SHGL_DWX_YWX)object).getOrdersDate();
                QB11 = ((SHGL_DWX_YWX)object).getAddTel();
                QB12 = ((SHGL_DWX_YWX)object).getSFAmount();
                QB13 = ((SHGL_DWX_YWX)object).getRepType();
                QB14 = ((SHGL_DWX_YWX)object).getSerType();
                QB15 = ((SHGL_DWX_YWX)object).getSJWP1();
                QB16 = ((SHGL_DWX_YWX)object).getRepairTime();
                QB17 = ((SHGL_DWX_YWX)object).getAddNameTel();
                QB18 = ((SHGL_DWX_YWX)object).getProvinceid();
                QB19 = ((SHGL_DWX_YWX)object).getCitieid();
                QB20 = ((SHGL_DWX_YWX)object).getSQName();
                QB21 = ((SHGL_DWX_YWX)object).getGHPJ1();
                QB22 = ((SHGL_DWX_YWX)object).getReMemo();
                QB23 = ((SHGL_DWX_YWX)object).getFinishDate();
                QB24 = ((SHGL_DWX_YWX)object).getLaterReason();

                // An explicit intent carries the values, and WenTi_WeiXiu_XiangQing must read the
                // same key strings for them to arrive.
                Intent intent = new Intent();
                intent.setClass(WenTi_WeiXiu.this, WenTi_WeiXiu_XiangQing.class);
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
                intent.putExtra("CD23", CD23);
                intent.putExtra("DQJL", DQJL);
                intent.putExtra("CD_XJ1", CD_XJ1);
                intent.putExtra("CD_XJ2", CD_XJ2);
                intent.putExtra("CD_XJ3", CD_XJ3);
                intent.putExtra("CD_XJ4", CD_XJ4);
                intent.putExtra("CD_XJ5", CD_XJ5);
                intent.putExtra("ANHAO", ANHAO);

                intent.putExtra("WXLX", WXLX);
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

                startActivity(intent);
            }
        });

    }
    /**
     * Runs each time the screen becomes visible, including the return from the detail screen, so
     * the list is reloaded from page 1. Clearing the adapter first keeps the new page from being
     * appended after the old rows.
     */
    @Override
    public void onStart() {
        super.onStart();
        pageIndex = 1;
        yiWeiXiu_adapter.removeAllDatas();

        GetPingShen();
    }
    /**
     * Load-more is turned on at start because isLoadMore begins true.
     */
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            // Setting isLoadMore to false makes the reply close the pull-to-refresh spinner rather
            // than the load-more one.
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                isLoadMore = false;
                yiWeiXiu_adapter.removeAllDatas();

                GetPingShen();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                if (isHaveMore) {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.text2:
                // The dialog and its views are built anew on every tap, and date, btn_sure and
                // btn_cancel are pointed at the new instances each time.
                final Dialog dBuilder = new Dialog(WenTi_WeiXiu.this, R.style.DialogStyle);
                View view1 = LayoutInflater.from(WenTi_WeiXiu.this)
                        .inflate(R.layout.dialog_date, null);
                date = (DatePicker) view1.findViewById(R.id.date);
                btn_sure = (Button) view1.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // DatePicker months run 0 to 11. The zero padding added here is lost when
                        // the string is parsed and raised by one: getMonth() 2 gives "02", then 3,
                        // then "3", so the month is never padded. The day keeps its padding, for
                        // example 5 becomes "05".
                        String str_month = date.getMonth() > 9 ? date.getMonth() + "" :"0"+ date.getMonth() + "";
                        str_month = (Integer.parseInt(str_month) + 1) + "";
                        String str_day = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth() + "";
                        // The text written here is read back by GetPingShen as the date filter for
                        // the next query.
                        text2.setText(date.getYear() + "-" + str_month + "-" + str_day);
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(view1);
                dBuilder.show();
                break;
            // Runs the query again with the current filter texts, starting from page 1 on an
            // emptied list.
            case R.id.cz_anniu2:
                pageIndex = 1;
                yiWeiXiu_adapter.removeAllDatas();

                GetPingShen();
                break;

        }
    }


    /**
     * Reads every filter field when it is called, so edits made after a load take effect only on
     * the next request. It sends staff number, an empty string, text4, the literal "5", page
     * index, page size, the text2 date, text1 and text5 in that order.
     */
    private void GetPingShen() {

        SHGL_DWX_YWX1 ZSCX_WTLBHQ = new SHGL_DWX_YWX1(getStaffno(), "", text4.getText().toString(), "5", pageIndex + "", pageSize + "", text2.getText().toString(), text1.getText().toString(),text5.getText().toString());
        new NewSender_CRM().send(ZSCX_WTLBHQ, new RequestListener<SHGL_DWX_YWX>() {
            @Override
            public void onReceived(BaseResultEntity<SHGL_DWX_YWX> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    public void run() {
                        // The reply list is cast to ArrayList, so this line depends on
                        // getRespResult returning that type.
                        liebiao_liet = (ArrayList<SHGL_DWX_YWX>) result.getRespResult();
                        yiWeiXiu_adapter.addDatas(liebiao_liet);

                        // A full page means more rows may follow. With pageSize 20, a page of 20
                        // sets isHaveMore and turns load-more on, while a page of 13 clears it and
                        // the next pull-up closes without a request. A final page of exactly 20
                        // costs one more request, which comes back short.
                        if (liebiao_liet.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }

                        // Closes the spinner that matches the kind of load the last refresh
                        // callback started.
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
                // On failure, the error message is shown, the spinner chosen by isLoadMore is
                // closed, and a load-more page step is taken back so it can be requested again.
                MyPost.post(new Runnable() {
                    public void run() {
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // The guard keeps pageIndex from dropping below the first page.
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
