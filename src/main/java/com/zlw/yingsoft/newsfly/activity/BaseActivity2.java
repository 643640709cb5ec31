package com.zlw.yingsoft.newsfly.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.zlw.yingsoft.newsfly.util.dialog.load.DialogUtil;

/**
 * Base for screens built from a layout id: onCreate reads the intent (getIntentData), shows the
 * title layout (if any) above the content layout, then calls initData. It also keeps the screen
 * size that dialogs size themselves from, and closes the progress dialog of DialogUtil.
 */
public abstract class BaseActivity2 extends Activity {
    /** Screen width and height in pixels, refreshed by each screen of this kind. */
    public static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int height = Resources.getSystem().getDisplayMetrics().heightPixels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        getIntentData();
        if (getTitleLayout() == 0) {
            setContentView(getLayoutId());
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            getLayoutInflater().inflate(getTitleLayout(), root);
            getLayoutInflater().inflate(getLayoutId(), root);
            setContentView(root);
        }
        initData();
    }

    public void closeDialog() {
        DialogUtil.closeProgressDialog();
    }

    protected abstract void getIntentData();

    protected abstract int getLayoutId();

    /** The title bar layout, or 0 for none. */
    protected abstract int getTitleLayout();

    protected abstract void initData();
}
