/*
 * Shows one report's content as a paged list for the report item passed in the "entity" intent
 * extra, with an optional row of search fields above it. Startup first fetches the report's
 * search-field definitions; with none, the search area stays hidden and page 1 loads at once,
 * otherwise one labelled input per field is built and then page 1 loads. Every content request
 * sends the "~"-joined field sequence numbers together with the current input texts, the page
 * index and the page size, and appends the returned rows to the adapter. Pull-to-refresh and the
 * anniu_quanxian button both clear the adapter and restart at page 1, while load-more only
 * advances the page when the previous page came back full. Each network callback hands its work to
 * MyPost.post before it touches views or shared fields.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.BD_BiaoBiao_adapter;
import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong;
import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong1;
import com.zlw.yingsoft.newsfly.entity.BaoBiao_ChaXun_XiaLaKuang;
import com.zlw.yingsoft.newsfly.entity.BaoBiao_QuanXian;
import com.zlw.yingsoft.newsfly.entity.BiaoBan_BaoBiao_SouSuoKuang;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_Er;
import com.zlw.yingsoft.newsfly.network.BaoBiao_ChaXun_XiaLaKuang1;
import com.zlw.yingsoft.newsfly.network.BaoBiao_LieBiaoYe1;
import com.zlw.yingsoft.newsfly.network.BaoBiao_QuanXian1;
import com.zlw.yingsoft.newsfly.network.BiaoBan_BaoBiao_SouSuoKuang1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.GridItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class BiaoDanBaoBiao_Er extends BaseActivity implements View.OnClickListener {
    private TextView textViewbt;
    private LinearLayout baobiao_xianshikuang_er_2;
    private MaterialRefreshLayout freshLayout_er;
    private RecyclerView baobiao_list_er;
    private LinearLayout xiala_kuang;
    private LinearLayout sousuokuang_xianshi;
    private LinearLayout yinshen_sousuok;
    private ImageView fanhui_;
    private TextView anniu_quanxian;
    private DatePicker date;
    private Button btn_sure;
    private Button btn_cancel;

    private ArrayList<BiaoDanBaoBiaoHuoQi_Er> biaodaner = new ArrayList<>();
    private ArrayList<BaoBiao_QuanXian> quanxian = new ArrayList<>();
    /**
     * Report item from the launching intent; its item name becomes the title and its item number
     * keys each request made here.
     */
    private BiaoDanBaoBiaoHuoQi entity;
    /**
     * Filled from the first permission record; the text "False" hides the anniu_quanxian button
     * and any other value shows it.
     */
    private String QX_ID = "";
    private String ITEM_ID = "";
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<BiaoBan_BaoBiao_SouSuoKuang> sousuokuang = new ArrayList<>();
    private ArrayList<BaoBiao_ChaXun_XiaLaKuang> xialakuangshuju = new ArrayList<>();
    private ArrayList<BaoBiaoXiangQingNeiRong1> neirongliebiao = new ArrayList<>();
    private ArrayList<BaoBiaoXiangQingNeiRong> neirongliebiao_ky = new ArrayList<>();
    private BD_BiaoBiao_adapter bd_biaoBiao_adapter;

    //分页加载
    private int pageIndex = 1;
    /**
     * Rows asked for per page; a response with exactly this many rows (10) is taken to mean
     * another page may exist.
     */
    private int pageSize = 10;
    /**
     * One input per search field, in the same order as sousuokuang, so the values joined in
     * GetNeiRongLieBiaoHuoQu line up position by position with the sequence numbers in SouSuoK_ID.
     */
    private ArrayList<EditText> editList_jh = new ArrayList<>();
    private ArrayList<String> shurukuangneirong = new ArrayList<>();
    /**
     * Sequence numbers of the search fields joined by "~" with no trailing separator, e.g. fields
     * numbered 3 and 7 give "3~7"; it is appended to rather than reset, and it is built once,
     * while the fields are created.
     */
    private String SouSuoK_ID = "";
    /**
     * Tells the content response handler which animation to close: the load-more footer when true,
     * the pull-to-refresh header when false.
     */
    private boolean isLoadMore = true;
    /**
     * Set after each content response; true only when the last page came back full, and it gates
     * whether load-more asks for the next page.
     */
    private boolean isHaveMore = false;

    private boolean isZhongBiao = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biaodanbaobiao_er);
        // initview reads this extra's item name right away, so the activity has to be started with
        // an "entity" extra.
        entity = getIntent().getParcelableExtra("entity");
        initview();
        initRefresh();
        // The first content request is chained off the search-field response, so the list stays
        // empty if that call fails.
        GetSouSuoK();
    }

    private void initview() {
        anniu_quanxian = (TextView) findViewById(R.id.anniu_quanxian);
        anniu_quanxian.setOnClickListener(this);
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        textViewbt = (TextView) findViewById(R.id.textViewbt);
        textViewbt.setText(entity.getItemName());
        baobiao_xianshikuang_er_2 = (LinearLayout) findViewById(R.id.baobiao_xianshikuang_er_2);
        xiala_kuang = (LinearLayout) findViewById(R.id.xiala_kuang);
        sousuokuang_xianshi = (LinearLayout) findViewById(R.id.sousuokuang_xianshi);
        yinshen_sousuok = (LinearLayout) findViewById(R.id.yinshen_sousuok);
        yinshen_sousuok.setVisibility(View.GONE);
        baobiao_list_er = (RecyclerView) findViewById(R.id.baobiao_list_er);
        freshLayout_er = (MaterialRefreshLayout) findViewById(R.id.freshLayout_er);
        // A grid with a single column, so the report rows form one vertical list.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        baobiao_list_er.setLayoutManager(fullyGridLayoutManager);
        baobiao_list_er.setItemAnimator(new DefaultItemAnimator());
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, true, 10);
        baobiao_list_er.addItemDecoration(gridItemDecoration);
        bd_biaoBiao_adapter = new BD_BiaoBiao_adapter(this);
        baobiao_list_er.setAdapter(bd_biaoBiao_adapter);
    }

    private void initRefresh() {
        // isLoadMore starts out true, so the load-more footer is enabled from the start.
        freshLayout_er.setLoadMore(isLoadMore);
        freshLayout_er.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh discards the loaded pages and reloads page 1 with the current search
                // inputs; isLoadMore false makes the response close the refresh header.
                pageIndex = 1;
                isLoadMore = false;
                bd_biaoBiao_adapter.removeAllDatas();
                GetNeiRongLieBiaoHuoQu();

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Without a full previous page no request is sent, and the footer is closed at
                // once so its spinner does not keep running.
                if (isHaveMore) {
                    pageIndex = pageIndex + 1;
                    isLoadMore = true;
                    GetNeiRongLieBiaoHuoQu();
                } else {
                    freshLayout_er.finishRefreshLoadMore();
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
            case R.id.anniu_quanxian:
                // Reruns the query from page 1 with whatever is typed in the search fields, the
                // same way pull-to-refresh does.
                pageIndex = 1;
                isLoadMore = false;
                bd_biaoBiao_adapter.removeAllDatas();
                GetNeiRongLieBiaoHuoQu();
                break;
            default:
                break;
        }
    }

    private void GetSouSuoK() {// 获取报表搜索框
        // Asks for the search-field definitions of this report item number.
        BiaoBan_BaoBiao_SouSuoKuang1 huoqu = new BiaoBan_BaoBiao_SouSuoKuang1(getToKen(), entity.getItemNo());
        new NewSender().send(huoqu, new RequestListener<BiaoBan_BaoBiao_SouSuoKuang>() {
            @Override
            public void onReceived(BaseResultEntity<BiaoBan_BaoBiao_SouSuoKuang> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list means the report takes no search input, so page 1 loads
                        // with empty field and value strings; otherwise the fields are built first
                        // and BaoBiaoXianShier_1 requests page 1 at its end.
                        sousuokuang = (ArrayList<BiaoBan_BaoBiao_SouSuoKuang>) baseResultEntity.getRespResult();
                        if (sousuokuang.size() < 1) {
                            yinshen_sousuok.setVisibility(View.GONE);
                            GetNeiRongLieBiaoHuoQu();
                        } else {
                            yinshen_sousuok.setVisibility(View.VISIBLE);
                            BaoBiaoXianShier_1();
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

    private void BaoBiaoXianShier_1() {
        // Clears the container so each definition gets exactly one visible row.
        sousuokuang_xianshi.removeAllViews();
        for (int i = 0; i < sousuokuang.size(); i++) {
            final BiaoBan_BaoBiao_SouSuoKuang entity = sousuokuang.get(i);
            // Each row holds a label (text_1) and an input (text_2); the input is also kept in
            // editList_jh so its text is sent with later requests.
            View inflate_1 = LayoutInflater.from(this).inflate(R.layout.baobiao_xian_suipian, null);
            TextView text_1 = (TextView) inflate_1.findViewById(R.id.text_1);
            final EditText text_2 = (EditText) inflate_1.findViewById(R.id.text_2);
            text_1.setText(entity.getName());
            editList_jh.add(text_2);

            // The last field gets no trailing "~", so n fields yield n-1 separators.
            if (i == sousuokuang.size() - 1) {
                SouSuoK_ID = SouSuoK_ID + entity.getSeqno();
            } else {
                SouSuoK_ID = SouSuoK_ID + entity.getSeqno() + "~";
            }

            // Data type "1" limits input to digits, "2" opens a date picker and "3" opens a
            // server-filled pick list; any other value leaves an ordinary text input.
            String dataType = entity.getDataType();
            if (dataType.equals("1")) {//数字
                text_2.setInputType(EditorInfo.TYPE_NULL);
                // Accepts digits and a decimal point but no sign; the key listener governs what
                // may be typed.
                text_2.setKeyListener(new DigitsKeyListener(false, true));
            }

            if (dataType.equals("2")) {//日期
                text_2.setFocusable(false);//不聚焦
                text_2.setFocusableInTouchMode(false);//点击时不弹出软件盘
                text_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new dialog is built on every tap, and the shared date and button
                        // fields are pointed at that dialog's views.
                        final Dialog dBuilder = new Dialog(BiaoDanBaoBiao_Er.this, R.style.DialogStyle);
                        View inflate = LayoutInflater.from(BiaoDanBaoBiao_Er.this).inflate(R.layout.dialog, null);
                        date = (DatePicker) inflate.findViewById(R.id.date);
                        btn_sure = (Button) inflate.findViewById(R.id.btn_sure);
                        btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dBuilder.dismiss();
                            }
                        });
                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // DatePicker months start at 0, so 1 is added; month and day below
                                // 10 are zero-padded, so month index 2 and day 5 become "03" and
                                // "05" in the yyyy-MM-dd text.
                                int Month = date.getMonth() + 1;
                                String Month_2 = Month > 9 ? Month + "" : 0 + "" + Month;
                                int day = date.getDayOfMonth();
                                String day_2 = day > 9 ? day + "" : 0 + "" + day;
                                String s = date.getYear() + "-" + Month_2 + "-" + day_2;
                                text_2.setText(s);
                                dBuilder.dismiss();
                            }
                        });
                        dBuilder.setContentView(inflate);
                        dBuilder.show();
                    }
                });
            }

            if (dataType.equals("3")) {//可选择数据框
                text_2.setFocusable(false);//不聚焦
                text_2.setFocusableInTouchMode(false);//点击时不弹出软件盘
                text_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The selection key arrives HTML-escaped and is unescaped before being
                        // sent as the lookup key for the options.
                        String html = entity.getSelValue();
                        String Value = StringEscapeUtils.unescapeHtml4(html);
                        // The options request is asynchronous, so the panel visibility flips right
                        // away and its rows are filled in when the response arrives; a second tap
                        // hides the panel but still sends another request.
                        GetXiaLaKuang(Value, text_2);
                        if (xiala_kuang.getVisibility() == View.VISIBLE) {
                            xiala_kuang.setVisibility(View.GONE);
                        } else {
                            xiala_kuang.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            sousuokuang_xianshi.addView(inflate_1);
        }
        // Page 1 loads only after every input exists, so the query sends one value per field.
        GetNeiRongLieBiaoHuoQu();
    }

    /**
     * Fetches the pick-list options for one key and renders them against the input that was
     * tapped; errors only show a toast.
     */
    private void GetXiaLaKuang(String zhuju, final TextView text_2) {
        BaoBiao_ChaXun_XiaLaKuang1 huoqu = new BaoBiao_ChaXun_XiaLaKuang1(getToKen(), zhuju);
        new NewSender().send(huoqu, new RequestListener<BaoBiao_ChaXun_XiaLaKuang>() {
            @Override
            public void onReceived(BaseResultEntity<BaoBiao_ChaXun_XiaLaKuang> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        xialakuangshuju = (ArrayList<BaoBiao_ChaXun_XiaLaKuang>) baseResultEntity.getRespResult();
                        XiaLaKuangXianShi(text_2);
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

    private void XiaLaKuangXianShi(final TextView text_2) {
        // xiala_kuang is shared by every pick-list field, so it is emptied and refilled for
        // whichever input opened it.
        xiala_kuang.removeAllViews();
        for (int i = 0; i < xialakuangshuju.size(); i++) {
            final BaoBiao_ChaXun_XiaLaKuang entity_1 = xialakuangshuju.get(i);
            View inflate = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView text = (TextView) inflate.findViewById(R.id.xiala_text);
            // Each option shows its short name and code separated by a comma, but a tap writes
            // only the code into the input and closes the panel.
            text.setText(entity_1.get简称1() + "," + entity_1.get代码1());
            xiala_kuang.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    text_2.setText(entity_1.get代码1());
                    xiala_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    private void GetNeiRongLieBiaoHuoQu() {
        // Every input's text is followed by "~", trailing one included, unlike SouSuoK_ID; inputs
        // "A" and "" give "A~~", and with no search fields both strings are empty.
        String Value = "";
        for (int i = 0; i < editList_jh.size(); i++) {
            String input = editList_jh.get(i).getText().toString();
            Value = Value + input + "~";
        }
        // Sent together: token, staff number, item number, field sequence numbers, field values,
        // and page index and page size as strings.
        BaoBiao_LieBiaoYe1 huoqu = new BaoBiao_LieBiaoYe1(getToKen(), getStaffno(), entity.getItemNo(), SouSuoK_ID, Value, pageIndex + "", pageSize + "");// 获取内容列表
        new NewSender().send(huoqu, new RequestListener<BaoBiaoXiangQingNeiRong1>() {
            @Override
            public void onReceived(BaseResultEntity<BaoBiaoXiangQingNeiRong1> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        neirongliebiao = (ArrayList<BaoBiaoXiangQingNeiRong1>) baseResultEntity.getRespResult();
                        // Rows are appended; callers that restart at page 1 have already cleared
                        // the adapter.
                        bd_biaoBiao_adapter.addDatas(neirongliebiao);
                        // A full page keeps load-more available and switches the footer back on; a
                        // short page only clears isHaveMore, so a later load-more just closes the
                        // footer.
                        if (neirongliebiao.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout_er.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
                        // Closes whichever animation started this request, as recorded in
                        // isLoadMore.
                        if (isLoadMore) {
                            freshLayout_er.finishRefreshLoadMore();
                        } else {
                            freshLayout_er.finishRefresh();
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
                            // Undoes the page increment made by load-more so the next attempt asks
                            // for the same page again; page 1 is never decremented.
                            if (pageIndex > 1) {
                                pageIndex = pageIndex - 1;
                            }
                            freshLayout_er.finishRefreshLoadMore();
                        } else {
                            freshLayout_er.finishRefresh();
                        }
                    }
                });
            }
        });
    }

    private void GetQuanXian() {//返回权限
        // Asks whether this staff member has the permission for this report item.
        BaoBiao_QuanXian1 huoqu = new BaoBiao_QuanXian1(getToKen(), getStaffno(), entity.getItemNo());
        new NewSender().send(huoqu, new RequestListener<BaoBiao_QuanXian>() {
            @Override
            public void onReceived(BaseResultEntity<BaoBiao_QuanXian> baseResultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        quanxian = (ArrayList<BaoBiao_QuanXian>) baseResultEntity.getRespResult();
                        xianshiQUANXIAN();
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

    private void xianshiQUANXIAN() {
        // Reads only the first record, so the response is expected to hold at least one.
        QX_ID = quanxian.get(0).getData();
        if (QX_ID.equals("False")) {
            anniu_quanxian.setVisibility(View.GONE);
        } else {
            anniu_quanxian.setVisibility(View.VISIBLE);
        }
    }
}
