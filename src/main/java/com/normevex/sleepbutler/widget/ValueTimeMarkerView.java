/*
 * Chart marker showing both the y value of a highlighted entry and its clock time, taking x as
 * minutes after the start time passed in. It is placed centered just above the touched point.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.normevex.sleepbutler.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ValueTimeMarkerView extends MarkerView {
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private final TextView value, time;

    private long startTime;

    public ValueTimeMarkerView(Context context, long startTime) {
        super(context, R.layout.view_mark_value_time);

        this.value = findViewById(R.id.value);
        this.time = findViewById(R.id.time);

        this.startTime = startTime;
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast drops the fraction, so 19.8 shows as 19.
        final int v = (int) e.getY();
        value.setText(String.valueOf(v));
        // x is in minutes since startTime
        final long time = startTime + (long) (60 * 1000 * e.getX());
        this.time.setText(format.format(time));
        // The value text can change length between entries, so a new layout pass is requested for
        // it.
        value.requestLayout();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
        MPPointF offset = getOffset();
        // Moving half the marker width to the left and its full height plus 10 px up places it
        // centered above the point.
        offset.x = -getWidth() >> 1;
        offset.y = -getHeight() - 10;
        return offset;
    }
}
