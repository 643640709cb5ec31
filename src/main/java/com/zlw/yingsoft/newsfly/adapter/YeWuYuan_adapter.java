package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;

/**
 * 业务员列表: shows each salesman's number, name and department.
 */
public class YeWuYuan_adapter extends XSXS_FDJ_adapter {

    public YeWuYuan_adapter(Context context) {
        // An empty FDJ_ID matches none of the listed codes, so the staff columns are shown.
        super(context, "");
    }
}
