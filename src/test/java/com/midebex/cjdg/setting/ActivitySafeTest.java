/*
 * Covers account safety: the screen shows the stored number and asks the server which fields may
 * be edited. With the server allowing the phone change, its row opens ActivityChangePhone. The
 * second test carries a rebinding through ActivityChangePhone while the safety screen is paused,
 * then resumes it to see the new number.
 */
package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Account safety, opened from ActivitySetting's account row (no extras). */
public class ActivitySafeTest extends ScreenTest {

    @Test
    public void showsTheNumberAndOpensTheChangeWhenTheServerAllowsIt() throws Exception {
        answer("shopguide/api/bms/control/modify/fieldlist", "{\"code\":102,\"dataObject\":{\"isOrEditTel\":\"1\"}}");
        UserManager.getUser().setPhoneNum("13800000000");
        ActivitySafe screen = Robolectric.buildActivity(ActivitySafe.class, new Intent(app, ActivitySafe.class)).setup().get();
        assertTrue(shows(screen, "13800000000"));

        // The row is clicked only after isOrEditTel has been read into limit_map, so the
        // permission is in place when the click is handled.
        assertTrue(waitFor(15, () -> "1".equals(screen.limit_map.get("isOrEditTel"))));
        // The field list is requested with type set to 0.
        assertEquals("0", sent("/modify/fieldlist").fields.get("type"));
        screen.findViewById(R.id.change_phone).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityChangePhone.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewlyBoundNumberShowsOnReturn() throws Exception {
        answer("shopguide/api/bms/control/modify/fieldlist", "{\"code\":102,\"dataObject\":{\"isOrEditTel\":\"1\"}}");
        answer("shopguide/api/game/sendSMS", "{\"code\":102}");
        answer("shopguide/api/game/updateUser", "{\"code\":102}");
        answer("shopguide/api/game/getUser", "{\"code\":102,\"sysUserId\":\"7\",\"tel\":\"13900000000\",\"abilitylist\":[]}");
        UserManager.getUser().setPhoneNum("13800000000");
        // The controller is kept instead of the activity, so the safety screen can be paused and
        // resumed around the change.
        ActivityController<ActivitySafe> safe = Robolectric.buildActivity(ActivitySafe.class, new Intent(app, ActivitySafe.class)).setup();
        assertTrue(waitFor(15, () -> "1".equals(safe.get().limit_map.get("isOrEditTel"))));
        safe.get().findViewById(R.id.change_phone).performClick();
        // Pausing mirrors the safety screen going to the back while the change screen is in front.
        safe.pause();
        // The change screen is built from the very intent the safety screen started, so any extras
        // it set reach it.
        ActivityChangePhone change = Robolectric.buildActivity(ActivityChangePhone.class, shadowOf(safe.get()).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.change_haoma)).setText("13900000000");
        change.findViewById(R.id.change_num).performClick();
        assertTrue(waitFor(15, () -> change.findViewById(R.id.change_subit).getVisibility() == View.VISIBLE));
        ((EditText) change.findViewById(R.id.change_input_code)).setText("654321");
        change.findViewById(R.id.change_subit).performClick();
        assertTrue(waitFor(15, change::isFinishing));

        // The new number has to appear after resume. Only the getUser reply in this test holds it,
        // so the safety screen must pick it up from there.
        safe.resume();

        assertTrue(shows(safe.get(), "13900000000"));
    }
}
