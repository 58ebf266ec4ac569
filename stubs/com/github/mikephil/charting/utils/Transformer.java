package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Plain stand-in for MPAndroidChart's Transformer, written for this app. It maps chart values to
 * pixels in three steps: values to content-relative pixels, then the viewport's touch matrix
 * (zoom and pan), then the offset of the content rect inside the chart.
 */
public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    private final Matrix mMatrixBuffer = new Matrix();
    private final Matrix mInverseBuffer = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Maps xMin..xMin + deltaX onto the content width and yMin..yMin + deltaY onto the content
     * height, the maximum at the top unless inverted.
     */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin, boolean inverted) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        if (inverted) {
            mMatrixValueToPx.setTranslate(-xMin, -yMin);
            mMatrixValueToPx.postScale(scaleX, scaleY);
        } else {
            mMatrixValueToPx.setTranslate(-xMin, -(yMin + deltaY));
            mMatrixValueToPx.postScale(scaleX, -scaleY);
        }
    }

    public void prepareMatrixOffset() {
        mMatrixOffset.setTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
    }

    private Matrix getValueToPixelMatrix() {
        mMatrixBuffer.set(mMatrixValueToPx);
        mMatrixBuffer.postConcat(mViewPortHandler.getMatrixTouch());
        mMatrixBuffer.postConcat(mMatrixOffset);
        return mMatrixBuffer;
    }

    /**
     * Converts x, y pairs of values to pixels in place.
     */
    public void pointValuesToPixel(float[] pts) {
        getValueToPixelMatrix().mapPoints(pts);
    }

    public void rectValueToPixel(RectF rect) {
        getValueToPixelMatrix().mapRect(rect);
    }

    public void pathValueToPixel(Path path) {
        path.transform(getValueToPixelMatrix());
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = new float[]{x, y};
        pointValuesToPixel(pts);
        return new MPPointD(pts[0], pts[1]);
    }

    /**
     * The chart values shown at the given pixel.
     */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = new float[]{x, y};
        getValueToPixelMatrix().invert(mInverseBuffer);
        mInverseBuffer.mapPoints(pts);
        return new MPPointD(pts[0], pts[1]);
    }
}
