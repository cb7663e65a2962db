// Stand-in for the Umeng push SDK (com.umeng.message): the push service can't be had (and the served
// com.umeng.umsdk:push lacks PushAgent.enable() and UmengRegistrar): registration fails, so no
// message ever arrives.
// Reports what the user did with a message; with no push server there is nothing to report to.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack sInstance;

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public void trackMsgClick(UMessage message) {
    }

    public void trackMsgDismissed(UMessage message) {
    }
}
