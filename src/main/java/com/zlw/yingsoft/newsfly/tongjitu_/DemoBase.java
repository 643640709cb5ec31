package com.zlw.yingsoft.newsfly.tongjitu_;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.github.mikephil.charting.charts.Chart;
import com.zlw.yingsoft.newsfly.activity.BaseActivity;

/**
 * Base of the chart screens: saving a chart to the gallery.
 */
public abstract class DemoBase extends BaseActivity {

    /** Saves the screen's chart, through saveToGallery(chart, name). */
    protected abstract void saveToGallery();

    /** Puts the chart as drawn now into the gallery, named name plus the time, and says whether it worked. */
    protected void saveToGallery(Chart<?> chart, String name) {
        // A missing chart or bitmap ends in the failure toast, with no exception.
        Bitmap bitmap = chart == null ? null : chart.getChartBitmap();
        // insertImage gives null when the insert fails. The title is name, "_" and the current
        // milliseconds, so repeated saves do not share a title.
        String url = bitmap == null ? null : MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                name + "_" + System.currentTimeMillis(), "");
        showToast(url != null ? "保存成功" : "保存失败");
    }
}
