/*
 * Wraps children left to right into rows spaced 10 px apart, placing each one through leftMargin
 * and topMargin. A measure pass rewrites the params of every child whose params are not yet this
 * class's own. Once all children have them, or when there are none, super.onMeasure's result is
 * kept.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 简单的自流式排版布局
 */
public class StaggeredView extends RelativeLayout {

    public StaggeredView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // check all child
        boolean allLp = true;
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            if (!(getChildAt(i).getLayoutParams() instanceof LayoutParams)) {
                allLp = false;
                break;
            }
        }
        if (allLp)
            return;

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int viewHeight = 0;

        for (int index = 0; index < getChildCount(); ++index) {
            View childView = getChildAt(index);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();
            // Example: width 300 and children 100, 150 and 80 wide with heights 40, 60 and 30. The
            // third child would end at 350, so it starts a new row at y 70, and the view height
            // becomes 70 + 30 = 100.
            if (x + width > maxWidth) {
                //另起一行
                y += lineHeight + 10;
                viewHeight += lineHeight + 10;
                x = 0;
                lineHeight = 0;
            }
            childView.setLayoutParams(new LayoutParams(childView.getLayoutParams(), x, y));
            x += width + 10;
            lineHeight = Math.max(lineHeight, height);
        }
        viewHeight = viewHeight + lineHeight;
        setMeasuredDimension(widthMeasureSpec, viewHeight);
    }

    private static class LayoutParams extends RelativeLayout.LayoutParams {

        public LayoutParams(ViewGroup.LayoutParams lp, int x, int y) {
            super(lp);
            leftMargin = x;
            topMargin = y;
        }
    }
}
