/*
 * RecyclerView that keeps its parent from intercepting touches while it can still scroll in the
 * drag's dominant direction. ACTION_DOWN claims the gesture, each move re-decides from the total
 * displacement since the down event, and up or cancel hands control back.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {

    private int startX = 0;
    private int startY = 0;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                if (Math.abs(x - startX) > Math.abs(y - startY)) {
                    // A finger moving left gives a positive direction, asking whether content
                    // remains toward the end; at the list's end the parent may take over the drag.
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - x));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startX - x));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
