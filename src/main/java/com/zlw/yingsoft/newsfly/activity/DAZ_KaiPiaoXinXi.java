package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.View;

import com.zlw.yingsoft.newsfly.R;

/**
 * 待安装开票信息: the install invoice details of YAZ_KaiPiaoXinXi, which here may also be saved
 * when the edit flag CD11 is "1".
 */
public class DAZ_KaiPiaoXinXi extends YAZ_KaiPiaoXinXi {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set the layout. Only "1" shows the save button; any other
        // value leaves it as the parent set it.
        if ("1".equals(getIntent().getStringExtra("CD11"))) {
            findViewById(R.id.baocun).setVisibility(View.VISIBLE);
        }
    }
}
