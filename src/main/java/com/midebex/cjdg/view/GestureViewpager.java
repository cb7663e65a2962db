package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager that a page can stop from taking its touches (setTouchIntercept(false)), so the
 * page's own view handles the gesture and turns the page itself.
 */
public class GestureViewpager extends ViewPager {

    private boolean touchIntercept = true;

    public GestureViewpager(Context context) {
        super(context);
    }

    public GestureViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchIntercept(boolean touchIntercept) {
        this.touchIntercept = touchIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchIntercept && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchIntercept && super.onTouchEvent(ev);
    }
}
