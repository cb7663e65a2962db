// Stand-in for the Umeng social share SDK (com.umeng.socialize): the share service can't be had;
// every share is reported as failed.
// A platform's sign-in and share handler, added to the SDK with its app keys.
package com.umeng.socialize.sso;

import android.content.Context;

public abstract class UMSsoHandler {
    protected final String mAppId;
    protected final String mAppKey;
    private boolean mAdded;

    protected UMSsoHandler(Context context, String appId, String appKey) {
        mAppId = appId;
        mAppKey = appKey;
    }

    public void addToSocialSDK() {
        mAdded = true;
    }

    public boolean isAdded() {
        return mAdded;
    }
}
