// Stand-in for MPAndroidChart, which is not served here: a small replacement with only what the app uses.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(value);
        this.label = label;
    }

    /** The data object is read by nothing here, so it is not kept; the entry has no label. */
    public PieEntry(float value, Object data) {
        super(value);
    }

    public String getLabel() {
        return label;
    }
}
