/*
 * Shows a paged, filterable list of records for the current staff number and opens a detail screen
 * for whichever record is tapped. GetPingShen builds a request from the staff number, the four
 * text filters, the date label and the paging fields, sends it through NewSender_CRM, and appends
 * each returned page to the adapter. onStart, the search button and pull-to-refresh all reset
 * pageIndex to 1 and empty the adapter before calling it, while load-more only advances pageIndex
 * when the last page came back full. The flags isLoadMore and isHaveMore are shared between these
 * entry points and the reply handlers, which use them to choose which spinner to close and whether
 * another page may be asked for.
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

/**
 * One onClick switch handles the back icon, the search button and the date label, since each of
 * them registers this activity as its listener.
 */
public class WenTi_AnZhuang extends BaseActivity implements View.OnClickListener {
    /**
     * text1, text3, text4 and text5 are free-text filters and text2 shows the picked date; all
     * five are read again by GetPingShen on every request, so a changed filter only takes effect
     * on the next load.
     */
    private EditText text1;
    private EditText text3;
    private EditText text4;
    private EditText text5;
    private TextView text2;
    private Button cz_anniu2;
    /**
     * Date dialog, built anew on each tap of text2 and closed by either of its buttons.
     */
    private Dialog dBuilder;
    private RecyclerView daianzhuang_list;
    private MaterialRefreshLayout freshLayout;
    /**
     * Holds every page loaded so far; it is emptied before each page-1 load so that pages are
     * never appended onto an older result set.
     */
    private ShouHouGuanLi_DaiAnZhuang__adapter shouHouGuanLi_daiAnZhuang__adapter;
    private TextView sssanzhuangpaidian;
    /**
     * Read from the launching intent in onCreate and forwarded unchanged to the detail screen
     * under the same key.
     */
    private String ANHAO = "";
    /**
     * CD1 to CD15 and the fields below them are overwritten from the tapped record on each click
     * and sent to the detail screen as extras whose keys equal the field names.
     */
    private String CD1 = "";
    private String CD2 = "";
    private String CD3 = "";
    private String CD4 = "";
    private String CD5 = "";
    private String CD6 = "";
    private String  CD7 = "";
    private String CD8= "";
    private String CD9= "";
    private String CD10= "";
    private String CD11= "";
    private String CD12 = "";
    private String  CD13= "";

    private String CD14= "";
    private String CD15= "";

    //当前记录
    private String DQJL = "";
    private String XJ_ZD1  = "";
    private String XJ_ZD2  = "";
    //终端
    private String ZD1  = "";
    private String ZD2  = "";
    private String ZD3  = "";
    private String DZ  = "";

    //安装故障详情
    private String AZGZXQ = "";
    //问题类型
    private String WXLX = "";
    /**
     * QB17 and CD15 are both filled from getLaterReason(), so the detail screen receives that
     * value twice.
     */
    private String QB1  = "";
    private String QB2 = "";
    private String QB3 = "";
    private String QB4 = "";
    private String QB5  = "";
    private String QB6 = "";
    private String QB7 = "";
    private String QB8  = "";
    private String QB9 = "";
    private String QB10 = "";
    private String QB11  = "";
    private String QB12 = "";
    private String QB13 = "";
    private String QB14  = "";
    private String QB15 = "";
    private String QB16 = "";
    private String QB17  = "";
    private ImageView fanhui_;

    /**
     * Page number sent with each request, counting from 1: it is reset to 1 by refresh, search and
     * onStart, raised by load-more, and stepped back when a load-more request fails.
     */
    private int pageIndex = 1;
    /**
     * A reply holding exactly this many rows is taken to mean another page may exist; 20 rows
     * gives isHaveMore true, while 19 gives false.
     */
    private int pageSize = 20;
    /**
     * Set only by the reply handler; load-more asks for the next page only while this is true.
     */
    private boolean isHaveMore = false;
    /**
     * Tells the reply handlers which spinner to close. It starts true, so the first load from
     * onStart closes the load-more spinner; pull-to-refresh sets it false, load-more sets it true,
     * and the search button leaves it as it was.
     */
    private boolean isLoadMore = true;
    private boolean isZhongBiao = false;
    private Button btn_sure;
    private DatePicker date;
    private Button btn_cancel;
    /**
     * Holds only the most recent page received, replaced on each reply; the adapter keeps the full
     * list.
     */
    private ArrayList<ShouHouGuanLi_LieBiaoHuoQu>  liebiao_liet =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenti_anzhuang);
        // getStringExtra returns null when the launching intent lacks this key, in which case null
        // replaces the empty default.
        ANHAO = getIntent().getStringExtra("ANHAO");
        // initview must run first because initRefresh uses freshLayout, which initview assigns;
        // the first data load is left to onStart.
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

        // A grid of one column, laid out vertically, so the records appear as a single scrolling
        // list.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this,1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        daianzhuang_list.setLayoutManager(gridLayoutManager);
        daianzhuang_list.setItemAnimator(new DefaultItemAnimator());

        // The adapter gets the same staff number that GetPingShen sends in each request.
        shouHouGuanLi_daiAnZhuang__adapter = new ShouHouGuanLi_DaiAnZhuang__adapter(this,getStaffno());
        daianzhuang_list.setAdapter(shouHouGuanLi_daiAnZhuang__adapter);

        shouHouGuanLi_daiAnZhuang__adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, Object o) {
                // The adapter's items are the records that GetPingShen added, so the clicked
                // object is cast back to that type before its getters are read.
                ShouHouGuanLi_LieBiaoHuoQu shouHouGuanLi_lieBiaoHuoQu = (ShouHouGuanLi_LieBiaoHuoQu) o;
                CD1 = shouHouGuanLi_lieBiaoHuoQu.getDocNo();
                CD2 = shouHouGuanLi_lieBiaoHuoQu.getCusNo();
                CD3 = shouHouGuanLi_lieBiaoHuoQu.getTAddress();
                CD4 = shouHouGuanLi_lieBiaoHuoQu.getTel();
                CD5 = shouHouGuanLi_lieBiaoHuoQu.getPostCode();
                CD6 = shouHouGuanLi_lieBiaoHuoQu.getLinkMan();
                CD7 = shouHouGuanLi_lieBiaoHuoQu.getLinkTel();
                CD8 = shouHouGuanLi_lieBiaoHuoQu.getMemo();
                CD9 = shouHouGuanLi_lieBiaoHuoQu.getBegDate();
                CD10 = shouHouGuanLi_lieBiaoHuoQu.getEndDate();
                CD11 = shouHouGuanLi_lieBiaoHuoQu.getIfMaster();
                CD12 = shouHouGuanLi_lieBiaoHuoQu.getCusName();
                CD13 = shouHouGuanLi_lieBiaoHuoQu.getCusDocNo();
                CD14 = shouHouGuanLi_lieBiaoHuoQu.getStkNameAll();
                CD15 = shouHouGuanLi_lieBiaoHuoQu.getLaterReason();

                //当前记录
                DQJL = shouHouGuanLi_lieBiaoHuoQu.getStaffNo();
                XJ_ZD1  = shouHouGuanLi_lieBiaoHuoQu.getXSStaffNo();
                XJ_ZD2  = shouHouGuanLi_lieBiaoHuoQu.getSaleManPhone();
                //终端
                ZD1  = shouHouGuanLi_lieBiaoHuoQu.getInStaffName();
                ZD2  = shouHouGuanLi_lieBiaoHuoQu.getInTel();
                ZD3  = shouHouGuanLi_lieBiaoHuoQu.getInPostCode();
                DZ  = shouHouGuanLi_lieBiaoHuoQu.getInAddress();

                //安装故障详情
                AZGZXQ = shouHouGuanLi_lieBiaoHuoQu.getMalfunction();
                //问题类型
                WXLX = shouHouGuanLi_lieBiaoHuoQu.getQuestionType();
                QB1  = shouHouGuanLi_lieBiaoHuoQu.getStaffName();
                QB3 = shouHouGuanLi_lieBiaoHuoQu.getWarrantyAmt();
                QB2 = shouHouGuanLi_lieBiaoHuoQu.getInstallType();
                QB4= shouHouGuanLi_lieBiaoHuoQu.getTrnDate();
                QB5  = shouHouGuanLi_lieBiaoHuoQu.getWarrantyDate();
                QB6 = shouHouGuanLi_lieBiaoHuoQu.getIfSck();
                QB7 = shouHouGuanLi_lieBiaoHuoQu.getDLyaoqiu();
                QB8  = shouHouGuanLi_lieBiaoHuoQu.getQTyuans();
                QB9 = shouHouGuanLi_lieBiaoHuoQu.getIfJyq();
                QB10 = shouHouGuanLi_lieBiaoHuoQu.getIfQt();
                QB11  = shouHouGuanLi_lieBiaoHuoQu.getOrdersDate();
                QB12 = shouHouGuanLi_lieBiaoHuoQu.getYGBiaow();
                QB13 = shouHouGuanLi_lieBiaoHuoQu.getYGType();
                QB14  = shouHouGuanLi_lieBiaoHuoQu.getTSyangp();
                QB15 = shouHouGuanLi_lieBiaoHuoQu.getIfBjb();
                QB16 = shouHouGuanLi_lieBiaoHuoQu.getShQty();
                QB17 = shouHouGuanLi_lieBiaoHuoQu.getLaterReason();

                // The detail screen receives every value as a separate string extra; a key renamed
                // here must also be renamed where the detail screen reads it.
                Intent intent = new Intent();
                intent.setClass(WenTi_AnZhuang.this, WenTi_AnZhuang_XiangQing.class);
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
                intent.putExtra("DZ", DZ);
                intent.putExtra("AZGZXQ", AZGZXQ);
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
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on first display and again after the user returns from the detail screen,
        // so each return discards the loaded pages and reloads from page 1.
        pageIndex = 1;
        shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
        GetPingShen();

    }
    private void initRefresh() {
        // isLoadMore is still true here, so load-more is turned on from the start.
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing isLoadMore makes the reply handlers close the refresh spinner instead
                // of the load-more one.
                pageIndex = 1;
                isLoadMore = false;
                shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
                GetPingShen();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // When the previous page was short, no request is sent and the spinner is simply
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_:
                finish();
                break;
            case R.id.cz_anniu2:
                // A new search uses whatever the filter boxes hold now, starting again from page 1
                // with an empty list.
                pageIndex = 1;
                shouHouGuanLi_daiAnZhuang__adapter.removeAllDatas();
                GetPingShen();
                break;
            case R.id.text2:
                // 自定义Dialog
                dBuilder = new Dialog(WenTi_AnZhuang.this, R.style.DialogStyle);
                View view = LayoutInflater.from(WenTi_AnZhuang.this).inflate(
                        R.layout.dialog_date, null);
                date = (DatePicker) view.findViewById(R.id.date);
                btn_sure = (Button) view.findViewById(R.id.btn_sure);
                btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dBuilder.dismiss();
                    }
                });
                btn_sure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // getMonth() counts from 0, so one is added. Both branches parse the text
                        // back to an int, which drops any leading zero: getMonth() 3 gives "03",
                        // then 3, then "4", while getMonth() 10 gives "11". The month is therefore
                        // never padded.
                        String month = "";
                        String day = "";
                        if (date.getMonth() > 9) {
                            month = date.getMonth() + "";
                            month = String.format("%d", Integer.parseInt(month) + 1);
                        } else {
                            month = "0" + date.getMonth();
                            month = String.format("%d", Integer.parseInt(month) + 1);
                        }
                        // The day is padded to two digits, so day 5 becomes "05" and day 12 stays
                        // "12"; with month index 3 the label reads year-4-05.
                        if (date.getDayOfMonth() > 9) {
                            day = date.getDayOfMonth() + "";
                        } else {
                            day = "0" + date.getDayOfMonth();
                        }

                        // This label text is what GetPingShen later sends as the date filter.
                        text2.setText(date.getYear() + "-" + month + "-" + day);
                        dBuilder.dismiss();
                    }
                });
                dBuilder.setContentView(view);
                dBuilder.show();


            default:
                break;
        }
    }
    private void GetPingShen() {

        // Arguments in order: staff number, an empty string, text4, the constant "5", page index
        // and page size as strings, the date label, then text1, text5 and text3; swapping
        // positions would send values in the wrong fields.
        ShouHouGuanLi_LieBiaoHuoQu1 _LieBiaoHuoQu1 = new ShouHouGuanLi_LieBiaoHuoQu1(getStaffno(),"",text4.getText().toString(),"5",pageIndex+"",pageSize+"",text2.getText().toString(),text1.getText().toString(),text5.getText().toString(),text3.getText().toString());
        new NewSender_CRM().send(_LieBiaoHuoQu1, new RequestListener<ShouHouGuanLi_LieBiaoHuoQu>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_LieBiaoHuoQu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The returned rows are cast to ArrayList and appended, not replaced, so
                        // load-more pages pile up after earlier ones.
                        liebiao_liet = (ArrayList<ShouHouGuanLi_LieBiaoHuoQu>) result.getRespResult();
                        shouHouGuanLi_daiAnZhuang__adapter.addDatas(liebiao_liet);
                        // Load-more is switched on again whenever a full page arrives, but a short
                        // page only clears isHaveMore and leaves the layout setting as it is.
                        if (liebiao_liet.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        }
                        else {
                            isHaveMore = false;
                        }
                        // isLoadMore chooses which spinner to close; the search button does not
                        // set it, so a search closes whichever spinner the last refresh or
                        // load-more left selected.
                        if (isLoadMore) {
                            freshLayout.finishRefreshLoadMore();
                        } else {
                            freshLayout.finishRefresh();
                        }
                    }
                });
            }
            @Override
            public void onError(final Exception e, IRequest<?> request)
            {
                MyPost.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // On error the message is shown as a toast, a failed load-more page is
                        // stepped back so it is asked for again, and the matching spinner is closed.
                        showToast(e.getMessage());
                        if (isLoadMore) {
                            // Keeps pageIndex from dropping below 1 when a load-more request
                            // fails.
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
