/*
 * Chart marker that shows the clock time of a highlighted entry, reading the entry's x as minutes
 * after a start time given at construction, and floats centered above the touched point.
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

public class TimeMarkerView extends MarkerView {
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private final TextView time;

    private long startTime;

    public TimeMarkerView(Context context, long startTime) {
        super(context, R.layout.view_mark_time);
        this.time = findViewById(R.id.time);

        this.startTime = startTime;
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is in minutes since startTime
        final long time = startTime + (long) (60 * 1000 * e.getX());
        this.time.setText(format.format(time));
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
        MPPointF offset = getOffset();
        // Centers the marker horizontally on the point and lifts it by its own height plus 10 px
        // so it sits above.
        offset.x = -getWidth() >> 1;
        offset.y = -getHeight() - 10;
        return offset;
    }
}
