/*
 * Scrolls a filled, smoothed waveform of queued integer samples from right to left. setValues
 * appends samples to a queue. Each onDraw turns the queued samples into a pre-rendered bitmap
 * strip through toPoints, drawCurvesFromPoints and generateCurve, adds it to a list of strips, and
 * slides all strips left, recycling those that have fully left the view. The vertical scale comes
 * from a running minimum and maximum kept across every batch, so each strip keeps the scale it was
 * rendered with. Once setValues has run, onDraw requests another frame every time it draws.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class BreathDiagramView extends View {
  private Bitmap mBitmap = null;
  private Bitmap mLineBitmap = null;

  private final Paint mLinePaint = new Paint();
  private final Paint mSpotPaint = new Paint();
  private final Paint mCurvePaint = new Paint();
  private final PorterDuffXfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
  private final Path mPath = new Path();

  /**
   * onDraw only tests this for null; a non-null value means setValues has run and drawing can
   * start.
   */
  private int[] mValues = null;
  private long mAnimTime = -1;
  /**
   * Running range of every value converted so far; -1 means unset, and once set the range only
   * widens.
   */
  private int mMin = -1;
  private int mMax = -1;
  private boolean mIsDirty = false;

  private int mSpeed = 5;
  /**
   * Slots per view width: each value gets w / (mVisiblePointNumber + 1) pixels, so with w = 1050
   * the points are 50 px apart.
   */
  private int mVisiblePointNumber = 20;
  private boolean mInit = false;
  /**
   * X of the first live strip's left edge. It starts at the view width so the first strip enters
   * from the right, and it grows by a strip's width whenever that strip is dropped.
   */
  private float mOffset = -1;
  private long mLastDrawTime = -1;
  /**
   * Value the next strip starts from; -1 until the first strip is built.
   */
  private int mLastValue = -1;
  private int mNextValue = -1;
  private Queue<Integer> mValueQueue = new LinkedBlockingQueue<>();
  private List<Bitmap> mBitmaps = new LinkedList<>();

  public BreathDiagramView(Context context) {
    super(context);
    init();
  }

  public BreathDiagramView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    mSpotPaint.setAntiAlias(true);
    mSpotPaint.setColor(Color.BLUE);
    mSpotPaint.setStrokeWidth(4);

    mLinePaint.setAntiAlias(true);
    mLinePaint.setColor(0xFF3EB034);
    mLinePaint.setStyle(Paint.Style.STROKE);
    mLinePaint.setStrokeWidth(4);

    mCurvePaint.setAntiAlias(true);
    mCurvePaint.setColor(0xFF3EB034);
    mCurvePaint.setStyle(Paint.Style.STROKE);
    mCurvePaint.setStrokeWidth(8);
  }

  /**
   * Values from several calls pile up in the queue until the next onDraw builds a strip from them.
   */
  public void setValues(int values[]) {
    mValues = values;
    mIsDirty = true;
    mAnimTime = System.currentTimeMillis();
    for (int value : values) {
      mValueQueue.offer(value);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = getWidth();
    int h = getHeight();

    if (w == 0 || h == 0 || mValues == null) {
      return;
    }

    // On the first drawable frame, strips are placed to start at the right edge.
    if (!mInit) {
      mInit = true;
      mOffset = w;
      mLastDrawTime = System.currentTimeMillis();
    }

    // A strip is built only once more than three values are queued. The last two stay queued, and
    // the batch starts with the carried mLastValue (the first queued value on the first batch), so
    // the next strip begins at the value this one ends on.
    if (mValueQueue.size() > 3) {
      // Example with no carry and queue a, b, c, d, e: mLastValue becomes a and the loop polls a,
      // b, c. The batch becomes a, a, b, c, d, d, with d and e still queued and d carried.
      List<Integer> values = new ArrayList<>();
      mLastValue = (mLastValue == -1 ? mValueQueue.peek() : mLastValue);
      values.add(mLastValue);
      while (mValueQueue.size() > 2) {
        values.add(mValueQueue.poll());
      }

      int mid = mValueQueue.peek();
      values.add(mid);
      mLastValue = mid;
      values.add(mValueQueue.peek());

      // Four queued values give the smallest batch of five, and so a strip two point-widths wide;
      // see generateCurve.
      Bitmap bitmap = generateCurve(toPoints(values, w, h), w, h);
      mBitmaps.add(bitmap);
    }

    mLastDrawTime = System.currentTimeMillis();

    // Scroll speed grows with the number of live strips, at 0.6 px per frame per strip, so five
    // strips move 3 px a frame.
    float offset = mOffset - mBitmaps.size() / 5f * 3;
    mOffset = offset;
    // Strips are laid end to end starting at offset. A strip wholly left of x = 0 is removed and
    // recycled, and mOffset moves right by its width so the strips after it keep their on-screen
    // position. The loop stops after the first strip whose right edge passes the view width.
    for (Iterator<Bitmap> itr = mBitmaps.iterator(); itr.hasNext();) {
      Bitmap bitmap = itr.next();
      float width = bitmap.getWidth();
      if (offset + width < 0) {
        mOffset += bitmap.getWidth();
        itr.remove();
        bitmap.recycle();
      } else {
        canvas.drawBitmap(bitmap, offset, 0, null);
      }
      offset += width;
      if (offset > w) {
        break;
      }
    }
    // Requests the next frame unconditionally, even when no strips remain.
    invalidate();
  }

  private Bitmap generateCurve(List<Point> points, int w, int h) {
    int center = h / 2;
    // The width is one point-width per value beyond three. toPoints puts value i at x = (i - 1) *
    // pointWidth, so the first value sits one slot left of the bitmap, and whatever is drawn past
    // the right edge is clipped.
    Bitmap bitmap = Bitmap.createBitmap(w / (mVisiblePointNumber + 1) * (points.size() - 3), h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    List<Point> newPoints = new ArrayList<Point>();
    // Mid-height anchors close the smoothing ring. The path starts at index 1, so the left anchor
    // only shapes control points, and the right anchor at x = w is the final endpoint.
    newPoints.add(new Point(0, center));
    newPoints.addAll(points);
    newPoints.add(new Point(w, center));
    Path path = drawCurvesFromPoints(newPoints, 0.8, 0xFF00FF00, 4);
    canvas.drawPath(path, mCurvePaint);
    // After the stroke, the same path is closed along the bottom corners and filled with a
    // vertical gradient, shading the area under the curve.
    path.lineTo(w, h);
    path.lineTo(0, h);
    path.close();
    Paint mFillPaint = new Paint();
    mFillPaint.setColor(0xFF3EB034);
    Shader mFillShader = new LinearGradient(0, 0, 0, h, new int[] {0xFF3EB034, 0x13EB034}, null, Shader.TileMode.MIRROR);
    mFillPaint.setShader(mFillShader);
    canvas.drawPath(path, mFillPaint);
    return bitmap;
  }

  /**
   * Maps values to pixel rows: the running minimum goes to y = 0.809h and the maximum to 0.191h.
   * With h = 1000 and range 40..120, value 80 gives 809 - 40 * 618 / 80 = 500. Because the range
   * only widens, a new extreme rescales later strips but not earlier ones.
   */
  private List<Point> toPoints(List<Integer> values, int w, int h) {
    List<Point> points = new ArrayList<>();
    if (mMin == -1 || mMax == -1) {
      mMin = values.get(0);
      mMax = mMin;
    }
    for (int value : values) {
      mMin = Math.min(mMin, value);
      mMax = Math.max(mMax, value);
    }
    int amp = mMax - mMin;
    float max = h * 0.618f;
    float base = (h - max) / 2 + max;
    int pointWidth = w / (mVisiblePointNumber + 1);
    for (int i = 0; i < values.size(); i++) {
      int max2 = (int) (base - ((values.get(i) - mMin) * max / amp));
      Point point = new Point((i - 1) * pointWidth, max2);
      points.add(point);
    }
    return points;
  }

  /**
   * Same vertical mapping over the whole mValues array, but point i sits at (i + 1) slots of width
   * w / (length + 1), so the points span the view evenly from the left.
   */
  private List<Point> toPoints(int w, int h) {
    List<Point> points = new ArrayList<>();
    int[] values = mValues;
    if (mMin == -1 || mMax == -1) {
      mMin = values[0];
      mMax = mMin;
    }
    for (int value : values) {
      mMin = Math.min(mMin, value);
      mMax = Math.max(mMax, value);
    }
    int amp = mMax - mMin;
    float max = h * 0.618f;
    float base = (h - max) / 2 + max;
    int pointWidth = w / (values.length + 1);
    for (int i = 0; i < values.length; i++) {
      int max2 = (int) (base - ((values[i] - mMin) * max / amp));
      Point point = new Point((i + 1) * pointWidth, max2);
      points.add(point);
    }
    return points;
  }

  /**
   * Marks each point with a filled circle whose radius is 1.5 times the spot paint's stroke width.
   */
  private void drawSpot(Canvas canvas, List<Point> points) {
    for (Point point : points) {
      canvas.drawCircle(point.x, point.y, mSpotPaint.getStrokeWidth() * 1.5f, mSpotPaint);
    }
  }

  /**
   * Draws a polyline from the left edge at mid-height, through each point, to the right edge at
   * mid-height.
   */
  private void drawLine(Canvas canvas, List<Point> points, int w, int h) {
    int center = h / 2;
    Path path = new Path();
    path.moveTo(0, center);
    for (Point point : points) {
      path.lineTo(point.x, point.y);
    }
    path.lineTo(w, center);
    canvas.drawPath(path, mLinePaint);
  }

  /**
   * Strokes the smoothed curve directly, then closes the same path along the bottom and draws its
   * gradient fill from a separate full-size bitmap.
   */
  private void drawCurve(Canvas canvas, List<Point> points, int w, int h) {
    int center = h / 2;
    List<Point> newPoints = new ArrayList<Point>();
    newPoints.add(new Point(0, center));
    newPoints.addAll(points);
    newPoints.add(new Point(w, center));
    Path path = drawCurvesFromPoints(newPoints, 0.8, 0xFF00FF00, 4);
    canvas.drawPath(path, mCurvePaint);
    Bitmap bitmap = drawPath(path, w, h);
    canvas.save();
    canvas.drawBitmap(bitmap, 0, 0, null);
    canvas.restore();
  }

  /**
   * Changes the given path by closing it along the bottom edge, so the caller must stroke it
   * first.
   */
  private Bitmap drawPath(Path path, int w, int h) {
    path.lineTo(w, h);
    path.lineTo(0, h);
    path.close();
    Paint mFillPaint = new Paint();
    mFillPaint.setColor(0xFF3EB034);
    Shader mFillShader = new LinearGradient(0, 0, 0, h, new int[] {0xFF3EB034, 0x13EB034}, null, Shader.TileMode.MIRROR);
    mFillPaint.setShader(mFillShader);
    Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas paintCanvas = new Canvas(result);
    paintCanvas.drawPath(path, mFillPaint);
    return result;
  }

//get a smooth curves path
  public static Path drawCurvesFromPoints(List<Point> points, double fRatio, int nColor, float fWidth) {
    int nPoints = points.size();
    new Paint();

//setup center points
    Point[] mCenterPoints = new Point[nPoints];
    // Midpoint of each edge, including the wrap-around edge from the last point back to the first.
    for (int i = 0; i < nPoints;i++) {
      Point p1 = points.get(i);
      Point p2 = points.get((i + 1) % nPoints);
      mCenterPoints[i] = new Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }

    Point[] mCenterCtrlPoints = new Point[nPoints];
    for (int i =0; i  < nPoints;i++) {
      Point p1 = points.get(i);
      Point p2 = points.get((i + 1) % nPoints);
      Point p3 = points.get((i + 2) % nPoints);
      double x1, y1, x2, y2;
      double fb = distance(p1, p2);
      // fc splits the span between two consecutive midpoints by the ratio of the adjacent edge
      // lengths. Edges of 30 and 10 give fc = 0.75, three quarters of the way from the first
      // midpoint.
      double fc = fb / (fb + distance(p2, p3));

      x1 = mCenterPoints[i].x;
      y1 = mCenterPoints[i].y;
      x2 =  mCenterPoints[(i + 1) % nPoints].x;
      y2 =  mCenterPoints[(i + 1) % nPoints].y;
      mCenterCtrlPoints[i] = ratioPointConvert(new Point((int)x2, (int)y2), new Point((int)x1, (int)y1), fc);
    }

    Point[] mCircleCtrlPoints = new Point[nPoints * 2];
    for (int i = 0, u = 0; i < nPoints; i++) {
      Point p = mCenterCtrlPoints[i];
      Point pTo = points.get((i + 1) % nPoints);

      // Both midpoints are shifted by the offset that moves the fc split point onto the vertex
      // between them. Each is then pulled toward that vertex by fRatio, so 0.8 keeps 80% of the
      // distance. This stores the incoming control at even indices and the outgoing control at odd
      // ones.
      int dx =  p.x - pTo.x;
      int dy =  p.y - pTo.y;

      Point pCtrl1 = new Point(mCenterPoints[i].x - dx, mCenterPoints[i].y - dy);

      Point pCtrl2 = new Point(mCenterPoints[(i + 1) % nPoints].x - dx,
              mCenterPoints[(i + 1) % nPoints].y - dy);

      mCircleCtrlPoints[u++] = ratioPointConvert(pCtrl1, pTo, fRatio);
      mCircleCtrlPoints[u++] = ratioPointConvert(pCtrl2, pTo, fRatio);
    }

//merge above information to draw a path
    Path path = new Path();
    // Each cubic ends at the next point, using the previous vertex's outgoing control (odd index)
    // and the end vertex's incoming control (even index).
    Point firstPoint = points.get(1);
    path.moveTo(firstPoint.x, firstPoint.y);

    for (int i = 1; i < nPoints - 1; i++) {
      Point p1 = points.get(i + 1);
      int u = i * 2;
      Point pc0 = mCircleCtrlPoints[(u + mCircleCtrlPoints.length - 1) % mCircleCtrlPoints.length];
      Point pc1 = mCircleCtrlPoints[u % mCircleCtrlPoints.length];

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

  private static double distance(Point p1, Point p2) {
    return Math.sqrt(((p1.x - p2.x) * (p1.x - p2.x)) + ((p1.y - p2.y) * (p1.y - p2.y)));
  }

  /**
   * Point at fraction fRatio of the way from p2 to p1, truncated to whole pixels: p1 = (10, 0), p2
   * = (0, 0) and 0.8 give (8, 0).
   */
  private static Point ratioPointConvert(Point p1, Point p2, double fRatio) {
    Point p = new Point();
    p.x = (int) ((p1.x - p2.x) * fRatio + p2.x);
    p.y = (int) ((p1.y - p2.y) * fRatio + p2.y);
    return p;
  }
}
