/*
 * Drives FeedbackShowActivity with a TaskInfo extra and a canned feedback list. The first test
 * waits for the grid to fill and checks the list was requested for task 14. It then clicks the
 * only picture and builds the detail screen from the intent that click started, checking the shop,
 * the picture name and the reviewer line. The second test lists two pictures, one without a file,
 * presses the title button to submit, and expects the screen to finish after the submit carries
 * the task id.
 */
package com.midebex.cjdg.task.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.common.Util_Time;
import com.midebex.cjdg.task.TaskInfo;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A photo feedback task's sent feedback: the reviewed pictures are listed; one opens its detail with the reviewer's note. */
public class FeedbackShowActivityTest extends ScreenTest {

    @Test
    public void listsTheSentPicturesAndOneOpensItsDetail() throws Exception {
        // Dates arrive as objects holding milliseconds in a time field. 0 fills the ones not
        // checked, and feedbackDate feeds the formatted reviewer line.
        answer("shopguide/api/newTask/getFeedbackList", "{\"code\":102,\"dataObject\":{\"createTime\":{\"time\":0},\"fromDate\":{\"time\":0},"
                + "\"toDate\":{\"time\":0},\"sysTaskId\":14,\"taskCode\":1,\"taskDescriptions\":\"\",\"taskName\":\"Shop window\","
                + "\"feedbackList\":[{\"paramId\":41,\"paramName\":\"Entrance\",\"imag\":\"p/1.jpg\",\"sysDetailId\":5,\"usFlag\":0,"
                + "\"amendMents\":\"Move the poster left\",\"feedbackDate\":{\"time\":1700000000000},\"userName\":\"Zhou\",\"orgName\":\"Shop 9\"}]}}");
        TaskInfo task = new TaskInfo();
        task.setTaskId(14);
        task.setTaskTitle("Shop window");
        FeedbackShowActivity screen = Robolectric.buildActivity(FeedbackShowActivity.class,
                new Intent(app, FeedbackShowActivity.class).putExtra("info", task)).setup().get();

        GridView grid = screen.findViewById(R.id.mygridView);
        assertTrue(waitFor(15, () -> grid.getCount() == 1));
        assertEquals("14", sent("/newTask/getFeedbackList").fields.get("newTaskId"));
        // performItemClick goes through the grid's item click listener, which launches the detail
        // screen.
        shadowOf(grid).performItemClick(0);
        // Robolectric records the launched intent but does not start it, so the test builds the
        // detail itself from that intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityFeedbackDetail.class.getName(), next.getComponent().getClassName());
        ActivityFeedbackDetail detail = Robolectric.buildActivity(ActivityFeedbackDetail.class, next).setup().get();
        assertTrue(shows(detail, "Shop 9"));
        assertTrue(shows(detail, "Entrance"));
        // The expected line uses the app's own Util_Time.f_time, so both sides format the same
        // way; two spaces separate the name from the bracketed time.
        assertTrue(shows(detail, "Zhou  (" + Util_Time.f_time.format(new Date(1700000000000L)) + ")"));
    }

    @Test
    public void aReloadedTaskWithAPictureStillToTakeIsSubmittedAsItIs() throws Exception {
        // The two pictures differ. The first has an image and usFlag 1; the second has no imag
        // field, usFlag 2 and a note asking for it again.
        answer("shopguide/api/newTask/getFeedbackList", "{\"code\":102,\"dataObject\":{\"createTime\":{\"time\":0},\"fromDate\":{\"time\":0},"
                + "\"toDate\":{\"time\":0},\"sysTaskId\":14,\"taskCode\":1,\"taskDescriptions\":\"\",\"taskName\":\"Shop window\","
                + "\"feedbackList\":[{\"paramId\":41,\"paramName\":\"Entrance\",\"imag\":\"p/1.jpg\",\"sysDetailId\":5,\"usFlag\":1,"
                + "\"amendMents\":\"\",\"feedbackDate\":{\"time\":0},\"userName\":\"Zhou\",\"orgName\":\"Shop 9\"},"
                + "{\"paramId\":42,\"paramName\":\"Counter\",\"sysDetailId\":6,\"usFlag\":2,"
                + "\"amendMents\":\"Take it again\",\"feedbackDate\":{\"time\":0},\"userName\":\"Zhou\",\"orgName\":\"Shop 9\"}]}}");
        answer("shopguide/api/newTask/addGameTaskFeedDetail", "{\"code\":102}");
        TaskInfo task = new TaskInfo();
        task.setTaskId(14);
        task.setTaskTitle("Shop window");
        FeedbackShowActivity screen = Robolectric.buildActivity(FeedbackShowActivity.class,
                new Intent(app, FeedbackShowActivity.class).putExtra("info", task)).setup().get();
        GridView grid = screen.findViewById(R.id.mygridView);
        // Both pictures are listed, the one without a file included.
        assertTrue(waitFor(15, () -> grid.getCount() == 2));

        screen.findViewById(R.id.title_other).performClick(); // the second picture has no file: it is passed over
        assertTrue(waitFor(15, screen::isFinishing));
        // The submit still goes out with task id 14 even though one picture has nothing to upload.
        assertEquals("14", sent("/newTask/addGameTaskFeedDetail").fields.get("newTaskId"));
    }
}
