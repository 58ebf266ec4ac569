package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a faded reflection of another view just below it. mirror(view, left, top) gives the
 * view's place in the parent both views share; the reflection follows it as it moves.
 */
public class MirrorView extends View {
    private View mTarget;
    private int mTargetLeft;
    private int mTargetTop;

    public MirrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void mirror(View target, int left, int top) {
        mTarget = target;
        mTargetLeft = left;
        mTargetTop = top;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View target = mTarget;
        if (target == null || target.getWidth() == 0 || target.getHeight() == 0) return;
        int height = target.getHeight();
        int save = canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), 0x55);
        // Into this view's coordinates, then flipped about the target's bottom edge.
        canvas.translate(mTargetLeft - getLeft(), mTargetTop - getTop() + height * 2);
        canvas.scale(1, -1);
        target.draw(canvas);
        canvas.restoreToCount(save);
    }
}
