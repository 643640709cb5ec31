/*
 * Lets the user tick any number of staff members and returns them together to the screen that
 * opened it. onCreate reads FDJ_ID1 and fetches departments with an empty LIE_ID. Tapping a
 * department stores its number and fetches again. The search button queries staff by LIE_ID and
 * the typed number and name. Each staff row has a checkbox whose listener adds or removes that
 * person's number and name in FANHUI_ID and FANHUI_MZ. Only the confirm button returns them, as
 * two list extras with result code 22 and FDJ_ID1.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.XZRCRW_CYRYHQ;
import com.zlw.yingsoft.newsfly.entity.XZRCRW_CYRYHQ_ER1;
import com.zlw.yingsoft.newsfly.network.XZRCRW_CYRYHQ1;
import com.zlw.yingsoft.newsfly.network.XZRCRW_CYRYHQ_ER1_1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;

import java.util.ArrayList;

/**
 * 参与人弹出窗(多选)
 */
public class XinZengXianSuo_FDJ extends BaseActivity implements View.OnClickListener {

	private ProgressDialog doalog;

	private ImageView yglb_fh;// 返回
	private EditText ygbh;// 员工编号
	private EditText ygmc;// 员工名称
	private TextView bm;// 部门
	private LinearLayout bm_anniu;// 选择部门按钮
	private LinearLayout list; // 部门存放处
	private LinearLayout list2; // 人员存放处
	private TextView cz_anniu;// 查找按钮

	private Button queren_an;// 确认按钮

	private ArrayList<XZRCRW_CYRYHQ> yuangonghuoqu = new ArrayList<XZRCRW_CYRYHQ>();
	private String LIE_ID = "";// 记录部门ID
	private ArrayList<XZRCRW_CYRYHQ_ER1> yuangonghuoqu2 = new ArrayList<XZRCRW_CYRYHQ_ER1>();
	/**
	 * Hold only the person whose checkbox changed most recently; the checkbox listener uses them
	 * at once to update the two lists.
	 */
	private String LIE_ID_M = "";// 记录参与人员名字
	private String LIE_ID_ID = "";// 记录参与人员ID
	private String FDJ_ID1 = "";// 返回识别符
	private int ERWEIMA_ANHAO = 22;// 返回识别码
	// 保存多选参与人员返回信息
	private ArrayList<String> FANHUI_ID = new ArrayList<String>();// 记录参与人员ID
	private ArrayList<String> FANHUI_MZ = new ArrayList<String>();// 记录参与人员名字

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		FDJ_ID1 = intent.getStringExtra("FDJ_ID1");
		setContentView(R.layout.cyr1_layout);
		// Must follow initview, which creates the dialog GetRY shows and finds the list view
		// XianShi fills.
		initview();
		GetRY();// 获取部门信息
	}

	private void initview() {

		doalog = ProgressDialog.showDialog(this);

		yglb_fh = (ImageView) findViewById(R.id.yglb_fh);
		yglb_fh.setOnClickListener(this);
		ygbh = (EditText) findViewById(R.id.ygbh);
		ygmc = (EditText) findViewById(R.id.ygmc);
		bm = (TextView) findViewById(R.id.bm);
		bm.setOnClickListener(this);
		bm_anniu = (LinearLayout) findViewById(R.id.bm_anniu);
		bm_anniu.setOnClickListener(this);
		list = (LinearLayout) findViewById(R.id.list);
		list2 = (LinearLayout) findViewById(R.id.list2);
		cz_anniu = (TextView) findViewById(R.id.cz_anniu);
		cz_anniu.setOnClickListener(this);
		queren_an = (Button) findViewById(R.id.queren_an);
		queren_an.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yglb_fh:
			finish();
			break;
		case R.id.bm:// 点击显示部门列表
			if (list.getVisibility() == View.VISIBLE) {
				list.setVisibility(View.GONE);
			} else {
				list.setVisibility(View.VISIBLE);
			}
			// Resetting LIE_ID fetches the list with no group chosen, and the next search then
			// sends an empty department number.
			LIE_ID = "";
			GetRY();// 获取部门信息
			break;
		case R.id.cz_anniu:
			list.setVisibility(View.GONE);
			GetRY2();// 获取人员信息
			break;
		// If nothing is ticked, confirm returns two empty lists rather than nulls.
		case R.id.queren_an:
			Intent intent = new Intent();
			// An ArrayList<String> here takes the Serializable overload of putExtra, so the caller
			// must read it back as a Serializable extra.
			intent.putExtra("FANHUI_ID", FANHUI_ID);
			intent.putExtra("FANHUI_MZ", FANHUI_MZ);
			intent.putExtra("FDJ_ID1", FDJ_ID1);
			XinZengXianSuo_FDJ.this.setResult(ERWEIMA_ANHAO, intent);
			finish();
			break;
		}
	}

	// 获取数据(可查找到人员得部门)
	private void GetRY() {
		doalog.show();
		// An empty LIE_ID requests the starting list; a number from a tapped row requests that
		// group's list.
		XZRCRW_CYRYHQ1 cyryhq = new XZRCRW_CYRYHQ1(LIE_ID);
		new NewSender_CRM().send(cyryhq,new RequestListener<XZRCRW_CYRYHQ>() {
					@Override
					public void onReceived(BaseResultEntity<XZRCRW_CYRYHQ> result,IRequest<?> request) {
						MyPost.post(new Runnable() {
							@Override
							public void run() {
								yuangonghuoqu = (ArrayList<XZRCRW_CYRYHQ>) result.getRespResult();
								doalog.dismiss();
								XianShi();// 加载数据
							}
						});
					}

					@Override
					public void onError(final Exception e, IRequest<?> request) {
						MyPost.post(new Runnable() {
							@Override
							public void run() {
								// On error the progress dialog is dismissed and a toast is shown.
								doalog.dismiss();
								showToast(e.getMessage());
							}
						});
					}
				});
	}

	private void XianShi() {
		// Cleared first because every fetch rebuilds the whole list.
		list.removeAllViews();
		for (int i = 0; i < yuangonghuoqu.size(); i++) {
			final XZRCRW_CYRYHQ entity = yuangonghuoqu.get(i);
			View renyuanlb = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao_suipian, null);
			TextView zi = (TextView) renyuanlb.findViewById(R.id.zi);
			zi.setText(entity.getGroupName());
			list.addView(renyuanlb);
			renyuanlb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The chosen group number also limits the next staff search made with the
					// search button.
					LIE_ID = entity.getGroupNo();
					bm.setText(entity.getGroupName());
					GetRY();// 按所选部门重新加载部门列表
				}
			});
		}
	}

	// 获取数据(根据部门ID获取人员得详细信息)
	private void GetRY2() {
		doalog.show();
		// The department may be empty; the typed number and name are sent exactly as entered.
		XZRCRW_CYRYHQ_ER1_1 er1_ = new XZRCRW_CYRYHQ_ER1_1(LIE_ID, getStaffno(), ygbh.getText().toString(),
				ygmc.getText().toString());
		new NewSender_CRM().send(er1_,new RequestListener<XZRCRW_CYRYHQ_ER1>() {
					@Override
					public void onReceived(BaseResultEntity<XZRCRW_CYRYHQ_ER1> result,IRequest<?> request) {
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								yuangonghuoqu2 = (ArrayList<XZRCRW_CYRYHQ_ER1>) result.getRespResult();
								doalog.dismiss();
								XianShi2();// 加载数据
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

	private void XianShi2() {
		list2.removeAllViews();
		for (int i = 0; i < yuangonghuoqu2.size(); i++) {
			final XZRCRW_CYRYHQ_ER1 entity = yuangonghuoqu2.get(i);
			// This row layout holds the xuanze checkbox used for multiple choice; the
			// single-choice screen's row layout has no checkbox.
			View cyrylb = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao2_suipian, null);
			TextView ry1 = (TextView) cyrylb.findViewById(R.id.ry1);
			TextView ry2 = (TextView) cyrylb.findViewById(R.id.ry2);
			TextView ry3 = (TextView) cyrylb.findViewById(R.id.ry3);
			TextView ry4 = (TextView) cyrylb.findViewById(R.id.ry4);
			CheckBox xuanze = (CheckBox) cyrylb.findViewById(R.id.xuanze);
			ry1.setText(entity.getStaffNo());
			ry2.setText(entity.getStaffName());
			ry3.setText(entity.getDeptname());
			// A title equal to the text "null" is shown blank.
			if (entity.getTitlename().equals("null")) {
				ry4.setText("");
			} else {
				ry4.setText(entity.getTitlename());
			}
			// Rows are not clickable here; selection works only through the checkbox.
			list2.addView(cyrylb);
			// The listener fires only on changes made after it is set, so adding the row records
			// nothing.
			xuanze.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					LIE_ID_ID = entity.getStaffNo();
					LIE_ID_M = entity.getStaffName();
					// Ticking appends to the end of both lists; for example, ticking A and then B
					// gives [A, B] in FANHUI_ID and the matching names in FANHUI_MZ.
					if (isChecked) {
						if (FANHUI_ID.size() < 1) {
							FANHUI_ID.add(LIE_ID_ID);
						} else {
							FANHUI_ID.add(LIE_ID_ID);
						}
						if (FANHUI_MZ.size() < 1) {
							FANHUI_MZ.add(LIE_ID_M);
						} else {
							FANHUI_MZ.add(LIE_ID_M);
						}
					} else {
						// ArrayList.remove(Object) drops the first equal entry and does nothing
						// when none matches; the number and the name are each removed by value.
						if (FANHUI_ID.size() < 1) {
							FANHUI_ID.remove(LIE_ID_ID);
						} else {
							FANHUI_ID.remove(LIE_ID_ID);
						}
						if (FANHUI_MZ.size() < 1) {
							FANHUI_MZ.remove(LIE_ID_M);
						} else {
							FANHUI_MZ.remove(LIE_ID_M);
						}
					}
				}
			});

		}
	}
}
