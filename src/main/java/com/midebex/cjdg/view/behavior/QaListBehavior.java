/*
 * Moves the view it is attached to down by 70 dp when the nested scrolling target consumes
 * positive vertical scroll, and moves it back when negative scroll is consumed. Every nested
 * scroll is accepted, and onNestedScroll picks a direction from the sign of dyConsumed. Two flags
 * are shared with the animator listeners: isShow records where the view rests, and isAnnimate
 * keeps a second animation from starting while one runs.
 */
package com.midebex.cjdg.view.behavior;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.midebex.cjdg.util.UtileUse;

public class QaListBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * True while the view rests at translationY 0; it flips only in onAnimationEnd, so it keeps
     * the old value for the whole 300 or 150 ms run.
     */
    boolean isShow = true;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd; while it is true neither branch runs,
     * so scroll events during a run are ignored.
     */
    boolean isAnnimate = false;

    public QaListBehavior() {
    }

    /**
     * CoordinatorLayout calls this constructor when the behavior is named in layout XML.
     */
    public QaListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepting every axis and type sends all nested scrolls to onNestedScroll; horizontal
        // ones give dyConsumed 0 and start nothing.
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View dependency, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, dependency, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Example: dyConsumed 12 while the view is shown and idle animates translationY from 0 to
        // dip2px(70) over 300 ms.
        if(dyConsumed > 0 && isShow && !isAnnimate) {
            // Despite its name, dependency is the child that CoordinatorLayout passes in this
            // position, so the attached view is what moves.
            ObjectAnimator mTransAnim = ObjectAnimator.ofFloat(dependency, "translationY", 0, UtileUse.dip2px(70));
            mTransAnim.setDuration(300);
            mTransAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnnimate = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isShow = false;
                    isAnnimate = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mTransAnim.start();
        } else if(dyConsumed < 0 && !isShow && !isAnnimate) {
            ObjectAnimator mTransAnim = ObjectAnimator.ofFloat(dependency, "translationY", UtileUse.dip2px(70), 0);
            mTransAnim.setDuration(150);
            mTransAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnnimate = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isShow = true;
                    isAnnimate = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mTransAnim.start();
        }

    }
}
