/*
 * Stand-in for MPAndroidChart's PieDataSet: the slices of a pie, coloured in turn.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** A pie's legend names each slice. */
    @Override
    public void addLegend(List<String> labels, List<Integer> legendColors) {
        for (int i = 0; i < getEntryCount(); i++) {
            labels.add(getEntryForIndex(i).getLabel());
            legendColors.add(getColor(i));
        }
    }
}
