/*
 * Draws a horizontal row of rounded bars, one per item, with the selected item wider and in its
 * own color, and animates changes of selection. onDraw picks one of four draw routines by mState,
 * and all four share one layout formula. Normal draws a still row, scroll blends between two
 * selections over a fixed time, progress fills the selected bar as a timer, and pager follows a
 * ViewPager2 swipe offset. The timed states redraw themselves through invalidate and measure
 * wall-clock time from mStartTime. With auto scroll on, normal and progress drawing hand control
 * back and forth in a loop.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normevex.sleepbutler.R;

public class AdvNavigationView extends View {

    /**
     * Draw modes read by onDraw; scrollTo, the pager callback and the draw routines move mState
     * between them.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_PAGER = 1;
    public final static int STATE_SCROLL = 2;
    public final static int STATE_PROGRESS = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Corner radius used for both axes of every bar.
     */
    private final float mRadius;

    private final float mSpace;

    /**
     * Width of each unselected bar; the selected bar uses mSelectionWidth instead, and all bars
     * share mItemHeight.
     */
    private final float mItemWidth;

    private final int mItemColor;

    private final float mItemHeight;

    private final float mSelectionWidth;

    private final int mSelectionColor;

    private final boolean mAutoScroll;

    /**
     * Length of a scrollTo animation in milliseconds.
     */
    private final int mScrollDuration;

    /**
     * Milliseconds the progress fill takes before auto scroll advances the selection.
     */
    private final int mProgressDuration;

    private final int mProgressColor;

    /**
     * A value of -1 means the count comes from the pager's adapter; see getCount.
     */
    private int mCount;
    private int mSelection = 0;

    /**
     * Start and end indices blended by the scroll and pager draw modes.
     */
    private int mCurrentPosition = 0;
    private int mTargetPosition = 0;

    private ViewPager2 mPager = null;

    /**
     * Fraction from 0 to 1 of the way from mCurrentPosition to mTargetPosition, as reported by the
     * pager.
     */
    private float mOffset = 0;

    /**
     * Wall-clock milliseconds at which the current scroll or progress animation began.
     */
    private long mStartTime = 0;

    private int mState = STATE_NORMAL;

    private final ViewPager2.OnPageChangeCallback mPagerCallback = new ViewPager2.OnPageChangeCallback() {

        // Last pager scroll state; 0 is ViewPager2's idle state.
        private int state = 0;

        @Override
        public void onPageSelected(int position) {
            // The modulo maps a page index onto the indicator count, so a pager with more pages
            // than indicators wraps around; for example, page 7 with 3 indicators selects index 1.
            AdvNavigationView.this.mSelection = position % getCount();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Only follow the pager while it is actually being scrolled
            if (this.state != 0) {
                AdvNavigationView.this.mState = STATE_PAGER;
                int s = getCount();
                AdvNavigationView.this.mCurrentPosition = position % s;
                // The pager reports the left page and a fraction toward the next one, so the
                // target is the next index, wrapped to 0 after the last.
                AdvNavigationView.this.mTargetPosition = (position + 1) % s;
                AdvNavigationView.this.mOffset = positionOffset;
                AdvNavigationView.this.invalidate();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            this.state = state;
            // When a swipe settles, normal drawing takes over; with auto scroll on, that restarts
            // the progress timer.
            if (state == 0) {
                AdvNavigationView.this.mState = STATE_NORMAL;
                AdvNavigationView.this.invalidate();
            }
        }
    };

    public AdvNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index into the styleable array; each default applies when the
        // attribute is absent from the layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdvNavigationView);
        this.mCount = typedArray.getInt(2, -1);
        this.mRadius = typedArray.getDimension(4, 5F);
        this.mSpace = typedArray.getDimension(5, 10F);
        this.mItemWidth = typedArray.getDimension(6, 30F);
        this.mItemColor = typedArray.getColor(1, Color.WHITE);
        this.mItemHeight = typedArray.getDimension(3, 10F);
        this.mSelectionWidth = typedArray.getDimension(11, 100);
        this.mSelectionColor = typedArray.getColor(10, Color.WHITE);
        this.mAutoScroll = typedArray.getBoolean(0, false);
        this.mScrollDuration = typedArray.getInt(9, 500);
        this.mProgressDuration = typedArray.getInt(8, 2000);
        this.mProgressColor = typedArray.getColor(7, 0x88888888);
        typedArray.recycle();
    }

    public void setViewPager(ViewPager2 pager) {
        // The callback is removed from the old pager first, so this view never follows two pagers;
        // passing null only detaches.
        if (this.mPager != null) {
            this.mPager.unregisterOnPageChangeCallback(this.mPagerCallback);
        }
        this.mPager = pager;
        if (this.mPager != null) {
            this.mPager.registerOnPageChangeCallback(this.mPagerCallback);
            invalidate();
        }
    }

    public int getSelection() {
        return mSelection;
    }

    /**
     * Passing -1 returns to taking the count from the pager's adapter. The view is not
     * invalidated, so the new count shows on the next redraw.
     */
    public void setItemCount(int count) {
        this.mCount = count;
    }

    /**
     * The animation starts from the current selection. mSelection is updated at once, so
     * getSelection already returns the target while the bars are still moving. The position is not
     * range checked.
     */
    public void scrollTo(int position) {
        mState = STATE_SCROLL;
        mCurrentPosition = mSelection;
        mTargetPosition = position;
        mSelection = position;
        mStartTime = System.currentTimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A zero-size view or an empty count skips drawing entirely.
        if (width == 0 || height == 0 || getCount() == 0) {
            return;
        }
        switch (mState) {
            case STATE_NORMAL:
                normalDraw(canvas, width, height);
                break;
            case STATE_SCROLL:
                scrollDraw(canvas, width, height);
                break;
            case STATE_PROGRESS:
                progressDraw(canvas, width, height);
                break;
            case STATE_PAGER:
                pagerDraw(canvas, width, height);
                break;
        }
    }

    private void normalDraw(Canvas canvas, int width, int height) {
        int selection = mSelection;
        int count = getCount();
        float centerY = height >> 1;
        // Centers the whole row: count-1 normal bars plus their gaps, plus one selected bar. For
        // example, width 400, bar 30, gap 10, selection 100 and 3 items give a total of 180, so
        // startX is 110.
        float startX = (width >> 1) - ((mItemWidth + mSpace) * (count - 1) + mSelectionWidth) / 2;
        float left;
        float centerX;
        float dimension;
        float halfItemWidth = mItemWidth / 2;
        float halfSelectionWidth = mSelectionWidth / 2;
        for (int i = 0; i < count; i++) {
            int color;
            // Bars after the selection are pushed right by the extra width of the selected bar.
            // Continuing the example with selection 1, the centers are 125, 200 and 275.
            if (i > selection) {
                left = (mItemWidth + mSpace) * i + startX + mSelectionWidth - halfItemWidth;
                color = mItemColor;
                dimension = mItemWidth;
            } else if (i < selection) {
                left = (mItemWidth + mSpace) * i + startX + halfItemWidth;
                color = mItemColor;
                dimension = mItemWidth;
            } else {
                left = (mItemWidth + mSpace) * i + startX + halfSelectionWidth;
                color = mSelectionColor;
                dimension = mSelectionWidth;
            }
            centerX = left;
            mPaint.setColor(color);
            drawRoundRect(canvas, mPaint, centerX, centerY, dimension, mItemHeight);
        }
        // After one still frame, auto scroll switches to the progress timer and stamps its start
        // time.
        if (mAutoScroll) {
            mState = STATE_PROGRESS;
            mStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    private void scrollDraw(Canvas canvas, int width, int height) {
        int start = mCurrentPosition;
        int end = mTargetPosition;
        int count = getCount();
        float centerY = height >> 1;
        float startX = (width >> 1) - ((mItemWidth + mSpace) * (count - 1) + mSelectionWidth) / 2;
        float itemWidth;
        float targetWidth;
        float left;
        int itemColor;
        float height0;
        float height1;
        float halfItemWidth = mItemWidth / 2;
        float halfSelectionWidth = mSelectionWidth / 2;
        // Elapsed time as a fraction of mScrollDuration, capped at 1; 250 ms into a 500 ms scroll
        // gives 0.5.
        float percent = Math.min((System.currentTimeMillis() - mStartTime) / (float) mScrollDuration, 1);
        for (int i = 0; i < count; i++) {
            int color;
            // Each bar's starting center, width and color come from the start selection, and the
            // target values below come from the end selection.
            if (i > start) {
                height0 = (mItemWidth + mSpace) * i + startX + mSelectionWidth - halfItemWidth;
                itemWidth = mItemWidth;
                itemColor = mItemColor;
            } else if (i < start) {
                height0 = (mItemWidth + mSpace) * i + startX + halfItemWidth;
                itemWidth = mItemWidth;
                itemColor = mItemColor;
            } else {
                height0 = (mItemWidth + mSpace) * i + startX + halfSelectionWidth;
                itemWidth = mSelectionWidth;
                itemColor = mSelectionColor;
            }
            if (i > end) {
                left = (mItemWidth + mSpace) * i + startX + mSelectionWidth - halfItemWidth;
                color = mItemColor;
                targetWidth = mItemWidth;
            } else if (i < end) {
                left = (mItemWidth + mSpace) * i + startX + halfItemWidth;
                color = mItemColor;
                targetWidth = mItemWidth;
            } else {
                left = (mItemWidth + mSpace) * i + startX + halfSelectionWidth;
                color = mSelectionColor;
                targetWidth = mSelectionWidth;
            }
            height0 = height0 + (left - height0) * percent;
            // A bar growing from 30 to 100 at percent 0.5 is drawn 65 wide.
            height1 = itemWidth + (targetWidth - itemWidth) * percent;
            mPaint.setColor(color(itemColor, color, percent));
            drawRoundRect(canvas, mPaint, height0, centerY, height1, mItemHeight);
        }
        // The state drops back to normal at the end, but invalidate still runs so that one more
        // frame draws the settled row.
        if (percent == 1) {
            mState = STATE_NORMAL;
        }
        invalidate();
    }

    private void progressDraw(Canvas canvas, int width, int height) {
        int selection = mSelection;
        int count = getCount();
        float centerY = height >> 1;
        float startX = (width >> 1) - ((mItemWidth + mSpace) * (count - 1) + mSelectionWidth) / 2;
        float left;
        float centerX;
        float dimension;
        float halfItemWidth = mItemWidth / 2;
        float halfSelectionWidth = mSelectionWidth / 2;
        for (int i = 0; i < count; i++) {
            int color;
            if (i > selection) {
                left = (mItemWidth + mSpace) * i + startX + mSelectionWidth - halfItemWidth;
                color = mItemColor;
                dimension = mItemWidth;
            } else if (i < selection) {
                left = (mItemWidth + mSpace) * i + startX + halfItemWidth;
                color = mItemColor;
                dimension = mItemWidth;
            } else {
                left = (mItemWidth + mSpace) * i + startX + halfSelectionWidth;
                color = mSelectionColor;
                dimension = mSelectionWidth;
            }
            centerX = left;
            mPaint.setColor(color);
            drawRoundRect(canvas, mPaint, centerX, centerY, dimension, mItemHeight);
        }
        float percent = Math.min((System.currentTimeMillis() - mStartTime) / (float) mProgressDuration, 1);
        // This is the left edge of the selected bar. The fill's center moves from that edge to the
        // bar's center while its width grows from 0 to the full selection width, so the fill grows
        // rightward from a fixed left edge. At 0.5 it covers the first half of the bar.
        float height0 = (mItemWidth + mSpace) * selection + startX;
        float width0 = 0;
        float width1 = mSelectionWidth - width0;
        mPaint.setColor(mProgressColor);
        drawRoundRect(canvas, mPaint, height0 + ((mItemWidth + mSpace) * selection + startX + halfSelectionWidth - height0) * percent, centerY,
                width0 + width1 * percent, mItemHeight);
        if (percent == 1) {
            // Without an adapter, the view advances itself with its own scroll animation, wrapping
            // to the first item.
            if (mPager == null || mPager.getAdapter() == null) {
                scrollTo((mSelection + 1) % count);
            } else {
                int index = (mPager.getCurrentItem() + 1) % mPager.getAdapter().getItemCount();
                // On wrapping to the first page, the pager jumps without a smooth scroll and the
                // view returns to normal drawing directly. Otherwise, the smooth page change
                // drives the pager callbacks, which take over drawing.
                if (index == 0) {
                    mPager.setCurrentItem(0, false);
                    mState = STATE_NORMAL;
                    invalidate();
                } else {
                    mPager.setCurrentItem(index);
                }
            }
        } else {
            invalidate();
        }
    }

    /**
     * Works like scrollDraw, but the blend factor is the pager's offset rather than elapsed time.
     * It never invalidates itself, so it redraws only when the pager callback asks.
     */
    private void pagerDraw(Canvas canvas, int width, int height) {
        int start = mCurrentPosition;
        int end = mTargetPosition;
        int count = getCount();
        float centerY = height >> 1;
        float startX = (width >> 1) - ((mItemWidth + mSpace) * (count - 1) + mSelectionWidth) / 2;
        float left, offset;
        int itemColor;
        int selectionColor;
        float itemWidth;
        float selectionWidth;
        float halfItemWidth = mItemWidth / 2;
        float halfSelectionWidth = mSelectionWidth / 2;
        for (int i = 0; i < count; i++) {
            if (i > start) {
                left = (mItemWidth + mSpace) * i + startX + mSelectionWidth - halfItemWidth;
                itemColor = mItemColor;
                selectionWidth = mItemWidth;
            } else if (i < start) {
                left = (mItemWidth + mSpace) * i + startX + halfItemWidth;
                itemColor = mItemColor;
                selectionWidth = mItemWidth;
            } else {
                left = (mItemWidth + mSpace) * i + startX + halfSelectionWidth;
                itemColor = mSelectionColor;
                selectionWidth = mSelectionWidth;
            }
            if (i > end) {
                offset = (mItemWidth + mSpace) * i + startX + mSelectionWidth - halfItemWidth;
                selectionColor = mItemColor;
                itemWidth = mItemWidth;
            } else if (i < end) {
                offset = (mItemWidth + mSpace) * i + startX + halfItemWidth;
                selectionColor = mItemColor;
                itemWidth = mItemWidth;
            } else {
                offset = (mItemWidth + mSpace) * i + startX + halfSelectionWidth;
                selectionColor = mSelectionColor;
                itemWidth = mSelectionWidth;
            }
            left = left + (offset - left) * mOffset;
            selectionWidth = selectionWidth + (itemWidth - selectionWidth) * mOffset;
            mPaint.setColor(color(itemColor, selectionColor, mOffset));
            drawRoundRect(canvas, mPaint, left, centerY, selectionWidth, mItemHeight);
        }
    }

    /**
     * Blends each ARGB channel on its own; at 0.5, a channel going from 0 to 255 becomes 127.
     */
    private int color(int startColor, int endColor, float offset) {
        return Color.argb(
                offset(Color.alpha(startColor), Color.alpha(endColor), offset),
                offset(Color.red(startColor), Color.red(endColor), offset),
                offset(Color.green(startColor), Color.green(endColor), offset),
                offset(Color.blue(startColor), Color.blue(endColor), offset));
    }

    /**
     * An explicit count wins. Otherwise the count comes from the pager's adapter, or is 0 without
     * one, and onDraw then draws nothing.
     */
    private int getCount() {
        if (mCount != -1) {
            return mCount;
        } else if (mPager != null) {
            RecyclerView.Adapter<?> adapter = mPager.getAdapter();
            return adapter != null ? adapter.getItemCount() : 0;
        } else {
            return 0;
        }
    }

    /**
     * Converts a center and size into rectangle bounds.
     */
    private void drawRoundRect(Canvas canvas, Paint paint, float centerX, float centerY, float width, float height) {
        canvas.drawRoundRect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2, this.mRadius, this.mRadius, paint);
    }

    /**
     * The cast to int truncates toward zero.
     */
    private int offset(int start, int end, float percent) {
        return (int) (start + (end - start) * percent);
    }
}
