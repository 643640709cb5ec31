/*
 * Opens a file path passed in the "TU_9_1" extra in a WebView. A path containing ".." has every
 * ".." removed and Contants.WEBURL prepended, so "../files/a.pdf" becomes WEBURL + "/files/a.pdf".
 * PDFs are not loaded directly: they are wrapped in a small HTML page containing an escaped
 * download link, while other paths are loaded with loadUrl.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.Contants;

public class PeiXin_WebView extends BaseActivity {
    private WebView webview;
    private ImageView gtjlfj_fanhui_;
    private String SS = "";
    private String TU_9_1 = "";//需要显示的路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fujiantuxianshi_layout);
        TU_9_1 = getIntent().getStringExtra("TU_9_1");
        webview = findViewById(R.id.webview);
        // Text is drawn at 200 percent of normal size.
        webview.getSettings().setTextZoom(200);
        gtjlfj_fanhui_ = findViewById(R.id.gtjlfj_fanhui_);

        initView();

        // The check matches ".." anywhere in the path, and replace removes every occurrence, not
        // only the leading one.
        if (TU_9_1.indexOf("..") != -1) {
            TU_9_1=TU_9_1.replace("..", "");
            TU_9_1 = Contants.WEBURL + TU_9_1;
        } else {
            TU_9_1 = TU_9_1;
        }

        // Matches ".pdf" anywhere in the path, so "a.pdf?x=1" also gets the link page.
        if (TU_9_1.indexOf(".pdf") != -1) {
            TU_9_1 = "<p>\n" + "\t<a class=\"ke-insertfile\" href=\"" +
                    TextUtils.htmlEncode(TU_9_1) + "\" target=\"_blank\">点击下载PDF文件!</a>\n" + "</p>";
            // With a null base URL the page holds only the absolute link built above, so the link
            // still resolves.
            webview.loadDataWithBaseURL(null, TU_9_1, "text/html", "utf-8", null);

            webview.getSettings().setJavaScriptEnabled(true);

            webview.setWebChromeClient(new WebChromeClient());
        } else {

            webview.loadUrl(TU_9_1);

            webview.setWebChromeClient(new WebChromeClient());
        }

    }

    private void initView() {
        // initView runs before either load, so JavaScript and the cache mode are already set for
        // the first page.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        gtjlfj_fanhui_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
