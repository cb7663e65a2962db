package com.midebex.cjdg.view.swipeback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.midebex.cjdg.callback.IActivityScrollBack;

import java.util.List;

/**
 * Swipe-to-close for a screen: a drag to the right (from the left edge only, if so set) moves
 * the screen's content with the finger; let go past a third of the width and the screen closes
 * (after its executeActivityBack, when it has one), otherwise it slides back. The content is wrapped once the screen has set it.
 */
public class BGASwipeBackHelper {

    private final Activity mActivity;
    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;

    /**
     * Called once from the Application. Each screen's helper works on its own, so there is nothing
     * to set up; the list of views that keep their own horizontal drags is not needed, since only
     * drags from the left edge are taken.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity) {
        mActivity = activity;
        // Posted, so the window is set up by the screen's onCreate (its features, its content)
        // before the content is wrapped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
                if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SwipeBackLayout) {
                    return;
                }
                View content = decor.getChildAt(0);
                decor.removeView(content);
                SwipeBackLayout layout = new SwipeBackLayout(mActivity);
                layout.addView(content);
                decor.addView(layout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    private class SwipeBackLayout extends FrameLayout {
        private final int touchSlop;
        private final int edgeSize;
        private float downX;
        private float downY;
        private boolean tracking;
        private boolean dragging;

        SwipeBackLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mSwipeBackEnable) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    tracking = !mIsOnlyTrackingLeftEdge || downX <= edgeSize;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    if (tracking && dx > touchSlop && Math.abs(ev.getY() - downY) < dx) {
                        dragging = true;
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging && mSwipeBackEnable && tracking && getChildCount() > 0) {
                float dx = ev.getX() - downX;
                if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop
                        && Math.abs(ev.getY() - downY) < dx) {
                    dragging = true;
                } else {
                    return true;
                }
            }
            if (!dragging || getChildCount() == 0) {
                return super.onTouchEvent(ev);
            }
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (content.getTranslationX() > getWidth() / 3f) {
                        // A screen may set its result before a swipe closes it.
                        if (mActivity instanceof IActivityScrollBack) {
                            ((IActivityScrollBack) mActivity).executeActivityBack();
                        }
                        mActivity.finish();
                    } else {
                        content.animate().translationX(0).setDuration(150).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
