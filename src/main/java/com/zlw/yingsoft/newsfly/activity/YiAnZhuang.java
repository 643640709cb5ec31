/*
 * Shows a pull-to-refresh list of records for the current staff number. The list is fetched page
 * by page through NewSender_CRM and filtered by what is typed in text1, text3, text4 and text5 and
 * by a date picked into text2. onStart, the search button and pull-down each reset to page 1,
 * clear the adapter and call GetPingShen, while pull-up asks for the next page only when the last
 * page came back full. These handlers share pageIndex, isLoadMore, isHaveMore and listGeneration
 * with GetPingShen, and a generation counter drops replies that belong to a list that has since
 * been reset. Tapping a row copies its fields into intent extras and opens
 * ShouHouGuanLiXiangQing_YAZ.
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
import com.zlw.yingsoft.newsfly.adapter.YiAnZhuang__adapter;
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

public class YiAnZhuang extends BaseActivity implements View.OnClickListener
{


    /**
     * Read from the launching intent's "ANHAO" extra in onCreate, so it is null if that extra is
     * missing. It is passed unchanged to the detail screen with every row tap.
     */
    private String ANHAO = "";

    private ImageView fanhui_;

    private TextView text2;

    private EditText text1, text3, text4, text5;

    private Button cz_anniu2;

    private RecyclerView daianzhuang_list;
    private YiAnZhuang__adapter yiAnZhuang__adapter;
    private MaterialRefreshLayout freshLayout;

    /**
     * These fields only relay values: the row-click handler fills them from the tapped entity and
     * then puts each one into an extra of the same name.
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
    private String DQJL = "";
    private String XJ_ZD1 = "";
    private String XJ_ZD2 = "";
    private String FY = "";
    private String ZD1 = "";
    private String ZD2 = "";
    private String ZD3 = "";
    private String DZ = "";
    private String AZGZXQ = "";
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


    /**
     * True means the next reply or error finishes a pull-up load, and false means it finishes a
     * pull-down refresh. It starts true and only the two refresh callbacks change it, so loads
     * from onStart and from the search button use whatever value the last gesture left.
     */
    private boolean isLoadMore = true;
    /**
     * Set by each received page. It is true only when the page held exactly pageSize rows, and
     * that is the only case in which pull-up sends another request.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * One-based page number sent with the request. It is reset to 1 for every fresh list,
     * increased by pull-up, and stepped back by one when a pull-up load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Bumped each time a page-1 request starts. A reply whose captured generation differs from it
     * is ignored, so a slow reply for an old list is not appended to a new one.
     */
    private int listGeneration = 0;
    /**
     * Holds the rows of the most recently accepted page only; the adapter keeps the accumulated
     * list.
     */
    private ArrayList<ShouHouGuanLi_LieBiaoHuoQu> liebiao_liet = new ArrayList<>();

    // 选择时间控件
    private DatePicker date;
    // 按钮
    private Button btn_cancel;
    /**
     * Like date and btn_cancel, this is reassigned from a newly inflated dialog every time text2
     * is tapped.
     */
    private Button btn_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yianzhuang);
        ANHAO = getIntent().getStringExtra("ANHAO");
        initview();
        // initRefresh uses freshLayout, which initview looks up, so initview must run first.
        initRefresh();
    }

    private void initview()
    {

        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        text1 = findViewById(R.id.text1);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);

        text2 = findViewById(R.id.text2);
        text2.setOnClickListener(this);

        cz_anniu2 = findViewById(R.id.cz_anniu2);
        cz_anniu2.setOnClickListener(this);

        daianzhuang_list = findViewById(R.id.daianzhuang_list);
        freshLayout = findViewById(R.id.freshLayout);

        // A span count of 1 with vertical orientation lays the rows out as a single-column list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(OrientationHelper.VERTICAL);      // 设置滚动方向
        manager.setSmoothScrollbarEnabled(true);
        daianzhuang_list.setLayoutManager(manager);
        daianzhuang_list.setItemAnimator(new DefaultItemAnimator());
        yiAnZhuang__adapter = new YiAnZhuang__adapter(YiAnZhuang.this, getStaffno());
        daianzhuang_list.setAdapter(yiAnZhuang__adapter);

        yiAnZhuang__adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int pos, Object data)
            {
                // The adapter hands back the row object, which is cast to the entity type whose
                // getters fill the extras below.
                ShouHouGuanLi_LieBiaoHuoQu liebiaohuoqu = (ShouHouGuanLi_LieBiaoHuoQu) data;

                CD1 = liebiaohuoqu.getDocNo();
                CD2 = liebiaohuoqu.getCusNo();
                CD3 = liebiaohuoqu.getTAddress();
                CD4 = liebiaohuoqu.getTel();
                CD5 = liebiaohuoqu.getPostCode();
                CD6 = liebiaohuoqu.getLinkMan();
                CD7 = liebiaohuoqu.getLinkTel();
                CD8 = liebiaohuoqu.getMemo();
                CD9 = liebiaohuoqu.getBegDate();
                CD10 = liebiaohuoqu.getEndDate();
                CD11 = liebiaohuoqu.getIfMaster();
                CD12 = liebiaohuoqu.getCusName();
                CD13 = liebiaohuoqu.getCusDocNo();
                CD14 = liebiaohuoqu.getStkNameAll();
                DQJL = liebiaohuoqu.getStaffNo();
                XJ_ZD1 = liebiaohuoqu.getXSStaffNo();
                XJ_ZD2 = liebiaohuoqu.getSaleManPhone();
                FY = liebiaohuoqu.getAZAmount();
                ZD1 = liebiaohuoqu.getInStaffName();
                ZD2 = liebiaohuoqu.getInTel();
                ZD3 = liebiaohuoqu.getInPostCode();
                DZ = liebiaohuoqu.getInAddress();
                AZGZXQ = liebiaohuoqu.getMalfunction();
                QB1 = liebiaohuoqu.getStaffName();
                QB3 = liebiaohuoqu.getWarrantyAmt();
                QB2 = liebiaohuoqu.getInstallType();
                QB4 = liebiaohuoqu.getTrnDate();
                QB5 = liebiaohuoqu.getWarrantyDate();
                QB6 = liebiaohuoqu.getIfSck();
                QB7 = liebiaohuoqu.getDLyaoqiu();
                QB8 = liebiaohuoqu.getQTyuans();
                QB9 = liebiaohuoqu.getIfJyq();
                QB10 = liebiaohuoqu.getIfQt();
                QB11 = liebiaohuoqu.getOrdersDate();
                QB12 = liebiaohuoqu.getYGBiaow();
                QB13 = liebiaohuoqu.getYGType();
                QB14 = liebiaohuoqu.getTSyangp();
                QB15 = liebiaohuoqu.getIfBjb();
                QB16 = liebiaohuoqu.getShQty();
                QB17 = liebiaohuoqu.getLaterReason();

                // Forty of the 41 extras are strings taken from the tapped row; ANHAO comes from
                // this screen's own intent.
                Intent intent = new Intent();
                intent.setClass(YiAnZhuang.this, ShouHouGuanLiXiangQing_YAZ.class);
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
                intent.putExtra("DQJL", DQJL);
                intent.putExtra("XJ_ZD1", XJ_ZD1);
                intent.putExtra("XJ_ZD2", XJ_ZD2);
                intent.putExtra("FY", FY);
                intent.putExtra("ZD1", ZD1);
                intent.putExtra("ZD2", ZD2);
                intent.putExtra("ZD3", ZD3);
                intent.putExtra("DZ", DZ);
                intent.putExtra("AZGZXQ", AZGZXQ);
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
                startActivity(intent);

            }
        });
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // This runs on every return to the foreground, including coming back from the detail
        // screen, so the list is reloaded from page 1. The adapter is cleared first so the new
        // first page is not appended after old rows.
        pageIndex = 1;
        yiAnZhuang__adapter.removeAllDatas();
        GetPingShen();
    }

    /**
     * 初始化刷新
     */
    private void initRefresh()
    {
        // isLoadMore starts true, so pull-up is enabled from the start.
        freshLayout.setLoadMore(isLoadMore);

        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener()
        {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout)
            {
                pageIndex = 1;
                // Marks the coming reply as a refresh, so GetPingShen's callbacks end the
                // pull-down spinner rather than the pull-up one.
                isLoadMore = false;
                yiAnZhuang__adapter.removeAllDatas();
                GetPingShen();

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout)
            {
                super.onRefreshLoadMore(materialRefreshLayout);

                // isHaveMore comes from the previous reply. If that page was not full, no request
                // is sent and only the spinner is stopped.
                if (isHaveMore)
                {
                    pageIndex++;
                    isLoadMore = true;
                    GetPingShen();
                }
                else
                {
                    freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            case R.id.fanhui_:
                finish();
                break;

            case R.id.text2:

                // A new dialog and view are built on each tap, and the two buttons' listeners
                // close over this dialog.
                final Dialog dBuilder = new Dialog(YiAnZhuang.this, R.style.DialogStyle);
                View dialogView = LayoutInflater.from(YiAnZhuang.this).inflate(R.layout.dialog_date, null);

                date = (DatePicker) dialogView.findViewById(R.id.date);
                btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);
                btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);

                btn_cancel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dBuilder.dismiss();
                    }
                });

                btn_sure.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        // getMonth is zero-based, so the value is padded, parsed back to an int
                        // and then increased by one. For month index 2, the padded "02" parses to
                        // 2 and gives "3" with no leading zero, while day 5 gives "05".
                        String monthOfYear = Integer.parseInt(date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth()) + 1 + "";

                        String dayOfMonth = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();

                        // GetPingShen reads this text as one of its filter arguments, but picking
                        // a date does not itself reload the list.
                        text2.setText(date.getYear() + "-" + monthOfYear + "-" + dayOfMonth);

                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(dialogView);
                dBuilder.show();

                break;

            case R.id.cz_anniu2:
                // Starts a new search with the current filter fields, from page 1 and with the
                // adapter cleared; isLoadMore is left unchanged.
                pageIndex = 1;
                yiAnZhuang__adapter.removeAllDatas();
                GetPingShen();

                break;
            default:
                break;
        }
    }

    // 获取列表数据
    private void GetPingShen()
    {
        // Only a page-1 request starts a new generation. Pull-up pages keep the current one, so
        // their replies are still accepted.
        if (pageIndex == 1)
        {
            listGeneration++;
        }
        // Captured so the callbacks can tell whether the list was reset after this request was
        // sent. For example, a pull-up for page 3 captures generation 1; the user then taps
        // search, which raises listGeneration to 2, so the page-3 reply is dropped.
        final int generation = listGeneration;
        // The request carries, in this order: the staff number, an empty string, the text4 filter,
        // a fixed "3", the page number and page size as strings, the text2 date, and the text1,
        // text5 and text3 filters.
        ShouHouGuanLi_LieBiaoHuoQu1 cs_cuxiaopingshenliebiao = new ShouHouGuanLi_LieBiaoHuoQu1(getStaffno(), "", text4.getText().toString(), "3", pageIndex + "", pageSize + "", text2.getText().toString(), text1.getText().toString(), text5.getText().toString(), text3.getText().toString());


        new NewSender_CRM().send(cs_cuxiaopingshenliebiao, new RequestListener<ShouHouGuanLi_LieBiaoHuoQu>()
        {

            @Override
            public void onError(final java.lang.Exception e, IRequest<?> request)
            {
                // UI updates from both callbacks are handed to MyPost.post rather than run
                // directly inside the callback.
                MyPost.post(new Runnable()
                {
                    public void run()
                    {
                        showToast(e.getMessage());
                        if (isLoadMore)
                        {
                            // A failed pull-up undoes its page increment, so the next pull-up asks
                            // for the same page again; pageIndex is never taken below 1.
                            if (pageIndex > 1)
                            {
                                pageIndex--;
                            }
                            freshLayout.finishRefreshLoadMore();
                        }
                        else
                        {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }

            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_LieBiaoHuoQu> entity, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    public void run()
                    {
                        if (generation != listGeneration)
                        {
                            return;
                        }
                        // The response list is cast to ArrayList and appended, so each accepted
                        // page adds its rows after those already shown.
                        liebiao_liet = (ArrayList<ShouHouGuanLi_LieBiaoHuoQu>) entity.getRespResult();
                        yiAnZhuang__adapter.addDatas(liebiao_liet);

                        // With pageSize 20, a reply of 20 rows enables a further pull-up, while a
                        // reply of 7 rows ends paging until the list is reset. A final page of
                        // exactly 20 rows therefore leads to one more request.
                        if (liebiao_liet.size() == pageSize)
                        {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        }
                        else
                        {
                            isHaveMore = false;
                        }

                        // Ends whichever spinner matches the gesture recorded in isLoadMore.
                        if (isLoadMore)
                        {
                            // 加载更多
                            freshLayout.finishRefreshLoadMore();
                        }
                        else
                        {
                            // 下拉刷新
                            freshLayout.finishRefresh();
                        }

                    }
                });
            }
        });
    }
}
