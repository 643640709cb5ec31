/*
 * Lists the staff member's forms and lets them filter the list by category or by name. The list is
 * fetched on create and again on each search, sending the token, staff number, chosen category
 * code and name text. A category choice sets the code without refetching, and the list changes
 * only when a search button is pressed. Tapping a listed form opens W_BiaoDan_Erye with that form
 * attached.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.network.W_biaoDan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.ArrayList;

public class W_BiaoDan extends BaseActivity implements View.OnClickListener {

	private ImageView fanhui_;
	private ArrayList<W_biaoDan> w_biaoDen;

	private EditText leibie_anniu;
	private Button leibie_chazhao_anniu;
	private LinearLayout leibie_kuang;
	private TextView leibie_1;
	private TextView leibie_2;
	private TextView leibie_3;
	private TextView leibie_4;
	private TextView leibie_5;
	private TextView leibie_6;
	private TextView leibie_7;

	private LinearLayout biaodan_xianshikuang;// 表单列表

	private EditText mingcheng_edt;// 表单

	private Button mingcheng_chaozhao_anniu;// 查找表单

	/**
	 * Holds the category code sent with each fetch. It is empty until a category is picked and is
	 * reset to empty by the clear entry.
	 */
	private String XunZeLeiXing = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.w_biaodan);
		w_biaoDen = new ArrayList<W_biaoDan>();
		initview();
		// The first fetch runs with an empty category and the name box as the layout left it.
		Getwodebiaodan();
	}

	/**
	 * 初始化加载
	 * 
	 */
	private void initview() {

		biaodan_xianshikuang = (LinearLayout) findViewById(R.id.biaodan_xianshikuang);

		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);

		leibie_anniu = (EditText) findViewById(R.id.leibie_anniu);
		leibie_anniu.setOnClickListener(this);

		leibie_chazhao_anniu = (Button) findViewById(R.id.leibie_chazhao_anniu);
		leibie_chazhao_anniu.setOnClickListener(this);

		leibie_kuang = (LinearLayout) findViewById(R.id.leibie_kuang);
		leibie_1 = (TextView) findViewById(R.id.leibie_1);
		leibie_1.setOnClickListener(this);
		leibie_2 = (TextView) findViewById(R.id.leibie_2);
		leibie_2.setOnClickListener(this);
		leibie_3 = (TextView) findViewById(R.id.leibie_3);
		leibie_3.setOnClickListener(this);
		leibie_4 = (TextView) findViewById(R.id.leibie_4);
		leibie_4.setOnClickListener(this);
		leibie_5 = (TextView) findViewById(R.id.leibie_5);
		leibie_5.setOnClickListener(this);
		leibie_6 = (TextView) findViewById(R.id.leibie_6);
		leibie_6.setOnClickListener(this);
		leibie_7 = (TextView) findViewById(R.id.leibie_7);
		leibie_7.setOnClickListener(this);

		mingcheng_edt = (EditText) findViewById(R.id.mingcheng_edt);

		mingcheng_chaozhao_anniu = (Button) findViewById(R.id.mingcheng_chaozhao_anniu);
		mingcheng_chaozhao_anniu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui_:
			this.finish();
			break;
		case R.id.leibie_anniu:// 列表按钮
			// Tapping the category box toggles the dropdown of category entries.
			if (leibie_kuang.getVisibility() == View.VISIBLE) {
				leibie_kuang.setVisibility(View.GONE);
			} else {
				leibie_kuang.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.leibie_chazhao_anniu:// 列表选择查找
			// Clearing here empties the list while the request runs. XianShibd clears it again
			// before filling it.
			biaodan_xianshikuang.removeAllViews();
			Getwodebiaodan();
			break;
		case R.id.leibie_1:// 列表选择查找--清空类别
			leibie_anniu.setText("");
			// Choosing an entry sets the label and code and closes the dropdown. The list is not
			// fetched again until a search button is pressed.
			XunZeLeiXing = "";
			leibie_kuang.setVisibility(View.GONE);
			break;
		case R.id.leibie_2:// 列表选择查找--财务类
			leibie_anniu.setText("财务类");
			XunZeLeiXing = "001";
			leibie_kuang.setVisibility(View.GONE);
			break;
		case R.id.leibie_3:// 列表选择查找--销售类
			leibie_anniu.setText("销售类");
			XunZeLeiXing = "002";
			leibie_kuang.setVisibility(View.GONE);
			break;
		case R.id.leibie_4:// 列表选择查找--行政类
			leibie_anniu.setText("行政类");
			XunZeLeiXing = "003";
			leibie_kuang.setVisibility(View.GONE);
			break;
		case R.id.leibie_5:// 列表选择查找--系统类
			leibie_anniu.setText("系统类");
			XunZeLeiXing = "005";
			leibie_kuang.setVisibility(View.GONE);
			break;
		case R.id.leibie_6:// 列表选择查找--人事类
			leibie_anniu.setText("人事类");
			XunZeLeiXing = "006";
			leibie_kuang.setVisibility(View.GONE);
			break;
		case R.id.leibie_7:// 列表选择查找--其他
			leibie_anniu.setText("其他");
			// The code for this last entry is "004", which comes before the codes for the fifth
			// and sixth entries, so the codes do not follow list order.
			XunZeLeiXing = "004";
			leibie_kuang.setVisibility(View.GONE);
			break;
		case R.id.mingcheng_chaozhao_anniu:// 表单查找
			// A name search needs a non-empty name. A category search sends whatever the name box
			// holds, including empty text.
			if (ValidateUtil.isNull(mingcheng_edt.getText().toString())) {
				showToast("表单名称不能为空");
			}else{
				biaodan_xianshikuang.removeAllViews();
				Getwodebiaodan();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取我的表单
	 * 
	 */
	private void Getwodebiaodan() {
		// Both search buttons share this request, so the category and the name are always sent
		// together as filters.
		W_biaoDan1 request = new W_biaoDan1(getToKen(), getStaffno(),
				XunZeLeiXing, mingcheng_edt.getText().toString());
		new NewSender().send(request, new RequestListener<W_biaoDan>() {
			@Override
			public void onReceived(
					final BaseResultEntity<W_biaoDan> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// The reply list replaces the old one before the rows are rebuilt.
						w_biaoDen = (ArrayList<W_biaoDan>) result
								.getRespResult();
						XianShibd();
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
	 * 显示表单列表
	 * 
	 */
	private void XianShibd() {
		// The list is rebuilt from scratch, with one inflated row per form showing its form name.
		biaodan_xianshikuang.removeAllViews();
		for (int i = 0; i < w_biaoDen.size(); i++) {
			final W_biaoDan entity1 = w_biaoDen.get(i);
			View view1 = LayoutInflater.from(W_BiaoDan.this).inflate(
					R.layout.biaodan_suipian_2, null);

			TextView biaoti_text1 = (TextView) view1
					.findViewById(R.id.biaoti_text1);
			biaoti_text1.setText(entity1.getFormName());

			biaodan_xianshikuang.addView(view1);

			// The form is captured in a final local for this row, so each tap sends its own form
			// as the extra "entity1".
			view1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(W_BiaoDan.this, W_BiaoDan_Erye.class);
					intent.putExtra("entity1", entity1);
					startActivity(intent);
				}
			});

		}

	}
}
