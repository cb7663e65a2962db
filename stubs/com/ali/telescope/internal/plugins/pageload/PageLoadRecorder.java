// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// Records page visits: it hooks a PageLoadLifecycle into the application, keeps the current page's
// record (create time, first layout) and, when the page pauses, hands the record to the plugin's
// pending reports.
package com.ali.telescope.internal.plugins.pageload;

import android.app.Activity;
import android.app.Application;
import android.view.ViewTreeObserver;

class PageLoadRecorder {
    final PageLoadPlugin plugin;
    final PageLoadLifecycle lifecycle;
    boolean firstPage = true;
    /** A start this soon (ms) after the last exit counts as a cold start. */
    long coldStartThreshold = 10 * 1000;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    PageRecord currentRecord;

    PageLoadRecorder(Application application, PageLoadPlugin plugin) {
        this.plugin = plugin;
        lifecycle = new PageLoadLifecycle(application);
        lifecycle.pageListener = new PageLoadListener();
        lifecycle.recorder = this;
    }

    private static long now() {
        return System.nanoTime() / 1000000;
    }

    void onActivityCreate(Activity activity) {
        if (PageLoadState.disabled) {
            currentRecord = null;
            return;
        }
        PageRecord record = new PageRecord();
        record.pageName = activity.getClass().getName();
        record.pageHashCode = activity.hashCode();
        record.createTime = now();
        record.firstPage = firstPage;
        currentRecord = record;
        firstPage = false;
    }

    void onActivityResumed(Activity activity) {
    }

    void onActivityPaused(Activity activity) {
        PageRecord record = currentRecord;
        if (record != null && record.pageHashCode == activity.hashCode()) {
            record.pauseTime = now();
            plugin.pendingEvents.add(record);
            currentRecord = null;
        }
        PageLoadState.lastExitTime = now();
    }

    /** Notes the first layout of the page started with that sequence number. */
    ViewTreeObserver.OnGlobalLayoutListener createLayoutListener(final int sequence) {
        return () -> {
            PageRecord record = currentRecord;
            if (record != null && record.firstLayoutTime == 0 && lifecycle.layoutSequence == sequence) {
                record.firstLayoutTime = now();
            }
        };
    }

    long getPageCreateTime(Activity activity) {
        PageRecord record = currentRecord;
        return record != null && record.pageHashCode == activity.hashCode() ? record.createTime : now();
    }

    int getPageHashCode(Activity activity) {
        return activity.hashCode();
    }
}
