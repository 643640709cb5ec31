/*
 * Switches the home screen's content area between five fragments from a row of tab views and marks
 * the tapped tab as selected.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.fragment.GuanLiFragment;
import com.zlw.yingsoft.newsfly.fragment.LianLuoGouTongFragment;
import com.zlw.yingsoft.newsfly.fragment.MyCenterFragment;
import com.zlw.yingsoft.newsfly.fragment.ShouYeFragment;
import com.zlw.yingsoft.newsfly.fragment.WorkSpaceFragment;

/**
 * The home: five tabs, each showing its fragment; the first tab shows at the start.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_shouye), (TextView) findViewById(R.id.tab_gongzuo),
                (TextView) findViewById(R.id.tab_goutong), (TextView) findViewById(R.id.tab_guanli),
                (TextView) findViewById(R.id.tab_wode)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // The first tab is opened through the same click path; tab_shouye has no case of its own
        // and falls to the default, ShouYeFragment.
        onClick(tabs[0]);
    }

    /**
     * Every tap builds a new fragment and replaces whatever is in main_content. A tab's fragment
     * therefore starts fresh each time, even when the same tab is tapped again.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment;
        switch (v.getId()) {
            case R.id.tab_gongzuo:
                fragment = new WorkSpaceFragment();
                break;
            case R.id.tab_goutong:
                fragment = new LianLuoGouTongFragment();
                break;
            case R.id.tab_guanli:
                fragment = new GuanLiFragment();
                break;
            case R.id.tab_wode:
                fragment = new MyCenterFragment();
                break;
            default:
                fragment = new ShouYeFragment();
                break;
        }
        for (TextView tab : tabs) {
            // Exactly one tab ends up selected: the view that was clicked.
            tab.setSelected(tab == v);
        }
        getFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
