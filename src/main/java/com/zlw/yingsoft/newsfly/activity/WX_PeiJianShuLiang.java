/*
 * Lists the parts of one repair order, identified by the intent extra CD1, with editable used
 * quantity, price, write-off quantity and reason. On create it reads the intent, builds the views
 * and fetches the part rows through NewSender_CRM, showing a progress dialog until the reply
 * arrives. Each row's edit boxes are kept in liste_sp, and the settlement, total and save actions
 * read them from there. The update-fee and save actions send requests and close the screen when
 * they succeed. Callbacks hand their view work to MyPost.post as Runnables.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.DWX_GXFY;
import com.zlw.yingsoft.newsfly.entity.DWX_ZB;
import com.zlw.yingsoft.newsfly.entity.PeiJianHaoCai_SPJiHe;
import com.zlw.yingsoft.newsfly.entity.WX_SLBC;
import com.zlw.yingsoft.newsfly.network.DWX_GXFY1;
import com.zlw.yingsoft.newsfly.network.DWX_ZB1;
import com.zlw.yingsoft.newsfly.network.WX_SLBC1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class WX_PeiJianShuLiang extends BaseActivity implements View.OnClickListener {

	private ImageView fanhui_;
	/**
	 * CD1 is sent as the order number in each request. CD13 is the starting fee text. DQJL is
	 * compared with the current staff number to decide whether editing controls are shown.
	 */
	private String CD1 = "";// 单号
	private String CD13 = "";
	private String CD14 = "";
	private String DQJL = "";
	private ProgressDialog dialog;
	private LinearLayout shuju_lste;

	private EditText edt_gxfy; // 更新费用
	private Button gxfy_anniu; // 更新按钮
	private Button js_anniu; // 结算按钮
	private Button zfy_anniu; // 总费用按钮
	private Button bc_anniu; // 保存按钮
	private LinearLayout xx1;

	private TextView xianshi_fei; // 结算费用
	private TextView zongfeiyong_zi; // 总费用金额，总显示金额

	/**
	 * Replaced as a whole by the fetch reply. It is read only while building rows.
	 */
	private ArrayList<DWX_ZB> zibiao;// 配件字表
	private ArrayList<WX_SLBC> baocun;// 保存
	private ArrayList<DWX_GXFY> gengxinfeiyong;// 更新费用

	/**
	 * Holds one entry per displayed row, in row order. Settlement and save loop over it, so it
	 * must stay in step with the views in shuju_lste.
	 */
	private ArrayList<PeiJianHaoCai_SPJiHe> liste_sp;// 配件字表集合

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wx_peijianshuliang_layout);
		CD1 = getIntent().getStringExtra("CD1");
		CD13 = getIntent().getStringExtra("CD13");
		CD14 = getIntent().getStringExtra("CD14");
		DQJL = getIntent().getStringExtra("DQJL");
		zibiao = new ArrayList<DWX_ZB>();
		baocun = new ArrayList<WX_SLBC>();
		gengxinfeiyong = new ArrayList<DWX_GXFY>();
		liste_sp = new ArrayList<PeiJianHaoCai_SPJiHe>();
		initview();
		GetZB();
	}

	/**
	 * 初始化加载
	 * 
	 */
	private void initview() {
		// Created here but shown only in GetZB, so initview must run before GetZB.
		dialog = ProgressDialog.showDialog(this);

		// CD13 is parsed as a double and then truncated toward zero, so "120.75" fills the fee box
		// with "120". It must be numeric text.
		int i = (int) Double.parseDouble(CD13);

		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);

		shuju_lste = (LinearLayout) findViewById(R.id.shuju_lste);
		xx1 = (LinearLayout) findViewById(R.id.xx1);

		edt_gxfy = (EditText) findViewById(R.id.edt_gxfy);
		edt_gxfy.setText(i + "");
		gxfy_anniu = (Button) findViewById(R.id.gxfy_anniu);
		gxfy_anniu.setOnClickListener(this);
		bc_anniu = (Button) findViewById(R.id.bc_anniu);
		bc_anniu.setOnClickListener(this);

		xianshi_fei = (TextView) findViewById(R.id.xianshi_fei);

		js_anniu = (Button) findViewById(R.id.js_anniu);
		js_anniu.setOnClickListener(this);

		zongfeiyong_zi = (TextView) findViewById(R.id.zongfeiyong_zi);
		zfy_anniu = (Button) findViewById(R.id.zfy_anniu);
		zfy_anniu.setOnClickListener(this);

		// When the current staff number differs from DQJL, the update-fee and save buttons and the
		// xx1 section are hidden. Settlement and total stay usable.
		if (!DQJL.equals(getStaffno())) {
			gxfy_anniu.setVisibility(View.GONE);
			bc_anniu.setVisibility(View.GONE);
			xx1.setVisibility(View.GONE);
		}
	}

	/**
	 * 点击事件
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui_:
			this.finish();
			break;
		case R.id.gxfy_anniu:// 更新费用
			SET_GXfy();
			break;
		case R.id.js_anniu:// 结算按钮
			// Sums Edt1 × Edt2 (zb5 × zb6) over all rows, with an empty box counted as 0. For
			// example, 3×25 + 2×10 = 95, and 1.5×25 = 37.5. Text that is no number shows a
			// message and leaves the total as it was.
			BigDecimal js = BigDecimal.ZERO;
			for (int i = 0; i < liste_sp.size(); i++) {
				String ck, sl;
				if (ValidateUtil.isNull(liste_sp.get(i).getEdt1().getText()
						.toString())) {
					ck = "0";
				} else {
					ck = liste_sp.get(i).getEdt1().getText().toString();
				}
				if (ValidateUtil.isNull(liste_sp.get(i).getEdt2().getText()
						.toString())) {
					sl = "0";
				} else {
					sl = liste_sp.get(i).getEdt2().getText().toString();
				}
				try {
					js = js.add(new BigDecimal(ck).multiply(new BigDecimal(sl)));
				} catch (NumberFormatException e) {
					showToast("数量或单价格式不正确！");
					return;
				}
			}
			xianshi_fei.setText(js.stripTrailingZeros().toPlainString());
			break;
		// Adds the fee box to whatever settlement text is shown now, e.g. 120 + 95 = 215. Press
		// settlement first, or an old or empty value (taken as 0) is used. A fee that is no number
		// shows a message.
		case R.id.zfy_anniu:// 总费用
			BigDecimal jine;
			BigDecimal fy, fei1;
			if (ValidateUtil.isNull(edt_gxfy.getText().toString())) {
				fy = BigDecimal.ZERO;
			} else {
				try {
					fy = new BigDecimal(edt_gxfy.getText().toString());
				} catch (NumberFormatException e) {
					showToast("金额格式不正确！");
					return;
				}
			}
			if (ValidateUtil.isNull(xianshi_fei.getText().toString())) {
				fei1 = BigDecimal.ZERO;
			} else {
				// This text is normally written by the settlement case as a plain number, so it is
				// parsed without a catch.
				fei1 = new BigDecimal(xianshi_fei.getText().toString());
			}
			jine = fei1.add(fy);
			zongfeiyong_zi.setText(jine.stripTrailingZeros().toPlainString());
			break;
		case R.id.bc_anniu:// 保存
			SETbc();
			break;
		default:
			break;
		}
	}

	/**
	 * 拿到零件字表
	 * 
	 */
	private void GetZB() {
		// Sends the staff number, the order number and two fixed string arguments. The dialog is
		// dismissed on both reply and error.
		dialog.show();
		DWX_ZB1 request = new DWX_ZB1(getStaffno(),
				CD1, "1", "999");
		new NewSender_CRM().send(request, new RequestListener<DWX_ZB>() {
			@Override
			public void onReceived(final BaseResultEntity<DWX_ZB> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						// The reply list replaces zibiao, and the rows are rebuilt from it.
						zibiao = (ArrayList<DWX_ZB>) result.getRespResult();
						LieBiaoXianShi();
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

	/**
	 * 列表显示
	 * 
	 */
	private void LieBiaoXianShi() {
		// Clears the old row views but not liste_sp. Rows are built once, from the single fetch in
		// onCreate.
		shuju_lste.removeAllViews();
		for (int i = 0; i < zibiao.size(); i++) {
			final DWX_ZB data = zibiao.get(i);
			PeiJianHaoCai_SPJiHe beneng = new PeiJianHaoCai_SPJiHe();
			View view1 = LayoutInflater.from(WX_PeiJianShuLiang.this).inflate(
					R.layout.zibiaoshuju_shuliang, null);

			TextView zb1, zb2, zb3, zb4;
			EditText zb5, zb6, zb7, zb8;
			zb1 = (TextView) view1.findViewById(R.id.zb1);
			zb2 = (TextView) view1.findViewById(R.id.zb2);
			zb3 = (TextView) view1.findViewById(R.id.zb3);
			zb4 = (TextView) view1.findViewById(R.id.zb4);
			zb5 = (EditText) view1.findViewById(R.id.zb5);
			zb6 = (EditText) view1.findViewById(R.id.zb6);
			zb7 = (EditText) view1.findViewById(R.id.zb7);
			zb8 = (EditText) view1.findViewById(R.id.zb8);

			zb1.setText(data.getStkNo());
			zb2.setText(data.getStkName());
			zb3.setText(data.getSpec());
			// Strips a trailing ".0" or ".00" so that a value like "5.0" shows as "5".
			zb4.setText(data.getQty().replaceAll("\\.0+$", ""));
			// The regex drops only a dot followed by zeros at the end. "5.00" becomes "5", while
			// "5.50" is left unchanged.
			zb5.setText(data.getUseQty().replaceAll("\\.0+$", ""));
			zb6.setText(data.getPrice().replaceAll("\\.0+$", ""));
			// An empty write-off quantity or reason shows as a blank box.
			if (ValidateUtil.isNull(data.getHXQty())) {
				zb7.setText("");
			} else {
				zb7.setText(data.getHXQty());
			}
			if (ValidateUtil.isNull(data.getHXReason())) {
				zb8.setText("");
			} else {
				zb8.setText(data.getHXReason());
			}

			// Edt1 is the used-quantity box (zb5) and Edt2 is the price box (zb6). Jcsl and Bh are
			// the read-only quantity and part-number labels, and save reads all six.
			beneng.setEdt1(zb5);
			beneng.setEdt2(zb6);
			beneng.setHXQty(zb7);
			beneng.setHXReason(zb8);
			beneng.setJcsl(zb4);
			beneng.setBh(zb1);

			liste_sp.add(beneng);
			shuju_lste.addView(view1);
		}
	}

	/**
	 * 转义XML属性值中的特殊字符
	 * 
	 */
	private static String escapeXml(String s) {
		// The ampersand is replaced first so that the entities added afterwards are not escaped
		// again. For example "a<b" becomes "a&lt;b". Quotes are escaped because the values go
		// inside quoted attributes.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "&apos;").replace("\"", "&quot;");
	}

	/**
	 * 保存
	 * 
	 */
	private void SETbc() {

		String hx, sl, dh, bh, jcsl, use, jg, xla;
		String xml = "";

		// Builds one DataM element per row. Empty used quantity, price or write-off quantity are
		// sent as "0", while the reason is sent as typed, even when empty.
		for (int i = 0; i < liste_sp.size(); i++) {
			if (ValidateUtil.isNull(liste_sp.get(i).getEdt1().getText()
					.toString())) {
				sl = "0";
			} else {
				sl = liste_sp.get(i).getEdt1().getText().toString();
			}
			if (ValidateUtil.isNull(liste_sp.get(i).getEdt2().getText()
					.toString())) {
				jg = "0";
			} else {
				jg = liste_sp.get(i).getEdt2().getText().toString();
			}
			if (ValidateUtil.isNull(liste_sp.get(i).getHXQty().getText()
					.toString())) {
				xla = "0";
			} else {
				xla = liste_sp.get(i).getHXQty().getText().toString();
			}
			dh = CD1;
			bh = liste_sp.get(i).getBh().getText().toString();
			jcsl = liste_sp.get(i).getJcsl().getText().toString();
			use = sl;
			hx = xla;
			// xla=核销数量
			xml += "<DataM DocNo='" + dh + "' StkNo='" + escapeXml(bh) + "' Qty='" + escapeXml(jcsl)
					+ "' UseQty='" + escapeXml(use) + "' Price='" + escapeXml(jg) + "' HXQty='" + escapeXml(hx)
					+ "' HXReason='"
					+ escapeXml(liste_sp.get(i).getHXReason().getText().toString())
					+ "'></DataM>";
		}

		// With no rows the request carries "<root></root>".
		String xmlstring = "<root>" + xml + "</root>";

		WX_SLBC1 request = new WX_SLBC1(xmlstring);
		new NewSender_CRM().send(request, new RequestListener<WX_SLBC>() {
			@Override
			public void onReceived(
					final BaseResultEntity<WX_SLBC> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// The reply is stored and the screen is closed. Nothing here reads baocun
						// later.
						baocun = (ArrayList<WX_SLBC>) result
								.getRespResult();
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

	/**
	 * 更新费用
	 * 
	 */
	private void SET_GXfy() {

		// An empty fee box is written back as "0", so both the request and the screen show 0.
		if (ValidateUtil.isNull(edt_gxfy.getText().toString())) {
			edt_gxfy.setText("0");
		}

		DWX_GXFY1 request = new DWX_GXFY1(CD1, edt_gxfy.getText()
				.toString());
		new NewSender_CRM().send(request, new RequestListener<DWX_GXFY>() {
			@Override
			public void onReceived(
					final BaseResultEntity<DWX_GXFY> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						gengxinfeiyong = (ArrayList<DWX_GXFY>) result
								.getRespResult();
						showToast("更新费用成功");
						// A successful update closes the screen, just as saving does.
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
