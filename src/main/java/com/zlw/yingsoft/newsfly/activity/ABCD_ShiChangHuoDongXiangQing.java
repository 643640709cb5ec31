/*
 * Shows one record's details read-only. onCreate reads the key from the intent, inflates the
 * layout, binds twelve TextViews and a back icon, then sends a single request through
 * NewSender_CRM. On success the returned entity is copied into hd1 to hd12. On error the exception
 * message is shown as a toast.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ShiChangHuoDongXaingQing;
import com.zlw.yingsoft.newsfly.network.ShiChangHuoDongXaingQing1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class ABCD_ShiChangHuoDongXiangQing extends BaseActivity implements View.OnClickListener {
	private ImageView xzxiaoshoujihui_fh;
	private LinearLayout xialakuang;
	private LinearLayout baocun_anniu;
	private TextView hd1;
	private TextView hd2;
	private TextView hd3;
	private TextView hd4;
	private TextView hd5;
	private TextView hd6;
	private TextView hd7;
	private TextView hd8;
	private TextView hd9;
	private TextView hd10;
	private TextView hd11;
	private TextView hd12;
	/**
	 * Holds the entity from the latest reply; it is assigned only inside onReceived, so it stays
	 * null until a reply arrives.
	 */
	private ShiChangHuoDongXaingQing	xiangqing;

	/**
	 * Record key read from the intent extra "BIANHAO" and passed to the request; getStringExtra
	 * yields null if the extra is absent.
	 */
	private String BIANHAO="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BIANHAO=getIntent().getStringExtra("BIANHAO");
		setContentView(R.layout.xiangqing_huodong_activity);
		// initview must run before GET_QY1, because the response callback writes into the hd views
		// that initview looks up.
		initview();
		GET_QY1();
	}

	private void initview() {
		xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
		xzxiaoshoujihui_fh.setOnClickListener(this);
		xialakuang = (LinearLayout) findViewById(R.id.xialakuang);
		baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);
		baocun_anniu.setOnClickListener(this);

		hd1 = (TextView) findViewById(R.id.hd1);
		hd2 = (TextView) findViewById(R.id.hd2);
		hd3 = (TextView) findViewById(R.id.hd3);
		hd3.setOnClickListener(this);
		hd4 = (TextView) findViewById(R.id.hd4);
		hd4.setOnClickListener(this);
		hd5 = (TextView) findViewById(R.id.hd5);
		hd5.setOnClickListener(this);
		hd6 = (TextView) findViewById(R.id.hd6);
		hd7 = (TextView) findViewById(R.id.hd7);
		hd8 = (TextView) findViewById(R.id.hd8);
		hd9 = (TextView) findViewById(R.id.hd9);
		hd10 = (TextView) findViewById(R.id.hd10);
		hd11 = (TextView) findViewById(R.id.hd11);
		hd12 = (TextView) findViewById(R.id.hd12);
	}
	@Override
	public void onClick(View view) {
		// Only the back icon has a case; clicks on the other views given this listener fall to
		// default and do nothing.
		switch (view.getId()) {
			case R.id.xzxiaoshoujihui_fh:
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * 获取市场活动详情
	 */
	private void GET_QY1() {

		// The request is built from BIANHAO alone, so what comes back depends on the key read in
		// onCreate.
		ShiChangHuoDongXaingQing1 GCXW = new ShiChangHuoDongXaingQing1(BIANHAO);

		new NewSender_CRM().send(GCXW, new RequestListener<ShiChangHuoDongXaingQing>() {


			@Override
			public void onError(final Exception ex, IRequest<?> request) {

				// Both callbacks hand their view updates to MyPost.post as a Runnable rather than
				// touching views inside the callback itself.
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						showToast(ex.getMessage());

					}

				});
			}

			@Override
			public void onReceived(final BaseResultEntity<ShiChangHuoDongXaingQing> result, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						// getRespSingResult supplies one entity, whose getters fill hd1 to hd12 in
						// order.
						xiangqing = result.getRespSingResult();
						// The name goes straight to hd1, without the isNull check that each later
						// field passes through.
						hd1.setText(xiangqing.getActName());
						// Each remaining field follows this pattern: when ValidateUtil.isNull
						// holds, the view is cleared to an empty string; otherwise the value is
						// shown as returned.
						if (ValidateUtil.isNull(xiangqing.getStaffName())) {
							hd2.setText("");
						} else {
							hd2.setText(xiangqing.getStaffName());
						}
						if (ValidateUtil.isNull(xiangqing.getActStatusName())) {
							hd3.setText("");
						} else {
							hd3.setText(xiangqing.getActStatusName());
						}
						if (ValidateUtil.isNull(xiangqing.getBegDate())) {
							hd4.setText("");
						} else {
							hd4.setText(xiangqing.getBegDate());
						}

						if (ValidateUtil.isNull(xiangqing.getEndDate())) {
							hd5.setText("");
						} else {
							hd5.setText(xiangqing.getEndDate());
						}

						if (ValidateUtil.isNull(xiangqing.getActContent())) {
							hd6.setText("");
						} else {
							hd6.setText(xiangqing.getActContent());
						}

						if (ValidateUtil.isNull(xiangqing.getCost())) {
							hd7.setText("");
						} else {
							hd7.setText(xiangqing.getCost());
						}

						if (ValidateUtil.isNull(xiangqing.getCallStaff())) {
							hd8.setText("");
						} else {
							hd8.setText(xiangqing.getCallStaff());
						}

						if (ValidateUtil.isNull(xiangqing.getMabeStaff())) {
							hd9.setText("");
						} else {
							hd9.setText(xiangqing.getMabeStaff());
						}
						if (ValidateUtil.isNull(xiangqing.getActStaff())) {
							hd10.setText("");
						} else {
							hd10.setText(xiangqing.getActStaff());
						}
						if (ValidateUtil.isNull(xiangqing.getActCost())) {
							hd11.setText("");
						} else {
							hd11.setText(xiangqing.getActCost());
						}
						if (ValidateUtil.isNull(xiangqing.getMemo())) {
							hd12.setText("");
						} else {
							hd12.setText(xiangqing.getMemo());
						}
					}
				});
			}

		});
	}
}
