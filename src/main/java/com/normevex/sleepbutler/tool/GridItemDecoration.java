package com.normevex.sleepbutler.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid list, in dp. leftRight and topBottom pad every cell; space puts gaps only
 * between cells (horizontal between columns, vertical between rows). Built with
 * create(spanCount)...attach(list), or topBottom(top, bottom) for the common case.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final float left;
    private final float right;
    private final float top;
    private final float bottom;
    private final float horizontal;
    private final float vertical;

    private GridItemDecoration(Builder b) {
        spanCount = Math.max(b.spanCount, 1);
        left = b.left;
        right = b.right;
        top = b.top;
        bottom = b.bottom;
        horizontal = b.horizontal;
        vertical = b.vertical;
    }

    public static Builder create(int spanCount) {
        return new Builder(spanCount);
    }

    /**
     * Every cell gets top dp above and bottom dp below.
     */
    public static GridItemDecoration topBottom(float top, float bottom) {
        return create(1).topBottom(top, bottom).build();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column takes its share of the gaps, so all cells keep the same width.
        float l = left + horizontal * column / spanCount;
        float r = right + horizontal * (spanCount - 1 - column) / spanCount;
        float t = top + (position >= spanCount ? vertical : 0);
        outRect.set((int) (l * density), (int) (t * density), (int) (r * density), (int) (bottom * density));
    }

    public static class Builder {
        private final int spanCount;
        private float left;
        private float right;
        private float top;
        private float bottom;
        private float horizontal;
        private float vertical;

        private Builder(int spanCount) {
            this.spanCount = spanCount;
        }

        public Builder leftRight(float left, float right) {
            this.left = left;
            this.right = right;
            return this;
        }

        public Builder topBottom(float top, float bottom) {
            this.top = top;
            this.bottom = bottom;
            return this;
        }

        public Builder space(float horizontal, float vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }

        public GridItemDecoration attach(RecyclerView list) {
            GridItemDecoration decoration = build();
            list.addItemDecoration(decoration);
            return decoration;
        }
    }
}
