/*
 * A scrollable grid that draws adapter cells itself. Each onDraw detaches all children into a
 * scrap queue, places fixed-size cells in columnCount columns offset by scrollX and scrollY, draws
 * them and re-adds them as children. Touch moves the scroll offsets directly. On release, a fast
 * gesture hands a velocity or pager step to the inner Scroller, and a slow one calls check, which
 * animates the offsets back inside the content or onto a pager boundary. The Scroller advances
 * from onDraw, so animations progress only while frames are drawn, and onDraw keeps invalidating
 * until the Scroller stops.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class SampleListView extends ViewGroup {
    /**
     * Thresholds for starting a fling, in pixels per second, and for starting a drag, in pixels.
     */
    public static final float MINIMUM_FLING_VELOCITY = 50f;
    public static final float MINIMUM_DRAGGING = 10f;

    private float downX, downY;
    private float lastX, lastY;

    /**
     * Animates scroll changes; onDraw advances it each frame and adds its per-frame distance to
     * scrollX and scrollY.
     */
    private Scroller scroller = new Scroller();

    /**
     * Scroll offset of the content in pixels; positive values move the cells up and to the left.
     */
    private float scrollX = 0;
    private float scrollY = 0;

    private long downTime = -1;
    private long lastTime = -1;

    /**
     * Views detached in the previous draw, reused before the adapter is asked for new ones.
     */
    private Queue<View> scrapList = new LinkedBlockingDeque<>();
    /**
     * When true, horizontal scrolling settles on multiples of itemWidth.
     */
    private boolean pager = false;
    private Adapter adapter = null;

    private float itemWidth = 120;
    private float itemHeight = 80;
    private int columnCount = 4;

    private boolean touching = false;
    private boolean dragging = false;

    public SampleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cells are drawn in onDraw, which a ViewGroup skips unless told otherwise.
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Children are positioned with setX and setY and drawn in onDraw, so no layout pass places
     * them.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every child goes to the scrap queue and is detached without a layout request, so each
        // frame rebuilds the visible set from scratch.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            scrapList.offer(child);
        }
        removeAllViewsInLayout();

        //滑动锚点
        if (scroller.isScrolling()) {
            scroller.compute();
            scrollX += scroller.getDistanceX();
            scrollY += scroller.getDistanceY();
        }

        // Drawing starts at the cell under the top-left corner: scrollX 250 and scrollY 170 give 2
        // + 2 * 4 = 10.
        int start = computeFirstPosition();
        int end = adapter != null ? adapter.getCount() : 0;
        for (int i = start; i < end; i++) {
            View view;
            // A new view is created only when the scrap queue is empty, so the number of views
            // grows to the most shown in one frame; every view, new or reused, is rebound to its
            // position.
            if (scrapList.isEmpty()) {
                view = adapter.getView(i);
            } else {
                view = scrapList.poll();
            }
            adapter.bindItem(view, i);
            // Cells are placed row by row: position 9 with 4 columns is column 1, row 2, drawn at
            // 120 - scrollX, 160 - scrollY.
            int column = i % columnCount;
            int row = i / columnCount;

            float x = column * itemWidth - scrollX;
            float y = row * itemHeight - scrollY;
            view.setX(x);
            view.setY(y);

            view.draw(canvas);
            addViewInLayout(view, -1, null);

            // The loop stops at the first cell that passes both the right and the bottom edge;
            // with no adapter, end is 0 and nothing is drawn.
            if (x + itemWidth > getWidth() && y + itemHeight > getHeight()) {
                break;
            }
        }

        // A running scroller keeps frames coming. Once it stops and no finger is down, check may
        // start a settling scroll, which invalidates and brings the next frame back here until
        // nothing is left to correct.
        if (scroller.isScrolling()) {
            invalidate();
        } else if (!touching) {
            //检测边际
            check();
        }

    }

    /**
     * Picks a target scroll inside the content bounds, or on a pager boundary, and animates to it.
     */
    private void check() {
        int column = columnCount;
        // Rows are count / columns + 1, so 10 items in 4 columns give 3 rows and a content height
        // of 240.
        int row = (adapter != null ? adapter.getCount() : 0) / column + 1;

        boolean check = false;
        float tX = scrollX, tY = scrollY;
        // tX and tY default to the current scroll, so an axis in range stays where it is.
        if (scrollX < 0) {
            //检测左边
            check = true;
            tX = 0;
        } else {
            float maxX = scrollX + getWidth();
            // Past the right edge, the target is the content width minus the view width, or 0 if
            // the content is narrower than the view.
            if (scrollX > 0 && maxX > (itemWidth * column)) {
                check = true;
                tX = Math.max(0, (itemWidth * column) - getWidth());
            }
            if (!check) {
                if (pager) {
                    // Snaps to the nearer boundary: with itemWidth 120, scrollX 250 has remainder
                    // 10 and goes to 240, while 310 has remainder 70 and goes to 360. A remainder
                    // of exactly half rounds down.
                    if (scrollX % itemWidth != 0) {
                        check = true;
                        float mod = scrollX % itemWidth;
                        if (mod > itemWidth / 2) {
                            tX = itemWidth - mod + scrollX;
                        } else {
                            tX = scrollX - mod;
                        }
                    }
                }
            }
        }

        if (scrollY < 0) {
            //检测上边
            check = true;
            tY = 0;
        } else if (scrollY > 0 && scrollY + getHeight() > itemHeight * row) {
            check = true;
            tY = Math.max(0, itemHeight * row - getHeight());
        }

        if (check) {
            // The Scroller takes a relative offset, so the target becomes a distance from the
            // current scroll.
            scroller.scroll(tX - scrollX, tY - scrollY);
            invalidate();
        }
    }

    private int computeFirstPosition() {
        // A negative scroll would give a negative position; the lower bound keeps it at 0.
        return Math.max(0, ((int) (scrollX / itemWidth)) + ((int) (scrollY / itemHeight)) * columnCount);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        action = action & MotionEvent.ACTION_MASK;
        boolean consume = false;
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            downX = event.getX();
            downY = event.getY();
            downTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();
            float dx = 0;
            float dy = 0;
            // Before a drag starts, movement is measured from the down point, and the move that
            // crosses the threshold applies that whole distance, so the content jumps by the slop.
            // After that, each move applies only the change since the previous event.
            if (!dragging) {
                // Differences are previous minus current, so moving the finger left increases
                // scrollX.
                dx = downX - x;
                dy = downY - y;
                if (Math.abs(dx) > MINIMUM_DRAGGING || Math.abs(dy) > MINIMUM_DRAGGING) {
                    dragging = true;
                }
            } else {
                dx = lastX - x;
                dy = lastY - y;
            }

            if (dragging) {
                scrollX += dx;
                scrollY += dy;
                invalidate();

                consume = true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Velocity uses only the last event interval, not the whole gesture.
            float dx = lastX - x;
            float dy = lastY - y;

            // Velocity in px/s over the last event interval, at least 1 ms. For example, 30 px in
            // 0.05 s gives 600 px/s.
            float dt = Math.max(1, System.currentTimeMillis() - lastTime) / 1000f;
            float vx = dx / dt;
            float vy = dy / dt;

            if (Math.abs(vx) > MINIMUM_FLING_VELOCITY
                    || Math.abs(vy) > MINIMUM_FLING_VELOCITY) {
                // A fast release flings; a slow one settles the position straight away.
                consume = onFling(vx, vy);
            } else {
                check();
            }

            touching = false;
        }

        // Position and time are stored after every event, because the next move's delta and the
        // release velocity depend on them.
        lastX = event.getX();
        lastY = event.getY();
        lastTime = System.currentTimeMillis();

        // Events that drag or fling are consumed; others go to the default handling.
        if (consume) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean onFling(float vx, float vy) {
        if (pager) {
            // In pager mode a fling moves one step to the boundary ahead when vx is positive and
            // otherwise back to the boundary behind, so scrollX 250 goes to 360 or 240. Vertical
            // velocity is ignored there.
            float mod = scrollX % itemWidth;
            if (vx > 0) {
                scroller.scroll(itemWidth - mod, 0);
            } else {
                scroller.scroll(-mod, 0);
            }
        } else {
            scroller.fly(vx, vy);
        }
        invalidate();
        return true;
    }


    /**
     * getView creates a cell view; bindItem fills a new or reused view for a position.
     */
    public static abstract class Adapter {
        abstract int getCount();

        abstract View getView(int position);

        abstract void bindItem(View view, int position);
    }

    /**
     * Produces per-frame scroll increments: scroll moves a fixed offset linearly over 200 ms, and
     * fly decelerates from a velocity. x and y hold the offset covered so far, and each compute
     * stores the change since the previous call in distanceX and distanceY.
     */
    private static final class Scroller {
        private boolean scrolling = false;

        private float x = 0;
        private float y = 0;

        private float distanceX = 0;
        private float distanceY = 0;

        private long startTime;
        private float offsetX = 0;
        private float offsetY = 0;

        private boolean fly = false;
        private float velocityX, velocityY;
        private float flyOffset;

        public boolean isScrolling() {
            return scrolling;
        }

        public float getDistanceY() {
            return distanceY;
        }

        public float getDistanceX() {
            return distanceX;
        }

        public void scroll(float offsetX, float offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;

            this.fly = false;

            reset();
        }

        public void fly(float vx, float vy) {
            this.velocityX = vx;
            this.velocityY = vy;

            this.fly = true;

            reset();
        }

        /**
         * Restarting clears the covered offset, so a new animation starts from the current scroll
         * position.
         */
        private void reset() {
            //开始计算
            startTime = System.currentTimeMillis();
            scrolling = true;
            distanceX = 0;
            distanceY = 0;
            x = 0;
            y = 0;
        }

        public void cancelScroll() {
            scrolling = false;
        }

        private void computeScroll() {
            long t = System.currentTimeMillis() - startTime;
            // After 200 ms the ratio is clamped to 1 and scrolling ends. For offset 100, t 50
            // gives x 25, and the next frame at t 100 reports a distance of 25.
            if (t > 200) {
                t = 200;
                scrolling = false;
            }
            float r = t / 200f;
            float x2 = offsetX * r;
            distanceX = x2 - x;
            x = x2;
            float y2 = offsetY * r;
            distanceY = y2 - y;
            y = y2;
        }

        // Uniformly decelerated motion; returns true once the velocity has reached zero.
        private boolean computeFly(float a, float v, float t) {
            // The sign is kept apart so the formula works on a positive speed. The axis stops at v
            // / a seconds, and the offset is v t - a t² / 2; with v 2600 and a 5200 it stops at
            // 0.5 s after 650 px.
            float v0 = v < 0 ? -1f : 1f;
            v = Math.abs(v);

            boolean end = false;
            float maxT = v / a;
            if (t > maxT) {
                t = maxT;
                end = true;
            }


            flyOffset = v0 * (v * t + 0.5f * -a * t * t);

            return end;
        }

        private void computeFly() {
            float t = (System.currentTimeMillis() - startTime) / (float) 1000;

            // flyOffset is shared scratch, so each axis must be read right after its own call. An
            // axis with zero velocity ends at once, and scrolling stops only when both axes have
            // ended.
            boolean endX = computeFly(5200, velocityX, t);
            distanceX = flyOffset - x;
            x = flyOffset;

            boolean endY = computeFly(5200, velocityY, t);
            distanceY = flyOffset - y;
            y = flyOffset;

            if (endX && endY) {
                scrolling = false;
            }
        }

        public void compute() {
            if (!scrolling) {
                return;
            }

            if (fly) {
                computeFly();
            } else {
                computeScroll();
            }
        }
    }
}
