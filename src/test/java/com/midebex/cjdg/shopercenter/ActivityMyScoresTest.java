/*
 * Checks that the scores screen, opened with a module name, fills both its exam list and its task
 * list with five rows each.
 */
package com.midebex.cjdg.shopercenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.midebex.cjdg.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** "Scores and points", opened from the shop centre's module list with the module's "name". */
public class ActivityMyScoresTest extends ScreenTest {

    @Test
    public void showsTheExamAndTaskRows() throws Exception {
        Intent intent = new Intent(app, ActivityMyScores.class).putExtra("name", "Scores");
        ActivityMyScores screen = Robolectric.buildActivity(ActivityMyScores.class, intent).setup().get();

        // No replies are set up, so these counts come from the screen itself.
        assertEquals(5, screen.exam_listview.getAdapter().getCount());
        assertEquals(5, screen.task_listview.getAdapter().getCount());
    }
}
