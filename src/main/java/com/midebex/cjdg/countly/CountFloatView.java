/*
 * A process-wide singleton that overlays a draggable panel with two floating buttons onto an
 * activity's content view. Each call to initcountlyAnyleView attaches the panel to the given
 * activity, detaching it from any earlier parent first. fab1 opens ActivityUndoCountlyList, and
 * fab2 opens ActivityUploadCountlyList with a whatData extra. One lifecycle callback, registered
 * on the first call, drops the view and every reference when the current host activity is
 * destroyed, so the next call inflates a new panel. Dragging the panel scrolls its parent view
 * rather than changing layout parameters.
 */
package com.midebex.cjdg.countly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CountFloatView {
    /**
     * Created lazily by newInstance and shared by every caller.
     */
    private static CountFloatView countFloatView;
    private View floatView;
    /**
     * Set true on press and cleared by any move, so it records whether the current gesture stayed
     * a tap.
     */
    private boolean showResultDialog;
    /**
     * Raw screen coordinates of the previous touch event, used to turn absolute positions into
     * per-event deltas.
     */
    private int lastX;
    private int lastY;
    private LinearLayout fan;
    private FloatingActionButton fab1;
    private FloatingActionButton fab2;
    /**
     * The activity the panel is attached to now; only its destruction triggers the cleanup in the
     * lifecycle callback.
     */
    private Activity hostActivity;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public static CountFloatView newInstance() {
        if (countFloatView == null) {
            countFloatView = new CountFloatView();
        }
        return countFloatView;
    }

    public void initcountlyAnyleView(final Activity activity, Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Registered once on the first activity's Application, so it then sees the lifecycle of
        // every activity in the process.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Destruction of any other activity is ignored, because the panel may already
                    // have moved to a newer activity.
                    if (a == hostActivity) {
                        if (floatView != null && floatView.getParent() != null) {
                            ((ViewGroup) floatView.getParent()).removeView(floatView);
                        }
                        // Clearing the view and its children makes the next call inflate afresh
                        // instead of reusing views tied to a destroyed activity.
                        floatView = null;
                        fan = null;
                        fab1 = null;
                        fab2 = null;
                        hostActivity = null;
                    }
                }
            };
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // Inflated once and then reused by later calls, together with whatever scroll offset
        // the last drag left, until the activity holding it is destroyed.
        if (floatView == null) {
            floatView = LayoutInflater.from(context).inflate(R.layout.base_view_add_float, null);
            fan = (LinearLayout) floatView.findViewById(R.id.fab);
            fab1 = (FloatingActionButton) floatView.findViewById(R.id.fab1);
            fab2 = (FloatingActionButton) floatView.findViewById(R.id.fab2);
            // The touch listener is set only at inflation, so repeated calls do not stack
            // listeners.
            fan.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        // touch时执行。
                        case MotionEvent.ACTION_DOWN:
                            showResultDialog = true;
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            break;
                        // touch后移动时的处理
                        case MotionEvent.ACTION_MOVE:
                            showResultDialog = false;
                            // 增量计算，设定浮动view的位置
                            int dx = (int) (event.getRawX() - lastX);
                            int dy = (int) (event.getRawY() - lastY);
                            ((View) fan.getParent()).scrollBy(-dx, -dy);
                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();
                            break;
                        // touch后释放时的处理
                        case MotionEvent.ACTION_UP:
                            break;
                    }
                    // Every touch on the panel is consumed, including ACTION_UP, which needs no
                    // handling.
                    return true;
                }
            });
        }
        // Click listeners are rebound on each call so they use the current activity and context,
        // not those from inflation time.
        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ActivityUndoCountlyList.class);// 新开一个详情的窗口
                activity.startActivity(intent);
            }
        });
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ActivityUploadCountlyList.class);// 新开一个详情的窗口
                // The target activity receives whatData with the value 2.
                intent.putExtra("whatData", 2);
                context.startActivity(intent);
            }
        });
        //避免重复添加
        if (floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        //添加到activity的view中
        activity.addContentView(floatView, layoutParams);
        // Recorded after attaching so the destroy callback can match this activity.
        hostActivity = activity;
    }
}
