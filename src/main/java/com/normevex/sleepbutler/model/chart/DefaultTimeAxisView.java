/*
 * Marker for charts whose x values are minutes after a start timestamp, showing only the hour and
 * minute of the touched position. getEntry wraps the raw x in an entry, getOffset places the
 * marker beside the touch point and updateContent formats the time.
 */
package com.normevex.sleepbutler.model.chart;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.normevex.sleepbutler.databinding.ViewMarkTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DefaultTimeAxisView extends TimeAxisView {
  private final SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);

  private final long mStartTime;
  private ViewMarkTimeBinding mView;

  public DefaultTimeAxisView(Context context, long startTime) {
    super(context);
    mStartTime = startTime;
  }

  @Override
  public View onCreateView(LayoutInflater inflater) {
    mView = ViewMarkTimeBinding.inflate(inflater);
    return mView.getRoot();
  }

  @Override
  public Entry getEntry(float pointX) {
    // No lookup in the data: any x position yields an entry, so the marker follows the touch point
    // exactly.
    return new Entry(pointX, 0);
  }

  @Override
  public PointF getOffset(float pointX, float pointY, float maxX, float height) {
    // The marker sits at a fixed 32% of the chart height, while the breath marker sits at 22%.
    float posY = height * 0.32f;
    float markerWidth = mView.getRoot().getWidth();
    float posX = pointX + 6; // default place on the right
    // Flips to the left of the touch point when the marker would reach maxX.
    if (posX + markerWidth < maxX) {
      return new PointF(posX, posY);
    } else {
      return new PointF(pointX - 6 - markerWidth, posY);
    }
  }

  @Override
  public void updateContent(Entry entry) {
    // Converts minutes to milliseconds. Example: x=90.5 gives 90.5 * 60000 = 5,430,000 ms, which
    // is 1:30:30 after the start.
    long timestamp = (long) (entry.getX() * 60 * 1000 + mStartTime);
    mView.time.setText(format.format(timestamp));
  }
}
