/*
 * Supplies BiaoDan_XiangQing_Tu with the path of the attachment it was given, which must be a
 * GongWen_FuJian_HQ or the cast throws.
 */
package com.zlw.yingsoft.newsfly.activity;

import android.os.Parcelable;

import com.zlw.yingsoft.newsfly.entity.GongWen_FuJian_HQ;

/**
 * 公文附件显示: BiaoDan_XiangQing_Tu for a document's attachment (GongWen_FuJian_HQ).
 */
public class GW_BiaoDan_XiangQing_Tu extends BiaoDan_XiangQing_Tu {
    @Override
    protected String getFilePath(Parcelable entityy) {
        return ((GongWen_FuJian_HQ) entityy).getFilePath();
    }
}
