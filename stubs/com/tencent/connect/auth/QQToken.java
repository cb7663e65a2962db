// Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect): the sign-in service
// can't be had; there is never a session and a sign-in ends with an error.
// The signed-in user's token; without a session there is no open id.
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mOpenId;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getOpenId() {
        return mOpenId;
    }
}
