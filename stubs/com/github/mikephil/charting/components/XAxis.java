/*
 * Stand-in for MPAndroidChart's XAxis: the labels under the chart, one a granularity step, put in
 * the middle of their step when centred.
 */
package com.github.mikephil.charting.components;

/**
 * Below the plot here; MPAndroidChart puts it on top by default.
 */
public class XAxis extends AxisBase {
    private boolean centerAxisLabels;

    public void setCenterAxisLabels(boolean center) {
        centerAxisLabels = center;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }
}
