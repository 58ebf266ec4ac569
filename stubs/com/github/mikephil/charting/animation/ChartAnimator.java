package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Plain stand-in for MPAndroidChart's ChartAnimator, written for this app: the x and y phases
 * (0..1) that renderers multiply into what they draw, animated with a ValueAnimator.
 */
public class ChartAnimator {
    private final View mChart;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public ChartAnimator(View chart) {
        mChart = chart;
    }

    /**
     * Grows the y phase from 0 to 1 over the given time, redrawing the chart on every step.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (float) animation.getAnimatedValue();
            mChart.postInvalidate();
        });
        mPhaseY = 0f;
        animator.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
