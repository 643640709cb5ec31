/*
 * Shows one sales opportunity, chosen by the BIANHAO string passed in the Intent, and lets the
 * user add a follow-up record to it. onCreate sets the layout and calls initview, which wires the
 * views and then fetches the opportunity detail and its attachments. Tapping one of six tabs
 * highlights it and shows one gongneng_kuang pane; four of the six tabs also send a request to
 * fill their pane. Every request goes through NewSender_CRM, and its listener hands the result to
 * MyPost.post before any field or view is touched. Fields set by the detail response (text1 and
 * the LIE_ID_* staff values) feed later tab loads, so a tab opened before that response arrives
 * shows blanks. Saving a follow-up escapes the form values into an XML string, sends it, and
 * closes the screen on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.GenJinJiLu_HQ;
import com.zlw.yingsoft.newsfly.entity.GongWenShanChu;
import com.zlw.yingsoft.newsfly.entity.JinZhanRiZhi_JinZhanRiZhi;
import com.zlw.yingsoft.newsfly.entity.KeHuLianXiRen_GET;
import com.zlw.yingsoft.newsfly.entity.XZRCRW;
import com.zlw.yingsoft.newsfly.entity.XiaoShouJiHuiXaingQing;
import com.zlw.yingsoft.newsfly.entity.XiaoShouXianSuoXiangQing_FuJian;
import com.zlw.yingsoft.newsfly.gundong.SingleOptionsPicker;
import com.zlw.yingsoft.newsfly.network.GenJinJiLu_BaoCun1;
import com.zlw.yingsoft.newsfly.network.GenJinJiLu_HQ1;
import com.zlw.yingsoft.newsfly.network.JinZhanRiZhi_JinZhanRiZhi1;
import com.zlw.yingsoft.newsfly.network.KKL_KeHuLianXiRen_GET1;
import com.zlw.yingsoft.newsfly.network.XiaoShouJiHuiXaingQing1;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuoXiangQing_FuJian1;
import com.zlw.yingsoft.newsfly.network.XiaoShouXianSuoXiangQing_FuJian_ShanChu1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 功能：销售机会详情
 */

public class ABCD2_XiaoShouJiHuiXiangQing extends BaseActivity implements View.OnClickListener,
        DateTimeDialogOnlyYMD.MyOnDateSetListener, DateTimeDialog.MyOnDateSetListener {
    /**
     * Back arrow; its click calls finish() with no result set.
     */
    private ImageView xzxiaoshoujihui_fh;

    /**
     * Detail header fields, written only inside GET_QY1's response. text1 gets the CID1 value, and
     * ZeRenTianDui_get5 later sends that text to fetch customer contacts, so contacts depend on
     * the detail having loaded first.
     */
    private TextView text1;
    private TextView text2;
    private TextView text3;
    private TextView text4;
    private TextView text5;
    private TextView text6;
    /**
     * Rating bar whose star count (setNumStars, not a rating value) comes from the whole part of
     * the grade in GET_QY1.
     */
    private RatingBar text7;
    /**
     * Tab buttons. The selected tab gets the linearlayout3 background and baise text colour, and
     * the others get bg_edittext with heise2 text.
     */
    private TextView gongneng1;
    private TextView gongneng2;
    private TextView gongneng3;
    private TextView gongneng4;
    private TextView gongneng5;
    private TextView gongneng6;
    private TextView gongneng7;
    private TextView gongneng8;
    /**
     * Content panes. After any tab tap exactly one of gongneng_kuang1 to gongneng_kuang6 is
     * VISIBLE. gongneng_kuang3_1 is the separate container that receives the follow-up record
     * rows.
     */
    private LinearLayout gongneng_kuang1;
    private LinearLayout gongneng_kuang2;
    private LinearLayout gongneng_kuang3;
    private LinearLayout gongneng_kuang3_1;
    private LinearLayout gongneng_kuang4;
    private LinearLayout gongneng_kuang5;
    private LinearLayout gongneng_kuang6;
    /**
     * Shows the creator's name followed by the creation date, both taken from the detail response.
     */
    private TextView xitongxinxi_xianshi;

    /**
     * Follow-up entry form: the add button, the chosen contact, the follow-up method, the visit
     * time, the next-contact time (gjjl_text4) and the free-text content (gjjl_text3).
     */
    private LinearLayout gjjl_xinzeng_anniu;
    private TextView gjjl_text1;
    private TextView gjjl_text2;
    private TextView gjjl_text4;
    private EditText gjjl_text3;

    /**
     * Remembers which time field opened the date dialog: "1" targets gjjl_text2 (visit time) and
     * "2" targets gjjl_text4 (next contact). onDateSet reads it to pick the field, and with "" it
     * writes nowhere.
     */
    private String SHI_JIAN1 = "";

    /**
     * The pattern ends with the AM/PM marker "aa". onDateSet strips the marker words afterwards,
     * so the shown text keeps the 24-hour HH value plus a trailing space.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");
    private DateTimeDialog dateTimeDialog;
    private DateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;

    /**
     * Opportunity number from the launching Intent. Every detail, attachment, follow-up and
     * progress-log request is keyed on it, and the save XML puts it in LindID.
     */
    private String BIANHAO = "";

    /**
     * Six staff roles, each held as a name (LIE_ID_M…) and a staff id (LIE_ID_ID…). They start as
     * "" and GET_QY1 fills a pair only when that role's staff id is non-empty; ZeRenTianDui_get
     * shows the six names.
     */
    private String LIE_ID_M = "";
    private String LIE_ID_ID = "";
    private String LIE_ID_M2 = "";
    private String LIE_ID_ID2 = "";
    private String LIE_ID_M3 = "";
    private String LIE_ID_ID3 = "";
    private String LIE_ID_M4 = "";
    private String LIE_ID_ID4 = "";
    private String LIE_ID_M5 = "";
    private String LIE_ID_ID5 = "";
    private String LIE_ID_M6 = "";
    private String LIE_ID_ID6 = "";

    private ArrayList<KeHuLianXiRen_GET> xiaoshoujihui_lxrxxhq = new ArrayList<>();   //存放联系人信息
    private LinearLayout gjjl_kuang1;
    private ArrayList<JinZhanRiZhi_JinZhanRiZhi> xiaoshoujihui_jzjd = new ArrayList<>();   //存放进展日志列表

    /**
     * gjjl_text00 shows the contact name returned by the picker started from the gjjl_text0 image.
     * The save validation requires it to be non-empty.
     */
    private TextView gjjl_text00;
    private ImageView gjjl_text0;

    /**
     * FDJ_ID1 is set to "555" and sent as an extra when the picker is launched. KH_ID and
     * FangDaJing1_Ming receive the picker's returned id and name in onActivityResult.
     */
    private String FDJ_ID1 = "";
    private String KH_ID = "";
    private String FangDaJing1_Ming = "";

    private ArrayList<XiaoShouJiHuiXaingQing> zibiao_list = new ArrayList<>();
    private ArrayList<XZRCRW> genjinjilu_baocun = new ArrayList<>();   //存放跟进记录保存信息
    private ArrayList<GenJinJiLu_HQ> genjinjilu_huoqu = new ArrayList<>();   //存放获取的跟进记录列表

    private ArrayList<XiaoShouXianSuoXiangQing_FuJian> xiaoshoujihui_fujian = new ArrayList<>();   //存放获取的附件
    private ArrayList<GongWenShanChu> baojia_shanchu = new ArrayList<>();   //存放删除附件的信息

    /**
     * Detail object from the last GET_QY1 response. It is null until that response arrives.
     */
    private XiaoShouJiHuiXaingQing xiangqing;
    private ArrayList<KeHuLianXiRen_GET> kehulianxiren = new ArrayList<>();   //存放客户联系人


    /**
     * BIANHAO must be read before initview, because initview immediately sends requests built from
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BIANHAO = getIntent().getStringExtra("BIANHAO");   //编号(传)
        setContentView(R.layout.abcd2_xiaoshoujihuixiangqing);

        initview();
    }

    /**
     * Binds every view and registers this activity as their click listener. It then builds both
     * date dialogs and starts the two initial requests, so it must run after setContentView.
     */
    private void initview() {
        xzxiaoshoujihui_fh = (ImageView) this.findViewById(R.id.xzxiaoshoujihui_fh);      //返回
        xzxiaoshoujihui_fh.setOnClickListener(this);

        text1 = (TextView) this.findViewById(R.id.text1);
        text2 = (TextView) this.findViewById(R.id.text2);
        text3 = (TextView) this.findViewById(R.id.text3);
        text4 = (TextView) this.findViewById(R.id.text4);
        text5 = (TextView) this.findViewById(R.id.text5);
        text6 = (TextView) this.findViewById(R.id.text6);
        text7 = (RatingBar) this.findViewById(R.id.text7);
        gongneng1 = (TextView) this.findViewById(R.id.gongneng1);
        gongneng1.setOnClickListener(this);
        gongneng2 = (TextView) this.findViewById(R.id.gongneng2);
        gongneng2.setOnClickListener(this);
        gongneng3 = (TextView) this.findViewById(R.id.gongneng3);
        gongneng3.setOnClickListener(this);
        gongneng4 = (TextView) this.findViewById(R.id.gongneng4);
        gongneng4.setOnClickListener(this);
        gongneng5 = (TextView) this.findViewById(R.id.gongneng5);
        gongneng5.setOnClickListener(this);
        gongneng6 = (TextView) this.findViewById(R.id.gongneng6);
        gongneng6.setOnClickListener(this);
        gongneng7 = (TextView) this.findViewById(R.id.gongneng7);
        gongneng7.setOnClickListener(this);
        gongneng8 = (TextView) this.findViewById(R.id.gongneng8);
        xitongxinxi_xianshi = (TextView) this.findViewById(R.id.xitongxinxi_xianshi);
        gongneng8.setOnClickListener(this);
        gongneng_kuang1 = (LinearLayout) this.findViewById(R.id.gongneng_kuang1);
        gongneng_kuang2 = (LinearLayout) this.findViewById(R.id.gongneng_kuang2);
        gongneng_kuang3 = (LinearLayout) this.findViewById(R.id.gongneng_kuang3);
        gongneng_kuang3_1 = (LinearLayout) this.findViewById(R.id.gongneng_kuang3_1);
        gongneng_kuang4 = (LinearLayout) this.findViewById(R.id.gongneng_kuang4);
        gongneng_kuang5 = (LinearLayout) this.findViewById(R.id.gongneng_kuang5);
        gongneng_kuang6 = (LinearLayout) this.findViewById(R.id.gongneng_kuang6);

        gjjl_text00 = (TextView) this.findViewById(R.id.gjjl_text00);
        gjjl_text0 = (ImageView) this.findViewById(R.id.gjjl_text0);
        gjjl_text0.setOnClickListener(this);
        gjjl_text1 = (TextView) this.findViewById(R.id.gjjl_text1);
        gjjl_text1.setOnClickListener(this);
        gjjl_text2 = (TextView) this.findViewById(R.id.gjjl_text2);
        gjjl_text2.setOnClickListener(this);
        gjjl_text4 = (TextView) this.findViewById(R.id.gjjl_text4);
        gjjl_text4.setOnClickListener(this);
        gjjl_text3 = (EditText) this.findViewById(R.id.gjjl_text3);
        gjjl_kuang1 = (LinearLayout) this.findViewById(R.id.gjjl_kuang1);
        gjjl_xinzeng_anniu = (LinearLayout) this.findViewById(R.id.gjjl_xinzeng_anniu);
        gjjl_xinzeng_anniu.setOnClickListener(this);

        // Both dialogs get this activity as their date listener, and a chosen time comes back
        // through onDateSet. Only dateTimeDialog is opened, by showYMD.
        dateTimeDialogOnlyYMD = new DateTimeDialogOnlyYMD(ABCD2_XiaoShouJiHuiXiangQing.this, this, true, true, true);
        dateTimeDialog = new DateTimeDialog(ABCD2_XiaoShouJiHuiXiangQing.this, null, this);

        // Detail and attachment requests run independently and may finish in either order. The
        // detail response writes the header fields and the attachment response builds rows in
        // gongneng_kuang6, so neither waits on the other.
        GET_QY1();
        FuJian_get7();      //获取附件
    }

    /**
     * Dispatches every registered click by view id. The Intent is created on each click but only
     * the contact-picker branch fills and uses it.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.xzxiaoshoujihui_fh:
                finish();
                break;
            case R.id.gjjl_text0:
                // Opens the contact picker with request code 111. onActivityResult accepts the
                // reply only for that code paired with result code 666.
                FDJ_ID1 = "555";
                intent.putExtra("FDJ_ID1", FDJ_ID1);
                intent.setClass(ABCD2_XiaoShouJiHuiXiangQing.this, XSXS_FangDaJing_Activity.class);
                startActivityForResult(intent, 111);
                break;
            case R.id.gjjl_text1:
                // Opens a two-option picker ("电话拜访" or "上门拜访") that writes the choice into
                // gjjl_text1.
                ZI_GenJinFangShi();
                break;
            case R.id.gjjl_text2:
                // Marks the visit-time field as the target before opening the dialog, so onDateSet
                // knows where to write the picked time.
                SHI_JIAN1 = "1";
                showYMD();
                break;
            case R.id.gjjl_text4:
                // Same dialog as the visit time, but marking gjjl_text4 (next contact time) as the
                // target. The save validation does not require this field.
                SHI_JIAN1 = "2";
                showYMD();
                break;
            // Checks run in this order: contact, method, visit time, content. The first empty one
            // shows its toast and returns before any request is made, and only when all four have
            // text is the record sent.
            case R.id.gjjl_xinzeng_anniu:
                if (ValidateUtil.isNull(gjjl_text00.getText().toString())) {
                    showToast("请选择联系人！");
                    return;
                }
                if (ValidateUtil.isNull(gjjl_text1.getText().toString())) {
                    showToast("请选择跟进方式！");
                    return;
                }
                if (ValidateUtil.isNull(gjjl_text2.getText().toString())) {
                    showToast("请选择拜访时间！");
                    return;
                }
                if (ValidateUtil.isNull(gjjl_text3.getText().toString())) {
                    showToast("请填写内容记录！");
                    return;
                }
                GenJinJiLu_BaoCun();
                break;

            // Tab 1 only switches highlighting and visibility and sends no request. Whatever
            // gongneng_kuang1 shows comes from the layout itself.
            case R.id.gongneng1:
                gongneng1.setBackgroundResource(R.drawable.linearlayout3);
                gongneng2.setBackgroundResource(R.drawable.bg_edittext);
                gongneng3.setBackgroundResource(R.drawable.bg_edittext);
                gongneng4.setBackgroundResource(R.drawable.bg_edittext);
                gongneng5.setBackgroundResource(R.drawable.bg_edittext);
                gongneng6.setBackgroundResource(R.drawable.bg_edittext);

                gongneng1.setTextColor(ContextCompat.getColor(this, R.color.baise));
                gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));

                gongneng_kuang1.setVisibility(View.VISIBLE);
                gongneng_kuang2.setVisibility(View.GONE);
                gongneng_kuang3.setVisibility(View.GONE);
                gongneng_kuang4.setVisibility(View.GONE);
                gongneng_kuang5.setVisibility(View.GONE);
                gongneng_kuang6.setVisibility(View.GONE);
                break;
            case R.id.gongneng2:
                gongneng2.setBackgroundResource(R.drawable.linearlayout3);
                gongneng1.setBackgroundResource(R.drawable.bg_edittext);
                gongneng3.setBackgroundResource(R.drawable.bg_edittext);
                gongneng4.setBackgroundResource(R.drawable.bg_edittext);
                gongneng5.setBackgroundResource(R.drawable.bg_edittext);
                gongneng6.setBackgroundResource(R.drawable.bg_edittext);

                gongneng2.setTextColor(ContextCompat.getColor(this, R.color.baise));
                gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));

                gongneng_kuang2.setVisibility(View.VISIBLE);
                gongneng_kuang1.setVisibility(View.GONE);
                gongneng_kuang3.setVisibility(View.GONE);
                gongneng_kuang4.setVisibility(View.GONE);
                gongneng_kuang5.setVisibility(View.GONE);
                gongneng_kuang6.setVisibility(View.GONE);

                // Tab 2 builds its single row from the LIE_ID_M* names already stored by GET_QY1.
                // No request is made, so the row is blank if the detail has not yet arrived.
                ZeRenTianDui_get();
                break;
            case R.id.gongneng3:
                gongneng3.setBackgroundResource(R.drawable.linearlayout3);
                gongneng1.setBackgroundResource(R.drawable.bg_edittext);
                gongneng2.setBackgroundResource(R.drawable.bg_edittext);
                gongneng4.setBackgroundResource(R.drawable.bg_edittext);
                gongneng5.setBackgroundResource(R.drawable.bg_edittext);
                gongneng6.setBackgroundResource(R.drawable.bg_edittext);

                gongneng3.setTextColor(ContextCompat.getColor(this, R.color.baise));
                gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));

                gongneng_kuang3.setVisibility(View.VISIBLE);
                gongneng_kuang1.setVisibility(View.GONE);
                gongneng_kuang2.setVisibility(View.GONE);
                gongneng_kuang4.setVisibility(View.GONE);
                gongneng_kuang5.setVisibility(View.GONE);
                gongneng_kuang6.setVisibility(View.GONE);
                // Tab 3 refetches follow-up records on every tap rather than reusing the last
                // list.
                GenJinJiLu_Get();
                break;
            case R.id.gongneng4:
                gongneng4.setBackgroundResource(R.drawable.linearlayout3);
                gongneng1.setBackgroundResource(R.drawable.bg_edittext);
                gongneng3.setBackgroundResource(R.drawable.bg_edittext);
                gongneng2.setBackgroundResource(R.drawable.bg_edittext);
                gongneng5.setBackgroundResource(R.drawable.bg_edittext);
                gongneng6.setBackgroundResource(R.drawable.bg_edittext);

                gongneng4.setTextColor(ContextCompat.getColor(this, R.color.baise));
                gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));

                gongneng_kuang4.setVisibility(View.VISIBLE);
                gongneng_kuang1.setVisibility(View.GONE);
                gongneng_kuang2.setVisibility(View.GONE);
                gongneng_kuang3.setVisibility(View.GONE);
                gongneng_kuang5.setVisibility(View.GONE);
                gongneng_kuang6.setVisibility(View.GONE);
                // Tab 4 refetches the progress log on every tap.
                JinZhanRiZhi_ZeRenTianDui_get();
                break;
            case R.id.gongneng5:
                gongneng5.setBackgroundResource(R.drawable.linearlayout3);
                gongneng1.setBackgroundResource(R.drawable.bg_edittext);
                gongneng3.setBackgroundResource(R.drawable.bg_edittext);
                gongneng2.setBackgroundResource(R.drawable.bg_edittext);
                gongneng4.setBackgroundResource(R.drawable.bg_edittext);
                gongneng6.setBackgroundResource(R.drawable.bg_edittext);

                gongneng5.setTextColor(ContextCompat.getColor(this, R.color.baise));
                gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng6.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));

                gongneng_kuang5.setVisibility(View.VISIBLE);
                gongneng_kuang1.setVisibility(View.GONE);
                gongneng_kuang2.setVisibility(View.GONE);
                gongneng_kuang3.setVisibility(View.GONE);
                gongneng_kuang4.setVisibility(View.GONE);
                gongneng_kuang6.setVisibility(View.GONE);
                // Tab 5 refetches customer contacts using the customer value currently shown in
                // text1.
                ZeRenTianDui_get5();
                break;
            case R.id.gongneng6:
                // Tab 6 shows the attachment rows that FuJian_get7 built during initview or after
                // the last delete. No attachment fetch happens here.
                gongneng5.setBackgroundResource(R.drawable.bg_edittext);
                gongneng1.setBackgroundResource(R.drawable.bg_edittext);
                gongneng3.setBackgroundResource(R.drawable.bg_edittext);
                gongneng2.setBackgroundResource(R.drawable.bg_edittext);
                gongneng4.setBackgroundResource(R.drawable.bg_edittext);
                gongneng6.setBackgroundResource(R.drawable.linearlayout3);

                gongneng6.setTextColor(ContextCompat.getColor(this, R.color.baise));
                gongneng1.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng3.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng2.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng4.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng5.setTextColor(ContextCompat.getColor(this, R.color.heise2));
                gongneng7.setTextColor(ContextCompat.getColor(this, R.color.heise2));

                gongneng_kuang6.setVisibility(View.VISIBLE);
                gongneng_kuang1.setVisibility(View.GONE);
                gongneng_kuang2.setVisibility(View.GONE);
                gongneng_kuang3.setVisibility(View.GONE);
                gongneng_kuang4.setVisibility(View.GONE);
                gongneng_kuang5.setVisibility(View.GONE);

                // Refreshes the customer-contact rows in gongneng_kuang5 while that pane stays
                // hidden behind the attachments pane.
                ZeRenTianDui_get5();
                break;
        }
    }


    /**
     * 获取附件
     */
    private void FuJian_get7() {
        // The pane is emptied before the request goes out, so refetching after a delete never
        // doubles the rows. If the request fails, the pane stays empty.
        gongneng_kuang6.removeAllViews();

        // Sends BIANHAO with the constant "1", the same second argument that the follow-up and
        // progress-log requests pass.
        XiaoShouXianSuoXiangQing_FuJian1 xiaoShouXianSuoXiangQing_fujian1 = new XiaoShouXianSuoXiangQing_FuJian1(BIANHAO, "1");
        new NewSender_CRM().send(
                xiaoShouXianSuoXiangQing_fujian1,
                new RequestListener<XiaoShouXianSuoXiangQing_FuJian>() {

                    @Override
                    public void onReceived(BaseResultEntity<XiaoShouXianSuoXiangQing_FuJian> response, IRequest<?> request) {
                        final BaseResultEntity<XiaoShouXianSuoXiangQing_FuJian> finalResponse = response;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // The result list is cast to ArrayList. A null list reaches
                                // XianShi_FuJian_Tu_get7, whose null check then adds no rows.
                                xiaoshoujihui_fujian = (ArrayList<XiaoShouXianSuoXiangQing_FuJian>) finalResponse.getRespResult();   //附件列表数据
                                XianShi_FuJian_Tu_get7();   //显示附件
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }
        );
    }

    /**
     * 显示附件列表
     */
    private void XianShi_FuJian_Tu_get7() {
        // With no list (null response), the pane keeps the empty state that FuJian_get7 left it
        // in.
        if (xiaoshoujihui_fujian == null) {
            return;
        }
        for (int i = 0; i < xiaoshoujihui_fujian.size(); i++) {
            // Declared final so the two click listeners below capture this row's own attachment
            // rather than a later loop value.
            final XiaoShouXianSuoXiangQing_FuJian entity_san = xiaoshoujihui_fujian.get(i);
            // Each row is inflated without a parent and appended to gongneng_kuang6 in list order.
            View view = LayoutInflater.from(this).inflate(R.layout.xiaoshoujihui_zibiao7_suipian, null);

            final TextView tu_zi1 = (TextView) view.findViewById(R.id.tu_zi1);
            final TextView tu_zi2 = (TextView) view.findViewById(R.id.tu_zi2);
            final TextView shanchu_tu = (TextView) view.findViewById(R.id.shanchu_tu);

            tu_zi1.setText(entity_san.getFileName());   //附件名称
            tu_zi2.setText(entity_san.getMemo());   //描述
            gongneng_kuang6.addView(view);

            // Tapping the file name opens FuJianTu_XianShi, passing the attachment's file path as
            // the "TU_9_1" extra.
            tu_zi1.setOnClickListener(new View.OnClickListener() {  //显示图片
                @Override
                public void onClick(View v) {
                    String st1 = entity_san.getFilePath();
                    Intent intent = new Intent();
                    intent.putExtra("TU_9_1", st1);
                    intent.setClass(ABCD2_XiaoShouJiHuiXiangQing.this, FuJianTu_XianShi.class);
                    startActivity(intent);
                }
            });

            // Deletion is keyed by the attachment's SeqNo. The code first shows that SeqNo as a
            // toast and then sends the delete request, with no confirmation step.
            shanchu_tu.setOnClickListener(new View.OnClickListener() {  //删除附件
                @Override
                public void onClick(View v) {
                    showToast(entity_san.getSeqNo());
                    FuJian_ShanChu(entity_san.getSeqNo());
                }
            });
        }
    }

    /**
     * 删除附件
     */
    private void FuJian_ShanChu(String ID) {
        // Asks the server to delete one attachment by its sequence number. A success response
        // triggers a full attachment refetch.
        XiaoShouXianSuoXiangQing_FuJian_ShanChu1 xiaoShouXianSuoXiangQing_fujian_shanChu1 = new XiaoShouXianSuoXiangQing_FuJian_ShanChu1(ID);
        new NewSender_CRM().send(
                xiaoShouXianSuoXiangQing_fujian_shanChu1,
                new RequestListener<GongWenShanChu>() {

                    @Override
                    public void onReceived(BaseResultEntity<GongWenShanChu> response, IRequest<?> request) {
                        final BaseResultEntity<GongWenShanChu> finalResponse = response;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // The row disappears only once the refetch in FuJian_get7
                                // completes. The list stored here is not read by any other shown
                                // method.
                                baojia_shanchu = (ArrayList<GongWenShanChu>) finalResponse.getRespResult();   //删除附件的信息
                                showToast("删除成功");
                                FuJian_get7();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        // On failure the exception message is shown, and the attachment rows stay
                        // as they were.
                        final Exception finalE = e;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(finalE.getMessage());
                            }
                        });
                    }
                }
        );
    }

    /**
     * 显示日期时间选择
     */
    private void showYMD() {
        // Toggles the full date-time dialog. The chosen value arrives in onDateSet, which uses
        // SHI_JIAN1 to choose the target field.
        dateTimeDialog.hideOrShow();
    }

    /**
     * Formats the picked Date and writes it into whichever time field SHI_JIAN1 names. Formatting
     * goes through the shared mFormatter.
     */
    @Override
    public void onDateSet(Date date) {
        long currentTime = date.getTime();
        // With SHI_JIAN1 "1" the visit time is written, with "2" the next-contact time is written,
        // and any other value changes nothing.
        if (SHI_JIAN1.equals("1")) {
            // The marker words "上午", "中午" and "下午" are removed from the formatted text. For a pick
            // at 14:30, "… 14:30 下午" becomes "… 14:30 " with the space kept.
            gjjl_text2.setText((mFormatter.format(currentTime) + "").replace("上午", "").replace("中午", "").replace("下午", ""));
        } else if (SHI_JIAN1.equals("2")) {
            gjjl_text4.setText((mFormatter.format(currentTime) + "").replace("上午", "").replace("中午", "").replace("下午", ""));
        }
    }

    /**
     * 跟进方式 字段
     */
    private void ZI_GenJinFangShi() {
        // The list order fixes what each picker position shows. The picker is given gjjl_text1 as
        // the view to receive the selection.
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add("电话拜访");
        arrayList.add("上门拜访");
        SingleOptionsPicker.openOptionsPicker(this, arrayList, 1, gjjl_text1);
    }


    /**
     * 显示责任人队员信息
     */
    private void ZeRenTianDui_get() {
        // Rebuilt from scratch on every tab-2 tap. Clearing first keeps exactly one staff row in
        // the pane.
        gongneng_kuang2.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.xiaoshoujihui_zibiao1_suipian, null);

        final TextView renyuan1 = (TextView) view.findViewById(R.id.renyuan1);
        final TextView renyuan2 = (TextView) view.findViewById(R.id.renyuan2);
        final TextView renyuan3 = (TextView) view.findViewById(R.id.renyuan3);
        final TextView renyuan4 = (TextView) view.findViewById(R.id.renyuan4);
        final TextView renyuan5 = (TextView) view.findViewById(R.id.renyuan5);
        final TextView renyuan6 = (TextView) view.findViewById(R.id.renyuan6);

        // The six role names come from GET_QY1. Any role whose staff id was empty keeps its ""
        // default and shows blank.
        renyuan1.setText(LIE_ID_M);
        renyuan2.setText(LIE_ID_M2);
        renyuan3.setText(LIE_ID_M3);
        renyuan4.setText(LIE_ID_M4);
        renyuan5.setText(LIE_ID_M5);
        renyuan6.setText(LIE_ID_M6);
        gongneng_kuang2.addView(view);
    }

    /**
     * 客户联系人
     */
    private void ZeRenTianDui_get5() {
        // Queries contacts by the text in text1 (the CID1 value set in GET_QY1) together with the
        // logged-in staff number from getStaffno().
        KKL_KeHuLianXiRen_GET1 kkl_keHuLianXiRen_get1 = new KKL_KeHuLianXiRen_GET1(text1.getText().toString(), getStaffno());
        new NewSender_CRM().send(
                kkl_keHuLianXiRen_get1,
                new RequestListener<KeHuLianXiRen_GET>() {

                    @Override
                    public void onReceived(BaseResultEntity<KeHuLianXiRen_GET> response, IRequest<?> request) {
                        final BaseResultEntity<KeHuLianXiRen_GET> finalResponse = response;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // The list is stored in the field first, and
                                // XianShi_ZeRenTianDui_get5 then reads it back to build the rows.
                                kehulianxiren = (ArrayList<KeHuLianXiRen_GET>) finalResponse.getRespResult();   //客户联系人列表数据
                                XianShi_ZeRenTianDui_get5();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        final Exception finalE = e;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // On failure the exception message is shown, and the previous
                                // contact rows remain in gongneng_kuang5.
                                showToast(finalE.getMessage());
                            }
                        });
                    }
                }
        );
    }

    /**
     * 显示客户联系人
     */
    private void XianShi_ZeRenTianDui_get5() {
        // The pane is cleared before the null check, so a null result leaves the pane empty rather
        // than showing stale rows.
        gongneng_kuang5.removeAllViews();
        if (kehulianxiren == null) {
            return;
        }
        for (int i = 0; i < kehulianxiren.size(); i++) {
            KeHuLianXiRen_GET keHuLianXiRen_get1 = kehulianxiren.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xiaoshoujihui_zibiao5_suipian, null);

            final TextView lxrxx1 = (TextView) view.findViewById(R.id.lxrxx1);
            final TextView lxrxx2 = (TextView) view.findViewById(R.id.lxrxx2);
            final TextView lxrxx3 = (TextView) view.findViewById(R.id.lxrxx3);
            final TextView lxrxx6 = (TextView) view.findViewById(R.id.lxrxx6);

            // One row per contact, showing the contact person, gender text, department and
            // telephone.
            lxrxx1.setText(keHuLianXiRen_get1.getAttachMan());
            lxrxx2.setText(keHuLianXiRen_get1.getSexMemo());
            lxrxx3.setText(keHuLianXiRen_get1.getDeptName());
            lxrxx6.setText(keHuLianXiRen_get1.getTel());
            gongneng_kuang5.addView(view);
        }
    }

    /**
     * 跟进记录 获取
     */
    private void GenJinJiLu_Get() {
        // Fetches follow-up records for this opportunity using BIANHAO and the constant "1".
        GenJinJiLu_HQ1 genJinJiLu_hq1 = new GenJinJiLu_HQ1(BIANHAO, "1");
        new NewSender_CRM().send(
                genJinJiLu_hq1,
                new RequestListener<GenJinJiLu_HQ>() {

                    @Override
                    public void onReceived(BaseResultEntity<GenJinJiLu_HQ> response, IRequest<?> request) {
                        final BaseResultEntity<GenJinJiLu_HQ> finalResponse = response;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                genjinjilu_huoqu = (ArrayList<GenJinJiLu_HQ>) finalResponse.getRespResult();   //跟进记录列表数据
                                // An empty or null result hides the record container. The display
                                // method then clears it and adds nothing.
                                if (genjinjilu_huoqu == null || genjinjilu_huoqu.size() == 0) {
                                    gongneng_kuang3_1.setVisibility(View.GONE);
                                }
                                XianShi_GenJinJiLu_Get_get3();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        // Failures are ignored, and the rows from the previous fetch stay in
                        // place.
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }
        );
    }

    /**
     * 跟进记录 显示
     */
    private void XianShi_GenJinJiLu_Get_get3() {
        // The container is cleared on each refresh, so repeated tab-3 taps never duplicate rows.
        gongneng_kuang3_1.removeAllViews();
        if (genjinjilu_huoqu == null) {
            return;
        }
        for (int i = 0; i < genjinjilu_huoqu.size(); i++) {
            GenJinJiLu_HQ genJinJiLu_hq = genjinjilu_huoqu.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xiaoshoujihui_zibiao3_1_suipian, null);

            final TextView gjfs3_1_1 = (TextView) view.findViewById(R.id.gjfs3_1_1);
            final TextView gjfs3_1_2 = (TextView) view.findViewById(R.id.gjfs3_1_2);
            final TextView gjfs3_1_3 = (TextView) view.findViewById(R.id.gjfs3_1_3);
            final TextView gjfs3_1_4 = (TextView) view.findViewById(R.id.gjfs3_1_4);
            final TextView gjfs3_1_5 = (TextView) view.findViewById(R.id.gjfs3_1_5);

            // One row per record, showing staff name, staff number, visit date, follow-up type and
            // content, in server order.
            gjfs3_1_1.setText(genJinJiLu_hq.getStaffname());
            gjfs3_1_2.setText(genJinJiLu_hq.getStaffNo());
            gjfs3_1_3.setText(genJinJiLu_hq.getVisitDate());
            gjfs3_1_4.setText(genJinJiLu_hq.getFollowType());
            gjfs3_1_5.setText(genJinJiLu_hq.getContent());
            gongneng_kuang3_1.addView(view);
        }
    }

    /**
     * 进展日志 获取
     */
    private void JinZhanRiZhi_ZeRenTianDui_get() {
        // Fetches progress-log entries for this opportunity using BIANHAO and the constant "1".
        JinZhanRiZhi_JinZhanRiZhi1 jinZhanRiZhi_jinZhanRiZhi1 = new JinZhanRiZhi_JinZhanRiZhi1(BIANHAO, "1");
        new NewSender_CRM().send(
                jinZhanRiZhi_jinZhanRiZhi1,
                new RequestListener<JinZhanRiZhi_JinZhanRiZhi>() {

                    @Override
                    public void onReceived(BaseResultEntity<JinZhanRiZhi_JinZhanRiZhi> response, IRequest<?> request) {
                        final BaseResultEntity<JinZhanRiZhi_JinZhanRiZhi> finalResponse = response;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                xiaoshoujihui_jzjd = (ArrayList<JinZhanRiZhi_JinZhanRiZhi>) finalResponse.getRespResult();   //进展日志列表数据
                                XianShi_JinZhanRiZhi_get4();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        // Errors are ignored, and gongneng_kuang4 keeps its earlier rows.
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                }
        );
    }

    /**
     * 进展日志 显示
     */
    private void XianShi_JinZhanRiZhi_get4() {
        // The pane is cleared before the null check, so a null result shows an empty pane.
        gongneng_kuang4.removeAllViews();
        if (xiaoshoujihui_jzjd == null) {
            return;
        }
        for (int i = 0; i < xiaoshoujihui_jzjd.size(); i++) {
            final JinZhanRiZhi_JinZhanRiZhi jinZhanRiZhi_jinZhanRiZhi = xiaoshoujihui_jzjd.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.xiaoshoujihui_zibiao4_suipian, null);

            final TextView jzrz1 = (TextView) view.findViewById(R.id.jzrz1);
            final TextView jzrz2 = (TextView) view.findViewById(R.id.jzrz2);
            final TextView jzrz3 = (TextView) view.findViewById(R.id.jzrz3);
            final TextView jzrz4 = (TextView) view.findViewById(R.id.jzrz4);

            // Each entry shows the staff name, log time, the BM value and the Access value.
            jzrz1.setText(jinZhanRiZhi_jinZhanRiZhi.getStaffName());
            jzrz2.setText(jinZhanRiZhi_jinZhanRiZhi.getLogTime());
            jzrz3.setText(jinZhanRiZhi_jinZhanRiZhi.getBM());
            jzrz4.setText(jinZhanRiZhi_jinZhanRiZhi.getAccess());
            gongneng_kuang4.addView(view);
        }
    }

    /**
     * 获取详情数据
     */
    private void GET_QY1() {
        // Loads the single opportunity record. Its response fills the header, the system-info line
        // and the six staff-role pairs that tab 2 later shows.
        XiaoShouJiHuiXaingQing1 xiaoShouJiHuiXaingQing1 = new XiaoShouJiHuiXaingQing1(BIANHAO);
        new NewSender_CRM().send(
                xiaoShouJiHuiXaingQing1,
                new RequestListener<XiaoShouJiHuiXaingQing>() {

                    @Override
                    public void onReceived(BaseResultEntity<XiaoShouJiHuiXaingQing> response, IRequest<?> request) {
                        final BaseResultEntity<XiaoShouJiHuiXaingQing> finalResponse = response;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the list requests, this reads getRespSingResult, which
                                // yields one detail object rather than a list.
                                xiangqing = finalResponse.getRespSingResult();   //详情数据

                                text1.setText(xiangqing.getCID1());
                                // The creator name and the creation date are joined into one line
                                // by a run of spaces and a literal label.
                                xitongxinxi_xianshi.setText(xiangqing.getAuStaffName() + "           创建日期：" + xiangqing.getCreateDate());      //系统信息
                                // FollowType codes map to status text: "0", "1" and "2" each set a
                                // label. An empty value or any other code leaves text2 as the
                                // layout set it.
                                String text2_zt = xiangqing.getFollowType();   //状态
                                if (!ValidateUtil.isNull(text2_zt)) {
                                    if (xiangqing.getFollowType().equals("0"))  {
                                        text2.setText("确认需求");}
                                    else if (xiangqing.getFollowType().equals("1")){
                                        text2.setText("已联系");}
                                    else if (xiangqing.getFollowType().equals("2")){
                                        text2.setText("关闭"); }
                                }
                                text3.setText(xiangqing.getOrderNo());  //编号
                                text4.setText(xiangqing.getCusName());  //客户
                                // UseType "0" and "1" map to the two enabled-state labels. Other
                                // values leave text5 unchanged.
                                String text5_zt = xiangqing.getUseType();  //启用状态
                                if (!ValidateUtil.isNull(text5_zt)) {
                                    if (xiangqing.getUseType().equals("0")) {
                                        text5.setText("已启用");
                                    } else if (xiangqing.getUseType().equals("1")) {
                                        text5.setText("未启用");
                                    }
                                }
                                text6.setText(xiangqing.getChanceName());   //机会名称
                                String text7_star = xiangqing.getGrade();   //等级
                                // An empty grade counts as 0 stars. A grade is a number string,
                                // such as "3" or "3.0".
                                if (ValidateUtil.isNull(text7_star)) {
                                    text7_star = "0";
                                }
                                // The float is truncated toward zero, so "3.7" gives 3 stars and
                                // "0.9" gives 0. A grade that is not a number makes
                                // Float.parseFloat throw NumberFormatException.
                                int lv = (int) Float.parseFloat(text7_star);
                                text7.setNumStars(lv);

                                // Each of the six roles is copied only when its staff id is
                                // non-empty. Otherwise that role's name and id keep their previous
                                // values, which are "" on first load.
                                if (!ValidateUtil.isNull(xiangqing.getSaleStaff())) {
                                    LIE_ID_ID = xiangqing.getSaleStaff();
                                    LIE_ID_M = xiangqing.getSaleStaffName();
                                }
                                if (!ValidateUtil.isNull(xiangqing.getChargeStaff())) {
                                    LIE_ID_ID2 = xiangqing.getChargeStaff();
                                    LIE_ID_M2 = xiangqing.getChargeStaffName();
                                }
                                if (!ValidateUtil.isNull(xiangqing.getZhuDaoStaff())) {
                                    LIE_ID_ID3 = xiangqing.getZhuDaoStaff();
                                    LIE_ID_M3 = xiangqing.getZhuDaoStaffName();
                                }
                                if (!ValidateUtil.isNull(xiangqing.getHaoCaiStaff())) {
                                    LIE_ID_ID4 = xiangqing.getHaoCaiStaff();
                                    LIE_ID_M4 = xiangqing.getHaoCaiStaffName();
                                }
                                if (!ValidateUtil.isNull(xiangqing.getYiQiStaff())) {
                                    LIE_ID_ID5 = xiangqing.getYiQiStaff();
                                    LIE_ID_M5 = xiangqing.getYiQiStaffName();
                                }
                                if (!ValidateUtil.isNull(xiangqing.getHuaXueStaff())) {
                                    LIE_ID_ID6 = xiangqing.getHuaXueStaff();
                                    LIE_ID_M6 = xiangqing.getHuaXueStaffName();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        final Exception finalE = e;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // On failure only the exception message appears, and all header
                                // fields and staff roles keep their defaults.
                                showToast(finalE.getMessage());
                            }
                        });
                    }
                }
        );
    }

    /**
     * 转义 XML 属性值中的特殊字符
     */
    private static String escapeXml(String value) {
        // Null becomes "", which is how a missing BIANHAO ends up as an empty LindID. For example,
        // "O'Neil & Co" becomes "O&apos;Neil &amp; Co".
        if (value == null) {
            return "";
        }
        // "&" is replaced first. Doing it later would re-escape the entities just produced: "<"
        // would end as "&amp;lt;". The apostrophe must be escaped because the save XML quotes its
        // attributes with single quotes.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    /**
     * 保存跟进记录方法
     */
    private void GenJinJiLu_BaoCun() {
        // Every form value is escaped because it is pasted straight into a single-quoted XML
        // attribute. An unescaped apostrophe in the content would end the attribute early.
        String KeHuLianXiRen = escapeXml(gjjl_text00.getText().toString());   //联系人
        String FuangShi = escapeXml(gjjl_text1.getText().toString());   //跟进方式
        String BaiFinShuJian = escapeXml(gjjl_text2.getText().toString());   //拜访时间
        String LianXiShuJian = escapeXml(gjjl_text4.getText().toString());   //下次联系时间
        String NeiRong = escapeXml(gjjl_text3.getText().toString());   //内容

        // Builds one DataM element with an empty ID, Type '1', LindID set to BIANHAO, StaffNo set
        // to the contact name shown in gjjl_text00, AuStaff set to the current staff number, the
        // method and both times, the content, and Flag '1'. Content "a<b" is sent as
        // Content='a&lt;b'.
        String xml = "<root>" +
                "<DataM ID='" + "" + "' " + "Type='" + "1" + "' " + "LindID='" + escapeXml(BIANHAO) + "' " + "StaffNo='" + KeHuLianXiRen + "' " + "AuStaff='" + escapeXml(getStaffno()) + "' " +
                "FollowType='" + FuangShi + "' " + "VisitDate='" + BaiFinShuJian + "' " + "NextDate='" + LianXiShuJian + "' " + "Content='" + NeiRong + "' Flag='1'/></root>";

        // The whole XML string is the request's only input. The server response decides success or
        // failure.
        GenJinJiLu_BaoCun1 genJinJiLu_baoCun1 = new GenJinJiLu_BaoCun1(xml);
        new NewSender_CRM().send(
                genJinJiLu_baoCun1,
                new RequestListener<XZRCRW>() {

                    @Override
                    public void onReceived(BaseResultEntity<XZRCRW> response, IRequest<?> request) {
                        final BaseResultEntity<XZRCRW> finalResponse = response;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                // On success the screen closes right after the toast, so the tab-3
                                // list is never refreshed here. The stored result is not read
                                // again.
                                genjinjilu_baocun = (ArrayList<XZRCRW>) finalResponse.getRespResult();   //跟进记录保存信息

                                showToast("跟进记录保存成功！");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(Exception e, IRequest<?> request) {
                        // On failure the form stays filled, so the user can correct it and press
                        // add again.
                        final Exception finalE = e;
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(finalE.getMessage());
                            }
                        });
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker's reply (request 111 with result 666) is handled, and any other
        // result is ignored. In that case data is read without a null check, so the picker must
        // return an Intent carrying "YG_ID" and "YG_MZ".
        if (requestCode == 111 && resultCode == 666) {  //联系人传回的数据
            KH_ID = data.getStringExtra("YG_ID");   //员工号
            FangDaJing1_Ming = data.getStringExtra("YG_MZ");   //员工名字
            // Only the name is shown, and it is this text that the save puts into StaffNo. KH_ID
            // keeps the returned id, but the shown save code does not read it.
            gjjl_text00.setText(FangDaJing1_Ming);   //显示员工名字
        }
    }
}
