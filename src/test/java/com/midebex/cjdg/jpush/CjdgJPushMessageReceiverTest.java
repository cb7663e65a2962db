/*
 * Sends the push SDK's notification-opened broadcast with a pushed article or course in its
 * extras, then reads which activity was started. With the app closed the start screen is opened
 * with the push attached; with isForeground set the course opens at once. A third test passes the
 * same push through HuweiPushActivity's "JMessageExtra" and expects the start screen with the
 * pushed article.
 */
package com.midebex.cjdg.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.login.LaunchActivity;
import com.midebex.cjdg.util.customized.Deppon;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The push receiver: a tapped notification opens the pushed article/course, through the start screen when the app is closed. */
public class CjdgJPushMessageReceiverTest extends ScreenTest {

    /**
     * The push sits as a quoted JSON string in the "ext" field of the extras JSON;
     * JSONObject.quote escapes its inner quotes. Idling the main looper lets the receiver run
     * before the started activity is read.
     */
    private Intent tapNotification(String ext) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"ext\":" + org.json.JSONObject.quote(ext) + "}"));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * isForeground is static, so it is reset after each test to keep the running-app case from
     * leaking into the next one.
     */
    @After
    public void leaveApp() {
        Deppon.isForeground = false;
    }

    @Test
    public void withTheAppClosedTheStartScreenGetsThePushedArticle() {
        // Type 1 carries an article.
        Intent next = tapNotification("{\"type\":1,\"pushBean\":{\"id\":\"55\",\"title\":\"Five steps\"}}");

        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        // The start screen gets the push type as the "jpushType" int extra so it can open the
        // article after starting.
        assertEquals(1, next.getIntExtra("jpushType", 0));
        assertEquals("55", ((InfoArticle) next.getSerializableExtra("beanJpush")).getArticleId());
    }

    @Test
    public void withTheAppRunningThePushedCourseOpensAtOnce() {
        Deppon.isForeground = true; // as the main screen sets it in onResume
        // Type 2 carries a course, opened with interface_type 2.
        Intent next = tapNotification("{\"type\":2,\"pushBean\":{\"id\":\"88\",\"title\":\"Window display\"}}");

        assertEquals(ActivityCourseDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("88", ((CourseInfo) next.getSerializableExtra("course")).getCourseId());
        assertEquals(2, next.getIntExtra("interface_type", 0));
    }

    @Test
    public void aVendorNotificationWithThePushInItsExtrasOpensThePushedArticle() {
        // Same extras JSON as the broadcast carries, passed as an intent extra instead.
        String push = "{\"ext\":" + org.json.JSONObject.quote("{\"type\":1,\"pushBean\":{\"id\":\"55\",\"title\":\"Five steps\"}}") + "}";
        // setup runs onCreate, which reads the extra and starts the next activity.
        Robolectric.buildActivity(HuweiPushActivity.class, new Intent(app, HuweiPushActivity.class).putExtra("JMessageExtra", push)).setup();
        Intent next = shadowOf(app).getNextStartedActivity();

        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", ((InfoArticle) next.getSerializableExtra("beanJpush")).getArticleId());
    }
}
