/*
 * Loads an article task from getArticleList and checks that its title and author are shown and
 * that the request carries the task id. Pressing the finish button then posts to
 * addGameTaskAtricle with the same id and closes the screen.
 */
package com.midebex.cjdg.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An article task (template 10), opened from the tasks tab (util/ViewUtile.getTaskView). */
public class ActivityTaskArticleTest extends ScreenTest {

    @Test
    public void showsTheTasksArticleAndFinishingCompletesTheTask() throws Exception {
        // The article body arrives as an HTML string in "cont"; only the title and author are
        // asserted.
        answer("shopguide/api/newTask/getArticleList", "{\"code\":102,\"dataObject\":{\"articleId\":\"a9\","
                + "\"title\":\"Window display rules\",\"author\":\"Wang Fang\",\"cont\":\"<p>Keep it tidy</p>\"}}");
        answer("shopguide/api/newTask/addGameTaskAtricle", "{\"code\":102}");
        // The taskId extra is sent as newTaskId. taskType "10" matches the templateFlag that the
        // history screen routes to this activity.
        Intent intent = new Intent(app, ActivityTaskArticle.class).putExtra("taskId", "t5").putExtra("submitType", 1)
                .putExtra("taskType", "10");
        ActivityTaskArticle screen = Robolectric.buildActivity(ActivityTaskArticle.class, intent).setup().get();

        // Title and author are filled in from the same reply, so one wait covers both.
        assertTrue(waitFor(15, () -> shows(screen, "Window display rules") && shows(screen, "Wang Fang")));
        assertEquals("t5", sent("/newTask/getArticleList").fields.get("newTaskId"));
        // The finish button posts the completion. The screen closes only after that post succeeds.
        screen.findViewById(R.id.article_finish).performClick();
        assertTrue(waitFor(15, screen::isFinishing));
        // The completion carries the same task id as the loading request.
        assertEquals("t5", sent("/newTask/addGameTaskAtricle").fields.get("newTaskId"));
    }
}
