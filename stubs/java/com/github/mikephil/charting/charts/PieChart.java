// Stand-in for MPAndroidChart, which is not served here: a small replacement with only what the app uses.
// This PieChart draws the slices of its one data set, each labelled with its formatted value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {

    private PieData data;
    private boolean usePercentValues = false;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** With percent values on, each slice is labelled with its percent of the sum, else with its value. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** This chart draws no hole, so there is nothing to turn on or off. */
    public void setDrawHoleEnabled(boolean enabled) {
    }

    /** The transparent circle rims the hole, which this chart does not draw. */
    public void setTransparentCircleRadius(float percent) {
    }

    /** Slices can't be selected here (no touch handling), so the listener is never called. */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, unlike MPAndroidChart, which shows its no-data
        // text.
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += entry.getY();
        }

        // The pie fills the smaller side of the view, centred in it.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // The slice space (dp) is left out at the rim of each slice, half on either side.
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dataSet.getSliceSpace(),
                getResources().getDisplayMetrics());
        float spaceAngle = (float) Math.toDegrees(space / radius);

        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, data.getValueTextSize(),
                getResources().getDisplayMetrics()));
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2f;

        // Slices run clockwise from the top.
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getY() / sum * 360f;

            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle + spaceAngle / 2f, sweep - spaceAngle, true, slicePaint);

            // The value sits at the middle of the slice; the entry label goes under it when it is
            // short enough for both ends of its line to stay inside the pie.
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) Math.cos(middle) * radius * 0.6f;
            float y = centerY + (float) Math.sin(middle) * radius * 0.6f - textOffset;
            float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
            canvas.drawText(data.getValueFormatter().getFormattedValue(value), x, y, textPaint);
            String label = entry.getLabel();
            if (label != null) {
                float labelY = y + textPaint.getFontSpacing();
                float dx = Math.abs(x - centerX) + textPaint.measureText(label) / 2f;
                float dy = labelY - centerY;
                if (dx * dx + dy * dy <= radius * radius) {
                    canvas.drawText(label, x, labelY, textPaint);
                }
            }

            angle += sweep;
        }
    }
}
