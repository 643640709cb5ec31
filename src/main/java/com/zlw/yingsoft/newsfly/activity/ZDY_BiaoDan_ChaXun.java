/*
 * Runs a document search screen for one document type. The user narrows results by status, year,
 * month and up to three fields defined by the server, and matching rows are listed twenty per page
 * with pull-to-refresh and load-more. The type comes from the "entity" intent extra: its doc code
 * goes into every request and its name labels the status choices. On start a search runs at once
 * with defaults, while a chain of requests loads the first query field, then its value settings,
 * then the sixth field, and searches again when the chain ends. Each criterion sits in a BDNeiRong
 * or PD_ShiFu string that KaiShiSouSuo reads when it builds the request. One container,
 * cxxuanze_kuang, is shared and refilled by whichever picker was tapped last, and any request
 * error shows a toast and stops the chain it belongs to.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.BiaoDian_adapter;
import com.zlw.yingsoft.newsfly.entity.BD_ShuRuKuangWu;
import com.zlw.yingsoft.newsfly.entity.BD_ShuRuKuang_Liu;
import com.zlw.yingsoft.newsfly.entity.BD_YiJi_FenLei;
import com.zlw.yingsoft.newsfly.entity.ChaXunBiaoDan_Kuang;
import com.zlw.yingsoft.newsfly.entity.SouSuo_Danju;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan_1_2;
import com.zlw.yingsoft.newsfly.network.BD_ShuRuKuangWu1;
import com.zlw.yingsoft.newsfly.network.BD_ShuRuKuang_Liu1;
import com.zlw.yingsoft.newsfly.network.ChaXunBiaoDan_Kuang1;
import com.zlw.yingsoft.newsfly.network.SouSuo_Danju1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.BaseRecyclerAdapter;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 单据检索
 *
 */
public class ZDY_BiaoDan_ChaXun extends BaseActivity implements View.OnClickListener {

    /**
     * Picker entries: jihe_yue holds "全部" plus twelve months, jihe_nian holds sixteen years, and
     * jihe_ss holds the five status labels built in initview.
     */
    private ArrayList<String> jihe_yue = new ArrayList<>();
    private ArrayList<String> jihe_nian = new ArrayList<>();
    private ArrayList<String> jihe_ss = new ArrayList<>();
    /**
     * These formatters give the defaults for fields 2 and 3. "MM" pads to two digits, so a month
     * before October starts as "03", while the same month picked from the list is sent as "3".
     */
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy");
    private SimpleDateFormat sdf = new SimpleDateFormat("MM");
    private ImageView fanhui_cxbd;
    private TextView cxbd1, cxbd2, cxbd3, cxbd4, cxbd6;
    private TextView textViewcxbd;
    //查询开始
    private Button tijiao_shujv;
    /**
     * Current year as text, set in NianFen and parsed there as the base of the year list.
     */
    String date_dangqian;
    /**
     * Status labels in picker order; a label's position plus one becomes BDNeiRong1.
     */
    private String XZ_BD1, XZ_BD2, XZ_BD3, XZ_BD4, XZ_BD5;
    //年
    private String Nian = "";
    //月
    private String Yue = "";
    //选择框
    private LinearLayout cxxuanze_kuang;
    //查询框
    private ArrayList<ChaXunBiaoDan_Kuang> bd_chaxun_kuang = new ArrayList<ChaXunBiaoDan_Kuang>();
    //传入框4
    private String ChuRuKuang4 = "";
    //传入框5
    private TextView cxbd5_text;
    /**
     * Typed value for field 5; its text is read fresh each time the search request is built, so it
     * needs no separate saving.
     */
    private EditText cxbd5_edit;
    /**
     * Two panes for field 5: text52_sr is shown for typed input, and text51_xl is shown when the
     * entry's TxtFldVisible is "False", with its SelectValue written into cxbd5_text.
     */
    private LinearLayout text52_sr, text51_xl;

    //属性是文本，下拉列表的时候
    private ArrayList<BD_ShuRuKuangWu> shurukuangwu = new ArrayList<BD_ShuRuKuangWu>();
    //传入框6
    private ArrayList<BD_ShuRuKuang_Liu> shurukuangliu = new ArrayList<BD_ShuRuKuang_Liu>();
    //开始查询
    private ArrayList<SouSuo_Danju> kaishisousuo = new ArrayList<SouSuo_Danju>();
    //传入要查询的内容
    private String BDNeiRong1 = "", BDNeiRong2 = "", BDNeiRong3 = "", BDNeiRong4 = "", BDNeiRong5 = "", BDNeiRong5_Zi = "";
    /**
     * Field name of the sixth criterion; it is set to empty when the server lists no such fields.
     */
    private String BDNeiRong6 = "";
    //属性是文本和下拉列表的时候
    private String PD_ShiFu1 = "True";
    /**
     * TxtFldVisible and DdlValueVisible of the chosen field-5 entry, compared as the strings
     * "True" and "False" and sent unchanged; these defaults hold until a field-5 reply arrives.
     */
    private String PD_ShiFu2 = "False";
    //单据查询
    private int Yeshu = 1;
    /**
     * Yeshu is the page number sent to the server and hangshu the row count per page; a reply of
     * exactly hangshu rows is what allows the next page to be loaded.
     */
    private int hangshu = 20;
    //表单查询
    private MaterialRefreshLayout bd_freshLayout;

    private RecyclerView biaodan_list;
    /**
     * Last page received; it is replaced on each reply and appended to the adapter.
     */
    private ArrayList<BD_YiJi_FenLei> biaodanhuoqv_ye = new ArrayList<>();
    private BiaoDian_adapter biaoDian_adapter;
    /**
     * entity supplies the doc code and name for every request and label, and it is passed on to
     * the detail screen.
     */
    private W_biaoDan_1_2 entity;
    private W_biaoDan entity1;
    /**
     * Tells the reply handlers whether to end a load-more or a refresh animation. It starts true,
     * onRefresh sets it false, and a load-more sets it true again.
     */
    private boolean isLoadMore = true;
    /**
     * Set by each search reply; load-more only advances the page while it is true.
     */
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * pageIndex counts pages for load-more and is copied into Yeshu. Both are reset to 1 on
     * refresh or submit.
     */
    private int pageIndex = 1;            //分页  当前页数
    private int pageSize = 7;            //每页的数量
    private String DATA = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdy_biaodan_chaxun);
        // The "entity" extra must be present, because initview reads its document name and every
        // request reads its doc code.
        entity = getIntent().getParcelableExtra("entity");
        entity1 = getIntent().getParcelableExtra("entity1");
        // initview must run first, because initRefresh and every request use the views and adapter
        // it creates.
        initview();
        initRefresh();
        NianFen();
        YueFen();
        // Starts the request chain for fields 4, 5 and 6, which ends in a second search with the
        // loaded defaults.
        BianDan_ChaXunKuang();
        // Searches at once with the defaults set in initview, before the chain above has replied.
        KaiShiSouSuo();
    }

    private void initview() {
        bd_freshLayout = (MaterialRefreshLayout) findViewById(R.id.bd_freshLayout);          //刷新加载layout
        biaodan_list = (RecyclerView) findViewById(R.id.biaodan_list);
        // A one-column vertical grid, so rows stack as a plain list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        biaodan_list.setLayoutManager(manager);
        biaodan_list.setItemAnimator(new DefaultItemAnimator());
        //适配器和监听
        biaoDian_adapter = new BiaoDian_adapter(this);
        biaodan_list.setAdapter(biaoDian_adapter);
        biaoDian_adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The tapped row and the document type are both passed to the detail screen.
                BD_YiJi_FenLei entity2 = (BD_YiJi_FenLei) data;
                Intent intent = new Intent();
                intent.setClass(ZDY_BiaoDan_ChaXun.this, BiaoDan_XiangQing.class);
                intent.putExtra("entity007", entity2);
                intent.putExtra("entity", entity);
                startActivity(intent);

            }
        });


        fanhui_cxbd = (ImageView) findViewById(R.id.fanhui_cxbd);
        fanhui_cxbd.setOnClickListener(this);

        textViewcxbd = (TextView) findViewById(R.id.textViewcxbd);
        textViewcxbd.setText(entity.getDocName());


        text51_xl = (LinearLayout) findViewById(R.id.text51_xl);
        text52_sr = (LinearLayout) findViewById(R.id.text52_sr);
        cxbd1 = (TextView) findViewById(R.id.cxbd1);
        cxbd1.setOnClickListener(this);
        cxbd1.setText("发出待审核的" + entity.getDocName());
        // Status code "1" matches the first label, which is the one shown by default.
        BDNeiRong1 = "1";


        cxbd2 = (TextView) findViewById(R.id.cxbd2);
        cxbd2.setOnClickListener(this);
        cxbd2.setText(sDateFormat.format(new java.util.Date()) + "年");
        // Year and month defaults are taken from the current date, so a first search covers the
        // current month.
        BDNeiRong2 = sDateFormat.format(new java.util.Date());

        cxbd3 = (TextView) findViewById(R.id.cxbd3);
        cxbd3.setOnClickListener(this);
        cxbd3.setText(sdf.format(new java.util.Date()) + "月");
        BDNeiRong3 = sdf.format(new java.util.Date());
        cxbd4 = (TextView) findViewById(R.id.cxbd4);
        cxbd4.setOnClickListener(this);

        cxbd5_edit = (EditText) findViewById(R.id.cxbd5_edit);
        cxbd5_text = (TextView) findViewById(R.id.cxbd5_text);
        cxbd5_text.setOnClickListener(this);

        cxbd6 = (TextView) findViewById(R.id.cxbd6);
        cxbd6.setOnClickListener(this);
        cxxuanze_kuang = (LinearLayout) findViewById(R.id.cxxuanze_kuang);
        tijiao_shujv = (Button) findViewById(R.id.tijiao_shujv);
        tijiao_shujv.setOnClickListener(this);

        // Order matters here: XiaLaKuang sends a label's position plus one, so these five labels
        // map to codes 1 to 5.
        XZ_BD1 = "发出待审核的" + entity.getDocName();
        jihe_ss.add(XZ_BD1);
        XZ_BD2 = "发出被审核过的" + entity.getDocName();
        jihe_ss.add(XZ_BD2);
        XZ_BD3 = "发出的" + entity.getDocName();
        jihe_ss.add(XZ_BD3);
        XZ_BD4 = "自己审核过的" + entity.getDocName();
        jihe_ss.add(XZ_BD4);
        XZ_BD5 = "可管理的" + entity.getDocName();
        jihe_ss.add(XZ_BD5);
    }

    /**
     * 初始化下拉刷新上啦加载更多
     */
    private void initRefresh() {
        // Load-more is enabled from the start, and each reply with a full page enables it again.
        bd_freshLayout.setLoadMore(isLoadMore);
        bd_freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh always returns to page one and marks the reply as a refresh, so
                // finishRefresh is the call that ends it.
                pageIndex = 1;
                Yeshu = 1;
                isLoadMore = false;
                // The list is cleared here and again in KaiShiSouSuo, since Yeshu is now 1, so old
                // rows are gone before the first page returns.
                biaoDian_adapter.removeAllDatas();
                KaiShiSouSuo();

            }


            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // The next page is requested only when the last reply was a full page.
                if (isHaveMore) {
                    // pageIndex is advanced here and copied to Yeshu, which the search request
                    // sends with hangshu.
                    pageIndex++;
                    Yeshu = pageIndex;
                    isLoadMore = true;
                    KaiShiSouSuo();
                } else {

                    // No further page is known, so the load-more animation is simply ended.
                    bd_freshLayout.finishRefreshLoadMore();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each picker button refills the shared container and then toggles it. For fields 4 to 6
        // the refill waits on a server reply, so the toggle takes effect at once and the list
        // appears when the reply lands.
        switch (v.getId()) {
            case R.id.cxbd1:
                XiaLaKuang();
                // The status picker always opens the container instead of toggling it.
                cxxuanze_kuang.setVisibility(View.VISIBLE);
                break;
            case R.id.cxbd2:
                XiaLaKuang_1();
                if (cxxuanze_kuang.getVisibility() == View.GONE) {
                    cxxuanze_kuang.setVisibility(View.VISIBLE);
                } else {
                    cxxuanze_kuang.setVisibility(View.GONE);

                }
                break;
            case R.id.cxbd3:
                XiaLaKuang_2();
                if (cxxuanze_kuang.getVisibility() == View.GONE) {
                    cxxuanze_kuang.setVisibility(View.VISIBLE);
                } else {
                    cxxuanze_kuang.setVisibility(View.GONE);

                }
                break;
            case R.id.cxbd4:
                DJ_BianDan_ChaXunKuang();
                if (cxxuanze_kuang.getVisibility() == View.GONE) {
                    cxxuanze_kuang.setVisibility(View.VISIBLE);
                } else {
                    cxxuanze_kuang.setVisibility(View.GONE);

                }
                break;
            case R.id.cxbd5_text:
                DJ_chaxunkuang_5q();
                if (cxxuanze_kuang.getVisibility() == View.GONE) {
                    cxxuanze_kuang.setVisibility(View.VISIBLE);
                } else {
                    cxxuanze_kuang.setVisibility(View.GONE);

                }
                break;
            case R.id.cxbd6:
                DJ_BianDan_ChaXunKuang_6();
                if (cxxuanze_kuang.getVisibility() == View.GONE) {
                    cxxuanze_kuang.setVisibility(View.VISIBLE);
                } else {
                    cxxuanze_kuang.setVisibility(View.GONE);

                }
                break;
            case R.id.fanhui_cxbd:
                finish();
                break;
            case R.id.tijiao_shujv:

                // Submitting starts over from page one with the current criteria; picking values
                // alone never searches. isLoadMore keeps its last value, and that value decides
                // which animation the reply ends.
                pageIndex = 1;
                Yeshu = 1;
                KaiShiSouSuo();

                break;
        }
    }

    /**
     * 年份：当前年前十二年至后三年
     */
    private void NianFen() {
        date_dangqian = sDateFormat.format(new java.util.Date());
        int dian = Integer.parseInt(date_dangqian);
        // i runs from 12 down to -3, giving sixteen entries. With current year Y the first entry
        // is Y-12 and the last is Y+3; dian - i is evaluated before the suffix is appended.
        for (int i = 12; i >= -3; i--) {
            Nian = dian - i + "年";
            jihe_nian.add(Nian);
        }

    }

    /**
     * 月份
     */
    private void YueFen() {
        // Index 0 is the "全部" entry, so indexes 1 to 12 line up with month numbers.
        for (int i = 0; i <= 12; i++) {
            if (i == 0) {
                Yue = "全部";
                jihe_yue.add(Yue);
            } else {
                Yue = i + "月";
                jihe_yue.add(Yue);
            }
        }


    }

    /**
     * 搜索选择框
     */
    private void XiaLaKuang() {
        // The shared container is cleared so that only the status entries are shown.
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < jihe_ss.size(); i++) {
            View top_1 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) top_1.findViewById(R.id.xiala_text);
            xiala_text.setText(jihe_ss.get(i));
            cxxuanze_kuang.addView(top_1);
            final int finalI = i;
            top_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cxbd1.setText(jihe_ss.get(finalI));
                    // Position plus one is the status code, so tapping the third label sends "3".
                    BDNeiRong1 = (finalI + 1) + "";
                    cxxuanze_kuang.setVisibility(View.GONE);

                }
            });
        }

    }

    private void XiaLaKuang_1() {
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < jihe_nian.size(); i++) {
            View top_2 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) top_2.findViewById(R.id.xiala_text);

            xiala_text.setText(jihe_nian.get(i));
            cxxuanze_kuang.addView(top_2);

            final int finalI = i;
            top_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cxbd2.setText(jihe_nian.get(finalI));
                    // The suffix is stripped so that only the year digits are sent.
                    BDNeiRong2 = jihe_nian.get(finalI).replace("年", "");
                    cxxuanze_kuang.setVisibility(View.GONE);
                }
            });
        }


    }

    private void XiaLaKuang_2() {
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < jihe_yue.size(); i++) {
            View top_3 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) top_3.findViewById(R.id.xiala_text);
            xiala_text.setText(jihe_yue.get(i));
            cxxuanze_kuang.addView(top_3);


            final int finalI = i;
            top_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cxbd3.setText(jihe_yue.get(finalI));
                    // "全部" is sent as "0"; any other label loses its suffix, so "7月" sends "7".
                    if (cxbd3.getText().toString().equals("全部")) {
                        BDNeiRong3 = "0";
                    } else {
                        BDNeiRong3 = jihe_yue.get(finalI).replace("月", "");
                    }
                    cxxuanze_kuang.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * 查询框  单据查询
     */
    private void BianDan_ChaXunKuang() {
        // Asks the server for the query fields of this document type; the reply supplies the
        // default for field 4.
        ChaXunBiaoDan_Kuang1 entity = new ChaXunBiaoDan_Kuang1(this.entity.getDocCode());
        new NewSender().send(entity, new RequestListener<ChaXunBiaoDan_Kuang>() {
            @Override
            public void onReceived(BaseResultEntity<ChaXunBiaoDan_Kuang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The reply replaces the same list that DJ_XiaLaKuang_3 fills, so both
                        // pickers share the last fetched fields.
                        bd_chaxun_kuang = (ArrayList<ChaXunBiaoDan_Kuang>) result.getRespResult();
                        XiaLaKuang_3();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * This takes the first query field as the default without showing a list. An empty reply from
     * the server leaves field 4 unset.
     */
    private void XiaLaKuang_3() {
        cxxuanze_kuang.removeAllViews();
        if (bd_chaxun_kuang.isEmpty()) {
            return;
        }
        ChaXunBiaoDan_Kuang bean = bd_chaxun_kuang.get(0);
        View top_4 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
        TextView xiala_text = (TextView) top_4.findViewById(R.id.xiala_text);
        xiala_text.setText(bean.getCFldName());

        // Only the first field is used. Its display name labels the button, and its field name is
        // stored both as the request value and as the key for the field-5 lookup.
        cxbd4.setText(bean.getCFldName());
        ChuRuKuang4 = bean.getFldName();
        BDNeiRong4 = bean.getFldName();
        // Field 5 depends on ChuRuKuang4, so its lookup starts only after that value is set.
        chaxunkuang_5q();
    }


    private void chaxunkuang_5q() {
        // Asks for the value settings of field 5 under the current field 4.
        BD_ShuRuKuangWu1 entity3 = new BD_ShuRuKuangWu1(this.entity.getDocCode(), ChuRuKuang4);
        new NewSender().send(entity3, new RequestListener<BD_ShuRuKuangWu>() {
            @Override
            public void onReceived(BaseResultEntity<BD_ShuRuKuangWu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shurukuangwu = (ArrayList<BD_ShuRuKuangWu>) result.getRespResult();
                        chaxunkuang_5q_xianshi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * This sets up field 5 from the first entry only, when there is one. It then always moves on to
     * load field 6.
     */
    private void chaxunkuang_5q_xianshi() {

        // Typed input is the default pane; the checks below may switch to the dropdown label.
        text52_sr.setVisibility(View.VISIBLE);
        text51_xl.setVisibility(View.GONE);
        cxxuanze_kuang.removeAllViews();
        if (shurukuangwu.isEmpty()) {
            BianDan_ChaXunKuang_6();
            return;
        }

        BD_ShuRuKuangWu bean_2 = shurukuangwu.get(0);
        View top_4 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
        TextView xiala_text = (TextView) top_4.findViewById(R.id.xiala_text);
        PD_ShiFu1 = bean_2.getTxtFldVisible();
        PD_ShiFu2 = bean_2.getDdlValueVisible();
        BDNeiRong5 = bean_2.getSeqno();
        BDNeiRong5_Zi = bean_2.getSelectValue();
        // When SelectValue contains both "select" and "from", typed input stays visible. Otherwise
        // a TxtFldVisible of "False" shows SelectValue in the dropdown pane, and any other value
        // keeps typed input.
        if (BDNeiRong5_Zi.indexOf("select") > -1 && BDNeiRong5_Zi.indexOf("from") > -1) {
            text52_sr.setVisibility(View.VISIBLE);
            text51_xl.setVisibility(View.GONE);
        } else if (PD_ShiFu1.equals("False")) {
            text52_sr.setVisibility(View.GONE);
            text51_xl.setVisibility(View.VISIBLE);
            cxbd5_text.setText(bean_2.getSelectValue());

        } else {
            text52_sr.setVisibility(View.VISIBLE);
            text51_xl.setVisibility(View.GONE);
        }
        // The chain continues to field 6 whichever pane was chosen.
        BianDan_ChaXunKuang_6();
    }

    private void BianDan_ChaXunKuang_6() {
        // Asks the server for the sixth-field choices of this document type.
        BD_ShuRuKuang_Liu1 entity4 = new BD_ShuRuKuang_Liu1(this.entity.getDocCode());
        new NewSender().send(entity4, new RequestListener<BD_ShuRuKuang_Liu>() {
            @Override
            public void onReceived(BaseResultEntity<BD_ShuRuKuang_Liu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shurukuangliu = (ArrayList<BD_ShuRuKuang_Liu>) result.getRespResult();
                        // With no field-6 entries the criterion is cleared and the search runs at
                        // once. With entries, XiaLaKuang_6 sets a default and then searches.
                        if (shurukuangliu.size() > 0) {
                            XiaLaKuang_6();
                        } else {
                            BDNeiRong6 = "";
                            KaiShiSouSuo();
                        }

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void XiaLaKuang_6() {
        // Hides the container so the start-up chain does not leave a picker open.
        cxxuanze_kuang.setVisibility(View.GONE);
        cxxuanze_kuang.removeAllViews();
        BD_ShuRuKuang_Liu bean_3 = shurukuangliu.get(0);
        View top_6 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
        TextView xiala_text = (TextView) top_6.findViewById(R.id.xiala_text);
        xiala_text.setText(bean_3.getCFldName());
        cxbd6.setText(bean_3.getCFldName());
        // Only the first entry is used as the default sixth field.
        BDNeiRong6 = bean_3.getFldName();

        // This search ends the start-up chain.
        KaiShiSouSuo();
    }

    /**
     * 查询框 点击选择
     */
    private void DJ_BianDan_ChaXunKuang() {
        // Sends the same request as BianDan_ChaXunKuang, but the reply is shown as a full list for
        // the user to pick from.
        ChaXunBiaoDan_Kuang1 entity = new ChaXunBiaoDan_Kuang1(this.entity.getDocCode());
        new NewSender().send(entity, new RequestListener<ChaXunBiaoDan_Kuang>() {
            @Override
            public void onReceived(BaseResultEntity<ChaXunBiaoDan_Kuang> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        bd_chaxun_kuang = (ArrayList<ChaXunBiaoDan_Kuang>) result.getRespResult();
                        DJ_XiaLaKuang_3();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void DJ_XiaLaKuang_3() {
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < bd_chaxun_kuang.size(); i++) {
            final ChaXunBiaoDan_Kuang bean = bd_chaxun_kuang.get(i);
            View top_4 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) top_4.findViewById(R.id.xiala_text);
            xiala_text.setText(bean.getCFldName());
            cxxuanze_kuang.addView(top_4);

            top_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a field reloads field 5 for the new field; BDNeiRong6 and the other
                    // criteria are kept as they are.
                    ChuRuKuang4 = bean.getFldName();
                    BDNeiRong4 = bean.getFldName();
                    cxbd4.setText(bean.getCFldName());
                    cxxuanze_kuang.setVisibility(View.GONE);
                    DJ_chaxunkuang_5q();
                }
            });
        }


    }

    private void DJ_chaxunkuang_5q() {
        // Fetches the field-5 entries for the field just picked, so the list in
        // DJ_chaxunkuang_5q_xianshi matches it.
        BD_ShuRuKuangWu1 entity3 = new BD_ShuRuKuangWu1(this.entity.getDocCode(), ChuRuKuang4);
        new NewSender().send(entity3, new RequestListener<BD_ShuRuKuangWu>() {
            @Override
            public void onReceived(BaseResultEntity<BD_ShuRuKuangWu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shurukuangwu = (ArrayList<BD_ShuRuKuangWu>) result.getRespResult();
                        DJ_chaxunkuang_5q_xianshi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Each pass overwrites PD_ShiFu1/2, BDNeiRong5 and BDNeiRong5_Zi, so the last entry's values
     * are the ones sent until an entry is tapped. Visibility also follows the last entry.
     */
    private void DJ_chaxunkuang_5q_xianshi() {
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < shurukuangwu.size(); i++) {
            final BD_ShuRuKuangWu bean_2 = shurukuangwu.get(i);
            View top_4 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) top_4.findViewById(R.id.xiala_text);
            xiala_text.setText(bean_2.getSelectValue());

            PD_ShiFu1 = bean_2.getTxtFldVisible();
            PD_ShiFu2 = bean_2.getDdlValueVisible();
            BDNeiRong5 = bean_2.getSeqno();
            BDNeiRong5_Zi = bean_2.getSelectValue();
            if (PD_ShiFu1.equals("False")) {
                text52_sr.setVisibility(View.GONE);
                text51_xl.setVisibility(View.VISIBLE);
                // For dropdown entries the list stays open so a value can be tapped; for
                // typed-input entries it is hidden.
                cxxuanze_kuang.setVisibility(View.VISIBLE);
                if (i == 0) {
                    // Only the first entry labels the button before any tap.
                    cxbd5_text.setText(bean_2.getSelectValue());
                }

            } else {
                text52_sr.setVisibility(View.VISIBLE);
                text51_xl.setVisibility(View.GONE);
                cxxuanze_kuang.setVisibility(View.GONE);

            }
            cxxuanze_kuang.addView(top_4);
            top_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap changes the label and the search parameters to the tapped entry.
                    cxbd5_text.setText(bean_2.getSelectValue());
                    PD_ShiFu1 = bean_2.getTxtFldVisible();
                    PD_ShiFu2 = bean_2.getDdlValueVisible();
                    BDNeiRong5 = bean_2.getSeqno();
                    BDNeiRong5_Zi = bean_2.getSelectValue();
                    cxxuanze_kuang.setVisibility(View.GONE);
                }
            });

        }


    }

    private void DJ_BianDan_ChaXunKuang_6() {
        // Asks for the sixth-field choices each time that button is tapped.
        BD_ShuRuKuang_Liu1 entity4 = new BD_ShuRuKuang_Liu1(this.entity.getDocCode());
        new NewSender().send(entity4, new RequestListener<BD_ShuRuKuang_Liu>() {
            @Override
            public void onReceived(BaseResultEntity<BD_ShuRuKuang_Liu> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        shurukuangliu = (ArrayList<BD_ShuRuKuang_Liu>) result.getRespResult();
                        // Unlike the start-up path, an empty reply here just leaves the container
                        // empty and BDNeiRong6 unchanged.
                        DJ_XiaLaKuang_6();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void DJ_XiaLaKuang_6() {
        cxxuanze_kuang.removeAllViews();
        for (int i = 0; i < shurukuangliu.size(); i++) {
            final BD_ShuRuKuang_Liu bean_3 = shurukuangliu.get(i);
            View top_6 = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) top_6.findViewById(R.id.xiala_text);
            xiala_text.setText(bean_3.getCFldName());
            cxxuanze_kuang.addView(top_6);
            top_6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cxbd6.setText(bean_3.getCFldName());
                    // A pick only stores the field; the search runs when the user submits.
                    BDNeiRong6 = bean_3.getFldName();
                    cxxuanze_kuang.setVisibility(View.GONE);

                }
            });
        }


    }

    //单据搜索
    private void KaiShiSouSuo() {
        // The adapter is cleared only for page one, so a load-more adds to the list.
        if (Yeshu == 1) {
            biaoDian_adapter.removeAllDatas();
        }
                // Arguments go in a fixed order: staff number, doc code, status, year, month, the
                // dropdown flag, the typed text, the text flag, the field-5 seqno and value, field
                // 4, an empty value, field 6, then page and row count as strings.
                SouSuo_Danju1 entity = new SouSuo_Danju1(getStaffno(), this.entity.getDocCode(), BDNeiRong1, BDNeiRong2, BDNeiRong3, PD_ShiFu2, cxbd5_edit.getText().toString(), PD_ShiFu1, BDNeiRong5, BDNeiRong5_Zi, BDNeiRong4, "", BDNeiRong6, "" + Yeshu, "" + hangshu);
                new NewSender().send(entity, new RequestListener<BD_YiJi_FenLei>() {
                    @Override
                    public void onReceived(BaseResultEntity<BD_YiJi_FenLei> result, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // The page just received is kept in biaodanhuoqv_ye before it is
                                // added to the list.
                                biaodanhuoqv_ye = (ArrayList<BD_YiJi_FenLei>) result.getRespResult();
                                /**
                                 * 加载数据
                                 */
                                biaoDian_adapter.addDatas(biaodanhuoqv_ye);
                                // "More data" is taken to exist only when the result size equals
                                // hangshu, which the request sends. A shorter page ends load-more.
                                if (biaodanhuoqv_ye.size() == hangshu) {
                                    isHaveMore = true;
                                    bd_freshLayout.setLoadMore(true);
                                } else {
                                    isHaveMore = false;
                                }
                                // The same isLoadMore flag picks which animation to end, so a
                                // submit after a load-more ends the load-more animation.
                                if (isLoadMore) {
                                    bd_freshLayout.finishRefreshLoadMore();
                                } else {
                                    bd_freshLayout.finishRefresh();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(e.getMessage());
                                if (isLoadMore) {
                                    // A failed load-more steps the page back, so the next attempt
                                    // asks for the same page. A failure on page 3 returns
                                    // pageIndex and Yeshu to 2, and the next load-more requests 3
                                    // again.
                                    if (pageIndex > 1) {
                                        pageIndex--;
                                        Yeshu = pageIndex;
                                    }
                                    bd_freshLayout.finishRefreshLoadMore();
                                } else {
                                    // A failed refresh or first search only ends the refresh
                                    // animation, and the list stays as it was after clearing.
                                    bd_freshLayout.finishRefresh();
                                }
                            }
                        });
                    }
                });
            }



}
