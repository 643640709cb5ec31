/*
 * Shows one record passed in the intent as the Parcelable extra "data", filling two read-only
 * TextViews and six editable fields from its getters. A back icon closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ShouHouGuanLi_LieBiaoHuoQu;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * 功能:安装派单
 */
public class AZPD_BianJI_Activity extends BaseActivity implements View.OnClickListener {
	private ImageView fanhui_;
	private TextView xq1;
	private TextView xq2;
	private EditText xq3;
	private EditText xq4;
	private EditText xq5;
	private EditText xq6;
	private EditText xq7;
	private EditText xq8;
	private Button bianji_anniu;
	/**
	 * Set once in onCreate from the intent and read by initview; both call its getters directly,
	 * so the extra must be present.
	 */
	private ShouHouGuanLi_LieBiaoHuoQu data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anzhuangpaidan_bianji);
		data = getIntent().getParcelableExtra("data");
			// Toasts the document number as soon as the record is read, before any view is bound.
			showToast(data.getDocNo());
		initview();
	}

	private void initview() {
		fanhui_ = (ImageView) findViewById(R.id.fanhui_);
		fanhui_.setOnClickListener(this);
		xq1 = (TextView) findViewById(R.id.xq1);
		xq2 = (TextView) findViewById(R.id.xq2);
		xq3 = (EditText) findViewById(R.id.xq3);
		xq4 = (EditText) findViewById(R.id.xq4);
		xq5 = (EditText) findViewById(R.id.xq5);
		xq6 = (EditText) findViewById(R.id.xq6);
		xq7 = (EditText) findViewById(R.id.xq7);
		xq8 = (EditText) findViewById(R.id.xq8);
		bianji_anniu = (Button) findViewById(R.id.bianji_anniu);
		bianji_anniu.setOnClickListener(this);

		xq1.setText(data.getDocNo());
		xq2.setText(data.getCusNo());
		xq3.setText(data.getTAddress());
		xq4.setText(data.getTel());
		xq5.setText(data.getPostCode());
		xq6.setText(data.getLinkMan());
		xq7.setText(data.getLinkTel());
		// Only the memo passes through ValidateUtil.isNull and is shown as an empty string when
		// the check holds; the other fields are set as returned.
		if (ValidateUtil.isNull(data.getMemo())) {
			xq8.setText("");
		} else {
			xq8.setText(data.getMemo());
		}
	}

	@Override
	public void onClick(View view) {
		// Only the back icon is handled; clicks on bianji_anniu reach default and do nothing.
		switch (view.getId()) {
			case R.id.fanhui_:
				finish();
				break;
			default:
				break;
		}
	}
}
