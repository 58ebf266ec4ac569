/*
 * Horizontal list that snaps to a child when the finger lifts after a scroll. It keeps the
 * parent-intercept logic of HorizontalRecyclerView. On release it goes to the second or first
 * child for a fast swipe, and otherwise centers the child showing the most width. onScrolled sets
 * the flag that ACTION_UP checks, and ACTION_DOWN clears it.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FamilyListView extends HorizontalRecyclerView {

    private int startX = 0;
    private int startY = 0;
    private boolean scrolled = false;

    public FamilyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scrolled = false;
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                if (Math.abs(x - startX) > Math.abs(y - startY)) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - x));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startX - x));
                }
                break;
            case MotionEvent.ACTION_UP:
                x = (int) ev.getX();
                // Speed is in px per ms; e.g. 300 px in 400 ms gives 0.75, which counts as fast.
                float length = Math.abs(x - startX);
                float time = ev.getEventTime() - ev.getDownTime();
                float speed = length / time;
                if (scrolled) {
                    if (speed > 0.5f) {
                        if (x < startX) {
                            // getChildAt indexes laid-out children, not adapter positions;
                            // Math.min covers a list with only one child.
                            scrollToChild(getChildAt(Math.min(1, getChildCount() - 1)));
                        } else {
                            scrollToChild(getChildAt(0));
                        }
                    } else {
                        scrollToChild(findCurrent());
                    }
                    scrolled = false;
                    // The up event is consumed here and not passed on, so the snap scroll replaces
                    // the list's own release handling.
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolled = true;
    }

    private void scrollToChild(View view) {
        // Moves the child's center to the list's center; e.g. width 1000, child width 400 at left
        // 500 gives dx 200, bringing its left to 300.
        int dx = -((getWidth() - view.getWidth()) / 2 - view.getLeft());
        smoothScrollBy(dx, 0);
    }

    private View findCurrent() {
        int count = getChildCount();
        int width = getWidth();
        View current = null;
        int maxShowWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            // Visible width is clipped at the right edge, or at the left edge for a child starting
            // off-screen; e.g. left -100, right 300 shows 300 px. A tie keeps the earlier child.
            int showWidth = right > width ? width - left : left >= 0 ? right - left : right;
            if (showWidth > maxShowWidth) {
                current = child;
                maxShowWidth = showWidth;
            }
        }
        return current;
    }
}
