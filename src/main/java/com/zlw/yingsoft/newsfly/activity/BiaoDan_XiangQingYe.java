/*
 * Shows the key/value pairs of one report row passed in the intent extra "data": initview inflates
 * one row per list entry, putting the key in xqsp1_bd and the value in xqsp2_bd, and the back icon
 * closes the screen.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong;
import com.zlw.yingsoft.newsfly.entity.BaoBiaoXiangQingNeiRong1;

import java.util.ArrayList;

// 第四层的报表
public class BiaoDan_XiangQingYe extends BaseActivity implements View.OnClickListener {
    private ArrayList<BaoBiaoXiangQingNeiRong> neirongliebiao_ky = new ArrayList<>();
    private ImageView bak_;
    private LinearLayout xiangqingkuang;
    private BaoBiaoXiangQingNeiRong1 data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baobiao_xiangqing);
        // The extra must be present, since initview reads its list straight away and would throw
        // on null.
        data = getIntent().getParcelableExtra("data");
        initview();
    }

    private void initview() {
        bak_ = (ImageView) findViewById(R.id.bak_);
        bak_.setOnClickListener(this);
        xiangqingkuang = (LinearLayout) findViewById(R.id.xiangqingkuang);
        // The container is emptied before filling, so the rows shown are exactly the entries of
        // data's list, in list order.
        xiangqingkuang.removeAllViews();
        for (int i = 0; i < data.getList().size(); i++) {
            BaoBiaoXiangQingNeiRong  entity44=data.getList().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.biaodanxiangqing_suipian, null);
            TextView xqsp1_bd = (TextView) view.findViewById(R.id.xqsp1_bd);
            TextView xqsp2_bd = (TextView) view.findViewById(R.id.xqsp2_bd);
            xqsp1_bd.setText(entity44.getKey());
            xqsp2_bd.setText(entity44.getValue());
            xiangqingkuang.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bak_) {
            // Closing returns to the screen that started this one.
            finish();
        }
    }
}
