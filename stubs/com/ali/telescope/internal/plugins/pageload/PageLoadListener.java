// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// Hears page events beside the recorder: layouts, starts, pauses and taps (counted).
package com.ali.telescope.internal.plugins.pageload;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

class PageLoadListener {
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    int layoutCount;
    int tapCount;

    ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final int sequence) {
        return () -> layoutCount++;
    }

    void onActivityCreate(Activity activity) {
        layoutCount = 0;
    }

    void onActivityStart(Activity activity, View rootView) {
    }

    void onActivityPaused(Activity activity) {
    }

    void onTap() {
        tapCount++;
    }
}
