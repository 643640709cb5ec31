/*
 * Menu screen with a back button and two scan entries. Both scan entries open CaptureActivity_ak,
 * and the strType extra tells it which scan mode to run.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import com.zlw.yingsoft.newsfly.R;

public class CangKuSaoMiaoActivity extends BaseActivity implements View.OnClickListener {
	private Button reback;  //返回
	private TableRow peihuosaomiao,zhuangxiangsaomiao;   //配货扫码  装箱扫码
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cangku_layout);
		// Must come before initlitense, because that method calls setOnClickListener on the views
		// found here.
		initview();  //初始化视图
		initlitense();  //初始化监听事件

	}
	private void initlitense() {
		reback.setOnClickListener(this);
		peihuosaomiao.setOnClickListener(this);
		zhuangxiangsaomiao.setOnClickListener(this);
	}
	private void initview() {
		reback= (Button) findViewById(R.id.reback);
		peihuosaomiao= (TableRow) findViewById(R.id.peihuosaomiao);
		zhuangxiangsaomiao= (TableRow) findViewById(R.id.zhuangxiangsaomiao);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reback:  //返回
			finish();
			// Only asks the JVM to run garbage collection and does not guarantee that it happens.
			System.gc();
			break;
		case R.id.peihuosaomiao: //配货扫码
			Intent intent = new Intent(CangKuSaoMiaoActivity.this, CaptureActivity_ak.class);
			  // The mode is put as a String, so the receiver has to read it as a string extra;
			  // getIntExtra would return its default.
			  intent.putExtra("strType", "3");//3：配货扫码
			  startActivity(intent);

            break;
		case R.id.zhuangxiangsaomiao: //装箱扫码
			Intent intent1 = new Intent(CangKuSaoMiaoActivity.this, CaptureActivity_ak.class);
			  intent1.putExtra("strType", "4");//4：装箱扫码
			  startActivity(intent1);
			
			
			break;

		default:
			break;
		}
		
	}

}
