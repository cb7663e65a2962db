package com.midebex.cjdg.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.midebex.cjdg.R;
import com.midebex.cjdg.ScreenTest;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Account safety, opened from ActivitySetting's account row (no extras). */
public class ActivitySafeTest extends ScreenTest {

    @Test
    public void showsTheNumberAndOpensTheChangeWhenTheServerAllowsIt() throws Exception {
        answer("shopguide/api/bms/control/modify/fieldlist", "{\"code\":102,\"dataObject\":{\"isOrEditTel\":\"1\"}}");
        UserManager.getUser().setPhoneNum("13800000000");
        ActivitySafe screen = Robolectric.buildActivity(ActivitySafe.class, new Intent(app, ActivitySafe.class)).setup().get();
        assertTrue(shows(screen, "13800000000"));

        assertTrue(waitFor(15, () -> "1".equals(screen.limit_map.get("isOrEditTel"))));
        assertEquals("0", sent("/modify/fieldlist").fields.get("type"));
        screen.findViewById(R.id.change_phone).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityChangePhone.class.getName(), next.getComponent().getClassName());
    }
}
