/*
 * Lists departments in the lookup layout by overriding only cols, so FDJ_ID plays no part.
 */
package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;

import com.zlw.yingsoft.newsfly.entity.YeWuYuan_GET;

/**
 * 部门放大镜列表: shows each department's number and name.
 */
public class XSXS_FDJ_BuMen_adapter extends XSXS_FDJ_adapter {

    public XSXS_FDJ_BuMen_adapter(Context context, String FDJ_ID) {
        super(context, FDJ_ID);
    }

    @Override
    protected String[] cols(YeWuYuan_GET d) {
        // Gives two columns; the base onBind blanks the third.
        return new String[]{d.getGroupNo(), d.getGroupNames()};
    }
}
