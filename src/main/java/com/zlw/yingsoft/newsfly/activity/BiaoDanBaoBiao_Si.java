/*
 * Shows one report screen: it takes the report item from the launching intent, asks the server for
 * that report's search fields and for whether the search button may be shown, and builds one
 * labelled input row per field. Each row is a number box, a date box that opens a picker dialog,
 * or a box filled from a server-fetched option list shown in the shared xiala_kuang panel.
 * Pressing the search button clears the adapter and sends the field ids and typed values, each
 * joined with "~", to fetch one page of report rows into the list. Every network callback hands
 * its work to MyPost.post as a Runnable before it touches views or fields.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.BD_BiaoBiao_adapter;
import com.zlw.yingsoft.newsfly.entity.BaoBiao_ChaXun_XiaLaKuang;
import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong1;
import com.zlw.yingsoft.newsfly.entity.BaoBiao_QuanXian;
import com.zlw.yingsoft.newsfly.entity.BiaoBan_BaoBiao_SouSuoKuang;
import com.zlw.yingsoft.newsfly.entity.BiaoDanBaoBiaoHuoQi_San;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/*
 * 第四层
 * */

public class BiaoDanBaoBiao_Si extends BaseActivity implements View.OnClickListener {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read from the intent extra "entity1" in onCreate; its item number keys every request and its
     * name fills the title, so it must be non-null before initview runs.
     */
    private BiaoDanBaoBiaoHuoQi_San entity1; //启动传值
    private TextView textViewbtsi;
    private LinearLayout baobiao_xianshikuang_si, sousuokuang_xianshi, xiala_kuang;
    private RecyclerView baobiao_list;
    private BD_BiaoBiao_adapter bd_biaoBiao_adapter;
    private ImageView fanhui_;
    private TextView chazhao_anniu;
    private DatePicker date;
    private Button btn_sure, btn_cancel;
    private MaterialRefreshLayout freshLayout;
    /**
     * Replaced wholesale by the search-field response; each element becomes one labelled row in
     * sousuokuang_xianshi.
     */
    private ArrayList<BiaoBan_BaoBiao_SouSuoKuang> sousuokuang = new ArrayList<>();
    private ArrayList<BaoBiao_ChaXun_XiaLaKuang> xialakuangshuju = new ArrayList<>();
    private ArrayList<BaoBiaoXiangQingNeiRong1> neirongliebiao = new ArrayList<>();
    /**
     * Page number and size are sent as the strings "1" and "10" with each content request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isLoadMore = true;
    private boolean isHaveMore = false;
    private boolean isZhongBiao = false;
    /**
     * Seqno of every search field joined by "~" with no trailing separator, built while the rows
     * are created.
     */
    private String SouSuoK_ID = "";
    /**
     * Input boxes in the same order as the seqnos in SouSuoK_ID, so the n-th value sent lines up
     * with the n-th id.
     */
    private ArrayList<EditText> editList_jh = new ArrayList<>();  //我先存输入框的值吧
    private ArrayList<String> shurukuangneirong = new ArrayList<>(); //拼接查询的内容
    /**
     * Server answer for the search-button permission; only its first element is read.
     */
    private ArrayList<BaoBiao_QuanXian> quanxian = new ArrayList<>();  //检索按钮权限就放在这吧
    private String QX_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.biaodanbaobiao_si);
        entity1 = getIntent().getParcelableExtra("entity1");
        // Views are bound before both requests start, because their callbacks fill
        // sousuokuang_xianshi and change chazhao_anniu.
        initview();
        GetSouSuoK();
        GetQuanXian();
    }

    /**
     * Binds the views and sets the report list to a one-column vertical grid backed by
     * BD_BiaoBiao_adapter, which receives each search result.
     */
    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        textViewbtsi = (TextView) findViewById(R.id.textViewbtsi);
        chazhao_anniu = (TextView) findViewById(R.id.chazhao_anniu);
        chazhao_anniu.setOnClickListener(this);
        textViewbtsi.setText(entity1.getItemName());
        baobiao_xianshikuang_si = (LinearLayout) findViewById(R.id.baobiao_xianshikuang_si);
        sousuokuang_xianshi = (LinearLayout) findViewById(R.id.sousuokuang_xianshi);
        xiala_kuang = (LinearLayout) findViewById(R.id.xiala_kuang);
        baobiao_list = (RecyclerView) findViewById(R.id.baobiao_list);
        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);
        FullyGridLayoutManager gridLayoutManager =
                new FullyGridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        baobiao_list.setLayoutManager(gridLayoutManager);
        baobiao_list.setItemAnimator(new DefaultItemAnimator());
        bd_biaoBiao_adapter = new BD_BiaoBiao_adapter(this);
        baobiao_list.setAdapter(bd_biaoBiao_adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fanhui_) {
            finish();
        } else if (id == R.id.chazhao_anniu) {
            // The adapter is emptied before the request so the list holds only this search's rows.
            bd_biaoBiao_adapter.removeAllDatas();
            GetNeiRongLieBiaoHuoQu();
        }
    }

    //报表内容列表
    private void GetNeiRongLieBiaoHuoQu() {
        // Each box's text is followed by "~", so two boxes holding "5" and nothing give "5~~";
        // unlike SouSuoK_ID the string keeps a trailing separator, and an empty box still keeps
        // its slot.
        String Value = "";
        for (int i = 0; i < editList_jh.size(); i++) {
            Value = Value + editList_jh.get(i).getText().toString() + "~";
        }
        // The request carries token, staff number, report item number, the joined field ids, the
        // joined values and the page position as strings.
        BaoBiao_LieBiaoYe1 huoqu = new BaoBiao_LieBiaoYe1(getToKen(), getStaffno(), entity1.getItemNo(), SouSuoK_ID, Value, pageIndex + "", pageSize + "");
        new NewSender().send(huoqu, new RequestListener<BaoBiaoXiangQingNeiRong1>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoBiaoXiangQingNeiRong1> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list replaces neirongliebiao and is handed to the adapter
                        // as a whole.
                        neirongliebiao = (ArrayList<BaoBiaoXiangQingNeiRong1>) response.getRespResult();
                        bd_biaoBiao_adapter.addDatas(neirongliebiao);
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request only shows its message as a toast; the list stays as it
                        // was cleared.
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    //检索按钮权限
    private void GetQuanXian() {
        // Asks whether the search button may be used for this report item by this staff number.
        BaoBiao_QuanXian1 huoqu = new BaoBiao_QuanXian1(getToKen(), getStaffno(), entity1.getItemNo());
        new NewSender().send(huoqu, new RequestListener<BaoBiao_QuanXian>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoBiao_QuanXian> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        quanxian = (ArrayList<BaoBiao_QuanXian>) response.getRespResult();
                        xianshiQUANXIAN();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    //判断按钮权限，就一个值，为假隐藏，否则显示
    private void xianshiQUANXIAN() {
        // Precondition: the response holds at least one element, or get(0) throws. Only the exact
        // string "False" hides the button; any other value, such as "false" or "True", shows it.
        QX_ID = quanxian.get(0).getData();
        if (QX_ID.equals("False")) {  //隐藏
            chazhao_anniu.setVisibility(View.GONE);
        } else { //显示
            chazhao_anniu.setVisibility(View.VISIBLE);
        }
    }

    //报表检索条件
    private void GetSouSuoK() {
        // Fetches the report's search-field definitions; only the token and item number are sent.
        BiaoBan_BaoBiao_SouSuoKuang1 souSuoKuang1 = new BiaoBan_BaoBiao_SouSuoKuang1(getToKen(), entity1.getItemNo());
        new NewSender().send(souSuoKuang1, new RequestListener<BiaoBan_BaoBiao_SouSuoKuang>() {
            @Override
            public void onReceived(final BaseResultEntity<BiaoBan_BaoBiao_SouSuoKuang> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        sousuokuang = (ArrayList<BiaoBan_BaoBiao_SouSuoKuang>) response.getRespResult();
                        BaoBiaoXianShier_1();
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    //加载检索键
    private void BaoBiaoXianShier_1() {
        // Old rows are removed first so a rebuild does not show them twice.
        sousuokuang_xianshi.removeAllViews();
        for (int i = 0; i < sousuokuang.size(); i++) {
            final BiaoBan_BaoBiao_SouSuoKuang entity = sousuokuang.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.baobiao_xian_suipian, null);
            TextView name = (TextView) view.findViewById(R.id.text_1);
            final EditText text_2 = (EditText) view.findViewById(R.id.text_2);
            name.setText(entity.getName());
            // The box itself is kept, not its text, because the user fills it after this loop and
            // it is read only at search time.
            editList_jh.add(text_2);    //我这里用存输入框的值，因为不是记录的输入框
            // The separator is left off after the last field, so three fields with seqnos 1, 2 and
            // 4 yield "1~2~4".
            SouSuoK_ID = SouSuoK_ID + entity.getSeqno() + (i == sousuokuang.size() - 1 ? "" : "~");
            // dataType picks the box behaviour: "1" number entry, "2" date picker, "3" option
            // list; any other value leaves a plain editable box.
            String dataType = entity.getDataType();    // 1,2,3 1输入框2时间框3下拉列表
            if (dataType.equals("1")) { //输入框，只接受数字和小数点
                // DigitsKeyListener(false, true) accepts digits and a decimal point but no sign.
                text_2.setInputType(InputType.TYPE_NULL);
                text_2.setKeyListener(new DigitsKeyListener(false, true));
            }
            if (dataType.equals("2")) { //点击后弹出日历
                // With focus off the keyboard never opens, so a tap only fires the click listener
                // and the value comes from the picker.
                text_2.setFocusable(false);
                text_2.setFocusableInTouchMode(false);
                text_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on each tap and date, btn_sure and btn_cancel are
                        // overwritten each time, so the confirm handler reads the picker of the
                        // dialog now open.
                        final Dialog dBuilder = new Dialog(BiaoDanBaoBiao_Si.this, R.style.DialogStyle);
                        View view = LayoutInflater.from(BiaoDanBaoBiao_Si.this).inflate(R.layout.dialog, null);
                        date = (DatePicker) view.findViewById(R.id.date);
                        btn_sure = (Button) view.findViewById(R.id.btn_sure);
                        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dBuilder.dismiss();
                            }
                        });
                        btn_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // DatePicker months run 0 to 11. The month is zero-padded, then
                                // parsed back to an int and raised by one, which drops the
                                // padding: picking March gives getMonth() 2, then "02", then "3".
                                // Day 5 gives "05", so the box shows year-3-05.
                                String month = "0";
                                if (date.getMonth() > 9) {
                                    month = "" + date.getMonth();
                                } else {
                                    month = 0 + "" + date.getMonth();
                                }
                                String forMonth = "0";
                                String ymd = "0";
                                forMonth = "" + (Integer.parseInt(month) + 1);
                                if (date.getDayOfMonth() > 9) {
                                    ymd = "" + date.getDayOfMonth();
                                } else {
                                    ymd = 0 + "" + date.getDayOfMonth();
                                }
                                text_2.setText(date.getYear() + "-" + forMonth + "-" + ymd);//这样才能与我们日常看到的月份一致
                                dBuilder.dismiss();
                            }
                        });

                        dBuilder.setContentView(view);
                        dBuilder.show();
                    }
                });
            }
            if (dataType.equals("3")) { //点击后弹出下拉菜单
                // As for dates, focus is off so a tap opens the option list instead of the
                // keyboard.
                text_2.setFocusable(false);
                text_2.setFocusableInTouchMode(false);
                text_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // SelValue is HTML-unescaped with commons-lang before it is sent as the
                        // option query.
                        String SelValue = StringEscapeUtils.unescapeHtml4(entity.getSelValue());
                        GetXiaLaKuang(SelValue, text_2);
                        // Visibility toggles at once, before the options arrive, so a tap on an
                        // open panel hides it even though a fresh request still refills it.
                        if (xiala_kuang.getVisibility() == View.VISIBLE) {
                            xiala_kuang.setVisibility(View.GONE);
                        } else {
                            xiala_kuang.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            // Rows are added in the order of the server list, the same order used for SouSuoK_ID
            // and editList_jh.
            sousuokuang_xianshi.addView(view);
        }
    }

    //报表筛选下拉框
    private void GetXiaLaKuang(String SelValue, final TextView text_2) {
        // Requests the option list for one dropdown field; text_2 is the box the chosen option
        // will fill.
        BaoBiao_ChaXun_XiaLaKuang1 chaXun_xiaLaKuang1 = new BaoBiao_ChaXun_XiaLaKuang1(getToKen(), SelValue);
        new NewSender().send(chaXun_xiaLaKuang1, new RequestListener<BaoBiao_ChaXun_XiaLaKuang>() {
            @Override
            public void onReceived(final BaseResultEntity<BaoBiao_ChaXun_XiaLaKuang> response, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The latest response replaces xialakuangshuju; one shared panel serves
                        // every dropdown field, so it shows the options of whichever request
                        // answered last.
                        xialakuangshuju = (ArrayList<BaoBiao_ChaXun_XiaLaKuang>) response.getRespResult();
                        XiaLaKuangXianShi(text_2);
                    }
                });
            }

            @Override
            public void onError(final Exception error, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(error.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Rebuilds the shared xiala_kuang panel with one clickable row per option, labelled with
     * get简称1.
     */
    private void XiaLaKuangXianShi(final TextView text_2) {
        xiala_kuang.removeAllViews();
        for (int i = 0; i < xialakuangshuju.size(); i++) {
            final BaoBiao_ChaXun_XiaLaKuang entity_ = xialakuangshuju.get(i);
            View view_ = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xiala_text = (TextView) view_.findViewById(R.id.xiala_text);
            xiala_text.setText(entity_.get简称1());
            xiala_kuang.addView(view_);
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    text_2.setText(entity_.get简称1()); //给顶部输入框赋值
                    // Picking an option hides the panel again, so the next tap on the box reopens
                    // it.
                    xiala_kuang.setVisibility(View.GONE);
                }
            });
        }
    }
}
