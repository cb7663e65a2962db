/*
 * A ViewPager that never intercepts its children's touches yet reports every event as handled, so
 * it keeps receiving the whole gesture. It also turns a tap into a click on mCurrentView, which
 * the carousel adapter sets.
 */
package com.midebex.cjdg.main;

import android.content.Context;
import android.graphics.PointF;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class View_Main_Top_ViewPager extends ViewPager {

	public View_Main_Top_ViewPager(Context context) {
		super(context);
	}

	public View_Main_Top_ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	PointF downP = new PointF();
	PointF curP = new PointF();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		curP.x = event.getX();
		curP.y = event.getY();

		switch (event.getAction()) {
		// Down stores the start point and stops parents stealing the gesture. Up compares against
		// that point, so a move under 5 pixels on both axes counts as a tap.
		case MotionEvent.ACTION_DOWN:
			downP.x = event.getX();
			downP.y = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return false;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			// 几乎没有移动时视为点击当前页
			if (Math.abs(downP.x - curP.x) < 5 && Math.abs(downP.y - curP.y) < 5) {
				// A null mCurrentView or an error in the click handler is swallowed here.
				try {
					mCurrentView.performClick();
				} catch (Exception e) {
				}
			}
			break;
		default:
			return true;
		}
		getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	public View mCurrentView;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		return false;
	}
}
