/*
 * Menu screen whose five tappable labels open the order-placement, pending-confirmation,
 * scheduling, installing and installed screens, and whose button closes it. The order permission
 * flag arrives as the intent extra SSFXD in onCreate, and onClick opens the order screen only when
 * that flag equals "1"; the other four targets open with no check. onCreate must run initview
 * before initlitense, because initlitense registers listeners on the fields that initview fills.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;

public class XiaDanActivity extends BaseActivity implements View.OnClickListener {

    private Button reback;
    private TextView xiadan,daiqueren,paiqi,installing,installed;
    /**
     * Permission flag copied from the launching intent; only the value "1" unlocks the order
     * screen.
     */
    private String SSFXD = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiadan_layout);

        SSFXD = getIntent().getStringExtra("SSFXD");

        initview();
        initlitense();
    }

    private void initlitense() {
        reback.setOnClickListener(this);
        xiadan.setOnClickListener(this);
        daiqueren.setOnClickListener(this);
        paiqi.setOnClickListener(this);
        installing.setOnClickListener(this);
        installed.setOnClickListener(this);
    }

    private void initview() {
        reback = (Button) findViewById(R.id.reback);
        xiadan = (TextView) findViewById(R.id.xiadan);
        daiqueren = (TextView) findViewById(R.id.daiqueren);
        paiqi = (TextView) findViewById(R.id.paiqi);
        installing= (TextView) findViewById(R.id.installing);
        installed= (TextView) findViewById(R.id.installed);
        // When the base URL from getWeburl does not end in "/AK", the labels of the last two
        // entries are replaced with the texts set here; otherwise the layout's own labels stay.
        if(!getWeburl().endsWith("/AK")){
            installing.setText("安排中");
            installed.setText("已安装");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reback:
                finish();
                System.gc();
                break;

            case R.id.xiadan:
                if(SSFXD.equals("1")){
                    startActivity(new Intent(XiaDanActivity.this, XDXiaDanActivity.class));
                }else{
                    showToast("你没有下单权限！");
                    // Returning skips the break, so a user without the flag sees the toast and
                    // stays on this menu.
                    return;
                }
                break;

            case R.id.daiqueren:
                startActivity(new Intent(XiaDanActivity.this, PDDaiQueRenActivity.class));
                break;

            case R.id.paiqi:
                startActivity(new Intent(XiaDanActivity.this, PDPaiQiActivity.class));
                break;

            case R.id.installing:
                startActivity(new Intent(XiaDanActivity.this, PDInstalledingActivity.class));
                break;

            case R.id.installed:
                startActivity(new Intent(XiaDanActivity.this, PDInstalledActivity.class));
                break;
        }
    }
}
