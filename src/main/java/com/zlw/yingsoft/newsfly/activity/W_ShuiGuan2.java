/*
 * Routes taps on a menu of rows to scan, warehouse, driver report, picking and shipping screens,
 * and the back icon closes this screen. initview binds each view and registers this activity as
 * its click listener, and onClick then picks the target screen by view id.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zlw.yingsoft.newsfly.R;

public class W_ShuiGuan2 extends BaseActivity implements View.OnClickListener {
	private ImageView fanhui_;
	private LinearLayout chukusaomiao, sijisaomiao, cangkusaomiao, sijihuibao,peihuo,fahuo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_shuiguan2);
		initview();
	}

	private void initview() {
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		// Every id used here must exist in layout w_shuiguan2, since setOnClickListener is called
		// directly on each lookup result.
		chukusaomiao = (LinearLayout) findViewById(R.id.chukusaomiao);
		chukusaomiao.setOnClickListener(this);
		sijisaomiao = (LinearLayout) findViewById(R.id.sijisaomiao);
		sijisaomiao.setOnClickListener(this);
		cangkusaomiao = (LinearLayout) findViewById(R.id.cangkusaomiao);
		cangkusaomiao.setOnClickListener(this);
		sijihuibao = (LinearLayout) findViewById(R.id.sijihuibao);
		sijihuibao.setOnClickListener(this);
		
		peihuo=(LinearLayout) findViewById(R.id.peihuo);
		peihuo.setOnClickListener(this);
		fahuo=(LinearLayout) findViewById(R.id.fahuo);
		fahuo.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui_:
			finish();
			break;
		case R.id.chukusaomiao:
			Intent i = new Intent();
			i.setClass(W_ShuiGuan2.this, CaptureActivity_ak.class);
			// Two rows share CaptureActivity_ak and differ only in the strType extra, "1" here and
			// "2" for sijisaomiao, so the capture screen can tell them apart.
			i.putExtra("strType", "1");
			startActivity(i);
			break;
		case R.id.cangkusaomiao:
			Intent i1 = new Intent();
			i1.setClass(W_ShuiGuan2.this, CangKuSaoMiaoActivity.class);
			startActivity(i1);
			break;
		case R.id.sijisaomiao:
			Intent i3 = new Intent();
			i3.setClass(W_ShuiGuan2.this, CaptureActivity_ak.class);
			i3.putExtra("strType", "2");
			startActivity(i3);
			break;
		case R.id.sijihuibao:
			Intent i4 = new Intent();
			i4.setClass(W_ShuiGuan2.this, DriverActivity.class);
			startActivity(i4);
			break;
		case R.id.peihuo:
			Intent i2 = new Intent();
			i2.setClass(W_ShuiGuan2.this, ShiGong_PeiHuo.class);
			startActivity(i2);
			break;
		case R.id.fahuo:
			Intent i5 = new Intent();
			i5.setClass(W_ShuiGuan2.this, ShiGong_FaHuo.class);
			startActivity(i5);
			break;
		// Taps from any other view fall through with no action.
		default:
			break;

		}
	}

}
