/*
 * Shows a menu screen whose construction entry first asks the server, through PingFenPanDuan1 sent
 * by NewSender, whether the current staff number has an order still waiting for a customer score.
 * Replies arrive on a RequestListener and are handed to MyPost, so the view work in each Runnable
 * runs on the screen's side. When a score is pending, ErWeiMa_PingFen draws a QR code for that
 * order and SET_PingFen queries again with the order number. Only a reply of "0" hides the code,
 * stops the timer and opens ShiGongActivity. The order row opens XiaDanActivity directly.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.PingLunPanDuan;
import com.zlw.yingsoft.newsfly.erweima.EncodingUtils;
import com.zlw.yingsoft.newsfly.network.PingFenPanDuan1;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

import java.util.Timer;
import java.util.TimerTask;

public class W_ShuiGuan extends BaseActivity implements View.OnClickListener {
	private ImageView erweima_xs, fanhui_;
	private PingLunPanDuan pingfen_pd;
	private LinearLayout erweima_kuang, cangkusaomiao, chukusaomiao,
			sijisaomiao, sijihuibao, shigong,xiadan;

	/**
	 * Shared by ErWeiMa_PingFen, which schedules task on it, and SET_PingFen, which cancels it
	 * once the score arrives.
	 */
	Timer timer = new Timer();

	/**
	 * Milliseconds before the first tick of task.
	 */
	long delay = 2000;

	/**
	 * Milliseconds between ticks of task; together with delay the ticks fall at 2 s, 7 s, 12 s and
	 * so on after scheduling.
	 */
	long intevalPeriod = 5000;

	/**
	 * Runs on the Timer's own thread, so each tick sends a message with what set to 1 through
	 * handler to reach the thread that created handler.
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
		setContentView(R.layout.w_shuiguan);
		initview();
	}

	private void initview() {
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		shigong = (LinearLayout) findViewById(R.id.shigong);
		shigong.setOnClickListener(this);
		xiadan=(LinearLayout) findViewById(R.id.xiadan);
		xiadan.setOnClickListener(this);

		chukusaomiao = (LinearLayout) findViewById(R.id.chukusaomiao);
		chukusaomiao.setOnClickListener(this);
		sijisaomiao = (LinearLayout) findViewById(R.id.sijisaomiao);
		sijisaomiao.setOnClickListener(this);
		cangkusaomiao = (LinearLayout) findViewById(R.id.cangkusaomiao);
		cangkusaomiao.setOnClickListener(this);
		sijihuibao = (LinearLayout) findViewById(R.id.sijihuibao);
		sijihuibao.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui_:
			finish();
			break;
		case R.id.shigong:
			// An empty order number asks about the staff member as a whole, unlike SET_PingFen,
			// which asks about one order.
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
							// "1" means an order still waits for a customer score, so
							// ShiGongActivity is not opened; the QR path is taken only when the
							// reply also names an order number.
							if (pingfen_pd.getIfPing().equals("1")) {
								showToast("存在未被客户评分的施工单，请处理！");
								if (!ValidateUtil.isNull(pingfen_pd.getDocNo())) {
									ErWeiMa_PingFen(pingfen_pd.getDocNo(),
											pingfen_pd.getRechannel());
								}
							} else {
								Intent intent = new Intent();
								intent.setClass(W_ShuiGuan.this,
										ShiGongActivity.class);
								startActivity(intent);
							}
						}
					});
				}

				// On a failed check the error text is shown and ShiGongActivity opens anyway, so a
				// network error does not block entry.
				@Override
				public void onError(final Exception e, IRequest<?> request) {
					MyPost.post(new Runnable() {
						@Override
						public void run() {
							showToast(e.getMessage());
							Intent intent = new Intent();
							intent.setClass(W_ShuiGuan.this,
									ShiGongActivity.class);
							startActivity(intent);
						}
					});
				}
			});
			
			break;
		case R.id.xiadan:
				Intent i= new Intent();
				i.setClass(W_ShuiGuan.this, XiaDanActivity.class);
				startActivity(i);
			break;
		default:
			break;
		}
	}

	private void ErWeiMa_PingFen(String docno, String rechannel) {
		// Channels "2" and "3" return before anything is shown, so neither the QR code, the timer
		// nor the follow-up query happens for them.
		if (rechannel.equals("2") || rechannel.equals("3")) {
			return;
		}
		erweima_kuang.setVisibility(View.VISIBLE);// 显示二维码窗口
		// Builds a 500 by 500 pixel QR image encoding the scoring page address with the order
		// number and the current staff number as query parameters.
		Bitmap qrCodeBitmap = EncodingUtils
				.createQRCode("203.0.113.10:8082/score/CusScore.aspx?DocNo="
						+ docno + "&StaffNo=" + getStaffno(), 500, 500, null);
		erweima_xs.setImageBitmap(qrCodeBitmap);

		timer.scheduleAtFixedRate(task, delay, intevalPeriod);
		// Sends one follow-up query for this order; its reply alone decides whether the QR window
		// closes.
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
						// Only "0" counts as scored; any other value leaves the QR code on screen
						// and the timer running.
						if (pingfen_pd.getIfPing().equals("0")) {
							showToast("评分成功");
							erweima_kuang.setVisibility(View.GONE);
							erweima_xs.setVisibility(View.GONE);
							timer.cancel();

							Intent intent = new Intent();
							intent.setClass(W_ShuiGuan.this,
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
