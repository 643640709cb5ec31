/*
 * Stand-in for MPAndroidChart's AxisBase: what an axis shows, its labels' formatter, its range
 * (set, or else taken from the data) and the step between labels.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private ValueFormatter formatter = new ValueFormatter();
    /**
     * The default step of 1 always applies here; MPAndroidChart uses granularity only after
     * setGranularity or setGranularityEnabled(true).
     */
    private float granularity = 1f;
    Float min, max;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setValueFormatter(ValueFormatter f) {
        formatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setAxisMinimum(float min) {
        this.min = min;
    }

    public void setAxisMaximum(float max) {
        this.max = max;
    }

    /** The set minimum, or else the given one from the data. */
    public float getAxisMinimum(float dataMin) {
        return min != null ? min : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return max != null ? max : dataMax;
    }
}
