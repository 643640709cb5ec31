/*
 * A menu of five choices that records which one was picked and then opens the barcode scanning
 * screen. On a tap, a row stores the text of its label in the shared preferences file named by
 * BaseFragment.PREFERENCES_NAME, under the key PANDIAN_BIAOSHI, and then starts
 * TiaoMa_SaoMiao_Activity. The intent carries no extras, so the choice reaches the next screen
 * only through preferences.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.fragment.BaseFragment;

public class X_PD_SaoMiaoCangKu extends BaseActivity implements View.OnClickListener {

    private ImageView fanhui_;
    private LinearLayout xuanze1,xuanze2,xuanze3,xuanze4,xuanze5;
    private TextView xz_zi1,xz_zi2,xz_zi3,xz_zi4,xz_zi5;
    /**
     * Text of the most recently tapped label; it is written to preferences on each tap.
     */
    private String XuanZe = "";
    private SharedPreferences userInfo_xqf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_pd_saomiaocangku_layout);
        initview();
    }

    private void initview() {
        // The preferences are opened once in private mode and reused by every row's click.
        userInfo_xqf = getSharedPreferences(BaseFragment.PREFERENCES_NAME, MODE_PRIVATE);

        fanhui_ = (ImageView) findViewById(R.id.fanhui_);
        fanhui_.setOnClickListener(this);
        xuanze1 = (LinearLayout) findViewById(R.id.xuanze1);
        xuanze1.setOnClickListener(this);
        xuanze2 = (LinearLayout) findViewById(R.id.xuanze2);
        xuanze2.setOnClickListener(this);
        xuanze3 = (LinearLayout) findViewById(R.id.xuanze3);
        xuanze3.setOnClickListener(this);
        xuanze4 = (LinearLayout) findViewById(R.id.xuanze4);
        xuanze4.setOnClickListener(this);
        xuanze5 = (LinearLayout) findViewById(R.id.xuanze5);
        xuanze5.setOnClickListener(this);

        xz_zi1 = (TextView) findViewById(R.id.xz_zi1);
        xz_zi2 = (TextView) findViewById(R.id.xz_zi2);
        xz_zi3 = (TextView) findViewById(R.id.xz_zi3);
        xz_zi4 = (TextView) findViewById(R.id.xz_zi4);
        xz_zi5 = (TextView) findViewById(R.id.xz_zi5);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The back arrow closes the menu without writing any choice.
            case R.id.fanhui_:
                finish();
                break;
            case R.id.xuanze1:
                XuanZe = xz_zi1.getText().toString();
                // commit writes synchronously, so the new value is stored before the scan screen
                // starts. A later choice overwrites the same key.
                userInfo_xqf.edit().putString(BaseFragment.PANDIAN_BIAOSHI, XuanZe).commit();
                Intent intent = new Intent();
                intent.setClass(this,TiaoMa_SaoMiao_Activity.class);
                startActivity(intent);
                break;
            // Rows 2 to 5 repeat row 1, differing only in which label's text is stored.
            case R.id.xuanze2:
                XuanZe = xz_zi2.getText().toString();
                userInfo_xqf.edit().putString(BaseFragment.PANDIAN_BIAOSHI, XuanZe).commit();
                Intent intent2 = new Intent();
                intent2.setClass(this,TiaoMa_SaoMiao_Activity.class);
                startActivity(intent2);
                break;
            case R.id.xuanze3:
                XuanZe = xz_zi3.getText().toString();
                userInfo_xqf.edit().putString(BaseFragment.PANDIAN_BIAOSHI, XuanZe).commit();
                Intent intent3 = new Intent();
                intent3.setClass(this,TiaoMa_SaoMiao_Activity.class);
                startActivity(intent3);
                break;
            case R.id.xuanze4:
                XuanZe = xz_zi4.getText().toString();
                userInfo_xqf.edit().putString(BaseFragment.PANDIAN_BIAOSHI, XuanZe).commit();
                Intent intent4 = new Intent();
                intent4.setClass(this,TiaoMa_SaoMiao_Activity.class);
                startActivity(intent4);
                break;
            case R.id.xuanze5:
                XuanZe = xz_zi5.getText().toString();
                userInfo_xqf.edit().putString(BaseFragment.PANDIAN_BIAOSHI, XuanZe).commit();
                Intent intent5 = new Intent();
                intent5.setClass(this,TiaoMa_SaoMiao_Activity.class);
                startActivity(intent5);
                break;
            default:
                break;

        }
    }
}
