/*
 * Shows an attachment in a WebView. The URL is Contants.TUPIAnPINJIE followed by the Tu_GW extra
 * with every "~" removed, e.g. "~/up/a.jpg" becomes the prefix plus "/up/a.jpg". The page loads
 * with JavaScript, DOM storage and zoom enabled, and links open inside the view. The back key
 * walks back through page history before it closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.Contants;

public class CRM_FuJian extends BaseActivity {
	private ImageView gtjlfj_fanhui_;
	private WebView webview;
	// 值传递
	private String Tu_GW;
	private String SS = "";

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peixun_wangzhi);

		// 获取上个界面传来的值
		Intent intent = getIntent();
		// The launching Intent must carry Tu_GW, because initview calls replace on this value.
		Tu_GW = intent.getStringExtra("Tu_GW");

		initview();
	}

	private void initview() {
		gtjlfj_fanhui_ = (ImageView) findViewById(R.id.gtjlfj_fanhui_);
		webview = (WebView) findViewById(R.id.webview);
		

		SS = Contants.TUPIAnPINJIE+Tu_GW.replace("~", "");

		// 允许JavaScript
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setJavaScriptEnabled(true);
		/** 设置支持缩放 */
		webview.getSettings().setSupportZoom(true);
		/** 设置出现缩放工具 */
		webview.getSettings().setBuiltInZoomControls(true);
		// 扩大比例的缩放
		webview.getSettings().setUseWideViewPort(true);
		// 自适应屏幕
		webview.getSettings().setLoadWithOverviewMode(true);
		// 启用缓存及DOM存储
		webview.getSettings().setAppCacheEnabled(true);
		webview.getSettings().setDomStorageEnabled(true);
		
		webview.loadUrl(SS);
		webview.setWebViewClient(new WebViewClient() {
			// Loading the URL here and returning true keeps followed links inside this WebView
			// instead of handing them to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		webview.setWebChromeClient(new WebChromeClient() {

			public void onProgressChanged(WebView view, int newProgress) {
			}
		});

		gtjlfj_fanhui_.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	// 返回键在网页内后退，无法后退时关闭当前页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// E.g. after following one link, the first back press returns to the attachment and
			// the second press closes the screen.
			if (webview.canGoBack()) {
				webview.goBack();
				return true;
			} else {
				// Closes only this screen, so the back key returns to the previous activity.
				finish();// 关闭当前页面
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
