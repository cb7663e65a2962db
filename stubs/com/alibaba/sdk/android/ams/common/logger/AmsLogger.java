// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android): the tree holds the app's copy of
// its report manager; these are the SDK's missing parts, written from it. The Alibaba Cloud
// services themselves can't be had: nothing is sent.
// A tagged logger.
package com.alibaba.sdk.android.ams.common.logger;

import android.util.Log;

public class AmsLogger {
    private final String mTag;

    private AmsLogger(String tag) {
        mTag = tag;
    }

    public static AmsLogger getLogger(String tag) {
        return new AmsLogger(tag);
    }

    public void e(String message) {
        Log.e(mTag, message);
    }
}
