// Stand-in for the Umeng common SDK (com.umeng.commonsdk.UMConfigure): the analytics service can't be had here, and the
// served jar (com.umeng.umsdk:common) fails bytecode verification on the test JVM. init keeps nothing and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
