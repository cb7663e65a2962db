package com.midebex.cjdg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 设置ViewPager能否左右滑动
 **/

public class HorizontalCanScrollViewPager extends ViewPager {

    /**设置是否可以滑动*/
    private boolean scrollable=false;

    public void setScrollable(boolean scrollable){
        this.scrollable=scrollable;
    }

    /**
     * Each method calls ViewPager only when scrollable. With false, children still get touches and swipes do
     * nothing; setCurrentItem still changes pages.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    public HorizontalCanScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public HorizontalCanScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
