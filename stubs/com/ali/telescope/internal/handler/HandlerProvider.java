// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// The monitor's own background thread.
package com.ali.telescope.internal.handler;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerProvider {
    private static Handler sHandler;

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("telescope");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }
}
