/*
 * Shows one after-sales installation record whose values arrive as intent extras, and lets the
 * user edit it, save it, mark it complete or cancel it with a reason. onCreate copies the extras
 * into string fields and initview fills the form from them, locking the inputs when CD11 is not
 * "1". Each time the screen comes to the front, onStart reloads the sub-table rows through GetZB
 * and LieBiaoXianShi, and reloads the picture flag through Get_Tu. Completion runs the
 * confirmation dialog, then SetBaoCun, then SET_QRWC_; cancellation runs showAlertDialog, then
 * SET_QRQX, then SetBaoCun_qxdy. The shared SC_AH value tells SetBaoCun which of these paths it is
 * on.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.zlw.yingsoft.newsfly.entity.AnZhuangBaoCunQuanXian;
import com.zlw.yingsoft.newsfly.entity.AnZhuangShiJianBaoCun;
import com.zlw.yingsoft.newsfly.entity.DAZ_ZB;
import com.zlw.yingsoft.newsfly.entity.SHGL_WenTiLeiXing;
import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_QueRenQuXiao;
import com.zlw.yingsoft.newsfly.entity.ShouHou_Tu_HuoQu;
import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.network.AnZhuangBaoCunQuanXian1;
import com.zlw.yingsoft.newsfly.network.AnZhuangShiJianBaoCun1;
import com.zlw.yingsoft.newsfly.network.DAZ_ZB1;
import com.zlw.yingsoft.newsfly.network.SHGL_WenTiLeiXing1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenQuXiao1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenWanCheng_AZZ_1;
import com.zlw.yingsoft.newsfly.network.ShouHou_Tu_HuoQu1;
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
 * One screen per record; every server request here is keyed by CD1. Each response handler passes
 * its work to MyPost.post before it touches fields or views.
 */
public class ShouHouGuanLiXiangQing_DAZ extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;

    private LinearLayout zibiao_fg, zibiao_k;
    private TextView xq1, xq2, xq333, yqxx_zi, kaishi_date, jieshu_date, kaishi_date_ss, jieshu_date_ss;
    private EditText xq3, xq33, xq4, xq5, gzxq_xj, yqxh, xq6, xq7, xq8, xsy_dianhua, wwcyy_zi22, xj_zd1, xq81, xq82, xq83, xq71, xq0012, xqlx0012;
    /**
     * Sub-table rows for the record. Each GetZB reply replaces the whole list, and LieBiaoXianShi
     * redraws it.
     */
    private ArrayList<DAZ_ZB> zibiao = new ArrayList<DAZ_ZB>();
    /**
     * When this is "2", initview hides the box holding the complete and cancel buttons; any other
     * value shows it. initview calls equals on it, so the starting screen must supply this extra.
     */
    private String ANHAO = "";
    /**
     * CD1 to CD16 come from the extras of the same name. CD1 is the record key sent with every
     * request and passed on to child screens. CD11 decides whether the form stays editable: "1"
     * keeps it open, anything else locks it.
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
    private String CD16 = "";
    private String XJ_ZD1 = "";
    private String XJ_ZD2 = "";
    /**
     * Passed on only to the parts-count screen; nothing else here reads it.
     */
    private String FY = "";
    /**
     * ZD1, ZD2 and ZD3 prefill the contact person, contact phone and instrument number inputs.
     */
    private String ZD1 = "";
    private String ZD2 = "";
    private String ZD3 = "";
    private String DZ = "";
    /**
     * Prefills the gzxq_xj input. Its text is sent back with every save.
     */
    private String AZGZXQ = "";
    private Button shangchuantu_anniu, fankuishuoming, kaipiao, peijianshuliang_anniu, xinzeng_anniu, bianji_baocun_anniu, wancheng, quxiao;
    private TextView wentileixing;
    private CustomDatePicker customDatePicker1, customDatePicker2;
    private LinearLayout wxlx, gzyyk, wxfyk;
    private LinearLayout wwclx_kuang, weiwencheng_kuang, wcqx_kuang;
    private TextView qb1, qb2, qb3, qb4, qb5, qb6, qb7, qb8, qb9, qb10, qb11, qb12, qb13, qb14, qb15, qb16, qb17;
    /**
     * WXLX and QB1 to QB17 are only displayed; nothing sends them back to the server.
     */
    private String WXLX = "";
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
     * Problem-type list fetched on demand. The cancel dialog rebuilds its choice rows from it.
     */
    private ArrayList<SHGL_WenTiLeiXing> wentileixing_list = new ArrayList<SHGL_WenTiLeiXing>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private AnZhuangBaoCunQuanXian bc_quanxian;
    private LinearLayout anzhuangyuanyinkuang;
    /**
     * Both lists only hold the last reply; nothing reads them afterwards.
     */
    private ArrayList<AnZhuangShiJianBaoCun> shijianyijianbaocun = new ArrayList<AnZhuangShiJianBaoCun>();
    private ArrayList<ShouHouGuanLi_QueRenQuXiao> querenquxiao = new ArrayList<ShouHouGuanLi_QueRenQuXiao>();
    /**
     * Marks the current action: "" for a plain save, "1" for completion and "5" for cancellation.
     * SetBaoCun's success handler branches on it, and SET_QRQX sends it to the server.
     */
    private String SC_AH = "";
    /**
     * Holds the reason typed in the cancel dialog. It is set just before SET_QRQX builds its
     * request from it.
     */
    private String WWC_ZI = "";
    private EditText yijian_xinxi, yijian_xinxi2;
    private ArrayList<ShouHou_Tu_HuoQu> tuhuoqu = new ArrayList<ShouHou_Tu_HuoQu>();
    private ArrayList<WX_SLBC> wentileixingxiugai = new ArrayList<WX_SLBC>();
    private EditText weiwencheng_zi;
    /**
     * Picture flag set by Get_Tu: "1" when the record has at least one picture, "0" when it has
     * none. It stays "" until the first reply arrives, and "" is not "0", so the picture checks do
     * not block before then.
     */
    private String TU_ChangDu = "";
    /**
     * Id of the problem type last picked in the cancel dialog. It keeps its value across dialog
     * openings and stays "" if nothing was ever picked.
     */
    private String WWCLX_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview, because every findViewById there looks in it.
        setContentView(R.layout.shgl_xiangqing_layout_bianji);

        // getStringExtra gives null for an absent extra. initview calls equals on ANHAO, CD8 to
        // CD11, CD15 and CD16, so the caller has to supply all of those.
        Intent it = getIntent();
        ANHAO = it.getStringExtra("ANHAO");
        CD1 = it.getStringExtra("CD1");
        CD2 = it.getStringExtra("CD2");
        CD3 = it.getStringExtra("CD3");
        CD4 = it.getStringExtra("CD4");
        CD5 = it.getStringExtra("CD5");
        CD6 = it.getStringExtra("CD6");
        CD7 = it.getStringExtra("CD7");
        CD8 = it.getStringExtra("CD8");
        CD9 = it.getStringExtra("CD9");
        CD10 = it.getStringExtra("CD10");
        CD11 = it.getStringExtra("CD11");
        CD12 = it.getStringExtra("CD12");
        CD13 = it.getStringExtra("CD13");
        CD14 = it.getStringExtra("CD14");
        CD15 = it.getStringExtra("CD15");
        CD16 = it.getStringExtra("CD16");
        XJ_ZD1 = it.getStringExtra("XJ_ZD1");
        XJ_ZD2 = it.getStringExtra("XJ_ZD2");
        FY = it.getStringExtra("FY");
        ZD1 = it.getStringExtra("ZD1");
        ZD2 = it.getStringExtra("ZD2");
        ZD3 = it.getStringExtra("ZD3");
        DZ = it.getStringExtra("DZ");
        AZGZXQ = it.getStringExtra("AZGZXQ");
        WXLX = it.getStringExtra("WXLX");
        QB1 = it.getStringExtra("QB1");
        QB2 = it.getStringExtra("QB2");
        QB3 = it.getStringExtra("QB3");
        QB4 = it.getStringExtra("QB4");
        QB5 = it.getStringExtra("QB5");
        QB6 = it.getStringExtra("QB6");
        QB7 = it.getStringExtra("QB7");
        QB8 = it.getStringExtra("QB8");
        QB9 = it.getStringExtra("QB9");
        QB10 = it.getStringExtra("QB10");
        QB11 = it.getStringExtra("QB11");
        QB12 = it.getStringExtra("QB12");
        QB13 = it.getStringExtra("QB13");
        QB14 = it.getStringExtra("QB14");
        QB15 = it.getStringExtra("QB15");
        QB16 = it.getStringExtra("QB16");
        QB17 = it.getStringExtra("QB17");

        // Runs only after every extra has been copied, because it fills the views from these
        // fields.
        initview();
    }

    @Override
    protected void onStart() {
        // onStart runs on the first show and again whenever the screen returns to the front, for
        // example after the picture-upload screen closes. That refreshes the sub-table and
        // TU_ChangDu each time.
        super.onStart();
        GetZB(CD1);
        Get_Tu();
    }

    /**
     * Asks for the record's pictures with a fixed first argument of "1". Only the number of
     * entries is used, to set TU_ChangDu, which gates the complete button and SetBaoCun. For
     * example, a reply with 3 entries gives "1" and an empty list gives "0".
     */
    private void Get_Tu() {
        ShouHou_Tu_HuoQu1 tuhuoqu1 = new ShouHou_Tu_HuoQu1("1", CD1);
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(tuhuoqu1, new RequestListener<ShouHou_Tu_HuoQu>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHou_Tu_HuoQu> baseResultEntity, IRequest<?> iRequest) {

                // The listener callback does no work itself. It hands the assignment to
                // MyPost.post, the same pattern every request in this screen follows.
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        tuhuoqu = (ArrayList<ShouHou_Tu_HuoQu>) baseResultEntity.getRespResult();
                        if (tuhuoqu.size() > 0) {
                            TU_ChangDu = "1";
                        } else {
                            TU_ChangDu = "0";
                        }
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure TU_ChangDu keeps its previous value, so the picture checks
                        // rely on the last successful reply, or on "" if there has been none.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Binds the views, fills them from the extras, hides several boxes, locks the inputs when CD11
     * is not "1", and finally builds the date pickers. Its steps have to stay in this order
     * because the pickers are created last.
     */
    private void initview() {
        fanhui_ = findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xq1 = findViewById(R.id.xq1);
        xq2 = findViewById(R.id.xq2);
        xq3 = findViewById(R.id.xq3);
        xq33 = findViewById(R.id.xq33);
        xq333 = findViewById(R.id.xq333);
        wentileixing = findViewById(R.id.wentileixing);
        qb1 = findViewById(R.id.qb1);
        qb2 = findViewById(R.id.qb2);
        qb3 = findViewById(R.id.qb3);
        qb4 = findViewById(R.id.qb4);
        qb5 = findViewById(R.id.qb5);
        qb6 = findViewById(R.id.qb6);
        qb7 = findViewById(R.id.qb7);
        qb8 = findViewById(R.id.qb8);
        qb9 = findViewById(R.id.qb9);
        qb10 = findViewById(R.id.qb10);
        qb11 = findViewById(R.id.qb11);
        qb12 = findViewById(R.id.qb12);
        qb13 = findViewById(R.id.qb13);
        qb14 = findViewById(R.id.qb14);
        qb15 = findViewById(R.id.qb15);
        qb16 = findViewById(R.id.qb16);
        qb17 = findViewById(R.id.qb17);
        xq4 = findViewById(R.id.xq4);
        xq5 = findViewById(R.id.xq5);
        xq6 = findViewById(R.id.xq6);
        xq7 = findViewById(R.id.xq7);
        xq71 = findViewById(R.id.xq71);
        xq8 = findViewById(R.id.xq8);
        xq81 = findViewById(R.id.xq81);
        xq82 = findViewById(R.id.xq82);
        xq83 = findViewById(R.id.xq83);
        gzxq_xj = findViewById(R.id.gzxq_xj);
        yqxh = findViewById(R.id.yqxh);
        xj_zd1 = findViewById(R.id.xj_zd1);
        xsy_dianhua = findViewById(R.id.xsy_dianhua);
        wwcyy_zi22 = findViewById(R.id.wwcyy_zi22);
        yqxx_zi = findViewById(R.id.yqxx_zi);

        xq0012 = findViewById(R.id.xq0012);
        xqlx0012 = findViewById(R.id.xqlx0012);


        // 表体begin
        zibiao_fg = findViewById(R.id.zibiao_fg);

        wxlx = findViewById(R.id.wxlx);
        // The wxlx box starts hidden, and so do kaipiao, xinzeng_anniu, gzyyk and wxfyk below.
        // Their onClick cases only matter if something shows them again.
        wxlx.setVisibility(View.GONE);

        // Tapping the sub-table header toggles the visibility of zibiao_k in onClick.
        zibiao_fg.setOnClickListener(this);
        zibiao_k = findViewById(R.id.zibiao_k);
        // 表体end

        shangchuantu_anniu = findViewById(R.id.shangchuantu_anniu);
        shangchuantu_anniu.setOnClickListener(this);
        fankuishuoming = findViewById(R.id.fankuishuoming);
        fankuishuoming.setOnClickListener(this);
        kaipiao = findViewById(R.id.kaipiao);
        kaipiao.setVisibility(View.GONE);
        kaipiao.setOnClickListener(this);
        peijianshuliang_anniu = findViewById(R.id.peijianshuliang_anniu);
        peijianshuliang_anniu.setOnClickListener(this);
        xinzeng_anniu = findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        xinzeng_anniu.setVisibility(View.GONE);
        kaishi_date = findViewById(R.id.kaishi_date);
        kaishi_date_ss = findViewById(R.id.kaishi_date_ss);
        kaishi_date.setOnClickListener(this);
        wwclx_kuang = findViewById(R.id.wwclx_kuang);
        gzyyk = findViewById(R.id.gzyyk);
        gzyyk.setVisibility(View.GONE);
        wxfyk = findViewById(R.id.wxfyk);
        weiwencheng_kuang = findViewById(R.id.weiwencheng_kuang);
        weiwencheng_zi = findViewById(R.id.weiwencheng_zi);
        wxfyk.setVisibility(View.GONE);


        // ValidateUtil.isNull decides emptiness for these extras, and an empty one shows as "".
        // The same pattern repeats for each QB field and the CD fields that follow.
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
        // From here on the pairing shifts. QB11 to QB16 fill qb12 to qb17, and QB17 fills qb11 at
        // the end of this run.
        if (ValidateUtil.isNull(QB11)) {
            qb12.setText("");
        } else {
            qb12.setText(QB11);
        }
        if (ValidateUtil.isNull(QB12)) {
            qb13.setText("");
        } else {
            qb13.setText(QB12);
        }
        if (ValidateUtil.isNull(QB13)) {
            qb14.setText("");
        } else {
            qb14.setText(QB13);
        }
        if (ValidateUtil.isNull(QB14)) {
            qb15.setText("");
        } else {
            qb15.setText(QB14);
        }
        if (ValidateUtil.isNull(QB15)) {
            qb16.setText("");
        } else {
            qb16.setText(QB15);
        }
        if (ValidateUtil.isNull(QB16)) {
            qb17.setText("");
        } else {
            qb17.setText(QB16);
        }
        if (ValidateUtil.isNull(QB17)) {
            qb11.setText("");
        } else {
            qb11.setText(QB17);
        }
        // The gzxq_xj input starts from AZGZXQ, and its current text is what SetBaoCun sends.
        if (ValidateUtil.isNull(AZGZXQ)) {
            gzxq_xj.setText("");
        } else {
            gzxq_xj.setText(AZGZXQ);
        }

        if (ValidateUtil.isNull(DZ)) {
            xq71.setText("");
        } else {
            xq71.setText(DZ);
        }

        // ZD1 prefills xq82, the contact person, and ZD2 prefills xq83, the contact phone. ZD3
        // prefills xq81, the instrument number. The save paths require all three to be filled.
        if (ValidateUtil.isNull(ZD1)) {
            xq82.setText("");
        } else {
            xq82.setText(ZD1);
        }
        if (ValidateUtil.isNull(ZD2)) {
            xq83.setText("");
        } else {
            xq83.setText(ZD2);
        }
        if (ValidateUtil.isNull(ZD3)) {
            xq81.setText("");
        } else {
            xq81.setText(ZD3);
        }
        if (ValidateUtil.isNull(XJ_ZD1)) {
            xj_zd1.setText("");
        } else {
            xj_zd1.setText(XJ_ZD1);
        }


        // Here the literal text "null" counts as empty, not ValidateUtil.isNull. The start date
        // goes into both the tappable kaishi_date and the plain kaishi_date_ss.
        if (CD9.equals("null")) {
            kaishi_date.setText("");
            kaishi_date_ss.setText("");
        } else {
            kaishi_date.setText(CD9);
            kaishi_date_ss.setText(CD9);
        }
        jieshu_date_ss = findViewById(R.id.jieshu_date_ss);
        jieshu_date = findViewById(R.id.jieshu_date);
        jieshu_date.setOnClickListener(this);
        // The end date follows the same rule, filling jieshu_date and jieshu_date_ss from CD10.
        if (CD10.equals("null")) {
            jieshu_date.setText("");
            jieshu_date_ss.setText("");
        } else {
            jieshu_date.setText(CD10);
            jieshu_date_ss.setText(CD10);
        }

        yijian_xinxi = findViewById(R.id.yijian_xinxi);
        yijian_xinxi2 = findViewById(R.id.yijian_xinxi2);

        // The save, complete and cancel buttons are all bound here. The CD11 check further down
        // may hide them again.
        bianji_baocun_anniu = findViewById(R.id.bianji_baocun_anniu);
        bianji_baocun_anniu.setOnClickListener(this);
        wcqx_kuang = findViewById(R.id.wcqx_kuang);
        wancheng = findViewById(R.id.wancheng);
        wancheng.setText("安装完成");
        wancheng.setOnClickListener(this);
        quxiao = findViewById(R.id.quxiao);
        quxiao.setOnClickListener(this);


        if (ANHAO.equals("2")) {
            wcqx_kuang.setVisibility(View.GONE);
        } else {
            wcqx_kuang.setVisibility(View.VISIBLE);
        }

        // xq1 shows the record key. CD12 is shown twice, in xq2 and in the editable xq33.
        xq1.setText(CD1);
        xq2.setText(CD12);

        if (ValidateUtil.isNull(CD3)) {
            xq3.setText("");
        } else {
            xq3.setText(CD3);
        }

        if (ValidateUtil.isNull(CD4)) {
            xq4.setText("");
        } else {
            xq4.setText(CD4);
        }

        if (ValidateUtil.isNull(CD5)) {
            yqxh.setText("");
        } else {
            yqxh.setText(CD5);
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

        if (ValidateUtil.isNull(CD14)) {
            yqxx_zi.setText("");
        } else {
            yqxx_zi.setText(CD14);
        }

        if (ValidateUtil.isNull(CD12)) {
            xq33.setText("");
        } else {
            xq33.setText(CD12);
        }

        if (ValidateUtil.isNull(CD13)) {
            xq333.setText("");
        } else {
            xq333.setText(CD13);
        }

        // CD8 fills xq8, the remark. SetBaoCun requires the remark, so a record arriving with
        // "null" has to be filled in before it can be saved.
        if (CD8.equals("null")) {
            xq8.setText("");
        } else {
            xq8.setText(CD8);
        }

        if (CD15.equals("null")) {
            xsy_dianhua.setText("");
        } else {
            xsy_dianhua.setText(CD15);
        }

        if (CD16.equals("null")) {
            wwcyy_zi22.setText("");
        } else {
            wwcyy_zi22.setText(CD16);
        }


        // The reason box is hidden here, and nothing else in the code shown makes it visible.
        anzhuangyuanyinkuang = findViewById(R.id.anzhuangyuanyinkuang);
        anzhuangyuanyinkuang.setVisibility(View.GONE);
        // When CD11 is "1" everything stays editable. Otherwise the three action buttons are
        // hidden and each input becomes non-focusable, so it cannot be typed into. The type box is
        // hidden too. The date views keep their click listeners, so the pickers can still open.
        if (CD11.equals("1")) {

        } else {
            bianji_baocun_anniu.setVisibility(View.GONE);
            wancheng.setVisibility(View.GONE);
            quxiao.setVisibility(View.GONE);
            xq3.setFocusable(false);
            xq3.setFocusableInTouchMode(false);
            xq33.setFocusable(false);
            xq33.setFocusableInTouchMode(false);
            xq4.setFocusable(false);
            xq4.setFocusableInTouchMode(false);
            gzxq_xj.setFocusable(false);
            gzxq_xj.setFocusableInTouchMode(false);
            xq5.setFocusable(false);
            xq5.setFocusableInTouchMode(false);
            xq6.setFocusable(false);
            xq6.setFocusableInTouchMode(false);
            xq7.setFocusable(false);
            xq7.setFocusableInTouchMode(false);
            xq71.setFocusable(false);
            xq71.setFocusableInTouchMode(false);
            xq0012.setFocusable(false);
            xq0012.setFocusableInTouchMode(false);
            xqlx0012.setFocusable(false);
            xqlx0012.setFocusableInTouchMode(false);
            xq8.setFocusable(false);
            xq8.setFocusableInTouchMode(false);
            xq81.setFocusable(false);
            xq81.setFocusableInTouchMode(false);
            xq82.setFocusable(false);
            xq82.setFocusableInTouchMode(false);
            xq83.setFocusable(false);
            xq83.setFocusableInTouchMode(false);
            yqxx_zi.setFocusable(false);
            yqxx_zi.setFocusableInTouchMode(false);
            xsy_dianhua.setFocusable(false);
            xsy_dianhua.setFocusableInTouchMode(false);
            wwcyy_zi22.setFocusable(false);
            wwcyy_zi22.setFocusableInTouchMode(false);
            xj_zd1.setFocusable(false);
            xj_zd1.setFocusableInTouchMode(false);
            yqxh.setFocusable(false);
            yqxh.setFocusableInTouchMode(false);
            wentileixing.setFocusable(false);
            wentileixing.setFocusableInTouchMode(false);
            wwclx_kuang.setVisibility(View.GONE);
        }

        // Creates customDatePicker1 and customDatePicker2, which the date cases in onClick depend
        // on.
        initDatePicker();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Most cases start a child screen, passing CD1 and CD11 so that
        // screen knows the record and whether it may edit.
        switch (view.getId()) {
            case R.id.fanhui_:
                //   返回
                finish();
                break;
            case R.id.shangchuantu_anniu:
                //   上传图
                Intent it_1 = new Intent();
                it_1.putExtra("CD1", CD1);
                it_1.putExtra("CD11", CD11);
                it_1.setClass(ShouHouGuanLiXiangQing_DAZ.this, DAZ_ShouHou_SC_Tu.class);
                startActivity(it_1);
                break;
            case R.id.fankuishuoming:
                //   反馈说明
                Intent it_2 = new Intent();
                it_2.putExtra("CD1", CD1);
                it_2.putExtra("CD11", CD11);
                it_2.setClass(ShouHouGuanLiXiangQing_DAZ.this, DAZ_FanKuiShuoMing222.class);
                startActivity(it_2);
                break;
            case R.id.kaipiao:
                //    开票
                Intent it_3 = new Intent();
                it_3.putExtra("CD1", CD1);
                it_3.putExtra("CD2", CD2);
                it_3.putExtra("CD11", CD11);
                it_3.setClass(ShouHouGuanLiXiangQing_DAZ.this, DAZ_KaiPiaoXinXi.class);
                startActivity(it_3);
                break;
            case R.id.peijianshuliang_anniu:
                //    配件数量
                Intent it_4 = new Intent();
                it_4.putExtra("CD1", CD1);
                it_4.putExtra("CD11", CD11);
                it_4.putExtra("FY", FY);
                it_4.setClass(ShouHouGuanLiXiangQing_DAZ.this, DAZ_PaiJianShuLiang.class);
                startActivity(it_4);
                break;
            case R.id.xinzeng_anniu:
                //   新增
                Intent it_ = new Intent();
                it_.putExtra("CD2", CD2);
                it_.setClass(ShouHouGuanLiXiangQing_DAZ.this, XianJianLianXiRen.class);
                startActivity(it_);
                break;
            case R.id.bianji_baocun_anniu:
                //    保存
                if(ValidateUtil.isNull(xq82.getText().toString())){
                    showToast("安装对接人不能为空");
                }else if(ValidateUtil.isNull(xq83.getText().toString())){
                    showToast("对接人联系方式不能为空");
                }else {
                    SC_AH = "";
                    SetBaoCun();
                }

                break;
            case R.id.wancheng:
                //   完成
                if (TU_ChangDu.equals("0")) {
                    showToast("请先上传图片");
                } else {
                    if(ValidateUtil.isNull(xq82.getText().toString())){
                        showToast("安装对接人不能为空");
                    }else if(ValidateUtil.isNull(xq83.getText().toString())){
                        showToast("对接人联系方式不能为空");
                    }else {
                        // The button labelled 取消 is the positive button and does nothing. The
                        // button labelled 确认 is the negative one and starts the completion save.
                        new AlertDialog.Builder(ShouHouGuanLiXiangQing_DAZ.this).setMessage("是否确认安装完成")
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // SC_AH "1" marks the completion path and "5" marks the
                                        // cancel path. SetBaoCun and SET_QRQX read SC_AH.
                                        SC_AH = "1";
                                        SetBaoCun();
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.quxiao:
                //   取消
                showAlertDialog();
                break;
            case R.id.zibiao_fg:
                //  子表
                if (zibiao_k.getVisibility() == View.GONE) {
                    zibiao_k.setVisibility(View.VISIBLE);
                } else {
                    zibiao_k.setVisibility(View.GONE);
                }
                break;
            case R.id.kaishi_date:
                //   开始日期
                customDatePicker1.show(kaishi_date.getText().toString());
                break;
            case R.id.jieshu_date:
                //   结束日期
                customDatePicker2.show(jieshu_date.getText().toString());

                break;
        }
    }

    /**
     * Builds the cancel dialog. The choice text loads problem types into neirong_k, and the add
     * button requires a reason and then sends both the type update and the cancellation.
     */
    private void showAlertDialog() {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(ShouHouGuanLiXiangQing_DAZ.this).create();
        LayoutInflater factory = LayoutInflater.from(this);
        //找到dialog的布局文件
        final View textEntryView = factory.inflate(R.layout.alert_dialog, null);
        //为alertdialog设置布局
        alertDialog.setView(textEntryView);
        alertDialog.show();
        //将布局设置到window上
        alertDialog.getWindow().setContentView(R.layout.alert_dialog);
        final Button btnAdd = (Button) alertDialog.findViewById(R.id.btn_add);
        Button btnCancel = (Button) alertDialog.findViewById(R.id.btn_cancel);

        final TextView xuanze_zi = alertDialog.findViewById(R.id.xuanze_zi);
        final LinearLayout neirong_k = alertDialog.findViewById(R.id.neirong_k);
        final EditText etContent = (EditText) alertDialog.findViewById(R.id.et_content);

        // Each tap fetches the type list again and rebuilds neirong_k from the reply.
        xuanze_zi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHGL_WenTiLeiXing1 wenTiLeiXing1 = new SHGL_WenTiLeiXing1();
                NewSender_CRM newSender_crm = new NewSender_CRM();
                newSender_crm.send(wenTiLeiXing1, new RequestListener<SHGL_WenTiLeiXing>() {
                    @Override
                    public void onReceived(final BaseResultEntity<SHGL_WenTiLeiXing> baseResultEntity, IRequest<?> iRequest) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                wentileixing_list = (ArrayList<SHGL_WenTiLeiXing>) baseResultEntity.getRespResult();

                                // Clearing first keeps repeated taps from stacking duplicate rows.
                                neirong_k.removeAllViews();
                                neirong_k.setVisibility(View.VISIBLE);
                                for (int i = 0; i < wentileixing_list.size(); i++) {

                                    final SHGL_WenTiLeiXing entity = wentileixing_list.get(i);


                                    View view = LayoutInflater.from(ShouHouGuanLiXiangQing_DAZ.this).inflate(R.layout.weiwanchengleixing_suipian, null);


                                    TextView zi = view.findViewById(R.id.zi);

                                    zi.setText(entity.getSName());

                                    neirong_k.addView(view);

                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            xuanze_zi.setText(entity.getSName());

                                            // Stores the picked id for the add button. The list
                                            // then closes, and the picked name shows in xuanze_zi.
                                            WWCLX_ID = entity.getSID1();

                                            neirong_k.setVisibility(View.GONE);
                                        }
                                    });
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e, IRequest<?> iRequest) {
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

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the reason is required. If no type was picked, the update below sends the
                // WWCLX_ID from an earlier opening, or "".
                if (ValidateUtil.isNull(etContent.getText().toString())) {
                    showToast("请输入未完成原因！");
                } else {
                    // The dialog closes before either request goes out, so later failures only
                    // show as toasts.
                    alertDialog.dismiss();

                    /** 问题类型修改*/
                    WenTiLaiXingBaoCun1 xingBaoCun1 = new WenTiLaiXingBaoCun1(CD1, "1", WWCLX_ID);
                    // This type update and the cancellation started by SET_QRQX below are sent one
                    // after the other, without waiting for each other. Either can fail on its own.
                    NewSender_CRM newSender_crm1 = new NewSender_CRM();
                    newSender_crm1.send(xingBaoCun1, new RequestListener<WX_SLBC>() {
                        @Override
                        public void onReceived(final BaseResultEntity<WX_SLBC> baseResultEntity, IRequest<?> iRequest) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    wentileixingxiugai = (ArrayList<WX_SLBC>) baseResultEntity.getRespResult();
                                    showToast("问题类型修改成功");
                                }
                            });
                        }

                        @Override
                        public void onError(final Exception e, IRequest<?> iRequest) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(e.getMessage());
                                }
                            });
                        }
                    });

                    // WWC_ZI and SC_AH must be set before SET_QRQX, because it builds its request
                    // from both fields. "5" marks cancellation.
                    WWC_ZI = etContent.getText().toString();
                    SC_AH = "5";

                    SET_QRQX();
                }
            }


        });


        // Closing the dialog sends nothing but keeps WWCLX_ID, so the next opening inherits the
        // earlier pick.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void Get_WTLX() {
        SHGL_WenTiLeiXing1 wenTiLeiXing1 = new SHGL_WenTiLeiXing1();
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(wenTiLeiXing1, new RequestListener<SHGL_WenTiLeiXing>() {
            @Override
            public void onReceived(final BaseResultEntity<SHGL_WenTiLeiXing> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        wentileixing_list = (ArrayList<SHGL_WenTiLeiXing>) baseResultEntity.getRespResult();
                        Get_WTLX_xianshi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    private void Get_WTLX_xianshi() {
        wwclx_kuang.removeAllViews();
        for (int i = 0; i < wentileixing_list.size(); i++) {

            final SHGL_WenTiLeiXing entity = wentileixing_list.get(i);


            View view = LayoutInflater.from(ShouHouGuanLiXiangQing_DAZ.this).inflate(R.layout.weiwanchengleixing_suipian, null);


            TextView zi = view.findViewById(R.id.zi);

            zi.setText(entity.getSName());

            wwclx_kuang.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    wentileixing.setText(entity.getSName());

                    wwclx_kuang.setVisibility(View.GONE);

                    /** 问题类型修改*/
                    WenTiLaiXingBaoCun1 xingBaoCun1 = new WenTiLaiXingBaoCun1(CD1, "1", entity.getSID1());
                    NewSender_CRM newSender_crm1 = new NewSender_CRM();
                    newSender_crm1.send(xingBaoCun1, new RequestListener<WX_SLBC>() {
                        @Override
                        public void onReceived(final BaseResultEntity<WX_SLBC> baseResultEntity, IRequest<?> iRequest) {
                            MyPost.post(new Runnable() {
                                @Override
                                public void run() {
                                    wentileixingxiugai = (ArrayList<WX_SLBC>) baseResultEntity.getRespResult();
                                    showToast("问题类型修改成功");

                                }
                            });
                        }

                        @Override
                        public void onError(final Exception e, IRequest<?> iRequest) {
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
     * The parameter shadows the field of the same name. onStart passes the field, so both hold the
     * same record key. The second request argument is always "".
     */
    private void GetZB(String CD1) {
        DAZ_ZB1 dazzb = new DAZ_ZB1(CD1, "");
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(dazzb, new RequestListener<DAZ_ZB>() {
            @Override
            public void onReceived(final BaseResultEntity<DAZ_ZB> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        zibiao = (ArrayList<DAZ_ZB>) baseResultEntity.getRespResult();
                        // Hides the header after an empty load and shows it again once rows exist.
                        if (zibiao.size() < 1) {
                            zibiao_fg.setVisibility(View.GONE);
                        } else {
                            zibiao_fg.setVisibility(View.VISIBLE);
                        }
                        LieBiaoXianShi();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {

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
     * Redraws zibiao_k from zibiao, inflating one zibiaoshuju row per entry with ten text columns.
     * An empty list leaves the container empty.
     */
    private void LieBiaoXianShi() {
        // Clearing first matters because onStart reloads on every return to the screen. Without
        // it, rows would pile up.
        zibiao_k.removeAllViews();
        for (int i = 0; i < zibiao.size(); i++) {

            final DAZ_ZB entity = zibiao.get(i);


            View view = LayoutInflater.from(ShouHouGuanLiXiangQing_DAZ.this).inflate(R.layout.zibiaoshuju, null);

            TextView zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8, zb9, zb10;
            zb1 = view.findViewById(R.id.zb1);
            zb2 = view.findViewById(R.id.zb2);
            zb3 = view.findViewById(R.id.zb3);
            zb4 = view.findViewById(R.id.zb4);
            zb5 = view.findViewById(R.id.zb5);
            zb6 = view.findViewById(R.id.zb6);
            zb7 = view.findViewById(R.id.zb7);
            zb8 = view.findViewById(R.id.zb8);
            zb9 = view.findViewById(R.id.zb9);
            zb10 = view.findViewById(R.id.zb10);

            zb1.setText(entity.getStkNo());
            zb2.setText(entity.getStkName());
            zb3.setText(entity.getSpec());
            zb4.setText(entity.getQty());
            zb5.setText(entity.getZNo());
            zb6.setText(entity.getMNo());
            zb7.setText(entity.getPDate());
            zb8.setText(entity.getDDate());
            zb9.setText(entity.getBRPerod());
            zb10.setText(entity.getMemo());

            zibiao_k.addView(view);

            // Each row gets a click listener with an empty body, so tapping a row does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private DatePicker date;
    private Button btn_cancel, btn_sure;

    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing_DAZ.this, R.style.DialogStyle); /* 创建Dialog */
        View view = LayoutInflater.from(ShouHouGuanLiXiangQing_DAZ.this).inflate(R.layout.dialog_date, null);/* 加载布局 */
        date = view.findViewById(R.id.date);
        btn_sure = view.findViewById(R.id.btn_sure);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String zhuangtai = "" + (Integer.parseInt((date.getMonth() > 9) ? ("" + date.getMonth()) : ("0" + date.getMonth())) + 1);
                String ri = (date.getDayOfMonth() > 9) ? ("" + date.getDayOfMonth()) : ("0" + date.getDayOfMonth());

                kaishi_date.setText(date.getYear() + "-" + zhuangtai + "-" + ri);

                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(view); /* 将布局设置给Dialog */
        dBuilder.show(); /* 显示Dialog */
    }

    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing_DAZ.this, R.style.DialogStyle); /* 创建Dialog */
        View view = LayoutInflater.from(ShouHouGuanLiXiangQing_DAZ.this).inflate(R.layout.dialog_date, null);/* 加载布局 */
        date = view.findViewById(R.id.date);
        btn_sure = view.findViewById(R.id.btn_sure);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zhuangtai = "" + (Integer.parseInt((date.getMonth() > 9) ? ("" + date.getMonth()) : ("0" + date.getMonth())) + 1);
                String ri = (date.getDayOfMonth() > 9) ? ("" + date.getDayOfMonth()) : ("0" + date.getDayOfMonth());

                jieshu_date.setText(date.getYear() + "-" + zhuangtai + "-" + ri);
                dBuilder.dismiss();
            }
        });

        dBuilder.setContentView(view); /* 将布局设置给Dialog */
        dBuilder.show(); /* 显示Dialog */
    }

    /**
     * Saves the install record, then, on success, confirms completion through SET_QRWC_ when SC_AH is "1". Four
     * fields are checked in a fixed order and only the first empty one is reported: instrument
     * number xq81, remark xq8, contact person xq82, contact phone xq83. After that comes the
     * picture check. The onClick handlers already check xq82 and xq83, so for those two the checks
     * here are a repeat.
     */
    private void SetBaoCun() {

        if(ValidateUtil.isNull(xq81.getText().toString())){
            showToast("仪器编号不能为空");
        }else if(ValidateUtil.isNull(xq8.getText().toString())){
            showToast("备注不能为空");
        }else if(ValidateUtil.isNull(xq82.getText().toString())){
            showToast("安装对接人不能为空");
        }else if(ValidateUtil.isNull(xq83.getText().toString())){
            showToast("对接人联系方式不能为空");
        }else {
            // An empty IP result is replaced with "0" before it is sent. For example, "" becomes
            // "0", while a non-empty address is sent unchanged.
            String IP = getInetIpAddress();
            if (getInetIpAddress().equals("")) {
                IP = "0";
            }

            /** 四个值有了 */
            if (TU_ChangDu.equals("0")) {
                showToast("请先上传图片");
            } else {
                // The request carries 23 values in a fixed order that must match the
                // AnZhuangShiJianBaoCun1 constructor. xq83 comes before xq81 and xq82, and xq71
                // comes last. The dates are sent as shown: CD9 and CD10 as they arrived, or
                // "yyyy-MM-dd HH:mm" text once picked.
                AnZhuangShiJianBaoCun1 baoCun1 = new AnZhuangShiJianBaoCun1(CD1,
                        getStaffno(),
                        kaishi_date.getText().toString(),
                        jieshu_date.getText().toString(),
                        gzxq_xj.getText().toString(),
                        yijian_xinxi.getText().toString(),
                        yijian_xinxi2.getText().toString(),
                        IP,
                        xq3.getText().toString(),
                        xq33.getText().toString(),
                        xq333.getText().toString(),
                        xq4.getText().toString(),
                        yqxh.getText().toString(),
                        xq6.getText().toString(),
                        xq7.getText().toString(),
                        xq8.getText().toString(),
                        xsy_dianhua.getText().toString(),
                        wwcyy_zi22.getText().toString(),
                        xj_zd1.getText().toString(),
                        xq83.getText().toString(),
                        xq81.getText().toString(),
                        xq82.getText().toString(),
                        xq71.getText().toString()
                );
                NewSender_CRM newSender_crm = new NewSender_CRM();
                newSender_crm.send(baoCun1, new RequestListener<AnZhuangShiJianBaoCun>() {
                    @Override
                    public void onReceived(final BaseResultEntity<AnZhuangShiJianBaoCun> baseResultEntity, IRequest<?> iRequest) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                shijianyijianbaocun = (ArrayList<AnZhuangShiJianBaoCun>) baseResultEntity.getRespResult();


                                // "1" comes only from the completion dialog and goes on to
                                // SET_QRWC_. "" from a plain save just shows a toast. Cancellation
                                // uses SetBaoCun_qxdy instead, so "5" does not reach this branch.
                                if (SC_AH.equals("1")) {
                                    SET_QRWC_();
                                } else {
                                    showToast("成功");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e, IRequest<?> iRequest) {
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
    }

    /**
     * Runs the same checks and the same save request as SetBaoCun, but closes the screen on
     * success and has no SC_AH branch. It runs only after SET_QRQX succeeds, so a failed field or
     * picture check here leaves the cancellation already sent with the form unsaved.
     */
    private void SetBaoCun_qxdy() {

        if(ValidateUtil.isNull(xq81.getText().toString())){
            showToast("仪器编号不能为空");
        }else if(ValidateUtil.isNull(xq8.getText().toString())){
            showToast("备注不能为空");
        }else if(ValidateUtil.isNull(xq82.getText().toString())){
            showToast("安装对接人不能为空");
        }else if(ValidateUtil.isNull(xq83.getText().toString())){
            showToast("对接人联系方式不能为空");
        }else {
            // As in SetBaoCun, an empty address is sent as "0".
            String IP = getInetIpAddress();
            if (getInetIpAddress().equals("")) {
                IP = "0";
            }

        /** 四个值有了 */
            if (TU_ChangDu.equals("0")) {
                showToast("请先上传图片");
            } else {
                AnZhuangShiJianBaoCun1 baoCun1 = new AnZhuangShiJianBaoCun1(CD1,
                        getStaffno(),
                        kaishi_date.getText().toString(),
                        jieshu_date.getText().toString(),
                        gzxq_xj.getText().toString(),
                        yijian_xinxi.getText().toString(),
                        yijian_xinxi2.getText().toString(),
                        IP,
                        xq3.getText().toString(),
                        xq33.getText().toString(),
                        xq333.getText().toString(),
                        xq4.getText().toString(),
                        yqxh.getText().toString(),
                        xq6.getText().toString(),
                        xq7.getText().toString(),
                        xq8.getText().toString(),
                        xsy_dianhua.getText().toString(),
                        wwcyy_zi22.getText().toString(),
                        xj_zd1.getText().toString(),
                        xq83.getText().toString(),
                        xq81.getText().toString(),
                        xq82.getText().toString(),
                        xq71.getText().toString()
                );
                NewSender_CRM newSender_crm = new NewSender_CRM();
                newSender_crm.send(baoCun1, new RequestListener<AnZhuangShiJianBaoCun>() {
                    @Override
                    public void onReceived(final BaseResultEntity<AnZhuangShiJianBaoCun> baseResultEntity, IRequest<?> iRequest) {
                        MyPost.post(new Runnable() {
                            @Override
                            public void run() {
                                shijianyijianbaocun = (ArrayList<AnZhuangShiJianBaoCun>) baseResultEntity.getRespResult();
                                // Closing the screen ends the cancel path. The caller sees the
                                // record on its return.
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onError(final Exception e, IRequest<?> iRequest) {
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
    }

    private void GetQuanXian() {
        AnZhuangBaoCunQuanXian1 anZhuangBaoCunQuanXian1 = new AnZhuangBaoCunQuanXian1(CD1, getStaffno());
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(anZhuangBaoCunQuanXian1, new RequestListener<AnZhuangBaoCunQuanXian>() {
            @Override
            public void onReceived(final BaseResultEntity<AnZhuangBaoCunQuanXian> baseResultEntity, IRequest<?> iRequest) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        bc_quanxian = baseResultEntity.getRespSingResult();
                        if (bc_quanxian.getIfSave().equals("True")) {
                            yijian_xinxi2.setFocusable(true);
                            yijian_xinxi2.setFocusableInTouchMode(true);
                            kaishi_date.setVisibility(View.VISIBLE);
                            kaishi_date_ss.setVisibility(View.GONE);
                            jieshu_date.setVisibility(View.VISIBLE);
                            jieshu_date_ss.setVisibility(View.GONE);
                            anzhuangyuanyinkuang.setVisibility(View.VISIBLE);
                        } else {
                            yijian_xinxi2.setFocusable(false);
                            yijian_xinxi2.setFocusableInTouchMode(false);
                            kaishi_date.setVisibility(View.GONE);
                            kaishi_date_ss.setVisibility(View.VISIBLE);
                            jieshu_date.setVisibility(View.GONE);
                            jieshu_date_ss.setVisibility(View.VISIBLE);
                            anzhuangyuanyinkuang.setVisibility(View.GONE);
                        }

                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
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
     * Sends the cancellation with SC_AH, the record key CD1 and the reason WWC_ZI. On success it
     * hides weiwencheng_kuang and saves the form through SetBaoCun_qxdy. On failure it shows a
     * toast and does not save.
     */
    private void SET_QRQX() {
        ShouHouGuanLi_QueRenQuXiao1 queRenQuXiao1 = new ShouHouGuanLi_QueRenQuXiao1(SC_AH, CD1, WWC_ZI);
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(queRenQuXiao1, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> baseResultEntity, IRequest<?> iRequest) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        querenquxiao = (ArrayList<ShouHouGuanLi_QueRenQuXiao>) baseResultEntity.getRespResult();
                        showToast("成功");
                        weiwencheng_kuang.setVisibility(View.GONE);

                        // The save follows the confirmed cancellation, so this order lets the
                        // screen close only after both steps succeed.
                        SetBaoCun_qxdy();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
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
     * Confirms completion with CD1 alone. It is reached only after SetBaoCun's save succeeded with
     * SC_AH "1". A failure here leaves the form saved but not completed, and the screen open.
     */
    private void SET_QRWC_() {
        ShouHouGuanLi_QueRenWanCheng_AZZ_1 queRenWanCheng_azz_1 = new ShouHouGuanLi_QueRenWanCheng_AZZ_1(CD1);
        NewSender_CRM newSender_crm = new NewSender_CRM();
        newSender_crm.send(queRenWanCheng_azz_1, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {
            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> baseResultEntity, IRequest<?> iRequest) {

                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        querenquxiao = (ArrayList<ShouHouGuanLi_QueRenQuXiao>) baseResultEntity.getRespResult();
                        showToast("成功");
                        // The screen closes only when both the save and the completion
                        // confirmation have succeeded.
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> iRequest) {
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
     * now is taken once, when the screen is created. The pickers allow 2010-01-01 00:00 up to that
     * moment, so the upper bound does not move while the screen stays open.
     */
    private void initDatePicker() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        // The chosen time replaces the text of kaishi_date, which SetBaoCun reads as the start
        // date.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                kaishi_date.setText(time);
            }
        }, "2010-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm

        customDatePicker1.showSpecificTime(true); // 显示时和分

        customDatePicker1.setIsLoop(true); // 允许循环滚动


        // The second picker works the same way for jieshu_date, the end date sent by both save
        // paths.
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                jieshu_date.setText(time);
            }
        }, "2010-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm

        customDatePicker2.showSpecificTime(true); // 显示时和分

        customDatePicker2.setIsLoop(true); // 允许循环滚动
    }
}
