/*
 * Sign-in record search screen: the user picks a start and end date, can type a staff name and
 * pick a department, and the page asks the server for matching records twenty at a time.
 * GetQianDaoXinXi turns the current filter widgets into one condition string and sends it with
 * pageIndex and pageSize. Its callback appends the page to the adapter and decides whether another
 * page may exist. The search buttons and pull-to-refresh reset pageIndex to 1 and clear the
 * adapter before calling it, while load-more advances pageIndex only after a full page. Both dates
 * start as today, so the first load shows today's records.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.adapter.QianDao_adapter;
import com.zlw.yingsoft.newsfly.entity.QianDao_BuMen;
import com.zlw.yingsoft.newsfly.entity.QiaoDao_XinXiHuoQv;
import com.zlw.yingsoft.newsfly.network.QianDao_BuMen1;
import com.zlw.yingsoft.newsfly.network.QiaoDao_XinXiHuoQv1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.FullyGridLayoutManager;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class QianDao_2 extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;
    //开始时间
    private TextView kaishi_sj;
    //结束时间
    private TextView jieshu_sj;
    //名字
    private EditText mingzi;

    //类型按钮
    private TextView leixing_anniu;
    //查找按钮1
    private Button chazhao_an1;
    //查找按钮2
    private Button chazhao_an2;

    //日期类型
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared by both date dialogs and overwritten each time one is built, so the confirm listener
     * reads the picker of the dialog opened most recently.
     */
    private DatePicker date;
    private Button btn_sure;
    private Button btn_cancel;

    //下拉框选择
    private LinearLayout qiandao_xuanze_kuang;

    //显示签到信息
    private RecyclerView qiandao_list;
    private QianDao_adapter qianDao_adapter;

    //刷新
    private MaterialRefreshLayout freshLayout;
    /**
     * Tells the response handlers which spinner to stop: true means finishRefreshLoadMore, false
     * means finishRefresh. It starts true, so the first load from initview ends with
     * finishRefreshLoadMore.
     */
    private boolean isLoadMore = true;
    /**
     * Set by the response handler when a page comes back with exactly pageSize items; load-more
     * sends a request only while this is true.
     */
    private boolean isHaveMore = false;

    private boolean isZhongBiao = false;

    //签到页数
    private int pageIndex = 1;
    /**
     * Page length sent to the server and also the test for isHaveMore: a page of 20 rows means
     * another may follow, and 0 to 19 rows ends paging.
     */
    private int pageSize = 20;

    //类型获取       部门
    private ArrayList<QianDao_BuMen> leixinghuoqv = new ArrayList<QianDao_BuMen>();

    //类型ID
    private String LEiXINg_ID = "";

    //签到信息
    private ArrayList<QiaoDao_XinXiHuoQv> qiandaoxinxihuoqv = new ArrayList<QiaoDao_XinXiHuoQv>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiandao_2);

        initview();
    }

    /**
     * Both date fields are filled with today in sdf's yyyy-MM-dd format before the first query.
     * The adapter is attached before GetQianDaoXinXi runs because its callback appends rows to it.
     */
    private void initview(){

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        kaishi_sj = (TextView) findViewById(R.id.kaishi_sj);
        kaishi_sj.setOnClickListener(this);
        kaishi_sj.setText(sdf.format(new Date()));

        jieshu_sj = (TextView) findViewById(R.id.jieshu_sj);
        jieshu_sj.setOnClickListener(this);
        jieshu_sj.setText(sdf.format(new Date()));

        mingzi = (EditText) findViewById(R.id.mingzi);

        leixing_anniu = (TextView) findViewById(R.id.leixing_anniu);
        leixing_anniu.setOnClickListener(this);

        chazhao_an1 = (Button) findViewById(R.id.chazhao_an1);
        chazhao_an1.setOnClickListener(this);

        chazhao_an2 = (Button) findViewById(R.id.chazhao_an2);
        chazhao_an2.setOnClickListener(this);

        qiandao_xuanze_kuang = (LinearLayout) findViewById(R.id.qiandao_xuanze_kuang);

        qiandao_list = (RecyclerView) findViewById(R.id.qiandao_list);

        freshLayout = (MaterialRefreshLayout) findViewById(R.id.freshLayout);

        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 1);
        fullyGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fullyGridLayoutManager.setSmoothScrollbarEnabled(true);
        qiandao_list.setLayoutManager(fullyGridLayoutManager);
        qiandao_list.setItemAnimator(new DefaultItemAnimator());
        qianDao_adapter = new QianDao_adapter(this);
        qiandao_list.setAdapter(qianDao_adapter);
        initRefresh();

        GetQianDaoXinXi();

    }

    private void initRefresh() {
        freshLayout.setLoadMore(isLoadMore);
        freshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
//              刷新
                pageIndex = 1;
                // Marks this as a refresh so the response stops the refresh spinner; the adapter
                // is emptied first because the response handler only appends.
                isLoadMore = false;
                qianDao_adapter.removeAllDatas();
                GetQianDaoXinXi();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // When the last page was short, the spinner is stopped at once and no request is
                // sent. If the request fails, the error handler steps pageIndex back so the same
                // page is asked for again.
                if (isHaveMore) {
                    pageIndex = pageIndex + 1;
                    isLoadMore = true;
                    GetQianDaoXinXi();
                } else {
                    freshLayout.finishRefreshLoadMore();
                }
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui_://返回按钮
                finish();
                break;
            case R.id.kaishi_sj://开始时间
                creatDialog_1();
                break;
            case R.id.jieshu_sj://结束时间
                creatDialog_2();
                break;
            case R.id.leixing_anniu://类型按钮
                // The list is shown before the departments arrive and is filled when the response
                // comes back. Picking a row only stores the department; it does not start a
                // search.
                GetLeiXing();
                qiandao_xuanze_kuang.setVisibility(View.VISIBLE);
                break;
            case R.id.chazhao_an1://查找按钮1
                // Both search buttons restart at page 1 with an empty list so new filters are not
                // mixed with earlier rows. isLoadMore is left as it was, so the spinner stopped
                // afterwards belongs to whichever mode ran last.
                pageIndex = 1;
                qianDao_adapter.removeAllDatas();
                GetQianDaoXinXi();
                break;
            case R.id.chazhao_an2://查找按钮2
                pageIndex = 1;
                qianDao_adapter.removeAllDatas();
                GetQianDaoXinXi();
                break;
        }
    }

    //点击时间
    private void creatDialog_1() {
        // A fresh dialog is built on every tap, and the chosen date goes into kaishi_sj, which the
        // next search reads.
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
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
                //月可能是一位数和两位数
                String month;
                String day;
                // DatePicker months run 0 to 11. The padded string is parsed back to a number and
                // incremented, which drops the padding. So the month has no leading zero while the
                // day keeps one: getMonth() 2 with day 5 gives "-3-05", and getMonth() 10 gives
                // "11".
                if (date.getMonth() > 9) {
                    month = "" + date.getMonth();
                } else {
                    month = "0" + date.getMonth();
                }
                month = "" + (Integer.parseInt(month) + 1);
                if (date.getDayOfMonth() > 9) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth();
                }
                kaishi_sj.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_date, null);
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
                //月可能是一位数和两位数
                String month;
                String day;
                if (date.getMonth() > 9) {
                    month = "" + date.getMonth();
                } else {
                    month = "0" + date.getMonth();
                }
                month = "" + (Integer.parseInt(month) + 1);
                if (date.getDayOfMonth() > 9) {
                    day = date.getDayOfMonth() + "";
                } else {
                    day = "0" + date.getDayOfMonth();
                }
                jieshu_sj.setText(date.getYear() + "-" + month + "-" + day);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(view);
        dBuilder.show();
    }

    //点击类型按钮---获取类型
    private void GetLeiXing() {
        // Asks the server for the department list of the current staff number. The response
        // replaces leixinghuoqv as a whole, and the rows are rebuilt inside a Runnable handed to
        // MyPost.post.
        QianDao_BuMen1 binGuanDengJiLeiXing_getInspRec2 = new QianDao_BuMen1(getStaffno());
        NewSender newSender_1 = new NewSender();
        newSender_1.send(binGuanDengJiLeiXing_getInspRec2, new RequestListener<QianDao_BuMen>() {
            @Override
            public void onReceived(final BaseResultEntity<QianDao_BuMen> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        leixinghuoqv = (ArrayList<QianDao_BuMen>) result.getRespResult();
                        //刷新
                        XiaLaKuangXianShi();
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

    //下拉框显示
    private void XiaLaKuangXianShi() {
        // Cleared first so repeated taps do not stack duplicate rows. Each row's listener uses its
        // own entry: it puts the group name on the button, stores the group number in LEiXINg_ID
        // for the next query and hides the list.
        qiandao_xuanze_kuang.removeAllViews();
        for (int i = 0; i < leixinghuoqv.size(); i++) {
            final QianDao_BuMen groupEntity = leixinghuoqv.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xialakuang, null);
            TextView xianshiText = (TextView) view.findViewById(R.id.xiala_text);
            xianshiText.setText(groupEntity.getGroupName());
            qiandao_xuanze_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leixing_anniu.setText(groupEntity.getGroupName());
                    LEiXINg_ID = groupEntity.getGroupNo();
                    qiandao_xuanze_kuang.setVisibility(View.GONE);
                }
            });
        }
    }

    //获取信息
    private void GetQianDaoXinXi() {
        // Each non-empty filter becomes one clause, and the clauses are joined in a fixed order:
        // start date, end date, name, department. With all four empty, the condition sent is an
        // empty string.
        String kaishisj = "";
        String jieshusj = "";
        String wercs = "";
        String cs = "";
        String bleiixng = "";
        if (ValidateUtil.isNull(kaishi_sj.getText().toString())) {
            kaishisj = "";
        } else {
            kaishisj = "and a.TrnDate>='" + kaishi_sj.getText().toString() + "'";
        }
        if (ValidateUtil.isNull(jieshu_sj.getText().toString())) {
            jieshusj = "";
        } else {
            // The upper bound is the day after the end date and is exclusive, so records from
            // anywhere in the end date are included. Start and end on the same day cover that
            // whole day.
            jieshusj = " and a.TrnDate<dateadd(d,1,'" + jieshu_sj.getText().toString() + "')";
        }
        if (ValidateUtil.isNull(mingzi.getText().toString())) {
            wercs = "";
        } else {
            //转义单引号，防止输入内容破坏查询条件
            wercs = "and b.StaffName like '" + mingzi.getText().toString().replace("'", "''") + "'";
        }
        if (ValidateUtil.isNull(LEiXINg_ID)) {
            bleiixng = "";
        } else {
            bleiixng = "and b.DeptNo like '" + LEiXINg_ID + "'";
        }

        cs = kaishisj + jieshusj + wercs + bleiixng;

        // Sent with the staff number, the combined condition, an empty third argument and the
        // paging values as strings. Page "1" with size "20" asks for the first twenty rows.
        QiaoDao_XinXiHuoQv1 qianDaoXinXi = new QiaoDao_XinXiHuoQv1(getStaffno(), cs, "", pageIndex + "", pageSize + "");

        NewSender newSender3 = new NewSender();
        newSender3.send(qianDaoXinXi, new RequestListener<QiaoDao_XinXiHuoQv>() {
            @Override
            public void onReceived(final BaseResultEntity<QiaoDao_XinXiHuoQv> result, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // This field holds only the latest page while the adapter collects them
                        // all, which is why refresh and search clear the adapter first.
                        qiandaoxinxihuoqv = (ArrayList<QiaoDao_XinXiHuoQv>) result.getRespResult();
                        qianDao_adapter.addDatas(qiandaoxinxihuoqv);
                        // A full page of 20 keeps load-more on. Fewer rows set isHaveMore to
                        // false, so the next load-more gesture only stops the spinner.
                        if (qiandaoxinxihuoqv.size() == pageSize) {
                            isHaveMore = true;
                            freshLayout.setLoadMore(true);
                        } else {
                            isHaveMore = false;
                        }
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
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                        // A failed load-more steps pageIndex back, for example from 3 to 2, so the
                        // next load-more asks for page 3 again. Page 1 is never lowered.
                        if (isLoadMore) {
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
