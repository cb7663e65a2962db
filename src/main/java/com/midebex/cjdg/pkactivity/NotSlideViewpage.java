package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off with setCanScroll(false) (used in layouts activity_pk and
 * activity_pk_chose_origin). Swiping is off until setCanScroll(true); setCurrentItem always works.
 */
public class NotSlideViewpage extends ViewPager {

	private boolean canScroll;

	public NotSlideViewpage(Context context) {
		super(context);
	}

	public NotSlideViewpage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return canScroll && super.onTouchEvent(ev);
	}
}
