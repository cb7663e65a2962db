/*
 * Covers the personal-data task page. The form is filled from the shared user's fields, the test
 * edits the name, picks a sex and saves, and the save must send a user update and then report the
 * task as done with its id. Both requests must be recorded by the time the page finishes.
 */
package com.midebex.cjdg.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

/** The personal data task, opened from the task list (TaskListFragment, task type 1) with its "taskId". */
public class PersonalData_activityTest extends ScreenTest {

    @Test
    public void savesTheEditedDataAndReportsTheTaskDone() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        answer("shopguide/api/newTask/newTaskGameOver", "{\"code\":102}");
        // The shared user's name and QQ are set before the screen opens, so the form can fill
        // itself from them.
        UserManager.getUser().setName("Li Lei");
        UserManager.getUser().setQq("10001");
        PersonalData_activity screen = Robolectric.buildActivity(PersonalData_activity.class,
                new Intent(app, PersonalData_activity.class).putExtra("taskId", 42L)).setup().get();
        // The QQ number set above must appear on screen, which shows the form was filled from the
        // shared user.
        assertTrue(shows(screen, "10001"));
        ((EditText) screen.findViewById(R.id.name)).setText("Li Leilei");
        // A tap on re_nan is expected to send gender code 1 in the update.
        screen.findViewById(R.id.re_nan).performClick();
        // The title_other tap triggers the save and, as the later checks show, the task report as
        // well.
        screen.findViewById(R.id.title_other).performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request edit = sent("/game/updateUser");
        assertEquals("Li Leilei", edit.fields.get("name"));
        assertEquals("1", edit.fields.get("gender"));
        // The QQ field is never edited, so the update resends its original value, 10001.
        assertEquals("10001", edit.fields.get("qq"));
        // The taskId extra is the long 42, and it reaches newTaskGameOver as the string 42.
        assertEquals("42", sent("newTaskGameOver").fields.get("taskId"));
    }
}
