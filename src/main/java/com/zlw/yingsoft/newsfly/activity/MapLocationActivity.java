/*
 * Takes the "address" extra and shows it as the screen title. When the address is present, it
 * loads a geocoder page for it into a WebView with JavaScript turned on. When the address is
 * missing or empty, a toast appears and the WebView is never loaded.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

/**
 * Shows the "address" extra (an order's installation address) on Baidu's web map.
 */
public class MapLocationActivity extends BaseActivity {
    /** Baidu's map URI for an address; the page marks the place it finds. */
    private static final String MAP_URL = "http://api.map.baidu.com/geocoder?output=html&src=newsfly&address=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maplocation_layout);
        String address = getIntent().getStringExtra("address");
        findViewById(R.id.reback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(address);
        // The title is set before this check, so a missing address still reaches the title while
        // the map is skipped.
        if (ValidateUtil.isNull(address)) {
            showToast("暂无地址");
            return;
        }
        WebView webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps redirects and link taps inside this WebView instead of
        // handing them to a browser.
        webview.setWebViewClient(new WebViewClient());
        // Uri.encode percent-escapes the address, so spaces, Chinese characters or '&' cannot
        // break the query string.
        webview.loadUrl(MAP_URL + Uri.encode(address));
    }
}
