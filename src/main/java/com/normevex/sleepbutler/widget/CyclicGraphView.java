/*
 * Plots queued integer samples as a trace that sweeps left to right over a frozen copy of the
 * previous sweep. setValues widens a running min/max and queues samples. Each onDraw converts the
 * queued samples to y positions (setupPoints), renders them from the left edge into mBitmap
 * (drawBitmap), advances a sweep offset, and shows the new sheet's left part over the old sheet
 * (draw). When the offset passes the width, the two sheets swap and the points just rendered are
 * dropped except the last. onDraw requests another frame every time it draws.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class CyclicGraphView extends View {
  /**
   * Share of half the height that the sample range spans around mid-height; 0.618 leaves about 19%
   * of the height free above and below.
   */
  private float mDrawArea = 0.618f;
  /**
   * Points per view width; the horizontal step is w / mMaxPointNumber.
   */
  private int mMaxPointNumber = 180;

  private final Paint mPaint = new Paint();
  private final Path mPath = new Path();
  private Bitmap mBitmap = null;
  private Bitmap mLastBitmap = null;
  private Bitmap mCursorBitmap = null;

  private final Queue<Integer> mValues = new LinkedBlockingQueue<>();
  private List<Float> mPoints = new LinkedList<>();

  /**
   * Point count at the last speed change, starting from the initial mMaxPointNumber.
   */
  private int mLastPointNumber = mMaxPointNumber;
  private int mCenterValue = -1;
  private int mMin = -1;
  private int mMax = -1;
  /**
   * Sweep position in px, advanced by mSpeed every frame and wrapped at the view width.
   */
  private float mOffset = 0;
  private float mSpeed = 1.88f;
  private boolean mInit = false;

  public CyclicGraphView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mPaint.setAntiAlias(true);
    mPaint.setColor(0xFFDF1711);
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setStrokeWidth(4);
  }

  public void setMax(int max) {
    mMax = max;
  }

  public void setMin(int min) {
    mMin = min;
  }

  public void setDrawArea(float area) {
    mDrawArea = area;
  }

  public void setMaxPointNumber(int maxPointNumber) {
    mMaxPointNumber = maxPointNumber;
  }

  public void setLineColor(int color) {
    mPaint.setColor(color);
  }

  /**
   * An empty array throws when a helper reads values[0] while no centre value or no range is set
   * yet.
   */
  public void setValues(int[] values) {
    updateCenterValue(values);
    updateMinMax(values);
    for (int value : values) {
      mValues.offer(value);
    }
    invalidate();
  }

  /**
   * Stores the value only from the first batch whose elements are all equal; once set, it is kept.
   */
  private void updateCenterValue(int[] values) {
    if (mCenterValue == -1) {
      int i = values[0];
      for (int value : values) {
        if (value != i) {
          return;
        }
      }
      mCenterValue = i;
    }
  }

  /**
   * A preset from setMin/setMax survives only when both are set. If either is still -1, both are
   * reseeded from values[0] before widening.
   */
  private void updateMinMax(int[] values) {
    if (mMin == -1 || mMax == -1) {
      mMin = values[0];
      mMax = mMin;
    }
    for (int value : values) {
      mMin = Math.min(mMin, value);
      mMax = Math.max(mMax, value);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = getWidth();
    int h = getHeight();
    if (w == 0 || h == 0) {
      return;
    }

    // Order matters: the bitmaps must exist before drawBitmap, and points are appended first so
    // this frame's samples are rendered.
    init(w, h);
    setupPoints(h);
    int num = drawBitmap(w);

    // Past 80% of mMaxPointNumber, speed scales with the point count relative to the last change.
    // The default 180 needs more than 144 points, and going from 180 to 198 points raises 1.88 to
    // about 2.07 px per frame.
    if (mPoints.size() > mMaxPointNumber * 0.8f && mLastPointNumber != mPoints.size()) {
      float ratio = (float) (mPoints.size()) / mLastPointNumber;
      mSpeed *= ratio;
      mLastPointNumber = mPoints.size();
    }

    mOffset += mSpeed;
    // The finished sheet becomes the backdrop. Points rendered this frame, except the last, are
    // discarded so the new sheet starts where the old one ended, and the reused bitmap is cleared
    // and redrawn from what is left.
    if (mOffset > w) {
      mOffset = mOffset - w;
      Bitmap bitmap = mLastBitmap;
      mLastBitmap = mBitmap;
      mBitmap = bitmap;
      if (num > 1) {
        remove(num - 1);
      }
      drawBitmap(w);
    }
    canvas.drawBitmap(draw(w, h), 0f, 0f, null);
    invalidate();
  }

  private void init(int w, int h) {
    if (!mInit) {
      mInit = true;
      mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      mLastBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
      mCursorBitmap = Bitmap.createBitmap(12, h, Bitmap.Config.ARGB_8888);
      // Seed point at mid-height, so the first curve starts at the centre.
      mPoints.add(h * 0.5f);
    }
  }

  /**
   * Centres (mMin + mMax) / 2 and scales the extremes to ±h/2·mDrawArea: h = 1000 with range
   * 40..120 puts 120 at y = 191 and 40 at y = 809. Equal mMin and mMax make amp 0, so values are
   * placed at mid-height.
   */
  private void setupPoints(int h) {
    float base = (mMax + mMin) / 2f;
    float max = h * 0.5f * mDrawArea;
    float amp = (mMax - mMin) / 2f;
    float center = h / 2f;
    while (mValues.isEmpty() == false) {
      Integer value = mValues.poll();
      if (value == null) {
        continue;
      }
      float result = amp == 0 ? center : center - (value - base) / amp * max;
      mPoints.add(result);
    }
  }

  /**
   * Points are placed from x = 0 in steps of w / mMaxPointNumber. The first point beyond w is
   * still included so the curve reaches the edge. With w = 1080 and 180 points the step is 6 and
   * at most 182 points are used. Returns how many points were used.
   */
  private int drawBitmap(int w) {
    Canvas canvas = new Canvas(mBitmap);
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    int num = 0;
    mPath.reset();
    float step = w / (float) (mMaxPointNumber);
    float sw = 0;
    List<PointF> points = new ArrayList<>();
    for (float val : mPoints) {
      ++num;
      points.add(new PointF(sw, val));
      if (sw > w) {
        break;
      } else {
        sw += step;
      }
    }
    if (points.size() > 0) {
      // A ratio of 1 keeps the control points at full distance from their vertices.
      Path path = drawCurvesFromPoints(points, 1);
      canvas.drawPath(path, mPaint);
    }
    return num;
  }

  /**
   * Drops the first num points by rebuilding the list from index num.
   */
  private void remove(int num) {
    List<Float> newQueue = new LinkedList<>();
    for (int i = num; i < mPoints.size(); i++) {
      newQueue.add(mPoints.get(i));
    }
    mPoints = newQueue;
  }

  private Bitmap draw(int w, int h) {
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Reset so the previous sheet is drawn with normal blending. SRC then copies the new sheet's
    // left mOffset columns over it, replacing the pixels there instead of blending.
    mPaint.setXfermode(null);
    canvas.drawBitmap(mLastBitmap, 0, 0, mPaint);
    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    canvas.drawBitmap(mBitmap, new Rect(0, 0, (int) mOffset, h), new Rect(0, 0, (int) mOffset, h), mPaint);
    mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    // SRC_OUT keeps the source only where the destination is empty. With the cursor bitmap's
    // transparent pixels, this clears a 12 px band at the sweep position.
    canvas.drawBitmap(mCursorBitmap, mOffset, 0, mPaint);
    return bitmap;
  }

  /**
   * Same smoothing as BreathDiagramView.drawCurvesFromPoints but on float coordinates. Here the
   * path starts at the first point, and the first cubic ends at the third.
   */
  public static Path drawCurvesFromPoints(List<PointF> points, double fRatio) {
    int nPoints = points.size();

    //setup center points
    PointF[] mCenterPoints = new PointF[nPoints];
    for (int i = 0; i < nPoints;i++) {
      PointF p1 = points.get(i);
      PointF p2 = points.get((i + 1) % nPoints);
      mCenterPoints[i] = new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }

    PointF[] mCenterCtrlPoints = new PointF[nPoints];
    for (int i =0; i  < nPoints;i++) {
      PointF p1 = points.get(i);
      PointF p2 = points.get((i + 1) % nPoints);
      PointF p3 = points.get((i + 2) % nPoints);
      double x1, y1, x2, y2;
      double fb = distance(p1, p2);
      double fc = fb / (fb + distance(p2, p3));

      x1 = mCenterPoints[i].x;
      y1 = mCenterPoints[i].y;
      x2 =  mCenterPoints[(i + 1) % nPoints].x;
      y2 =  mCenterPoints[(i + 1) % nPoints].y;
      mCenterCtrlPoints[i] = ratioPointConvert(new PointF((float)x2, (float)y2), new PointF((float)x1, (float)y1), fc);
    }

    PointF[] mCircleCtrlPoints = new PointF[nPoints * 2];
    for (int i = 0, u = 0; i < nPoints; i++) {
      PointF p = mCenterCtrlPoints[i];
      PointF pTo = points.get((i + 1) % nPoints);

      float dx =  p.x - pTo.x;
      float dy =  p.y - pTo.y;

      PointF pCtrl1 = new PointF(mCenterPoints[i].x - dx, mCenterPoints[i].y - dy);

      PointF pCtrl2 = new PointF(mCenterPoints[(i + 1) % nPoints].x - dx,
              mCenterPoints[(i + 1) % nPoints].y - dy);

      mCircleCtrlPoints[u++] = ratioPointConvert(pCtrl1, pTo, fRatio);
      mCircleCtrlPoints[u++] = ratioPointConvert(pCtrl2, pTo, fRatio);
    }

    //merge above information to draw a path
    Path path = new Path();
    PointF firstPoint = points.get(0);
    path.moveTo(firstPoint.x, firstPoint.y);

    for (int i = 1; i < nPoints - 1; i++) {
      PointF p1 = points.get(i + 1);
      int u = i * 2;
      PointF pc0 = mCircleCtrlPoints[(u + mCircleCtrlPoints.length - 1) % mCircleCtrlPoints.length];
      PointF pc1 = mCircleCtrlPoints[u % mCircleCtrlPoints.length];
      path.cubicTo(
              pc0.x, // ctrl1
              pc0.y,
              pc1.x, // ctrl2
              pc1.y,
              p1.x, // endpoint
              p1.y);
    }
    return path;
  }

  private static double distance(PointF p1, PointF p2) {
    return Math.sqrt(((p1.x - p2.x) * (p1.x - p2.x)) + ((p1.y - p2.y) * (p1.y - p2.y)));
  }

  /**
   * Point at fraction fRatio from p2 toward p1, without rounding: (10, 4), (0, 0) and 0.5 give (5,
   * 2).
   */
  private static PointF ratioPointConvert(PointF p1, PointF p2, double fRatio) {
    PointF p = new PointF();
    p.x = (float) (((p1.x - p2.x) * fRatio + p2.x));
    p.y = (float) (((p1.y - p2.y) * fRatio + p2.y));
    return p;
  }
}
