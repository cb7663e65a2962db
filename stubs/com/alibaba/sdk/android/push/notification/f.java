// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android): the tree holds the app's copy of
// its report manager; these are the SDK's missing parts, written from it. The Alibaba Cloud
// services themselves can't be had: nothing is sent.
// The SDK's notification check: whether the app may show notifications.
package com.alibaba.sdk.android.push.notification;

import android.app.NotificationManager;
import android.content.Context;

public class f {
    public static boolean a(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }
}
