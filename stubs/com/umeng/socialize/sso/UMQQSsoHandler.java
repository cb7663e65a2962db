// Stand-in for the Umeng social share SDK (com.umeng.socialize): the share service can't be had;
// every share is reported as failed.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, appId, appKey);
    }
}
