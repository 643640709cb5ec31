/*
 * Stand-in for MPAndroidChart's PieChart: one slice an entry, its share of the whole, clockwise
 * from the top, coloured in turn, with its value on it; the legend names the slices.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each slice's start angle (degrees, clockwise from 3 o'clock), then the end of the last. */
    private float[] angles() {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (Entry e : set.getValues()) {
            total += Math.abs(e.getY());
        }
        float[] a = new float[set.getEntryCount() + 1];
        a[0] = 270;
        for (int i = 0; i < set.getEntryCount(); i++) {
            a[i + 1] = a[i] + (total == 0 ? 0 : 360 * Math.abs(set.getEntryForIndex(i).getY()) / total);
        }
        return a;
    }

    private float[] point(float angle, float share) {
        double rad = Math.toRadians(angle);
        float r = oval.width() / 2 * share;
        return new float[]{oval.centerX() + r * (float) Math.cos(rad), oval.centerY() + r * (float) Math.sin(rad)};
    }

    @Override
    protected void drawData(Canvas c, RectF area) {
        float r = Math.min(area.width(), area.height()) / 2;
        oval.set(area.centerX() - r, area.centerY() - r, area.centerX() + r, area.centerY() + r);
        PieDataSet set = mData.getDataSet();
        float[] a = angles();
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            paint.setColor(set.getColor(i));
            // Each slice is a full wedge with no centre hole and no slice label, while
            // MPAndroidChart's PieChart draws a hole and entry labels by default.
            c.drawArc(oval, a[i], a[i + 1] - a[i], true, paint);
            float[] p = point((a[i] + a[i + 1]) / 2, 0.65f);
            paint.setColor(Color.WHITE);
            // Values always go in white at 65% of the radius.
            c.drawText(mData.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()), p[0], p[1], paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected Entry entryAt(float x, float y, int[] set) {
        float dx = x - oval.centerX(), dy = y - oval.centerY();
        if (Math.hypot(dx, dy) > oval.width() / 2) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = (angle - 270 + 720) % 360 + 270;
        float[] a = angles();
        for (int i = 0; i < a.length - 1; i++) {
            if (angle >= a[i] && angle < a[i + 1]) {
                return mData.getDataSet().getEntryForIndex(i);
            }
        }
        return null;
    }

    @Override
    protected float[] position(Entry e) {
        float[] a = angles();
        int i = mData.getDataSet().getValues().indexOf(e);
        return point((a[i] + a[i + 1]) / 2, 0.65f);
    }
}
