// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect): the sign-in service
// can't be had; there is never a session and a sign-in ends with an error.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    private final QQToken mToken;

    private QQAuth(String appId) {
        mToken = new QQToken(appId);
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public void logout(Context context) {
    }
}
