/*
 * Three tests of ActivityMyInfoEdit's submit. Opened as a task, a successful save also reports the
 * task through newTaskGameOver. Opened without extras, a field the user never touched, here the
 * email, keeps its stored value. When updateUser answers 101, the screen stays open, enables
 * submit again, toasts submit_failed and never reports the task.
 */
package com.midebex.cjdg.myinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Editing my information as an information task (ViewUtile.getTaskView, template "1": "taskId", "submitType"). */
public class ActivityMyInfoEditTest extends ScreenTest {

    @Test
    public void savesTheEditAndReportsTheTaskDone() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        answer("shopguide/api/newTask/newTaskGameOver", "{\"code\":102}");
        // Set before the screen is built, so the nickname field is prefilled from the current
        // user.
        UserManager.getUser().setNickName("Lei");
        // taskId and submitType 1 open the screen as a task, and the task report follows a
        // successful save.
        Intent intent = new Intent(app, ActivityMyInfoEdit.class).putExtra("taskId", "77").putExtra("submitType", 1);
        ActivityMyInfoEdit screen = Robolectric.buildActivity(ActivityMyInfoEdit.class, intent).setup().get();
        assertTrue(shows(screen, "Lei"));
        screen.qq.setText("20002");
        // Only qq is typed, yet the prefilled nickname must still go out.
        screen.submit.performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        StubServer.Request edit = sent("/game/updateUser");
        assertEquals("20002", edit.fields.get("qq"));
        // The request names the nickname field nikeName.
        assertEquals("Lei", edit.fields.get("nikeName"));
        // The task report carries the taskId extra.
        assertEquals("77", sent("/newTask/newTaskGameOver").fields.get("taskId"));
    }

    @Test
    public void keepsTheStoredEmailWhenOnlyTheNicknameChanges() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        // The email is set only on the stored user and never typed, so the saved request must copy
        // it from there.
        UserManager.getUser().setEmail("lei@store.example");
        ActivityMyInfoEdit screen = Robolectric.buildActivity(ActivityMyInfoEdit.class, new Intent(app, ActivityMyInfoEdit.class)).setup().get();
        screen.nick_name.setText("Lei Lei");
        screen.submit.performClick();

        assertTrue(waitFor(15, screen::isFinishing));
        assertEquals("Lei Lei", sent("/game/updateUser").fields.get("nikeName"));
        assertEquals("lei@store.example", sent("/game/updateUser").fields.get("email"));
    }

    @Test
    public void aRefusedSaveLeavesTheTaskOpen() throws Exception {
        // Here 101 leads to the failure path, while the 102 used in the other tests leads to a
        // finished screen.
        answer("shopguide/api/game/updateUser", "{\"code\":101}");
        answer("shopguide/api/newTask/newTaskGameOver", "{\"code\":102}");
        Intent intent = new Intent(app, ActivityMyInfoEdit.class).putExtra("taskId", "77").putExtra("submitType", 1);
        ActivityMyInfoEdit screen = Robolectric.buildActivity(ActivityMyInfoEdit.class, intent).setup().get();
        screen.submit.performClick();

        // submit is enabled again once the refused answer has been handled, so polling it marks
        // the end of the request.
        assertTrue(waitFor(15, () -> screen.submit.isEnabled()));
        assertFalse(screen.isFinishing());
        assertEquals(app.getString(R.string.submit_failed), ShadowToast.getTextOfLatestToast());
        // newTaskGameOver is still answered, so its absence from the recorded requests means the
        // screen never called it.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("/newTask/newTaskGameOver")));
    }
}
