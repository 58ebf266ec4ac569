/*
 * Draws smooth curves through every listed point into a Path the caller supplies. Control points
 * come from the midpoints of neighbouring points and a point between each pair of midpoints, split
 * by the neighbouring segment lengths. Two control points per point are then scaled by alpha. The
 * curve runs from the first point to the last. The caller picks whether it starts a new subpath
 * with moveTo or joins the path's current point with lineTo; drawCurvesFromPointsX always joins.
 */
package com.normevex.sleepbutler.tool;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class CurvesTool {

    /**
     * 绘制所有点都要穿过的曲线
     *
     * @param alpha  拉伸系数，越大控制点离端点越远，曲度越大
     */
    public static void drawCurvesFromPoints(Path path, List<PointF> points, double alpha) {
        // Uses moveTo, so the curve starts a new subpath at the first point.
        drawCurvesFromPoints(path, points, alpha, false);
    }

    /**
     * 绘制所有点都要穿过的曲线
     *
     * @param alpha    拉伸系数，越大控制点离端点越远，曲度越大
     * @param loseLine 是否用直线连到第一个点
     */

    public static void drawCurvesFromPoints(Path path, List<PointF> points, double alpha, boolean loseLine) {
        // An empty list throws at get(0). With a single point, the path is only moved or lined
        // to that point.
        int n = points.size();
        // Indices wrap with % n, so the last midpoint pairs the last point with the first, as if
        // the list were a ring, even though the drawn path stays open.
        PointF[] midPoints = new PointF[n];
        for (int i = 0; i < n; i++) {
            PointF p0 = points.get(i);
            PointF p1 = points.get((i + 1) % n);

            // 求两点中点
            midPoints[i] = new PointF((p0.x + p1.x) / 2, (p0.y + p1.y) / 2);
        }

        PointF[] mobilePoints = new PointF[n];
        for (int i = 0; i < n; i++) {
            PointF p0 = points.get(i);
            PointF p1 = points.get((i + 1) % n);
            PointF p2 = points.get((i + 2) % n);
            double l1 = distance(p0, p1);
            double l2 = distance(p1, p2);
            // For neighbours 3 apart and then 1 apart, d = 0.75, placing the mobile point three
            // quarters of the way from midpoint i to midpoint i+1.
            double d = l1 / (l1 + l2);
            /*
             * p1在线段p0p2上，∵p0p1=p0p2*d，∴p1点坐标可由此求出
             */
            mobilePoints[i] = ratioPointConvert(midPoints[(i + 1) % n], midPoints[i], d);
        }

        PointF[] capPoints = new PointF[n * 2];
        int count = 0;
        for (int i = 0; i < n; i++) {
            PointF mp = mobilePoints[i];
            PointF p1 = points.get((i + 1) % n);
            // The offset moves both midpoints so that the mobile point sits on point i+1, keeping
            // the curve's tangent there parallel to the line between the two midpoints.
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

        PointF p1 = points.get(0);

        // lineTo continues from the path's current point. On a path with no prior moveTo, Android
        // starts that line at (0,0).
        if (loseLine) {
            path.lineTo(p1.x, p1.y);
        } else {
            path.moveTo(p1.x, p1.y);
        }

        // Segment i runs from point i to point i+1, using capPoints[2i-1] (the second control
        // stored for point i) and capPoints[2i] (the first control of point i+1). At i 0 with n 4,
        // the index -1 + 8 wraps to 7.
        for (int i = 0; i < n - 1; i++) {
            PointF p = points.get((i + 1) % n);
            // 结束点的左控制点
            PointF lcp = capPoints[(2 * i - 1 + n * 2) % (n * 2)];
            // 结束点的右控制点
            PointF rcp = capPoints[(2 * i) % (n * 2)];
            path.cubicTo(lcp.x, lcp.y, rcp.x, rcp.y, p.x, p.y);
        }
    }

    /**
     * Behaves the same as drawCurvesFromPoints with loseLine true: the curve is joined by a line
     * from the path's current point.
     */
    public static void drawCurvesFromPointsX(Path path, List<PointF> points, double alpha) {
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
            double d = l1 / (l1 + l2);
            /**
             * p1在线段p0p2上，∵p0p1=p0p2*d，∴p1点坐标可由此求出
             */
            mobilePoints[i] = ratioPointConvert(midPoints[(i + 1) % n], midPoints[i], d);
        }

        PointF[] capPoints = new PointF[n * 2];
        int count = 0;
        for (int i = 0; i < n; i++) {
            PointF mp = mobilePoints[i];
            PointF p1 = points.get((i + 1) % n);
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

        PointF p1 = points.get(0);
        path.lineTo(p1.x, p1.y);
        for (int i = 0; i < n - 1; i++) {
            PointF p = points.get((i + 1) % n);
            // 结束点的左控制点
            PointF lcp = capPoints[(2 * i - 1 + n * 2) % (n * 2)];
            // 结束点的右控制点
            PointF rcp = capPoints[(2 * i) % (n * 2)];
            path.cubicTo(lcp.x, lcp.y, rcp.x, rcp.y, p.x, p.y);
        }
    }

    private static double distance(PointF p0, PointF p1) {
        // Euclidean distance; the squares are computed in float before the square root.
        return Math.sqrt((p0.x - p1.x) * (p0.x - p1.x) + (p0.y - p1.y) * (p0.y - p1.y));
    }

    /**
     * 当p1在线段p0p2上，计算当 p0p1 = p0p2*ratio 时，p1的坐标
     */
    private static PointF ratioPointConvert(PointF p1, PointF p0, double ratio) {
        PointF ret = new PointF();
        // Ratios above 1 extrapolate past p1 and negative ratios go behind p0.
        ret.x = (float) ((p1.x - p0.x) * ratio + p0.x);
        ret.y = (float) ((p1.y - p0.y) * ratio + p0.y);
        return ret;
    }
}
