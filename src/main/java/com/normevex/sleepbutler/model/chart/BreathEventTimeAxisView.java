/*
 * Label drawn above a selected breath event on an event chart, showing its clock time and duration
 * in a colored card with an arrow. updateContent first refreshes the text and re-measures the
 * view, then computes where the label goes from the event's visible span. Depending on whether a
 * centered label would cross the left or right edge, it chooses a left, center or right style.
 * Color and height both depend on the event's type number.
 */
package com.normevex.sleepbutler.model.chart;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.databinding.ViewMarkBreathEventBinding;
import com.normevex.sleepbutler.model.breath.BreathEvent;
import com.normevex.sleepbutler.tool.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class BreathEventTimeAxisView extends AxisView {
  private final SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

  private final long mStartTime;
  private final int[] mColors;
  private ViewMarkBreathEventBinding mView;

  public BreathEventTimeAxisView(Context context, long startTime) {
    super(context);
    mStartTime = startTime;
    // Opaque colors indexed by event type minus one, so types 1 through 6 map to these six
    // entries.
    mColors = new int[] {0xff601986, 0xffe3007f, 0xfff39800, 0xff8a8000, 0xffa40000, 0xffeb6100};
  }

  @Override
  public View onCreateView(LayoutInflater inflater) {
    mView = ViewMarkBreathEventBinding.inflate(inflater);
    return mView.getRoot();
  }

  /**
   * The order matters: updateView re-measures first, so the width and height read in layout
   * reflect the new text. Returns null when the event lies wholly outside the visible x range.
   */
  public PointF updateContent(EventRange event, RectF clippingRect, float lowestVisibleX, float highestVisibleX) {
    updateView(event.event());
    return layout(event, clippingRect.left, clippingRect.right, clippingRect.bottom - clippingRect.top,
        lowestVisibleX, highestVisibleX);
  }

  private void updateView(BreathEvent event) {
    mView.time.setText(mFormat.format(event.getTimestamp()));
    mView.duration.setText(AppUtils.getDuration(event));

    measureLayout();
  }

  private PointF layout(EventRange event, float clippingLeft, float clippingRight, float clippingH,
                        float lowestVisibleX, float highestVisibleX) {
    // Chart x values are millisecond offsets from mStartTime, so the event's absolute times are
    // shifted into that frame.
    float startX = event.start() - mStartTime;
    float endX = event.end() - mStartTime;

    if (((endX < lowestVisibleX)) || (startX > highestVisibleX)) {
      return null;
    }

    // Clamping to the visible range centers the label on the part of the event that is on screen.
    startX = Math.max(lowestVisibleX, startX);
    endX = Math.min(highestVisibleX, endX);

    float centerX = (startX + endX) / 2 - lowestVisibleX;
    float totalWidth = highestVisibleX - lowestVisibleX;
    // Maps the center from chart units to pixels. Example: visible 0..60000, event 10000..20000,
    // clipping left 50 and right 1050 gives center 15000 and posX = 50 + 1000 * 0.25 = 300.
    float posX = clippingLeft + (clippingRight - clippingLeft) * (centerX / totalWidth);
    // The type number sets the height as a fraction of the clipping height, and the view's height
    // is subtracted so the label sits above that level. Example: type 2 with clippingH 300 gives
    // 300 * (1 - 12/30) = 180, minus the view height.
    float posY = clippingH * (1 - (event.event().getEvent() + 10) / 30f) - mView.getRoot().getHeight();
    float viewW = mView.getRoot().getWidth();
    float startPosX = posX - viewW / 2;

    // A label that would start left of the clipping area is anchored with its left edge at the
    // center point. One that would pass the right edge ends at the center point. Otherwise the
    // label is centered.
    if (startPosX < clippingLeft) {
      leftLayout(event.event());
      return new PointF(posX, posY);
    } else if (startPosX + viewW > clippingRight) {
      rightLayout(event.event());
      return new PointF(posX - viewW, posY);
    } else {
      centerLayout(event.event());
      return new PointF(startPosX, posY);
    }
  }

  private void leftLayout(BreathEvent event) {
    int color = mColors[event.getEvent() - 1];
    // RoundRectShape takes x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
    // so this squares only the bottom-left corner where the left arrow attaches.
    setCard(new float[] {6, 6, 6, 6, 6, 6, 0, 0}, color);
    setArrow(mView.leftArrow, R.drawable.img_breath_label_left_arrow, color);
  }

  private void centerLayout(BreathEvent event) {
    int color = mColors[event.getEvent() - 1];
    setCard(new float[] {6, 6, 6, 6, 6, 6, 6, 6}, color);
    setArrow(mView.centerArrow, R.drawable.img_breath_label_center_arrow, color);
  }

  private void rightLayout(BreathEvent event) {
    int color = mColors[event.getEvent() - 1];
    // Squares only the bottom-right corner, next to the right arrow.
    setCard(new float[] {6, 6, 6, 6, 0, 0, 6, 6}, color);
    setArrow(mView.rightArrow, R.drawable.img_breath_label_right_arrow, color);
  }

  private void setCard(float[] radius, int color) {
    RoundRectShape rr = new RoundRectShape(radius, null, null);
    ShapeDrawable drawable = new ShapeDrawable(rr);
    // SRC mode replaces the shape's paint color with the solid event color.
    drawable.setColorFilter(color, PorterDuff.Mode.SRC);
    mView.card.setBackground(drawable);
  }

  private void setArrow(ImageView view, int res, int color) {
    Context context = mView.getRoot().getContext();
    Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), res, context.getTheme());
    if (drawable != null) {
      // SRC_IN keeps the arrow's shape and tints it with the card color.
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      view.setImageDrawable(drawable);
    }
    // All three arrows are hidden before the chosen one is shown, so only one arrow stays visible
    // even when the layout style changes between draws.
    mView.leftArrow.setVisibility(View.INVISIBLE);
    mView.centerArrow.setVisibility(View.INVISIBLE);
    mView.rightArrow.setVisibility(View.INVISIBLE);
    view.setVisibility(View.VISIBLE);
  }
}
