// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect): the sign-in service
// can't be had; there is never a session and a sign-in ends with an error.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

public class Tencent {
    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The listener gets an error: the sign-in service is not available. */
    public int loginWithOEM(Activity activity, String scope, IUiListener listener, String registerChannel,
                            String installChannel, String businessId) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ sign-in is not available", null));
        }
        return -1;
    }

    /** No sign-in ever completes here, so there is no open id. */
    public String getOpenId() {
        return null;
    }
}
