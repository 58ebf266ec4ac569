/*
 * Draws a divider after each child of a RecyclerView laid out by a LinearLayoutManager.
 * getItemOffsets reserves mDividerHeight pixels below every item, and onDraw paints that gap with
 * the drawable, the paint, or both when both are set. Every other constructor first calls the
 * two-argument one, which checks the orientation and loads the theme's listDivider as the default
 * drawable; it then replaces the drawable, the size or the color. Clearing mIsDrawEnd, through a
 * constructor or notDrawEnd(), leaves out the divider for the adapter's last position.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Created only by the color constructor; while it is null only the drawable is drawn.
     */
    private Paint mPaint;
    private Drawable mDivider;//分割线drawable
    private int mDividerHeight = 2;//分割线高度,默认2px
    private int mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private boolean mIsDrawEnd = true;//是否绘制最后spaceHeight的高度

    /**
     * Any orientation other than VERTICAL or HORIZONTAL throws IllegalArgumentException.
     */
    public RecycleViewDivider(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        // Reads the theme's android:listDivider; if the theme has none the drawable is null and
        // the null checks in the draw methods skip it.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The divider size follows the drawable's intrinsic height instead of the 2px default.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    public RecycleViewDivider(Context context, int orientation, int drawableId, int dividerHeight, boolean isDrawEnd) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerHeight = dividerHeight;
        mIsDrawEnd = isDrawEnd;
    }

    /**
     * mDivider still holds the theme divider from the two-argument constructor, so that drawable
     * is drawn and the colored rectangle is painted over it.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public RecycleViewDivider notDrawEnd() {
        mIsDrawEnd = false;
        return this;
    }

    //获取分割线尺寸
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever super set with a bottom inset only, for every item.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    //绘制分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A horizontal list gets vertical bars between items, a vertical list gets horizontal
        // lines.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent, state);
        } else {
            drawHorizontal(c, parent, state);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the parent's width inside its padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        int top, bottom;
        for (int i = 0; i < childSize; i++) {
            // When mIsDrawEnd is false, skips the child whose index among the laid-out children
            // equals the adapter's last position.
            if (mIsDrawEnd || i != state.getItemCount() - 1) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts under the child's bottom margin, e.g. a child bottom of 300 with
                // margin 8 and height 2 gives 308 to 310.
                top = child.getBottom() + layoutParams.bottomMargin;
                bottom = top + mDividerHeight;
                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (mPaint != null) {
                    // Painted after the drawable, so when both are set the color covers it.
                    c.drawRect(left, top, right, bottom, mPaint);
                }
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        int left, right;
        for (int i = 0; i < childSize; i++) {
            if (mIsDrawEnd || i != state.getItemCount() - 1) {
                final View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts past the child's right margin and is mDividerHeight wide.
                left = child.getRight() + layoutParams.rightMargin;
                right = left + mDividerHeight;
                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                if (mPaint != null) {
                    c.drawRect(left, top, right, bottom, mPaint);
                }
            }
        }
    }
}
