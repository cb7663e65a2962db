/*
 * Measures every child to exactly this view's size and lays child i out starting i heights down. A
 * page is shown by jumping the scroll to currentPage times the height, with no animation. A
 * vertical move beyond an eighth of the height is taken from the children, and each lift moves at
 * most one page.
 */
package com.midebex.cjdg.task.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages stacked one under another, each as tall as this view; a swipe up or down turns to the
 * next or previous page.
 */
public class VerticleScroview extends ViewGroup {

	private int currentPage;
	private float downY;

	public VerticleScroview(Context context) {
		super(context);
	}

	public VerticleScroview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(0, i * height, r - l, (i + 1) * height);
		}
		// Clamps the page when children were removed, so the scroll never passes the last page;
		// with no children it goes to 0.
		currentPage = Math.min(currentPage, Math.max(getChildCount() - 1, 0));
		scrollTo(0, currentPage * height);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > getHeight() / 8f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dy = event.getY() - downY;
			// With a height of 800 the threshold is 100: lifting 150 pixels above the down point
			// turns to the next page, unless already on the last.
			if (dy < -getHeight() / 8f && currentPage < getChildCount() - 1) {
				currentPage++;
			} else if (dy > getHeight() / 8f && currentPage > 0) {
				currentPage--;
			}
			scrollTo(0, currentPage * getHeight());
		}
		return true;
	}
}
