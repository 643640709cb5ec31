/*
 * Shows the details of one record fetched by its number. onCreate reads the number from the
 * launching Intent, builds the views, then sends one request through NewSender_CRM. The success
 * callback posts a Runnable via MyPost.post that copies fourteen getters of the returned
 * JingZhengDuiShouXaingQing, in order, into jzds1 to jzds14, writing an empty string whenever
 * ValidateUtil.isNull reports a value as empty. A failure posts a toast of the exception message
 * instead. The only click handled is the back image, which finishes the activity.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.JingZhengDuiShouXaingQing;
import com.zlw.yingsoft.newsfly.network.JingZhengDuiShouXaingQing1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender_CRM;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class ABCD_JingZhengDuiShouXiangQing extends BaseActivity implements
		OnClickListener {

	private ImageView xzxiaoshoujihui_fh;
	private TextView jzds1, jzds2, jzds3, jzds4, jzds5, jzds6, jzds7, jzds8,
			jzds9, jzds10, jzds11, jzds12, jzds13, jzds14;
	private LinearLayout xialakuang, baocun_anniu;
	/**
	 * Record number sent with the request; onCreate replaces it with the Intent extra, so it
	 * becomes null if the launcher sent no BIANHAO.
	 */
	private String BIANHAO = "";
	/**
	 * Last record delivered by the success callback; it is assigned only inside the posted
	 * Runnable.
	 */
	private JingZhengDuiShouXaingQing xiangqing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Must be read before GET_QY1 runs, because the request object captures this value when it
		// is constructed.
		BIANHAO = intent.getStringExtra("BIANHAO");
		setContentView(R.layout.xaingqing_duishou_activity);
		// initview has to run before GET_QY1, since the callback writes into the TextViews looked
		// up here and they would otherwise still be null.
		initview();
		GET_QY1();

	}

	private void initview() {
		xzxiaoshoujihui_fh = (ImageView) findViewById(R.id.xzxiaoshoujihui_fh);
		xzxiaoshoujihui_fh.setOnClickListener(this);

		jzds1 = (TextView) findViewById(R.id.jzds1);
		jzds2 = (TextView) findViewById(R.id.jzds2);
		jzds2.setOnClickListener(this);
		jzds3 = (TextView) findViewById(R.id.jzds3);
		jzds3.setOnClickListener(this);
		jzds4 = (TextView) findViewById(R.id.jzds4);
		jzds4.setOnClickListener(this);
		jzds5 = (TextView) findViewById(R.id.jzds5);
		jzds5.setOnClickListener(this);
		jzds6 = (TextView) findViewById(R.id.jzds6);
		jzds7 = (TextView) findViewById(R.id.jzds7);
		jzds8 = (TextView) findViewById(R.id.jzds8);
		jzds9 = (TextView) findViewById(R.id.jzds9);
		jzds10 = (TextView) findViewById(R.id.jzds10);
		jzds11 = (TextView) findViewById(R.id.jzds11);
		jzds12 = (TextView) findViewById(R.id.jzds12);
		jzds13 = (TextView) findViewById(R.id.jzds13);
		jzds14 = (TextView) findViewById(R.id.jzds14);
		xialakuang = (LinearLayout) findViewById(R.id.xialakuang);

		baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);
		baocun_anniu.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Dispatches on the clicked view's id; ids not listed fall through to default and are
		// ignored.
		switch (v.getId()) {
		// 返回
		case R.id.xzxiaoshoujihui_fh:
			finish();
			break;

		default:
			break;
		}

	}

	private void GET_QY1() {
		// Built from the current BIANHAO; the listener below receives the outcome through
		// onReceived or onError.
		JingZhengDuiShouXaingQing1 totalRequest = new JingZhengDuiShouXaingQing1(
				BIANHAO);

		NewSender_CRM sender = new NewSender_CRM();
		sender.send(totalRequest,
				new RequestListener<JingZhengDuiShouXaingQing>() {

					@Override
					public void onReceived(
							final BaseResultEntity<JingZhengDuiShouXaingQing> result,
							IRequest<?> request) {
						// View updates are wrapped in a Runnable handed to MyPost.post rather than
						// made directly inside the callback.
						MyPost.post(new Runnable() {

							@Override
							public void run() {
								// Stored in a field; a result holding no record leaves the
								// fields empty.
								xiangqing = result.getRespSingResult();
								// A missing record leaves every TextView with the text the layout
								// gave it.
								if (xiangqing == null) {
									return;
								}

								// Each block follows the same rule. For example, if
								// ValidateUtil.isNull reports getComName as empty, jzds1 is set to
								// an empty string, otherwise to the name itself. The other
								// thirteen getters map in order to jzds2 through jzds14.
								if (ValidateUtil.isNull(xiangqing.getComName())) {
									jzds1.setText("");
								} else {
									jzds1.setText(xiangqing.getComName());
								}

								if (ValidateUtil.isNull(xiangqing.getGroupName())) {
									jzds2.setText("");
								} else {
									jzds2.setText(xiangqing.getGroupName());
								}
								if (ValidateUtil.isNull(xiangqing.getProvince())) {
									jzds3.setText("");
								} else {
									jzds3.setText(xiangqing.getProvince());
								}

								if (ValidateUtil.isNull(xiangqing.getCity())) {
									jzds4.setText("");
								} else {
									jzds4.setText(xiangqing.getCity());
								}

								if (ValidateUtil.isNull(xiangqing.getArea())) {
									jzds5.setText("");
								} else {
									jzds5.setText(xiangqing.getArea());
								}
								if (ValidateUtil.isNull(xiangqing.getAddress())) {
									jzds6.setText("");
								} else {
									jzds6.setText(xiangqing.getAddress());
								}

								if (ValidateUtil.isNull(xiangqing
										.getPostaCode())) {
									jzds7.setText("");
								} else {
									jzds7.setText(xiangqing.getPostaCode());
								}
								if (ValidateUtil.isNull(xiangqing.getTel())) {
									jzds8.setText("");
								} else {
									jzds8.setText(xiangqing.getTel());
								}

								if (ValidateUtil.isNull(xiangqing.getFax())) {
									jzds9.setText("");
								} else {
									jzds9.setText(xiangqing.getFax());
								}
								if (ValidateUtil.isNull(xiangqing
										.getComWebsite())) {
									jzds10.setText("");
								} else {
									jzds10.setText(xiangqing.getComWebsite());
								}

								if (ValidateUtil.isNull(xiangqing.getWeibo())) {
									jzds11.setText("");
								} else {
									jzds11.setText(xiangqing.getWeibo());
								}
								if (ValidateUtil
										.isNull(xiangqing.getTotalNum())) {
									jzds12.setText("");
								} else {
									jzds12.setText(xiangqing.getTotalNum());
								}

								if (ValidateUtil
										.isNull(xiangqing.getPreSales())) {
									jzds13.setText("");
								} else {
									jzds13.setText(xiangqing.getPreSales());
								}
								if (ValidateUtil.isNull(xiangqing.getMemo())) {
									jzds14.setText("");
								} else {
									jzds14.setText(xiangqing.getMemo());
								}

							}
						});

					}

					@Override
					public void onError(final Exception e, IRequest<?> request) {
						// The error message also goes through MyPost.post; xiangqing and the
						// TextViews are not touched here, so the detail fields keep whatever they
						// showed before.
						MyPost.post(new Runnable() {

							public void run() {
								showToast(e.getMessage());
							}
						});

					}
				});

	}
}
