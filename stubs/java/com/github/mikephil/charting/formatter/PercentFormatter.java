// Stand-in for MPAndroidChart, which is not served here: a small replacement with only what the app uses.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Prints a percent value with one decimal and " %", e.g. "93.8 %". */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
