/*
 * Opens the teacher chooser for a task of status 3 with its path, level, checkpoint and user ids,
 * waits for the teacher list, and taps a row. The first test checks that the tapped row's card
 * takes the chosen background and that the name stays inside that card on a phone-sized screen.
 * The second test checks that reloading with a different list resets the selection index clickPos
 * to -1.
 */
package com.midebex.cjdg.jourey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.info.TeachingTaskInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Choosing a teacher, opened from the journey manager for a task of status 3 (FragmentManagerJourey). */
@Config(qualifiers = ScreenTest.PHONE_SCREEN)
public class ActivityChooseTeacherTest extends ScreenTest {

    @Test
    public void theChosenRowsNameLiesInsideItsMarkedCard() throws Exception {
        // Two teachers, so the chosen card must be told apart from an unchosen one.
        answer("om-web/growup/task/teaching/list.do", "{\"code\":102,\"dataObject\":[{\"userId\":\"31\",\"name\":\"Wang Fang\","
                + "\"icon\":\"\",\"post\":\"Trainer\",\"shopName\":\"Shop 2\",\"studentNumber\":\"4\"},{\"userId\":\"32\","
                + "\"name\":\"Liu Yang\",\"icon\":\"\",\"post\":\"Guide\",\"shopName\":\"Shop 3\",\"studentNumber\":\"1\"}]}");
        // The task travels to the screen as the "TeachingTaskInfo" extra; these ids are what the
        // list request is built from.
        TeachingTaskInfo task = new TeachingTaskInfo();
        task.setTaskStatus("3");
        task.setPathId("p1");
        task.setLevelId("l1");
        task.setCheckpointId("c1");
        task.setUserId("8");
        Intent intent = new Intent(app, ActivityChooseTeacher.class).putExtra("TeachingTaskInfo", task);
        ActivityChooseTeacher screen = Robolectric.buildActivity(ActivityChooseTeacher.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Wang Fang")));

        View window = screen.getWindow().getDecorView();
        tap(screen, textView(window, "Wang Fang"));
        // clickPos is the adapter index of the chosen row, so 0 means the first teacher.
        assertTrue(waitFor(5, () -> screen.clickPos == 0));
        // The name is looked up again after the tap, in case the list rebound its rows.
        TextView name = textView(window, "Wang Fang");
        View row = row(name);
        View card = row.findViewById(R.id.card_view);
        assertNotNull(card.getBackground());
        // Checks the resource the card's background was created from, not only that some
        // background is set.
        assertEquals(R.drawable.shap_choose_teacher, shadowOf(card.getBackground()).getCreatedFromResId());
        // A name drawn outside its card would be shown as chosen without sitting in the marked
        // card.
        assertTrue(liesInside(name, card));
    }

    @Test
    public void aRefreshDropsTheSelectionOfTheOldList() throws Exception {
        answer("om-web/growup/task/teaching/list.do", "{\"code\":102,\"dataObject\":[{\"userId\":\"31\",\"name\":\"Wang Fang\","
                + "\"icon\":\"\",\"post\":\"Trainer\",\"shopName\":\"Shop 2\",\"studentNumber\":\"4\"}]}");
        TeachingTaskInfo task = new TeachingTaskInfo();
        task.setTaskStatus("3");
        task.setPathId("p1");
        task.setLevelId("l1");
        task.setCheckpointId("c1");
        task.setUserId("8");
        Intent intent = new Intent(app, ActivityChooseTeacher.class).putExtra("TeachingTaskInfo", task);
        ActivityChooseTeacher screen = Robolectric.buildActivity(ActivityChooseTeacher.class, intent).setup().get();
        assertTrue(waitFor(15, () -> shows(screen, "Wang Fang")));
        tap(screen, textView(screen.getWindow().getDecorView(), "Wang Fang"));
        assertTrue(waitFor(5, () -> screen.clickPos == 0));

        // The new list holds a different single teacher, so a kept index 0 would mark someone who
        // was never chosen.
        answer("om-web/growup/task/teaching/list.do", "{\"code\":102,\"dataObject\":[{\"userId\":\"33\",\"name\":\"Zhao Lei\","
                + "\"icon\":\"\",\"post\":\"Guide\",\"shopName\":\"Shop 4\",\"studentNumber\":\"2\"}]}");
        screen.onRefresh();
        assertTrue(waitFor(15, () -> shows(screen, "Zhao Lei")));
        assertEquals(-1, screen.clickPos);
    }
}
