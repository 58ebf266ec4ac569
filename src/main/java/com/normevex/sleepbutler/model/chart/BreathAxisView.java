/*
 * Marker for a breath line chart that finds the entry under a touched x position and shows its y
 * value and clock time. getEntry scans the chart data, getOffset places the marker beside the
 * touch point, and updateContent fills in the text. Entry x values are millisecond offsets from
 * the start timestamp, so the time is shown with millisecond precision.
 */
package com.normevex.sleepbutler.model.chart;

import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.normevex.sleepbutler.databinding.ViewMarkBreathBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BreathAxisView extends TimeAxisView {
  private final SimpleDateFormat FORMAT = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA);

  private final LineData mData;
  private final long mStartTime;
  private ViewMarkBreathBinding mView;

  public BreathAxisView(Context context, LineData data, long startTime) {
    super(context);
    mData = data;
    mStartTime = startTime;
  }

  @Override
  public View onCreateView(LayoutInflater inflater) {
    mView = ViewMarkBreathBinding.inflate(inflater);
    return mView.getRoot();
  }

  @Override
  public Entry getEntry(float pointX) {
    // Starting at -1 lets the first entry match any point from -1 up to its x. The previous x
    // carries across data sets, so the scan treats all sets as one ordered sequence. Example:
    // entries at x=0, 40 and 80 with pointX=50 return the entry at 80, the first whose x is not
    // below the point. A point beyond the last entry returns null.
    float prevEntryX = -1.f;
    for (ILineDataSet set : mData.getDataSets()) {
      int entryCount = set.getEntryCount();
      for (int i=0; i<entryCount; i++) {
        Entry entry = set.getEntryForIndex(i);
        float entryX = entry.getX();
        if (pointX >= prevEntryX && pointX <= entryX) {
          return entry;
        }
        prevEntryX = entryX;
      }
    }
    return null;
  }

  @Override
  public PointF getOffset(float pointX, float pointY, float maxX, float height) {
    // The marker sits at a fixed 22% of the chart height regardless of pointY.
    float posY = height * 0.22f;
    float markerWidth = mView.getRoot().getWidth();
    float posX = pointX + 6; // default place on the right
    // Falls back to the left side when the marker would reach maxX. Example: pointX=300, width 80,
    // maxX=350 gives 306+80 >= 350, so x becomes 300-6-80 = 214.
    if (posX + markerWidth < maxX) {
      return new PointF(posX, posY);
    } else {
      return new PointF(pointX - 6 - markerWidth, posY);
    }
  }

  @Override
  public void updateContent(Entry entry) {
    if (entry == null) {
      return;
    }
    mView.value.setText(String.valueOf(entry.getY()));
    // The cast truncates any fractional millisecond before the offset is added to the start
    // timestamp.
    long timestamp = (long) entry.getX() + mStartTime;
    mView.time.setText(FORMAT.format(timestamp));
  }
}
