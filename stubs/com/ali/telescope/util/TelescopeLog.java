// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
package com.ali.telescope.util;

import android.util.Log;

public class TelescopeLog {
    public static void e(String tag, String message) {
        Log.e("telescope:" + tag, message);
    }
}
