/*
 * Shows the detail of one after-sales installation work order and lets the current manager mark it
 * complete or cancelled. onCreate copies the order fields from the launching Intent into string
 * fields, and initview binds the views and fills them from those strings. onStart then loads the
 * order's sub-table rows from the server through GetZB, which stores them in zibiao and renders
 * them with LieBiaoXianShi. Buttons open related pages, passing on the order number CD1 and
 * related fields. Complete and cancel each ask for confirmation, send a request, and close the
 * page on success.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_QueRenQuXiao;
import com.zlw.yingsoft.newsfly.network.AnZhuangBaoCunQuanXian1;
import com.zlw.yingsoft.newsfly.network.DAZ_ZB1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenQuXiao1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenWanCheng_AZZ_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/*售后管理详情页（安装组）*/
public class ShouHouGuanLiXiangQing_YAZ extends BaseActivity implements OnClickListener {
    /**
     * Order fields received as Intent extras in onCreate. The "" initial values are overwritten
     * there by getStringExtra, which returns null for a key that was not sent. initview reads them
     * for display, and onClick forwards CD1, CD2, CD11, DQJL and FY to child pages.
     */
    private String ANHAO = "", CD1 = "", CD2 = "", CD3 = "", CD4 = "", CD5 = "", CD6 = "", CD7 = "", CD8 = "", CD9 = "", CD10 = "", CD11 = "", CD12 = "", CD13 = "", CD14 = "", DQJL = "", XJ_ZD1 = "", XJ_ZD2 = "", FY = "", ZD1 = "", ZD2 = "", ZD3 = "", DZ = "", AZGZXQ = "";
    /**
     * Quantity and material fields for the order, each shown in one of the qb TextViews by
     * initview.
     */
    private String QB1 = "", QB2 = "", QB3 = "", QB4 = "", QB5 = "", QB6 = "", QB7 = "", QB8 = "", QB9 = "", QB10 = "", QB11 = "", QB12 = "", QB13 = "", QB14 = "", QB15 = "", QB16 = "", QB17 = "";
    private TextView xq1, xq2, xq3, xq33, xq333, xq4, xq5, xq6, xq7, xq71, xq8, yqxx_zi, gzxq_xj, yqxh;
    private TextView xj_2, xj_3, xj_4, xj_zd1, xj_zd2, azdjr, huikuan_rq, huikuan_je;
    private TextView qb1, qb2, qb3, qb4, qb5, qb6, qb7, qb8, qb9, qb10, qb11, qb12, qb13, qb14, qb15, qb16, qb17;
    private LinearLayout gzyyk, wxfyk, zibiao_fg, wxlx, hk_kuang1, hk_kuang2;
    private Button bianji_baocun_anniu, wancheng, quxiao, shangchuantu_anniu, fankuishuoming, kaipiao, peijianshuliang_anniu, xinzeng_anniu;
    /**
     * kaishi_date and jieshu_date are the clickable date views, and the _ss views are display-only
     * copies of the same values. GetQuanXian shows one of each pair and hides the other, depending
     * on whether saving is allowed.
     */
    private TextView kaishi_date, jieshu_date, kaishi_date_ss, jieshu_date_ss;
    /**
     * Shared by creatDialog_1 and creatDialog_2. Each call replaces it with the picker of the
     * dialog it just inflated, so a confirm handler reads the picker of the most recently built
     * dialog.
     */
    private DatePicker date;
    private EditText weiwencheng_zi, yijian_xinxi, yijian_xinxi2;
    private LinearLayout wxnr_k, anzhuangyuanyinkuang, wcqx_kuang, zibiao_k, weiwencheng_kuang;
    private ImageView fanhui_;
    private Button btn_sure, btn_cancel;
    /**
     * Last save-permission answer from GetQuanXian. Its getIfSave value decides between edit mode
     * and read-only mode.
     */
    private AnZhuangBaoCunQuanXian bc_quanxian;
    /**
     * Sub-table rows for the order. GetZB replaces the whole list with the server result, and
     * LieBiaoXianShi draws from it.
     */
    private ArrayList<DAZ_ZB> zibiao = new ArrayList<DAZ_ZB>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private ArrayList<AnZhuangShiJianBaoCun> shijianyijianbaocun = new ArrayList<AnZhuangShiJianBaoCun>();
    /**
     * Receives the response list of the cancel or complete request. The list is stored, but this
     * class only shows a toast and finishes afterwards.
     */
    private ArrayList<ShouHouGuanLi_QueRenQuXiao> querenquxiao = new ArrayList<ShouHouGuanLi_QueRenQuXiao>();
    /**
     * Status code for the cancel request. The cancel dialog sets it to "5" before calling
     * SET_QRQX, which sends it as the first request argument. The complete dialog sets it to "1",
     * but SET_QRWC_ does not send it.
     */
    private String SC_AH = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview, because every findViewById call there depends on
        // it.
        setContentView(R.layout.shgl_xiangqing_layout);
        // 上个页面传递过来的数据元
        ANHAO = this.getIntent().getStringExtra("ANHAO");
        CD1 = this.getIntent().getStringExtra("CD1");// 施工单编号
        CD2 = this.getIntent().getStringExtra("CD2");// 业主名称
        CD3 = this.getIntent().getStringExtra("CD3");// 联系人
        CD4 = this.getIntent().getStringExtra("CD4");// 联系电话
        CD5 = this.getIntent().getStringExtra("CD5");// 意向项目
        CD6 = this.getIntent().getStringExtra("CD6");// 意向厂家
        CD7 = this.getIntent().getStringExtra("CD7");// 产品系列
        CD8 = this.getIntent().getStringExtra("CD8");// 签订时间
        CD9 = this.getIntent().getStringExtra("CD9");// 开始时间
        CD10 = this.getIntent().getStringExtra("CD10");// 结束时间
        CD11 = this.getIntent().getStringExtra("CD11");// 指定安装员工号
        CD12 = this.getIntent().getStringExtra("CD12");// 指定安装员姓名
        CD13 = this.getIntent().getStringExtra("CD13");// 业务员姓名
        CD14 = this.getIntent().getStringExtra("CD14");// 详细地址
        DQJL = this.getIntent().getStringExtra("DQJL");// 当前经理

        XJ_ZD1 = this.getIntent().getStringExtra("XJ_ZD1");//累计回款
        XJ_ZD2 = this.getIntent().getStringExtra("XJ_ZD2");//回款情况

        // Not displayed here; it is only passed on to PeiJianShuLiang from the parts-quantity
        // button.
        FY = this.getIntent().getStringExtra("FY");

        // ZD1, ZD2 and ZD3 are shown in xj_3, xj_4 and xj_2 respectively, not in matching number
        // order.
        ZD1 = this.getIntent().getStringExtra("ZD1");
        ZD2 = this.getIntent().getStringExtra("ZD2");
        ZD3 = this.getIntent().getStringExtra("ZD3");
        DZ = this.getIntent().getStringExtra("DZ");//打桩
        AZGZXQ = this.getIntent().getStringExtra("AZGZXQ");//安装工作详情

        QB1 = this.getIntent().getStringExtra("QB1");//业主材电梯数量
        QB2 = this.getIntent().getStringExtra("QB2");//甲供用户数量
        QB3 = this.getIntent().getStringExtra("QB3");//甲供双轨
        QB4 = this.getIntent().getStringExtra("QB4");//甲供单轨
        QB5 = this.getIntent().getStringExtra("QB5");//卷帘门数量
        QB6 = this.getIntent().getStringExtra("QB6");//11顶轨
        QB7 = this.getIntent().getStringExtra("QB7");//12顶轨
        QB8 = this.getIntent().getStringExtra("QB8");//13顶轨
        QB9 = this.getIntent().getStringExtra("QB9");//预留口段轨
        QB10 = this.getIntent().getStringExtra("QB10");//翻板门数量
        QB11 = this.getIntent().getStringExtra("QB11");//塑料门扇
        QB12 = this.getIntent().getStringExtra("QB12");//塑料包封
        QB13 = this.getIntent().getStringExtra("QB13");//电器包
        QB14 = this.getIntent().getStringExtra("QB14");//预留口350
        QB15 = this.getIntent().getStringExtra("QB15");//预留口500
        QB16 = this.getIntent().getStringExtra("QB16");//电梯到场时间
        QB17 = this.getIntent().getStringExtra("QB17");//彩钢包

        // Must run after all extras are read, because initview writes these string fields straight
        // into the views.
        initview();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed in onStart rather than onCreate, so the sub-table is fetched again whenever the
        // page becomes visible. This includes returning from the feedback, photo-upload or parts
        // pages opened below.
        GetZB(CD1);
    }

    private void initview() {
        fanhui_ = (ImageView) this.findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xq1 = (TextView) this.findViewById(R.id.xq1);
        xq2 = (TextView) this.findViewById(R.id.xq2);
        xq3 = (TextView) this.findViewById(R.id.xq3);
        xq33 = (TextView) this.findViewById(R.id.xq33);
        xq333 = (TextView) this.findViewById(R.id.xq333);
        xq4 = (TextView) this.findViewById(R.id.xq4);
        xq5 = (TextView) this.findViewById(R.id.xq5);
        xq6 = (TextView) this.findViewById(R.id.xq6);
        xq7 = (TextView) this.findViewById(R.id.xq7);
        xq71 = (TextView) this.findViewById(R.id.xq71);
        xq8 = (TextView) this.findViewById(R.id.xq8);

        yqxh = (TextView) this.findViewById(R.id.yqxh);
        xj_2 = (TextView) this.findViewById(R.id.xj_2);
        xj_3 = (TextView) this.findViewById(R.id.xj_3);
        xj_4 = (TextView) this.findViewById(R.id.xj_4);
        azdjr = (TextView) this.findViewById(R.id.azdjr);
        gzxq_xj = (TextView) this.findViewById(R.id.gzxq_xj);
        // The label is set in code, so any text the layout gives azdjr is replaced.
        azdjr.setText("安装对接人");
        xj_zd1 = (TextView) this.findViewById(R.id.xj_zd1);
        xj_zd2 = (TextView) this.findViewById(R.id.xj_zd2);
        yqxx_zi = (TextView) this.findViewById(R.id.yqxx_zi);
        huikuan_rq = (TextView) this.findViewById(R.id.huikuan_rq);
        huikuan_je = (TextView) this.findViewById(R.id.huikuan_je);

        qb1 = (TextView) this.findViewById(R.id.qb1);
        qb2 = (TextView) this.findViewById(R.id.qb2);
        qb3 = (TextView) this.findViewById(R.id.qb3);
        qb4 = (TextView) this.findViewById(R.id.qb4);
        qb5 = (TextView) this.findViewById(R.id.qb5);
        qb6 = (TextView) this.findViewById(R.id.qb6);
        qb7 = (TextView) this.findViewById(R.id.qb7);
        qb8 = (TextView) this.findViewById(R.id.qb8);
        qb9 = (TextView) this.findViewById(R.id.qb9);
        qb10 = (TextView) this.findViewById(R.id.qb10);
        qb11 = (TextView) this.findViewById(R.id.qb11);
        qb12 = (TextView) this.findViewById(R.id.qb12);
        qb13 = (TextView) this.findViewById(R.id.qb13);
        qb14 = (TextView) this.findViewById(R.id.qb14);
        qb15 = (TextView) this.findViewById(R.id.qb15);
        qb16 = (TextView) this.findViewById(R.id.qb16);
        qb17 = (TextView) this.findViewById(R.id.qb17);

        zibiao_fg = (LinearLayout) this.findViewById(R.id.zibiao_fg);
        zibiao_k = (LinearLayout) this.findViewById(R.id.zibiao_k);
        wxlx = (LinearLayout) this.findViewById(R.id.wxlx);
        hk_kuang2 = (LinearLayout) this.findViewById(R.id.hk_kuang2);
        hk_kuang1 = (LinearLayout) this.findViewById(R.id.hk_kuang1);
        // The two payment blocks, the repair-type block, the invoice button and the add button all
        // start hidden. The invoice and add buttons still get click listeners, so their onClick
        // branches run only if something makes them visible.
        hk_kuang2.setVisibility(View.GONE);
        hk_kuang1.setVisibility(View.GONE);
        wxlx.setVisibility(View.GONE);
        shangchuantu_anniu = (Button) this.findViewById(R.id.shangchuantu_anniu);
        shangchuantu_anniu.setOnClickListener(this);
        fankuishuoming = (Button) this.findViewById(R.id.fankuishuoming);
        fankuishuoming.setOnClickListener(this);
        kaipiao = (Button) this.findViewById(R.id.kaipiao);
        kaipiao.setVisibility(View.GONE);
        kaipiao.setOnClickListener(this);

        peijianshuliang_anniu = (Button) this.findViewById(R.id.peijianshuliang_anniu);
        peijianshuliang_anniu.setOnClickListener(this);
        xinzeng_anniu = (Button) this.findViewById(R.id.xinzeng_anniu);
        xinzeng_anniu.setOnClickListener(this);
        xinzeng_anniu.setVisibility(View.GONE);

        kaishi_date = (TextView) this.findViewById(R.id.kaishi_date);
        kaishi_date_ss = (TextView) this.findViewById(R.id.kaishi_date_ss);
        kaishi_date.setOnClickListener(this);
        weiwencheng_kuang = (LinearLayout) this.findViewById(R.id.weiwencheng_kuang);
        wxnr_k = (LinearLayout) this.findViewById(R.id.wxnr_k);
        wxnr_k.setVisibility(View.GONE);
        weiwencheng_zi = (EditText) this.findViewById(R.id.weiwencheng_zi);
        // Each optional extra is passed through ValidateUtil.isNull. When that check accepts the
        // value as empty, the view is given "" instead of the raw value.
        if (ValidateUtil.isNull(AZGZXQ)) {
            gzxq_xj.setText("");
        } else {
            gzxq_xj.setText(AZGZXQ);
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

        if (ValidateUtil.isNull(DZ)) {
            xq71.setText("");
        } else {
            xq71.setText(DZ);
        }
        if (ValidateUtil.isNull(ZD1)) {
            xj_3.setText("");
        } else {
            xj_3.setText(ZD1);
        }
        if (ValidateUtil.isNull(ZD2)) {
            xj_4.setText("");
        } else {
            xj_4.setText(ZD2);
        }
        if (ValidateUtil.isNull(ZD3)) {
            xj_2.setText("");
        } else {
            xj_2.setText(ZD3);
        }
        // Compared with the literal text "null", as the value arrives from the previous page. Both
        // the editable date view and its read-only copy get the same text, so whichever one
        // GetQuanXian leaves visible shows the start date.
        if (CD9.equals("null")) {
            kaishi_date.setText("");
            kaishi_date_ss.setText("");
        } else {
            kaishi_date.setText(CD9);
            kaishi_date_ss.setText(CD9);
        }
        // The end-date views are looked up here, after the start-date handling, and get the same
        // "null" check.
        jieshu_date_ss = (TextView) this.findViewById(R.id.jieshu_date_ss);
        jieshu_date = (TextView) this.findViewById(R.id.jieshu_date);
        jieshu_date.setOnClickListener(this);
        if (CD10.equals("null")) {
            jieshu_date.setText("");
            jieshu_date_ss.setText("");
        } else {
            jieshu_date.setText(CD10);
            jieshu_date_ss.setText(CD10);
        }
        yijian_xinxi = (EditText) this.findViewById(R.id.yijian_xinxi);
        yijian_xinxi2 = (EditText) this.findViewById(R.id.yijian_xinxi2);
        bianji_baocun_anniu = (Button) this.findViewById(R.id.bianji_baocun_anniu);
        bianji_baocun_anniu.setOnClickListener(this);
        wcqx_kuang = (LinearLayout) this.findViewById(R.id.wcqx_kuang);
        wcqx_kuang.setVisibility(View.GONE);
        wancheng = (Button) this.findViewById(R.id.wancheng);
        wancheng.setText("安装完成");
        wancheng.setOnClickListener(this);
        quxiao = (Button) this.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(this);
        if (ValidateUtil.isNull(XJ_ZD1)) {
            xj_zd1.setText("");
        } else {
            xj_zd1.setText(XJ_ZD1);
        }
        if (ValidateUtil.isNull(XJ_ZD2)) {
            xj_zd2.setText("");
        } else {
            xj_zd2.setText(XJ_ZD2);
        }
        // These order fields are written without an empty check. CD12 (the installer name) appears
        // in both xq2 and xq33.
        xq1.setText(CD1);
        xq2.setText(CD12);
        xq3.setText(CD3);
        xq4.setText(CD4);
        yqxh.setText(CD5);
        xq6.setText(CD6);
        xq7.setText(CD7);
        yqxx_zi.setText(CD14);
        xq33.setText(CD12);
        if (ValidateUtil.isNull(CD13)) {
            xq333.setText("");
        } else {
            xq333.setText(CD13);
        }

        // The signing time uses the same literal "null" test as the start and end dates.
        if (CD8.equals("null")) {
            xq8.setText("");
        } else {
            xq8.setText(CD8);
        }

        anzhuangyuanyinkuang = (LinearLayout) this.findViewById(R.id.anzhuangyuanyinkuang);
        anzhuangyuanyinkuang.setVisibility(View.GONE);

        wxfyk = (LinearLayout) this.findViewById(R.id.wxfyk);
        wxfyk.setVisibility(View.GONE);
        gzyyk = (LinearLayout) this.findViewById(R.id.gzyyk);
        gzyyk.setVisibility(View.GONE);
        // Only the user whose staff number, as returned by getStaffno, equals the order's current
        // manager DQJL keeps the save, complete and cancel buttons. For anyone else, all three are
        // hidden.
        if (!DQJL.equals(getStaffno())) {
            bianji_baocun_anniu.setVisibility(View.GONE);
            wancheng.setVisibility(View.GONE);
            quxiao.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Dispatches by view id. Views registered with this listener but lacking a case here, such
        // as the two date views, do nothing when clicked.
        switch (v.getId()) {
            case R.id.fanhui_:
                this.finish();
                break;
            case R.id.fankuishuoming:
                // The feedback page receives the order number, the installer staff number CD11 and
                // the manager DQJL.
                Intent it_fk = new Intent();
                it_fk.putExtra("CD1", CD1);
                it_fk.putExtra("CD11", CD11);
                it_fk.putExtra("DQJL", DQJL);
                it_fk.setClass(ShouHouGuanLiXiangQing_YAZ.this, DAZ_FanKuiShuoMing.class);
                startActivity(it_fk);
                break;
            case R.id.kaipiao:
                intent = new Intent();
                intent.putExtra("CD1", CD1);//施工单编号
                intent.putExtra("CD2", CD2);//业主名称
                intent.putExtra("DQJL", DQJL);
                // The invoice page gets the owner name CD2 in addition to the order number and
                // manager.
                intent.setClass(ShouHouGuanLiXiangQing_YAZ.this, YAZ_KaiPiaoXinXi.class);
                startActivity(intent);
                break;
            case R.id.peijianshuliang_anniu:
                intent = new Intent();
                intent.putExtra("CD1", CD1);//施工单编号
                intent.putExtra("CD11", CD11);
                intent.putExtra("DQJL", DQJL);
                intent.putExtra("FY", FY);
                intent.setClass(ShouHouGuanLiXiangQing_YAZ.this, PeiJianShuLiang.class);
                startActivity(intent);
                break;
            case R.id.quxiao:
                // The button labelled 取消 is the positive button and only closes the dialog. The
                // cancel request goes out only from the negative button labelled 确认.
                new AlertDialog.Builder(ShouHouGuanLiXiangQing_YAZ.this)
                        .setMessage("是否确认取消")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Must be set before SET_QRQX, because that method reads SC_AH when it
                        // builds the request.
                        SC_AH = "5";
                        SET_QRQX();
                    }
                }).show();
                break;
            case R.id.shangchuantu_anniu:
                Intent sc = new Intent();
                sc.putExtra("CD1", CD1);//施工单编号
                sc.putExtra("CD11", CD11);//安装员工号
                sc.putExtra("DQJL", DQJL);
                // The photo-upload page receives the same three identifiers as the feedback page.
                sc.setClass(ShouHouGuanLiXiangQing_YAZ.this, ShouHou_SC_Tu.class);
                startActivity(sc);
                break;
            case R.id.wancheng:
                // Same layout as the cancel confirmation: only the negative button labelled 确认
                // triggers the completion request.
                new AlertDialog.Builder(ShouHouGuanLiXiangQing_YAZ.this)
                        .setMessage("是否确认安装完成")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SC_AH = "1";
                        SET_QRWC_();
                    }
                }).show();
                break;
            case R.id.xinzeng_anniu:
                Intent it_3 = new Intent();
                it_3.putExtra("CD2", CD2);
                // Only the owner name CD2 is passed to the contact page.
                it_3.setClass(ShouHouGuanLiXiangQing_YAZ.this, XianJianLianXiRen.class);
                startActivity(it_3);
                break;
        }
    }

    /**
     * The parameter shadows the CD1 field. onStart passes that field, so the request carries the
     * current order number, plus an empty second argument.
     */
    private void GetZB(String CD1) {
        DAZ_ZB1 myInfo1 = new DAZ_ZB1(
                CD1, "");
        new NewSender_CRM().send(myInfo1, new RequestListener<DAZ_ZB>() {

            @Override
            public void onReceived(final BaseResultEntity<DAZ_ZB> result,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // The response list is cast to ArrayList and replaces the previous rows
                        // outright rather than being merged with them.
                        zibiao = (ArrayList<DAZ_ZB>) result.getRespResult();
                        // An empty result hides the sub-table divider; a later non-empty reload
                        // shows it again.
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

    private void LieBiaoXianShi() {
        // Clearing first matters because GetZB runs on every onStart. Without it, rows from
        // earlier loads would stay on screen and the list would repeat.
        zibiao_k.removeAllViews();
        for (int i = 0; i < zibiao.size(); i++) {
            final DAZ_ZB nian = zibiao.get(i);
            // Each row view is inflated without a parent and then added to zibiao_k below, so each
            // DAZ_ZB yields exactly one row, in list order.
            View view = LayoutInflater.from(this).inflate(
                    R.layout.zibiaoshuju, null);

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
            // Ten columns in fixed order: stock number, name, specification, quantity, two numbers
            // from getZNo and getMNo, two dates, getBRPerod and memo.
            zb1.setText(nian.getStkNo());
            zb2.setText(nian.getStkName());
            zb3.setText(nian.getSpec());
            zb4.setText(nian.getQty());
            zb5.setText(nian.getZNo());
            zb6.setText(nian.getMNo());
            zb7.setText(nian.getPDate());
            zb8.setText(nian.getDDate());
            zb9.setText(nian.getBRPerod());
            zb10.setText(nian.getMemo());
            zibiao_k.addView(view);
            // The listener body is empty, so tapping a row does nothing.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Builds a date dialog whose confirm button writes the picked date into kaishi_date. Each call
     * inflates a fresh view and reassigns the shared date, btn_sure and btn_cancel fields.
     */
    private void creatDialog_1() {
        final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing_YAZ.this, R.style.DialogStyle);
        View dview1 = LayoutInflater.from(ShouHouGuanLiXiangQing_YAZ.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) dview1.findViewById(R.id.date);

        btn_sure = (Button) dview1.findViewById(R.id.btn_sure);
        btn_cancel = (Button) dview1.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker months are zero-based. The zero padding is parsed back into an int
                // before 1 is added, so the month text never has a leading zero. For example,
                // getMonth 5 gives "05", then 5, then "6"; getMonth 10 gives "11".
                String month = "" + (Integer.parseInt(date.getMonth() > 9 ? "" + date.getMonth() : "0" + date.getMonth()) + 1);
                // The day keeps its padding: day 7 becomes "07" and day 15 stays "15". The joined
                // result looks like year-6-07.
                String shijian2 = date.getDayOfMonth() > 9 ? "" + date.getDayOfMonth() : "0" + date.getDayOfMonth();
                kaishi_date.setText(date.getYear() + "-" + month + "-" + shijian2);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(dview1);
        dBuilder.show();
    }

    /**
     * Same as creatDialog_1, except the picked date goes into jieshu_date. The month and day
     * formatting behave identically.
     */
    private void creatDialog_2() {
        final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing_YAZ.this, R.style.DialogStyle);
        View dview1 = LayoutInflater.from(ShouHouGuanLiXiangQing_YAZ.this).inflate(R.layout.dialog_date, null);
        date = (DatePicker) dview1.findViewById(R.id.date);

        btn_sure = (Button) dview1.findViewById(R.id.btn_sure);
        btn_cancel = (Button) dview1.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dBuilder.dismiss();
            }
        });
        btn_sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String month = "" + (Integer.parseInt(date.getMonth() > 9 ? "" + date.getMonth() : "0" + date.getMonth()) + 1);
                String shijian2 = date.getDayOfMonth() > 9 ? "" + date.getDayOfMonth() : "0" + date.getDayOfMonth();
                jieshu_date.setText(date.getYear() + "-" + month + "-" + shijian2);
                dBuilder.dismiss();
            }
        });
        dBuilder.setContentView(dview1);
        dBuilder.show();
    }

    /**
     * Asks the server, using the order number and the current staff number, whether this user may
     * save. The UI then switches between edit mode and read-only mode based on the answer.
     */
    private void GetQuanXian() {
        AnZhuangBaoCunQuanXian1 AnZhuangBaoCunQuanXian2 = new AnZhuangBaoCunQuanXian1(
                CD1, getStaffno());
        new NewSender_CRM().send(AnZhuangBaoCunQuanXian2, new RequestListener<AnZhuangBaoCunQuanXian>() {

            @Override
            public void onReceived(final BaseResultEntity<AnZhuangBaoCunQuanXian> result,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        bc_quanxian = result.getRespSingResult();
                        // Edit mode applies only when getIfSave equals exactly "True", case
                        // included. Any other text selects read-only mode.
                        if (bc_quanxian.getIfSave().equals("True")) {
                            // Edit mode makes yijian_xinxi2 focusable, shows the clickable date
                            // views instead of their read-only copies, and reveals the
                            // install-reason block.
                            yijian_xinxi2.setFocusable(true);
                            yijian_xinxi2.setFocusableInTouchMode(true);
                            kaishi_date.setVisibility(View.VISIBLE);
                            kaishi_date_ss.setVisibility(View.GONE);
                            jieshu_date.setVisibility(View.VISIBLE);
                            jieshu_date_ss.setVisibility(View.GONE);
                            anzhuangyuanyinkuang.setVisibility(View.VISIBLE);
                        } else {
                            // Read-only mode reverses every change made in edit mode, so whichever
                            // answer arrives last decides the state.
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

    private void SET_QRQX() {
        // Cancelling requires a reason. With an empty unfinished-reason field, a toast is shown
        // and no request is sent.
        if (ValidateUtil.isNull(weiwencheng_zi.getText().toString())) {
            showToast("请填写未完成原因！");
            return;
        }
        // The request carries the status code SC_AH, the order number CD1 and the reason text, in
        // that order.
        ShouHouGuanLi_QueRenQuXiao1 AnZhuangBaoCun2 = new ShouHouGuanLi_QueRenQuXiao1(
                SC_AH, CD1, weiwencheng_zi.getText().toString());
        new NewSender_CRM().send(AnZhuangBaoCun2, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {

            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> result,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // On success the stored response is not inspected further. The page shows
                        // "成功" and finishes, returning to the previous screen.
                        querenquxiao = (ArrayList<ShouHouGuanLi_QueRenQuXiao>) result.getRespResult();
                        showToast("成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        // On failure the exception message is shown as a toast, and the page stays
                        // open so the user can retry.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Completion sends only the order number: no reason check and no status code.
     */
    private void SET_QRWC_() {
        ShouHouGuanLi_QueRenWanCheng_AZZ_1 AnZhuangBaoCun2 = new ShouHouGuanLi_QueRenWanCheng_AZZ_1(
                CD1);
        new NewSender_CRM().send(AnZhuangBaoCun2, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {

            @Override
            public void onReceived(final BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> result,
                                   IRequest<?> request) {
                MyPost.post(new Runnable() {
                    @Override
                    public void run() {
                        // Like the cancel path, a successful completion shows "成功" and closes the
                        // detail page.
                        querenquxiao = (ArrayList<ShouHouGuanLi_QueRenQuXiao>) result.getRespResult();
                        showToast("成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(final Exception e, IRequest<?> request) {
                MyPost.post(new Runnable() {

                    @Override
                    public void run() {
                        // A failed completion only shows the exception message, so the user can
                        // try again.
                        showToast(e.getMessage());
                    }
                });
            }
        });
    }
}
