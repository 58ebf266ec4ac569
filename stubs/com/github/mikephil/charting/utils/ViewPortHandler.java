package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Plain stand-in for MPAndroidChart's ViewPortHandler, written for this app. It keeps the chart
 * size, the content rect (the chart minus its offsets) and the touch matrix, which scales and
 * translates the content in pixels relative to the content rect's top-left corner. Scale never
 * goes below 1 and the content never leaves the rect.
 */
public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    private final float[] mValues = new float[9];
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mTransX = 0f;
    private float mTransY = 0f;

    public void setChartDimens(float width, float height) {
        float left = offsetLeft();
        float top = offsetTop();
        float right = offsetRight();
        float bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /**
     * Takes the given matrix as the new touch matrix, limited to the allowed scale and
     * translation, and writes the limited values back into it.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch);
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    private void limitTransAndScale(Matrix matrix) {
        matrix.getValues(mValues);
        mScaleX = Math.max(1f, mValues[Matrix.MSCALE_X]);
        mScaleY = Math.max(1f, mValues[Matrix.MSCALE_Y]);
        float minTransX = -contentWidth() * (mScaleX - 1f);
        float minTransY = -contentHeight() * (mScaleY - 1f);
        mTransX = Math.min(Math.max(mValues[Matrix.MTRANS_X], minTransX), 0f);
        mTransY = Math.min(Math.max(mValues[Matrix.MTRANS_Y], minTransY), 0f);
        mValues[Matrix.MSCALE_X] = mScaleX;
        mValues[Matrix.MSCALE_Y] = mScaleY;
        mValues[Matrix.MTRANS_X] = mTransX;
        mValues[Matrix.MTRANS_Y] = mTransY;
        matrix.setValues(mValues);
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getTransX() {
        return mTransX;
    }

    public float getTransY() {
        return mTransY;
    }

    public boolean isFullyZoomedOutX() {
        return mScaleX <= 1f;
    }

    public boolean isFullyZoomedOutY() {
        return mScaleY <= 1f;
    }

    /**
     * A pixel x is still left-inside when it is at most one pixel left of the content.
     */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return mContentRect.right >= x - 1f;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }
}
