/*
 * Decides a pull from the on-screen vertical distance between finger down and finger up, and fires
 * the header or footer listener only on lift. A shared refreshing flag blocks new pulls until
 * either complete method clears it, so one must be called after every refresh.
 */
package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout that turns a pull down at the top of its content into a header refresh and a
 * pull up at the bottom into a footer (load more) refresh. The screen ends either with
 * onHeaderRefreshComplete() or onFooterRefreshComplete().
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_DOWN = 1, PULL_UP = 2;

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;
	private boolean enablePullTorefresh = true;
	private boolean enablePullLoadMoreData = true;
	private boolean refreshing;
	private float downY;
	private final int touchSlop;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The threshold is four system touch slops: with a slop of 8 pixels, a finger must travel
		// 32 pixels before the move counts as a pull.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	public void setEnablePullTorefresh(boolean enable) {
		enablePullTorefresh = enable;
	}

	public void setEnablePullLoadMoreDataStatus(boolean enable) {
		enablePullLoadMoreData = enable;
	}

	/** Starts a header refresh as if the user had pulled down. */
	public void headerRefreshing() {
		// Skips both enable switches and the refreshing check, so a call during a refresh still
		// reaches the listener.
		refreshing = true;
		if (headerListener != null) {
			headerListener.onHeaderRefresh(this);
		}
	}

	private void footerRefreshing() {
		refreshing = true;
		if (footerListener != null) {
			footerListener.onFooterRefresh(this);
		}
	}

	public void onHeaderRefreshComplete() {
		refreshing = false;
	}

	public void onFooterRefreshComplete() {
		refreshing = false;
	}

	private int pullDirection(float dy) {
		// While a refresh is under way, or the move is shorter than the threshold, no pull is
		// reported.
		if (refreshing || Math.abs(dy) < touchSlop) {
			return 0;
		}
		// Only the first child is asked whether it can still scroll; with no child the edge test
		// passes.
		View child = getChildCount() > 0 ? getChildAt(0) : null;
		if (dy > 0 && enablePullTorefresh && (child == null || !child.canScrollVertically(-1))) {
			return PULL_DOWN;
		}
		if (dy < 0 && enablePullLoadMoreData && (child == null || !child.canScrollVertically(1))) {
			return PULL_UP;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getRawY();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Once a move qualifies as a pull, intercepting takes the rest of the gesture from the
			// child, so this view's onTouchEvent sees the lift.
			return pullDirection(ev.getRawY() - downY) != 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getRawY();
			return true;
		case MotionEvent.ACTION_UP:
			int direction = pullDirection(event.getRawY() - downY);
			if (direction == PULL_DOWN) {
				headerRefreshing();
			} else if (direction == PULL_UP) {
				footerRefreshing();
			}
			return true;
		default:
			return true;
		}
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
