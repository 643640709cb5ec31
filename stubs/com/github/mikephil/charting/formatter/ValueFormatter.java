/*
 * Stand-in for MPAndroidChart's ValueFormatter: turns a value (or an axis place) into the text
 * drawn for it; by default the number with at most two decimals.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value).
        return new DecimalFormat("0.##").format(value);
    }
}
