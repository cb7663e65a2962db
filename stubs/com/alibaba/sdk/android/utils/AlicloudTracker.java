// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android): the tree holds the app's copy of
// its report manager; these are the SDK's missing parts, written from it. The Alibaba Cloud
// services themselves can't be had: nothing is sent.
// An SDK's usage tracker: it keeps its global properties and logs each hit, as no Alibaba Cloud
// analytics server can be reached.
package com.alibaba.sdk.android.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AlicloudTracker {
    private final String mSdkId;
    private final String mSdkVersion;
    private final Map<String, String> mGlobalProperties = new HashMap<>();

    AlicloudTracker(String sdkId, String sdkVersion) {
        mSdkId = sdkId;
        mSdkVersion = sdkVersion;
    }

    public void setGlobalProperty(String key, String value) {
        mGlobalProperties.put(key, value);
    }

    public void sendCustomHit(String eventName, Map<String, String> properties) {
        sendCustomHit(eventName, 0, properties);
    }

    public void sendCustomHit(String eventName, long duration, Map<String, String> properties) {
        Log.d("AlicloudTracker", mSdkId + "/" + mSdkVersion + " " + eventName + " " + duration + " "
                + mGlobalProperties + " " + properties);
    }
}
