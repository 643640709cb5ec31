package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;

/**
 * 维修列表适配器: the repaired list shows the same SHGL_DWX_YWX row as the to-repair lists.
 */
public class ShouHouGuanLi_DaiWeiXiu__adapter extends YiWeiXiu_adapter {
    /**
     * Adds nothing; all binding comes from YiWeiXiu_adapter.
     */
    public ShouHouGuanLi_DaiWeiXiu__adapter(Context context, String activity_name) {
        super(context, activity_name);
    }
}
