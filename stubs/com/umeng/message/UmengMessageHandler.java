// Stand-in for the Umeng push SDK (com.umeng.message): the push service can't be had (and the served
// com.umeng.umsdk:push lacks PushAgent.enable() and UmengRegistrar): registration fails, so no
// message ever arrives.
// Turns an arriving message into a notification (title, text and ticker of the message).
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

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

    /** The notification's large icon: the app's launcher icon (null if it is no bitmap). */
    public Bitmap getLargeIcon(Context context, UMessage msg) {
        try {
            Drawable d = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The notification's small icon: the app's launcher icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}
