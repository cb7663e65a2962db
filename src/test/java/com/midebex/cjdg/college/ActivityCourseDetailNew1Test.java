/*
 * Checks the chapter course-details screen: its comment tab lists the course's comments and likes,
 * and a socket push for the open course is taken in. Both tests open the screen as the chapter
 * list does and wait until courseInfo is set from the primed course list. They wait because the
 * comment and like requests use the loaded course's id. The push test builds a data, message and
 * content chain by hand and hands it straight to onSocketDataResponse, then tears the screen down.
 */
package com.midebex.cjdg.college;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.socket.SockentContentBean;
import com.midebex.cjdg.socket.SocketDataBean;
import com.midebex.cjdg.socket.SocketMessageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A chapter's course details, opened from the chapter list (ActivityChapterList: "interface_type" 3, "chapter_id", "title"). */
public class ActivityCourseDetailNew1Test extends ScreenTest {

    @Test
    public void theCommentTabShowsTheCoursesCommentsAndLikes() throws Exception {
        answer("shopguide/api/emba/getCourseList", "{\"code\":102,\"dataObject\":[{\"course_id\":\"k1\",\"course_name\":\"Greeting\","
                + "\"course_desc\":\"\",\"img_url\":\"\",\"video_name\":\"\",\"status\":\"1\",\"checkpoints\":\"0\",\"lesson_id\":1,"
                + "\"contentType\":\"1\",\"newFlag\":\"0\"}]}");
        answer("shopguide/api/game/getCourseCommentByCourseId", "{\"code\":102,\"dataObject\":["
                + "{\"commentId\":\"m1\",\"commentContent\":\"Very useful course\",\"name\":\"Zhao Min\",\"commentUser\":\"8\"},"
                + "{\"commentId\":\"m2\",\"commentContent\":\"Clear steps\",\"name\":\"Bo\",\"commentUser\":\"9\"}]}");
        answer("shopguide/api/bbs/getFavourList", "{\"code\":102,\"dataObject\":[{\"createUser\":\"8\",\"favourRelId\":\"k1\",\"showName\":\"Lin\"}]}");
        Intent intent = new Intent(app, ActivityCourseDetailNew1.class).putExtra("interface_type", "3").putExtra("chapter_id", "c1")
                .putExtra("title", "Greeting");
        ActivityCourseDetailNew1 screen = Robolectric.buildActivity(ActivityCourseDetailNew1.class, intent).setup().get();
        // The id k1 that the like request must carry comes from this loaded course, since the
        // intent carries only chapter c1.
        assertTrue(waitFor(15, () -> screen.courseInfo != null));

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Both primed comments must appear once the second tab is selected.
        assertTrue(waitFor(15, () -> shows(screen, "Very useful course") && shows(screen, "Clear steps")));
        assertEquals("k1", sent("/bbs/getFavourList").fields.get("favourRelId"));
        // The like row must become visible once the favour list reply holds an entry, and waitFor
        // polls until it does.
        assertTrue(waitFor(5, () -> screen.fragmentCommentsList.like_linear.isShown()));
    }

    @Test
    public void aMessageForTheOpenCourseWithoutAGapIsTakenIn() throws Exception {
        answer("shopguide/api/emba/getCourseList", "{\"code\":102,\"dataObject\":[{\"course_id\":\"k1\",\"course_name\":\"Greeting\","
                + "\"course_desc\":\"\",\"img_url\":\"\",\"video_name\":\"\",\"status\":\"1\",\"checkpoints\":\"0\",\"lesson_id\":1,"
                + "\"contentType\":\"1\",\"newFlag\":\"0\"}]}");
        Intent intent = new Intent(app, ActivityCourseDetailNew1.class).putExtra("interface_type", "3").putExtra("chapter_id", "c1")
                .putExtra("title", "Greeting");
        ActivityController<ActivityCourseDetailNew1> controller = Robolectric.buildActivity(ActivityCourseDetailNew1.class, intent).setup();
        ActivityCourseDetailNew1 screen = controller.get();
        assertTrue(waitFor(15, () -> screen.courseInfo != null));

        SockentContentBean content = new SockentContentBean(); // a push for this course that names no gap
        content.setBusinessId("k1");
        // The businessId matches the loaded course k1 and the trigger is "assert", while no gap is
        // set on the content.
        content.setTriggerConditions("assert");
        SocketMessageBean message = new SocketMessageBean();
        message.setContent(content);
        SocketDataBean data = new SocketDataBean();
        data.setMessage(message);
        screen.onSocketDataResponse(data); // is taken in without an exception

        controller.pause().stop().destroy(); // ends the message timer
    }
}
