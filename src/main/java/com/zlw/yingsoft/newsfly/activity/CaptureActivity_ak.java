/*
 * Lets a user scan a barcode and submit it to the server under a scan type passed in the "strType"
 * extra. The type sets the screen title on creation. Tapping the scan area starts the zxing
 * CaptureActivity for a result, and onActivityResult keeps the returned code in TiaoMa_Hao and
 * calls submitString. submitString sends the code with the staff number and type, then closes the
 * screen once the server answers.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaseEntity;
import com.zlw.yingsoft.newsfly.network.CarScanningRequest;
import com.zlw.yingsoft.newsfly.request.BaseResultEntity;
import com.zlw.yingsoft.newsfly.request.IRequest;
import com.zlw.yingsoft.newsfly.request.MyPost;
import com.zlw.yingsoft.newsfly.request.NewSender;
import com.zlw.yingsoft.newsfly.request.RequestListener;
import com.zlw.yingsoft.newsfly.ui.ProgressDialog;
import com.zlw.yingsoft.newsfly.zxing.CaptureActivity;

public class CaptureActivity_ak extends BaseActivity implements View.OnClickListener {

	private Button reback;
	private TextView title;

	LinearLayout saomiao_anniu, baocun_anniu;
	/**
	 * Holds the last scanned code; it stays empty until a scan result arrives, and submitString
	 * sends whatever it holds at that moment.
	 */
	private String TiaoMa_Hao = "";
	private ProgressDialog dialog;
	private String strType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.erweima);
		strType = getIntent().getStringExtra("strType");
		initview();
	}

	private void initview() {
		dialog = ProgressDialog.showDialog(CaptureActivity_ak.this);
		reback = (Button) findViewById(R.id.reback);
		reback.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);

		saomiao_anniu = (LinearLayout) findViewById(R.id.saomiao_anniu);
		saomiao_anniu.setOnClickListener(this);
		
		baocun_anniu = (LinearLayout) findViewById(R.id.baocun_anniu);
		baocun_anniu.setOnClickListener(this);
		
		// Only the last character of strType picks the title, so "A3" and "3" both give 配货扫描; a
		// type ending in any other character keeps the layout's own title.
		if(strType.endsWith("1")){
			title.setText("出库扫描");
		}else if(strType.endsWith("2")){
			title.setText("司机扫描");
		}else if(strType.endsWith("3")){
			title.setText("配货扫描");
		}else if(strType.endsWith("4")){
			title.setText("装箱扫描");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:
			// 返回
			finish();
			break;
		case R.id.saomiao_anniu:

			Intent intent = new Intent();
			intent.setClass(CaptureActivity_ak.this, CaptureActivity.class);
			// Request code 99 is what onActivityResult checks for before it reads the scanned code
			// from the returned intent.
			startActivityForResult(intent, 99);

			break;
		default:
			break;
		}

	}
	
	protected void submitString(){
		dialog.show();
		CarScanningRequest request = new CarScanningRequest(this.getStaffno(),strType,TiaoMa_Hao);
		NewSender newSender = new NewSender();
		newSender.send(request, new RequestListener<BaseEntity>() {
			// On any reply the screen shows the server's message and closes; on an error it stays
			// open with the dialog dismissed, so the user can scan again.
			public void onReceived(BaseResultEntity<BaseEntity> response,IRequest<?> request) {
				final BaseResultEntity<BaseEntity> result = response;
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						
						showToast(result.getRespMessage());
						finish();
						System.gc();
					}
				});
			}

			public void onError(final Exception ex, IRequest<?> request) {
				MyPost.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						showToast(ex.getMessage());
					}
				});
			}
		});
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan or any result code other than 66 leaves TiaoMa_Hao unchanged and sends
		// nothing; the code is read from the "TIAOMASHU" extra.
		if (requestCode==99&&resultCode==66) {
			TiaoMa_Hao = data.getStringExtra("TIAOMASHU");
				submitString();
			}
		}
}
