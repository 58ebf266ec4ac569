/*
 * Renders a vertical wheel picker: items from a PickerAdapter are drawn as centred text rows into
 * an offscreen bitmap, and the row inside the central band is enlarged and reported as the
 * selection. A single float offset places every row, and item i sits in the centre band when that
 * offset equals -i row heights. Dragging changes the offset directly, while flings and taps go
 * through the inner scroller and the per-frame snap in check() rounds it. Each draw advances the
 * scroller, repaints, and then either requests another frame or snaps toward the nearest row. In
 * loop mode indices wrap modulo the adapter count; otherwise the offset is held between the first
 * and last rows.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.picker.IPickerItem;
import com.normevex.sleepbutler.tool.BitmapTool;

public class AppPickerView extends View {
    private final float mItemSize;
    private final float mSelectionSize;
    /**
     * Row pitch in pixels; every row position, snap target and tap distance is a multiple or
     * fraction of it.
     */
    private final int mItemHeight;
    private final int mItemColor;
    private final int mSelectionColor;
    private final int mInvalidColor;
    private final int mDividerColor;
    private final float mDividerSize;
    private final Drawable mDivider;
    /**
     * When true, rows wrap around so the wheel has no ends; when false, the offset is bounded by
     * the first and last item.
     */
    private final boolean mLoop;

    private final Paint mPaint;
    private final Paint mSelectionPaint;
    private final GestureDetector mGestureDetector;

    /**
     * Offscreen buffer that rows are composed into each frame before it is copied to the view
     * canvas; it is created once, at the first draw with a non-zero size.
     */
    private Bitmap mBitmap;

    /**
     * Sets the height of the window rows are drawn in and, without loop, the region that accepts
     * taps.
     */
    private int mVisibleCount = 5;
    /**
     * Pending selection from setSelection, applied at the start of the next draw; -1 means nothing
     * is pending.
     */
    private int mTargetSelection = -1;
    /**
     * Index of the row last drawn inside the centre band; it is updated by select() during
     * drawing, not by gestures.
     */
    private int mSelection = 0;
    /**
     * Scroll position in pixels; item i is centred when this equals -i times mItemHeight, and
     * larger values move rows down.
     */
    private float mOffset = 0;
    private boolean mInit = false;
    /**
     * True from onDown until ACTION_UP; while it is set, check() does not snap, so it never fights
     * the finger.
     */
    private boolean mTouching = false;
    private OnPickerItemSelectedListener mItemSelectedListener;
    private PickerAdapter<?> mAdapter = null;
    private final MyScroller mScroller = new MyScroller();

    private final GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            mTouching = true;
            // Stopping a running fling or snap on touch lets the finger take over from the current
            // offset.
            mScroller.cancelScroll();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mAdapter == null) {
                return false;
            }
            // Turns a tap above or below the centre band into a target index by counting whole
            // rows from the band edge. With 120-pixel rows and the view centre at 300, the band
            // starts at 240; a tap at y 100 gives (240-100)/120 = 1, plus 1, so the target is two
            // rows above the selection.
            int target;
            float y = e.getY();
            float centerY = getHeight() / 2f;
            float halfItemHeight = mItemHeight >> 1;
            float visibleHeight = mVisibleCount * mItemHeight >> 1;
            float l1 = centerY - visibleHeight;
            float l2 = centerY + visibleHeight;
            float l3 = centerY - halfItemHeight;
            float l4 = centerY + halfItemHeight;
            if (mLoop) {
                if (y < l3) {
                    target = mSelection - ((int) ((l3 - y) / mItemHeight) + 1);
                } else if (y > l4) {
                    target = mSelection + ((int) ((y - l4) / mItemHeight) + 1);
                } else {
                    return false;
                }
            } else {
                // Without loop, taps outside the visible window are ignored and the target is
                // clamped to the adapter's index range.
                if (y >= l1 && y < l3) {
                    target = Math.max(mSelection - ((int) ((l3 - y) / mItemHeight) + 1), 0);
                } else if (y > l4 && y <= l2) {
                    target = Math.min(mSelection + ((int) ((y - l4) / mItemHeight) + 1), mAdapter.count() - 1);
                } else {
                    return false;
                }
            }
            // A positive distance raises mOffset and moves rows down, so a target above the
            // selection slides down into the band over the scroller's 200 ms.
            mScroller.scroll(mItemHeight * (mSelection - target));
            invalidate();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // dy is the distance scrolled since the last event and is positive when the finger
            // moves up, so subtracting it makes rows follow the finger.
            mOffset -= dy;
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            // The fling velocity in pixels per second is damped to 30%; for example, 3000 becomes
            // 900, which the scroller's deceleration carries about 112 pixels in 0.25 s.
            mScroller.fly(dy * 0.3f);
            invalidate();
            return true;
        }
    };

    public AppPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AppPickerView);
        mItemSize = array.getDimension(6, 60f);
        mSelectionSize = array.getDimension(9, 60f);
        mItemHeight = array.getDimensionPixelOffset(5, 120);
        mItemColor = array.getColor(4, Color.GRAY);
        mSelectionColor = array.getColor(8, Color.BLACK);
        mInvalidColor = array.getColor(3, Color.BLACK);
        mDividerColor = array.getColor(1, Color.BLACK);
        mDividerSize = array.getDimension(2, 1f);
        mDivider = array.getDrawable(0);
        mLoop = array.getBoolean(7, false);
        array.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mItemColor);
        mPaint.setTextSize(mItemSize);
        mPaint.setTextAlign(Paint.Align.CENTER);

        mSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectionPaint.setColor(mItemColor);
        mSelectionPaint.setTextSize(mSelectionSize);
        mSelectionPaint.setTextAlign(Paint.Align.CENTER);

        mGestureDetector = new GestureDetector(context, mGestureListener);
    }

    public void setAdapter(PickerAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public void setVisibleCount(int visibleCount) {
        mVisibleCount = visibleCount;
    }

    public void setSelection(int selection) {
        // The index is only stored here; the next onDraw jumps the offset there without animation,
        // and because mSelection is set first, the listener is not called for it.
        mTargetSelection = selection;
        mScroller.cancelScroll();
        invalidate();
    }

    public int getSelection() {
        return mSelection;
    }

    public void setOnPickerItemSelectedListener(OnPickerItemSelectedListener l) {
        mItemSelectedListener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The order matters: a pending setSelection must replace the offset before the scroller
        // adds its step, drawing then derives the selection from the final offset, and checkScroll
        // decides whether another frame is needed.
        if (checkInit(width, height)) {
            checkTargetSelection();
            computeOffset();
            drawText(canvas, width, height);
            checkScroll();
        }
    }

    private void checkTargetSelection() {
        if (mTargetSelection != -1) {
            mSelection = mTargetSelection;
            // Centring index 3 with 120-pixel rows needs an offset of -360; mSelection is set too,
            // so select() sees no change while drawing.
            mOffset = -mTargetSelection * mItemHeight;
            mTargetSelection = -1;
        }
    }

    private void computeOffset() {
        // Adds the scroller's per-frame step. Without loop, a fling may overshoot by at most one
        // row at either end; hitting that bound stops the scroller, and check() then pulls the
        // offset back.
        if (mScroller.isScrolling()) {
            mScroller.compute();
            mOffset += mScroller.getDistanceY();
            if (!mLoop) {
                if (mOffset > mItemHeight) {
                    mOffset = mItemHeight;
                    mScroller.cancelScroll();
                } else {
                    float minOffset = -mItemHeight * mAdapter.count();
                    if (mOffset < minOffset) {
                        mOffset = minOffset;
                        mScroller.cancelScroll();
                    }
                }
            }
        }
    }

    private void checkScroll() {
        // While the scroller runs, another frame is requested so onDraw keeps stepping it; once it
        // stops, each frame calls check(), which moves part of the way and invalidates until the
        // offset lands on a row.
        if (mScroller.isScrolling()) {
            invalidate();
        } else {
            check();
        }
    }

    // Snaps the offset back into range and onto the nearest item
    private void check() {
        if (mTouching) return;
        // Without loop, an offset above zero means item 0 has been pulled below the band, so it
        // springs back to 0.
        if (!mLoop && mOffset > 0) {
            scrollTo(0);
            return;
        }
        if (!mLoop) {
            float maxOffset = mOffset;
            // The lowest allowed offset centres the last item; Math.min with 0 keeps the bound at
            // 0 for an adapter with zero or one item.
            float minOffset = Math.min(0, -mItemHeight * (mAdapter.count() - 1));
            if (maxOffset < minOffset) {
                scrollTo((int) minOffset);
                return;
            }
        }
        // Rounds to the nearest whole row. With 100-pixel rows, -270 leaves -70, more than half a
        // row, so n is -1 and the target is (-2 - 1) x 100 = -300; at -250 the remainder is
        // exactly half, so n is 0 and the target is -200.
        float mod = mOffset % mItemHeight;
        if (mod != 0) {
            int n = Math.abs(mod) > (mItemHeight >> 1) ? (mOffset > 0 ? 1 : -1) : 0;
            int diff = ((int) (mOffset / mItemHeight) + n) * mItemHeight;
            scrollTo(diff);
        }
    }

    private void scrollTo(int target) {
        // Each call moves 38% of the remaining distance, at least 0.28 pixels and never past the
        // target, so repeated frames ease in; from 50 pixels away the first step is 19.
        float diff = Math.abs(target - mOffset);
        float min = Math.min(Math.max(diff * 0.38f, 0.28f), diff);
        mOffset += target > mOffset ? min : -min;
        invalidate();
    }

    private boolean checkInit(float width, float height) {
        // Nothing is drawn until an adapter is set and the view has a size; the buffer is
        // allocated at that size on the first call that passes.
        if (mAdapter == null) {
            return false;
        }
        if (width == 0 || height == 0) {
            return false;
        }
        if (!mInit) {
            mBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            mInit = true;
        }
        return true;
    }

    private void drawText(Canvas canvas, float width, float height) {
        Canvas secondCanvas = new Canvas(mBitmap);
        // The buffer is reused between frames, so it must be cleared before drawing.
        secondCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mPaint.setXfermode(null);
        // Forces an odd row count so the centre row has equal neighbours on each side: 5 stays 5,
        // and 4 becomes 3.
        int showCount = mVisibleCount - 1 + (mVisibleCount % 2);
        float yDividerCenter = height / 2;
        float xCenter = width / 2;
        float itemHalfHeight = mItemHeight >> 1;
        // The LeftTop and RightTop values bound the visible window of showCount rows; BottomTop
        // and Bottom bound the one-row selection band.
        float yDividerLeftTop = yDividerCenter - (showCount * mItemHeight >> 1);
        float yDividerRightTop = yDividerCenter + (showCount * mItemHeight >> 1);
        float yDividerBottomTop = yDividerCenter - itemHalfHeight;
        float yDividerBottom = yDividerCenter + itemHalfHeight;
        int count = mAdapter.count();
        if (mLoop) {
            // The row nearest the centre is -mOffset divided by the row height, truncated and
            // wrapped into 0..count-1; adding count before the second modulo handles negatives.
            // With 5 items and an offset of 250 the quotient is -2, giving (-2 % 5 + 5) % 5 = 3.
            int selection = (int) (-mOffset / mItemHeight);
            selection = (selection % count) + count;
            selection %= count;
            // That row's centre lies the offset's remainder away from the view centre; an offset
            // of -250 with 100-pixel rows puts it 50 pixels above.
            float y = yDividerCenter + mOffset % mItemHeight;
            drawText(secondCanvas, selection, xCenter, y, yDividerCenter, yDividerBottomTop, yDividerBottom);
            int sign = 1;
            // Draw items alternately below and above the centre one
            for (int i = 0; i < (showCount / 2) + 1; i++) {
                for (int j = 0; j < 2; j++) {
                    int index = (selection + sign * (i + 1) + count) % count;
                    float yItem = y + sign * (i + 1) * mItemHeight;
                    // Only rows that overlap the visible window are drawn.
                    if (yItem + itemHalfHeight >= yDividerLeftTop && yItem - itemHalfHeight <= yDividerRightTop) {
                        drawText(secondCanvas, index, xCenter, yItem, yDividerCenter, yDividerBottomTop, yDividerBottom);
                    }
                    sign = -sign;
                }
            }
        } else {
            // mOffsetIr is the top of item 0, so item i is centred at the view centre plus mOffset
            // plus i rows. startIndex skips items lying wholly above the window, and the loop
            // stops at the first item below it.
            float mOffsetIr = yDividerBottomTop + mOffset;
            int startIndex = (int) ((yDividerLeftTop - mOffsetIr) / mItemHeight);
            int skip = Math.max(startIndex, 0);
            for (int i = skip; i < count; i++) {
                float yItem = mOffsetIr + i * mItemHeight + itemHalfHeight;
                if (yItem + itemHalfHeight < yDividerLeftTop) {
                    continue;
                }
                if (yItem - itemHalfHeight > yDividerRightTop) {
                    break;
                }
                drawText(secondCanvas, i, xCenter, yItem, yDividerCenter, yDividerBottomTop, yDividerBottom);
            }
        }
        // Rows are first drawn in the item or invalid colour. The selection colour and centre band
        // rows are then passed to BitmapTool.colorOverlay, the dividers are drawn, and
        // BitmapTool.colorClear is called over the window before the buffer reaches the view
        // canvas.
        BitmapTool.colorOverlay(mBitmap, mSelectionColor, (int) yDividerBottomTop, (int) yDividerBottom);
        drawSplitLine(secondCanvas, width, height);
        BitmapTool.colorClear(mBitmap, 0, (int) yDividerLeftTop, (int) width, (int) yDividerRightTop);
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    private void drawText(Canvas canvas, int index, float xItem, float yItem, float yDividerCenter, float yDividerBottomTop, float yDividerBottom) {
        Paint paint;
        // A row centred in the band becomes the selection, with a text size interpolated by its
        // distance from the centre. With 120-pixel rows, an item 30 pixels off centre gives n =
        // 0.5 and a size halfway between the item and selection sizes.
        if (yItem >= yDividerBottomTop && yItem < yDividerBottom) {
            select(index);
            float n = Math.abs(yItem - yDividerCenter) * 2 / mItemHeight;
            float textSize = mItemSize + (mSelectionSize - mItemSize) * (1 - n);
            mSelectionPaint.setTextSize(textSize);
            paint = mSelectionPaint;
        } else {
            paint = mPaint;
        }
        // Both paints are shared across rows, so the colour is reset for every row.
        paint.setColor(mAdapter.isInvalid(index) ? mInvalidColor : mItemColor);
        drawText(canvas, index, xItem, yItem, paint);
    }

    private String getLabel(int index) {
        Object item = mAdapter.getItem(index);
        // IPickerItem items show their name; anything else goes through String.valueOf, so a null
        // item shows as "null".
        if (item instanceof IPickerItem) {
            return ((IPickerItem) item).getName();
        }
        return String.valueOf(item);
    }

    private void drawText(Canvas canvas, int index, float xItem, float yItem, Paint mPicker) {
        Paint.FontMetrics fm = mPicker.getFontMetrics();
        float x = xItem;
        // Converts the row centre into a baseline that vertically centres the font's top-to-bottom
        // box on it.
        float y = yItem + ((fm.bottom - fm.top) / 2 - fm.bottom);
        String name = getLabel(index);
        canvas.drawText(name, x, y, mPicker);
    }

    private void drawSplitLine(Canvas canvas, float width, float height) {
        float centerY = height / 2;
        float yDividerBottomTop = centerY - (mItemHeight >> 1);
        float yDividerBottom = centerY + (mItemHeight >> 1);
        // Without a divider drawable, two lines are drawn at the band edges; otherwise the
        // drawable, at its intrinsic size, is centred horizontally and vertically on each edge.
        if (mDivider == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(mDividerColor);
            paint.setStrokeWidth(mDividerSize);
            canvas.drawLine(0, yDividerBottomTop, width, yDividerBottomTop, paint);
            canvas.drawLine(0, yDividerBottom, width, yDividerBottom, paint);
        } else {
            int width1 = mDivider.getIntrinsicWidth() / 2;
            int height1 = mDivider.getIntrinsicHeight() / 2;
            int x1 = (int) (width / 2) - width1;
            int x2 = (int) (width / 2 + width1);
            float y1 = yDividerBottomTop - height1;
            float y2 = yDividerBottomTop + height1;
            float y3 = yDividerBottom - height1;
            float y4 = yDividerBottom + height1;
            mDivider.setBounds(x1, (int) y1, x2, (int) y2);
            mDivider.draw(canvas);
            mDivider.setBounds(x1, (int) y3, x2, (int) y4);
            mDivider.draw(canvas);
        }
    }

    private void select(int index) {
        // The listener fires only when the centred index changes, but it runs from inside onDraw,
        // so it is called once per row passed while the wheel scrolls.
        if (mSelection != index) {
            mSelection = index;
            if (mItemSelectedListener != null) {
                mItemSelectedListener.onItemSelected(mSelection);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = mGestureDetector.onTouchEvent(event);
        // GestureDetector has no callback for releasing a drag, so the release is handled here:
        // mTouching is cleared, and unless a fling or tap scroll has started, snapping begins at
        // once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mTouching = false;
            if (!mScroller.isScrolling()) {
                check();
            }
        }
        return result;
    }

    public interface OnPickerItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * count and getItem are queried on every draw; isInvalid lets an item be drawn in the invalid
     * colour.
     */
    public interface PickerAdapter<T> {
        int count();

        T getItem(int index);

        default boolean isInvalid(int index) {
            return false;
        }
    }

    /**
     * Produces per-frame offset steps for either a fixed-length scroll or a decelerating fling.
     * compute() is called once per frame, and getDistanceY() then returns the change since the
     * previous compute.
     */
    private static class MyScroller {
        private boolean scrolling = false;

        private long startTime;
        private float offsetY;

        private float y = 0;
        private float distanceY = 0;
        private boolean fly = false;
        private float velocityY;

        public boolean isScrolling() {
            return scrolling;
        }

        public float getDistanceY() {
            return distanceY;
        }

        public void scroll(float offsetY) {
            this.offsetY = offsetY;
            fly = false;
            reset();
        }

        public void fly(float velocityY) {
            this.velocityY = velocityY;
            fly = true;
            reset();
        }

        /**
         * Zeroing y and distanceY makes the first compute measure from the new start rather than
         * continuing the previous motion.
         */
        private void reset() {
            startTime = System.currentTimeMillis();
            scrolling = true;
            distanceY = 0;
            y = 0;
        }

        public void cancelScroll() {
            // Only clears the flag; compute() then does nothing, and the caller's offset keeps its
            // current value.
            scrolling = false;
        }

        public void compute() {
            if (!scrolling) return;
            if (fly) {
                computeFly();
            } else {
                computeScroll();
            }
        }

        private void computeScroll() {
            // Linear over 200 ms: for a distance of 240, the position is 60 at 50 ms, and after
            // 200 ms it is clamped to the full 240 and the scroll ends.
            long duration = 200;
            long temp = System.currentTimeMillis() - startTime;
            if (temp > duration) {
                scrolling = false;
                temp = duration;
            }
            float finishedFactor = temp / (float) duration;
            float newY = offsetY * finishedFactor;
            distanceY = newY - y;
            y = newY;
        }

        // Uniform deceleration of 3600 px/s² until the fling speed reaches zero
        private void computeFly() {
            float sign = velocityY < 0 ? -1 : 1;
            float speed = Math.abs(velocityY);
            // Time until the speed reaches zero, for example 0.25 s at 900 px/s; clamping elapsed
            // time to it makes the final position v²/7200, which is 112.5 pixels at 900 px/s
            // however late the last frame arrives.
            float playTime = speed / 3600;
            float temp = (System.currentTimeMillis() - startTime) / 1000f;
            if (temp > playTime) {
                scrolling = false;
            } else {
                playTime = temp;
            }
            float newY = -1800 * playTime * playTime + speed * playTime;
            newY *= sign;
            distanceY = newY - y;
            y = newY;
        }
    }
}
