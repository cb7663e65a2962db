/*
 * A Robolectric test of ActivityDepponTask. A stubbed draw_task list with one ANSWER_QUESTION task
 * must be shown with its name and title, the request must carry the token as a field, and a tap on
 * the row must open ActivityQaList.
 */
package com.midebex.cjdg.main.deppon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.qa.ActivityQaList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Deppon draw-chance tasks (the web page's task call): the task list; a task opens the screen that does it. */
public class ActivityDepponTaskTest extends ScreenTest {

    @Test
    public void listsTheTasksAndOpensOne() throws Exception {
        // This call answers with code 200 and a "result" array, unlike the 102 and dataObject
        // shape of the shopguide stubs.
        answer("v1/draw_task/list", "{\"code\":200,\"result\":[{\"id\":3,\"name\":\"Answer a question\",\"desc_title\":\"One answer, one draw\","
                + "\"t_type\":\"ANSWER_QUESTION\",\"t_count\":1,\"draw_status\":\"UNFINISHED\"}]}");
        ActivityDepponTask screen = Robolectric.buildActivity(ActivityDepponTask.class, new Intent(app, ActivityDepponTask.class)).setup().get();

        assertTrue(waitFor(15, () -> shows(screen, "Answer a question") && shows(screen, "One answer, one draw")));
        // Here the token travels as the accessToken form field rather than in an authorization
        // header.
        assertEquals("tok-1", sent("/v1/draw_task/list").fields.get("accessToken"));
        shadowOf(screen).getNextStartedActivity(); // the storage permission request of BaseActivity
        ((RecyclerView) screen.findViewById(R.id.recycle_view)).getChildAt(0).performClick();

        // The ANSWER_QUESTION task leads to ActivityQaList.
        assertEquals(ActivityQaList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
