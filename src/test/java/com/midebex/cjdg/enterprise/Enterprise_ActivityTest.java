/*
 * Presets the user's post and store in UserManager and opens the enterprise task with a long task
 * id and a description. Pressing the title bar's other button must finish the screen. The update
 * it sends must carry the preset store id.
 */
package com.midebex.cjdg.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The enterprise (post and store) task, opened from the task list (TaskListFragment, task type 2: "taskId", "des"). */
public class Enterprise_ActivityTest extends ScreenTest {

    @Test
    public void theTitleButtonSubmitsThePostAndStore() throws Exception {
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        // Both the update and the user-fetch endpoints are answered with code 102.
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"name\":\"Li Lei\",\"abilitylist\":[]}");
        // With the post and store already set, the screen has values to submit without opening the
        // choosers.
        UserManager.getUser().setGangwei("Cashier");
        UserManager.getUser().setGangwei_Type("3");
        UserManager.getUser().setDianpu("West store");
        UserManager.getUser().setDianpu_id("s9");
        Enterprise_Activity screen = Robolectric.buildActivity(Enterprise_Activity.class, new Intent(app, Enterprise_Activity.class)
                .putExtra("taskId", 42L).putExtra("des", "Tell us where you work")).setup().get();
        assertTrue(shows(screen, "Tell us where you work"));

        screen.findViewById(R.id.title_other).performClick();
        assertTrue(waitFor(15, screen::isFinishing));
        // storeId carries the preset dianpu_id, s9.
        assertEquals("s9", sent("/game/updateUser").fields.get("storeId"));
    }
}
