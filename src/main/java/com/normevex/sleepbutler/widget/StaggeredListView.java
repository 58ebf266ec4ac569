/*
 * Lays children out in mSpanCount equal-width columns, putting each child into whichever column is
 * currently shortest, and lets the user long-press a child and drag it to a new place. The first
 * measure assigns every child its own LayoutParams with a slot and an order position. Later
 * measures lay children out again in position order and, during a drag, reorder positions by which
 * slot the dragged child overlaps most. onLayout moves every other child a step toward its slot
 * each frame. On release, the child list is rebuilt in the new order and reported to the listener.
 */
package com.normevex.sleepbutler.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.tool.AnimationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 内容可长按拖动的，错落的列表
 */
public class StaggeredListView extends ViewGroup {
    public interface OnDragSortListener {
        void onDragStart();

        void onDragSorted(List<View> views);
    }

    /**
     * Must be set to a positive value: the default -1 would give a negative size for the column
     * arrays built in every measure pass.
     */
    private final int mSpanCount;                       // 列数量
    private final int mHorizontalSpace;                 // 间隔
    private final int mVerticalSpace;                   // 间隔
    private final GestureDetector mGestureDetector;     // 手势识别
    private OnDragSortListener mOnDragSortListener = null;  // 拖动回调
    // 状态
    private View mTouchedView = null;
    private final Rect mDownRect = new Rect();
    /**
     * Content height captured at drag start, so the view does not shrink while the items move
     * around.
     */
    private int mMeasureHeight = 0;
    private float mDownX = 0;
    private float mDownY = 0;

    public StaggeredListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StaggeredListView);
        mSpanCount = typedArray.getInt(R.styleable.StaggeredListView_stagger_span_count, -1);
        mHorizontalSpace = (int) typedArray.getDimension(R.styleable.StaggeredListView_stagger_horizontal_space, 0);
        mVerticalSpace = (int) typedArray.getDimension(R.styleable.StaggeredListView_stagger_vertical_space, 0);
        typedArray.recycle();
        // init
        mGestureDetector = new GestureDetector(context, new LongPressGestureDetector());
    }

    /**
     * 拖动回调
     *
     * @param onDragSortListener listener
     */
    public void setOnDragSortListener(OnDragSortListener onDragSortListener) {
        mOnDragSortListener = onDragSortListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureHeight;
        // Any child still holding plain params, as on the first pass or after a child is added,
        // sends the whole list through newMeasure, which assigns positions from the current child
        // order.
        if (allMeasured())
            measureHeight = measureItems(widthMeasureSpec, heightMeasureSpec);
        else
            measureHeight = newMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isStaggering())
            measureHeight = Math.max(measureHeight, mMeasureHeight);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only when the parent leaves the height unspecified, as a scrolling parent does, is the
        // computed content height applied. Otherwise the size from super.onMeasure stands.
        if (heightMode == MeasureSpec.UNSPECIFIED)
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureHeight, heightMode));
    }

    // 所有子View都已有排版信息
    private boolean allMeasured() {
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            if (!(getChildAt(i).getLayoutParams() instanceof LayoutParams))
                return false;
        }
        return true;
    }

    // 是否正在进行长按交互
    private boolean isStaggering() {
        return mTouchedView != null;
    }

    // 为子View赋上排版布局
    private int newMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1000, padding 20 and 20, 3 columns and a 30 px space give (960 - 60) / 3
        // = 300 per item. Column 2 then starts at x = 20 + 2 * 330 = 680.
        int itemWidth = (int) (((width - getPaddingStart() - getPaddingEnd()) - (mSpanCount - 1) * mHorizontalSpace) / (float) mSpanCount);
        int itemWSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        // 高度
        final int[] heights = new int[mSpanCount];
        // Marks columns that already hold an item, so the vertical space is added only between
        // items and never above a column's first one.
        final boolean[] tops = new boolean[mSpanCount];
        Arrays.fill(heights, getPaddingTop());
        // layout all children
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            child.measure(itemWSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
            // next position
            int index = indexOfMin(heights);
            int x = getPaddingLeft() + index * (itemWidth + mHorizontalSpace);
            int y = heights[index];
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (tops[index])
                y += mVerticalSpace;
            tops[index] = true;
            // save
            LayoutParams item = new LayoutParams(x, y, w, h, i);
            heights[index] = y + h;
            child.setLayoutParams(item);
        }
        return max(heights) + getPaddingBottom();
    }

    // 为子View赋上排版布局
    private int measureItems(int widthMeasureSpec, int heightMeasureSpec) {
        if (isStaggering()) {
            List<LayoutParams> layoutParams = getItems();
            // Compares the dragged child's current rectangle with each item's target slot, so the
            // order follows the finger as it moves.
            int targetPos = findTarget(layoutParams);
            LayoutParams touchItem = toItem(mTouchedView);
            if (targetPos != -1 && targetPos != touchItem.position)
                sort(layoutParams, touchItem.position, targetPos);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemWidth = (int) (((width - getPaddingStart() - getPaddingEnd()) - (mSpanCount - 1) * mHorizontalSpace) / (float) mSpanCount);
        int itemWSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
        // 高度
        final int[] heights = new int[mSpanCount];
        final boolean[] tops = new boolean[mSpanCount];
        Arrays.fill(heights, getPaddingTop());
        // layout all children
        for (View child : getSortedViews()) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int index = indexOfMin(heights);
            // Only children with a pending layout request are measured again. Every child gets a
            // new slot in the column it lands in.
            if (child.isLayoutRequested()) {
                child.measure(itemWSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height));

                params.width = child.getMeasuredWidth();
                params.height = child.getMeasuredHeight();
            }
            // next position
            params.targetX = getPaddingLeft() + index * (itemWidth + mHorizontalSpace);
            params.targetY = heights[index];
            if (tops[index])
                params.targetY += mVerticalSpace;
            tops[index] = true;
            // save
            heights[index] = params.targetY + params.height;
            child.setLayoutParams(params);
        }
        return max(heights) + getPaddingBottom();
    }

    // 根据排版信息排序
    private List<View> getSortedViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            views.add(getChildAt(i));
        }

        // Comparator.comparingInt needs API level 24, so older devices use an explicit comparator
        // on the same position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Collections.sort(views, Comparator.comparingInt(o -> ((LayoutParams) o.getLayoutParams()).position));
        } else {
            Collections.sort(views, (o1, o2) -> {
                LayoutParams lp1 = (LayoutParams) o1.getLayoutParams();
                LayoutParams lp2 = (LayoutParams) o2.getLayoutParams();
                return lp1.position - lp2.position;
            });
        }

        return views;
    }

    // 子Item排版信息
    private List<LayoutParams> getItems() {
        List<LayoutParams> items = new ArrayList<>();
        for (int i = 0, size = getChildCount(); i < size; ++i)
            items.add(toItem(getChildAt(i)));
        return items;
    }

    // 转排版信息
    private LayoutParams toItem(View child) {
        return (LayoutParams) child.getLayoutParams();
    }

    // find the target pos by intersection
    private int findTarget(List<LayoutParams> items) {
        Rect choose = new Rect();
        Rect rect = new Rect();

        toItem(mTouchedView).rect(choose);
        // Stays -1 unless some slot overlaps by a positive area. The dragged item's own slot also
        // counts, and winning it leaves the order unchanged.
        int target = -1;
        float max = 0;
        for (LayoutParams item : items) {
            item.rectTarget(rect);

            float intersection = intersection(choose, rect);
            if (intersection > max) {
                max = intersection;
                target = item.position;
            }
        }
        return target;
    }

    // sort pos
    private void sort(List<LayoutParams> items, int start, int target) {
        // Moves the dragged item to target and shifts the items in between by one. Example:
        // dragging 1 to 3 makes 1 become 3 and 2, 3 become 1, 2. Dragging 3 to 1 makes 3 become 1
        // and 1, 2 become 2, 3.
        if (start < target) {
            for (LayoutParams item : items) {
                if (item.position == start)
                    item.position = target;
                else if (item.position > start && item.position <= target)
                    item.position = item.position - 1;
            }
        } else {
            for (LayoutParams item : items) {
                if (item.position == start)
                    item.position = target;
                else if (item.position < start && item.position >= target)
                    item.position = item.position + 1;
            }
        }
        // Sorts only this local list. The child order itself changes only in onDragSorted.
        Collections.sort(items);
    }

    // 将View移到最上层
    private void reLayout(View view) {
        // Children are drawn in index order, so moving the view last draws it above its siblings.
        // The in-layout variants avoid requesting another layout.
        if (indexOfChild(view) != getChildCount() - 1) {
            removeViewInLayout(view);
            addViewInLayout(view, -1, view.getLayoutParams());
        }
    }

    private float intersection(Rect r1, Rect r2) {
        if (r1.left > r2.right || r2.left > r1.right
                || r1.top > r2.bottom || r2.top > r1.bottom)
            return 0;

        // The area of the overlap: (0,0,100,100) and (50,50,150,150) give 50 * 50 = 2500.
        // Rectangles that only touch give 0.
        return (float) (Math.min(r1.right, r2.right) - Math.max(r1.left, r2.left))
                * (Math.min(r1.bottom, r2.bottom) - Math.max(r1.top, r2.top));
    }

    private int indexOfMin(int[] heights) {
        float minVal = heights[0];
        int minIndex = 0;
        for (int i = 0; i < heights.length; ++i) {
            int height = heights[i];
            // The strict comparison sends ties to the leftmost column.
            if (height < minVal) {
                minVal = height;
                minIndex = i;
            }
        }
        return minIndex;
    }

    private int max(int[] heights) {
        int maxVal = 0;
        for (int height : heights)
            if (height > maxVal)
                maxVal = height;
        return maxVal;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The dragged child stays where the touch put it, and all others take one step toward
            // their slot.
            if (!child.equals(mTouchedView))
                lp.animToTarget();
            // layout
            child.layout(lp.x, lp.y, lp.x + lp.width, lp.y + lp.height);
            // in next frame, continue anim
            if (lp.needUpdate())
                child.requestLayout();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The detector sees every event, so a long press can start a drag even when a child would
        // consume the touch.
        mGestureDetector.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isStaggering()) {
                    // draw long press view
                    float x = ev.getX();
                    float y = ev.getY();

                    Rect target = new Rect(mDownRect);
                    // Offsets the child's rectangle from the long-press moment by the finger's
                    // travel since ACTION_DOWN. setLayoutParams then triggers a measure that may
                    // reorder the items.
                    target.offset((int) (x - mDownX), (int) (y - mDownY));
                    LayoutParams layoutParams = (LayoutParams) mTouchedView.getLayoutParams();
                    layoutParams.x = target.left;
                    layoutParams.y = target.top;
                    mTouchedView.setLayoutParams(layoutParams);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isStaggering()) {
                    // The order is committed while mTouchedView is still set. Clearing it
                    // afterwards lets the next layout pass animate the released child into its
                    // slot.
                    onDragSorted();
                    requestLayout();
                    AnimationHelper.create(mTouchedView)
                            .ofFloat("elevation", 0)
                            .ofFloat("translationZ", 0)
                            .start();
                    mTouchedView = null;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onDragSorted() {
        List<View> views = getSortedViews();
        // Re-adding in position order makes each child's index equal its position again.
        removeAllViewsInLayout();
        for (View view : views)
            addViewInLayout(view, -1, view.getLayoutParams());
        if (mOnDragSortListener != null)
            mOnDragSortListener.onDragSorted(views);
    }

    private View findTouchedChild(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        RectF rect = new RectF();
        for (int i = 0, size = getChildCount(); i < size; ++i) {
            View child = getChildAt(i);
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            rect.set(layoutParams.x, layoutParams.y, layoutParams.x + layoutParams.width, layoutParams.y + layoutParams.height);
            if (rect.contains(x, y)) {
                // Records the hit child's current rectangle in mDownRect as the origin for
                // dragging. The first child in index order that contains the point wins.
                layoutParams.rect(mDownRect);
                return child;
            }
        }
        return null;
    }

    // 手势识别
    private class LongPressGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            mTouchedView = findTouchedChild(e);
            if (isStaggering()) {
                if (mOnDragSortListener != null)
                    mOnDragSortListener.onDragStart();
                // measure
                mMeasureHeight = getItemsMeasureHeight();
                // first to forward, will be top view
                reLayout(mTouchedView);
                // request touch intercept
                getParent().requestDisallowInterceptTouchEvent(true);
                // animate
                AnimationHelper.create(mTouchedView)
                        .ofFloat("elevation", 10)
                        .ofFloat("translationZ", 4)
                        .start();
            }
        }

        private int getItemsMeasureHeight() {
            int maxHeight = 0;
            for (int i = 0, size = getChildCount(); i < size; ++i) {
                LayoutParams item = (LayoutParams) getChildAt(i).getLayoutParams();
                // Each item's bottom edge already includes the top padding from layout.
                maxHeight = Math.max(maxHeight, item.y + item.height);
            }
            return getPaddingTop() + maxHeight + getPaddingBottom();
        }
    }

    private static class LayoutParams extends ViewGroup.LayoutParams implements Comparable<LayoutParams> {

        /**
         * x and y are where the child is drawn now. targetX and targetY are its computed slot, and
         * position is its place in the drag order.
         */
        public int x;
        public int y;
        public int targetX;
        public int targetY;
        private int position;

        public LayoutParams(int x, int y, int width, int height, int position) {
            super(width, height);
            this.targetX = this.x = x;
            this.targetY = this.y = y;
            this.position = position;
        }

        @Override
        public int compareTo(LayoutParams o) {
            return position - o.position;
        }

        void rect(Rect rect) {
            rect.set(x, y, x + width, y + height);
        }

        void rectTarget(Rect rect) {
            rect.set(targetX, targetY, targetX + width, targetY + height);
        }

        private void animToTarget() {
            x = animTo(x, targetX);
            y = animTo(y, targetY);
        }

        private boolean needUpdate() {
            return x != targetX || y != targetY;
        }

        private int animTo(int from, int to) {
            if (from != to) {
                // Steps 12% of the remaining distance, at least 1 px, and never past the target.
                // Example: from 0 to 100 it goes to 12, then 22, and the steps shrink to 1 px near
                // the end.
                float delta = Math.abs(to - from) * 0.12f;
                int min = Math.max((int) delta, 1);
                from = (from < to) ? from + min : from - min;
            }
            return from;
        }
    }
}
