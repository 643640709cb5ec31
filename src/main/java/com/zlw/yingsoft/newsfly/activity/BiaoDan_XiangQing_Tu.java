package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.ZiDingYiBiaoDanFuJian_HuoQv;
import com.zlw.yingsoft.newsfly.util.Contants;

/**
 * 附件显示: shows the attachment given by the extra "entityy" (a form attachment) from the server.
 * Its FilePath is relative to the server ("../UpFile/a.jpg"), so every ".." is dropped and the
 * server address put in front, as FuJianTu_XianShi does.
 */
public class BiaoDan_XiangQing_Tu extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fujiantuxianshi_layout);
        WebView webview = (WebView) findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        // JavaScript is turned on so that attached pages with scripts still work.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Wide viewport and overview mode fit a large image to the screen width at first. Built-in
        // zoom lets it be pinched, with the on-screen zoom buttons hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps redirects and links inside this WebView instead of handing
        // them to a browser.
        webview.setWebViewClient(new WebViewClient());
        findViewById(R.id.gtjlfj_fanhui_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String path = getFilePath(getIntent().getParcelableExtra("entityy"));
        // A missing FilePath loads the server address alone. For example, "../UpFile/a.jpg"
        // becomes WEBURL + "/UpFile/a.jpg".
        webview.loadUrl(Contants.WEBURL + (path == null ? "" : path.replace("..", "")));
    }

    /**
     * The extra must be a ZiDingYiBiaoDanFuJian_HuoQv; the cast throws ClassCastException for any
     * other Parcelable.
     */
    protected String getFilePath(Parcelable entityy) {
        return ((ZiDingYiBiaoDanFuJian_HuoQv) entityy).getFilePath();
    }
}
