// Stand-in for CodePush (com.microsoft.codepush.react): its log helper.
package com.microsoft.codepush.react;

import android.util.Log;

public class CodePushUtils {
    public static void log(String message) {
        Log.d("ReactNative", "[CodePush] " + message);
    }
}
