/*
 * Displays an attachment in a WebView. onCreate turns the relative path from the intent into a
 * full address on Contants.WEBURL, configures the view for zoomable fit-to-screen display, and
 * loads it. Both the back arrow and the Back key close the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.Contants;

public class FuJianTu_XianShi extends BaseActivity {
    private ImageView gtjlfj_fanhui_;
    private String SS = "";
    private WebView webview;
    private String TU_9_1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fujiantuxianshi_layout);
        TU_9_1 = this.getIntent().getStringExtra("TU_9_1");
        // Removes every ".." and prefixes the server base; for example, ../upload/a.jpg becomes
        // WEBURL + /upload/a.jpg. The TU_9_1 extra must be present.
        TU_9_1 = Contants.WEBURL + TU_9_1.replace("..", "");
        webview = (WebView) findViewById(R.id.webview);
        gtjlfj_fanhui_ = (ImageView) findViewById(R.id.gtjlfj_fanhui_);
        initView();
        webview.loadUrl(TU_9_1);
        // With a WebViewClient set, links followed inside the page open in this WebView instead of
        // an external browser.
        webview.setWebViewClient(new WebViewClient());
    }

    private void initView() {
        // Settings are applied in initView, which runs before loadUrl in onCreate.
        WebSettings webSettings = webview.getSettings();
        //Web页面设置，使JS脚本生效
        webSettings.setJavaScriptEnabled(true);
        //Web页面设置，缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //Web页面设置，设置可以缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);//设置不显示默认的缩放控件。
        //Web页面设置，自适应屏幕分辨率
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The wide viewport together with overview mode scales the page to the screen width when
        // it is first shown.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        //图片详情返回
        gtjlfj_fanhui_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //按下后退键时关闭页面
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the viewer rather than stepping back through the page history.
            if (webview.canGoBack()) {
                finish();
            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
