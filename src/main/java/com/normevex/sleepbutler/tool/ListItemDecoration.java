package com.normevex.sleepbutler.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a LinearLayoutManager list, in dp: start before the first item, end after the last
 * one and space between items, along the list's direction.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean vertical;
    private final float start;
    private final float end;
    private final float space;

    private ListItemDecoration(boolean vertical, float start, float end, float space) {
        this.vertical = vertical;
        this.start = start;
        this.end = end;
        this.space = space;
    }

    /**
     * Only a gap of space dp between items.
     */
    public static ListItemDecoration vertical(float space) {
        return vertical(0, 0, space);
    }

    public static ListItemDecoration vertical(float top, float bottom, float space) {
        return new ListItemDecoration(true, top, bottom, space);
    }

    public static ListItemDecoration horizontal(float space) {
        return horizontal(0, 0, space);
    }

    public static ListItemDecoration horizontal(float left, float right, float space) {
        return new ListItemDecoration(false, left, right, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // The space goes before every item but the first, so it only ever sits between two items.
        int before = (int) ((position == 0 ? start : space) * density);
        int after = position == count - 1 ? (int) (end * density) : 0;
        if (vertical) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }
}
