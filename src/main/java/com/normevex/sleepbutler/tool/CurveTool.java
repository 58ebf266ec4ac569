/*
 * Builds Android Path curves through lists of points. drawHorizontalBezier joins consecutive
 * points with cubic segments whose control points sit halfway across in x, scaling every y by cp.
 * drawCurvesFromPoints treats the points as a ring: it derives two control points around each
 * point from neighbouring midpoints, then returns a new path of cubic segments. distance and
 * ratioPointConvert are the geometry helpers it relies on.
 */
package com.normevex.sleepbutler.tool;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class CurveTool {

    /**
     * An empty list leaves the path untouched, and a single point only moves to it.
     */
    public static void drawHorizontalBezier(Path path, List<PointF> pointFS, float cp) {
        int n = pointFS.size();

        if (n >= 1) {
            PointF ePoint = pointFS.get(0);
            path.moveTo(ePoint.x, ePoint.y * cp);

            for (int i = 1; i < pointFS.size(); i++) {

                PointF eCurPoint = pointFS.get(i);

                // Both control points share x = previous x + wt; the first keeps the previous
                // height and the second the current one, so each segment leaves and arrives flat.
                // For example, (0,10) to (4,20) with cp 1 gives controls (2,10) and (2,20).
                float wt = (eCurPoint.x - ePoint.x) / 2.0f;

                PointF p1 = new PointF(ePoint.x + wt, ePoint.y * cp);
                PointF p2 = new PointF(ePoint.x + wt, eCurPoint.y * cp);

                //画最新的bezir 曲线
                path.cubicTo(p1.x, p1.y, p2.x, p2.y, eCurPoint.x, eCurPoint.y * cp);

                ePoint = eCurPoint;
            }
        }
    }

    /**
     * Fewer than two points throw at get(1) below. The path starts at point 1 and ends at the last
     * point, so point 0 only shapes control points; with exactly two points, only moveTo is
     * issued.
     */
    public static Path drawCurvesFromPoints(List<PointF> points, double alpha) {
        int n = points.size();
        PointF[] midPoints = new PointF[n];
        for (int i = 0; i < n; i++) {
            PointF p0 = points.get(i);
            PointF p1 = points.get((i + 1) % n);
            midPoints[i] = new PointF((p0.x + p1.x) / 2, (p0.y + p1.y) / 2);
        }

        PointF[] mobilePoints = new PointF[n];
        for (int i = 0; i < n; i++) {
            PointF p0 = points.get(i);
            PointF p1 = points.get((i + 1) % n);
            PointF p2 = points.get((i + 2) % n);
            double l1 = distance(p0, p1);
            double l2 = distance(p1, p2);
            // d is l1's share of the two neighbouring lengths: for lengths 3 and 1, d = 0.75.
            double d = l1 / (l1 + l2);
            mobilePoints[i] = ratioPointConvert(midPoints[(i + 1) % n], midPoints[i], d);
        }

        PointF[] capPoints = new PointF[n * 2];
        int count = 0;
        for (int i = 0; i < n; i++) {
            PointF mp = mobilePoints[i];
            PointF p1 = points.get((i + 1) % n);
            // The offset shifts midpoints i and i+1 so that the mobile point lands on point i+1;
            // alpha then pulls both shifted midpoints toward that point.
            float offX = mp.x - p1.x;
            float offY = mp.y - p1.y;

            PointF lp = new PointF(midPoints[i].x - offX, midPoints[i].y - offY);
            PointF rp = new PointF(midPoints[(i + 1) % n].x - offX, midPoints[(i + 1) % n].y - offY);

            //lcp是point（i+1）的左控制点
            PointF lcp = ratioPointConvert(lp, p1, alpha);
            capPoints[count] = lcp;
            count++;

            //rcp是point（i+1）的右控制点
            PointF rcp = ratioPointConvert(rp, p1, alpha);
            capPoints[count] = rcp;
            count++;
        }

        Path path = new Path();
        PointF p1 = points.get(1);
        path.moveTo(p1.x, p1.y);
        for (int i = 1; i < n - 1; i++) {
            PointF p = points.get((i + 1) % n);
            // capPoints[2k] and capPoints[2k+1] belong to point k+1, so index 2i-1 is the second
            // control of point i and 2i the first control of point i+1; adding n*2 keeps the index
            // from going negative.
            PointF lcp = capPoints[(2 * i - 1 + n * 2) % (n * 2)];
            PointF rcp = capPoints[(2 * i) % (n * 2)];
            path.cubicTo(lcp.x, lcp.y, rcp.x, rcp.y, p.x, p.y);
        }
        return path;
    }

    private static double distance(PointF p0, PointF p1) {
        return Math.sqrt((p0.x - p1.x) * (p0.x - p1.x) + (p0.y - p1.y) * (p0.y - p1.y));
    }

    /**
     * p1在线段p0p2上，计算p0p1=p0p2*ratio时，p1的坐标
     */
    private static PointF ratioPointConvert(PointF p1, PointF p0, double ratio) {
        // Linear interpolation from p0 toward p1: ratio 0 gives p0 and 1 gives p1, so p0 (0,0), p1
        // (10,0) and ratio 0.3 give (3,0).
        PointF ret = new PointF();
        ret.x = (float) ((p1.x - p0.x) * ratio + p0.x);
        ret.y = (float) ((p1.y - p0.y) * ratio + p0.y);
        return ret;
    }
}
