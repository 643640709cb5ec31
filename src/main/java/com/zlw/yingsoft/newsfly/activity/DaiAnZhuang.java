/*
 * Shows a paged, searchable list of after-sales records fetched from the CRM service, and opens a
 * detail screen for the row that is tapped. GetPingShen builds its request from the four search
 * boxes, the picked date text, the staff number and the current page, then appends the returned
 * page to the adapter. onStart, the query button and pull-to-refresh each reset to page 1 and
 * clear the adapter before fetching, while load-more only advances the page. The flags isLoadMore
 * and isHaveMore are shared by the refresh listener and the response callbacks: they decide which
 * spinner to stop and whether another page may be requested.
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
import com.zlw.yingsoft.newsfly.adapter.ShouHouGuanLi_DaiAnZhuang__adapter;
import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_LieBiaoHuoQu;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_LieBiaoHuoQu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.util.ArrayList;

public class DaiAnZhuang extends BaseActivity implements View.OnClickListener {//待安装
    private RecyclerView daianzhuang_list;//列表
    private ImageView fanhui_;//返回
    private EditText text1, text3, text4, text5;
    private TextView text2;//日期，点击选择
    private Button cz_anniu2;//查询
    private DatePicker date;
    private Button btn_sure, btn_cancel;
    private MaterialRefreshLayout freshLayout;
    private ShouHouGuanLi_DaiAnZhuang__adapter shouHouGuanLi_daiAnZhuang__adapter;
    /**
     * These fields hold the values copied from a tapped row just before they are put into the
     * detail intent; among them only ANHAO comes from the launching intent instead.
     */
    private String ANHAO = "", CD1 = "", CD2 = "", CD3 = "", CD4 = "", CD5 = "", CD6 = "", CD7 = "", CD8 = "",
            CD9 = "", CD10 = "", CD11 = "", CD12 = "", CD13 = "", CD14 = "", CD15 = "", CD16 = "", XJ_ZD1 = "", XJ_ZD2 = "",
            FY = "", ZD1 = "", ZD2 = "", ZD3 = "", DZ = "", AZGZXQ = "", WXLX = "", QB1 = "", QB2 = "", QB3 = "", QB4 = "", QB5 = "",
            QB6 = "", QB7 = "", QB8 = "", QB9 = "", QB10 = "", QB11 = "", QB12 = "", QB13 = "", QB14 = "", QB15 = "", QB16 = "",
            QB17 = "";

    /**
     * Tells the response handlers which spinner to stop: true after a load-more and false after a
     * pull refresh. It starts true, and onStart and the query button leave it unchanged, so the
     * first load ends with finishRefreshLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Set only when the last page came back full, meaning exactly pageSize rows; load-more
     * requests another page only while this is true.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daianzhuang);
        // ANHAO is taken from the launching screen and forwarded unchanged to the detail screen
        // under the same key.
        ANHAO = getIntent().getStringExtra("ANHAO");

        // initview must run first, because initRefresh uses freshLayout and onStart uses the
        // adapter, and both are looked up or created there.
        initview();
        initRefresh();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        text1 = (EditText) findViewById(R.id.text1);
        text3 = (EditText) findViewById(R.id.text3);
        text4 = (EditText) findViewById(R.id.text4);
        text5 = (EditText) findViewById(R.id.text5);
        text2 = (TextView) findViewById(R.id.text2);
        text2.setOnClickListener(this);
        cz_anniu2 = (Button) findViewById(R.id.cz_anniu2);
        cz_anniu2.setOnClickListener(this);
        daianzhuang_list = (RecyclerView) findViewById(R.id.daianzhuang_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        //网格
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        //设置滚动方向
        manager.setOrientation(OrientationHelper.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        daianzhuang_list.setLayoutManager(manager);
        daianzhuang_list.setItemAnimator(new DefaultItemAnimator());
       // The adapter receives the logged-in staff number. It is also kept in a field so that
       // onStart, the refresh listener and the response handlers can clear and fill it.
       final ShouHouGuanLi_DaiAnZhuang__adapter shouHouGuanLi_daiAnZhuang_adapter = new ShouHouGuanLi_DaiAnZhuang__adapter(this, getStaffno());
        this.shouHouGuanLi_daiAnZhuang__adapter = shouHouGuanLi_daiAnZhuang_adapter;
        daianzhuang_list.setAdapter(shouHouGuanLi_daiAnZhuang_adapter);
        shouHouGuanLi_daiAnZhuang_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The clicked data is cast to the list entity, so the adapter must hand back
                // ShouHouGuanLi_LieBiaoHuoQu items. Some values go out twice: the sales phone as
                // both CD15 and XJ_ZD2, and the late reason as both CD16 and QB17.
                ShouHouGuanLi_LieBiaoHuoQu entity = (ShouHouGuanLi_LieBiaoHuoQu) data;
                CD1 = entity.getDocNo();
                CD2 = entity.getCusNo();
                CD3 = entity.getTAddress();
                CD4 = entity.getTel();
                CD5 = entity.getPostCode();
                CD6 = entity.getLinkMan();
                CD7 = entity.getLinkTel();
                CD8 = entity.getMemo();
                CD9 = entity.getBegDate();
                CD10 = entity.getEndDate();
                CD11 = entity.getIfMaster();
                CD12 = entity.getCusName();
                CD13 = entity.getCusDocNo();
                CD14 = entity.getStkNameAll();
                CD15 = entity.getSaleManPhone();
                CD16 = entity.getLaterReason();

                QB1=entity.getStaffName();
                QB3=entity.getWarrantyAmt();
                QB2=entity.getInstallType();
                QB4=entity.getTrnDate();
                QB5=entity.getWarrantyDate();
                QB6=entity.getIfSck();
                QB7=entity.getDLyaoqiu();
                QB8=entity.getQTyuans();
                QB9=entity.getIfJyq();
                QB10=entity.getIfQt();
                QB11=entity.getOrdersDate();
                QB12=entity.getYGBiaow();
                QB13=entity.getYGType();
                QB14=entity.getTSyangp();
                QB15=entity.getIfBjb();
                QB16=entity.getShQty();
                QB17=entity.getLaterReason();




                XJ_ZD1 = entity.getXSStaffNo();
                XJ_ZD2 = entity.getSaleManPhone();
                FY = entity.getAZAmount();
                ZD1 = entity.getInStaffName();
                ZD2 = entity.getInTel();
                ZD3 = entity.getInPostCode();
                DZ = entity.getInAddress();
                AZGZXQ = entity.getMalfunction();
                WXLX = entity.getQuestionType();

                // Each value is passed as a string extra keyed by its field name, so the detail
                // screen must read the same keys.
                Intent intent = new Intent();
                intent.setClass(DaiAnZhuang.this, ShouHouGuanLiXiangQing_DAZ.class);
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
                intent.putExtra("XJ_ZD1", XJ_ZD1);
                intent.putExtra("XJ_ZD2", XJ_ZD2);
                intent.putExtra("FY", FY);
                intent.putExtra("ZD1", ZD1);
                intent.putExtra("ZD2", ZD2);
                intent.putExtra("ZD3", ZD3);
                intent.putExtra("DZ", DZ);
                intent.putExtra("AZGZXQ", AZGZXQ);
                intent.putExtra("ANHAO", ANHAO);
                intent.putExtra("WXLX", WXLX);
                intent.putExtra("QB1",QB1);
                intent.putExtra("QB2",QB2);
                intent.putExtra("QB3",QB3);
                intent.putExtra("QB4",QB4);
                intent.putExtra("QB5",QB5);
                intent.putExtra("QB6",QB6);
                intent.putExtra("QB7",QB7);
                intent.putExtra("QB8",QB8);
                intent.putExtra("QB9",QB9);
                intent.putExtra("QB10",QB10);
                intent.putExtra("QB11",QB11);
                intent.putExtra("QB12",QB12);
                intent.putExtra("QB13",QB13);
                intent.putExtra("QB14",QB14);
                intent.putExtra("QB15",QB15);
                intent.putExtra("QB16",QB16);
                intent.putExtra("QB17",QB17);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity is started or restarted, so the list is refetched from page
        // 1. The adapter is cleared first because responses are appended with addDatas.
        pageIndex = 1;
        shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
        GetPingShen();
    }

    /**
     * 上拉加载更多
     */
    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);//刷新时加载更多按钮的显示与隐藏
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull refresh restarts at page 1 and clears isLoadMore, so the response stops
                // the refresh spinner rather than the load-more one.
                pageIndex = 1;
                isLoadMore = false;
                shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
                GetPingShen();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // When no further page is known, the spinner is stopped at once without a request.
                // Otherwise the next page is fetched: for example, after pages 1 and 2 each
                // returned 20 rows, page 3 is requested.
                if (isHaveMore) {
                    pageIndex += 1;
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
            case R.id.cz_anniu2:
                // Reruns the search from page 1 with the current box contents and discards the
                // rows already shown.
                pageIndex = 1;
                shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
                GetPingShen();
                break;
            case R.id.text2:
                // A new date dialog is built on every tap, and date, btn_sure and btn_cancel are
                // reassigned to that dialog's views each time.
                final Dialog dBuilder = new Dialog(DaiAnZhuang.this, R.style.DialogStyle);
                View dialog_password = LayoutInflater.from(DaiAnZhuang.this).inflate(R.layout.dialog_date, null);
                date = (DatePicker) dialog_password.findViewById(R.id.date);
                btn_sure = (Button) dialog_password.findViewById(R.id.btn_sure);
                btn_cancel = (Button) dialog_password.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // DatePicker months count from zero, so one is added. The zero padding is
                        // lost through parseInt: getMonth 3 gives "03", then 4, then the text "4".
                        // The day keeps its padding, so day 5 becomes "05".
                        String month = "" + (Integer.parseInt(date.getMonth()>9?""+date.getMonth():"0"+date.getMonth()) + 1);
                        String day = "" + (date.getDayOfMonth()>9?""+date.getDayOfMonth():"0"+date.getDayOfMonth());
                        // The year-month-day text written here is read back by GetPingShen as a
                        // search filter.
                        text2.setText((date.getYear() + "-" + month + "-" + day));
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(dialog_password);
                dBuilder.show();
                break;
        }
    }


    /**
     * 列表读取方法
     */

    private ArrayList<ShouHouGuanLi_LieBiaoHuoQu> liebiao_liet = new ArrayList<>();

    private void GetPingShen() {
        // The arguments are, in order: the staff number, an empty string, text4, the fixed "2",
        // the page number and page size as strings, the date text, then text1, text5 and text3.
        // The box order differs from their numbering.
        ShouHouGuanLi_LieBiaoHuoQu1 shouHouGuanLi_liebiaohuoqu_shenpi_1 = new ShouHouGuanLi_LieBiaoHuoQu1(getStaffno(), "", text4.getText().toString(),
                "2", pageIndex + "", pageSize + "", text2.getText().toString(), text1.getText().toString(),
                text5.getText().toString(), text3.getText().toString());

        new NewSender_CRM().send(shouHouGuanLi_liebiaohuoqu_shenpi_1, new RequestListener<ShouHouGuanLi_LieBiaoHuoQu>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_LieBiaoHuoQu> result, IRequest<?> request) {
                // All list and spinner updates run inside the Runnable handed to MyPost.post
                // rather than directly in the network callback.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        liebiao_liet = (ArrayList<ShouHouGuanLi_LieBiaoHuoQu>) result.getRespResult();
                        shouHouGuanLi_daiAnZhuang__adapter.addDatas(liebiao_liet);
                        // A full page of 20 rows means another page may exist, while a shorter
                        // one, such as 7 rows, ends paging. Load-more is re-enabled on a full page
                        // but not turned off on a short one; after a short page, the next
                        // load-more just stops immediately.
                        if (liebiao_liet.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else
                            isHaveMore = false;

                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {

                            freshLayout.finishRefresh();
                        }

                    }
                });
            }

            // On a failed request a toast is shown, and the running refresh spinner is stopped
            // here.
            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        // After a failed load-more the page number is stepped back, so a retry
                        // asks for the same page. A failure on page 3 leaves pageIndex at 2, and
                        // the next load-more requests 3 again. Page 1 is never decremented.
                        if (isLoadMore) {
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
