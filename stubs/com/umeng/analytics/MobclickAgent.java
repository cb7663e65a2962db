// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): the analytics service can't be had here;
// page visits are not recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
