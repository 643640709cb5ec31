/*
 * Shows one installation service record whose values arrive as Intent extras, lets the staff
 * member whose number equals DQJL edit it, and saves it to the CRM back end as an XML string.
 * onCreate copies the extras into string fields and initview fills the views from them. onStart
 * then fetches the sub-table rows and the assigned engineers, each through NewSender_CRM with a
 * RequestListener whose callbacks hand their work to MyPost.post before touching views. XianShi
 * keeps the engineer list in gongchengshi_get and the phone inputs in gongchengDH index-aligned,
 * and both save paths read the two lists together. Rejecting first saves the record and sends the
 * reject request only after that save succeeds.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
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
import com.zlw.yingsoft.newsfly.entity.GongChengShi_BaoCun;
import com.zlw.yingsoft.newsfly.entity.SHFGL_GCS_ShanChu;
import com.zlw.yingsoft.newsfly.entity.SHGL_Get_GCS;
import com.zlw.yingsoft.newsfly.entity.SHGL_WenTiLeiXing;
import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.network.AnZhuangBaoCunQuanXian1;
import com.zlw.yingsoft.newsfly.network.BoHui1;
import com.zlw.yingsoft.newsfly.network.DAZ_ZB1;
import com.zlw.yingsoft.newsfly.network.GongChengShi_BaoCun1;
import com.zlw.yingsoft.newsfly.network.SHFGL_GCS_ShanChu1;
import com.zlw.yingsoft.newsfly.network.SHGL_Get_GCS1;
import com.zlw.yingsoft.newsfly.network.SHGL_WenTiLeiXing1;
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
 * The activity is its own click listener: initview registers it on the buttons, labels and date
 * views, and onClick dispatches on the view id.
 */
public class WenTi_AnZhuang_XiangQing extends BaseActivity implements
		OnClickListener {
	private TextView xq1, xq2, xq333;
	private LinearLayout zibiao_fg;
	private LinearLayout wxlx;
	private LinearLayout zibiao_k;
	private LinearLayout anzhuangyuanyinkuang;
	private TextView wentileixing, qb1, qb12, qb10, qb11, qb2, qb3, qb4, qb5,
			qb6, qb7, qb8, qb9, qb13, qb14, qb15, qb16, qb17;
	private Button shangchuantu_anniu, fankuishuoming, gcs_xuanze, kaipiao,
			bohui_anniu, peijianshuliang_anniu, xinzeng_anniu, bianji_baocun_anniu;
	private EditText xq3, xq4, xj_zd1, xj_zd2, yqxh, xq6, xq7, xq8, xq82, xq83,
			xq81, xq71, yijian_xinxi, yijian_xinxi2, gzxq_xj, xq33, wwcyy_zi;
	private TextView kaishi_date, jieshu_date, kaishi_date_ss, jieshu_date_ss;
	private EditText xq5;
	private TextView yqxx_zi;

	private Button btn_sure, btn_cancel;
	private ImageView fanhui_;

	private LinearLayout gzyyk;

	private DatePicker date;

	private String ANHAO = "";
	/**
	 * CD1 is the record key. It is sent with every request this screen makes and written as DocNo
	 * into each XML row it builds.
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
	/**
	 * DQJL is compared with getStaffno() to decide whether the current user may edit: it controls
	 * locking the inputs, showing the question-type box and wiring the delete buttons.
	 */
	private String DQJL = "";
	private String XJ_ZD1 = "";
	private String XJ_ZD2 = "";
	private String ZD1 = "";
	private String ZD2 = "";
	private String ZD3 = "";
	private String DZ = "";
	private String AZGZXQ = "";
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
	 * Replaced whole by each GetZB response and rendered into zibiao_k by LieBiaoXianShi.
	 */
	private ArrayList<DAZ_ZB> zibiao = new ArrayList<DAZ_ZB>();
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	private ArrayList<AnZhuangShiJianBaoCun> shijianyijianbaocun = new ArrayList<AnZhuangShiJianBaoCun>();
	private LinearLayout wwclx_kuang, xianshi_gongchengshi;

	private ArrayList<SHGL_WenTiLeiXing> wentileixing_list = new ArrayList<SHGL_WenTiLeiXing>();

	private String SC_AH = "";

	/**
	 * Replaced by each Get_GCS response. The master buttons then change its IfMaster flags
	 * locally, and gcs_xuanze passes it to the engineer selection screen as a parcelable list.
	 */
	private ArrayList<SHGL_Get_GCS> gongchengshi_get = new ArrayList<SHGL_Get_GCS>();

	private ArrayList<GongChengShi_BaoCun> baocun = new ArrayList<GongChengShi_BaoCun>();

	/**
	 * Holds the last <root> XML that was built. Both save methods rebuild it from scratch just
	 * before sending, so a value left by the master button is overwritten there.
	 */
	private String GCS_BC_PJ = "";// 工程师节点

	private ArrayList<WX_SLBC> wentileixingxiugai = new ArrayList<WX_SLBC>();

	private ArrayList<SHFGL_GCS_ShanChu> gongchengshishanchu = new ArrayList<SHFGL_GCS_ShanChu>();

	private AnZhuangBaoCunQuanXian bc_quanxian;

	/**
	 * One phone EditText per engineer row, in the same order as gongchengshi_get. The save methods
	 * read phone i from here for engineer i, so both lists must have the same size when a save
	 * runs.
	 */
	private ArrayList<EditText> gongchengDH = new ArrayList<EditText>();

	private CustomDatePicker customDatePicker1, customDatePicker2;

	/**
	 * Starts as "0". Both the save and the reject button set it to "1" before the request is
	 * built, and it is passed as the second argument of GongChengShi_BaoCun1.
	 */
	private String FDX = "0";
	DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wenti_anzhuang_xiangqing);

		// getStringExtra returns null for a key the caller did not put, so each field's "" default
		// is replaced by null whenever an extra is absent.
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
		DQJL = getIntent().getStringExtra("DQJL");

		XJ_ZD1 = getIntent().getStringExtra("XJ_ZD1");
		XJ_ZD2 = getIntent().getStringExtra("XJ_ZD2");
		ZD1 = getIntent().getStringExtra("ZD1");
		ZD2 = getIntent().getStringExtra("ZD2");
		ZD3 = getIntent().getStringExtra("ZD3");
		DZ = getIntent().getStringExtra("DZ");

		AZGZXQ = getIntent().getStringExtra("AZGZXQ");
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
		// initview must come after all the extras are read, because it copies these fields into
		// the views.
		initview();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs again each time the screen comes back to the foreground, for example after
		// the engineer selection screen opened by gcs_xuanze closes. The sub-table and the
		// engineer list are therefore reloaded from the back end at that point.
		GetZB(CD1);
		Get_GCS();
	}

	/**
	 * Looks up the views and wires their clicks, fills them from the extras, sets up the date
	 * pickers, and finally locks editing when the current staff number differs from DQJL.
	 */
	private void initview() {
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		xq1 = (TextView) findViewById(R.id.xq1);
		xq2 = (TextView) findViewById(R.id.xq2);
		xq3 = (EditText) findViewById(R.id.xq3);
		xq33 = (EditText) findViewById(R.id.xq33);
		xq333 = (TextView) findViewById(R.id.xq333);
		xq4 = (EditText) findViewById(R.id.xq4);
		xq5 = (EditText) findViewById(R.id.xq5);
		xq6 = (EditText) findViewById(R.id.xq6);
		xq7 = (EditText) findViewById(R.id.xq7);
		xq71 = (EditText) findViewById(R.id.xq71);
		xq8 = (EditText) findViewById(R.id.xq8);
		xq81 = (EditText) findViewById(R.id.xq81);
		xq82 = (EditText) findViewById(R.id.xq82);
		yqxh = (EditText) findViewById(R.id.yqxh);
		xq83 = (EditText) findViewById(R.id.xq83);
		xj_zd1 = (EditText) findViewById(R.id.xj_zd1);
		xj_zd2 = (EditText) findViewById(R.id.xj_zd2);
		wwcyy_zi = (EditText) findViewById(R.id.wwcyy_zi);
		gzxq_xj = (EditText) findViewById(R.id.gzxq_xj);
		yqxx_zi = (TextView) findViewById(R.id.yqxx_zi);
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

		zibiao_fg = (LinearLayout) findViewById(R.id.zibiao_fg);

		wxlx = (LinearLayout) findViewById(R.id.wxlx);
		// The repair-type row starts hidden, and nothing in this class shows it again.
		wxlx.setVisibility(View.GONE);

		wentileixing = (TextView) findViewById(R.id.wentileixing);
		wentileixing.setOnClickListener(this);

		zibiao_fg.setOnClickListener(this);
		zibiao_k = (LinearLayout) findViewById(R.id.zibiao_k);
		wwclx_kuang = (LinearLayout) findViewById(R.id.wwclx_kuang);

		xianshi_gongchengshi = (LinearLayout) findViewById(R.id.xianshi_gongchengshi);
		shangchuantu_anniu = (Button) findViewById(R.id.shangchuantu_anniu);
		shangchuantu_anniu.setOnClickListener(this);
		fankuishuoming = (Button) findViewById(R.id.fankuishuoming);
		fankuishuoming.setOnClickListener(this);
		gcs_xuanze = (Button) findViewById(R.id.gcs_xuanze);
		gcs_xuanze.setOnClickListener(this);
		kaipiao = (Button) findViewById(R.id.kaipiao);
		// The invoice button is hidden and has no click listener.
		kaipiao.setVisibility(View.GONE);
		bohui_anniu = (Button) findViewById(R.id.bohui_anniu);
		bohui_anniu.setOnClickListener(this);
		peijianshuliang_anniu = (Button) findViewById(R.id.peijianshuliang_anniu);
		peijianshuliang_anniu.setOnClickListener(this);
		xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
		xinzeng_anniu.setOnClickListener(this);
		kaishi_date = (TextView) findViewById(R.id.kaishi_date);
		kaishi_date_ss = (TextView) findViewById(R.id.kaishi_date_ss);
		kaishi_date.setOnClickListener(this);

		gzyyk = (LinearLayout) findViewById(R.id.gzyyk);
		gzyyk.setVisibility(View.GONE);

		// wxfyk is declared near the end of the class; it is assigned and hidden here.
		wxfyk = (LinearLayout) findViewById(R.id.wxfyk);
		wxfyk.setVisibility(View.GONE);

		// Each block below writes an empty string when ValidateUtil.isNull reports the extra as
		// empty, and the extra's text otherwise.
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
		// From here the mapping shifts by one: QB11 through QB16 go into qb12 through qb17, and
		// QB17 goes into qb11.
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
		if (ValidateUtil.isNull(AZGZXQ)) {
			gzxq_xj.setText("");
		} else {
			gzxq_xj.setText(AZGZXQ);
		}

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

		// A start date equal to the literal text "null" shows as empty. Otherwise it is written
		// both to the clickable kaishi_date and to its read-only twin kaishi_date_ss, and
		// GetQuanXian swaps which of the two is visible.
		if (CD9.equals("null")) {
			kaishi_date.setText("");
			kaishi_date_ss.setText("");
		} else {
			kaishi_date.setText(CD9);
			kaishi_date_ss.setText(CD9);
		}
		jieshu_date_ss = (TextView) findViewById(R.id.jieshu_date_ss);
		jieshu_date = (TextView) findViewById(R.id.jieshu_date);
		jieshu_date.setOnClickListener(this);
		// The end date follows the same rule as the start date: the clickable view and its
		// read-only twin get the same text.
		if (CD10.equals("null")) {

			jieshu_date.setText("");
			jieshu_date_ss.setText("");
		} else {
			jieshu_date.setText(CD10);
			jieshu_date_ss.setText(CD10);
		}
		yijian_xinxi = (EditText) findViewById(R.id.yijian_xinxi);
		yijian_xinxi2 = (EditText) findViewById(R.id.yijian_xinxi2);
		bianji_baocun_anniu = (Button) findViewById(R.id.bianji_baocun_anniu);
		bianji_baocun_anniu.setOnClickListener(this);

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

		// xq1 and xq2 are set without the empty check. CD12 also fills the editable xq33, which
		// the save methods send as CusName.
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

		if (ValidateUtil.isNull(CD12)) {
			xq33.setText("");
		} else {
			xq33.setText(CD12);
		}

		if (ValidateUtil.isNull(CD14)) {
			yqxx_zi.setText("");
		} else {
			yqxx_zi.setText(CD14);
		}

		if (ValidateUtil.isNull(CD13)) {
			xq333.setText("");
		} else {
			xq333.setText(CD13);
		}

		if (CD8.equals("null")) {
			xq8.setText("");
		} else {
			xq8.setText(CD8);
		}

		if (CD15.equals("null")) {
			wwcyy_zi.setText("");
		} else {
			wwcyy_zi.setText(CD15);
		}

		anzhuangyuanyinkuang = (LinearLayout) findViewById(R.id.anzhuangyuanyinkuang);

		// This must run before any tap on the date views, since onClick calls show on both
		// pickers.
		initDatePicker();

		// For users other than DQJL, each input is made non-focusable so it cannot be typed into.
		// The question-type box, engineer selection and save button are also hidden. The labels
		// and dates still accept clicks.
		if (!DQJL.equals(getStaffno())) {
			// 设置不可编辑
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
			xq8.setFocusable(false);
			xq8.setFocusableInTouchMode(false);
			xq81.setFocusable(false);
			xq81.setFocusableInTouchMode(false);
			xq82.setFocusable(false);
			xq82.setFocusableInTouchMode(false);
			xq83.setFocusable(false);
			xq83.setFocusableInTouchMode(false);
			wwcyy_zi.setFocusable(false);
			wwcyy_zi.setFocusableInTouchMode(false);
			xj_zd1.setFocusable(false);
			xj_zd1.setFocusableInTouchMode(false);
			xj_zd2.setFocusable(false);
			xj_zd2.setFocusableInTouchMode(false);
			yqxh.setFocusable(false);
			yqxh.setFocusableInTouchMode(false);
			wentileixing.setFocusable(false);
			wentileixing.setFocusableInTouchMode(false);

			// Hiding xinzeng_anniu removes the save path for non-owners. The reject button is not
			// hidden here.
			wwclx_kuang.setVisibility(View.GONE);
			gcs_xuanze.setVisibility(View.GONE);
			xinzeng_anniu.setVisibility(View.GONE);

		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The sub-table header toggles the row container between shown and gone.
		case R.id.zibiao_fg:
			if (zibiao_k.getVisibility() == View.GONE) {
				zibiao_k.setVisibility(View.VISIBLE);
			} else {
				zibiao_k.setVisibility(View.GONE);
			}
			break;
		case R.id.wentileixing:
			Get_WTLX();
			break;
		case R.id.kaishi_date:

			// The current label text is passed as the picker's starting value. It may be empty or
			// a date from the extras.
			customDatePicker1.show(kaishi_date.getText().toString());
			break;
		case R.id.jieshu_date:
			customDatePicker2.show(jieshu_date.getText().toString());
			break;
		// The picture upload, feedback and parts screens each receive only CD1 and CD11.
		case R.id.shangchuantu_anniu:
			Intent shangchuantu_i = new Intent();
			shangchuantu_i.putExtra("CD1", CD1);
			shangchuantu_i.putExtra("CD11", CD11);
			shangchuantu_i.setClass(WenTi_AnZhuang_XiangQing.this,
					ShouHou_SC_Tu.class);
			startActivity(shangchuantu_i);
			break;
		case R.id.fankuishuoming:
			Intent fankui_i = new Intent();
			fankui_i.putExtra("CD1", CD1);
			fankui_i.putExtra("CD11", CD11);
			fankui_i.setClass(WenTi_AnZhuang_XiangQing.this,
					DAZ_FanKuiShuoMing.class);
			startActivity(fankui_i);
			break;
		// The engineer selection screen gets the record key, both dates from the extras (not the
		// edited labels), and the current engineer list. onStart reloads the list when it returns.
		case R.id.gcs_xuanze:
			Intent gcs_i = new Intent();
			gcs_i.putExtra("CD1", CD1);
			gcs_i.putExtra("CD9", CD9);
			gcs_i.putExtra("CD10", CD10);
			gcs_i.putExtra("CD11", CD11);
			gcs_i.putParcelableArrayListExtra("gongchengshi_get",
					gongchengshi_get);
			gcs_i.setClass(WenTi_AnZhuang_XiangQing.this,
					AnZhuang_PaiDan_GongChengShi.class);
			startActivity(gcs_i);
			break;
		case R.id.bohui_anniu:
			// Reject sets FDX to "1" and saves the whole record first. BC_GongChengShi_bh calls
			// BoHui only after that save succeeds.
			FDX = "1";
			BC_GongChengShi_bh();
			break;
		case R.id.peijianshuliang_anniu:
			Intent peijian_i = new Intent();
			peijian_i.putExtra("CD1", CD1);
			peijian_i.putExtra("CD11", CD11);
			peijian_i.setClass(WenTi_AnZhuang_XiangQing.this,
					PeiJianShuLiang.class);
			startActivity(peijian_i);
			break;
		case R.id.xinzeng_anniu:
			// Save sets FDX to "1"; on success BC_GongChengShi closes the screen.
			FDX = "1";
			BC_GongChengShi();
			break;
		case R.id.fanhui_:
			WenTi_AnZhuang_XiangQing.this.finish();
			break;
		}

	}

	/**
	 * Fetches the question types each time the label is tapped. The response replaces
	 * wentileixing_list, and the choice box is then rebuilt from it.
	 */
	private void Get_WTLX() {
		SHGL_WenTiLeiXing1 wentileixing = new SHGL_WenTiLeiXing1();
		NewSender_CRM req = new NewSender_CRM();
		req.send(wentileixing, new RequestListener<SHGL_WenTiLeiXing>() {
			@Override
			public void onReceived(final BaseResultEntity<SHGL_WenTiLeiXing> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						wentileixing_list = (ArrayList<SHGL_WenTiLeiXing>) result.getRespResult();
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
	 * Old entries are removed first, so repeated taps do not stack duplicates. The box is made
	 * visible only for the owner; for anyone else it keeps the GONE set in initview, so entries
	 * are added but cannot be seen.
	 */
	private void Get_WTLX_xianshi() {
		wwclx_kuang.removeAllViews();
		if (DQJL.equals(getStaffno())) {
			wwclx_kuang.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < wentileixing_list.size(); i++) {
			final SHGL_WenTiLeiXing entity = wentileixing_list.get(i);
			View view = LayoutInflater.from(this).inflate(
					R.layout.weiwanchengleixing_suipian, null);
			TextView zi = (TextView) view.findViewById(R.id.zi);
			zi.setText(entity.getSName());
			wwclx_kuang.addView(view);
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The label changes and the box closes before the request is sent, so the new
					// name stays shown even if the save then fails.
					wentileixing.setText(entity.getSName());
					wwclx_kuang.setVisibility(View.GONE);

					// Stores the chosen type for record CD1 using the entry's SID1, with "1" as
					// the middle argument. On success only a toast is shown and the response is
					// kept in wentileixingxiugai.
					WenTiLaiXingBaoCun1 baocun = new WenTiLaiXingBaoCun1(
							CD1 , "1", entity.getSID1());
					NewSender_CRM req = new NewSender_CRM();
					req.send(baocun, new RequestListener<WX_SLBC>() {
						@Override
						public void onReceived(
								final BaseResultEntity<WX_SLBC> result, IRequest<?> request) {
							MyPost.post(new Runnable() {
								@Override
								public void run() {
									wentileixingxiugai = (ArrayList<WX_SLBC>) result.getRespResult();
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
	 * Sends the reject request for CD1 with "1". On success the screen closes, so the reject flow
	 * ends here.
	 */
	private void BoHui() {
		BoHui1 bohui = new BoHui1(CD1, "1");
		NewSender_CRM req = new NewSender_CRM();
		req.send(bohui, new RequestListener<GongChengShi_BaoCun>() {
			@Override
			public void onReceived(
					final BaseResultEntity<GongChengShi_BaoCun> result, IRequest<?> request) {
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
	 * Loads the sub-table rows for the given record, passing an empty second argument. onStart
	 * always passes CD1.
	 */
	private void GetZB(String docno) {
		DAZ_ZB1 d = new DAZ_ZB1(docno, "");
		NewSender_CRM req = new NewSender_CRM();
		req.send(d, new RequestListener<DAZ_ZB>() {
			@Override
			public void onReceived(final BaseResultEntity<DAZ_ZB> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						zibiao = (ArrayList<DAZ_ZB>) result.getRespResult();
						// With zero rows the toggle header is hidden entirely, so an empty
						// sub-table shows nothing. With one or more rows it is shown, but the rows
						// themselves stay collapsed until tapped.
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

	/**
	 * Rebuilds the container from zibiao: one inflated row per entry, with its ten values copied
	 * into zb1 to zb10. Each row gets a click listener with an empty body.
	 */
	private void LieBiaoXianShi() {
		zibiao_k.removeAllViews();
		for (int i = 0; i < zibiao.size(); i++) {
			DAZ_ZB entity = zibiao.get(i);
			View view = LayoutInflater.from(this).inflate(
					R.layout.zibiaoshuju, null);
			TextView zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8, zb9, zb10;
			zb1 = (TextView) view.findViewById(R.id.zb1);
			zb2 = (TextView) view.findViewById(R.id.zb2);
			zb3 = (TextView) view.findViewById(R.id.zb3);
			zb4 = (TextView) view.findViewById(R.id.zb4);
			zb5 = (TextView) view.findViewById(R.id.zb5);
			zb6 = (TextView) view.findViewById(R.id.zb6);
			zb7 = (TextView) view.findViewById(R.id.zb7);
			zb8 = (TextView) view.findViewById(R.id.zb8);
			zb9 = (TextView) view.findViewById(R.id.zb9);
			zb10 = (TextView) view.findViewById(R.id.zb10);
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
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}

	}

	/**
	 * Shows a DatePicker dialog whose confirm button writes the chosen date into kaishi_date as
	 * year-month-day text.
	 */
	private void creatDialog_1() {
		final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_date,
				null);
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dBuilder.dismiss();
			}
		});
		btn_sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The month is zero-padded before being parsed back to a number and increased by
				// one, so the padding is lost. For example, March is index 2, which gives "02",
				// then 2, then "3". The day keeps its padding, so day 5 becomes "05" and the
				// result reads 2020-3-05.
				String month = ""
						+ (Integer.parseInt((date.getMonth() > 9 ? ("" + date
								.getMonth()) : ("0" + date.getMonth()))) + 1);
				String day = ((date.getDayOfMonth() > 9) ? ("" + date
						.getDayOfMonth()) : ("0" + date.getDayOfMonth()));
				kaishi_date.setText(date.getYear() + "-" + month + "-" + day);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();

	}

	/**
	 * Same dialog as creatDialog_1, but the confirmed date goes into jieshu_date.
	 */
	private void creatDialog_2() {
		final Dialog dBuilder = new Dialog(this, R.style.DialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_date,
				null);
		date = (DatePicker) view.findViewById(R.id.date);
		btn_sure = (Button) view.findViewById(R.id.btn_sure);
		btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dBuilder.dismiss();
			}
		});
		btn_sure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				String month = ""
						+ (Integer.parseInt((date.getMonth() > 9 ? ("" + date
								.getMonth()) : ("0" + date.getMonth()))) + 1);
				String day = ((date.getDayOfMonth() > 9) ? ("" + date
						.getDayOfMonth()) : ("0" + date.getDayOfMonth()));
				jieshu_date.setText(date.getYear() + "-" + month + "-" + day);
				dBuilder.dismiss();
			}
		});
		dBuilder.setContentView(view);
		dBuilder.show();

	}

	/**
	 * Asks the back end whether the current staff number may save record CD1.
	 */
	private void GetQuanXian() {
		AnZhuangBaoCunQuanXian1 ff = new AnZhuangBaoCunQuanXian1(CD1,
				getStaffno());
		NewSender_CRM req = new NewSender_CRM();
		req.send(ff, new RequestListener<AnZhuangBaoCunQuanXian>() {
			@Override
			public void onReceived(
					final BaseResultEntity<AnZhuangBaoCunQuanXian> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						bc_quanxian = result.getRespSingResult();
						// Only the exact text "True" grants access; any other value, including
						// "true", takes the read-only branch. Access makes yijian_xinxi2 editable,
						// shows the clickable date views in place of their read-only twins, and
						// shows the reason box.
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
	 * Fetches the engineers assigned to CD1 under type "AZ". The result replaces gongchengshi_get
	 * before XianShi redraws the rows.
	 */
	private void Get_GCS() {
		SHGL_Get_GCS1 gcs = new SHGL_Get_GCS1("AZ", CD1);
		NewSender_CRM req = new NewSender_CRM();
		req.send(gcs, new RequestListener<SHGL_Get_GCS>() {
			@Override
			public void onReceived(final BaseResultEntity<SHGL_Get_GCS> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						gongchengshi_get = (ArrayList<SHGL_Get_GCS>) result.getRespResult();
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

	/**
	 * Clears the phone list and the row container, then adds exactly one row and one phone
	 * EditText per engineer. This keeps gongchengDH index-aligned with gongchengshi_get. Inside
	 * the loop, the local xq4 is the row's phone input and hides the field of the same name.
	 */
	private void XianShi() {
		gongchengDH.removeAll(gongchengDH);
		xianshi_gongchengshi.removeAllViews();
		for (int i = 0; i < gongchengshi_get.size(); i++) {
			final SHGL_Get_GCS entity = gongchengshi_get.get(i);
			View view = LayoutInflater.from(this).inflate(
					R.layout.xianshi_gcs_sp, null);
			TextView gcs1, gcs2;
			EditText xq4;
			Button anniu_fzr, anniu_fzr2, shanchu;
			gcs1 = (TextView) view.findViewById(R.id.gcs1);
			gcs2 = (TextView) view.findViewById(R.id.gcs2);
			xq4 = (EditText) view.findViewById(R.id.xq4);
			anniu_fzr = (Button) view.findViewById(R.id.anniu_fzr);
			anniu_fzr2 = (Button) view.findViewById(R.id.anniu_fzr2);
			shanchu = (Button) view.findViewById(R.id.shanchu);
			gcs1.setText(entity.getStaffNo());
			gcs2.setText(entity.getStaffName());
			if (ValidateUtil.isNull(entity.getMobileTel())) {
				xq4.setText("");
			} else {
				xq4.setText(entity.getMobileTel());
			}
			gongchengDH.add(xq4);
			// A row whose IfMaster is "1" shows anniu_fzr2 in place of anniu_fzr, so at most the
			// plain button is tappable on non-master rows.
			if (entity.getIfMaster().equals("1")) {
				anniu_fzr.setVisibility(View.GONE);
				anniu_fzr2.setVisibility(View.VISIBLE);
			} else {
				anniu_fzr.setVisibility(View.VISIBLE);
				anniu_fzr2.setVisibility(View.GONE);
			}
			xianshi_gongchengshi.addView(view);

			// Captures the row index for the listener, which compares it with each position when
			// reassigning the master flag.
			final int andx = i;

			anniu_fzr.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Makes the tapped engineer the only master and builds an XML row set holding
					// just the engineer and date attributes. For example, with three engineers and
					// a tap on the second, the flags become 0, 1, 0. That XML is not sent from
					// here.
					String docXml = "";
					GCS_BC_PJ = "";
					for (int j = 0; j < gongchengshi_get.size(); j++) {
						if (j == andx) {
							gongchengshi_get.get(j).setIfMaster("1");
							docXml = docXml
									+ "<dataM DocNo ='"
									+ escapeXmlAttr(CD1)
									+ "' "
									+ "StaffName ='"
									+ escapeXmlAttr(gongchengshi_get.get(j).getStaffName())
									+ "' "
									+ "StaffNo ='"
									+ escapeXmlAttr(gongchengshi_get.get(j).getStaffNo())
									+ "' "
									+ "IfMaster ='1' "
									+ "MobileTel ='"
									+ escapeXmlAttr(gongchengshi_get.get(j).getMobileTel())
									+ "' "
									+ "BegDate ='"
									+ escapeXmlAttr(kaishi_date.getText().toString())
									+ "' "
									+ "EndDate ='"
									+ escapeXmlAttr(jieshu_date.getText().toString())
									+ "'></dataM>";
						} else {
							gongchengshi_get.get(j).setIfMaster("0");
							docXml = docXml
									+ "<dataM DocNo ='"
									+ escapeXmlAttr(CD1)
									+ "' "
									+ "StaffName ='"
									+ escapeXmlAttr(gongchengshi_get.get(j).getStaffName())
									+ "' "
									+ "StaffNo ='"
									+ escapeXmlAttr(gongchengshi_get.get(j).getStaffNo())
									+ "' "
									+ "IfMaster ='0' "
									+ "MobileTel ='"
									+ escapeXmlAttr(gongchengshi_get.get(j).getMobileTel())
									+ "' "
									+ "BegDate ='"
									+ escapeXmlAttr(kaishi_date.getText().toString())
									+ "' "
									+ "EndDate ='"
									+ escapeXmlAttr(jieshu_date.getText().toString())
									+ "'></dataM>";
						}
					}
					String docxmlbc = "<root>" + docXml + "</root>";
					GCS_BC_PJ = docxmlbc;
					// XianShi recreates every phone EditText, which would discard what the user
					// has typed. The texts are copied first and written back by index afterwards,
					// bounded by both list sizes.
					ArrayList<String> dh = new ArrayList<String>();
					for (int k = 0; k < gongchengDH.size(); k++) {
						dh.add(gongchengDH.get(k).getText().toString());
					}
					XianShi();
					for (int k = 0; k < dh.size() && k < gongchengDH.size(); k++) {
						gongchengDH.get(k).setText(dh.get(k));
					}
				}
			});

			// Delete is wired only for the owner. For anyone else the delete button has no
			// listener.
			if (DQJL.equals(getStaffno())) {
				shanchu.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Deletes this engineer from the record. On success Get_GCS reloads the
						// list and redraws the rows.
						SC_GongChengShi(entity.getStaffNo());
					}
				});
			}
		}

	}

	/**
	 * Saves the whole record together with its engineers. An empty engineer list only shows a
	 * toast and sends nothing.
	 */
	private void BC_GongChengShi() {
		if (gongchengshi_get.size() == 0) {
			showToast("请选择工程师");
		} else {
			boolean fzr = false;
			for (int j = 0; j < gongchengshi_get.size(); j++) {
				if (gongchengshi_get.get(j).getIfMaster().equals("1")) {
					fzr = true;
				}
			}

			// This guarantees at least one master. If no engineer has IfMaster "1", the first one
			// gets it, so flags 0, 0 become 1, 0 before the XML is built.
			if (fzr == false) {
				gongchengshi_get.get(0).setIfMaster("1");
			}

			String docXml = "";
			// One dataM element per engineer. Each element repeats all the shared record fields,
			// taken from the current view text and escaped by escapeXmlAttr, with Flag fixed at
			// '5'. MobileTel comes from gongchengDH at the same index, not from the engineer
			// entity.
			for (int i = 0; i < gongchengshi_get.size(); i++) {
				docXml = docXml + "<dataM DocNo ='" + escapeXmlAttr(CD1) + "' "
						+ "StaffName ='"
						+ escapeXmlAttr(gongchengshi_get.get(i).getStaffName()) + "' "
						+ "StaffNo ='" + escapeXmlAttr(gongchengshi_get.get(i).getStaffNo())
						+ "' " + "IfMaster ='"
						+ escapeXmlAttr(gongchengshi_get.get(i).getIfMaster()) + "' "
						+ "MobileTel ='"
						+ escapeXmlAttr(gongchengDH.get(i).getText().toString()) + "' "
						+ "BegDate ='" + escapeXmlAttr(kaishi_date.getText().toString())
						+ "' " + "EndDate ='"
						+ escapeXmlAttr(jieshu_date.getText().toString()) + "' " + "TAddress ='"
						+ escapeXmlAttr(xq3.getText().toString()) + "' " + "CusName ='"
						+ escapeXmlAttr(xq33.getText().toString()) + "' " + "IID ='"
						+ escapeXmlAttr(xq333.getText().toString()) + "' " + "Tel ='"
						+ escapeXmlAttr(xq4.getText().toString()) + "' " + "PostCode ='"
						+ escapeXmlAttr(yqxh.getText().toString()) + "' " + "LinkMan ='"
						+ escapeXmlAttr(xq6.getText().toString()) + "' " + "XSStaffNo ='"
						+ escapeXmlAttr(xj_zd1.getText().toString()) + "' " + "LinkTel ='"
						+ escapeXmlAttr(xq7.getText().toString()) + "' " + "Memo ='"
						+ escapeXmlAttr(xq8.getText().toString()) + "' " + "Flag ='5' "
						+ "InStaffName ='" + escapeXmlAttr(xq82.getText().toString()) + "' "
						+ "InTel ='" + escapeXmlAttr(xq83.getText().toString()) + "' "
						+ "InPostCode ='" + escapeXmlAttr(xq81.getText().toString()) + "' "
						+ "InAddress ='" + escapeXmlAttr(xq71.getText().toString()) + "' "
						+ "LaterReason ='" + escapeXmlAttr(wwcyy_zi.getText().toString())
						+ "' " + "SaleManPhone ='"
						+ escapeXmlAttr(xj_zd2.getText().toString()) + "'></dataM>";
			}

			String docxmlbc = "<root>" + docXml + "</root>";
			GCS_BC_PJ = docxmlbc;

			// Sends the XML with FDX. On success the response is kept in baocun and the screen
			// closes.
			GongChengShi_BaoCun1 gcsbc = new GongChengShi_BaoCun1(GCS_BC_PJ,
					FDX);
			NewSender_CRM req = new NewSender_CRM();
			req.send(gcsbc, new RequestListener<GongChengShi_BaoCun>() {
				@Override
				public void onReceived(
						final BaseResultEntity<GongChengShi_BaoCun> result, IRequest<?> request) {
					MyPost.post(new Runnable() {
						@Override
						public void run() {
							baocun = (ArrayList<GongChengShi_BaoCun>) result.getRespResult();
							showToast("保存成功");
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

	/**
	 * Builds the same XML as BC_GongChengShi, including the empty-list check and the
	 * first-engineer master default. The SaleManPhone attribute is left out, and success goes on
	 * to BoHui instead of closing the screen.
	 */
	private void BC_GongChengShi_bh() {
		if (gongchengshi_get.size() == 0) {
			showToast("请选择工程师");
		} else {
			boolean fzr = false;
			for (int j = 0; j < gongchengshi_get.size(); j++) {
				if (gongchengshi_get.get(j).getIfMaster().equals("1")) {
					fzr = true;
				}
			}

			if (fzr == false) {
				gongchengshi_get.get(0).setIfMaster("1");
			}

			String docXml = "";
			for (int i = 0; i < gongchengshi_get.size(); i++) {
				docXml = docXml + "<dataM DocNo ='" + escapeXmlAttr(CD1) + "' "
						+ "StaffName ='"
						+ escapeXmlAttr(gongchengshi_get.get(i).getStaffName()) + "' "
						+ "StaffNo ='" + escapeXmlAttr(gongchengshi_get.get(i).getStaffNo())
						+ "' " + "IfMaster ='"
						+ escapeXmlAttr(gongchengshi_get.get(i).getIfMaster()) + "' "
						+ "MobileTel ='"
						+ escapeXmlAttr(gongchengDH.get(i).getText().toString()) + "' "
						+ "BegDate ='" + escapeXmlAttr(kaishi_date.getText().toString())
						+ "' " + "EndDate ='"
						+ escapeXmlAttr(jieshu_date.getText().toString()) + "' " + "TAddress ='"
						+ escapeXmlAttr(xq3.getText().toString()) + "' " + "CusName ='"
						+ escapeXmlAttr(xq33.getText().toString()) + "' " + "IID ='"
						+ escapeXmlAttr(xq333.getText().toString()) + "' " + "Tel ='"
						+ escapeXmlAttr(xq4.getText().toString()) + "' " + "PostCode ='"
						+ escapeXmlAttr(yqxh.getText().toString()) + "' " + "LinkMan ='"
						+ escapeXmlAttr(xq6.getText().toString()) + "' " + "XSStaffNo ='"
						+ escapeXmlAttr(xj_zd1.getText().toString()) + "' " + "LinkTel ='"
						+ escapeXmlAttr(xq7.getText().toString()) + "' " + "Memo ='"
						+ escapeXmlAttr(xq8.getText().toString()) + "' " + "Flag ='5' "
						+ "InStaffName ='" + escapeXmlAttr(xq82.getText().toString()) + "' "
						+ "InTel ='" + escapeXmlAttr(xq83.getText().toString()) + "' "
						+ "InPostCode ='" + escapeXmlAttr(xq81.getText().toString()) + "' "
						+ "InAddress ='" + escapeXmlAttr(xq71.getText().toString()) + "' "
						+ "LaterReason ='" + escapeXmlAttr(wwcyy_zi.getText().toString())
						+ "'></dataM>";
			}

			String docxmlbc = "<root>" + docXml + "</root>";
			GCS_BC_PJ = docxmlbc;

			GongChengShi_BaoCun1 gcsbc = new GongChengShi_BaoCun1(GCS_BC_PJ,
					FDX);
			NewSender_CRM req = new NewSender_CRM();
			req.send(gcsbc, new RequestListener<GongChengShi_BaoCun>() {
				@Override
				public void onReceived(
						final BaseResultEntity<GongChengShi_BaoCun> result, IRequest<?> request) {
					MyPost.post(new Runnable() {
						@Override
						public void run() {
							baocun = (ArrayList<GongChengShi_BaoCun>) result.getRespResult();
							showToast("驳回信息保存成功");
							// The reject request goes out only after the record save has
							// succeeded. If the save fails, only the error toast appears and
							// nothing is rejected.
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

	/**
	 * Removes one engineer, identified by staff number, from record CD1 under type "AZ".
	 */
	private void SC_GongChengShi(String staffno) {
		SHFGL_GCS_ShanChu1 scgc = new SHFGL_GCS_ShanChu1(CD1, staffno, "AZ");
		NewSender_CRM req = new NewSender_CRM();
		req.send(scgc, new RequestListener<SHFGL_GCS_ShanChu>() {
			@Override
			public void onReceived(
					final BaseResultEntity<SHFGL_GCS_ShanChu> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						gongchengshishanchu = (ArrayList<SHFGL_GCS_ShanChu>) result.getRespResult();
						showToast("删除成功");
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
	 * Escapes text for a single-quoted XML attribute. "&" must be replaced first; otherwise the
	 * "&" inside the entities added later would be escaped again. For example, a&'b becomes
	 * a&amp;&apos;b. String.valueOf turns a null into the four letters "null", so a null value is
	 * sent as that text and not as an empty attribute.
	 */
	private static String escapeXmlAttr(String value) {
		return String.valueOf(value).replace("&", "&amp;")
				.replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Layout box that initview looks up and hides.
	 */
	private LinearLayout wxfyk;

	/**
	 * 初始化时间选择器控件
	 */
	private void initDatePicker() {
		// The picker range runs from this fixed start to the moment initview ran. The end is
		// formatted in 24-hour "yyyy-MM-dd HH:mm", so a screen left open does not move its upper
		// bound forward.
		String beginTime = "2010-01-01 00:00";

		String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
				.format(new Date());

		// The chosen time is written straight into the date labels. The save methods read those
		// labels as BegDate and EndDate.
		customDatePicker1 = new CustomDatePicker(this,
				new CustomDatePicker.ResultHandler() {
					@Override
					public void handle(String time) {
						kaishi_date.setText(time);
					}
				}, beginTime, endTime);

		// Both pickers are configured the same way: showSpecificTime(true) and setIsLoop(true) are
		// applied to each.
		customDatePicker1.showSpecificTime(true);
		customDatePicker1.setIsLoop(true);

		customDatePicker2 = new CustomDatePicker(this,
				new CustomDatePicker.ResultHandler() {
					@Override
					public void handle(String time) {
						jieshu_date.setText(time);
					}
				}, beginTime, endTime);

		customDatePicker2.showSpecificTime(true);
		customDatePicker2.setIsLoop(true);
	}
}
