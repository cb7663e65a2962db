/*
 * CoordinatorLayout behavior for an UltraViewPager: nested scroll start and pre-fling defer to the
 * default Behavior, and touch interception is switched off. The Context and AttributeSet
 * constructor lets it be named in a layout's behavior attribute.
 */
package com.midebex.cjdg.main.deppon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tmall.ultraviewpager.UltraViewPager;

public class MainScrollLayoutBehavior extends CoordinatorLayout.Behavior<UltraViewPager> {

    public MainScrollLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Delegating keeps the base Behavior's answer, which by default declines nested scrolls, so
     * the pager takes no part in nested scrolling.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull UltraViewPager child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull UltraViewPager child, @NonNull View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    /**
     * Returning false means the coordinator never takes touch events on the pager's behalf, so
     * gestures reach the pager and its children as usual.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, UltraViewPager child, MotionEvent ev) {
        return false;
    }

    private int lastPosition = -1;
    private boolean upReach;
    private boolean downReach;

}
