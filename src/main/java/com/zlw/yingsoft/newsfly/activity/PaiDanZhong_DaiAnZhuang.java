/*
 * Shows a paged list of installation orders in the dispatch stage, titled "安装排单中", filtered by the
 * search fields. Tapping a row opens the detail screen with that row's fields. onCreate reads
 * ANHAO, builds the views and wires the refresh listener. onStart, the search button,
 * pull-to-refresh and load-more each set pageIndex and then call GetPingShen, whose response is
 * appended to the adapter. The flags isLoadMore and isHaveMore are shared between the refresh
 * listener and the response callbacks: they decide which spinner to close and whether another page
 * is requested.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

public class PaiDanZhong_DaiAnZhuang extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;
    private EditText text1;//安装点名称
    private EditText text3;//邮编
    private EditText text4;//电话
    private EditText text5;//联系人
    private TextView text2;//申请安装日期
    private Button cz_anniu2;//查询
    private TextView sssanzhuangpaidian;

    /**
     * Taken from the launching Intent and passed on unchanged to the detail screen. getStringExtra
     * returns null when the extra is absent, so this default is then replaced by null.
     */
    private String ANHAO = "";

    /**
     * The CD, QB, ZD, XJ_ZD, DQJL, DZ and AZGZXQ fields hold the values of the most recently
     * tapped row. Each is used only to fill an Intent extra of the same name, so the detail screen
     * must read these exact keys.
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

    private String DQJL = "";//当前经理

    private String XJ_ZD1 = "";//销售业务员
    private String XJ_ZD2 = "";//销售手机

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

    private String ZD1 = "";
    private String ZD2 = "";
    private String ZD3 = "";
    private String DZ = "";
    private String AZGZXQ = "";

    private DatePicker date;//日期
    private Button btn_sure;//确定
    private Button btn_cancel;//取消
    private RecyclerView daianzhuang_list;
    private ShouHouGuanLi_DaiAnZhuang__adapter shouHouGuanLi_daiAnZhuang__adapter;

    /**
     * Chooses which spinner a response closes: true closes the load-more footer, false closes the
     * pull-to-refresh header. Only the two refresh callbacks change it, so onStart and search
     * requests finish with whatever mode was last set.
     */
    private boolean isLoadMore = true;
    /**
     * Set by each successful response when a full page arrived; onRefreshLoadMore requests the
     * next page only while it is true.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * Page numbers are 1-based and are sent to the server as text together with pageSize.
     */
    private int pageIndex = 1;
    /**
     * A page of exactly 20 rows is taken to mean more may follow. If the total is a multiple of
     * 20, the final load-more therefore fetches an empty page.
     */
    private int pageSize = 20;

    private MaterialRefreshLayout freshLayout;

    /**
     * Replaced by each response's result list, so it holds only the last page received, not the
     * whole list shown.
     */
    private ArrayList<ShouHouGuanLi_LieBiaoHuoQu> liebiao_liet = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daianzhuang);
        ANHAO = getIntent().getStringExtra("ANHAO");
        // initview must run first because it assigns freshLayout, which initRefresh configures.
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

        sssanzhuangpaidian = (TextView) findViewById(R.id.sssanzhuangpaidian);
        sssanzhuangpaidian.setText("安装排单中");

        daianzhuang_list = (RecyclerView) findViewById(R.id.daianzhuang_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        // A one-column grid laid out vertically, so rows appear as a plain list.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(PaiDanZhong_DaiAnZhuang.this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        daianzhuang_list.setLayoutManager(gridLayoutManager);
        daianzhuang_list.setItemAnimator(new DefaultItemAnimator());
        // The adapter also receives the logged-in staff number from getStaffno.
        shouHouGuanLi_daiAnZhuang__adapter = new ShouHouGuanLi_DaiAnZhuang__adapter(this, getStaffno());
        daianzhuang_list.setAdapter(shouHouGuanLi_daiAnZhuang__adapter);
        shouHouGuanLi_daiAnZhuang__adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, Object data) {
                // data is the row's ShouHouGuanLi_LieBiaoHuoQu item and is cast once per getter;
                // pos is not used.
                CD1 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getDocNo();
                CD2 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getCusNo();
                CD3 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getTAddress();
                CD4 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getTel();
                CD5 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getPostCode();
                CD6 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getLinkMan();
                CD7 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getLinkTel();
                CD8 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getMemo();
                CD9 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getBegDate();
                CD10 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getEndDate();
                CD11 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getIfMaster();
                CD12 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getCusName();
                CD13 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getCusDocNo();
                CD14 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getStkNameAll();
                CD15 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getSaleManPhone();

                // DQJL and XJ_ZD2 come from the same row; XJ_ZD2 repeats the phone stored in CD15.
                DQJL = ((ShouHouGuanLi_LieBiaoHuoQu) data).getStaffNo();
                XJ_ZD1 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getXSStaffNo();
                XJ_ZD2 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getSaleManPhone();

                ZD1 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getInStaffName();
                QB1 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getStaffName();
                QB3 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getWarrantyAmt();
                QB2 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getInstallType();
                QB4 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getTrnDate();
                QB5 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getWarrantyDate();
                QB6 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getIfSck();
                QB7 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getDLyaoqiu();
                QB8 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getQTyuans();
                QB9 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getIfJyq();
                QB10 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getIfQt();
                QB11 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getOrdersDate();
                QB12 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getYGBiaow();
                QB13 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getYGType();
                QB14 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getTSyangp();
                QB15= ((ShouHouGuanLi_LieBiaoHuoQu) data).getIfBjb();
                QB16= ((ShouHouGuanLi_LieBiaoHuoQu) data).getShQty();//收货数量
                QB17 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getLaterReason();//延期理由


                ZD2 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getInTel();
                ZD3 = ((ShouHouGuanLi_LieBiaoHuoQu) data).getInPostCode();
                DZ = ((ShouHouGuanLi_LieBiaoHuoQu) data).getInAddress();
                AZGZXQ = ((ShouHouGuanLi_LieBiaoHuoQu) data).getMalfunction();

                // An explicit Intent to ShouHouGuanLiXiangQing_PaiDanZhong; every value is passed
                // as a String extra.
                Intent intent = new Intent();

                intent.setClass(PaiDanZhong_DaiAnZhuang.this, ShouHouGuanLiXiangQing_PaiDanZhong.class);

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

                intent.putExtra("DQJL", DQJL);

                intent.putExtra("XJ_ZD1", XJ_ZD1);
                intent.putExtra("XJ_ZD2", XJ_ZD2);

                intent.putExtra("ZD1", ZD1);
                intent.putExtra("ZD2", ZD2);
                intent.putExtra("ZD3", ZD3);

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

                intent.putExtra("DZ", DZ);
                intent.putExtra("AZGZXQ", AZGZXQ);

                intent.putExtra("ANHAO", ANHAO);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on first display and again whenever the user returns from the detail
        // screen, so the list is reloaded from page 1 each time. Clearing the adapter first
        // matters because responses append rather than replace.
        pageIndex = 1;
        shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
        GetPingShen();

    }

    private void initRefresh() {
        // Enables the load-more gesture from the start, since isLoadMore is initially true.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageIndex = 1;
                // Marks this request as a refresh so its response closes the header spinner
                // instead of the footer.
                isLoadMore = false;
                shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
                GetPingShen();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Without a full previous page no request is sent; the footer spinner is simply
                // closed.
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
            case R.id.cz_anniu2:
                // Restarts from page 1 using the current filter fields, which GetPingShen reads
                // when it is called.
                pageIndex = 1;
                shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
                GetPingShen();
                break;
            case R.id.text2:
                // A new dialog and picker view are created on each tap; date, btn_sure and
                // btn_cancel are rebound to the newest one.
                final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);

                date = (DatePicker) view1.findViewById(R.id.date);
                btn_sure = (Button) view1.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);


                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // DatePicker months are zero-based
                        int month = date.getMonth() + 1;
                        // The month and day are zero-padded to two digits. A picker month index of
                        // 2 becomes 3 and then "03". Day 5 becomes "05", while day 11 stays "11".
                        String a = month > 9 ? month + "" : ("0" + month);
                        String b = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : ("0" + date.getDayOfMonth());
                        // Writes yyyy-MM-dd into text2, which GetPingShen then sends as the date
                        // filter.
                        text2.setText(date.getYear() + "-" + a + "-" + b);
                        dBuilder.dismiss();
                    }
                });

                dBuilder.setContentView(view1);
                dBuilder.show();
                break;
        }
    }

    //获取派单中的列表
    private void GetPingShen() {

        // Arguments in order: staff number, an empty string, text4 (phone), "1", the page index,
        // the page size, text2 (date), text1 (installation point name), text5 (contact) and text3
        // (postcode). The fields are read at call time, so edits made between pages change the
        // filter of later pages.
        ShouHouGuanLi_LieBiaoHuoQu1 shouHouGuanLi_liebiaohuoqu = new ShouHouGuanLi_LieBiaoHuoQu1(getStaffno(),
                "",
                text4.getText().toString(),
                "1",
                "" + pageIndex,
                "" + pageSize,
                text2.getText().toString(),
                text1.getText().toString(),
                text5.getText().toString(),
                text3.getText().toString());
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(shouHouGuanLi_liebiaohuoqu, new RequestListener<ShouHouGuanLi_LieBiaoHuoQu>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_LieBiaoHuoQu> baseResultEntity, IRequest<?> iRequest) {
                // Both callbacks do their work inside a Runnable given to MyPost.post rather than
                // directly in the listener.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        liebiao_liet = (ArrayList<ShouHouGuanLi_LieBiaoHuoQu>) baseResultEntity.getRespResult();
                        // The page is appended to what the adapter already shows; the callers
                        // clear the adapter beforehand when starting again from page 1.
                        shouHouGuanLi_daiAnZhuang__adapter.addDatas(liebiao_liet);
                        // For example, 20 rows set isHaveMore and re-enable load-more, while 13
                        // rows clear it. Load-more is not disabled in that case; the next pull
                        // just closes the footer.
                        if (liebiao_liet.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Exactly one spinner is closed, picked by the mode of the last refresh
                        // gesture.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();//结束加载下一页
                        } else {
                            freshLayout.finishRefresh();//结束刷新
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The exception's message is shown as a toast.
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // The page advance is undone so the next load-more retries the page
                            // that failed. For example, a failed page 3 rolls pageIndex back to 2,
                            // and the next pull asks for 3 again. The guard keeps the index at 1
                            // or above.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();//结束加载下一页
                        } else {
                            freshLayout.finishRefresh();//结束刷新
                        }
                    }
                });
            }
        });
    }


}
