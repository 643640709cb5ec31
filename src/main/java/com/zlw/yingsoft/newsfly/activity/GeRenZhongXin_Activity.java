/*
 * Shows the logged-in staff name and number and routes three buttons: two open password screens
 * above this one, the third returns to login.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;

/**
 * 个人中心: who is logged in, the two password screens, and logging out.
 */
public class GeRenZhongXin_Activity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gerenzhongxin);
        ((TextView) findViewById(R.id.grzx_name)).setText(getStaffname());
        ((TextView) findViewById(R.id.grzx_no)).setText(getStaffno());
        ((Button) findViewById(R.id.grzx_xiugaimima)).setOnClickListener(this);
        ((Button) findViewById(R.id.grzx_shezhimima)).setOnClickListener(this);
        ((Button) findViewById(R.id.grzx_tuichu)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grzx_xiugaimima:
                startActivity(new Intent(this, ChangePassActivity.class));
                break;
            case R.id.grzx_shezhimima:
                startActivity(new Intent(this, SheZhiMiMa.class));
                break;
            case R.id.grzx_tuichu:
                // NEW_TASK with CLEAR_TASK removes every activity in the task before login starts,
                // so Back from login cannot reach the logged-in screens.
                startActivity(new Intent(this, LogActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}
