package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;

/**
 * 安装反馈说明: the feedback notes of install record CD1. The install screens send their edit flag
 * as CD11 ("1" may add a note), which the feedback screen reads as CD14.
 */
public class DAZ_FanKuiShuoMing extends DWX_FanKuiShuiMing_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, which reads CD14. A missing CD11 becomes the text
        // "null", not null.
        getIntent().putExtra("CD14", String.valueOf(getIntent().getStringExtra("CD11")));
        super.onCreate(savedInstanceState);
    }
}
