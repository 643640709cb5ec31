/*
 * Stand-in for MPAndroidChart's DataSet: a labelled series of entries and its colours (one colour
 * for all, or one an entry in turn).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    private final String label;
    private final List<Integer> colors = new ArrayList<Integer>();

    public DataSet(List<T> values, String label) {
        // No min or max of the values is worked out here, unlike MPAndroidChart, which does so on
        // construction.
        mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
    }

    public List<T> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** Adds this set's legend rows: its label in its first colour, when it has a label. */
    public void addLegend(List<String> labels, List<Integer> legendColors) {
        if (label != null && label.length() > 0) {
            labels.add(label);
            legendColors.add(getColor(0));
        }
    }
}
