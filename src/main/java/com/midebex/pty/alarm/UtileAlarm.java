/*
 * Schedules and cancels a daily wake-up broadcast to AlarmReceiver through AlarmManager, and both
 * methods build the PendingIntent from the same request code and target so a cancel matches the
 * alarm that was set.
 */
package com.midebex.pty.alarm;

import com.midebex.cjdg.util.alert.AlarmReceiver;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.TimeZone;

public class UtileAlarm {

    private static final int ALERT_SIGNIN_Code = 100;
    private static final int ALERT_SINGNOUT_Code = 101;
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, which still fits in an int.
     */
    private static final int DAYS = 24 * 60 * 60 * 1000;

    // 添加提醒
    public static void AddAlarm(Context context, int hour, int minutes) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALERT_SIGNIN_Code,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The zone is switched after the current time is loaded, so the hour and minute set below
        // are read in GMT+8; hour 9 means 09:00 GMT+8 whatever the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        // A target already past today moves to tomorrow; at 10:00 with hour 9 the first trigger
        // becomes 09:00 the next day.
        if (System.currentTimeMillis() > time) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            time = calendar.getTimeInMillis();
        }
        AlarmManager mAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mAlarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        // The same PendingIntent is passed again, so this repeating alarm replaces the one-shot
        // alarm registered just above.
        mAlarm.setRepeating(AlarmManager.RTC_WAKEUP, time, (long) DAYS, pendingIntent);
    }

    // 删除提醒
    public static void DelateAlarm(Context context) {
        // Rebuilt with the identical request code, component and flags so AlarmManager matches and
        // cancels the alarm from AddAlarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALERT_SIGNIN_Code,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        mAlarm.cancel(pendingIntent);
    }

}
