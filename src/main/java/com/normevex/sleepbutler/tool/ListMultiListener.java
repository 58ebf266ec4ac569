/*
 * Every callback is given an empty body except onRefresh, which this abstract class leaves to
 * subclasses. A page that lists data therefore writes only its refresh handling, and optionally
 * paging, without stubbing the drag, animation and state callbacks.
 */
package com.normevex.sleepbutler.tool;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

/**
 * OnMultiListener for list pages that only react to pull to refresh: every other event is
 * ignored, so a subclass overrides onRefresh alone (and onLoadMore where it pages).
 */
public abstract class ListMultiListener implements OnMultiListener {

    /**
     * Left empty, so pulling up to load more does nothing unless a subclass overrides it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Header movement, release, animation and finish are all ignored. A subclass that wants to
     * follow the drag, for example to fade a title by percent, overrides only the one it needs.
     */
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
    }

    /**
     * State changes are ignored as well. A subclass that needs to know when refreshing ends
     * overrides this or onHeaderFinish.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }
}
