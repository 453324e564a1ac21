// Stand-in for MPAndroidChart, which is not served here: a small replacement with only what the app uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private float sliceSpace = 0f;
    private int[] colors = {Color.rgb(140, 234, 255)};

    /** The label names the set in a legend, which this replacement does not draw. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** The gap between slices, in dp. */
    public void setSliceSpace(float sliceSpace) {
        // Not clamped here, unlike MPAndroidChart, which limits it to 0–20 dp.
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** The colours repeat when there are more entries than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
