/*
 * Shows one repair order that is still being dispatched, lets the current handler edit its fields,
 * assign engineers with time slots, save or reject it, and opens related screens. onCreate copies
 * the order's values from Intent extras into string fields, then initview fills the views from
 * them and locks editing when the current handler is someone else. Fault points are loaded once in
 * onCreate; material rows and the engineer list reload in every onStart. XianShi rebuilds the
 * engineer rows and keeps gongchengDH index-aligned with gongchengshi_get. BC_GongChengShi depends
 * on that alignment when it builds the save XML, and finishes the screen once the save succeeds.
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
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_GET;
import com.zlw.yingsoft.newsfly.entity.WXGD_GuZhangDian_SET;
import com.zlw.yingsoft.newsfly.network.BoHui1;
import com.zlw.yingsoft.newsfly.network.DWX_ZB_HQ1;
import com.zlw.yingsoft.newsfly.network.GongChengShi_BaoCun1_2;
import com.zlw.yingsoft.newsfly.network.SHFGL_GCS_ShanChu1;
import com.zlw.yingsoft.newsfly.network.SHGL_Get_GCS1;
import com.zlw.yingsoft.newsfly.network.WXGD_GuZhangDian_GET1;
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
 *	维修单详情：派单中
 */
public class WeiXiuXiangQing_PaiDanZhong extends BaseActivity implements View.OnClickListener {
	private ImageView fanhui_;//返回
	private Button bianji_baocun_anniu, bohui_anniu, fankuishuoming, kaipiao, xinzeng_anniu, gcs_xuanze,
			peijianshuliang_anniu, shangchuantu_anniu;//功能按钮
	private LinearLayout zibiao_k, xiugai_kuang, kaipiao_kuang, guzhangkuang, xianshi_gongchengshi, kssj_kuang,
			jssj_kuang, bnbw_kuang, zibiao_fg, yijian1_kuang;//框
	private TextView xq1, xq2, huikuan_rq, huikuan_je, xj_2xj1, xqlx0012, kaishi_date, jieshu_date, guzhangdian,
			bn_, bw_, hf_, xq333, qb1, qb2, qb3, qb4, qb5, qb6, qb7, qb8, qb9, qb10, qb11, qb12, qb13, qb14, qb15, qb16,
			qb17, qb18, qb19, qb20, qb21, qb22, qb23, qb24;//赋值TextView
	private EditText xq3, xq33, xq4, xq5, xq6, xq7, xq8, xj_1, xj_2, xj_3, xj_4, yijian_xinxi, yijian_xinxi2, gzyy,
			xq0012;//赋值EditText
	private TextView yqxx_zi;
	private CustomDatePicker customDatePicker1, customDatePicker2;

	/**
	 * Each of these is overwritten in onCreate by getStringExtra, which returns null for a missing
	 * extra, so the "" initialisers do not survive a missing key. CD1 is the order number: it goes
	 * into every request and into the DocNo attribute of the save XML. BAO_NW holds the repair
	 * type code, which is only ever "", "0", "1" or "2".
	 */
	private String ANHAO = "", BAO_NW = "", CD1 = "", CD2 = "", CD3 = "", CD4 = "", CD5 = "", CD6 = "", CD7 = "",
			CD8 = "", CD9 = "", CD10 = "", CD11 = "", CD12 = "", CD13 = "", CD14 = "", CD15 = "", CD16 = "", CD17 = "",
			CD18 = "", CD19 = "", CD20 = "", CD21 = "", CD22 = "", DQJL = "", CD_XJ1 = "", CD_XJ2 = "", CD_XJ3 = "",
			CD_XJ4 = "", CD_XJ5 = "", QB1 = "", QB2 = "", QB3 = "", QB4 = "", QB5 = "", QB6 = "", QB7 = "", QB8 = "",
			QB9 = "", QB10 = "", QB11 = "", QB12 = "", QB13 = "", QB14 = "", QB15 = "", QB16 = "", QB17 = "",
			QB18 = "", QB19 = "", QB20 = "", QB21 = "", QB22 = "", QB23 = "", QB24 = "", ZB1 = "", ZB2 = "", ZB3 = "";
	/**
	 * Replaced as a whole by each GetZB response and drawn by LieBiaoXianShi.
	 */
	private ArrayList<DWX_ZB> zibiao = new ArrayList<DWX_ZB>();//自标
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private ArrayList<WXGD_GuZhangDian_GET> get_guzhangdian = new ArrayList<WXGD_GuZhangDian_GET>();//故障点
	private String GUZHANG_ID = "";
	private ArrayList<WXGD_GuZhangDian_SET> set_guzhangdian = new ArrayList<WXGD_GuZhangDian_SET>();//故障点选中的
	private String SC_AH = "";
	/**
	 * Engineers attached to this order. Each Get_GCS response replaces the list. The
	 * responsible-engineer button and BC_GongChengShi change the IfMaster flags in place, and the
	 * list is also handed to the engineer selection screen.
	 */
	private ArrayList<SHGL_Get_GCS> gongchengshi_get = new ArrayList<SHGL_Get_GCS>();//获取工程师信息
	private ArrayList<GongChengShi_BaoCun> baocun = new ArrayList<GongChengShi_BaoCun>();
	/**
	 * Holds the most recently built save XML, rebuilt from "" on each use.
	 */
	private String GCS_BC_PJ = "";//工程师保存拼接
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private ArrayList<SHFGL_GCS_ShanChu> gongchengshishanchu = new ArrayList<SHFGL_GCS_ShanChu>();//工程师删除
	/**
	 * Holds one phone EditText per engineer row, in the same order as gongchengshi_get, so index i
	 * in both lists refers to the same engineer.
	 */
	private ArrayList<EditText> gongchengDH = new ArrayList<EditText>();//工程师电话

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixiu_paidanzhong_xiangqing_layout);
		// The extras must be read before initview, because initview formats them into the views.
		ANHAO = getIntent().getStringExtra("ANHAO");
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
		DQJL = getIntent().getStringExtra("DQJL");
		CD_XJ1 = getIntent().getStringExtra("CD_XJ1");
		CD_XJ2 = getIntent().getStringExtra("CD_XJ2");
		CD_XJ3 = getIntent().getStringExtra("CD_XJ3");
		CD_XJ4 = getIntent().getStringExtra("CD_XJ4");
		CD_XJ5 = getIntent().getStringExtra("CD_XJ5");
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
		// initview has to come first, because the fault-point callback writes into guzhangkuang
		// and yijian_xinxi2, which initview looks up.
		initview();
		Get_GuZhangDian();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on every return to this screen, so changes made on the engineer or material
		// screens show up when the user comes back.
		GetZB(CD1);//物料明细
		Get_GCS();//获取工程师
	}

	/**
	 * 初始化方法
	 */
	private void initview() {
		// Views are looked up and the extras are applied in one pass. Most fields show an empty
		// string when ValidateUtil.isNull reports the extra as empty.
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		xq1 = (TextView) findViewById(R.id.xq1);
		xq2 = (TextView) findViewById(R.id.xq2);
		xq3 = (EditText) findViewById(R.id.xq3);
		xq33 = (EditText) findViewById(R.id.xq33);
		xq333 = (TextView) findViewById(R.id.xq333);
		huikuan_rq = (TextView) findViewById(R.id.huikuan_rq);
		huikuan_je = (TextView) findViewById(R.id.huikuan_je);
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
		xq0012 = (EditText) findViewById(R.id.xq0012);
		xj_2xj1 = (TextView) findViewById(R.id.xj_2xj1);
		xj_2xj1.setOnClickListener(this);
		xqlx0012 = (TextView) findViewById(R.id.xqlx0012);
		xqlx0012.setOnClickListener(this);
		bohui_anniu = (Button) findViewById(R.id.bohui_anniu);
		bohui_anniu.setOnClickListener(this);
		yqxx_zi = (TextView) findViewById(R.id.yqxx_zi);

		bnbw_kuang = (LinearLayout) findViewById(R.id.bnbw_kuang);
		bn_ = (TextView) findViewById(R.id.bn_);
		bn_.setOnClickListener(this);
		bw_ = (TextView) findViewById(R.id.bw_);
		bw_.setOnClickListener(this);
		hf_ = (TextView) findViewById(R.id.hf_);
		hf_.setOnClickListener(this);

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

		//开始时间
		kaishi_date = (TextView) findViewById(R.id.kaishi_date);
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
		kaishi_date.setOnClickListener(this);
		//地址信息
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
		//开始时间
		if (CD9.equals("null")) {
			kaishi_date.setText("");
		} else {
			kaishi_date.setText(CD9);
		}
		//汇款日期
		if (CD21.equals("null")) {
			huikuan_rq.setText("");
		} else {
			huikuan_rq.setText(CD21);
		}
		//汇款金额
		if (CD22.equals("null")) {
			huikuan_je.setText("");
		} else {
			huikuan_je.setText(CD22);
		}
		//结束时间
		jieshu_date = (TextView) findViewById(R.id.jieshu_date);
		jieshu_date.setOnClickListener(this);
		if (CD10.equals("null")) {
			jieshu_date.setText("");
		} else {
			jieshu_date.setText(CD10);
		}
		yijian_xinxi = (EditText) findViewById(R.id.yijian_xinxi);
		yijian_xinxi2 = (EditText) findViewById(R.id.yijian_xinxi2);
		bianji_baocun_anniu = (Button) findViewById(R.id.bianji_baocun_anniu);
		kaipiao = (Button) findViewById(R.id.kaipiao);
		kaipiao.setOnClickListener(this);
		fankuishuoming = (Button) findViewById(R.id.fankuishuoming);
		fankuishuoming.setOnClickListener(this);
		guzhangdian = (TextView) findViewById(R.id.guzhangdian);
		guzhangdian.setText("故障点：");
		// Turning off focus stops the keyboard from opening, so tapping this field only toggles
		// the fault-point list in onClick.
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
		xq1.setText(CD1);
		xq2.setText(CD2);
		//维修联系人
		if (ValidateUtil.isNull(CD3)) {
			xq3.setText("");
		} else {
			xq3.setText(CD3);
		}
		//维修机构名称
		if (ValidateUtil.isNull(CD20)) {
			xq33.setText("");
		} else {
			xq33.setText(CD20);
		}
		if (ValidateUtil.isNull(CD4)) {
			xj_2xj1.setText("");
		} else {
			xj_2xj1.setText(CD4);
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
		//修理费用
		if (ValidateUtil.isNull(CD13)) {
			xq0012.setText("");
		} else {
			xq0012.setText(CD13);
		}
		//修理类型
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
		if (ValidateUtil.isNull(CD17)) {
			xq333.setText("");
		} else {
			xq333.setText(CD17);
		}
		if (CD_XJ5.equals("null")) {
			xq8.setText("");
		} else {
			xq8.setText(CD_XJ5);
		}
		shangchuantu_anniu.setOnClickListener(this);
		bianji_baocun_anniu.setOnClickListener(this);
		peijianshuliang_anniu.setOnClickListener(this);

		// The pickers must exist before the start and end time views can be tapped, because
		// onClick calls show on them.
		initDatePicker();
		//当前处理人不是本人时，输入框不可编辑，工程师选择按钮隐藏
		if (!DQJL.equals(getStaffno())) {
			xq3.setFocusable(false);//维修联系人
			xq3.setFocusableInTouchMode(false);
			xq33.setFocusable(false);//维修机构名称
			xq33.setFocusableInTouchMode(false);
			xq4.setFocusable(false);
			xq4.setFocusableInTouchMode(false);
			xj_2xj1.setFocusable(false);//资产信息
			xj_2xj1.setFocusableInTouchMode(false);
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
			xq0012.setFocusable(false);//修理费用
			xq0012.setFocusableInTouchMode(false);
			xqlx0012.setFocusable(false);//修理类型
			xqlx0012.setFocusableInTouchMode(false);
			xj_1.setFocusable(false);//地址
			xj_1.setFocusableInTouchMode(false);
			xj_2.setFocusable(false);
			xj_2.setFocusableInTouchMode(false);
			xj_3.setFocusable(false);
			xj_3.setFocusableInTouchMode(false);
			xj_4.setFocusable(false);
			xj_4.setFocusableInTouchMode(false);
			gcs_xuanze.setVisibility(View.GONE);//隐藏工程师选择按钮
		}
	}

	@Override
	public void onClick(View v) {
		// All click listeners registered in initview are routed through this switch by view id.
		switch (v.getId()) {
		case R.id.fanhui_://返回
			finish();
			break;
		case R.id.fankuishuoming://反馈说明
			// The feedback, invoice, parts and upload screens receive CD1 and CD14, plus whatever
			// extras each one needs. They are started without expecting a result.
			Intent FD = new Intent();
			FD.putExtra("CD1", CD1);
			FD.putExtra("CD14", CD14);
			FD.putExtra("DQJL", DQJL);
			FD.setClass(this, FanKuiShuiMing_Activity.class);
			startActivity(FD);
			break;
		case R.id.kaipiao://开票
			Intent KP = new Intent();
			KP.putExtra("CD1", CD1);
			KP.putExtra("CD2", CD2);
			KP.putExtra("CD14", CD14);
			KP.setClass(this, KaiPiaoXinXi_Activity.class);
			startActivity(KP);
			break;
		case R.id.xj_2xj1://资产信息
			// Picks an asset. The reply comes back in onActivityResult under request code 888, and
			// it is only applied when the result code is 999.
			Intent ZB = new Intent();
			ZB.putExtra("WeiZhi", 1);
			ZB.putExtra("FDJ_ID", "166");
			ZB.setClass(this, BaoJia_ZB_FDJ.class);
			startActivityForResult(ZB, 888);
			break;
		case R.id.kaishi_date://开始时间
			// The current text is passed as the picker's starting value, so a value already set
			// reopens at that time.
			customDatePicker1.show(kaishi_date.getText().toString());
			break;
		case R.id.jieshu_date://结束时间
			customDatePicker2.show(jieshu_date.getText().toString());
			break;
		case R.id.bn_://保内
			// Each of the three options sets the code and its label together, then closes the
			// option box.
			BAO_NW = "0";
			xqlx0012.setText("保内维修");
			bnbw_kuang.setVisibility(View.GONE);
			break;
		case R.id.bw_://保外
			BAO_NW = "1";
			xqlx0012.setText("保外维修");
			bnbw_kuang.setVisibility(View.GONE);
			break;
		case R.id.hf_://回访
			BAO_NW = "2";
			xqlx0012.setText("回访");
			bnbw_kuang.setVisibility(View.GONE);
			break;
		case R.id.peijianshuliang_anniu://配件数量
			Intent ZHL = new Intent();
			ZHL.putExtra("CD1", CD1);
			ZHL.putExtra("CD13", CD13);
			ZHL.putExtra("CD14", CD14);
			ZHL.putExtra("DQJL", DQJL);
			ZHL.setClass(this, WX_PeiJianShuLiang.class);
			startActivity(ZHL);
			break;
		case R.id.shangchuantu_anniu://上传图
			Intent SC = new Intent();
			SC.putExtra("CD1", CD1);
			SC.putExtra("CD14", CD14);
			SC.setClass(this, ShouHou_SC_Tu_WX.class);
			startActivity(SC);
			break;
		case R.id.gcs_xuanze://选择工程师
			// The selection screen is not started for a result. Its changes reach this screen
			// through the Get_GCS call in onStart.
			Intent GCS = new Intent();
			GCS.putExtra("CD1", CD1);
			GCS.putExtra("CD9", CD9);
			GCS.putExtra("CD10", CD10);
			GCS.putExtra("CD14", CD14);
			GCS.putParcelableArrayListExtra("gongchengshi_get", gongchengshi_get);
			GCS.setClass(this, WeiXiu_PaiDan_GongChengShi.class);
			startActivity(GCS);
			break;
		case R.id.xinzeng_anniu://保存框
			BC_GongChengShi();//保存工程师
			break;
		case R.id.yijian_xinxi2://故障点下拉框
			// The fault-point list, the repair type box and the material box each toggle between
			// VISIBLE and GONE on every tap.
			if (guzhangkuang.getVisibility() == View.GONE) {
				guzhangkuang.setVisibility(View.VISIBLE);
			} else {
				guzhangkuang.setVisibility(View.GONE);
			}
			break;
		case R.id.xqlx0012://修理类型
			if (bnbw_kuang.getVisibility() == View.GONE) {
				bnbw_kuang.setVisibility(View.VISIBLE);
			} else {
				bnbw_kuang.setVisibility(View.GONE);
			}
			break;
		case R.id.zibiao_fg://自标展开/收起
			if (zibiao_k.getVisibility() == View.GONE) {
				zibiao_k.setVisibility(View.VISIBLE);
			} else {
				zibiao_k.setVisibility(View.GONE);
			}
			break;
		case R.id.bohui_anniu://驳回
			BoHui();
			break;
		default:
			break;
		}
	}

	private void BoHui() {
		// Sends the reject request for this order with the fixed status argument "2". On success
		// the screen closes; on failure the exception message is shown and the screen stays open.
		BoHui1 send_BoHui = new BoHui1(CD1, "2");
		new NewSender_CRM().send(send_BoHui, new RequestListener<GongChengShi_BaoCun>() {

			@Override
			public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> result, IRequest<?> req) {
				// Every network callback in this class does its view work inside a Runnable handed
				// to MyPost.post, not directly in the listener.
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						baocun = (ArrayList<GongChengShi_BaoCun>) result.getRespResult();
						showToast("驳回成功");
						finish();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(e.getMessage());
					}
				});
			}
		});

	}

	private void GetZB(String docNo) {
		// Asks for the material rows of the given order, with an empty second argument. An error
		// response is ignored and the rows keep their previous content.
		DWX_ZB_HQ1 hq = new DWX_ZB_HQ1(docNo, "");
		new NewSender_CRM().send(hq, new RequestListener<DWX_ZB>() {
			@Override
			public void onReceived(final BaseResultEntity<DWX_ZB> result, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						zibiao = (ArrayList<DWX_ZB>) result.getRespResult();
						if (zibiao.size() < 0) {
							zibiao_fg.setVisibility(View.GONE);
						}
						LieBiaoXianShi();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		});
	}

	/**
	 * 自标列表
	 */
	private void LieBiaoXianShi() {
		// The container is cleared first so that repeated onStart loads do not append duplicate
		// rows.
		zibiao_k.removeAllViews();
		for (int i = 0; i < zibiao.size(); i++) {
			final DWX_ZB AllData = zibiao.get(i);
			final View view = LayoutInflater.from(WeiXiuXiangQing_PaiDanZhong.this).inflate(R.layout.zibiaoshuju, null);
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
			// Stock number, name, spec and quantity are set as they arrive. The optional columns
			// that follow fall back to "" when ValidateUtil.isNull reports them empty.
			zb1.setText(AllData.getStkNo());
			zb2.setText(AllData.getStkName());
			zb3.setText(AllData.getSpec());
			zb4.setText(AllData.getQty());
			if (ValidateUtil.isNull(AllData.getZNo())) {
				zb5.setText("");
			} else {
				zb5.setText(AllData.getZNo());
			}
			if (ValidateUtil.isNull(AllData.getMNo())) {
				zb6.setText("");
			} else {
				zb6.setText(AllData.getMNo());
			}
			if (ValidateUtil.isNull(AllData.getPDate())) {
				zb7.setText("");
			} else {
				zb7.setText(AllData.getPDate());
			}
			if (ValidateUtil.isNull(AllData.getDDate())) {
				zb8.setText("");
			} else {
				zb8.setText(AllData.getDDate());
			}
			if (ValidateUtil.isNull(AllData.getBRPerod())) {
				zb9.setText("");
			} else {
				zb9.setText(AllData.getBRPerod());
			}
			//备注
			if (ValidateUtil.isNull(AllData.getMemo())) {
				zb10.setText("");
			} else {
				zb10.setText(AllData.getMemo());
			}
			zibiao_k.addView(view);
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				}
			});
		}
	}

	private DatePicker date;
	private Button btn_sure, btn_cancel;

	private void creatDialog_1() {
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
				String m = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
				m = Integer.parseInt(m) + 1 + "";
				String d = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
				kaishi_date.setText(date.getYear() + "-" + m + "-" + d);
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
				String m = date.getMonth() > 9 ? date.getMonth() + "" : "0" + date.getMonth();
				m = Integer.parseInt(m) + 1 + "";
				String d = date.getDayOfMonth() > 9 ? date.getDayOfMonth() + "" : "0" + date.getDayOfMonth();
				jieshu_date.setText(date.getYear() + "-" + m + "-" + d);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();
	}

	/**
	 * 故障点（下拉框）
	 */
	private void Get_GuZhangDian() {
		// Loads the selectable fault points. Each one becomes a row in guzhangkuang, and tapping a
		// row copies its SName into yijian_xinxi2 and closes the list. Only the name is kept, and
		// an error leaves the list as it was.
		WXGD_GuZhangDian_GET1 search_guzhangdian = new WXGD_GuZhangDian_GET1();
		new NewSender_CRM().send(search_guzhangdian, new RequestListener<WXGD_GuZhangDian_GET>() {
			@Override
			public void onReceived(final BaseResultEntity<WXGD_GuZhangDian_GET> result, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						get_guzhangdian = (ArrayList<WXGD_GuZhangDian_GET>) result.getRespResult();
						guzhangkuang.removeAllViews();
						for (int i = 0; i < get_guzhangdian.size(); i++) {
							final WXGD_GuZhangDian_GET get_gzd = get_guzhangdian.get(i);
							final View view = LayoutInflater.from(WeiXiuXiangQing_PaiDanZhong.this).inflate(R.layout.tufenlei_suipian, null);
							TextView tu_name = (TextView) view.findViewById(R.id.tufenlei_zi);
							tu_name.setText(get_gzd.getSName());
							guzhangkuang.addView(view);
							view.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									yijian_xinxi2.setText(get_gzd.getSName());
									guzhangkuang.setVisibility(View.GONE);
								}
							});
						}
					}
				});
			}

			//错误信息
			@Override
			public void onError(final Exception e, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
					}
				});
			}
		});
	}


	/**
	 * 获取工程师信息
	 */
	private void Get_GCS() {
		// Requests the engineers of order CD1 with the type "WX". On success the list is replaced
		// and the rows are redrawn; on error the message is shown.
		SHGL_Get_GCS1 GCS = new SHGL_Get_GCS1("WX", CD1);
		new NewSender_CRM().send(GCS, new RequestListener<SHGL_Get_GCS>() {
			@Override
			public void onReceived(final BaseResultEntity<SHGL_Get_GCS> result, IRequest<?> req) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						//获取请求成功的返回值
						gongchengshi_get = (ArrayList<SHGL_Get_GCS>) result.getRespResult();
						XianShi();
					}

				});
			}

			//错误信息
			@Override
			public void onError(final Exception e, IRequest<?> req) {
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
	 * Clears both gongchengDH and the row container before rebuilding, so that row i, its phone
	 * field and gongchengshi_get.get(i) always match. getIfMaster() must be non-null for every
	 * entry.
	 */
	private void XianShi() {
		gongchengDH.removeAll(gongchengDH);
		xianshi_gongchengshi.removeAllViews();
		for (int i = 0; i < gongchengshi_get.size(); i++) {
			final SHGL_Get_GCS data_gcs = gongchengshi_get.get(i);
			final View view = LayoutInflater.from(WeiXiuXiangQing_PaiDanZhong.this).inflate(R.layout.xianshi_gcs_sp, null);
			TextView etgcs_id = (TextView) view.findViewById(R.id.gcs1);
			TextView etgcs_z = (TextView) view.findViewById(R.id.gcs2);
			// This local variable hides the field of the same name and refers to the phone field
			// inside the row.
			EditText xq4 = (EditText) view.findViewById(R.id.xq4);
			Button fuzeren = (Button) view.findViewById(R.id.anniu_fzr);
			Button fuzeren2 = (Button) view.findViewById(R.id.anniu_fzr2);
			Button shanchu = (Button) view.findViewById(R.id.shanchu);
			etgcs_id.setText(data_gcs.getStaffNo());
			etgcs_z.setText(data_gcs.getStaffName());
			if (ValidateUtil.isNull(data_gcs.getMobileTel())) {
				xq4.setText("");
			} else {
				xq4.setText(data_gcs.getMobileTel());
			}
			//共用的电话号码
			gongchengDH.add(xq4);
			// An IfMaster of "1" shows the second button, which marks the responsible engineer.
			// Any other value shows the first button, which makes that engineer responsible.
			if (data_gcs.getIfMaster().equals("1")) {
				fuzeren.setVisibility(View.GONE);
				fuzeren2.setVisibility(View.VISIBLE);
			} else {
				fuzeren.setVisibility(View.VISIBLE);
				fuzeren2.setVisibility(View.GONE);
			}
			xianshi_gongchengshi.addView(view);
			final int position = i;
			//负责工程师按钮
			fuzeren.setOnClickListener(new View.OnClickListener() {
				// Makes this row's engineer the only one responsible. For example, with three
				// engineers, tapping row 1 sets the flags to 0, 1, 0. It also rebuilds the XML
				// into GCS_BC_PJ but does not send it.
				public void onClick(View v) {
					//保存拼接
					GCS_BC_PJ = "";
					String smj = "";
					for (int i = 0; i < gongchengshi_get.size(); i++) {
						if (i == position) {
							gongchengshi_get.get(i).setIfMaster("1");
							//主管拼接
							String mj = "<dataM DocNo ='" + escapeXml(CD1) + "' StaffName ='" + escapeXml(gongchengshi_get.get(i).getStaffName()) + "' StaffNo ='" + escapeXml(gongchengshi_get.get(i).getStaffNo()) + "' IfMaster ='1' MobileTel ='" + escapeXml(gongchengshi_get.get(i).getMobileTel()) + "' BegDate ='" + escapeXml(kaishi_date.getText().toString()) + "' EndDate ='" + escapeXml(jieshu_date.getText().toString()) + "'></dataM>";
							smj = smj + mj;
						} else {
							gongchengshi_get.get(i).setIfMaster("0");
							//帮手拼接
							String bs = "<dataM DocNo ='" + escapeXml(CD1) + "' StaffName ='" + escapeXml(gongchengshi_get.get(i).getStaffName()) + "' StaffNo ='" + escapeXml(gongchengshi_get.get(i).getStaffNo()) + "' IfMaster ='0' MobileTel ='" + escapeXml(gongchengshi_get.get(i).getMobileTel()) + "' BegDate ='" + escapeXml(kaishi_date.getText().toString()) + "' EndDate ='" + escapeXml(jieshu_date.getText().toString()) + "'></dataM>";
							smj = smj + bs;
						}
					}
					String dt = "<root>" + smj + "</root>";
					GCS_BC_PJ = dt;
					// XianShi recreates the phone fields from the values the server sent, so the
					// typed phone numbers are copied first and written back by index afterwards.
					// The loop is bounded by both list sizes.
					ArrayList<String> dh = new ArrayList<String>();
					for (int k = 0; k < gongchengDH.size(); k++) {
						dh.add(gongchengDH.get(k).getText().toString());
					}
					XianShi();//刷新工程师列表
					for (int k = 0; k < dh.size() && k < gongchengDH.size(); k++) {
						gongchengDH.get(k).setText(dh.get(k));
					}
				}

			});
			//删除按钮
			shanchu.setOnClickListener(new View.OnClickListener() {
				// Deletes this engineer by staff number, then SC_GongChengShi reloads the list.
				public void onClick(View v) {
					SC_GongChengShi(data_gcs.getStaffNo());
				}

			});

		}
	}

	/**
	 * 转义XML属性值中的特殊字符
	 */
	private static String escapeXml(Object value) {
		// The ampersand is replaced first so that the entities added by the later replacements are
		// not escaped a second time. For example, A&B<'C becomes A&amp;B&lt;&apos;C. A null value
		// is written as the text "null", because String.valueOf turns null into that text.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * The checks run in order: at least one engineer, then a start time, then an end time. The
	 * first check that fails shows a toast and stops the save.
	 */
	private void BC_GongChengShi() {
		if (gongchengshi_get.size() == 0) {
			showToast("请选择工程师");
			return;
		}
		if (ValidateUtil.isNull(kaishi_date.getText().toString())) {
			showToast("请选择开始时间");
			return;
		}
		if (ValidateUtil.isNull(jieshu_date.getText().toString())) {
			showToast("请选择结束时间");
			return;
		}
		//判断至少有一个负责人
		boolean fzr = false;
		for (int i = 0; i < gongchengshi_get.size(); i++) {
			if (gongchengshi_get.get(i).getIfMaster().equals("1")) {
				fzr = true;
			}
		}
		if (fzr == false) {
			gongchengshi_get.get(0).setIfMaster("1");
		}
		//保存拼接
		GCS_BC_PJ = "";
		String gongchengshi = "";
		// Builds one dataM element per engineer. Each element holds that engineer's own attributes
		// plus the same order-level fields, such as address, customer and type, repeated every
		// time. For two engineers the result is <root><dataM .../><dataM .../></root>. The phone
		// number comes from gongchengDH.get(i), which relies on XianShi having built one row per
		// entry.
		for (int i = 0; i < gongchengshi_get.size(); i++) {
			//工程师和开始、结束时间和电话号码拼接
			String gongcheng = "<dataM DocNo ='" + escapeXml(CD1) + "' StaffName ='" + escapeXml(gongchengshi_get.get(i).getStaffName()) + "' StaffNo ='" + escapeXml(gongchengshi_get.get(i).getStaffNo()) + "' IfMaster ='" + escapeXml(gongchengshi_get.get(i).getIfMaster()) + "' MobileTel ='" + escapeXml(gongchengDH.get(i).getText().toString()) + "' BegDate ='" + escapeXml(kaishi_date.getText().toString()) + "' EndDate ='" + escapeXml(jieshu_date.getText().toString()) + "'";
			//巡检信息的拼接
			String xunjian = " TAddress ='" + escapeXml(xj_1.getText().toString()) + "' CusName ='" + escapeXml(xq33.getText().toString()) + "' IID ='" + escapeXml(xq333.getText().toString()) + "' Tel ='" + escapeXml(xj_2xj1.getText().toString()) + "' PostCode ='" + escapeXml(xj_2.getText().toString()) + "' ReStaffName ='" + escapeXml(xj_3.getText().toString()) + "' ReTel ='" + escapeXml(xj_4.getText().toString()) + "' LinkMan ='" + escapeXml(xq6.getText().toString()) + "' LinkTel ='" + escapeXml(xq7.getText().toString()) + "' RepairAmt ='" + escapeXml(xq0012.getText().toString()) + "' RepairType ='" + BAO_NW + "' Memo ='" + escapeXml(xq8.getText().toString()) + "' Flag ='1' Malfunction ='" + escapeXml(gzyy.getText().toString()) + "'></dataM>";
			//保存拼接
			gongchengshi = gongchengshi + gongcheng + xunjian;
		}
		String dt = "<root>" + gongchengshi + "</root>";
		GCS_BC_PJ = dt;
		GongChengShi_BaoCun1_2 GC = new GongChengShi_BaoCun1_2(GCS_BC_PJ);
		new NewSender_CRM().send(GC, new RequestListener<GongChengShi_BaoCun>() {
			@Override
			public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> result, IRequest<?> req) {
				// On success the screen closes, so the save is final from this screen's point of
				// view. On failure the message is shown and the user can retry.
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						baocun = (ArrayList<GongChengShi_BaoCun>) result.getRespResult();
						showToast("保存成功");
						finish();
					}
				});
			}

			//错误信息
			@Override
			public void onError(final Exception e, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						showToast(e.getMessage());
					}
				});
			}
		});
	}

	private void BC_GongChengShi_bh() {
		if (gongchengshi_get.size() == 0) {
			showToast("请选择工程师");
			return;
		}
		if (ValidateUtil.isNull(kaishi_date.getText().toString())) {
			showToast("请选择开始时间");
			return;
		}
		if (ValidateUtil.isNull(jieshu_date.getText().toString())) {
			showToast("请选择结束时间");
			return;
		}
		//判断至少有一个负责人
		boolean fzr = false;
		for (int i = 0; i < gongchengshi_get.size(); i++) {
			if (gongchengshi_get.get(i).getIfMaster().equals("1")) {
				fzr = true;
			}
		}
		if (fzr == false) {
			gongchengshi_get.get(0).setIfMaster("1");
		}
		//保存拼接
		GCS_BC_PJ = "";
		String gongchengshi = "";
		for (int i = 0; i < gongchengshi_get.size(); i++) {
			//工程师和开始、结束时间和电话号码拼接
			String gongcheng = "<dataM DocNo ='" + escapeXml(CD1) + "' StaffName ='" + escapeXml(gongchengshi_get.get(i).getStaffName()) + "' StaffNo ='" + escapeXml(gongchengshi_get.get(i).getStaffNo()) + "' IfMaster ='" + escapeXml(gongchengshi_get.get(i).getIfMaster()) + "' MobileTel ='" + escapeXml(gongchengDH.get(i).getText().toString()) + "' BegDate ='" + escapeXml(kaishi_date.getText().toString()) + "' EndDate ='" + escapeXml(jieshu_date.getText().toString()) + "'";
			//巡检信息的拼接
			String xunjian = " TAddress ='" + escapeXml(xj_1.getText().toString()) + "' CusName ='" + escapeXml(xq33.getText().toString()) + "' IID ='" + escapeXml(xq333.getText().toString()) + "' Tel ='" + escapeXml(xj_2xj1.getText().toString()) + "' PostCode ='" + escapeXml(xj_2.getText().toString()) + "' ReStaffName ='" + escapeXml(xj_3.getText().toString()) + "' ReTel ='" + escapeXml(xj_4.getText().toString()) + "' LinkMan ='" + escapeXml(xq6.getText().toString()) + "' LinkTel ='" + escapeXml(xq7.getText().toString()) + "' RepairAmt ='" + escapeXml(xq0012.getText().toString()) + "' RepairType ='" + BAO_NW + "' Memo ='" + escapeXml(xq8.getText().toString()) + "' Flag ='1' Malfunction ='" + escapeXml(gzyy.getText().toString()) + "'></dataM>";
			//保存拼接
			gongchengshi = gongchengshi + gongcheng + xunjian;
		}
		String dt = "<root>" + gongchengshi + "</root>";
		GCS_BC_PJ = dt;
		GongChengShi_BaoCun1_2 GC = new GongChengShi_BaoCun1_2(GCS_BC_PJ);
		new NewSender_CRM().send(GC, new RequestListener<GongChengShi_BaoCun>() {
			@Override
			public void onReceived(final BaseResultEntity<GongChengShi_BaoCun> result, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						baocun = (ArrayList<GongChengShi_BaoCun>) result.getRespResult();
						showToast("驳回信息保存成功");
						BoHui();
					}
				});
			}

			//错误信息
			@Override
			public void onError(final Exception e, IRequest<?> req) {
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
	 * 删除工程师
	 */
	private void SC_GongChengShi(String sc_gcs) {
		// Sends the order number, the staff number and the type "WX", matching the arguments
		// Get_GCS uses to load the list.
		SHFGL_GCS_ShanChu1 GCS_SC = new SHFGL_GCS_ShanChu1(CD1, sc_gcs, "WX");
		new NewSender_CRM().send(GCS_SC, new RequestListener<SHFGL_GCS_ShanChu>() {
			@Override
			public void onReceived(final BaseResultEntity<SHFGL_GCS_ShanChu> result, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						gongchengshishanchu = (ArrayList<SHFGL_GCS_ShanChu>) result.getRespResult();
						showToast("删除成功");
						Get_GCS();//重新获取工程师信息
					}
				});
			}

			//错误信息
			@Override
			public void onError(final Exception e, IRequest<?> req) {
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
	 * 处理时间控件
	 */
	private void initDatePicker() {
		// Both pickers allow times from this fixed start up to the moment the screen was created.
		// The end is computed once here and is not updated while the screen stays open.
		String beginTime = "2010-01-01 00:00"; // 开始时间
		String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()); // 结束时间，当前时间

		customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				// The picked time is written straight into the TextView, and the save XML later
				// reads it from there as BegDate or EndDate.
				kaishi_date.setText(time);
			}
		}, beginTime, endTime);
		// With hours and minutes shown, the times are written as yyyy-MM-dd HH:mm, matching the
		// format of the bounds.
		customDatePicker1.showSpecificTime(true); // 显示时和分
		customDatePicker1.setIsLoop(true); // 允许循环滚动

		customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
			@Override
			public void handle(String time) { // 回调接口，获得选中的时间
				jieshu_date.setText(time);
			}
		}, beginTime, endTime);
		customDatePicker2.showSpecificTime(true); // 显示时和分
		customDatePicker2.setIsLoop(true); // 允许循环滚动
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request 888 is the asset pick. Result code 999 means data is present: ZB2 and ZB3 are
		// joined with a space into the asset field, and ZB1 goes into xj_2.
		case 888:
			if (resultCode == 999) {
				ZB1 = data.getStringExtra("ZB1");
				ZB2 = data.getStringExtra("ZB2");
				ZB3 = data.getStringExtra("ZB3");
				xj_2xj1.setText(ZB2 + " " + ZB3);
				xj_2.setText(ZB1);
			}
			break;
		}
	}
}
