/*
 * Second-level form page: shows the name of the W_biaoDan passed in the "entity1" extra and lists
 * each of its child documents. Each row has a button that opens ZDY_BiaoDan_XinZeng_2, and tapping
 * the row itself opens ZDY_BiaoDan_ChaXun. Both screens receive the chosen child as "entity" and
 * the parent as "entity1".
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan;
import com.zlw.yingsoft.newsfly.entity.W_biaoDan_1_2;

public class W_BiaoDan_Erye extends BaseActivity implements View.OnClickListener {
    private ImageView fanhui_;
    private TextView textViewdbd;
    private LinearLayout biaodan_xianshikuang;
    private String BD_MingZi;
    private W_biaoDan entity1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_biaodan_erye);
        // The extra must be present, because getFormName is called on it at once. initview comes
        // after this line because it shows BD_MingZi.
        entity1 = (W_biaoDan) getIntent().getParcelableExtra("entity1");
        BD_MingZi = entity1.getFormName();
        initview();
        XianShibd1();
    }

    private void initview() {
        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        biaodan_xianshikuang = (LinearLayout) findViewById(R.id.biaodan_xianshikuang);
        textViewdbd = (TextView) findViewById(R.id.textViewdbd);
        textViewdbd.setText(BD_MingZi);


    }

    /**
     * Adds one inflated row per child, in list order, to biaodan_xianshikuang; an empty list adds
     * nothing.
     */
    private void XianShibd1() {
        for (int i = 0; i < entity1.getList().size(); i++) {
            // Final so the click listeners below keep their own row's child.
            final W_biaoDan_1_2 entity = entity1.getList().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.biaodan_suipian_1, null);
            TextView tex = view.findViewById(R.id.text1);
            Button but = view.findViewById(R.id.but1);
            tex.setText(entity.getDocName());
            biaodan_xianshikuang.addView(view);
            // Button tap opens the add-new screen for this document.
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(W_BiaoDan_Erye.this, ZDY_BiaoDan_XinZeng_2.class);
                    intent.putExtra("entity", entity);
                    intent.putExtra("entity1", entity1);
                    startActivity(intent);
                }
            });
            // A tap anywhere else on the row opens the query screen instead.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(W_BiaoDan_Erye.this, ZDY_BiaoDan_ChaXun.class);
                    intent.putExtra("entity", entity);
                    intent.putExtra("entity1", entity1);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; it closes the page.
        switch (view.getId()) {
            case R.id.fanhui_:
                finish();
                break;
        }
    }
}
