/*
 * Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis below and value axes at
 * the sides. The ranges are the axes' set minimum and maximum, or else the data's (the value axis
 * from 0 or below, with spaceTop percent room above); the value labels are a round step apart,
 * the x labels one granularity step.
 * There is no zoom or drag.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean drawGridBackground;
    protected final RectF area = new RectF();
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Nothing to do: this stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Room added to both ends of the data's x range (half a bar for bars). */
    protected float xPad() {
        return 0;
    }

    protected float px(float x) {
        return area.left + (x - xMin) / (xMax - xMin) * area.width();
    }

    protected float py(float y) {
        return area.bottom - (y - yMin) / (yMax - yMin) * area.height();
    }

    /** Draws the entries once the axes are drawn; the canvas is clipped to the plot. */
    protected abstract void drawValues(Canvas c);

    @Override
    protected void drawData(Canvas c, RectF bounds) {
        float d = density;
        area.set(bounds.left + (axisLeft.isEnabled() ? 40 * d : 0), bounds.top,
                bounds.right - (axisRight.isEnabled() ? 40 * d : 0), bounds.bottom - 16 * d);
        xMin = xAxis.getAxisMinimum(mData.getXMin() - xPad());
        xMax = Math.max(xAxis.getAxisMaximum(mData.getXMax() + xPad()), xMin + 0.001f);
        // Only the left axis sets the value range here, and it always reaches 0; in MPAndroidChart
        // each side axis keeps its own range, taken from the data with spaceBottom room unless
        // set.
        yMin = axisLeft.getAxisMinimum(Math.min(0, mData.getYMin()));
        float top = Math.max(mData.getYMax(), yMin);
        yMax = Math.max(axisLeft.getAxisMaximum(top + (top - yMin) * axisLeft.getSpaceTop() / 100f), yMin + 1);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(area, paint);
        }
        paint.setTextSize(10 * d);
        float raw = (yMax - yMin) / 5, mag = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float yStep = (float) Math.ceil(raw / mag) * mag;
        for (int i = (int) Math.ceil(yMin / yStep); i * yStep <= yMax; i++) {
            float v = i * yStep, y = py(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                c.drawLine(area.left, y, area.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                c.drawText(axisLeft.getValueFormatter().getFormattedValue(v), area.left - 4 * d, y + 4 * d, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                c.drawText(axisRight.getValueFormatter().getFormattedValue(v), area.right + 4 * d, y + 4 * d, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(xAxis.getGranularity(), (xMax - xMin) / 50);
        for (int k = (int) Math.ceil(xMin / step); k * step <= xMax; k++) {
            float x = k * step, lx = xAxis.isCenterAxisLabelsEnabled() ? x + step / 2 : x;
            if (lx <= xMax) {
                c.drawText(xAxis.getValueFormatter().getFormattedValue(x), px(lx), area.bottom + 12 * d, paint);
            }
        }
        c.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        if (axisLeft.isEnabled()) {
            c.drawLine(area.left, area.top, area.left, area.bottom, paint);
        }
        int saved = c.save();
        c.clipRect(area.left, bounds.top, area.right, area.bottom);
        paint.setTextSize(9 * d);
        drawValues(c);
        c.restoreToCount(saved);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** The entry nearest to the tap along x, among those inside the plot. */
    @Override
    protected Entry entryAt(float x, float y, int[] set) {
        Entry best = null;
        float dist = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (Entry e : mData.getDataSetByIndex(s).getValues()) {
                float ex = px(e.getX());
                if (ex >= area.left && ex <= area.right && Math.abs(ex - x) < dist) {
                    dist = Math.abs(ex - x);
                    best = e;
                    set[0] = s;
                }
            }
        }
        return area.contains(x, y) ? best : null;
    }

    @Override
    protected float[] position(Entry e) {
        return new float[]{px(e.getX()), py(e.getY())};
    }
}
