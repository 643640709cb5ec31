/*
 * Shows the static zhengce layout, whose only wired control, fanhui_, closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;

public class ZhengCe extends BaseActivity implements
        View.OnClickListener {


    private ImageView fanhui_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhengce);
        initview();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // fanhui_ is the only id handled here, so a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.fanhui_:
                this.finish();
                break;

        }
    }
}
