// Stand-in for MPAndroidChart's PieDataSet (served only by JitPack): the slices and their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) this.colors.add(c);
    }

    public int getColor(int index) {
        // With no colours set, every slice gets one fixed colour here; MPAndroidChart starts a set
        // with its own default colour.
        return colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size());
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public float getYValueSum() {
        float sum = 0;
        for (PieEntry e : entries) sum += e.getValue();
        return sum;
    }
}
