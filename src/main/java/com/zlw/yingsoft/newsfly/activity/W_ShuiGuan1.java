/*
 * Shows the construction menu and, as soon as the views are bound, asks the server through
 * PingFenPanDuan1 whether this staff member may place orders. The reply, delivered on a listener
 * and run through MyPost, decides which rows are visible: with getIfxd "1" the order row replaces
 * the two installation rows, otherwise the reverse. The same answer is kept in SSFXD and forwarded
 * to XiaDanActivity. Other rows open their own screens. ErWeiMa_PingFen and SET_PingFen hold the
 * same QR-code scoring flow as W_ShuiGuan, built on the timer, task and pingfen_pd fields.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.PingLunPanDuan;
import com.zlw.yingsoft.newsfly.erweima.EncodingUtils;
import com.zlw.yingsoft.newsfly.network.PingFenPanDuan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;

import java.util.Timer;
import java.util.TimerTask;

public class W_ShuiGuan1 extends BaseActivity implements View.OnClickListener {
	private Button reback;
	private TextView installing, installed, kaohe, peihuo, fahuo, shouhuo,
			xiadan;
	private PingLunPanDuan pingfen_pd;
	private LinearLayout erweima_kuang;
	private ImageView erweima_xs;
	/**
	 * Empty until the first check answers; a tap on the order row before then forwards an empty
	 * string as the SSFXD extra.
	 */
	private String SSFXD = "";// 是否放行下单

	/**
	 * Cancelled in SET_PingFen once a score is reported.
	 */
	Timer timer = new Timer();

	long delay = 2000;

	long intevalPeriod = 5000;

	/**
	 * After delay ms and then every intevalPeriod ms, posts a message with what 1 to handler,
	 * moving from the timer thread to the thread that built handler.
	 */
	TimerTask task = new TimerTask() {
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	int ix = 1;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shigong1_layout);
		initview();
		// Must run after initview, because it attaches listeners to the views that initview looks
		// up; running it first would hit null fields.
		initlitense();
	}

	private void initlitense() {
		reback.setOnClickListener(this);
		installing.setOnClickListener(this);
		installed.setOnClickListener(this);
		xiadan.setOnClickListener(this);
		kaohe.setOnClickListener(this);
		peihuo.setOnClickListener(this);
		fahuo.setOnClickListener(this);
		shouhuo.setOnClickListener(this);
	}

	private void initview() {
		reback = (Button) findViewById(R.id.reback);
		installing = (TextView) findViewById(R.id.installing);
		installed = (TextView) findViewById(R.id.installed);
		kaohe = (TextView) findViewById(R.id.kaohe);
		peihuo = (TextView) findViewById(R.id.peihuo);
		fahuo = (TextView) findViewById(R.id.fahuo);
		shouhuo = (TextView) findViewById(R.id.shouhuo);
		xiadan = (TextView) findViewById(R.id.xiadan);
		
		// erweima_kuang and erweima_xs are bound here so the QR methods below can show and hide
		// them.
		erweima_kuang = (LinearLayout) findViewById(R.id.erweima_kuang);
		erweima_xs = (ImageView) findViewById(R.id.erweima_xs);
		
		// Passing an empty order number makes this a general check for the staff member rather
		// than a query about one order.
		PingFenPanDuan1 pingfen = new PingFenPanDuan1("", getStaffno());
		NewSender sender = new NewSender();
		sender.send(pingfen, new RequestListener<PingLunPanDuan>() {
			@Override
			public void onReceived(
					final BaseResultEntity<PingLunPanDuan> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						pingfen_pd = result.getRespSingResult();
						// The visibilities below switch as a pair, so after the reply either the
						// order row or the two installation rows are shown, never both.
						SSFXD=pingfen_pd.getIfxd();
						if(SSFXD.equals("1")){
							installing.setVisibility(View.GONE);
							installed.setVisibility(View.GONE);
							xiadan.setVisibility(View.VISIBLE);
						}else{
							installing.setVisibility(View.VISIBLE);
							installed.setVisibility(View.VISIBLE);
							xiadan.setVisibility(View.GONE);
						}
					}
				});
			}

			// On failure only the message is shown; row visibility stays as the layout defines it
			// and SSFXD stays empty.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			finish();
			System.gc();
			break;
		case R.id.installed:
			// The installed row leads to W_ShuiGuan2, the menu of scan, report, picking and
			// shipping screens.
			startActivity(new Intent(W_ShuiGuan1.this,W_ShuiGuan2.class));
			break;
		case R.id.installing:
			Intent i1 = new Intent();
			i1.setClass(W_ShuiGuan1.this, ShiGongActivity.class);
			startActivity(i1);
			break;
		case R.id.peihuo:
			Intent i2 = new Intent();
			i2.setClass(W_ShuiGuan1.this, ShiGong_PeiHuo.class);
			startActivity(i2);
			break;
		case R.id.fahuo:
			Intent i3 = new Intent();
			i3.setClass(W_ShuiGuan1.this, ShiGong_FaHuo.class);
			startActivity(i3);
			break;
		case R.id.shouhuo:
			Intent i4 = new Intent();
			i4.setClass(W_ShuiGuan1.this, ShiGong_ShouHuo.class);
			startActivity(i4);
			break;
		case R.id.xiadan:
			Intent i5 = new Intent();
			// Carries the value received from the server so XiaDanActivity can read it under the
			// key "SSFXD".
			i5.putExtra("SSFXD", SSFXD);
			i5.setClass(W_ShuiGuan1.this, XiaDanActivity.class);
			startActivity(i5);
			break;
		default:
			break;
		}
	}

	private void ErWeiMa_PingFen(String docno, String rechannel) {
		// For channel "2" or "3" nothing is drawn, and no timer or follow-up query starts.
		if (rechannel.equals("2") || rechannel.equals("3")) {
			return;
		}
		erweima_kuang.setVisibility(View.VISIBLE);// 显示二维码窗口
		// Encodes a 500 by 500 pixel QR code of the scoring page address, with the order number
		// and the current staff number as query parameters.
		Bitmap qrCodeBitmap = EncodingUtils
				.createQRCode("203.0.113.10:8082/score/CusScore.aspx?DocNo="
						+ docno + "&StaffNo=" + getStaffno(), 500, 500, null);
		erweima_xs.setImageBitmap(qrCodeBitmap);

		timer.scheduleAtFixedRate(task, delay, intevalPeriod);
		SET_PingFen(docno);
	}

	private void SET_PingFen(final String docno) {

		PingFenPanDuan1 pingfen = new PingFenPanDuan1(docno, getStaffno());
		NewSender sender = new NewSender();
		sender.send(pingfen, new RequestListener<PingLunPanDuan>() {
			@Override
			public void onReceived(
					final BaseResultEntity<PingLunPanDuan> result,
					IRequest<?> request) {
				MyPost.post(new Runnable() {

					@Override
					public void run() {
						pingfen_pd = result.getRespSingResult();
						// Only "0" closes the QR window, stops the timer and opens
						// ShiGongActivity; any other answer leaves the screen unchanged.
						if (pingfen_pd.getIfPing().equals("0")) {
							showToast("评分成功");
							erweima_kuang.setVisibility(View.GONE);
							erweima_xs.setVisibility(View.GONE);
							timer.cancel();

							Intent intent = new Intent();
							intent.setClass(W_ShuiGuan1.this,
									ShiGongActivity.class);
							startActivity(intent);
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
}
