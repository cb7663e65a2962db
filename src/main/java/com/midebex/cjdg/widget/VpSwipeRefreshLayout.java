/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mainly horizontal, so a
 * horizontally scrolling child gets it while vertical pulls can still refresh.
 */
package com.midebex.cjdg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

 public class VpSwipeRefreshLayout extends SwipeRefreshLayout{


	private float startX;
	private float startY;
	private boolean mIsVpDragger;
	private final int mTouchSlop;

	public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				startX = ev.getX();
				
				// Each gesture starts undecided.
				mIsVpDragger = false;
				
				break;
			case MotionEvent.ACTION_MOVE:
				// Once a gesture is judged horizontal, the rest of it is left to the children.
				if (mIsVpDragger) {
					return false;
				}
				float endY = ev.getY();
				float endX = ev.getX();
				float distanceX = Math.abs(endX - startX);
				float distanceY = Math.abs(endY - startY);
				// 横向滑动时交给子控件处理，不拦截
				if (distanceX > mTouchSlop && distanceX > distanceY) {
					// Example: with a slop of 8 px, a move of 20 px across and 5 px down stops
					// interception, while 6 px across falls through to the default check.
					mIsVpDragger = true;
					return false;
				}

				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				
				mIsVpDragger = false;
				break;

		}

		return super.onInterceptTouchEvent(ev);
	}

}
