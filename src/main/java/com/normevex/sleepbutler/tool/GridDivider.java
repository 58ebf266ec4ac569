/*
 * Draws its lines in onDrawOver, on top of the cells, and reserves no item offsets, so each line
 * covers the inner edge of its cell. Each visible child's column is position % spanCount and its
 * row is position / spanCount, which treats every item as one span wide.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inner grid lines of a GridLayoutManager list: a line of width px right of every cell but the
 * last column and below every cell but the last row, in a solid colour.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mWidth;

    public GridDivider(Context context, int width, int color) {
        mWidth = width;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column: no child is then short of the last
        // column, so only the lines below rows are drawn.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int count = state.getItemCount();
        // Example: 7 items in 3 columns give lastRow 2, so positions 0 to 5 get a bottom line and
        // position 6 does not.
        int lastRow = (count - 1) / spanCount;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child being removed or not yet bound has no adapter position and gets no lines.
            if (position == RecyclerView.NO_POSITION) continue;
            if (position % spanCount != spanCount - 1) {
                c.drawRect(child.getRight() - mWidth, child.getTop(), child.getRight(), child.getBottom(), mPaint);
            }
            if (position / spanCount != lastRow) {
                c.drawRect(child.getLeft(), child.getBottom() - mWidth, child.getRight(), child.getBottom(), mPaint);
            }
        }
    }
}
