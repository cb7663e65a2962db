/*
 * Full-size overlay that plays a frame-animation loading indicator. It starts hidden. load shows
 * it, starts the animation, optionally dims the background and blocks touches, and turns off
 * swipe-back on a MyActivity host. stop and stop2 undo all of this through post, so the work runs
 * on the UI thread. isRun reports whether the overlay is currently visible on screen.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.UtileUse;

public class ViewLoading extends RelativeLayout {
	View loading_view;
	RelativeLayout rel_loding;
	Context context;

	public ViewLoading(Context cxt, AttributeSet attrs) {
		super(cxt, attrs);
		LayoutInflater mInflater = (LayoutInflater) cxt
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no root; addView below gives the result match-parent size inside this
		// layout.
		View view = mInflater.inflate(R.layout.view_loading, null);
		loading_view = view.findViewById(R.id.loading_view);
		rel_loding = (RelativeLayout) view.findViewById(R.id.rel_loding);
		TextView tv = (TextView) view.findViewById(R.id.deppon_loading_tv);
		if (UtileUse.isDeppon()) {
			tv.setVisibility(View.VISIBLE);
			// The cast requires loading_view's parent in view_loading to be a RelativeLayout.
			LayoutParams lay = (LayoutParams) loading_view.getLayoutParams();
			lay.width = UtileUse.dip2px(150);
			lay.height = UtileUse.dip2px(150);
			loading_view.setLayoutParams(lay);
		} else {
			tv.setVisibility(View.GONE);
		}

		this.context = cxt;
		setVisibility(View.GONE);
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void load(boolean isHeaderFooter) {

		// True makes the overlay clickable so it consumes touches meant for views beneath and
		// tints it with translucent black. False leaves it fully transparent and lets touches pass
		// through.
		if (isHeaderFooter) {
			setClickable(true);
			rel_loding.setBackgroundColor(Color.parseColor("#60000000"));
		} else {
			setClickable(false);
			rel_loding.setBackgroundColor(Color.parseColor("#00000000"));
		}
		((AnimationDrawable) loading_view.getBackground()).start();
		setVisibility(View.VISIBLE);

		// Swipe-back is disabled while loading and re-enabled in the stop runnables.
		if (context instanceof MyActivity) {
			if (((MyActivity) context).mSwipeBackHelper != null) {
				((MyActivity) context).mSwipeBackHelper.setSwipeBackEnable(false);
				((MyActivity) context).mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
			}
		}
	}

	public void stop() {
		// post queues the work on the view's message queue, so hiding happens after already queued
		// UI work.
		post(new Runnable() {

			@Override
			public void run() {
				((AnimationDrawable) loading_view.getBackground()).stop();
				setVisibility(View.GONE);
				if (context instanceof MyActivity) {
					if (((MyActivity) context).mSwipeBackHelper != null) {
						((MyActivity) context).mSwipeBackHelper.setSwipeBackEnable(true);
						((MyActivity) context).mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
					}
				}
			}
		});
	}

	/**
	 * 无论什么线程都可以执行
	 */
	public void stop2() {
		post(new Runnable() {

			@Override
			public void run() {
				((AnimationDrawable) loading_view.getBackground()).stop();
				setVisibility(View.GONE);
				if (context instanceof MyActivity) {
					if (((MyActivity) context).mSwipeBackHelper != null) {
						((MyActivity) context).mSwipeBackHelper.setSwipeBackEnable(true);
						((MyActivity) context).mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
					}
				}
			}
		});
	}

	public boolean isRun() {
		// isShown is true only when this view and every ancestor are visible and it is attached to
		// a window.
		if (isShown()) {
			return true;
		}
		return false;
	}
}
