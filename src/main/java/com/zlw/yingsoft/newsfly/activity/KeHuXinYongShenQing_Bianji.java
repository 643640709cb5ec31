/*
 * Edits an existing customer credit application: the record number comes in the launching intent
 * under "BIANHAO", the record is fetched and spread across the form, and saving rebuilds the whole
 * record as one XML string and sends it. Text fields show labels, while parallel String fields
 * (TZLX, XYKZXZ, TZCH, TZSY, FKPD_ID, XYJB_ID) hold the codes that are actually saved, so each
 * picker updates both. Pickers are inline panels switched between GONE and VISIBLE. The
 * payment-term and credit-level panels are filled from network lists, and the customer comes back
 * from the KeHuBianHao activity. Each network callback does its work inside MyPost.post and
 * dismisses the progress dialog created in initview.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.entity.FuKuanTiaoJian;
import com.zlw.yingsoft.newsfly.entity.KeHuXinYongShenQing_XQ;
import com.zlw.yingsoft.newsfly.entity.XinYongJiBie;
import com.zlw.yingsoft.newsfly.network.FuKuanTiaoJian1;
import com.zlw.yingsoft.newsfly.network.KeHuXinYongShenQing_XQ1;
import com.zlw.yingsoft.newsfly.network.XinYongJiBie1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

public class KeHuXinYongShenQing_Bianji extends BaseActivity implements
		OnClickListener {
	/**
	 * Shown once in initview, but dismissed in every network callback, including the later list
	 * and save requests.
	 */
	private ProgressDialog dialog;
	private Button reback;
	private Button xinzeng_anniu;
	private TextView riqi, danjubianhao, riqi1;
	private EditText kehubianhao_anniu, leixing_anniu;
	private LinearLayout leixing_kuang;
	private TextView leixing1, leixing2, leixing3;
	private LinearLayout xinyong_k1, xinyong_k2, xinyong_k3, xinyong_k4,
			xinyong_k5, xinyong_k0;
	private EditText xinyongedu;
	private TextView kehumingcheng;
	/**
	 * Set only from the customer picker's result. The same values are copied into the form fields,
	 * and the save reads those fields, not these strings.
	 */
	private String KHBH_ID = "", KHBH_ED = "", KHBH_MC = "";
	private DatePicker date;
	private Button btn_sure;
	private Button btn_cancel;
	private TextView fukuantiaojian_anniu;
	private LinearLayout fukuantiaojian_kuang;
	private ArrayList<FuKuanTiaoJian> fukuantiaojian = new ArrayList<FuKuanTiaoJian>();
	private EditText xinyongjibie_anniu;
	/**
	 * FKPD_ID is the payment-term number and XYJB_ID the credit-level sequence number. Both start
	 * from the loaded record, are replaced when a row in the matching panel is tapped, and are
	 * written to payno and SQXYJB.
	 */
	private String FKPD_ID = "", XYJB_ID = "";
	private LinearLayout xinyongjibie_kuang;
	private ArrayList<XinYongJiBie> xinyongjibie = new ArrayList<XinYongJiBie>();
	private EditText xinyongkongzhi, xinyongqixian, beizhu;
	private CheckBox gouxuan1, gouxuan2;
	private LinearLayout xinyongkongzhi_kuang;
	private TextView xyzi_1, xyzi_2, xyzi_3;
	private ArrayList<BaseEntity> baocun = new ArrayList<BaseEntity>();
	/**
	 * Codes saved in place of the visible labels. TZCH and TZSY are "1" when their checkbox is
	 * checked and "0" otherwise. TZLX is "0", "1" or "2" for the three type rows, and XYKZXZ is
	 * "0", "1" or "2" for restrict, prompt only and no restriction.
	 */
	private String TZCH = "", TZSY = "", TZLX = "", XYKZXZ = "";
	private String DocNo = "";
	private KeHuXinYongShenQing_XQ xiangqing_get;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bj_kehuxinyongshenqing_layout);
		// Used only for the details request; the docno that is saved is read back from the
		// danjubianhao text filled by that request.
		DocNo = this.getIntent().getStringExtra("BIANHAO");
		initview();
	}

	private void initview() {
		// Shown before the details request starts at the end of initview, so it covers the first
		// load.
		dialog = ProgressDialog.showDialog(this);
		reback = (Button) findViewById(R.id.reback);
		reback.setOnClickListener(this);
		xinzeng_anniu = (Button) findViewById(R.id.xinzeng_anniu);
		xinzeng_anniu.setOnClickListener(this);
		riqi = (TextView) findViewById(R.id.riqi);
		riqi1 = (TextView) findViewById(R.id.riqi1);
		riqi1.setOnClickListener(this);
		leixing_anniu = (EditText) findViewById(R.id.leixing_anniu);
		leixing_anniu.setOnClickListener(this);
		kehubianhao_anniu = (EditText) findViewById(R.id.kehubianhao_anniu);
		kehubianhao_anniu.setOnClickListener(this);

		leixing_kuang = (LinearLayout) findViewById(R.id.leixing_kuang);
		leixing1 = (TextView) findViewById(R.id.leixing1);
		leixing1.setOnClickListener(this);
		leixing2 = (TextView) findViewById(R.id.leixing2);
		leixing2.setOnClickListener(this);
		leixing3 = (TextView) findViewById(R.id.leixing3);
		leixing3.setOnClickListener(this);

		xinyong_k1 = (LinearLayout) findViewById(R.id.xinyong_k1);
		xinyong_k2 = (LinearLayout) findViewById(R.id.xinyong_k2);
		xinyong_k3 = (LinearLayout) findViewById(R.id.xinyong_k3);
		xinyong_k4 = (LinearLayout) findViewById(R.id.xinyong_k4);
		xinyong_k5 = (LinearLayout) findViewById(R.id.xinyong_k5);
		xinyong_k0 = (LinearLayout) findViewById(R.id.xinyong_k0);

		xinyongedu = (EditText) findViewById(R.id.xinyongedu);

		kehumingcheng = (TextView) findViewById(R.id.kehumingcheng);

		fukuantiaojian_anniu = (TextView) findViewById(R.id.fukuantiaojian_anniu);
		fukuantiaojian_anniu.setOnClickListener(this);
		fukuantiaojian_kuang = (LinearLayout) findViewById(R.id.fukuantiaojian_kuang);

		xinyongjibie_anniu = (EditText) findViewById(R.id.xinyongjibie_anniu);
		xinyongjibie_anniu.setOnClickListener(this);
		xinyongjibie_kuang = (LinearLayout) findViewById(R.id.xinyongjibie_kuang);

		danjubianhao = (TextView) findViewById(R.id.danjubianhao);

		xinyongkongzhi = (EditText) findViewById(R.id.xinyongkongzhi);
		xinyongkongzhi.setOnClickListener(this);

		beizhu = (EditText) findViewById(R.id.beizhu);
		xinyongqixian = (EditText) findViewById(R.id.xinyongqixian);

		xinyongkongzhi_kuang = (LinearLayout) findViewById(R.id.xinyongkongzhi_kuang);
		xyzi_1 = (TextView) findViewById(R.id.xyzi_1);
		xyzi_1.setOnClickListener(this);
		xyzi_2 = (TextView) findViewById(R.id.xyzi_2);
		xyzi_2.setOnClickListener(this);
		xyzi_3 = (TextView) findViewById(R.id.xyzi_3);
		xyzi_3.setOnClickListener(this);

		gouxuan1 = (CheckBox) findViewById(R.id.gouxuan1);
		gouxuan2 = (CheckBox) findViewById(R.id.gouxuan2);
		// Keeps TZCH in step with the box, so a manual toggle changes what BaoCun writes to
		// ifstopsale.
		gouxuan1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					gouxuan1.setClickable(true);
					gouxuan1.setEnabled(true);
					TZCH = "1";
				} else {
					gouxuan1.setClickable(true);
					gouxuan1.setEnabled(true);
					TZCH = "0";
				}
			}
		});
		// Same mapping as above for TZSY, which BaoCun writes to ifstopuse.
		gouxuan2.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					gouxuan2.setClickable(true);
					gouxuan2.setEnabled(true);
					TZSY = "1";
				} else {
					gouxuan2.setClickable(true);
					gouxuan2.setEnabled(true);
					TZSY = "0";
				}
			}
		});
		// Called last, after every view is bound and both checkbox listeners are set, because the
		// callback writes to those views and toggles the boxes.
		get_XiangQing();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback: // 返回
			finish();
			break;
		case R.id.xinzeng_anniu: // 保存
			BaoCun();
			break;
		case R.id.riqi1: // 选择日期
			final Dialog dBuilder1 = new Dialog(this, R.style.DialogStyle);
			View view1 = LayoutInflater.from(this).inflate(
					R.layout.dialog_date, null);
			date = (DatePicker) view1.findViewById(R.id.date);
			btn_sure = (Button) view1.findViewById(R.id.btn_sure);
			btn_cancel = (Button) view1.findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dBuilder1.dismiss();
				}
			});
			btn_sure.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// DatePicker months start at 0. The zero-padded string is parsed back to an
					// int before adding 1, so the padding is lost: index 8 gives "08", then 8,
					// then "9", and index 11 gives "12".
					String Month = (Integer
							.parseInt(date.getMonth() > 9 ? date.getMonth() + ""
									: "0" + date.getMonth()) + 1)
							+ ""; // getMonth从0开始计数
					// The day keeps its padding, so day 5 becomes "05", and the text reads
					// year-9-05 for the example above.
					String Day = (date.getDayOfMonth() > 9 ? date
							.getDayOfMonth() + "" : "0" + date.getDayOfMonth())
							+ "";
					riqi1.setText(date.getYear() + "-" + Month + "-" + Day);
					dBuilder1.dismiss();
				}
			});
			dBuilder1.setContentView(view1);
			dBuilder1.show();
			break;
		case R.id.leixing_anniu: // 类型
			if (leixing_kuang.getVisibility() == View.GONE) {
				leixing_kuang.setVisibility(View.VISIBLE);
			} else {
				leixing_kuang.setVisibility(View.GONE);
			}
			break;
		// This type shows xinyong_k4 and hides xinyong_k0. Both temporary-adjustment types below
		// do the reverse.
		case R.id.leixing1: // 信用调整 0
			xinyong_k4.setVisibility(View.VISIBLE);
			xinyong_k0.setVisibility(View.GONE);
			leixing_anniu.setText("信用调整");
			TZLX = "0";
			leixing_kuang.setVisibility(View.GONE);
			break;
		case R.id.leixing2: // 临时调整（额度） 1
			xinyong_k4.setVisibility(View.GONE);
			xinyong_k0.setVisibility(View.VISIBLE);
			leixing_anniu.setText("临时调整（额度）");
			TZLX = "1";
			leixing_kuang.setVisibility(View.GONE);
			break;
		case R.id.leixing3: // 临时调整（期限） 2
			xinyong_k4.setVisibility(View.GONE);
			xinyong_k0.setVisibility(View.VISIBLE);
			leixing_anniu.setText("临时调整（期限）");
			TZLX = "2";
			leixing_kuang.setVisibility(View.GONE);
			break;
		case R.id.kehubianhao_anniu: // 客户编号
			// The picker gets "FDJ_ID" = "9". Its answer arrives in onActivityResult under request
			// code 111.
			Intent intent = new Intent();
			intent.putExtra("FDJ_ID", "9");
			intent.setClass(this, KeHuBianHao.class);
			startActivityForResult(intent, 111);
			break;
		case R.id.fukuantiaojian_anniu: // 付款条件
			if (fukuantiaojian_kuang.getVisibility() == View.GONE) {
				fukuantiaojian_kuang.setVisibility(View.VISIBLE);
			} else {
				fukuantiaojian_kuang.setVisibility(View.GONE);
			}
			// The list is fetched on every tap, whether the panel was just opened or closed.
			// XianShi clears old rows first, so repeated taps do not stack duplicates.
			getqiandaolist();
			break;
		case R.id.xinyongjibie_anniu: // 信用级别
			if (xinyongjibie_kuang.getVisibility() == View.GONE) {
				xinyongjibie_kuang.setVisibility(View.VISIBLE);
			} else {
				xinyongjibie_kuang.setVisibility(View.GONE);
			}
			// Same refetch-on-every-tap behaviour as the payment-term panel, rebuilt by XianShi2.
			getxinyongjibielist();
			break;
		case R.id.xinyongkongzhi: // 信用控制
			if (xinyongkongzhi_kuang.getVisibility() == View.GONE) {
				xinyongkongzhi_kuang.setVisibility(View.VISIBLE);
			} else {
				xinyongkongzhi_kuang.setVisibility(View.GONE);
			}
			break;
		case R.id.xyzi_1: // 限制 0
			xinyongkongzhi.setText("限制");
			XYKZXZ = "0";
			xinyongkongzhi_kuang.setVisibility(View.GONE);
			break;
		case R.id.xyzi_2: // 仅有提示 1
			xinyongkongzhi.setText("仅有提示");
			XYKZXZ = "1";
			xinyongkongzhi_kuang.setVisibility(View.GONE);
			break;
		case R.id.xyzi_3: // 不限制 2
			xinyongkongzhi.setText("不限制");
			XYKZXZ = "2";
			xinyongkongzhi_kuang.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	/**
	 * Raw stop-sale and stop-use flags from the loaded record, used only to set the two
	 * checkboxes.
	 */
	String GX1 = "", GX2 = "";

	// 修改页面详情
	private void get_XiangQing() {
		KeHuXinYongShenQing_XQ1 xq = new KeHuXinYongShenQing_XQ1(getToKen(),
				DocNo);
		new NewSender().send(xq, new RequestListener<KeHuXinYongShenQing_XQ>() {
			@Override
			public void onReceived(
					final BaseResultEntity<KeHuXinYongShenQing_XQ> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// The details request returns one record, read with getRespSingResult
						// rather than as a list.
						xiangqing_get = result.getRespSingResult();

						riqi.setText(xiangqing_get.getTrnDate());
						danjubianhao.setText(xiangqing_get.getDocNo());
						kehubianhao_anniu.setText(xiangqing_get.getCusNo());
						kehumingcheng.setText(xiangqing_get.getCusName());
						leixing_anniu.setText(xiangqing_get.getLblType());
						// Only the type code and label are restored here. The visibility of
						// xinyong_k4 and xinyong_k0 stays as laid out until a type row is tapped.
						TZLX = xiangqing_get.getType();
						xinyongedu.setText(xiangqing_get.getCreditAmt());
						xinyongkongzhi.setText(xiangqing_get
								.getLblCreditTypeName());
						XYKZXZ = xiangqing_get.getCreditType();
						GX1 = xiangqing_get.getIfStopSale();
						GX2 = xiangqing_get.getIfStopUse();
						// setChecked fires the listener only when the state changes, so TZCH is
						// also assigned directly. Any value other than "0", such as "1", counts as
						// checked.
						if (GX1.equals("0")) {
							gouxuan1.setChecked(false);
							TZCH = "0";
						} else {
							gouxuan1.setChecked(true);
							TZCH = "1";
						}
						// Same rule for the stop-use flag and TZSY.
						if (GX2.equals("0")) {
							gouxuan2.setChecked(false);
							TZSY = "0";
						} else {
							gouxuan2.setChecked(true);
							TZSY = "1";
						}

						xinyongqixian
								.setText(xiangqing_get.getCreditDays());
						fukuantiaojian_anniu.setText(xiangqing_get
								.getPayterms());
						// Pairs the shown payment-term text with its number, so a save without
						// reopening the panel keeps the loaded term.
						FKPD_ID = xiangqing_get.getPayNo();
						xinyongjibie_anniu.setText(xiangqing_get.getAllName());
						XYJB_ID = xiangqing_get.getSQXYJB();
						beizhu.setText(xiangqing_get.getMemo());
						riqi1.setText(xiangqing_get
								.getAddCreditAmtDate());
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> request) {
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

	// 付款条件 返回结果 列表
	private void getqiandaolist() {
		FuKuanTiaoJian1 jian = new FuKuanTiaoJian1(getToKen());
		new NewSender().send(jian, new RequestListener<FuKuanTiaoJian>() {
			@Override
			public void onReceived(
					final BaseResultEntity<FuKuanTiaoJian> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// Replaces the whole list with the response, cast to ArrayList, before the
						// panel rows are rebuilt from it.
						fukuantiaojian = (ArrayList<FuKuanTiaoJian>) result
								.getRespResult();
						XianShi();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> request) {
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

	// 付款条件 结果展示到 手机客户端
	private void XianShi() {
		// Clears the rows from the previous fetch so the panel holds exactly one row per entry in
		// the current list.
		fukuantiaojian_kuang.removeAllViews();
		for (int i = 0; i < fukuantiaojian.size(); i++) {
			final FuKuanTiaoJian entity_mb = fukuantiaojian.get(i);
			View view = LayoutInflater.from(this).inflate(
					R.layout.fukuantiaojian_item, null);
			TextView fukuan_zi = (TextView) view.findViewById(R.id.fukuan_zi);
			fukuan_zi.setText(entity_mb.getPayTerms());

			fukuantiaojian_kuang.addView(view);

			// entity_mb is captured per row, so each tap stores that row's own number and label
			// and then closes the panel.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FKPD_ID = entity_mb.getPayNo();
					fukuantiaojian_anniu.setText(entity_mb.getPayTerms());
					fukuantiaojian_kuang.setVisibility(View.GONE);
				}
			});
		}
	}

	// 获取 信用级别 列表
	private void getxinyongjibielist() {
		XinYongJiBie1 bie = new XinYongJiBie1(getToKen());
		new NewSender().send(bie, new RequestListener<XinYongJiBie>() {
			@Override
			public void onReceived(final BaseResultEntity<XinYongJiBie> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						xinyongjibie = (ArrayList<XinYongJiBie>) result
								.getRespResult();
						XianShi2();
					}
				});
			}

			@Override
			public void onError(final Exception e, IRequest<?> request) {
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

	// 信用级别 展示
	private void XianShi2() {
		xinyongjibie_kuang.removeAllViews();
		for (int i = 0; i < xinyongjibie.size(); i++) {
			final XinYongJiBie entity_mb = xinyongjibie.get(i);
			View view = LayoutInflater.from(this).inflate(
					R.layout.fukuantiaojian_item, null);
			// Reuses the payment-term row layout and its fukuan_zi text view for credit levels.
			TextView fukuan_zi = (TextView) view.findViewById(R.id.fukuan_zi);
			fukuan_zi.setText(entity_mb.getAllName());

			xinyongjibie_kuang.addView(view);

			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stores the sequence number, which BaoCun writes as SQXYJB, while the field
					// shows the level's full name.
					XYJB_ID = entity_mb.getSeqNo();
					xinyongjibie_anniu.setText(entity_mb.getAllName());
					xinyongjibie_kuang.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match: 111 is the request sent for the customer field, and 222 is the
		// result code the picker is expected to return. Any other result, such as a cancel, leaves
		// the form unchanged.
		if (requestCode == 111 && resultCode == 222) {
			KHBH_ID = data.getStringExtra("KHBH_ID");
			KHBH_ED = data.getStringExtra("KHBH_ED");
			KHBH_MC = data.getStringExtra("KHBH_MC");
			kehubianhao_anniu.setText(KHBH_ID);
			// Picking a customer overwrites the credit amount with that customer's amount,
			// replacing the value loaded from the record.
			xinyongedu.setText(KHBH_ED);
			kehumingcheng.setText(KHBH_MC);
		}
	}

	// 转义 XML 属性值中的特殊字符
	private static String escapeXml(String value) {
		// "&" must be replaced first. Otherwise the "&" inside the entities added by the later
		// replacements would be escaped again. For example, "<" would become "&amp;lt;" instead of
		// "&lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("'", "&apos;")
				.replace("\"", "&quot;");
	}

	// 保存
	private void BaoCun() {


		// Builds one self-closing cuscreditapplym element inside root, with every attribute in
		// single quotes. escapeXml encodes the apostrophe, so text such as O'Neil becomes
		// O&apos;Neil and cannot end an attribute early.
		String str = "<root><cuscreditapplym docno='"
				+ escapeXml(danjubianhao.getText().toString());//单据编号
		str += "' trndate='" + escapeXml(riqi.getText().toString());//日期
		str += "' staffno='" + getStaffno();//员工编号
		// Closes staffno, writes an empty accperiod attribute and opens cusno in a single
		// concatenation.
		str += "' accperiod=''" + " cusno='"
				+ escapeXml(kehubianhao_anniu.getText().toString());//客户编号
		str += "' creditamt='" + escapeXml(xinyongedu.getText().toString());//信用额度
		// The date from the date dialog, in the year-month-day form built there, or the loaded
		// value if the dialog was never used.
		str += "' AddCreditAmtDate='" + escapeXml(riqi1.getText().toString());
		// TZCH and TZSY stay "" until the details load or a checkbox fires its listener. Loading
		// the details sets them along with the boxes, so they hold "0" or "1" by the time the
		// user saves.
		str += "' ifstopsale='" + TZCH;//是否停止销售
		str += "' ifstopuse='" + TZSY;//是否停止使用
		str += "' payno='" + FKPD_ID;//付款编号
		str += "' credittype='" + XYKZXZ;//信用控制限制
		str += "' memo='" + escapeXml(beizhu.getText().toString());//备注
		// Always the constant 2 on this screen.
		str += "' flag='" + 2;//标记
		str += "' Type='" + TZLX;//类型
		str += "' creditdays='" + escapeXml(xinyongqixian.getText().toString());//信用期限
		// XYJB is always sent empty; the chosen level goes only into SQXYJB on the next line.
		str += "' XYJB='";
		str += "' SQXYJB='" + XYJB_ID + "'/></root>";//申请信用级别
		// The request carries the login token and the finished XML string.
		KuHuXinYongShenQing_XinZeng1 zeng = new KuHuXinYongShenQing_XinZeng1(
				getToKen(), str);
		new NewSender().send(zeng, new RequestListener<BaseEntity>() {
			@Override
			public void onReceived(final BaseResultEntity<BaseEntity> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// On success the activity closes with a toast. On error it stays open and
						// shows the message, so the user's edits are kept for another try.
						baocun = (ArrayList<BaseEntity>) result.getRespResult();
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
						dialog.dismiss();
						showToast(e.getMessage());
					}
				});
			}
		});
	}
}
