// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// State shared by the page-load classes: the off switch, the cold-start facts and the start-up
// whitelist (the class names of the first pages to track, in order; empty tracks none of them).
package com.ali.telescope.internal.plugins.pageload;

class PageLoadState {
    static volatile boolean disabled;
    static long firstCreateTime = -1;
    static boolean coldStart;
    static long lastExitTime;
    static String[] trackedActivities = new String[0];
    static int maxTrackedPages = trackedActivities.length;
}
