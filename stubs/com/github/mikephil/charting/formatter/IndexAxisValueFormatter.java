/*
 * Stand-in for MPAndroidChart's IndexAxisValueFormatter: axis place i is named by the i-th text;
 * places outside the texts get no name.
 */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<String>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        // Only whole places get a name, unlike MPAndroidChart.
        int index = Math.round(value);
        return index >= 0 && index < values.size() && index == value ? values.get(index) : "";
    }
}
