/*
 * Shows one stock-out document (type "09") and lets the current user send it, approve or reject
 * it, or print waybills for it. onCreate reads the document number, sender, flow state and
 * approver list from the Intent. initview then decides which controls show, and three requests
 * fill the header, the line items and the approval history. Each request's callback passes its
 * view work through MyPost.post, and all of them share one progress dialog. Printing needs two
 * user steps: open the template list to load checkboxes, then press print. That joins the checked
 * templates, fetches waybill rows and hands comma-joined fields to LanYa_DaYin_Activity.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BJDDCk_FaChu;
import com.zlw.yingsoft.newsfly.entity.CK_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DD_BaoJia_ZB_XQ_GET;
import com.zlw.yingsoft.newsfly.entity.DaYin;
import com.zlw.yingsoft.newsfly.entity.DaYinMoBan;
import com.zlw.yingsoft.newsfly.entity.SM_DianZiMianDan_MoBan;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuChengHuoQv;
import com.zlw.yingsoft.newsfly.entity.ShenHeLiuCheng_ShenHe;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;
import com.zlw.yingsoft.newsfly.network.BJDDCk_FaChu1;
import com.zlw.yingsoft.newsfly.network.CK_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DD_BaoJia_ZB_XQ_GET1;
import com.zlw.yingsoft.newsfly.network.DaYinMoBan1;
import com.zlw.yingsoft.newsfly.network.SM_DianZiMianDan_MoBan1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuChengHuoQv1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_CheDiBoHui1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ShenHe1;
import com.zlw.yingsoft.newsfly.network.ShenHeLiuCheng_ZhuJiBoHui1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.NewSender_SM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * The activity is its own click listener, so every view registered in initview goes through the
 * single switch in onClick.
 */
public class ChuKu_Activity extends BaseActivity implements View.OnClickListener {
	// 审核操作按钮
	private TextView shenhe_bohui_1, shenhe_bohui_2, shenhe_bohui_3,
			shenhe_zhuanfa_4;
	// 单据号、发送人员、流程状态、审核人员
	private String BIANHAO, AuStaff = "", FlowState = "", StaffNo = "";
	// 关闭按钮
	private Button bj_fanhui;
	// 单头内容,控件
	private TextView bjxq_0, bjxq_2, bjxq_3, bjxq_4, bjxq_5, bjxq_6, bjxq_7,
			bjxq_8, bjxq_9, bjxq_9_1, bjxq_9_2, bjxq_10, bjxq_11, bjxq_12;
	/**
	 * Holds the sales order number from the header response (getSaleDocNo), shown apart from the
	 * other header fields.
	 */
	private TextView xiaoshoudingdanhao;
	// 子表
	private LinearLayout zibiao_kuang;
	// 审核列表控件
	private LinearLayout shenheliucheng_huoqvkuang;
	/**
	 * Whatever the user types here is sent as the opinion text with the approve, step-reject and
	 * full-reject requests. An empty box is sent as an empty string.
	 */
	private EditText shenhebohui_neirong;
	// 子表添加商品按钮
	private TextView zibiao_add;
	// 审核框
	private LinearLayout shenhe_kuang;
	/**
	 * Get_XQ, Get_ZB_XQ, GetShenHeLiuCheng and the three approval actions all show and dismiss
	 * this one dialog. At startup, whichever response is handled first dismisses it for all of
	 * them.
	 */
	private ProgressDialog doalog;
	private SharedPreferences userInfo_xqf;
	private Button baojia_fachu; // 发送按钮
	// 出库新做的
	private LinearLayout dayin_anniu, diannao_anniu, moban_anniu,
			dayin_xialakuang1, dayin_xialakuang2, dayin_kk,
			mobanshengcheng_anniu;
	// 子表明细
	private ArrayList<DD_BaoJia_ZB_XQ_GET> baojia_zb_xq_get = new ArrayList<DD_BaoJia_ZB_XQ_GET>();
	/**
	 * Header entity from Get_XQ; it is read only inside that callback to fill the header
	 * TextViews.
	 */
	private CK_XQ_GET chuku_xq_get;
	// 发出返回
	private ArrayList<BJDDCk_FaChu> fachu = new ArrayList<BJDDCk_FaChu>();
	/**
	 * Approval history rows from GetShenHeLiuCheng, rebuilt into views by ShenHeXianShi.
	 */
	private ArrayList<ShenHeLiuChengHuoQv> shenheliuchenghuoqv = new ArrayList<ShenHeLiuChengHuoQv>();
	private ArrayList<ShenHeLiuCheng_ShenHe> shenheliucheng_shenhe = new ArrayList<ShenHeLiuCheng_ShenHe>();
	// 单据类型
	private String BIANHAO1 = "09";

	private TextView diannao_zi, moban_zi;
	// 打印机编号
	private String DianNao_BH = "1";
	// 打印模板
	private ArrayList<DaYinMoBan> huoqu_dayinmoban = new ArrayList<DaYinMoBan>();
	/**
	 * Parallel lists filled on each print click from the checked templates. Every entry after the
	 * first starts with a comma, so concatenating a list gives a comma-separated string.
	 */
	private ArrayList<String> MoBan_MC = new ArrayList<String>(),
			MoBan_ID = new ArrayList<String>(),
			MoBan_BBH = new ArrayList<String>();
	/**
	 * Index-aligned with huoqu_dayinmoban: checkbox i belongs to template i. DaYinMoBan_XianShi2
	 * relies on this when it reads selections.
	 */
	private ArrayList<CheckBox> gouxuan_list = new ArrayList<CheckBox>();
	// 模板传值
	private String MoBan_DocCode = "", MoBan_PinJie1 = "", MoBan_PinJie2 = "",
			MoBan_PinJie3 = "";
	// 电子面单打印（蓝牙）
	private ArrayList<DaYin> dayin = new ArrayList<DaYin>();
	/**
	 * Waybill rows for the current document, returned by GetMoBan. The LYMB fields and
	 * LY_kuaidigongsiming are derived from these rows.
	 */
	private ArrayList<SM_DianZiMianDan_MoBan> mobanhuoqu = new ArrayList<SM_DianZiMianDan_MoBan>();

	/**
	 * Carrier name taken from the first waybill row only. LYMB11 holds the carrier of every row.
	 */
	private String LY_kuaidigongsiming = "";
	/**
	 * Each of LYMB1 to LYMB11 holds one waybill field for all rows, joined with commas. LYMB6 and
	 * LYMB9 each join four address parts per row with no separator.
	 */
	private String LYMB1 = "";
	private String LYMB2 = "";
	private String LYMB3 = "";
	private String LYMB4 = "";
	private String LYMB5 = "";
	private String LYMB6 = "";
	private String LYMB7 = "";
	private String LYMB8 = "";
	private String LYMB9 = "";
	private String LYMB10 = "";
	private String LYMB11 = "";
	private String LY_danjuhao = "";
	/**
	 * Filled from the template-creation screen's result in onActivityResult.
	 */
	private String XMOBanHao = "";

	/**
	 * The extras must be read before initview, because initview branches on FlowState, AuStaff and
	 * StaffNo. The three requests are then issued back to back without waiting for each other.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chuku_dingdan_xiangqing);

		Intent intent = getIntent();
		BIANHAO = intent.getStringExtra("BIANHAO");
		AuStaff = intent.getStringExtra("AuStaff");
		FlowState = intent.getStringExtra("FlowState");
		StaffNo = intent.getStringExtra("StaffNo");
		initview();

		Get_XQ();
		Get_ZB_XQ();
		// The catch only sees exceptions thrown while GetShenHeLiuCheng builds and sends its
		// request. Failures reported later through onError never reach it.
		try {
			GetShenHeLiuCheng();
		} catch (Exception e) {
			showDialog(null, e.getMessage(), null);
		}
	}

	private void initview() {
		// The dialog is created here, so initview must run before any request calls doalog.show().
		doalog = ProgressDialog.showDialog(this);
		bj_fanhui = (Button) findViewById(R.id.bj_fanhui);
		bj_fanhui.setOnClickListener(this);
		// 单头内容
		bjxq_0 = (TextView) findViewById(R.id.bjxq_0); // 单据号
		bjxq_2 = (TextView) findViewById(R.id.bjxq_2);
		bjxq_3 = (TextView) findViewById(R.id.bjxq_3);
		bjxq_4 = (TextView) findViewById(R.id.bjxq_4);
		bjxq_5 = (TextView) findViewById(R.id.bjxq_5);
		bjxq_6 = (TextView) findViewById(R.id.bjxq_6);
		bjxq_7 = (TextView) findViewById(R.id.bjxq_7);
		bjxq_8 = (TextView) findViewById(R.id.bjxq_8);
		bjxq_9 = (TextView) findViewById(R.id.bjxq_9);
		bjxq_9_1 = (TextView) findViewById(R.id.bjxq_9_1);
		bjxq_9_2 = (TextView) findViewById(R.id.bjxq_9_2);
		bjxq_10 = (TextView) findViewById(R.id.bjxq_10);
		bjxq_11 = (TextView) findViewById(R.id.bjxq_11);
		bjxq_12 = (TextView) findViewById(R.id.bjxq_12);
		// 销售订单号
		xiaoshoudingdanhao = (TextView) findViewById(R.id.xiaoshoudingdanhao);
		// 子表
		zibiao_kuang = (LinearLayout) findViewById(R.id.zibiao_kuang);
		// 审核框
		shenhe_kuang = (LinearLayout) findViewById(R.id.shenhe_kuang);
		// 模板生成按钮
		mobanshengcheng_anniu = (LinearLayout) findViewById(R.id.mobanshengcheng_anniu);
		mobanshengcheng_anniu.setOnClickListener(this);
		baojia_fachu = (Button) findViewById(R.id.baojia_fachu);
		baojia_fachu.setOnClickListener(this);

		if (FlowState.equals("0")) {
			// 流程状态为0（出库待发送）时不显示审核框
			// 当前登入人等于发送人员(AuStaff)时显示出库发送按钮，否则不显示
			shenhe_kuang.setVisibility(View.GONE);
			// Exact string match: only the sender recorded in AuStaff gets the send button.
			if (getStaffno().equals(AuStaff)) {
				baojia_fachu.setVisibility(View.VISIBLE);
			} else {
				baojia_fachu.setVisibility(View.GONE);
			}
		} else {
			// 流程状态其他的时候需要判断是否显示审核框
			baojia_fachu.setVisibility(View.GONE);
			// This is a substring test, not a list lookup. With StaffNo "A01,A02" and current
			// staff "A02", indexOf returns 4, so the approval box shows. A staff number contained
			// in a longer one, such as "A0" in "A01", also matches.
			if (StaffNo.indexOf(getStaffno()) > -1) {
				shenhe_kuang.setVisibility(View.VISIBLE);
			} else {
				shenhe_kuang.setVisibility(View.GONE);
			}
		}

		shenhebohui_neirong = (EditText) findViewById(R.id.shenhebohui_neirong);

		shenheliucheng_huoqvkuang = (LinearLayout) findViewById(R.id.shenheliucheng_huoqvkuang);
		// 审核操作按钮
		shenhe_bohui_1 = (TextView) findViewById(R.id.shenhe_bohui_1);
		shenhe_bohui_1.setOnClickListener(this);
		shenhe_bohui_2 = (TextView) findViewById(R.id.shenhe_bohui_2);
		shenhe_bohui_2.setOnClickListener(this);
		shenhe_bohui_3 = (TextView) findViewById(R.id.shenhe_bohui_3);
		shenhe_bohui_3.setOnClickListener(this);
		shenhe_zhuanfa_4 = (TextView) findViewById(R.id.shenhe_zhuanfa_4);
		shenhe_zhuanfa_4.setOnClickListener(this);
		dayin_kk = (LinearLayout) findViewById(R.id.dayin_kk);
		// The print block shows only when getIfAP() returns exactly "1". A null or empty value, or
		// any other value, hides it.
		if (ValidateUtil.isNull(getIfAP())) {
			dayin_kk.setVisibility(View.GONE);
		} else {
			if (getIfAP().equals("1")) {
				dayin_kk.setVisibility(View.VISIBLE);
			} else {
				dayin_kk.setVisibility(View.GONE);
			}
		}

		userInfo_xqf = getSharedPreferences(BaseFragment.PREFERENCES_NAME, MODE_PRIVATE);
		// 出库新做的
		dayin_anniu = (LinearLayout) findViewById(R.id.dayin_anniu);
		dayin_anniu.setOnClickListener(this);
		diannao_anniu = (LinearLayout) findViewById(R.id.diannao_anniu);
		diannao_anniu.setOnClickListener(this);
		moban_anniu = (LinearLayout) findViewById(R.id.moban_anniu);
		moban_anniu.setOnClickListener(this);
		dayin_xialakuang1 = (LinearLayout) findViewById(R.id.dayin_xialakuang1);
		dayin_xialakuang2 = (LinearLayout) findViewById(R.id.dayin_xialakuang2);
		diannao_zi = (TextView) findViewById(R.id.diannao_zi);
		moban_zi = (TextView) findViewById(R.id.moban_zi);

		// 有保存的打印机时使用保存的，否则默认为打印机1
		if (!ValidateUtil.isNull(getDaYinJi9())) {
			DianNao_BH = getDaYinJi9();
			diannao_zi.setText("打印机" + DianNao_BH);
		}
	}

	/**
	 * Dispatches on the clicked view's id. A registered id without a case here does nothing when
	 * clicked.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bj_fanhui:
			finish();
			break;
		case R.id.baojia_fachu: {
			FaChu_FF();
		}
			break;
		case R.id.shenhe_bohui_1: {
			SetShenHE();
		}
			break;
		case R.id.shenhe_bohui_2: {
			SetShenZhuJiBoHui();
		}
			break;
		case R.id.shenhe_bohui_3: {
			SetShenCheDiBoHui();
		}
			break;
		case R.id.shenhe_zhuanfa_4: {
			// Opens the forward screen for this document and type with request code 99.
			// onActivityResult has no branch for 99, so its result is ignored.
			Intent infoIntent = new Intent();
			infoIntent.setClass(ChuKu_Activity.this,
					DaiShenDanJu_XiangQing_ZhuanFa.class);
			infoIntent.putExtra("BIANHAO", BIANHAO);
			infoIntent.putExtra("BIANHAO1", BIANHAO1);
			startActivityForResult(infoIntent, 99);
		}
			break;
		case R.id.dayin_anniu: {
			DaYinMoBan_XianShi2();
		}
			break;
		case R.id.moban_anniu: {
			// Toggles the template dropdown. Each opening refetches the templates and rebuilds the
			// checkboxes. Closing only hides them, so a later print click still reads the last
			// checked state.
			if (dayin_xialakuang2.getVisibility() == View.GONE) {
				dayin_xialakuang2.setVisibility(View.VISIBLE);
				Get_DaYinMoBan();
			} else {
				dayin_xialakuang2.setVisibility(View.GONE);
			}
		}
			break;
		case R.id.mobanshengcheng_anniu: {
			if (ValidateUtil.isNull(BIANHAO)) {
				showToast("请选先择单据");
			} else {
				Intent intent = new Intent();
				intent.putExtra("YI_3", BIANHAO);
				intent.setClass(this, anpu_SaoMiao_ZengJiaMoBan.class);
				// Request code 6 is the one onActivityResult looks for to pick up XMOBanHao.
				startActivityForResult(intent, 6);
			}
		}
			break;
		}
	}

	/**
	 * Requests the header for BIANHAO with type "09" and fills the header views. Each field shows
	 * an empty string when ValidateUtil.isNull flags it, and otherwise shows the value.
	 */
	private void Get_XQ() {
		doalog.show();
		CK_XQ_GET1 rice = new CK_XQ_GET1(getToKen(), BIANHAO, "09");
		new NewSender().send(rice, new RequestListener<CK_XQ_GET>() {

			@Override
			public void onReceived(
					final BaseResultEntity<CK_XQ_GET> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						// getRespSingResult yields a single entity. Every field read below goes
						// through it.
						chuku_xq_get = result
								.getRespSingResult();
						if (ValidateUtil.isNull(BIANHAO)) {
							bjxq_0.setText("");
						} else {
							bjxq_0.setText(BIANHAO);
						}

						if (ValidateUtil.isNull(chuku_xq_get.getDocNo())) {
							bjxq_2.setText("");
						} else {
							bjxq_2.setText(chuku_xq_get.getDocNo());
						}

						if (ValidateUtil.isNull(chuku_xq_get
								.getSaleDocNo())) {
							xiaoshoudingdanhao.setText("");
						} else {
							xiaoshoudingdanhao.setText(chuku_xq_get
									.getSaleDocNo());
						}

						if (ValidateUtil.isNull(chuku_xq_get
								.getTrnDate())) {
							bjxq_3.setText("");
						} else {
							// Keeps only the first ten characters of the transaction date. A
							// non-empty value shorter than ten characters makes substring throw
							// StringIndexOutOfBoundsException.
							bjxq_3.setText(chuku_xq_get.getTrnDate()
									.substring(0, 10));
						}

						if (ValidateUtil.isNull(chuku_xq_get
								.getAuStaffName())) {
							bjxq_4.setText("");
						} else {
							bjxq_4.setText(chuku_xq_get.getAuStaffName());
						}

						if (ValidateUtil.isNull(chuku_xq_get.getLinkMan())) {
							bjxq_5.setText("");
						} else {
							bjxq_5.setText(chuku_xq_get.getLinkMan());
						}

						if (ValidateUtil.isNull(chuku_xq_get.getTel1())) {
							bjxq_6.setText("");
						} else {
							bjxq_6.setText(chuku_xq_get.getTel1());
						}

						if (ValidateUtil.isNull(chuku_xq_get.getStaffName())) {
							bjxq_7.setText("");
						} else {
							bjxq_7.setText(chuku_xq_get.getStaffName());
						}

						if (ValidateUtil.isNull(chuku_xq_get.getDocType())) {
							bjxq_8.setText("");
						} else {
							bjxq_8.setText(chuku_xq_get.getDocType());
						}

						if (ValidateUtil.isNull(chuku_xq_get.getAddress())) {
							bjxq_9.setText("");
						} else {
							bjxq_9.setText(chuku_xq_get.getAddress());
						}
						if (ValidateUtil.isNull(chuku_xq_get
								.getLinkTel())) {
							bjxq_9_1.setText("");
						} else {
							bjxq_9_1.setText(chuku_xq_get.getLinkTel());
						}
						if (ValidateUtil.isNull(chuku_xq_get
								.getShouHName())) {
							bjxq_9_2.setText("");
						} else {
							bjxq_9_2.setText(chuku_xq_get.getShouHName());
						}

						if (ValidateUtil.isNull(chuku_xq_get
								.getTAmountTrn())) {
							bjxq_10.setText("");
						} else {
							bjxq_10.setText(chuku_xq_get.getTAmountTrn());
						}

						if (ValidateUtil.isNull(chuku_xq_get
								.getTaxAmountTrn())) {
							bjxq_11.setText("");
						} else {
							bjxq_11.setText(chuku_xq_get
									.getTaxAmountTrn());
						}

						if (ValidateUtil.isNull(chuku_xq_get.getMemo())) {
							bjxq_12.setText("");
						} else {
							bjxq_12.setText(chuku_xq_get.getMemo());
						}

						// Dismisses the shared dialog even if the item or approval request is
						// still pending. The error path below only shows a toast.
						doalog.dismiss();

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

	// 细单
	private void Get_ZB_XQ() {
		// Requests the line items for the same document number and type "09". The whole list is
		// replaced on success, and XianShi redraws it.
		doalog.show();
		DD_BaoJia_ZB_XQ_GET1 foot = new DD_BaoJia_ZB_XQ_GET1(getToKen(),
				BIANHAO, "09");
		new NewSender().send(foot, new RequestListener<DD_BaoJia_ZB_XQ_GET>() {

			@Override
			public void onReceived(
					final BaseResultEntity<DD_BaoJia_ZB_XQ_GET> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						// Unchecked cast: the result must actually be an ArrayList, or a
						// ClassCastException is thrown here.
						baojia_zb_xq_get = (ArrayList<DD_BaoJia_ZB_XQ_GET>) result
								.getRespResult();

						// 子表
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
						doalog.dismiss();
					}
				});

			}
		});
	}

	// 子表显示
	private void XianShi() {
		// Clears the old rows first, so redrawing never duplicates items. An empty list leaves the
		// container empty and still dismisses the dialog.
		zibiao_kuang.removeAllViews();
		for (int i = 0; i < baojia_zb_xq_get.size(); i++) {
			DD_BaoJia_ZB_XQ_GET heji = baojia_zb_xq_get
					.get(i);
			View moremassage = LayoutInflater.from(this).inflate(
					R.layout.baojia_zibao_xqsuipian, null);

			TextView zibiao0 = (TextView) moremassage
					.findViewById(R.id.zibiao0); // 来源单号
			TextView zibiao1 = (TextView) moremassage
					.findViewById(R.id.zibiao1); // 商品编号
			TextView zibiao2 = (TextView) moremassage
					.findViewById(R.id.zibiao2); // 商品名称
			TextView zibiao3 = (TextView) moremassage
					.findViewById(R.id.zibiao3); // 原价
			TextView zibiao4 = (TextView) moremassage
					.findViewById(R.id.zibiao4); // 商品单位
			TextView zibiao5 = (TextView) moremassage
					.findViewById(R.id.zibiao5); // 数量
			TextView zibiao6 = (TextView) moremassage
					.findViewById(R.id.zibiao6); // 单价
			TextView zibiao7 = (TextView) moremassage
					.findViewById(R.id.zibiao7); // 税率
			TextView zibiao8 = (TextView) moremassage
					.findViewById(R.id.zibiao8); // 折扣率
			TextView zibiao9 = (TextView) moremassage
					.findViewById(R.id.zibiao9); // 金额
			TextView zibiao10 = (TextView) moremassage
					.findViewById(R.id.zibiao10); // 备注

			// The discount-rate view is hidden but still filled below, so showing it again needs
			// only this line removed.
			zibiao8.setVisibility(View.GONE);
			if (ValidateUtil.isNull(heji.getFromDocNo())) {
				zibiao0.setText("");
			} else {
				zibiao0.setText(heji.getFromDocNo());
			}

			if (ValidateUtil.isNull(heji.getStkNo())) {
				zibiao1.setText("");
			} else {
				zibiao1.setText(heji.getStkNo());
			}

			if (ValidateUtil.isNull(heji.getStkName())) {
				zibiao2.setText("");
			} else {
				// The name is first HTML-unescaped, then parsed as HTML. For example,
				// "&lt;b&gt;Pen&lt;/b&gt;" becomes "<b>Pen</b>" and is shown as bold "Pen".
				zibiao2.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(heji.getStkName())));
			}

			if (ValidateUtil.isNull(heji.getOldPrice())) {
				zibiao3.setText("");
			} else {
				zibiao3.setText(heji.getOldPrice());
			}

			if (ValidateUtil.isNull(heji.getUnit())) {
				zibiao4.setText("");
			} else {
				zibiao4.setText(heji.getUnit());
			}

			if (ValidateUtil.isNull(heji.getTrnQty())) {
				zibiao5.setText("");
			} else {
				zibiao5.setText(heji.getTrnQty());
			}

			if (ValidateUtil.isNull(heji.getPrice())) {
				zibiao6.setText("");
			} else {
				zibiao6.setText(heji.getPrice());
			}

			if (ValidateUtil.isNull(heji.getTaxRate())) {
				zibiao7.setText("");
			} else {
				zibiao7.setText(heji.getTaxRate());
			}
			if (ValidateUtil.isNull(heji.getDiscountRate())) {
				zibiao8.setText("");
			} else {
				zibiao8.setText(heji.getDiscountRate());
			}
			if (ValidateUtil.isNull(heji.getSubTotal())) {
				zibiao9.setText("");
			} else {
				zibiao9.setText(heji.getSubTotal());
			}
			if (ValidateUtil.isNull(heji.getMemo())) {
				zibiao10.setText("");
			} else {
				zibiao10.setText(heji.getMemo());
			}
			// Rows are appended in list order, so the on-screen order follows the server's order.
			zibiao_kuang.addView(moremassage);
		}

		doalog.dismiss();

	}

	// 立即发送
	private void FaChu_FF() {
		// Sends type "09", the document number and the current staff number. It shows no progress
		// dialog. On success the screen toasts and closes; on error it stays open with a toast.
		BJDDCk_FaChu1 chu = new BJDDCk_FaChu1(getToKen(),"09", BIANHAO,getStaffno());
		new NewSender().send(chu,new RequestListener<BJDDCk_FaChu>() {

					@Override
							public void onReceived(
											final BaseResultEntity<BJDDCk_FaChu> result,
											IRequest<?> request) {
										MyPost.post(new Runnable() {

															@Override
															public void run() {
																fachu = (ArrayList<BJDDCk_FaChu>) result.getRespResult();
																showToast("发出成功");
																finish();
															}
														});
									}

							@Override
							public void onError(final Exception e,
									IRequest<?> request) {
								MyPost.post(new Runnable() {

									@Override
									public void run() {
										showToast(e.getMessage());

									}
								});
							}
						});
	}

	// 领取运行流程审核流程获取
	private void GetShenHeLiuCheng() {
		doalog.show();
		// Fetches the approval history for type BIANHAO1 and this document.
		ShenHeLiuChengHuoQv1 IonveUser = new ShenHeLiuChengHuoQv1(getToKen(), BIANHAO1, BIANHAO);
		new NewSender().send(IonveUser,new RequestListener<ShenHeLiuChengHuoQv>() {

					@Override
							public void onReceived(
											final BaseResultEntity<ShenHeLiuChengHuoQv> result,
											IRequest<?> request) {
										MyPost.post(new Runnable() {

															@Override
															public void run() {
																// The dialog is dismissed before rendering. On error
																// it is dismissed with no message, so the history
																// area simply stays empty.
																doalog.dismiss();
																shenheliuchenghuoqv = (ArrayList<ShenHeLiuChengHuoQv>) result
																				.getRespResult();
																ShenHeXianShi();
															}
														});
									}

							@Override
									public void onError(final Exception e,
											IRequest<?> request) {
										MyPost.post(new Runnable() {

											@Override
											public void run() {
												doalog.dismiss();
											}
										});
									}
						});
	}

	// 领取运行流程审核流程显示
	private void ShenHeXianShi() {
		// One inflated row per history entry, in server order. The container is cleared first, so
		// repeated loads replace rather than append.
		shenheliucheng_huoqvkuang.removeAllViews();
		for (int i = 0; i < shenheliuchenghuoqv.size(); i++) {
			ShenHeLiuChengHuoQv codeer = shenheliuchenghuoqv
					.get(i);
			View moremassage = LayoutInflater.from(ChuKu_Activity.this)
					.inflate(R.layout.shenheliucheng_suipian, null);

			TextView textlc_1 = (TextView) moremassage.findViewById(R.id.textlc_1);
			TextView textlc_2 = (TextView) moremassage.findViewById(R.id.textlc_2);
			TextView textlc_3 = (TextView) moremassage.findViewById(R.id.textlc_3);
			TextView textlc_4 = (TextView) moremassage.findViewById(R.id.textlc_4);
			TextView textlc_5 = (TextView) moremassage.findViewById(R.id.textlc_5);
			// AuName, StaffName and Memo are set without a null check. setText accepts null and
			// shows it as empty text.
			textlc_1.setText(codeer.getAuName());
			textlc_2.setText(codeer.getStaffName());

			if (ValidateUtil.isNull(codeer.getAuditDate())) {
				textlc_3.setText("");
			} else {
				textlc_3.setText(codeer.getAuditDate());
			}

			textlc_4.setText(codeer.getMemo());
			
			// The state text goes through the same unescape-then-parse chain as the stock name, so
			// HTML markup in it is rendered as styled text.
			textlc_5.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(codeer.getStateT())));
			shenheliucheng_huoqvkuang.addView(moremassage);
		}
	}

	private void SetShenHE() {
		doalog.show();
		// Approve. The request carries type, document number, current staff and the opinion text.
		// Success toasts and closes the screen; failure keeps it open and toasts the error.
		ShenHeLiuCheng_ShenHe1 ShenFeiLiuCheng = new ShenHeLiuCheng_ShenHe1(
				getToKen(), BIANHAO1, BIANHAO, getStaffno(),
				shenhebohui_neirong.getText().toString());
		new NewSender().send(ShenFeiLiuCheng,
				new RequestListener<ShenHeLiuCheng_ShenHe>() {

					@Override
					public void onReceived(
							final BaseResultEntity<ShenHeLiuCheng_ShenHe> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								doalog.dismiss();
								shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result
										.getRespResult();
								showToast("审核提交成功");
								finish();
							}
						});
					}

					@Override
					public void onError(final Exception e, IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								doalog.dismiss();
								showToast(e.getMessage());

							}
						});
					}
				});
	}

	private void SetShenZhuJiBoHui() {
		doalog.show();
		// Step-by-step reject. It has the same inputs and callback shape as SetShenHE, and only
		// the request class and the success message differ.
		ShenHeLiuCheng_ZhuJiBoHui1 ZhuJiBoHui = new ShenHeLiuCheng_ZhuJiBoHui1(
				getToKen(), BIANHAO1, BIANHAO, getStaffno(),
				shenhebohui_neirong.getText().toString());
		new NewSender().send(ZhuJiBoHui,
				new RequestListener<ShenHeLiuCheng_ShenHe>() {

					@Override
					public void onReceived(
							final BaseResultEntity<ShenHeLiuCheng_ShenHe> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								doalog.dismiss();
								shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result
										.getRespResult();
								showToast("逐级驳回提交成功");
								finish();
							}
						});
					}

					@Override
					public void onError(final Exception e, IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								doalog.dismiss();
								showToast(e.getMessage());

							}
						});
					}
				});
	}

	private void SetShenCheDiBoHui() {
		doalog.show();
		// Full reject. It has the same inputs and callback shape as SetShenHE, and only the
		// request class and the success message differ.
		ShenHeLiuCheng_CheDiBoHui1 CheDiBoHui = new ShenHeLiuCheng_CheDiBoHui1(
				getToKen(), BIANHAO1, BIANHAO, getStaffno(),
				shenhebohui_neirong.getText().toString());
		new NewSender().send(CheDiBoHui,
				new RequestListener<ShenHeLiuCheng_ShenHe>() {

					@Override
					public void onReceived(
							final BaseResultEntity<ShenHeLiuCheng_ShenHe> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								doalog.dismiss();
								shenheliucheng_shenhe = (ArrayList<ShenHeLiuCheng_ShenHe>) result
										.getRespResult();
								showToast("彻底驳回提交成功");
								finish();
							}
						});
					}

					@Override
					public void onError(final Exception e, IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								doalog.dismiss();
								showToast(e.getMessage());

							}
						});
					}
				});
	}

	// 联网获取打印模板参数
	private void Get_DaYinMoBan() {
		// Called after moban_anniu has already made the dropdown visible. With no document number
		// the dropdown opens empty and only a toast appears.
		if (ValidateUtil.isNull(BIANHAO)) {
			showToast("单据号为空不能选择模板！");
		} else {
			// Built with the document number and staff number, without the token, and sent through
			// NewSender_SM rather than NewSender.
			DaYinMoBan1 rice = new DaYinMoBan1(BIANHAO,
					getStaffno());
			new NewSender_SM().send(rice,
					new RequestListener<DaYinMoBan>() {

						@Override
						public void onReceived(
								final BaseResultEntity<DaYinMoBan> result,
								IRequest<?> request) {
							MyPost.post(new Runnable() {

								@Override
								public void run() {
									// Replaces the template list. DaYinMoBan_XianShi must follow
									// so the checkboxes match the new list.
									huoqu_dayinmoban = (ArrayList<DaYinMoBan>) result
											.getRespResult();

									DaYinMoBan_XianShi();

								}
							});
						}

						@Override
						public void onError(final Exception e,
								IRequest<?> request) {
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

	// 显示模板数据
	private void DaYinMoBan_XianShi() {
		// Rebuilds the dropdown with one checkbox and name label per template.
		dayin_xialakuang2.removeAllViews();
		// 复选框与模板列表一一对应，重新加载时一并清空
		gouxuan_list.clear();
		for (int i = 0; i < huoqu_dayinmoban.size(); i++) {

			DaYinMoBan codeer = huoqu_dayinmoban.get(i);
			View moremassage = LayoutInflater.from(ChuKu_Activity.this)
					.inflate(R.layout.anpu_suipian_dayinmoban, null);

			CheckBox cem_gxk = (CheckBox) moremassage.findViewById(R.id.cem_gxk);
			TextView zi = (TextView) moremassage.findViewById(R.id.zi);

			zi.setText(codeer.getTempletName());

			// 数组
			gouxuan_list.add(cem_gxk);

			dayin_xialakuang2.addView(moremassage);
		}
	}

	/**
	 * Runs on the print button. It collects the checked templates into the three parallel lists,
	 * joins them into the MoBan_PinJie fields, then calls GetMoBan.
	 */
	private void DaYinMoBan_XianShi2() {
		if (ValidateUtil.isNull(BIANHAO)) {
			showToast("单据号为空不能打印！");
		} else {
			MoBan_MC.clear();
			MoBan_ID.clear();
			MoBan_BBH.clear();
			// The loop is bounded by the checkbox count. If the dropdown was never opened, the
			// count is zero and nothing is selected.
			for (int i = 0; i < gouxuan_list.size(); i++) {
				DaYinMoBan codeer = huoqu_dayinmoban.get(i);
				CheckBox cb = gouxuan_list.get(i);
				if (cb.isChecked()) {
					// The first checked template is stored bare and later ones get a leading
					// comma. With templates A and C checked, MoBan_MC becomes ["A", ",C"].
					if (MoBan_ID.size() == 0) {
						MoBan_MC.add(codeer.getTempletName());
						MoBan_ID.add(codeer.getTempletValue());
						MoBan_BBH.add(codeer.getVersion());
					} else {
						MoBan_MC.add("," + codeer.getTempletName());
						MoBan_ID.add("," + codeer.getTempletValue());
						MoBan_BBH.add("," + codeer.getVersion());
					}
				}
			}
			// With one selection, the fields are set to that single entry. Otherwise every entry
			// is appended to the field's current value, so ["A", ",C"] appended to "" gives "A,C".
			// With nothing checked, the fields keep what they held.
			if (MoBan_ID.size() == 1) {
				for (int i = 0; i < MoBan_ID.size(); i++) {
					MoBan_PinJie1 = MoBan_MC.get(i).toString();
					MoBan_PinJie2 = MoBan_ID.get(i).toString();
					MoBan_PinJie3 = MoBan_BBH.get(i).toString();
				}
			} else {
				for (int i = 0; i < MoBan_ID.size(); i++) {
					MoBan_PinJie1 = MoBan_PinJie1 + MoBan_MC.get(i).toString();
					MoBan_PinJie2 = MoBan_PinJie2 + MoBan_ID.get(i).toString();
					MoBan_PinJie3 = MoBan_PinJie3 + MoBan_BBH.get(i).toString();
				}
			}

			// Called whatever the number of checked templates, including none.
			GetMoBan(); // 获得面单打印模板
		}

	}

	// 获得面单打印
	private void GetMoBan() {
		// The document number is copied here so the value sent as LY_danjuhao matches the one used
		// in this request.
		LY_danjuhao = BIANHAO;
		SM_DianZiMianDan_MoBan1 mianban = new SM_DianZiMianDan_MoBan1(LY_danjuhao, "");
		new NewSender_SM().send(mianban,
				new RequestListener<SM_DianZiMianDan_MoBan>() {

					@Override
					public void onReceived(
							final BaseResultEntity<SM_DianZiMianDan_MoBan> result,
							IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								mobanhuoqu = (ArrayList<SM_DianZiMianDan_MoBan>) result
										.getRespResult();
								// When ValidateUtil.isNull flags the returned list, only a toast
								// appears and the printing screen is not opened.
								if (ValidateUtil.isNull(mobanhuoqu)) {
									showToast("此单据暂无模板数据！");
								} else {
									for (int i = 0; i < mobanhuoqu.size(); i++) {
										// Row 0 assigns every field, which wipes values left from
										// an earlier print. Later rows append a comma and their
										// value. Two rows with order codes X1 and X2 give LYMB10
										// "X1,X2".
										if (i == 0) {
											LY_kuaidigongsiming = mobanhuoqu.get(
													i).getTrafficCompany();
											LYMB1 = mobanhuoqu.get(i)
													.getMark();
											LYMB2 = mobanhuoqu.get(i)
													.getDatoubi();
											LYMB3 = mobanhuoqu.get(i)
													.getReceiverCompany();
											LYMB4 = mobanhuoqu.get(i)
													.getReceiverName();
											LYMB5 = mobanhuoqu.get(i)
													.getReceiverPhone();
											// Province, city, county and street are joined with no
											// separator. The comma appears only between rows.
											LYMB6 = mobanhuoqu.get(i)
													.getReceiverProv()
													+ mobanhuoqu.get(i)
															.getReceiverCity()
													+ mobanhuoqu.get(i)
															.getReceiverCounty()
													+ mobanhuoqu.get(i)
															.getReceiverAddress();
											LYMB7 = mobanhuoqu.get(i)
													.getSenderName();
											LYMB8 = mobanhuoqu.get(i)
													.getSenderPhone();
											LYMB9 = mobanhuoqu.get(i)
													.getSenderProv()
													+ mobanhuoqu.get(i)
															.getSenderCity()
													+ mobanhuoqu.get(i)
															.getSenderCounty()
													+ mobanhuoqu.get(i)
															.getSenderAddress();
											LYMB10 = mobanhuoqu.get(i)
													.getOrderCode();
											LYMB11 = mobanhuoqu.get(i)
													.getTrafficCompany();
										} else {
											LYMB1 = LYMB1 + ","
													+ mobanhuoqu.get(i)
															.getMark();
											LYMB2 = LYMB2 + ","
													+ mobanhuoqu.get(i)
															.getDatoubi();
											LYMB3 = LYMB3
													+ ","
													+ mobanhuoqu.get(i)
															.getReceiverCompany();
											LYMB4 = LYMB4 + ","
													+ mobanhuoqu.get(i)
															.getReceiverName();
											LYMB5 = LYMB5 + ","
													+ mobanhuoqu.get(i)
															.getReceiverPhone();
											LYMB6 = LYMB6
													+ ","
													+ mobanhuoqu.get(i)
															.getReceiverProv()
													+ mobanhuoqu.get(i)
															.getReceiverCity()
													+ mobanhuoqu.get(i)
															.getReceiverCounty()
													+ mobanhuoqu.get(i)
															.getReceiverAddress();
											LYMB7 = LYMB7 + ","
													+ mobanhuoqu.get(i)
															.getSenderName();
											LYMB8 = LYMB8 + ","
													+ mobanhuoqu.get(i)
															.getSenderPhone();
											LYMB9 = LYMB9
													+ ","
													+ mobanhuoqu.get(i)
															.getSenderProv()
													+ mobanhuoqu.get(i)
															.getSenderCity()
													+ mobanhuoqu.get(i)
															.getSenderCounty()
													+ mobanhuoqu.get(i)
															.getSenderAddress();
											LYMB10 = LYMB10 + ","
													+ mobanhuoqu.get(i)
															.getOrderCode();
											LYMB11 = LYMB11
													+ ","
													+ mobanhuoqu.get(i)
															.getTrafficCompany();
										}
									}

									// The printing screen receives each LYMB field under its own
									// field name as the key, plus the document number and the
									// first row's carrier.
									Intent intent2 = new Intent();
									intent2.putExtra("LYMB1", LYMB1);
									intent2.putExtra("LYMB2", LYMB2);
									intent2.putExtra("LYMB3", LYMB3);
									intent2.putExtra("LYMB4", LYMB4);
									intent2.putExtra("LYMB5", LYMB5);
									intent2.putExtra("LYMB6", LYMB6);
									intent2.putExtra("LYMB7", LYMB7);
									intent2.putExtra("LYMB8", LYMB8);
									intent2.putExtra("LYMB9", LYMB9);
									intent2.putExtra("LYMB10", LYMB10);
									intent2.putExtra("LYMB11", LYMB11);
									intent2.putExtra("LY_danjuhao",
											LY_danjuhao);
									intent2.putExtra("LY_kuaidigongsiming",
											LY_kuaidigongsiming);

									intent2.setClass(ChuKu_Activity.this,
											LanYa_DaYin_Activity.class);
									startActivity(intent2);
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
	 * Only request code 6 with result code 7 is handled. Any other combination, including the
	 * forward screen's 99, is ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		if (requestCode == 6) {
			if (resultCode == 7) {
				// The intent is read without a null check, so the template screen must return a
				// data Intent whenever it reports result code 7.
				XMOBanHao = intent.getStringExtra("XMOBanHao");
			}
		}

	}
}
