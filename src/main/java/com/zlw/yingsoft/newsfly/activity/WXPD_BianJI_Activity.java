/*
 * Shows one repair record received through the intent extra "data" and fills its fields into two
 * labels and eleven edit boxes. Setup runs once from onCreate, and any exception during it is
 * shown as a toast. Two fields are converted on the way in: the repair type code becomes a text
 * label, and a memo equal to the literal text "null" is shown as empty. Only the back image acts
 * on clicks by closing the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.SHGL_DWX_YWX;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class WXPD_BianJI_Activity extends BaseActivity implements View.OnClickListener {

	private ImageView fanhui_;
	private Button Bianji_anniu;
	private SHGL_DWX_YWX data;
	private TextView xq1;
	private TextView xq2;
	private EditText xq3;
	private EditText xq4;
	private EditText xq5;
	private EditText xq6;
	private EditText xq7;
	private EditText xq8;
	private EditText xq9;
	private EditText xq10;
	private EditText xq11;
	private EditText xq12;
	private EditText xq13;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weixiu_bianji_activity);
		// Read as a parcelable extra. initview dereferences it at once, so the caller must always
		// send "data".
		data = getIntent().getParcelableExtra("data");
		initview();
	}
	
	private void initview() {
		
		// A missing view or a null record field makes a call throw inside this block. The
		// exception message is then shown as a toast instead of crashing, and setup stops at that
		// point.
		try {
			fanhui_ = (ImageView) findViewById(R.id.fanhui_);
			fanhui_.setOnClickListener(this);
			
			Bianji_anniu = (Button) findViewById(R.id.Bianji_anniu);
			Bianji_anniu.setOnClickListener(this);
			
			xq1 = (TextView) findViewById(R.id.xq1);
			xq2 = (TextView) findViewById(R.id.xq2);
			xq3 = (EditText) findViewById(R.id.xq3);
			xq4 = (EditText) findViewById(R.id.xq4);
			xq5 = (EditText) findViewById(R.id.xq5);
			xq6 = (EditText) findViewById(R.id.xq6);
			xq7 = (EditText) findViewById(R.id.xq7);
			xq8 = (EditText) findViewById(R.id.xq8);
			xq9 = (EditText) findViewById(R.id.xq9);
			xq10 = (EditText) findViewById(R.id.xq10);
			xq11 = (EditText) findViewById(R.id.xq11);
			xq12 = (EditText) findViewById(R.id.xq12);
			xq13 = (EditText) findViewById(R.id.xq13);
			
			xq1.setText(data.getDocNo());
			xq2.setText(data.getCusNo());
			xq3.setText(data.getTAddress());
			xq4.setText(data.getCusName());
			xq5.setText(data.getIID1());
			xq6.setText(data.getTel());
			xq7.setText(data.getPostCode());
			xq8.setText(data.getLinkMan());
			xq9.setText(data.getLinkTel());
			xq10.setText(data.getRepairAmt());
			
			// Code "1" shows as out-of-warranty and "0" as in-warranty. Any other non-empty code
			// leaves the box with its layout text.
			if (!ValidateUtil.isNull(data.getRepairType())) {
				if(data.getRepairType().equals("1")){
					xq11.setText("保外维修");
				}
				if(data.getRepairType().equals("0")){
					xq11.setText("保内维修");
				}
			}else{
				xq11.setText("");
			}
			
			// The stored memo can be the four-letter text "null". It is shown as blank, and any
			// other value is copied as it is.
			if (data.getMemo().equals("null")) {
				xq12.setText("");
			} else {
				xq12.setText(data.getMemo());
			}
			xq13.setText(data.getStkNameAll());
		} catch (Exception e) {
			showToast(e.getMessage());
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fanhui_:
			this.finish();
			break;
		case R.id.Bianji_anniu:
			
			break;
		default:
			break;
		}
		
	}

}
