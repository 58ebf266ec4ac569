/*
 * Adds spacing around items in a RecyclerView laid out by StaggeredGridLayoutManager. The
 * constructor converts the dp gap to pixels once. getItemOffsets then gives every item a full-gap
 * bottom margin and a half-gap on the left or right, depending on its column.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 给StaggeredGridLayoutManager的recyclerView的item设置分割线
 */

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Column count; spanIndex modulo this picks which side gets the half-gap.
     */
    private int spanCount;
    private int interval;
    private Context context;

    /**
     * 给StaggeredGridLayoutManager的recyclerView的item设置分割线
     * @param context 上下文
     * @param interval 间距 单位:dp
     * @param spanCount 列数
     */
    public StaggeredDividerItemDecoration(Context context, float interval, int spanCount){
        this.context = context;
        this.spanCount = spanCount;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The dp value is scaled by screen density and truncated, for example 10dp at density 2
        // gives 20px.
        this.interval = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, interval, dm);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires items laid out by StaggeredGridLayoutManager; any other layout
        // manager's params throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int spanIndex = params.getSpanIndex();

        // Column 0 gets a right half-gap and other columns a left half-gap; with two columns and
        // 20px, the facing edges get 10px each for a 20px gutter, and the outer edges get none.
        if (spanIndex % spanCount == 0) {
            outRect.right = interval / 2;
        } else {
            outRect.left = interval / 2;
        }
        outRect.bottom = interval;
    }
}
