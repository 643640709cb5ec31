/*
 * Shows one service order from dozens of string extras handed in by the Intent, and lets the user
 * open related sub-screens or send a completion or cancellation request. onCreate copies the
 * extras into fields, initview binds every view and fills it from those fields, and then two
 * network requests through NewSender_CRM fill lists: fault points (once, from onCreate) and DWX_ZB
 * rows for CD1 (on every onStart). Click handling reads the same fields to build Intents for child
 * activities. A successful completion or cancellation request closes the screen. Because the
 * callbacks write straight into views, initview has to finish before any request is sent.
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
import com.zlw.yingsoft.newsfly.entity.DWX_ZB;
import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_QueRenQuXiao;
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_GET;
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_SET;
import com.zlw.yingsoft.newsfly.network.DWX_ZB_HQ1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenQuXiao1;
import com.zlw.yingsoft.newsfly.network.ShouHouGuanLi_QueRenWanCheng1;
import com.zlw.yingsoft.newsfly.network.WXGD_GuZhangDian_GET1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Activity that is its own click listener: every clickable view registered in initview routes into
 * the single onClick switch, keyed by view id.
 */
public class ShouHouGuanLiXiangQing2 extends BaseActivity implements
		View.OnClickListener {

	private ImageView fanhui_;
	// 详情
	private TextView xq1, xq2, xq3, xq33, xq333, xq4, xq5, xq6, xq7, xq71, xq8;
	/**
	 * Mode flag from the Intent; initview compares it with "4" to decide whether the
	 * completion/cancel container is shown, so it must be present.
	 */
	private String ANHAO = "";
	// 自标编辑框
	private TextView yqxx_zi, yqmchxh;
	// 主机总价，辅机总价，工具总价，综合总价
	private TextView xj_1, xj_2, xj_3, xj_4;
	// 故障原因
	private TextView gzyy;
	// 类型，预计维修时间
	private TextView xq0012, xqlx0012;
	// 回款日期，回款金额
	private TextView huikuan_rq, huikuan_je;
	/**
	 * Filled in onCreate from QB25 and QB27 (and QB26 and QB28 on the next line); only the two
	 * name fields are shown, in feiyongedt1 and feiyongedt2.
	 */
	private String FangDaJing1_ID = "", FangDaJing1_Ming = "";
	private String FangDaJing2_ID = "", FangDaJing2_Ming = "";
	// 主键
	private String CD1 = "";
	// CRM编号
	private String CD2 = "";
	// 客户唯一标示
	private String CD3 = "";
	/**
	 * Shown in xq4, in yqmchxh and in the yqxx_zi box; unlike most of the other values it has no
	 * comment of its own.
	 */
	private String CD4 = "";
	// 联系人
	private String CD5 = "";
	// 联系电话
	private String CD6 = "";
	// 联系邮箱
	private String CD7 = "";
	// 维修地址
	private String CD8 = "";
	// 开始维修时间
	private String CD9 = "";
	// 结束维修时间
	private String CD10 = "";
	// 意见信息
	private String CD11 = "";
	// 故障点ID
	private String CD12 = "";
	// 预计维修时间
	private String CD13 = "";
	// 密钥
	private String CD14 = "";
	// 故障原因
	private String CD15 = "";
	// 维修类型
	private String CD18 = "";
	// 维修费用
	private String CD17 = "";
	// 保外收费支付方式
	private String CD19 = "";
	// 客服联系电话
	private String CD20 = "";
	/**
	 * Shown twice by initview: raw in xq71, and in xj_1 after the ValidateUtil.isNull check.
	 */
	private String CD_XJ1 = "";
	// 维修金额
	private String CD_XJ5 = "";
	// 选择标签用的标识
	private String DQJL = "";
	// 资标
	private String QB1 = "", QB2 = "", QB3 = "", QB4 = "", QB5 = "", QB6 = "",
			QB7 = "", QB8 = "", QB9 = "", QB10 = "", QB11 = "", QB12 = "",
			QB13 = "", QB14 = "", QB15 = "", QB16 = "", QB17 = "", QB18 = "",
			QB19 = "", QB20 = "", QB21 = "", QB22 = "", QB23 = "", QB24 = "",
			QB25 = "", QB26 = "", QB27 = "", QB28 = "";
	// 两台主机和相应的辅机和工具
	private String CD_XJ2 = "";
	private String CD_XJ3 = "";
	private String CD_XJ4 = "";
	// 回款日期
	private String CD21 = "";
	// 回款金额
	private String CD22 = "";
	// 状态名称
	private String CD16 = "";
	// 详情_蓝色格子
	private LinearLayout xiugai_kuang, kaipiao_kuang, weiwencheng_kuang,
			zibiao_fg, zibiao_k;
	private LinearLayout kssj_kuang;
	private LinearLayout jssj_kuang;
	/**
	 * Starts empty and is replaced by each GetZB response; LieBiaoXianShi rebuilds the rows from
	 * whatever list is held here.
	 */
	private ArrayList<DWX_ZB> zibiao = new ArrayList<>();
	// 故障点
	private TextView guzhangdian;
	// 配件数量按钮，上传图按钮
	private Button peijianshuliang_anniu, shangchuantu_anniu;
	// 费用承担分割条
	private LinearLayout feiyong_chengdankuang1, feiyong_chengdankuang2;
	// 费用承担，保外收费的付款类型
	private TextView feiyongedt1, feiyongedt2;
	// 开始时间
	private TextView kaishi_date;
	// 结束时间
	private TextView jieshu_date;
	// 反馈说明按钮、开票按钮
	private Button fankuishuoming, kaipiao;
	// 新增按钮
	private Button xinzeng_anniu;
	// 格式化日期
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private LinearLayout xs2k, xs1k;
	// 故障点框
	private LinearLayout guzhangkuang;
	// 获取故障点数据
	private ArrayList<WXGD_GuZhangDian_GET> get_guzhangdian = new ArrayList<>();
	/**
	 * Fault point ID. onCreate seeds it from CD12, and tapping a row in the fault point list
	 * overwrites it with that row's getSID1().
	 */
	private String GUZHANG_ID = "";
	// 维修信息数据
	private ArrayList<WXGD_GuZhangDian_SET> set_guzhangdian = new ArrayList<>();
	// 意见信息、编辑保存按钮
	private EditText yijian_xinxi, yijian_xinxi2, weiwencheng_zi;
	private Button bianji_baocun_anniu;
	// 日期选择控件
	private DatePicker date;
	// 确定、取消按钮
	private Button btn_sure, btn_cancel;
	// 确认取消
	private ArrayList<ShouHouGuanLi_QueRenQuXiao> querenquxiao = new ArrayList<>();
	// 完成、取消按钮
	private Button wancheng, quxiao;
	// 类型
	private String SC_AH = "";
	// 完成、取消
	private LinearLayout wcqx_kuang;
	// 第一联系人，人数编号
	private TextView qb1, qb2, qb3, qb4, qb5, qb6, qb7, qb8, qb9, qb10, qb11, qb12, qb13, qb14, qb15, qb16,
			qb17, qb18, qb19, qb20, qb21, qb22, qb23, qb24;

	private LinearLayout yijian1_kuang;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the initview call below, since every findViewById there
		// depends on it.
		setContentView(R.layout.yiweixiu_xiangqing_layout);

		// 接收
		ANHAO = getIntent().getStringExtra("ANHAO");
		// 主键
		CD1 = getIntent().getStringExtra("CD1");
		// CRM编号
		CD2 = getIntent().getStringExtra("CD2");
		// 客户唯一标示
		CD3 = getIntent().getStringExtra("CD3");
		CD4 = getIntent().getStringExtra("CD4");
		// 联系人
		CD5 = getIntent().getStringExtra("CD5");
		// 联系电话
		CD6 = getIntent().getStringExtra("CD6");
		// 联系邮箱
		CD7 = getIntent().getStringExtra("CD7");
		// 维修地址
		CD8 = getIntent().getStringExtra("CD8");
		// 开始维修时间
		CD9 = getIntent().getStringExtra("CD9");
		// 结束维修时间
		CD10 = getIntent().getStringExtra("CD10");
		// 意见信息
		CD11 = getIntent().getStringExtra("CD11");
		// 故障点ID
		CD12 = getIntent().getStringExtra("CD12");
		// 预计维修时间
		CD13 = getIntent().getStringExtra("CD13");
		// 密钥
		CD14 = getIntent().getStringExtra("CD14");
		// 故障原因
		CD15 = getIntent().getStringExtra("CD15");
		// 状态名称
		CD16 = getIntent().getStringExtra("CD16");
		// 维修类型
		CD18 = getIntent().getStringExtra("CD18");
		// 维修费用
		CD17 = getIntent().getStringExtra("CD17");
		// 保外收费支付方式
		CD19 = getIntent().getStringExtra("CD19");
		// 客服联系电话
		CD20 = getIntent().getStringExtra("CD20");
		// 回款日期
		CD21 = getIntent().getStringExtra("CD21");
		// 回款金额
		CD22 = getIntent().getStringExtra("CD22");
		// Every extra checked later with equals("null") (ANHAO, CD9, CD10, CD21, CD22, CD_XJ5)
		// must be in the Intent; getStringExtra returns null for a missing key and the equals call
		// would then throw.
		CD_XJ1 = getIntent().getStringExtra("CD_XJ1");
		// 维修金额
		CD_XJ5 = getIntent().getStringExtra("CD_XJ5");
		// 选择标签用的标识
		DQJL = getIntent().getStringExtra("DQJL");
		// 两台主机和相应的辅机和工具
		CD_XJ2 = getIntent().getStringExtra("CD_XJ2");
		// 两台主机和相应的辅机和工具
		CD_XJ3 = getIntent().getStringExtra("CD_XJ3");
		// 两台主机和相应的辅机和工具
		CD_XJ4 = getIntent().getStringExtra("CD_XJ4");
		// 第一联系人、人数编号等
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
		QB25 = getIntent().getStringExtra("QB25");
		QB26 = getIntent().getStringExtra("QB26");
		QB27 = getIntent().getStringExtra("QB27");
		QB28 = getIntent().getStringExtra("QB28");

		// The last four QB extras are copied into the two ID/name pairs here, before initview
		// reads the name fields for the fee text views.
		FangDaJing1_ID = QB25;
		FangDaJing1_Ming = QB27;

		FangDaJing2_ID = QB26;
		FangDaJing2_Ming = QB28;

		// GUZHANG_ID still holds its initial empty string at this point, so the comparison is
		// false and the else branch assigns CD12.
		if (GUZHANG_ID.equals("null")) {
			GUZHANG_ID = "";
		} else {
			GUZHANG_ID = CD12;
		}

		// Views are bound first so that the fault point callback has guzhangkuang and
		// yijian_xinxi2 to fill once the response arrives.
		initview();
		// 获取故障点
		Get_GuZhangDian();

	}

	/**
	 * onStart runs after onCreate and again whenever the screen comes back into view, for example
	 * on return from the parts, picture, invoice or feedback screens. Each time, the DWX_ZB rows
	 * are fetched again.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// CD1 is the order key; the same value is shown in xq1 and passed to every child screen.
		GetZB(CD1);

	}

	/**
	 * Binds every view and fills it from the fields set in onCreate. Values are blanked in one of
	 * two ways: the literal text "null" is turned into an empty string for the date, payment and
	 * amount fields, while ValidateUtil.isNull decides it for the totals and QB fields. At the end
	 * the edit, complete, cancel and unfinished-reason areas are hidden.
	 */
	private void initview() {
		// 返回
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		// 详情
		xq1 = (TextView) findViewById(R.id.xq1);
		xq2 = (TextView) findViewById(R.id.xq2);
		xq3 = (TextView) findViewById(R.id.xq3);
		xq33 = (TextView) findViewById(R.id.xq33);
		xq333 = (TextView) findViewById(R.id.xq333);
		xq4 = (TextView) findViewById(R.id.xq4);
		xq5 = (TextView) findViewById(R.id.xq5);
		xq6 = (TextView) findViewById(R.id.xq6);
		xq7 = (TextView) findViewById(R.id.xq7);
		xq71 = (TextView) findViewById(R.id.xq71);
		// xq71 gets CD_XJ1 as it is; the blank check further down is applied only to xj_1.
		xq71.setText(CD_XJ1);
		xq8 = (TextView) findViewById(R.id.xq8);
		// 主机总价，辅机总价，工具总价，综合总价
		xj_1 = (TextView) findViewById(R.id.xj_1);
		xj_2 = (TextView) findViewById(R.id.xj_2);
		xj_3 = (TextView) findViewById(R.id.xj_3);
		xj_4 = (TextView) findViewById(R.id.xj_4);
		// 故障原因
		gzyy = (TextView) findViewById(R.id.gzyy);
		// 类型，预计维修时间
		xq0012 = (TextView) findViewById(R.id.xq0012);
		xqlx0012 = (TextView) findViewById(R.id.xqlx0012);
		// 自标编辑框
		yqxx_zi = (TextView) findViewById(R.id.yqxx_zi);
		yqmchxh = (TextView) findViewById(R.id.yqmchxh);
		// 回款日期，回款金额
		huikuan_rq = (TextView) findViewById(R.id.huikuan_rq);
		huikuan_je = (TextView) findViewById(R.id.huikuan_je);

		gzyy.setText(CD15);
		// 自标
		zibiao_fg = (LinearLayout) findViewById(R.id.zibiao_fg);
		zibiao_fg.setOnClickListener(this);
		zibiao_k = (LinearLayout) findViewById(R.id.zibiao_k);
		// 显示修改框
		xiugai_kuang = (LinearLayout) findViewById(R.id.xiugai_kuang);
		kaipiao_kuang = (LinearLayout) findViewById(R.id.kaipiao_kuang);
		weiwencheng_kuang = (LinearLayout) findViewById(R.id.weiwencheng_kuang);
		xs2k = (LinearLayout) findViewById(R.id.xs2k);
		// Both strips start hidden, and nothing in this class makes them visible again.
		xs2k.setVisibility(View.GONE);
		xs1k = (LinearLayout) findViewById(R.id.xs1k);
		xs1k.setVisibility(View.GONE);
		// 配件数量按钮，上传图按钮
		peijianshuliang_anniu = (Button) findViewById(R.id.peijianshuliang_anniu);
		shangchuantu_anniu = (Button) findViewById(R.id.shangchuantu_anniu);
		// 费用承担分割条
		feiyong_chengdankuang1 = (LinearLayout) findViewById(R.id.feiyong_chengdankuang1);
		feiyong_chengdankuang2 = (LinearLayout) findViewById(R.id.feiyong_chengdankuang2);
		// 费用承担，保外收费的付款类型
		feiyongedt1 = (TextView) findViewById(R.id.feiyongedt1);
		// The two fee texts show the name halves of the pairs copied from QB27 and QB28 in
		// onCreate.
		feiyongedt1.setText(FangDaJing1_Ming);
		feiyongedt2 = (TextView) findViewById(R.id.feiyongedt2);
		feiyongedt2.setText(FangDaJing2_Ming);
		// 新增
		xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
		xinzeng_anniu.setOnClickListener(this);
		// The add button gets a click listener but is hidden right away; its onClick branch opens
		// XianJianLianXiRen with CD2.
		xinzeng_anniu.setVisibility(View.GONE);
		// 为开始时间赋时间
		kaishi_date = (TextView) findViewById(R.id.kaishi_date);
		kaishi_date.setOnClickListener(this);
		// Start and end dates are given click listeners, but onClick has no case for their ids, so
		// tapping them does nothing here.
		if (CD9.equals("null")) {
			kaishi_date.setText("");
		} else {
			kaishi_date.setText(CD9);
		}
		// 为结束时间赋时间
		jieshu_date = (TextView) findViewById(R.id.jieshu_date);
		jieshu_date.setOnClickListener(this);
		if (CD10.equals("null")) {
			jieshu_date.setText("");
		} else {
			jieshu_date.setText(CD10);
		}
		if (CD21.equals("null")) {
			huikuan_rq.setText("");
		} else {
			// 回款日期
			huikuan_rq.setText(CD21);
		}

		if (CD22.equals("null")) {
			huikuan_je.setText("");
		} else {
			// 回款金额
			huikuan_je.setText(CD22);
		}

		yijian_xinxi = (EditText) findViewById(R.id.yijian_xinxi);
		// 意见信息
		yijian_xinxi2 = (EditText) findViewById(R.id.yijian_xinxi2);

		weiwencheng_zi = (EditText) findViewById(R.id.weiwencheng_zi);
		// 保存、编辑按钮
		bianji_baocun_anniu = (Button) findViewById(R.id.bianji_baocun_anniu);
		// 开票按钮
		kaipiao = (Button) findViewById(R.id.kaipiao);
		kaipiao.setOnClickListener(this);
		// 反馈按钮
		fankuishuoming = (Button) findViewById(R.id.fankuishuoming);
		fankuishuoming.setOnClickListener(this);
		// 故障点
		guzhangdian = (TextView) findViewById(R.id.guzhangdian);
		guzhangdian.setText("故障点：");
		// Making the fault point box non-focusable stops the keyboard from opening, so a tap
		// arrives as a click and onClick toggles the guzhangkuang list instead.
		yijian_xinxi2.setFocusable(false);
		yijian_xinxi2.setFocusableInTouchMode(false);
		yijian_xinxi2.setOnClickListener(this);
		yijian_xinxi2.setText(CD11);
		// 完成、取消
		wcqx_kuang = (LinearLayout) findViewById(R.id.wcqx_kuang);
		wancheng = (Button) findViewById(R.id.wancheng);
		wancheng.setText("维修完成");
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
		quxiao = (Button) findViewById(R.id.quxiao);
		// ANHAO "4" hides the whole completion/cancel container. For any other value the container
		// is visible, but the wancheng and quxiao buttons inside it are still set to GONE at the
		// end of this method.
		if (ANHAO.equals("4")) {
			wcqx_kuang.setVisibility(View.GONE);
		} else {
			wcqx_kuang.setVisibility(View.VISIBLE);
		}

		// 故障点
		guzhangkuang = (LinearLayout) findViewById(R.id.guzhangkuang);
		// 开始时间
		kssj_kuang = (LinearLayout) findViewById(R.id.kssj_kuang);
		// 结束时间
		jssj_kuang = (LinearLayout) findViewById(R.id.jssj_kuang);

		// 维修意见信息
		yijian1_kuang = (LinearLayout) findViewById(R.id.yijian1_kuang);

		// CD_XJ1 and the other totals, plus QB1 through QB24, are each cleared when
		// ValidateUtil.isNull reports them; otherwise the raw extra text is shown.
		if (ValidateUtil.isNull(CD_XJ1)) {
			xj_1.setText("");
		} else {
			xj_1.setText(CD_XJ1);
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

		if (ValidateUtil.isNull(CD4)) {
			yqmchxh.setText("");
		} else {
			yqmchxh.setText(CD4);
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

		// These setText calls skip the null checks, so they show each extra exactly as received.
		// xq3 and xq33 both show CD20.
		xq1.setText(CD1);
		xq2.setText(CD2);
		xq3.setText(CD20);
		xq4.setText(CD4);
		xq5.setText(CD5);
		xq6.setText(CD6);
		xq7.setText(CD7);

		xq33.setText(CD20);

		// 自标编辑框
		yqxx_zi.setText(CD4);
		xq0012.setText(CD13);

		// CD18 "1" shows 保外收费 and "0" shows 保内维修. Any other non-blank value leaves whatever text
		// the layout already had.
		if (!ValidateUtil.isNull(CD18)) {
			if (CD18.equals("1")) {
				xqlx0012.setText("保外收费");
			}

			if (CD18.equals("0")) {
				xqlx0012.setText("保内维修");
			}

		} else {
			xqlx0012.setText("");
		}

		if (ValidateUtil.isNull(CD17)) {
			xq333.setText("");
		} else {
			xq333.setText(CD17);
		}
		// Unlike the totals above, CD_XJ5 is checked against the literal "null" text, so it must
		// be present in the Intent.
		if (CD_XJ5.equals("null")) {
			xq8.setText("");
		} else {

			xq8.setText(CD_XJ5);
		}

		// 点击事件
		shangchuantu_anniu.setOnClickListener(this);
		bianji_baocun_anniu.setOnClickListener(this);
		peijianshuliang_anniu.setOnClickListener(this);
		wancheng.setOnClickListener(this);
		quxiao.setOnClickListener(this);

		// 首先将所有的都隐藏起来
		xiugai_kuang.setVisibility(View.GONE);
		// These calls come after the ANHAO branch, so the two buttons stay hidden even when their
		// container is visible.
		wancheng.setVisibility(View.GONE);
		quxiao.setVisibility(View.GONE);
		weiwencheng_kuang.setVisibility(View.GONE);

	}

	/**
	 * Routes taps by view id. Four branches open child activities and share the order context
	 * through CD1, CD14 and DQJL. Two branches toggle the visibility of a list container. The last
	 * two ask for confirmation before sending a request.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.fanhui_:
			// 主界面返回
			ShouHouGuanLiXiangQing2.this.finish();
			break;
		// 添加配件
		case R.id.peijianshuliang_anniu:

			// The parts screen is the only child that also receives CD13. After it closes, onStart
			// fetches the DWX_ZB list again.
			Intent intent2 = new Intent();
			intent2.putExtra("CD1", CD1);
			intent2.putExtra("CD13", CD13);
			intent2.putExtra("CD14", CD14);
			intent2.putExtra("DQJL", DQJL);
			intent2.setClass(ShouHouGuanLiXiangQing2.this,
					WX_PeiJianShuLiang.class);
			startActivity(intent2);

			break;
		// 上传图按钮
		case R.id.shangchuantu_anniu:
			Intent intent = new Intent();
			intent.putExtra("CD1", CD1);
			intent.putExtra("CD14", CD14);
			intent.putExtra("DQJL", DQJL);
			intent.setClass(ShouHouGuanLiXiangQing2.this,
					ShouHou_SC_Tu_WX.class);
			startActivity(intent);
			break;
		// 新增
		case R.id.xinzeng_anniu:
			Intent intent10 = new Intent();
			intent10.putExtra("CD2", CD2);
			intent10.setClass(ShouHouGuanLiXiangQing2.this,
					XianJianLianXiRen.class);
			startActivity(intent10);
			break;
		// 开票按钮
		case R.id.kaipiao:
			Intent intent3 = new Intent();
			intent3.putExtra("CD1", CD1);
			intent3.putExtra("CD2", CD2);
			intent3.putExtra("CD14", CD14);
			intent3.putExtra("DQJL", DQJL);
			intent3.setClass(ShouHouGuanLiXiangQing2.this,
					KaiPiaoXinXi_Activity.class);
			startActivity(intent3);
			break;
		// 反馈按钮
		case R.id.fankuishuoming:
			Intent intent4 = new Intent();
			intent4.putExtra("CD1", CD1);
			intent4.putExtra("CD14", CD14);
			intent4.putExtra("DQJL", DQJL);
			intent4.setClass(ShouHouGuanLiXiangQing2.this,
					FanKuiShuiMing_Activity.class);
			startActivity(intent4);
			break;
		// 选择故障点
		case R.id.yijian_xinxi2:
			// The same tap opens or closes the fault point list; picking a row also closes it (see
			// Get_GuZhangDian).
			if (guzhangkuang.getVisibility() == View.GONE) {
				guzhangkuang.setVisibility(View.VISIBLE);
			} else {
				guzhangkuang.setVisibility(View.GONE);
			}
			break;

		case R.id.zibiao_fg:
			// The zibiao_fg header is visible only when GetZB returned at least one row, and
			// tapping it shows or hides the rows in zibiao_k.
			if (zibiao_k.getVisibility() == View.GONE) {
				zibiao_k.setVisibility(View.VISIBLE);
			} else {
				zibiao_k.setVisibility(View.GONE);
			}

			break;
		case R.id.quxiao:
			// Button roles are swapped against their labels: the positive button, labelled 取消,
			// does nothing, and the negative button, labelled 确认, sends the request.
			new AlertDialog.Builder(this)
					.setMessage("是否确认取消!")
					.setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setNegativeButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// SC_AH must be set before SET_QRQX runs, because that method passes
							// it in the cancellation request; "6" is the value used for this path.
							SC_AH = "6";
							SET_QRQX();
						}
					}).show();
			break;
		case R.id.wancheng:
			// Same swapped layout as the cancel dialog: only the negative 确认 button triggers
			// SET_QRWC_.
			new AlertDialog.Builder(this)
					.setMessage("是否确认维修完成!")
					.setPositiveButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setNegativeButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SC_AH = "3";
							SET_QRWC_();
						}
					}).show();
			break;
		}

	}

	// 获取自标
	private void GetZB(String td) {

		// Requests the DWX_ZB rows for the given order key. The second constructor argument is
		// always an empty string here.
		DWX_ZB_HQ1 dwx_zb_hq1 = new DWX_ZB_HQ1(td, "");
		new NewSender_CRM().send(dwx_zb_hq1, new RequestListener<DWX_ZB>() {
			@Override
			public void onReceived(final BaseResultEntity<DWX_ZB> baseBean, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// The response result is cast to ArrayList, so getRespResult must return
						// an ArrayList for this cast to succeed.
						zibiao = (ArrayList<DWX_ZB>) baseBean.getRespResult();
						// An empty result hides the header entirely, so the user never sees a
						// toggle with nothing under it.
						if (zibiao.size() < 1) {
							zibiao_fg.setVisibility(View.GONE);
						} else {
							zibiao_fg.setVisibility(View.VISIBLE);
						}

						// The rows are rebuilt only after zibiao has been replaced, so the view
						// always matches the latest response.
						LieBiaoXianShi();
					}
				});
			}

			@Override
			public void onError(final Exception ex, IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						// On failure the exception message is shown, and both zibiao and the rows
						// already on screen stay as they were.
						showToast(ex.getMessage());
					}
				});

			}
		});

	}

	// 列表
	private void LieBiaoXianShi() {
		// 自标信息填充
		zibiao_k.removeAllViews();
		// zibiao_k is cleared first, so repeated onStart refreshes replace the rows instead of
		// adding to them; one zibiaoshuju row is inflated for each DWX_ZB item.
		for (int i = 0; i < zibiao.size(); i++) {
			final DWX_ZB caigouzhu1 = zibiao.get(i);
			// The row is inflated with no parent and then attached by addView, which uses the
			// container's default layout params.
			final View v = LayoutInflater.from(ShouHouGuanLiXiangQing2.this).inflate(R.layout.zibiaoshuju, null);
			TextView zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8, zb9, zb10;
			zb1 = (TextView) v.findViewById(R.id.zb1);
			zb2 = (TextView) v.findViewById(R.id.zb2);
			zb3 = (TextView) v.findViewById(R.id.zb3);
			zb4 = (TextView) v.findViewById(R.id.zb4);
			zb5 = (TextView) v.findViewById(R.id.zb5);
			zb6 = (TextView) v.findViewById(R.id.zb6);
			zb7 = (TextView) v.findViewById(R.id.zb7);
			zb8 = (TextView) v.findViewById(R.id.zb8);
			zb9 = (TextView) v.findViewById(R.id.zb9);
			zb10 = (TextView) v.findViewById(R.id.zb10);

			zb1.setText(caigouzhu1.getStkNo());
			zb2.setText(caigouzhu1.getStkName());
			zb3.setText(caigouzhu1.getSpec());
			zb4.setText(caigouzhu1.getQty());
			zb5.setText(caigouzhu1.getZNo());
			zb6.setText(caigouzhu1.getMNo());
			zb7.setText(caigouzhu1.getPDate());
			zb8.setText(caigouzhu1.getDDate());
			zb9.setText(caigouzhu1.getBRPerod());
			zb10.setText(caigouzhu1.getMemo());
			zibiao_k.addView(v);
			// The row gets a click listener whose body is empty, so taps on a row have no effect.
			v.setOnClickListener(new ImageView.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	/**
	 * Shows a DatePicker dialog and writes the chosen date into kaishi_date. creatDialog_2 does
	 * the same for jieshu_date. Both overwrite the shared date, btn_sure and btn_cancel fields, so
	 * these always refer to the most recently opened dialog.
	 */
	private void creatDialog_1() {
		final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing2.this, R.style.DialogStyle);
		View view = LayoutInflater.from(ShouHouGuanLiXiangQing2.this).inflate(R.layout.dialog_date, null);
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
				// DatePicker months are zero-based. The padding added here is undone by parseInt
				// on the next line, so the month ends up unpadded: getMonth() 2 becomes "02", then
				// 3. The day stays zero-padded, so the fifth of March is written as year-3-05.
				String MONTH = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
				// Example at the boundary: getMonth() 9 becomes "09" and then 10, while getMonth()
				// 11 becomes "11" and then 12.
				MONTH = Integer.parseInt(MONTH) + 1 + "";
				String DAY = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
				String d = date.getYear() + "-" + MONTH + "-" + DAY;
				kaishi_date.setText(d);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}

	/**
	 * Identical to creatDialog_1 except the result goes into jieshu_date; the month is unpadded
	 * and the day zero-padded in the same way.
	 */
	private void creatDialog_2() {
		final Dialog dBuilder = new Dialog(ShouHouGuanLiXiangQing2.this, R.style.DialogStyle);
		View view = LayoutInflater.from(ShouHouGuanLiXiangQing2.this).inflate(R.layout.dialog_date, null);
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
				String MONTH = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
				MONTH = Integer.parseInt(MONTH) + 1 + "";
				String DAY = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
				String d = date.getYear() + "-" + MONTH + "-" + DAY;
				jieshu_date.setText(d);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}

	// 获取故障点
	private void Get_GuZhangDian() {
		// Fetches every fault point; the request takes no arguments, so the list does not depend
		// on this order.
		WXGD_GuZhangDian_GET1 wxgd_guzhangdian_get1 = new WXGD_GuZhangDian_GET1();
		new NewSender_CRM().send(wxgd_guzhangdian_get1, new RequestListener<WXGD_GuZhangDian_GET>() {
			@Override
			public void onReceived(final BaseResultEntity<WXGD_GuZhangDian_GET> baseBean, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						get_guzhangdian = (ArrayList<WXGD_GuZhangDian_GET>) baseBean.getRespResult();

						// The container is cleared before one tufenlei_suipian row is added for
						// each fault point, so a repeated response does not duplicate rows.
						guzhangkuang.removeAllViews();
						for (int i = 0; i < get_guzhangdian.size(); i++) {
							final WXGD_GuZhangDian_GET xx = get_guzhangdian.get(i);
							View view = LayoutInflater.from(ShouHouGuanLiXiangQing2.this).inflate(R.layout.tufenlei_suipian,
									null);
							TextView yq = (TextView) view.findViewById(R.id.tufenlei_zi);
							yq.setText(xx.getSName());
							guzhangkuang.addView(view);

							view.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Picking a row stores its ID in GUZHANG_ID, shows its name in
									// yijian_xinxi2 and closes the list, which replaces the CD11
									// text set in initview.
									GUZHANG_ID = xx.getSID1();
									yijian_xinxi2.setText(xx.getSName());
									guzhangkuang.setVisibility(View.GONE);
								}
							});
						}
					}
				});
			}

			// Errors are ignored on purpose: the list simply stays empty and the box text keeps
			// CD11.
			@Override
			public void onError(final Exception ex, IRequest<?> request) {
				// 出错时不做处理
				MyPost.post(new Runnable() {

					@Override
					public void run() {
					}
				});

			}
		});

	}

	// 维修确认取消
	private void SET_QRQX() {
		// 保存
		if (ValidateUtil.isNull(weiwencheng_zi.getText() + "")) {
			showToast("请填写未完成原因！");
		} else {

			// Runs only after the unfinished-reason check above passes. The request carries SC_AH,
			// the order key CD1 and the reason text, which `+ ""` turns from the Editable into a
			// String.
			ShouHouGuanLi_QueRenQuXiao1 shouHouGuanLi_querenquxiao1 = new ShouHouGuanLi_QueRenQuXiao1(SC_AH, CD1,
					weiwencheng_zi.getText() + "");
			new NewSender_CRM().send(shouHouGuanLi_querenquxiao1, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {
				@Override
				public void onReceived(final BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> baseBean, IRequest<?> request) {
					MyPost.post(new Runnable() {
						@Override
						public void run() {
							// The parsed result is stored in querenquxiao, but nothing else
							// happens to it before the screen closes.
							querenquxiao = (ArrayList<ShouHouGuanLi_QueRenQuXiao>) baseBean.getRespResult();
							showToast("成功");
							// Finishing on success returns the user to the calling screen; on
							// error the screen stays open so the reason text can be sent again.
							ShouHouGuanLiXiangQing2.this.finish();
						}
					});
				}

				@Override
				public void onError(final Exception ex, IRequest<?> request) {
					MyPost.post(new Runnable() {

						@Override
						public void run() {
							showToast(ex.getMessage());
						}
					});

				}
			});

		}
	}

	// 维修完成
	private void SET_QRWC_() {

		// The completion request needs only the order key, and there is no check on any input
		// field before it is sent.
		ShouHouGuanLi_QueRenWanCheng1 queRenWanCheng1 = new ShouHouGuanLi_QueRenWanCheng1(CD1);
		new NewSender_CRM().send(queRenWanCheng1, new RequestListener<ShouHouGuanLi_QueRenQuXiao>() {
			@Override
			public void onReceived(final BaseResultEntity<ShouHouGuanLi_QueRenQuXiao> baseBean, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						querenquxiao = (ArrayList<ShouHouGuanLi_QueRenQuXiao>) baseBean.getRespResult();
						showToast("成功");
						ShouHouGuanLiXiangQing2.this.finish();
					}
				});
			}

			@Override
			public void onError(final Exception ex, IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						showToast(ex.getMessage());
					}
				});

			}
		});

	}

}
