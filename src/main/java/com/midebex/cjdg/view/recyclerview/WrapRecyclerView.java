/*
 * Extends RecyclerView so that any adapter is wrapped in a WrapAdapter that holds header and
 * footer views, and adds a "load more" footer when the list is scrolled to its end. The scroll
 * listeners add the footer and call OnFootViewRefresh once the list settles with the last item
 * visible, the last gesture moved upward, and canShowLoadMore is set. Adding the footer sets
 * isFootViewShow, which blocks further triggers until an initRecyclerView call removes the footer
 * and recomputes canShowLoadMore from the loaded page size. The layout manager and the adapter
 * must be set before the listeners and header/footer methods are used. Background skinning is
 * delegated to SkinCompatBackgroundHelper.
 */
package com.midebex.cjdg.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.view.ViewLoading;

import java.util.List;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

@SuppressWarnings("rawtypes")
public class WrapRecyclerView<T> extends RecyclerView implements SkinCompatSupportable {

    private WrapAdapter mWrapAdapter;
    /**
     * Set once a grid or staggered layout manager is installed and never cleared; setAdapter then
     * asks the wrapper to adjust span sizes, so the layout manager has to be set before the
     * adapter for this to apply.
     */
    private boolean shouldAdjustSpanSize;
    public boolean isFootViewShow = false;//是否显示加载更多

    public boolean canShowLoadMore = false;//是否能显示加载更多
    public boolean isLoadMore = true;

    /**
     * Position last passed to OnAutoPlayViewListener.autoPlay; it guards against repeated
     * callbacks for the same item. It starts at 0, so position 0 counts as already playing.
     */
    int playPosition = 0;
    private OnListViewScrollListener onListViewScrollListener;
    private OnAutoPlayViewListener onAutoPlayView;
    private OnGetFirstVisibleListener onGetFirstVisibleListener;
    /**
     * True when the finger moved upward during the last touch, measured between the last
     * intercepted event and ACTION_UP; the load-more trigger requires it.
     */
    private boolean isloadMore = false;
    /**
     * Raw screen Y of the most recent event seen by onInterceptTouchEvent, used as the start point
     * of the gesture.
     */
    private float lastY;

    public void setOnListViewScrollListener(OnListViewScrollListener onListViewScrollListener) {
        this.onListViewScrollListener = onListViewScrollListener;
    }

    public void setOnAutoPlayView(OnAutoPlayViewListener onAutoPlayView) {
        this.onAutoPlayView = onAutoPlayView;
    }

    public void setOnGetFirstVisibleListener(OnGetFirstVisibleListener onGetFirstVisibleListener) {
        this.onGetFirstVisibleListener = onGetFirstVisibleListener;
    }

    /**
     * Only this constructor creates the skin helper from the XML attributes; the other two chain
     * into it.
     */
    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

    }

    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // The helper may not exist yet when this runs, so the call is only forwarded once it has
        // been created.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    public WrapRecyclerView(Context context) {
        this(context, null);
        this.context = context;

    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A WrapAdapter is installed as is; any other adapter is wrapped, so mWrapAdapter always
        // refers to the adapter RecyclerView actually uses.
        if (adapter instanceof WrapAdapter) {
            mWrapAdapter = (WrapAdapter) adapter;
            super.setAdapter(adapter);
        } else {
            mWrapAdapter = new WrapAdapter(adapter);
            super.setAdapter(mWrapAdapter);
        }
        if (shouldAdjustSpanSize) {
            mWrapAdapter.adjustSpanSize(this);
        }
    }

    public void setKotAdapter(Adapter adapter) {
        if (adapter instanceof WrapAdapter) {
            mWrapAdapter = (WrapAdapter) adapter;
        } else {
            mWrapAdapter = new WrapAdapter(adapter);
        }
        // setAdapter assigns mWrapAdapter again, so after this call the field holds the wrapper
        // that setAdapter installed.
        setAdapter(adapter);
        if (shouldAdjustSpanSize) {
            mWrapAdapter.adjustSpanSize(this);
        }
    }

    public Adapter getKotAdapter() {
        return mWrapAdapter;

    }

    @Override
    public WrapAdapter getAdapter() {
        return mWrapAdapter;
    }

    @SuppressWarnings("unchecked")
    public Adapter getWrappedAdapter() {
        if (mWrapAdapter == null)
            throw new IllegalStateException("You must set a adapter before!");
        return mWrapAdapter.getWrappedAdapter();
    }


    public void addHeaderView(View view) {
        if (view == null)
            throw new IllegalArgumentException("the view to add must not be null!");
        if (mWrapAdapter == null)
            throw new IllegalStateException("You must set a adapter before!");
        mWrapAdapter.addHeaderView(view);
    }

    /**
     * hasHead, removeHeaderView and contain do not check for an adapter, so one must have been set
     * before they are called.
     */
    public boolean hasHead() {
        return mWrapAdapter.hasHead();
    }

    public void removeHeaderView() {
        mWrapAdapter.removeHeadView();
    }

    public void removeHeaderView(View headview) {
        mWrapAdapter.removeHeadView(headview);
    }

    public boolean contain(View headview) {
        return mWrapAdapter.contain(headview);
    }

    public boolean contain(View headview, int poption) {
        return mWrapAdapter.contain(headview, poption);
    }

    public void addFooterView(View view) {
        if (view == null)
            throw new IllegalArgumentException("the view to add must not be null!");
        if (mWrapAdapter == null)
            throw new IllegalStateException("You must set a adapter before!");
        mWrapAdapter.addFooterView(view);
        // Marks the footer as shown, which stops the scroll listeners from triggering another load
        // until removeFootView clears it.
        isFootViewShow = true;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Only turns the flag on; switching back to a linear manager leaves it set.
        if (layout instanceof GridLayoutManager || layout instanceof StaggeredGridLayoutManager) {
            shouldAdjustSpanSize = true;
        }
    }

    public List<View> getHeadersView() {
        if (mWrapAdapter == null)
            throw new IllegalStateException("You must set a adapter before!");
        return mWrapAdapter.getHeadersView();
    }

    public List<View> getFootersView() {
        if (mWrapAdapter == null)
            throw new IllegalStateException("You must set a adapter before!");
        return mWrapAdapter.getFootersView();
    }

    public void removeFootView() {
        if (mWrapAdapter == null) {
            throw new IllegalStateException("You must set a adapter before!");
        }
        mWrapAdapter.removeFootView();
        isFootViewShow = false;
    }

    public int getHeadersCount() {
        if (mWrapAdapter == null)
            throw new IllegalStateException("You must set a adapter before!");
        return mWrapAdapter.getHeadersCount();
    }

    public int getFootersCount() {
        if (mWrapAdapter == null)
            throw new IllegalStateException("You must set a adapter before!");
        return mWrapAdapter.getFootersCount();
    }

    /**
     * Inflates the default footer layout and registers the listener; every call adds another
     * scroll listener.
     */
    public void setLoadMoreListener(OnFootViewRefresh onFootViewRefresh) {
        setLoadMoreListener(getFootView(context), onFootViewRefresh);
    }

    Context context;

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only the release is examined: a negative difference from lastY means the finger ended
        // higher than it started, which allows load-more.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            //手指上滑时才允许加载更多
            float y = e.getRawY() - lastY;
            if (y < 0) {
                isloadMore = true;
            } else {
                isloadMore = false;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        lastY = e.getRawY();
        return super.onInterceptTouchEvent(e);
    }

    /**
     * The layout manager is read once here, so it must be set before this call; with none,
     * lastVisibleItem stays 0 and only a single-item wrapper can trigger loading.
     */
    public void setLoadMoreListener(final View footView, final OnFootViewRefresh onFootViewRefresh) {
        final LayoutManager layoutManager = getLayoutManager();
        this.addOnScrollListener(new OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state (dragging or settling) reports onScroll, so it can fire more
                // than once per gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (onListViewScrollListener != null) {
                        onListViewScrollListener.onStopScroll(); // 停止滚动
                    }
                } else {
                    if (onListViewScrollListener != null) {
                        onListViewScrollListener.onScroll(); // 滚动
                    }
                }
                if (!isFootViewShow) {
                    if (canShowLoadMore) {
                        // Fires only when the last visible position is the wrapper's final
                        // position, e.g. a wrapper count of 21 with position 20 visible. The inner
                        // isFootViewShow and canShowLoadMore checks repeat the outer ones.
                        if (lastVisibleItem + 1 == mWrapAdapter.getItemCount()) {

                            if (!isFootViewShow) {
                                if (canShowLoadMore && isloadMore) {
                                    addFooterView(footView);
                                    onFootViewRefresh.onFootViewRefresh();
                                }

                            }
                        }

                    }
                }

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // Linear managers, which include GridLayoutManager as a subclass, report a
                    // single last position directly.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
                        lastVisibleItem = layoutManager2.findLastVisibleItemPosition();

                        if (onGetFirstVisibleListener != null) {
                            int firstVisibleItemPosition = layoutManager2.findFirstVisibleItemPosition();
                            //获取可见view的个数
                            int childCount = layoutManager2.getChildCount();
                            // With one or two children the first visible position is reported;
                            // with three or more it is the next one, and with none nothing is
                            // reported.
                            if (childCount == 2 || childCount == 1) {
                                onGetFirstVisibleListener.onGetPosition(firstVisibleItemPosition);
                            } else if (childCount > 2) {
                                onGetFirstVisibleListener.onGetPosition(firstVisibleItemPosition + 1);
                            }
                        }
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layoutManager2 = (StaggeredGridLayoutManager) layoutManager;
                        // A staggered grid reports one last position per span; the largest one is
                        // the true end of the visible range.
                        int[] lastposition = new int[layoutManager2.getSpanCount()];
                        layoutManager2.findLastVisibleItemPositions(lastposition);
                        lastVisibleItem = findMax(lastposition);
                    }

                }
            }

        });
    }

    /**
     * Works like setLoadMoreListener, but the last visible position is refreshed only when
     * scrolling goes idle, and onScrolled drives OnAutoPlayViewListener instead.
     */
    public void setLoadMoreListener2(final View footView, final OnFootViewRefresh onFootViewRefresh) {
        final LayoutManager layoutManager = getLayoutManager();
        this.addOnScrollListener(new OnScrollListener() {

            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (onListViewScrollListener != null) {
                        onListViewScrollListener.onStopScroll(); // 停止滚动
                    }
                } else {
                    if (onListViewScrollListener != null) {
                        onListViewScrollListener.onScroll(); // 滚动
                    }
                }

                // The state passed in is checked again against the view's current state, so the
                // position is only re-read when the view is actually idle.
                if (layoutManager != null && recyclerView.getScrollState() == SCROLL_STATE_IDLE) {
                    lastVisibleItem = getFristVisibleItem(layoutManager, lastVisibleItem);
                }
                if (!isFootViewShow) {
                    if (canShowLoadMore) {
                        if (lastVisibleItem + 1 == mWrapAdapter.getItemCount()) {

                            if (!isFootViewShow) {
                                if (canShowLoadMore && isloadMore) {
                                    addFooterView(footView);
                                    onFootViewRefresh.onFootViewRefresh();
                                }

                            }
                        }

                    }
                }

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onAutoPlayView != null) {
                    // The cast requires a LinearLayoutManager (or a subclass) whenever an
                    // auto-play listener is set.
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    View runningView = layoutManager.findViewByPosition(firstPosition);
                    if (runningView == null) {
                        return;
                    }

                    // The first item's visible height is its height plus its top, since top goes
                    // negative as it scrolls out. For a 300px item with top at -210, 90px remain,
                    // which is at most 100 (one third), so the next item plays.
                    if (dy > 0) {
                        //如果第一个view的可见部分不超过其高度的1/3
                        if (runningView.getHeight() + runningView.getTop() <= runningView.getHeight() / 3) {
                            //播放下一个
                            if (layoutManager.getChildCount() < 2) {
                                // Without a second child there is no next item to play.
                                return;
                            }
                            if (playPosition == firstPosition + 1) {
                                //下一个已经在播放了
                                return;
                            }
                            playPosition = firstPosition + 1;
                            onAutoPlayView.autoPlay(playPosition);

                        } else {
                            //播放第一个
                            if (playPosition == firstPosition) {
                                //第一个已经在播放了
                                return;
                            }
                            playPosition = firstPosition;
                            onAutoPlayView.autoPlay(playPosition);
                        }
                    }

                    // When scrolling back, the first item plays again once at least two thirds
                    // show: for 300px, top -90 leaves 210, which is at least 200. Otherwise the
                    // next item keeps playing.
                    if (dy < 0) {
                        //如果第一个view的可见部分不少于其高度的2/3
                        if (runningView.getHeight() + runningView.getTop() >= runningView.getHeight() * 2 / 3) {
                            if (layoutManager.getChildCount() < 2) {
                                return;
                            }
                            //仍然播放第一个
                            if (playPosition == firstPosition) {
                                return;
                            }
                            playPosition = firstPosition;
                            onAutoPlayView.autoPlay(playPosition);
                        } else {
                            firstPosition = firstPosition + 1;
                            //播放下一个
                            if (playPosition == firstPosition) {
                                return;
                            }
                            playPosition = firstPosition;
                            onAutoPlayView.autoPlay(playPosition);

                        }

                    }
                }
            }

        });
    }

    /**
     * Despite its name, this returns the last visible position and also reports the first visible
     * position to OnGetFirstVisibleListener, using the same child-count rule as
     * setLoadMoreListener. For other layout managers the value passed in is returned unchanged.
     */
    private int getFristVisibleItem(LayoutManager layoutManager, int lastVisibleItem) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
            lastVisibleItem = layoutManager2.findLastVisibleItemPosition();
            if (onGetFirstVisibleListener != null) {
                int firstVisibleItemPosition = layoutManager2.findFirstVisibleItemPosition();
                //获取可见view的个数
                int childCount = layoutManager2.getChildCount();
                if (childCount == 2 || childCount == 1) {
                    onGetFirstVisibleListener.onGetPosition(firstVisibleItemPosition);
                } else if (childCount > 2) {
                    onGetFirstVisibleListener.onGetPosition(firstVisibleItemPosition + 1);
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager2 = (StaggeredGridLayoutManager) layoutManager;
            int[] lastposition = new int[layoutManager2.getSpanCount()];
            layoutManager2.findLastVisibleItemPositions(lastposition);
            lastVisibleItem = findMax(lastposition);
        }
        return lastVisibleItem;
    }

    /**
     * Expects a non-empty array, which a span count of at least one provides. Spans with no
     * visible item report -1 and only win when all spans are empty; for example [7, 9, -1] gives
     * 9.
     */
    private int findMax(int[] lastpositions) {
        int max = lastpositions[0];
        for (int value : lastpositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public View getFootView(Context context) {
        // Inflated without a parent, and a new view is created on each call.
        return LayoutInflater.from(context).inflate(R.layout.recycle_footview, null);
    }

    /**
     * Called after each page loads. It removes any footer and enables load-more only for a full
     * page: with initSize 10, 10 items enable it, 7 disable it, and 0 also show the "no more"
     * toast unless hideToast is set. removeFootView throws if no adapter is set.
     */
    public void initRecyclerView(boolean hideToast, List<T> objs, int initSize) {
        removeFootView();
        if (objs != null && objs.size() >= initSize) {
            canShowLoadMore = true;
        } else {
            canShowLoadMore = false;
            if (objs == null || objs.size() == 0) {
                if (!hideToast) {
                    ToastUtil.toast(context, "没有更多的了");
                }
            }
        }
    }

    /**
     * Same logic as the three-argument initRecyclerView, but takes a raw List so callers whose
     * element type differs from T can use it.
     */
    public void initRecyclerViewNoting(boolean hideToast, List objs, int initSize) {
        removeFootView();

        if (objs != null && objs.size() >= initSize) {
            canShowLoadMore = true;
        } else {
            canShowLoadMore = false;
            if (objs == null || objs.size() == 0) {
                if (!hideToast) {
                    ToastUtil.toast(context, "没有更多的了");
                }
            }
        }
    }

    /**
     * @param showLoadMoreAnyWay 如果没有填满初始size仍然显示加载更多
     */
    public void initRecyclerView(boolean hideToast, List<T> objs, int initSize, boolean showLoadMoreAnyWay) {
        removeFootView();

        // When the page is short and showLoadMoreAnyWay is false, or the list is empty,
        // canShowLoadMore is reset to false.
        if (objs != null && objs.size() >= initSize) {
            canShowLoadMore = true;
        } else {
            canShowLoadMore = false;
            // With the flag set, a short but non-empty page (e.g. 7 of 10) still enables
            // load-more.
            if (showLoadMoreAnyWay) {
                if (objs != null && objs.size() > 0) {
                    canShowLoadMore = true;
                }
            }
            if (objs == null || objs.size() == 0) {
                if (!hideToast) {
                    ToastUtil.toast(context, "没有更多的了");
                }
            }
        }
    }

    /**
     * Also stops the loading indicator and hides the empty view first. When the list is empty, the
     * empty view is shown only if the toast is suppressed, so the user sees one of the two.
     */
    public void initRecyclerView(boolean hideToast, List<T> objs, int initSize, ViewLoading lcLoadingdialog, View emptyView) {
        if (lcLoadingdialog != null) {
            lcLoadingdialog.stop();
        }
        removeFootView();
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        if (objs != null && objs.size() >= initSize) {
            canShowLoadMore = true;
        } else {
            canShowLoadMore = false;
            if (objs == null || objs.size() == 0) {
                if (!hideToast) {
                    ToastUtil.toast(context, "没有更多的了");
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }

    /**
     * onScroll is sent for each non-idle state change and onStopScroll when scrolling becomes
     * idle; both are dispatched only from listeners added by the setLoadMoreListener methods.
     */
    public interface OnListViewScrollListener {
        void onScroll();

        void onStopScroll();
    }

    public interface OnAutoPlayViewListener {
        void autoPlay(int playPosition);
    }

    /**
     * Receives the first visible position, or the one after it when three or more children are
     * laid out.
     */
    public interface OnGetFirstVisibleListener {
        void onGetPosition(int position);
    }
}
