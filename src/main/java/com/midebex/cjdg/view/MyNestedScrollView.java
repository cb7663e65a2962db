package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.List;

/**
 * A scroll view around a list that does not scroll by itself (nested scrolling off): when the
 * view is scrolled to its bottom and the list may show more, the list's footer is added and the
 * load-more callback runs, as WrapRecyclerView does for a list that scrolls on its own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MyNestedScrollView extends NestedScrollView {

    private WrapRecyclerView recyclerView;
    private OnFootViewRefresh onFootViewRefresh;
    private View footView;

    public MyNestedScrollView(Context context) {
        this(context, null);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreListener(WrapRecyclerView recyclerView, OnFootViewRefresh onFootViewRefresh) {
        this.recyclerView = recyclerView;
        this.onFootViewRefresh = onFootViewRefresh;
        this.footView = recyclerView.getFootView(getContext());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (recyclerView == null || t <= oldt || getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        boolean atBottom = t + getHeight() >= child.getMeasuredHeight() - getPaddingBottom();
        if (atBottom && recyclerView.canShowLoadMore && !recyclerView.isFootViewShow
                && recyclerView.getAdapter() != null) {
            recyclerView.addFooterView(footView);
            onFootViewRefresh.onFootViewRefresh();
        }
    }

    public void initRecyclerView(boolean hideToast, List<?> objs, int initSize) {
        if (recyclerView != null) {
            recyclerView.initRecyclerView(hideToast, objs, initSize);
        }
    }

    public void initRecyclerView(boolean hideToast, List<?> objs, int initSize, ViewLoading loading, View emptyView) {
        if (recyclerView != null) {
            recyclerView.initRecyclerView(hideToast, objs, initSize, loading, emptyView);
        }
    }
}
