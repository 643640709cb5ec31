/*
 * Shows the agreement screen and sends all four clickable views to one onClick switch keyed by
 * view id. Agreeing opens LogActivity and closes this screen. The two link views open their own
 * screens on top, so this screen stays underneath and is shown again when the user comes back.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zlw.yingsoft.newsfly.R;

public class XieYiYieMian_Actvity extends BaseActivity implements View.OnClickListener {

    private Button tongyi_anniu,butongyi_anniu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xieyi_layout);
        initview();
    }
    /**
     * Must run after setContentView, because findViewById only searches the layout that has
     * already been inflated.
     */
    private void initview() {
        tongyi_anniu = (Button) findViewById(R.id.tongyi_anniu);
        tongyi_anniu.setOnClickListener(this);
        butongyi_anniu = (Button) findViewById(R.id.butongyi_anniu);
        butongyi_anniu.setOnClickListener(this);
        findViewById(R.id.xieyi_yinsi).setOnClickListener(this);
        findViewById(R.id.xieyi_zhengce).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tongyi_anniu:
                Intent intent = new Intent(XieYiYieMian_Actvity.this,LogActivity.class);
                startActivity(intent);
                // Removing this screen means Back from LogActivity does not return to the
                // agreement.
                finish();
                break;
            case R.id.butongyi_anniu:

                break;
            case R.id.xieyi_yinsi:
                Intent yinsi = new Intent(XieYiYieMian_Actvity.this,XieYi_YinSi_Actyvity.class);
                startActivity(yinsi);
                break;
            case R.id.xieyi_zhengce:
                Intent zhengce = new Intent(XieYiYieMian_Actvity.this,ZhengCe.class);
                startActivity(zhengce);
                break;
            default:
                break;
        }
    }
}
