/*
 * Runs a stock-count screen for one depot, whose number arrives in the "Depot" intent extra. A
 * product code can reach the screen from a scanner result, from manual entry or from a pick in a
 * remote product search. Each of these paths stores the code in ShangPin_Hao and sends it to the
 * PanDuanCKTM2 request, whose reply (EndQty and StkNo) goes to SaoMiao_XianShi. That method either
 * creates the local record with count 1 or adds 1 to its count in the PD_ShangPin_SJ store, keyed
 * by Depot and code. XianShi_FangFa runs from onStart and after every edit, and rebuilds the
 * depot's record list with editable count, minus, plus and delete controls per row.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoJia_ZB_FDJ_GET;
import com.zlw.yingsoft.newsfly.entity.PanDian_ShangPin;
import com.zlw.yingsoft.newsfly.entity.PanDuanCKTM;
import com.zlw.yingsoft.newsfly.network.BaoJia_ZiBiao_GET1;
import com.zlw.yingsoft.newsfly.network.PanDuanCKTM2;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.sqlite.PD_CangKu;
import com.zlw.yingsoft.newsfly.sqlite.PD_ShangPin_SJ;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

import java.util.ArrayList;

/**
 * Every control registered in initview is handled by the single onClick switch below.
 */
public class PD_ShangPian extends BaseActivity implements View.OnClickListener {
	private TextView chahao_anniu;// 查询按钮
	private ImageView fanhui_;// 返回按钮
	private LinearLayout yichang_anniu;// 记录异常按钮
	private LinearLayout qianwangpandiantijiaozhuye;// 前往盘点提交按钮
	private LinearLayout saomiaoshangpin;// 扫描商品条码按钮
	private LinearLayout shoudongshuru, shoudongshuru3, sousuo_kuang, shuru_kuang, xuanze_list;// 手动输入按钮
	private EditText shuru_zi, sousuo_neirong;// 输入框
	private TextView shuru_anniu;// 输入完成按钮
	private LinearLayout shangpin_tiaoma_list;// 商品条码列表
	private ScrollView sousuo_scrollview, shangpin_tiaoma_list0;
	private PanDuanCKTM panduan;// 判断仓库号返回的值
	private PD_ShangPin_SJ shangpin;// 商品表数据
	private PD_CangKu canku;// 仓库数据库
	/**
	 * Records last loaded by XianShi_FangFa; row listeners index into this list by position, so it
	 * must match the rows on screen.
	 */
	private ArrayList<PanDian_ShangPin> shangpin_pandian = new ArrayList<PanDian_ShangPin>();// 存放表里数据，以便查询
	/**
	 * Depot number from the launching intent; it is the key for every local lookup, save and
	 * delete, and is passed on to the exception screen.
	 */
	private String Depot = "";// 仓库号
	private String RESULTCODE = "22";
	/**
	 * Product code currently being handled. Each entry path and row listener writes it before
	 * SaoMiao_XianShi, Jian_FangFa or a record lookup reads it.
	 */
	private String ShangPin_Hao = "";// 商品条码
	private String JIA_JIAN = "";
	private String JIA_JIAN2 = "";

	private boolean isLoadMore = true;
	private boolean isHaveMore = false;
	private boolean isZhongBiao = false;// 是否中标了,默认未中标
	/**
	 * Neither page field changes in this class, so every search asks for page 1 with 20 rows.
	 */
	private int pageIndex = 1;// 当前页数
	private int pageSize = 20; // 一页显示的数量
	private ProgressDialog dialog;// 对话框
	/**
	 * Replaced wholesale by each search reply and then rendered by XianShi_SouSuo.
	 */
	private ArrayList<BaoJia_ZB_FDJ_GET> baojia_zb_fdj_get = new ArrayList<BaoJia_ZB_FDJ_GET>();// 存放产品的所有属性

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pd_saomiaoshangpin_layout);

		Intent intent = getIntent();
		// Read before any view or database work, since every later query uses it as a key.
		Depot = intent.getStringExtra("Depot");
		canku = new PD_CangKu(this);
		shangpin = new PD_ShangPin_SJ(this);
		// onStart runs after onCreate, so the list container and the store already exist when
		// XianShi_FangFa first fills the list.
		initview(); // 初始化控件的方法
	}

	protected void onStart() {
		super.onStart();
		// Rebuilds the record list each time the screen becomes visible, e.g. after returning from
		// the scanner or the exception screen; SaoMiao_XianShi also calls this to refresh.
		XianShi_FangFa();
	}

	private void initview() {
		// One dialog instance, shown and dismissed around each network request.
		dialog = ProgressDialog.showDialog(this);
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);

		qianwangpandiantijiaozhuye = (LinearLayout) findViewById(R.id.qianwangpandiantijiaozhuye);
		qianwangpandiantijiaozhuye.setOnClickListener(this);

		shangpin_tiaoma_list = (LinearLayout) findViewById(R.id.shangpin_tiaoma_list);
		shangpin_tiaoma_list0 = (ScrollView) findViewById(R.id.shangpin_tiaoma_list0);

		saomiaoshangpin = (LinearLayout) findViewById(R.id.saomiaoshangpin);
		saomiaoshangpin.setOnClickListener(this);

		shuru_kuang = (LinearLayout) findViewById(R.id.shuru_kuang);
		shuru_zi = (EditText) findViewById(R.id.shuru_zi);
		shuru_anniu = (TextView) findViewById(R.id.shuru_anniu);
		shuru_anniu.setOnClickListener(this);

		shoudongshuru = (LinearLayout) findViewById(R.id.shoudongshuru);
		shoudongshuru.setOnClickListener(this);
		shoudongshuru3 = (LinearLayout) findViewById(R.id.shoudongshuru3);
		shoudongshuru3.setOnClickListener(this);

		yichang_anniu = (LinearLayout) findViewById(R.id.yichang_anniu);
		yichang_anniu.setOnClickListener(this);

		sousuo_kuang = (LinearLayout) findViewById(R.id.sousuo_kuang);

		xuanze_list = (LinearLayout) findViewById(R.id.xuanze_list);
		sousuo_neirong = (EditText) findViewById(R.id.sousuo_neirong);
		chahao_anniu = (TextView) findViewById(R.id.chahao_anniu);
		chahao_anniu.setOnClickListener(this);
		sousuo_scrollview = (ScrollView) findViewById(R.id.sousuo_scrollview);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui_:
			// The back button and the go-to-submit button both just close this screen.
			finish();
			break;
		case R.id.qianwangpandiantijiaozhuye:
			finish();
			break;
		case R.id.saomiaoshangpin:
			Intent intent = new Intent();
			intent.setClass(this, CaptureActivity.class);
			// Request code 99 is matched in onActivityResult.
			startActivityForResult(intent, 99);
			break;
		case R.id.shuru_anniu:
			// Blank input is rejected with a toast, and the panel stays open.
			if (ValidateUtil.isNull(shuru_zi.getText().toString())) {
				showToast("商品条码内容不能为空！");
				return;
			} else {
				shuru_kuang.setVisibility(View.GONE);
			}
			ShangPin_Hao = shuru_zi.getText().toString();
			// "0" is sent as the second request value for typed codes, where scanned codes send
			// "1" and search picks send the depot.
			PanDuanCangKuTiaoMa2(ShangPin_Hao, "0");
			break;
		case R.id.chahao_anniu:
			xuanze_list.setVisibility(View.VISIBLE);
			// Re-runs the search with the current text in sousuo_neirong.
			SouSuo_XuanZe();
			break;
		case R.id.shoudongshuru:
			sousuo_kuang.setVisibility(View.GONE);
			// Toggles the manual-entry panel. Opening it hides the search panel and the record
			// list; closing it shows the list again.
			if (shuru_kuang.getVisibility() == View.GONE) {
				shuru_kuang.setVisibility(View.VISIBLE);
				shangpin_tiaoma_list.setVisibility(View.GONE);
				shangpin_tiaoma_list0.setVisibility(View.GONE);
				sousuo_scrollview.setVisibility(View.GONE);
			} else {
				shuru_kuang.setVisibility(View.GONE);
				shangpin_tiaoma_list.setVisibility(View.VISIBLE);
				shangpin_tiaoma_list0.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.shoudongshuru3:
			shuru_kuang.setVisibility(View.GONE);
			// Toggles the search panel; opening it also hides the record list and loads the first
			// result page at once.
			if (sousuo_kuang.getVisibility() == View.GONE) {
				sousuo_kuang.setVisibility(View.VISIBLE);
				sousuo_scrollview.setVisibility(View.VISIBLE);
				shangpin_tiaoma_list.setVisibility(View.GONE);
				shangpin_tiaoma_list0.setVisibility(View.GONE);
				SouSuo_XuanZe();
			} else {
				sousuo_kuang.setVisibility(View.GONE);
				sousuo_scrollview.setVisibility(View.GONE);
				shangpin_tiaoma_list.setVisibility(View.VISIBLE);
				shangpin_tiaoma_list0.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.yichang_anniu:
			Intent intent1 = new Intent();
			// The exception screen receives the same depot number.
			intent1.putExtra("Depot", Depot);
			intent1.setClass(this, PD_YiChangTiaoMa_Activity.class);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result with request code 99 and result code 66 is used; the code comes from the
		// TIAOMASHU extra.
		if (requestCode == 99 && resultCode == 66) {
			ShangPin_Hao = data.getStringExtra("TIAOMASHU");
			PanDuanCangKuTiaoMa2(ShangPin_Hao, "1");
		}
	}

	// 搜索选择
	private void SouSuo_XuanZe() {
		dialog.show();
		// Blank search text gives an empty condition. Otherwise the condition is a LIKE on a.StkNo
		// with single quotes doubled, e.g. ab'c becomes a.StkNo like '%ab''c%'.
		String where;
		if (ValidateUtil.isNull(sousuo_neirong.getText().toString())) {
			where = "";
		} else {
			// 单引号转义，防止拼接进查询条件时被注入
			where = " a.StkNo like '%" + sousuo_neirong.getText().toString().replace("'", "''") + "%'";
		}
		// 开始联网了
		sousuo_kuang.setVisibility(View.VISIBLE);
		sousuo_scrollview.setVisibility(View.VISIBLE);
		// The request arguments are the token, "2", the page number, the page size and the
		// condition.
		BaoJia_ZiBiao_GET1 baojia_zibiao = new BaoJia_ZiBiao_GET1(getToKen(), "2", "" + pageIndex, "" + pageSize, where);
		NewSender sender = new NewSender();
		sender.send(baojia_zibiao, new RequestListener<BaoJia_ZB_FDJ_GET>() {
			@Override
			public void onReceived(final BaseResultEntity<BaoJia_ZB_FDJ_GET> result, IRequest<?> req) {
				// Reply handling goes through MyPost.post before it touches the dialog or the
				// views.
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// The list from the reply replaces the previous results.
						baojia_zb_fdj_get = (ArrayList<BaoJia_ZB_FDJ_GET>) result.getRespResult();
						XianShi_SouSuo();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// On failure the exception message appears as a toast, and the old results
						// stay on screen.
						showToast(e.getMessage());
					}
				});
			}
		});

	}

	private void XianShi_SouSuo() {
		// Clears the previous result rows so repeated searches do not pile up.
		xuanze_list.removeAllViews();
		for (int i = 0; i < baojia_zb_fdj_get.size(); i++) {
			String StkNo, StkName, Spec;// 产品型号，产品名称，规格
			final BaoJia_ZB_FDJ_GET entity = baojia_zb_fdj_get.get(i);
			View mItemView = LayoutInflater.from(this).inflate(R.layout.baojia_zibiao_suipian, null);
			TextView zi1 = (TextView) mItemView.findViewById(R.id.zi1);
			TextView zi2 = (TextView) mItemView.findViewById(R.id.zi2);
			TextView zi3 = (TextView) mItemView.findViewById(R.id.zi3);
			// Each of the three text fields is shown blank when ValidateUtil.isNull reports it
			// empty.
			if (!ValidateUtil.isNull(entity.getStkNo())) {
				StkNo = entity.getStkNo();
				zi1.setText(StkNo);
			} else {
				StkNo = "";
				zi1.setText(StkNo);
			}

			if (!ValidateUtil.isNull(entity.getStkName())) {
				StkName = entity.getStkName();
				zi2.setText(StkName);
			} else {
				StkName = "";
				zi2.setText(StkName);
			}

			if (!ValidateUtil.isNull(entity.getSpec())) {
				Spec = entity.getSpec();
				zi3.setText(Spec);
			} else {
				Spec = "";
				zi3.setText(Spec);
			}
			xuanze_list.addView(mItemView);
			mItemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					sousuo_scrollview.setVisibility(View.GONE);
					sousuo_kuang.setVisibility(View.GONE);
					// A pick sets ShangPin_Hao to the product's StkNo and sends "WL", which
					// PanDuanCangKuTiaoMa2 replaces with the depot number.
					ShangPin_Hao = entity.getStkNo();
					PanDuanCangKuTiaoMa2(entity.getStkNo(), "WL");
					shangpin_tiaoma_list.setVisibility(View.VISIBLE);
					shangpin_tiaoma_list0.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * Sends the code and a second value to PanDuanCKTM2, then hands the reply's EndQty and StkNo
	 * to SaoMiao_XianShi. "WL" becomes Depot, and any other value ("0", "1") passes through
	 * unchanged. SaoMiao_XianShi reads ShangPin_Hao rather than tiaoma, so the caller must set
	 * that field first.
	 */
	private void PanDuanCangKuTiaoMa2(String tiaoma, String zhongbiao) {
		dialog.show();
		if (zhongbiao.equals("WL")) {
			zhongbiao = Depot;
		} else {
			zhongbiao = zhongbiao;
		}
		PanDuanCKTM2 tiaomaZB = new PanDuanCKTM2(getToKen(), tiaoma, zhongbiao, "");
		NewSender sender = new NewSender();
		sender.send(tiaomaZB, new RequestListener<PanDuanCKTM>() {
			@Override
			public void onReceived(final BaseResultEntity<PanDuanCKTM> result, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// Uses the single-object result of the reply.
						panduan = result.getRespSingResult();
						String endqty = panduan.getEndQty();
						String stkno = panduan.getStkNo();
						SaoMiao_XianShi(endqty, stkno);// 数据库添加数据的方法
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> req) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						showToast(e.getMessage());
					}
				});
			}
		});
	}

	// 数据库添加数据,并显示数据
	private void SaoMiao_XianShi(String Qty, String Stk_No) {
		String ShuLiang_ = "";
		String Ya_ShuLiang_ = "";
		// Looks up the stored record for this depot and the current ShangPin_Hao.
		PanDian_ShangPin shangpin_ = shangpin.getShangPin(Depot, ShangPin_Hao);// 判断是否有仓库号和商品条形码
		// With no stored depot number, the returned record is filled in as new: count 1, depot,
		// code, EndQty as its total and StkNo, and then saved.
		if (ValidateUtil.isNull(shangpin_) || ValidateUtil.isNull(shangpin_.getPD_CangKuHao())) {// 没有数据就加1
			shangpin_.setPD_ShuLiang("1");
			shangpin_.setPD_CangKuHao(Depot);
			shangpin_.setPD_ShangPinHao(ShangPin_Hao);
			shangpin_.setPD_ShuLiang_zl(Qty);
			shangpin_.setStkNo(Stk_No);
			shangpin.pdsp_save(shangpin_);
			ArrayList<PanDian_ShangPin> shangpins = new ArrayList<PanDian_ShangPin>();
			shangpins = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo((shangpin_.getPD_ShangPinHao()));
			shangpin_tiaoma_list.removeAllViews();
			for (int i = 0; i < shangpins.size(); i++) {
				View mItemView = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
				TextView pd_sp_text1 = (TextView) mItemView.findViewById(R.id.pd_sp_text1);
				TextView zongshuliang = (TextView) mItemView.findViewById(R.id.zongshuliang);
				Button pd_sp_text2 = (Button) mItemView.findViewById(R.id.pd_sp_text2);
				Button pd_sp_text3 = (Button) mItemView.findViewById(R.id.pd_sp_text3);
				Button shanchu_anniu = (Button) mItemView.findViewById(R.id.shanchu_anniu);
				TextView pd_sp_sl = (TextView) mItemView.findViewById(R.id.pd_sp_sl);
				pd_sp_text1.setText(shangpins.get(i).getPD_ShangPinHao());
				pd_sp_sl.setText(shangpins.get(i).getPD_ShuLiang());
				zongshuliang.setText(Qty);
				shangpin_tiaoma_list.addView(mItemView);
			}
			// The rows built above are cleared again by onStart, which calls XianShi_FangFa and
			// rebuilds the list from every record of the depot.
			onStart();
		} else {
			// Counts are stored as strings. The stored value is parsed as a double, truncated to
			// int and raised by 1, e.g. "3.0" becomes "4"; the stored total stays unchanged.
			ShuLiang_ = ((int) Double.parseDouble(shangpin_.getPD_ShuLiang()) + 1) + "";
			Ya_ShuLiang_ = Double.parseDouble(shangpin_.getPD_ShuLiang_zl()) + "";
			shangpin_.setPD_ShuLiang(ShuLiang_ + "");
			shangpin.pdsp_save(shangpin_);
			ArrayList<PanDian_ShangPin> shangpins1 = new ArrayList<PanDian_ShangPin>();
			shangpins1 = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo((shangpin_.getPD_ShangPinHao()));
			shangpin_tiaoma_list.removeAllViews();
			for (int i = 0; i < shangpins1.size(); i++) {
				View mItemView = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
				TextView pd_sp_text1 = (TextView) mItemView.findViewById(R.id.pd_sp_text1);
				TextView zongshuliang = (TextView) mItemView.findViewById(R.id.zongshuliang);
				Button pd_sp_text2 = (Button) mItemView.findViewById(R.id.pd_sp_text2);
				Button pd_sp_text3 = (Button) mItemView.findViewById(R.id.pd_sp_text3);
				TextView pd_sp_sl = (TextView) mItemView.findViewById(R.id.pd_sp_sl);
				pd_sp_text1.setText(shangpins1.get(i).getPD_ShangPinHao());
				pd_sp_sl.setText(shangpins1.get(i).getPD_ShuLiang());
				zongshuliang.setText(Qty);
				shangpin_tiaoma_list.addView(mItemView);
			}
			onStart();
		}
	}

	// ————————————————————————————————————————————————————————————————————————————————————————————————
	// 减一方法
	private void Jian_FangFa() {
		String ShuLiang_;
		PanDian_ShangPin shangpin_ = shangpin.getShangPin(Depot, ShangPin_Hao);
		// Uses the same parse and truncation as the increment, e.g. "2.0" gives 2.
		int shuliang = (int) Double.parseDouble(shangpin_.getPD_ShuLiang());
		// A count already at 0 is not lowered: only a toast is shown and nothing is saved, though
		// the rows are still redrawn below.
		if (shuliang < 1) {
			showToast("数量不能小于零");
		} else {
			// Example: a count of 2 is saved as "1".
			ShuLiang_ = (shuliang - 1) + "";
			shangpin_.setPD_ShuLiang(ShuLiang_ + "");
			shangpin.pdsp_save(shangpin_);
		}
		ArrayList<PanDian_ShangPin> shangpins2 = new ArrayList<PanDian_ShangPin>();
		shangpins2 = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo((shangpin_.getPD_ShangPinHao()));
		shangpin_tiaoma_list.removeAllViews();
		for (int i = 0; i < shangpins2.size(); i++) {
			View mItemView = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
			TextView pd_sp_text1 = (TextView) mItemView.findViewById(R.id.pd_sp_text1);
			TextView zongshuliang = (TextView) mItemView.findViewById(R.id.zongshuliang);
			Button pd_sp_text2 = (Button) mItemView.findViewById(R.id.pd_sp_text2);
			Button pd_sp_text3 = (Button) mItemView.findViewById(R.id.pd_sp_text3);
			Button shanchu_anniu = (Button) mItemView.findViewById(R.id.shanchu_anniu);
			TextView pd_sp_sl = (TextView) mItemView.findViewById(R.id.pd_sp_sl);
			pd_sp_text1.setText(shangpins2.get(i).getPD_ShangPinHao());
			pd_sp_sl.setText(shangpins2.get(i).getPD_ShuLiang());
			// Unlike SaoMiao_XianShi, this total column shows each record's stored total.
			zongshuliang.setText(shangpins2.get(i).getPD_ShuLiang_zl());
			shangpin_tiaoma_list.addView(mItemView);
		}
	}

	// 按输入的数量保存
	private void JianTing_FangFa(String ShuRu) {
		String ShuLiang_;
		PanDian_ShangPin shangpin_ = shangpin.getShangPin(Depot, ShangPin_Hao);
		int shuliang = 0;
		// Empty input counts as 0, so clearing the field saves a count of 0.
		if (!ValidateUtil.isNull(ShuRu)) {
			shuliang = Integer.parseInt(ShuRu);
		}
		// Negative input is refused with a toast. Zero and positive values replace the stored
		// count outright rather than adding to it.
		if (shuliang < 0) {
			showToast("数量不能小于零");
		} else {
			ShuLiang_ = (shuliang) + "";
			shangpin_.setPD_ShuLiang(ShuLiang_ + "");
			shangpin.pdsp_save(shangpin_);
		}
		ArrayList<PanDian_ShangPin> shangpins2 = new ArrayList<PanDian_ShangPin>();
		shangpins2 = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo((shangpin_.getPD_ShangPinHao()));
		shangpin_tiaoma_list.removeAllViews();
		for (int i = 0; i < shangpins2.size(); i++) {
			View mItemView = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian, null);
			TextView pd_sp_text1 = (TextView) mItemView.findViewById(R.id.pd_sp_text1);
			TextView zongshuliang = (TextView) mItemView.findViewById(R.id.zongshuliang);
			Button pd_sp_text2 = (Button) mItemView.findViewById(R.id.pd_sp_text2);
			Button pd_sp_text3 = (Button) mItemView.findViewById(R.id.pd_sp_text3);
			Button shanchu_anniu = (Button) mItemView.findViewById(R.id.shanchu_anniu);
			TextView pd_sp_sl = (TextView) mItemView.findViewById(R.id.pd_sp_sl);
			pd_sp_text1.setText(shangpins2.get(i).getPD_ShangPinHao());
			pd_sp_sl.setText(shangpins2.get(i).getPD_ShuLiang());
			zongshuliang.setText(shangpins2.get(i).getPD_ShuLiang_zl());
			shangpin_tiaoma_list.addView(mItemView);
		}
	}

	// 显示数据方法
	private void XianShi_FangFa() {
		// 查询
		shangpin_pandian = (ArrayList<PanDian_ShangPin>) shangpin.getDataByDocNo(Depot);
		shangpin_tiaoma_list.removeAllViews();
		for (int i = 0; i < shangpin_pandian.size(); i++) {
			// Captured per row, so each listener reads its own entry in shangpin_pandian.
			final int position = i;
			// Uses the _x row layout, whose count is an EditText and which also shows StkNo.
			View mItemView = LayoutInflater.from(this).inflate(R.layout.pd_shanpin_suipian_x, null);
			TextView pd_sp_text1 = (TextView) mItemView.findViewById(R.id.pd_sp_text1);
			TextView zongshuliang = (TextView) mItemView.findViewById(R.id.zongshuliang);
			Button pd_sp_text2 = (Button) mItemView.findViewById(R.id.pd_sp_text2);
			Button pd_sp_text3 = (Button) mItemView.findViewById(R.id.pd_sp_text3);
			Button shanchu_anniu = (Button) mItemView.findViewById(R.id.shanchu_anniu);
			final EditText pd_sp_sl = (EditText) mItemView.findViewById(R.id.pd_sp_sl);
			TextView pd_sp_text4 = (TextView) mItemView.findViewById(R.id.pd_sp_text4);
			pd_sp_text1.setText(shangpin_pandian.get(i).getPD_ShangPinHao());
			pd_sp_sl.setText(shangpin_pandian.get(i).getPD_ShuLiang());
			zongshuliang.setText(shangpin_pandian.get(i).getPD_ShuLiang_zl());
			pd_sp_text4.setText(shangpin_pandian.get(i).getStkNo());
			shangpin_tiaoma_list.addView(mItemView);
			// 输入数量后保存
			pd_sp_sl.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Saves each edit as it is typed, without redrawing the list. Empty text is
					// skipped, and a negative number shows a toast and is not saved. Example:
					// typing 12 saves "1" and then "12".
					String shuru = pd_sp_sl.getText().toString();
					if (ValidateUtil.isNull(shuru)) {
						return;
					}
					if (Integer.parseInt(shuru) < 0) {
						showToast("数量不能小于零");
						return;
					}
					// Sets the shared code so that the lookup and any later actions target this
					// row.
					ShangPin_Hao = shangpin_pandian.get(position).getPD_ShangPinHao();
					PanDian_ShangPin shangpin_ = shangpin.getShangPin(Depot, ShangPin_Hao);
					shangpin_.setPD_ShuLiang(Integer.parseInt(shuru) + "");
					shangpin.pdsp_save(shangpin_);
				}
			});
			// 减一
			pd_sp_text2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Minus button: selects this row, lowers its count by 1 through Jian_FangFa,
					// then redraws.
					ShangPin_Hao = shangpin_pandian.get(position).getPD_ShangPinHao();
					Jian_FangFa();
					XianShi_FangFa();
				}
			});
			pd_sp_text3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Plus button: reuses the row's stored total and StkNo, so the count rises by
					// 1 without a network request.
					ShangPin_Hao = shangpin_pandian.get(position).getPD_ShangPinHao();
					SaoMiao_XianShi(shangpin_pandian.get(position).getPD_ShuLiang_zl(), shangpin_pandian.get(position).getStkNo());
					XianShi_FangFa();
				}
			});
			// 删除商品
			shanchu_anniu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Deletion needs confirmation; cancelling closes the dialog with no change.
					new AlertDialog.Builder(PD_ShangPian.this).setMessage("是否删除").setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							ShangPin_Hao = shangpin_pandian.get(position).getPD_ShangPinHao();
							// Removes the record for this depot and code, then redraws the list.
							shangpin.deleteImage_2(Depot, ShangPin_Hao);
							XianShi_FangFa();
						}
					}).setNegativeButton("取消删除", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();

				}
			});

		}

	}
}
