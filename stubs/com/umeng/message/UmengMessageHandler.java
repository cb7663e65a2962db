// Stand-in for the Umeng push SDK (com.umeng.message): the push service can't be had (and the served
// com.umeng.umsdk:push lacks PushAgent.enable() and UmengRegistrar): registration fails, so no
// message ever arrives.
// Turns an arriving message into a notification (title, text and ticker of the message).
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    @SuppressWarnings("deprecation")
    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .build();
    }
}
