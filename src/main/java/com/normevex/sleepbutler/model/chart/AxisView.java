/*
 * Hosts an inflated marker view outside any layout hierarchy so it can be painted straight onto a
 * chart canvas. The constructor calls the subclass's onCreateView, then measures the view at its
 * natural wrap-content size and lays it out at the origin. measureLayout repeats that sizing after
 * content changes, and draw paints the view at a given canvas position. onCreateView runs inside
 * this constructor, before the subclass's own field initializers and constructor body.
 */
package com.normevex.sleepbutler.model.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AxisView {
  private final View mContentView;

  public AxisView(Context context) {
    View view = onCreateView(LayoutInflater.from(context));
    view.setLayoutParams(new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT));

    // UNSPECIFIED specs with size 0 let the view take whatever size its content asks for.
    int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(wSpec, hSpec);
    // Laying out is what makes getWidth and getHeight non-zero; subclasses read them when
    // positioning the marker.
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    mContentView = view;
  }

  public abstract View onCreateView(LayoutInflater inflater);

  /**
   * Call after changing the view's text so its width and height match the new content before they
   * are read for placement.
   */
  public void measureLayout() {
    int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    mContentView.measure(wSpec, hSpec);
    mContentView.layout(0, 0, mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
  }

  public void draw(Canvas canvas, float posX, float posY) {
    // Saving and restoring keeps the translation from affecting anything the chart draws
    // afterwards.
    int saveId = canvas.save();
    canvas.translate(posX, posY);
    mContentView.draw(canvas);
    canvas.restoreToCount(saveId);
  }
}
