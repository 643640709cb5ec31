/*
 * Shows a single layout and closes itself when its back image is tapped.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zlw.yingsoft.newsfly.R;

public class XieYi_YinSi_Actyvity extends BaseActivity{
    public ImageView fanhui_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyi_yinsi_layout);
        initview();
    }
    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish pops this screen, so the user returns to whichever activity started it.
                finish();
            }
        });
    }

}
