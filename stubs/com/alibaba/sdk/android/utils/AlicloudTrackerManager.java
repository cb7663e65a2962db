// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android): the tree holds the app's copy of
// its report manager; these are the SDK's missing parts, written from it. The Alibaba Cloud
// services themselves can't be had: nothing is sent.
// Gives each SDK (by id and version) its tracker. The crash guard is not here: registering fails.
package com.alibaba.sdk.android.utils;

import android.app.Application;

import com.alibaba.sdk.android.utils.crashdefend.SDKMessageCallback;

import java.util.HashMap;
import java.util.Map;

public class AlicloudTrackerManager {
    private static AlicloudTrackerManager sInstance;
    private final Map<String, AlicloudTracker> mTrackers = new HashMap<>();

    public static synchronized AlicloudTrackerManager getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AlicloudTrackerManager();
        }
        return sInstance;
    }

    public synchronized AlicloudTracker getTracker(String sdkId, String sdkVersion) {
        String key = sdkId + "@" + sdkVersion;
        AlicloudTracker tracker = mTrackers.get(key);
        if (tracker == null) {
            tracker = new AlicloudTracker(sdkId, sdkVersion);
            mTrackers.put(key, tracker);
        }
        return tracker;
    }

    public boolean registerCrashDefend(String sdkId, String sdkVersion, int crashLimit, int undefendTime,
                                       SDKMessageCallback callback) {
        return false;
    }
}
