/*
 * Lays an extra header view over the top of an expandable list and keeps it in step with the group
 * of the first visible row. The list registers itself as its own scroll listener. Each scroll and
 * each layout runs configureHeaderView, which asks the adapter for the header state, lets it fill
 * the header and slides the header up when the next group pushes it. dispatchDraw paints the
 * header over the rows, and dispatchTouchEvent turns a short tap inside it into a group toggle or
 * a listener call. An idle scroll that reaches the last row calls loadMore once, until
 * onLoadComplete.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * An expandable list that keeps the header of the group being scrolled through pinned at its
 * top (the adapter fills it and says when it shows: HeaderAdapter), lets a tap on the pinned
 * header act on its group, and asks for the next page when the list is scrolled to its end.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    /** Header states given by HeaderAdapter.getHeaderState. */
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /**
     * Must be implemented by the adapter given to setAdapter; getHeaderState returns one of the
     * PINNED_HEADER constants for the first visible row.
     */
    public interface HeaderAdapter {
        int getHeaderState(int groupPosition, int childPosition);

        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    public interface IHeadClickListener {
        void onHeadClick(int groupPosition, View header);
    }

    public interface OnLoadMore {
        void loadMore();
    }

    /**
     * Not added as a child: it is measured, laid out and drawn by hand in this class, so it
     * receives no touches of its own.
     */
    private View mHeaderView;
    private boolean mHeaderVisible;
    private int mHeaderWidth;
    private int mHeaderHeight;
    /**
     * Group currently shown in the header; -1 until the header has been shown once, and while it
     * is -1 a header tap does nothing.
     */
    private int mHeaderGroup = -1;
    private HeaderAdapter mAdapter;
    private IHeadClickListener headClickListener;
    private OnLoadMore onLoadMore;
    private boolean canLoadMore = true;
    /**
     * Set when loadMore is called and cleared only by onLoadComplete, so a caller that never calls
     * onLoadComplete gets no further requests.
     */
    private boolean isLoading;
    private float downX;
    private float downY;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnScrollListener call replaces this listener and stops both the header
        // updates and load-more.
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Removing the fading edge keeps the top rows under the pinned header from being
            // faded.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    public void setIonHeadClickListener(IHeadClickListener listener) {
        this.headClickListener = listener;
    }

    public void setLoadMoreListen(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    /** A page with rows means there may be more; an empty page ends loading more. */
    public void setLoadMoreList(List<?> list) {
        canLoadMore = list != null && !list.isEmpty();
    }

    public void onLoadComplete() {
        isLoading = false;
    }

    public void expandAllItem(List<?> groups) {
        if (groups == null || getExpandableListAdapter() == null) {
            return;
        }
        // Taking the smaller count keeps expandGroup within the adapter's groups when the list
        // passed in is longer.
        int count = Math.min(groups.size(), getExpandableListAdapter().getGroupCount());
        for (int i = 0; i < count; i++) {
            expandGroup(i);
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement HeaderAdapter leaves mAdapter null, and
        // configureHeaderView then keeps the header hidden.
        mAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // An unspecified height lets the header take whatever height its content asks for.
            measureChild(mHeaderView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            configureHeaderView();
        }
    }

    private void configureHeaderView() {
        if (mHeaderView == null || mAdapter == null || getCount() == 0) {
            mHeaderVisible = false;
            return;
        }
        // The flat position of the top row is unpacked into group and child; child is -1 when the
        // top row is a group row.
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        int child = getPackedPositionChild(packed);
        // A negative group means the top row belongs to no group, so there is nothing to pin.
        if (group < 0) {
            mHeaderVisible = false;
            return;
        }
        int state = mAdapter.getHeaderState(group, child);
        if (state == PINNED_HEADER_GONE) {
            mHeaderVisible = false;
            return;
        }
        int y = 0;
        // When the header is pushed up, its bottom follows the first row's bottom: with a 60 px
        // header and a first row ending at 40 px, y = 40 - 60 = -20, so the header is drawn 20 px
        // above the top.
        if (state == PINNED_HEADER_PUSHED_UP && getChildCount() > 0) {
            int bottom = getChildAt(0).getBottom();
            if (bottom < mHeaderHeight) {
                y = bottom - mHeaderHeight;
            }
        }
        mAdapter.configureHeader(mHeaderView, group, child, 255);
        // Laying the header out again only when its top changes avoids a layout on every scroll
        // step.
        if (mHeaderView.getTop() != y) {
            mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
        }
        mHeaderGroup = group;
        mHeaderVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            // Drawn after the rows, so it sits on top of them.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down and up inside the header are consumed and never reach the rows below; other actions
        // still go to the list.
        if (mHeaderVisible && ev.getY() <= mHeaderView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                return true;
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts only if the finger moved less than 10 px in both directions since
                // the down event.
                if (Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10) {
                    onHeaderClick();
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onHeaderClick() {
        if (mHeaderGroup < 0) {
            return;
        }
        // A set listener replaces the default expand or collapse entirely.
        if (headClickListener != null) {
            headClickListener.onHeadClick(mHeaderGroup, mHeaderView);
            return;
        }
        if (isGroupExpanded(mHeaderGroup)) {
            collapseGroup(mHeaderGroup);
        } else {
            expandGroup(mHeaderGroup);
        }
        // Selecting the group scrolls it to the top of the list.
        setSelectedGroup(mHeaderGroup);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Asks for the next page only when scrolling has stopped with the last row visible, a
        // listener is set, the last page was not empty and no request is in flight.
        if (scrollState == SCROLL_STATE_IDLE && onLoadMore != null && canLoadMore && !isLoading
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            isLoading = true;
            onLoadMore.loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView();
    }
}
