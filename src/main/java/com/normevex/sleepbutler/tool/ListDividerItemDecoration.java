/*
 * getItemOffsets reserves room only for the line after each item, and onDraw paints beneath the
 * items inside their decorated bounds. The side borders get no room of their own and overlap the
 * item's edges. Both methods read the Drawable's intrinsic size through size(), so a Drawable from
 * setDrawable sets both the room and the lines. With no Drawable, nothing is reserved or drawn.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of a LinearLayoutManager list drawn from a Drawable (the theme's listDivider by
 * default): one after each item across the list, and by default also the border lines along both
 * sides of every item, so a vertical list looks like a table.
 */
public class ListDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private Drawable mDivider;
    private boolean mDrawBordLeftRight = true;

    /**
     * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL, the list's direction
     */
    public ListDividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // The theme's listDivider may be missing, which leaves mDivider null and turns the
        // decoration off until setDrawable is called.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    /**
     * Whether the two side borders of each item are drawn as well.
     */
    public void setDrawBordLeftRight(boolean draw) {
        mDrawBordLeftRight = draw;
    }

    private int size(boolean height) {
        if (mDivider == null) return 0;
        int size = height ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        // A Drawable with no intrinsic size, such as a ColorDrawable reporting -1, still gets one
        // pixel.
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            outRect.setEmpty();
        } else if (mOrientation == RecyclerView.VERTICAL) {
            // Every item gets this room below it, the last item included.
            outRect.set(0, 0, 0, size(true));
        } else {
            outRect.set(0, 0, size(false), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) return;
        int h = size(true);
        int w = size(false);
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds include the offsets and the margins, so the line after the item lands in
            // the room set by getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (mOrientation == RecyclerView.VERTICAL) {
                // Adding the translation makes the lines follow items while they animate in or
                // out.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                int top = bounds.top + Math.round(child.getTranslationY());
                draw(c, bounds.left, bottom - h, bounds.right, bottom);
                // The side borders are one divider width wide and run the full height, across the
                // line at the bottom.
                if (mDrawBordLeftRight) {
                    draw(c, bounds.left, top, bounds.left + w, bottom);
                    draw(c, bounds.right - w, top, bounds.right, bottom);
                }
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                int left = bounds.left + Math.round(child.getTranslationX());
                draw(c, right - w, bounds.top, right, bounds.bottom);
                if (mDrawBordLeftRight) {
                    // In a horizontal list the borders are the top and bottom edges, one divider
                    // height thick.
                    draw(c, left, bounds.top, right, bounds.top + h);
                    draw(c, left, bounds.bottom - h, right, bounds.bottom);
                }
            }
        }
    }

    /**
     * setBounds changes the one shared Drawable, so every draw sets its bounds just before
     * painting.
     */
    private void draw(Canvas c, int left, int top, int right, int bottom) {
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
    }
}
