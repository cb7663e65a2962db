/*
 * Handles incoming Umeng push messages in two ways. A custom message is posted to a Handler,
 * recorded as clicked, and then shown as a fixed sign-in reminder notification that opens
 * ActivitySignin. A regular notification message goes through getNotification, which builds a
 * custom RemoteViews layout for builder_id 1 and otherwise falls back to the library default.
 */
package com.midebex.cjdg.util.umpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;

import com.midebex.cjdg.R;
import com.midebex.cjdg.main.ActivitySignin;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class UmMessageHandler extends UmengMessageHandler {
    private Context context;

    public UmMessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // The Handler is bound to the looper of the thread that runs this method, so the tracking
        // and the notification run later on that thread.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                boolean f = true;
                if (f) {
                    // 对自定义消息的自定义处理
                    UTrack.getInstance(context).trackMsgClick(msg);
                } else {
                    // 直接调用sdk中的处理方式
                    UTrack.getInstance(context).trackMsgDismissed(msg);
                }
                // The notification is posted after the click is tracked, whichever tracking branch
                // runs.
                getMyNotification(context, msg);
            }
        });
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Notification notification = null;
        // For example, builder_id 1 gets the custom layout, while 0, 2 or any other value uses the
        // SDK's default notification.
        switch (msg.builder_id) {
            case 1:
                notification = getCustomerNotification(context, msg);
                break;
            default:
                // 默认为0，若填写的builder_id并不存在，也使用默认。
                notification = super.getNotification(context, msg);
                break;
        }

        return notification;
    }

    /**
     * The title, text and icons come from the message and fill notification_view. The small icon
     * is set on the builder as well as in the layout because a notification needs a builder-level
     * small icon to be shown.
     */
    private Notification getCustomerNotification(Context context, UMessage msg) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context);
        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                R.layout.notification_view);
        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                getLargeIcon(context, msg));
        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                getSmallIconId(context, msg));
        builder.setContent(myNotificationView)
                .setSmallIcon(getSmallIconId(context, msg))
                .setTicker(msg.ticker)
                .setAutoCancel(true);
        return builder.build();
    }

    private void getMyNotification(Context context, UMessage msg) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The ticker is fixed to the reminder text, and the timestamp is the moment the message is
        // handled.
        Notification n = new Notification(R.mipmap.logo, "签到提醒", System.currentTimeMillis());
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.view_mynotification);

        rv.setTextViewText(R.id.title, "签到提醒");
        // The body text is the message's custom payload, not its title or text fields.
        rv.setTextViewText(R.id.content, msg.custom);
        n.defaults = Notification.DEFAULT_SOUND;// 设置为默认的声音
        n.flags = Notification.FLAG_AUTO_CANCEL;
        Intent intent = new Intent(context, ActivitySignin.class);
        // NEW_TASK is needed because the context may not be an activity, and CLEAR_TOP clears any
        // activities above an existing sign-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same request code is used each time, so FLAG_UPDATE_CURRENT reuses one PendingIntent
        // and updates it instead of creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, R.string.app_name, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        n.contentIntent = pendingIntent;
        n.contentView = rv;
        // A fixed id means each new reminder replaces the previous one instead of stacking.
        nm.notify(R.string.app_name, n);
    }

}
