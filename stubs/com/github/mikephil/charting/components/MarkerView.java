/*
 * Stand-in for MPAndroidChart's MarkerView: a view made from a layout and drawn over the chart
 * above the selected value, kept inside the chart. Subclasses fill it in refreshContent.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    private View chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(View chart) {
        chartView = chart;
    }

    public View getChartView() {
        return chartView;
    }

    /** Called with the newly selected value; measures and lays the view out again. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the view centred above (posX, posY) of the chart's canvas. */
    public void draw(Canvas canvas, float posX, float posY) {
        // Centred above the point here; MPAndroidChart's default offset is zero, which puts the
        // view's top-left corner at the point.
        float x = posX - getWidth() / 2f, y = posY - getHeight();
        if (chartView != null) {
            x = Math.max(0, Math.min(x, chartView.getWidth() - getWidth()));
        }
        int saved = canvas.save();
        canvas.translate(x, Math.max(0, y));
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
