// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): camera capture and
// video encoding are a device, not rebuilt.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    private static boolean sInitialized;

    public static void init(Context context) {
        sInitialized = true;
    }
}
