// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// The SDK start-up call; the stand-in needs no set-up and only records that it ran.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean sInitialized;

    public static void initialize(Context context) {
        sInitialized = true;
    }
}
