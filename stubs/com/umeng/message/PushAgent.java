// Stand-in for the Umeng push SDK (com.umeng.message): the push service can't be had (and the served
// com.umeng.umsdk:push lacks PushAgent.enable() and UmengRegistrar): registration fails, so no
// message ever arrives.
// Keeps the handlers and settings; registration is answered with a failure, as no push server can
// be reached, and the registration id stays empty.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent sInstance;

    private boolean mPushCheck = true;
    private int mNotificationPlaySound;
    private boolean mEnabled;
    private boolean mAppStarted;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setPushCheck(boolean check) {
        mPushCheck = check;
    }

    public void setNotificationPlaySound(int mode) {
        mNotificationPlaySound = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }

    public void enable() {
        mEnabled = true;
    }

    /** Marks the app as started (the push statistics count starts). */
    public void onAppStart() {
        mAppStarted = true;
    }

    public String getRegistrationId() {
        return "";
    }
}
