/*
 * Lets the user pick one staff member and hands that choice back to the screen that opened it.
 * onCreate reads the FDJ_ID1 extra and fetches the department list with an empty LIE_ID. Tapping a
 * department stores its number in LIE_ID and fetches again. The search button sends LIE_ID plus
 * the typed staff number and name, and the matching staff fill list2. Both fetches share one
 * progress dialog, shown before sending and dismissed in either callback. Tapping a staff row, or
 * the confirm button, returns result code 22 with the staff number, the name and the unchanged
 * FDJ_ID1.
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
 * 参与人弹出窗(单选)
 */
public class XinZengXianSuo2_FDJ extends BaseActivity implements View.OnClickListener {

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
	 * Set only when a staff row is tapped, so until then the confirm button returns empty strings
	 * for both.
	 */
	private String ZY_LIE_ID_M = "";// 记录责任人名字
	private String ZY_LIE_ID_ID = "";// 记录责任人ID
	/**
	 * Read from the launching intent in onCreate and copied unchanged into each result intent; it
	 * is null if the launcher gave no such extra.
	 */
	private String FDJ_ID1 = "";// 返回识别符
	/**
	 * Used as the result code passed to setResult, not as a request code; nothing reassigns it.
	 */
	private int ERWEIMA_ANHAO = 22;// 返回识别码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		FDJ_ID1 = intent.getStringExtra("FDJ_ID1");
		setContentView(R.layout.cyr12_layout);
		// initview must run before GetRY, because GetRY shows the dialog that initview creates and
		// XianShi fills the list view that initview looks up.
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
			// Only toggles visibility; the refetch below runs whether the list is being opened or
			// closed.
			if (list.getVisibility() == View.VISIBLE) {
				list.setVisibility(View.GONE);
			} else {
				list.setVisibility(View.VISIBLE);
			}
			// Clearing LIE_ID asks for the department list with no group chosen, undoing any
			// earlier pick, and a later search then sends an empty department number.
			LIE_ID = "";
			GetRY();// 获取部门信息
			break;
		case R.id.cz_anniu:
			// The search uses whatever LIE_ID was last set by tapping a department row.
			list.setVisibility(View.GONE);
			GetRY2();// 获取人员信息
			break;
		case R.id.queren_an:
			Intent intent = new Intent();
			intent.putExtra("ZY_LIE_ID_ID", ZY_LIE_ID_ID);
			intent.putExtra("ZY_LIE_ID_M", ZY_LIE_ID_M);
			intent.putExtra("FDJ_ID1", FDJ_ID1);
			XinZengXianSuo2_FDJ.this.setResult(ERWEIMA_ANHAO, intent);
			finish();
			break;
		}
	}

	// 获取数据(可查找到人员得部门)
	private void GetRY() {
		doalog.show();
		// An empty LIE_ID requests the starting list, while a number taken from a tapped row
		// requests the list for that group.
		XZRCRW_CYRYHQ1 cyryhq = new XZRCRW_CYRYHQ1(LIE_ID);
		new NewSender_CRM().send(cyryhq,new RequestListener<XZRCRW_CYRYHQ>() {
					@Override
					public void onReceived(BaseResultEntity<XZRCRW_CYRYHQ> result,IRequest<?> request) {
						MyPost.post(new Runnable() {
							@Override
							public void run() {
								// Replaces the previous list outright; the cast throws if
								// getRespResult returns anything other than an ArrayList.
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
								// On failure the progress dialog is dismissed and a toast is
								// shown.
								doalog.dismiss();
								showToast(e.getMessage());
							}
						});
					}
				});
	}

	private void XianShi() {
		// Each fetch calls this again, so clearing first keeps rows from earlier fetches from
		// piling up.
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
					// The tapped group's number becomes the filter for both the next department
					// fetch and the staff search.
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
		// Sends four values: the chosen department (empty if none), the number from getStaffno,
		// and the typed staff number and name exactly as entered.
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
			View cyrylb = LayoutInflater.from(this).inflate(R.layout.renyuanliebiao3_suipian, null);
			TextView ry1 = (TextView) cyrylb.findViewById(R.id.ry1);
			TextView ry2 = (TextView) cyrylb.findViewById(R.id.ry2);
			TextView ry3 = (TextView) cyrylb.findViewById(R.id.ry3);
			TextView ry4 = (TextView) cyrylb.findViewById(R.id.ry4);
			ry1.setText(entity.getStaffNo());
			ry2.setText(entity.getStaffName());
			ry3.setText(entity.getDeptname());
			// A title equal to the text "null" is shown blank, and any other value is shown as is.
			if (entity.getTitlename().equals("null")) {
				ry4.setText("");
			} else {
				ry4.setText(entity.getTitlename());
			}
			list2.addView(cyrylb);
			cyrylb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap returns at once with code 22 and closes the screen, so only one person
					// can be picked per visit.
					ZY_LIE_ID_ID = entity.getStaffNo();
					ZY_LIE_ID_M = entity.getStaffName();
					Intent intent = new Intent();
					intent.putExtra("ZY_LIE_ID_ID", ZY_LIE_ID_ID);
					intent.putExtra("ZY_LIE_ID_M", ZY_LIE_ID_M);
					intent.putExtra("FDJ_ID1", FDJ_ID1);
					XinZengXianSuo2_FDJ.this.setResult(ERWEIMA_ANHAO, intent);
					finish();
				}
			});

		}
	}
}
