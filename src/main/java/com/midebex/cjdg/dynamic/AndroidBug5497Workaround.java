/*
 * Resizes the first child of an activity's content frame whenever the visible window height
 * changes, so its height follows the space left above a soft keyboard. The constructor registers a
 * global layout listener on that child. On each layout pass the listener recomputes the usable
 * height and acts only when it differs from the last recorded value.
 */
package com.midebex.cjdg.dynamic;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.midebex.cjdg.util.TextUtil;

public class AndroidBug5497Workaround {

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private Activity activity1;

    /**
     * Stores the activity and builds a new instance, whose constructor does the listener
     * registration.
     */
    public void assistActivity(Activity activity) {

            activity1=activity;
           new AndroidBug5497Workaround(activity);

    }

    public AndroidBug5497Workaround(Activity activity) {
       this. activity1=activity;
            FrameLayout content = (FrameLayout) this.activity1.findViewById(android.R.id.content);
            mChildOfContent = content.getChildAt(0);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                       possiblyResizeChildOfContent();
                }
            });
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();


    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as a keyboard. With a 2000px
            // root and 1200 usable, the difference of 800 exceeds 500, so the height becomes 1200.
            // With 1950 usable the difference is only 50, so the full 2000 is restored.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The status bar height is subtracted from the usable height. With a virtual key bar the
        // frame top is subtracted as well; otherwise only the bottom edge is used.
        int statusHeight = TextUtil.getStatusHight(activity1);
        return (TextUtil.isExistVirtualKey(activity1) ? r.bottom - r.top - statusHeight : r.bottom - statusHeight);
    }
}
