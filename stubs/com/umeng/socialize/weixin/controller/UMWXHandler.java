// Stand-in for the Umeng social share SDK (com.umeng.socialize): the share service can't be had;
// every share is reported as failed.
// The WeChat handler; setToCircle(true) makes it the Moments one.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    private boolean mToCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(context, appId, appSecret);
    }

    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }
}
