// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
package com.ali.telescope.util;

public class TimeUtils {
    /** Wall-clock time in milliseconds. */
    public static long getTime() {
        return System.currentTimeMillis();
    }
}
