/*
 * Schedules the reminder for 9:00 through UtileAlarm and reads the alarm back from Robolectric's
 * alarm manager shadow. It checks the alarm repeats daily and lies in the future. It then fires
 * the alarm's PendingIntent and idles the main looper so the receiver's toast shows.
 */
package com.midebex.cjdg.util.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.midebex.pty.alarm.UtileAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The daily reminder: UtileAlarm schedules it, the system fires it into AlarmReceiver, which shows the reminder. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theScheduledDailyAlarmReachesTheReceiverAndShowsTheReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UtileAlarm.AddAlarm(app, 9, 0);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the L suffix keeps the comparison in long.
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());
        // This holds at any hour the test runs, so it also checks that a 9:00 already past today
        // is not scheduled in the past.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // send() delivers the intent the scheduler registered, reaching the receiver as a
        // broadcast.
        alarm.operation.send();
        // The broadcast is handled on the main looper, which must be idled before the toast can be
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("闹钟", ShadowToast.getTextOfLatestToast());
    }
}
