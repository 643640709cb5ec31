package com.zlw.yingsoft.newsfly.adapter;

import android.content.Context;

/**
 * 待安装适配器: the to-install, dispatched and problem install lists show the same
 * ShouHouGuanLi_LieBiaoHuoQu row as the installed list.
 */
public class ShouHouGuanLi_DaiAnZhuang__adapter extends YiAnZhuang__adapter {
    /**
     * Adds nothing; activity_name is passed on to YiAnZhuang__adapter as given.
     */
    public ShouHouGuanLi_DaiAnZhuang__adapter(Context context, String activity_name) {
        super(context, activity_name);
    }
}
