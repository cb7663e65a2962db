package com.midebex.cjdg.live.liveroom.roomutil.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slides a view (the chat layer of a live room) out to the right with a horizontal swipe to the
 * right, and back in with a swipe to the left.
 */
public class SwipeAnimationController {

    private final int touchSlop;
    private View animationView;
    private float downX;
    private float downY;
    private boolean shown = true;

    public SwipeAnimationController(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAnimationView(View view) {
        this.animationView = view;
    }

    /** True while a horizontal swipe is being handled. */
    public boolean processEvent(MotionEvent event) {
        if (animationView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0 && shown) {
                        shown = false;
                        animationView.animate().translationX(animationView.getWidth()).start();
                    } else if (dx < 0 && !shown) {
                        shown = true;
                        animationView.animate().translationX(0).start();
                    }
                    return true;
                }
                return false;
            default:
                return true;
        }
    }
}
