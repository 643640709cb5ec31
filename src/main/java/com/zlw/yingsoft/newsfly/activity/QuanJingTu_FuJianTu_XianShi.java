/*
 * Shows a panorama image by loading a server page in a WebView. The image path passed under
 * "TU_9_1" has every ".." removed and is appended as the imgUrl parameter of PanoramaInfo.aspx on
 * Contants.WEBURL. The back arrow and the hardware back key both close the screen.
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

/**
 * 全景图附件图显示
 */
public class QuanJingTu_FuJianTu_XianShi extends BaseActivity {
    //全景图、附件图返回按钮
    private ImageView gtjlfj_fanhui_;
    //显示图片
    private WebView webview;

    private String SS = "";
    //图片地址
    private String TU_9_1 ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fujiantuxianshi_layout);

        // The extra must be present, since a null value would throw on replace in the next line.
        TU_9_1 = getIntent().getStringExtra("TU_9_1");

        // replace removes every "..", so "../Upload/p.jpg" becomes "/Upload/p.jpg" before it is
        // appended.
        TU_9_1 = Contants.WEBURL + "/OPT/PanoramaInfo.aspx?imgUrl="+TU_9_1.replace("..","");

        webview = (WebView) findViewById(R.id.webview);
        gtjlfj_fanhui_ = (ImageView) findViewById(R.id.gtjlfj_fanhui_);


        // Runs after both views are found because it reads webview's settings and wires the back
        // arrow.
        initView();

        webview.loadUrl(TU_9_1);

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webview.setWebViewClient(new WebViewClient());
    }

    private void initView() {
        WebSettings settings = webview.getSettings();
        //激活JS代码
        settings.setJavaScriptEnabled(true);
        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置缩放
        settings.setBuiltInZoomControls(true);
        //设置支持缩放
        settings.setSupportZoom(true);
        //设置隐藏缩放控件
        settings.setDisplayZoomControls(false);
        //自适应手机屏幕--横排显示在一个屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置宽视页模式(wv.canScrollHorizontally可判断水平滑动)
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);

        gtjlfj_fanhui_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回目录
                finish();
            }
        });
    }

    /**
     * 返回键直接关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches call finish, so back closes the screen even when the WebView has history,
        // and its pages are never walked back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
