/*
 * Shows one repair work order for viewing and editing. onCreate copies dozens of string extras
 * from the launching Intent into fields, and initview writes them into the form. Get_GuZhangDian,
 * GetZB and Get_GCS then load fault points, subtable rows and the assigned engineers through
 * NewSender_CRM, and each callback hands its view updates to MyPost.post. Editing is limited
 * unless DQJL equals getStaffno(). BC_GongChengShi turns gongchengshi_get, the phone EditTexts in
 * gongchengDH and the form values into one XML payload and saves it. BC_GongChengShi_bh sends the
 * same payload and then calls BoHui once the save succeeds.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DWX_ZB;
import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.entity.SHFGL_GCS_ShanChu;
import com.zlw.yingsoft.newsfly.entity.SHGL_Get_GCS;
import com.zlw.yingsoft.newsfly.entity.SHGL_WenTiLeiXing;
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_GET;
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_SET;
import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.network.BoHui1;
import com.zlw.yingsoft.newsfly.network.DWX_ZB_HQ1;
import com.zlw.yingsoft.newsfly.network.GongChengShi_BaoCun1_2;
import com.zlw.yingsoft.newsfly.network.SHFGL_GCS_ShanChu1;
import com.zlw.yingsoft.newsfly.network.SHGL_Get_GCS1;
import com.zlw.yingsoft.newsfly.network.SHGL_WenTiLeiXing1;
import com.zlw.yingsoft.newsfly.network.WXGD_GuZhangDian_GET1;
import com.zlw.yingsoft.newsfly.network.WenTiLaiXingBaoCun1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.widget.CustomDatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements View.OnClickListener itself, so every view registered in initview routes its taps
 * through the single id switch in onClick.
 */
public class WenTi_WeiXiu_XiangQing extends BaseActivity implements View.OnClickListener {

    private LinearLayout bnbw_kuang, zibiao_fg, zibiao_k, xiugai_kuang, yijian1_kuang, kssj_kuang, jssj_kuang, kaipiao_kuang,guzhangkuang,wwclx_kuang;
    private LinearLayout xianshi_gongchengshi;
    private Button btn_sure, btn_cancel, xinzeng_anniu, peijianshuliang_anniu, shangchuantu_anniu, bianji_baocun_anniu, gcs_xuanze,bohui_anniu,kaipiao,fankuishuoming;
    private TextView qb1, qb2, qb3, qb4, qb5, qb6, qb7, qb8, qb9, qb10, qb11, qb12, qb13, qb14, qb15,
            qb16, qb17, qb18, qb19, qb20, qb21, qb22, qb23, qb24,guzhangdian;
    private ImageView fanhui_;
    private DatePicker date;
    private TextView xq1, xq2;
    private EditText  xq3, xq33, xq4, xq5, xq6, xq7, xq8, xj_1, xj_2, xj_2xj, xj_3, xj_4, gzyy, xq0012, wwcyy_zi,yijian_xinxi,yijian_xinxi2;
    private TextView bn_, bw_, xq333, huikuan_rq, huikuan_je,wentileixing;
    private TextView xqlx0012, yqxx_zi, kaishi_date, jieshu_date, hf_;
    /**
     * These "" defaults are replaced in onCreate by getStringExtra, which yields null for any
     * extra the caller did not put; later code treats CD1 as the document number and DQJL as the
     * staff number allowed to edit.
     */
    private String ANHAO = "", BAO_NW = "",
            CD1 = "", CD2 = "", CD3 = "", CD4 = "", CD5 = "", CD6 = "", CD7 = "", CD8 = "", CD9 = "",
            CD10 = "", CD11 = "", CD12 = "", CD13 = "", CD14 = "", CD15 = "", CD16 = "", CD17 = "", CD18 = "",
            CD19 = "", CD20 = "", CD21 = "", CD22 = "", CD23 = "", DQJL = "", CD_XJ1 = "", CD_XJ2 = "", CD_XJ3 = "", CD_XJ4 = ""
            , CD_XJ5 = "", WXLX = "", QB1 = "", QB2 = "", QB3 = "", QB4 = "", QB5 = "", QB6 = "", QB7 = "", QB8 = "", QB9 = "", QB10 = "",
            QB11 = "", QB12 = "", QB13 = "", QB14 = "", QB15 = "", QB16 = "", QB17 = "", QB18 = "", QB19 = "", QB20 = "", QB21 = "", QB22 = "",
            QB23 = "", QB24 = "";
    /**
     * customDatePicker1 writes kaishi_date and customDatePicker2 writes jieshu_date; both are
     * built by initDatePicker and opened from onClick with the current text of their view.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2;
    /**
     * Subtable rows for document CD1, replaced wholesale on every GetZB success and rendered by
     * LieBiaoXianShi.
     */
    private ArrayList<DWX_ZB> zibiao = new ArrayList<DWX_ZB>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Fault point entries from Get_GuZhangDian; each becomes a tappable row in guzhangkuang whose
     * SName is copied into yijian_xinxi2.
     */
    private ArrayList<WXGD_GuZhangDian_GET> get_guzhangdian = new ArrayList<WXGD_GuZhangDian_GET>();
    private String GUZHANG_ID = "";
    private ArrayList<WXGD_GuZhangDian_SET> set_guzhangdian = new ArrayList<WXGD_GuZhangDian_SET>();
    private String SC_AH = "";
    /**
     * Engineers assigned to this order, reloaded by Get_GCS; their IfMaster flags are changed in
     * place by the master button and by the save methods, and the whole list is sent as a
     * parcelable extra to the engineer picker screen.
     */
    private ArrayList<SHGL_Get_GCS> gongchengshi_get = new ArrayList<SHGL_Get_GCS>();
    /**
     * Holds the response of the most recent save or reject request.
     */
    private ArrayList<GongChengShi_BaoCun> baocun = new ArrayList<GongChengShi_BaoCun>();
    /**
     * Last XML payload built, either by the master button in XianShi or by one of the two save
     * methods.
     */
    private String GCS_BC_PJ = "";
    private ArrayList<SHGL_WenTiLeiXing> wentileixing_list = new ArrayList<SHGL_WenTiLeiXing>();
    private ArrayList<WX_SLBC> wentileixingxiugai = new ArrayList<WX_SLBC>();
    private ArrayList<SHFGL_GCS_ShanChu> gongchengshishanchu = new ArrayList<SHFGL_GCS_ShanChu>();
    /**
     * One phone EditText per engineer row, added in the same order as gongchengshi_get, so index i
     * in both lists refers to the same engineer; the save methods read MobileTel from here by that
     * index rather than from the list items.
     */
    private ArrayList<EditText> gongchengDH = new ArrayList<EditText>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every extra must be read before initview runs, because initview fills the views from
        // these fields and calls equals directly on several of them, including DQJL.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenti_weixiu_xiangqing);
        //接收从前一页面传来的数据
        ANHAO = getIntent().getStringExtra("ANHAO");
        // CD1 is shown in xq1 and is the document number passed to every request on this screen:
        // subtable, engineers, problem type, delete, save and reject.
        CD1 = getIntent().getStringExtra("CD1");
        CD2 = getIntent().getStringExtra("CD2");
        CD3 = getIntent().getStringExtra("CD3");
        CD4 = getIntent().getStringExtra("CD4");
        CD5 = getIntent().getStringExtra("CD5");
        CD6 = getIntent().getStringExtra("CD6");
        CD7 = getIntent().getStringExtra("CD7");
        CD8 = getIntent().getStringExtra("CD8");
        CD9 = getIntent().getStringExtra("CD9");
        CD10 = getIntent().getStringExtra("CD10");
        CD11 = getIntent().getStringExtra("CD11");
        CD12 = getIntent().getStringExtra("CD12");
        CD13 = getIntent().getStringExtra("CD13");
        CD14 = getIntent().getStringExtra("CD14");
        CD15 = getIntent().getStringExtra("CD15");
        CD16 = getIntent().getStringExtra("CD16");
        CD17 = getIntent().getStringExtra("CD17");
        CD18 = getIntent().getStringExtra("CD18");
        CD19 = getIntent().getStringExtra("CD19");
        CD20 = getIntent().getStringExtra("CD20");
        CD21 = getIntent().getStringExtra("CD21");
        CD22 = getIntent().getStringExtra("CD22");
        CD23 = getIntent().getStringExtra("CD23");
        // DQJL is compared with getStaffno() in initview, Get_WTLX_xianshi and XianShi to decide
        // whether the current user may edit, pick a problem type and delete engineers.
        DQJL = getIntent().getStringExtra("DQJL");
        CD_XJ1 = getIntent().getStringExtra("CD_XJ1");
        CD_XJ2 = getIntent().getStringExtra("CD_XJ2");
        CD_XJ3 = getIntent().getStringExtra("CD_XJ3");
        CD_XJ4 = getIntent().getStringExtra("CD_XJ4");
        CD_XJ5 = getIntent().getStringExtra("CD_XJ5");
        WXLX = getIntent().getStringExtra("WXLX");
        QB1 = getIntent().getStringExtra("QB1");
        QB2 = getIntent().getStringExtra("QB2");
        QB3 = getIntent().getStringExtra("QB3");
        QB4 = getIntent().getStringExtra("QB4");
        QB5 = getIntent().getStringExtra("QB5");
        QB6 = getIntent().getStringExtra("QB6");
        QB7 = getIntent().getStringExtra("QB7");
        QB8 = getIntent().getStringExtra("QB8");
        QB9 = getIntent().getStringExtra("QB9");
        QB10 = getIntent().getStringExtra("QB10");
        QB11 = getIntent().getStringExtra("QB11");
        QB12 = getIntent().getStringExtra("QB12");
        QB13 = getIntent().getStringExtra("QB13");
        QB14 = getIntent().getStringExtra("QB14");
        QB15 = getIntent().getStringExtra("QB15");
        QB16 = getIntent().getStringExtra("QB16");
        QB17 = getIntent().getStringExtra("QB17");
        QB18 = getIntent().getStringExtra("QB18");
        QB19 = getIntent().getStringExtra("QB19");
        QB20 = getIntent().getStringExtra("QB20");
        QB21 = getIntent().getStringExtra("QB21");
        QB22 = getIntent().getStringExtra("QB22");
        QB23 = getIntent().getStringExtra("QB23");
        QB24 = getIntent().getStringExtra("QB24");
        // initview binds and fills the views and then locks them for non-owners; Get_GuZhangDian
        // is started only once here, while the engineer and subtable loads live in onStart.
        initview();
        //获取故障信息
        Get_GuZhangDian();
    }

    @Override
    protected void onStart() {
        // onStart runs on first display and again whenever the user comes back from a screen
        // opened here, such as the engineer picker or the parts screen, so both lists are fetched
        // again on each return.
        super.onStart();
        GetZB(CD1);
        // The Get_GCS response rebuilds every engineer row through XianShi, so phone numbers typed
        // but not saved are replaced by the values from the server.
        Get_GCS();
    }

    /**
     * Binds every view, registers this activity as click listener, copies the Intent values into
     * the views, sets up the date pickers and, for a user other than DQJL, turns the form
     * read-only.
     */
    private void initview() {

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);

        xq1 = (TextView) findViewById(R.id.xq1);
        xq2 = (TextView) findViewById(R.id.xq2);
        huikuan_rq = (TextView) findViewById(R.id.huikuan_rq);
        huikuan_je = (TextView) findViewById(R.id.huikuan_je);
        xq3 = (EditText) findViewById(R.id.xq3);
        xq33 = (EditText) findViewById(R.id.xq33);
        xq333 = (TextView) findViewById(R.id.xq333);
        xq4 = (EditText) findViewById(R.id.xq4);
        xq5 = (EditText) findViewById(R.id.xq5);
        xq6 = (EditText) findViewById(R.id.xq6);
        xq7 = (EditText) findViewById(R.id.xq7);
        xq8 = (EditText) findViewById(R.id.xq8);

        xj_1 = (EditText) findViewById(R.id.xj_1);
        xj_2 = (EditText) findViewById(R.id.xj_2);
        xj_3 = (EditText) findViewById(R.id.xj_3);
        xj_4 = (EditText) findViewById(R.id.xj_4);
        gzyy = (EditText) findViewById(R.id.gzyy);
        xj_2xj = (EditText) findViewById(R.id.xj_2xj);
        wentileixing=(TextView) findViewById(R.id.wentileixing);
        wentileixing.setOnClickListener(this);

        xq0012 = (EditText) findViewById(R.id.xq0012);
        wwcyy_zi = (EditText) findViewById(R.id.wwcyy_zi);
        xqlx0012 = (TextView) findViewById(R.id.xqlx0012);
        xqlx0012.setOnClickListener(this);
        bohui_anniu=(Button)findViewById(R.id.bohui_anniu);
        bohui_anniu.setOnClickListener(this);
        yqxx_zi = (TextView) findViewById(R.id.yqxx_zi);
        bnbw_kuang = (LinearLayout) findViewById(R.id.bnbw_kuang);
        wwclx_kuang = (LinearLayout) findViewById(R.id.wwclx_kuang);
        bn_ = (TextView) findViewById(R.id.bn_);
        bn_.setOnClickListener(this);
        bw_ = (TextView) findViewById(R.id.bw_);
        bw_.setOnClickListener(this);
        hf_ = (TextView) findViewById(R.id.hf_);
        hf_.setOnClickListener(this);

        // Pattern repeated below: a value that ValidateUtil.isNull reports as null is shown as
        // empty text, any other value is shown as is.
        if (ValidateUtil.isNull(CD15)) {
            gzyy.setText("");
        } else {
            gzyy.setText(CD15);
        }

        zibiao_fg = (LinearLayout) findViewById(R.id.zibiao_fg);
        zibiao_fg.setOnClickListener(this);
        zibiao_k = (LinearLayout) findViewById(R.id.zibiao_k);
        xiugai_kuang = (LinearLayout) findViewById(R.id.xiugai_kuang);
        kaipiao_kuang = (LinearLayout) findViewById(R.id.kaipiao_kuang);
        xianshi_gongchengshi = (LinearLayout) findViewById(R.id.xianshi_gongchengshi);
        peijianshuliang_anniu = (Button) findViewById(R.id.peijianshuliang_anniu);
        shangchuantu_anniu = (Button) findViewById(R.id.shangchuantu_anniu);
        xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        gcs_xuanze = (Button) findViewById(R.id.gcs_xuanze);
        gcs_xuanze.setOnClickListener(this);

        qb1 = (TextView) findViewById(R.id.qb1);
        qb2 = (TextView) findViewById(R.id.qb2);
        qb3 = (TextView) findViewById(R.id.qb3);
        qb4 = (TextView) findViewById(R.id.qb4);
        qb5 = (TextView) findViewById(R.id.qb5);
        qb6 = (TextView) findViewById(R.id.qb6);
        qb7 = (TextView) findViewById(R.id.qb7);
        qb8 = (TextView) findViewById(R.id.qb8);
        qb9 = (TextView) findViewById(R.id.qb9);
        qb10 = (TextView) findViewById(R.id.qb10);
        qb11 = (TextView) findViewById(R.id.qb11);
        qb12 = (TextView) findViewById(R.id.qb12);
        qb13 = (TextView) findViewById(R.id.qb13);
        qb14 = (TextView) findViewById(R.id.qb14);
        qb15 = (TextView) findViewById(R.id.qb15);
        qb16 = (TextView) findViewById(R.id.qb16);
        qb17 = (TextView) findViewById(R.id.qb17);
        qb18 = (TextView) findViewById(R.id.qb18);
        qb19 = (TextView) findViewById(R.id.qb19);
        qb20 = (TextView) findViewById(R.id.qb20);
        qb21 = (TextView) findViewById(R.id.qb21);
        qb22 = (TextView) findViewById(R.id.qb22);
        qb23 = (TextView) findViewById(R.id.qb23);
        qb24 = (TextView) findViewById(R.id.qb24);

        kaishi_date = (TextView) findViewById(R.id.kaishi_date);
        kaishi_date.setOnClickListener(this);

        // WXLX is the problem type label initially shown; tapping wentileixing later fetches the
        // choices through Get_WTLX.
        if (ValidateUtil.isNull(WXLX)) {
            wentileixing.setText("");
        } else {
            wentileixing.setText(WXLX);
        }
        if (ValidateUtil.isNull(QB1)) {
            qb1.setText("");
        } else {
            qb1.setText(QB1);
        }

        if (ValidateUtil.isNull(QB2)) {
            qb2.setText("");
        } else {
            qb2.setText(QB2);
        }
        if (ValidateUtil.isNull(QB3)) {
            qb3.setText("");
        } else {
            qb3.setText(QB3);
        }

        if (ValidateUtil.isNull(QB4)) {
            qb4.setText("");
        } else {
            qb4.setText(QB4);
        }
        if (ValidateUtil.isNull(QB5)) {
            qb5.setText("");
        } else {
            qb5.setText(QB5);
        }
        if (ValidateUtil.isNull(QB6)) {
            qb6.setText("");
        } else {
            qb6.setText(QB6);
        }
        if (ValidateUtil.isNull(QB7)) {
            qb7.setText("");
        } else {
            qb7.setText(QB7);
        }
        if (ValidateUtil.isNull(QB8)) {
            qb8.setText("");
        } else {
            qb8.setText(QB8);
        }
        if (ValidateUtil.isNull(QB9)) {
            qb9.setText("");
        } else {
            qb9.setText(QB9);
        }
        if (ValidateUtil.isNull(QB10)) {
            qb10.setText("");
        } else {
            qb10.setText(QB10);
        }
        if (ValidateUtil.isNull(QB11)) {
            qb11.setText("");
        } else {
            qb11.setText(QB11);
        }
        if (ValidateUtil.isNull(QB12)) {
            qb12.setText("");
        } else {
            qb12.setText(QB12);
        }
        if (ValidateUtil.isNull(QB13)) {
            qb13.setText("");
        } else {
            qb13.setText(QB13);
        }
        if (ValidateUtil.isNull(QB14)) {
            qb14.setText("");
        } else {
            qb14.setText(QB14);
        }
        if (ValidateUtil.isNull(QB15)) {
            qb15.setText("");
        } else {
            qb15.setText(QB15);
        }
        if (ValidateUtil.isNull(QB16)) {
            qb16.setText("");
        } else {
            qb16.setText(QB16);
        }
        if (ValidateUtil.isNull(QB17)) {
            qb17.setText("");
        } else {
            qb17.setText(QB17);
        }
        if (ValidateUtil.isNull(QB18)) {
            qb18.setText("");
        } else {
            qb18.setText(QB18);
        }
        if (ValidateUtil.isNull(QB19)) {
            qb19.setText("");
        } else {
            qb19.setText(QB19);
        }
        if (ValidateUtil.isNull(QB20)) {
            qb20.setText("");
        } else {
            qb20.setText(QB20);
        }
        if (ValidateUtil.isNull(QB21)) {
            qb21.setText("");
        } else {
            qb21.setText(QB21);
        }
        if (ValidateUtil.isNull(QB22)) {
            qb22.setText("");
        } else {
            qb22.setText(QB22);
        }
        if (ValidateUtil.isNull(QB23)) {
            qb23.setText("");
        } else {
            qb23.setText(QB23);
        }
        if (ValidateUtil.isNull(QB24)) {
            qb24.setText("");
        } else {
            qb24.setText(QB24);
        }

        if (ValidateUtil.isNull(CD_XJ1)) {
            xj_1.setText("");
        } else {
            xj_1.setText(CD_XJ1);
        }
        if (ValidateUtil.isNull(CD_XJ2)) {
            xj_2.setText("");
        } else {
            xj_2.setText(CD_XJ2);
        }
        if (ValidateUtil.isNull(CD_XJ3)) {
            xj_3.setText("");
        } else {
            xj_3.setText(CD_XJ3);
        }
        if (ValidateUtil.isNull(CD_XJ4)) {
            xj_4.setText("");
        } else {
            xj_4.setText(CD_XJ4);
        }

        // CD9, CD10, CD21, CD22, CD23 and CD_XJ5 are compared with the literal text "null" instead
        // of going through ValidateUtil.isNull, so only that exact text is blanked.
        if (CD9.equals("null")) {
            kaishi_date.setText("");
        } else {
            kaishi_date.setText(CD9);
        }
        if (CD21.equals("null")) {
            huikuan_rq.setText("");
        } else {
            huikuan_rq.setText(CD21);
        }
        if (CD22.equals("null")) {
            huikuan_je.setText("");
        } else {
            huikuan_je.setText(CD22);
        }
        if (CD23.equals("null")) {
            wwcyy_zi.setText("");
        } else {
            wwcyy_zi.setText(CD23);
        }


        // jieshu_date is bound here rather than with the other views, after kaishi_date is already
        // filled; both must be bound before any date picker writes to them.
        jieshu_date = (TextView) findViewById(R.id.jieshu_date);
        jieshu_date.setOnClickListener(this);
        if (CD10.equals("null")) {
            jieshu_date.setText("");
        } else {
            jieshu_date.setText(CD10);
        }
        yijian_xinxi=(EditText) findViewById(R.id.yijian_xinxi);
        yijian_xinxi2=(EditText) findViewById(R.id.yijian_xinxi2);
        bianji_baocun_anniu = (Button) findViewById(R.id.bianji_baocun_anniu);
        kaipiao=(Button)findViewById(R.id.kaipiao);
        kaipiao.setOnClickListener(this);
        fankuishuoming=(Button)findViewById(R.id.fankuishuoming);
        fankuishuoming.setOnClickListener(this);
        guzhangdian=(TextView)findViewById(R.id.guzhangdian);
        // The fault point label is fixed text, while the chosen fault point itself is shown in
        // yijian_xinxi2.
        guzhangdian.setText("故障点：");
        // yijian_xinxi2 cannot take focus, so tapping it opens no keyboard and only toggles the
        // guzhangkuang list in onClick; its text changes only when a fault point row is picked.
        yijian_xinxi2.setFocusable(false);
        yijian_xinxi2.setFocusableInTouchMode(false);
        yijian_xinxi2.setOnClickListener(this);
        if (ValidateUtil.isNull(CD11)) {
            yijian_xinxi2.setText("");
        } else {
            yijian_xinxi2.setText(CD11);
        }

        guzhangkuang = (LinearLayout) findViewById(R.id.guzhangkuang);
        kssj_kuang = (LinearLayout) findViewById(R.id.kssj_kuang);
        jssj_kuang = (LinearLayout) findViewById(R.id.jssj_kuang);
        yijian1_kuang = (LinearLayout) findViewById(R.id.yijian1_kuang);

        // xq1 and xq2 receive CD1 and CD2 without the null check used for the other fields.
        xq1.setText(CD1);
        xq2.setText(CD2);
        if (ValidateUtil.isNull(CD3)) {
            xq3.setText("");
        } else {
            xq3.setText(CD3);
        }
        if (ValidateUtil.isNull(CD20)) {
            xq33.setText("");
        } else {
            xq33.setText(CD20);
        }
        // CD4 is written into both xj_2xj and yqxx_zi; only xj_2xj is read back, as Tel, when the
        // payload is built.
        if (ValidateUtil.isNull(CD4)) {
            xj_2xj.setText("");
        } else {
            xj_2xj.setText(CD4);
        }
        if (ValidateUtil.isNull(CD5)) {
            xq5.setText("");
        } else {
            xq5.setText(CD5);
        }
        if (ValidateUtil.isNull(CD6)) {
            xq6.setText("");
        } else {
            xq6.setText(CD6);
        }
        if (ValidateUtil.isNull(CD7)) {
            xq7.setText("");
        } else {
            xq7.setText(CD7);
        }

        if (ValidateUtil.isNull(CD4)) {
            yqxx_zi.setText("");
        } else {
            yqxx_zi.setText(CD4);
        }

        if (ValidateUtil.isNull(CD13)) {
            xq0012.setText("");
        } else {
            xq0012.setText(CD13);
        }
        // CD18 sets both BAO_NW and the label: "1" gives BAO_NW "1", "0" gives "0" and "2" gives
        // "2", the same three states the bn_, bw_ and hf_ options set in onClick; any other text
        // leaves BAO_NW at "" and the label untouched.
        if (!ValidateUtil.isNull(CD18)) {
            if (CD18.equals("1")) {
                BAO_NW = "1";
                xqlx0012.setText("保外维修");
            }
            if (CD18.equals("0")) {
                BAO_NW = "0";
                xqlx0012.setText("保内维修");
            }
            if (CD18.equals("2")) {
                BAO_NW = "2";
                xqlx0012.setText("回访");
            }
        } else {
            xqlx0012.setText("");
        }

        // CD17 goes to xq333, whose text is later sent as IID.
        if (ValidateUtil.isNull(CD17)) {
            xq333.setText("");
        } else {
            xq333.setText(CD17);
        }

        // CD_XJ5 fills xq8, which the save methods send as Memo.
        if (CD_XJ5.equals("null")) {
            xq8.setText("");
        } else {
            xq8.setText(CD_XJ5);
        }

        shangchuantu_anniu.setOnClickListener(this);
        bianji_baocun_anniu.setOnClickListener(this);
        peijianshuliang_anniu.setOnClickListener(this);

        // The pickers' handlers write to kaishi_date and jieshu_date, which are both bound by this
        // point.
        initDatePicker();

        // For any user whose staff number differs from DQJL, the edit fields lose focus so no text
        // can be typed, the problem type list box is hidden, and the select and save buttons for
        // engineers disappear; views with click listeners, such as wentileixing, still receive
        // taps.
        if (!DQJL.equals(getStaffno())) {
            xq3.setFocusable(false);
            xq3.setFocusableInTouchMode(false);
            xq33.setFocusable(false);
            xq33.setFocusableInTouchMode(false);
            xq4.setFocusable(false);
            xq4.setFocusableInTouchMode(false);
            xj_2xj.setFocusable(false);
            xj_2xj.setFocusableInTouchMode(false);
            xq5.setFocusable(false);
            xq5.setFocusableInTouchMode(false);
            xq6.setFocusable(false);
            xq6.setFocusableInTouchMode(false);
            xq7.setFocusable(false);
            xq7.setFocusableInTouchMode(false);
            xq8.setFocusable(false);
            xq8.setFocusableInTouchMode(false);
            yqxx_zi.setFocusable(false);
            yqxx_zi.setFocusableInTouchMode(false);
            xq0012.setFocusable(false);
            xq0012.setFocusableInTouchMode(false);
            xqlx0012.setFocusable(false);
            xqlx0012.setFocusableInTouchMode(false);
            xj_1.setFocusable(false);
            xj_1.setFocusableInTouchMode(false);
            xj_2.setFocusable(false);
            xj_2.setFocusableInTouchMode(false);
            xj_3.setFocusable(false);
            xj_3.setFocusableInTouchMode(false);
            xj_4.setFocusable(false);
            xj_4.setFocusableInTouchMode(false);
            gzyy.setFocusable(false);
            gzyy.setFocusableInTouchMode(false);
            wentileixing.setFocusable(false);
            wentileixing.setFocusableInTouchMode(false);
            wwclx_kuang.setVisibility(View.GONE);
            gcs_xuanze.setVisibility(View.GONE);
            xinzeng_anniu.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View view) {
        // Each case matches an id registered in initview; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.fanhui_:
                this.finish();
                break;
            case R.id.xqlx0012:
                // Tapping the repair type label only opens or closes the three-option box; the
                // choice itself is made by bn_, bw_ or hf_.
                if (bnbw_kuang.getVisibility() == View.GONE) {
                    bnbw_kuang.setVisibility(View.VISIBLE);
                } else {
                    bnbw_kuang.setVisibility(View.GONE);
                }
                break;
            case R.id.bn_:
                // BAO_NW is the value later sent as RepairType; each option sets it together with
                // the label and closes the box.
                BAO_NW = "0";
                xqlx0012.setText("保内维修");
                bnbw_kuang.setVisibility(View.GONE);
                break;
            case R.id.bw_:
                BAO_NW = "1";
                xqlx0012.setText("保外维修");
                bnbw_kuang.setVisibility(View.GONE);
                break;
            case R.id.hf_:
                BAO_NW = "2";
                xqlx0012.setText("回访");
                bnbw_kuang.setVisibility(View.GONE);
                break;
            case R.id.zibiao_fg:
                if (zibiao_k.getVisibility() == View.GONE) {
                    zibiao_k.setVisibility(View.VISIBLE);
                } else {
                    zibiao_k.setVisibility(View.GONE);
                }
                break;
            case R.id.kaishi_date:
                // The picker opens at the time currently shown, and its handler writes the chosen
                // time back into the same view.
                customDatePicker1.show(kaishi_date.getText().toString());
                break;
            case R.id.jieshu_date:
                customDatePicker2.show(jieshu_date.getText().toString());
                break;
            case R.id.xinzeng_anniu:
                // Saves the engineers and form values through BC_GongChengShi, which closes this
                // screen once the save succeeds.
                BC_GongChengShi();
                break;
            case R.id.gcs_xuanze:
                // Passes the document number, both original dates, CD14 and the current engineer
                // list to the picker screen; when the user returns, onStart reloads the list from
                // the server instead of reading a result.
                Intent intent = new Intent();
                intent.putExtra("CD1", CD1);
                intent.putExtra("CD9", CD9);
                intent.putExtra("CD10", CD10);
                intent.putExtra("CD14", CD14);
                intent.putParcelableArrayListExtra("gongchengshi_get", gongchengshi_get);
                intent.setClass(this, WeiXiu_PaiDan_GongChengShi.class);
                startActivity(intent);
                break;
           case R.id.bohui_anniu:
               // Saves first and rejects only after that save succeeds; see BC_GongChengShi_bh.
               BC_GongChengShi_bh();
                break;
            case R.id.kaipiao:
                // The invoice, feedback, parts and upload screens each receive CD1 plus CD14, and
                // some also get CD2, CD13 or DQJL; nothing is read back from them here.
                Intent intent1 = new Intent();
                intent1.putExtra("CD1", CD1);
                intent1.putExtra("CD2", CD2);
                intent1.putExtra("CD14", CD14);
                intent1.setClass(this, KaiPiaoXinXi_Activity.class);
                startActivity(intent1);
                break;
            case R.id.fankuishuoming:
                Intent intent2 = new Intent();
                intent2.putExtra("CD1", CD1);
                intent2.putExtra("CD14", CD14);
                intent2.putExtra("DQJL", DQJL);
                intent2.setClass(this, FanKuiShuiMing_Activity.class);
                startActivity(intent2);
                break;
            case R.id.peijianshuliang_anniu:
                Intent intent3 = new Intent();
                intent3.putExtra("CD1", CD1);
                intent3.putExtra("CD13", CD13);
                intent3.putExtra("CD14", CD14);
                intent3.putExtra("DQJL", DQJL);
                intent3.setClass(this, WX_PeiJianShuLiang.class);
                startActivity(intent3);
                break;
            case R.id.shangchuantu_anniu:
                Intent intent4 = new Intent();
                intent4.putExtra("CD1", CD1);
                intent4.putExtra("CD14", CD14);
                intent4.setClass(this, ShouHou_SC_Tu_WX.class);
                startActivity(intent4);
                break;
            case R.id.yijian_xinxi2:
                // Opens or closes the fault point list that Get_GuZhangDian filled in onCreate.
                if(guzhangkuang.getVisibility()==View.GONE){
                    guzhangkuang.setVisibility(View.VISIBLE);
                }else {
                    guzhangkuang.setVisibility(View.GONE);
                }
                break;
            case R.id.wentileixing:
                // The problem type list is fetched again on every tap rather than cached.
                Get_WTLX();
                break;
        }
    }

    /**
     * Requests the problem type choices; on success it replaces wentileixing_list and rebuilds the
     * list box, and on failure it shows the exception message as a toast.
     */
    private void Get_WTLX(){
        SHGL_WenTiLeiXing1 shgl_wenTiLeiXing1 = new SHGL_WenTiLeiXing1();
        new NewSender_CRM().send(shgl_wenTiLeiXing1, new RequestListener<SHGL_WenTiLeiXing>() {
            @Override
            public void onReceived(final BaseResultEntity<SHGL_WenTiLeiXing> resultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cast assumes getRespResult returns an ArrayList of
                        // SHGL_WenTiLeiXing.
                        wentileixing_list = (ArrayList<SHGL_WenTiLeiXing>) resultEntity.getRespResult();
                        Get_WTLX_xianshi();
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
     * Rebuilds wwclx_kuang with one row per problem type; the box becomes visible only for the
     * DQJL owner, so other users trigger the fetch without seeing the choices.
     */
    private void Get_WTLX_xianshi(){
        wwclx_kuang.removeAllViews();
        if (DQJL.equals(getStaffno())) {
            wwclx_kuang.setVisibility(View.VISIBLE);
        }
        for(int i=0;i<wentileixing_list.size();i++){
            final SHGL_WenTiLeiXing shgl_wenTiLeiXing=wentileixing_list.get(i);
            // Each row is inflated without a parent and then added, so the row layout's own root
            // layout parameters are not applied.
            View view = LayoutInflater.from(WenTi_WeiXiu_XiangQing.this).inflate(R.layout.weiwanchengleixing_suipian, null);
            TextView xianshi=(TextView)view.findViewById(R.id.zi);
            xianshi.setText(shgl_wenTiLeiXing.getSName());
            wwclx_kuang.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Choosing a row saves it at once: the label changes and the box closes first,
                    // then WenTiLaiXingBaoCun1 is sent with CD1, "2" and the row's SID1, with no
                    // separate save step; if the request fails, the label still shows the new
                    // choice.
                    wentileixing.setText(shgl_wenTiLeiXing.getSName());
                    wwclx_kuang.setVisibility(View.GONE);
                    WenTiLaiXingBaoCun1 wenTiLaiXingBaoCun1=new WenTiLaiXingBaoCun1(CD1,"2",shgl_wenTiLeiXing.getSID1());
                    new NewSender_CRM().send(wenTiLaiXingBaoCun1, new RequestListener<WX_SLBC>() {
                        @Override
                        public void onReceived(final BaseResultEntity<WX_SLBC> resultEntity, IRequest<?> request) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    wentileixingxiugai = (ArrayList<WX_SLBC>) resultEntity.getRespResult();
                                    showToast("问题类型修改成功");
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
            });
        }
    }

    /**
     * Sends the reject request for CD1 and closes the screen on success; it is reached only from
     * BC_GongChengShi_bh after its save succeeded.
     */
    private void BoHui(){
        BoHui1 boHui1=new BoHui1(CD1,"2");
        new NewSender_CRM().send(boHui1, new RequestListener<GongChengShi_BaoCun>() {
            @Override
            public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> resultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        baocun = (ArrayList<GongChengShi_BaoCun>) resultEntity.getRespResult();
                        showToast("驳回成功");
                        finish();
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
     * Loads the subtable rows for docid, CD1 in this class, with an empty second argument;
     * failures are dropped without a message and leave the previous rows on screen.
     */
    private void GetZB(String docid) {
        DWX_ZB_HQ1 dwx_zbHqRequest = new DWX_ZB_HQ1(docid, "");
        new NewSender_CRM().send(dwx_zbHqRequest, new RequestListener<DWX_ZB>() {
            @Override
            public void onReceived(final BaseResultEntity<DWX_ZB> resultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        zibiao = (ArrayList<DWX_ZB>) resultEntity.getRespResult();
                        // With zero rows the zibiao_fg header is hidden; with, say, three rows it
                        // is shown and the rows stay collapsed inside zibiao_k until the header is
                        // tapped.
                        if (zibiao.size() == 0) {
                            zibiao_fg.setVisibility(View.GONE);
                        } else {
                            zibiao_fg.setVisibility(View.VISIBLE);
                        }
                        LieBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    //    子表列表展示
    private void LieBiaoXianShi() {
        // Clears the old rows first so repeated onStart loads do not stack duplicates; zb1 to zb4
        // are set directly, while the remaining six columns go through ValidateUtil.isNull.
        zibiao_k.removeAllViews();
        for (int i = 0; i < zibiao.size(); i++) {
            final DWX_ZB stockItem = zibiao.get(i);
            View view = LayoutInflater.from(WenTi_WeiXiu_XiangQing.this).inflate(R.layout.zibiaoshuju, null);
            TextView zb1 = (TextView) view.findViewById(R.id.zb1);
            TextView zb2 = (TextView) view.findViewById(R.id.zb2);
            TextView zb3 = (TextView) view.findViewById(R.id.zb3);
            TextView zb4 = (TextView) view.findViewById(R.id.zb4);
            TextView zb5 = (TextView) view.findViewById(R.id.zb5);
            TextView zb6 = (TextView) view.findViewById(R.id.zb6);
            TextView zb7 = (TextView) view.findViewById(R.id.zb7);
            TextView zb8 = (TextView) view.findViewById(R.id.zb8);
            TextView zb9 = (TextView) view.findViewById(R.id.zb9);
            TextView zb10 = (TextView) view.findViewById(R.id.zb10);
            zb1.setText(stockItem.getStkNo());
            zb2.setText(stockItem.getStkName());
            zb3.setText(stockItem.getSpec());
            zb4.setText(stockItem.getQty());
            if (ValidateUtil.isNull(stockItem.getZNo())) {
                zb5.setText("");
            } else {
                zb5.setText(stockItem.getZNo());
            }
            if (ValidateUtil.isNull(stockItem.getMNo())) {
                zb6.setText("");
            } else {
                zb6.setText(stockItem.getMNo());
            }
            if (ValidateUtil.isNull(stockItem.getPDate())) {
                zb7.setText("");
            } else {
                zb7.setText(stockItem.getPDate());
            }
            if (ValidateUtil.isNull(stockItem.getDDate())) {
                zb8.setText("");
            } else {
                zb8.setText(stockItem.getDDate());
            }
            if (ValidateUtil.isNull(stockItem.getBRPerod())) {
                zb9.setText("");
            } else {
                zb9.setText(stockItem.getBRPerod());
            }
            if (ValidateUtil.isNull(stockItem.getMemo())) {
                zb10.setText("");
            } else {
                zb10.setText(stockItem.getMemo());
            }
            zibiao_k.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }


    }

    //    时间选择器
    private void creatDialog_1() {
        // Builds a one-off date dialog whose confirm button writes year-month-day into
        // kaishi_date.
        final Dialog dialog = new Dialog(WenTi_WeiXiu_XiangQing.this, R.style.DialogStyle);
        View view = LayoutInflater.from(WenTi_WeiXiu_XiangQing.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mo_ = "";
                // getMonth is zero-based: the padded string is parsed back to an int and then 1 is
                // added, so a month index of 2 becomes "02", then 2, then 3, and the text carries
                // no leading zero for the month.
                int mo = Integer.parseInt(date.getMonth() > 9 ? mo_ + date.getMonth() : "0" + date.getMonth()) + 1;
                String da_ = "";
                // The day keeps its padding, so day 5 becomes "05" and, with month index 2, the
                // text reads year-3-05.
                String da = date.getDayOfMonth() > 9 ? da_ + date.getDayOfMonth() : "0" + date.getDayOfMonth();
                kaishi_date.setText(date.getYear() + "-" + mo + "-" + da);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    //时间选择器
    private void creatDialog_2() {
        // Same dialog as creatDialog_1, but the confirm button writes into jieshu_date.
        final Dialog dialog = new Dialog(WenTi_WeiXiu_XiangQing.this, R.style.DialogStyle);
        View view = LayoutInflater.from(WenTi_WeiXiu_XiangQing.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) view.findViewById(R.id.date);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mo_ = "";
                int mo = Integer.parseInt(date.getMonth() > 9 ? mo_ + date.getMonth() : "0" + date.getMonth()) + 1;
                String da_ = "";
                String da = date.getDayOfMonth() > 9 ? da_ + date.getDayOfMonth() : "0" + date.getDayOfMonth();
                jieshu_date.setText(date.getYear() + "-" + mo + "-" + da);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    //    获取故障点列表
    private void Get_GuZhangDian() {
        // Loads the fault point list once per activity creation; each row tap copies SName into
        // yijian_xinxi2 and hides the list, and failures are dropped silently.
        WXGD_GuZhangDian_GET1 wxgd_guZhangDian_get1 = new WXGD_GuZhangDian_GET1();
        new NewSender_CRM().send(wxgd_guZhangDian_get1, new RequestListener<WXGD_GuZhangDian_GET>() {
            @Override
            public void onReceived(final BaseResultEntity<WXGD_GuZhangDian_GET> resultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        get_guzhangdian = (ArrayList<WXGD_GuZhangDian_GET>) resultEntity.getRespResult();
                        // Clears old rows before adding the new ones, so the list holds only the
                        // latest response.
                        guzhangkuang.removeAllViews();
                        for(int i=0;i<get_guzhangdian.size();i++){
                        final WXGD_GuZhangDian_GET wxgd_guZhangDian_get=get_guzhangdian.get(i);
                            View view = LayoutInflater.from(WenTi_WeiXiu_XiangQing.this).inflate(R.layout.tufenlei_suipian, null);
                            TextView tufenlei_zi=(TextView)view.findViewById(R.id.tufenlei_zi);
                            tufenlei_zi.setText(wxgd_guZhangDian_get.getSName());
                            guzhangkuang.addView(view);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    yijian_xinxi2.setText(wxgd_guZhangDian_get.getSName());
                                    guzhangkuang.setVisibility(View.GONE);
                                }
                            });}
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }


    private void Get_GCS() {
        // Requests the engineers for CD1 with the "WX" argument; the success path replaces
        // gongchengshi_get and rebuilds the rows, and the failure path only shows a toast.
        SHGL_Get_GCS1 shgl_get_gcs1 = new SHGL_Get_GCS1("WX", CD1);
        new NewSender_CRM().send(shgl_get_gcs1, new RequestListener<SHGL_Get_GCS>() {
            @Override
            public void onReceived(final BaseResultEntity<SHGL_Get_GCS> resultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        gongchengshi_get = (ArrayList<SHGL_Get_GCS>) resultEntity.getRespResult();
                        XianShi();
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

    //    展示
    private void XianShi() {
        // Empties gongchengDH and the row container together, then refills both in list order,
        // which keeps index i of gongchengDH matched to index i of gongchengshi_get.
        gongchengDH.removeAll(gongchengDH);
        xianshi_gongchengshi.removeAllViews();
        for (int i = 0; i < gongchengshi_get.size(); i++) {
            final SHGL_Get_GCS shgl_get_gcs = gongchengshi_get.get(i);
            View view = LayoutInflater.from(WenTi_WeiXiu_XiangQing.this).inflate(R.layout.xianshi_gcs_sp, null);
            TextView gcs1 = (TextView) view.findViewById(R.id.gcs1);
            TextView gcs2 = (TextView) view.findViewById(R.id.gcs2);
            EditText xq44 = (EditText) view.findViewById(R.id.xq4);
            Button anniu_fzr = (Button) view.findViewById(R.id.anniu_fzr);
            Button anniu_fzr2 = (Button) view.findViewById(R.id.anniu_fzr2);
            Button shanchu = (Button) view.findViewById(R.id.shanchu);
            gcs1.setText(shgl_get_gcs.getStaffNo());
            gcs2.setText(shgl_get_gcs.getStaffName());
            // A MobileTel equal to the text "null" is shown as an empty field.
            if (shgl_get_gcs.getMobileTel().equals("null")) {
                xq44.setText("");
            } else {
                xq44.setText(shgl_get_gcs.getMobileTel());
            }
            gongchengDH.add(xq44);
            // A master row (IfMaster "1") shows anniu_fzr2 and hides anniu_fzr, so only non-master
            // rows offer the button that makes them master.
            if (shgl_get_gcs.getIfMaster().equals("1")) {
                anniu_fzr.setVisibility(View.GONE);
                anniu_fzr2.setVisibility(View.VISIBLE);
            } else {
                anniu_fzr.setVisibility(View.VISIBLE);
                anniu_fzr2.setVisibility(View.GONE);
            }
            xianshi_gongchengshi.addView(view);
            // The loop index is copied into a final local so the click listener can tell which row
            // it belongs to.
            final int ii = i;
            anniu_fzr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks the tapped row as master and every other row as non-master on the
                    // shared list items; with three engineers and the second row tapped, the flags
                    // become 0, 1, 0. The XML built here only goes into GCS_BC_PJ, and the save
                    // methods build their own payload from the updated IfMaster values.
                    GCS_BC_PJ = "";
                    String shfl = "";
                    for (int j = 0; j < gongchengshi_get.size(); j++) {
                        if (j == ii) {
                            gongchengshi_get.get(j).setIfMaster("1");
                            shfl = shfl + "<dataM DocNo ='" + CD1 + "' StaffName ='" + gongchengshi_get.get(j).getStaffName() + "' StaffNo ='" + gongchengshi_get.get(j).getStaffNo() + "' IfMaster ='1' MobileTel ='"
                                    + gongchengshi_get.get(j).getMobileTel() + "' BegDate ='" + kaishi_date.getText().toString() + "' EndDate ='" + jieshu_date.getText().toString() + "'></dataM>";
                        } else {
                            gongchengshi_get.get(j).setIfMaster("0");
                            shfl = shfl + "<dataM DocNo ='" + CD1 + "' StaffName ='" + gongchengshi_get.get(j).getStaffName() + "' StaffNo ='" + gongchengshi_get.get(j).getStaffNo() + "' IfMaster ='0' MobileTel ='"
                                    + gongchengshi_get.get(j).getMobileTel() + "' BegDate ='" + kaishi_date.getText().toString() + "' EndDate ='" + jieshu_date.getText().toString() + "'></dataM>";
                        }
                    }
                    final String shfl_ = "<root>" + shfl + "</root>";
                    GCS_BC_PJ = shfl_;
                    // Re-rendering rebuilds every row, so the buttons swap to reflect the new
                    // master and gongchengDH is refilled in the same order as gongchengshi_get;
                    // the phone text typed so far is put back into the rebuilt rows.
                    ArrayList<String> dh = new ArrayList<String>();
                    // The snapshot has to come before XianShi, which empties gongchengDH and
                    // inflates new EditTexts filled from MobileTel.
                    for (int k = 0; k < gongchengDH.size(); k++) {
                        dh.add(gongchengDH.get(k).getText().toString());
                    }
                    XianShi();
                    for (int k = 0; k < dh.size() && k < gongchengDH.size(); k++) {
                        gongchengDH.get(k).setText(dh.get(k));
                    }
                }
            });
            // The delete listener is attached only for the DQJL owner; for others the delete
            // button stays in the row but does nothing.
            if (DQJL.equals(getStaffno())) {
                shanchu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes by this row's staff number; on success SC_GongChengShi reloads
                        // the whole list.
                        SC_GongChengShi(shgl_get_gcs.getStaffNo());
                    }
                });
            }
        }
    }

    // 转义XML属性值中的特殊字符，null保持原样拼接为"null"
    private static String escapeXml(String value) {
        // A null value becomes the four-letter text null inside the attribute; a value such as
        // A&B< becomes A&amp;B&lt;, which keeps quotes and markup from closing the single-quoted
        // attribute.
        if (value == null) {
            return "null";
        }
        // "&" is replaced first; doing it later would turn the "&" of entities already produced,
        // for example "&lt;", into "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "&apos;").replace("\"", "&quot;");
    }

    //=============添加到工程师列表
    private void BC_GongChengShi() {
        // With no engineers nothing is sent and only a toast appears.
        if (gongchengshi_get.size() == 0) {
            showToast("请选择工程师");
        } else {
            // Ensures one engineer is master before sending: if no item has IfMaster "1", the
            // first item is set to "1", so flags 0, 0 become 1, 0 on the shared list.
            int flag = 0;
            for (int a = 0; a < gongchengshi_get.size(); a++) {
                if (gongchengshi_get.get(a).getIfMaster().equals("1")) {
                    flag = 1;
                }
            }
            if (flag == 0) {
                gongchengshi_get.get(0).setIfMaster("1");
            }
            String shfl = "";
            // One dataM element per engineer: name, number and master flag come from the list item
            // and the phone comes from gongchengDH at the same index. The dates, address,
            // customer, contact, BAO_NW, reasons, memo and malfunction are form-wide values
            // repeated on every element, and each value passes through escapeXml.
            for (int i = 0; i < gongchengshi_get.size(); i++) {
                shfl = shfl + "<dataM DocNo ='" + escapeXml(CD1) + "' StaffName ='" + escapeXml(gongchengshi_get.get(i).getStaffName()) + "' StaffNo ='" + escapeXml(gongchengshi_get.get(i).getStaffNo()) + "' IfMaster ='"
                        + escapeXml(gongchengshi_get.get(i).getIfMaster()) + "' MobileTel ='" + escapeXml(gongchengDH.get(i).getText().toString()) + "' BegDate ='" + escapeXml(kaishi_date.getText().toString()) + "' EndDate ='" + escapeXml(jieshu_date.getText().toString()) + "' " +
                        "TAddress ='" + escapeXml(xj_1.getText().toString()) + "' CusName ='" + escapeXml(xq33.getText().toString()) + "' IID ='" + escapeXml(xq333.getText().toString()) + "' Tel ='" + escapeXml(xj_2xj.getText().toString()) + "' PostCode ='" +
                        escapeXml(xj_2.getText().toString()) + "' ReStaffName ='" + escapeXml(xj_3.getText().toString()) + "' ReTel ='" + escapeXml(xj_4.getText().toString()) + "' LinkMan ='" + escapeXml(xq6.getText().toString()) + "' LinkTel ='" + escapeXml(xq7.getText().toString()) + "' " +
                        "RepairAmt ='" + escapeXml(xq0012.getText().toString()) + "' RepairType ='" + escapeXml(BAO_NW) + "' LaterReason ='" + escapeXml(wwcyy_zi.getText().toString()) + "' Memo ='" + escapeXml(xq8.getText().toString()) + "' Malfunction ='" + escapeXml(gzyy.getText().toString()) + "' " +
                        "Flag ='5'></dataM>";
            }
            // Two engineers give <root> followed by two dataM elements and </root>; the finished
            // string is both kept in GCS_BC_PJ and passed to GongChengShi_BaoCun1_2.
            GCS_BC_PJ = "<root>" + shfl + "</root>";
            GongChengShi_BaoCun1_2 gongChengShi_baoCun1_2 = new GongChengShi_BaoCun1_2(GCS_BC_PJ);
            new NewSender_CRM().send(gongChengShi_baoCun1_2, new RequestListener<GongChengShi_BaoCun>() {
                @Override
                public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> resultEntity, IRequest<?> request) {
                    MyPost.post(new Runnable() {

                        @Override
                        public void run() {
                            baocun = (ArrayList<GongChengShi_BaoCun>) resultEntity.getRespResult();
                            showToast("保存成功");
                            // The screen closes only after a successful save; on failure it stays
                            // open with the exception message shown.
                            finish();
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
    }
    //=============保存工程师信息后驳回
    private void BC_GongChengShi_bh() {
        // Builds and sends exactly the same payload as BC_GongChengShi, including the first-row
        // master default.
        if (gongchengshi_get.size() == 0) {
            showToast("请选择工程师");
        } else {
            int flag = 0;
            for (int a = 0; a < gongchengshi_get.size(); a++) {
                if (gongchengshi_get.get(a).getIfMaster().equals("1")) {
                    flag = 1;
                }
            }
            if (flag == 0) {
                gongchengshi_get.get(0).setIfMaster("1");
            }
            String shfl = "";
            for (int i = 0; i < gongchengshi_get.size(); i++) {
                shfl = shfl + "<dataM DocNo ='" + escapeXml(CD1) + "' StaffName ='" + escapeXml(gongchengshi_get.get(i).getStaffName()) + "' StaffNo ='" + escapeXml(gongchengshi_get.get(i).getStaffNo()) + "' IfMaster ='"
                        + escapeXml(gongchengshi_get.get(i).getIfMaster()) + "' MobileTel ='" + escapeXml(gongchengDH.get(i).getText().toString()) + "' BegDate ='" + escapeXml(kaishi_date.getText().toString()) + "' EndDate ='" + escapeXml(jieshu_date.getText().toString()) + "' " +
                        "TAddress ='" + escapeXml(xj_1.getText().toString()) + "' CusName ='" + escapeXml(xq33.getText().toString()) + "' IID ='" + escapeXml(xq333.getText().toString()) + "' Tel ='" + escapeXml(xj_2xj.getText().toString()) + "' PostCode ='" +
                        escapeXml(xj_2.getText().toString()) + "' ReStaffName ='" + escapeXml(xj_3.getText().toString()) + "' ReTel ='" + escapeXml(xj_4.getText().toString()) + "' LinkMan ='" + escapeXml(xq6.getText().toString()) + "' LinkTel ='" + escapeXml(xq7.getText().toString()) + "' " +
                        "RepairAmt ='" + escapeXml(xq0012.getText().toString()) + "' RepairType ='" + escapeXml(BAO_NW) + "' LaterReason ='" + escapeXml(wwcyy_zi.getText().toString()) + "' Memo ='" + escapeXml(xq8.getText().toString()) + "' Malfunction ='" + escapeXml(gzyy.getText().toString()) + "' " +
                        "Flag ='5'></dataM>";
            }
            GCS_BC_PJ = "<root>" + shfl + "</root>";
            GongChengShi_BaoCun1_2 gongChengShi_baoCun1_2 = new GongChengShi_BaoCun1_2(GCS_BC_PJ);
            new NewSender_CRM().send(gongChengShi_baoCun1_2, new RequestListener<GongChengShi_BaoCun>() {
                @Override
                public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> resultEntity, IRequest<?> request) {
                    MyPost.post(new Runnable() {

                        @Override
                        public void run() {
                            // Unlike BC_GongChengShi it does not finish here; BoHui is started
                            // only after this save succeeds and closes the screen itself, so a
                            // failed save sends no reject.
                            baocun = (ArrayList<GongChengShi_BaoCun>) resultEntity.getRespResult();
                            showToast("驳回信息保存成功");
                            BoHui();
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
    }

    //    删除派单中的工程师
    private void SC_GongChengShi(String gcs) {

        // Sends the document number, the engineer's staff number and "WX" to remove that engineer
        // from the order.
        SHFGL_GCS_ShanChu1  shfgl_gcs_shanChu1=new SHFGL_GCS_ShanChu1(CD1, gcs,"WX");
        new NewSender_CRM().send(shfgl_gcs_shanChu1, new RequestListener<SHFGL_GCS_ShanChu>() {
            @Override
            public void onReceived(final BaseResultEntity<SHFGL_GCS_ShanChu> resultEntity, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        gongchengshishanchu = (ArrayList<SHFGL_GCS_ShanChu>) resultEntity.getRespResult();
                        showToast("删除成功");
                        // Reloading rebuilds all rows through XianShi, so unsaved phone edits in
                        // the remaining rows are replaced with server values.
                        Get_GCS();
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
     * Creates the two time pickers used by the start and end date fields; each result string goes
     * straight into its TextView and from there into BegDate or EndDate when the payload is built.
     */
    private void initDatePicker() {


        // The current time, formatted as yyyy-MM-dd HH:mm with Locale.CHINA, is passed to both
        // pickers together with a fixed start string.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The chosen text replaces the field's content as given, with no reformatting.
                kaishi_date.setText(time);
            }
        }, "2010-01-01 00:00", now);
        // showSpecificTime(true) is set on both pickers, matching the minute-level yyyy-MM-dd
        // HH:mm strings passed to them.
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(true);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                jieshu_date.setText(time);
            }
        }, "2010-01-01 00:00", now);
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);

    }


}
