/*
 * Checks that the app's lifecycle tracking restarts the open course's clock when the app returns
 * from the background. A course detail screen is built with a primed course list and comment
 * summary. Its private courseInfo field and CourseInfo's startTime are then reached by reflection,
 * since the test has no other handle on them. Once the course reports it has loaded, the screen is
 * paused and stopped and the start time is zeroed. Restarting the screen must then leave a start
 * time no earlier than the moment taken just before the restart.
 */
package com.midebex.cjdg.applacation;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.college.ActivityCourseDetailNew1;
import com.midebex.cjdg.info.CourseInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app's activity-lifecycle tracking: leaving the app and coming back tells the open course screen (onAppResume). */
public class CjdgApplacationLifecycleTest extends ScreenTest {

    @Test
    public void comingBackToTheAppRestartsTheOpenCourseClock() throws Exception {
        answer("shopguide/api/emba/getCourseList", "{\"code\":102,\"dataObject\":[{\"course_id\":\"c1\",\"course_name\":\"Shelf care\","
                + "\"course_desc\":\"d\",\"contentType\":\"1\",\"status\":\"1\",\"lesson_id\":5}]}");
        answer("shopguide/api/newTask/getCourseCommentNumsScorenNums", "{\"code\":102,\"dataObject\":{\"courseId\":\"c1\","
                + "\"courseName\":\"Shelf care\",\"contentType\":\"1\",\"commentnums\":0,\"isFavouroite\":0,\"isLike\":0,\"likeNum\":0}}");
        Intent intent = new Intent(app, ActivityCourseDetailNew1.class).putExtra("interface_type", "3").putExtra("chapter_id", "ch1");
        ActivityController<ActivityCourseDetailNew1> screen = Robolectric.buildActivity(ActivityCourseDetailNew1.class, intent).setup();
        // Reflection ties the test to these exact field names: renaming either one, in the screen
        // or in CourseInfo, makes getDeclaredField throw NoSuchFieldException instead of failing
        // an assertion.
        Field open = ActivityCourseDetailNew1.class.getDeclaredField("courseInfo"), start = CourseInfo.class.getDeclaredField("startTime");
        open.setAccessible(true);
        start.setAccessible(true);
        assertTrue(waitFor(15, () -> open.get(screen.get()) != null && ((CourseInfo) open.get(screen.get())).isHasLoad()));
        CourseInfo course = (CourseInfo) open.get(screen.get());
        screen.pause().stop(); // the last started screen stops: the app goes to the background (leaveApp)
        // Zeroing first means any passing value proves a fresh write: with back at 1000 ms, a
        // restart that resets the clock gives at least 1000, while no write leaves 0 and fails.
        course.setStartTime(0L);
        long back = System.currentTimeMillis();
        screen.restart(); // the next start brings the app back (back2App -> onAppResume)
        assertTrue(start.getLong(course) >= back);
    }
}
