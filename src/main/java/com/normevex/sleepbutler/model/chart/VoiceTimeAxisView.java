/*
 * Marker view for a voice chart whose x values are minutes after the start timestamp given at
 * construction. It inflates a value-and-time layout, maps a touched x to the voice level of the
 * step it falls in, and shows that level with the clock time. onCreateView must run before
 * getOffset or updateContent, because both use the binding it sets.
 */
package com.normevex.sleepbutler.model.chart;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.databinding.ViewMarkValueTimeBinding;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class VoiceTimeAxisView extends TimeAxisView {
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private final List<Entry> mVoices;
    private final long mStartTime;
    private ViewMarkValueTimeBinding mView;

    public VoiceTimeAxisView(Context context, List<Entry> voices, long startTime) {
        super(context);
        mVoices = voices;
        mStartTime = startTime;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        mView = ViewMarkValueTimeBinding.inflate(inflater);
        return mView.getRoot();
    }

    @Override
    public Entry getEntry(float value) {
        // Returns the y of the first voice whose x exceeds the value, provided the value is at
        // least the previous voice's x. For voices at x 0, 5 and 10 with y 3, 7 and 9, a value of
        // 6 skips the first two and returns 9. Past the last voice, the last voice's y is used.
        // With an empty list, the y of a blank Entry is used.
        Entry last = new Entry();
        for (Entry voice : mVoices) {
            if (last != null && value >= last.getX() && value < voice.getX()) {
                return new Entry(value, voice.getY());
            } else {
                last = voice;
            }
        }
        return new Entry(value, last.getY());
    }

    @Override
    public PointF getOffset(float px, float py, float parentWidth, float parentHeight) {
        // The marker sits at 32% of the parent height, 6px right of the touch point. It flips to
        // the left side when its right edge would reach the parent width.
        float tap32 = parentHeight * 0.32f;
        float width = mView.getRoot().getWidth();
        float offset = 6f;
        float endX = px + offset;
        if (endX + width < parentWidth) {
            return new PointF(px + offset, tap32);
        } else {
            return new PointF(px - offset - width, tap32);
        }
    }

    @Override
    public void updateContent(Entry entry) {
        // 当前点偏移
        float offset = entry.getX() * 60 * 1000;
        // x轴时间
        long time = (long) (offset + mStartTime);
        // The voice value is shown truncated to an int.
        mView.value.setText(String.valueOf((int) entry.getY()));
        mView.time.setText(format.format(time));
    }
}
